/*
 * Models a WordprocessingML hyperlink element and writes it back out as XML. Children arrive
 * through appendMember. It keeps every child in one ordered list for output and also files each
 * into a public typed list. The list is chosen by the child's class and, for the range-marker and
 * track-change classes, by its tag name. serialize writes the start tag, whichever of the six
 * attributes are set, each child in the order it was appended, and then the end tag. An instance
 * holds many mutable lists and is marked as not thread-safe.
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
public class CT_Hyperlink extends OfficeElement { 
	
	private static final long serialVersionUID = -1;
	@Nullable
	public String tgtFrame;
	@Nullable
	public String tooltip;
	@Nullable
	public String docLocation;
	@Nullable
	public String history;
	@Nullable
	public String anchor;
	@Nullable
	public String id;
	/**
	 * These are typed views of the children. appendMember puts each child into at most one of
	 * them, and serialize never reads them, so an item added straight to one of these lists is not
	 * written out.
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
	/**
	 * Five lists share the element type CT_MarkupRange: bookmarkEnd, moveFromRangeEnd,
	 * moveToRangeEnd, commentRangeStart and commentRangeEnd. appendMember tells them apart only by
	 * the member's tag name.
	 */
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
	public List<CT_SimpleField> fldSimple;
	public List<CT_Hyperlink> hyperlink;
	public List<CT_Rel> subDoc;
    /**
     * Holds every appended child in append order, including ones that no typed list accepts. This
     * list alone drives serialize, so it sets the order of the child elements in the output.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    /**
     * Starts every typed list empty, so appendMember can add to them without null checks; members
     * is set by its own initializer.
     */
    public CT_Hyperlink() {
    	this.customXml = new ArrayList<CT_CustomXmlRun>();
    	this.smartTag = new ArrayList<CT_SmartTagRun>();
    	this.sdt = new ArrayList<CT_SdtRun>();
    	this.dir = new ArrayList<CT_DirContentRun>();
    	this.bdo = new ArrayList<CT_BdoContentRun>();
    	this.r = new ArrayList<CT_R>();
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
    	this.fldSimple = new ArrayList<CT_SimpleField>();
    	this.hyperlink = new ArrayList<CT_Hyperlink>();
    	this.subDoc = new ArrayList<CT_Rel>();
    }
    
    
    /**
     * Returns an iterator over members. Calling remove on it drops that child from the output but
     * leaves it in its typed list.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    /**
     * Adds the child to members first, then to the first typed list whose check matches. The
     * checks run top to bottom, so if an object is an instance of more than one listed class, the
     * earlier branch wins. A null member ends up in members only, because isInstance(null) is
     * false for every check.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_CustomXmlRun.class.isInstance(member))
        	customXml.add((CT_CustomXmlRun)member);
        else if (CT_SmartTagRun.class.isInstance(member))
        	smartTag.add((CT_SmartTagRun)member);
        else if (CT_SdtRun.class.isInstance(member))
        	sdt.add((CT_SdtRun)member);
        else if (CT_DirContentRun.class.isInstance(member))
        	dir.add((CT_DirContentRun)member);
        else if (CT_BdoContentRun.class.isInstance(member))
        	bdo.add((CT_BdoContentRun)member);
        else if (CT_R.class.isInstance(member))
        	r.add((CT_R)member);
        else if (CT_ProofErr.class.isInstance(member))
        	proofErr.add((CT_ProofErr)member);
        else if (CT_PermStart.class.isInstance(member))
        	permStart.add((CT_PermStart)member);
        else if (CT_Perm.class.isInstance(member))
        	permEnd.add((CT_Perm)member);
        else if (CT_Bookmark.class.isInstance(member))
        	bookmarkStart.add((CT_Bookmark)member);
        else if (CT_MarkupRange.class.isInstance(member)){
        	CT_MarkupRange tag = (CT_MarkupRange)member;
        	// Within this branch the tag name picks the list; for example, a CT_MarkupRange named
        	// commentRangeEnd goes to commentRangeEnd. Any name not tested here leaves the child
        	// in members only.
        	if (tag.getTagName().equals("bookmarkEnd")) 
            	bookmarkEnd.add((CT_MarkupRange)member);
        	else if (tag.getTagName().equals("moveFromRangeEnd"))
            	moveFromRangeEnd.add((CT_MarkupRange)member);
        	else if (tag.getTagName().equals("moveToRangeEnd"))
            	moveToRangeEnd.add((CT_MarkupRange)member);
        	else if (tag.getTagName().equals("commentRangeStart"))
            	commentRangeStart.add((CT_MarkupRange)member);
        	else if (tag.getTagName().equals("commentRangeEnd"))
            	commentRangeEnd.add((CT_MarkupRange)member);
        }
        else if (CT_MoveBookmark.class.isInstance(member)){
        	CT_MoveBookmark tag = (CT_MoveBookmark)member;
        	// Only the tag names moveFromRangeStart and moveToRangeStart are sorted; a
        	// CT_MoveBookmark with any other name stays in members only.
        	if (tag.getTagName().equals("moveFromRangeStart")) 
        		moveFromRangeStart.add((CT_MoveBookmark)member);
        	else if (tag.getTagName().equals("moveToRangeStart")) 
        		moveToRangeStart.add((CT_MoveBookmark)member);
        }
        else if (CT_TrackChange.class.isInstance(member)){
        	CT_TrackChange tag = (CT_TrackChange)member;
        	// The four customXml range-start kinds all share CT_TrackChange, so the tag name alone
        	// decides which list receives the child.
        	if (tag.getTagName().equals("customXmlInsRangeStart")) 
        		customXmlInsRangeStart.add((CT_TrackChange)member);
        	else if (tag.getTagName().equals("customXmlDelRangeStart")) 
        		customXmlDelRangeStart.add((CT_TrackChange)member);
        	else if (tag.getTagName().equals("customXmlMoveFromRangeStart")) 
        		customXmlMoveFromRangeStart.add((CT_TrackChange)member);
        	else if (tag.getTagName().equals("customXmlMoveToRangeStart")) 
        		customXmlMoveToRangeStart.add((CT_TrackChange)member);
        }
        else if (CT_Markup.class.isInstance(member)){
        	CT_Markup tag = (CT_Markup)member;
        	// The matching range-end kinds share CT_Markup and are split the same way; unmatched
        	// names stay only in members.
        	if (tag.getTagName().equals("customXmlInsRangeEnd")) 
        		customXmlInsRangeEnd.add((CT_Markup)member);
        	else if (tag.getTagName().equals("customXmlDelRangeEnd")) 
        		customXmlDelRangeEnd.add((CT_Markup)member);
        	else if (tag.getTagName().equals("customXmlMoveFromRangeEnd")) 
        		customXmlMoveFromRangeEnd.add((CT_Markup)member);
        	else if (tag.getTagName().equals("customXmlMoveToRangeEnd")) 
        		customXmlMoveToRangeEnd.add((CT_Markup)member);
        }
        else if (CT_RunTrackChange.class.isInstance(member)){
        	CT_RunTrackChange tag = (CT_RunTrackChange)member;
        	// ins, del, moveFrom and moveTo all hold CT_RunTrackChange, so the tag name is what
        	// separates them.
        	if (tag.getTagName().equals("ins")) 
        		ins.add((CT_RunTrackChange)member);
        	else if (tag.getTagName().equals("del")) 
        		del.add((CT_RunTrackChange)member);
        	else if (tag.getTagName().equals("moveFrom")) 
        		moveFrom.add((CT_RunTrackChange)member);
        	else if (tag.getTagName().equals("moveTo")) 
        		moveTo.add((CT_RunTrackChange)member);
        }
        else if (CT_OMathPara.class.isInstance(member))
        	oMathPara.add((CT_OMathPara)member);
        else if (CT_OMath.class.isInstance(member))
        	oMath.add((CT_OMath)member);
        else if (CT_SimpleField.class.isInstance(member))
        	fldSimple.add((CT_SimpleField)member);
        else if (CT_Hyperlink.class.isInstance(member))
        	hyperlink.add((CT_Hyperlink)member);
        else if (CT_Rel.class.isInstance(member))
        	subDoc.add((CT_Rel)member);
    }
	/**
	 * Reports whether a child's class is one this element accepts, returning true at the first
	 * isInstance check that matches; for example, a CT_R passes at the sixth check. A null
	 * argument returns false, since isInstance(null) is false. Tag names are not examined, so a
	 * CT_MarkupRange with any tag passes here even though appendMember files only five such names.
	 */
	public boolean isValidateMember(OfficeElement member) {
    	OfficeElement elem = member;

        if (CT_CustomXmlRun.class.isInstance(elem)) 
    		return true;
    	if (CT_SmartTagRun.class.isInstance(elem)) 
    		return true;
    	if (CT_SdtRun.class.isInstance(elem)) 
    		return true;
    	if (CT_DirContentRun.class.isInstance(elem)) 
    		return true;
    	if (CT_BdoContentRun.class.isInstance(elem)) 
    		return true;
    	if (CT_R.class.isInstance(elem)) 
    		return true;
    	if (CT_ProofErr.class.isInstance(elem)) 
    		return true;
    	if (CT_PermStart.class.isInstance(elem)) 
    		return true;
    	if (CT_Perm.class.isInstance(elem)) 
    		return true;
    	if (CT_Bookmark.class.isInstance(elem)) 
    		return true;
    	if (CT_MarkupRange.class.isInstance(elem)) 
    		return true;
    	if (CT_MoveBookmark.class.isInstance(elem)) 
    		return true;
    	if (CT_MarkupRange.class.isInstance(elem)) 
    		return true;
    	if (CT_MoveBookmark.class.isInstance(elem)) 
    		return true;
    	if (CT_MarkupRange.class.isInstance(elem)) 
    		return true;
    	if (CT_MarkupRange.class.isInstance(elem)) 
    		return true;
    	if (CT_MarkupRange.class.isInstance(elem)) 
    		return true;
    	if (CT_TrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_Markup.class.isInstance(elem)) 
    		return true;
    	if (CT_TrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_Markup.class.isInstance(elem)) 
    		return true;
    	if (CT_TrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_Markup.class.isInstance(elem)) 
    		return true;
    	if (CT_TrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_Markup.class.isInstance(elem)) 
    		return true;
    	if (CT_RunTrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_RunTrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_RunTrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_RunTrackChange.class.isInstance(elem)) 
    		return true;
    	if (CT_OMathPara.class.isInstance(elem)) 
    		return true;
    	if (CT_OMath.class.isInstance(elem)) 
    		return true;
    	if (CT_SimpleField.class.isInstance(elem)) 
    		return true;
    	if (CT_Hyperlink.class.isInstance(elem)) 
    		return true;
    	if (CT_Rel.class.isInstance(elem)) 
    		return true;
    	
        // Reached only when no check matched, which includes a null member.
        return false;
    }
    /**
     * Writes the object passed as elem, not necessarily this, and uses name as the tag in the main
     * namespace. The child loop below calls it with each child as elem and the child's own tag
     * name.
     */
    @Override
    public void serialize(OfficeElement elem, XmlSerializer serializer, String name){
		try {
			// If elem is not a CT_Hyperlink, this cast throws ClassCastException, which is handled
			// by the catch below.
			CT_Hyperlink item = (CT_Hyperlink)elem;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);	
			// optional attributes are written only when set
			if (item.tgtFrame != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tgtFrame", item.tgtFrame.toString());
			if (item.tooltip != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tooltip", item.tooltip.toString());
			if (item.docLocation != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "docLocation", item.docLocation.toString());
			if (item.history != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "history", item.history.toString());
			if (item.anchor != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "anchor", item.anchor.toString());
			// id is written in the relationships namespace, unlike the five attributes above,
			// which use the main namespace.
			if (item.id != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", item.id.toString());
			// Children are written from members in append order, and each child supplies its own
			// element name through getTagName; the typed lists play no part here.
			Iterator<OfficeElement> member = item.getMembers();
			while (member.hasNext()) {
				OfficeElement sub = member.next();
				sub.serialize(sub, serializer, sub.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			// Any exception, including one thrown from a child's serialize, is printed to standard
			// error and not rethrown, so the caller sees a normal return.
			System.err.println("CT_Hyperlink");	
			System.err.println(e);	
		}
		

	}
}
