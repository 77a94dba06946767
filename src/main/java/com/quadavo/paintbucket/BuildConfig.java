package com.quadavo.paintbucket;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
