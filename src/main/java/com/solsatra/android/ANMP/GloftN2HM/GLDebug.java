/*
 * Gives static debug, info, warning and error logging entry points with empty bodies, so calls
 * such as GLMediaPlayer's volume logs have no effect.
 */
package com.solsatra.android.ANMP.GloftN2HM;

// logging is disabled in this build, all methods do nothing
public class GLDebug {

    public static void debugMessage(int title, String line, String message) {
    }

    public static void DBG(String line, String message) {
    }

    public static void INFO(String line, String message) {
    }

    public static void WARN(String line, String message) {
    }

    public static void ERR(String line, String message) {
    }
}
