package com.sydalix.camerayq.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the photo and, in crop mode, a crop frame of the set ratio over it: the largest frame of
 * that ratio in the middle of the photo.
 */
public class CorpToView extends ImageView {
    private final Paint framePaint = new Paint();
    private boolean cropMode;
    private float ratio;

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.YELLOW);
    }

    public void setCropMode(boolean cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    public boolean isCropMode() {
        return cropMode;
    }

    /**
     * Width to height of the crop frame; 0 is free: the frame is the whole photo.
     */
    public void setCropRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    private Bitmap photo() {
        // Needs a BitmapDrawable to be set; with no drawable, or another kind, this throws.
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }

    /**
     * The crop frame in the photo's pixels.
     */
    private Rect cropFrame() {
        // With a 200 by 100 photo and ratio 1, w is cut to 100 and the frame is (50, 0, 150, 100);
        // with a 100 by 200 photo, h is cut to 100 instead.
        int width = photo().getWidth(), height = photo().getHeight();
        int w = width, h = height;
        // Width is cut when the photo is wider than the ratio, else height; ratio 0 keeps both.
        if (ratio > 0 && w > h * ratio) {
            w = Math.round(h * ratio);
        } else if (ratio > 0) {
            h = Math.round(w / ratio);
        }
        return new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    /**
     * The part of the photo inside the crop frame.
     */
    public Bitmap getCroppedBitmap() {
        Rect frame = cropFrame();
        return Bitmap.createBitmap(photo(), frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable check is needed because cropFrame throws without a photo.
        if (cropMode && getDrawable() != null) {
            RectF frame = new RectF(cropFrame());
            // The frame is in photo pixels, and the image matrix maps it to where the scaled photo
            // is drawn.
            getImageMatrix().mapRect(frame);
            canvas.drawRect(frame, framePaint);
        }
    }
}
