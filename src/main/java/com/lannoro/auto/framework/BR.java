package com.lannoro.auto.framework;

/**
 * androidx.databinding.库会自动为libraries提供一个 BR 类
 */
public class BR {
  /**
   * Id 0 is the catch-all that tells bindings to refresh every property.
   */
  public static final int _all = 0;
}
