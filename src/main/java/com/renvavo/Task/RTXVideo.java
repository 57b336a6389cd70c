/*
 * Plays a video bundled in the app's assets. Every constructor starts a FileCopyTask that copies
 * the asset into the cache directory. Only when that copy succeeds, or the file is already there,
 * does the view load the cached file and start playback. Playback has no on-screen controls, and
 * its end is reported through the class's own no-argument listener.
 */
package com.renvavo.Task;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.File;

import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

public class RTXVideo  extends VideoView {
    public RTXVideo(Context context) {
        super(context);
        copyfile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        copyfile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        copyfile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        copyfile(context);
    }

    /**
     * The copy runs off the main thread, so the constructor returns before any video is set. The
     * callback arrives on the main thread through onPostExecute.
     */
    public void copyfile(Context context){
        String fileName = decrypt("ScKit-fe9c5688a9801bb6a3f16018356b9451", "ScKit-51e1f1080080dc0f");

        FileCopyTask fileCopyTask = new FileCopyTask(context, fileName, new FileCopyTask.FileCopyListener() {
            @Override
            public void onFileCopyComplete(boolean success) {
                if (success) {
                    setDefaultVideo(context);
                }
            }
        });

        fileCopyTask.execute();
    }

    private void setDefaultVideo(Context context) {
        File cacheDir = context.getCacheDir();
        File videoFile = new File(cacheDir, decrypt("ScKit-fe9c5688a9801bb6a3f16018356b9451", "ScKit-51e1f1080080dc0f"));
        String videoPath = videoFile.getAbsolutePath();

        setVideoPath(videoPath);
        setMediaController(null);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                start();
            }
        });



        // This passes a MediaPlayer listener, so the call reaches VideoView's method, not the
        // overload below. completionListener is read only when playback ends, so it may be set any
        // time before then.
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view takes the full size of both specs, so it fills its space instead of keeping the
        // video's aspect ratio.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    private OnCompletionListener completionListener;

    public interface OnCompletionListener {
        void onCompletion();
    }
}
