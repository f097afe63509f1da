package com.mitevio.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the push SDK runs its connection in; it offers no binding.
 */
public class GePushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
