/*
 * Holds the children of a cell-level structured document tag's content and writes them back out as
 * XML. Each appended child is kept twice: once in the ordered members list that drives
 * serialization, and once in at most one typed public list, chosen by its class and, for classes
 * shared by several tags, by its tag name. appendMember fills both. isValidateMember is a separate
 * class-only check that appendMember never calls. serialize emits the start tag, every member in
 * append order, then the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * sdtContent (Cell SDT Content)
 * 
 * This element specifies the content of a cell level structured document tag.
 * 
 */
@NotThreadSafe
public class CT_SdtContentCell extends OfficeElement {

	private static final long serialVersionUID = -1;

	/**
	 * The typed lists hold the same objects as members, grouped by element kind. serialize reads
	 * only members, so adding straight to one of these lists leaves the element out of the XML
	 * output.
	 */
	public List<CT_Tc> tc;
	public List<CT_CustomXmlCell> customXml;
	public List<CT_SdtCell> sdt;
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
	public List<CT_TrackChange> customXmlInsRangeStart;
	public List<CT_Markup> customXmlInsRangeEnd;
	public List<CT_TrackChange> customXmlDelRangeStart;
	public List<CT_Markup> customXmlDelRangeEnd;
	public List<CT_TrackChange> customXmlMoveFromRangeStart;
	public List<CT_Markup> customXmlMoveFromRangeEnd;
	public List<CT_TrackChange> customXmlMoveToRangeStart;
	public List<CT_Markup> customXmlMoveToRangeEnd;
	public List<CT_RunTrackChange> ins;
	public List<CT_RunTrackChange> del;
	public List<CT_RunTrackChange> moveFrom;
	public List<CT_RunTrackChange> moveTo;

	public List<CT_OMathPara> oMathPara;
	public List<CT_OMath> oMath;

	/**
	 * This is the single source of child order for serialize. LinkedList keeps insertion order, so
	 * children come out in the order they were appended.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Starts every list that appendMember fills as an empty ArrayList, so routing a member never
	 * finds a missing list.
	 */
	public CT_SdtContentCell() {
		super();
		tc = new ArrayList<CT_Tc>();
		customXml = new ArrayList<CT_CustomXmlCell>();
		sdt = new ArrayList<CT_SdtCell>();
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
	}

	/**
	 * The iterator runs over the live list. Calling appendMember while iterating makes the next
	 * call to next() throw ConcurrentModificationException, and iterator removal drops an element
	 * from members but not from its typed list.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any element without validation. The branches are tried top to bottom and the first
	 * class match wins, so a member lands in at most one typed list even if it matches several
	 * classes.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		// The order of these checks matters when one class extends another, because an earlier
		// branch stops the later ones from being tried.
		if (CT_Tc.class.isInstance(member)) {
			tc.add((CT_Tc) member);
		} else if (CT_CustomXmlCell.class.isInstance(member)) {
			customXml.add((CT_CustomXmlCell) member);
		} else if (CT_SdtCell.class.isInstance(member)) {
			sdt.add((CT_SdtCell) member);
		} else if (CT_Bookmark.class.isInstance(member)) {
			bookmarkStart.add((CT_Bookmark) member);
		} else if (CT_MarkupRange.class.isInstance(member)) {
			// One class serves five different tags here, so the tag name picks the list. For
			// example, an element tagged "commentRangeEnd" is added to commentRangeEnd. A tag not
			// listed below stays only in members, so it is still serialized.
			CT_MarkupRange elem = (CT_MarkupRange) member;
			if (elem.getTagName().equals("bookmarkEnd")) {
				bookmarkEnd.add(elem);
			} else if (elem.getTagName().equals("moveFromRangeEnd")) {
				moveFromRangeEnd.add(elem);
			} else if (elem.getTagName().equals("moveToRangeEnd")) {
				moveToRangeEnd.add(elem);
			} else if (elem.getTagName().equals("commentRangeStart")) {
				commentRangeStart.add(elem);
			} else if (elem.getTagName().equals("commentRangeEnd")) {
				commentRangeEnd.add(elem);
			}
		} else if (CT_MoveBookmark.class.isInstance(member)) {
			// Only the two move-range start tags are routed; any other tag name leaves the element
			// in members alone.
			CT_MoveBookmark elem = (CT_MoveBookmark) member;
			if (elem.getTagName().equals("moveFromRangeStart")) {
				moveFromRangeStart.add(elem);
			} else if (elem.getTagName().equals("moveToRangeStart")) {
				moveToRangeStart.add(elem);
			}
		} else if (CT_TrackChange.class.isInstance(member)) {
			// The four custom XML range-start kinds share this class and are told apart by tag
			// name only.
			CT_TrackChange elem = (CT_TrackChange) member;
			if (elem.getTagName().equals("customXmlInsRangeStart")) {
				customXmlInsRangeStart.add(elem);
			} else if (elem.getTagName().equals("customXmlDelRangeStart")) {
				customXmlDelRangeStart.add(elem);
			} else if (elem.getTagName().equals("customXmlMoveFromRangeStart")) {
				customXmlMoveFromRangeStart.add(elem);
			} else if (elem.getTagName().equals("customXmlMoveToRangeStart")) {
				customXmlMoveToRangeStart.add(elem);
			}
		} else if (CT_Markup.class.isInstance(member)) {
			CT_Markup elem = (CT_Markup) member;
			if (elem.getTagName().equals("customXmlInsRangeEnd")) {
				customXmlInsRangeEnd.add(elem);
			} else if (elem.getTagName().equals("customXmlDelRangeEnd")) {
				customXmlDelRangeEnd.add(elem);
			} else if (elem.getTagName().equals("customXmlMoveFromRangeEnd")) {
				customXmlMoveFromRangeEnd.add(elem);
			} else if (elem.getTagName().equals("customXmlMoveToRangeEnd")) {
				customXmlMoveToRangeEnd.add(elem);
			}
		} else if (CT_RunTrackChange.class.isInstance(member)) {
			// ins, del, moveFrom and moveTo share this class. An unmatched tag name is still
			// written out through members.
			CT_RunTrackChange elem = (CT_RunTrackChange) member;
			if (elem.getTagName().equals("ins")) {
				ins.add(elem);
			} else if (elem.getTagName().equals("del")) {
				del.add(elem);
			} else if (elem.getTagName().equals("moveFrom")) {
				moveFrom.add(elem);
			} else if (elem.getTagName().equals("moveTo")) {
				moveTo.add(elem);
			}
		} else if (CT_OMathPara.class.isInstance(member)) {
			oMathPara.add((CT_OMathPara) member);
		} else if (CT_OMath.class.isInstance(member)) {
			oMath.add((CT_OMath) member);
		}
	}

	/**
	 * Returns true when the element is an instance of any class in the chain below. The repeated
	 * checks cannot change the answer, and tag names are not consulted. A null argument fails
	 * every isInstance test and yields false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement cls = member;
		if (CT_Tc.class.isInstance(cls)) {
			return true;
		}
		if (CT_CustomXmlCell.class.isInstance(cls)) {
			return true;
		}
		if (CT_SdtCell.class.isInstance(cls)) {
			return true;
		}
		if (CT_ProofErr.class.isInstance(cls)) {
			return true;
		}
		if (CT_PermStart.class.isInstance(cls)) {
			return true;
		}
		if (CT_Perm.class.isInstance(cls)) {
			return true;
		}
		if (CT_Bookmark.class.isInstance(cls)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		}
		if (CT_MoveBookmark.class.isInstance(cls)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		}
		if (CT_MoveBookmark.class.isInstance(cls)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_Markup.class.isInstance(cls)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_Markup.class.isInstance(cls)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_Markup.class.isInstance(cls)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_Markup.class.isInstance(cls)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		}
		if (CT_OMathPara.class.isInstance(cls)) {
			return true;
		}
		if (CT_OMath.class.isInstance(cls)) {
			return true;
		}
		// Reached only when no listed class matches.
		return false;
	}

	/**
	 * Writes the elem argument, not this object. The cast below throws if elem is another type,
	 * and the catch swallows that.
	 */
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer,
			String tagName) {
		try {
			CT_SdtContentCell myobj = (CT_SdtContentCell) elem;
			// The element is always written in the WordprocessingML main namespace, under whatever
			// tag name the caller passes.
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);

			Iterator<OfficeElement> it = myobj.getMembers();
			OfficeElement subelem;
			// Each child writes itself under its own tag name, so a child's tag name decides both
			// its XML element and, in appendMember, its typed list.
			while (it.hasNext()) {
				subelem = it.next();
				subelem.serialize(subelem, serializer, subelem.getTagName());

			}

			serializer.endTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);

		} catch (Exception e) {
			// The method returns normally after printing. The caller gets no sign of failure, and
			// whatever was already written to the serializer stays there.
			System.err.println("CT_SdtContentCell");
			System.err.println(e);
		}
	}
}
