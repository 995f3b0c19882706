/*
 * Declares primary and secondary integer spacing values for implementers to supply.
 */
package com.drabedex.design.config;

public interface SpacingSizes
{
	int getPrimarySpacing();
	
	int getSecondarySpacing();
}
