package com.lannoro.auto.business.service.appropriate;

/**
 * Convenience class that offers access to the resources of a library. This class is part of the
 * auto-generated R code snippet in each project that depends on a library.
 */
public final class R {
  private R() {}
}
