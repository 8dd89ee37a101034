/*
 * On create, the application publishes itself as App.instance, installs an OkHttp-backed
 * Downloader as the process-wide downloader and registers itself to follow activity lifecycles. It
 * uses the resume and pause callbacks to track the current activity. Its static helpers post
 * events to the default EventBus and cancel runnables on one main-thread handler.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Downloader;
import com.bumptech.glide.d;

import net.OkHttp;

import org.greenrobot.eventbus.EventBus;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static App instance;
    /**
     * One handler on the main looper for the whole process; removeCallbacks cancels only runnables
     * posted to this handler.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The resumed activity, or null after it pauses; a later resume replaces it.
     */
    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before any activity starts, so code reading d.downloader finds it ready.
        d.downloader = new Downloader(OkHttp.client());
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the pausing activity is the tracked one, so a pause that arrives after
        // the next activity's resume keeps the newer activity.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
