package com.mitevio.getui;

import android.content.Context;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.mitevio.base.BaseApplication;

/**
 * Receives the push client id and hands it to BaseApplication (what 1, obj the id).
 */
public class GeIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = clientId;
        BaseApplication.sendMessage(msg);
    }
}
