/*
 * Builds the model of one WordprocessingML paragraph while it is parsed. setAttributes reads five
 * revision-id attributes into byte arrays, and getHandlerWithSetMember is called once per child
 * with its local name. For each known name, that method creates a record of the matching type and
 * attaches it to this paragraph, either as pPr or by appending it to that name's list. It then
 * returns the record so the child's own content can be read into it. An unrecognised child name is
 * treated as an error rather than skipped.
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
 * Paragraph record. Each kind of child goes into its own list, so order is kept within a kind but
 * the interleaving between kinds is not. For example, a bookmarkStart lying between two runs
 * cannot be placed relative to them.
 */
public class CT_P extends ElementRecord{
	// data wrapper
	public byte[] rsidRPr;
	/**
	 * Each rsid array holds the encoded characters of the attribute text, not a number parsed from
	 * it. Compare two of them with Arrays.equals, since equals on arrays tests identity.
	 */
	public byte[] rsidR;
	public byte[] rsidDel;
	public byte[] rsidP;
	public byte[] rsidRDefault;
	/**
	 * pPr is the only child slot not created with the object, so it stays null for a paragraph
	 * with no pPr child and readers must check it.
	 */
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PPr pPr;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_CustomXmlRun> customXml;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_SmartTagRun> smartTag;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_SdtRun> sdt;
	/**
	 * Only elements named r that are handed to this record are appended here, in the order they
	 * arrive. Runs under a hyperlink, ins, sdt or other wrapper are not added here by this method,
	 * which puts those wrappers in their own lists.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_R> r;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_ProofErr> proofErr;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PermStart> permStart;
	/**
	 * permEnd elements are stored as CT_Perm, not CT_PermStart.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Perm> permEnd;		
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Bookmark> bookmarkStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> bookmarkEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark> moveFromRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> moveFromRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark> moveToRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> moveToRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> commentRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> commentRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlInsRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlInsRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlDelRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlDelRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlMoveFromRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlMoveFromRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlMoveToRangeStart;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlMoveToRangeEnd;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> ins;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> del;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> moveFrom;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> moveTo;
	/**
	 * These two lists hold records from the math package, while every other list holds records
	 * from this package.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara> oMathPara;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath> oMath;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_SimpleField> fldSimple;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Hyperlink> hyperlink;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Rel> subDoc;
	
	{
		// Every list is created with the object, so each is empty rather than null when the
		// paragraph has no such child.
		customXml = new ArrayList<CT_CustomXmlRun>();
		smartTag = new ArrayList<CT_SmartTagRun>();
		sdt = new ArrayList<CT_SdtRun>();
		r = new ArrayList<CT_R>();
		proofErr = new ArrayList<CT_ProofErr>();
		permStart = new ArrayList<CT_PermStart>();
		permEnd = new ArrayList<CT_Perm>(); 	
		bookmarkStart = new ArrayList<CT_Bookmark>();
		bookmarkEnd = new ArrayList<CT_MarkupRange>();
		moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
		moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
		moveToRangeStart = new ArrayList<CT_MoveBookmark>();
		moveToRangeEnd = new ArrayList<CT_MarkupRange>();
		commentRangeStart = new ArrayList<CT_MarkupRange>();
		commentRangeEnd = new ArrayList<CT_MarkupRange>();
		customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
		customXmlInsRangeEnd = new ArrayList<CT_Markup>();
		customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
		customXmlDelRangeEnd = new ArrayList<CT_Markup>();
		customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
		customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
		customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
		customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
		ins = new ArrayList<CT_RunTrackChange>();
		del = new ArrayList<CT_RunTrackChange>();
		moveFrom = new ArrayList<CT_RunTrackChange>();
		moveTo= new ArrayList<CT_RunTrackChange>();
		oMathPara = new ArrayList<CT_OMathPara>();
		oMath = new ArrayList<CT_OMath>();
		fldSimple= new ArrayList<CT_SimpleField>();
		hyperlink = new ArrayList<CT_Hyperlink>();		
		subDoc = new ArrayList<CT_Rel>();
		
	}
	/**
	 * Only the five rsid attributes are looked up, each by the main WordprocessingML namespace and
	 * local name. An unprefixed attribute has an empty namespace URI under SAX and is not matched.
	 * If an attribute is absent on a later call, the value from an earlier call stays in place.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {		
		String value = null;				
		// Each present value is turned into bytes with String.getBytes, which uses the JVM's
		// default charset. Under an ASCII-compatible charset such as UTF-8, a value of "00AB12CD"
		// becomes eight bytes, one per character.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr");
		// Each rsid attribute is optional, and an absent one leaves its field null.
		if(value!=null)				
			rsidRPr = new String(value).getBytes();
		
 	// The same lookup and conversion repeat for rsidR, rsidDel, rsidP and rsidRDefault. The order
 	// of these reads does not matter, as each sets only its own field.
 	value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR");
 	if(value!=null)	
 		rsidR = new String(value).getBytes();
 	
 	value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel");
 	if(value!=null)	
	  rsidDel = new String(value).getBytes();
	  
	 	value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidP");
	 	if(value!=null)	
		  rsidP = new String(value).getBytes();
		  
	 	value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRDefault");
	 	if(value!=null)	
		  rsidRDefault = new String(value).getBytes();
		 
	}

	/**
	 * Names are compared exactly and case-sensitively, by local name only, so a child from another
	 * namespace that shares one of these names lands in the same list. Each successful call adds
	 * exactly one new, empty record and returns that same object, so whatever is later filled into
	 * it is visible through this paragraph. A null name matches no branch and reaches the
	 * exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// pPr is single, so a second pPr replaces the first.
		if("pPr".equals(localName)){
			pPr = new CT_PPr();
			return pPr;
		}
		
		// customXml, smartTag and sdt are wrapper children; each gets its own record and its own
		// list, separate from r.
		if("customXml".equals(localName)){
			CT_CustomXmlRun tmp = new CT_CustomXmlRun();
			customXml.add(tmp);
			return tmp;
		}
		
		if("smartTag".equals(localName)){
			CT_SmartTagRun tmp = new CT_SmartTagRun();
			smartTag.add(tmp);
			return tmp;
		}
		
		if("sdt".equals(localName)){
			CT_SdtRun tmp = new CT_SdtRun();
			sdt.add(tmp);
			return tmp;
		}
		
		// Repeated children each get their own record: three r children in a row leave r.size() ==
		// 3, with r.get(0) the first of them.
		if("r".equals(localName)){
			CT_R tmp = new CT_R();
			r.add(tmp);
			return tmp;
		}
		
		if("proofErr".equals(localName)){
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		
		if("permStart".equals(localName)){
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		
		if("permEnd".equals(localName)){
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		
		// A bookmarkStart is read as CT_Bookmark while a bookmarkEnd is read as CT_MarkupRange, so
		// starts and ends sit in lists of different types.
		if("bookmarkStart".equals(localName)){
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		
		// bookmarkEnd, moveFromRangeEnd, moveToRangeEnd and both comment range markers all share
		// CT_MarkupRange. Only the list they land in tells them apart.
		if("bookmarkEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		
		// moveFromRangeStart and moveToRangeStart both use CT_MoveBookmark.
		if("moveFromRangeStart".equals(localName)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		
		// End markers keep only their attributes, as CT_MarkupRange keeps no children. Nothing
		// here pairs a moveFromRangeEnd with its start; that is left to whoever reads both lists.
		if("moveFromRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}

		if("moveToRangeStart".equals(localName)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		
		if("moveToRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		
		if("commentRangeStart".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		
		if("commentRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		
		// The customXml range starts use CT_TrackChange and their ends use CT_Markup.
		if("customXmlInsRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		
		if("customXmlInsRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		
		if("customXmlDelRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		
		if("customXmlDelRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		
		if("customXmlMoveFromRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlMoveFromRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlMoveToRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlMoveToRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		// ins, del, moveFrom and moveTo all build CT_RunTrackChange. Which list an element lands
		// in is the only record of its kind.
		if("ins".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		if("del".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		if("moveFrom".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		if("moveTo".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		// oMath and oMathPara children are kept in two separate lists, so a reader wanting all
		// math in the paragraph must read both.
		if("oMathPara".equals(localName)){
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if("oMath".equals(localName)){
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		if("fldSimple".equals(localName)){
			CT_SimpleField tmp = new CT_SimpleField();
			fldSimple.add(tmp);
			return tmp;
		}
		if("hyperlink".equals(localName)){
			CT_Hyperlink tmp = new CT_Hyperlink();
			hyperlink.add(tmp);
			return tmp;
		}
		// Each branch returns, so the order of these checks does not change which record is built;
		// a new branch can go anywhere before the throw.
		if("subDoc".equals(localName)){
			CT_Rel tmp = new CT_Rel();
			subDoc.add(tmp);
			return tmp;
		}
		// Any other child name throws a RuntimeException, which ends parsing of the whole part.
		// Supporting a new child needs a field, its list initialisation and a branch here.
		throw new RuntimeException("Element 'CT_P' sholdn't have child element '" + localName + "'!");
	}
	
}
