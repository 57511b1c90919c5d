package com.by.zhangying.adhelper.util;

import android.content.Context;

/**
 * The ad library's ids and switches, set once at start by init, and its persisted turn counters.
 */
public class AD {
    //腾讯
    public static String TENCENT_APP_ID;
    public static String Tencent_SCREEN_ID;
    public static String TENCENT_INFO_FLOW_ID;
    public static String TENCENT_INFO_FLOW_LEFT_ID;
    //穿山甲
    public static String JRTT_APP_ID;
    public static String JRTT_SCREEN_ID;
    public static String JRTT_INFO_FLOW_ID;
    public static String JRTT_INFO_FLOW_LEFT_ID;

    /**
     * 广告显示顺序: 1 穿山甲为主, 2 腾讯为主, 3 只穿山甲, 4 只腾讯, 5 混合, 其他不显示
     */
    public static int AD_SHOW_ORDER;
    //穿山甲是否显示广告
    public static boolean AD_JRTT_OFF;
    //腾讯是否显示广告
    public static boolean AD_Tencent_OFF;

    private static Context context;

    /**
     * ids: seven Tencent ids, then seven Pangolin ids, joined with "-" (app, open, banner, screen,
     * video, feed, left feed), as Constants.getID() gives them.
     */
    public static void init(Context context, String ids) {
        // The application context is kept so the static field holds no Activity.
        AD.context = context.getApplicationContext();
        // The string must split into at least 14 parts, or the indexing below throws. Only app,
        // screen, feed and left feed ids are kept: indexes 0, 3, 5, 6 for Tencent and 7, 10, 12,
        // 13 for Pangolin.
        String[] id = ids.split("-");
        TENCENT_APP_ID = id[0];
        Tencent_SCREEN_ID = id[3];
        TENCENT_INFO_FLOW_ID = id[5];
        TENCENT_INFO_FLOW_LEFT_ID = id[6];
        JRTT_APP_ID = id[7];
        JRTT_SCREEN_ID = id[10];
        JRTT_INFO_FLOW_ID = id[12];
        JRTT_INFO_FLOW_LEFT_ID = id[13];
    }

    /**
     * Needs init first. A key never set reads 0.
     */
    public static int getShareValue(String key) {
        return context.getSharedPreferences("AD", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        context.getSharedPreferences("AD", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int px2dip(Context context, float pxValue) {
        // Rounds to the nearest dip: 301 px at density 2.0 gives 150.5 + 0.5, so 151.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
