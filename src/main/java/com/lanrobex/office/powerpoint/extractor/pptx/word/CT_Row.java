/*
 * Builds the record for one table row from its parsed element. setAttributes copies up to four
 * optional revision attributes as raw bytes. getHandlerWithSetMember is called once per child
 * element; it creates the typed record for that child, stores it and returns it. tblPrEx and trPr
 * are single fields, while every other accepted child collects in a list named after it. Any other
 * child name aborts the parse with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Row extends ElementRecord {
	public CT_Row(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpstring = null;
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidRPr");
        // Each attribute is optional; when it is absent, the field keeps its current value, which
        // is null on a fresh row.
        if(tmpstring!=null){
            // getBytes() encodes the attribute text with the platform default charset, so the
            // array holds the characters as written, not a decoded value. An eight-character text,
            // for example, gives eight bytes in any ASCII-compatible charset.
            this.rsidRPr = new String(tmpstring).getBytes();
        }
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidR");
        if(tmpstring!=null){
            this.rsidR = new String(tmpstring).getBytes();
        }
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidDel");
        if(tmpstring!=null){
            this.rsidDel = new String(tmpstring).getBytes();
        }
        tmpstring = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","rsidTr");
        if(tmpstring!=null){
            this.rsidTr = new String(tmpstring).getBytes();
        }
	}
	
	public byte[] rsidRPr;
	public byte[] rsidR;
	public byte[] rsidDel;
	public byte[] rsidTr;
	/**
	 * These are single slots: a second tblPrEx or trPr child replaces the first, so only the last
	 * one read is kept.
	 */
	public CT_TblPrEx tblPrEx;
	public CT_TrPr trPr;
	/**
	 * Each list begins empty and gains one record per matching child, in document order. The order
	 * across different lists is not recorded, so the interleaving of, say, tc and bookmarkStart
	 * children cannot be rebuilt from these fields.
	 */
	public List<CT_Tc> tc = new ArrayList<CT_Tc>();
	public List<CT_CustomXmlCell> customXml = new ArrayList<CT_CustomXmlCell>();
	public List<CT_SdtCell> sdt = new ArrayList<CT_SdtCell>();
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	/**
	 * Start and end markers are kept in separate lists with different record types. For example,
	 * permStart holds CT_PermStart but permEnd holds CT_Perm, so code that pairs them must read
	 * both lists.
	 */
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
	/**
	 * Both math record types come from the math package imported above, not from this one.
	 */
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		ElementRecord rt = null;
		// Matching uses the local name only, so a child with the same local name in any namespace
		// takes the same branch.
		if("tblPrEx".equals(localName)){
			tblPrEx = new CT_TblPrEx();
			rt = tblPrEx;
		}
		else if("trPr".equals(localName)){
			trPr = new CT_TrPr();
			rt = trPr;
		}
		else if("tc".equals(localName)){
			// Each list branch creates, appends and returns the same instance, so later filling of
			// the returned record shows up in the list.
			CT_Tc tmp = new CT_Tc();
			tc.add(tmp);
			rt = tmp;
		}
		else if("customXml".equals(localName)){
			CT_CustomXmlCell tmp = new CT_CustomXmlCell();
			customXml.add(tmp);
			rt = tmp;
		}
		else if("sdt".equals(localName)){
			CT_SdtCell tmp = new CT_SdtCell();
			sdt.add(tmp);
			rt = tmp;
		}
		else if("proofErr".equals(localName)){
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			rt = tmp;
		}
		else if("permStart".equals(localName)){
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			rt = tmp;
		}
		else if("permEnd".equals(localName)){
			// permEnd maps to CT_Perm, not CT_PermStart; a new marker name needs its own branch
			// with the record class its list declares.
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			rt = tmp;
		}
		else if("bookmarkStart".equals(localName)){
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			rt = tmp;
		}
		else if("bookmarkEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			rt = tmp;
		}
		else if("moveFromRangeStart".equals(localName)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			rt = tmp;
		}
		else if("moveFromRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("moveToRangeStart".equals(localName)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			rt = tmp;
		}
		else if("moveToRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("commentRangeStart".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			rt = tmp;
		}
		else if("commentRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("customXmlInsRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			rt = tmp;
		}
		else if("customXmlInsRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("customXmlDelRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			rt = tmp;
		}
		else if("customXmlDelRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("customXmlMoveFromRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			rt = tmp;
		}
		else if("customXmlMoveFromRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("customXmlMoveToRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			rt = tmp;
		}
		else if("customXmlMoveToRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			rt = tmp;
		}
		else if("ins".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			rt = tmp;
		}
		else if("del".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			rt = tmp;
		}
		else if("moveFrom".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			rt = tmp;
		}
		else if("moveTo".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			rt = tmp;
		}
		else if("oMathPara".equals(localName)){
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			rt = tmp;
		}
		else if("oMath".equals(localName)){
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			rt = tmp;
		}
		else{
			// Reached by any unlisted name. A null local name also lands here, because it matches
			// none of the literal equals calls.
			throw new RuntimeException("Element 'CT_Row' sholdn't have child element '" + localName + "'!");
		}
		return rt;
	}
}
