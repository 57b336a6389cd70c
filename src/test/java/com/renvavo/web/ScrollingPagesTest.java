/*
 * Checks that three web views load their URLs and, after each page finish, scroll down one pixel
 * every 100 ms until the content's bottom. They must stop on stopScrolling and must not scroll
 * content that fits. A custom shadow fixes the content height through a static field set at the
 * top of each test, and time passes by idling the main looper in 100 ms ticks.
 */
package com.renvavo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.ufe76u640u2cfu2c8u1427u1d62;

/**
 * Robolectric's WebView has no engine: the shadow below gives each page contentHeight px of
 * content at scale 1, and each view is set 20 px tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScrollingPagesTest.ShadowMeasuredWebView.class)
public class ScrollingPagesTest {
    /**
     * This is static so the shadow, which Robolectric creates, can read it. Each test sets it
     * first, because a value left by an earlier test would otherwise remain.
     */
    static int contentHeight = 30;

    @Implements(WebView.class)
    public static class ShadowMeasuredWebView extends ShadowWebView {
        @Implementation
        protected int getContentHeight() {
            return contentHeight;
        }

        @Implementation
        protected float getScale() {
            // At scale 1 the content's pixel height equals contentHeight, so the furthest scroll
            // is contentHeight minus the view height: 30 - 20 = 10.
            return 1f;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private static <T extends WebView> T twentyPixelsTall(T view) {
        // WebView hands its frame to the engine, so the bounds are set directly.
        view.setRight(100);
        view.setBottom(20);
        return view;
    }

    private static void finishPage(WebView view) {
        ShadowWebView shadow = shadowOf(view);
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
    }

    private static void ticks(int count) {
        // One tick is 100 ms of main-looper time, the interval the asserts below expect between
        // one-pixel steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * count));
    }

    @Test
    public void eachPageLoadsItsUrlAndScrollsOnePixelATickToTheBottom() {
        contentHeight = 30;
        WebView[] pages = {new RTXWebView(context), new RTXWebView_all_today(context),
                new RTXWebView_top_today(context)};
        String[] urls = {
                mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-fc61943178b18af16cf6c4b90cdbb59c", "ScKit-25728c1352a3a0b6"),
                mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-b2d10ae64cea1a55170a29fd190b6b33", "ScKit-e78bf2ddfe7c180e"),
                mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-5e1339ac4c3c26e9a7adab59bae9d331", "ScKit-c45b129fba0a4299")};
        for (int i = 0; i < pages.length; i++) {
            WebView page = twentyPixelsTall(pages[i]);
            assertEquals(urls[i], shadowOf(page).getLastLoadedUrl());
            assertEquals(Color.TRANSPARENT, shadowOf(page).getBackgroundColor());
            assertTrue(page.getSettings().getJavaScriptEnabled());

            finishPage(page);
            ticks(1);
            // After the finish, one tick moves the page 1 px, and four more ticks bring it to 5.
            assertEquals(1, page.getScrollY());
            ticks(4);
            assertEquals(5, page.getScrollY());
            ticks(20);
            // Twenty more ticks would reach 25, but the scroll stops at 10, the bottom.
            assertEquals(10, page.getScrollY());

            // A second finish while at the bottom leaves the offset at 10.
            finishPage(page);
            ticks(5);
            assertEquals(10, page.getScrollY());
        }
    }

    @Test
    public void stopScrollingStopsTheLoop() {
        contentHeight = 30;
        RTXWebView page = twentyPixelsTall(new RTXWebView(context));
        finishPage(page);
        ticks(3);
        // Stopping after three steps keeps the offset at 3 through ten more ticks.
        page.stopScrolling();
        ticks(10);
        assertEquals(3, page.getScrollY());

        page.scrollTo(0, 0);
        finishPage(page);
        // Stopping right after a finish, before the first tick, means no step happens at all.
        page.stopScrolling();
        ticks(10);
        assertEquals(0, page.getScrollY());
    }

    @Test
    public void contentThatFitsScrollsNothing() {
        // Content exactly as tall as the 20 px view leaves nothing to scroll.
        contentHeight = 20;
        RTXWebView page = twentyPixelsTall(new RTXWebView(context));
        finishPage(page);
        ticks(10);
        assertEquals(0, page.getScrollY());
    }
}
