package com.sydalix.camerayq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.by.zhangying.adhelper.helper.InformationFlowHelper;
import com.by.zhangying.adhelper.helper.InformationLeftFlowHelper;
import com.by.zhangying.adhelper.helper.ScreenHelper;
import com.sydalix.camerayq.ui.activity.MainActivity;
import com.sydalix.camerayq.util.ImageUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the tests share: the app started as the manifest starts it, taps, and photos made here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Each test is a new start of the app: the ad helpers' singletons go with the old one. */
    @Before
    public void newProcess() {
        // Without this reset, helpers built in an earlier test would be reused with that test's
        // context.
        for (Class<?> helper : new Class<?>[]{ScreenHelper.class, InformationFlowHelper.class, InformationLeftFlowHelper.class}) {
            ReflectionHelpers.setStaticField(helper, "instance", null);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The home, past the guide where it shows. */
    public static MainActivity startHome() {
        // idle lets the work posted at start-up finish before the guide is looked for.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // iv_next exists only while the guide shows, and tapping it ends the guide.
        if (home.findViewById(R.id.iv_next) != null) {
            tap(home, R.id.iv_next);
        }
        return home;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        // Each tap idles so the work posted by the click is done before the asserts.
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A photo of one colour, written as a PNG file. */
    public static File photo(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File work(String name, int color) throws Exception {
        // Writes a 20 by 20 file into the works folder that home lists.
        return photo(new File(ImageUtil.worksDir(app()), name), 20, 20, color);
    }

    public static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
