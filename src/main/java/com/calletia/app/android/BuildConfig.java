package com.calletia.app.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calletia.app.android";
  public static final String BUILD_TYPE = "release";
  public static final String FILE_PROVIDER_AUTHORITY = "com.calletia.app.android.file_provider";
  public static final String FLAVOR_API = "ezpin";
  public static final boolean IS_MENA = false;
  public static final boolean IS_POS = false;
  public static final boolean IS_POS_MOBILE = true;
  public static final String VERSION_NAME = "1.8.51-mobile";
  public static final int VERSION_CODE = 100851;
  public static final String FLAVOR = "mobilePlusEzpin";
  public static final String FLAVOR_APP = "mobilePlus";
}
