/* Stand-in for PlayHaven's SDK (not rebuilt): what goes wrong in it. */
package com.playhaven.android;

public class PlayHavenException extends Exception {
    public PlayHavenException(String message) {
        super(message);
    }
}
