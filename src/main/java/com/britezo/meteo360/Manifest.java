package com.britezo.meteo360;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds the name of the app's own permission, so code can refer to it without retyping the
   * string.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.britezo.meteo360.permission.C2D_MESSAGE";
  }
}
