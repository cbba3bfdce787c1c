/*
 * Declares the contract for an Android-hosted Word document view: asynchronous load and save
 * reported through listener callbacks, selection and editing by character positions, font and
 * paragraph formatting, scrolling, zooming and display modes. Nested listener interfaces carry
 * results back to the host, such as load progress, selection changes, copied text and scroll range
 * changes. WordOperationStatus ties each interaction state to a WhichStatus key and resolves the
 * matching WordViewStatus from the factory for a given view. The touch, key and scale listeners
 * switch states this way and then pass gestures to whatever status is current.
 */
package com.lanrobex.office.word.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.office.wio.convert.Recognizer;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.status.WordViewStatus;
import com.lanrobex.office.word.status.WordViewStatus.WordViewStatusFactory.WhichStatus;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.util.EnumSet;

public interface WordView {

	/***
	 *  @return Context
	 */
	
	Context getContext();

	/**
	 * Returns itself as an Android view.
	 * 
	 * @return Self as Android view.
	 */
	View asView();

	/***
	 * 
	 * @return the associated doc;
	 */
	WordDoc getWordDoc();

	/**
	 * Loading does not return a result; progress, completion, cancellation, a wrong password and
	 * errors all arrive through loadListener, and the loader can ask it whether recovery is
	 * needed.
	 */
	void loadFile(final File file, TempFilesPackage tmpPackage,
			final Recognizer.Format format, final String id,
			final LoadListener loadListener);

	void saveMemory();
	
	/**************
	 * 
	 * @param saveListener save content to prev file 
	 * 
	 */
	void save(final SaveListener saveListener);

	/**************
	 * 
	 * @param dstFile The output file
	 * @param format The format of the outut file
	 * @param saveListener listener for save op
	 */
	void saveAs(final File dstFile, final Recognizer.Format format, final SaveListener saveListener);
	
	
	void destroy();
	
	/*****
	 * 
	 * @param bitmap the passed in bitmap in Canvas
	 */

	void captureSnapshot(Bitmap bitmap);

	/***
	 * 
	 * @param listener listener mainly for the scroll snap
	 */
	
	void setVerticalScrollChangeListener(
			final VerticalScrollChangeListener listener);

	/***
	 * 
	 * @param listener listener for the copy
	 */

	void setCopyListener(final CopyListener listener);

	/***
	 * 
	 * @param listener listener for the motion, for the contextual menu
	 */
	void setMotionListener(final MotionListener listener);

	int getSelectionStart();

	int getSelectionEnd();

	void select(int start, int end);

	void selectSurroundingText(int cp);

	void requestSelectionOnScreen();

	void toggleSoftInput();

	String getPlainText(final int start, final int end);

	void undo();

	void redo();

	boolean isDocumentDirty();

	void insertPlainText(final String text);
	
	void insertPlainText(int cp, final String text);
	
	/**
	 * WordViewInputConnection calls this with a start position and an end position, for example
	 * delete(cursor - left, cursor), despite the second parameter's name.
	 */
	void delete(int cp, int indentIncrement);

	/***
	 * 
	 * @param cp word cp catchup 
	 * @param indentIncrement delta value
	 */
	void increaseIndent(int cp, int indentIncrement);

	void toggleListItem(int start, int end, boolean ordered);

	FontFormatSet getFontFormats(int start, int end);

	void formatFontStyle(int start, int end, FontFormatSet fontStyle);

	ParagraphFormatSet getParagraphFormats(int start, int end);

	void formatParagraphStyle(int start, int end, ParagraphFormatSet paragraphStyle);

	void insertBookmark(int start, int end, String name);

	void deleteBookmark(String name);

	void insertImage(final Uri uri);
	
	void insertImage(final int insertPosition, final Uri uri);
	
	void insertHyperlink(String name,String Url);
	void editHyperlink(int pos, String Url);

	void copy(int start, int end);

	void paste();

	void scrollBy(int x, int y, boolean smoothScrolling);

	void scrollTo(int x, int y, boolean smoothScrolling);

	void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY);
	
	int getScrollX();
	
	int getScrollY();
	
	int getMaxScrollX();
	
	int getMaxScrollY();

	void goToBookmark(String bookmarkName);

	boolean canZoomIn();

	boolean canZoomOut();

	void zoomIn();

	void zoomOut();
	
	public static enum DisplayMode {
		NORMAL,
		GREEN,
		NIGHT,
	}
	
	void setDisplayMode(DisplayMode mode);
	
	/**
	 * Each constant binds one WhichStatus, so entering a state fetches the status object for that
	 * key instead of holding a status object per constant.
	 */
	public static enum WordOperationStatus {
		Normal(WhichStatus.Normal),
		ScaleBegin(WhichStatus.ScaleBegin),
		Scale(WhichStatus.Scale),
		ScaleEndRendPendding(WhichStatus.ScaleEndRendPendding),
		SelectDocText(WhichStatus.SelectDocText),
		SelectShape(WhichStatus.SelectShape),
		EditShapeText(WhichStatus.EditShapeText),
		DraggingCursorIndicatorStatus(WhichStatus.DraggingCursorIndicator),
		DraggingSelectionStartStatus(WhichStatus.DraggingSelectionStart),
		DraggingSelectionEndStatus(WhichStatus.DraggingSelectionEnd),
		DragginShapeImageStatus(WhichStatus.DragginShapeImage);
		
		private WhichStatus which;
		
		private WordOperationStatus(WhichStatus whichStatusForBind){
			this.which = whichStatusForBind;
		}
		
		/**
		 * The factory builds or returns the status object for the bound WhichStatus and the given
		 * view; callers such as the scale listener reach it through enterStatus.
		 */
		public WordViewStatus wordViewStatus(WordViewImplBase view) {
			return WordViewStatus.WordViewStatusFactory.instance().getWordViewStatus(view, which);
		}
	}
	
	public static enum InteractiveContent {
		HYPERLINK, COMMENTS, FOOT_NOTE, END_NOTE, FORMAT_REVISION
	}
	
	/**
	 * The two constants with trailing comments pair the original or final text with revision marks
	 * shown; the other two show no marks.
	 */
	public static enum RevisingStyle {
		FinalStat,
		OriginalStat,
		OriginalShowReviStat,//原始且显示
		FinalShowReviStat //最终且显示
		
	};

	void insertGeometry(final String alt, Geometry geometry);

	void setRevisingStyle(RevisingStyle reviStyle);

	void cutSelectionIfNotEmpty();

	void invalidate();
	
	/**
	 * The host's contextual menu relies on these callbacks; selection is reported as anchor and
	 * active positions, so active may come before anchor.
	 */
	public static interface MotionListener {
		void onSelectionChanged(int anchor, int active);
		void onEditCommandExecuted(int cursorPosition, int length);
		void onVoiceInputResult(String result);

		void onTouchDown(MotionEvent event);
		
		void onInteractiveContentsClicked(int cp, EnumSet<InteractiveContent> interactiveContentType);
	}
	
	public static interface CopyListener {
		void onCopy(String copyString);
	}

	/******
	 * 
	 * @param includeWithOutPadding whether the padding should be included.
	 * @return the view width
	 */
	int getLayoutWidth(boolean includeWithOutPadding);

	/**
	 * This notifier is used when the host supplies none: scroll events are ignored, and scale
	 * begin and end are only printed to standard output.
	 */
	static final ClientNotifier defaultClientNotifier = new ClientNotifier() {
		public void postViewScrolled(boolean takeSnapshot) {
		}

		@Override
		public void postViewScaleBegin() {
			System.out.println("postViewScaleBegin");
		}

		@Override
		public void postViewScaleEnd(float scalefactor) {
			System.out.println("postViewScaleEnd:"+scalefactor);
		}
	};

	/**
	 * The touch listener calls postViewScrolled(true) once a drag has ended and scrolling has
	 * stopped; the scale listener calls postViewScaleBegin when a pinch starts.
	 */
	public static interface ClientNotifier {
		// add other events here as necessary
		void postViewScrolled(boolean takeSnapshot);
		void postViewScaleBegin();
		void postViewScaleEnd(float scalefactor);
	}
	
	static public enum WordLayoutPhase
	{
		Normal,
		LayoutPlainText,
		LayoutFloatable,
		ReLayoutAll,
	}
	
	public interface VerticalScrollChangeListener {
		void onVerticalScrollChanged(int curScrollY);

		void onVerticalScrollRangeChanged(int newRange);
	}

	/**
	 * needsRecovery is the only method here that returns a value, so the loader can ask the host
	 * whether to try recovery.
	 */
	public interface LoadListener {
		void onLoadProgressChanged(int currentProgress);

		void onLoadFinished();

		void onLoadError(String cause, Throwable t);
		
		void onLoadCancelled();
		
		void onWrongPassword();
		
		boolean needsRecovery();
	}

	public interface SaveListener {
		void onSaveProgressChanged(int currentProgress);

		void onSaveFinished();

		void onSaveError(String cause, Throwable t);
		
		void onSaveCancelled();
	}

	void printPage(Canvas pdfCanvas, int currPage, int phoneDpi, int pdfDpi);

}
