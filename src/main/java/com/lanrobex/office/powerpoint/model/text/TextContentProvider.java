/*
 * Holds an in-memory original text store and, only when editable, a second in-memory store for
 * edited text.
 */
package com.lanrobex.office.powerpoint.model.text;

import java.io.Serializable;

/**
 * The provider for the text content backend.
 * 
 */
public class TextContentProvider implements Serializable {

	private static final long serialVersionUID = -96318649063592178L;

	protected ITextContent original;

	/**
	 * Left null when the provider is built non-editable, so getEditedContent then returns null.
	 */
	protected ITextContent edited;

	public TextContentProvider(String id, boolean editable) {
	    original = new TextContentMemoryImpl();
		if (editable)
			edited = new TextContentMemoryImpl();
	}

	public void flush() {
	}

	public ITextContent getEditedContent() {
		return edited;
	}

	public ITextContent getOriginalContent() {
		return original;
	}

}
