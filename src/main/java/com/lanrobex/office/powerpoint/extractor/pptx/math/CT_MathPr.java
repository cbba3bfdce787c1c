/*
 * Collects math settings from up to sixteen child elements into typed fields: a font name, two
 * break-handling records, on/off flags, measured margins and spacings, a default justification and
 * two limit-location records. getHandlerWithSetMember compares the reported child with each name
 * in turn, all in the math namespace; on a match it builds the record of that field's type, keeps
 * it and returns it so the parser can fill it with that child's own data. Unknown children throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MathPr extends ElementRecord {
	/**
	 * Every field is null until its child is seen, and a later child of the same name replaces the
	 * earlier record.
	 */
	public CT_String		mathFont;
	public CT_BreakBin		brkBin;
	public CT_BreakBinSub	brkBinSub;
	public CT_OnOff			smallFrac;
	public CT_OnOff			dispDef;
	/**
	 * lMargin, rMargin, preSp, postSp, interSp, intraSp and wrapIndent all use CT_TwipsMeasure;
	 * the element name alone picks which one is set.
	 */
	public CT_TwipsMeasure	lMargin;
	public CT_TwipsMeasure	rMargin;
	public CT_OMathJc		defJc;
	public CT_TwipsMeasure	preSp;
	public CT_TwipsMeasure	postSp;
	public CT_TwipsMeasure	interSp;
	public CT_TwipsMeasure	intraSp;
	public CT_TwipsMeasure	wrapIndent;
	public CT_OnOff			wrapRight;
	/**
	 * intLim and naryLim share CT_LimLoc and differ only by the child name that fills them.
	 */
	public CT_LimLoc		intLim;
	public CT_LimLoc		naryLim;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		// The checks run in field order and stop at the first match; since each name is distinct,
		// the order changes only how many comparisons run, not the result.
		if ("mathFont".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			mathFont = new CT_String();
			return mathFont;
		}
		else if ("brkBin".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			brkBin = new CT_BreakBin();
			return brkBin;
		}
		else if ("brkBinSub".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			brkBinSub = new CT_BreakBinSub();
			return brkBinSub;
		}
		else if ("smallFrac".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			smallFrac = new CT_OnOff();
			return smallFrac;
		}
		else if ("dispDef".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			dispDef = new CT_OnOff();
			return dispDef;
		}
		else if ("lMargin".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			lMargin = new CT_TwipsMeasure();
			return lMargin;
		}
		else if ("rMargin".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			rMargin = new CT_TwipsMeasure();
			return rMargin;
		}
		else if ("defJc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			defJc = new CT_OMathJc();
			return defJc;
		}
		else if ("preSp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			preSp = new CT_TwipsMeasure();
			return preSp;
		}
		else if ("postSp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			postSp = new CT_TwipsMeasure();
			return postSp;
		}
		else if ("interSp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			interSp = new CT_TwipsMeasure();
			return interSp;
		}
		else if ("intraSp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			intraSp = new CT_TwipsMeasure();
			return intraSp;
		}
		else if ("wrapIndent".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			wrapIndent = new CT_TwipsMeasure();
			return wrapIndent;
		}
		else if ("wrapRight".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			wrapRight = new CT_OnOff();
			return wrapRight;
		}
		else if ("intLim".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			intLim = new CT_LimLoc();
			return intLim;
		}
		else if ("naryLim".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			naryLim = new CT_LimLoc();
			return naryLim;
		}
		// Reached when no name matched or the namespace test failed, for example an intLim tag
		// from another namespace.
		throw new RuntimeException("Element 'CT_MathPr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Without a namespace the same chain runs with a null uri.
		return getHandlerWithSetMember(null, localName);
	}

}
