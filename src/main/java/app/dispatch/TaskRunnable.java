/*
 * Runs one of 30 bodies chosen by kind against target, which run() casts to whatever type that
 * body expects, so a mismatched target fails with ClassCastException. Kinds 0 to 28 each have
 * their own case, and every other value reaches the default branch, which shows a popup view in a
 * dialog. The bodies share no state besides the two final fields. They range from releasing
 * crawler loaders and settling a side sheet to stepping spring animations, recreating an activity,
 * loading an emoji font, dispatching lifecycle events and applying player seeks.
 */
package app.dispatch;

import spider.SpiderOwner;

import work.DeferredTask;

import endicon.DropdownEndIcon;
import endicon.TextEndIcon;

import physics.SpringState;

import com.google.common.io.Closeables;

import tasks.PairTask;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.support.v4.media.session.p_2;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Choreographer;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.X_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.u_2;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.recyclerview.widget.T_2;

import anim.AnimationScheduler;
import anim.FrameTick;
import anim.PhysicsAnimation;
import anim.ScaleListener;
import anim.Spring;

import app.tv.adapter.ActionConsumer;

import actions.ListenerAction;

import org.greenrobot.eventbus.EventBus;

import collection.SmallMap;

import control.CastSeekTask;
import control.PopupOwner;
import control.PopupView;
import control.VideoSeekTask;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import compat.CompatActivity;

import crawler.CrawlerHandle;

import drag.DragHelper;

import epg.EpgMaps;

import event.PlayerEvent;

import fontload.FontLoadCallback;

import fonts.FontResult;

import j$.lang.Iterable$_EL;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import binding.FilterBinding;

import metadata.MetadataReader;

import player.Listener;
import player.PlayerHolder;
import player.PlayerManager;

import sheet.SheetSettler;

import support.DialogWrapper;
import support.SchedulerRef;

import typeface.TypefaceBuilder;

/**
 * Runnable whose body is selected by {@code kind}; {@code target} is the
 * object that body works on.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Values 0 to 28 have their own case; any other value, negative ones included, runs the
     * default popup branch.
     */
    public final int    kind;
    /**
     * Must be an instance of the type the chosen case casts to; only case 0 ignores it.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case  0: { // turn off live-on-boot and open the live screen
                com.bumptech.glide.f_2.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                return;
            }
            case  1: { // CrawlerHandle — release and clear the maps of each part
                CrawlerHandle handle          = (CrawlerHandle) target;
                SpiderOwner owner   = (SpiderOwner) handle.spider;
                ConcurrentHashMap spiders = owner.spiders;
                // Each spider is handed to the consumer while the map still holds it; clearing
                // first would leave nothing to iterate.
                Iterable$_EL.forEach(spiders.values(), new ActionConsumer(4, owner));
                owner.loaders.clear();
                owner.caches.clear();
                spiders.clear();
                // The same spider field holds a map on this nested handle, unlike the SpiderOwner
                // on the outer handle.
                CrawlerHandle jsLoader = (CrawlerHandle) handle.next;
                ConcurrentHashMap entries = (ConcurrentHashMap) jsLoader.spider;
                Iterable$_EL.forEach(entries.values(), new ActionConsumer(6, jsLoader));
                entries.clear();
                p_2 pyLoader = (p_2) handle.session;
                ConcurrentHashMap values = pyLoader.b;
                Iterable$_EL.forEach(values.values(), new ActionConsumer(5, pyLoader));
                values.clear();
                return;
            }
            case  2: {
                // Guava's closeQuietly swallows the IOException from close and does nothing for a
                // null stream.
                Closeables.closeQuietly((ByteArrayInputStream) target);
                return;
            }
            case  3: {
                ((DeferredTask) target).execute();
                return;
            }
            case  4: {
                SheetSettler action = (SheetSettler) target;
                // Reset at the start of the pass, so while settle runs the action no longer reads
                // as queued.
                action.scheduled = false;
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) action.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper is still settling, the action settles again toward the
                // same state. If the helper is absent or done and behavior.h is 2, the state is
                // applied directly through w.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    action.settle(action.targetState);
                } else if (behavior.h == 2) {
                    behavior.w(action.targetState);
                }
                return;
            }
            case  5: { // Slider — clear the active thumb and redraw
                Slider s = (Slider) target;
                s.setActiveThumbIndex(-1);
                s.invalidate();
                return;
            }
            case  6: {
                PlayerHolder holder = (PlayerHolder) target;
                PlayerManager player = holder.player;
                // The holder is cleared whether or not a player was present, so a holder without a
                // player is still cleared.
                if (player != null) player.release();
                holder.clear();
                return;
            }
            case  7: { // post an event carrying the player's key
                String key = ((PlayerManager) target).key;
                EventBus.getDefault().post( new PlayerEvent(key, 5, 0));
                return;
            }
            case  8: {
                Listener listener = (Listener) target;
                listener.items.forEach( new ListenerAction(8));
                return;
            }
            case  9: {
                ((TextEndIcon) target).setIconVisible(true); return;
            }
            case 10: {
                DropdownEndIcon c = (DropdownEndIcon) target;
                // The field mirrors the popup's real visibility at this moment rather than a
                // toggled value.
                boolean up = c.autoComplete.isPopupShowing();
                c.setExpanded(up);
                c.expanded = up;
                return;
            }
            case 11: { // TextInputLayout — request a new layout
                ((TextInputLayout) target).e.requestLayout();
                return;
            }
            case 12: { // advance every running animation by one frame
                // now stamps each animation's frame time, while ft is compared with delayed start
                // times; the two reads can differ slightly.
                SchedulerRef h = ((AnimationScheduler) target).ref;
                long now = SystemClock.uptimeMillis();
                AnimationScheduler mgr = (AnimationScheduler) h.scheduler;
                long ft = SystemClock.uptimeMillis();
                int N = 0;
                java.util.ArrayList<PhysicsAnimation> items  = mgr.animations;
                // Indexed loop, because finished animations are nulled in place rather than
                // removed, which keeps indices stable during the pass; the nulls are compacted
                // after the loop.
                while (true) {
                    if (N >= items.size()) break;
                    PhysicsAnimation a = items.get(N);
                    if (a == null) { ++N; continue; }
                    SmallMap<PhysicsAnimation, Long> opt = mgr.delayedStartTimes;
                    Long l = opt.get(a);
                    // An animation stays delayed while its start time is at or after ft. With a
                    // start of 1000, ft 1000 skips it, and ft 1001 removes the entry and steps it.
                    if (l != null && l >= ft) { ++N; continue; }
                    if (l != null) opt.remove(a);
                    long j2 = a.lastFrameTime;
                    // A zero frame time marks the first frame: it records the base time and
                    // applies the current value without stepping, so the first real delta is
                    // measured from here.
                    if (j2 == 0) {
                        a.lastFrameTime = now;
                        a.setPropertyValue(a.value);
                    } else {
                        a.lastFrameTime = now;
                        float scale = PhysicsAnimation.getScheduler().durationScale;
                        // Elapsed time is divided by the duration scale. At 16 ms, scale 0.5 gives
                        // 32 and scale 2 gives 8. Scale 0 gives Integer.MAX_VALUE, so the spring
                        // runs far enough to settle at once.
                        long j = scale == 0.0f ? Integer.MAX_VALUE : (long) ((now - j2) / scale);
                        boolean b = false;
                        // Any pending position becomes the final position first, then the value
                        // jumps there with zero velocity and the animation counts as finished.
                        if (a.skipToEnd) {
                            float f = a.pendingPosition;
                            if (f != Float.MAX_VALUE) { a.spring.finalPosition = f; a.pendingPosition = Float.MAX_VALUE; }
                            a.value = (float) a.spring.finalPosition; a.velocity = 0.0f; a.skipToEnd = false; b = true;
                        } else {
                            // With a pending target, the spring steps half the time toward the old
                            // final, switches final to the pending value, then steps the other
                            // half. For j = 33 each half is 16, so integer division drops 1 ms.
                            if (a.pendingPosition != Float.MAX_VALUE) {
                                Spring spring = a.spring;
                                SpringState pair = spring.update(a.value, a.velocity, j / 2L);
                                Spring spring2 = a.spring;
                                double i = a.pendingPosition; spring2.finalPosition = i; a.pendingPosition = Float.MAX_VALUE;
                                SpringState pair2 = spring2.update(pair.value, pair.velocity, j / 2L);
                                a.value = pair2.value; a.velocity = pair2.velocity;
                            } else {
                                SpringState state = a.spring.update(a.value, a.velocity, j); a.value = state.value; a.velocity = state.velocity;
                            }
                            // Infinite results are pulled back to the largest finite float of the
                            // same sign.
                            a.value = Math.max(a.value, -Float.MAX_VALUE); a.value = Math.min(a.value, Float.MAX_VALUE);
                            float floatValue = (float) a.spring.finalPosition;
                            Spring force = a.spring;
                            // The animation ends only when both speed and distance to the final
                            // position are under their thresholds; it then snaps exactly to the
                            // final position.
                            if (Math.abs(a.velocity) < force.velocityThreshold && Math.abs(a.value - floatValue) < force.valueThreshold) {
                                a.value = (float) a.spring.finalPosition; a.velocity = 0.0f; b = true;
                            }
                        }
                        // Clamps again and pushes the value to the property on both paths,
                        // including the skipToEnd path.
                        a.setPropertyValue(a.value = Math.max(a.value = Math.min(a.value, Float.MAX_VALUE), -Float.MAX_VALUE));
                        // On finishing, the slot is nulled and listDirty set instead of removing
                        // it mid-loop. The frame time goes back to 0, so a restart gets a fresh
                        // first frame.
                        if (b) {
                            a.running = false;
                            AnimationScheduler me = PhysicsAnimation.getScheduler();
                            me.delayedStartTimes.remove(a);
                            ArrayList<PhysicsAnimation> active = me.animations;
                            int po = active.indexOf(a);
                            if (po >= 0) { active.set(po, null); me.listDirty = true; }
                            a.lastFrameTime = 0;
                            a.startValueSet = false;
                            int index = 0;
                            while (true) {
                                ArrayList<?> listeners = a.endListeners;
                                if (index < listeners.size()) {
                                    // no end listener type is implemented, so any entry fails its cast
                                    if (listeners.get(index) != null) throw new ClassCastException();
                                    ++index; continue;
                                }
                                // Walks back to front so that removing an entry never shifts an
                                // index not yet visited.
                                for (int s = listeners.size() - 1; s >= 0; --s)
                                    if (listeners.get(s) == null) listeners.remove(s);
                                break;
                            }
                        }
                    }
                    ++N;
                }
                // Compaction runs only when something ended. When the list empties on API 33 or
                // later, the duration-scale listener is unregistered and its holder cleared.
                if (mgr.listDirty) {
                    for (int s = items.size() - 1; s >= 0; --s)
                        if (items.get(s) == null) items.remove(s);
                    if (items.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        EpgMaps c = mgr.scaleListener;
                        ValueAnimator.unregisterDurationScaleChangeListener
                                ((ScaleListener) c.value);
                        c.value = null;
                    }
                    mgr.listDirty = false;
                }
                // A new frame callback is posted only while animations remain, so the frame loop
                // stops by itself once every animation has finished.
                if (items.size() > 0) {
                    EpgMaps o = mgr.choreographer;
                    FrameTick e = new FrameTick(0, mgr.frameTask);
                    ((Choreographer) o.value).postFrameCallback(e);
                }
                return;
            }
            case 13: { // refresh the options menu
                ((CompatActivity) target).invalidateOptionsMenu();
                return;
            }
            case 14: { // run the pending runnable once, then drop it
                androidx.activity.j_2 d = (androidx.activity.j_2) target;
                Runnable runnable = d.b;
                if (runnable != null) { runnable.run(); d.b = null; }
                return;
            }
            case 15: {
                androidx.activity.l_2.a((androidx.activity.l_2) target);
                return;
            }
            case 16: { // recreate the activity; below API 28 through the reflective workaround
                Activity activity = (Activity) target;
                // Nothing happens for a finishing activity; recreating it would be pointless.
                if (activity.isFinishing()) return;
                if (Build.VERSION.SDK_INT >= 28) { activity.recreate(); return; }
                int i = Build.VERSION.SDK_INT;
                boolean b = i == 26 || i == 27;
                Method method = androidx.core.app.f_2.f;
                // On API 26 and 27 the reflective method must exist; other levels below 28
                // continue regardless. When it is missing, control drops to the plain recreate at
                // the end.
                if (!b || method != null) {
                    if (androidx.core.app.f_2.e != null || androidx.core.app.f_2.d != null) {
                        try {
                            Object obj = androidx.core.app.f_2.c.get(activity);
                            // If either field read from the activity is null, the reflective route
                            // is abandoned for a plain recreate.
                            if (obj != null) {
                                Object obj2 = androidx.core.app.f_2.b.get(activity);
                                if (obj2 != null) {
                                    Application context = activity.getApplication();
                                    androidx.core.app.e_2 callbacks = new androidx.core.app.e_2(activity);
                                    // Callbacks are registered before the recreate, and the first
                                    // post queues work on handler g ahead of it.
                                    context.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = androidx.core.app.f_2.g;
                                    handler.post( new PairTask(callbacks, obj, 5));
                                    try {
                                        b = i == 26 || i == 27;
                                        if (b) {
                                            method.invoke(obj2, obj, null, null,
                                                    0,
                                                    false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                        return;
                                    } finally {
                                        // Posted in finally, so the second task is queued whether
                                        // the recreate path returns or throws.
                                        handler.post( new PairTask(context, callbacks, 6));
                                    }
                                }
                            }
                        } catch (Throwable ignored) { /* fall back to a plain recreate */ }
                    }
                }
                activity.recreate();
                return;
            }
            case 17: { // load the emoji font and report the result to the pending callback
                androidx.emoji2.text.n_2 loader = (androidx.emoji2.text.n_2) target;
                synchronized (loader.d_2) {
                    // Returns before fetching when no callback is waiting, so nothing is loaded
                    // for nobody.
                    if (loader.h == null) return;
                }
                try {
                    FontResult result = loader.c();
                    int code = result.resultCode;
                    if (code == 2) {
                        synchronized (loader.d_2) { }
                    }
                    // Any nonzero code throws and is reported through onFailed below; code 1 gives
                    // the message "fetchFonts result is not OK. (1)".
                    if (code != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
                    }
                    SpiderOwner meta;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context ctx      = loader.a;
                        FontResult[] entries = {result};
                        Typeface tf = TypefaceBuilder.instance.create(ctx, entries, 0);
                        MappedByteBuffer buf = FontLoadCallback.mapFile(loader.a, result.uri);
                        // Both the typeface and the mapped file are required; if either is null,
                        // "Unable to open file." is thrown and reported as a failure.
                        if (buf != null && tf != null) {
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                meta = new SpiderOwner(tf, MetadataReader.read(buf));
                            } finally {
                                Trace.endSection();
                            }
                        } else {
                            throw new RuntimeException("Unable to open file.");
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because the load ran outside it;
                    // a null callback means no one is notified.
                    synchronized (loader.d_2) {
                        FontLoadCallback pending = loader.h;
                        if (pending != null) pending.onLoaded(meta);
                    }
                    loader.a();
                } catch (Throwable throwable) {
                    synchronized (loader.d_2) {
                        FontLoadCallback pending = loader.h;
                        if (pending != null) pending.onFailed(throwable);
                    }
                    // loader.a() runs on the failure path as well as after success.
                    loader.a();
                }
                return;
            }
            case 18: { // v_2 — hand the saved Bundle over, then drop it
                v_2 f = (v_2) target;
                X_2 fm = f.O;
                Bundle state = f.d_2;
                fm.f.l(state);
                // Nulling the field means the saved state is handed over only once, even if this
                // runs again.
                f.d_2 = null;
                return;
            }
            case 19: { // D_2 — dispatch ON_PAUSE / ON_STOP when the counters allow it
                D_2 owner = (D_2) target;
                int b = owner.b;
                u_2 registry = owner.f;
                // ON_PAUSE is dispatched only when b is 0, and c records that it happened.
                if (b == 0) {
                    owner.c = true;
                    registry.d( androidx.lifecycle.m_2.ON_PAUSE);
                }
                // ON_STOP needs a at 0 and c already set, so stop never precedes pause. With b and
                // a both 0, both events fire in order; with b at 1 and c unset, nothing fires.
                if (owner.a == 0 && owner.c) {
                    registry.d( androidx.lifecycle.m_2.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 20: {
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) target);
                return;
            }
            case 21: {
                SsMediaSource.a((SsMediaSource) target);
                return;
            }
            case 22: {
                AdsMediaSource.d((AdsMediaSource) target);
                return;
            }
            case 23: { // FilterBinding — notify the adapter of the whole item range
                FilterBinding f = (FilterBinding) target;
                int size = f.items.size();
                // An empty list passes a range of size 0.
                f.adapter.c(0, size);
                return;
            }
            case 24: { // T_2 — mark every item as changed
                T_2 holder = (T_2) target;
                holder.notifyItemRangeChanged(0, holder.getItemCount());
                return;
            }
            case 25: { // CastActivity — apply the pending seek offset
                CastSeekTask c = (CastSeekTask) target;
                long pos = c.offset;
                CastActivity a = (CastActivity) c.activity;
                // Without a URL it returns early, leaving the skip value and the seek display
                // untouched.
                if (TextUtils.isEmpty(a.player.url)) return;
                a.seekState.skip = 0L;
                PlayerManager model = a.player;
                // The offset is relative: at position 60000 with offset 10000 this seeks to 70000,
                // and a negative offset seeks back.
                model.seekTo(model.getPosition() + pos);
                a.refreshPosition();
                a.resetSeek();
                return;
            }
            case 26: { // VideoActivity — apply the pending seek offset
                VideoSeekTask c = (VideoSeekTask) target;
                long delayed = c.offset;
                VideoActivity v = (VideoActivity) c.activity;
                PlayerManager m  = v.player;
                // Unlike the cast case, there is no URL check, and the offset is cleared after the
                // seek instead of before.
                m.seekTo(m.getPosition() + delayed);
                v.seekState.offset = 0L;
                v.refreshPosition();
                v.resetSeek();
                return;
            }
            case 27: {
                CustomSeekView seek = (CustomSeekView) target;
                seek.refresh();
                return;
            }
            case 28: {
                CustomTitleView title = (CustomTitleView) target;
                title.locked = false;
                return;
            }
            default: { // show the popup view in a dialog without dimming
                PopupView layout = ((PopupOwner) target).view;
                // Returns when a dialog already exists or no activity is current, so repeated runs
                // never stack dialogs.
                if (layout.dialog != null || App.instance.activity == null) return;
                // Android refuses to add a view that still has a parent, so it is detached first.
                if (layout.getParent() != null)
                    ((ViewGroup) layout.getParent()).removeView(layout);
                DialogWrapper wrapper = new DialogWrapper(layout, Gravity.CENTER);
                Dialog parentDialog = wrapper.dialog;
                WindowManager.LayoutParams attrs = parentDialog.getWindow().getAttributes();
                // The dialog takes 80 percent of each screen dimension; a screen 1080 high gives a
                // height of 864.
                attrs.height = (int) (com.bumptech.glide.e_2.getScreenHeight() * 0.8f);
                attrs.width = (int) (com.bumptech.glide.e_2.getScreenWidth() * 0.8f);
                parentDialog.getWindow().setAttributes(attrs);
                parentDialog.getWindow().setDimAmount(0.0f);
                parentDialog.show();
                // Storing the wrapper makes the next run return early at the dialog check.
                layout.dialog = wrapper;
                App.removeCallbacks(layout.callback);
                return;
            }
        }
    }
}
