/* Stand-in for Vungle's SDK and its ad server (not rebuilt): once initialised, a resume caches one ad, which plays through at once. */
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private static final int AD_MILLIS = 15000;

    private String appId;
    private EventListener listener;
    private boolean adCached;

    public static VunglePub getInstance() { return instance; }

    public void init(Context context, String vungleAppId) { appId = vungleAppId; }

    public void setEventListener(EventListener eventListener) { listener = eventListener; }

    public void onResume() {
        if (appId != null && !adCached) {
            adCached = true;
            listener.onCachedAdAvailable();
        }
    }

    public void onPause() {}

    public boolean isCachedAdAvailable() { return adCached; }

    /**
     * Reports start, full view and end at once, before returning; Vungle's SDK plays the video
     * first.
     */
    public void playAd() {
        if (!adCached) {
            listener.onAdUnavailable("no ad is cached for " + appId);
            return;
        }
        adCached = false;
        listener.onAdStart();
        listener.onVideoView(true, AD_MILLIS, AD_MILLIS);
        listener.onAdEnd(false);
    }
}
