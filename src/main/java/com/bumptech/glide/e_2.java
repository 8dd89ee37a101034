/*
 * Static helpers for screen metrics, string resources, cache and storage file paths, file I/O,
 * logging, pattern matching, number parsing and directional focus geometry, plus compatibility
 * shims for popups, dialogs, key dispatch and layout suppression. The focus helpers work together:
 * isInBeam, isFarEnough, getAxisGap and getCenterDistance measure one rectangle against another,
 * and isBetterBeamCandidate combines them to rank two candidates. The directory getters build
 * paths under the application cache directory or external storage and create any missing folders
 * before returning. Reflected members are looked up at most once and cached in static fields, and
 * the context store is a lazily created process-wide singleton. Instances supply execute, and get
 * and postJson fill a request builder and hand it to that method.
 */
package com.bumptech.glide;


import M.P_2;
import M.Q_2;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Property;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;

import core.AppContext;
import core.ContextStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import localization.LocaleTag;
import m.z_2;

import naming.FileNames;
import sorting.IndexedComparator;
import supplier.ContextSupplier;

/**
 * Abstract because subclasses must implement execute and the value and animation accessors below;
 * the static helpers need no instance.
 */
public abstract class e_2 implements androidx.leanback.transition.e_2 {
    
    /**
     * Joins every element (limit -1 disables truncation, so the "..." marker is never used) with a
     * comma and newline between elements and a newline at each end, indents each line by four
     * spaces and closes with "},". An empty collection yields just " }".
     */
    public static final String formatCollection(Collection collection) {
        return !collection.isEmpty() ? kotlin.text.StringsKt.prependIndent(kotlin.collections.CollectionsKt.joinToString(collection, ",\n", "\n", "\n", -1, "...", null), "    ") + "}," : " }";
    }
    
    /**
     * Big-endian assembly of four bytes. The three lower bytes are masked with 255 so their sign
     * extension does not spill into higher bits; the top byte needs no mask because shifting by 24
     * discards the extension bits. Example: 0x01, 0x02, 0x03, 0x04 gives 0x01020304 = 16909060,
     * and a top byte of -1 makes the result negative.
     */
    public static int bytesToInt(byte highest, byte high, byte low, byte lowest) {
        return (lowest & 255) | (highest << 24) | ((high & 255) << 16) | ((low & 255) << 8);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /**
     * Falls back to the resource display metrics when no WindowManager is available; otherwise it
     * reads window bounds on API 30+ or the default display metrics on older versions.
     */
    public static int getScreenHeight() {
        Context context = App.instance;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        int heightPixels;
        if (windowManager == null) {
            heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        } else if (Build.VERSION.SDK_INT >= 30) {
            // Bounds are given in the current rotation, so the orientation decides which side
            // counts as height: in landscape the shorter side, in portrait the longer. Example:
            // bounds 1920x1080 in landscape give 1080.
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            heightPixels = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Math.min(bounds.width(), bounds.height()) : Math.max(bounds.width(), bounds.height());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            heightPixels = metrics.heightPixels;
        }
        return heightPixels;
    }

    public static int getScreenWidth() {
        Context context = App.instance;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        int widthPixels;
        if (windowManager == null) {
            widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        } else if (Build.VERSION.SDK_INT >= 30) {
            // Mirror of the height logic: in landscape the longer side is the width, in portrait
            // the shorter one.
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            widthPixels = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Math.max(bounds.width(), bounds.height()) : Math.min(bounds.width(), bounds.height());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            widthPixels = metrics.widthPixels;
        }
        return widthPixels;
    }

    public static String getString(int i) {
        return App.instance.getResources().getString(i);
    }

    public static String getString(int i, Object... objArr) {
        return App.instance.getResources().getString(i, objArr);
    }

    public static String[] getStringArray(int resId) {
        return App.instance.getResources().getStringArray(resId);
    }

    /**
     * Measures with a new Paint sized to 16sp for the current display, with the pixel size
     * truncated to an int before use. Example: at a scaled density of 2.0 the text size is 32px.
     */
    public static int measureTextWidth(String text) {
        Paint paint = new Paint();
        paint.setTextSize((float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, App.instance.getResources().getDisplayMetrics())));
        return (int) paint.measureText(text);
    }
    
    /**
     * The last vararg is taken as the throwable only if it is one; an empty array or any other
     * last element yields null.
     */
    public static Throwable getThrowable(Object[] objArr) {
        if (objArr.length == 0) {
            return null;
        }
        Object last = objArr[objArr.length - 1];
        if (last instanceof Throwable) {
            return (Throwable) last;
        }
        return null;
    }

    /**
     * The throwable, when present, goes to Log.i as its own argument so the stack trace is logged;
     * the tag is always passed through normalizeTag first.
     */
    public static void logInfo(String tag, String message, Object... objArr) {
        Throwable throwable = getThrowable(objArr);
        String message2 = formatMessage(throwable, message, objArr);
        if (throwable != null) {
            Log.i(normalizeTag(tag), message2, throwable);
        } else {
            Log.i(normalizeTag(tag), message2);
        }
    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Turned off once suppressLayout hits NoSuchMethodError on a pre-29 device, so the hidden
     * method is not tried again in this process.
     */
    public static boolean sUseNewApi = true;

    public static Method sMenuKeyMethod = null;
    /**
     * Each "Looked" flag records that a reflective lookup was attempted, so a failed lookup is not
     * retried; its paired field stays null in that case.
     */
    public static boolean sMenuKeyMethodLooked = false;

    public static Field sOnKeyListenerField = null;
    public static boolean sOnKeyListenerFieldLooked = false;

    public static Method sSetWindowLayoutTypeMethod = null;
    public static boolean sSetWindowLayoutTypeLooked = false;

    public static Field sOverlapAnchorField = null;
    public static boolean sOverlapAnchorFieldLooked = false;
    
    public static volatile AppContext sGlobalInstance;
    /**
     * Read without locking first, and volatile so a thread that sees a non-null value also sees it
     * fully constructed; see getInstance.
     */
    public static volatile ContextStore sGlideInstance;
    
    /**
     * Linear search over the half-open range [start, end); returns the first matching index, or -1
     * if the range is empty or holds no match.
     */
    public static int indexOf(int[] iArr, int value, int start, int end) {
        while (start < end) {
            if (iArr[start] == value) {
                return start;
            }
            start++;
        }
        return -1;
    }

    /**
     * Checks whether rect2 lies in the given direction from rect. Example for FOCUS_RIGHT with
     * rect spanning 0..100: a candidate spanning 150..250 passes both tests and gives true, while
     * one spanning 50..80 fails because rect.right 100 >= 80. Any other direction value throws
     * IllegalArgumentException.
     */
    public static boolean isFarEnough(int i, Rect rect, Rect rect2) {
        if (i == View.FOCUS_LEFT) {
            int right = rect.right;
            int otherRight = rect2.right;
            if (right <= otherRight && rect.left < otherRight) {
                return false;
            }
            if (rect.left <= rect2.left) {
                return false;
            }
        } else if (i != View.FOCUS_UP) {
            if (i == View.FOCUS_RIGHT) {
                int left = rect.left;
                int otherLeft = rect2.left;
                if (left >= otherLeft && rect.right > otherLeft) {
                    return false;
                }
                if (rect.right >= rect2.right) {
                    return false;
                }
                return true;
            } else if (i == View.FOCUS_DOWN) {
                int top = rect.top;
                int otherTop = rect2.top;
                if (top >= otherTop && rect.bottom > otherTop) {
                    return false;
                }
                if (rect.bottom >= rect2.bottom) {
                    return false;
                }
                return true;
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        } else {
            int bottom = rect.bottom;
            int otherBottom = rect2.bottom;
            if (bottom <= otherBottom && rect.top < otherBottom) {
                return false;
            }
            if (rect.top <= rect2.top) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses find, so a match anywhere in str counts; the pattern is compiled again on every call.
     */
    public static boolean matches(String str, String str2) {
        return Pattern.compile(str).matcher(str2).find();
    }

    /**
     * Created on demand under the cache directory; the result of mkdirs is not checked, so the
     * directory may still be missing if creation failed.
     */
    public static File getJarDir() {
        File file = new File(getCacheDir() + File.separator + "jar");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The name is turned into a file name through FileNames.toFileName and then given a ".jar"
     * suffix inside the jar directory.
     */
    public static File getJarFile(String name) {
        return new File(getJarDir(), FileNames.toFileName(name).concat(".jar"));
    }

    public static File getJpaDir() {
        File file = new File(getThunderCacheDir() + File.separator + "jpa");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getJsFile(String name) {
        File file = new File(getCacheDir() + File.separator + "js");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, name);
    }

    /**
     * listFiles returns null when the path is not a directory or cannot be read; that case yields
     * an empty ArrayList, otherwise a fixed-size list backed by the sorted array.
     */
    public static List listFilesSorted(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            Arrays.sort(listFiles, new IndexedComparator(5));
        }
        return listFiles == null ? new ArrayList() : Arrays.asList(listFiles);
    }

    /**
     * Every "file:/" occurrence is removed, the remainder is tried under external storage first,
     * and if nothing exists there the stripped path is used as given. Example:
     * "file:/Download/a.txt" resolves to <external>/Download/a.txt when present.
     */
    public static File resolveFile(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path.replace("file:/", ""));
        return !file.exists() ? new File(path.replace("file:/", "")) : file;
    }

    /**
     * Reads a presence flag first: zero means the object was written as null, so nothing more is
     * read for it; any non-zero value means the creator reads the object that follows.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Distance along the direction of travel from the source edge to the near edge of the
     * candidate, clamped to 0 when they overlap. Example for FOCUS_RIGHT: source right 100 and
     * candidate left 150 give 50.
     */
    public static int getAxisGap(int i, Rect rect, Rect rect2) {
        int start;
        int end;
        if (i == View.FOCUS_LEFT) {
            start = rect.left;
            end = rect2.right;
        } else if (i == View.FOCUS_UP) {
            start = rect.top;
            end = rect2.bottom;
        } else if (i == View.FOCUS_RIGHT) {
            start = rect2.left;
            end = rect.right;
        } else if (i == View.FOCUS_DOWN) {
            start = rect2.top;
            end = rect.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, start - end);
    }

    /**
     * Convenience overload that compiles the pattern and reorders the arguments for the overload
     * below.
     */
    public static String extractGroup(int groupNo, String pattern, String inputString) throws y5.c_2 {
        return extractGroup(inputString, Pattern.compile(pattern), groupNo);
    }

    /**
     * Returns the requested group of the first match found anywhere in str.
     */
    public static String extractGroup(String str, Pattern pattern, int i) throws y5.c_2 {
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group(i);
        }
        // Inputs over 1024 characters are left out of the message to keep it short.
        if (str.length() > 1024) {
            throw new y5.c_2("Failed to find pattern \"" + pattern.pattern() + "\"");
        }
        throw new y5.c_2("Failed to find pattern \"" + pattern.pattern() + "\" inside of \"" + str + "\"");
    }

    /**
     * Skips the call when both arguments are the same object, which Throwable.addSuppressed would
     * reject. It calls addSuppressed directly when y3.a_2.sdkInt is null or at least 19; otherwise
     * it uses the reflected method in x3.a_2.addSuppressed if that is non-null, and does nothing
     * if it is null.
     */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            if (throwable != exception) {
                Integer num = y3.a_2.sdkInt;
                if (num == null || num.intValue() >= 19) {
                    throwable.addSuppressed(exception);
                    return;
                }
                Method method = x3.a_2.addSuppressed;
                if (method != null) {
                    method.invoke(throwable, exception);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from Method.invoke, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the matcher of the first pattern that finds a match in input, already positioned on
     * that match.
     */
    public static Matcher matchAny(Pattern[] patterns, String input) {
        try {
            y5.c_2 exception = null;
            for (Pattern pattern : patterns) {
                Matcher matcher = pattern.matcher(input);
                if (matcher.find()) {
                    return matcher;
                }
                // Only the first failing pattern is reported, so the message names patterns[0]
                // when every pattern fails.
                if (exception == null) {
                    if (input.length() > 1024) {
                        exception = new y5.c_2("Failed to find pattern \"" + pattern.pattern() + "\"");
                    } else {
                        exception = new y5.c_2("Failed to find pattern \"" + pattern.pattern() + "\" inside of \"" + input + "\"");
                    }
                }
            }
            if (exception != null) {
                throw exception;
            }
            // Reached only for an empty array, since any non-empty array sets the exception above.
            // Both this and the exception above escape through sneakyThrow even though the method
            // declares no checked exception.
            throw new y5.c_2("Empty patterns array passed to matchMultiplePatterns");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A non-null transform always takes priority. Without one, StringBuilder.append of a null
     * CharSequence writes "null", Characters are appended as single chars and other objects
     * through toString.
     */
    public static void appendTo(StringBuilder sb, Object obj, Function1 function1) throws IOException {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append(obj.toString());
        }
    }

    /**
     * Distance between the centres on the cross axis: vertical centres for left or right moves,
     * horizontal centres for up or down moves. Example for FOCUS_LEFT: tops 0 and 80 with heights
     * 100 and 40 give centres 50 and 100, so 50.
     */
    public static int getCenterDistance(int i, Rect rect, Rect rect2) {
        if (i == View.FOCUS_LEFT || i == View.FOCUS_RIGHT) {
            return Math.abs(((rect.height() / 2) + rect.top) - ((rect2.height() / 2) + rect2.top));
        }
        if (i == View.FOCUS_UP || i == View.FOCUS_DOWN) {
            return Math.abs(((rect.width() / 2) + rect.left) - ((rect2.width() / 2) + rect2.left));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Double-checked locking on the ContextStore class. The application context is taken so the
     * singleton does not keep an Activity alive.
     */
    public static ContextStore getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        ContextStore instance = sGlideInstance;
        if (instance == null) {
            synchronized (ContextStore.class) {
                instance = sGlideInstance;
                if (instance == null) {
                    instance = new ContextStore(new ContextSupplier(0, applicationContext));
                    sGlideInstance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * An empty varargs array maps to the shared immutable empty list; otherwise a Z2.b_2 is built
     * over the whole array from index 0 to its length.
     */
    public static List asList(int... values) {
        if (values.length == 0) {
            return Collections.emptyList();
        }
        return new Z2.b_2(0, values.length, values);
    }

    /**
     * Examples: "cr_net" stays as it is, "cr.net" becomes "cr_net" and "net" becomes "cr_net".
     */
    public static String normalizeTag(String tag) {
        if (tag.startsWith("cr_")) {
            return tag;
        }
        return "cr_" + tag.substring(tag.startsWith("cr.") ? 3 : 0, tag.length());
    }

    /**
     * Returns true only when first overlaps the source's beam and second does not, and then only
     * if second fails to lie fully in the direction (the edge tests below) or the direction is
     * horizontal. For up or down moves, first also wins when its gap is smaller than the distance
     * to second's far edge.
     */
    public static boolean isBetterBeamCandidate(int direction, Rect source, Rect first, Rect second) {
        boolean firstInBeam = isInBeam(direction, source, first);
        boolean secondInBeam = isInBeam(direction, source, second);
        if (!secondInBeam && firstInBeam) {
            if (direction != View.FOCUS_LEFT) {
                if (direction != View.FOCUS_UP) {
                    if (direction != View.FOCUS_RIGHT) {
                        if (direction != View.FOCUS_DOWN) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        // True here means second is not wholly beyond the source in the direction
                        // of travel, so the in-beam candidate wins outright.
                        if (source.bottom > second.top) {
                            return true;
                        }
                    } else if (source.right > second.left) {
                        return true;
                    }
                } else if (source.top < second.bottom) {
                    return true;
                }
            } else if (source.left < second.right) {
                return true;
            }
            // Horizontal directions always prefer the candidate inside the beam
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                int gap = getAxisGap(direction, source, first);
                int far;
                int near;
                if (direction != View.FOCUS_LEFT) {
                    if (direction != View.FOCUS_UP) {
                        if (direction != View.FOCUS_RIGHT) {
                            if (direction != View.FOCUS_DOWN) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }
                            far = second.bottom;
                            near = source.bottom;
                        } else {
                            far = second.right;
                            near = source.right;
                        }
                    } else {
                        far = source.top;
                        near = second.top;
                    }
                } else {
                    far = source.left;
                    near = second.left;
                }
                // Example for FOCUS_DOWN: source bottom 100, first top 120 gives a gap of 20;
                // second bottom 110 gives 110 - 100 = 10, so the result is false. Math.max keeps
                // the threshold at least 1.
                return gap < Math.max(1, far - near);
            }
            return true;
        }
        return false;
    }

    /**
     * Left and right moves test vertical overlap, and up and down moves test horizontal overlap.
     * The comparisons are inclusive, so rectangles that only touch at an edge still count as in
     * the beam.
     */
    public static boolean isInBeam(int direction, Rect source, Rect dest) {
        if (direction != View.FOCUS_LEFT) {
            if (direction == View.FOCUS_UP) {
                return dest.right >= source.left && dest.left <= source.right;
            }
            if (direction != View.FOCUS_RIGHT) {
                if (direction != View.FOCUS_DOWN) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return dest.right >= source.left && dest.left <= source.right;
            }
        }
        return dest.bottom >= source.top && dest.top <= source.bottom;
    }

    public static File getPyDir() {
        File file = new File(getCacheDir() + File.separator + "py");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Resolved from AppContext on every call, so cache-based paths follow whatever that context
     * reports.
     */
    public static File getCacheDir() {
        return AppContext.getContext().getCacheDir();
    }

    /**
     * Reads the whole file and decodes it as UTF-8; any IOException, including a missing file,
     * yields an empty string rather than an error.
     */
    public static String readText(File file) {
        try {
            byte[] bytes;
            try (FileInputStream stream = new FileInputStream(file)) {
                bytes = readBytes(stream);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static File getCacheFile(String name) {
        return new File(getCacheDir(), name);
    }

    /**
     * Copies in 16 KiB chunks until end of stream. The input stream is not closed here; closing it
     * is left to the caller.
     */
    public static byte[] readBytes(InputStream stream) throws IOException {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    return output.toByteArray();
                }
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * A long that survives the narrowing cast unchanged is in int range. Example: 3000000000L
     * casts to -1294967296, which differs, so Preconditions throws IllegalArgumentException.
     */
    public static int toIntChecked(long value) {
        int result = (int) value;
        com.google.common.base.Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Replaces rather than extends the root logger's handlers: all current ones are removed first
     * and only non-null arguments are added, so a call with no arguments leaves the root logger
     * with no handlers.
     */
    public static void setLogHandlers(Handler... handlers) {
        Logger logger = LogManager.getLogManager().getLogger("");
        Handler[] current = logger.getHandlers();
        for (Handler handler : current) {
            logger.removeHandler(handler);
        }
        for (Handler handler : handlers) {
            if (handler != null) {
                LogManager.getLogManager().getLogger("").addHandler(handler);
            }
        }
    }

    /**
     * Children are deleted first because File.delete cannot remove a non-empty directory. A null
     * argument is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : (List<File>) listFilesSorted(file)) {
                deleteRecursively(child);
            }
        }
        // Only successful deletions are logged; a failed delete passes silently.
        if (file.delete()) {
            e3.c_2.a("e").e("Deleted:" + file);
        }
    }

    /**
     * Saturates instead of wrapping. Example: 5000000000L gives Integer.MAX_VALUE, where a plain
     * cast would give 705032704.
     */
    public static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Exceptions, including a missing source, are swallowed; the caller cannot tell a failed copy
     * from a successful one without checking the target.
     */
    public static void copyFile(File source, File target) {
        try {
            copyStream(target, new FileInputStream(source));
        } catch (Exception e) {}
    }

    public static void setOverlapAnchor(z_2 popup, boolean overlapAnchor) {
        // The public setter exists from API 23; older versions write the field directly.
        if (Build.VERSION.SDK_INT >= 23) {
            popup.setOverlapAnchor(overlapAnchor);
        } else {
            // Older platforms only expose the flag through a hidden field
            if (!sOverlapAnchorFieldLooked) {
                try {
                    (sOverlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor")).setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e);
                }
                // Marked as looked up even after a failure, so a missing field is reported once
                // and the write is skipped afterwards.
                sOverlapAnchorFieldLooked = true;
            }
            Field field = sOverlapAnchorField;
            if (field != null) {
                try {
                    field.set(popup, overlapAnchor);
                } catch (IllegalAccessException e) {
                    Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e);
                }
            }
        }
    }

    /**
     * Takes ownership of the stream, which is closed with the output when the copy ends. The
     * target is emptied and recreated through prepareFile first, and errors are swallowed.
     */
    public static void copyStream(File file, InputStream stream) {
        try (InputStream input = stream; FileOutputStream output = new FileOutputStream(prepareFile(file))) {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            return;
        } catch (Exception e) {}
    }

    /**
     * Creates any missing parent directories, removes an existing file or whole directory tree at
     * the path, creates a new empty file and makes it readable, writable and executable by all
     * users.
     */
    public static File prepareFile(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (file.exists()) {
                deleteRecursively(file);
            }
            if (file.createNewFile()) {
                e3.c_2.a("e").e("Create:" + file);
            }
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the file is still returned, so callers go on to open it and meet
            // any failure there.
            return file;
        }
    }

    public static void setWindowLayoutType(PopupWindow window, int type) {
        // The public setter exists from API 23; older versions call the method through reflection.
        if (Build.VERSION.SDK_INT >= 23) {
            window.setWindowLayoutType(type);
        } else {
            // Older platforms only expose the setter as a hidden method
            if (!sSetWindowLayoutTypeLooked) {
                try {
                    (sSetWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", int.class)).setAccessible(true);
                } catch (Exception e) {}
                // Set even when the lookup fails, so later calls skip reflection and do nothing.
                sSetWindowLayoutTypeLooked = true;
            }
            Method method = sSetWindowLayoutTypeMethod;
            if (method != null) {
                try {
                    method.invoke(window, type);
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Compares a value with the expected one, also accepting the value wrapped in one
     * outer pair of parentheses.
     */
    public static final boolean equalsIgnoringParentheses(String current, String other) {
        // Example: "( x )" against "x" strips the outer pair, trims to "x" and returns true.
        if (current.equals(other)) {
            return true;
        }
        if (current.length() != 0) {
            int index = 0;
            int depth = 0;
            int position = 0;
            while (index < current.length()) {
                char charAt = current.charAt(index);
                int nextPosition = position + 1;
                // The first character must open the outer pair, otherwise no wrapping is present.
                if (position == 0 && charAt != '(') {
                    return false;
                }
                if (charAt != '(') {
                    // Depth returning to zero before the last character means the outer pair
                    // closes early, as in "(a)(b)", so the value is not wrapped by a single pair.
                    if (charAt == ')' && --depth == 0 && position != current.length() - 1) {
                        return false;
                    }
                } else {
                    depth++;
                }
                index++;
                position = nextPosition;
            }
            // Unbalanced input such as "((a)" leaves depth above zero and is rejected.
            if (depth == 0) {
                String inner = current.substring(1, current.length() - 1);
                return kotlin.text.StringsKt.trim((CharSequence) inner).toString().equals(other);
            }
            return false;
        }
        return false;
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // Public from API 29. Before that the same method is called directly, and the first
        // NoSuchMethodError disables further attempts.
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (sUseNewApi) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                sUseNewApi = false;
            }
        }
    }

    /**
     * Only acts below API 28 and returns false on newer versions. Per-view state is kept in a tag
     * on the view and created on first use.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        if (sdkInt < 28) {
            P_2 manager = (P_2) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (manager == null) {
                manager = new P_2();
                manager.viewsContainingListeners = null;
                manager.capturedKeys = null;
                manager.lastDispatchedPreViewKeyEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.lastDispatchedPreViewKeyEvent;
            // The same event object arriving a second time is ignored through the weak reference
            // identity check, and the method then returns false.
            if (lastEvent == null || lastEvent.get() != event) {
                manager.lastDispatchedPreViewKeyEvent = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = manager.capturedKeys;
                // On key up the captured entry is taken out, so capture for a key code lasts until
                // its release.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int indexOfKey = capturedKeys.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList targetListeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (targetListeners != null) {
                            int last = targetListeners.size() - 1;
                            if (last >= 0) {
                                targetListeners.get(last).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    // Any captured reference for the key code counts as handled, whether or not
                    // its target view is still alive or attached.
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Nested as <thunder cache dir>/thunder/<name>; both levels are created on demand.
     */
    public static File getThunderDir(String name) {
        File file = new File(getThunderCacheDir() + File.separator + "thunder");
        if (!file.exists()) {
            file.mkdirs();
        }
        File dir = new File(file, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * From API 28 the component's own dispatch is used. Earlier versions route by callback type:
     * Activity, then Dialog, then any other callback through the view and the component.
     */
    public static boolean dispatchKeyEvent(M.j_2 component, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = true;
        boolean menuHandled = false;
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event);
        }
        boolean isActivity = callback instanceof Activity;
        if (isActivity) {
            Activity activity = (Activity) callback;
            // Matches the platform's Activity.dispatchKeyEvent order: user interaction first, then
            // the action bar menu key, then the window, then the event's own dispatch to the
            // activity.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // onMenuKeyEvent is looked up once per process and cached, and the lookup is
                    // not repeated if it fails. A non-Boolean result would fail the cast.
                    if (!sMenuKeyMethodLooked) {
                        try {
                            sMenuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {}
                        sMenuKeyMethodLooked = true;
                    }
                    Method method = sMenuKeyMethod;
                    if (method != null) {
                        try {
                            Object result = method.invoke(actionBar, event);
                            if (result != null) {
                                menuHandled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {}
                    }
                    // A menu key consumed by the action bar ends dispatch here with true.
                    if (menuHandled) {
                        return handled;
                    }
                }
            }
            if (!window.superDispatchKeyEvent(event)) {
                View decorView = window.getDecorView();
                if (!Q_2.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                    // A null decor view passes no dispatcher state, so long-press tracking is not
                    // available in that case.
                    handled = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null,
                            activity);
                }
            }
            return handled;
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The dialog's key listener is read from its private field because Dialog has no
            // public getter, and it is consulted before the window just as Dialog itself does.
            if (!sOnKeyListenerFieldLooked) {
                try {
                    (sOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                } catch (NoSuchFieldException e) {}
                sOnKeyListenerFieldLooked = true;
            }
            Field field = sOnKeyListenerField;
            DialogInterface.OnKeyListener listener;
            if (field != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException e) {
                    listener = null;
                }
            } else {
                listener = null;
            }
            if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                Window window = dialog.getWindow();
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!Q_2.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                        handled = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null,
                                dialog);
                    }
                }
            }
            return handled;
        }
        // True when Q_2.dispatchUnhandledKeyEventBeforeCallback returns true for a non-null view;
        // otherwise the component's own dispatch decides.
        return (view == null || !Q_2.dispatchUnhandledKeyEventBeforeCallback(view, event)) && !component.superDispatchKeyEvent(event) ? false : handled;
    }

    /**
     * The stored path is read through f_2.getString under "thunder_cache_dir", with the cache
     * directory as default. A configured path that no longer exists falls back to the cache
     * directory.
     */
    public static File getThunderCacheDir() {
        File cacheDir = AppContext.getContext().getCacheDir();
        String path = f_2.getString("thunder_cache_dir", cacheDir.getAbsolutePath());
        if (path.equals(cacheDir.getAbsolutePath())) {
            return cacheDir;
        }
        File file = new File(path);
        if (!file.exists()) {
            return cacheDir;
        }
        return file;
    }

    /**
     * The result is truncated toward zero. Example: 10dp at density 1.5 gives 15, and 3dp at
     * density 1.33 gives 3.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.instance.getResources().getDisplayMetrics());
    }

    /**
     * For a Z2.b_2 only the range from its start to its end is copied out of its backing array.
     * Any other collection is unboxed element by element.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof Z2.b_2) {
            Z2.b_2 list = (Z2.b_2) collection;
            int start = list.start;
            int end = list.end;
            return Arrays.copyOfRange(list.array, start, end);
        }
        Object[] items = collection.toArray();
        int length = items.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            Object item = items[index];
            // A null element throws NullPointerException here rather than being turned into 0;
            // non-Number elements fail the cast.
            item.getClass();
            result[index] = ((Number) item).intValue();
        }
        return result;
    }

    /**
     * Same flow as logInfo at error level.
     */
    public static void logError(String tag, String message, Object... objArr) {
        Throwable throwable = getThrowable(objArr);
        String message2 = formatMessage(throwable, message, objArr);
        if (throwable != null) {
            Log.e(normalizeTag(tag), message2, throwable);
        } else {
            Log.e(normalizeTag(tag), message2);
        }
    }

    /**
     * Parses an optional '-' followed by decimal digits, with no '+' sign or whitespace accepted.
     * It returns null on an empty string, a lone "-", any character whose lookup in Z2.c_2.digits
     * is outside 0..9, any non-ASCII character, or a value outside int range. Example: "-42" gives
     * -42, while "3000000000" fits in a long but returns null.
     */
    public static Integer tryParseInt(String s) {
        s.getClass();
        Long value;
        if (!s.isEmpty()) {
            int start = 0;
            if (s.charAt(0) == '-') {
                start = 1;
            }
            if (start != s.length()) {
                int index = start + 1;
                char first = s.charAt(start);
                byte digit;
                if (first < '\u0080') {
                    digit = Z2.c_2.digits[first];
                } else {
                    digit = -1;
                }
                if (digit >= 0 && digit < 10) {
                    // Accumulate negatively so that Long.MIN_VALUE can be represented
                    long accumulator = -digit;
                    long radix = 10;
                    // The accumulator may not drop below this before being multiplied by 10, or
                    // the product would leave the long range.
                    long cap = Long.MIN_VALUE / radix;
                    while (true) {
                        if (index >= s.length()) {
                            if (start != 0) {
                                value = accumulator;
                                return value != null && value.longValue() == value.intValue() ? Integer.valueOf(value.intValue()) : null;
                            }
                            // A positive number whose magnitude equals Long.MIN_VALUE cannot be
                            // negated, so it is rejected.
                            if (accumulator == Long.MIN_VALUE) {
                                break;
                            }
                            value = -accumulator;
                            return value != null && value.longValue() == value.intValue() ? Integer.valueOf(value.intValue()) : null;
                        }
                        int next = index + 1;
                        char current = s.charAt(index);
                        byte nextDigit;
                        if (current < '\u0080') {
                            nextDigit = Z2.c_2.digits[current];
                        } else {
                            nextDigit = -1;
                        }
                        if (nextDigit < 0 || nextDigit >= 10 || accumulator < cap) {
                            break;
                        }
                        long shifted = accumulator * radix;
                        long digitValue = nextDigit;
                        // Second overflow guard: subtracting the next digit must not pass
                        // Long.MIN_VALUE. Example: the digit sequence of Long.MIN_VALUE's
                        // magnitude plus one more fails here.
                        if (shifted < digitValue + Long.MIN_VALUE) {
                            break;
                        }
                        accumulator = shifted - digitValue;
                        index = next;
                    }
                }
            }
        }
        value = null;
        return value != null && value.longValue() == value.intValue() ? Integer.valueOf(value.intValue()) : null;
    }

    /**
     * EPG files live in an "epg" folder under the cache directory, created on demand; the returned
     * file itself is not created.
     */
    public static File getEpgFile(String name) {
        File file = new File(getCacheDir() + File.separator + "epg");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, name);
    }

    /**
     * Created on demand at the root of external storage; the result of mkdirs is not checked.
     */
    public static File getTvDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TV");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void logWarn(String tag, String message, Object... objArr) {
        Throwable throwable = getThrowable(objArr);
        String message2 = formatMessage(throwable, message, objArr);
        if (throwable != null) {
            Log.w(normalizeTag(tag), message2, throwable);
        } else {
            Log.w(normalizeTag(tag), message2);
        }
    }

    /**
     * A missing file and an empty file both count as having no content.
     */
    public static boolean hasContent(File file) {
        return file.exists() && file.length() > 0L;
    }

    /**
     * The target is recreated empty through prepareFile before writing. Errors are printed and
     * otherwise ignored.
     */
    public static void writeBytes(File file, byte[] bytes) {
        try (FileOutputStream stream = new FileOutputStream(prepareFile(file))) {
            stream.write(bytes);
            stream.flush();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static File getFilesFile(String name) {
        return new File(AppContext.getContext().getFilesDir(), name);
    }

    /**
     * Formats only when arguments other than a lone trailing throwable are present. Examples:
     * ("x=%d", 5) gives "x=5"; ("failed", e) leaves "failed" unchanged; ("x=%d", 5, e) formats
     * with both arguments, and String.format ignores the extra one.
     */
    public static String formatMessage(Throwable throwable, String message, Object... objArr) {
        return throwable == null && objArr.length > 0 || objArr.length > 1 ? String.format(Locale.US, message, objArr) : message;
    }

    /**
     * Falls back to LocaleTag.DEFAULT when d.localization is null.
     */
    public androidx.recyclerview.widget.j_2 get(String url) throws d5.g, IOException {
        LocaleTag localization = d.localization;
        return get(url, null, localization == null ? LocaleTag.DEFAULT : localization);
    }

    public androidx.recyclerview.widget.j_2 get(String url, Map headers, LocaleTag localization) throws d5.g, IOException {
        K4.l_2 builder = new K4.l_2(1);
        builder.method = "GET";
        builder.url = url;
        LinkedHashMap requestHeaders = (LinkedHashMap) builder.headers;
        // The builder's header map is cleared before the caller's headers are copied in, so only
        // the headers given here are sent; null means none.
        requestHeaders.clear();
        if (headers != null) {
            requestHeaders.putAll(headers);
        }
        builder.localization = localization;
        // The actual transfer happens in the subclass's execute.
        return execute(new c5.a_2(builder));
    }

    @Override
    public float c(View view) {
        // Reads the view's current horizontal translation, the value matched by the property
        // returned from f.
        return view.getTranslationX();
    }

    @Override
    public Property f() {
        return View.TRANSLATION_X;
    }

    public androidx.recyclerview.widget.j_2 postJson(String url, Map headers, byte[] body, LocaleTag localization) throws d5.g, IOException {
        HashMap allHeaders = new HashMap<>();
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        // Header values are lists. Under this exact key the JSON content type replaces any value
        // the caller supplied.
        allHeaders.put("Content-Type", Collections.singletonList("application/json"));
        K4.l_2 builder = new K4.l_2(1);
        builder.method = "POST";
        builder.url = url;
        builder.body = body;
        // As in get, the builder's headers are cleared and then filled only with the merged map.
        LinkedHashMap requestHeaders = (LinkedHashMap) builder.headers;
        requestHeaders.clear();
        requestHeaders.putAll(allHeaders);
        builder.localization = localization;
        return execute(new c5.a_2(builder));
    }

    public abstract int getMarginOffset(View view, ViewGroup.MarginLayoutParams params);

    public abstract float getValue(Object target);

    public abstract int getIntValue();

    public abstract ViewPropertyAnimator animateTo(int position, View view);

    public abstract void setValue(Object target, float value);

    /**
     * Performs a request built by get or postJson and returns its result; failures surface as d5.g
     * or IOException.
     */
    public abstract androidx.recyclerview.widget.j_2 execute(c5.a_2 request) throws d5.g, IOException;

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
