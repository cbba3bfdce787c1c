/*
 * Collects the children of one math argument while a SAX parser walks the XML. For each child
 * start tag the parser asks getHandlerWithSetMember for a target. That method creates a new
 * record, files it under the field for that element name and returns it, so the parser can fill
 * it. Math objects and runs also go into argElemList to keep their order. The two property
 * elements overwrite a single field, and word-processing markup goes only to its own list. Every
 * list starts empty and argPr and ctrlPr start null, so a record with no children keeps that
 * state; an unlisted child makes the method throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_ProofErr;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record for a math argument element, built during SAX parsing. Each recognised child element gets
 * a new record that is stored here and handed back to the parser to fill in.
 */
public class CT_OMathArg extends ElementRecord {
	// elements:
	public CT_OMathArgPr argPr;
	/**
	 * Holds the math objects and runs in the order they appear, so their sequence can be rebuilt
	 * across the per-type lists below. For example, children acc, r, f give argElemList [acc, r,
	 * f], while acc, r and f each hold one item. Word-namespace markup, oMathPara and oMath are
	 * kept only in their own lists and never appear here.
	 */
	public List<ElementRecord> argElemList = new ArrayList<ElementRecord>();
	/**
	 * One entry per acc child, in document order. Each entry is the same object as the matching
	 * entry in argElemList, so a change made through either list is seen through the other.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Acc> acc = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Acc>();
	/**
	 * An index into a per-type list is not an index into argElemList: for children acc, bar, bar
	 * the bar list is [bar0, bar1] while argElemList is [acc0, bar0, bar1].
	 */
	public List<CT_Bar> bar= new ArrayList<CT_Bar>();
	public List<CT_Box> box= new ArrayList<CT_Box>();
	public List<CT_BorderBox> borderBox = new ArrayList<CT_BorderBox>();
	/**
	 * While only getHandlerWithSetMember fills them, the sizes of the lists from acc through r (m2
	 * included) add up to the size of argElemList, because each math branch appends once to its
	 * own list and once to argElemList.
	 */
	public List<CT_D> d = new ArrayList<CT_D>();
	public List<CT_EqArr> eqArr = new ArrayList<CT_EqArr>();
	public List<CT_F> f = new ArrayList<CT_F>();
	public List<CT_Func> func = new ArrayList<CT_Func>();
	public List<CT_GroupChr> groupChr = new ArrayList<CT_GroupChr>();
	public List<CT_LimLow> limLow = new ArrayList<CT_LimLow>();
	public List<CT_LimUpp> limUpp = new ArrayList<CT_LimUpp>();
	/**
	 * Holds the children named "m"; the field name differs from the element name.
	 */
	public List<CT_M> m2 = new ArrayList<CT_M>();
	public List<CT_Nary> nary = new ArrayList<CT_Nary>();
	public List<CT_Phant> phant = new ArrayList<CT_Phant>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Rad> rad = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Rad>();
	/**
	 * sPre, sSub, sSubSup and sSup are separate lists, and String.equals is case-sensitive, so a
	 * child counts only under its exact local name; a child spelled sSUB matches no branch and
	 * makes the method throw.
	 */
	public List<CT_SPre> sPre = new ArrayList<CT_SPre>();
	public List<CT_SSub> sSub = new ArrayList<CT_SSub>();
	public List<CT_SSubSup> sSubSup = new ArrayList<CT_SSubSup>();
	public List<CT_SSup> sSup = new ArrayList<CT_SSup>();
	/**
	 * Runs sit between math objects in argElemList, so a run that falls between two structures
	 * keeps its place there, although this list holds runs alone.
	 */
	public List<CT_R> r = new ArrayList<CT_R>();
	/**
	 * The lists from here through moveTo hold word-processing markup matched in the
	 * wordprocessingml namespace, not the math namespace. None of them is added to argElemList.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_ProofErr> proofErr = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_ProofErr>();
	/**
	 * Start and end markers such as permStart and permEnd land in separate lists, and none of them
	 * is in an ordered list shared with the math content. Their position relative to each other
	 * and to the math objects is therefore not kept on this record.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PermStart> permStart = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PermStart>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Perm> permEnd= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Perm>();
	/**
	 * bookmarkStart entries are CT_Bookmark while bookmarkEnd entries are CT_MarkupRange, so the
	 * two halves of a bookmark come back as different types.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Bookmark> bookmarkStart= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Bookmark>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> bookmarkEnd= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange>();
	/**
	 * moveFromRangeStart and moveToRangeStart both hold CT_MoveBookmark records; the list, not the
	 * type, tells a move-from start from a move-to start.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark> moveFromRangeStart= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> moveFromRangeEnd= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark> moveToRangeStart= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> moveToRangeEnd= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> commentRangeStart= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange> commentRangeEnd= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange>();
	/**
	 * The customXml range starts hold CT_TrackChange records and the matching ends hold CT_Markup
	 * records, in four separate pairs of lists.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlInsRangeStart= new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlInsRangeEnd = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlDelRangeStart = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlDelRangeEnd = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup> customXmlMoveToRangeEnd = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup>();
	/**
	 * Anything the parser reads inside an ins, del, moveFrom or moveTo child is reached through
	 * these records. Code that walks only argElemList will not see it.
	 */
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> ins = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> del = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> moveFrom = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange>();
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange> moveTo = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange>();
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();	
	/**
	 * Single-valued like argPr: if the element appears more than once, only the last one is kept.
	 */
	public CT_CtrlPr ctrlPr;

	
	/**
	 * No attributes are read for this element. The unused local only keeps the shape shared by the
	 * other records.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		@SuppressWarnings("unused")
		String attVal = null;
		
		
	}

	/**
	 * Returns the record that should receive the content of the child element named by localName.
	 * Each branch returns at once, and no two tests share a local name, so at most one branch
	 * runs. Both the local name and the namespace must match, so a known name in another namespace
	 * falls through to the exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		// The local-name test comes first, so uriEqual is evaluated only for the branch whose name
		// already matches. If localName is null, every equals test is false and the method falls
		// through to the exception.
		if("argPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// Replaces any earlier argPr, so a repeated argPr keeps only the last one.
			this.argPr = new CT_OMathArgPr();
			// The parser fills the very object now held in argPr, so once the child element ends
			// the field already carries its content.
			return argPr;
		}if("acc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// Math objects are added to both their own list and argElemList before being returned.
			// The order of the two appends makes no difference, since nothing reads the lists in
			// between.
			com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Acc tmp =  new com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Acc();
			// Every acc start tag makes a new record, so repeated acc children are all kept.
			// argPr, by contrast, keeps only the last one.
			this.acc.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("bar".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_Bar tmp = new CT_Bar();
			this.argElemList.add(tmp);
			this.bar.add(tmp);
			return tmp;
		}if("box".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_Box tmp = new CT_Box();
			this.box.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("borderBox".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_BorderBox tmp = new CT_BorderBox();
			this.borderBox.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("d".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_D tmp = new CT_D();
			// For children d, r, d the d list becomes [d0, d1] and argElemList becomes [d0, r0,
			// d1]. The per-type list loses the run that sat between the two d elements.
			this.d.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("eqArr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_EqArr tmp = new CT_EqArr();
			this.eqArr.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("f".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_F tmp = new CT_F();
			this.f.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("func".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_Func tmp = new CT_Func();
			this.func.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("groupChr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_GroupChr tmp = new CT_GroupChr();
			this.groupChr.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("limLow".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_LimLow tmp = new CT_LimLow();
			this.limLow.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("limUpp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_LimUpp tmp = new CT_LimUpp();
			this.limUpp.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("m".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// An m child's index in m2 counts only m children: for children r, m its m2 index is 0
			// while its argElemList index is 1.
			CT_M tmp = new CT_M();
			this.m2.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("nary".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_Nary tmp = new CT_Nary();
			this.nary.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("phant".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_Phant tmp = new CT_Phant();
			this.phant.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("rad".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Rad tmp = new com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Rad();
			this.rad.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("sPre".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_SPre tmp = new CT_SPre();
			this.argElemList.add(tmp);
			this.sPre.add(tmp);
			return tmp;
		}if("sSub".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_SSub tmp = new CT_SSub();
			this.argElemList.add(tmp);
			this.sSub.add(tmp);
			return tmp;
		}if("sSubSup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_SSubSup tmp = new CT_SSubSup();
			this.sSubSup.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("sSup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_SSup tmp = new CT_SSup();
			this.sSup.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("r".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_R tmp = new CT_R();
			this.r.add(tmp);
			this.argElemList.add(tmp);
			return tmp;
		}if("proofErr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			// Word-namespace markup is recorded only in its own list and is absent from
			// argElemList, so code walking argElemList skips it.
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_ProofErr tmp = new CT_ProofErr();
			this.proofErr.add(tmp);
			return tmp;
		}if("permStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PermStart tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PermStart();
			this.permStart.add(tmp);
			return tmp;
		}if("permEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Perm tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Perm();
			this.permEnd.add(tmp);
			return tmp;
		}if("bookmarkStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Bookmark tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Bookmark();
			this.bookmarkStart.add(tmp);
			return tmp;
		}if("bookmarkEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			// bookmarkEnd, moveFromRangeEnd, moveToRangeEnd, commentRangeStart and commentRangeEnd
			// all build CT_MarkupRange. A record's type does not say which element it came from;
			// only the list it is stored in does.
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange();
			this.bookmarkEnd.add(tmp);
			return tmp;
		}if("moveFromRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			// This branch and moveToRangeStart build the same CT_MoveBookmark type; only the
			// target list differs.
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark();
			this.moveFromRangeStart.add(tmp);
			return tmp;
		}if("moveFromRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange();
			this.moveFromRangeEnd.add(tmp);
			return tmp;
		}if("moveToRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark();
			this.moveToRangeStart.add(tmp);
			return tmp;
		}if("moveToRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange();
			this.moveToRangeEnd.add(tmp);
			return tmp;
		}if("commentRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange();
			this.commentRangeStart.add(tmp);
			return tmp;
		}if("commentRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange();
			this.commentRangeEnd.add(tmp);
			return tmp;
		}if("customXmlInsRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			// All four customXml...RangeStart branches build CT_TrackChange and all four
			// customXml...RangeEnd branches build CT_Markup, differing only in the list they
			// append to.
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange();
			this.customXmlInsRangeStart.add(tmp);
			return tmp;
		}if("customXmlInsRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup();
			this.customXmlInsRangeEnd.add(tmp);
			return tmp;
		}if("customXmlDelRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange();
			this.customXmlDelRangeStart.add(tmp);
			return tmp;
		}if("customXmlDelRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup();
			this.customXmlDelRangeEnd.add(tmp);
			return tmp;
		}if("customXmlMoveFromRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange();
			this.customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}if("customXmlMoveFromRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup();
			this.customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}if("customXmlMoveToRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange();
			this.customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}if("customXmlMoveToRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup();
			this.customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}if("ins".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			// ins, del, moveFrom and moveTo share the CT_RunTrackChange type, so which of the four
			// an entry came from is known only from its list.
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange();
			this.ins.add(tmp);
			return tmp;
		}if("del".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange();
			this.del.add(tmp);
			return tmp;
		}if("moveFrom".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange();
			this.moveFrom.add(tmp);
			return tmp;
		}if("moveTo".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", uri)){
			com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange tmp = new com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange();
			this.moveTo.add(tmp);
			return tmp;
		}if("oMathPara".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// Nested oMathPara and oMath are stored only in their own lists and are not part of
			// argElemList.
			CT_OMathPara tmp = new CT_OMathPara();
			this.oMathPara.add(tmp);
			return tmp;
		}if("oMath".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_OMath tmp = new CT_OMath();
			this.oMath.add(tmp);
			return tmp;
		}if("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// A later ctrlPr replaces the earlier one.
			this.ctrlPr = new CT_CtrlPr();
			// As with argPr, the returned object is the field itself, so the parser's later writes
			// land in ctrlPr directly.
			return ctrlPr;
		}
		
		// Any child not listed above aborts the parse with an unchecked exception, and so does a
		// listed name in the wrong namespace. Supporting a new child element needs its own branch
		// here.
		throw new RuntimeException("Element 'CT_OMathArg' sholdn't have child element '"+localName+"'!");
	}

	/**
	 * Passes null as the namespace, so whether a child matches rests on how uriEqual treats a null
	 * uri.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Both overloads share one chain of tests, so a branch added to the two-argument form is
		// also reached from here, and the same exception covers unlisted names.
		return getHandlerWithSetMember(null,localName);
	}



}
