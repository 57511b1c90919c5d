/*
 * Shows one interstitial screen ad from either the Pangolin SDK (TTAdNative express interaction
 * ad) or the Tencent unified interstitial SDK, with showScreenAD choosing between them from
 * AD.AD_SHOW_ORDER and a rotation value stored under the key "SCREEN". On the Pangolin path,
 * showPangolinScreen builds a loader and requests one ad. When it loads, listeners are bound and
 * it is rendered, and a successful render shows it. On the Tencent path, any previous ad is torn
 * down, a new one is built, video options are applied and it is loaded; receiving it shows it as a
 * popup. The current ad of each network lives in a field until it is replaced or destroyAd
 * releases both.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.by.zhangying.adhelper.dialog.DislikeDialog;
import com.by.zhangying.adhelper.util.AD;
import com.by.zhangying.adhelper.util.TTAdManagerHolder;
import com.by.zhangying.adhelper.util.TToast;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

/**
 * Used as a process-wide instance through create, so the ad fields persist and are reused across
 * every call and every Activity.
 */
public class ScreenHelper {
    /**
     * Only the Tencent callbacks log with this tag; the Pangolin callbacks use literal tags.
     */
    private String TAG = "ScreenHelper";
    /**
     * Once set, this instance is returned for every later create call.
     */
    private static ScreenHelper instance;
    /**
     * Only setVideoOption reads this, to reach the connectivity service; it is the context passed
     * on the first create call.
     */
    private final Context context;


    /**
     * Holds the most recently loaded Pangolin ad; a new load destroys the old one before replacing
     * it, and destroyAd destroys it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Recreated from the given Activity on every showPangolinScreen call.
     */
    private TTAdNative mTTAdNative;
    private TTAdDislike mTTAdDislike;

    /**
     * Holds the current Tencent interstitial; the listener callbacks read this field rather than a
     * local, so they see whatever ad it holds when they run.
     */
    private UnifiedInterstitialAD iad;

    public ScreenHelper(Context context) {
        this.context = context;
    }

    /**
     * The context argument only matters on the first call; later calls return the existing
     * instance with the original context.
     */
    public static ScreenHelper create(Context context) {
        if (instance == null) {
            synchronized (ScreenHelper.class) {
                if (instance == null) {
                    instance = new ScreenHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * width and height are passed unchanged as the accepted express view size, so they must be in
     * the units that setExpressViewAcceptedSize expects.
     */
    public void showPangolinScreen(Activity activity, int width, int height) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        loadExpressAd(activity, width, height);
    }

    //加载模版广告
    private void loadExpressAd(Activity activity, int width, int height) {
        //native模板广告请求参数Builder
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_SCREEN_ID)//广告位id
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(width, height)//期望模板广告view的大小
                .build();
        // The request is asynchronous; on error it only logs, so nothing is shown and mTTAd keeps
        // its previous value.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("screen load error:", code + ":" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("screen:", "onNativeExpressAdLoad---------");
                // A null or empty result returns early and leaves the current ad untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1). Any earlier ad in mTTAd
                // is destroyed before it is replaced.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Listeners must be attached before render, because onRenderSuccess is where the
                // ad is actually displayed.
                bindAdListener(mTTAd, activity);
                showAd();
            }
        });
    }

    //执行广告渲染
    private void showAd() {
        // Rendering leads to onRenderSuccess or onRenderFail on the listener bound just before it.
        if (mTTAd != null) {
            mTTAd.render();
        }
    }

    //进行广告监听
    private void bindAdListener(TTNativeExpressAd ad, Activity activity) {
        // Only render success drives display; click shows a toast and the other callbacks only log
        // or do nothing.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(activity, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("screen ", "onAdShow----");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("screen ", "onRenderFail----" + code + ":" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Displays through the mTTAd field in the given Activity, so the ad shown is
                // whatever the field holds when rendering finishes.
                mTTAd.showInteractionExpressAd(activity);
            }


            @Override
            public void onAdDismiss() {

            }
        });
        // Passing false selects the SDK's default dislike callback branch instead of the custom
        // DislikeDialog.
        bindDislike(ad, false, activity);// 使用默认个性化模板中默认dislike弹出样式
        // 只有下载类广告（交互类型4）才设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long bytesReceived, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long bytesReceived, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long bytesReceived, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * With customStyle true, a DislikeDialog is attached only when the ad supplies filter words;
     * with false, the default callback shows thank-you or already-submitted toasts.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity activity) {

        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without dislike info or with no filter words, no dislike handling is attached at
            // all.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {

                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    //点击“为什么看到此广告”后的点击响应
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // The thank-you toast is shown when the user picks a dislike reason; 3 is
                    // passed through to TToast.show unchanged.
                    TToast.show(activity, "\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验", 3);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {
                    // onRefuse shows a message telling the user the feedback was already
                    // submitted.
                    TToast.show(activity, "您已成功提交反馈，请勿重复提交哦！", 3);

                }

                @Override
                public void onShow() {

                }
            });
        }

    }

    /**
     * 腾讯广Ad
     *
     * @param activity
     */
    public void showTencentScreen(Activity activity) {
        // Closing, destroying and clearing the previous ad first means at most one Tencent
        // interstitial is held at a time.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }

        // The ad is created with the Activity passed in, and the listener below handles every
        // loading and display event.
        iad = new UnifiedInterstitialAD(
                activity, // 展示广告的Activity
                AD.TENCENT_APP_ID,
                AD.Tencent_SCREEN_ID,
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        Log.e(TAG, "tencent onADReceive");
                        // 2: 视频类广告
                        if (iad.getAdPatternType() == 2) {
                            // The media listener is attached only for video ads, before the popup
                            // is shown, and its callbacks only log.
                            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                                @Override
                                public void onVideoInit() {
                                    Log.e(TAG, "tencent onVideoInit");
                                }

                                @Override
                                public void onVideoLoading() {
                                    Log.e(TAG, "tencent onVideoLoading");
                                }

                                @Override
                                public void onVideoReady(long videoDuration) {
                                    Log.e(TAG, "tencent onVideoReady :videoDuration = " + videoDuration);
                                }

                                @Override
                                public void onVideoStart() {
                                    Log.e(TAG, "tencent onVideoStart");
                                }

                                @Override
                                public void onVideoPause() {
                                    Log.e(TAG, "tencent onVideoPause");
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.e(TAG, "tencent onVideoComplete");
                                }

                                @Override
                                public void onVideoError(AdError adError) {
                                    Log.e(TAG, "tencent onVideoError :  " +
                                            "code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
                                }

                                @Override
                                public void onVideoPageOpen() {
                                    Log.e(TAG, "tencent onVideoPageOpen");
                                }

                                @Override
                                public void onVideoPageClose() {
                                    Log.e(TAG, "tencent onVideoPageClose");
                                }
                            });
                        }
                        // Showing happens right after receipt, so a successful load displays the
                        // ad without any further call from the caller.
                        if (iad != null) {
                            iad.showAsPopupWindow();
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        Log.e(TAG, "tencent onVideoCached");
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // Locale.getDefault() only affects how the numeric code is formatted in
                        // the log message.
                        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                                error.getErrorCode(), error.getErrorMsg());
                        Log.e(TAG, "tencent onNoAD : " + msg);
                    }

                    @Override
                    public void onADOpened() {
                        Log.e(TAG, "tencent onADOpened : " + "eCPM = " + iad.getECPM() + " , eCPMLevel = " + iad.getECPMLevel());
                    }

                    @Override
                    public void onADExposure() {
                        Log.e(TAG, "tencent onADExposure  ");
                    }

                    @Override
                    public void onADClicked() {
                        // getExt may be null, in which case an empty string is logged instead of
                        // the click URL.
                        Log.e(TAG, "tencent onADClicked " + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));
                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.e(TAG, "tencent onADLeftApplication  ");
                    }

                    @Override
                    public void onADClosed() {
                        Log.e(TAG, "tencent onADClosed  ");
                        // Closing leaves the object in iad; it is destroyed only by the next
                        // showTencentScreen call or by destroyAd.
                        if (iad != null) {
                            iad.close();
                        }
                    }
                });

        // This must run after iad is constructed and before loadAD, because it dereferences iad
        // and configures how the loaded video will play.
        setVideoOption();


        // The load is asynchronous and ends in onADReceive, which shows the ad, or in onNoAD,
        // which only logs.
        iad.loadAD();

    }

    /**
     * 设置视频广告的参数
     */
    private void setVideoOption() {
        // Both automatic playback and the detail page are muted, and autoplay policy 0 is passed
        // to the builder.
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption = builder.setAutoPlayMuted(true)//自动播放时为静音
                .setAutoPlayPolicy(0)//自动播放的设置
                .setDetailPageMuted(true)//视频详情页的声音是否开启，true表示不开启声音，false表示开启声音
                .build();

        iad.setVideoOption(videoOption);


        /*
         * 设置广告视频可以播放的最小和最大时间，单位为秒
         */
        iad.setMinVideoDuration(5);
        iad.setMaxVideoDuration(15);

        /*
         * 连接wifi时自动播放广告视频素材（1），
         * 否则不自动播放（2）。
         */

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null when there is no Wi-Fi info, and the null check below
        // then falls through to policy 2.
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        int videoPolicy;
        // For example, a connected Wi-Fi network gives policy 1, while mobile data only or no
        // network gives 2.
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            videoPolicy = 1;
        } else {
            videoPolicy = 2;
        }

        iad.setVideoPlayPolicy(videoPolicy);
    }


    /**
     * Both ads are destroyed but the fields keep their references, and because the instance is
     * shared, a later show call still sees them.
     */
    public void destroyAd() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (iad != null) {
            iad.destroy();
        }
    }

    /**
     * Which network to show comes from AD_SHOW_ORDER, and a value that matches none of the cases
     * shows nothing. Each network is shown only when its flag (AD_JRTT_OFF for Pangolin,
     * AD_Tencent_OFF for Tencent) is true. The rotation value is written before that flag is
     * checked, so a disabled network still uses up its turn.
     */
    public void showScreenAD(Activity activty, int width, int height) {
        switch (AD.AD_SHOW_ORDER) {
            case 1://以穿山甲广告为主
                // Alternates the two networks: a stored 0 or 1 writes 2 and shows Pangolin, and 2
                // writes 1 and shows Tencent, so starting from 0 the order is Pangolin, Tencent,
                // Pangolin.
                int value_story_jtrr = AD.getShareValue("SCREEN");
                if (value_story_jtrr == 0 || value_story_jtrr == 1) {
                    AD.setShareValue("SCREEN", 2);
                    if (AD.AD_JRTT_OFF) {
                        showPangolinScreen(activty, width, height);
                    }
                } else {
                    AD.setShareValue("SCREEN", 1);
                    if (AD.AD_Tencent_OFF) {
                        showTencentScreen(activty);
                    }
                }
                break;
            case 2://以广点通广告为主
                // Like case 1 but starting with Tencent: 0 or 2 writes 1 and shows Tencent, and 1
                // writes 2 and shows Pangolin.
                int value_story_tencent = AD.getShareValue("SCREEN");
                if (value_story_tencent == 0 || value_story_tencent == 2) {
                    AD.setShareValue("SCREEN", 1);
                    if (AD.AD_Tencent_OFF) {
                        showTencentScreen(activty);
                    }
                } else {
                    AD.setShareValue("SCREEN", 2);
                    if (AD.AD_JRTT_OFF) {
                        showPangolinScreen(activty, width, height);
                    }
                }
                break;
            case 3://只展示穿山甲广告
                if (AD.AD_JRTT_OFF) {
                    showPangolinScreen(activty, width, height);
                }
                break;
            case 4://只展示广点通广告
                if (AD.AD_Tencent_OFF) {
                    showTencentScreen(activty);
                }
                break;
            case 5://混合展示
                // Cycles through three states: 0 or 1 becomes 3 with Pangolin, 3 becomes 2 with
                // Pangolin again, and 2 or any other value becomes 1 with Tencent. Starting from 0
                // this gives two Pangolin ads, then one Tencent ad, repeating.
                int value_story_share = AD.getShareValue("SCREEN");

                if (value_story_share == 0 || value_story_share == 1) {
                    AD.setShareValue("SCREEN", 3);
                    if (AD.AD_JRTT_OFF) {
                        showPangolinScreen(activty, width, height);
                    }
                } else if (value_story_share == 3) {
                    AD.setShareValue("SCREEN", 2);
                    if (AD.AD_JRTT_OFF) {
                        showPangolinScreen(activty, width, height);
                    }
                } else {
                    AD.setShareValue("SCREEN", 1);
                    if (AD.AD_Tencent_OFF) {
                        showTencentScreen(activty);
                    }
                }
                break;
        }
    }

}
