package com.draledex.bigtoss;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
