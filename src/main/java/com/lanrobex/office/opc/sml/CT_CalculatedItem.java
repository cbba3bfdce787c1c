/*
 * Holds a calculated item's optional field index and formula plus an ordered list of child
 * elements, and writes them as one SpreadsheetML element. The element gets a start tag, then each
 * non-null attribute, then every child in insertion order through the child's own serialize, then
 * the end tag. Only appendMember grows the child list, and it does not call isValidateMember.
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
@SuppressWarnings("unused")
public class CT_CalculatedItem  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nullable
	public Long field;
@Nullable
	public String formula;
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	/**
	 * True when the member's runtime class is CT_PivotArea, CT_ExtensionList or a subclass of
	 * either; a CT_CalculatedItems member, for example, gets false.
	 */
	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		if (CT_PivotArea.class.isAssignableFrom(clazz)) return true;

		if (CT_ExtensionList.class.isAssignableFrom(clazz)) return true;

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CalculatedItem elem = (CT_CalculatedItem)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			if (elem.field != null) xs.attribute("", "field",	elem.field.toString());
			if (elem.formula != null) xs.attribute("", "formula",	elem.formula.toString());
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
			// Failures are printed to standard error after the class name, and nothing is rethrown
			// to the caller.
			System.err.println("CT_CalculatedItem");
			System.err.println(ex);
		}
	}
}
