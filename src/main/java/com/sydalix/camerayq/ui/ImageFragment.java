/*
 * Displays one work file from the path in its arguments, or an empty state when that path is null.
 * Share hands the file to other apps through WorkProvider's content address. Delete removes the
 * file and asks MainActivity to rebuild this slot with whatever work is now newest.
 */
package com.sydalix.camerayq.ui;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydalix.camerayq.R;
import com.sydalix.camerayq.WorkProvider;
import com.sydalix.camerayq.ui.activity.MainActivity;

import java.io.File;

/**
 * One saved work, with its share and delete bar; the empty state when there is no work.
 */
public class ImageFragment extends Fragment {
    ImageView iv;
    LinearLayout llOperation;
    RelativeLayout imageBg;
    RelativeLayout rlNull;
    private Unbinder unbinder;
    /**
     * Set only when a path was given; share and delete use it.
     */
    private File work;

    public static ImageFragment newInstance(String path) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        String path = getArguments().getString("path");
        if (path == null) {
            imageBg.setVisibility(View.GONE);
            rlNull.setVisibility(View.VISIBLE);
        } else {
            work = new File(path);
            // The whole file is decoded at full size.
            iv.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_bg:
                // A tap on the picture shows or hides the share and delete bar.
                llOperation.setVisibility(llOperation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_share:
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                        .putExtra(Intent.EXTRA_STREAM, WorkProvider.uriFor(work))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
                break;
            case R.id.ll_delete:
                work.delete();
                ((MainActivity) getActivity()).showNewestWork();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
