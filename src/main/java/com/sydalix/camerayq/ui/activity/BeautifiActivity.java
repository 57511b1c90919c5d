/*
 * Edits one photo in place. The bitmap in photo is what iv shows; each panel either replaces it or
 * adds views to drawArea, and saving draws drawArea, with photo, overlays and frame, into a work
 * file. openPanel records a snapshot of the photo, the frame and an empty added list. Cancel
 * restores that snapshot, and sure just starts a new one. All five panels share one snapshot, so
 * only the open panel's edits can be undone.
 */
package com.sydalix.camerayq.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydalix.camerayq.R;
import com.sydalix.camerayq.ui.adapter.ItemAdapter;
import com.sydalix.camerayq.util.ImageUtil;
import com.sydalix.camerayq.view.CorpToView;
import com.sydalix.camerayq.view.TouchMoveView;

import java.util.ArrayList;
import java.util.List;

/**
 * Beautify: the picked photo is cropped, turned, filtered, given stickers, words and a frame, each
 * in its panel, and saved as a work. Sure keeps a panel's change, cancel undoes it.
 */
public class BeautifiActivity extends Activity {
    //自由, 1:1, 4:3, 16:9
    private static final float[] RATIOS = {0f, 1f, 4f / 3, 16f / 9};
    /**
     * Integer, not int, so FRAMES can be passed to ItemAdapter as Object[] the same way; the
     * sticker grid indexes STICKERS by grid position.
     */
    private static final Integer[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};
    private static final Integer[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};

    CorpToView iv;
    RelativeLayout toolBarOnBack;
    TextView toolBarTitle;
    ImageView toolBarSetting;
    Toolbar toolBar;
    RadioButton rbtChooseClip;
    RecyclerView rcyClip;
    LinearLayout layoutClip;
    LinearLayout layoutFilter;
    RecyclerView rcyFilter;
    RadioButton rbtClip;
    RadioButton rbtFilter;
    RadioButton rbtPaster;
    RadioButton rbtLabel;
    RadioButton rbtPhoto;
    GridView rcyPaster;
    LinearLayout layoutPaster;
    RelativeLayout drawArea;
    ImageView photoFrame;
    LinearLayout layoutLabel;
    RelativeLayout layoutPhoto;
    RecyclerView rcyLabel;
    RecyclerView rcyPhoto;
    private Unbinder unbinder;

    private Bitmap photo;
    // What the open panel started from, for cancel
    private Bitmap before;
    private Drawable frameBefore;
    /**
     * Overlay views added since the last openPanel; cancel removes only these, so overlays kept by
     * earlier panels stay.
     */
    private final List<View> added = new ArrayList<>();
    /**
     * Empty until a mood or place tab is tapped, so the label list starts with no items.
     */
    private String[] words = {};
    private ItemAdapter labelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautifi);
        unbinder = ButterKnife.bind(this);
        toolBarTitle.setText(R.string.beautifi);
        setPhoto(ImageUtil.decode(this, getIntent().getData()));
        // Hides every panel at start and takes the first snapshot of the loaded photo.
        openPanel(null);
        setList(rcyClip, new ItemAdapter(getResources().getStringArray(R.array.clip_ratios),
                position -> iv.setCropRatio(RATIOS[position])));
        setList(rcyFilter, new ItemAdapter(getResources().getStringArray(R.array.filters),
                position -> setPhoto(filter(before, position))));
        // The lambda reads the words field at tap time, so after setItems swaps the list, a
        // position indexes the new array.
        labelAdapter = new ItemAdapter(words, position -> {
            TextView label = new TextView(this);
            label.setText(words[position]);
            label.setTextSize(24);
            addOnPhoto(label);
        });
        setList(rcyLabel, labelAdapter);
        setList(rcyPhoto, new ItemAdapter(FRAMES, position -> photoFrame.setImageResource(FRAMES[position])));
        rcyPaster.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return STICKERS.length;
            }

            @Override
            public Object getItem(int position) {
                return STICKERS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView sticker = new ImageView(BeautifiActivity.this);
                sticker.setImageResource(STICKERS[position]);
                return sticker;
            }
        });
        rcyPaster.setOnItemClickListener((parent, view, position, id) -> {
            // Each tap adds a new movable sticker in the centre, so the same sticker can be placed
            // more than once.
            TouchMoveView sticker = new TouchMoveView(this);
            sticker.setImageResource(STICKERS[position]);
            addOnPhoto(sticker);
        });
    }

    private void setList(RecyclerView list, ItemAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private void setPhoto(Bitmap photo) {
        this.photo = photo;
        iv.setImageBitmap(photo);
    }

    private void addOnPhoto(View view) {
        // -2 is WRAP_CONTENT for both sides, and the rule centres every overlay in drawArea.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawArea.addView(view, params);
        added.add(view);
    }

    /**
     * Shows the panel and hides the others (null hides all); what it changes can be undone from here.
     */
    private void openPanel(View panel) {
        // The snapshot is taken before the panel shows, so cancel returns to the state the panel
        // opened with.
        before = photo;
        frameBefore = photoFrame.getDrawable();
        // Clearing drops only the tracking; the views stay in drawArea, which is how sure keeps
        // them.
        added.clear();
        // Crop mode is turned off on every panel change, so sure crops only if crop was chosen in
        // the current clip panel.
        iv.setCropMode(false);
        for (View each : new View[]{layoutClip, layoutFilter, layoutPaster, layoutLabel, layoutPhoto}) {
            each.setVisibility(each == panel ? View.VISIBLE : View.GONE);
        }
    }

    //原图, 黑白, 暖色, 冷色
    private static Bitmap filter(Bitmap source, int which) {
        ColorMatrix matrix = new ColorMatrix();
        // Index 0 matches no branch and keeps the identity matrix, so the original look is redrawn
        // as a new copy.
        if (which == 1) {
            matrix.setSaturation(0);
        } else if (which == 2) {
            // The scale multiplies red by 1.2 and blue by 0.8: a red of 200 becomes 240 and a blue
            // of 200 becomes 160, warming the colours; the next branch does the reverse.
            matrix.setScale(1.2f, 1f, 0.8f, 1f);
        } else if (which == 3) {
            matrix.setScale(0.8f, 1f, 1.2f, 1f);
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The copy has the source's size and is drawn at the origin, and ARGB_8888 keeps alpha.
        Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(filtered).drawBitmap(source, 0, 0, paint);
        return filtered;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.toolBar_setting:
                ImageUtil.saveWork(this, drawArea);
                break;
            case R.id.rbt_clip:
                openPanel(layoutClip);
                break;
            case R.id.rbt_filter:
                openPanel(layoutFilter);
                break;
            case R.id.rbt_paster:
                openPanel(layoutPaster);
                break;
            case R.id.rbt_label:
                openPanel(layoutLabel);
                break;
            case R.id.rbt_photo:
                openPanel(layoutPhoto);
                break;
            case R.id.rbt_choose_clip:
                iv.setCropMode(true);
                break;
            case R.id.rbt_choose_rotate:
                Matrix quarterTurn = new Matrix();
                quarterTurn.postRotate(90);
                // A quarter turn swaps the sides, so a 400 by 300 photo becomes 300 by 400; cancel
                // undoes it, because before still holds the photo from when the panel opened.
                setPhoto(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), quarterTurn, true));
                break;
            case R.id.iv_sure:
                // Without crop mode, sure keeps the current photo as it is.
                if (iv.isCropMode()) {
                    setPhoto(iv.getCroppedBitmap());
                }
                openPanel(null);
                break;
            case R.id.iv_cancel:
                // Restores the photo, removes this panel's overlays, puts back the old frame, and
                // then openPanel takes a new snapshot of the restored state.
                setPhoto(before);
                for (View each : added) {
                    drawArea.removeView(each);
                }
                photoFrame.setImageDrawable(frameBefore);
                openPanel(null);
                break;
            case R.id.tv_xinqing:
                // Swaps both the field the tap lambda reads and the adapter's items, so the two
                // stay in step.
                words = getResources().getStringArray(R.array.moods);
                labelAdapter.setItems(words);
                break;
            case R.id.tv_didian:
                words = getResources().getStringArray(R.array.places);
                labelAdapter.setItems(words);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
