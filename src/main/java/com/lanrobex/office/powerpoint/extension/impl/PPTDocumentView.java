/*
 * Pairs a PresentationView with the PresentationControllerImpl that drives it. The constructor
 * builds the view from the context, attributes and options, then hands it to the controller, which
 * sets up flipping, auto-fit and pinch zoom on it. Hosts put asView() in their layout, use
 * getController() for loading, navigation and zoom, and call destroy() to end the document
 * session.
 */
package com.lanrobex.office.powerpoint.extension.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanrobex.office.powerpoint.view.PresentationView;
import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.PresentationController;

import java.util.Map;

import proguard.annotation.Keep;

@Keep
public class PPTDocumentView implements DocumentView {

    private PresentationView view;
    private PresentationControllerImpl controller;

    @Keep
    public PPTDocumentView(Context context) {
        this(context, null, null);
    }

    @Keep
    public PPTDocumentView(Context context, AttributeSet attrs, Map<String, String> options) {
        view = new PresentationView(context, attrs, options);
        controller = new PresentationControllerImpl(view);
    }

    @Override
    public PresentationController getController() {
        return controller;
    }

    @Override
    public View asView() {
        return view;
    }

    @Override
    public void destroy() {
        controller.destroy();
    }
}
