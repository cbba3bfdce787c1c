/*
 * Routes app analytics calls through static methods to the backend held in
 * BuildConfig.INIT_ANALYTICS, whose protected hook methods subclasses supply. Each static method
 * passes its arguments to the matching hook and catches any Exception, handing it to DebugConfig.e
 * so tracking failures do not reach callers. The Category and Event enums carry the label strings
 * a backend receives. getFileSizeRange turns a byte count into a label. The lifecycle and page
 * calls come in matching pairs: start and stop, resume and pause, page start and page end.
 */
package com.lanrobex.office.analytics;

import android.app.Activity;
import android.content.Context;

import com.lanrobex.build.BuildConfig;
import com.lanrobex.build.DebugConfig;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class Analytics {

    private final static boolean ENABLE_ANALYTICS = true;

    /**
     * Report category whose toString yields the label given to each constant rather than the
     * constant name, so a backend that turns a category into text gets that label.
     */
    public enum Category {
        Word("OliveOfficePremium-Word-USER"),
        Excel("OliveOfficePremium-Excel"),
        PPT("OliveOfficePremium-PPT"),
        PDF("OliveOfficePremium-PDF"),
        RTF("OliveOfficePremium-EXTEND-RTF"),
        MHT("OliveOfficePremium-EXTEND-MHT"),
        HTML("OliveOfficePremium-EXTEND-HTML"),
        CHM("OliveOfficePremium-EXTEND-CHM"),
        EXPLORER("OliveOfficePremium-EXPLORER"),
        PROMOTION("OliveOfficePremium-EXPLORER-PROMOTION");

        private String name;
        Category(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Event kind with the same toString rule as Category; several constants share their name as
     * the label.
     */
    public enum Event {
        WordUser("Word-User"), WordOther("Word-Other"),
        Open("Open"),
        Close("Close"),
        Click("Click"),
        DoubleClick("DoubleClick"),
        Install("Install"),
        Update("Update"),
        Remove("Remove");

        private String name;

        Event(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Map keys callers can put in the args passed to trackEvent.
     */
    public static final String ARG_FILE_SIZE = "__FILE_SIZE__";
    public static final String ARG_FILE_TYPE = "__FILE_TYPE__";

    /**
     * Forwards to the configured backend; any Exception it throws is logged through DebugConfig.e
     * and swallowed, a pattern each wrapper below repeats, while Errors still propagate.
     */
    public static void onStart(Activity activity) {
        try {
            BuildConfig.INIT_ANALYTICS.onStartImpl(activity);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    public static void onResume(Activity activity) {
        try {
            BuildConfig.INIT_ANALYTICS.onResumeImpl(activity);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    public static void onPageStart(Context context, String page) {
        try {
            BuildConfig.INIT_ANALYTICS.onPageStartImpl(context, page);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    /**
     * Always reports with the company string "SDK"; args may be null and is handed on unchanged.
     */
    public static void trackEvent(Context context, @Nonnull Category category, @Nonnull Event event, @Nullable Map<String, String> args) {
        try
        {
            BuildConfig.INIT_ANALYTICS.trackEventImpl(context, category, event, "SDK", args);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    /**
     * The catch variable is named e1 because e already names the exception being reported.
     */
    public static void trackException(Context context, Exception e) {
        try
        {
            BuildConfig.INIT_ANALYTICS.trackExceptionImpl(context, e);
        }
        catch (Exception e1) {
            DebugConfig.e(null, e1);
        }
    }

    public static void onPageEnd(Context context, String page) {
        try
        {
            BuildConfig.INIT_ANALYTICS.onPageEndImpl(context, page);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    public static void onPause(Activity activity) {
        try
        {
            BuildConfig.INIT_ANALYTICS.onPauseImpl(activity);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    public static void onStop(Activity activity) {
        try
        {
            BuildConfig.INIT_ANALYTICS.onStopImpl(activity);
        }
        catch (Exception e) {
            DebugConfig.e(null, e);
        }
    }

    /**
     * Maps a byte count to one of eight bucket labels, with 1k = 1024 bytes and 1m = 1048576
     * bytes.
     */
    public static String getFileSizeRange(long fileSize) {
        final int k = 1 << 10;
        final int m = 1 << 20;

        int ranges[] = new int[8];
        ranges[0] = 0;
        ranges[1] = 50 * k;
        ranges[2] = 100 * k;
        ranges[3] = 200 * k;
        ranges[4] = 500 * k;
        ranges[5] = 1 * m;
        ranges[6] = 5 * m;
        ranges[7] = 10 * m;

        String ranges_name[] = new String[8];
        ranges_name[0] = "(0-50k)";
        ranges_name[1] = "(50-100k)";
        ranges_name[2] = "(100-200k)";
        ranges_name[3] = "(200-500k)";
        ranges_name[4] = "(500k-1m)";
        ranges_name[5] = "(1-5m)";
        ranges_name[6] = "(5-10m)";
        ranges_name[7] = "(10m+)";

        // 逐段计算文件所属区间,
        int index = 0;
        // Because the boundaries ascend, the last one strictly exceeded wins. 51200 bytes (exactly
        // 50k) exceeds only ranges[0] and gives "(0-50k)". 3145728 bytes (3m) passes up to
        // ranges[5] and gives "(1-5m)". Zero or negative sizes keep index 0.
        for (int i = 0; i < ranges.length; i++) {
            if (fileSize > ranges[i]) {
                index = i;
            }
        }
        return ranges_name[index];
    }

    /**
     * Backend hooks, reached through the static wrappers above, which catch whatever Exception
     * they throw.
     */
    protected abstract void onStartImpl(Activity activity);

    protected abstract void onResumeImpl(Activity activity);

    protected abstract void onPageStartImpl(Context context, String page);

    /**
     * company receives the constant "SDK" from trackEvent.
     */
    protected abstract void trackEventImpl(Context context, Category category, Event event, String company, @Nullable Map<String, String> args);

    protected abstract void trackExceptionImpl(Context context, Exception e);

    protected abstract void onPageEndImpl(Context context, String page);

    protected abstract void onPauseImpl(Activity activity);

    protected abstract void onStopImpl(Activity activity);
}
