package com.lanrobex.sdk.beta;

import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * Callback set through WordViewBetaController.setCommentListener for clicks on document comments.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface WordCommentListener {
	/**
	 * Called when the user clicks on a comment.
	 * @param commentText The data associated with the comment.
	 */
	void onCommentClick(List<String[]> commentText);
}
