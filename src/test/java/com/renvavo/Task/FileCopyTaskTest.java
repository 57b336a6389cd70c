/*
 * Checks that FileCopyTask copies a named asset into the cache directory only when no copy is
 * there yet, and reports success or failure to its listener as a Boolean. Each run executes the
 * task inline and idles the main looper, so the listener has been called by the time copy returns.
 * The reports list collects every call in order.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileCopyTaskTest {
    /**
     * RTXVideoTest also uses this asset name and expects the video view to play the same cached
     * copy.
     */
    static final String VIDEO = decrypt("ScKit-fe9c5688a9801bb6a3f16018356b9451", "ScKit-51e1f1080080dc0f");

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> reports = new ArrayList<>();

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void copy(String name, FileCopyTask.FileCopyListener listener) {
        new FileCopyTask(context, name, listener).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copiesTheAssetOnceAndKeepsAnExistingCopy() throws Exception {
        File copy = new File(context.getCacheDir(), VIDEO);

        copy(VIDEO, reports::add);
        assertEquals(List.of(true), reports);
        // After the first run, the copy matches the asset byte for byte.
        assertArrayEquals(context.getAssets().open(VIDEO).readAllBytes(), Files.readAllBytes(copy.toPath()));

        // Overwriting the copy with three bytes shows whether a second run copies again: it
        // reports true but leaves those bytes in place.
        Files.write(copy.toPath(), new byte[] {1, 2, 3});
        copy(VIDEO, reports::add);
        assertEquals(List.of(true, true), reports);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aMissingAssetReportsFalse() {
        copy("no-such-asset", reports::add);

        assertEquals(List.of(false), reports);
        // A missing asset leaves no empty file behind in the cache.
        assertFalse(new File(context.getCacheDir(), "no-such-asset").exists());
    }

    @Test
    public void aNullListenerDropsTheResult() throws Exception {
        // A null listener does not stop the copy from being made.
        copy(VIDEO, null);

        assertArrayEquals(context.getAssets().open(VIDEO).readAllBytes(),
                Files.readAllBytes(new File(context.getCacheDir(), VIDEO).toPath()));
    }
}
