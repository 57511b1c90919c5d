package com.sydalix.camerayq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.sydalix.camerayq.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Works are the PNG files in the app's external pictures folder, named by the time they were saved.
 */
public class ImageUtil {
    public static File worksDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * The saved works, newest first.
     */
    public static List<File> getWorks(Context context) {
        // Only .png files count as works.
        File[] works = worksDir(context).listFiles((dir, name) -> name.endsWith(".png"));
        // Names are "work_" plus the save time in milliseconds, so reverse name order is newest
        // first while those numbers have the same number of digits.
        Arrays.sort(works, (a, b) -> b.getName().compareTo(a.getName()));
        return Arrays.asList(works);
    }

    /**
     * Saves what the view shows as a PNG work and returns it to the home.
     */
    public static void saveWork(Activity activity, View view) {
        // The view must be laid out: createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The millisecond name gives the order getWorks sorts by.
        File work = new File(worksDir(activity), "work_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(work)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // When the write fails, a toast shows and the screen stays open for another try.
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // RESULT_OK with the file uri tells MainActivity to show the newest work.
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(work)));
        activity.finish();
    }

    /**
     * The picked photo, or null when it can't be read.
     */
    public static Bitmap decode(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Gives null for data that isn't an image. A uri that can't be opened throws an
            // IOException, which also gives null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
