/*
 * Robolectric tests of the home: the guide on first start, the page of saved works with its share
 * and delete bar, and the empty view once no work is left.
 */
package com.sydalix.camerayq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.sydalix.camerayq.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;

public class HomeTest extends AppTest {
    @Test
    public void guideGoesPageByPageAndShowsOnlyOnFirstStart() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View guide = home.findViewById(R.id.fl_guide);
        Fragment firstPage = home.getFragmentManager().findFragmentById(R.id.fl_guide);
        // After the first tap on guide_bg, the first page fragment's guideBg field is null; the
        // third tap hides the guide frame and the empty view appears.
        tap(home, R.id.guide_bg);
        assertNull(ReflectionHelpers.getField(firstPage, "guideBg"));
        tap(home, R.id.guide_bg);
        assertEquals(View.VISIBLE, guide.getVisibility());
        tap(home, R.id.guide_bg);
        assertEquals(View.GONE, guide.getVisibility());
        assertNull(home.findViewById(R.id.guide_bg));
        assertNotNull(home.findViewById(R.id.rl_null));

        // A second MainActivity started after the guide has been finished opens with the guide
        // frame hidden.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, again.findViewById(R.id.fl_guide).getVisibility());
    }

    @Test
    public void nextEndsTheGuideAtOnce() {
        MainActivity home = startHome();
        assertEquals(View.GONE, home.findViewById(R.id.fl_guide).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_null).getVisibility());
    }

    @Test
    public void imagePageShowsSharesAndDeletesTheNewestWork() throws Exception {
        // The file written second, in blue, is the one the home shows first.
        File older = work("work_1.png", Color.RED);
        File newer = work("work_2.png", Color.BLUE);
        MainActivity home = startHome();
        assertEquals(Color.BLUE, bitmapOf((ImageView) home.findViewById(R.id.iv)).getPixel(5, 5));

        View bar = home.findViewById(R.id.ll_operation);
        // Each tap on image_bg switches the operation bar between shown and hidden.
        tap(home, R.id.image_bg);
        assertEquals(View.VISIBLE, bar.getVisibility());
        tap(home, R.id.image_bg);
        assertEquals(View.GONE, bar.getVisibility());

        tap(home, R.id.ll_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share opens a chooser, and its inner ACTION_SEND carries a stream Uri that opens to the
        // work being shown.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream in = home.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(Color.BLUE, BitmapFactory.decodeStream(in).getPixel(5, 5));
        }

        // Each delete removes the file being shown and shows the next one; after the last delete
        // the empty view appears.
        tap(home, R.id.ll_delete);
        assertFalse(newer.exists());
        assertEquals(Color.RED, bitmapOf((ImageView) home.findViewById(R.id.iv)).getPixel(5, 5));
        tap(home, R.id.ll_delete);
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_null).getVisibility());
    }
}
