package com.by.zhangying.adhelper.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangolin SDK with AD's Pangolin app id and hands out its ad manager.
 */
public class TTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Must run after AD.init, which sets JRTT_APP_ID.
     */
    public static void init(Context context) {
        TTAdSdk.init(context, AD.JRTT_APP_ID);
    }
}
