/* Stand-in for PlayHaven's SDK and its content server (not rebuilt): the app's configuration and session. */
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {
    private static String token;
    private static boolean sessionOpen;

    public static void configure(Context context, String appToken, String secret) throws PlayHavenException {
        if (appToken.isEmpty() || secret.isEmpty()) {
            throw new PlayHavenException("token and secret are required");
        }
        token = appToken;
    }

    public static void openSession() { sessionOpen = token != null; }

    public static boolean isSessionOpen() { return sessionOpen; }
}
