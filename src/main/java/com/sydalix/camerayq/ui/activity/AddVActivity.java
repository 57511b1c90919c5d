/*
 * Runs a two-step editor on one screen. llOne offers the photo sources; a successful result swaps
 * it for llTwo, where the photo, a chosen badge and the typed name sit together in rlImg. Saving
 * draws rlImg into a work file through ImageUtil and returns RESULT_OK to the caller. A feed ad is
 * shown in frameAd at start and released in onDestroy.
 */
package com.sydalix.camerayq.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.helper.InformationFlowHelper;
import com.sydalix.camerayq.R;
import com.sydalix.camerayq.ui.adapter.ItemAdapter;
import com.sydalix.camerayq.util.ImageUtil;
import com.sydalix.camerayq.view.RoundImageView;
import com.sydalix.camerayq.view.TouchMoveView;

/**
 * Add V: step one takes a photo from the library or the camera, step two puts a V badge and a name
 * on it; the picture is saved as a work.
 */
public class AddVActivity extends Activity {
    private static final int REQUEST_LIBRARY = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Integer rather than int, so the array can be passed to ItemAdapter as Object[], which shows
     * Integer items as pictures.
     */
    private static final Integer[] BADGES = {R.drawable.v_1, R.drawable.v_2, R.drawable.v_3, R.drawable.v_4};

    RelativeLayout toolBarOnBack;
    TextView toolBarTitle;
    Toolbar toolBar;
    RoundImageView ivHead;
    TextView tvHead;
    EditText etName;
    RecyclerView rcyHead;
    LinearLayout llOne;
    LinearLayout llTwo;
    TouchMoveView ivIcon;
    ImageView toolBarSetting;
    RelativeLayout rlImg;
    FrameLayout frameAd;
    TextView tvLabel;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_v);
        unbinder = ButterKnife.bind(this);
        toolBarTitle.setText(R.string.add_v);
        //第二步才能保存
        toolBarSetting.setVisibility(View.GONE);
        // The view passed is rlImg, so the saved picture is exactly what that layout shows: photo,
        // badge and label.
        toolBarSetting.setOnClickListener(v -> ImageUtil.saveWork(this, rlImg));
        rcyHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Picking another badge replaces the image in the one movable badge view instead of adding
        // a new view.
        rcyHead.setAdapter(new ItemAdapter(BADGES, position -> {
            ivIcon.setImageResource(BADGES[position]);
            ivIcon.setVisibility(View.VISIBLE);
        }));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label copies the field after each edit, so the saved work carries the latest
                // name.
                tvLabel.setText(s);
            }
        });
        InformationFlowHelper.create(getApplicationContext()).showInfoAd(frameAd, 10, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.iv_library:
                // Library and camera results both arrive in onActivityResult, where the request
                // code decides how the photo is read.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_LIBRARY);
                break;
            case R.id.iv_takephoto:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or one with no result intent, leaves step one showing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        //相册返回原图, 相机返回缩略图
        Bitmap photo = requestCode == REQUEST_LIBRARY ? ImageUtil.decode(this, data.getData())
                : (Bitmap) data.getParcelableExtra("data");
        // A photo that can't be decoded also keeps step one, so the save button appears only once
        // a photo is set.
        if (photo == null) {
            return;
        }
        ivHead.setImageBitmap(photo);
        llOne.setVisibility(View.GONE);
        llTwo.setVisibility(View.VISIBLE);
        toolBarSetting.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Releases the feed ad started in onCreate.
        InformationFlowHelper.create(getApplicationContext()).destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
