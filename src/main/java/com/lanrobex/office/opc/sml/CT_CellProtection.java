/*
 * Writes a protection element in the spreadsheetml namespace: the start tag, the optional locked
 * and hidden attributes, any appended children, then the end tag. serialize reads the element
 * passed in, not this instance, so the child loop calls o.serialize(o, ...).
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

/**
 * Cell locking and hiding flags. Both start null.
 */
@NotThreadSafe
@SuppressWarnings("unused")
public class CT_CellProtection  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nullable
	public Boolean locked;
@Nullable
	public Boolean hidden;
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

		// Every candidate is rejected, but appendMember skips this check, so children can still
		// reach the output.
		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			// A wrong argument type throws ClassCastException here, before startTag, so nothing is
			// written.
			CT_CellProtection elem = (CT_CellProtection)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			// Booleans are written through toString, giving "true" or "false". Classes that emit
			// "1" only when true behave differently.
			if (elem.locked != null)
				xs.attribute("", "locked",	elem.locked.toString());
			// A null flag leaves its attribute out, which differs from writing "false".
			if (elem.hidden != null)
				xs.attribute("", "hidden",	elem.hidden.toString());
		for(Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();)
			{
				OfficeElement o = iter.next();
				String tag;
				tag = o.getTagName();
				o.serialize(o, xs, tag);
			}
			// The namespace and name must match startTag, because the serializer checks that tags
			// pair up.
			xs.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			}
		catch (Exception ex)
			{
			// Errors are printed with the class name and not rethrown.
			System.err.println("CT_CellProtection");
			System.err.println(ex);
		}
	}
}
