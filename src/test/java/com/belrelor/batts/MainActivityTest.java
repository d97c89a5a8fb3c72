/*
 * Robolectric tests for MainActivity, each driving the activity through an ActivityController and
 * checking what reached its WebView shadow, the log, or the shadow activity. The launch helper
 * returns an unstarted controller, so each test chooses how far into the lifecycle to go.
 */
package com.belrelor.batts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * One test a job of MainActivity, each started with the package's launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static final String PAGE = "file:///android_asset/www/index.html";

    /**
     * When background is true, the intent carries the cdvStartInBackground extra; otherwise the
     * launch intent is passed unchanged.
     */
    private static ActivityController<MainActivity> launch(boolean background)
    {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return Robolectric.buildActivity(MainActivity.class,
                background ? intent.putExtra("cdvStartInBackground", true) : intent);
    }

    /** The WebView that MainActivity keeps, which Cordova gives id 100. */
    private static ShadowWebView webView(MainActivity activity)
    {
        return shadowOf((WebView) activity.findViewById(100));
    }

    /**
     * Scans every entry logged under BelreLor, so once the message appears, the result stays true
     * for the rest of the test.
     */
    private static boolean loggedUiHidden()
    {
        return ShadowLog.getLogsForTag("BelreLor").stream()
                .anyMatch(log -> log.msg.equals("UI hidden, releasing resources"));
    }

    @Test
    public void launchLoadsThePageFromAssets() throws Exception
    {
        MainActivity activity = launch(false).setup().get();
        assertEquals(PAGE, webView(activity).getLastLoadedUrl());
        // Opening the asset fails the test with an IOException if the file is missing from assets,
        // which is why the method throws Exception.
        activity.getAssets().open("www/index.html").close();
    }

    @Test
    public void onlyTheExtraSendsTheTaskBack()
    {
        // Both launches run in one test, so the extra is shown to be what moves the task back, not
        // launch alone.
        assertTrue(shadowOf(launch(true).setup().get()).isTaskMovedToBack());
        assertFalse(shadowOf(launch(false).setup().get()).isTaskMovedToBack());
    }

    @Test
    public void pauseAndResumeReachTheWebView()
    {
        // The controller stops after start, before resume, so the first assertion sees no WebView
        // resume yet.
        ActivityController<MainActivity> controller = launch(false).create().start();
        assertFalse(webView(controller.get()).wasOnResumeCalled());
        assertTrue(webView(controller.resume().get()).wasOnResumeCalled());
        assertTrue(webView(controller.pause().get()).wasOnPauseCalled());
    }

    @Test
    public void savedStateHoldsTheWebViewHistory()
    {
        ActivityController<MainActivity> controller = launch(false).setup();
        webView(controller.get()).pushEntryToHistory(PAGE);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // ShadowWebView stores its history under this key when asked to save state, so the entry
        // appears only if the activity passes the bundle on to the WebView.
        assertEquals(PAGE, state.getStringArrayList("ShadowWebView.History").get(0));
    }

    @Test
    public void memoryWarningsReachThePage()
    {
        MainActivity activity = launch(false).setup().get();
        activity.onLowMemory();
        // The try/catch inside the script keeps a page without Event support from raising an
        // error.
        assertEquals("javascript:try{window.dispatchEvent(new Event('lowmemory'));}catch(e){}",
                webView(activity).getLastLoadedUrl());
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // TRIM_MEMORY_RUNNING_CRITICAL (15) is checked before UI_HIDDEN (20) because the log check
        // is cumulative; only the UI_HIDDEN level should log the release message.
        assertFalse(loggedUiHidden());
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(loggedUiHidden());
    }
}
