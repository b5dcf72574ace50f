// Stand-in for Umeng push's UmengMessageService: an IntentService handing each push intent to onMessage.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {
    public UmengMessageService() { super("UmengMessageService"); }

    @Override
    protected void onHandleIntent(Intent intent) { if (intent != null) onMessage(this, intent); }

    public abstract void onMessage(Context context, Intent intent);
}
