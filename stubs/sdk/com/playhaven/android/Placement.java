/* Stand-in for PlayHaven's SDK and its content server (not rebuilt): a placement whose content loads once a session is open. */
package com.playhaven.android;

import android.content.Context;

public class Placement {
    private final String placementId;
    private PlacementListener listener;

    public Placement(String placementId) { this.placementId = placementId; }

    public PlacementListener getListener() { return listener; }

    public void setListener(PlacementListener placementListener) { listener = placementListener; }

    public void preload(Context context) {
        if (!PlayHaven.isSessionOpen()) {
            listener.contentFailed(this, new PlayHavenException("no session is open"));
        } else if (placementId.isEmpty()) {
            listener.contentFailed(this, new PlayHavenException("the placement id is empty"));
        } else {
            listener.contentLoaded(this);
        }
    }
}
