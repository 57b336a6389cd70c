package com.renvavo.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.slc.ibop.R;

import java.io.File;
import java.util.Objects;

import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

/**
 * Shows a cached QR image from one of two cache names, falling back to a bundled drawable.
 */
public class mRTXViewQR extends ImageView {
    /**
     * Each view holds its own context and itself, so loadImage updates the view it is called on.
     */
    public Context mContext;
    private ImageView mImageView;

    public mRTXViewQR(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewQR(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewQR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageView = this;
        init(context);
    }
    private void init(Context context) {
        loadImage();
    }
    public void loadImage(){
        try {
            File cacheDir = mContext.getCacheDir();
            File oldFile = new File(cacheDir, decrypt("ScKit-607e560dc788e369d3ca3ed46855238c", "ScKit-f9632c35a92bc622"));
            File DFile = new File(cacheDir, decrypt("ScKit-2344f106e5628f3f9b3e56227228414d", "ScKit-f9632c35a92bc622"));
            // The first name wins. The second is used only when the first is absent. A file that
            // doesn't decode falls to the catch, which shows the bundled image.
            if (oldFile.exists() ) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                mImageView.setImageBitmap(Objects.requireNonNull(myBitmap));
            }else if (DFile.exists()){
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(DFile));
                mImageView.setImageBitmap(Objects.requireNonNull(myBitmap));
            }else {
                mImageView.setImageResource(R.drawable.image_qrcode);
            }
        }
        catch (Exception e){
            mImageView.setImageResource(R.drawable.image_qrcode);
        }
    }
}
