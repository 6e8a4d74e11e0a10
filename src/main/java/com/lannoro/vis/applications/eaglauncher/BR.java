/*
 * Declares binding-variable id 0, named _all, for this module's data binding.
 */
package com.lannoro.vis.applications.eaglauncher;

public class BR {
  public static final int _all = 0;
}
