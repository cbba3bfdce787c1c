/*
 * Holds the attributes and children of one spreadsheetml element and writes them through an
 * XmlPull serializer. serialize casts the parent argument to this class, writes the start tag,
 * seven attributes in fixed order, each appended child in order, and the end tag. Every attribute
 * here is written without a null check.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RevisionMove extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public Long rId;
	@Nullable
	public Boolean ua = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean ra = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	public Long sheetId;
	@Nonnull
	public String source;
	@Nonnull
	public String destination;
	/**
	 * Although it has a default, it is written without a null check, so it must stay non-null when
	 * serialize runs.
	 */
	@Nullable
	public Long sourceSheetId = com.lanrobex.office.opc.base.ITypeFormatter.LongFormatter.valueOf("0");
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}
    public void appendMember(OfficeElement member) {
		this.members.add(member);
	
	}
	/**
	 * Returns whether the given element may be a child of this element.
	 */
    public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls=member.getClass();
		// Accepts elements assignable to one of three types, subclasses included; appendMember
		// does not call this check.
		if(CT_UndoInfo.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionCellChange.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionFormatting.class.isAssignableFrom(cls))
			return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			CT_RevisionMove mine= (CT_RevisionMove)parent;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
				// rId, sheetId, source and destination have no default and must be set before
				// serialize; a null here throws after the start tag is out.
				xmlSerializer.attribute("", "rId", mine.rId.toString());
				xmlSerializer.attribute("", "ua", mine.ua.toString());
				xmlSerializer.attribute("", "ra", mine.ra.toString());
				xmlSerializer.attribute("", "sheetId", mine.sheetId.toString());
				xmlSerializer.attribute("", "source", mine.source.toString());
				xmlSerializer.attribute("", "destination", mine.destination.toString());
				xmlSerializer.attribute("", "sourceSheetId", mine.sourceSheetId.toString());
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch(Exception e)
		{
	     	// Failures are printed and then passed on to the caller.
	     	System.err.println("CT_RevisionMove");
	     	System.err.println(e);
	     	// The cause is kept, so the caller can reach the original exception through getCause.
	     	throw new IllegalStateException("CT_RevisionMove could not be serialized", e);
		}
	}
	
}
