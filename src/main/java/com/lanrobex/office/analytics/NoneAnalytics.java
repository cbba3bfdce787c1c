/*
 * No-op analytics backend: every hook has an empty body. Installed as the backend, or as one half
 * of a ComposeAnalytics, it makes the matching static Analytics calls do nothing.
 */
package com.lanrobex.office.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class NoneAnalytics extends Analytics {

    @Override
    protected void onStartImpl(Activity activity) {
    }

    @Override
    protected void onResumeImpl(Activity activity) {
    }

    @Override
    protected void onPageStartImpl(Context context, String page) {
    }

    @Override
    protected void trackEventImpl(Context context, Category category, Event event, String company, Map<String, String> args) {
    }

    @Override
    protected void trackExceptionImpl(Context context, Exception e) {
    }

    @Override
    protected void onPageEndImpl(Context context, String page) {
    }

    @Override
    protected void onPauseImpl(Activity activity) {
    }

    @Override
    protected void onStopImpl(Activity activity) {
    }

}
