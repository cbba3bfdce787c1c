/*
 * Handles the default editing status of the word view: scroll and fling gestures move the view,
 * double taps go to a strategy chosen once at construction, and long presses open a context menu
 * at the caret. Key presses move or extend the selection, delete text, run Ctrl shortcuts or
 * insert typed characters, and all of them are refused while the document is read-only or empty.
 * Two pieces of state live on the key listener and are shared across key events: mLastShift, which
 * makes the next typed character upper case, and the cached horizontal position used by repeated
 * up and down moves.
 */
package com.lanrobex.office.word.status;

import android.annotation.SuppressLint;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanrobex.office.env.SystemEnvironment;
import com.lanrobex.office.word.WordConfig;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.view.DoubleTapStrategy;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordViewImplBase;

public class NormalStatus extends BaseWordViewStatus {

	protected DoubleTapStrategy mDoubleTapStrategy = DoubleTapStrategy.defaultImpl;
	
	/**
	 * The read-only flag is read only here, so a later change to WordConfig does not switch the
	 * double-tap strategy of an existing instance.
	 */
	public NormalStatus(WordViewImplBase wordViewImplBase) {
		super(wordViewImplBase);
		if(!WordConfig.isReadOnly()){
			mDoubleTapStrategy = DoubleTapStrategy.zoomDoubleTapImpl;
		}else{
			mDoubleTapStrategy = DoubleTapStrategy.defaultImpl;
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distance1, float distance2){
		// Scroll distances are cut to whole pixels, so a distance of 2.7 scrolls by 2. The flag
		// set on the touch listener records that this gesture moved the view.
		mView.internalScrollBy((int) (distance1), (int) (distance2),true);
		wordViewImplTouchListener.mViewScrolled = true;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
		// The velocities are negated because a fling velocity follows the finger while the scroll
		// offset moves the other way. X is kept within 0 and getMaxScrollX, and Y within
		// getMinScrollY and getMaxScrollY. The invalidate call requests a redraw so the fling gets
		// animated.
		mView.fling(mView.getScrollX(), mView.getScrollY(), (int) -velocityX, (int) -velocityY, 0, mView.getMaxScrollX(), mView.getMinScrollY(), mView.getMaxScrollY());
		mView.invalidate();
		return true;
	}
	
	
	@Override
	public void onDoubleTapEvent(MotionEvent e) {
		mDoubleTapStrategy.doAction(e, mView);
	}
	

	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent ev) {
		if(WordConfig.isReadOnly()){
			return false;
		}
		if (mView.isEmpty()) {
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			return false; // let the caller handle BACK and MENU
		}
		// we'll process the other keys
		boolean handled = true;

		// The cached x survives only across consecutive shift, up and down presses, so a run of
		// vertical moves keeps one column. Any other key clears it, and the next vertical move
		// then starts from the caret's own x.
		if (keyCode != KeyEvent.KEYCODE_SHIFT_LEFT
				&& keyCode != KeyEvent.KEYCODE_SHIFT_RIGHT
				&& keyCode != KeyEvent.KEYCODE_DPAD_UP
				&& keyCode != KeyEvent.KEYCODE_DPAD_DOWN)
			wordViewImplKeyListener.mLastHorizForDPadUpDown = Integer.MIN_VALUE; // reset x cache

		int selStart = mView.getSelectionStart();
		int selEnd = mView.getSelectionEnd();
		boolean selNonEmpty = selStart < selEnd;

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
			// Right and down count as forward, left and up as backward.
			boolean goforward = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
			boolean isshift = ev.isShiftPressed();
			if (isshift) {
				CPRange newCPRange; 
				// With shift held, the listener computes a new range from both current ends, and
				// that range replaces the selection as it is.
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
					newCPRange = wordViewImplKeyListener.moveHorizonal(selStart, selEnd, goforward);
				else
					newCPRange = wordViewImplKeyListener.moveVertical(selStart, selEnd, goforward);

					mView.select(newCPRange.start(), newCPRange.end()); // extend selection
			} else {
				// Without shift, a non-empty selection first collapses to the end that lies in the
				// direction of travel. The start is read back afterwards because select may adjust
				// the position it was given.
				int newStart = selStart;
				if (selNonEmpty) {
					// collapse the selection to the side we move towards
					newStart = goforward 
						? selEnd 
						: selStart;
					
					mView.select(newStart, newStart);
					newStart = mView.getSelectionStart();
				}

				// A left or right press on a non-empty selection only collapses it: with 5..9
				// selected, right leaves the caret at 9. Up and down always move one line after
				// collapsing.
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
						|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					if (!selNonEmpty) {
						newStart = wordViewImplKeyListener.moveHorizonal(newStart, goforward);
					}
				} else {
					newStart = wordViewImplKeyListener.moveVertical(newStart, goforward, true);
				}

				mView.select(newStart, newStart); // reset selection
			}

			wordViewImplKeyListener.mLastShift = false; // reset
			break;
			
		case KeyEvent.KEYCODE_SHIFT_LEFT:
		case KeyEvent.KEYCODE_SHIFT_RIGHT:
			// A shift press on its own only sets the flag, so the next character typed by the
			// default branch is upper-cased.
			wordViewImplKeyListener.mLastShift = true;
			break;
			
		case KeyEvent.KEYCODE_DEL:
			if (selNonEmpty) {
				mView.delete(selStart, selEnd);
			} else {
				RenderParagraph paragraph = mView.mainLayout.getRenderParagraphForCP(selStart);
				if (paragraph == null) {
					break;
				}
				// at the start of a list paragraph, remove the list item instead
				if (paragraph.start() == selStart && paragraph.paragraph().hasListItem()) {
					mView.toggleListItem(paragraph.start(), paragraph.end(), true);
				} else {
					// A collapsed caret deletes backwards from selStart - 1, which removes the
					// character just before it.
					mView.delete(selStart - 1, selEnd);
				}
			}

			wordViewImplKeyListener.mLastShift = false;
			break;
			

		default:
			// Page up and page down are checked only on SDK 9 or later. Each scrolls the view by
			// its own height without moving the caret.
			if (SystemEnvironment.requireSDK(9)){
				if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
					mView.scrollBy(0, -mView.getHeight());
					break;
				} else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
					mView.scrollBy(0, mView.getHeight());
					break;
				}
			}
			
			// A Unicode value of 0 means the key produces no character. On SDK 11 or later such
			// keys are tried as Ctrl shortcuts.
			int c = ev.getUnicodeChar();
			if (c == 0) {
				if (SystemEnvironment.requireSDK(11)) {
					// Ctrl is masked out, so Ctrl+C counts as having no modifiers, while any
					// remaining modifier such as Alt or Shift leaves the key unhandled.
					int state = ev.getMetaState() & ~KeyEvent.META_CTRL_MASK; // ignore ctrl for shortcuts
					if (KeyEvent.metaStateHasNoModifiers(state)) {
						switch (ev.getKeyCode()) {
						case KeyEvent.KEYCODE_A:
							mView.select(mView.getWordDoc().start(),mView.getWordDoc().end());
							break;
						case KeyEvent.KEYCODE_X:
							mView.cutSelectionIfNotEmpty();
							break;
						case KeyEvent.KEYCODE_C:
							mView.copy(mView.getSelectionStart(),mView.getSelectionEnd());
							break;
						case KeyEvent.KEYCODE_V:
							mView.paste();
							break;
						case KeyEvent.KEYCODE_SPACE:
							mView.toggleSoftInput();
							break;
						case KeyEvent.KEYCODE_Z:
							mView.undo();
							break;
						case KeyEvent.KEYCODE_Y:
							mView.redo();
							break;
						default:
							handled = false;
						}
					} else
						handled = false;
				} else
					handled = false;
			} else {
				// Shift+Enter and Shift+Space are not inserted; they are returned unhandled.
				if (ev.isShiftPressed()
						&& (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SPACE))
					handled = false;
				else {
					// A dead-key accent is merged with the character before the caret. If that
					// character exists and the two combine, it is deleted and the combined
					// character is inserted in its place. If there is no previous character or no
					// combination, c becomes 0 and nothing is inserted.
					boolean tryDeadKey = (c & KeyCharacterMap.COMBINING_ACCENT) != 0;
					if (tryDeadKey) {
						CharSequence prev = mView.getPlainText(selStart - 1, selStart);
						if (prev == null || prev.length() == 0)
							c = 0;
						else {
							// combine the accent with the preceding char
							c = KeyEvent.getDeadChar(c & KeyCharacterMap.COMBINING_ACCENT_MASK, prev.charAt(0));
							if (c != 0)
								mView.delete(selStart - 1, selStart);
						}
					}
					if (c != 0) {
						char ch = (char) c;
						if (wordViewImplKeyListener.mLastShift)
							ch = Character.toUpperCase(ch);
						mView.insertPlainText(String.valueOf(ch));
					}
				}
			}
			
			// The shift flag is cleared even when the key went unhandled, so it affects at most
			// one following key.
			wordViewImplKeyListener.mLastShift = false;
			break;
		}

		return handled;
	
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		if(WordConfig.isReadOnly()){
			return;
		}
		/*** ACTION_LONGPRESS ***/
		final WordDoc document = mView.document;
		final WordImageLoader imageLoader = mView.imageLoader;
		final WordLayout wordLayout = mView.mainLayout;
		final int where = mView.getSelectionStart();
		RenderSpan rSpan = wordLayout.getRenderSpanForCp(where,document,imageLoader);
		if (rSpan != null) {
			mView.showContextMenuOnLongPressed(where, rSpan.absoluteTextTop());
		}
	}
}
