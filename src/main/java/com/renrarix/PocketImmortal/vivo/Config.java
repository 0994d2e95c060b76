/*
 * Holds the vivo identifiers as constants; VivoSign copies APP_ID into every pay request.
 */
package com.renrarix.PocketImmortal.vivo;

public class Config {
    public static final String APP_ID = "YOUR_VIVO_APP_ID"; // 替换为APP_ID
    public static final String APP_KEY = ""; // 替换为APP_KEY

    public static final String CP_ID = ""; // 替换为CP_ID
}
