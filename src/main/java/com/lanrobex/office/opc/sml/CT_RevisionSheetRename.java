/*
 * Holds the attributes and children of one spreadsheetml element and writes them through an
 * XmlPull serializer. serialize expects this object as its parent, writes six attributes in fixed
 * order with no null checks, then each appended child, then the end tag.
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
public class CT_RevisionSheetRename extends OfficeElement {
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
	public String oldName;
	@Nonnull
	public String newName;
	
	
	/**
	 * Only CT_ExtensionList children pass isValidateMember, but any element added here is
	 * serialized in insertion order.
	 */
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
		// Returns true for CT_ExtensionList and its subclasses and false for every other type.
		if(CT_ExtensionList.class.isAssignableFrom(cls))
			return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			CT_RevisionSheetRename mine= (CT_RevisionSheetRename)parent;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
				// rId, sheetId, oldName and newName have no default and must be set, and ua and ra
				// must not be set to null, or the write fails after the start tag.
				xmlSerializer.attribute("", "rId", mine.rId.toString());
				xmlSerializer.attribute("", "ua", mine.ua.toString());
				xmlSerializer.attribute("", "ra", mine.ra.toString());
				xmlSerializer.attribute("", "sheetId", mine.sheetId.toString());
				xmlSerializer.attribute("", "oldName", mine.oldName.toString());
				xmlSerializer.attribute("", "newName", mine.newName.toString());
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch(Exception e)
		{
	     	// Failures are printed and passed to the caller as an unchecked exception.
	     	System.err.println("CT_RevisionSheetRename");
	     	System.err.println(e);
	     	throw new RuntimeException("CT_RevisionSheetRename", e);
		}
	}
	
}
