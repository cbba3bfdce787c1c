/*
 * Record for a run element: three optional rsid attributes kept as bytes, one optional
 * run-properties child and many repeatable content children. Each child name seen during parsing
 * is matched in getHandlerWithSetMember, which creates the matching record, stores it and returns
 * that same object, so data later set on it is visible through this run. Repeatable children are
 * appended to per-name lists, which keep document order only within each list; the order between
 * different kinds, such as t and tab, is not recorded.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every list field starts empty rather than null, so a run with no child of some kind yields an
 * empty list.
 */
public class CT_R extends ElementRecord {

	/** optional*/
	public byte[] rsidRPr;
	/** optional*/
	public byte[] rsidDel;
	/** optional*/
	public byte[] rsidR;

	 /** optional*/
	public CT_RPr rPr;

	/**optional*/
	public List<CT_Br> br = new ArrayList<CT_Br>();
	/**optional*/
	public List<CT_Text> t = new ArrayList<CT_Text>();
	/**optional*/
	public List<CT_Text> delText = new ArrayList<CT_Text>();
	/**optional*/
	public List<CT_Text> instrText = new ArrayList<CT_Text>();
	/**optional*/
	public List<CT_Text> delInstrText = new ArrayList<CT_Text>();
	/**optional*/
	public List<CT_Empty> noBreakHyphen = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> softHyphen = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> dayShort = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> monthShort = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> yearShort = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> dayLong = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> monthLong = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> yearLong = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> annotationRef = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> footnoteRef = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> endnoteRef = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> separator = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> continuationSeparator = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Sym> sym = new ArrayList<CT_Sym>();
	/**optional*/
	public List<CT_Empty> pgNum = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> cr = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Empty> tab = new ArrayList<CT_Empty>();
	/**optional*/
	public List<CT_Object> object = new ArrayList<CT_Object>();
	/**optional*/
	public List<CT_Picture> pict = new ArrayList<CT_Picture>();
	/**optional*/
	public List<CT_FldChar> fldChar = new ArrayList<CT_FldChar>();
	/**optional*/
	public List<CT_Ruby> ruby = new ArrayList<CT_Ruby>();
	/**optional*/
	public List<CT_FtnEdnRef> footnoteReference = new ArrayList<CT_FtnEdnRef>();
	/**optional*/
	public List<CT_FtnEdnRef> endnoteReference = new ArrayList<CT_FtnEdnRef>();
	/**optional*/
	public List<CT_Markup> commentReference = new ArrayList<CT_Markup>();
	/**optional*/
	public List<CT_Drawing> drawing = new ArrayList<CT_Drawing>();
	/**optional*/
	public List<CT_PTab> ptab = new ArrayList<CT_PTab>();
	/**optional*/
	public List<CT_Empty> lastRenderedPageBreak = new ArrayList<CT_Empty>();

	/**
	 * Lookups use the WordprocessingML main namespace URI, so an rsid attribute outside that
	 * namespace is not found and its field stays null.
	 */
	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
		// rsid values are kept as the bytes of the attribute text in the platform default charset,
		// not decoded, so an eight-character ASCII value gives eight bytes; absent attributes
		// leave the field null.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr"); if(temp != null) {rsidRPr = new String(temp).getBytes(); }
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel"); if(temp != null) {rsidDel = new String(temp).getBytes(); }
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR"); if(temp != null) {rsidR = new String(temp).getBytes(); }
	}
	
	/**
	 * Children are matched on local name only; the child's namespace prefix or URI plays no part.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// rPr is single-valued: a second rPr child replaces the first instead of being merged.
		if("rPr".equals(localName)) { rPr = new CT_RPr(); return rPr; }
		// Each list branch creates a fresh record per occurrence, so two br children give two
		// entries in br.
		if("br".equals(localName)) { CT_Br tmp = new CT_Br(); br.add(tmp); return tmp; }
		// t, delText, instrText and delInstrText all use CT_Text but go to separate lists, so
		// deleted and field-instruction text stay apart from ordinary text.
		if("t".equals(localName)) { CT_Text tmp = new CT_Text(); t.add(tmp); return tmp; }
		if("delText".equals(localName)) { CT_Text tmp = new CT_Text(); delText.add(tmp); return tmp; }
		if("instrText".equals(localName)) { CT_Text tmp = new CT_Text(); instrText.add(tmp); return tmp; }
		if("delInstrText".equals(localName)) { CT_Text tmp = new CT_Text(); delInstrText.add(tmp); return tmp; }
		// Each CT_Empty kind gets its own list, so which child it came from is known only through
		// the list that holds it.
		if("noBreakHyphen".equals(localName)) { CT_Empty tmp = new CT_Empty(); noBreakHyphen.add(tmp); return tmp; }
		if("softHyphen".equals(localName)) { CT_Empty tmp = new CT_Empty(); softHyphen.add(tmp); return tmp; }
		if("dayShort".equals(localName)) { CT_Empty tmp = new CT_Empty(); dayShort.add(tmp); return tmp; }
		if("monthShort".equals(localName)) { CT_Empty tmp = new CT_Empty(); monthShort.add(tmp); return tmp; }
		if("yearShort".equals(localName)) { CT_Empty tmp = new CT_Empty(); yearShort.add(tmp); return tmp; }
		if("dayLong".equals(localName)) { CT_Empty tmp = new CT_Empty(); dayLong.add(tmp); return tmp; }
		if("monthLong".equals(localName)) { CT_Empty tmp = new CT_Empty(); monthLong.add(tmp); return tmp; }
		if("yearLong".equals(localName)) { CT_Empty tmp = new CT_Empty(); yearLong.add(tmp); return tmp; }
		if("annotationRef".equals(localName)) { CT_Empty tmp = new CT_Empty(); annotationRef.add(tmp); return tmp; }
		if("footnoteRef".equals(localName)) { CT_Empty tmp = new CT_Empty(); footnoteRef.add(tmp); return tmp; }
		if("endnoteRef".equals(localName)) { CT_Empty tmp = new CT_Empty(); endnoteRef.add(tmp); return tmp; }
		if("separator".equals(localName)) { CT_Empty tmp = new CT_Empty(); separator.add(tmp); return tmp; }
		if("continuationSeparator".equals(localName)) { CT_Empty tmp = new CT_Empty(); continuationSeparator.add(tmp); return tmp; }
		if("sym".equals(localName)) { CT_Sym tmp = new CT_Sym(); sym.add(tmp); return tmp; }
		if("pgNum".equals(localName)) { CT_Empty tmp = new CT_Empty(); pgNum.add(tmp); return tmp; }
		if("cr".equals(localName)) { CT_Empty tmp = new CT_Empty(); cr.add(tmp); return tmp; }
		if("tab".equals(localName)) { CT_Empty tmp = new CT_Empty(); tab.add(tmp); return tmp; }
		if("object".equals(localName)) { CT_Object tmp = new CT_Object(); object.add(tmp); return tmp; }
		// pict children become CT_Picture records and object children CT_Object records, each kept
		// in order of appearance within its own list.
		if("pict".equals(localName)) { CT_Picture tmp = new CT_Picture(); pict.add(tmp); return tmp; }
		if("fldChar".equals(localName)) { CT_FldChar tmp = new CT_FldChar(); fldChar.add(tmp); return tmp; }
		if("ruby".equals(localName)) { CT_Ruby tmp = new CT_Ruby(); ruby.add(tmp); return tmp; }
		// footnoteReference and endnoteReference share CT_FtnEdnRef; only the list they land in
		// tells them apart.
		if("footnoteReference".equals(localName)) { CT_FtnEdnRef tmp = new CT_FtnEdnRef(); footnoteReference.add(tmp); return tmp; }
		if("endnoteReference".equals(localName)) { CT_FtnEdnRef tmp = new CT_FtnEdnRef(); endnoteReference.add(tmp); return tmp; }
		if("commentReference".equals(localName)) { CT_Markup tmp = new CT_Markup(); commentReference.add(tmp); return tmp; }
		if("drawing".equals(localName)) { CT_Drawing tmp = new CT_Drawing(); drawing.add(tmp); return tmp; }
		if("ptab".equals(localName)) { CT_PTab tmp = new CT_PTab(); ptab.add(tmp); return tmp; }
		if("lastRenderedPageBreak".equals(localName)) { CT_Empty tmp = new CT_Empty(); lastRenderedPageBreak.add(tmp); return tmp; }
		// Any name not listed above throws an unchecked exception instead of being skipped.
		throw new RuntimeException("Element 'CT_R' sholdn't have child element '"+localName+"'!");
	}
}
