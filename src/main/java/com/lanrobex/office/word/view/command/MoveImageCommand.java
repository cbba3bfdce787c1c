/*
 * Moves an inline image, a one-character element. Validation also requires an image span. At the
 * target, the image is re-created as a placeholder character carrying its id and size. Deletion is
 * the inherited removal of that one character.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SizeProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

public class MoveImageCommand extends MoveOneCharElementCommand {

	public MoveImageCommand(Span span, int where, int toWhere) {
		super(span, where, toWhere);
	}

	@Override
	public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
		if (!super.validate(wordDoc, wordLayout)) {
			return false;
		}
		if (!span.image()) {
			return false;
		}
		return true;
	}

	@Override
	protected void insertElement(int where, WordDoc wordDoc) {
		insertImage(where, wordDoc);
	}

	@Override
	protected void deleteElement(int deleteWhere, WordDoc wordDoc) {
		// Only the text character is removed; unlike the shape move, no floatable cleanup happens
		// here.
		super.deleteElement(deleteWhere, wordDoc);
	}

	private void insertImage(int where, WordDoc wordDoc) {
		TextDocument mainTextDocument = wordDoc.mainTextDocument();
		// A single placeholder character is inserted. SpanProperties.Image carries the image id
		// and SpanProperties.ImageSize carries the size, both set on that one character.
		mainTextDocument.insert(where, "\uE005");

		// The id and the pixel width and height are read from the span passed to the constructor.
		int imageId = span.imageId();
        int imageWidth = span.imageWidth();
        int imageHeight = span.imageHeight();

		HashMapElementProperties hashMapElementProperties = new HashMapElementProperties();
		hashMapElementProperties.setProperty(SpanProperties.Image,
				IntProperty.create(imageId));
        // Pixel sizes are converted with UnitUtils.pixelsToimageSize before being stored in the
        // size property.
        int w = UnitUtils.pixelsToimageSize(imageWidth);
        int h = UnitUtils.pixelsToimageSize(imageHeight);
		hashMapElementProperties.setProperty(SpanProperties.ImageSize, new SizeProperty(w, h));
		// Both properties go onto the one inserted character in a single call.
		mainTextDocument.setCharacterProperties(where, 1, hashMapElementProperties);
	}

}
