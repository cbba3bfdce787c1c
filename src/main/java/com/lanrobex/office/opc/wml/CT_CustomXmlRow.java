/*
 * Models a custom XML element that wraps table rows and writes it back as WordprocessingML.
 * appendMember keeps every child in an ordered members list and also routes it by type, and for
 * shared types by tag name, into the public typed lists. serialize writes the start tag, the
 * optional uri and required element attributes, every member in append order, and the end tag. The
 * object is mutable and meant for use by one thread at a time.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CustomXmlRow  extends OfficeElement 
{

	private static final long serialVersionUID = -1L;
	/**
	 * Keeps the last CT_CustomXmlPr appended; an earlier one is replaced here yet stays in
	 * members.
	 */
	public CT_CustomXmlPr customXmlPr;
	/**
	 * The typed lists are lookups for callers; serialize reads only members, so editing these
	 * lists does not change the output.
	 */
	public List<CT_Row> tr=new LinkedList<>();
	public List<CT_CustomXmlRow> customXml=new LinkedList<>();
	public List<CT_SdtRow> sdt=new LinkedList<>();
	public List<CT_ProofErr> proofErr;
	public List<CT_PermStart> permStart;
	public List<CT_Perm> permEnd;
	public List<CT_Bookmark> bookmarkStart=new LinkedList<>();
	public List<CT_MarkupRange> bookmarkEnd=new LinkedList<>();
	public List<CT_MoveBookmark> moveFromRangeStart=new LinkedList<>();
	public List<CT_MarkupRange> moveFromRangeEnd=new LinkedList<>();
	public List<CT_MoveBookmark> moveToRangeStart=new LinkedList<>();
	public List<CT_MarkupRange> moveToRangeEnd=new LinkedList<>();
	public List<CT_MarkupRange> commentRangeStart=new LinkedList<>();
	public List<CT_MarkupRange> commentRangeEnd=new LinkedList<>();
	public List<CT_TrackChange> customXmlInsRangeStart=new LinkedList<>();
	public List<CT_Markup> customXmlInsRangeEnd=new LinkedList<>();
	public List<CT_TrackChange> customXmlDelRangeStart=new LinkedList<>();
	public List<CT_Markup> customXmlDelRangeEnd=new LinkedList<>();
	public List<CT_TrackChange> customXmlMoveFromRangeStart=new LinkedList<>();
	public List<CT_Markup> customXmlMoveFromRangeEnd=new LinkedList<>();
	public List<CT_TrackChange> customXmlMoveToRangeStart=new LinkedList<>();
	public List<CT_Markup> customXmlMoveToRangeEnd=new LinkedList<>();
	public List<CT_RunTrackChange> ins=new LinkedList<>();
	public List<CT_RunTrackChange> del=new LinkedList<>();
	public List<CT_RunTrackChange> moveFrom=new LinkedList<>();
	public List<CT_RunTrackChange> moveTo=new LinkedList<>();
	public List<CT_OMathPara> oMathPara=new LinkedList<>();
	public List<CT_OMath> oMath=new LinkedList<>();
	
	/**
	 * Written as the uri attribute only when it is not null.
	 */
	@Nullable
	public String uri;
	/**
	 * Written unconditionally by serialize; a null value makes serialize throw, and the catch
	 * rethrows it wrapped.
	 */
	@Nonnull
	public String element;
	
	/**
	 * Ordered record of every appended child and the only source serialize writes from.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<>();

	/**
	 * Live, fail-fast iterator over members; appending while iterating throws
	 * ConcurrentModificationException on the next step.
	 */
	public Iterator<OfficeElement> getMembers() 
	{
		return members.iterator();
	}

	/**
	 * Adds the element to members, then to at most one typed field. The first matching check
	 * returns, so check order decides where a type matching two checks goes. Elements matching
	 * none of the checks, and null, stay only in members.
	 */
	public void appendMember(OfficeElement element)
	{
		members.add(element);
		if(CT_CustomXmlPr.class.isInstance(element)==true)
		{
			this.customXmlPr= (CT_CustomXmlPr)element;
 			return;
		}
		if(CT_Row.class.isInstance(element)==true)
		{
			tr.add((CT_Row)element);
 			return;
		}
		if(CT_CustomXmlRow.class.isInstance(element)==true)
		{
			customXml.add((CT_CustomXmlRow)element);
 			return;
		}
		if(CT_SdtRow.class.isInstance(element)==true)
		{
			sdt.add((CT_SdtRow)element);
 			return;
		}
		if(CT_Bookmark.class.isInstance(element)==true)
		{
			bookmarkStart.add((CT_Bookmark)element);
 			return;
		}
		// Five tags share CT_MarkupRange; an element tagged moveToRangeEnd, for example, is added
		// to moveToRangeEnd. Any unlisted tag leaves it only in members.
		if(CT_MarkupRange.class.isInstance(element)==true)
		{
			CT_MarkupRange e = (CT_MarkupRange)element;
			if(e.getTagName().equals("bookmarkEnd")==true)
				bookmarkEnd.add((CT_MarkupRange)element);
			else if(e.getTagName().equals("moveFromRangeEnd")==true)
				moveFromRangeEnd.add((CT_MarkupRange)element);
			else if(e.getTagName().equals("moveToRangeEnd")==true)
				moveToRangeEnd.add((CT_MarkupRange)element);
			else if(e.getTagName().equals("commentRangeStart")==true)
				commentRangeStart.add((CT_MarkupRange)element);
			else if(e.getTagName().equals("commentRangeEnd")==true)
				commentRangeEnd.add((CT_MarkupRange)element);
 			return;
		}
		// Only the two move start tags are routed; other tags leave the element in members only.
		if(CT_MoveBookmark.class.isInstance(element)==true)
		{
			CT_MoveBookmark e = (CT_MoveBookmark)element;
			if(e.getTagName().equals("moveFromRangeStart")==true)
				moveFromRangeStart.add((CT_MoveBookmark)element);
			else if(e.getTagName().equals("moveToRangeStart")==true)
				moveToRangeStart.add((CT_MoveBookmark)element);
 			return;
		}
		// The four customXml range start tags share CT_TrackChange and are told apart by tag name
		// alone.
		if(CT_TrackChange.class.isInstance(element)==true)
		{
			CT_TrackChange e = (CT_TrackChange)element;
			if(e.getTagName().equals("customXmlInsRangeStart")==true)
				customXmlInsRangeStart.add((CT_TrackChange)element);
			else if(e.getTagName().equals("customXmlDelRangeStart")==true)
				customXmlDelRangeStart.add((CT_TrackChange)element);
			else if(e.getTagName().equals("customXmlMoveFromRangeStart")==true)
				customXmlMoveFromRangeStart.add((CT_TrackChange)element);
			else if(e.getTagName().equals("customXmlMoveToRangeStart")==true)
				customXmlMoveToRangeStart.add((CT_TrackChange)element);
 			return;
		}
		// The matching end tags share CT_Markup and are routed by tag name the same way.
		if(CT_Markup.class.isInstance(element)==true)
		{
			CT_Markup e = (CT_Markup)element;
			if(e.getTagName().equals("customXmlInsRangeEnd")==true)
				customXmlInsRangeEnd.add((CT_Markup)element);
			else if(e.getTagName().equals("customXmlDelRangeEnd")==true)
				customXmlDelRangeEnd.add((CT_Markup)element);
			else if(e.getTagName().equals("customXmlMoveFromRangeEnd")==true)
				customXmlMoveFromRangeEnd.add((CT_Markup)element);
			else if(e.getTagName().equals("customXmlMoveToRangeEnd")==true)
				customXmlMoveToRangeEnd.add((CT_Markup)element);
 			return;
		}
		// ins, del, moveFrom and moveTo share CT_RunTrackChange, and the tag name picks the list;
		// for example, tag del goes to del.
		if(CT_RunTrackChange.class.isInstance(element)==true)
		{
			CT_RunTrackChange e = (CT_RunTrackChange)element;
			if(e.getTagName().equals("ins")==true)
				ins.add((CT_RunTrackChange)element);
			else if(e.getTagName().equals("del")==true)
				del.add((CT_RunTrackChange)element);
			else if(e.getTagName().equals("moveFrom")==true)
				moveFrom.add((CT_RunTrackChange)element);
			else if(e.getTagName().equals("moveTo")==true)
				moveTo.add((CT_RunTrackChange)element);
 			return;
		}
		if(CT_OMathPara.class.isInstance(element)==true)
		{
			oMathPara.add((CT_OMathPara)element);
 			return;
		}
		if(CT_OMath.class.isInstance(element)==true)
		{
			oMath.add((CT_OMath)element);
 			return;
		}
	}

	/**
	 * Returns true when the element is an instance of any listed type or a subtype, and false
	 * otherwise. Null gives false because Class.isInstance(null) is false. appendMember does not
	 * consult this, so callers who want the check must call it first.
	 */
	public boolean isValidateMember(OfficeElement element) 
	{
		@SuppressWarnings("unchecked")
		OfficeElement clss=element;
		
		if(CT_CustomXmlPr.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Row.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_CustomXmlRow.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_SdtRow.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_ProofErr.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_PermStart.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Perm.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Bookmark.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MarkupRange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MoveBookmark.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MarkupRange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MoveBookmark.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MarkupRange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MarkupRange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_MarkupRange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_TrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Markup.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_TrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Markup.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_TrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Markup.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_TrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Markup.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_RunTrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_RunTrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_RunTrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_RunTrackChange.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_OMathPara.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_OMath.class.isInstance(clss)==true)
		{
         	return true;
		}
         // Reached when no type matched, including for null.
         return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tag) 
	{
		try	
		{
			// Uses the argument rather than this. A mismatched type throws ClassCastException,
			// which the catch passes on.
			CT_CustomXmlRow ele = (CT_CustomXmlRow)element;
			// The tag comes from the caller and sits in the main WordprocessingML namespace; the
			// same name closes the element below.
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// uri is optional
			if(ele.uri != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri", ele.uri.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element", ele.element.toString());

			// Members are written in append order. Each is written under its own tag name, with
			// itself as the element argument, so children nest through their own serialize.
			Iterator<OfficeElement> it = ele.getMembers();
			while (it.hasNext())
			{
				OfficeElement e = it.next();
				e.serialize(e, serializer, e.getTagName());
			}
			// Skipped if any member throws; the exception then reaches the catch with the start
			// tag still open.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception e)
		{
			// Errors are printed to stderr and passed on, so the caller is told that the output may
			// be incomplete.
			System.err.println("CT_CustomXmlRow");
			System.err.println(e);
			throw new RuntimeException("CT_CustomXmlRow", e);
		}
	}
}
