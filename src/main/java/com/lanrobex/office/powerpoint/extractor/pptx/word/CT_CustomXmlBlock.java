/*
 * Builds an in-memory record of a block-level custom XML element from SAX parse events.
 * setAttributes copies the element's uri and element attributes. getHandlerWithSetMember is called
 * once per child element name: it creates the matching record, links it into this object and
 * returns it so that child's own content can be filled in. Repeatable children are collected in
 * per-kind lists, while the single properties child sits in one field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each list keeps document order only among children of its own kind, so the relative order of,
 * say, a p followed by a tbl is not recorded.
 */
public class CT_CustomXmlBlock extends ElementRecord {

	/**
	 * Stays null when the uri attribute is absent, because it is assigned only on a non-null
	 * lookup.
	 */
	public String uri;
	public String element;
	
	/**
	 * Holds only the last customXmlPr child seen and is null if there was none.
	 */
	public CT_CustomXmlPr customXmlPr;
	/**
	 * Nested customXml children are parsed by fresh instances of this same class, so nesting can
	 * go to any depth.
	 */
	public List<CT_CustomXmlBlock> customXml = new ArrayList<>();
	public List<CT_SdtBlock> sdt = new ArrayList<>();
	public List<CT_P> p = new ArrayList<>();
	public List<CT_Tbl> tbl = new ArrayList<>();

	/**
	 * Start and End marker lists are filled independently, so matching a start with its end is
	 * left to whoever reads these lists.
	 */
	public List<CT_ProofErr> proofErr = new ArrayList<>();
	public List<CT_PermStart> permStart = new ArrayList<>();
	public List<CT_Perm> permEnd = new ArrayList<>();
	public List<CT_Bookmark> bookmarkStart = new ArrayList<>();
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<>();
	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<>();
	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<>();
	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<>();
	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<>();
	public List<CT_MarkupRange> commentRangeStart = new ArrayList<>();
	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<>();
	public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<>();
	public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<>();
	public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<>();
	public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<>();
	public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<>();
	public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<>();
	public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<>();
	public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<>();
	public List<CT_RunTrackChange> ins = new ArrayList<>();
	public List<CT_RunTrackChange> del = new ArrayList<>();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<>();
	public List<CT_RunTrackChange> moveTo = new ArrayList<>();
	public List<CT_OMathPara> oMathPara = new ArrayList<>();
	public List<CT_OMath> oMath = new ArrayList<>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		
		// SAX getValue with the WordprocessingML main namespace URI returns null when no attribute
		// matches both namespace and local name, so an unprefixed uri attribute is not found.
		value=attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
		if(value!=null){
			uri=new String(value);
		}
		value=attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element");
		element=new String(value);

	}

	/**
	 * Compares name exactly and case-sensitively against each known child in turn. On a match it
	 * returns a new empty record already stored here. For example, "tbl" appends a new CT_Tbl to
	 * tbl and returns it, and a second "tbl" makes that list two long. A prefixed name such as
	 * "w:p" has no branch and falls through to the exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Assigned rather than appended, so a repeated customXmlPr replaces the earlier record.
		if("customXmlPr".equals(name)){
			customXmlPr=new CT_CustomXmlPr();
			return customXmlPr;
		}
		if("customXml".equals(name)){
			CT_CustomXmlBlock tmp=new CT_CustomXmlBlock();
			customXml.add(tmp);
			return tmp;
		}
		if("sdt".equals(name)){
			CT_SdtBlock tmp=new CT_SdtBlock();
			sdt.add(tmp);
			return tmp;
		}
		if("p".equals(name)){
			CT_P tmp=new CT_P();
			p.add(tmp);
			return tmp;
		}
		if("tbl".equals(name)){
			CT_Tbl tmp=new CT_Tbl();
			tbl.add(tmp);
			return tmp;
		}
		if("proofErr".equals(name)){
			CT_ProofErr tmp=new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		if("permStart".equals(name)){
			CT_PermStart tmp=new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		// permEnd uses CT_Perm while permStart uses CT_PermStart, so the two lists hold different
		// record types.
		if("permEnd".equals(name)){
			CT_Perm tmp=new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		if("bookmarkStart".equals(name)){
			CT_Bookmark tmp=new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		// bookmarkEnd, moveFromRangeEnd, moveToRangeEnd and both comment range markers all share
		// CT_MarkupRange.
		if("bookmarkEnd".equals(name)){
			CT_MarkupRange tmp=new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		if("moveFromRangeStart".equals(name)){
			CT_MoveBookmark tmp=new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		if("moveFromRangeEnd".equals(name)){
			CT_MarkupRange tmp=new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if("moveToRangeStart".equals(name)){
			CT_MoveBookmark tmp=new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		if("moveToRangeEnd".equals(name)){
			CT_MarkupRange tmp=new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		if("commentRangeStart".equals(name)){
			CT_MarkupRange tmp=new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		if("commentRangeEnd".equals(name)){
			CT_MarkupRange tmp=new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		// The four customXml range-start kinds create CT_TrackChange and their ends create
		// CT_Markup.
		if("customXmlInsRangeStart".equals(name)){
			CT_TrackChange tmp=new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlInsRangeEnd".equals(name)){
			CT_Markup tmp=new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlDelRangeStart".equals(name)){
			CT_TrackChange tmp=new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlDelRangeEnd".equals(name)){
			CT_Markup tmp=new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlMoveFromRangeStart".equals(name)){
			CT_TrackChange tmp=new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlMoveFromRangeEnd".equals(name)){
			CT_Markup tmp=new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlMoveToRangeStart".equals(name)){
			CT_TrackChange tmp=new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlMoveToRangeEnd".equals(name)){
			CT_Markup tmp=new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		// ins, del, moveFrom and moveTo all create CT_RunTrackChange and differ only in the list
		// they are added to.
		if("ins".equals(name)){
			CT_RunTrackChange tmp=new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		if("del".equals(name)){
			CT_RunTrackChange tmp=new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		if("moveFrom".equals(name)){
			CT_RunTrackChange tmp=new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		if("moveTo".equals(name)){
			CT_RunTrackChange tmp=new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		// Math children come from the separate math package but are stored here like any other
		// child.
		if("oMathPara".equals(name)){
			CT_OMathPara tmp=new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if("oMath".equals(name)){
			CT_OMath tmp=new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		// RuntimeException is unchecked, so it needs no declaration here and propagates through
		// the caller unchanged.
		throw new RuntimeException("Element 'CT_CustomXmlBlock' sholdn't have child element '"+name+"'!");
	}

}
