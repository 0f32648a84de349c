package com.rentelor.beautyorder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Permissions {

  public static final class JPushPermission {

    /**
     * Permission for receiving JPush messages.
     */
    public static final String JPUSH_MESSAGE = "com.rentelor.beautyorder.permission.JPUSH_MESSAGE";
  }
}
