/*
 * Builds the record of a smart tag run: setAttributes copies its uri and element attributes, and
 * getHandlerWithSetMember maps each child element, by local name, to a new typed record that it
 * attaches here and returns for the caller to fill. The smartTagPr child is held singly; every
 * other accepted child kind is appended to its own list. Nested smartTag children recurse into
 * this class. Any child name outside the accepted set ends with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SmartTagRun extends ElementRecord
{
		

	/**
	 * uri stays null when its attribute is missing, but element is always assigned once
	 * setAttributes returns normally.
	 */
	public java.lang.String uri;
	public java.lang.String element;
	
	/**
	 * Only the last smartTagPr child is kept; a repeated one overwrites the earlier record.
	 */
	public CT_SmartTagPr smartTagPr;
	
	/**
	 * All lists start empty, so a run with no children of a kind yields an empty list rather than
	 * null. Splitting by kind keeps order inside each list but drops it between lists: children
	 * proofErr, r, proofErr give proofErr two entries and runs one, with no trace that the run sat
	 * between them.
	 */
	public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();
	public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();
	public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();
	/**
	 * r children are stored under the name runs; every other list is named after its element.
	 */
	public List<CT_R> runs = new ArrayList<CT_R>();
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
	public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
	public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
	public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException{
			String	value = null;
			// Attributes are looked up only in the WordprocessingML namespace; an attribute
			// without that namespace is not found and reads as null.
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","uri");			
				if (value != null)
					uri = new String(value);
			value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","element");			
				// element is taken without a null check, so the attribute is required: if it is
				// missing, new String(value) throws NullPointerException.
				element = new String(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localname){
		// Matching uses the bare local name with no namespace test; the tested names are all
		// distinct, so exactly one branch or the final throw handles each call.
		if ("smartTagPr".equals(localname)){
				smartTagPr = new CT_SmartTagPr();
				return smartTagPr;
			}
		if ("customXml".equals(localname)){
			CT_CustomXmlRun tmp = new CT_CustomXmlRun();
			// The record joins its list before being returned, so it is already attached to this
			// run while the caller fills it.
			customXml.add(tmp);
			return tmp;
		}
		if ("smartTag".equals(localname)){
			// A nested smartTag recurses into this class, giving a record tree as deep as the XML
			// nesting.
			CT_SmartTagRun tmp = new CT_SmartTagRun();
			smartTag.add(tmp);
			return tmp;
		}
		if ("sdt".equals(localname)){
			CT_SdtRun tmp = new CT_SdtRun();
			sdt.add(tmp);
			return tmp;
		}
		if ("r".equals(localname)){
			CT_R tmp = new CT_R();
			runs.add(tmp);
			return tmp;
		}
		if ("proofErr".equals(localname)){
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		if ("permStart".equals(localname)){
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		if ("permEnd".equals(localname)){
			// permEnd children use CT_Perm, not the CT_PermStart type of permStart.
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		if ("bookmarkStart".equals(localname)){
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		if ("bookmarkEnd".equals(localname)){
			// Five markers share CT_MarkupRange: bookmarkEnd, moveFromRangeEnd, moveToRangeEnd,
			// commentRangeStart and commentRangeEnd; only the list distinguishes them.
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		if ("moveFromRangeStart".equals(localname)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("moveFromRangeEnd".equals(localname)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("moveToRangeStart".equals(localname)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		if ("moveToRangeEnd".equals(localname)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("commentRangeStart".equals(localname)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		if ("commentRangeEnd".equals(localname)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeStart".equals(localname)){
			// The four customXml range starts build CT_TrackChange, and the four matching ends
			// build CT_Markup.
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeEnd".equals(localname)){
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeStart".equals(localname)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeEnd".equals(localname)){
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeStart".equals(localname)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeEnd".equals(localname)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeStart".equals(localname)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeEnd".equals(localname)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("ins".equals(localname)){
			// ins, del, moveFrom and moveTo all produce CT_RunTrackChange records, told apart only
			// by list.
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		if ("del".equals(localname)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		if ("moveFrom".equals(localname)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		if ("moveTo".equals(localname)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		if ("oMathPara".equals(localname)){
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(localname)){
			// oMath and oMathPara records come from the math package but are matched by the same
			// bare local name as every other child.
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		if ("fldSimple".equals(localname)){
			CT_SimpleField tmp = new CT_SimpleField();
			fldSimple.add(tmp);
			return tmp;
		}
		if ("hyperlink".equals(localname)){
			CT_Hyperlink tmp = new CT_Hyperlink();
			hyperlink.add(tmp);
			return tmp;
		}
		if ("subDoc".equals(localname)){
			CT_Rel tmp = new CT_Rel();
			subDoc.add(tmp);
			return tmp;
		}
		// Any unmatched local name ends here; the unchecked exception propagates to the caller
		// rather than the element being skipped.
		throw new RuntimeException("Element 'CT_SmartTagRun' sholdn't have child element '" + localname + "'!");
	}
}
