/*
 * Models a simple field: an instr string, two optional attribute strings and a mixed set of
 * run-level children. appendMember keeps every child in one ordered members list. It also files
 * the child into fldData or a typed list, chosen by class and, for classes shared by several kinds
 * of child, by tag name. serialize writes the attributes and then walks only the members list, so
 * the typed lists serve lookup and have no effect on output. isValidateMember tells which children
 * are accepted; appendMember itself performs no such check.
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

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_SimpleField extends OfficeElement {
	private static final long serialVersionUID = -1L;



	@Nonnull
	public String instr;

	@Nullable
	public String fldLock;

	@Nullable
	public String dirty;

	/**
	 * Holds the most recently appended CT_Text; an earlier one stays in members and is still
	 * serialized, but is no longer reachable here.
	 */
	public CT_Text fldData;

	/**
	 * The typed lists are filled only by appendMember; adding to one directly does not put the
	 * element into members, so it is not serialized.
	 */
	public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();
	
	public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();
	
	public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();
	
	public List<CT_DirContentRun> dir = new ArrayList<CT_DirContentRun>();
	
	public List<CT_BdoContentRun> bdo = new ArrayList<CT_BdoContentRun>();
	
	public List<CT_R> r = new ArrayList<CT_R>();
	
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
	
	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
	
	/**
	 * The CT_MarkupRange lists share one class and are told apart by tag name in appendMember;
	 * commentRangeStart is one of them.
	 */
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
	
	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
	
	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
	
	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
	
	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
	
	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
	
	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
	
	/**
	 * The customXml range start lists all hold CT_TrackChange and the range end lists all hold
	 * CT_Markup; appendMember splits each group by tag name.
	 */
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
	
	/**
	 * Fields can nest: a child CT_SimpleField is filed here and written through its own serialize
	 * when the parent walks members.
	 */
	public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
	
	public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
	
	public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();

	
	
	/**
	 * Master list of all children in append order; serialize writes from this list alone.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Live iterator; removing through it leaves the typed lists and fldData still pointing at the
	 * removed child.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The child is stored in members before it is classified, so it is serialized even when no
	 * typed list takes it. Checks run in order and the first matching class returns, so a member
	 * matching more than one class is filed once, under the earliest check.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		// For example, appending a CT_R stores it in members and in r, then returns at that
		// branch.
		if(CT_Text.class.isInstance(member)){
			fldData = (CT_Text) member;
			return;
		}
		if(CT_CustomXmlRun.class.isInstance(member)){
			customXml.add((CT_CustomXmlRun) member);
			return;
		}
		if(CT_SmartTagRun.class.isInstance(member)){
			smartTag.add((CT_SmartTagRun) member);
			return;
		}
		if(CT_SdtRun.class.isInstance(member)){
			sdt.add((CT_SdtRun) member);
			return;
		}
		if(CT_DirContentRun.class.isInstance(member)){
			dir.add((CT_DirContentRun) member);
			return;
		}
		if(CT_BdoContentRun.class.isInstance(member)){
			bdo.add((CT_BdoContentRun) member);
			return;
		}
		if(CT_R.class.isInstance(member)){
			r.add((CT_R) member);
			return;
		}
		if(CT_ProofErr.class.isInstance(member)){
			proofErr.add((CT_ProofErr) member);
			return;
		}
		if(CT_PermStart.class.isInstance(member)){
			permStart.add((CT_PermStart) member);
			return;
		}
		if(CT_Perm.class.isInstance(member)){
			permEnd.add((CT_Perm) member);
			return;
		}
		if(CT_Bookmark.class.isInstance(member)){
			bookmarkStart.add((CT_Bookmark) member);
			return;
		}
		// Tag names are compared exactly. A CT_MarkupRange tagged, say, "permEnd" matches no
		// branch and is left out of every typed list. It stays in members and is still written.
		if(CT_MarkupRange.class.isInstance(member)){
			CT_MarkupRange temp = (CT_MarkupRange) member;
			if(temp.getTagName().equals("bookmarkEnd")){
				bookmarkEnd.add(temp);
			}
			else if(temp.getTagName().equals("moveFromRangeEnd")){
				moveFromRangeEnd.add(temp);
			}
			else if(temp.getTagName().equals("moveToRangeEnd")){
				moveToRangeEnd.add(temp);
			}
			else if(temp.getTagName().equals("commentRangeStart")){
				commentRangeStart.add(temp);
			}
			else if(temp.getTagName().equals("commentRangeEnd")){
				commentRangeEnd.add(temp);
			}
			return;
		}
		// Same split by tag name: only moveFromRangeStart and moveToRangeStart are filed; any
		// other tag stays in members only.
		if(CT_MoveBookmark.class.isInstance(member)){
			CT_MoveBookmark temp = (CT_MoveBookmark) member;
			if(temp.getTagName().equals("moveFromRangeStart")){
				moveFromRangeStart.add(temp);
			}
			else if(temp.getTagName().equals("moveToRangeStart")){
				moveToRangeStart.add(temp);
			}
			return;
		}
		if(CT_TrackChange.class.isInstance(member)){
			CT_TrackChange temp = (CT_TrackChange) member;
			if(temp.getTagName().equals("customXmlInsRangeStart")){
				customXmlInsRangeStart.add(temp);
			}
			else if(temp.getTagName().equals("customXmlDelRangeStart")){
				customXmlDelRangeStart.add(temp);
			}
			else if(temp.getTagName().equals("customXmlMoveFromRangeStart")){
				customXmlMoveFromRangeStart.add(temp);
			}
			else if(temp.getTagName().equals("customXmlMoveToRangeStart")){
				customXmlMoveToRangeStart.add(temp);
			}
			return;
		}
		if(CT_Markup.class.isInstance(member)){
			CT_Markup temp = (CT_Markup) member;
			if(temp.getTagName().equals("customXmlInsRangeEnd")){
				customXmlInsRangeEnd.add(temp);
			}
			else if(temp.getTagName().equals("customXmlDelRangeEnd")){
				customXmlDelRangeEnd.add(temp);
			}
			else if(temp.getTagName().equals("customXmlMoveFromRangeEnd")){
				customXmlMoveFromRangeEnd.add(temp);
			}
			else if(temp.getTagName().equals("customXmlMoveToRangeEnd")){
				customXmlMoveToRangeEnd.add(temp);
			}
			return;
		}
		// ins, del, moveFrom and moveTo all arrive as CT_RunTrackChange and are split by tag name.
		if(CT_RunTrackChange.class.isInstance(member)){
			CT_RunTrackChange temp = (CT_RunTrackChange) member;
			if(temp.getTagName().equals("ins")){
				ins.add(temp);
			}
			else if(temp.getTagName().equals("del")){
				del.add(temp);
			}
			else if(temp.getTagName().equals("moveFrom")){
				moveFrom.add(temp);
			}
			else if(temp.getTagName().equals("moveTo")){
				moveTo.add(temp);
			}
			return;
		}
		if(CT_OMathPara.class.isInstance(member)){
			oMathPara.add((CT_OMathPara) member);
			return;
		}
		if(CT_OMath.class.isInstance(member)){
			oMath.add((CT_OMath) member);
			return;
		}
		if(CT_SimpleField.class.isInstance(member)){
			fldSimple.add((CT_SimpleField) member);
			return;
		}
		if(CT_Hyperlink.class.isInstance(member)){
			hyperlink.add((CT_Hyperlink) member);
			return;
		}
		// A member of none of the checked classes falls through every branch and remains only in
		// members.
		if(CT_Rel.class.isInstance(member)){
			subDoc.add((CT_Rel) member);
			return;
		}
	}

	/**
	 * A null member throws NullPointerException at getClass(). The result is true when the member
	 * is an instance of any class appendMember files. Acceptance is by class only and tag names
	 * are not checked, so a CT_MarkupRange with any tag is accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return true && (
			CT_Text.class.isInstance(member)			||
			CT_CustomXmlRun.class.isInstance(member)			||
			CT_SmartTagRun.class.isInstance(member)			||
			CT_SdtRun.class.isInstance(member)			||
			CT_DirContentRun.class.isInstance(member)			||
			CT_BdoContentRun.class.isInstance(member)			||
			CT_R.class.isInstance(member)			||
			CT_ProofErr.class.isInstance(member)			||
			CT_PermStart.class.isInstance(member)			||
			CT_Perm.class.isInstance(member)			||
			CT_Bookmark.class.isInstance(member)			||
			CT_MarkupRange.class.isInstance(member)			||
			CT_MoveBookmark.class.isInstance(member)			||
			CT_MarkupRange.class.isInstance(member)			||
			CT_MoveBookmark.class.isInstance(member)			||
			CT_MarkupRange.class.isInstance(member)			||
			CT_MarkupRange.class.isInstance(member)			||
			CT_MarkupRange.class.isInstance(member)			||
			CT_TrackChange.class.isInstance(member)			||
			CT_Markup.class.isInstance(member)			||
			CT_TrackChange.class.isInstance(member)			||
			CT_Markup.class.isInstance(member)			||
			CT_TrackChange.class.isInstance(member)			||
			CT_Markup.class.isInstance(member)			||
			CT_TrackChange.class.isInstance(member)			||
			CT_Markup.class.isInstance(member)			||
			CT_RunTrackChange.class.isInstance(member)			||
			CT_RunTrackChange.class.isInstance(member)			||
			CT_RunTrackChange.class.isInstance(member)			||
			CT_RunTrackChange.class.isInstance(member)			||
			CT_OMathPara.class.isInstance(member)			||
			CT_OMath.class.isInstance(member)			||
			CT_SimpleField.class.isInstance(member)			||
			CT_Hyperlink.class.isInstance(member)			||
			CT_Rel.class.isInstance(member)			||
			false);
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String TagName) {
		try {
	    	// A wrong element type throws ClassCastException before the start tag is written.
	    	CT_SimpleField elem = (CT_SimpleField) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			// instr is always written. A null instr throws inside the try; the error is printed
			// and passed on to the caller.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "instr", elem.instr.toString());
			// fldLock and dirty are written only when non-null, after instr and in this order.
			if(elem.fldLock != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldLock", elem.fldLock.toString());
			if(elem.dirty != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dirty", elem.dirty.toString());
			
			// Children follow the attributes in append order, each written under its own tag name.
			for(Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();){
				OfficeElement temp = iterator.next();
				temp.serialize(temp, serializer, temp.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			
		} catch (Exception e) {
			// Exceptions are printed to standard error and passed on to the caller.
			System.err.println("CT_SimpleField");
			System.err.println(e);
			throw new RuntimeException("CT_SimpleField", e);
		}
	}


}
