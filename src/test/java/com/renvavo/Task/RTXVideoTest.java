/*
 * Checks that an RTXVideo, once built and the main looper idled, plays the cached copy of its
 * asset, starts when prepared, and passes completion on to a listener set later. It uses the asset
 * name from FileCopyTaskTest and runs AsyncTask work inline, so the copy exists before the path is
 * checked.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RTXVideoTest {
    @Test
    public void playsTheCachedCopyOfItsAssetAndForwardsCompletion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        RTXVideo video = new RTXVideo(context);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowVideoView player = shadowOf(video);
        File copy = new File(context.getCacheDir(), FileCopyTaskTest.VIDEO);
        assertEquals(copy.getAbsolutePath(), player.getVideoPath());
        assertArrayEquals(context.getAssets().open(FileCopyTaskTest.VIDEO).readAllBytes(),
                Files.readAllBytes(copy.toPath()));

        // Firing the prepared callback by hand starts playback.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // A completion before any listener is set must not fail; the later one is counted exactly
        // once, so the listener is looked up when completion fires, not at construction.
        player.getOnCompletionListener().onCompletion(null);
        int[] completions = {0};
        video.setOnCompletionListener(() -> completions[0]++);
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(1, completions[0]);
    }
}
