/*
 * Robolectric tests of the beautify screen, opened from the home with a picked 200 by 100 red
 * photo. Each tab opens its own panel: iv_sure keeps the panel's change and iv_cancel brings back
 * the photo as it was before. The first test runs crop, filter, sticker, word and frame, saves,
 * and checks the pixels of the saved file and the home that shows it. The second test checks
 * cancel, rotate and that only one panel is open at a time.
 */
package com.sydalix.camerayq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalix.camerayq.ui.activity.BeautifiActivity;
import com.sydalix.camerayq.ui.activity.MainActivity;
import com.sydalix.camerayq.view.TouchMoveView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class BeautifiTest extends AppTest {
    /**
     * Every edit panel; the panel test expects only the open one to be visible.
     */
    private static final int[] PANELS = {R.id.layout_clip, R.id.layout_filter, R.id.layout_paster, R.id.layout_label, R.id.layout_photo};

    /**
     * Kept from openWithPhoto so that a test can hand the beautify result back to this home for
     * this same intent.
     */
    private MainActivity home;
    private Intent open;

    /** Beautify as the home opens it with a picked photo, 200 by 100, red. */
    private ActivityController<BeautifiActivity> openWithPhoto() throws Exception {
        home = startHome();
        tap(home, R.id.btn_beautifi);
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = photo(new File(app().getCacheDir(), "photo.png"), 200, 100, Color.RED);
        // Returning the picked file makes the home start beautify, and the controller is built
        // with that started intent.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(BeautifiActivity.class, open).setup();
    }

    private static Bitmap photoOf(Activity beautifi) {
        return bitmapOf((ImageView) beautifi.findViewById(R.id.iv));
    }

    private static void tapItem(Activity activity, int list, int position) {
        tap(((ViewGroup) activity.findViewById(list)).getChildAt(position));
    }

    @Test
    public void cropsFiltersAddsStickerWordAndFrameThenSaves() throws Exception {
        ActivityController<BeautifiActivity> controller = openWithPhoto();
        BeautifiActivity beautifi = controller.get();
        tap(beautifi, R.id.rbt_clip);
        // The second crop ratio followed by the crop choice must turn the 200 by 100 photo into
        // 100 by 100.
        tapItem(beautifi, R.id.rcy_clip, 1);
        tap(beautifi, R.id.rbt_choose_clip);
        tap(beautifi, R.id.iv_sure);
        assertEquals(100, photoOf(beautifi).getWidth());
        assertEquals(100, photoOf(beautifi).getHeight());

        tap(beautifi, R.id.rbt_filter);
        // Filter item 1 must make the red photo grey, with red, green and blue all equal.
        tapItem(beautifi, R.id.rcy_filter, 1);
        tap(beautifi, R.id.iv_sure);
        int grey = photoOf(beautifi).getPixel(50, 50);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        tap(beautifi, R.id.rbt_paster);
        GridView stickers = beautifi.findViewById(R.id.rcy_paster);
        // The sticker list is a GridView, so its item is chosen through performItemClick and not
        // by tapping a child.
        stickers.performItemClick(null, 1, 1);
        tap(beautifi, R.id.rbt_label);
        tap(beautifi, R.id.tv_xinqing);
        tapItem(beautifi, R.id.rcy_label, 0);
        tap(beautifi, R.id.rbt_photo);
        tapItem(beautifi, R.id.rcy_photo, 0);
        // A single confirm here follows the sticker, word and frame choices.
        tap(beautifi, R.id.iv_sure);
        ViewGroup area = beautifi.findViewById(R.id.drawing_view_container);
        // The sticker and the word come after the container's first two children, at indexes 2 and
        // 3.
        TouchMoveView sticker = (TouchMoveView) area.getChildAt(2);
        TextView word = (TextView) area.getChildAt(3);
        assertEquals("开心", word.getText().toString());

        tap(beautifi, R.id.toolBar_setting);
        Intent result = shadowOf(beautifi).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(beautifi).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(result.getData().getPath());
        // The saved image has the container's width. A point a twentieth in at mid height has one
        // expected colour, a point a third of the width above the centre is the grey photo, the
        // sticker's corner has its own colour and the word differs from grey.
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(0xFF8D6E63, saved.getPixel(area.getWidth() / 20, area.getHeight() / 2));
        assertEquals(grey, saved.getPixel(area.getWidth() / 2, area.getHeight() / 2 - area.getWidth() / 3));
        assertEquals(0xFF7E57C2, saved.getPixel((int) sticker.getX() + 10, (int) sticker.getY() + 10));
        assertNotEquals(grey, saved.getPixel((int) word.getX() + word.getWidth() / 4, (int) word.getY() + word.getHeight() / 2));

        // Handing the result back must make the home show exactly the saved image.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        idle();
        assertTrue(bitmapOf((ImageView) home.findViewById(R.id.iv)).sameAs(saved));
        controller.destroy();
        // Destroying the screen clears its iv field.
        assertNull(ReflectionHelpers.getField(beautifi, "iv"));
    }

    @Test
    public void turnsPhotoCancelsChangesAndOpensOnePanelAtATime() throws Exception {
        BeautifiActivity beautifi = openWithPhoto().get();
        Bitmap original = photoOf(beautifi);
        tap(beautifi, R.id.rbt_filter);
        for (int panel : PANELS) {
            // After the filter tab only the filter panel is visible.
            assertEquals(panel == R.id.layout_filter, beautifi.findViewById(panel).getVisibility() == View.VISIBLE);
        }
        // Filter item 3 changes the red photo; cancel must bring back the very same Bitmap object
        // and close every panel.
        tapItem(beautifi, R.id.rcy_filter, 3);
        assertNotEquals(Color.RED, photoOf(beautifi).getPixel(5, 5));
        tap(beautifi, R.id.iv_cancel);
        assertSame(original, photoOf(beautifi));
        for (int panel : PANELS) {
            assertEquals(View.GONE, beautifi.findViewById(panel).getVisibility());
        }

        tap(beautifi, R.id.rbt_clip);
        assertEquals(View.GONE, beautifi.findViewById(R.id.layout_filter).getVisibility());
        // Rotating turns 200 by 100 into 100 by 200 at once, before any confirm.
        tap(beautifi, R.id.rbt_choose_rotate);
        assertEquals(100, photoOf(beautifi).getWidth());
        assertEquals(200, photoOf(beautifi).getHeight());
        tap(beautifi, R.id.rbt_choose_clip);
        // Cancel after the crop choice drops the rotation and gives back the original object.
        tap(beautifi, R.id.iv_cancel);
        assertSame(original, photoOf(beautifi));
        tap(beautifi, R.id.rbt_clip);
        // Reopening crop and confirming with nothing changed still keeps that same Bitmap object.
        tap(beautifi, R.id.iv_sure);
        assertSame(original, photoOf(beautifi));
    }
}
