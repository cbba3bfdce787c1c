/*
 * Models one tracked-change wrapper from WordprocessingML as a parse record, and the same class
 * serves the ins, del, moveFrom and moveTo elements, so these can nest inside one another.
 * setAttributes reads the change's id, author and optional date from the element's attributes. For
 * each child element, getHandlerWithSetMember is called with the child's name; it creates an empty
 * record of the matching type, appends it to that name's public list and returns it so the child's
 * own content can be loaded into it. The finished objects form a tree that follows the XML
 * nesting, and unknown child names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Acc;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Bar;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_BorderBox;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Box;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_D;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_EqArr;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_F;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Func;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_GroupChr;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_LimLow;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_LimUpp;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_M;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Nary;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Phant;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Rad;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SPre;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SSub;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SSubSup;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SSup;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RunTrackChange extends ElementRecord{
	/**
	 * Attribute values: whenever setAttributes returns normally it has set id and author, while
	 * date is set only when a date attribute exists.
	 */
	public BigInteger id;
    public String author;
    public Date date;
    
    /**
     * One list per child element name, each starting empty; every matching child appends one
     * record, so order is kept within a list but not across different lists.
     */
    public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();
    public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();
    public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();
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
    /**
     * Custom XML range starts are stored as CT_TrackChange records and their ends as CT_Markup
     * records, each kind in its own list.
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
     * Nested tracked changes of this same type, so a change can sit inside another change to any
     * depth.
     */
    public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
    public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
    public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
    public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();

    /**
     * Math children are accepted here directly, one list per math element kind.
     */
    public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
    public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
    public List<CT_Acc> acc = new ArrayList<CT_Acc>();
    public List<CT_Bar> bar = new ArrayList<CT_Bar>();
    public List<CT_Box> box = new ArrayList<CT_Box>();
    public List<CT_BorderBox> borderBox = new ArrayList<CT_BorderBox>();

    public List<CT_D> d = new ArrayList<CT_D>();

    public List<CT_EqArr> eqArr = new ArrayList<CT_EqArr>();
    public List<CT_F> f = new ArrayList<CT_F>();

    public List<CT_Func> func = new ArrayList<CT_Func>();
    public List<CT_GroupChr> groupChr = new ArrayList<CT_GroupChr>();
    public List<CT_LimLow> limLow = new ArrayList<CT_LimLow>();
    public List<CT_LimUpp> limUpp = new ArrayList<CT_LimUpp>();
    public List<CT_M> mathRuns = new ArrayList<CT_M>();
    public List<CT_Nary> nary = new ArrayList<CT_Nary>();
    public List<CT_Phant> phant = new ArrayList<CT_Phant>();
    public List<CT_Rad> rad = new ArrayList<CT_Rad>();
    public List<CT_SPre> sPre = new ArrayList<CT_SPre>();
    public List<CT_SSub> sSub = new ArrayList<CT_SSub>();
    public List<CT_SSubSup> sSubSup = new ArrayList<CT_SSubSup>();
    public List<CT_SSup> sSup = new ArrayList<CT_SSup>();

    public List<CT_R> moreRuns = new ArrayList<CT_R>();

    /**
     * All lists are created at declaration, so a new record has empty, non-null lists and null
     * attribute fields until setAttributes runs.
     */
    public CT_RunTrackChange(){
    	
    }
    
	/**
	 * Looks up each attribute by the WordprocessingML main namespace URI and local name; under SAX
	 * an attribute in any other namespace is returned as null.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		// id is required and must fit a signed 64-bit long: "42" becomes BigInteger 42, while a
		// missing value, "abc" or a longer number makes Long.parseLong throw
		// NumberFormatException.
		this.id = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author");
		// author is required too: when the attribute is absent, value is null and the String
		// constructor throws NullPointerException.
		this.author = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date");
		// date is optional and stays null when absent; only a present value is handed to
		// DateTimeType for parsing.
		if (value != null){
			this.date = DateTimeType.parseDateTime(value);
		}
	}

	/**
	 * Dispatches on the child's name through exact, case-sensitive string tests, so "R" or a
	 * prefixed name such as "w:r" matches no branch and ends in the exception below.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String stringName) {
		// Every branch follows one pattern: make an empty record of the child's type, append it to
		// that name's list so repeated children keep their document order, and return it as the
		// handler for the child's attributes and content.
		if ("customXml".equals(stringName)) {
			CT_CustomXmlRun tmp = new CT_CustomXmlRun();
			this.customXml.add(tmp);
			return tmp;
		}
		if ("smartTag".equals(stringName)) {
			CT_SmartTagRun tmp = new CT_SmartTagRun();
			this.smartTag.add(tmp);
			return tmp;
		}
		if ("sdt".equals(stringName)) {
			CT_SdtRun tmp = new CT_SdtRun();
			this.sdt.add(tmp);
			return tmp;
		}
		if ("r".equals(stringName)) {
			CT_R tmp = new CT_R();
			this.runs.add(tmp);
			return tmp;
		}
		if ("proofErr".equals(stringName)) {
			CT_ProofErr tmp = new CT_ProofErr();
			this.proofErr.add(tmp);
			return tmp;
		}
		if ("permStart".equals(stringName)) {
			CT_PermStart tmp = new CT_PermStart();
			this.permStart.add(tmp);
			return tmp;
		}
		if ("permEnd".equals(stringName)) {
			CT_Perm tmp = new CT_Perm();
			this.permEnd.add(tmp);
			return tmp;
		}
		if ("bookmarkStart".equals(stringName)) {
			CT_Bookmark tmp = new CT_Bookmark();
			this.bookmarkStart.add(tmp);
			return tmp;
		}
		if ("bookmarkEnd".equals(stringName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.bookmarkEnd.add(tmp);
			return tmp;
		}
		if ("moveFromRangeStart".equals(stringName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			this.moveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("moveFromRangeEnd".equals(stringName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("moveToRangeStart".equals(stringName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			this.moveToRangeStart.add(tmp);
			return tmp;
		}
		if ("moveToRangeEnd".equals(stringName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.moveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("commentRangeStart".equals(stringName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.commentRangeStart.add(tmp);
			return tmp;
		}
		if ("commentRangeEnd".equals(stringName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.commentRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeStart".equals(stringName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeEnd".equals(stringName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeStart".equals(stringName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeEnd".equals(stringName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeStart".equals(stringName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeEnd".equals(stringName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeStart".equals(stringName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeEnd".equals(stringName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		// Nested change elements reuse this class, so their attributes go through the same
		// required id and author checks.
		if ("ins".equals(stringName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
	        this.ins.add(tmp);
			return tmp;
		}
		if ("del".equals(stringName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
	        this.del.add(tmp);
			return tmp;
		}
		if ("moveFrom".equals(stringName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
	        this.moveFrom.add(tmp);
			return tmp;
		}
		if ("moveTo".equals(stringName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
	        this.moveTo.add(tmp);
			return tmp;
		}
		// Math elements from oMathPara through sSup are stored the same way, one list per element
		// name.
		if ("oMathPara".equals(stringName)) {
			CT_OMathPara tmp = new CT_OMathPara();
	        this.oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(stringName)) {
			CT_OMath tmp = new CT_OMath();
	        this.oMath.add(tmp);
			return tmp;
		}
		if ("acc".equals(stringName)) {
			CT_Acc tmp = new CT_Acc();
	        this.acc.add(tmp);
			return tmp;
		}
		if ("bar".equals(stringName)) {
			CT_Bar tmp = new CT_Bar();
	        this.bar.add(tmp);
			return tmp;
		}
		if ("box".equals(stringName)) {
			CT_Box tmp = new CT_Box();
	        this.box.add(tmp);
			return tmp;
		}
		if ("borderBox".equals(stringName)) {
			CT_BorderBox tmp = new CT_BorderBox();
	        this.borderBox.add(tmp);
			return tmp;
		}
		if ("d".equals(stringName)) {
			CT_D tmp = new CT_D();
	        this.d.add(tmp);
			return tmp;
		}
		if ("eqArr".equals(stringName)) {
			CT_EqArr tmp = new CT_EqArr();
	        this.eqArr.add(tmp);
			return tmp;
		}
		if ("f".equals(stringName)) {
			CT_F tmp = new CT_F();
	        this.f.add(tmp);
			return tmp;
		}
		if ("func".equals(stringName)) {
			CT_Func tmp = new CT_Func();
	        this.func.add(tmp);
			return tmp;
		}
		if ("groupChr".equals(stringName)) {
			CT_GroupChr tmp = new CT_GroupChr();
	        this.groupChr.add(tmp);
			return tmp;
		}
		if ("limLow".equals(stringName)) {
			CT_LimLow tmp = new CT_LimLow();
	        this.limLow.add(tmp);
			return tmp;
		}
		if ("limUpp".equals(stringName)) {
			CT_LimUpp tmp = new CT_LimUpp();
	        this.limUpp.add(tmp);
			return tmp;
		}
		// The element named "m" is stored in mathRuns, not in a list called m, so search by
		// element name when changing this mapping.
		if ("m".equals(stringName)) {
			CT_M tmp = new CT_M();
	        this.mathRuns.add(tmp);
			return tmp;
		}
		if ("nary".equals(stringName)) {
			CT_Nary tmp = new CT_Nary();
	        this.nary.add(tmp);
			return tmp;
		}
		if ("phant".equals(stringName)) {
			CT_Phant tmp = new CT_Phant();
	        this.phant.add(tmp);
			return tmp;
		}
		if ("rad".equals(stringName)) {
			CT_Rad tmp = new CT_Rad();
	        this.rad.add(tmp);
			return tmp;
		}
		if ("sPre".equals(stringName)) {
			CT_SPre tmp = new CT_SPre();
	        this.sPre.add(tmp);
			return tmp;
		}
		if ("sSub".equals(stringName)) {
			CT_SSub tmp = new CT_SSub();
	        this.sSub.add(tmp);
			return tmp;
		}
		if ("sSubSup".equals(stringName)) {
			CT_SSubSup tmp = new CT_SSubSup();
	        this.sSubSup.add(tmp);
			return tmp;
		}
		if ("sSup".equals(stringName)) {
			CT_SSup tmp = new CT_SSup();
	        this.sSup.add(tmp);
			return tmp;
		}
		// never reached: "r" is already handled above
		if ("r".equals(stringName)) {
			CT_R tmp = new CT_R();
	        this.moreRuns.add(tmp);
			return tmp;
		}
		// Any other name throws an unchecked RuntimeException quoting that name, so support for a
		// new child element needs a branch placed before this line.
		throw new RuntimeException("Element 'CT_RunTrackChange' sholdn't have child element '"+stringName+"'!");
	}

}
