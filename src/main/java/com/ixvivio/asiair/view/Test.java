/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvivio.asiair.view;

public class Test {
}
