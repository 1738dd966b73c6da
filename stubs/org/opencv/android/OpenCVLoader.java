package org.opencv.android;

/**
 * Stand-in for the OpenCV Android SDK's loader, which a desktop JVM can't use: it loads the
 * native library that org.openpnp:opencv ships for this machine.
 */
public class OpenCVLoader {

    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
