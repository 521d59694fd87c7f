/*
 * Runs the activity under Robolectric with the SDK stubs and the engine shadow, checking that the
 * store, PlayHaven and Vungle modules start and respond as expected. Results are read from
 * messages logged under "UE3" and from the shadow's list of native calls. launch fills the stub
 * catalogue and then builds the activity through create and resume, so every test starts from a
 * running activity.
 */
package com.evrivel.EpicCitadel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.playhaven.android.view.FullScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaAppTest {
    private ActivityController<UE3JavaApp> controller;
    private UE3JavaApp app;
    private ShadowUE3JavaApp engine;

    @Before
    public void launch() {
        // Runs AsyncTask work inline on the calling thread, so any background task started during
        // setup has finished when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only these two SKUs exist in the stub catalogue, so "axe" below stays unknown.
        PurchasingManager.CATALOG.put("sword", new Item("Sword", "Sharp", "$1"));
        PurchasingManager.CATALOG.put("shield", new Item("Shield", "Stout", "$2"));
        controller = Robolectric.buildActivity(UE3JavaApp.class).setup();
        app = controller.get();
        engine = Shadow.extract(app);
    }

    /**
     * Each given text must begin at least one message logged under "UE3"; the text also labels the
     * failing assertion.
     */
    private void assertLogged(String... starts) {
        for (String start : starts) {
            assertTrue(start, ShadowLog.getLogsForTag("UE3").stream().anyMatch(item -> item.msg.startsWith(start)));
        }
    }

    @Test
    public void launchStartsStoreAndAdModules() {
        // setup() already resumed, so pausing here lets both the onAppResume and onAppPause
        // messages appear.
        controller.pause();
        assertLogged("*********Initing UE3JavaAmazonStore!", "initPlayHaven", "vungle onAppCreate finished", "vungle onAppResume", "vungle onAppPause");
    }

    /**
     * The stub answers the user id request with "sdk-tester", which the store is expected to keep
     * in its private mUserID field.
     */
    @Test
    public void storeConnectsAndKeepsUserId() {
        assertLogged("*********Connected to SDK Tester!");
        assertEquals("sdk-tester", ReflectionHelpers.getField(app.mStore, "mUserID"));
    }

    @Test
    public void createStoreListsKnownProducts() {
        // "axe" is not catalogued, so the engine should hear of only sword and shield (a count of
        // 2) and the log should name axe.
        app.mStore.CreateStore("key", new String[] {"sword", "shield", "axe"}, new boolean[3]);
        // An empty SKU set makes the stub answer FAILED; the expected engine call is a count of 0
        // with null arrays.
        app.mStore.CreateStore("key", new String[0], new boolean[0]);
        controller.destroy();
        // After destroy the store is expected to log a refusal instead of calling the engine, so
        // only two calls are listed.
        app.mStore.CreateStore("key", new String[] {"sword"}, new boolean[1]);
        assertEquals(List.of("ProcessProductList[2, [sword, shield], [Sword, Shield], [Sharp, Stout], [$1, $2]]",
                "ProcessProductList[0, null, null, null, null]"), engine.calls);
        assertLogged("Unavailable SKU:axe", "Not connected to Amazon IAP! Cannot create store!");
    }

    @Test
    public void requestPurchaseCompletesOnlyWhenPaid() {
        // True because the stub reported the SDK available when the store registered.
        assertTrue(app.mStore.CanMakePurchases());
        // Calls in order: unpaid sword, unknown axe, paid sword (the one success, index 2), sword
        // again, which the stub reports as already owned, then one after destroy.
        app.mStore.RequestPurchase("sword", "", false);
        app.mStore.RequestPurchase("axe", "", false);
        // Sets the stub's private static flag, so later purchases of catalogued SKUs can succeed.
        ReflectionHelpers.setStaticField(PurchasingManager.class, "paid", true);
        app.mStore.RequestPurchase("sword", "", false);
        app.mStore.RequestPurchase("sword", "", false);
        controller.destroy();
        app.mStore.RequestPurchase("sword", "", false);
        String bought = engine.calls.remove(2);
        // The receipt is expected as text carrying the stub's user id and a 36-character UUID
        // purchase token.
        assertTrue(bought, bought.matches("(?s)PurchaseComplete\\[true, sword, .*\"userId\" : \"sdk-tester\",.*\"purchaseToken\" : \"[-0-9a-f]{36}\".*"));
        String failed = "PurchaseComplete[false, , ]";
        // Every non-success reaches the engine as false with empty strings; the last expected
        // entry is an empty product list, not a purchase result.
        assertEquals(List.of(failed, failed, failed, "ProcessProductList[0, null, null, null, null]"), engine.calls);
    }

    @Test
    public void showPlacementStartsFullScreenWhileEnabled() {
        UE3JavaPlayhaven.PlayhavenSupport.showPlacement("a placement");
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), shown.getComponent().getClassName());
        // Finishing the stub activity reports a dismissal to the placement's listener, which
        // should log the dismissal message.
        Robolectric.buildActivity(FullScreen.class, shown).setup().get().finish();
        // An empty placement id makes the stub preload fail, so this should log a failure and
        // start nothing.
        UE3JavaPlayhaven.PlayhavenSupport.showPlacement("");
        UE3JavaPlayhaven.PlayhavenSupport.setEnabled(false);
        UE3JavaPlayhaven.PlayhavenSupport.showPlacement("another placement");
        // A fresh instance, never passed to Init or initPlayHaven, must not start anything either.
        new UE3JavaPlayhaven().showPlacement("a placement");
        // None of the three calls after the first may have started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertLogged("Playhaven content dimissed", "Playhaven content failed...", "Trying to show playhave placement");
    }

    @Test
    public void playAdTellsEngineItWasWatched() {
        // The resume inside setup() made the stub cache one ad.
        assertTrue(UE3JavaVungle.VungleSupport.isAdAvailable());
        UE3JavaVungle.VungleSupport.playAd();
        // The one cached ad is used up, so this play should only log onAdUnavailable and add no
        // engine call.
        UE3JavaVungle.VungleSupport.playAd();
        assertEquals(List.of("VungleAdWatched[true]"), engine.calls);
        assertLogged("vungle onAdStart", "vungle onAdEnd false", "vungle onAdUnavailable ");
        // Resuming again lets the stub cache a fresh ad.
        controller.pause().resume();
        assertTrue(UE3JavaVungle.VungleSupport.isAdAvailable());
        // A helper never initialised is expected to report no ad, even though the shared stub has
        // one cached.
        assertFalse(new UE3JavaVungle().isAdAvailable());
    }
}
