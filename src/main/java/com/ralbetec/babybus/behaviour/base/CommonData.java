/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ralbetec.babybus.behaviour.base;

public class CommonData {
	
}
