/*
 * Collects the children of a run as the parser walks it, sending each child to a field or list by
 * its local name and namespace. The new record is returned so the parser can descend into it. Run
 * properties can arrive under three namespaces and text under two, so the namespace, not the name
 * alone, decides where a record lands. Property children are single fields that a repeat
 * overwrites, while content children are lists that grow in document order. The run has no
 * attributes, and a child outside the listed set stops parsing with a runtime exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextCharacterProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Br;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Drawing;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Empty;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_FldChar;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_FtnEdnRef;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Object;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PTab;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Picture;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RPr;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Ruby;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Sym;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_R extends ElementRecord {
	/**
	 * There are three run-property slots because an rPr child may come from the DrawingML, math or
	 * WordprocessingML namespace. Each slot keeps at most one record, since a later rPr in the
	 * same namespace replaces the earlier one.
	 */
	public CT_TextCharacterProperties cfp;
	public CT_RPR rPr;
	public CT_RPr rPr2;
	/**
	 * Every list starts empty rather than null, so readers can iterate without checks. A run with
	 * two br children ends with two CT_Br entries here, in the order they appeared.
	 */
	public List<CT_Br> br = new ArrayList<CT_Br>();
	/**
	 * Holds WordprocessingML text only; a t child in the math namespace is kept in t2 instead.
	 */
	public List<CT_Text> t = new ArrayList<CT_Text>();
	/**
	 * delText, instrText and delInstrText share the CT_Text type with t, so only the list a record
	 * lands in tells them apart.
	 */
	public List<CT_Text> delText = new ArrayList<CT_Text>();
	public List<CT_Text> instrText = new ArrayList<CT_Text>();
	public List<CT_Text> delInstrText = new ArrayList<CT_Text>();
	/**
	 * Marker children without content are all parsed as CT_Empty. The list chosen is the only
	 * record of which marker was seen, and the list's size is how many times it occurred.
	 */
	public List<CT_Empty> noBreakHyphen = new ArrayList<CT_Empty>();
	public List<CT_Empty> softHyphen = new ArrayList<CT_Empty>();
	public List<CT_Empty> dayShort = new ArrayList<CT_Empty>();
	public List<CT_Empty> monthShort = new ArrayList<CT_Empty>();
	public List<CT_Empty> yearShort = new ArrayList<CT_Empty>();
	public List<CT_Empty> dayLong = new ArrayList<CT_Empty>();
	public List<CT_Empty> monthLong = new ArrayList<CT_Empty>();
	public List<CT_Empty> yearLong = new ArrayList<CT_Empty>();
	public List<CT_Empty> annotationRef = new ArrayList<CT_Empty>();
	public List<CT_Empty> footnoteRef = new ArrayList<CT_Empty>();
	public List<CT_Empty> endnoteRef = new ArrayList<CT_Empty>();
	public List<CT_Empty> separator = new ArrayList<CT_Empty>();
	public List<CT_Empty> continuationSeparator = new ArrayList<CT_Empty>();
	public List<CT_Sym> sym = new ArrayList<CT_Sym>();
	public List<CT_Empty> pgNum = new ArrayList<CT_Empty>();
	public List<CT_Empty> cr = new ArrayList<CT_Empty>();
	public List<CT_Empty> tab = new ArrayList<CT_Empty>();
	public List<CT_Object> object = new ArrayList<CT_Object>();
	public List<CT_Picture> pict = new ArrayList<CT_Picture>();
	public List<CT_FldChar> fldChar = new ArrayList<CT_FldChar>();
	public List<CT_Ruby> ruby = new ArrayList<CT_Ruby>();
	/**
	 * Footnote and endnote references share CT_FtnEdnRef and are told apart only by the list they
	 * join.
	 */
	public List<CT_FtnEdnRef> footnoteReference = new ArrayList<CT_FtnEdnRef>();
	public List<CT_FtnEdnRef> endnoteReference = new ArrayList<CT_FtnEdnRef>();
	public List<CT_Markup> commentReference = new ArrayList<CT_Markup>();
	public List<CT_Drawing> drawing = new ArrayList<CT_Drawing>();
	public List<CT_PTab> ptab = new ArrayList<CT_PTab>();
	public List<CT_Empty> lastRenderedPageBreak = new ArrayList<CT_Empty>();
	/**
	 * Filled only by the final branch, for t children in the math namespace.
	 */
	public List<CT_Text> t2 = new ArrayList<CT_Text>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	/**
	 * Tests the branches top to bottom and stores and returns the record of the first branch whose
	 * local name and namespace both match. The returned record then receives the child's own
	 * content.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		// These three rPr branches differ only in namespace. A DrawingML rPr becomes character
		// properties in cfp, a math rPr becomes a CT_RPR in rPr, and a WordprocessingML rPr
		// becomes a CT_RPr in rPr2.
		if ("rPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/drawingml/2006/main", nsUri)) {
			cfp = new CT_TextCharacterProperties();
			return cfp;
		}
		else if ("rPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			rPr = new CT_RPR();
			return rPr;
		}
		else if ("rPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			rPr2 = new CT_RPr();
			return rPr2;
		}
		else if ("br".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Br tmp = new CT_Br();
			br.add(tmp);
			return tmp;
		}
		else if ("t".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Text tmp = new CT_Text();
			t.add(tmp);
			return tmp;
		}
		else if ("delText".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Text tmp = new CT_Text();
			delText.add(tmp);
			return tmp;
		}
		else if ("instrText".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Text tmp = new CT_Text();
			instrText.add(tmp);
			return tmp;
		}
		else if ("delInstrText".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Text tmp = new CT_Text();
			delInstrText.add(tmp);
			return tmp;
		}
		else if ("noBreakHyphen".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			noBreakHyphen.add(tmp);
			return tmp;
		}
		else if ("softHyphen".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			softHyphen.add(tmp);
			return tmp;
		}
		else if ("dayShort".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			dayShort.add(tmp);
			return tmp;
		}
		else if ("monthShort".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			monthShort.add(tmp);
			return tmp;
		}
		else if ("yearShort".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			yearShort.add(tmp);
			return tmp;
		}
		else if ("dayLong".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			dayLong.add(tmp);
			return tmp;
		}
		else if ("monthLong".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			monthLong.add(tmp);
			return tmp;
		}
		else if ("yearLong".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			yearLong.add(tmp);
			return tmp;
		}
		else if ("annotationRef".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			annotationRef.add(tmp);
			return tmp;
		}
		else if ("footnoteRef".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			footnoteRef.add(tmp);
			return tmp;
		}
		else if ("endnoteRef".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			endnoteRef.add(tmp);
			return tmp;
		}
		else if ("separator".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			separator.add(tmp);
			return tmp;
		}
		else if ("continuationSeparator".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			continuationSeparator.add(tmp);
			return tmp;
		}
		else if ("sym".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Sym tmp = new CT_Sym();
			sym.add(tmp);
			return tmp;
		}
		else if ("pgNum".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			pgNum.add(tmp);
			return tmp;
		}
		else if ("cr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			cr.add(tmp);
			return tmp;
		}
		else if ("tab".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			tab.add(tmp);
			return tmp;
		}
		else if ("object".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Object tmp = new CT_Object();
			object.add(tmp);
			return tmp;
		}
		else if ("pict".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Picture tmp = new CT_Picture();
			pict.add(tmp);
			return tmp;
		}
		else if ("fldChar".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_FldChar tmp = new CT_FldChar();
			fldChar.add(tmp);
			return tmp;
		}
		else if ("ruby".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Ruby tmp = new CT_Ruby();
			ruby.add(tmp);
			return tmp;
		}
		else if ("footnoteReference".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_FtnEdnRef tmp = new CT_FtnEdnRef();
			footnoteReference.add(tmp);
			return tmp;
		}
		else if ("endnoteReference".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_FtnEdnRef tmp = new CT_FtnEdnRef();
			endnoteReference.add(tmp);
			return tmp;
		}
		else if ("commentReference".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Markup tmp = new CT_Markup();
			commentReference.add(tmp);
			return tmp;
		}
		else if ("drawing".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Drawing tmp = new CT_Drawing();
			drawing.add(tmp);
			return tmp;
		}
		else if ("ptab".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_PTab tmp = new CT_PTab();
			ptab.add(tmp);
			return tmp;
		}
		else if ("lastRenderedPageBreak".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nsUri)) {
			CT_Empty tmp = new CT_Empty();
			lastRenderedPageBreak.add(tmp);
			return tmp;
		}
		else if ("t".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			CT_Text tmp = new CT_Text();
			t2.add(tmp);
			return tmp;
		}
		// Any child not matched above ends parsing here, including a known name under an unlisted
		// namespace. The message carries only the local name, so the two cases read alike.
		throw new RuntimeException("Element 'CT_R' sholdn't have child element '" + localName + "'!");
	}

	/**
	 * Delegates with a null namespace. With three rPr branches and two t branches, which one a
	 * bare name reaches depends on how uriEqual treats null, and the first matching branch in
	 * order wins.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
