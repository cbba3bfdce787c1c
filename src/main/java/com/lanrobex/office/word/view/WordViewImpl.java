/*
 * Hosts a Word-style document view. A background loader reads the file, and the layout is built
 * block by block as the loader reports finished paragraphs and tables; after that the user can
 * scroll, zoom, select, insert images and save. Loading, saving, image fetching and full relayouts
 * each run on their own worker object, and their listeners feed results back into the mainLayout,
 * document and imageLoader inherited from the base class. After loading, edit commands logged in
 * the temp package are either replayed for recovery or fresh log writers are opened. Zoom, style
 * and width changes go through render, which records the centered line, marks the layout dirty,
 * shows a spinner and starts a RenderTask that restores the scroll position and clears the
 * rendering flag.
 */
package com.lanrobex.office.word.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanrobex.office.exceptions.UnsupportedFileFormatException;
import com.lanrobex.office.exceptions.word.BadImageFormatException;
import com.lanrobex.office.wio.convert.Recognizer;
import com.lanrobex.office.wio.docmodel.impl.ImageFile;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.compat.ScaleGestureDetectorCompat;
import com.lanrobex.office.word.content.LicenseDrawable;
import com.lanrobex.office.word.entity.HitTarget;
import com.lanrobex.office.word.entity.WordContext;
import com.lanrobex.office.word.resource.ResourceCenter;
import com.lanrobex.office.word.util.FUtils;
import com.lanrobex.office.word.util.Utils;
import com.lanrobex.office.word.view.command.CommandReader;
import com.lanrobex.office.word.view.command.EditCommand;
import com.lanrobex.office.word.widget.SimpleAsyncTask;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordViewImpl extends WordViewImplBase implements
        WordView {

    /**
     * Created by each loadFile and kept afterwards, because save, recovery, image insertion and
     * the command writers all read its temp package, load path or format. It is null until the
     * first load, and while it is null isEmpty reports true.
     */
    private WordDocLoader documentLoader;
    /**
     * Null until the first save. While a save is unfinished, isEditable returns false, and destroy
     * cancels the save.
     */
    private WordDocSaver documentSaver;

    /**
     * Volatile because loader, render and scroll callbacks read it, and they need not run on the
     * thread that set it. Every read checks it for null first.
     */
    protected volatile VerticalScrollChangeListener mVerticalScrollChangeListener;

    @Override
    public void setVerticalScrollChangeListener(
            VerticalScrollChangeListener verticalScrollChangeListener) {
        mVerticalScrollChangeListener = verticalScrollChangeListener;
    }

    /**
     * Performs a full relayout off the main thread, then restores the scroll position and clears
     * the rendering state. render cancels the previous instance and builds a new one for each run.
     */
    private class RenderTask extends SimpleAsyncTask {
        /**
         * Waits 100 ms and raises the worker thread to foreground priority. It then lays out the
         * whole document with the current width and scale. An InterruptedException is swallowed,
         * and the method returns null either way.
         */
        @Override
        protected Void doInBackground(Void... params) {
            Utils.sleep(100);
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
            try {
                mainLayout.layout(document, imageLoader);
            } catch (InterruptedException e) {
            }
            return null;
        }

        /**
         * Runs after layout. It rebuilds the highlight path for the new geometry, reports the new
         * vertical range and scrolls to the line that holds mLastCenterCP. It then drops the
         * drawing cache built by zoomIn or zoomOut and cancels the rendering dialog task, which
         * sets mRendering back to false so zoom and editing work again.
         */
        @Override
        protected void onPostExecute(Void result) {
            updatedHighlightPath();
            if (mVerticalScrollChangeListener != null) {
                mVerticalScrollChangeListener.onVerticalScrollRangeChanged(getMaxScrollY());
            }
            Rect centerCPLine = new Rect();
            mainLayout.getCursorLine(mLastCenterCP, centerCPLine, document, imageLoader);

            // Keep the line that was centered before the relayout in the middle of the view.
            int h = getHeight();
            // Example: if that line's center is at y 5000 and the view is 800 tall, the target is
            // 4600. internalScrollTo then clamps that target into the current scroll range.
            int destScrollY = centerCPLine.centerY() - h / 2;
            internalScrollTo(getScrollX(), destScrollY, true);
            postInvalidate();
            destroyDrawingCache();

            mShowRenderingDialogTask.cancel();

        }
    }

    /**
     * Starts as an unexecuted instance, so render can cancel the current task even before the
     * first render has run.
     */
    protected RenderTask mRenderTask = new RenderTask();
    protected final ShowRenderingDialogTask mShowRenderingDialogTask = new ShowRenderingDialogTask();

    /**
     * Controls the rendering flag and the spinner dialog. execute calls run directly on the
     * caller's thread; nothing is posted.
     */
    protected class ShowRenderingDialogTask implements Runnable {
        /**
         * mRendering is set before the dialog appears. From that point zoom ignores scale changes,
         * and reRender and isEditable refuse work until cancel clears the flag.
         */
        void execute() {
            mRendering = true;
            run();
        }

        /**
         * May be called when no dialog was ever created, since both dialog references are checked
         * for null before dismissing.
         */
        void cancel() {
            mRendering = false;
            if (null != mRenderingDialog) {
                mRenderingDialog.dismiss();
            }
            if (null != mShowRenderingProgersssDialog) {
                mShowRenderingProgersssDialog.dismiss();
            }

        }

        /**
         * Builds a new ShowRenderingProgersssDialog, whose constructor shows it. The reference is
         * kept so cancel can dismiss it later.
         */
        @Override
        public void run() {
            mShowRenderingProgersssDialog = new ShowRenderingProgersssDialog(
                    getContext());

        }

    }

    /**
     * Drawn over the document at the end of every childOnDraw call.
     */
    private LicenseDrawable license = null;

    /**
     * Reads two optional settings. OP_ENCODING becomes the default text encoding handed to each
     * loader. OP_SCALE multiplies the inherited scale, and the product is clamped to 0.5–2; for
     * example, a scale of 1 with OP_SCALE "3" gives 3, which is stored as 2. If OP_SCALE does not
     * parse, the exception is thrown before scale is assigned, so scale keeps its prior value. The
     * final scale is pushed into UnitUtils, and the scale listener and gesture detector are
     * created once for the view's lifetime.
     */
    public WordViewImpl(Context context, Map<String, String> opts) {
        super(context, null);
        license = new LicenseDrawable(context, this);
        try {
            if (opts != null) {
                defaultTxtEncoding = opts.get("OP_ENCODING");
                String strScale = opts.get("OP_SCALE");
                if (strScale != null) {
                    scale = scale * Float.parseFloat(strScale);
                    if (scale > 2f) {
                        scale = 2f;
                    } else if (scale < 0.5f) {
                        scale = 0.5f;
                    }
                }
            }
        } catch (NumberFormatException e) {
        }

        WordContext.getInstance().setApplicationContext(context);
        UnitUtils.setScale(scale, context.getResources().getDisplayMetrics());

        scaleListener = new WordViewImplScaleListener(this);
        scaleDetector = new ScaleGestureDetectorCompat(context,
                scaleListener);

    }

    /**
     * The format is checked before destroy, so an unsupported type throws
     * UnsupportedFileFormatException while the document now shown stays loaded. Otherwise the old
     * loader, saver and writers are shut down and a new loader is built. Its document object is
     * taken at once so the internal listener can fill the layout incrementally. Both listeners are
     * installed before start.
     */
    @Override
    public void loadFile(File fileToLoad, TempFilesPackage tempFilesPackage,
            Recognizer.Format docType, String password, LoadListener listener) {

        if (docType == null || docType == Recognizer.Format.UNKNOWN) {
            throw new UnsupportedFileFormatException("bad file format");
        }
        destroy();
        documentLoader = new WordDocLoader(getContext(), fileToLoad, tempFilesPackage, docType, password, defaultTxtEncoding);
        document = documentLoader.wordDoc();
        // In memory-saving mode the layout is switched over before any block is appended.
        if (mSaveMemory) {
            mainLayout.saveMemory();
        }
        documentLoader.setLoadListener(mInternalLoadListener);
        mLoadListener = listener;
        // destroy() above interrupted the loader; a fresh one starts for this document
        reloadImages();
        documentLoader.start();

    }

    /**
     * Bridges loader callbacks to the layout and to the client's LoadListener. Block callbacks
     * grow the layout while the document is parsed. Finish and error both leave a collapsed
     * selection at the visible origin, then set up the edit command log on the UI queue.
     */
    final WordDocLoader.InternalLoadListener mInternalLoadListener = new WordDocLoader.InternalLoadListener() {
        @Override
        public void onTopLevelTableEnd(int startCp, int endCp) {
            // Tables and paragraphs are appended the same way, keyed by their starting character
            // position; endCp is not used.
            appendBlock(startCp);
        }

        @Override
        public void onTopLevelParagraphEnd(int startCp, int endCp) {
            appendBlock(startCp);
        }

        // Appends the layout for the block that starts at cp and invalidates the view. It then
        // reports the grown scroll range and yields so other threads get time during long loads.
        // An InterruptedException from appendBlock is rethrown as a RuntimeException.
        protected void appendBlock(int cp) {
            try {
                mainLayout.appendBlock(cp, document, imageLoader);
            } catch (InterruptedException e1) {
                throw new RuntimeException(e1);
            }
            postInvalidate();
            if (mVerticalScrollChangeListener != null) {
                mVerticalScrollChangeListener.onVerticalScrollRangeChanged(getMaxScrollY());
            }
            Thread.yield();
        }

        @Override
        public void onProgressChanged(int progress) {
            if (mLoadListener != null) {
                mLoadListener.onLoadProgressChanged(progress);
            }
        }

        // Finishes any pending layout, then selects the empty range at the character under the
        // current scroll origin, which puts the caret where the user is looking.
        @Override
        public void onFinished() {
            try {
                mainLayout.layoutIfNeeded(document, imageLoader);
            } catch (InterruptedException e) {
            }
            int cp = mainLayout.getCPForLocation(getScrollX(), getScrollY(), document, imageLoader);
            select(cp, cp);
            if (mLoadListener != null) {
                mLoadListener.onLoadFinished();
                // The choice between recovery and writer setup is posted to the view's queue, so
                // it runs after onLoadFinished has returned. When no client listener is set,
                // neither step runs.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadListener.needsRecovery()) {
                            tryRecover();
                        } else {
                            initCommandWriters();
                        }
                    }
                };
                post(task);
            }
        }

        @Override
        public void onCancelled() {
            if (mLoadListener != null) {
                mLoadListener.onLoadCancelled();
            }
        }

        @Override
        public void onWrongPassword() {
            if (mLoadListener != null) {
                mLoadListener.onWrongPassword();
            }
        }

        // Reports the error first. It then forces the loader finished, so isDocLoaderFinished and
        // isEditable can become true. Finally it lays out what was parsed and opens fresh command
        // writers; no recovery is attempted after an error.
        @Override
        public void onError(String errorText, Throwable t) {
            if (mLoadListener != null) {
                mLoadListener.onLoadError(errorText, t);
            }
            documentLoader.forceFinish();
            try {
                mainLayout.layoutIfNeeded(document, imageLoader);
            } catch (InterruptedException e) {
            }
            int cp = mainLayout.getCPForLocation(getScrollX(), getScrollY(), document, imageLoader);
            select(cp, cp);
            post(new Runnable() {
                @Override
                public void run() {
                    initCommandWriters();
                }

            });
        }
    };

    /**
     * Replays logged edit commands onto the document that was just loaded. Before reading, the log
     * is copied to rcmds.dat, so its original content survives although cmds.dat is rewritten
     * below. Reading stops at the first exception and keeps the commands read so far. Replay stops
     * at the first command whose recoveryValidate fails. Example: with five logged commands where
     * the fourth fails, three are executed and two are written back.
     */
    private void tryRecover() {
        TempFilesPackage tempFilesPackage = documentLoader.tempFilesPackage();

        File cmdsFile = tempFilesPackage.getFile("cmds.dat");
        if (!cmdsFile.exists()) {
            return;
        }
        List<EditCommand> cmds = new ArrayList<EditCommand>();

        try {
            File bak = tempFilesPackage.getFile("rcmds.dat");
            FUtils.copy(cmdsFile, bak);

            CommandReader cmdReader = new CommandReader(cmdsFile);
            try {
                while (cmdReader.hasNext()) {
                    EditCommand cmd = cmdReader.readNext();
                    cmds.add(cmd);
                }
            } finally {
                cmdReader.close();
            }
        } catch (Exception e) {
        }

        List<EditCommand> successCmds = new ArrayList<EditCommand>();
        for (EditCommand cmd : cmds) {
            boolean stop = !cmd.recoveryValidate(document, mainLayout);
            if (stop) {
                break;
            }

            recoveryExecuteEditCommand(cmd);
            successCmds.add(cmd);

        }
        // The last replayed command is not written back to the command log.
        if (!successCmds.isEmpty()) {
            successCmds.remove(successCmds.size() - 1);
        }

        try {
            // The command writer is reopened on cmds.dat and refilled with the kept commands, and
            // the user text writer is opened. Editing after recovery therefore continues in the
            // same log files.
            mCommandWriter.init(cmdsFile);
            mCommandWriter.writeAll(successCmds);
            File userTextFile = tempFilesPackage.getFile("olive-user.txt");
            mUserTextWriter.init(userTextFile);

        } catch (Exception e) {
        }
        // Each recovery run advances the document version once, however many commands were
        // replayed. A later successful save copies this value into mCleanDocumentVersion.
        mCurrentDocumentVersion++;
        if (mMotionListener != null) {
            mMotionListener.onEditCommandExecuted(0, 0);
        }
        toast(13);
    }

    /**
     * Opens the command log and the user text file from the loader's temp package for a normal
     * session. Any exception is ignored.
     */
    private void initCommandWriters() {
        try {
            TempFilesPackage tempFilesPackage = documentLoader.tempFilesPackage();
            File cmdsFile = tempFilesPackage.getFile("cmds.dat");
            mCommandWriter.init(cmdsFile);
            File userTextFile = tempFilesPackage.getFile("olive-user.txt");
            mUserTextWriter.init(userTextFile);
        } catch (Exception e) {
        }
    }

    /**
     * Starts a background save that uses the loader as its source. The image loader is interrupted
     * first. Each end of the save (finish, cancel or error) builds a new image loader through
     * reloadImages.
     */
    private void save(File savePath, Recognizer.Format docType, SaveListener listener) {
        documentSaver = new WordDocSaver(getContext(), savePath, docType, documentLoader);
        mSaveListener = listener;
        documentSaver.setSaveListener(mInternalSaveListener);
        if (imageLoader != null) {
            imageLoader.interrupt();
        }
        documentSaver.start();
    }

    @Override
    public void save(SaveListener listener) {
        // A plain save writes back to the path and format the document was loaded from.
        File savePath = documentLoader.loadPath();
        Recognizer.Format docType = documentLoader.loadFormat();
        save(savePath, docType, listener);
    }

    @Override
    public void saveAs(File savePath, Recognizer.Format docType, SaveListener listener) {
        save(savePath, docType, listener);
    }

    final WordDocSaver.InternalSaveListener mInternalSaveListener = new WordDocSaver.InternalSaveListener() {
        @Override
        public void onProgressChanged(int progress) {
            if (mSaveListener != null) {
                mSaveListener.onSaveProgressChanged(progress);
            }
        }

        @Override
        public void onFinished() {
            // Recording the current version as clean marks the document as saved at this point.
            mCleanDocumentVersion = mCurrentDocumentVersion;
            if (mSaveListener != null) {
                mSaveListener.onSaveFinished();
            }
            reloadImages();
        }

        @Override
        public void onCancelled() {
            if (mSaveListener != null) {
                mSaveListener.onSaveCancelled();
            }
            reloadImages();
        }

        @Override
        public void onError(String errorText, Throwable t) {
            if (mSaveListener != null) {
                mSaveListener.onSaveError(errorText, t);
            }
            reloadImages();
        }
    };

    /**
     * Only a real width change triggers a relayout. The layout width is the view width minus the
     * horizontal padding, so a 1080 px view with 20 px padding on each side gives 1040. It is set
     * under the mainLayout lock that render also takes. A full render starts only once loading has
     * finished. The scroll range is reported on every size change. If the soft keyboard was just
     * shown, the selection is brought on screen once and the flag is cleared.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && w != oldw) {
            synchronized (mainLayout) {
                layoutW = w - getPaddingLeft() - getPaddingRight();
                mainLayout.setWidth(layoutW);
                mainLayout.setNeedsLayout(true);
            }
            if (documentLoader != null && documentLoader.isFinished()) {
                render(9, 10);
            }
        }
        if (mVerticalScrollChangeListener != null) {
            mVerticalScrollChangeListener.onVerticalScrollRangeChanged(getMaxScrollY());
        }

        if (gestureListener.mInputMethodShown) {
            requestSelectionOnScreen();
            gestureListener.mInputMethodShown = false;
        }
    }

    /**
     * Cancels any pending render and its dialog. It then remembers the character at the vertical
     * middle of the viewport, at x 0, so RenderTask can re-center on it; for example, scrollY 1200
     * with height 800 probes y 1600. mLastCenterCP is only updated when the layout has content;
     * otherwise the previous value is reused. Finally it loads the dialog texts from the resource
     * ids, shows the dialog and starts a new RenderTask.
     */
    private void render(int titleResId, int messageResId) {
        mShowRenderingDialogTask.cancel();
        mRenderTask.cancel(true);
        synchronized (mainLayout) {
            if (!mainLayout.isEmpty()) {
                int h = getHeight();
                int centerY = getScrollY() + h / 2;
                mLastCenterCP = mainLayout.getCPForLocation(0, centerY, document, imageLoader);
            }
        }

        Context context = getContext();
        mRenderingTitle = ResourceCenter.getText(context, titleResId);
        mRenderingMessage = ResourceCenter.getText(context, messageResId);
        mainLayout.setNeedsLayout(true);

        mShowRenderingDialogTask.execute();
        mRenderTask = new RenderTask();
        mRenderTask.execute();
        postInvalidate();
    }

    /**
     * Performs the same steps as render.
     */
    private void renderProgressBar(int titleResId, int messageResId) {
        mShowRenderingDialogTask.cancel();
        mRenderTask.cancel(true);
        synchronized (mainLayout) {
            if (!mainLayout.isEmpty()) {
                int h = getHeight();
                int centerY = getScrollY() + h / 2;
                mLastCenterCP = mainLayout.getCPForLocation(0, centerY, document, imageLoader);
            }
        }
        Context context = getContext();
        mRenderingTitle = ResourceCenter.getText(context, titleResId);
        mRenderingMessage = ResourceCenter.getText(context, messageResId);
        mainLayout.setNeedsLayout(true);

        mShowRenderingDialogTask.execute();
        mRenderTask = new RenderTask();
        mRenderTask.execute();
        postInvalidate();
    }

    ShowRenderingProgersssDialog mShowRenderingProgersssDialog;

    /**
     * Replaces the image loader with a new one tied to this view, starts it and invalidates the
     * view.
     */
    private void reloadImages() {
        imageLoader = new WordImageLoader(getContext(), this);
        imageLoader.start();
        postInvalidate();
    }

    /**
     * Applies a new scale after a chain of guards. An empty document only redraws. An unfinished
     * load is refused with a toast, and so is a document with 150 or more images, whose toast
     * reports the count. The requested value is clamped to 0.5–2; if it equals the current scale
     * or a render is running, only a redraw is requested. Otherwise UnitUtils gets the new scale,
     * the image loader is reset, the hit target is cleared and a full render starts. Example: a
     * request for 2.4 at scale 2 clamps to 2 and returns early.
     */
    @Override
    protected void zoom(float scale) {
        if (isEmpty()) {
            postInvalidate();
            return;
        }
        if (!isDocLoaderFinished()) {
            Toast.makeText(getContext(), "文档未加载完毕", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageLoader != null && document != null) {
            int size = document.getImageCount();
            if (size >= 150) {
                String msg = "缩放取消：文档图片超过150张（共" + size + "张）";
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        scale = Math.min(scale, 2.0f);
        scale = Math.max(scale, 0.5f);

        if (this.scale == scale) {
            postInvalidate();
            return;
        }

        if (mRendering) {
            postInvalidate();
            return;
        }

        this.scale = scale;

        UnitUtils.setScale(this.scale, getContext().getResources().getDisplayMetrics());

        imageLoader.reset();
        clearHitTarget(false);

        render(11, 12);

    }

    /**
     * The target is the current offset plus the deltas, handed on to internalScrollTo.
     */
    @Override
    public void internalScrollBy(int dx, int dy, boolean immediate) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        internalScrollTo(scrollX + dx, scrollY + dy, immediate);
    }

    /**
     * Aborts any running scroller animation first, so the newest target wins. An immediate move
     * jumps and notifies the vertical listener directly; otherwise a 500 ms scroller animation
     * starts and computeScroll steps it frame by frame. Example: with a maximum of 2300, a request
     * for y 3000 lands at 2300, and y -50 with no selection lands at 0.
     */
    private void internalScrollTo(int x, int y, boolean immediate) {
        if (!viewScroller.isFinished()) {
            viewScroller.abortAnimation();
        }

        // Contain x, y in scroll range.
        x = Math.max(Math.min(x, getMaxScrollX()), 0);
        y = Math.max(Math.min(y, getMaxScrollY()), getMinScrollY());

        if (immediate) {
            super.scrollTo(x, y);
            if (mVerticalScrollChangeListener != null) {
                mVerticalScrollChangeListener.onVerticalScrollChanged(y);
            }
        } else {
            int startX = getScrollX();
            int startY = getScrollY();
            int dx = x - startX;
            int dy = y - startY;
            int duration = 500;
            viewScroller.startScroll(startX, startY, dx, dy, duration);
            postInvalidate();
        }
    }

    /**
     * While a non-empty selection exists, the view may scroll above the top by the start handle's
     * height, so that handle stays reachable on the first line. Example: a 60 px handle gives -60.
     * With no selection the minimum is 0.
     */
    @Override
    public int getMinScrollY() {
        int min = 0;
        if (getSelectionStart() < getSelectionEnd()) {
            int overScrollTop = -selectionStartIndicator.getIntrinsicHeight();
            min += overScrollTop;
        }
        return min;
    }

    /**
     * Applies a logged command to the document without logging it again. Only the reported range
     * is reflowed, and only when the command asks for a reflow. A command with no reflow
     * parameters returns right after executing, without a scroll-range update.
     */
    private void recoveryExecuteEditCommand(EditCommand cmd) {
        cmd.recoveryExecute(document);

        EditCommand.ReflowParams reflowParams = cmd.reflowParams();
        if (reflowParams == null) {
            return;
        }
        if (cmd.needsReflow()) {
            mainLayout.reflow(reflowParams.where, reflowParams.before, reflowParams.after,
                    document, imageLoader);
        }
        if (mVerticalScrollChangeListener != null) {
            mVerticalScrollChangeListener.onVerticalScrollRangeChanged(getMaxScrollY());
        }
    }

    /**
     * Advances the scroller once per frame. While it runs, scrollState is 1; on the frame where it
     * finishes it is 2, then it is reset to 0 and the client is notified of the scroll. With no
     * animation and no finger down, an x outside 0..max springs back into range. A state left
     * non-zero is reset with the same notification.
     */
    public void computeScroll() {
        if (viewScroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = viewScroller.getCurrX();
            int y = viewScroller.getCurrY();
            scrollState = viewScroller.isFinished() ? 2 : 1;

            if (oldX != x || oldY != y) {
                scrollBy(x - oldX, y - oldY);
                onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);

                // The vertical listener is told only when y changed, not on horizontal-only steps.
                if (oldY != y && mVerticalScrollChangeListener != null) {
                    mVerticalScrollChangeListener.onVerticalScrollChanged(y);
                }
            }

            if (scrollState == 2) {
                scrollState = 0;
                mClientNotifier.postViewScrolled(true);
            }

            postInvalidate();
        } else if (!mTouching) {
            int currX = getScrollX();
            int minX = 0;
            int maxX = getMaxScrollX();
            if (currX < minX || currX > maxX) {
                viewScroller.springBack(getScrollX(), getScrollY(), 0, getMaxScrollX(),
                        getMinScrollY(), getMaxScrollY());
                postInvalidate();
            }

            if (scrollState != 0) {
                scrollState = 0;
                mClientNotifier.postViewScrolled(true);
            }
        }
    }

    /**
     * Adding the view width to the maximum offset gives the full content extent; for example, a
     * maximum of 500 and a width of 1080 give 1580.
     */
    protected int computeHorizontalScrollRange() {
        int range = getMaxScrollX() + getWidth();
        return range;
    }

    protected int computeVerticalScrollRange() {
        int range = getMaxScrollY() + getHeight();
        return range;
    }

    /**
     * Scrolls, animated, just far enough to bring the selection or the dragged handle into the
     * viewport. The wanted band is the dragged handle's bounds. Otherwise it is the highlight
     * bounds, widened below by the cursor handle for an empty selection, or on both sides by the
     * two handles for a range. Example: a viewport of 1000–1800 and a band of 1750–1850 give dy
     * 50.
     */
    @Override
    public void requestSelectionOnScreen() {
        if (isEmpty()) {
            return;
        }
        int wantTop = 0;
        int wantBottom = 0;
        if (mDraggingIndicator != null) {
            Rect bounds = mDraggingIndicator.getBounds();
            wantTop = bounds.top;
            wantBottom = bounds.bottom;
        } else {
            RectF selBounds = new RectF();
            mHighlightPath.computeBounds(selBounds, false);
            wantTop = (int) selBounds.top;
            wantBottom = (int) selBounds.bottom;

            if (mSelection.isEmpty()) {
                wantBottom += cursorIndicator.getIntrinsicHeight();
            } else {
                wantTop -= selectionStartIndicator.getIntrinsicHeight();
                wantBottom += selectionEndIndicator.getIntrinsicHeight();
            }
        }
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        int drawingTop = drawingRect.top;
        int drawingBottom = drawingRect.bottom;
        if (wantTop >= drawingTop && wantBottom <= drawingBottom) {
            return;
        }
        // If the start handle was dragged last, only the band's top must be visible; if the end
        // handle was dragged last, only its bottom must be.
        if (mLastDraggingIndicator == selectionStartIndicator && wantTop >= drawingTop) {
            return;
        }
        if (mLastDraggingIndicator == selectionEndIndicator && wantBottom <= drawingBottom) {
            return;
        }
        int dy = 0;
        // The bottom edge takes precedence, except when the start handle was the last one dragged.
        if (wantBottom >= drawingBottom && mLastDraggingIndicator != selectionStartIndicator) {
            dy = wantBottom - drawingBottom;
        } else if (wantTop <= drawingTop) {
            dy = wantTop - drawingTop;
        }
        internalScrollBy(0, dy, false);
    }

    /**
     * Renders the current viewport into the bitmap. The canvas is shifted by the scroll offset so
     * the visible region lands at the bitmap origin, clipped to the bitmap size and drawn over
     * white.
     */
    @Override
    public void captureSnapshot(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Canvas canvas = new Canvas(bitmap);
        bitmap.eraseColor(Color.WHITE);
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        canvas.translate(-scrollX, -scrollY);
        canvas.clipRect(scrollX, scrollY, scrollX + w, scrollY + h);
        draw(canvas, 0);
    }

    @Override
    public void toggleSoftInput() {
        gestureListener.toggleSoftInput();
    }

    public HitTarget hitTarget() {
        return gestureListener.mHitTarget;
    }

    @Override
    public void scrollBy(int dx, int dy, boolean immediate) {
        internalScrollBy(dx, dy, immediate);
    }

    @Override
    public void scrollTo(int x, int y, boolean immediate) {
        internalScrollTo(x, y, immediate);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY) {
        viewScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        postInvalidate();
    }

    /**
     * Takes the layout width of only the lines in the current vertical viewport, adds the padding
     * and subtracts the view width, never going below 0. Example: content 1500 wide with 20 px
     * padding on each side in a 1080 px view gives 460. An empty document gives 0.
     */
    @Override
    public int getMaxScrollX() {
        if (isEmpty()) {
            return 0;
        }
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        int max;
        max = getLayoutWidthForVertical(drawingRect.top, drawingRect.bottom) + getPaddingLeft()
                + getPaddingRight() - getWidth();

        max = Math.max(0, max);
        return max;
    }

    /**
     * Takes the layout height plus the bottom overscroll, minus the view height. A non-empty
     * selection adds the taller of the end handle and the cursor handle. Example: 3000, 100 and
     * 800 give 2300, or 2360 with 60 px handles. The result is never below 0.
     */
    @Override
    public int getMaxScrollY() {
        int max = getLayoutHeight() + mOverscrollBottom - getHeight();
        if (getSelectionStart() < getSelectionEnd()) {
            int overScrollBottom = Math.max(selectionEndIndicator.getIntrinsicHeight(),
                    cursorIndicator.getIntrinsicHeight());
            max += overScrollBottom;
        }
        max = Math.max(0, max);
        return max;
    }

    /**
     * Zoom-in steps multiply by 1.2 and are allowed only while the result stays at or below 2.
     * Example: at 1.8 the next step is 2.16, so this returns false.
     */
    @Override
    public boolean canZoomIn() {
        if (scale * 1.2f <= 2.0f) {
            return true;
        }
        return false;
    }

    /**
     * Example: at 0.55 the next step is about 0.458, below 0.5, so this returns false.
     */
    @Override
    public boolean canZoomOut() {
        if (scale / 1.2f >= 0.5f) {
            return true;
        }
        return false;
    }

    /**
     * Repeats zoom's load and image-count guards, so the toast appears before the drawing cache is
     * built. That cache is destroyed in RenderTask's onPostExecute once a render completes.
     */
    @Override
    public void zoomIn() {
        if (!isDocLoaderFinished()) {
            Toast.makeText(getContext(), "文档未加载完毕", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageLoader != null && document != null) {
            int size = document.getImageCount();
            if (size >= 150) {
                String msg = "缩放取消：文档图片超过150张（共" + size + "张）";
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (!canZoomIn()) {
            return;
        }

        buildDrawingCache();
        zoom(scale * 1.2f);
    }

    @Override
    public void zoomOut() {
        if (!isDocLoaderFinished()) {
            Toast.makeText(getContext(), "文档未加载完毕", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageLoader != null && document != null) {
            int size = document.getImageCount();
            if (size >= 150) {
                String msg = "缩放取消：文档图片超过150张（共" + size + "张）";
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (!canZoomOut()) {
            return;
        }

        buildDrawingCache();
        zoom(scale / 1.2f);
    }

    /**
     * The style is stored on the view and on the WordContext singleton, then the document is
     * re-rendered.
     */
    @Override
    public void setRevisingStyle(RevisingStyle style) {
        mRevisingStyle = style;
        WordContext.getInstance().mRevisingStyle = mRevisingStyle;
        reRender();
    }

    /**
     * Forces a full relayout at the current scale after resetting the image loader and clearing
     * the hit target. It is ignored while the view is empty or already rendering.
     */
    public void reRender() {
        if (!isEmpty() && !mRendering) {
            imageLoader.reset();
            clearHitTarget(false);
            render(9, 10);
        }
    }

    /**
     * Stops the timers, dialog, loader, saver and both command writers, then runs the base class
     * cleanup. loadFile calls this before each new load, so the loader, saver and writers are
     * checked for null.
     */
    @Override
    public void destroy() {
        mCursorBlinkTask.cancel();
        mCursorIndicatorHideTask.cancel();
        mShowRenderingDialogTask.cancel();
        if (documentLoader != null) {
            documentLoader.cancel();
        }
        if (documentSaver != null) {
            documentSaver.cancel();
        }
        if (mCommandWriter != null) {
            mCommandWriter.close();
        }
        if (mUserTextWriter != null) {
            mUserTextWriter.close();
        }
        super.destroy();
    }

    /**
     * Copies a picked image into the temp package and inserts it at where through a normal edit
     * command; it does nothing unless the document is editable. The stream is opened twice: first
     * with inJustDecodeBounds to learn the MIME type without decoding pixels, then again to copy
     * the bytes. Any failure, including a null MIME type or an empty image size, shows toast 6. A
     * command that fails validation shows its own message.
     */
    @Override
    public void insertImage(int where, Uri uri) {
        if (!isEditable()) {
            return;
        }
        try {
            Context context = getContext();
            ContentResolver cr = context.getContentResolver();

            InputStream is = cr.openInputStream(uri);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opt);
            String mimeType = opt.outMimeType;
            is.close();
            if (mimeType == null) {
                throw new BadImageFormatException();
            }

            is = cr.openInputStream(uri);

            int imageCount = document.getImageCount();
            // The temp file name comes from the current image count; for example, a document
            // holding seven images gives image7.
            String tempFileName = "image" + imageCount;
            TempFilesPackage tempFilesPackage = documentLoader.tempFilesPackage();
            RandomAccessFile raf = tempFilesPackage.createTempFile(tempFileName);

            try {
                int count = -1;
                byte[] buffer = new byte[8192];
                while ((count = is.read(buffer)) != -1) {
                    raf.write(buffer, 0, count);
                }
            } finally {
                try {
                    raf.close();
                } finally {
                    is.close();
                }
            }

            File tmpFile = tempFilesPackage.getFile(tempFileName);
            ImageFile imagefile = new ImageFile(tmpFile, mimeType);
            Rect imageSize = new Rect();
            imageLoader.getImageSize(imagefile, imageSize);
            if (imageSize.isEmpty()) {
                throw new BadImageFormatException();
            }

            EditCommand cmd = EditCommand.insertImage(where, tmpFile, mimeType);
            if (!cmd.validate(document, mainLayout)) {
                toast(cmd.errorMessageResId());
                return;
            }
            executeEditCommand(cmd);
        } catch (Exception e) {
            toast(6);
        }
    }

    /**
     * True when no load has started or the layout has no content yet. A partially loaded document
     * that already has blocks counts as non-empty.
     */
    @Override
    public boolean isEmpty() {
        if (documentLoader == null || mainLayout == null || mainLayout.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Editing needs content, a finished load, no render in progress and no save in progress.
     */
    @Override
    public boolean isEditable() {
        if (isEmpty()) {
            return false;
        }
        if (!documentLoader.isFinished()) {
            return false;
        }
        if (mRendering) {
            return false;
        }
        if (documentSaver != null && !documentSaver.isFinished()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isDocLoaderFinished() {
        // False until loadFile has created documentLoader and loading has finished.
        return documentLoader != null && documentLoader.isFinished();
    }

    /**
     * A borderless, undimmed 300 by 200 window holding an image that rotates about its center
     * every 500 ms without end. The constructor calls show, so creating one displays it.
     */
    public class ShowRenderingProgersssDialog extends Dialog {

        @SuppressLint("NewApi")
        public ShowRenderingProgersssDialog(Context context) {
            super(context);
            Drawable progressDrawable = ResourceCenter.getDrawable(context, 11);
            ImageView v = new ImageView(getContext());
            v.setImageDrawable(progressDrawable);
            RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(500);
            ra.setRepeatCount(Animation.INFINITE);
            v.setAnimation(ra);

            getWindow().setLayout(300, 200);
            getWindow().setDimAmount(0.0f);
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            setContentView(v);
            show();
        }
    }

    private void drawLicense(Canvas canvas) {
        license.draw(canvas);
    }

    /**
     * These four methods schedule and unschedule the cursor blink and handle-hide runnables on the
     * view's message queue. Start posts with the given delay; cancel removes any pending post.
     */
    @Override
    public void cancelCursorIndicatorHideTask() {
        removeCallbacks(mCursorIndicatorHideTask);
    }

    @Override
    public void cancelCursorBlinkTask() {
        removeCallbacks(mCursorBlinkTask);
    }

    @Override
    public void startCursorIndicatorHideTask(int delayMillis) {
        postDelayed(mCursorIndicatorHideTask, delayMillis);
    }

    @Override
    public void startCursorBlinkTask(int delayMillis) {
        postDelayed(mCursorBlinkTask, delayMillis);
    }

    /**
     * Draws one page by clipping to its strip. The strip is as wide as the layout's desired width
     * for that vertical range, plus 10. Example: view height 1000 and page 3 give top 2000 and
     * bottom 3000. The canvas is saved and restored so the clip does not stay on the caller's
     * canvas.
     */
    @Override
    public void printPage(Canvas canvas, int pageNum, int pageWidth, int pageHeight) {
        // Each page is a strip of the document one view height tall.
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        int viewHeight = this.getMeasuredHeight();
        top = viewHeight * (pageNum - 1);
        bottom = top + viewHeight;
        right = mainLayout.getDesiredWidthForVertical(top, bottom) + 10;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        draw(canvas);
        canvas.restore();
    }

    @Override
    public void setParentWordView(WordViewImplBase parentView) {
    }

    /**
     * When a pinch has ended and is waiting for the re-rendered document, the first document draw
     * resets the scale listener, waits 100 ms and reports the final scale to the client. The
     * license is drawn on every call, whatever object was drawn.
     */
    @Override
    protected void childOnDraw(Canvas canvas, DrawedObject drawObj) {
        if (mWordOperationStatus == WordOperationStatus.ScaleEndRendPendding
                && drawObj == DrawedObject.DrawDocument) {
            scaleListener.resetScaleStatus();
            Utils.sleep(100);
            mClientNotifier.postViewScaleEnd(scale);
        }
        drawLicense(canvas);
    }

    /**
     * Created once in the constructor. currentScale reads the listener's live scale, and
     * scaleGestureDetector returns the detector.
     */
    private final WordViewImplScaleListener scaleListener;
    private final ScaleGestureDetectorCompat scaleDetector;
    /**
     * Value of OP_ENCODING, or null when it is absent; it is passed to every WordDocLoader.
     */
    private String defaultTxtEncoding;

    @Override
    protected float currentScale() {
        return scaleListener.getCurrScale();
    }

    @Override
    public ScaleGestureDetectorCompat scaleGestureDetector() {
        return scaleDetector;
    }

}
