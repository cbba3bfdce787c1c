/*
 * Builds an outer shadow effect element for XML output from nine optional attribute fields and an
 * ordered list of child elements. Any color children among them are also exposed through six typed
 * fields. Callers set attributes and call appendMember. serialize then writes the start tag, each
 * non-null attribute and every appended child in append order. Output comes only from the member
 * list, so assigning a color field directly writes nothing.
 */
package com.lanrobex.office.opc.dml;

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
public class CT_OuterShadowEffect extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Each attribute starts as the formatter's valueOf of its default literal, so it is written on
	 * every serialize unless that result is null or a caller sets the field to null.
	 */
	@Nullable
	public Long blurRad  = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public Long dist  = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public Integer dir  = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public String sx  = ITypeFormatter.StringFormatter.valueOf("100%");

	@Nullable
	public String sy  = ITypeFormatter.StringFormatter.valueOf("100%");

	@Nullable
	public Integer kx  = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public Integer ky  = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public String algn  = ITypeFormatter.StringFormatter.valueOf("b");

	@Nullable
	public Boolean rotWithShape  = ITypeFormatter.BooleanFormatter.valueOf("true");

	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;

	@Nonnull
	private List<OfficeElement> members;


	public CT_OuterShadowEffect() {
		super();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds the child to the list and, if it is one of the six color types, points the matching
	 * field at it. Appending two CT_SRgbColor children leaves srgbClr on the second, while both
	 * stay in the list and both are serialized. isValidateMember is not consulted, and a null
	 * member is still added.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if (CT_ScRgbColor.class.isInstance(member))
			scrgbClr = (CT_ScRgbColor) member;
		else if (CT_SRgbColor.class.isInstance(member))
			srgbClr = (CT_SRgbColor) member;
		else if (CT_HslColor.class.isInstance(member))
			hslClr = (CT_HslColor) member;
		else if (CT_SystemColor.class.isInstance(member))
			sysClr = (CT_SystemColor) member;
		else if (CT_SchemeColor.class.isInstance(member))
			schemeClr = (CT_SchemeColor) member;
		else if (CT_PresetColor.class.isInstance(member))
			prstClr = (CT_PresetColor) member;
	}

	/**
	 * isAssignableFrom also matches subclasses, so subtypes of the six color types pass too.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		if (CT_ScRgbColor.class.isAssignableFrom(cls))
			return true;
		else if (CT_SRgbColor.class.isAssignableFrom(cls))
			return true;
		else if (CT_HslColor.class.isAssignableFrom(cls))
			return true;
		else if (CT_SystemColor.class.isAssignableFrom(cls))
			return true;
		else if (CT_SchemeColor.class.isAssignableFrom(cls))
			return true;
		else if (CT_PresetColor.class.isAssignableFrom(cls))
			return true;
		else
			return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_OuterShadowEffect object = (CT_OuterShadowEffect) element;
			
			// XmlSerializer takes attributes only between startTag and any child output, so all
			// attributes are written before the member loop. The empty namespace gives unprefixed
			// attributes.
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

			if (object.blurRad != null)
				xml.attribute("", "blurRad", object.blurRad.toString());
			if (object.dist != null)
				xml.attribute("", "dist", object.dist.toString());
			if (object.dir != null)
				xml.attribute("", "dir", object.dir.toString());
			if (object.sx != null)
				xml.attribute("", "sx", object.sx.toString());
			if (object.sy != null)
				xml.attribute("", "sy", object.sy.toString());
			if (object.kx != null)
				xml.attribute("", "kx", object.kx.toString());
			if (object.ky != null)
				xml.attribute("", "ky", object.ky.toString());
			if (object.algn != null)
				xml.attribute("", "algn", object.algn.toString());
			if (object.rotWithShape != null)
				xml.attribute("", "rotWithShape", object.rotWithShape.toString());

			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_OuterShadowEffect");
			System.err.println(e);
			// Any failure, including a ClassCastException when element is not a
			// CT_OuterShadowEffect, is printed and rethrown wrapped with the class name as
			// message.
			throw new RuntimeException("CT_OuterShadowEffect", e);
		}
	}

}
