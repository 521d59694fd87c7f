/* Stand-in for PlayHaven's SDK (not rebuilt): the activity that shows a placement; it draws no content. */
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.playhaven.android.Placement;

public class FullScreen extends Activity {
    private static Placement next;
    private final Placement placement = next;

    public static Intent createIntent(Context context, Placement placement) {
        next = placement;
        return new Intent(context, FullScreen.class);
    }

    @Override
    public void finish() {
        super.finish();
        placement.getListener().contentDismissed(placement, PlayHavenView.DismissType.Finished, null);
    }
}
