/*
 * Loads one feed ad into a caller's FrameLayout from either the Pangolin SDK (TTAdNative) or the
 * Tencent SDK (NativeExpressAD2). showInfoAd picks the network from AD.AD_SHOW_ORDER, the
 * per-network on flags and a rotation counter stored under the key "INFO". It then sets the shared
 * adWidth/adHeight fields and calls showPangolinInfoFlow or showTencentInfoFlow. Each of those
 * requests one ad, and its callbacks put the view into the layout only after rendering succeeds.
 * One instance is shared through create(): each new request replaces the held Pangolin ad and the
 * Tencent loader. Tencent ad data pile up in a list until they are closed or destroy() runs.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.util.AD;
import com.by.zhangying.adhelper.util.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationFlowHelper {
    /**
     * Shared instance handed out by create(); it is never reset in this class, so it keeps the
     * Context of the first caller.
     */
    private static InformationFlowHelper instance;
    private final Context context;
    /**
     * Last Pangolin ad put into a layout; a newer load destroys it before replacing it, and
     * destroy() releases and nulls it.
     */
    private TTNativeExpressAd mExpressTTAd;
    private final TTAdNative mTTAdNative;
    private String TAG = "InformationFlowHelper";
    /**
     * Set true on the first download-active callback of any download-type ad and never cleared
     * here, so it is shared by every ad this instance binds.
     */
    private boolean mExpressHasShowDownloadActive = false;
    /**
     * Ad size in dp, computed by showInfoAd and read by loadAd for the Tencent request; both stay
     * 0 until showInfoAd has run.
     */
    private int adWidth, adHeight;

    /**
     * Builds the Pangolin loader once from TTAdManagerHolder; every Pangolin request from this
     * instance goes through it.
     */
    public InformationFlowHelper(Context context) {
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * Lazily builds the shared instance under a class lock. Later calls return that same object
     * and ignore their context argument, so the first caller's context is used for every load.
     */
    public static InformationFlowHelper create(Context context) {
        if (instance == null) {
            synchronized (InformationFlowHelper.class) {
                if (instance == null) {
                    instance = new InformationFlowHelper(context);
                }
            }
        }
        return instance;
    }

    //穿山甲信息流
    public void showPangolinInfoFlow(final FrameLayout adLayout, final Activity activity, final float width, final float height) {
        // Clears the slot at once, so it stays empty while the request is pending and remains
        // empty if loading or rendering fails.
        adLayout.removeAllViews();
        // Asks for a single express ad at the given size. The image size keeps a 1.78
        // width-to-height ratio: width 328 gives 328 / 1.78 = 184.27, truncated to an image of 328
        // x 184.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_INFO_FLOW_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize((int) width, (int) (width / 1.78))
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError ： code = " + code + " message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(TAG, "onNativeExpressAdLoad ： ads = " + ads.size());
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1). Any earlier ad is destroyed
                // before it is replaced.
                if (mExpressTTAd != null) {
                    mExpressTTAd.destroy();
                }
                mExpressTTAd = ads.get(0);
                bindAdListener(mExpressTTAd, adLayout, activity);
                // Rendering is asynchronous and the view reaches the layout only through
                // onRenderSuccess, so the listener is bound first to catch the render result.
                mExpressTTAd.render();
            }
        });
    }

    /**
     * Wires one loaded ad's render, dislike and download callbacks to the given layout; runs once
     * per ad, before render().
     */
    private void bindAdListener(final TTNativeExpressAd ad, final FrameLayout adLayout, final Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG, " pangolin onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, " pangolin onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, " pangolin onRenderFail : code = " + code + " message = " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, " pangolin onRenderSuccess");
                // Replaces any earlier ad view so the slot holds only this one, and makes the slot
                // visible again even if a dislike had hidden it.
                adLayout.removeAllViews();
                adLayout.addView(view);
                adLayout.setVisibility(View.VISIBLE);
            }
        });

        // The dislike callback is set up with an Activity, so with a null activity this ad gets no
        // dislike handling.
        if (activity != null) {
            bindDislike(ad, activity, adLayout);
        }
        //如果模版广告的交互类型为app 为app下载类型广告，需要加回调监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mExpressHasShowDownloadActive) {
                    mExpressHasShowDownloadActive = true;

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, Activity activity, final FrameLayout adLayout) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value) {
                // Empties and hides the slot once the user picks a dislike reason; the next
                // successful render from either network shows it again.
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Relies on mNativeExpressAD2 having just been assigned by showTencentInfoFlow. It sends
        // the size from the shared fields, sets video playback options and requests one ad.
        mNativeExpressAD2.setAdSize(adWidth, adHeight);
        VideoOption2.Builder builder = new VideoOption2.Builder();
        VideoOption2 option = builder.
                setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI).// WIFI 环境下可以自动播放视频
                setAutoPlayMuted(true).// 自动播放时为静音
                setDetailPageMuted(false).// 详情页面播放视频开始是否为静音
                setMaxVideoDuration(0).
                setMinVideoDuration(0). // 不限制视频最小时长
                build();
        mNativeExpressAD2.setVideoOption2(option);
        mNativeExpressAD2.loadAd(1);
    }

    private NativeExpressAD2 mNativeExpressAD2;

    //腾讯信息流
    public void showTencentInfoFlow(final FrameLayout adLayout) {
        // Each call creates a new loader and overwrites the field, so loadAd always works on the
        // loader tied to this layout.
        mNativeExpressAD2 = new NativeExpressAD2(context, AD.TENCENT_INFO_FLOW_ID, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> list) {
                Log.e(TAG, "onLoadSuccess: size "+list.size());
                // renderAd handles an empty list by leaving the layout untouched.
                renderAd(list, adLayout);
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Log.e(TAG, "onNoAD: "+message);
            }
        });
        loadAd();
    }

    private void renderAd(List<NativeExpressADData2> adList, final FrameLayout adLayout) {
        // 如果广告位不接受广告返回时则 adList 为空，所以判断一下，避免数组越界 Crash
        if (adList.size() > 0) {
            // Empties the slot before rendering starts, so nothing shows until onRenderSuccess
            // adds the new view.
            adLayout.removeAllViews();
            final NativeExpressADData2 mADData2 = adList.get(0);
            // Tracked so destroy() can release the ad if the user never closes it; onAdClosed
            // takes it back out.
            AlladList.add(mADData2);
            Log.i(TAG, "renderAd:   eCPM level = " + mADData2.getECPMLevel()+ "  Video duration: " + mADData2.getVideoDuration());
            mADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: " + mADData2);
                }

                @Override
                public void onExposed() {
                    Log.i(TAG, "onExposed: " + mADData2);
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: " + mADData2);
                    // Clears the slot only once rendering succeeds. A null ad view leaves the slot
                    // empty; else the slot shows again, even after a dislike hid it.
                    adLayout.removeAllViews();
                    if(mADData2.getAdView()!=null){
                        adLayout.addView(mADData2.getAdView());
                        adLayout.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: " + mADData2);

                }

                @Override
                public void onAdClosed() {
                    // Removes only this ad's view, leaving anything else in the layout, and releases
                    // the ad.
                    adLayout.removeView(mADData2.getAdView());
                    AlladList.remove(mADData2);
                    mADData2.destroy();
                }

            });
            mADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: " + mADData2);
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: " + mADData2);
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: " + mADData2);
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: " + mADData2);
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: " + mADData2);
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: " + mADData2);
                }
            });
            // Starts the asynchronous render whose result arrives in onRenderSuccess or
            // onRenderFail; on failure the slot stays empty.
            mADData2.render();
        }
    }

    private Map<NativeExpressADData2, Integer> mAdList = new HashMap<>();
    /**
     * Tencent ad data that are rendering or shown; filled by renderAd, emptied by onAdClosed and
     * destroy().
     */
    private List<NativeExpressADData2> AlladList = new ArrayList<>();
    private List<FrameLayout> adLayoutList = new ArrayList<>();

    /**
     * Releases the last Pangolin ad and the Tencent ad data not yet closed.
     */
    public void destroy() {
        if (mExpressTTAd != null) {
            mExpressTTAd.destroy();
            // Nulling the field keeps a later Pangolin load from destroying this ad a second time.
            mExpressTTAd = null;

        }
        for (NativeExpressADData2 adData : AlladList) {
            adData.destroy();
        }
        // Cleared after the loop, because removing entries inside the for-each would break the
        // iteration.
        AlladList.clear();
    }

    private void destroyAd() {
    }


    //信息流
    public void showInfoAd(FrameLayout layout, int margin, Activity activity) {
        // Display width in pixels, converted to dp and reduced by the margin on both sides; for
        // example 360 dp with margin 16 gives adWidth 328.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        adWidth = AD.px2dip(context, width) - (margin * 2);
        adHeight = 0;
        // AD.AD_SHOW_ORDER picks the scheme: 1 and 2 alternate networks, 3 and 4 use one network
        // only, 5 runs a three-step cycle, and any other value shows nothing. The counter is
        // updated before the on flag is checked, so a disabled network's turn is skipped, not
        // deferred.
        switch (AD.AD_SHOW_ORDER) {
            case 1:
                // Trace: a stored 0 or 1 shows Pangolin and saves 2; the next call reads 2, shows
                // Tencent and saves 1; so calls alternate, starting with Pangolin.
                int num1 = AD.getShareValue("INFO");

                if (num1 == 0 || num1 == 1) {
                    AD.setShareValue("INFO", 2);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinInfoFlow(layout, activity, adWidth, adHeight);
                    }
                } else {
                    AD.setShareValue("INFO", 1);
                    if (AD.AD_Tencent_OFF) {
                        showTencentInfoFlow(layout);
                    }
                }
                break;
            case 2:
                // Mirror of case 1: 0 or 2 shows Tencent and saves 1, then 1 shows Pangolin and
                // saves 2, so this rotation starts with Tencent.
                int num2 = AD.getShareValue("INFO");
                if (num2 == 0 || num2 == 2) {
                    AD.setShareValue("INFO", 1);
                    if (AD.AD_Tencent_OFF) {
                        //广点通信息流
                        showTencentInfoFlow(layout);
                    }
                } else {
                    AD.setShareValue("INFO", 2);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinInfoFlow(layout, activity, adWidth, adHeight);
                    }
                }
                break;
            case 3:
                //穿山甲信息流
                if (AD.AD_JRTT_OFF) {
                    showPangolinInfoFlow(layout, activity, adWidth, adHeight);
                }
                break;
            case 4:
                if (AD.AD_Tencent_OFF) {
                    //广点通信息流
                    showTencentInfoFlow(layout);
                }
                break;
            case 5:
                // Three-step cycle: 0 or 1 shows Pangolin and saves 3; 3 shows Pangolin again and
                // saves 2; 2 or any other value shows Tencent and saves 1. Starting from 0 the
                // order is Pangolin, Pangolin, Tencent, then it repeats.
                int num = AD.getShareValue("INFO");
                if (num == 0 || num == 1) {
                    AD.setShareValue("INFO", 3);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinInfoFlow(layout, activity, adWidth, adHeight);
                    }
                } else if (num == 3) {
                    AD.setShareValue("INFO", 2);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinInfoFlow(layout, activity, adWidth, adHeight);
                    }
                } else {
                    AD.setShareValue("INFO", 1);
                    if (AD.AD_Tencent_OFF) {
                        //广点通信息流
                        showTencentInfoFlow(layout);
                    }

                }


                break;
            default:

                break;

        }
    }
}
