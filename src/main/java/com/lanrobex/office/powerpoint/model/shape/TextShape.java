/*
 * Models an editable text shape whose characters live in a text tree, while paragraph and span
 * properties are kept in two element trees positioned by character offset. Body, list and math
 * equation data are held alongside them. The position queries serve only the span and paragraph
 * types, rejecting any other with IllegalArgumentException, and use the same range arithmetic as
 * the table shape. A nested builder creates the shape, then overwrites its editability, body and
 * list properties with the builder's values.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.math.MathEquation;
import com.lanrobex.office.powerpoint.model.text.ITextTree;
import com.lanrobex.office.powerpoint.model.text.TextTree;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.tree.ElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * 可编辑文本形状。
 */
public class TextShape extends SimpleShape implements ITextShape {

	/**
	 * Fields are protected so subclasses share the same trees and properties; the element trees
	 * must stay aligned with contentTree's character positions.
	 */
	protected TextBodyProperties textBodyProperties;
	protected ListProperties textListStyles;
	protected IElementsTree<ParagraphProperties> paragraphPropTree;
	protected IElementsTree<SpanProperties> spanPropTree;
	protected ITextTree contentTree;

	protected MathEquation mathEquation;
	/**
	 * Left false by the constructor; shapes made through the Builder default to true.
	 */
	protected boolean textEditable;

	/**
	 * An IOException from creating the ID-named text tree is rethrown unchecked.
	 */
	public TextShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
		textBodyProperties = new TextBodyProperties();
		textListStyles = new ListProperties();
		try {
			contentTree = new TextTree(ID.toString(), true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		paragraphPropTree = new ElementsTree<ParagraphProperties>();
		spanPropTree = new ElementsTree<SpanProperties>();

		mathEquation = new MathEquation();
	}

	@Nonnull
	public TextBodyProperties getTextBodyProperties() {
		return textBodyProperties;
	}

	@Nonnull
	public ListProperties getListProperties() {
		return textListStyles;
	}

	@Nonnull
	public IElementsTree<ParagraphProperties> getParagraphTree() {
		return paragraphPropTree;
	}

	public IElementsTree<SpanProperties> getSpanTree() {
		return spanPropTree;
	}

	public ITextTree getContentTree() {
		return contentTree;
	}

	public MathEquation getMathEquation() {
		return mathEquation;
	}

	public boolean isTextEditable() {
		return textEditable;
	}

	public void enableTextEdit() {
		textEditable = true;
	}

	public void disableTextEdit() {
		textEditable = false;
	}

	public static class Builder extends SimpleShape.Builder<TextShape> {

		/**
		 * Editable by default; the built shape's editability, body and list properties are
		 * replaced with these values.
		 */
		private boolean textEditable = true;
		private TextBodyProperties textBodyProperties = new TextBodyProperties();
		private ListProperties textListStyles = new ListProperties();

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		@Override
		public TextShape build(PPTContext context) {
			TextShape shape = super.build(context);
			shape.textEditable = textEditable;
			shape.textBodyProperties = textBodyProperties;
			shape.textListStyles = textListStyles;
			return shape;
		}

		/**
		 * The argument is inverted: passing true makes the shape non-editable.
		 */
		public TextShape.Builder noTextEdit(boolean value) {
			this.textEditable = !value;
			return this;
		}

		public TextShape.Builder setTextBodyProperties(TextBodyProperties props) {
			this.textBodyProperties = props;
			return this;
		}

		public TextShape.Builder setTextListProperties(ListProperties props) {
			this.textListStyles = props;
			return this;
		}

		@Override
		protected TextShape createShape(PPTContext context, Key ID, String name) {
			return new TextShape(context, ID, name);
		}
	}

	/**
	 * The start is one past the position the chosen tree reports for the previous element: a
	 * previous paragraph ending at 7 gives a start of 8.
	 */
	@Override
	public int getBeginingOfElementAt(int charPosition,
			ElementPropertiesType propertiesType) {
		int begin = 0;
		switch (propertiesType) {
		case SpanProperties:
			begin = spanPropTree.getPreviousElementPosition(charPosition);
			break;
		case ParagraphProperties:
			begin = paragraphPropTree.getPreviousElementPosition(charPosition);
			break;
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ propertiesType + "isn't supported.");
		}
		return begin + 1;
	}

	/**
	 * Counts from charPosition through the reported element position, inclusive. A negative
	 * position means the element runs to the end of the text, so text length 20 at position 14
	 * gives 6.
	 */
	@Override
	public int howLongIsElementAt(int charPosition,
			ElementPropertiesType propertiesType) {
		int result = 0;
		switch (propertiesType) {
		case SpanProperties:
			result = spanPropTree.getExactPositionOfElement(charPosition);
			if (result < 0) {
				result = contentTree.getTextLength() - charPosition;
			} else {
				result = (result + 1 - charPosition);
			}
			break;
		case ParagraphProperties:
			result = paragraphPropTree.getExactPositionOfElement(charPosition);
			if (result < 0) {
				result = contentTree.getTextLength() - charPosition;
			} else {
				result = (result + 1 - charPosition);
			}
			break;
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ propertiesType + "isn't supported.");
		}
		return result;
	}

	/**
	 * Delegates the range count to the matching tree; any type other than span or paragraph
	 * throws.
	 */
	@Override
	public int getNumElements(int start, int end, ElementPropertiesType type) {
		int result = 0;
		switch (type) {
		case SpanProperties:
			result = spanPropTree.getNumElements(start, end);
			break;
		case ParagraphProperties:
			result = paragraphPropTree.getNumElements(start, end);
			break;
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ type + "isn't supported.");
		}
		return result;
	}

	/**
	 * Returns the properties object the matching tree holds at charPosition.
	 */
	@Override
	public ElementProperties getPropertiesAt(int charPosition,
			ElementPropertiesType type) {
		ElementProperties p = null;
		switch (type) {
		case SpanProperties:
			p = spanPropTree.getElementAtPosition(charPosition);
			break;
		case ParagraphProperties:
			p = paragraphPropTree.getElementAtPosition(charPosition);
			break;
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ type + "isn't supported.");
		}
		return p;
	}

	@Override
	public CharSequence getText(int start, int length) {
		return contentTree.getText(start, length);
	}

	@Override
	public int getTextLength() {
		return contentTree.getTextLength();
	}

}
