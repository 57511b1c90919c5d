/*
 * Shows one guide page whose background comes from a fixed table, indexed by the page number
 * stored in the fragment's arguments. Taps go back to MainActivity, which swaps in the next page
 * or closes the guide. The fragment keeps no state beyond its index.
 */
package com.sydalix.camerayq.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydalix.camerayq.R;
import com.sydalix.camerayq.ui.activity.MainActivity;

/**
 * One page of the guide: a tap on the page goes to the next one, past the last one, or "next", ends
 * the guide.
 */
public class GuideFragment extends Fragment {
    /**
     * The array length sets the page count, so valid pages are 0 to 2; any other index makes
     * onCreateView throw.
     */
    private static final int[] BACKGROUNDS = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    RelativeLayout guideBg;
    private Unbinder unbinder;
    private int page;

    public static GuideFragment newInstance(int page) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        page = getArguments().getInt("page");
        guideBg.setBackgroundResource(BACKGROUNDS[page]);
        return view;
    }

    public void onViewClicked(View view) {
        MainActivity activity = (MainActivity) getActivity();
        // With three pages, a tap on page 1 opens page 2, while on page 2 the test 3 < 3 fails and
        // the guide ends.
        if (view.getId() == R.id.guide_bg && page + 1 < BACKGROUNDS.length) {
            activity.showGuidePage(page + 1);
        } else {
            activity.endGuide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
