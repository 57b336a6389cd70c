/*
 * Checks that the started MainActivity holds the eight project views in a fixed order, found by
 * walking the content view depth first.
 */
package com.slc.ibop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.renvavo.Task.RTXVideo;
import com.renvavo.Task.mRTXViewBG;
import com.renvavo.Task.mRTXViewQR;
import com.renvavo.web.RTXAdsView;
import com.renvavo.web.RTXQrView;
import com.renvavo.web.RTXWebView;
import com.renvavo.web.RTXWebView_all_today;
import com.renvavo.web.RTXWebView_top_today;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startScreenHoldsTheProjectsViews() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Class<?>> shown = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), shown);

        // The order is the layout's depth-first order, so moving a view in activity_main changes
        // this list.
        assertEquals(List.of(mRTXViewBG.class, RTXVideo.class, RTXWebView.class,
                RTXWebView_all_today.class, RTXWebView_top_today.class, RTXAdsView.class,
                mRTXViewQR.class, RTXQrView.class), shown);
    }

    private static void collect(View view, List<Class<?>> shown) {
        // A view whose class is in the com.renvavo package is recorded and not searched further,
        // so its own children are not listed.
        if (view.getClass().getName().startsWith("com.renvavo.")) {
            shown.add(view.getClass());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown);
            }
        }
    }
}
