/*
 * Models a WordprocessingML block container and writes it as XML. appendMember keeps every child
 * in one ordered list and also files it into a public typed list, chosen by class and, for classes
 * shared by several tags, by tag name. This lets callers reach one kind of child directly.
 * serialize reads only the ordered list, so output follows append order and ignores the typed
 * lists.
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

@NotThreadSafe
public class CT_TxbxContent extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Every appended child lands here in order, whether or not it also matches a typed list. It is
	 * the only list serialize reads.
	 */
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Each typed list starts empty so appendMember can add to it without null checks. Setting one
	 * of these public fields to null would make the matching add throw.
	 */
	public CT_TxbxContent() {
		members = new LinkedList<OfficeElement>();
		this.customXml = new ArrayList<CT_CustomXmlBlock>();
		this.sdt = new ArrayList<CT_SdtBlock>();
		this.p = new ArrayList<CT_P>();
		this.tbl = new ArrayList<CT_Tbl>();
		this.proofErr = new ArrayList<CT_ProofErr>();
		this.permStart = new ArrayList<CT_PermStart>();
		this.permEnd = new ArrayList<CT_Perm>();
		this.bookmarkStart = new ArrayList<CT_Bookmark>();
		this.bookmarkEnd = new ArrayList<CT_MarkupRange>();
		this.moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
		this.moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
		this.moveToRangeStart = new ArrayList<CT_MoveBookmark>();
		this.moveToRangeEnd = new ArrayList<CT_MarkupRange>();
		this.commentRangeStart = new ArrayList<CT_MarkupRange>();
		this.commentRangeEnd = new ArrayList<CT_MarkupRange>();
		this.customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlInsRangeEnd = new ArrayList<CT_Markup>();
		this.customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlDelRangeEnd = new ArrayList<CT_Markup>();
		this.customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
		this.customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
		this.ins = new ArrayList<CT_RunTrackChange>();
		this.del = new ArrayList<CT_RunTrackChange>();
		this.moveFrom = new ArrayList<CT_RunTrackChange>();
		this.moveTo = new ArrayList<CT_RunTrackChange>();
		this.oMathPara = new ArrayList<CT_OMathPara>();
		this.oMath = new ArrayList<CT_OMath>();
		this.altChunk = new ArrayList<CT_AltChunk>();
	}

	/**
	 * The typed lists are indexes that appendMember fills. Adding to them directly does not change
	 * what serialize writes, and nothing removes entries from them when members changes.
	 */
	public List<CT_CustomXmlBlock>  customXml;

	public List<CT_SdtBlock>  sdt;

	public List<CT_P>  p;

	public List<CT_Tbl>  tbl;

	public List<CT_ProofErr>  proofErr;

	public List<CT_PermStart>  permStart;

	public List<CT_Perm>  permEnd;

	public List<CT_Bookmark>  bookmarkStart;

	public List<CT_MarkupRange>  bookmarkEnd;

	public List<CT_MoveBookmark>  moveFromRangeStart;

	public List<CT_MarkupRange>  moveFromRangeEnd;

	public List<CT_MoveBookmark>  moveToRangeStart;

	public List<CT_MarkupRange>  moveToRangeEnd;

	public List<CT_MarkupRange>  commentRangeStart;

	public List<CT_MarkupRange>  commentRangeEnd;

	public List<CT_TrackChange>  customXmlInsRangeStart;

	public List<CT_Markup>  customXmlInsRangeEnd;

	public List<CT_TrackChange>  customXmlDelRangeStart;

	public List<CT_Markup>  customXmlDelRangeEnd;

	public List<CT_TrackChange>  customXmlMoveFromRangeStart;

	public List<CT_Markup>  customXmlMoveFromRangeEnd;

	public List<CT_TrackChange>  customXmlMoveToRangeStart;

	public List<CT_Markup>  customXmlMoveToRangeEnd;

	public List<CT_RunTrackChange>  ins;

	public List<CT_RunTrackChange>  del;

	public List<CT_RunTrackChange>  moveFrom;

	public List<CT_RunTrackChange>  moveTo;

	public List<CT_OMathPara>  oMathPara;

	public List<CT_OMath>  oMath;

	public List<CT_AltChunk>  altChunk;


	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	// Members are also sorted into the typed lists by class and, where a class is shared, by tag name.
	public void appendMember(OfficeElement member) {
		// The child goes into members first and without any check, so a child matching no branch
		// below is still kept and serialized.
		members.add(member);
		// isInstance also matches subclasses, and the chain stops at the first match, so a class
		// that passes more than one check is filed under the earliest one. A null member matches
		// none of the checks.
		if(CT_CustomXmlBlock.class.isInstance(member))
			customXml.add((CT_CustomXmlBlock) member);

		else if(CT_SdtBlock.class.isInstance(member))
			sdt.add((CT_SdtBlock) member);

		else if(CT_P.class.isInstance(member))
			p.add((CT_P) member);

		else if(CT_Tbl.class.isInstance(member))
			tbl.add((CT_Tbl) member);

		else if(CT_ProofErr.class.isInstance(member))
			proofErr.add((CT_ProofErr) member);

		else if(CT_PermStart.class.isInstance(member))
			permStart.add((CT_PermStart) member);

		else if(CT_Perm.class.isInstance(member))
			permEnd.add((CT_Perm) member);

		else if(CT_Bookmark.class.isInstance(member))
			bookmarkStart.add((CT_Bookmark) member);

		else if(CT_MarkupRange.class.isInstance(member)) {
			// Five tags share this class, so the tag name picks the list. A CT_MarkupRange tagged
			// commentRangeEnd goes to commentRangeEnd, while one with any other tag stays only in
			// members.
			CT_MarkupRange tmp = (CT_MarkupRange) member;
			if(tmp.getTagName().equals("bookmarkEnd"))
				bookmarkEnd.add(tmp);
			else if(tmp.getTagName().equals("moveFromRangeEnd"))
				moveFromRangeEnd.add(tmp);
			else if(tmp.getTagName().equals("moveToRangeEnd"))
				moveToRangeEnd.add(tmp);
			else if(tmp.getTagName().equals("commentRangeStart"))
				commentRangeStart.add(tmp);
			else if(tmp.getTagName().equals("commentRangeEnd"))
				commentRangeEnd.add(tmp);

		}

		else if(CT_MoveBookmark.class.isInstance(member)) {
			// Only the moveFromRangeStart and moveToRangeStart tags are filed. Other tags of this
			// class remain only in members.
			CT_MoveBookmark tmp = (CT_MoveBookmark) member;
			if(tmp.getTagName().equals("moveFromRangeStart"))
				moveFromRangeStart.add(tmp);
			else if(tmp.getTagName().equals("moveToRangeStart"))
				moveToRangeStart.add(tmp);
		}

		else if(CT_TrackChange.class.isInstance(member)) {
			// The four customXml range-start tags share this class, and the exact tag name routes
			// each one to its list.
			CT_TrackChange tmp = (CT_TrackChange) member;
			if(tmp.getTagName().equals("customXmlInsRangeStart"))
				customXmlInsRangeStart.add(tmp);
			else if(tmp.getTagName().equals("customXmlDelRangeStart"))
				customXmlDelRangeStart.add(tmp);
			else if(tmp.getTagName().equals("customXmlMoveFromRangeStart"))
				customXmlMoveFromRangeStart.add(tmp);
			else if(tmp.getTagName().equals("customXmlMoveToRangeStart"))
				customXmlMoveToRangeStart.add(tmp);
		}

		else if(CT_Markup.class.isInstance(member)) {
			// The matching four range-end tags share this class, and an unlisted tag is left only
			// in members.
			CT_Markup tmp = (CT_Markup) member;
			if(tmp.getTagName().equals("customXmlInsRangeEnd"))
				customXmlInsRangeEnd.add(tmp);
			else if(tmp.getTagName().equals("customXmlDelRangeEnd"))
				customXmlDelRangeEnd.add(tmp);
			else if(tmp.getTagName().equals("customXmlMoveFromRangeEnd"))
				customXmlMoveFromRangeEnd.add(tmp);
			else if(tmp.getTagName().equals("customXmlMoveToRangeEnd"))
				customXmlMoveToRangeEnd.add(tmp);
		}

		else if(CT_RunTrackChange.class.isInstance(member)) {
			// ins, del, moveFrom and moveTo share this class and are told apart only by tag name.
			CT_RunTrackChange tmp = (CT_RunTrackChange) member;
			if(tmp.getTagName().equals("ins"))
				ins.add(tmp);
			else if(tmp.getTagName().equals("del"))
				del.add(tmp);
			else if(tmp.getTagName().equals("moveFrom"))
				moveFrom.add(tmp);
			else if(tmp.getTagName().equals("moveTo"))
				moveTo.add(tmp);

		}

		else if(CT_OMathPara.class.isInstance(member))
			oMathPara.add((CT_OMathPara) member);

		else if(CT_OMath.class.isInstance(member))
			oMath.add((CT_OMath) member);

		else if(CT_AltChunk.class.isInstance(member))
			altChunk.add((CT_AltChunk) member);

	}

	public boolean isValidateMember(OfficeElement member) {
		// member.getClass() throws on null, so this check needs a non-null argument, unlike
		// appendMember.
		Class<? extends OfficeElement> memberClass = member.getClass();

		// isAssignableFrom accepts the class itself or any subclass. The method therefore returns
		// true for any instance of a class that appendMember branches on, regardless of tag name,
		// so true does not guarantee the child lands in a typed list.
		if(CT_CustomXmlBlock.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_SdtBlock.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_P.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Tbl.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_ProofErr.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_PermStart.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Perm.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Bookmark.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MarkupRange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MoveBookmark.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MarkupRange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MoveBookmark.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MarkupRange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MarkupRange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_MarkupRange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_TrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Markup.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_TrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Markup.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_TrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Markup.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_TrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_Markup.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_RunTrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_RunTrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_RunTrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_RunTrackChange.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_OMathPara.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_OMath.class.isAssignableFrom(memberClass)) 
			return true;

		else if(CT_AltChunk.class.isAssignableFrom(memberClass)) 
			return true;


		// Reached only when the member's class matches none of the checks above.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String TagName){
			try {
				// Serializes the element argument, not this. The container has no attributes of
				// its own, so only children follow the start tag.
				CT_TxbxContent elem = (CT_TxbxContent) element;
	  
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	   
				// Children of mixed kinds keep their original interleaving because they come from
				// the single ordered list.
				Iterator<OfficeElement> it = elem.getMembers();
				while(it.hasNext()){
					OfficeElement item = it.next();
					item.serialize(item, serializer, item.getTagName());
				}
	  
				serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
			} catch (Exception e) {
				// Failures are printed and swallowed, and a child's partial output stays in the
				// stream.
				System.err.println("CT_TxbxContent");
				System.err.println(e);
			}
	  }
	
}
