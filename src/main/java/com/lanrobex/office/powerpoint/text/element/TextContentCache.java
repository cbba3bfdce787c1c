/*
 * Holds a shape's text together with two run indexes, one for span properties and one for
 * paragraph properties, and answers position queries against them. The text lives in a TextTree
 * created in the constructor and backed by a buffer named after the shape key's string form.
 * getText, getTextLength and the run-length fallback all read that store. Property lookups pick
 * the span or paragraph ChunkedList by ElementPropertiesType and reject any other type with
 * IllegalArgumentException. The builder replaces the property table, the styles and the enabled
 * flag after construction.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.TextPropertyTable;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.sequence.ChunkedList;
import com.lanrobex.office.powerpoint.sequence.IndexedSequence;
import com.lanrobex.office.powerpoint.text.rope.TextStore;
import com.lanrobex.office.powerpoint.text.rope.TextTree;

import java.io.IOException;

public class TextContentCache extends StyledShape implements TextAccessor {
	protected IndexedSequence spanIndex;
	protected IndexedSequence paragraphIndex;
	protected TextPropertyTable textProperties = new TextPropertyTable();
	protected TextStore textStore;
	protected ChartProperties styles = new ChartProperties();
	protected boolean enabled;

	public TextContentCache(PPTContext context, Key key, String name) {
		super(context, key, name);
		try {
			// The key's string form becomes the TextTree's buffer path, with append mode on; the
			// checked IOException is rethrown unchecked, so callers of this constructor never
			// handle it.
			textStore = new TextTree(key.toString(), true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		paragraphIndex = new ChunkedList();
		spanIndex = new ChunkedList();
	}

	@Override
	public final int getPropertyOffset(int position, ElementPropertiesType type) {
		int result;
		switch (type) {
		case SpanProperties:
			result = this.spanIndex.findRunStart(position);
			break;
		case ParagraphProperties:
			result = this.paragraphIndex.findRunStart(position);
			break;
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ type + "isn't supported.");
		}
		// For either type, the value returned is one more than the index that findRunStart
		// reports.
		return result + 1;
	}

	/**
	 * 从 position 到所在段结束的长度；没有后续段时到文本结尾。
	 */
	@Override
	public final int getRunLength(int position, ElementPropertiesType type) {
		int result;
		switch (type) {
		case SpanProperties:
			result = this.spanIndex.findRunEnd(position);
			// A negative run end is read as the run continuing to the end of the text. With 100
			// chars and position 40 that gives 60; with a run end of 49 the branch below gives 49
			// + 1 - 40 = 10, so the end index counts inclusively.
			if (result < 0) {
				return this.textStore.getLength() - position;
			} else {
				return result + 1 - position;
			}
		case ParagraphProperties:
			result = this.paragraphIndex.findRunEnd(position);
			if (result < 0) {
				return this.textStore.getLength() - position;
			} else {
				return result + 1 - position;
			}
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ type + "isn't supported.");
		}
	}

	public final TextPropertyTable getTextProperties() {
		return this.textProperties;
	}

	@Override
	public final CharSequence getText(int start, int end) {
		return this.textStore.getText(start, end);
	}

	@Override
	public final ElementProperties getProperties(int position,
			ElementPropertiesType type) {
		switch (type) {
		case SpanProperties:
			// The cast assumes that values stored in the span index are ElementProperties;
			// anything else fails here with ClassCastException, and the paragraph branch works the
			// same way.
			return (ElementProperties) this.spanIndex.getValueAt(position);
		case ParagraphProperties:
			return (ElementProperties) this.paragraphIndex.getValueAt(position);
		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ type + "isn't supported.");
		}
	}

	public final ChartProperties getStyles() {
		return styles;
	}

	public final IndexedSequence getParagraphIndex() {
		return paragraphIndex;
	}

	public final IndexedSequence getSpanIndex() {
		return spanIndex;
	}

	public final TextStore getTextStore() {
		return textStore;
	}

	public final int getTextLength() {
		return textStore.getLength();
	}
}
