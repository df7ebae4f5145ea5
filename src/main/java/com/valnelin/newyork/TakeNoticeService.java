package com.valnelin.newyork;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that BaseRenderer stops and starts with each renderer. It binds nothing.
 */
public class TakeNoticeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
