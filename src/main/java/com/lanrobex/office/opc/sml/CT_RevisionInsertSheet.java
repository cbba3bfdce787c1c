package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds one insert-sheet revision record. Its attributes are written under the spreadsheetml
 * namespace, and isValidateMember rejects every child.
 */
@NotThreadSafe
public class CT_RevisionInsertSheet extends OfficeElement {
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
	public String name;
	@Nonnull
	public Long sheetPosition;
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}
    /**
     * Adds without validation. Anything added here is still written by serialize, even though
     * isValidateMember rejects all children.
     */
    public void appendMember(OfficeElement member) {
		this.members.add(member);
	
	}
	/**
	 * Returns whether the given element may be a child of this element.
	 */
    public boolean isValidateMember(OfficeElement member) {
		// throws on a null member
		member.getClass();
		// No child type is allowed, so this is false for every non-null member.
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			CT_RevisionInsertSheet mine= (CT_RevisionInsertSheet)parent;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
				// rId, sheetId, name and sheetPosition have no defaults and no null checks. Each
				// must be set, and ua and ra must stay non-null, or serialization stops and the
				// failure is printed and rethrown as an unchecked exception.
				xmlSerializer.attribute("", "rId", mine.rId.toString());
				xmlSerializer.attribute("", "ua", mine.ua.toString());
				xmlSerializer.attribute("", "ra", mine.ra.toString());
				xmlSerializer.attribute("", "sheetId", mine.sheetId.toString());
				xmlSerializer.attribute("", "name", mine.name.toString());
				xmlSerializer.attribute("", "sheetPosition", mine.sheetPosition.toString());
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch(Exception e)
		{
	     	System.err.println("CT_RevisionInsertSheet");
	     	System.err.println(e);
	     	throw new IllegalStateException("CT_RevisionInsertSheet", e);
		}
	}
	
}
