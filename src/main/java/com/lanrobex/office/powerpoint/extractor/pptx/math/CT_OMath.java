/*
 * Collects the children of one OMML math element while an XML document is read with SAX. For each
 * child start tag, getHandlerWithSetMember creates a record of the matching type, stores it in
 * this object, and returns it to the caller. The caller then holds the record that will receive
 * that child's content. Math structure children and math runs go into both a per-type list and the
 * shared mathElemList, which keeps their order. WordprocessingML markup and nested oMath or
 * oMathPara go only into their own list or field. A child this class does not know ends parsing
 * with a RuntimeException, and setAttributes stores nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Bookmark;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_CustomXmlRun;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Hyperlink;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Markup;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MarkupRange;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_MoveBookmark;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Perm;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_PermStart;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_ProofErr;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RunTrackChange;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_SdtRun;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_SimpleField;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_SmartTagRun;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every public field is written only by getHandlerWithSetMember, and nothing in this class reads
 * them back. Lists start empty and stay empty when the element has no such child; the
 * single-valued fields stay null.
 */
public class CT_OMath extends ElementRecord {

	/**
	 * Keeps the math structure children and runs in the order they arrived, across all their
	 * types. For children f, r, f, this list is [CT_F, CT_R, CT_F], while f holds the two
	 * fractions and runs holds the one run. Only the per-type lists lose that relative order.
	 * WordprocessingML markup, oMathPara and nested oMath are never added here.
	 */
	public List<ElementRecord> mathElemList = new ArrayList<ElementRecord>();
	
	/**
	 * Each per-type list below gains one new record per occurrence of its child element. Repeats
	 * are kept in arrival order, so a list may hold several records.
	 */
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
	public List<CT_M> m = new ArrayList<CT_M>();
	public List<CT_Nary> nary = new ArrayList<CT_Nary>();
	public List<CT_Phant> phant = new ArrayList<CT_Phant>();
	public List<CT_Rad> rad = new ArrayList<CT_Rad>();
	public List<CT_SPre> sPre = new ArrayList<CT_SPre>();
	public List<CT_SSub> sSub = new ArrayList<CT_SSub>();
	public List<CT_SSubSup> sSubSup = new ArrayList<CT_SSubSup>();
	public List<CT_SSup> sSup = new ArrayList<CT_SSup>();
	/**
	 * Holds the math-namespace "r" children; the field name differs from the element name.
	 */
	public List<CT_R> runs = new ArrayList<CT_R>();
	/**
	 * Unlike the lists, each of these five fields holds at most one record. A second customXml,
	 * fldSimple, hyperlink, smartTag or sdt child replaces the reference to the first.
	 */
	public CT_CustomXmlRun customXml;
	public CT_SimpleField fldSimple;
	public CT_Hyperlink hyperlink;
	public CT_SmartTagRun smartTag;
	public CT_SdtRun sdt;
	/**
	 * WordprocessingML range and markup children, kept only in these lists and never in
	 * mathElemList. Code that walks mathElemList alone will not see them.
	 */
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	/**
	 * Filled from permEnd elements but typed as CT_Perm, not as CT_PermStart like its start
	 * counterpart.
	 */
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
	/**
	 * bookmarkEnd, both move range ends and both comment range markers all use CT_MarkupRange. The
	 * list a record sits in is the only trace of which element produced it.
	 */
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
	/**
	 * ins, del, moveFrom and moveTo all hold CT_RunTrackChange records and are told apart only by
	 * the list that holds them.
	 */
	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
	/**
	 * Nested math paragraphs and equations are kept apart from mathElemList. Their own children
	 * fill the nested record's lists, not this one's.
	 */
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();

	/**
	 * Reads nothing from attrs, so any attributes on this element are dropped and the method never
	 * throws.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
	}

	/**
	 * Checks each branch in turn and takes the first one whose local name and namespace both
	 * match. Math-namespace names are tested first, then WordprocessingML names, then nested
	 * oMathPara and oMath. A match creates a fresh record, stores it, and returns that same
	 * instance to the caller. For example, "r" in the math namespace yields a new CT_R appended to
	 * runs and mathElemList. "r" in the WordprocessingML namespace matches no branch and reaches
	 * the exception at the end.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String url, String localName) {
		// Each branch tests the local name and the namespace URI together, so the same name under
		// another namespace does not match. When url is null, as the one-argument overload passes,
		// the result depends on uriEqual.
		if ("acc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Acc tmp = new CT_Acc();
			this.acc.add(tmp);
			// The one record goes into both lists. Content added to it later while its element is
			// parsed shows through either list.
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("bar".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Bar tmp = new CT_Bar();
			this.bar.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("box".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Box tmp = new CT_Box();
			this.box.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("borderBox".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_BorderBox tmp = new CT_BorderBox();
			this.borderBox.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("d".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_D tmp = new CT_D();
			this.d.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("eqArr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_EqArr tmp = new CT_EqArr();
			this.eqArr.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		// The single-letter names "f", "d" and "m" are compared as exact strings. Like every
		// branch here, the match is case-sensitive.
		if ("f".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_F tmp = new CT_F();
			this.f.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("func".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Func tmp = new CT_Func();
			this.func.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("groupChr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_GroupChr tmp = new CT_GroupChr();
			this.groupChr.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("limLow".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_LimLow tmp = new CT_LimLow();
			this.limLow.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("limUpp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_LimUpp tmp = new CT_LimUpp();
			this.limUpp.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("m".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_M tmp = new CT_M();
			this.m.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("nary".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Nary tmp = new CT_Nary();
			this.nary.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("phant".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Phant tmp = new CT_Phant();
			this.phant.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("rad".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_Rad tmp = new CT_Rad();
			this.rad.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("sPre".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_SPre tmp = new CT_SPre();
			this.sPre.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("sSub".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_SSub tmp = new CT_SSub();
			this.sSub.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("sSubSup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_SSubSup tmp = new CT_SSubSup();
			this.sSubSup.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("sSup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_SSup tmp = new CT_SSup();
			this.sSup.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		// A math run goes into runs, which is named differently from its element, and also into
		// mathElemList.
		if ("r".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_R tmp = new CT_R();
			this.runs.add(tmp);
			mathElemList.add(tmp);
			return (ElementRecord) tmp;
		}

		// Each of these five branches assigns a new record to a single field instead of appending,
		// so only the last such child of each kind stays referenced.
		if ("customXml".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			this.customXml = new CT_CustomXmlRun();
			return (ElementRecord) this.customXml;
		}

		if ("fldSimple".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			this.fldSimple = new CT_SimpleField();
			return (ElementRecord) this.fldSimple;
		}

		if ("hyperlink".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			this.hyperlink = new CT_Hyperlink();
			return (ElementRecord) this.hyperlink;
		}

		if ("smartTag".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			this.smartTag = new CT_SmartTagRun();
			return (ElementRecord) this.smartTag;
		}

		if ("sdt".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			this.sdt = new CT_SdtRun();
			return (ElementRecord) this.sdt;
		}

		// From here to the ins/del/moveFrom/moveTo branches, records are added to their typed list
		// only, not to mathElemList.
		if ("proofErr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_ProofErr tmp = new CT_ProofErr();
			this.proofErr.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("permStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_PermStart tmp = new CT_PermStart();
			this.permStart.add(tmp);
			return (ElementRecord) tmp;
		}

		// The end marker is created as CT_Perm, a different type from the CT_PermStart used for
		// the start marker.
		if ("permEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_Perm tmp = new CT_Perm();
			this.permEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("bookmarkStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_Bookmark tmp = new CT_Bookmark();
			this.bookmarkStart.add(tmp);
			return (ElementRecord) tmp;
		}

		// The same record type serves several different end markers. The list chosen in each
		// branch is what tells them apart afterward.
		if ("bookmarkEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.bookmarkEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("moveFromRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			this.moveFromRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("moveFromRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.moveFromRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("moveToRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			this.moveToRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("moveToRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.moveToRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("commentRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.commentRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("commentRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.commentRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		// Each custom XML range start becomes a CT_TrackChange and each range end a CT_Markup. The
		// four insert, delete, move-from and move-to pairs are told apart only by their lists.
		if ("customXmlInsRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlInsRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlInsRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlInsRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlDelRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlDelRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlDelRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlDelRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlMoveFromRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlMoveFromRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlMoveFromRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlMoveFromRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlMoveToRangeStart".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlMoveToRangeStart.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("customXmlMoveToRangeEnd".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlMoveToRangeEnd.add(tmp);
			return (ElementRecord) tmp;
		}

		// The four run-level change wrappers create identical record types, so renaming or merging
		// these lists would lose which kind each record came from.
		if ("ins".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.ins.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("del".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.del.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("moveFrom".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.moveFrom.add(tmp);
			return (ElementRecord) tmp;
		}

		if ("moveTo".equals(localName) && uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", url)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.moveTo.add(tmp);
			return (ElementRecord) tmp;
		}

		// A nested math paragraph is recorded without joining mathElemList, so it sits outside the
		// ordered sequence of this element's structure.
		if ("oMathPara".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_OMathPara tmp = new CT_OMathPara();
			this.oMathPara.add(tmp);
			return (ElementRecord) tmp;
		}

		// The nested CT_OMath starts with its own empty lists, and the caller feeds the nested
		// element's children to it. Deep nesting therefore builds a tree of CT_OMath records
		// linked through this list.
		if ("oMath".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", url)) {
			CT_OMath tmp = new CT_OMath();
			this.oMath.add(tmp);
			return (ElementRecord) tmp;
		}

		// Reached for any child whose name or namespace matches no branch above, such as a
		// WordprocessingML "r". The unchecked RuntimeException is not a SAXException, so it passes
		// out of the parse unless the caller catches it.
		throw new RuntimeException("Element 'CT_OMath' sholdn't have child element '" + localName + "'!");
	}

	/**
	 * Namespace-free overload that passes a null url to the two-argument form. Whether any branch
	 * can match then depends on how uriEqual treats null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
