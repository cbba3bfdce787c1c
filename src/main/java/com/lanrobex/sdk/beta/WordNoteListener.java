package com.lanrobex.sdk.beta;

import android.util.SparseArray;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface WordNoteListener {
	/**
	 * Note type codes. TYPE_INVALID_NOTE (0) is neither a footnote nor an endnote.
	 */
	public static final int TYPE_INVALID_NOTE = 0;
	public static final int TYPE_FOOTNOTE = 1;
	public static final int TYPE_ENDNOTE = 2;
	
	/**
	 * Called when the user clicks on a note.
	 * @param noteText The data associated with the note.
	 */
	void onNoteClick(SparseArray<String> noteText);
}
