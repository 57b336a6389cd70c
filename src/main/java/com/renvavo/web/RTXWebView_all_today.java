/*
 * Displays a fixed remote page in a transparent WebView with JavaScript on. Once each page
 * finishes loading, it creeps the page downward a pixel at a time until its end is in view. The
 * handler and isScrolling fields are shared by scrollToBottom, its self-posting task and
 * stopScrolling, so a second page finish cannot start a parallel chain.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

import u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.ufe76u640u2cfu2c8u1427u1d62;

public class RTXWebView_all_today extends WebView {

    /**
     * Formed once at class load from the configured base address plus the helper's result for the
     * two constants.
     */
    private static final String DEFAULT_URL = mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-b2d10ae64cea1a55170a29fd190b6b33", "ScKit-e78bf2ddfe7c180e");

    private static final int SCROLL_DELAY = 100; // 设定延迟时间（毫秒）

    private Handler handler;
    private boolean isScrolling = false;

    public RTXWebView_all_today(Context context) {
        super(context);
        init();
    }

    public RTXWebView_all_today(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXWebView_all_today(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set ahead of loadUrl so the initial page's finish triggers scrolling.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        getSettings().setJavaScriptEnabled(true);
        loadUrl(DEFAULT_URL);
    }

    /**
     * Does nothing while a chain is active. Otherwise each tick moves 1 px and reschedules itself
     * SCROLL_DELAY ms later. For content of 1500 at scale 1.0 and a 500 px view from 0, that is
     * 1000 ticks, about 100 s.
     */
    public void scrollToBottom() {
        if (!isScrolling) {
            handler = new Handler();
            isScrolling = true;
            final Runnable scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    int currentScrollY = getScrollY();
                    int webViewHeight = getHeight();
                    int contentHeight = (int) (getContentHeight() * getScale());

                    // Content height is scaled to screen pixels before it is compared with the
                    // visible bottom edge.
                    if (currentScrollY + webViewHeight < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        isScrolling = false;
                    }
                }
            };
            handler.postDelayed(scrollRunnable, SCROLL_DELAY);
        }
    }

    /**
     * Cancels every queued tick on the handler and resets the flag, so the next scrollToBottom
     * call starts a fresh chain.
     */
    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
