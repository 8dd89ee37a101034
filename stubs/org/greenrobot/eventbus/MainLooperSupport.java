// Stand-in for the eventbus Android library's main-thread support: MAIN subscribers run on the main Looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Poster createPoster(EventBus bus) {
        Handler handler = new Handler(Looper.getMainLooper());
        return (subscription, event) -> handler.post(() -> bus.invokeSubscriber(subscription, event));
    }
}
