/* Stand-in for the push service SDK's intent service base (not served by any registry): it hands
 * the client id that PushManager sends on to onReceiveClientId. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    static final String EXTRA_CLIENT_ID = "clientid";

    public abstract void onReceiveClientId(Context context, String clientId);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
