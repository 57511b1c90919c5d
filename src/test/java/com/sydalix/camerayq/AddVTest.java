/*
 * Robolectric tests of the add-V screen: choosing a photo from the library or the camera, picking
 * a badge and dragging it, typing a name into the label, and saving. The saved result then goes
 * back to the home. The save test reads pixels of the saved file to check that the photo, the
 * badge and the label were drawn where they stood.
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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalix.camerayq.ui.activity.AddVActivity;
import com.sydalix.camerayq.ui.activity.MainActivity;
import com.sydalix.camerayq.view.TouchMoveView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class AddVTest extends AppTest {
    /**
     * All three events share one time; the raw step from down to move is dx, dy, which
     * TouchMoveView adds to its position before clamping.
     */
    private static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void addsAVAndANameToAPhotoAndSavesIt() throws Exception {
        MainActivity home = startHome();
        tap(home, R.id.btn_add_v);
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<AddVActivity> controller = Robolectric.buildActivity(AddVActivity.class, open).setup();
        AddVActivity addV = controller.get();
        ShadowActivity shadow = shadowOf(addV);
        // The save button stays hidden until a photo has been chosen.
        assertEquals(View.GONE, addV.findViewById(R.id.toolBar_setting).getVisibility());

        tap(addV, R.id.iv_library);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 300 by 300 red PNG in the cache is returned as the picked Uri.
        File photo = photo(new File(app().getCacheDir(), "photo.png"), 300, 300, Color.RED);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The main looper is run empty before the photo is read from iv_head.
        idle();
        assertEquals(Color.RED, bitmapOf((ImageView) addV.findViewById(R.id.iv_head)).getPixel(150, 150));
        assertEquals(View.GONE, addV.findViewById(R.id.ll_one).getVisibility());
        assertEquals(View.VISIBLE, addV.findViewById(R.id.ll_two).getVisibility());
        assertEquals(View.VISIBLE, addV.findViewById(R.id.toolBar_setting).getVisibility());

        ViewGroup badges = addV.findViewById(R.id.rcy_head);
        // Tapping the second entry of the badge list shows the badge view.
        tap(badges.getChildAt(1));
        TouchMoveView badge = addV.findViewById(R.id.iv_icon);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge starts at 0, 0, so a drag of 100, 80 inside the picture puts it exactly there.
        drag(badge, 100, 80);
        assertEquals(100, badge.getX(), 0);
        assertEquals(80, badge.getY(), 0);
        // A drag far right and up is clamped: x to the picture's width minus the badge's width,
        // and y to 0.
        drag(badge, 1000, -1000);
        View picture = addV.findViewById(R.id.rl_img);
        assertEquals(picture.getWidth() - badge.getWidth(), badge.getX(), 0);
        assertEquals(0, badge.getY(), 0);

        ((EditText) addV.findViewById(R.id.et_name)).setText("小明");
        TextView label = addV.findViewById(R.id.tv_label);
        assertEquals("小明", label.getText().toString());
        idle();

        tap(addV, R.id.toolBar_setting);
        // Saving finishes the screen with RESULT_OK and a result whose data is the saved file.
        assertTrue(addV.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadow.getResultIntent().getData().getPath());
        // The saved image is as wide as rl_img. Its corner is transparent, a point a third of the
        // way down the middle is the red photo, the badge centre has the badge colour, and the
        // label's corner differs from red.
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        assertEquals(Color.RED, saved.getPixel(picture.getWidth() / 2, picture.getHeight() / 3));
        assertEquals(0xFF1E88E5, saved.getPixel((int) badge.getX() + badge.getWidth() / 2, badge.getHeight() / 2));
        assertNotEquals(Color.RED, saved.getPixel((int) label.getX() + 1, (int) label.getY() + 1));

        // The home gets the same result the add-V screen set and then shows exactly the saved
        // image.
        shadowOf(home).receiveResult(open, shadow.getResultCode(), shadow.getResultIntent());
        idle();
        assertTrue(bitmapOf((ImageView) home.findViewById(R.id.iv)).sameAs(saved));
        controller.destroy();
        // Destroying the screen clears its ivHead field.
        assertNull(ReflectionHelpers.getField(addV, "ivHead"));
    }

    @Test
    public void takesThePhotoWithTheCamera() {
        AddVActivity addV = Robolectric.buildActivity(AddVActivity.class).setup().get();
        tap(addV, R.id.iv_takephoto);
        Intent capture = shadowOf(addV).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shadowOf(addV).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // The camera's thumbnail comes back in the "data" extra, and the screen shows that very
        // Bitmap object.
        assertSame(thumbnail, bitmapOf((ImageView) addV.findViewById(R.id.iv_head)));
        assertEquals(View.VISIBLE, addV.findViewById(R.id.ll_two).getVisibility());
    }
}
