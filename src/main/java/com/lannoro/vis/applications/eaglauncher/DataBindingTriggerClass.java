/*
 * An empty public class in this package, with no fields or methods.
 */
package com.lannoro.vis.applications.eaglauncher;

public class DataBindingTriggerClass {
}
