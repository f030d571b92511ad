/*
 * Holds the app database file name, the name of its bundled asset copy, and the shared preference
 * keys.
 */
package com.draletra.common;

public class Constants {
    public static final String APP_DATABASE_NAME = "programming.db";
    public static final String ASSETS_DATABASE_NAME = "programming.sqlite";
    public static final String PREFERENCE_FILE_KEY = "com.draletra.PREFERENCE_FILE_KEY";
    public static final String IS_FIRST_LAUNCH_KEY = "IS_FIRST_LAUNCH";
}
