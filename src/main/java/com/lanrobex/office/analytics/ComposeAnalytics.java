/*
 * Fans each analytics hook out to two backends so they act as one Analytics. Every hook calls
 * first, then second, with the same arguments. If first throws, second is skipped for that call
 * and the exception rises to the static wrapper in Analytics, which catches it. Nesting instances
 * combines more than two backends.
 */
package com.lanrobex.office.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import javax.annotation.Nonnull;

public class ComposeAnalytics extends Analytics {

    /**
     * Factory for the private constructor; both arguments must be non-null, since every hook
     * dereferences them without a check.
     */
    public static ComposeAnalytics newInstance(@Nonnull Analytics first, @Nonnull Analytics second) {
        return new ComposeAnalytics(first, second);
    }

    private ComposeAnalytics(@Nonnull Analytics first, @Nonnull Analytics second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The order is fixed in this and every hook below: first, then second.
     */
    @Override
    protected void onStartImpl(Activity activity) {
        this.first.onStartImpl(activity);
        this.second.onStartImpl(activity);
    }

    @Override
    protected void onResumeImpl(Activity activity) {
        this.first.onResumeImpl(activity);
        this.second.onResumeImpl(activity);
    }

    @Override
    protected void onPageStartImpl(Context context, String page) {
        this.first.onPageStartImpl(context, page);
        this.second.onPageStartImpl(context, page);
    }

    @Override
    protected void trackEventImpl(Context context, Category category, Event event, String company, Map<String, String> args) {
        this.first.trackEventImpl(context, category, event, company, args);
        this.second.trackEventImpl(context, category, event, company, args);
    }

    @Override
    protected void trackExceptionImpl(Context context, Exception e) {
        this.first.trackExceptionImpl(context, e);
        this.second.trackExceptionImpl(context, e);
    }

    @Override
    protected void onPageEndImpl(Context context, String page) {
        this.first.onPageEndImpl(context, page);
        this.second.onPageEndImpl(context, page);
    }

    @Override
    protected void onPauseImpl(Activity activity) {
        this.first.onPauseImpl(activity);
        this.second.onPauseImpl(activity);
    }

    @Override
    protected void onStopImpl(Activity activity) {
        this.first.onStopImpl(activity);
        this.second.onStopImpl(activity);
    }

    /**
     * Set once by the constructor and never reassigned.
     */
    private Analytics first;
    private Analytics second;
}
