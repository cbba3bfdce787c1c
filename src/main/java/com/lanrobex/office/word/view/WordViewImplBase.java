/*
 * Abstract Android view that shows and edits a word-processing document. It holds the document
 * model, a WordLayout that flows and draws it, the current Selection, and the undo and redo
 * command lists. Each edit entry point builds an EditCommand and validates it against the document
 * and layout, showing the command's error toast if validation fails. It then runs the command
 * through executeEditCommand, which applies it, reflows the affected ranges, resets the selection
 * and records it for undo. Touch events go to whichever WordViewStatus the current
 * WordOperationStatus resolves to, and key events go to the key listener. Subclasses supply the
 * scale, the scale gesture detector, the parent-view wiring and the drawing done after the
 * document.
 */
package com.lanrobex.office.word.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.widget.OverScroller;
import com.lanrobex.office.wio.convert.Recognizer;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.WordConfig;
import com.lanrobex.office.word.clipboard.Clipboard;
import com.lanrobex.office.word.clipboard.export.TextExporter;
import com.lanrobex.office.word.compat.ScaleGestureDetectorCompat;
import com.lanrobex.office.word.compat.SoftLayerView;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.ShapeFloatable;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.entity.ExpandPosition;
import com.lanrobex.office.word.entity.FlipInfo;
import com.lanrobex.office.word.entity.HitFloatable;
import com.lanrobex.office.word.entity.HitGeometry;
import com.lanrobex.office.word.entity.HitImage;
import com.lanrobex.office.word.entity.HitTargetCtlDrawable;
import com.lanrobex.office.word.entity.MovingDrawable;
import com.lanrobex.office.word.entity.MovingFloatable;
import com.lanrobex.office.word.entity.MovingGeometryDrawable;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.MeasuredText;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.resource.ResourceCenter;
import com.lanrobex.office.word.status.DragginShapeImageStatus;
import com.lanrobex.office.word.status.DraggingCursorIndicatorStatus;
import com.lanrobex.office.word.status.DraggingSelectionEndStatus;
import com.lanrobex.office.word.status.DraggingSelectionStartStatus;
import com.lanrobex.office.word.status.EditShapeTextStatus;
import com.lanrobex.office.word.status.NormalStatus;
import com.lanrobex.office.word.status.ScaleBeginStatus;
import com.lanrobex.office.word.status.ScaleEndRendPenddingStatus;
import com.lanrobex.office.word.status.ScaleStatus;
import com.lanrobex.office.word.status.SelectDocTextStatus;
import com.lanrobex.office.word.status.SelectShapeStatus;
import com.lanrobex.office.word.status.WordViewStatus;
import com.lanrobex.office.word.ui.contextmenu.WordContextMenu;
import com.lanrobex.office.word.ui.contextmenu.WordContextMenuBuilder;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.util.SUtils;
import com.lanrobex.office.word.util.UIUtils;
import com.lanrobex.office.word.view.command.CommandWriter;
import com.lanrobex.office.word.view.command.EditCommand;
import com.lanrobex.office.word.view.command.UserTextWriter;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

public abstract class WordViewImplBase extends SoftLayerView implements
		WordView, WordImageLoader.ImageListener {

	private PageClickListener clickListener;
	protected static final boolean DEBUG = false;
	/**
	 * Passed to draw(); onDraw picks DRAW_MODE_SELECTION when the configuration is read-only and
	 * DRAW_MODE_CORSOR_SELECTION otherwise.
	 */
	protected static final int DRAW_MODE_NONE = 0;
	protected static final int DRAW_MODE_SELECTION = 1;
	public static final int DRAW_MODE_CORSOR_SELECTION = 2;

	/**
	 * Tells childOnDraw what draw() produced: the cached bitmap (during pinch zoom or rendering),
	 * the laid-out document, or nothing.
	 */
	public static enum DrawedObject {
		DrawCache, DrawDocument, None
	};

	protected volatile int mLastCenterCP = 0;

	/**
	 * Set on the first saveMemory call, so the layout is trimmed and a garbage collection
	 * requested only once.
	 */
	protected volatile boolean mSaveMemory = false;

	/**
	 * Initial value of scale in the constructor; it is static and not final, so every instance
	 * shares the current value.
	 */
	protected static float DEFAULT_SCALE = 1.0f;

	protected static final float MIN_SCALE = 0.5f;

	protected static final float MAX_SCALE = 2.0f;

	public volatile WordImageLoader imageLoader;
	/**
	 * True only when the constructor built its own loader; destroy() interrupts the loader only in
	 * that case and leaves a caller-supplied loader running.
	 */
	protected boolean imageLoaderCreated;

	public volatile WordDoc document;
	public final Path mHighlightPath = new Path();
	public final Paint mHighlightPaint = new Paint();
	public final int mCursorColor = Color.BLACK;
	
	/**
	 * Any mode other than NORMAL makes draw() paint the background and text with that mode's
	 * global colours.
	 */
	protected DisplayMode mDisplayMode = DisplayMode.NORMAL;
	public boolean mCursorIndicatorVisible = false;
	protected float scale;
	
	public Drawable mDraggingIndicator = null;
	/**
	 * Cleared after a selection is deleted and after any command that reselects, so no stale
	 * dragging handle outlives an edit.
	 */
	public Drawable mLastDraggingIndicator = null;
	
	protected volatile LoadListener mLoadListener;
	protected volatile SaveListener mSaveListener;
	protected volatile CopyListener mCopyListener;
	public MotionListener mMotionListener;
	
	/**
	 * While true, draw() only scales the drawing-cache bitmap instead of drawing the layout.
	 */
	public boolean mPinchZooming = false;
	public boolean mTouching = false;
	
	protected final TextPaint mDrawPaint = new TextPaint();
	
	/**
	 * While true, draw() copies the drawing-cache bitmap unscaled instead of drawing the layout.
	 */
	public boolean mRendering = false;
	protected String mRenderingTitle = "";
	protected String mRenderingMessage = "";
	protected ProgressDialog mRenderingDialog = null;
	
	/**
	 * Font formats chosen while the selection is a bare cursor. The next successful plain-text
	 * insert applies them and then clears them; a successful internal paste also clears them.
	 */
	protected FontFormatSet mCursorFormats = null;
	/**
	 * isDocumentDirty compares these two. Each executed or redone command adds one to the current
	 * version and each undo subtracts one, so undoing back to the clean point makes the document
	 * clean again.
	 */
	protected int mCurrentDocumentVersion = 0;
	protected int mCleanDocumentVersion = 0;
	
	/**
	 * Each executed or redone command is appended to this writer. After an undo, the writer is
	 * cleared and rewritten from the remaining undo list.
	 */
	protected final CommandWriter mCommandWriter = new CommandWriter();
	/**
	 * Receives the text of each plain-text insert that passes validation.
	 */
	protected final UserTextWriter mUserTextWriter = new UserTextWriter();
	
	public boolean cursorVisible;
	
	protected final OverScroller viewScroller;

	final Drawable mExpandPoint;
	public final Drawable mHitPointCircle;
	public final Drawable mCopyPasteArrowUp;
	public MovingDrawable mMovingHitDrawable;
	/**
	 * Intrinsic size of the hit-point circle, kept so the circle can be centred on mHitPointer.
	 */
	protected final int mHitPointWidth;
	protected final int mHitPointHeight;
	
	
	
	//it is use to judge if user click on the shape,and judge if user move shape.setting it out of view default.
	public final Point mHitPointer = new Point(-1000, -1000);
	/**
	 * Draws the control handles around the gesture listener's current hit target, using the
	 * expand-point drawable.
	 */
	protected final HitTargetCtlDrawable mHitTargetCtlDrawable;
	protected final WordContextMenu mWordContextMenu;
	
	protected static final int SCROLL_STATE_NORMAL = 0;
	protected static final int SCROLL_STATE_ANIMATE = 1;
	protected static final int SCROLL_STATE_FINISHED = 2;
	protected int scrollState;
	

	protected RevisingStyle mRevisingStyle = RevisingStyle.OriginalShowReviStat;
	/**
	 * Never left null: setClientNotifier falls back to the default notifier.
	 */
	protected ClientNotifier mClientNotifier = WordView.defaultClientNotifier;

	/**
	 * Built lazily by getViewStatus and then reused.
	 */
	protected WordViewStatus []wordViewStatus;
	/**
	 * Current operation mode. wordViewStatus() resolves it to the status object that handles
	 * touches and highlight updates; resetWordStatus returns it to Normal.
	 */
	protected WordOperationStatus mWordOperationStatus = WordOperationStatus.Normal;
	protected WordViewImplBase mParentView = null;
	
	/**
	 * Layout width without padding; getLayoutWidth adds the horizontal padding when asked.
	 */
	protected int layoutW = 0;
	
	/**
	 * Each run flips cursorVisible, requests a redraw with postInvalidate, and asks
	 * startCursorBlinkTask to schedule it again after 500 ms. One posting therefore keeps the
	 * caret blinking for as long as rescheduling happens.
	 */
	public class CursorBlinkTask implements Runnable {
		CursorBlinkTask() {
		}

		public void cancel() {
			cancelCursorBlinkTask();
		}

		@Override
		public void run() {
			cursorVisible = !cursorVisible;
			postInvalidate();
			startCursorBlinkTask(500);
		}

	};

	protected final CursorBlinkTask mCursorBlinkTask = new CursorBlinkTask();

	/**
	 * Hides the cursor handle and calls invalidate, which Android requires to happen on the UI
	 * thread.
	 */
	public class CursorIndicatorHideTask implements
			Runnable {

		protected CursorIndicatorHideTask() {
		}

		void cancel() {
			cancelCursorIndicatorHideTask();
		}

		@Override
		public void run() {
			mCursorIndicatorVisible = false;
			invalidate();
		}

	}

	public final CursorIndicatorHideTask mCursorIndicatorHideTask = new CursorIndicatorHideTask();

	public final InputMethodManager inputMethodManager;
	public final GestureDetector gestureDetector;
	public final WordViewImplTouchListener gestureListener;
	public final WordViewImplKeyListener keyEventListener;

	public final WordLayout mainLayout;
	/**
	 * Start and end character positions of the selection; select() normalises them against the
	 * document and layout.
	 */
	public final Selection mSelection;

	/**
	 * Initialised from the intrinsic height of a resource drawable in the constructor.
	 */
	protected int mOverscrollBottom;

	public final Drawable cursorIndicator;
	public final Drawable selectionStartIndicator;
	public final Drawable selectionEndIndicator;

	// Editing commands are stored in undo/redo list.

	private final List<EditCommand> mUndoCommands;
	/**
	 * Both lists act as stacks: the last element is the next command to undo or redo. A new edit
	 * (one that is neither an undo nor a redo) clears the redo list.
	 */
	private final List<EditCommand> mRedoCommands;
	private Context contetx;

	public Context getMyContext() {
		return contetx;
	}

	public void setPageClickListener(PageClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public PageClickListener getPageClickListener() {
		return clickListener;
	}

	public WordViewImplBase(final Context context, final WordImageLoader imgLoader) {
		this(context, imgLoader, null);
	}

	public WordViewImplBase(final Context context, final WordImageLoader imgLoader,
			final Map<String, String> options) {
		super(context);

		// Clearing the will-not-draw flag makes Android call onDraw for this custom view.
		this.setWillNotDraw(false);
		this.setScrollContainer(false);
		this.setDrawingCacheEnabled(false);
		// Focus, including focus in touch mode, is needed to receive key events and to open the
		// soft keyboard.
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setBackgroundColor(Color.WHITE);
		
		this.mainLayout = WordLayout.newWebLayout(0, 0, 0);

		this.mUndoCommands = new ArrayList<EditCommand>();
		this.mRedoCommands = new ArrayList<EditCommand>();

		this.mSelection = new Selection();

		this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Fails fast with a NullPointerException if the input method service is unavailable, since
		// the field is final and used for keyboard handling.
		Preconditions.checkNotNull(inputMethodManager);

		final Drawable bottomToolbarSwitch = ResourceCenter.getDrawable(context, 7);
		this.mOverscrollBottom = bottomToolbarSwitch.getIntrinsicHeight();

		this.cursorIndicator = ResourceCenter.getDrawable(context, 1);

		WordConfig.isReadOnly();
		this.selectionStartIndicator = ResourceCenter.getDrawable(context, 2);
		this.selectionEndIndicator = ResourceCenter.getDrawable(context, 3);

		final int cursorHalfWidth = this.cursorIndicator.getIntrinsicWidth() / 2;
		final int startHalfWidth = this.selectionStartIndicator.getIntrinsicWidth() / 2;
		final int endHalfWidth = this.selectionEndIndicator.getIntrinsicWidth() / 2;
		// Horizontal padding is half the widest of the three indicator drawables, which leaves
		// room for a handle centred on a caret at either text edge. For example, widths 40, 48 and
		// 44 give halves of 20, 24 and 22, so the padding is 24 on both sides.
		final int paddingLeftRight = Math.max(Math.max(cursorHalfWidth, startHalfWidth), endHalfWidth);
		this.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);

		this.viewScroller = new OverScroller(context);
		scrollState = SCROLL_STATE_NORMAL;
		
		this.keyEventListener = new WordViewImplKeyListener(this);

		this.gestureListener = new WordViewImplTouchListener(this);
		// A main-looper handler makes the detector deliver its long-press and tap timeouts on the
		// UI thread.
		this.gestureDetector = new GestureDetector(context, this.gestureListener, new Handler(Looper.getMainLooper()));
		this.gestureDetector.setIsLongpressEnabled(true);
		// The same listener also receives double taps, so one object handles all of this view's
		// gestures.
		this.gestureDetector.setOnDoubleTapListener(this.gestureListener);
		this.scale = DEFAULT_SCALE;
		
		cursorVisible = true;

		mExpandPoint = ResourceCenter.getDrawable(context, 8);
		mHitPointCircle = ResourceCenter.getDrawable(context, 9);
		mCopyPasteArrowUp = ResourceCenter.getDrawable(context, 10);
		mHitPointWidth = mHitPointCircle.getIntrinsicWidth();
		mHitPointHeight = mHitPointCircle.getIntrinsicHeight();
		
		mHitTargetCtlDrawable = new HitTargetCtlDrawable(mExpandPoint);
		mWordContextMenu = new WordContextMenu(getContext(), this);
		

		// With no loader passed in, the view creates one and owns it. imageLoaderCreated records
		// this for destroy().
		if (imgLoader == null) {
			imageLoader = new WordImageLoader(getContext(), this);
			imageLoaderCreated = true;
		} else {
			imageLoader = imgLoader;
			imageLoaderCreated = false;
		}
		
		// Runs last, after every field the layout might read has been set.
		this.mainLayout.setWordView(this);
	}

	/**
	 * Builds the eleven status objects on the first call and returns the same array afterwards.
	 * The order of the array is fixed, so any code that indexes into it depends on this order.
	 */
	public WordViewStatus [] getViewStatus() {
		if (wordViewStatus == null) {
			wordViewStatus = new WordViewStatus[] {
				new NormalStatus(this),
				new ScaleBeginStatus(this), 
				new ScaleStatus(this),
				new ScaleEndRendPenddingStatus(this), 
				new SelectDocTextStatus(this),
				new SelectShapeStatus(this),
				new EditShapeTextStatus(this),
				new DraggingCursorIndicatorStatus(this),
				new DraggingSelectionStartStatus(this),
				new DraggingSelectionEndStatus(this),
				new DragginShapeImageStatus(this)
			};
		}
		
		return wordViewStatus;
	}
	
	/**
	 * The input method treats the view as a text editor only when the configuration is not
	 * read-only.
	 */
	public boolean onCheckIsTextEditor() {
		return !WordConfig.isReadOnly();
	}
	
	/**
	 * Returning null in read-only mode means no input connection, so the soft keyboard cannot send
	 * text.
	 */
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		if (!onCheckIsTextEditor()) {
			return null;
		}

		final InputConnection inputConnection = new WordViewInputConnection(this, outAttrs);
		
		return inputConnection;
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent ev) {
		return keyEventListener.onKeyDown(keyCode, ev);
	}

	/**
	 * Touches go to the status object for the current operation, so the same gesture can select,
	 * scale or drag depending on the mode.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		return wordViewStatus().onTouchEvent(ev);
	}

	/**
	 * For example, with layoutW 600 and 24 px of padding on each side, the width is 600 without
	 * padding and 648 with it.
	 */
	public int getLayoutWidth(boolean includePadding) {
		int retVal = layoutW;
		final int add = getPaddingLeft() + getPaddingRight();
		if (includePadding)
			retVal += add;

		return retVal;
	}

	// ==public api=====================================================

	@Override
	public View asView() {
		return this;
	}

	@Override
	public WordDoc getWordDoc() {
		return this.document;
	}

	@Override
	public void loadFile(final File file, final TempFilesPackage workDir, final Recognizer.Format format, final String password, final LoadListener listener) {
	}

	/**
	 * Only the first call trims the layout and calls System.gc(); later calls do nothing.
	 */
	@Override
	public void saveMemory() {
		if (!mSaveMemory) {
			mSaveMemory = true;

			this.mainLayout.saveMemory();
			
			System.gc();
		}
	}

	@Override
	public void destroy() {
		if (this.imageLoaderCreated) {
			this.imageLoader.interrupt();
		}
	}

	@Override
	public void setVerticalScrollChangeListener(final VerticalScrollChangeListener listener) {
	
	}

	@Override
	public void setMotionListener(final MotionListener listener) {
		this.mMotionListener = listener;
	}

	@Override
	public int getSelectionStart() {
		return mSelection.start();
	}

	@Override
	public int getSelectionEnd() {
		return mSelection.end();
	}

	/**
	 * Returns early for an empty document. Otherwise it stores the range, lets normalize adjust it
	 * against the document and layout, rebuilds the highlight through the current status, scrolls
	 * the selection into view and redraws. The motion listener receives the normalised bounds, not
	 * the raw arguments.
	 */
	@Override
	public void select(final int start, final int end) {
		if (isEmpty()) {
			return;
		}
		getSelectionStart();
		getSelectionEnd();
		mSelection.set(start, end);
		mSelection.normalize(document, mainLayout);
		updatedHighlightPath();
		requestSelectionOnScreen();
		postInvalidate();
		// the selection listener of the controller hears of every selection made
		if (mMotionListener != null) {
			mMotionListener.onSelectionChanged(getSelectionStart(), getSelectionEnd());
		}
	}

	/**
	 * Selects the word around a position. The left scan counts the characters before where back to
	 * the previous separator, and the right scan counts from where up to the next separator.
	 * Taking "hello world" at cp 0 with the space as a separator, where 2 gives moveLeft 2 and
	 * moveRight 3, which selects 0..5 ("hello"). Where 5 (the space) gives 0 and 1, which selects
	 * just the space.
	 */
	@Override
	public void selectSurroundingText(final int where) {
		if (isEmpty()) {
			return;
		}
		final RenderParagraph renderPara = mainLayout.getRenderParagraphForCP(where);
		if (renderPara == null) {
			return;
		}

		final int paraStart = renderPara.start();
		final int paraEnd = renderPara.end();

		final MeasuredText measured = new MeasuredText();
		measured.setPara(document, imageLoader, paraStart, paraEnd);
		// The chars array starts at the paragraph start, so every index below is shifted by
		// paraStart; where must lie inside the paragraph.
		final char[] chs = measured.chars();

		int moveLeft = 0;
		// if this is a supplementary whitespace, do nothing
		if (!measured.isSupplementaryWordSeperator(where) || Character.isLetterOrDigit(chs[where - paraStart])) {
			for (int i = where - 1; i >= paraStart && !measured.isSupplementaryWordSeperator(i); i--) {
				moveLeft++;
			}
		}

		// a separator at the cursor is selected alone
		int moveRight = 1;
		if (!measured.isSupplementaryWordSeperator(where)) {
			for (int i = where + 1; i < paraEnd; i++) {
				if (measured.isSupplementaryWordSeperator(i)) {
					// A separator that is also a letter or digit is included at the end of the
					// word before the scan stops.
					if (Character.isLetterOrDigit(chs[i - paraStart])) {
						moveRight += 1;
					}
					break;
				}
				moveRight += 1;
			}
		}

		final int selStart = where - moveLeft; 
		final int selEnd = where + moveRight; 
		
		select(selStart, selEnd);
	}

	/**
	 * Returns null when the range is not wholly inside the document, or when cleaning the text
	 * yields null.
	 */
	@Override
	public String getPlainText(final int start, final int end) {
		if (!document.containsAll(start, end)) {
			return null;
		}
		CharSequence text = this.document.getText(start, end);
		text = SUtils.clean(text.toString());
		return text == null ? null : text.toString();
	}

	/**
	 * Pops the most recent command, and undoEditCommand pushes it onto the redo stack.
	 */
	@Override
	public void undo() {
		if (!canUndo()) {
			return;
		}
		final int last = mUndoCommands.size() - 1;
		final EditCommand cmd = mUndoCommands.remove(last);
		undoEditCommand(cmd);
	}

	@Override
	public void redo() {
		if (!canRedo()) {
			return;
		}
		final int last = mRedoCommands.size() - 1;
		final EditCommand cmd = mRedoCommands.remove(last);
		redoEditCommand(cmd);
	}

	@Override
	public boolean isDocumentDirty() {
		if (mCurrentDocumentVersion != mCleanDocumentVersion) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces any selection. If deleting the selection is refused, nothing is inserted; otherwise
	 * the text goes in at the collapsed selection start.
	 */
	@Override
	public void insertPlainText(final String text) {
		if (!deleteSelectionIfNotEmpty()) {
			return;
		}
		final int where = getSelectionStart();
		insertPlainText(where, text);
	}

	@Override
	public void insertPlainText(final int where, final String text) {
		if (!isEditable()) {
			return;
		}
		// Carries any pending cursor formats. They are cleared only after the command runs, so a
		// failed validation keeps them for the next try.
		final EditCommand cmd = EditCommand.insertPlainText(where, text, mCursorFormats);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
		
		mCursorFormats = null;
		
		mUserTextWriter.write(text);
	}

	@Override
	public void delete(final int start, final int end) {
		internalDelete(start, end);
	}

	public void increaseIndent(final int start, final int end) {
		if (!isEditable()) {
			return;
		}
		final EditCommand cmd = EditCommand.increaseIndent(start, end);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	public void toggleListItem(final int start, final int end, final boolean numbered) {
		if (!isEditable()) {
			return;
		}
		final EditCommand cmd = EditCommand.toggleListItem(start, end, numbered);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	/**
	 * Walks the spans covering the normalised range: the first span sets the formats and each
	 * later one intersects them, so only attributes shared by all spans remain. For spans [0,8)
	 * and [8,20) with a range of 0..20, both spans are read. The loop advances by each span's end,
	 * so it relies on getSpan returning a span that ends past spanStart.
	 */
	@Override
	public FontFormatSet getFontFormats(final int start, final int end) {
		if (isEmpty()) {
			return null;
		}

		final Selection sel = new Selection(start, end);
		mainLayout.normalizeSelection(sel);
		int spanEnd, spanStart = sel.start();
		int end2 = sel.end();
		// A bare cursor reads the character before it, so cursor 10 reports the span at 9. A
		// cursor at 0 leaves the range empty, and an empty FontFormatSet is returned.
		if (spanStart == end2 && spanStart > 0) { // cursor
			--spanStart; 
		}

		boolean first = true;
		final FontFormatSet formats = new FontFormatSet();
		Span span;
		while (spanStart < end2) {
			span = this.document.getSpan(spanStart);
			spanEnd = span.end();
			if (first) {
				formats.set(span);
				first = false;
			} else {
				formats.intersect(span);
			}
			spanStart = spanEnd;
		}

		return formats;
	}

	public void formatFontStyle(final int start, final int end, final FontFormatSet formats) {
		if (!isEditable()) {
			return;
		}

		final Selection sel = new Selection(start, end);
		mainLayout.normalizeSelection(sel);
		final int _start = sel.start();
		final int _end = sel.end();

		// A collapsed selection creates no command; the formats wait in mCursorFormats for the
		// next plain-text insert.
		if (_start == _end) { // cursor
			mCursorFormats = formats;
		}
		else {
			final EditCommand cmd = EditCommand.formatFontStyle(_start, _end, formats);
			if (!cmd.validate(document, mainLayout)) {
				toast(cmd.errorMessageResId());
				return;
			}
			executeEditCommand(cmd);
		}
	}

	@Override
	public ParagraphFormatSet getParagraphFormats(final int start, final int end) {
		if (isEmpty()) {
			return null;
		}
		final ParagraphFormatSet formats = ParagraphFormatSet.load(start, end, document);
		return formats;
	}

	@Override
	public void formatParagraphStyle(final int start, final int end, final ParagraphFormatSet formats) {
		if (!isEditable()) {
			return;
		}

		final Selection sel = new Selection(start, end);
		mainLayout.normalizeSelection(sel);

		final int _start = sel.start();
		final int _end = sel.end();

		final EditCommand cmd = EditCommand.formatParagraphStyle(_start, _end, formats);	
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	@Override
	public void insertBookmark(final int start, final int end, final String name) {
		if (!isEditable()) {
			return;
		}

		final Selection sel = new Selection(start, end);
		mainLayout.normalizeSelection(sel);

		final int _start = sel.start();
		final int _end = sel.end();

		final EditCommand cmd = EditCommand.insertBookmark(_start, _end, name);		
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);

		// The confirmation toast is shown only after the command has run.
		toast(7);
	}

	@Override
	public void deleteBookmark(final String name) {
		if (!isEditable()) {
			return;
		}
		final EditCommand cmd = EditCommand.deleteBookmark(name);		
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
		toast(8);
	}

	@Override
	public void insertImage(final Uri imageUri) {
		if (!deleteSelectionIfNotEmpty()) {
			return;
		}
		final int where = getSelectionStart();
		insertImage(where, imageUri);
	}

	@Override
	public void insertImage(final int where, final Uri imageUri) {
	}

	@Override
	public void insertHyperlink(final String label, final String link) {
		// Editability is checked before the selection is deleted, so a read-only view never loses
		// its selection here.
		if (!isEditable()) {
			return;
		}
		if (!deleteSelectionIfNotEmpty()) {
			return;
		}
		final int where = getSelectionStart();
		final EditCommand cmd = EditCommand.insertHyperlink(where, label, link);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	@Override
	public void editHyperlink(final int where, final String newLink) {
		if (!isEditable()) {
			return;
		}
		final EditCommand cmd = EditCommand.editHyperlink(where, newLink);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	/**
	 * Copies rich content into the internal clipboard document and exports plain text from the
	 * same range. Plain text reaches the system clipboard only when the configuration is not
	 * read-only. If any step throws, plain text is written through the platform ClipboardManager
	 * instead. The copy listener is told the text in every case that gets past the range checks,
	 * including read-only mode.
	 */
	@Override
	public void copy(final int start, final int end) {
		
		// copying is allowed
		final boolean fobiddenCopy = false;
		if (fobiddenCopy)
			return;
		
		if (isEmpty()) {
			return;
		}
		// An empty or reversed range copies nothing and does not notify the listener.
		if (start >= end) {
			return;
		}
		String txtCopyed = "";

		final boolean readOnly = WordConfig.isReadOnly();
		
		try {
			final Clipboard clipboard = new Clipboard(getContext());
			clipboard.open();
			clipboard.clearInternalClipboard();
			final WordDocument clipDoc = clipboard.getInternalClipboard();
			this.document.mainTextDocument().copy(start, end, clipDoc, false); 
		
			txtCopyed = TextExporter.exportText(this.document.mainTextDocument(), start, end).toString();
			
			if (!readOnly) {
				clipboard.setSystemText(txtCopyed);
			}
			
			clipDoc.close(1);
			clipboard.close();
		} catch (final Exception e) {
			txtCopyed = getPlainText(start, end);
			if (!readOnly) {
				final ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(
						Context.CLIPBOARD_SERVICE);
				clipboard.setText(txtCopyed);
			}
		}

		if (this.mCopyListener != null) {
			this.mCopyListener.onCopy(txtCopyed);
		}
	}

	/**
	 * Text that came from the system goes through insertPlainText, so it replaces the selection.
	 * Internal clipboard content is pasted at the selection start without deleting the selection
	 * first. Any exception is swallowed, and the finally block closes the clipboard on every path,
	 * including the early returns.
	 */
	@Override
	public void paste() {
		if (!isEditable()) {
			return;
		}

		final Clipboard clipboard = new Clipboard(getContext());
		
		try {
			clipboard.open();

			if (!clipboard.hasText()) {
				return;
			}
			if (clipboard.isSystemText()) {
				final CharSequence systemText = clipboard.getSystemText();
				insertPlainText(systemText.toString());
				return;
			}
			final WordDocument clipDoc = clipboard.getInternalClipboard();
			final int where = getSelectionStart();
			final EditCommand cmd = EditCommand.paste(clipDoc, where);
			if (!cmd.validate(document, mainLayout)) {
				toast(cmd.errorMessageResId());
				return;
			}
			executeEditCommand(cmd);
			
			mCursorFormats = null;
		} catch (final Exception e) {
			// a failed paste is ignored
		} finally {
			clipboard.close();
		}
	}

	@Override
	public void goToBookmark(final String bookmark) {
		final CPRange range = this.document.getBookmarkRange(bookmark);
		if (range == null) {
			return;
		}
		select(range.start(), range.end());
	}

	/**
	 * Null falls back to NORMAL, so draw() never sees a null mode.
	 */
	@Override
	public void setDisplayMode(DisplayMode mode) {
		if (mode == null) {
			mode = DisplayMode.NORMAL;
		}
		mDisplayMode = mode;
		postInvalidate();
	}

	/**
	 * Image-loader callback. It refreshes the shape and uses postInvalidate, which may be called
	 * off the UI thread.
	 */
	@Override
	public void onImageChanged(int shapeId, final int imageId, int w, int h) {
		wordDoc().getShape(shapeId).refresh();
		postInvalidate();
	}

	private void hideCursorIndicator() {
		cancelCursorIndicatorHideTask();
		mCursorIndicatorVisible = false;
	}
	
	protected int getLayoutWidthForVertical(int top, int bottom) {
		if (isEmpty()) {
			return 0;
		}
		return mainLayout.getDesiredWidthForVertical(top, bottom);
	}
	
	protected int getLayoutHeight() {
		if (isEmpty()) {
			return 0;
		}
		return mainLayout.height();
	}


	
	protected void updatedHighlightPath() {
		wordStatus().wordViewStatus(this).updatedHighlightPath();
	}

	/**
	 * Returns true when there is nothing to delete or the deletion ran. It returns false only when
	 * the view is not editable or the delete command fails validation, and callers use false to
	 * abort their own edit.
	 */
	public boolean deleteSelectionIfNotEmpty() {
		final int selStart = getSelectionStart();
		final int selEnd = getSelectionEnd();
		if (selStart == selEnd) {
			return true;
		}
		if (!internalDelete(selStart, selEnd)) {
			return false;
		}
		mLastDraggingIndicator = null;
		return true;
	}

	private boolean internalDelete(final int start, final int end) {
		if (!isEditable()) {
			return false;
		}
		final EditCommand cmd = EditCommand.delete(start, end);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			// On a rejected delete, the selection collapses to its start so the refused range is
			// no longer highlighted.
			select(start, start);
			return false;
		}
		executeEditCommand(cmd);
		return true;
	}

	/**
	 * internalExecuteEditCommand always pushes the command onto the undo stack. For commands
	 * without undo support, that just-added entry is popped again, while the redo clearing and the
	 * version increment remain.
	 */
	protected void executeEditCommand(final EditCommand cmd) {
		internalExecuteEditCommand(cmd, false, false);
		if (!cmd.supportUndoRedo()) {
			mUndoCommands.remove(mUndoCommands.size() - 1);
		}
		checkIfCanUndoRedo();
	}

	private void undoEditCommand(final EditCommand cmd) {
		internalExecuteEditCommand(cmd, true, false);
	}

	private void redoEditCommand(final EditCommand cmd) {
		internalExecuteEditCommand(cmd, false, true);
	}

	/**
	 * Shared path for execute, undo and redo. It applies or reverts the command, reflows each
	 * linked range, sets the selection, reports the new scroll range, updates the stacks, the
	 * document version and the command writer, and finally clears any hit target. Because that
	 * last step invalidates the view, edits must run on the UI thread.
	 */
	private void internalExecuteEditCommand(final EditCommand cmd, final boolean undo, final boolean redo) {
		if (undo) {
			cmd.undo(document);
		} else {
			cmd.execute(document);
		}

		EditCommand.ReflowParams reflowParams = cmd.reflowParams();
		// Without reflow parameters, the cursor base is the current selection start with an offset
		// of 0.
		int where = (reflowParams != null) ? reflowParams.where : getSelectionStart();
		int after = (reflowParams != null) ? reflowParams.after : 0;

		if (cmd.needsReflow() && (reflowParams != null)) {
			// Every link in the chain is reflowed. The cursor position comes from the link marked
			// final, or from the first link if none is marked. For example, where 10 and after 3
			// leave the cursor at 13 when the command reselects.
			do {
				if (reflowParams.isFinalIndicator()) {
					where = reflowParams.where;
					after = reflowParams.after;
				}
				mainLayout.reflow(reflowParams.where,reflowParams.before, reflowParams.after, document, imageLoader);

				reflowParams = reflowParams.getNextReflowParams();
			} while (reflowParams != null);
		}

		int selStart = getSelectionStart(), selEnd = getSelectionEnd();
		if (cmd.needsReselect()) {
			mLastDraggingIndicator = null;
			selEnd = selStart =  (where + after);
		}
		
		select(selStart, selEnd);

		final VerticalScrollChangeListener scrollChangeListener = this.getVerticalScrollChangeListener();
		if (scrollChangeListener != null) {
			scrollChangeListener.onVerticalScrollRangeChanged(this.getMaxScrollY());
		}

		// An undo rewrites the command writer from the full remaining undo list, because a single
		// entry cannot be removed from the writer.
		if (undo) {
			mRedoCommands.add(cmd);
			mCurrentDocumentVersion--;
			mCommandWriter.clearAll();
			mCommandWriter.writeAll(mUndoCommands);
		} else {
			// Redoing keeps the rest of the redo stack; only a fresh edit clears it.
			if (!redo) {
				mRedoCommands.clear();
			}

			mUndoCommands.add(cmd);
			mCurrentDocumentVersion++;
			mCommandWriter.write(cmd);
		}
		checkIfCanUndoRedo();
		clearHitTarget(true);
	}

	public boolean canRedo() {
		return !mRedoCommands.isEmpty();
	}
	
	/**
	 * Asks TextUtils for the caps mode at the cursor, using paragraph text and an offset relative
	 * to the paragraph start. It returns 0 for an empty document or when no paragraph contains the
	 * cursor.
	 */
	int getCursorCapsMode(int reqModes) {
		DUtils.e("getCursorCapsMode");
		
		if (isEmpty()) {
			return 0;
		}

		final int cp = getSelectionStart();
		final RenderParagraph renderPara = mainLayout.getRenderParagraphForCP(cp);
		if (renderPara == null) {
			return 0;
		}

		final int paraStart = renderPara.start();
		final int paraEnd = renderPara.end();

		final CharSequence paraText = document.getText(paraStart, paraEnd);
		final int capModes = TextUtils.getCapsMode(paraText, cp - paraStart, reqModes);
		return capModes;
	}
	
	/**
	 * Returns true in this class, so every method guarded by it returns early unless a subclass
	 * answers differently.
	 */
	public boolean isEmpty() {
		return true;
	}
	
	/**
	 * Returns false in this class, so every editing entry point returns before building a command
	 * unless a subclass answers differently.
	 */
	public boolean isEditable() {
		return false;
	}
	
	protected void toast(int resId) {
		toast(resId, true);
	}

	/**
	 * A resource id of 0 means the command has no message, and nothing is shown.
	 */
	private void toast(int resId, boolean shortLen) {
		if (resId != 0) {
			UIUtils.toast(getContext(), ResourceCenter.getText(getContext(), resId), 0, shortLen);
		}
	}

	@Override
	public void insertGeometry(final String name, final Geometry geometry) {
		if (!isEditable()) {
			return;
		}

		// Unlike the other edits, this command runs without a validate step.
		final int where = getSelectionStart();

		final EditCommand cmd = EditCommand.insertPresetGeometry(where, name, geometry);
		executeEditCommand(cmd);
	}

	private void drawLicense(final Canvas canvas) {
	}

	/**
	 * Moves the hit point to the (-1000, -1000) sentinel and drops the moving drawable.
	 */
	public void clearHitPoint(boolean needInvalidate) {
		mHitPointer.set(-1000, -1000);
		mMovingHitDrawable = null;
		if (needInvalidate)
			invalidate();
	}

	/**
	 * Only the x coordinate is compared with the sentinel.
	 */
	public boolean hitPointerValidate() {
		if (mHitPointer.x != -1000) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Resizes an inline image span through the usual validate-then-execute path.
	 */
	public void editImageBound(final Span hitSpan, final int width, final int height) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.editImageBound(hitSpan, width, height);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	public void editGeometryBound(final Span hitSpan, final int width, final int height) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.editGeometryBound(hitSpan, width, height);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	public void editFloatableBound(final Span hitSpan, final int width, final int height) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.editFloatableBound(hitSpan, width, height);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	/**
	 * The command records the span's current start as the source position, so the span must still
	 * be in the document.
	 */
	public void moveImage(final Span imageSpan, final int toWhere) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.moveImage(imageSpan, imageSpan.start(), toWhere);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	public void moveGeometry(final Span span, final int toWhere) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.moveGeometry(span, span.start(), toWhere);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	/**
	 * Flips a geometry span; the new width and height are passed as longs, unlike the int sizes
	 * used by the bound edits.
	 */
	public void flipGeometry(Span span, FlipInfo flipInfo, long newWidth, long newHeight) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.flipGeometry(span, flipInfo, newWidth, newHeight);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	/**
	 * Maps view coordinates to a character position through the layout.
	 */
	public int getCPForLocation(final int x, final int y) {
		return mainLayout.getCPForLocation(x, y, document, imageLoader);
	}
	
	public Span getSpan(final int start) {
		return this.document.getSpan(start);
	}
	
	public final WordDoc wordDoc() {
		return this.document;
	}
	
	public MotionListener getWordEditorMotionListener() {
		return mMotionListener;
	}
	
	public void setCopyListener(final CopyListener listener) {
		mCopyListener = listener;
	}
	
	public WordContextMenu getWordContextMenu() {		
		return mWordContextMenu;
	}
	
	public void hideContextMenu() {
		WordContextMenu wordContextMenu = this.getWordContextMenu();
		if (wordContextMenu == null) {
			return;
		}
		
		wordContextMenu.setVisibility(View.GONE);
		this.invalidate();
	}

	/**
	 * The canvas that draw() returns has already been translated by the scroll offset, so
	 * childOnDraw draws in visible-area coordinates.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		DrawedObject drawObj = DrawedObject.None;
		if (WordConfig.isReadOnly()) {
			drawObj = this.draw(canvas, DRAW_MODE_SELECTION);
		} else {
			drawObj = this.draw(canvas, DRAW_MODE_CORSOR_SELECTION);
		}
		this.childOnDraw(canvas, drawObj);
	}
	
	protected abstract void childOnDraw(Canvas canvas, DrawedObject drawedObj);

	protected abstract float currentScale();
	
	public abstract ScaleGestureDetectorCompat scaleGestureDetector();

	/**
	 * The outer save is restored in finally, so every path leaves the canvas balanced before the
	 * scroll translation and the license overlay. The returns inside the try have already fixed
	 * their value, so the DrawDocument assignment in finally only decides the result when the
	 * document path completes. It returns None when the needed cache is missing or the document is
	 * empty.
	 */
	protected DrawedObject draw(final Canvas canvas, int drawMode) {
		DrawedObject drawObj = DrawedObject.None;
		
		canvas.save();
		try {
			boolean debugDrawingCache = DEBUG;
			boolean debugPinchZooming = DEBUG;
			if (mPinchZooming) {
				final Bitmap drawingCache = getDrawingCache();
				if (drawingCache == null) {
					return drawObj;
				}
				final float scale = currentScale();
				// The cached bitmap is pinned to the visible area by translating to the scroll
				// origin. It is then centred at the new scale: a 1000x800 cache at scale 0.5
				// becomes 500x400 and is shifted by (250, 200).
				canvas.translate(getScrollX(), getScrollY());
				final int w = drawingCache.getWidth();
				final int h = drawingCache.getHeight();
				final float sw = w * scale;
				final float sh = h * scale;
				canvas.translate((w - sw) / 2, (h - sh) / 2);
				canvas.scale(scale, scale);
				canvas.drawBitmap(drawingCache, 0, 0, null);
					
				drawObj = DrawedObject.DrawCache;
				return drawObj;
			}
			if (mRendering) {
				final Bitmap drawingCache = getDrawingCache();
				if (drawingCache == null) {
					return drawObj;
				}

				canvas.translate(getScrollX(), getScrollY());
				canvas.drawBitmap(drawingCache, 0, 0, null);

				drawObj = DrawedObject.DrawCache;
				return drawObj;
			}
			if (this.isEmpty()) {
				return drawObj;
			}

			final int paddingLeft = getPaddingLeft();
			// The layout is drawn with the left padding that the constructor reserved for the
			// handles.
			canvas.translate(paddingLeft, 0);

			mDrawPaint.useGlobalColor = mDisplayMode != DisplayMode.NORMAL;
			if (mDrawPaint.useGlobalColor) {
				final DisplayModeColors colors = DisplayModeColors.forMode(mDisplayMode);
				mDrawPaint.globalTextColor = colors.textColor();
				canvas.drawColor(colors.bgColor());
			} else {
				mDrawPaint.bgColor = Color.WHITE;
			}

			// An inner save keeps any transform left by the layout from leaking into the rest of
			// draw().
			final int saveCount = canvas.save();
			this.mainLayout.draw(canvas, mDrawPaint, this.document, this.imageLoader);
			canvas.restoreToCount(saveCount);
		} finally {
			canvas.restore();
			canvas.translate(getScrollX(), getScrollY());
			this.drawLicense(canvas);
			drawObj = DrawedObject.DrawDocument;
		}
		return drawObj;
	}
	

	protected void drawHitTargetExpandRect(Canvas canvas) {
		mHitTargetCtlDrawable.set(gestureListener.mHitTarget);
		mHitTargetCtlDrawable.draw(canvas);
	}
	
	/**
	 * Centres the hit-point circle on mHitPointer. A pointer at (300, 400) with a 40x40 circle
	 * gives bounds (280, 380, 320, 420). When the expand position is Center, a 20x10 arrow goes 2
	 * px above the circle, at (290, 368, 310, 378). While the target is moving, the moving
	 * drawable follows the target's bound, rotation and flip.
	 */
	private void drawHitPointer(Canvas canvas) {

		if (hitPointerValidate()) {
			mHitPointCircle.setBounds(mHitPointer.x - mHitPointWidth / 2, mHitPointer.y - mHitPointHeight / 2,
										mHitPointer.x + mHitPointWidth / 2, mHitPointer.y + mHitPointHeight / 2);
			mHitPointCircle.draw(canvas);
			
			if (gestureListener.mHitTarget == null || gestureListener.mHitTarget.getBound().isEmpty()) {
				return;
			}
			
			if (gestureListener.mExpandPosition == ExpandPosition.Center) {
				Rect copyPasteArrowUpBounds = mHitPointCircle.copyBounds();
				copyPasteArrowUpBounds.left = copyPasteArrowUpBounds.centerX() - mCopyPasteArrowUp.getIntrinsicWidth() / 2;
				copyPasteArrowUpBounds.top = copyPasteArrowUpBounds.top - mCopyPasteArrowUp.getIntrinsicHeight() - 2;
				copyPasteArrowUpBounds.right = copyPasteArrowUpBounds.left + mCopyPasteArrowUp.getIntrinsicWidth();
				copyPasteArrowUpBounds.bottom = copyPasteArrowUpBounds.top + mCopyPasteArrowUp.getIntrinsicHeight();
				mCopyPasteArrowUp.setBounds(copyPasteArrowUpBounds);
				mCopyPasteArrowUp.draw(canvas);
			}
			Rect hitBound = gestureListener.mHitTarget.getBound();
			if (this.mMovingHitDrawable != null && this.mMovingHitDrawable.isMoving()) {
				final MovingDrawable floatableDrawable = this.mMovingHitDrawable;
				floatableDrawable.setBounds(hitBound);
				floatableDrawable.setRotate(gestureListener.mHitTarget.getDeltaRotate());
				floatableDrawable.setFlip(gestureListener.mHitTarget.getFlipInfo());
				floatableDrawable.commit();
				floatableDrawable.draw(canvas);
			}
		}
	}

	/**
	 * With no target, this only clears the hit point. Otherwise it returns the floatable at the
	 * target span's start to normal drawing, empties the bound, resets the target to NoneTarget
	 * and stops any moving drawable before clearing the hit point.
	 */
	public void clearHitTarget(boolean needInvalidate) {
		
		if (gestureListener.mHitTarget == gestureListener.NoneTarget) {
			this.clearHitPoint(needInvalidate);
			return;
		}
		final Span span = gestureListener.mHitTarget.getSpan();
		final ShapeFloatable lastHitFloatable = (ShapeFloatable) this.document.findFloatableByCp(mainLayout, span.start());
		if (lastHitFloatable != null) {
			lastHitFloatable.getGeometryDrawable().normalDraw();
		}
		gestureListener.mHitTarget.getBound().setEmpty();
		gestureListener.mHitTarget = gestureListener.NoneTarget;
		
		if (this.mMovingHitDrawable != null) {
			this.mMovingHitDrawable.moving(false);
		}
		this.clearHitPoint(needInvalidate);
	}
	
	/**
	 * Makes an image the hit target and collapses the selection onto it. The caret blink and the
	 * cursor handle are stopped so only the target shows.
	 */
	public void selectHitImage(int where, final Span span, final Rect hitBound) {
		gestureListener.mHitTarget = new HitImage(this, where, span);
		gestureListener.mHitTarget.setBound(hitBound);
		this.select(where, where);
		
		final Span hitSpan = gestureListener.mHitTarget.getSpan();
		hitSpan.image();
		
		this.cancelCursorIndicatorHideTask();
		this.cancelCursorBlinkTask();
		cursorVisible = false;
		mCursorIndicatorVisible = false;
		this.postInvalidate();
	}

	/**
	 * For a shape span, the shape's left-top is set to the hit bound. The caller's Rect is then
	 * reused as a local box from (0, 0) to the shape size, truncated to ints (a width of 120.7
	 * becomes 120), and the shape's points become the control points. A moving drawable is
	 * prepared but left idle.
	 */
	public void selectHitGeometry(int where, final Span span, final Rect hitBound) {
		gestureListener.mHitTarget = new HitGeometry(this, where, span);
		gestureListener.mHitTarget.setBound(hitBound);
		this.select(where, where);

		final Span hitSpan = gestureListener.mHitTarget.getSpan();
		if (hitSpan.isShape()) {
			int shapeId = hitSpan.getShapeId();
			Shape shape = this.document.getShape(shapeId);
			shape.updateLeftTop(hitBound.left, hitBound.top);
			if (gestureListener.mHitTarget instanceof HitGeometry) {
				HitGeometry hitGeometry = (HitGeometry) gestureListener.mHitTarget;
				hitGeometry.setShape(shape);
			}
			float[] points = shape.ShapePoints();
			hitBound.set(0, 0, (int)shape.Width(), (int)shape.Height());
			gestureListener.mHitTarget.setBound(hitBound);
			gestureListener.mHitTarget.ctlPoints(points);
			
			if (shape != null) {
				mMovingHitDrawable = new MovingGeometryDrawable(getContext(), shape, this.document.wordDocument(), imageLoader);
				this.mMovingHitDrawable.moving(false);
			}
		} 
		
		this.cancelCursorIndicatorHideTask();
		this.cancelCursorBlinkTask();
		cursorVisible = false;
		mCursorIndicatorVisible = false;
		this.postInvalidate();
	}
	
	/**
	 * The control points are the bound's corners as x,y pairs in the order top-left, top-right,
	 * bottom-left, bottom-right. For bounds (10, 20, 110, 70) this gives 10,20 110,20 10,70
	 * 110,70.
	 */
	public void selectHitFloatble(final Floatable floatable, int where, final Span span) {
		gestureListener.mHitTarget = new HitFloatable(this, where, span, floatable);
		Rect hitBound = floatable.internalBounds();
		gestureListener.mHitTarget.setBound(floatable.internalBounds());
		float[] points = new float[] {
				hitBound.left, hitBound.top,
				hitBound.right, hitBound.top,
				hitBound.left, hitBound.bottom,
				hitBound.right, hitBound.bottom
		};
		gestureListener.mHitTarget.ctlPoints(points);
		this.select(where, where);
		
		this.mMovingHitDrawable = new MovingFloatable(getContext(), floatable);
		this.mMovingHitDrawable.moving(false);
		
		this.cancelCursorIndicatorHideTask();
		this.cancelCursorBlinkTask();		
		cursorVisible = false;
		mCursorIndicatorVisible = false;
		this.postInvalidate();
	}
	
	/**
	 * Places the menu above the first selection rectangle, higher by the start indicator's height
	 * plus 5 px, and keeps it at or below the view's top. A rect top of 30 with a 40 px indicator
	 * gives -15, which is clamped to 0. With no selection rects, the menu is still shown at its
	 * previous offset.
	 */
	public void showContextMenuOnSelectionChange() {
		WordContextMenu wordContextMenu = this.getWordContextMenu();
		if (wordContextMenu == null) {
			return;
		}

		Rect rect = new Rect();
		
		List<Rect> selRects = new ArrayList<Rect>();
		mainLayout.getSelectionRects(mSelection, selRects, document, imageLoader);		
		if (!selRects.isEmpty()) {
			Rect hitBound = selRects.get(0);
			rect.set(hitBound);
			rect.offset(0, -this.selectionStartIndicator.getBounds().height() - 5);
			WordContextMenuBuilder.buildOnSelectionChange(this.getContext(), wordContextMenu, this);
			if (rect.top < 0) {
				// keep the menu inside the top edge of the view
				rect.offset(0, 0 - rect.top);
			}

			wordContextMenu.offset(rect.top);
		}

		wordContextMenu.setVisibility(View.VISIBLE);
		this.invalidate();
	}
	
	/**
	 * Tags the menu with the character position before the builder fills it, then shows it at y.
	 */
	public void showContextMenuOnLongPressed(int where, final int y) {
		WordContextMenu wordContextMenu = this.getWordContextMenu();
		if (wordContextMenu == null) {
			return;
		}
		
		wordContextMenu.setTag(where);
		WordContextMenuBuilder.buildOnLongPressed(this.getContext(), wordContextMenu, this);
				
		wordContextMenu.offset(y);
		wordContextMenu.setVisibility(View.VISIBLE);
		this.invalidate();
	}
	
	public void showContextMenuOnSelectShape(int where, final int y) {
		WordContextMenu wordContextMenu = this.getWordContextMenu();
		if (wordContextMenu == null) {
			return;
		}
		
		wordContextMenu.setTag(where);
		WordContextMenuBuilder.buildOnSelectShape(this.getContext(), wordContextMenu, this);
				
		wordContextMenu.offset(y);
		wordContextMenu.setVisibility(View.VISIBLE);
		this.invalidate();
	}
	
	/**
	 * Draws the menu directly onto this view's canvas, and only while it is visible.
	 */
	public void drawWordContextMenu(Canvas canvas) {
		WordContextMenu wordContextMenu = this.getWordContextMenu();
		if (wordContextMenu == null) {
			return;
		}
		
		if (wordContextMenu.getVisibility() == View.VISIBLE) {
			wordContextMenu.draw(canvas);
		}
	}

	/**
	 * Copying does not check editability, so a read-only view still copies while the delete is
	 * refused.
	 */
	@Override
	public void cutSelectionIfNotEmpty() {
		if (!mSelection.isEmpty()) {
			copy(mSelection.start(), mSelection.end());
			deleteSelectionIfNotEmpty();
		}
	}
	
	public void rotateGeometry(final Span geometrySpan, final float deltaRotate) {
		if (!isEditable()) {
			return;
		}

		final EditCommand cmd = EditCommand.rotateGeometry(geometrySpan, deltaRotate);
		if (!cmd.validate(document, mainLayout)) {
			toast(cmd.errorMessageResId());
			return;
		}
		executeEditCommand(cmd);
	}

	public RevisingStyle getRevisingStyle() {
		return mRevisingStyle;
	}
	
	public void setClientNotifier(final ClientNotifier clientNotifier) {
		mClientNotifier = clientNotifier;
		if (mClientNotifier == null) {
			mClientNotifier = defaultClientNotifier;
		}
	}
	
	public void enterStatus(WordOperationStatus wordOperationStatus) {
		mWordOperationStatus = wordOperationStatus;
	}
	
	public WordOperationStatus wordStatus() {
		return mWordOperationStatus;
	}
	
	public WordViewStatus wordViewStatus() {
		return mWordOperationStatus.wordViewStatus(this);
	}
	
	public void resetWordStatus() {
		mWordOperationStatus = WordOperationStatus.Normal;
	}

	protected VerticalScrollChangeListener getVerticalScrollChangeListener() {
		return null;
	}

	/**
	 * Has no body in this class, and neither do the three scheduling hooks after it.
	 * CursorBlinkTask.run therefore reschedules only through an override.
	 */
	public void cancelCursorIndicatorHideTask() {
	
	}

	public void cancelCursorBlinkTask() {
		
	}

	public void startCursorIndicatorHideTask(final int delayms) {
	
	}

	public void startCursorBlinkTask(final int delayms) {
		
	}

	public abstract void setParentWordView(WordViewImplBase parentWordView);
	
	/**
	 * Which view is active is decided by the current status object.
	 */
	public WordViewImplBase activeWordView() {
		return this.wordViewStatus().activeView();
	}
	
	public WordViewImplBase parentView() {
		return mParentView;
	}

	public int getMinScrollY() {
		return 0;
	}

	public void internalScrollBy(final int dx, final int dy, final boolean immediate) {
		
	}

	protected void zoom(final float scale) {
		
	}
	
	public boolean isDocLoaderFinished() {
		return false;
	}
	
	public boolean canUndo() {
		return !mUndoCommands.isEmpty();
	}
	
	/**
	 * Reports the sizes of the undo and redo stacks so the listener can enable or disable its undo
	 * and redo controls.
	 */
	private void checkIfCanUndoRedo() {
		final MotionListener editorMotionListener = this.getWordEditorMotionListener();
		if (editorMotionListener != null) {
			editorMotionListener.onEditCommandExecuted(mUndoCommands.size(), mRedoCommands.size());
		}
	}

}
