/*
 * Writes a calculated member as one SpreadsheetML element. The name and mdx attributes are emitted
 * on every call, then memberName, hierarchy and parent when non-null, then solveOrder and set,
 * then the children in append order. solveOrder and set start from defaults parsed by the type
 * formatters and are emitted on every call, whether or not the caller changed them.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_CalculatedMember  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nonnull
	public String name;
@Nonnull
	public String mdx;
@Nullable
	public String memberName;
@Nullable
	public String hierarchy;
@Nullable
	public String parent;
/**
 * Initialised by parsing the string "0" through the integer formatter; serialize writes it with no
 * null check, so it must be non-null when serialize runs.
 */
@Nullable
	public Integer solveOrder=ITypeFormatter.IntegerFormatter.valueOf("0");
@Nullable
	public Boolean set=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		if (CT_ExtensionList.class.isAssignableFrom(clazz)) return true;

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CalculatedMember elem = (CT_CalculatedMember)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			// name and mdx have no null check here, so both must be assigned before serializing.
			xs.attribute("", "name",	elem.name.toString());
			xs.attribute("", "mdx",	elem.mdx.toString());
			if (elem.memberName != null) xs.attribute("", "memberName",	elem.memberName.toString());
			if (elem.hierarchy != null) xs.attribute("", "hierarchy",	elem.hierarchy.toString());
			if (elem.parent != null) xs.attribute("", "parent",	elem.parent.toString());
			xs.attribute("", "solveOrder",	elem.solveOrder.toString());
			// Written with Boolean.toString, giving "true" or "false" rather than the "1" form
			// some sibling classes use.
			xs.attribute("", "set",	elem.set.toString());
		for(Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();)
			{
				OfficeElement o = iter.next();
				String tag;
				tag = o.getTagName();
				o.serialize(o, xs, tag);
			}
			xs.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			}
		catch (Exception ex)
			{
			System.err.println("CT_CalculatedMember");
			System.err.println(ex);
		}
	}
}
