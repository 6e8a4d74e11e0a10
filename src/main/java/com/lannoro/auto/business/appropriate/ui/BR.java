/*
 * Holds this module's binding id table, whose only entry is _all.
 */
package com.lannoro.auto.business.appropriate.ui;

public class BR {
  /**
   * DataBinderMapperImpl's InnerBrLookup maps this 0 back to "_all".
   */
  public static final int _all = 0;
}
