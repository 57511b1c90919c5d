/*
 * Holds process-wide static values shared across the app: ad placement identifiers for two ad
 * networks, on/off switches and a display-order value for ads, and photo lists that other classes
 * fill and read. Because the list fields are static, every class that touches them shares the same
 * instances for the life of the process.
 */
package com.sydalix.camerayq.ad.util;

import com.sydalix.camerayq.entity.ImageBean;
import com.sydalix.camerayq.entity.PhotoList;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static final String Url_YinSi = "https://short.example/1234567890";
    public static final String Url_User_XieYi = "http://i7q.cn/5PM5kd";
    public static final String ZYAPPID = "YOUR_ZY_APP_ID";
    public static String IS_FIRST_START = "IS_FIRST_START";
    public static String IS_GUIDE = "IS_GUIDE";
    public static List<PhotoList> imgList;//本地照片集合
    public static boolean isFinish = false;//是否正在进行删除
    public static List<String> imageList;
    public static String YMD = "06/05/2021";
    public static ArrayList<ArrayList<PhotoList>> mgroupList;// 本地照片集合,按文件夹划分后的集合
    /**
     * Unlike imgList, imageList and mgroupList, which start as null, this list is created when the
     * class loads, so callers can add to it without a null check.
     */
    public static ArrayList<ImageBean> imageBeans = new ArrayList<ImageBean>();
    //穿山甲-appid
    public static final String JRTT_APP_ID = "csjid";
     //穿山甲-开屏广告
    public static String JRTT_COOPEN_ID = "csjkp";
    //腾讯-开屏广告
    public static final String Tencent_COOPEN_ID = "txkp";


    //国内腾讯AppId
    public static final String TencentAppId = "txid";
    //穿山甲-banner广告位
    public static String JRTT_BANNER_ID = "csjban";
    //腾讯-banner广告位
    public static final String Tencent_Banner_ID = "txban";

    //穿山甲-信息流广告位ID
    public static String JRTT_INFO_FLOW_ID = "csjxxl";
    //腾讯-首页信息流广告位
    public static String Tencent_INFO_FLOW_ID = "txswxt";

    //穿山甲-图片信息流广告位ID
    public static String JRTT_INFO_FLOW_LEFT_ID = "csjxxlxt";

    //穿山甲-结果页广告位
    public static String JRTT_SCREEN_ID = "csjlscr";
    //穿山甲-激励视频
    public static String JRTT_VIDEO_ID = "csjvideo";
    //腾讯-激励视频
    public static final String Tencent_VIDEO_ID = "txvideo";
    //腾讯-结果页广告位
    public static final String Tencent_SCREEN_ID = "txlscr";
    //腾讯-首页-图文-信息流
    public static final String Tencent_INFO_FLOW_LEFT_ID = "txztyw";



    /**
     * 广告显示顺序
     */
    public static int AD_SHOW_ORDER = 0;
    /**
     * 穿山甲是否显示广告
     * true显示
     * false不显示
     */
    public static boolean AD_JRTT_OFF = true;
    /**
     * 腾讯是否显示广告
     * true显示
     * false不显示
     */
    public static boolean AD_Tencent_OFF = true;

    /**
     * Joins fourteen identifiers with a hyphen between each, seven Tencent values first and then
     * seven JRTT values, giving for example "txid-txkp-txban-txlscr-…-csjxxl-csjxxlxt". The JRTT
     * fields other than JRTT_APP_ID, plus Tencent_INFO_FLOW_ID, are not final, so the string
     * reflects whatever they hold at call time.
     */
    public static String getID(){
        return TencentAppId+"-"+Tencent_COOPEN_ID+"-"+Tencent_Banner_ID+"-"+Tencent_SCREEN_ID+"-"+Tencent_VIDEO_ID+"-"+Tencent_INFO_FLOW_ID+"-"+Tencent_INFO_FLOW_LEFT_ID+"-"+
                JRTT_APP_ID+"-"+JRTT_COOPEN_ID+"-"+JRTT_BANNER_ID+"-"+JRTT_SCREEN_ID+"-"+JRTT_VIDEO_ID+"-"+JRTT_INFO_FLOW_ID+"-"+JRTT_INFO_FLOW_LEFT_ID;
    }
    public static final String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";

}
