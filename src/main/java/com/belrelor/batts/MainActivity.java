package com.belrelor.batts;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;

/**
 * Cordova host activity that keeps its own WebView reference so pause, resume and low-memory
 * events can be forwarded to the page.
 */
public class MainActivity extends CordovaActivity
{
    private static final String TAG = "BelreLor";
    private WebView webView = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // This must run before loadUrl, since it reads the config that sets launchUrl.
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // Move to background if launched with cdvStartInBackground
        Bundle extras = getIntent().getExtras();
        // Only an explicit true sends the task back; absent extras or a missing flag keep it in
        // front.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        // Load the app
        loadUrl(launchUrl);

        // Store reference to WebView for lifecycle management
        try {
            // appView exists only after loadUrl, so this must follow it. If the engine's view is
            // not a WebView, webView stays null and every hook below does nothing.
            if (appView != null && appView.getView() instanceof WebView) {
                webView = (WebView) appView.getView();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get WebView", e);
        }
    }

    /**
     * Save instance state when activity is paused or destroyed
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");

        // Save WebView state
        if (webView != null) {
            try {
                webView.saveState(outState);
            } catch (Exception e) {
                Log.e(TAG, "Failed to save WebView state", e);
            }
        }
    }

    /**
     * Restore instance state when activity is created with saved state
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d(TAG, "onRestoreInstanceState");
    }

    /**
     * Handle activity being paused (screen locked, app backgrounded, etc.)
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");

        // Notify WebView we're pausing
        if (webView != null) {
            try {
                webView.onPause();
            } catch (Exception e) {
                Log.e(TAG, "Failed to pause WebView", e);
            }
        }
    }

    /**
     * Handle activity resuming (screen unlocked, app foregrounded, etc.)
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Notify WebView we're resuming
        if (webView != null) {
            try {
                webView.onResume();
            } catch (Exception e) {
                Log.e(TAG, "Failed to resume WebView", e);
            }
        }
    }

    /**
     * Handle low memory situations
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.w(TAG, "onLowMemory - system is low on memory");

        // Notify the web app of low memory
        if (webView != null) {
            // The try/catch inside the script keeps a page without the Event constructor from
            // throwing; pages must listen for 'lowmemory' on window.
            try {
                // Dispatch a 'lowmemory' event to the page
                webView.loadUrl("javascript:try{window.dispatchEvent(new Event('lowmemory'));}catch(e){}");
            } catch (Exception e) {
                Log.e(TAG, "Failed to handle low memory", e);
            }
        }
    }

    /**
     * Handle memory trim notifications
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(TAG, "onTrimMemory level: " + level);

        // Handle different trim levels
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // UI is hidden
            Log.d(TAG, "UI hidden, releasing resources");
        }
    }
}
