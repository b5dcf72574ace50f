// Stand-in for Umeng push's TagManager: tags kept on the device, at most 1024.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

public class TagManager {
    private final PushAgent agent;

    public TagManager(PushAgent agent) { this.agent = agent; }

    public void addTags(final TCallBack callback, String... tags) {
        boolean ok = tags.length > 0;
        for (String t : tags) ok &= agent.changeSet("tags", t, true, null);
        final ITagManager.Result r = new ITagManager.Result();
        r.status = ok ? "ok" : "fail";
        r.remain = 1024 - agent.count("tags");
        final boolean success = ok;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { callback.onMessage(success, r); }
        });
    }

    public interface TCallBack {
        void onMessage(boolean success, ITagManager.Result result);
    }
}
