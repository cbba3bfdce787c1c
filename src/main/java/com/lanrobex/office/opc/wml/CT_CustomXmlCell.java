/*
 * Models a custom XML element that wraps table cells in a WordprocessingML document and writes it
 * back as XML. Children arrive one at a time through appendMember. It records each child in an
 * ordered members list and also sorts it into the public typed fields, by type and, for types
 * shared by several tags, by tag name. serialize writes the start tag, the uri and element
 * attributes, every member in append order, and then the end tag. The instance is mutable and
 * meant for use by one thread at a time.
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
public class CT_CustomXmlCell  extends OfficeElement 
{

	private static final long serialVersionUID = -1L;
	/**
	 * Written as the uri attribute only when it is not null.
	 */
	@Nullable
	public String uri;
	/**
	 * Written as the element attribute; serialize calls toString on it, so a null value makes
	 * serialize throw.
	 */
	@Nonnull
	public String element;
	/**
	 * Holds the most recently appended CT_CustomXmlPr; an earlier one is replaced here but stays
	 * in members.
	 */
	public CT_CustomXmlPr customXmlPr;
	/**
	 * The typed lists below are filled only by appendMember and are there for callers to read.
	 * serialize never reads them, so adding to or removing from them directly does not change the
	 * written XML.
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
	/**
	 * The customXml range start and end lists are chosen by the element's tag name, not by its
	 * type alone, because several of them share one type.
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
	 * ins, del, moveFrom and moveTo share the type CT_RunTrackChange and are told apart only by
	 * tag name in appendMember.
	 */
	public List<CT_RunTrackChange> ins;
	public List<CT_RunTrackChange> del;
	public List<CT_RunTrackChange> moveFrom;
	public List<CT_RunTrackChange> moveTo;
	public List<CT_OMathPara> oMathPara;
	public List<CT_OMath> oMath;
	

	/**
	 * Creates every typed list empty so that appendMember can add to them without null checks;
	 * customXmlPr, uri and element start as null.
	 */
	public CT_CustomXmlCell()
	{
		tc=new ArrayList<CT_Tc>();
		customXml=new ArrayList<CT_CustomXmlCell>();
		sdt=new ArrayList<CT_SdtCell>();
		proofErr=new ArrayList<CT_ProofErr>();
		permStart=new ArrayList<CT_PermStart>();
		permEnd=new ArrayList<CT_Perm>();
		bookmarkStart=new ArrayList<CT_Bookmark>();
		bookmarkEnd=new ArrayList<CT_MarkupRange>();
		moveFromRangeStart=new ArrayList<CT_MoveBookmark>();
		moveFromRangeEnd=new ArrayList<CT_MarkupRange>();
		moveToRangeStart=new ArrayList<CT_MoveBookmark>();
		moveToRangeEnd=new ArrayList<CT_MarkupRange>();
		commentRangeStart=new ArrayList<CT_MarkupRange>();
		commentRangeEnd=new ArrayList<CT_MarkupRange>();
		customXmlInsRangeStart=new ArrayList<CT_TrackChange>();
		customXmlInsRangeEnd=new ArrayList<CT_Markup>();
		customXmlDelRangeStart=new ArrayList<CT_TrackChange>();
		customXmlDelRangeEnd=new ArrayList<CT_Markup>();
		customXmlMoveFromRangeStart=new ArrayList<CT_TrackChange>();
		customXmlMoveFromRangeEnd=new ArrayList<CT_Markup>();
		customXmlMoveToRangeStart=new ArrayList<CT_TrackChange>();
		customXmlMoveToRangeEnd=new ArrayList<CT_Markup>();
		ins=new ArrayList<CT_RunTrackChange>();
		del=new ArrayList<CT_RunTrackChange>();
		moveFrom=new ArrayList<CT_RunTrackChange>();
		moveTo=new ArrayList<CT_RunTrackChange>();
		oMathPara=new ArrayList<CT_OMathPara>();
		oMath=new ArrayList<CT_OMath>();	
	}

	/**
	 * The one ordered record of all children; serialize writes from it, so append order is output
	 * order.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<>();

	/**
	 * Returns a live iterator over members. LinkedList iterators fail fast, so calling
	 * appendMember during iteration makes the next step throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() 
	{
		return members.iterator();
	}

	/**
	 * Stores the element in members first, then routes it to at most one typed field. Checks run
	 * in order and the first matching type returns, so a type that would also match a later check
	 * only reaches the earlier branch. An element that matches no check, null included, is kept
	 * only in members.
	 */
	public void appendMember(OfficeElement element)
	{
		members.add(element);
		if(CT_CustomXmlPr.class.isInstance(element)==true)
		{
			this.customXmlPr= (CT_CustomXmlPr)element;
 			return;
		}
		if(CT_Tc.class.isInstance(element)==true)
		{
			tc.add((CT_Tc)element);
 			return;
		}
		if(CT_CustomXmlCell.class.isInstance(element)==true)
		{
			customXml.add((CT_CustomXmlCell)element);
 			return;
		}
		if(CT_SdtCell.class.isInstance(element)==true)
		{
			sdt.add((CT_SdtCell)element);
 			return;
		}
		if(CT_ProofErr.class.isInstance(element)==true)
		{
			proofErr.add((CT_ProofErr)element);
 			return;
		}
		if(CT_PermStart.class.isInstance(element)==true)
		{
			permStart.add((CT_PermStart)element);
 			return;
		}
		if(CT_Perm.class.isInstance(element)==true)
		{
			permEnd.add((CT_Perm)element);
 			return;
		}
		if(CT_Bookmark.class.isInstance(element)==true)
		{
			bookmarkStart.add((CT_Bookmark)element);
 			return;
		}
		// Five tags share CT_MarkupRange, and the element goes to the list named like its tag; for
		// example, tag commentRangeEnd lands in commentRangeEnd. A tag outside the five leaves it
		// only in members.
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
		// Only the moveFromRangeStart and moveToRangeStart tags are routed; any other tag leaves
		// the element only in members.
		if(CT_MoveBookmark.class.isInstance(element)==true)
		{
			CT_MoveBookmark e = (CT_MoveBookmark)element;
			if(e.getTagName().equals("moveFromRangeStart")==true)
				moveFromRangeStart.add((CT_MoveBookmark)element);
			else if(e.getTagName().equals("moveToRangeStart")==true)
				moveToRangeStart.add((CT_MoveBookmark)element);
 			return;
		}
		// Four start tags share CT_TrackChange; an element tagged customXmlDelRangeStart, for
		// example, is added to customXmlDelRangeStart.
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
		// The matching four end tags share CT_Markup and are routed by tag name in the same way.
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
	 * Returns true when the element is an instance of any listed type or one of its subtypes, and
	 * false otherwise. Null gives false because Class.isInstance(null) is false. appendMember does
	 * not call this, so a caller wanting the check must make it first.
	 */
	public boolean isValidateMember(OfficeElement element) 
	{
		@SuppressWarnings("unchecked")
		OfficeElement clss=element;
		
		if(CT_CustomXmlPr.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_Tc.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_CustomXmlCell.class.isInstance(clss)==true)
		{
         	return true;
		}
		if(CT_SdtCell.class.isInstance(clss)==true)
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
         // Reached only when no type matched, which includes a null element.
         return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tag) 
	{
		try	
		{
			// Reads from the element argument, not from this. A different type throws
			// ClassCastException, which the catch below passes on.
			CT_CustomXmlCell ele = (CT_CustomXmlCell)element;
			// Start and end tags use the main WordprocessingML namespace with a tag name chosen by
			// the caller, so the same object can be written under different names.
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// uri is optional
			if(ele.uri != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri", ele.uri.toString());
			// Written unconditionally; when element is null, toString throws and the catch below
			// rethrows.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element", ele.element.toString());

			// Each member writes itself under its own tag name, passing itself as the element
			// argument, so nested content is produced by the members' own serialize.
			Iterator<OfficeElement> it = ele.getMembers();
			while (it.hasNext())
			{
				OfficeElement e = it.next();
				e.serialize(e, serializer, e.getTagName());
			}
			// Reached only if every member wrote without throwing; otherwise the end tag is
			// skipped and the exception goes to the catch.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception e)
		{
			// Failures are printed to stderr and rethrown, so the caller learns that output
			// stopped part way.
			System.err.println("CT_CustomXmlCell");
			System.err.println(e);
			throw new RuntimeException("CT_CustomXmlCell", e);
		}
	}
}
