/*
 * Covers the info tab and WebViewActivity. Bundled HTML pages open through an intent that carries
 * their asset URL, and feedback and support launch Custom Tabs intents. The two switches persist
 * to shared preferences, and picture mode disables the map type switch and hides the map on
 * favorite rows. The web view shows an error when it has no URL and resolves intent links through
 * their browser fallback.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * Selects a bottom bar item and idles so the fragment switch finishes.
     */
    static MainActivity tab(MainActivity a, int id) {
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static Intent click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Runs WebViewActivity with the intent and returns its web view so the loaded URL can be read.
     */
    static WebView web(Intent i) {
        return Robolectric.buildActivity(WebViewActivity.class, i).setup().get().findViewById(R.id.web_view);
    }

    @Test
    public void bundledPagesOpenInTheWebView() throws Exception {
        MainActivity a = tab(Robolectric.setupActivity(MainActivity.class), R.id.navigation_info);
        int[] ids = {R.id.privacy_policy, R.id.info_acknowledgement, R.id.terms_condition};
        String[] files = {"privacy_policy.html", "acknowledgement.html", "terms_condition.html"};
        for (int k = 0; k < 3; k++) {
            Intent i = click(a, ids[k]);
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("file:///android_asset/" + files[k], i.getStringExtra("extra_web_view"));
            assertEquals(i.getStringExtra("extra_web_view"), shadowOf(web(i)).getLastLoadedUrl());
            // Opening the asset proves the file ships with the app; a missing one throws
            // IOException.
            a.getAssets().open(files[k]).close();
        }
    }

    @Test
    public void feedbackAndSupportOpenCustomTabs() {
        MainActivity a = tab(Robolectric.setupActivity(MainActivity.class), R.id.navigation_info);
        for (int id : new int[] {R.id.info_feedback, R.id.info_support}) {
            Intent i = click(a, id);
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            // The session extra is what marks a view intent as a Custom Tabs launch.
            assertTrue(i.hasExtra("android.support.customtabs.extra.SESSION"));
            assertEquals("https", i.getData().getScheme());
        }
    }

    @Test
    public void switchesAreStoredAndPicturesModeHidesFavoriteMaps() throws Exception {
        TestRates.start();
        // Saved favorites give the favorites tab a row whose map can be checked.
        FavoritesTest.saveBoth();
        MainActivity a = tab(Robolectric.setupActivity(MainActivity.class), R.id.navigation_info);
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences p = a.getSharedPreferences("shared_preference_private_gsa_per_diem", 0);
        for (boolean on : new boolean[] {true, false}) {
            a.findViewById(R.id.picture_switch_parent).performClick();
            assertEquals(on, ((SwitchCompat) a.findViewById(R.id.picture_switch)).isChecked());
            // The default is the opposite of the expected value, so a key that was never written
            // fails the check.
            assertEquals(on, p.getBoolean("shared_preference_picture_switch", !on));
            assertEquals(!on, a.findViewById(R.id.map_type_switch).isEnabled());
            assertEquals(!on, a.findViewById(R.id.map_type_switch_parent).isEnabled());
            // Goes to favorites to read the map on row 0, then back to info for the next toggle.
            View map = FavoritesTest.row(tab(a, R.id.navigation_favorite), 0).findViewById(R.id.simple_favorite_map_parent);
            assertEquals(on ? View.GONE : View.VISIBLE, map.getVisibility());
            tab(a, R.id.navigation_info);
        }
        // The loop left picture mode off, so the map type switch is enabled and its click stores
        // true.
        a.findViewById(R.id.map_type_switch_parent).performClick();
        assertTrue(p.getBoolean("shared_preference_map_type_switch", false));
    }

    @Test
    public void missingUrlShowsTheErrorText() {
        WebViewActivity a = Robolectric.setupActivity(WebViewActivity.class);
        WebView w = a.findViewById(R.id.web_view);
        // With no extra_web_view, the web view is hidden, the error text is shown and nothing is
        // loaded.
        assertEquals(View.GONE, w.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.web_view_error_text).getVisibility());
        assertNull(shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void intentLinkLoadsItsBrowserFallbackAndAMalformedOneIsIgnored() {
        String page = "file:///android_asset/privacy_policy.html";
        WebView w = web(new Intent().putExtra("extra_web_view", page));
        String fallback = "file:///android_asset/terms_condition.html";
        // An intent link without a fallback returns false and leaves the current page loaded.
        assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "intent://x#Intent;scheme=https;end"));
        assertEquals(page, shadowOf(w).getLastLoadedUrl());
        // An encoded fallback URL is loaded, and the link counts as handled.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w,
                "intent://x#Intent;scheme=https;S.browser_fallback_url=" + android.net.Uri.encode(fallback) + ";end"));
        assertEquals(fallback, shadowOf(w).getLastLoadedUrl());
        // A link with neither a scheme nor a fallback is still consumed, but nothing new is
        // loaded.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "intent://x#Intent;zzz=1;end"));
        assertEquals(fallback, shadowOf(w).getLastLoadedUrl());
    }
}
