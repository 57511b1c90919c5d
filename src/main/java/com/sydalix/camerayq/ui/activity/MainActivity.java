/*
 * Shows the guide until a saved flag says it has run, and after that the home, with the newest
 * work and a left-image feed ad. Beautify runs as a chain: the gallery pick returns here and
 * starts BeautifiActivity with the picked address. Both editors report back under REQUEST_WORK,
 * and on success the work view is rebuilt and a screen ad is shown.
 */
package com.sydalix.camerayq.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.by.zhangying.adhelper.helper.InformationLeftFlowHelper;
import com.by.zhangying.adhelper.helper.ScreenHelper;
import com.sydalix.camerayq.R;
import com.sydalix.camerayq.ad.util.Constants;
import com.sydalix.camerayq.ui.GuideFragment;
import com.sydalix.camerayq.ui.ImageFragment;
import com.sydalix.camerayq.util.ImageUtil;

import java.io.File;
import java.util.List;

/**
 * The home: the guide on first start, then the newest work, the two editing screens and a feed ad.
 */
public class MainActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_WORK = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_add_v).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddVActivity.class), REQUEST_WORK));
        findViewById(R.id.btn_beautifi).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK));
        // getPreferences is scoped to this activity, so the flag is read and written only here.
        if (getPreferences(MODE_PRIVATE).getBoolean(Constants.IS_GUIDE, false)) {
            showHome();
        } else {
            showGuidePage(0);
        }
    }

    public void showGuidePage(int page) {
        getFragmentManager().beginTransaction().replace(R.id.fl_guide, GuideFragment.newInstance(page)).commit();
    }

    /**
     * Ends the guide: the flag is saved and the home shows.
     */
    public void endGuide() {
        getPreferences(MODE_PRIVATE).edit().putBoolean(Constants.IS_GUIDE, true).apply();
        // The fragment in fl_guide is removed before showHome hides the container.
        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(R.id.fl_guide)).commit();
        showHome();
    }

    private void showHome() {
        findViewById(R.id.fl_guide).setVisibility(View.GONE);
        showNewestWork();
        InformationLeftFlowHelper.create(getApplicationContext()).showInfoLeftAd(findViewById(R.id.frame_ad), this, 10);
    }

    /**
     * Shows the newest work, or the empty state when there is none.
     */
    public void showNewestWork() {
        List<File> works = ImageUtil.getWorks(this);
        // getWorks sorts newest first, so index 0 is the latest; an empty list passes null, which
        // ImageFragment shows as the empty state.
        String newest = works.isEmpty() ? null : works.get(0).getPath();
        getFragmentManager().beginTransaction().replace(R.id.fl_image, ImageFragment.newInstance(newest)).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or pick leaves the home unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            // Here data is the gallery result; its address goes on to the editor, whose own result
            // comes back as REQUEST_WORK.
            startActivityForResult(new Intent(this, BeautifiActivity.class).setData(data.getData()), REQUEST_WORK);
        } else {
            showNewestWork();
            //结果页广告
            ScreenHelper.create(getApplicationContext()).showScreenAD(this, 300, 450);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the screen ad that a finished work may have shown.
        ScreenHelper.create(getApplicationContext()).destroyAd();
        super.onDestroy();
    }
}
