/*
 * One Robolectric test with no assertions, meant to be read from its output. It builds
 * MainActivity from the package's own launch intent and drives it through the whole startup
 * lifecycle before reading back what it produced.
 */
package com.belrelor.batts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches MainActivity as the launcher does, with Robolectric as the device, and
 * prints its title and the URL that its WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void launch()
    {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, postCreate, resume and visible in order, so the WebView has
        // already been asked to load its page when get() returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        System.out.println(activity.getTitle());
        // getLastLoadedUrl is recorded by ShadowWebView from loadUrl calls; nothing is fetched or
        // rendered.
        System.out.println(shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
    }
}
