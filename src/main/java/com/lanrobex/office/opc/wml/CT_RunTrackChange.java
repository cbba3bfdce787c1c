/*
 * Holds one change-tracked run container and writes it back as a WordprocessingML element. A
 * parser or builder feeds children through appendMember, which keeps them in one ordered list and
 * also files each into a typed public list. serialize writes the id, author and optional date
 * attributes, then every child in append order. The typed lists are lookup views only: serialize
 * never reads them, so a child added straight to a public list is not written. The class nests in
 * itself through the ins, del, moveFrom and moveTo lists, and serialization recurses because each
 * child serializes itself under its own tag name.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_Acc;
import com.lanrobex.office.opc.officeDocument.math.CT_Bar;
import com.lanrobex.office.opc.officeDocument.math.CT_BorderBox;
import com.lanrobex.office.opc.officeDocument.math.CT_Box;
import com.lanrobex.office.opc.officeDocument.math.CT_D;
import com.lanrobex.office.opc.officeDocument.math.CT_EqArr;
import com.lanrobex.office.opc.officeDocument.math.CT_F;
import com.lanrobex.office.opc.officeDocument.math.CT_Func;
import com.lanrobex.office.opc.officeDocument.math.CT_GroupChr;
import com.lanrobex.office.opc.officeDocument.math.CT_LimLow;
import com.lanrobex.office.opc.officeDocument.math.CT_LimUpp;
import com.lanrobex.office.opc.officeDocument.math.CT_M;
import com.lanrobex.office.opc.officeDocument.math.CT_Nary;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;
import com.lanrobex.office.opc.officeDocument.math.CT_Phant;
import com.lanrobex.office.opc.officeDocument.math.CT_Rad;
import com.lanrobex.office.opc.officeDocument.math.CT_SPre;
import com.lanrobex.office.opc.officeDocument.math.CT_SSub;
import com.lanrobex.office.opc.officeDocument.math.CT_SSubSup;
import com.lanrobex.office.opc.officeDocument.math.CT_SSup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RunTrackChange extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
	/**
	 * Written unconditionally as the id attribute, so it must be set before serialize; a null here
	 * raises an exception inside serialize that its catch reports to standard error.
	 */
	@Nonnull
	public String id;
	@Nonnull
	public String author;
	/**
	 * Left null when absent; serialize emits the date attribute only when it is non-null.
	 */
	@Nullable
	public String date;

	/**
	 * Typed lists filled by appendMember alongside members; the constructor creates each one
	 * empty, so callers can iterate them without a null check.
	 */
	public List<CT_CustomXmlRun> customXml;
	public List<CT_SmartTagRun> smartTag;
	public List<CT_SdtRun> sdt;
	public List<CT_DirContentRun> dir;
	public List<CT_BdoContentRun> bdo;
	public List<CT_R> r;
	public List<CT_ProofErr> proofErr;
	public List<CT_PermStart> permStart;
	public List<CT_Perm> permEnd;
	public List<CT_Bookmark> bookmarkStart;
	public List<CT_MarkupRange> bookmarkEnd;
	public List<CT_MoveBookmark> moveFromRangeStart;
	public List<CT_MarkupRange> moveFromRangeEnd;
	public List<CT_MoveBookmark> moveToRangeStart;
	public List<CT_MarkupRange> moveToRangeEnd;
	public List<CT_MarkupRange> commentRangeStart;
	public List<CT_MarkupRange> commentRangeEnd;
	/**
	 * Range starts and ends of different kinds share element classes, so appendMember sorts them
	 * into these lists by tag name rather than by class.
	 */
	public List<CT_TrackChange> customXmlInsRangeStart;
	public List<CT_Markup> customXmlInsRangeEnd;
	public List<CT_TrackChange> customXmlDelRangeStart;
	public List<CT_Markup> customXmlDelRangeEnd;
	public List<CT_TrackChange> customXmlMoveFromRangeStart;
	public List<CT_Markup> customXmlMoveFromRangeEnd;
	public List<CT_TrackChange> customXmlMoveToRangeStart;
	public List<CT_Markup> customXmlMoveToRangeEnd;
	/**
	 * Nested instances of this class; which of the four lists receives one depends on the child's
	 * tag name, not its type.
	 */
	public List<CT_RunTrackChange> ins;
	public List<CT_RunTrackChange> del;
	public List<CT_RunTrackChange> moveFrom;
	public List<CT_RunTrackChange> moveTo;
	public List<CT_OMathPara> oMathPara;
	public List<CT_OMath> oMath;
	public List<CT_Acc> acc;
	public List<CT_Bar> bar;
	public List<CT_Box> box;
	public List<CT_BorderBox> borderBox;
	public List<CT_D> d;
	public List<CT_EqArr> eqArr;
	public List<CT_F> f;
	public List<CT_Func> func;
	public List<CT_GroupChr> groupChr;
	public List<CT_LimLow> limLow;
	public List<CT_LimUpp> limUpp;
	public List<CT_M> m;
	public List<CT_Nary> nary;
	public List<CT_Phant> phant;
	public List<CT_Rad> rad;
	public List<CT_SPre> sPre;
	public List<CT_SSub> sSub;
	public List<CT_SSubSup> sSubSup;
	public List<CT_SSup> sSup;
	/**
	 * Holds runs of the math package's CT_R, a different type from the CT_R of this package that
	 * goes into r.
	 */
	public List<com.lanrobex.office.opc.officeDocument.math.CT_R> r2;
	/**
	 * Every appended child in insertion order; this is the only source serialize reads, so it
	 * fixes the output order of children however they are split across the typed lists.
	 */
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Creates every list up front so none of the public collections is null on a fresh instance.
	 */
	public CT_RunTrackChange() {
		members = new LinkedList<OfficeElement>();
		customXml = new ArrayList<CT_CustomXmlRun>();
		smartTag = new ArrayList<CT_SmartTagRun>();
		sdt = new ArrayList<CT_SdtRun>();
		dir = new ArrayList<CT_DirContentRun>();
		bdo = new ArrayList<CT_BdoContentRun>();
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
		moveTo = new ArrayList<CT_RunTrackChange>();
		oMathPara = new ArrayList<CT_OMathPara>();
		oMath = new ArrayList<CT_OMath>();
		acc = new ArrayList<CT_Acc>();
		bar = new ArrayList<CT_Bar>();
		box = new ArrayList<CT_Box>();
		borderBox = new ArrayList<CT_BorderBox>();
		d = new ArrayList<CT_D>();
		eqArr = new ArrayList<CT_EqArr>();
		f = new ArrayList<CT_F>();
		func = new ArrayList<CT_Func>();
		groupChr = new ArrayList<CT_GroupChr>();
		limLow = new ArrayList<CT_LimLow>();
		limUpp = new ArrayList<CT_LimUpp>();
		m = new ArrayList<CT_M>();
		nary = new ArrayList<CT_Nary>();
		phant = new ArrayList<CT_Phant>();
		rad = new ArrayList<CT_Rad>();
		sPre = new ArrayList<CT_SPre>();
		sSub = new ArrayList<CT_SSub>();
		sSubSup = new ArrayList<CT_SSubSup>();
		sSup = new ArrayList<CT_SSup>();
		r2 = new ArrayList<com.lanrobex.office.opc.officeDocument.math.CT_R>();
	}

	/**
	 * Iterates members in append order; removing through this iterator drops a child from the
	 * output but leaves it in its typed list.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Always records the child in members first, then files it into at most one typed list. A
	 * child whose class matches no branch, or whose tag name matches no expected name within its
	 * branch, stays only in members: it is still serialized but sits in no typed list. Null is
	 * added to members and fails every isInstance check.
	 */
	public void appendMember(OfficeElement m) {
		members.add(m);
		// Branches are tested in order and the first isInstance match wins, so a type extending an
		// earlier-listed class would be filed under that earlier branch.
		if (CT_CustomXmlRun.class.isInstance(m)) {
			customXml.add((CT_CustomXmlRun) m);
		} else if (CT_SmartTagRun.class.isInstance(m)) {
			smartTag.add((CT_SmartTagRun) m);
		} else if (CT_SdtRun.class.isInstance(m)) {
			sdt.add((CT_SdtRun) m);
		} else if (CT_DirContentRun.class.isInstance(m)) {
			dir.add((CT_DirContentRun) m);
		} else if (CT_BdoContentRun.class.isInstance(m)) {
			bdo.add((CT_BdoContentRun) m);
		} else if (CT_R.class.isInstance(m)) {
			r.add((CT_R) m);
		} else if (CT_ProofErr.class.isInstance(m)) {
			proofErr.add((CT_ProofErr) m);
		} else if (CT_PermStart.class.isInstance(m)) {
			permStart.add((CT_PermStart) m);
		} else if (CT_Perm.class.isInstance(m)) {
			permEnd.add((CT_Perm) m);
		} else if (CT_Bookmark.class.isInstance(m)) {
			bookmarkStart.add((CT_Bookmark) m);
		} else if (CT_MarkupRange.class.isInstance(m)) {
			// CT_MarkupRange backs five different elements, so the tag name picks the list: a
			// range whose getTagName() returns commentRangeEnd lands in commentRangeEnd, while an
			// unrecognized name is kept only in members.
			CT_MarkupRange sm=(CT_MarkupRange)m;
			if(sm.getTagName().equals("bookmarkEnd"))
				bookmarkEnd.add(sm);
			else if(sm.getTagName().equals("moveFromRangeEnd"))
				moveFromRangeEnd.add(sm);
			else if(sm.getTagName().equals("moveToRangeEnd"))
				moveToRangeEnd.add(sm);
			else if(sm.getTagName().equals("commentRangeStart"))
				commentRangeStart.add(sm);
			else if(sm.getTagName().equals("commentRangeEnd"))
				commentRangeEnd.add(sm);
		} else if (CT_MoveBookmark.class.isInstance(m)) {
			// The start markers of moveFrom and moveTo ranges share CT_MoveBookmark and are told
			// apart by tag name.
			CT_MoveBookmark sm=(CT_MoveBookmark)m;
			if(sm.getTagName().equals("moveFromRangeStart"))
				moveFromRangeStart.add(sm);
			else if(sm.getTagName().equals("moveToRangeStart"))
				moveToRangeStart.add(sm);
		} else if (CT_TrackChange.class.isInstance(m)) {
			// The four custom XML range starts share CT_TrackChange, and the tag name selects the
			// list.
			CT_TrackChange sm=(CT_TrackChange)m;
			if(sm.getTagName().equals("customXmlInsRangeStart"))
				customXmlInsRangeStart.add(sm);
			else if(sm.getTagName().equals("customXmlDelRangeStart"))
				customXmlDelRangeStart.add(sm);
			else if(sm.getTagName().equals("customXmlMoveFromRangeStart"))
				customXmlMoveFromRangeStart.add(sm);
			else if(sm.getTagName().equals("customXmlMoveToRangeStart"))
				customXmlMoveToRangeStart.add(sm);
		} else if (CT_Markup.class.isInstance(m)) {
			// Their matching range ends share CT_Markup and are split by tag name in the same way.
			CT_Markup sm=(CT_Markup)m;
			if(sm.getTagName().equals("customXmlInsRangeEnd"))
				customXmlInsRangeEnd.add(sm);
			else if(sm.getTagName().equals("customXmlDelRangeEnd"))
				customXmlDelRangeEnd.add(sm);
			else if(sm.getTagName().equals("customXmlMoveFromRangeEnd"))
				customXmlMoveFromRangeEnd.add(sm);
			else if(sm.getTagName().equals("customXmlMoveToRangeEnd"))
				customXmlMoveToRangeEnd.add(sm);
		} else if (CT_RunTrackChange.class.isInstance(m)) {
			// A nested change is filed by its tag name; for example, a child tagged del goes to
			// del, since one class serves all four wrappers.
			CT_RunTrackChange sm=(CT_RunTrackChange)m;
			if(sm.getTagName().equals("ins"))
				ins.add(sm);
			else if(sm.getTagName().equals("del"))
				del.add(sm);
			else if(sm.getTagName().equals("moveFrom"))
				moveFrom.add(sm);
			else if(sm.getTagName().equals("moveTo"))
				moveTo.add(sm);
		} else if (CT_OMathPara.class.isInstance(m)) {
			oMathPara.add((CT_OMathPara) m);
		} else if (CT_OMath.class.isInstance(m)) {
			oMath.add((CT_OMath) m);
		} else if (CT_Acc.class.isInstance(m)) {
			acc.add((CT_Acc) m);
		} else if (CT_Bar.class.isInstance(m)) {
			bar.add((CT_Bar) m);
		} else if (CT_Box.class.isInstance(m)) {
			box.add((CT_Box) m);
		} else if (CT_BorderBox.class.isInstance(m)) {
			borderBox.add((CT_BorderBox) m);
		} else if (CT_D.class.isInstance(m)) {
			d.add((CT_D) m);
		} else if (CT_EqArr.class.isInstance(m)) {
			eqArr.add((CT_EqArr) m);
		} else if (CT_F.class.isInstance(m)) {
			f.add((CT_F) m);
		} else if (CT_Func.class.isInstance(m)) {
			func.add((CT_Func) m);
		} else if (CT_GroupChr.class.isInstance(m)) {
			groupChr.add((CT_GroupChr) m);
		} else if (CT_LimLow.class.isInstance(m)) {
			limLow.add((CT_LimLow) m);
		} else if (CT_LimUpp.class.isInstance(m)) {
			limUpp.add((CT_LimUpp) m);
		} else if (CT_M.class.isInstance(m)) {
			// The parameter m shadows the field m, so this. is needed to reach the list of CT_M
			// children.
			this.m.add((CT_M) m);
		} else if (CT_Nary.class.isInstance(m)) {
			nary.add((CT_Nary) m);
		} else if (CT_Phant.class.isInstance(m)) {
			phant.add((CT_Phant) m);
		} else if (CT_Rad.class.isInstance(m)) {
			rad.add((CT_Rad) m);
		} else if (CT_SPre.class.isInstance(m)) {
			sPre.add((CT_SPre) m);
		} else if (CT_SSub.class.isInstance(m)) {
			sSub.add((CT_SSub) m);
		} else if (CT_SSubSup.class.isInstance(m)) {
			sSubSup.add((CT_SSubSup) m);
		} else if (CT_SSup.class.isInstance(m)) {
			sSup.add((CT_SSup) m);
		} else if (com.lanrobex.office.opc.officeDocument.math.CT_R.class.isInstance(m)) {
			r2.add((com.lanrobex.office.opc.officeDocument.math.CT_R) m);
		} 
	}

	/**
	 * Answers whether a child's class may appear here, without looking at tag names. It returns
	 * true for every type appendMember routes and false for anything else, including null.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement c = member;
		if (CT_CustomXmlRun.class.isInstance(c)) {
			return true;
		} else if (CT_SmartTagRun.class.isInstance(c)) {
			return true;
		} else if (CT_SdtRun.class.isInstance(c)) {
			return true;
		} else if (CT_DirContentRun.class.isInstance(c)) {
			return true;
		} else if (CT_BdoContentRun.class.isInstance(c)) {
			return true;
		} else if (CT_R.class.isInstance(c)) {
			return true;
		} else if (CT_ProofErr.class.isInstance(c)) {
			return true;
		} else if (CT_PermStart.class.isInstance(c)) {
			return true;
		} else if (CT_Perm.class.isInstance(c)) {
			return true;
		} else if (CT_Bookmark.class.isInstance(c)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(c)) {
			return true;
		} else if (CT_MoveBookmark.class.isInstance(c)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(c)) {
			return true;
		} else if (CT_MoveBookmark.class.isInstance(c)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(c)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(c)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(c)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_Markup.class.isInstance(c)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_Markup.class.isInstance(c)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_Markup.class.isInstance(c)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_Markup.class.isInstance(c)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(c)) {
			return true;
		} else if (CT_OMathPara.class.isInstance(c)) {
			return true;
		} else if (CT_OMath.class.isInstance(c)) {
			return true;
		} else if (CT_Acc.class.isInstance(c)) {
			return true;
		} else if (CT_Bar.class.isInstance(c)) {
			return true;
		} else if (CT_Box.class.isInstance(c)) {
			return true;
		} else if (CT_BorderBox.class.isInstance(c)) {
			return true;
		} else if (CT_D.class.isInstance(c)) {
			return true;
		} else if (CT_EqArr.class.isInstance(c)) {
			return true;
		} else if (CT_F.class.isInstance(c)) {
			return true;
		} else if (CT_Func.class.isInstance(c)) {
			return true;
		} else if (CT_GroupChr.class.isInstance(c)) {
			return true;
		} else if (CT_LimLow.class.isInstance(c)) {
			return true;
		} else if (CT_LimUpp.class.isInstance(c)) {
			return true;
		} else if (CT_M.class.isInstance(c)) {
			return true;
		} else if (CT_Nary.class.isInstance(c)) {
			return true;
		} else if (CT_Phant.class.isInstance(c)) {
			return true;
		} else if (CT_Rad.class.isInstance(c)) {
			return true;
		} else if (CT_SPre.class.isInstance(c)) {
			return true;
		} else if (CT_SSub.class.isInstance(c)) {
			return true;
		} else if (CT_SSubSup.class.isInstance(c)) {
			return true;
		} else if (CT_SSup.class.isInstance(c)) {
			return true;
		} else if (com.lanrobex.office.opc.officeDocument.math.CT_R.class.isInstance(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement oe,XmlSerializer s, String name) {
		try{
		CT_RunTrackChange ct=(CT_RunTrackChange)oe;
		
		// The element name comes from the caller, so the same code writes ins, del, moveFrom or
		// moveTo.
		s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", ct.id.toString());
		s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", ct.author.toString());
		// date is optional
		if (ct.date != null)
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", ct.date.toString());
		// Children are written only after all attributes, because an XmlPull serializer accepts
		// attributes only directly after startTag.
		Iterator<OfficeElement> m = ct.getMembers();
		while (m.hasNext()) {
			OfficeElement o = m.next();
			// Each child serializes itself under its own tag name, which recurses through nested
			// changes and math objects.
			o.serialize(o,s, o.getTagName());
		}	
		s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		
		
		}catch (Exception e) {
			// Any failure is printed to standard error and swallowed, so serialize returns
			// normally and tags already written stay in the output.
			System.err.println("CT_RunTrackChange");
			System.err.println(e);
		}
	}
}
