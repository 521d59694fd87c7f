/* Stand-in for PlayHaven's SDK (not rebuilt): only the way content was dismissed. */
package com.playhaven.android.view;

public class PlayHavenView {
    public enum DismissType { Finished }
}
