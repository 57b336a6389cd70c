/*
 * Shows a fixed remote page in a transparent WebView with a hardware layer, and starts loading as
 * soon as the view is built. Each constructor calls init, which enables JavaScript and registers a
 * client that plays an opacity animation each time a page finishes.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

import u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.ufe76u640u2cfu2c8u1427u1d62;

public class RTXAdsView extends WebView {

    /**
     * Computed once when the class loads: the configured base address followed by the helper's
     * result for the two constants. Every instance loads this same address.
     */
    private static final String DEFAULT_URL = mConfig.mApiUrl + ufe76u640u2cfu2c8u1427u1d62.ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ("ScKit-2533ec24acb28793e32880d7f173ce63", "ScKit-b16ec1e0e1e19583");
    private static final int SCROLL_DELAY = 100; // 设定延迟时间（毫秒）

    private Handler handler;
    private boolean isScrolling = false;

    public RTXAdsView(Context context) {
        super(context);
        init();
    }

    public RTXAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Fully transparent, so the parent shows through before the page paints.
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        getSettings().setJavaScriptEnabled(true);
        // 创建一个透明度从0到1的动画
        Animation fadeIn = new AlphaAnimation(0, 1);
        // With a zero duration the animation ends at once, so the view goes straight to full
        // opacity when a page finishes.
        fadeIn.setDuration(0); // 可选：设置动画持续时间

        // Registered before loadUrl so the first page's finish event is caught. The same fadeIn
        // object is reused for every later page.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成时启动动画
                view.startAnimation(fadeIn);
            }
        });

        loadUrl(DEFAULT_URL);
    }
}
