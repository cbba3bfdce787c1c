/*
 * A WordViewImplBase with no scrolling or zooming: scroll limits are 0 and scale is fixed at 1.0.
 * Zoom, scroll, fling, save, print and snapshot calls do nothing. Invalidation and the
 * selection-change context menu are forwarded to a parent view, which is set once through
 * setParentWordView. Cursor blink and indicator-hide tasks are posted to and removed from one
 * Handler bound to the main looper.
 */
package com.lanrobex.office.word.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.lanrobex.office.wio.convert.Recognizer;
import com.lanrobex.office.word.compat.ScaleGestureDetectorCompat;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordView;
import com.lanrobex.office.word.view.WordViewImplBase;

import java.io.File;

public class WordShapeViewImpl extends WordViewImplBase{
	private Handler handler = null;

	public WordShapeViewImpl(Context context, WordImageLoader imgLoader) {
		super(context, imgLoader);
		
		// Padding is zeroed and the handler is bound to the main looper, so cursor tasks posted
		// through it run on the UI thread.
		setPadding(0, 0, 0, 0);
		handler = new Handler(Looper.getMainLooper());
		
		// The image loader is started here only when imageLoaderCreated is set.
		if(imageLoaderCreated)
			imageLoader.start();
	}

	@Override
	public int getMaxScrollX() {
		return 0;
	}

	@Override
	public int getMaxScrollY() {
		return 0;
	}

	@Override
	public boolean canZoomIn() {
		return false;
	}

	@Override
	public boolean canZoomOut() {
		return false;
	}

	@Override
	public void setRevisingStyle(WordView.RevisingStyle revisingStyle) {

	}
	
	@Override
	public boolean isDocLoaderFinished() {
		return true;
	}
	@Override
	public boolean isEmpty() {
		// A missing main layout counts as empty, as does one whose own isEmpty is true.
		if(mainLayout == null || mainLayout.isEmpty())
			return true;
		return false;
	}

	@Override
	public boolean isEditable() {
		if(isEmpty())
			return false;
		
		// Editing is refused while mRendering is set, even when content exists.
		if(mRendering)
			return false;
		
		return true;
	}
	
	@Override
	public ScaleGestureDetectorCompat scaleGestureDetector() {
		return null;
	}
	
	@Override
	public void scrollTo(int scrollX, int scrollY, boolean allowOverScroll) {
		
	}

	@Override
	protected float currentScale() {
		return 1.0f;
	}

	@Override
	public void scrollBy(int deltaX, int deltaY, boolean allowOverScroll) {
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
	}

	@Override
	public void captureSnapshot(Bitmap bitmap) {
	}

	@Override
	public void printPage(Canvas canvas, int pageNum, int width, int height) {
	}

	@Override
	public void zoomIn() {
	}

	@Override
	public void zoomOut() {
	}
	
	@Override
	public void save(WordView.SaveListener listener) {
	}

	@Override
	public void saveAs(File path, Recognizer.Format format, WordView.SaveListener listener) {
	}

	@Override
	public void toggleSoftInput() {
	}

	@Override
	protected void childOnDraw(Canvas gCanvas, WordViewImplBase.DrawedObject drawObj) {
	}
	
	@Override
	public void postInvalidate() {
		// Repaint requests go to this view first and then to the parent, if one has been set, so
		// the host redraws too; invalidate below does the same.
		super.postInvalidate();
		DUtils.m(this, "postInvalidate", "mParentView [%s]",mParentView);
		if(mParentView != null)
			mParentView.postInvalidate();
	}

	@Override
	public void invalidate() {
		super.invalidate();
		DUtils.m(this, "invalidate", "mParentView [%s]",mParentView);
		if(mParentView != null)
			mParentView.invalidate();
	}
	


	@Override
	public void requestSelectionOnScreen() {
		
	}

	@Override
	public void cancelCursorIndicatorHideTask() {
		// removeCallbacks drops only pending posts of that task on this same handler.
		handler.removeCallbacks(mCursorIndicatorHideTask);
	}

	@Override
	public void cancelCursorBlinkTask() {
		handler.removeCallbacks(mCursorBlinkTask);
	}

	@Override
	public void startCursorIndicatorHideTask(int time) {
		// The delay is in milliseconds, as Handler.postDelayed takes it.
		handler.postDelayed(mCursorIndicatorHideTask, time);
	}

	@Override
	public void startCursorBlinkTask(int time) {
		handler.postDelayed(mCursorBlinkTask, time);
	}
	
	
	@Override
	public void showContextMenuOnLongPressed(int curOff, int selectedState){

	}
	
	@Override
	public void showContextMenuOnSelectionChange(){
		if(mParentView != null)
			mParentView.showContextMenuOnSelectionChange();
	}

	@Override
	public void setParentWordView(WordViewImplBase view){
		//防止setParentWordView(null)
		if(mParentView == null && view != null)
			mParentView = view;
	}
	
	/**
	 * Overload with offset and state arguments, and its body does nothing.
	 */
	public void showContextMenuOnSelectionChange(int curOff, int selectedState){
	}
	
	@Override
	public void showContextMenuOnSelectShape(int curOff, int selectedState) {
	}
}
