/*
 * Models one column range as ten attributes (range bounds, width, style index and display flags)
 * with no child elements, and writes it as a single spreadsheetml element. serialize reads the
 * fields from the me argument and emits each non-null one via toString in field order, then any
 * appended members. Errors are printed to standard error and rethrown wrapped in RuntimeException.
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

/**
 * Width and format of a column range.
 */
@NotThreadSafe
public class CT_Col extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * min, max and width start null and are left out until set. The other seven start from
	 * ITypeFormatter-parsed defaults and are written whenever non-null, even when they equal the
	 * default.
	 */
	@Nullable
	public Long min;
	@Nullable
	public Long max;
	@Nullable
	public Double width;
	@Nullable
	public Long style = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Boolean hidden = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean bestFit = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean customWidth = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean phonetic = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Short outlineLevel = ITypeFormatter.ShortFormatter.valueOf("0");
	@Nullable
	public Boolean collapsed = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator is over the live list, so appending to this column while serialize is iterating
	 * makes it throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child element. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_Col elem = (CT_Col) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.min != null) {
				serializer.attribute("", "min", elem.min.toString());
			}
			if (elem.max != null) {
				serializer.attribute("", "max", elem.max.toString());
			}
			if (elem.width != null) {
				// Double.toString is used, so width 10 prints as width="10.0" and 8.43 as
				// width="8.43". Very small or very large values switch to E notation.
				serializer.attribute("", "width", elem.width.toString());
			}
			if (elem.style != null) {
				serializer.attribute("", "style", elem.style.toString());
			}
			if (elem.hidden != null) {
				serializer.attribute("", "hidden", elem.hidden.toString());
			}
			if (elem.bestFit != null) {
				serializer.attribute("", "bestFit", elem.bestFit.toString());
			}
			if (elem.customWidth != null) {
				serializer.attribute("", "customWidth", elem.customWidth.toString());
			}
			if (elem.phonetic != null) {
				serializer.attribute("", "phonetic", elem.phonetic.toString());
			}
			if (elem.outlineLevel != null) {
				// outlineLevel is a Short, so 2 is written as outlineLevel="2", and no range is
				// checked here.
				serializer.attribute("", "outlineLevel", elem.outlineLevel.toString());
			}
			if (elem.collapsed != null) {
				serializer.attribute("", "collapsed", elem.collapsed.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Col");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
