/*
 * Base for getters that resolve a property by name through style inheritance and document
 * defaults. Subclasses supply getSpecificProperty and must set _wordDoc, which every helper reads,
 * before any helper is called.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;

public abstract class PropertiesGetter extends ElementPropertiesBase {

	protected IWordDocument _wordDoc;
	
	/**
	 * Looks first in the document's default span properties, and falls back to
	 * SpanProperties.DEFAULTS when the styles are missing or lack the name.
	 */
	protected final Property getDefaultSpanProperty(int propertyName) {
		Property p = null;
		ElementProperties ep = _wordDoc.getStyles() == null ? null
				: _wordDoc.getStyles().getDefaultSpanProperties();
		if (ep != null) {
			p = ep.getProperty(propertyName);
		}
		if (p == null) {
			p = SpanProperties.DEFAULTS.getProperty(propertyName);
		}
		return p;
	}

	/**
	 * Walks s and then its base styles until one's paragraph properties hold the name; a style
	 * that is not a ParagraphStyle is skipped but its base is still followed. If A lacks the
	 * property and its base B has it, B's value is returned; null comes back when the chain ends
	 * first.
	 */
	protected final Property getParagraphPropertyFromStyle(Style s, int propertyName) {
		Property p = null;
		Styles styles = _wordDoc.getStyles();
		while (s != null) {
			if (s instanceof ParagraphStyle) {
				ParagraphStyle ps = (ParagraphStyle) s;
				ElementProperties ep = ps.getParagraphProps();
				if (ep != null) {
					p = ep.getProperty(propertyName);
					if (p != null) {
						break;
					}
				}
			}
			s = styles.getStyle(s.getBaseID());
		}
		return p;
	}
	
	/**
	 * Looks only at the immediate base of s, not s itself nor anything further up; the result is
	 * null unless that base is a ParagraphStyle holding the name.
	 */
	protected final Property getParagraphPropertyFromStyle2(Style s, int propertyName) {
		Property p = null;
		Styles styles = _wordDoc.getStyles();
		s = styles.getStyle(s.getBaseID());
		if (s instanceof ParagraphStyle) {
			ParagraphStyle ps = (ParagraphStyle) s;
			ElementProperties ep = ps.getParagraphProps();
			if (ep != null) {
				p = ep.getProperty(propertyName);
			}
		}
		return p;
	}

	/**
	 * Same walk and result as getSpanPropertyFromStyle, ending the loop with break rather than in
	 * the loop test.
	 */
	protected final Property getSpanPropertyFromStyle1(Style s, int propertyName) {
		Property p = null;
		Styles styles = _wordDoc.getStyles();
		while (s != null) {
			if (s instanceof SpanStyle) {
				SpanStyle ps = (SpanStyle) s;
				ElementProperties ep = ps.getSpanProps();
				if (ep != null) {
					p = ep.getProperty(propertyName);
					if (p != null) {
						break;
					}
				}
			}
			s = styles.getStyle(s.getBaseID());
		}
		return p;
	}
	
	/**
	 * Walks from s through its base styles, as getParagraphPropertyFromStyle does. A null s gives
	 * null.
	 */
	protected final Property getSpanPropertyFromStyle(Style s, int propertyName) {
		Property p = null;
		Styles styles = _wordDoc.getStyles();
		while (s != null && p == null) {
			if (s instanceof SpanStyle) {
				SpanStyle ps = (SpanStyle) s;
				ElementProperties ep = ps.getSpanProps();
				if (ep != null) {
					p = ep.getProperty(propertyName);
				}
			}
			s = styles.getStyle(s.getBaseID());
		}
		return p;
	}

	@Override
	public abstract Property getSpecificProperty(int propertyName);

}
