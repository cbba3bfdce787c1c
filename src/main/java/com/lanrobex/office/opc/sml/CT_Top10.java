/*
 * Models a spreadsheetml element with two Boolean flags, a required number val and an optional
 * filterVal, accepts no child types, and writes it to an XmlSerializer. serialize writes top,
 * percent and val unconditionally and filterVal only when it is set. It then writes any appended
 * children, and rethrows failures wrapped in RuntimeException.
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
public class CT_Top10 extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public Boolean top = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean percent = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * Has no initializer, so a new instance holds null here until it is assigned, and serialize
	 * then fails at val.toString().
	 */
	@Nonnull
	public Double val;

	/**
	 * Optional; serialize writes this only when it is set.
	 */
	@Nullable
	public Double filterVal;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement aMember)
	{
		members.add(aMember);
	}

	/**
	 * Returns false for every non-null member; a null one throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement aMember)
	{
		aMember.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			// element supplies the values. Passing another type ends serialization, and the
			// exception is printed to stderr and rethrown.
			CT_Top10 aObjectCasted = (CT_Top10)element;

			s.startTag(NAMESPACE, tagName);

			// top and percent are written even at their initial values, so both flags appear in
			// the output unless one is null, in which case toString throws and serialization
			// stops.
			s.attribute("", "top", aObjectCasted.top.toString());
			s.attribute("", "percent", aObjectCasted.percent.toString());
			// Double.toString keeps a trailing .0 on whole numbers and switches to exponent form
			// for small magnitudes. For example, val 10 becomes val="10.0" and 0.00001 becomes
			// val="1.0E-5".
			s.attribute("", "val", aObjectCasted.val.toString());
			if (aObjectCasted.filterVal != null)
				s.attribute("", "filterVal", aObjectCasted.filterVal.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_Top10");
			System.err.println(e);
			// This wrapper has no message of its own, so its message is the cause's toString(),
			// for example the NullPointerException from a missing val.
			throw new RuntimeException(e);
		}
	}
}
