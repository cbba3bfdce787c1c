/*
 * Holds one table cell element in memory. appendMember records each child in insertion order in
 * members. It also files the child by runtime class, and for several classes by tag name, into a
 * typed field or list for direct access. isValidateMember tells whether an element's class is one
 * a cell accepts. serialize writes the start tag in the wordprocessingml/2006/main namespace, the
 * optional id attribute, each child from members in order, then the end tag. The typed fields and
 * lists are filled only by appendMember and serialize reads only members, so anything put straight
 * into a public list is not written. The state is mutable and unsynchronized.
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
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Table Cell
 */
@NotThreadSafe
public class CT_Tc extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Every appended child in the order given. This list, not the typed fields below, decides what
	 * serialize writes and in which order, so mixed children such as a paragraph, a table, then
	 * another paragraph keep their interleaving.
	 */
	@Nonnull private List<OfficeElement> members;

	/********* Attributes **********/
	// Attribute "id"
	@Nullable
	public String id;

	/********* Children **********/
	// Element "tcPr" of type "CT_TcPr"
	public CT_TcPr tcPr;
	// Element "customXml" of type "CT_CustomXmlBlock"
	public List<CT_CustomXmlBlock> customXml;
	// Element "sdt" of type "CT_SdtBlock"
	public List<CT_SdtBlock> sdt;
	// Element "p" of type "CT_P"
	public List<CT_P> p;
	// Element "tbl" of type "CT_Tbl"
	public List<CT_Tbl> tbl;
	// Element "proofErr" of type "CT_ProofErr"
	public List<CT_ProofErr> proofErr;
	// Element "permStart" of type "CT_PermStart"
	public List<CT_PermStart> permStart;
	// Element "permEnd" of type "CT_Perm"
	public List<CT_Perm> permEnd;
	// Element "bookmarkStart" of type "CT_Bookmark"
	public List<CT_Bookmark> bookmarkStart;
	// Element "bookmarkEnd" of type "CT_MarkupRange"
	public List<CT_MarkupRange> bookmarkEnd;
	// Element "moveFromRangeStart" of type "CT_MoveBookmark"
	public List<CT_MoveBookmark> moveFromRangeStart;
	// Element "moveFromRangeEnd" of type "CT_MarkupRange"
	public List<CT_MarkupRange> moveFromRangeEnd;
	// Element "moveToRangeStart" of type "CT_MoveBookmark"
	public List<CT_MoveBookmark> moveToRangeStart;
	// Element "moveToRangeEnd" of type "CT_MarkupRange"
	public List<CT_MarkupRange> moveToRangeEnd;
	// Element "commentRangeStart" of type "CT_MarkupRange"
	public List<CT_MarkupRange> commentRangeStart;
	// Element "commentRangeEnd" of type "CT_MarkupRange"
	public List<CT_MarkupRange> commentRangeEnd;
	// Element "customXmlInsRangeStart" of type "CT_TrackChange"
	public List<CT_TrackChange> customXmlInsRangeStart;
	// Element "customXmlInsRangeEnd" of type "CT_Markup"
	public List<CT_Markup> customXmlInsRangeEnd;
	// Element "customXmlDelRangeStart" of type "CT_TrackChange"
	public List<CT_TrackChange> customXmlDelRangeStart;
	// Element "customXmlDelRangeEnd" of type "CT_Markup"
	public List<CT_Markup> customXmlDelRangeEnd;
	// Element "customXmlMoveFromRangeStart" of type "CT_TrackChange"
	public List<CT_TrackChange> customXmlMoveFromRangeStart;
	// Element "customXmlMoveFromRangeEnd" of type "CT_Markup"
	public List<CT_Markup> customXmlMoveFromRangeEnd;
	// Element "customXmlMoveToRangeStart" of type "CT_TrackChange"
	public List<CT_TrackChange> customXmlMoveToRangeStart;
	// Element "customXmlMoveToRangeEnd" of type "CT_Markup"
	public List<CT_Markup> customXmlMoveToRangeEnd;
	// Element "ins" of type "CT_RunTrackChange"
	public List<CT_RunTrackChange> ins;
	// Element "del" of type "CT_RunTrackChange"
	public List<CT_RunTrackChange> del;
	// Element "moveFrom" of type "CT_RunTrackChange"
	public List<CT_RunTrackChange> moveFrom;
	// Element "moveTo" of type "CT_RunTrackChange"
	public List<CT_RunTrackChange> moveTo;
	// Element "oMathPara" of type "CT_OMathPara"
	public List<CT_OMathPara> oMathPara;
	// Element "oMath" of type "CT_OMath"
	public List<CT_OMath> oMath;
	// Element "altChunk" of type "CT_AltChunk"
	public List<CT_AltChunk> altChunk;


	/**
	 * Starts every child list empty and leaves tcPr and id null, so callers can add to or iterate
	 * the lists without null checks. members is a LinkedList that is only appended to and walked
	 * in order.
	 */
	public CT_Tc() {
		customXml = new ArrayList<CT_CustomXmlBlock>();
		sdt = new ArrayList<CT_SdtBlock>();
		p = new ArrayList<CT_P>();
		tbl = new ArrayList<CT_Tbl>();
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
		altChunk = new ArrayList<CT_AltChunk>();
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns a live iterator over members. Its remove drops the child from output but leaves it
	 * in whatever typed list it was filed in.
	 */
	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	/**
	 * Adds o to members first, so it is serialized even when no branch below files it. Then the
	 * first matching instanceof branch picks the typed slot; if one child class extends another in
	 * the chain, only the earlier branch is taken. Nothing here checks isValidateMember, so any
	 * element, null included, is added to members.
	 */
	public void appendMember(OfficeElement o){
		members.add(o);
		if (CT_TcPr.class.isInstance(o)) {
			// tcPr holds only the latest CT_TcPr. Appending two keeps both in members and both are
			// written, but the field points at the second.
			tcPr = (CT_TcPr) o;
		} else if (CT_CustomXmlBlock.class.isInstance(o)) {
			customXml.add((CT_CustomXmlBlock)o);
		} else if (CT_SdtBlock.class.isInstance(o)) {
			sdt.add((CT_SdtBlock)o);
		} else if (CT_P.class.isInstance(o)) {
			p.add((CT_P)o);
		} else if (CT_Tbl.class.isInstance(o)) {
			tbl.add((CT_Tbl)o);
		} else if (CT_ProofErr.class.isInstance(o)) {
			proofErr.add((CT_ProofErr)o);
		} else if (CT_PermStart.class.isInstance(o)) {
			permStart.add((CT_PermStart)o);
		} else if (CT_Perm.class.isInstance(o)) {
			permEnd.add((CT_Perm)o);
		} else if (CT_Bookmark.class.isInstance(o)) {
			bookmarkStart.add((CT_Bookmark)o);
		} else if (CT_MarkupRange.class.isInstance(o)) {
			// Several elements share CT_MarkupRange, so the tag name picks the list. For example,
			// a range tagged bookmarkEnd lands in bookmarkEnd, while one with a tag not listed
			// here stays only in members.
			CT_MarkupRange elem = (CT_MarkupRange)o;
			if(elem.getTagName().equals("bookmarkEnd")){
				bookmarkEnd.add(elem);
			}
			else if(elem.getTagName().equals("moveFromRangeEnd")){
				moveFromRangeEnd.add(elem);
			}
			else if(elem.getTagName().equals("moveToRangeEnd")){
				moveToRangeEnd.add(elem);
			}
			else if(elem.getTagName().equals("commentRangeStart")){
				commentRangeStart.add(elem);
			}
			else if(elem.getTagName().equals("commentRangeEnd")){
				commentRangeEnd.add(elem);
			}
		} else if (CT_MoveBookmark.class.isInstance(o)) {
			// moveFromRangeStart and moveToRangeStart share CT_MoveBookmark, so the tag name
			// separates them. Any other name leaves the element in members only.
			CT_MoveBookmark elem = (CT_MoveBookmark)o;
			if(elem.getTagName().equals("moveFromRangeStart")){
				moveFromRangeStart.add(elem);
			}
			else if(elem.getTagName().equals("moveToRangeStart")){
				moveToRangeStart.add(elem);
			}
		} else if (CT_TrackChange.class.isInstance(o)) {
			// The four custom XML range starts share CT_TrackChange, and the tag name picks the
			// list. An unmatched name sets nothing beyond members.
			CT_TrackChange elem = (CT_TrackChange)o;
			if(elem.getTagName().equals("customXmlInsRangeStart")){
				customXmlInsRangeStart.add(elem);
			}
			else if(elem.getTagName().equals("customXmlDelRangeStart")){
				customXmlDelRangeStart.add(elem);
			}
			else if(elem.getTagName().equals("customXmlMoveFromRangeStart")){
				customXmlMoveFromRangeStart.add(elem);
			}
			else if(elem.getTagName().equals("customXmlMoveToRangeStart")){
				customXmlMoveToRangeStart.add(elem);
			}
		} else if (CT_Markup.class.isInstance(o)) {
			// The matching custom XML range ends share CT_Markup and are sorted by tag name the
			// same way.
			CT_Markup elem = (CT_Markup)o;
			if(elem.getTagName().equals("customXmlInsRangeEnd")){
				customXmlInsRangeEnd.add(elem);
			}
			else if(elem.getTagName().equals("customXmlDelRangeEnd")){
				customXmlDelRangeEnd.add(elem);
			}
			else if(elem.getTagName().equals("customXmlMoveFromRangeEnd")){
				customXmlMoveFromRangeEnd.add(elem);
			}
			else if(elem.getTagName().equals("customXmlMoveToRangeEnd")){
				customXmlMoveToRangeEnd.add(elem);
			}
		} else if (CT_RunTrackChange.class.isInstance(o)) {
			// ins, del, moveFrom and moveTo share CT_RunTrackChange and are told apart by tag
			// name.
			CT_RunTrackChange elem = (CT_RunTrackChange)o;
			if(elem.getTagName().equals("ins")){
				ins.add(elem);
			}
			else if(elem.getTagName().equals("del")){
				del.add(elem);
			}
			else if(elem.getTagName().equals("moveFrom")){
				moveFrom.add(elem);
			}
			else if(elem.getTagName().equals("moveTo")){
				moveTo.add(elem);
			}
		} else if (CT_OMathPara.class.isInstance(o)) {
			oMathPara.add((CT_OMathPara)o);
		} else if (CT_OMath.class.isInstance(o)) {
			oMath.add((CT_OMath)o);
		} else if (CT_AltChunk.class.isInstance(o)) {
			altChunk.add((CT_AltChunk)o);
		}
	}

	/**
	 * Returns true when o is an instance of any child class a cell accepts, and false otherwise,
	 * including for null, since Class.isInstance(null) is false. It checks class only, so a
	 * CT_MarkupRange with any tag name passes even if appendMember would file it in no list.
	 */
	public boolean isValidateMember(OfficeElement o){
		OfficeElement type = o;
		if (CT_TcPr.class.isInstance(type)) {
			return true;
		}
		if (CT_CustomXmlBlock.class.isInstance(type)) {
			return true;
		}
		if (CT_SdtBlock.class.isInstance(type)) {
			return true;
		}
		if (CT_P.class.isInstance(type)) {
			return true;
		}
		if (CT_Tbl.class.isInstance(type)) {
			return true;
		}
		if (CT_ProofErr.class.isInstance(type)) {
			return true;
		}
		if (CT_PermStart.class.isInstance(type)) {
			return true;
		}
		if (CT_Perm.class.isInstance(type)) {
			return true;
		}
		if (CT_Bookmark.class.isInstance(type)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(type)) {
			return true;
		}
		if (CT_MoveBookmark.class.isInstance(type)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(type)) {
			return true;
		}
		if (CT_MoveBookmark.class.isInstance(type)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(type)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(type)) {
			return true;
		}
		if (CT_MarkupRange.class.isInstance(type)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_Markup.class.isInstance(type)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_Markup.class.isInstance(type)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_Markup.class.isInstance(type)) {
			return true;
		}
		if (CT_TrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_Markup.class.isInstance(type)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_RunTrackChange.class.isInstance(type)) {
			return true;
		}
		if (CT_OMathPara.class.isInstance(type)) {
			return true;
		}
		if (CT_OMath.class.isInstance(type)) {
			return true;
		}
		if (CT_AltChunk.class.isInstance(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes o, not this, so o must be a CT_Tc; any other type fails the cast before anything is
	 * written. tagName becomes the element's local name in the main namespace, and each child
	 * writes itself under its own tag name.
	 */
	@Override
	public void serialize(OfficeElement o, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_Tc e = (CT_Tc)o;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			// the optional "id" attribute is only written when present
			if (e.id != null) {
				xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", e.id.toString());
			}

			// Children come out in members order, which is append order, not grouped by the typed
			// lists.
			Iterator<OfficeElement> itr = e.getMembers();
			while(itr.hasNext()){
				OfficeElement child = itr.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			// Any exception, whether a failed cast, a child's failure or a serializer error, is
			// printed to standard error after the class name and not rethrown, so the caller sees
			// a normal return.
			System.err.println("CT_Tc");
			System.err.println(e);
		}
	}

}
