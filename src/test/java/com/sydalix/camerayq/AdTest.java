/*
 * Robolectric tests of the ads the app shows through the ad helper library. They check that the
 * app's ids reach the library, which feed, left-feed and interstitial slot each network setting
 * brings up, and how interstitials take turns. Each ad is read back as the first text found in its
 * view. AD.AD_SHOW_ORDER is a shared static that picks the network, so each check sets it first.
 * The tests also change other static fields of AD and a stored value named SCREEN.
 */
package com.sydalix.camerayq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.helper.InformationFlowHelper;
import com.by.zhangying.adhelper.helper.InformationLeftFlowHelper;
import com.by.zhangying.adhelper.helper.ScreenHelper;
import com.by.zhangying.adhelper.util.AD;
import com.sydalix.camerayq.ad.util.Constants;
import com.sydalix.camerayq.ui.activity.AddVActivity;
import com.sydalix.camerayq.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class AdTest extends AppTest {
    /** The first text in the view: the slot id that a stand-in ad shows. */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The search follows only the first child at each level, so a frame with no children, or a
        // view that is neither text nor group, reads as "none".
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                ? textIn(((ViewGroup) view).getChildAt(0)) : "none";
    }

    private static String addVFeedAd() {
        // A fresh AddVActivity goes through its whole setup, and its feed frame is read straight
        // afterwards under whatever AD_SHOW_ORDER is set at that moment.
        AddVActivity addV = Robolectric.buildActivity(AddVActivity.class).setup().get();
        return textIn(addV.findViewById(R.id.frame_ad));
    }

    /** The slot of the interstitial that each call shows, "none" where a call shows none. */
    private static List<String> screenAds(Activity activity, int calls) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < calls; i++) {
            // Comparing the latest dialog before and after the call shows whether this call opened
            // one; the same object means nothing was shown.
            Dialog before = ShadowDialog.getLatestDialog();
            ScreenHelper.create(activity.getApplicationContext()).showScreenAD(activity, 300, 450);
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown.add(dialog == before ? "none" : textIn(dialog.findViewById(android.R.id.content)));
        }
        return shown;
    }

    @Test
    public void appHandsTheIdsToTheAdLibrary() {
        // Each id in the app's Constants must equal the field the library reads, and the show
        // order must start at 0.
        assertEquals(Constants.TencentAppId, AD.TENCENT_APP_ID);
        assertEquals(Constants.Tencent_SCREEN_ID, AD.Tencent_SCREEN_ID);
        assertEquals(Constants.Tencent_INFO_FLOW_ID, AD.TENCENT_INFO_FLOW_ID);
        assertEquals(Constants.Tencent_INFO_FLOW_LEFT_ID, AD.TENCENT_INFO_FLOW_LEFT_ID);
        assertEquals(Constants.JRTT_APP_ID, AD.JRTT_APP_ID);
        assertEquals(Constants.JRTT_SCREEN_ID, AD.JRTT_SCREEN_ID);
        assertEquals(Constants.JRTT_INFO_FLOW_ID, AD.JRTT_INFO_FLOW_ID);
        assertEquals(Constants.JRTT_INFO_FLOW_LEFT_ID, AD.JRTT_INFO_FLOW_LEFT_ID);
        assertEquals(0, AD.AD_SHOW_ORDER);
    }

    @Test
    public void feedAdShowsInAddVForEachNetwork() {
        // Orders 3 and 4 each bring one network's feed slot, and order 0 leaves the frame with no
        // ad.
        AD.AD_SHOW_ORDER = 3;
        assertEquals("csjxxl", addVFeedAd());
        AD.AD_SHOW_ORDER = 4;
        assertEquals("txswxt", addVFeedAd());
        AD.AD_SHOW_ORDER = 0;
        assertEquals("none", addVFeedAd());
    }

    @Test
    public void leftFeedAdShowsOnTheHomeForEachNetwork() {
        AD.AD_SHOW_ORDER = 3;
        assertEquals("csjxxlxt", textIn(startHome().findViewById(R.id.frame_ad)));
        AD.AD_SHOW_ORDER = 4;
        assertEquals("txztyw", textIn(startHome().findViewById(R.id.frame_ad)));
    }

    @Test
    public void interstitialShowsWhenAWorkComesBackForEachNetwork() {
        // Each order gets a fresh home, because the interstitial is triggered by the add-V
        // screen's result coming back to the home.
        for (int order : new int[]{3, 4}) {
            AD.AD_SHOW_ORDER = order;
            MainActivity home = startHome();
            tap(home, R.id.btn_add_v);
            Intent addV = shadowOf(home).getNextStartedActivity();
            // Handing RESULT_OK back for the add-V intent is what makes the home show the
            // interstitial.
            shadowOf(home).receiveResult(addV, Activity.RESULT_OK, new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(order == 3 ? "csjlscr" : "txlscr", textIn(dialog.findViewById(android.R.id.content)));
        }
    }

    @Test
    public void interstitialNetworksTakeTurnsByOrder() {
        MainActivity home = startHome();
        // Order 1 alternates starting with the csj slot and order 2 alternates starting with the
        // tx slot; SCREEN is set back to 0 before each new order.
        AD.AD_SHOW_ORDER = 1;
        assertEquals(List.of("csjlscr", "txlscr", "csjlscr"), screenAds(home, 3));
        AD.setShareValue("SCREEN", 0);
        AD.AD_SHOW_ORDER = 2;
        assertEquals(List.of("txlscr", "csjlscr", "txlscr"), screenAds(home, 3));
        AD.setShareValue("SCREEN", 0);
        AD.AD_SHOW_ORDER = 5;
        // Under order 5 the csj slot comes twice and then the tx slot, and the fourth call starts
        // the run again.
        assertEquals(List.of("csjlscr", "csjlscr", "txlscr", "csjlscr"), screenAds(home, 4));
        AD.AD_Tencent_OFF = false;
        // No reset comes before this, so the run continues from the four calls above, and with
        // AD_Tencent_OFF false the turn that would give txlscr shows nothing.
        assertEquals(List.of("csjlscr", "none", "csjlscr"), screenAds(home, 3));
        AD.AD_Tencent_OFF = true;
        AD.AD_SHOW_ORDER = 0;
        // Order 0 shows no interstitial.
        assertEquals(List.of("none"), screenAds(home, 1));
    }

    @Test
    public void emptySlotLeavesTheFrameEmptyAndDislikeHidesItTillTheNextAd() {
        AD.AD_SHOW_ORDER = 3;
        // An empty feed slot id leaves the frame without an ad.
        AD.JRTT_INFO_FLOW_ID = "";
        assertEquals("none", addVFeedAd());
        AD.JRTT_INFO_FLOW_ID = "csjxxl";
        AddVActivity addV = Robolectric.buildActivity(AddVActivity.class).setup().get();
        FrameLayout frame = addV.findViewById(R.id.frame_ad);
        // The second child of the ad view is its close control; tapping it empties the frame and
        // hides it.
        tap(((ViewGroup) frame.getChildAt(0)).getChildAt(1));
        assertEquals(0, frame.getChildCount());
        assertEquals(View.GONE, frame.getVisibility());
        AD.AD_SHOW_ORDER = 4;
        // A new feed ad shown into the hidden frame must make it visible again.
        InformationFlowHelper.create(app()).showInfoAd(frame, 10, addV);
        assertEquals(View.VISIBLE, frame.getVisibility());
        AD.AD_SHOW_ORDER = 3;
        MainActivity home = startHome();
        FrameLayout left = home.findViewById(R.id.frame_ad);
        // The same close control on the left-feed ad on the home hides that frame, and the next
        // left ad brings it back with the tx slot.
        tap(((ViewGroup) left.getChildAt(0)).getChildAt(1));
        assertEquals(View.GONE, left.getVisibility());
        AD.AD_SHOW_ORDER = 4;
        InformationLeftFlowHelper.create(app()).showInfoLeftAd(left, home, 10);
        assertEquals("txztyw", textIn(left));
        assertEquals(View.VISIBLE, left.getVisibility());
    }
}
