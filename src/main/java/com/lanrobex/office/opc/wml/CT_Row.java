/*
 * Holds one table row read from or written as WordprocessingML. Each child element is passed to
 * appendMember, which keeps it in one ordered list and also files it into a field chosen by its
 * Java type and, for shared types, by its tag name. Only the ordered list drives serialize, so
 * children are written in the order they were appended. The typed fields give direct access by
 * kind and play no part in output. isValidateMember reports whether a child's type is one the row
 * accepts, without looking at tag names. Instances are not synchronized, so appends and
 * serialization must not overlap across threads.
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
public class CT_Row extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * serialize writes each of the four rsid strings as an attribute only when it is non-null.
	 * Nothing in this class sets them, so they stay null unless assigned directly.
	 */
	@Nullable
    public String rsidRPr;
    @Nullable
    public String rsidR;
    @Nullable
    public String rsidDel;
    @Nullable
    public String rsidTr;
    /**
     * tblPrEx and trPr hold a single child each. Appending a second one replaces the field, but
     * both children stay in members and both are serialized.
     */
    public CT_TblPrEx tblPrEx;
    public CT_TrPr trPr;
    /**
     * Each list below starts empty in the constructor and grows only through appendMember. Adding
     * to one of these lists directly does not put the element in members, so serialize will not
     * write it.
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
	 * Every appended child in arrival order, including ones that match no typed field; serialize
	 * walks only this list.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * The iterator runs over the live list, so removing through it drops a child from output but
	 * leaves it in whichever typed field it was filed into.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public CT_Row() {
		super();
		tc = new ArrayList<CT_Tc>();
		customXml = new ArrayList<CT_CustomXmlCell>();
		sdt = new ArrayList<CT_SdtCell>();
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
	 * The member goes into members before any type test, so it is kept for serialization even when
	 * no field takes it. The checks run in a fixed order and the first matching isInstance wins,
	 * so an object that is an instance of more than one listed type is filed only under the
	 * earliest one. A null member is stored in members and matches none of the checks.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		
		if(CT_TblPrEx.class.isInstance(member)){
			tblPrEx = (CT_TblPrEx)member;
			return;
		}

		if(CT_TrPr.class.isInstance(member)){
			trPr = (CT_TrPr)member;
			return;
		}

		if(CT_Tc.class.isInstance(member)){
			tc.add((CT_Tc)member);
			return;
		}

		if(CT_CustomXmlCell.class.isInstance(member)){
			customXml.add((CT_CustomXmlCell)member);
			return;
		}

		if(CT_SdtCell.class.isInstance(member)){
			sdt.add((CT_SdtCell)member);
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

		// Several tag names share CT_MarkupRange, so the tag name picks the list. For example, a
		// CT_MarkupRange tagged "bookmarkEnd" lands in bookmarkEnd, while one with a tag name not
		// tested here is kept only in members.
		if(CT_MarkupRange.class.isInstance(member)){
			CT_MarkupRange markupRange = (CT_MarkupRange)member;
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
			return;
		}

		// Only the tag names "moveFromRangeStart" and "moveToRangeStart" are filed; any other tag
		// name returns without touching a list.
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

		// This branch and the CT_Markup branch below split the custom XML range starts and ends by
		// tag name in the same way.
		if(CT_TrackChange.class.isInstance(member)){
			CT_TrackChange trackChange = (CT_TrackChange)member;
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

		// The four revision wrappers share CT_RunTrackChange and are told apart only by tag name.
		if(CT_RunTrackChange.class.isInstance(member)){
			CT_RunTrackChange runTrackChange = (CT_RunTrackChange)member;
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
	 * Returns true when member is an instance of any type appendMember handles. Tag names are not
	 * checked, so a CT_MarkupRange with any tag passes. A null member gives false, because
	 * Class.isInstance(null) is false.
	 */
	public boolean isValidateMember(OfficeElement member){
		@SuppressWarnings("unchecked")
		OfficeElement memberClass = member;
		if(CT_TblPrEx.class.isInstance(memberClass))return true;
		if(CT_TrPr.class.isInstance(memberClass))return true;
		if(CT_Tc.class.isInstance(memberClass))return true;
		if(CT_CustomXmlCell.class.isInstance(memberClass))return true;
		if(CT_SdtCell.class.isInstance(memberClass))return true;
		if(CT_ProofErr.class.isInstance(memberClass))return true;
		if(CT_PermStart.class.isInstance(memberClass))return true;
		if(CT_Perm.class.isInstance(memberClass))return true;
		if(CT_Bookmark.class.isInstance(memberClass))return true;
		if(CT_MarkupRange.class.isInstance(memberClass))return true;
		if(CT_MoveBookmark.class.isInstance(memberClass))return true;
		if(CT_MarkupRange.class.isInstance(memberClass))return true;
		if(CT_MoveBookmark.class.isInstance(memberClass))return true;
		if(CT_MarkupRange.class.isInstance(memberClass))return true;
		if(CT_MarkupRange.class.isInstance(memberClass))return true;
		if(CT_MarkupRange.class.isInstance(memberClass))return true;
		if(CT_TrackChange.class.isInstance(memberClass))return true;
		if(CT_Markup.class.isInstance(memberClass))return true;
		if(CT_TrackChange.class.isInstance(memberClass))return true;
		if(CT_Markup.class.isInstance(memberClass))return true;
		if(CT_TrackChange.class.isInstance(memberClass))return true;
		if(CT_Markup.class.isInstance(memberClass))return true;
		if(CT_TrackChange.class.isInstance(memberClass))return true;
		if(CT_Markup.class.isInstance(memberClass))return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))return true;
		if(CT_OMathPara.class.isInstance(memberClass))return true;
		if(CT_OMath.class.isInstance(memberClass))return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement object, XmlSerializer serializer, String nodeName){
		try{
	    CT_Row element = (CT_Row)object;
	    serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nodeName);

		// rsid attributes are optional and only written when set
		if(element.rsidRPr != null)
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr", element.rsidRPr.toString());

		if(element.rsidR != null)
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR", element.rsidR.toString());

		if(element.rsidDel != null)
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel", element.rsidDel.toString());

		if(element.rsidTr != null)
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidTr", element.rsidTr.toString());
	      
		// XmlPull requires attributes to be emitted before any child content, so the rsid block
		// must run before this loop. Each child writes itself under its own tag name, which is how
		// one class such as CT_MarkupRange produces different element names.
		Iterator<OfficeElement> memberList = element.getMembers();
		while (memberList.hasNext()) {
		    OfficeElement obj = memberList.next();
		    obj.serialize( obj, serializer, obj.getTagName());
		}
		serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nodeName);
		}catch(Exception e){
			// Any exception from the cast or the serializer is printed to standard error with the
			// class name and is not rethrown to the caller.
			System.err.println("CT_Row");
			System.err.println(e);
		}
	}
}
