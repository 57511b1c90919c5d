/*
 * Sets up the ad helper once per process, copying ids and switches from Constants into AD's
 * statics.
 */
package com.sydalix.camerayq;

import android.app.Application;

import com.by.zhangying.adhelper.util.AD;
import com.by.zhangying.adhelper.util.TTAdManagerHolder;
import com.sydalix.camerayq.ad.util.Constants;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AD.init(this, Constants.getID());
        AD.AD_SHOW_ORDER = Constants.AD_SHOW_ORDER;
        AD.AD_JRTT_OFF = Constants.AD_JRTT_OFF;
        AD.AD_Tencent_OFF = Constants.AD_Tencent_OFF;
        // Must run after AD.init, since it reads the app id that init sets.
        TTAdManagerHolder.init(this);
    }
}
