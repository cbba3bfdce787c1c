/*
 * Holds a comment author's key, name, initials, last comment index and color index for a
 * presentation context; the constructor sets only the context.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util.Key;

public class CommentAuthor extends PresentationObject{
	private Key ID;
	private String name;
	private String initials;
	private int lastCommentIndex;
	private int colorIndex;
	public CommentAuthor(PPTContext context) {
		super(context);
	}
}
