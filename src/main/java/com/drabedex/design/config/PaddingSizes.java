/*
 * Declares primary and secondary integer padding values for implementers to supply.
 */
package com.drabedex.design.config;

public interface PaddingSizes
{
	int getPrimaryPadding();
	
	int getSecondaryPadding();
}
