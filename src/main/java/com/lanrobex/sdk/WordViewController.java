package com.lanrobex.sdk;

import java.util.List;

import javax.annotation.Nullable;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * These are Word-specific controls. The edit methods below declare UnsupportedOperationException,
 * so callers should be ready for it.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface WordViewController extends DocumentViewController {
    /**
     * Three display modes for tracked revisions. ProGuard keeps the constant names, which are part
     * of the public API.
     */
    @Keep
    @KeepPublicClassMembers
    @KeepPublicClassMemberNames
    enum RevisingStyle {
        /**
         * 最终的状态，即看到的效果是接受了全部追踪，标记取消，修改变成最终可见的状态。
         */
        FinalStat,
        /**
         * 原始的状态。此时,修改标记都被接受，但划线和下划线等标记还依旧在
         */
        OriginalStat,
        /**
         * 原始状态带批注，所有修改均高亮，所有标注均可显示。
         */
        OriginalShowReviStat;
    }


    /**
     * Every field is a boxed type and can hold null, which a primitive cannot. Code reading these
     * fields must check for null before unboxing, or it throws NullPointerException.
     */
    @Keep
    @KeepPublicClassMembers
    @KeepPublicClassMemberNames
    final class SpanStyle {
        public Integer fontSize;
        public Integer textColor;
        public Boolean bold;
        public Boolean italic;
        public Boolean underline;
        public Boolean strikethrough;
    }

    /**
     * These are the callbacks given to save(). Besides progress updates, one of finished,
     * cancelled or error reports the outcome.
     */
    @Keep
    @KeepPublicClassMembers
    @KeepPublicClassMemberNames
    interface SaveListener {
        void onSaveProgressChanged(int saveProgress);
        void onSaveFinished();
        void onSaveCancelled();
        void onSaveError(String error, Throwable e);
    }

    /**
     * Set the listener to detect the internal copy of the document.
     */
    @Nullable
    InternalCopyListener setInternalCopyListener(@Nullable InternalCopyListener listener);

    /**
     * Set the listener to detect change of the selection.
     */
    @Nullable
    SelectionListener setSelectionListener(@Nullable SelectionListener listener);

    /**
     * Return a list of bookmarks' names in the word document.
     *
     * @return the list of the bookmarks' names.
     */
    List<String> listBookmarks();

    /**
     * Goto to the specified bookmark.
     *
     * @param bookmark
     *            Name of the bookmark.
     */
    void goToBookmark(String bookmark);

    /**
     * The character  index for the start of the selection.
     *
     * @return the start of the selection.
     */
    int getSelectionStart();

    /**
     * The character  index for the end of the selection.
     *
     * @return the end of the selection.
     */
    int getSelectionEnd();

    /**
     * Get a substring of the document. This is analogous to {@link String#substring(int, int)}
     *
     * @param start
     *            the character position (inclusive) at which to start.
     * @param end
     *            the character position (exclusive) at which to end.
     */
    String getPlainText(int start, int end);

    /**
     * Set selection from marker/index positions.
     *
     * @param anchor
     *            The position of the anchor.
     * @param active
     *            The position of the active end.
     * @return {@code true} if successful, {@code false} otherwise.
     */
    boolean setSelection(int anchor, int active);

    /**
     * Set the revising style of the page.
     */
    void setRevisingStyle(RevisingStyle revisingStyle);

    /**
     * The range is given as anchor and active, the same order as setSelection.
     */
    SpanStyle getSpanStyle(int anchor, int active);

    //The following are edit api
    /**
     * Set the DocumentChangeListener.
     */
    @Nullable
    DocumentChangeListener setDocumentChangeListener(@Nullable DocumentChangeListener listener);

    /**
     * Save the document.
     */
    void save(SaveListener callback) throws UnsupportedOperationException;

    /**
     * Format the selected text with the specified formatting style.
     */
    void setSpanStyle(int start, int end, SpanStyle spanStyle)
            throws UnsupportedOperationException;

    /**
     * Does this document have any modification.
     */
    boolean isDocumentDirty() throws UnsupportedOperationException;

    /**
     * Whether or not the last operation could be undone.
     */
    boolean canUndo();

    /**
     * Undo the last operation. If the function is unable to undo any
     * operation, {@code false} is returned.
     */
    boolean undo();

    /**
     * Whether or not the operation before undo could be redone.
     */
    boolean canRedo();

    /**
     * Redo the operation before undo. If the function is unable to redo any
     * actions, false is returned.
     */
    boolean redo();
}
