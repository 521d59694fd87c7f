/* Stand-in for PlayHaven's SDK (not rebuilt): the request that opens a session. */
package com.playhaven.android.req;

import android.content.Context;

import com.playhaven.android.PlayHaven;

public class OpenRequest {
    public void send(Context context) {
        PlayHaven.openSession();
    }
}
