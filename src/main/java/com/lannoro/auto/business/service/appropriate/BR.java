package com.lannoro.auto.business.service.appropriate;

/**
 * A data binding utility class that is used by data binding adapters.
 * The class is generated based on all public variables in the app module and its dependencies.
 */
public class BR {
  /**
   * Id 0 is the data binding "_all" id, meaning every bound property changed.
   */
  public static final int _all = 0;
}
