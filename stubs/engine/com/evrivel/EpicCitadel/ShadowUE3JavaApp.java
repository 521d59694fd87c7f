/* Stand-in for the game's native engine (not rebuilt): a shadow of UE3JavaApp that skips the library and logs and keeps each callback. */
package com.evrivel.EpicCitadel;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(UE3JavaApp.class)
public class ShadowUE3JavaApp extends ShadowActivity {
    /** Each call, such as "VungleAdWatched[true]". */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Replaces UE3JavaApp's static block, so tests never load the native UE3 library that the real
     * class loads.
     */
    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected void NativeCallback_PurchaseComplete(boolean bSuccess, String ProductID, String ReceiptData) {
        receive("PurchaseComplete", bSuccess, ProductID, ReceiptData);
    }

    @Implementation
    protected void NativeCallback_ProcessProductList(int NumProducts, String[] ProductIDs, String[] DisplayNames, String[] Descriptions, String[] Prices) {
        receive("ProcessProductList", NumProducts, ProductIDs, DisplayNames, Descriptions, Prices);
    }

    @Implementation
    protected void NativeCallback_VungleAdWatched(boolean bCompleted) {
        receive("VungleAdWatched", bCompleted);
    }

    private void receive(String name, Object... args) {
        String call = name + Arrays.deepToString(args);
        Log.i("Engine", call);
        calls.add(call);
    }
}
