/*
 * Declares a primary and a secondary integer size for implementers to supply.
 */
package com.drabedex.design.config;

public interface LayoutSizes
{
	int getPrimarySize();
	
	int getSecondarySize();
}
