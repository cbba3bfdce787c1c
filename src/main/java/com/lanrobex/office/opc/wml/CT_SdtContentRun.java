/*
 * Holds the children of a run-level structured document tag's content and writes them back as
 * WordprocessingML XML. appendMember keeps each child in the ordered members list and also files
 * it into one typed public list. The list is chosen by the child's class and, for classes that
 * several element kinds share, by its tag name. isValidateMember reports whether a child's class
 * is one of those accepted. serialize reads only members and emits them in append order inside one
 * start/end tag pair. Instances are marked not thread-safe.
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
public class CT_SdtContentRun extends OfficeElement {
		
		private static final long serialVersionUID = -1L;
		
		/**
		 * Master list in insertion order and the only list serialize reads; it can hold entries
		 * that fit no typed list.
		 */
		@Nonnull
		private List<OfficeElement> members = new LinkedList<OfficeElement>();

		/**
		 * Returns a live LinkedList iterator, so calling remove on it drops the element from
		 * members but leaves it in whichever typed list it was filed under.
		 */
		public Iterator<OfficeElement> getMembers() {
			return members.iterator();
		}

		/**
		 * Adds to members before any type check, so every argument is kept and serialized even
		 * when no branch matches. For null, every isInstance check is false, so null is kept in
		 * members only. The else-if chain stops at the first class that matches, so an object that
		 * is an instance of several listed classes is filed only under the earliest one.
		 */
		public void appendMember(OfficeElement member){
			members.add(member);
			if(CT_CustomXmlRun.class.isInstance(member))
				this.customXml.add((CT_CustomXmlRun)member);
			else if(CT_SmartTagRun.class.isInstance(member))
				this.smartTag.add((CT_SmartTagRun)member);
			else if(CT_SdtRun.class.isInstance(member))
				this.sdt.add((CT_SdtRun)member);
			else if(CT_DirContentRun.class.isInstance(member))
				this.dir.add((CT_DirContentRun)member);
			else if(CT_BdoContentRun.class.isInstance(member))
				this.bdo.add((CT_BdoContentRun)member);
			else if(CT_R.class.isInstance(member))
				this.r.add((CT_R)member);
			else if(CT_ProofErr.class.isInstance(member))
				this.proofErr.add((CT_ProofErr)member);
			else if(CT_PermStart.class.isInstance(member))
				this.permStart.add((CT_PermStart)member);
			else if(CT_Perm.class.isInstance(member))
				this.permEnd.add((CT_Perm)member);
			else if(CT_Bookmark.class.isInstance(member))
				this.bookmarkStart.add((CT_Bookmark)member);
			else if(CT_MarkupRange.class.isInstance(member)){
				// Five element kinds share CT_MarkupRange, so the tag name picks the list; e.g. a
				// range tagged "commentRangeEnd" goes to commentRangeEnd, and any tag name outside
				// the five leaves it in members only.
				CT_MarkupRange temp = (CT_MarkupRange)member;
				if( temp.getTagName().equals("bookmarkEnd"))
					this.bookmarkEnd.add(temp);
				else if( temp.getTagName().equals("moveFromRangeEnd"))
					this.moveFromRangeEnd.add(temp);
				else if(temp.getTagName().equals("moveToRangeEnd"))
					this.moveToRangeEnd.add(temp);
				else if(temp.getTagName().equals("commentRangeStart"))
					this.commentRangeStart.add(temp);
				else if (temp.getTagName().equals("commentRangeEnd"))
					this.commentRangeEnd.add(temp);
			}
			else if(CT_MoveBookmark.class.isInstance(member)){
				// Only the two move range starts are routed; a CT_MoveBookmark with another tag
				// name is kept in members alone.
				CT_MoveBookmark temp = (CT_MoveBookmark)member;
				if(temp.getTagName().equals("moveFromRangeStart"))
					this.moveFromRangeStart.add(temp);
				else if(temp.getTagName().equals("moveToRangeStart"))
					this.moveToRangeStart.add(temp);
			}
			else if(CT_TrackChange.class.isInstance(member)){
				// The four custom XML range starts share CT_TrackChange and are told apart only by
				// tag name.
				CT_TrackChange temp = (CT_TrackChange)member;
				if(temp.getTagName().equals("customXmlInsRangeStart"))
					this.customXmlInsRangeStart.add(temp);
				else if(temp.getTagName().equals("customXmlDelRangeStart"))
					this.customXmlDelRangeStart.add(temp);
				else if(temp.getTagName().equals("customXmlMoveFromRangeStart"))
					this.customXmlMoveFromRangeStart.add(temp);
				else if(temp.getTagName().equals("customXmlMoveToRangeStart"))
					this.customXmlMoveToRangeStart.add(temp);
			}
			else if(CT_Markup.class.isInstance(member)){
				// The matching four range ends share CT_Markup and are split the same way by tag
				// name.
				CT_Markup temp = (CT_Markup)member;
				if(temp.getTagName().equals("customXmlInsRangeEnd"))
					this.customXmlInsRangeEnd.add(temp);
				else if(temp.getTagName().equals("customXmlDelRangeEnd"))
					this.customXmlDelRangeEnd.add(temp);
				else if(temp.getTagName().equals("customXmlMoveFromRangeEnd"))
					this.customXmlMoveFromRangeEnd.add(temp);
				else if(temp.getTagName().equals("customXmlMoveToRangeEnd"))
					this.customXmlMoveToRangeEnd.add(temp);
			}
			else if(CT_RunTrackChange.class.isInstance(member)){
				// The revision wrappers ins, del, moveFrom and moveTo share CT_RunTrackChange; any
				// other tag name is stored in members only.
				CT_RunTrackChange temp = (CT_RunTrackChange)member;
				if(temp.getTagName().equals("ins"))
					this.ins.add(temp);
				else if(temp.getTagName().equals("del"))
					this.del.add(temp);
				else if(temp.getTagName().equals("moveFrom"))
					this.moveFrom.add(temp);
				else if(temp.getTagName().equals("moveTo"))
					this.moveTo.add(temp);
				
			}
			else if(CT_OMathPara.class.isInstance(member))
				this.oMathPara.add((CT_OMathPara)member);
			else if (CT_OMath.class.isInstance(member))
				this.oMath.add((CT_OMath)member);
			else if(CT_SimpleField.class.isInstance(member))
				this.fldSimple.add((CT_SimpleField)member);
			else if (CT_Hyperlink.class.isInstance(member))
				this.hyperlink.add((CT_Hyperlink)member);
			else if (CT_Rel.class.isInstance(member))
				this.subDoc.add((CT_Rel)member);
		}
		/**
		 * A null member matches no type and returns false.
		 */
		public boolean isValidateMember(OfficeElement member){
			// Accepts every class that appendMember files into a typed list, and subclasses too,
			// since isInstance is used. The tag name is never consulted, so a CT_MarkupRange with
			// any tag passes.
			OfficeElement memberCls = member;
			if(CT_CustomXmlRun.class.isInstance(memberCls))
				return true;
			if(CT_SmartTagRun.class.isInstance(memberCls))
				return true;
			if(CT_SdtRun.class.isInstance(memberCls))
				return true;
			if(CT_DirContentRun.class.isInstance(memberCls))
				return true;
			if(CT_BdoContentRun.class.isInstance(memberCls))
				return true;
			if(CT_R.class.isInstance(memberCls))
				return true;
			if(CT_ProofErr.class.isInstance(memberCls))
				return true;
			if(CT_PermStart.class.isInstance(memberCls))
				return true;
			if(CT_Perm.class.isInstance(memberCls))
				return true;
			if(CT_Bookmark.class.isInstance(memberCls))
				return true;
			if(CT_MarkupRange.class.isInstance(memberCls))
				return true;
			if(CT_MoveBookmark.class.isInstance(memberCls))
				return true;
			if(CT_MarkupRange.class.isInstance(memberCls))
				return true;
			if(CT_MoveBookmark.class.isInstance(memberCls))
				return true;
			if(CT_MarkupRange.class.isInstance(memberCls))
				return true;
			if(CT_MarkupRange.class.isInstance(memberCls))
				return true;
			if(CT_MarkupRange.class.isInstance(memberCls))
				return true;
			if(CT_TrackChange.class.isInstance(memberCls))
				return true;
			if(CT_Markup.class.isInstance(memberCls))
				return true;
			if(CT_TrackChange.class.isInstance(memberCls))
				return true;
			if(CT_Markup.class.isInstance(memberCls))
				return true;
			if(CT_TrackChange.class.isInstance(memberCls))
				return true;
			if(CT_Markup.class.isInstance(memberCls))
				return true;
			if(CT_TrackChange.class.isInstance(memberCls))
				return true;
			if(CT_Markup.class.isInstance(memberCls))
				return true;
			if(CT_RunTrackChange.class.isInstance(memberCls))
				return true;
			if(CT_RunTrackChange.class.isInstance(memberCls))
				return true;
			if(CT_RunTrackChange.class.isInstance(memberCls))
				return true;
			if(CT_RunTrackChange.class.isInstance(memberCls))
				return true;
			if(CT_OMathPara.class.isInstance(memberCls))
				return true;
			if (CT_OMath.class.isInstance(memberCls))
				return true;
			if(CT_SimpleField.class.isInstance(memberCls))
				return true;
			if (CT_Hyperlink.class.isInstance(memberCls))
				return true;
			if (CT_Rel.class.isInstance(memberCls))
				return true;
			return false;
		}
		/**
		 * Writes the element passed as the argument, not this, so the argument alone decides the
		 * output.
		 */
		@Override
		public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try{
				// The cast requires element to be a CT_SdtContentRun; any other type throws
				// ClassCastException, which is caught below.
				CT_SdtContentRun elem = (CT_SdtContentRun)element;
				// Opens the element in the WordprocessingML main namespace under the caller's
				// tagName, so the parent decides the element name.
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
				Iterator<OfficeElement> iter = elem.getMembers();
				while(iter.hasNext()){
					OfficeElement member = iter.next();
					// Each child writes itself under its own stored tag name, which recurses into
					// nested content.
					member.serialize(member, serializer, member.getTagName());
				}
				serializer.endTag( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			}catch(Exception e){
				// Any exception, from the cast or from the serializer, is printed to standard
				// error and is not rethrown, so the caller continues.
				System.err.println("CT_SdtContentRun");
				System.err.println(e);
			}
		}


		/**
		 * Typed lists are filled only by appendMember; they are public and mutable, but serialize
		 * reads members, so entries added here directly are not written out.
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
		 * The bookmark, move range and comment range end markers all use CT_MarkupRange and differ
		 * only by the tag name checked at append time.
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
		 * The revision lists are filled by tag name, because all four use the same class.
		 */
		public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
		public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
		public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
		public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
		public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
		public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
		public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
		public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
		public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();
	}
