/*
 * Holds the parsed children of a ruby text or base element, one list per child kind, filled by
 * getHandlerWithSetMember as child element names arrive. For each known name it creates an empty
 * record of the matching type, appends it to that kind's list and returns that same instance, so
 * later changes to the returned record show through the list. Lists start empty and are never
 * reassigned, so an element with no children leaves every list empty rather than null. Order is
 * kept within each list but not across lists: run, bookmarkStart, run gives two entries in r and
 * one in bookmarkStart, with no record of which came between.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 *
 * <br>
 * CT_RubyContent is the custom element type that goes with ruby, rt (Phonetic Guide Text), and rubyBase (Base Text).<br>
 * Example:
 * 
 *      <ruby>
 *         <rubyPr>…</rubyPr>
 *         <rt>
 *           <r>
 *             <t>かんばつ</t>
 *           </r>
 *         </rt>
 *         <rubyBase>
 *           <r>
 *             <t>干ばつ</t>
 *           </r>
 *         </rubyBase>
 *       </ruby>
 *
 */

public class CT_RubyContent extends ElementRecord {

/**
 * Runs in the order their r elements were met; in the rt example a single CT_R holding the reading
 * text ends up here.
 */
public List<CT_R> r = new ArrayList<CT_R>();

public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();

public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();

/**
 * permEnd entries are stored as CT_Perm, while permStart uses its own CT_PermStart type.
 */
public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();

public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();

/**
 * End markers of bookmark, move and comment ranges all share CT_MarkupRange, so the list a record
 * sits in is the only thing telling them apart.
 */
public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();

public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();

public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();

public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();

public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();

public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();

public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();

/**
 * Custom XML insertion, deletion and move range starts use CT_TrackChange, while their matching
 * ends use CT_Markup.
 */
public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();

public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();

public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();

public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();

public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();

public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();

public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();

public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();

/**
 * ins, del, moveFrom and moveTo all use CT_RunTrackChange; again only the list distinguishes them.
 */
public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();

public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();

public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();

public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();

/**
 * Math content types come from the sibling math package and are written with full names because
 * they are not imported.
 */
public List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara> oMathPara = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara>();

public List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath> oMath = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath>();

	/**
	 * No attributes are read, so any present on the element are ignored.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;

	}

	/**
	 * Compares name exactly and case-sensitively with each known child name; a prefixed form such
	 * as w:r matches no branch and falls through to the exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("r".equals(name)){
			// A fresh record is made for every occurrence, so repeated children of the same kind
			// simply add further entries.
			CT_R m = new CT_R();
			r.add(m);
			return m;
		}else if("proofErr".equals(name)){
			CT_ProofErr m = new CT_ProofErr();
			proofErr.add(m);
			return m;
		}else if("permStart".equals(name)){
			CT_PermStart m = new CT_PermStart();
			permStart.add(m);
			return m;
		}else if("permEnd".equals(name)){
			CT_Perm m = new CT_Perm();
			permEnd.add(m);
			return m;
		}else if("bookmarkStart".equals(name)){
			CT_Bookmark m = new CT_Bookmark();
			bookmarkStart.add(m);
			return m;
		}else if("bookmarkEnd".equals(name)){
			CT_MarkupRange m = new CT_MarkupRange();
			bookmarkEnd.add(m);
			return m;
		}else if("moveFromRangeStart".equals(name)){
			CT_MoveBookmark m = new CT_MoveBookmark();
			moveFromRangeStart.add(m);
			return m;
		}else if("moveFromRangeEnd".equals(name)){
			CT_MarkupRange m = new CT_MarkupRange();
			moveFromRangeEnd.add(m);
			return m;
		}else if("moveToRangeStart".equals(name)){
			CT_MoveBookmark m = new CT_MoveBookmark();
			moveToRangeStart.add(m);
			return m;
		}else if("moveToRangeEnd".equals(name)){
			CT_MarkupRange m = new CT_MarkupRange();
			moveToRangeEnd.add(m);
			return m;
		}else if("commentRangeStart".equals(name)){
			CT_MarkupRange m = new CT_MarkupRange();
			commentRangeStart.add(m);
			return m;
		}else if("commentRangeEnd".equals(name)){
			CT_MarkupRange m = new CT_MarkupRange();
			commentRangeEnd.add(m);
			return m;
		}else if("customXmlInsRangeStart".equals(name)){
			CT_TrackChange m = new CT_TrackChange();
			customXmlInsRangeStart.add(m);
			return m;
		}else if("customXmlInsRangeEnd".equals(name)){
			CT_Markup m = new CT_Markup();
			customXmlInsRangeEnd.add(m);
			return m;
		}else if("customXmlDelRangeStart".equals(name)){
			CT_TrackChange m = new CT_TrackChange();
			customXmlDelRangeStart.add(m);
			return m;
		}else if("customXmlDelRangeEnd".equals(name)){
			CT_Markup m = new CT_Markup();
			customXmlDelRangeEnd.add(m);
			return m;
		}else if("customXmlMoveFromRangeStart".equals(name)){
			CT_TrackChange m = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(m);
			return m;
		}else if("customXmlMoveFromRangeEnd".equals(name)){
			CT_Markup m = new CT_Markup();
			customXmlMoveFromRangeEnd.add(m);
			return m;
		}else if("customXmlMoveToRangeStart".equals(name)){
			CT_TrackChange m = new CT_TrackChange();
			customXmlMoveToRangeStart.add(m);
			return m;
		}else if("customXmlMoveToRangeEnd".equals(name)){
			CT_Markup m = new CT_Markup();
			customXmlMoveToRangeEnd.add(m);
			return m;
		}else if("ins".equals(name)){
			CT_RunTrackChange m = new CT_RunTrackChange();
			ins.add(m);
			return m;
		}else if("del".equals(name)){
			CT_RunTrackChange m = new CT_RunTrackChange();
			del.add(m);
			return m;
		}else if("moveFrom".equals(name)){
			CT_RunTrackChange m = new CT_RunTrackChange();
			moveFrom.add(m);
			return m;
		}else if("moveTo".equals(name)){
			CT_RunTrackChange m = new CT_RunTrackChange();
			moveTo.add(m);
			return m;
		}else if("oMathPara".equals(name)){
			com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara m = new com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara();
			oMathPara.add(m);
			return m;
		}else if("oMath".equals(name)){
			com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath m = new com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath();
			oMath.add(m);
			return m;
		}
		else{
		// An unexpected child name stops processing with an unchecked exception instead of being
		// skipped, so supporting a new child needs both a new list and a new branch here.
		throw new RuntimeException("Element 'CT_RubyContent' sholdn't have child element '"+name+"'!");
		}
	}
}
