/*
 * Drives a PresentationView from a DocumentSession. checkEncrypted must run first because it
 * builds the session that loadFile starts, after setting a password if one is given. Session
 * callbacks are posted through a Handler. onDocumentReady sets the loaded flag, builds the
 * SlideShowNavigator, records the first slide number and slide count, reports full progress and
 * shows page 1. Until then most methods return 0 or false or do nothing, and the print methods
 * throw IllegalStateException. Pages are 1-based and map to slides by adding firstSlideNumber - 1.
 * Zoom steps through a fixed four-level table, and pinch zooming stores its raw scale.
 */
package com.lanrobex.office.powerpoint.extension.impl;

import android.graphics.Canvas;
import android.os.Handler;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.powerpoint.AndroidDocumentSessionBuilder;
import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionStatusListener;
import com.lanrobex.office.powerpoint.MultiTouchScaleListener;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.SlideRequestListener;
import com.lanrobex.office.powerpoint.properties.getter.PresentationPropertiesGetter;
import com.lanrobex.office.powerpoint.view.PresentationView;
import com.lanrobex.office.powerpoint.view.SlideShowNavigator;
import com.lanrobex.office.powerpoint.view.SlideView;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.context.PPTGraphicsContext;
import com.lanrobex.office.view.ViewScrollListener;
import com.lanrobex.sdk.DocumentViewController;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PageViewController;
import com.lanrobex.sdk.PresentationController;
import com.lanrobex.sdk.beta.AbstractDocumentViewController;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class PresentationControllerImpl extends AbstractDocumentViewController implements
        PresentationController, DocumentSessionStatusListener, MultiTouchScaleListener, SlideRequestListener {

    private static final float SCALE_100 = 1f;
    private static final float SCALE_125 = 1.25f;
    private static final float SCALE_150 = 1.5f;
    private static final float SCALE_200 = 2.0f;

    /**
     * Must stay sorted ascending, because nextScaleLevel and prevScaleLevel use binarySearch on
     * it, and its ends set the scaling range checked by isValidateScaling and claimScaling.
     */
    private static final float[] SCALE_ARRAY = {SCALE_100, SCALE_125, SCALE_150, SCALE_200};

    /**
     * An exact match steps to the next level, and a non-match's insertion point is already the
     * next larger level; both are clamped to the last level. For example 1.25 gives 1.5, 1.3
     * (insertion point 2) gives 1.5, and 2.0 or 3.0 gives 2.0.
     */
    private static final float nextScaleLevel(float s) {
        int i = Arrays.binarySearch(SCALE_ARRAY, s);
        if (i < 0) {
            i = (-i) - 1;
        } else {
            i++;
        }
        if (i >= SCALE_ARRAY.length) {
            i = SCALE_ARRAY.length - 1;
        }
        return SCALE_ARRAY[i];
    }

    /**
     * The insertion point minus one is the largest level below s, and an exact match steps down
     * one; the result is clamped to the first level. For example 1.3 gives 1.25, 1.5 gives 1.25,
     * and 1.0 or 0.5 gives 1.0.
     */
    private static final float prevScaleLevel(float s) {
        int i = Arrays.binarySearch(SCALE_ARRAY, s);
        if (i < 0) {
            i = (-i) - 1;
        }
        if (--i < 0) {
            i = 0;
        }
        return SCALE_ARRAY[i];
    }

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * controller, and posted session callbacks run there.
     */
    private final Handler handler = new Handler();
    private LoadListener loadListener;
    private PageViewController.PageChangedListener pageChangedListener;
    private DocumentViewController.PageScaleListener scaleListener;
    private PageClickListener pageClickListener;

    private PresentationView view;
    private DocumentSession session;
    private SlideShowNavigator navigator;
    /**
     * Set only by the onDocumentReady runnable; every isLoaded check reads it.
     */
    private boolean loadSuccess;
    /**
     * Stays -1 until the first successful gotoPage, then holds the 1-based page shown.
     */
    private int currentSlideNumber = -1;
    private int firstSlideNumber = 0;
    private int slideCount = 0;
    private float currentScale;


    PresentationControllerImpl(PresentationView view) {
        this.view = view;
        // Registers this controller as the view's multi-touch scale listener and slide request
        // listener, so pinch gestures reach onMultiTouchScaling and the view's slide requests
        // reach requertSlide.
        this.view.setVerticallyFlipPage();
        this.view.enableAutoFixScreen();
        this.view.enableMultiTouchScale(this);
        this.view.setSlideRequestListener(this);
        // The start scale is the view's (its OP_SCALE option, else 1), so view and controller
        // agree before any zoom step.
        currentScale = this.view.getCurrentScale();
        loadSuccess = false;
    }

    /**
     * Used by the print methods so they fail loudly before onDocumentReady has run, unlike the
     * other methods, which return defaults.
     */
    private void checkIfLoaded() {
        if (!isLoaded()) {
            throw new IllegalStateException();
        }
    }

    private boolean isLoaded() {
        return loadSuccess;
    }

    @Override
    public boolean checkEncrypted(File file) throws IOException {
        // Creates the session that loadFile, stopLoading and the print methods use, with this
        // controller as its status listener, and reports whether the file needs a password.
        session = new AndroidDocumentSessionBuilder(file, view.getContext()).setSessionStatusListener(this).build();
        return session.isRequirePassword();
    }

    @Override
    public void loadFile(final String password, final LoadListener listener) {
        loadListener = listener;
        if (password == null) {
            session.startSession();
        } else {
            try {
                boolean isOk = session.setPassword(password);
                if (isOk) {
                    session.startSession();
                } else {
                    listener.onWrongPassword("password=" + password, null);
                }
            } catch (IOException e) {
                listener.onError(null, e);
            } catch (Throwable t) {
                listener.onError("文件损坏，无法打开", t);
            }
        }
    }

    @Override
    public void stopLoading() {
        // The session is ended whether or not onDocumentReady has run, so a session that is
        // still loading is ended here too.
        if (session != null) {
            session.endSession();
        }
    }

    /**
     * With the session null, runInSession drops later status callbacks, and an onDocumentReady
     * runnable that is already queued returns early.
     */
    void destroy() {
        // 释放资源
        stopLoading();
        session = null;
    }

    @Override
    public int getPrintPageCount() {
        return getPageCount();
    }

    @Override
    public float getPrintPageAspectRatio(int pageNumber) {
        // pageNumber is not used, because the ratio comes from the presentation-wide slide size; a
        // slide twice as wide as it is high gives 2.0.
        checkIfLoaded();
        final PresentationPropertiesGetter ppg = session.getPPTContext().getPresentationProperties();
        final float width = ppg.getSlideWidth();
        final float height = ppg.getSlideHeight();
        return (width / height);
    }

    @Override
    public void printPage(Canvas canvas, int pageNumber, int pageWidth, int pageHeight) {
        checkIfLoaded();
        final PPTContext context = session.getPPTContext();
        final SlideShowNavigator navigator = new SlideShowNavigator(context);
        final GraphicsContext gc = new PPTGraphicsContext(context);
        final PresentationPropertiesGetter ppg = context.getPresentationProperties();
        final float scale1 = pageWidth / gc.getPixelInEMUS(ppg.getSlideWidth());
        final float scale2 = pageHeight / gc.getPixelInEMUS(ppg.getSlideHeight());
        final float scale = Math.min(scale1, scale2);
        gc.setScale(scale);
        // Page 1 maps to firstSlideNumber: with firstSlideNumber 1, page 3 is slide 3; with
        // firstSlideNumber 0, it is slide 2.
        final SlideView slideView = navigator.navigateToSlide(gc, firstSlideNumber + pageNumber - 1);
        if (slideView != null) {
            final int printWidht = slideView.getSlideWidth();
            final int printHeigt = slideView.getSlideHeight();
            // save and restore in finally give the caller back its canvas matrix even if drawing
            // throws.
            canvas.save();
            try {
                // centre the slide on the page
                canvas.translate((pageWidth - printWidht) / 2f, (pageHeight - printHeigt) / 2f);
                slideView.drawOnCanvas(canvas);
            } finally {
                canvas.restore();
            }
        }
    }

    @Override
    public int getPageCount() {
        if (isLoaded()) {
            return slideCount;
        }
        return 0;
    }

    @Override
    public int getCurrentPage() {
        return currentSlideNumber;
    }

    @Override
    public boolean nextPage() {
        // Before loading, currentSlideNumber is -1, but gotoPage then returns false without
        // navigating.
        return gotoPage(currentSlideNumber + 1);
    }

    @Override
    public boolean prevPage() {
        return gotoPage(currentSlideNumber - 1);
    }

    @Override
    public boolean gotoPage(int pageNumber) {
        if (isLoaded()) {
            final int page = currentSlideNumber;
            boolean success = navigateTo(pageNumber);
            if (success) {
                currentSlideNumber = pageNumber;
                if (pageChangedListener != null) {
                    try {
                        pageChangedListener.onPageChanged(currentSlideNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            currentSlideNumber = page;
            return false;
        }
        return false;
    }

    @Override
    public PageViewController.PageChangedListener setPageChangedListener(
            PageViewController.PageChangedListener listener) {
        // Returns the previous listener so callers can restore it later.
        final PageViewController.PageChangedListener old = pageChangedListener;
        pageChangedListener = listener;
        return old;
    }

    /**
     * Uses the view's own graphics context, so the slide is laid out at the view's current scale
     * before it replaces the view's content.
     */
    private boolean navigateTo(int pageNumber) {
        final SlideView slide = navigator.navigateToSlide(view.getGraphicsContext(), firstSlideNumber + pageNumber - 1);
        if (slide == null) {
            return false;
        }
        view.setContentView(slide);
        return true;
    }

    @Override
    public void setPinchZoomEnabled(boolean isEnabled) {
        if (isEnabled) {
            view.enableMultiTouchScale(this);
        } else {
            view.disableMultiTouchScale();
        }
    }

    @Override
    public void zoomIn() {
        if (isLoaded()) {
            currentScale = nextScaleLevel(currentScale);
            view.notifyScale(currentScale);
        }
    }

    @Override
    public void zoomOut() {
        if (isLoaded()) {
            currentScale = prevScaleLevel(currentScale);
            view.notifyScale(currentScale);
        }
    }

    @Override
    public void goToTop() {
        if (isLoaded()) {
            view.scrollTo(view.getCurrentScrollX(), 0);
        }
    }

    @Override
    public void goToBottom() {
        if (isLoaded()) {
            view.scrollTo(view.getCurrentScrollX(), Integer.MAX_VALUE);
        }
    }

    @Override
    public int getScrollX() {
        if (isLoaded()) {
            return view.getCurrentScrollX();
        }
        return 0;
    }

    @Override
    public int getScrollY() {
        if (isLoaded()) {
            return view.getCurrentScrollY();
        }
        return 0;
    }

    @Override
    public int getMaxScrollX() {
        if (isLoaded()) {
            return view.getMaxScrollX();
        }
        return 0;
    }

    @Override
    public int getMaxScrollY() {
        if (isLoaded()) {
            return view.getMaxScrollY();
        }
        return 0;
    }

    @Override
    public void scrollTo(int x, int y, boolean smoothScroll) {
        if (isLoaded()) {
            view.scrollTo(x, y);
        }
    }

    /**
     * Drops the callback when there is no session, that is before checkEncrypted or after destroy;
     * otherwise the listener calls and state changes run on the handler's thread.
     */
    private void runInSession(final Runnable run) {
        if (session != null) {
            handler.post(run);
        }
    }

    @Override
    public void onSessionStarted() {
        runInSession(new Runnable() {

            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onProgressChanged(0);
                }
            }
        });
    }


    @Override
    public void onDocumentReady() {
        runInSession(new Runnable() {

            @Override
            public void run() {
                // Checked again when the runnable runs, since destroy may have cleared the session
                // after the callback was posted.
                if (session == null || session.getPPTContext() == null) {
                    return;
                }
                loadSuccess = true;
                navigator = new SlideShowNavigator(session.getPPTContext());
                firstSlideNumber = navigator.getFirstSlideNumber();
                slideCount = navigator.getSlideCount();
                if (loadListener != null) {
                    // 10000 marks completion on this progress scale, where onSessionStarted
                    // reported 0.
                    loadListener.onProgressChanged(10000);
                    loadListener.onDocumentLoaded();
                }
                // Showing page 1 sets currentSlideNumber to 1 and fires the page-changed listener.
                gotoPage(1);
            }
        });
    }

    @Override
    public void onDocumentException(final Exception e) {
        runInSession(new Runnable() {

            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onError(null, e);
                }
            }
        });
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public boolean isValidateScaling(float scaling) {
        if (scaling >= SCALE_ARRAY[0] && scaling <= SCALE_ARRAY[SCALE_ARRAY.length - 1]) {
            return true;
        }
        return false;
    }

    /**
     * Clamps to the same range without snapping to table levels: 0.8 gives 1.0, 2.5 gives 2.0, and
     * 1.3 stays 1.3.
     */
    public float claimScaling(float scaling) {
        if (scaling < SCALE_ARRAY[0]) {
            return SCALE_ARRAY[0];
        } else if (scaling > SCALE_ARRAY[SCALE_ARRAY.length - 1]) {
            return SCALE_ARRAY[SCALE_ARRAY.length - 1];
        }
        return scaling;
    }

    @Override
    public void onMultiTouchScaling(float scaling) {
        currentScale = scaling;
        if (scaleListener != null) {
            scaleListener.onPageScaleChanged();
        }
    }

    @Override
    public void setVerticallyFlipPage() {
        view.setVerticallyFlipPage();
    }

    @Override
    public void setHorizontallyFlipPage() {
        view.setHorizontallyFlipPage();
    }

    @Override
    public void setAutoDirectionFlipPage() {
        view.setAutoDirectionFlipPage();
    }

    @Override
    public boolean nextSlide() {
        return nextPage();
    }

    @Override
    public boolean prevSlide() {
        return prevPage();
    }

    @Override
    public boolean requertSlide(int slideNumber) {
        return gotoPage(slideNumber);
    }

    @Override
    public void onDocumentProgressChanged(int count) {
        loadListener.onProgressChanged(count);
    }

    @Override
    protected String getSuffix(boolean isXFormat) {
        return isXFormat ? ".pptx" : ".ppt";
    }

    @Override
    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    @Override
    public void enableTouchEvent(boolean enable) {
        view.enableTouchEvent(enable);
    }

    @Override
    public void setPageScrollListener(final DocumentViewController.PageScrollListener scrollListener) {
        if (scrollListener == null) {
            view.setScrollListener(null);
        } else {
            view.setScrollListener(new ViewScrollListener() {
                @Override
                public void postViewScrolled(final boolean isScrollFinished) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollListener.onPageScolled(isScrollFinished);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setPageScaleListener(DocumentViewController.PageScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    @Override
    public void setPageClickListener(PageClickListener pageClickListener) {
        // Kept in the field and also handed to the view, which handles the clicks.
        this.pageClickListener = pageClickListener;
        if (view != null) {
            view.setPageClickListener(pageClickListener);
        }
    }
}
