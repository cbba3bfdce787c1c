/*
 * Collects the children of a table's row-content element and writes them back out as
 * WordprocessingML. appendMember is the single entry point: it stores each child in the private
 * ordered members list, then files it into at most one public typed list, chosen by runtime type
 * and, for marker types shared by several tags, by tag name. serialize walks members in insertion
 * order and lets each child write itself, so the typed lists only mirror members and play no part
 * in output. isValidateMember is a separate type test that nothing in this class calls.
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

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the rows of a table together with the range markers that may sit between them. It uses the
 * same two views as CT_Row: members decides output order, and the typed lists serve lookup.
 */
public class CT_RowContent extends OfficeElement {
	/**
	 * An explicit id stops Java serialization from deriving one from the class shape, so adding or
	 * reordering these fields leaves it at -1.
	 */
	private static final long serialVersionUID = -1L;
	/**
	 * The typed lists are public and reassignable; appendMember adds to whatever list a field
	 * holds at call time, and neither edits nor replacements here reach members.
	 */
	public List<CT_Row> tr;
    public List<CT_CustomXmlRow> customXml;
    public List<CT_SdtRow> sdt;
    public List<CT_ProofErr> proofErr;
    public List<CT_PermStart> permStart;
    /**
     * permEnd takes any CT_Perm not already matched as CT_PermStart, because that check runs first
     * in appendMember.
     */
    public List<CT_Perm> permEnd;
    public List<CT_Bookmark> bookmarkStart;
    /**
     * Five lists share CT_MarkupRange, including both comment range lists, so only the tag name
     * tells their entries apart.
     */
    public List<CT_MarkupRange> bookmarkEnd;
    public List<CT_MoveBookmark> moveFromRangeStart;
    public List<CT_MarkupRange> moveFromRangeEnd;
    public List<CT_MoveBookmark> moveToRangeStart;
    public List<CT_MarkupRange> moveToRangeEnd;
    public List<CT_MarkupRange> commentRangeStart;
    public List<CT_MarkupRange> commentRangeEnd;
    /**
     * Start markers for custom XML ranges are CT_TrackChange and end markers are plain CT_Markup;
     * each group of four is split by tag name.
     */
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
	 * Only this list is written; filling the public lists directly adds nothing to the output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * This is a live iterator. Appending during iteration fails fast, and remove() leaves the
	 * child in its typed list.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	

	public CT_RowContent() {
		super();
		// Every typed list starts empty rather than null, so appendMember can add without checks
		// and callers can read sizes straight away.
		tr = new ArrayList<CT_Row>();
		customXml = new ArrayList<CT_CustomXmlRow>();
		sdt = new ArrayList<CT_SdtRow>();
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
	}

	/**
	 * Every child lands in members before routing, so unknown types are still serialized in their
	 * original position. Checks end at the first match, so their order decides which list a child
	 * joins.
	 */
	public void appendMember(OfficeElement member) {
		// Adding before any check keeps unmatched children; a null member is also stored here,
		// matches no isInstance test, and later makes serialize stop at that position.
		members.add(member);
		
		// Each row becomes one entry in tr, in the order appended.
		if(CT_Row.class.isInstance(member)){
			tr.add((CT_Row)member);
			return;
		}

		if(CT_CustomXmlRow.class.isInstance(member)){
			customXml.add((CT_CustomXmlRow)member);
			return;
		}

		if(CT_SdtRow.class.isInstance(member)){
			sdt.add((CT_SdtRow)member);
			return;
		}

		if(CT_ProofErr.class.isInstance(member)){
			proofErr.add((CT_ProofErr)member);
			return;
		}

		if(CT_PermStart.class.isInstance(member)){
			permStart.add((CT_PermStart)member);
			return;
		}

		if(CT_Perm.class.isInstance(member)){
			permEnd.add((CT_Perm)member);
			return;
		}

		if(CT_Bookmark.class.isInstance(member)){
			bookmarkStart.add((CT_Bookmark)member);
			return;
		}

		// The tag name chooses the list. An unlisted name leaves the child only in members.
		if(CT_MarkupRange.class.isInstance(member)){
			CT_MarkupRange markupRange = (CT_MarkupRange)member;
			// Example: a CT_MarkupRange tagged commentRangeEnd fails the first four comparisons
			// and lands in commentRangeEnd; one tagged moveFromRangeStart matches none and stays
			// only in members.
			if(markupRange.getTagName().equals("bookmarkEnd")){
				bookmarkEnd.add((CT_MarkupRange)member);
			}
			else if(markupRange.getTagName().equals("moveFromRangeEnd")){
				moveFromRangeEnd.add((CT_MarkupRange)member);
			}
			else if(markupRange.getTagName().equals("moveToRangeEnd")){
				moveToRangeEnd.add((CT_MarkupRange)member);
			}
			else if(markupRange.getTagName().equals("commentRangeStart")){
				commentRangeStart.add((CT_MarkupRange)member);
			}
			else if(markupRange.getTagName().equals("commentRangeEnd")){
				commentRangeEnd.add((CT_MarkupRange)member);
			}
			// Returning whether or not a tag matched means a CT_MarkupRange never reaches the
			// later type checks.
			return;
		}

		// Reached only by members that failed every earlier check, so an object that is also one
		// of the types above was already filed there.
		if(CT_MoveBookmark.class.isInstance(member)){
			CT_MoveBookmark moveBookmark = (CT_MoveBookmark)member;
			if(moveBookmark.getTagName().equals("moveFromRangeStart")){
				moveFromRangeStart.add((CT_MoveBookmark)member);
			}
			else if(moveBookmark.getTagName().equals("moveToRangeStart")){
				moveToRangeStart.add((CT_MoveBookmark)member);
			}
			return;
		}

		if(CT_TrackChange.class.isInstance(member)){
			CT_TrackChange trackChange = (CT_TrackChange)member;
			// Tag names outside these four leave a CT_TrackChange only in members.
			if(trackChange.getTagName().equals("customXmlInsRangeStart")){
				customXmlInsRangeStart.add((CT_TrackChange)member);
			}
			else if(trackChange.getTagName().equals("customXmlDelRangeStart")){
				customXmlDelRangeStart.add((CT_TrackChange)member);
			}
			else if(trackChange.getTagName().equals("customXmlMoveFromRangeStart")){
				customXmlMoveFromRangeStart.add((CT_TrackChange)member);
			}
			else if(trackChange.getTagName().equals("customXmlMoveToRangeStart")){
				customXmlMoveToRangeStart.add((CT_TrackChange)member);
			}
			return;
		}

		if(CT_Markup.class.isInstance(member)){
			CT_Markup markup = (CT_Markup)member;
			if(markup.getTagName().equals("customXmlInsRangeEnd")){
				customXmlInsRangeEnd.add((CT_Markup)member);
			}
			else if(markup.getTagName().equals("customXmlDelRangeEnd")){
				customXmlDelRangeEnd.add((CT_Markup)member);
			}
			else if(markup.getTagName().equals("customXmlMoveFromRangeEnd")){
				customXmlMoveFromRangeEnd.add((CT_Markup)member);
			}
			else if(markup.getTagName().equals("customXmlMoveToRangeEnd")){
				customXmlMoveToRangeEnd.add((CT_Markup)member);
			}
			return;
		}

		if(CT_RunTrackChange.class.isInstance(member)){
			CT_RunTrackChange runTrackChange = (CT_RunTrackChange)member;
			// Tracked insertions, deletions and moves share CT_RunTrackChange; an unlisted tag
			// keeps the child out of all four lists.
			if(runTrackChange.getTagName().equals("ins")){
				ins.add((CT_RunTrackChange)member);
			}
			else if(runTrackChange.getTagName().equals("del")){
				del.add((CT_RunTrackChange)member);
			}
			else if(runTrackChange.getTagName().equals("moveFrom")){
				moveFrom.add((CT_RunTrackChange)member);
			}
			else if(runTrackChange.getTagName().equals("moveTo")){
				moveTo.add((CT_RunTrackChange)member);
			}
			return;
		}

		// oMathPara is tested before oMath, so a member matching both types goes to oMathPara.
		if(CT_OMathPara.class.isInstance(member)){
			oMathPara.add((CT_OMathPara)member);
			return;
		}

		if(CT_OMath.class.isInstance(member)){
			oMath.add((CT_OMath)member);
			return;
		}

	}
	
	/**
	 * Accepts a member whose class is or extends one of eight types; proofErr, permission,
	 * tracked-change and math members return false here even though appendMember files them.
	 * Calling getClass means a null argument throws.
	 */
	public boolean isValidateMember(OfficeElement member){
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_Row.class.isAssignableFrom(memberClass))return true;
		if(CT_CustomXmlRow.class.isAssignableFrom(memberClass))return true;
		if(CT_SdtRow.class.isAssignableFrom(memberClass))return true;
		if(CT_Bookmark.class.isAssignableFrom(memberClass))return true;
		if(CT_MarkupRange.class.isAssignableFrom(memberClass))return true;
		if(CT_MoveBookmark.class.isAssignableFrom(memberClass))return true;
		if(CT_TrackChange.class.isAssignableFrom(memberClass))return true;
		if(CT_Markup.class.isAssignableFrom(memberClass))return true;
		return false;
	}

	/**
	 * Writes the object argument rather than this, under the caller's nodeName, so the same
	 * content can appear under any tag.
	 */
	@Override
	public void serialize(OfficeElement object, XmlSerializer serializer, String nodeName){
		try{
	    // An argument that is not a CT_RowContent fails this cast and is only logged.
	    CT_RowContent element = (CT_RowContent)object;
	    // The WordprocessingML main namespace URI; the end tag below uses the same URI and name to
	    // close this element.
	    serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nodeName);

	    
		// No attributes are written here, so children follow the start tag directly in appended
		// order.
		Iterator<OfficeElement> memberList = element.getMembers();
		while (memberList.hasNext()) {
		    OfficeElement obj = memberList.next();
		    // Each child serializes itself and supplies its own tag name, so the name written
		    // comes from the child, not from the typed list holding it.
		    obj.serialize( obj, serializer, obj.getTagName());
		}
		serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nodeName);
		}catch(Exception e){
			// Errors go to standard error and are swallowed; the end tag may never be written.
			System.err.println("CT_RowContent");
			// Only the exception's string form is printed, without a stack trace.
			System.err.println(e);
		}
	}
}
