/*
 * Holds a float range with bounds tests; isInside includes both ends while isLeft and isRight are
 * strict, so a value equal to a bound counts as inside.
 */
package com.rennodex.extremecarwreck.common;

public class Limit
{
	public float lower;
	public float upper;
	
	public Limit(float l, float u)
	{
		this.lower = l;
		this.upper = u;
	}
	
	public boolean isLeft(float v)
	{
		return (v < this.lower);
	}
	
	public boolean isRight(float v)
	{
		return (v > this.upper);
	}
	
	public boolean isInside(float v)
	{
		return (v >= this.lower && v <= this.upper);
	}
	
	public float length()
	{
		return (this.upper - this.lower);
	}
	
	public static Limit make(float l, float u)
	{
		return new Limit(l, u);
	}
}
