/*
 * Checks that RTXAdsView and RTXQrView each load mConfig.mApiUrl plus their own path when built,
 * with a transparent background and JavaScript on. Each page starts an alpha fade only once it
 * reports that loading has finished.
 */
package com.renvavo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.ufe76u640u2cfu2c8u1427u1d62;

@RunWith(RobolectricTestRunner.class)
public class FadingPagesTest {
    @Test
    public void eachPageLoadsTransparentWithJavaScriptAndFadesInWhenFinished() {
        Context context = RuntimeEnvironment.getApplication();
        // Pages and URLs are paired by index.
        WebView[] pages = {new RTXAdsView(context), new RTXQrView(context)};
        String[] urls = {
                mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-2533ec24acb28793e32880d7f173ce63", "ScKit-b16ec1e0e1e19583"),
                mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-1f658e1d58b1fcb73028293e76848673", "ScKit-e0b0cfff77596aef")};
        for (int i = 0; i < pages.length; i++) {
            ShadowWebView shadow = shadowOf(pages[i]);
            assertEquals(urls[i], shadow.getLastLoadedUrl());
            assertEquals(Color.TRANSPARENT, shadow.getBackgroundColor());
            assertTrue(pages[i].getSettings().getJavaScriptEnabled());

            // There is no animation before the page finishes, so the fade is tied to
            // onPageFinished and not to construction.
            assertNull(pages[i].getAnimation());
            // The WebViewClient that the view installed is called directly, since the shadow has
            // no engine that would finish the load.
            shadow.getWebViewClient().onPageFinished(pages[i], urls[i]);
            assertTrue(pages[i].getAnimation() instanceof AlphaAnimation);
        }
    }
}
