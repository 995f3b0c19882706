/*
 * Declares one integer offset for implementers to supply.
 */
package com.drabedex.design.config;

public interface OffsetSize
{
	int getOffset();	
}
