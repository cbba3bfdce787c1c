/*
 * Exposes a WordViewImpl through the SDK's word controller interfaces, mostly by forwarding each
 * call to that view. The constructor registers the view's copy, motion and notifier callbacks
 * once; each callback reads a listener field at event time, so setters can swap listeners later
 * and a null field silences the event. Loading is two-step: checkEncrypted records the file and
 * its recognized format, and loadFile then reads them. Editing calls first ask WordConfig whether
 * the build is read-only and throw UnsupportedOperationException if so. Taps on hyperlinks, notes
 * and comments are resolved against the document model by static helpers before reaching the beta
 * listeners.
 */
package com.lanrobex.office.word;

import android.util.SparseArray;

import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.impl.IRangesIterator;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.CommentDocumentProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

import java.util.ArrayList;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.wio.convert.Recognizer;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.util.FUtils;
import com.lanrobex.office.word.util.OliveFSCache;
import com.lanrobex.office.word.view.FontFormatSet;
import com.lanrobex.office.word.view.WordView;
import com.lanrobex.office.word.view.WordViewImpl;
import com.lanrobex.sdk.DocumentChangeListener;
import com.lanrobex.sdk.InternalCopyListener;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.SelectionListener;
import com.lanrobex.sdk.WordViewController;
import com.lanrobex.sdk.beta.AbstractDocumentViewController;
import com.lanrobex.sdk.beta.WordCommentListener;
import com.lanrobex.sdk.beta.WordDocumentStatistics;
import com.lanrobex.sdk.beta.WordHyperlinkListener;
import com.lanrobex.sdk.beta.WordNoteListener;
import com.lanrobex.sdk.beta.WordViewBetaController;
import com.lanrobex.sdk.view.excel.util.TempFilesManager;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

import proguard.annotation.Keep;

public class WordViewControllerDelegate extends AbstractDocumentViewController implements
        WordViewController, WordViewBetaController {


    @Override
    protected String getSuffix(boolean isXFormat) {
        return isXFormat ? ".docx" : ".doc";
    }

    /**
     * Created once in the constructor; every view-related call below goes to it.
     */
    private WordViewImpl wordView;
    /**
     * format and file stay null until checkEncrypted runs, and loadFile passes whatever they hold
     * to the view.
     */
    private Recognizer.Format format;
    private File file;
    /**
     * Listener fields read by the callbacks at event time; any of them may be null, and the event
     * is then dropped.
     */
    private InternalCopyListener copyListener;
    private PageScrollListener scrollListener;
    private PageClickListener clickListener;
    private PageScaleListener scaleListener;
    private SelectionListener selectionListener;
    private DocumentChangeListener documentChangeListener;

    @Keep
    public WordViewControllerDelegate(Context context, AttributeSet attrs, Map<String, String> attributes) {
        wordView = new WordViewImpl(context, attributes);
        wordView.setCopyListener(new WordView.CopyListener() {
            @Override
            public void onCopy(String text) {
                if (copyListener != null) {
                    copyListener.onCopy(text);
                }
            }
        });
        wordView.setMotionListener(new WordView.MotionListener() {
            @Override
            public void onTouchDown(MotionEvent e) {

            }

            @Override
            public void onSelectionChanged(int start, int end) {
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
            }

            @Override
            public void onInteractiveContentsClicked(int where, EnumSet<WordView.InteractiveContent> types) {
                // Taps on hyperlinks, notes and comments go to the beta listeners.
                WordDoc doc = wordView.wordDoc();
                // The three types are checked independently, so a tap whose set holds both a
                // hyperlink and a comment reaches both listeners; where is the document position
                // of the tap.
                if (types.contains(WordView.InteractiveContent.HYPERLINK) && hyperlinkListener != null) {
                    hyperlinkListener.onHyperlinkClick(doc.getHyperlink(where));
                }
                // Footnote and endnote taps share one listener, and noteText decides which kind
                // the position holds.
                if ((types.contains(WordView.InteractiveContent.FOOT_NOTE)
                        || types.contains(WordView.InteractiveContent.END_NOTE)) && noteListener != null) {
                    noteListener.onNoteClick(noteText(doc, where));
                }
                if (types.contains(WordView.InteractiveContent.COMMENTS) && commentListener != null) {
                    commentListener.onCommentClick(commentText(doc, where));
                }
            }

            @Override
            public void onEditCommandExecuted(int undoCount, int redoCount) {
                // Fires for every executed edit command; the undo and redo counts are not
                // forwarded.
                if (documentChangeListener != null) {
                    documentChangeListener.onDocumentChanged();
                }
            }

            @Override
            public void onVoiceInputResult(String voiceText) {

            }
        });
        wordView.setClientNotifier(new WordView.ClientNotifier() {
            @Override
            public void postViewScrolled(boolean b) {
                // Copying the field into a final local lets the posted Runnable capture it, and
                // the listener set at event time is the one called even if a setter replaces it
                // before the Runnable runs.
                final PageScrollListener listener = scrollListener;
                if (listener != null) {
                    // post queues the call on the view's message queue instead of calling the
                    // listener inside the notifier.
                    wordView.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPageScolled(true);
                        }
                    });
                }
            }

            @Override
            public void postViewScaleEnd(float scaleFactor) {
                // Same pattern as scrolling: the listener is captured now and called later through
                // post, and the scale factor is not passed on.
                final PageScaleListener listener = scaleListener;
                if (listener != null) {
                    wordView.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPageScaleChanged();
                        }
                    });
                }
            }

            @Override
            public void postViewScaleBegin() {

            }
        });
    }

    public View asView() {
        return wordView;
    }

    @Override
    public boolean checkEncrypted(File file) throws IOException {
        // Empties the OliveFSCache singleton before the new file is examined.
        OliveFSCache.getInstance().clear();
        // The format is stored before the encryption check and reused by loadFile, which needs no
        // second recognition.
        format = Recognizer.recognizeFormat(file);
        this.file = file;
        return FUtils.checkEncrypted(this.file, format);
    }

    @Override
    public void loadFile(String password,
                         final LoadListener listener) {
        // Each load creates a temp files package under the app's cache directory and passes it to
        // the view with the file.
        TempFilesPackage temp = TempFilesManager.createTempFilesPackage(wordView.getContext()
                .getCacheDir().getAbsolutePath());
        wordView.loadFile(file, temp, format, password,
                new WordView.LoadListener() {
                    @Override
                    public void onLoadError(String error, Throwable throwable) {
                        listener.onError(error, throwable);
                    }

                    @Override
                    public void onWrongPassword() {
                        // The SDK call receives an empty string and null for its two arguments.
                        listener.onWrongPassword("", null);
                    }

                    @Override
                    public boolean needsRecovery() {
                        // The view is never asked to recover a document.
                        return false;
                    }

                    @Override
                    public void onLoadCancelled() {

                    }

                    @Override
                    public void onLoadProgressChanged(int newProgress) {
                        listener.onProgressChanged(newProgress);
                    }

                    @Override
                    public void onLoadFinished() {
                        listener.onDocumentLoaded();
                    }
                });
    }

    @Override
    public void stopLoading() {
        wordView.destroy();
    }

    /**
     * A print page is a strip of the document one view height tall, as the view prints it.
     */
    @Override
    public int getPrintPageCount() {
        int height = wordView.getMeasuredHeight();
        // Before layout the measured height is 0, and returning 0 pages here avoids dividing by
        // it.
        if (height <= 0) {
            return 0;
        }
        int documentHeight = wordView.getMaxScrollY() + height;
        // Ceiling division by the view height: height 800 and maxScrollY 1500 give a document
        // height of 2300, and (2300 + 799) / 800 = 3 pages.
        return (documentHeight + height - 1) / height;
    }

    @Override
    public float getPrintPageAspectRatio(int pageNumber) {
        // pageNumber is ignored: every page has the view's own ratio. With a measured height of 0,
        // float division yields Infinity, or NaN when the width is also 0.
        return (float) wordView.getMeasuredWidth() / wordView.getMeasuredHeight();
    }

    /**
     * Draws the page of that index (from 0) scaled into pageWidth x pageHeight.
     */
    @Override
    public void printPage(Canvas canvas, int pageNumber, int pageWidth, int pageHeight) {
        int viewWidth = wordView.getMeasuredWidth();
        int viewHeight = wordView.getMeasuredHeight();
        // Taking the smaller ratio fits the whole view strip while keeping its proportions: a
        // 1080x1920 view on a 540x1000 page gives min(0.5, 0.52) = 0.5.
        float scale = Math.min((float) pageWidth / viewWidth, (float) pageHeight / viewHeight);
        // save and restore around the transforms leave the caller's canvas matrix as it was.
        canvas.save();
        canvas.scale(scale, scale);
        // the view prints its page at the page's place in the document
        canvas.translate(-wordView.getScrollX(), -(float) viewHeight * pageNumber);
        // Page numbers on this interface count from 0, while the view's printPage receives them
        // counting from 1.
        wordView.printPage(canvas, pageNumber + 1, pageWidth, pageHeight);
        canvas.restore();
    }

    @Override
    public void setPinchZoomEnabled(boolean enabled) {
    }

    @Override
    public void zoomIn() {
        // Zoom calls at the limit are no-ops because each one is guarded by the matching can
        // check.
        if (wordView.canZoomIn()) {
            wordView.zoomIn();
        }
    }

    @Override
    public void zoomOut() {
        if (wordView.canZoomOut()) {
            wordView.zoomOut();
        }
    }

    @Override
    public void goToBottom() {
        WordDoc wordDoc = wordView.getWordDoc();
        // getWordDoc is null while no document is loaded, and the call then does nothing.
        if (wordDoc != null) {
            int end = wordDoc.end();
            // A collapsed selection at the document's end offset.
            wordView.select(end, end);
        }
    }

    @Override
    public void goToTop() {
        // Unlike goToBottom, this needs no loaded document and always selects offset 0.
        wordView.select(0, 0);
    }

    @Override
    public int getScrollX() {
        return wordView.getScrollX();
    }

    @Override
    public int getScrollY() {
        return wordView.getScrollY();
    }

    @Override
    public int getMaxScrollX() {
        return wordView.getMaxScrollX();
    }

    @Override
    public int getMaxScrollY() {
        return wordView.getMaxScrollY();
    }

    @Override
    public void scrollTo(int x, int y, boolean isAnimating) {
        wordView.scrollTo(x, y, !isAnimating);
    }

    @Override
    public WordDocumentStatistics getDocumentStatistics() {
        return null;
    }

    @Override
    public void search(String keywords, boolean caseSensitive) {

    }

    @Override
    public boolean findNext() {
        return false;
    }

    @Override
    public boolean findPrev() {
        return false;
    }

    @Override
    public void finishSearch() {
    }

    @Override
    public List<String> listBookmarks() {
        WordDoc wordDoc = wordView.getWordDoc();
        if (wordDoc == null) {
            // Without a document the caller gets a new empty list instead of null; otherwise the
            // document's list is returned as it comes.
            return new ArrayList<String>();
        }
        return wordDoc.getBookmarkNames();
    }

    @Override
    public void goToBookmark(String bookmark) {
        // A null bookmark name is ignored.
        if (bookmark != null) {
            wordView.goToBookmark(bookmark);
        }
    }

    @Override
    public void setHyperlinkListener(WordHyperlinkListener listener) {
        // Stored for the tap handler in the constructor, where a null listener means hyperlink
        // taps are not reported.
        hyperlinkListener = listener;
    }

    @Override
    public void setNoteListener(WordNoteListener listener) {
        noteListener = listener;
    }

    @Override
    public void setCommentListener(WordCommentListener listener) {
        commentListener = listener;
    }

    /**
     * Beta listeners read by onInteractiveContentsClicked; declared here, but assigned only
     * through the three setters above.
     */
    private WordHyperlinkListener hyperlinkListener;
    private WordNoteListener noteListener;
    private WordCommentListener commentListener;

    /**
     * The text of the footnote or endnote whose mark is at where, under its note type.
     */
    private static SparseArray<String> noteText(WordDoc doc, int where) {
        SparseArray<String> result = new SparseArray<String>();
        WordDocument document = doc.wordDocument();
        // Note marks are span properties of the main text at where, read with -1 as the value for
        // "not set".
        ElementProperties span = document.getMainText().getPropertiesAt(where, ElementPropertiesType.spanProperties);
        int footnote = span.getIntProperty(SpanProperties.FootnoteID, -1);
        int endnote = span.getIntProperty(SpanProperties.EndnoteID, -1);
        // A footnote id wins when both are set. With neither, the result is an empty SparseArray;
        // otherwise it has exactly one entry.
        if (footnote != -1) {
            result.put(WordNoteListener.TYPE_FOOTNOTE, partText(document.getFootnotesText(), footnote));
        } else if (endnote != -1) {
            result.put(WordNoteListener.TYPE_ENDNOTE, partText(document.getEndnotesText(), endnote));
        }
        return result;
    }

    /**
     * The comments over where: the author's initials and the text of each.
     */
    private static List<String[]> commentText(WordDoc doc, int where) {
        List<String[]> result = new ArrayList<String[]>();
        WordDocument document = doc.wordDocument();
        ITextDocument main = document.getMainText();
        // The main text's comments lock is held for the whole walk, so the comment ranges are read
        // under the same lock other users of getCommentsLock take.
        synchronized (main.getCommentsLock()) {
            IRangesIterator<ElementProperties> comments = main.getCommentsAtPosition(where);
            while (comments.hasNext()) {
                // Property 1300 of each comment range is used as an index into the comments text,
                // and a missing value (-1) or any negative value skips that range.
                int index = comments.next().getIntProperty(1300, -1);
                if (index < 0) {
                    continue;
                }
                ElementProperties props = document.getCommentsText().getDocumentProperties(index);
                // A missing properties object gives empty initials instead of failing.
                String initials = props == null ? "" : props.getStringProperty(CommentDocumentProperties.Initials, "");
                // Each entry is a pair {initials, text} in the iterator's order. With no comment
                // at where, the list is empty.
                result.add(new String[] { initials, partText(document.getCommentsText(), index) });
            }
        }
        return result;
    }

    private static String partText(IIndexedEditableTextDocument texts, int index) {
        // A null collection or an index outside 0 to getNumItems() - 1 yields an empty string
        // instead of an exception.
        if (texts == null || index < 0 || index >= texts.getNumItems()) {
            return "";
        }
        ITextDocument text = texts.getDocumentAt(index);
        // The whole text of the part, from offset 0 to its full length.
        return text.getText(0, text.getTextLength()).toString();
    }

    public void destory() {
        // Has the same effect as stopLoading: both destroy the wrapped view.
        wordView.destroy();
    }

    @Override
    public int getSelectionStart() {
        return wordView.getSelectionStart();
    }

    @Override
    public int getSelectionEnd() {
        return wordView.getSelectionEnd();
    }

    @Override
    public String getPlainText(int start, int end) {
        return wordView.getPlainText(start, end);
    }

    @Override
    public void setBackgroundColor(int color) {
        wordView.setBackgroundColor(color);
    }

    @Override
    public InternalCopyListener setInternalCopyListener(InternalCopyListener listener) {
        // Returns the listener being replaced, so a caller can restore it later; the same pattern
        // holds for the selection and document change setters.
        InternalCopyListener oldListener = copyListener;
        copyListener = listener;
        return oldListener;
    }

    @Override
    public com.lanrobex.sdk.SelectionListener setSelectionListener(
            com.lanrobex.sdk.SelectionListener selectionListener) {
        SelectionListener oldListener = this.selectionListener;
        this.selectionListener = selectionListener;
        return oldListener;
    }

    @Override
    public boolean setSelection(int start, int stop) {
        // Always reports true; nothing returned by select is checked.
        wordView.select(start, stop);
        return true;
    }

    @Override
    public void setPageScrollListener(PageScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setPageClickListener(PageClickListener listener) {
        clickListener = listener;
        // Stored and also handed straight to the view, which handles page clicks itself and so
        // does not need a callback here.
        if (wordView != null) {
            wordView.setPageClickListener(clickListener);
        }
    }

    @Override
    public void setPageScaleListener(PageScaleListener listener) {
        scaleListener = listener;
    }

    @Override
    public void setRevisingStyle(RevisingStyle style) {
        // Maps each SDK style to the view's style of the same name. A null style throws
        // NullPointerException from the enum switch.
        switch (style) {
            case FinalStat:
                wordView.setRevisingStyle(WordView.RevisingStyle.FinalStat);
                break;
            case OriginalStat:
                wordView.setRevisingStyle(WordView.RevisingStyle.OriginalStat);
                break;
            case OriginalShowReviStat:
                wordView.setRevisingStyle(WordView.RevisingStyle.OriginalShowReviStat);
                break;
        }
    }

    @Override
    public void save(final SaveListener saveListener) {
        // A null listener fails here, before the read-only check.
        Preconditions.checkNotNull(saveListener);
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            // Each save callback from the view goes unchanged to the caller's listener.
            wordView.save(new WordView.SaveListener() {
                @Override
                public void onSaveProgressChanged(int newProgress) {
                    saveListener.onSaveProgressChanged(newProgress);
                }

                @Override
                public void onSaveError(String message, Throwable throwable) {
                    saveListener.onSaveError(message, throwable);
                }

                @Override
                public void onSaveCancelled() {
                    saveListener.onSaveCancelled();
                }

                @Override
                public void onSaveFinished() {
                    saveListener.onSaveFinished();
                }
            });
        }
    }

    @Override
    public void setSpanStyle(int start, int end, SpanStyle span) {
        Preconditions.checkNotNull(span);
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            // Only non-null fields of span go into the set. For example, fontSize 12 and bold true
            // with the rest null give a set with just FONT_SIZE 12 and BOLD true.
            FontFormatSet fontFormats = new FontFormatSet();
            if (span.fontSize != null) {
                fontFormats.putInt(FontFormatSet.FormatName.FONT_SIZE, span.fontSize);
            }

            if (span.textColor != null) {
                fontFormats.putInt(FontFormatSet.FormatName.TEXT_COLOR, span.textColor);
            }

            if (span.bold != null) {
                fontFormats.putBool(FontFormatSet.FormatName.BOLD, span.bold);
            }

            if (span.italic != null) {
                fontFormats.putBool(FontFormatSet.FormatName.ITALIC, span.italic);
            }

            if (span.underline != null) {
                // The boolean becomes underline type 1 for true and 0 for false.
                if (span.underline) {
                    fontFormats.putInt(FontFormatSet.FormatName.UNDERLINE_TYPE, 1);
                } else {
                    fontFormats.putInt(FontFormatSet.FormatName.UNDERLINE_TYPE, 0);
                }
            }

            if (span.strikethrough != null) {
                fontFormats.putBool(FontFormatSet.FormatName.STRIKETHROUGH, span.strikethrough);
            }
            wordView.formatFontStyle(start, end, fontFormats);
        }
    }

    @Override
    public SpanStyle getSpanStyle(int start, int end) {
        SpanStyle style = new SpanStyle();
        // Fields absent from the returned set, or all fields when it is null, stay null in the
        // returned style.
        FontFormatSet formats = wordView.getFontFormats(start, end);
        if (formats != null) {
            if (formats.contains(FontFormatSet.FormatName.FONT_SIZE)) {
                style.fontSize = formats.getInt(FontFormatSet.FormatName.FONT_SIZE);
            }

            if (formats.contains(FontFormatSet.FormatName.TEXT_COLOR)) {
                style.textColor = formats.getInt(FontFormatSet.FormatName.TEXT_COLOR);
            }

            if (formats.contains(FontFormatSet.FormatName.BOLD)) {
                style.bold = formats.getBool(FontFormatSet.FormatName.BOLD);
            }

            if (formats.contains(FontFormatSet.FormatName.ITALIC)) {
                style.italic = formats.getBool(FontFormatSet.FormatName.ITALIC);
            }

            if (formats.contains(FontFormatSet.FormatName.UNDERLINE_TYPE)) {
                // Any underline type above 0 reads back as true, so type 2 gives true, though
                // setSpanStyle only ever writes 1 or 0.
                style.underline = formats.getInt(FontFormatSet.FormatName.UNDERLINE_TYPE) > 0;
            }

            if (formats.contains(FontFormatSet.FormatName.STRIKETHROUGH)) {
                style.strikethrough = formats.getBool(FontFormatSet.FormatName.STRIKETHROUGH);
            }
        }


        return style;
    }

    @Override
    public boolean isDocumentDirty() {
        // In read-only mode this and every method below throw instead of returning a neutral
        // value, so callers must check WordConfig first.
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            return wordView.isDocumentDirty();
        }
    }

    @Override
    public DocumentChangeListener setDocumentChangeListener(DocumentChangeListener listener) {
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            // Stored listeners are called from onEditCommandExecuted.
            DocumentChangeListener oldListener = documentChangeListener;
            documentChangeListener = listener;
            return oldListener;
        }
    }

    @Override
    public boolean canUndo() {
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            return wordView.canUndo();
        }
    }

    @Override
    public boolean canRedo() {
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            return wordView.canRedo();
        }
    }

    @Override
    public boolean undo() {
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            // The result is always true and does not show whether there was anything to undo;
            // canUndo answers that.
            wordView.undo();
            return true;
        }
    }

    @Override
    public boolean redo() {
        if (WordConfig.isReadOnly()) {
            throw new UnsupportedOperationException();
        } else {
            // As with undo, true is returned whatever redo did; canRedo tells whether anything can
            // be redone.
            wordView.redo();
            return true;
        }
    }
}
