/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.calletia.app.android;

public class DataBindingTriggerClass {
}
