/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralbetec.babybus.behaviour.callback;

public class Test {
}
