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

/**
 * Reflection effect element: fourteen attributes plus any child elements. serialize writes them
 * under the DrawingML main namespace.
 */
@NotThreadSafe
public class CT_ReflectionEffect extends OfficeElement {

	private static final long serialVersionUID = -1L;

	// Fields

	@Nullable
	public Long blurRad = ITypeFormatter.LongFormatter.valueOf("0");
	/**
	 * Every attribute starts with a non-null default parsed from text, so serialize writes all of
	 * them unless set to null; a null one is left out.
	 */
	@Nullable
	public String stA = ITypeFormatter.StringFormatter.valueOf("100%");
	@Nullable
	public String stPos = ITypeFormatter.StringFormatter.valueOf("0%");
	@Nullable
	public String endA = ITypeFormatter.StringFormatter.valueOf("0%");
	@Nullable
	public String endPos = ITypeFormatter.StringFormatter.valueOf("100%");
	@Nullable
	public Long dist = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Integer dir = ITypeFormatter.IntegerFormatter.valueOf("0");
	@Nullable
	public Integer fadeDir = ITypeFormatter.IntegerFormatter.valueOf("5400000");
	@Nullable
	public String sx = ITypeFormatter.StringFormatter.valueOf("100%");
	@Nullable
	public String sy = ITypeFormatter.StringFormatter.valueOf("100%");
	@Nullable
	public Integer kx = ITypeFormatter.IntegerFormatter.valueOf("0");
	@Nullable
	public Integer ky = ITypeFormatter.IntegerFormatter.valueOf("0");
	@Nullable
	public String algn = ITypeFormatter.StringFormatter.valueOf("b");
	@Nullable
	public Boolean rotWithShape = ITypeFormatter.BooleanFormatter
			.valueOf("true");

	/**
	 * Children keep their append order, and serialize writes them in that order after the
	 * attributes.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	// [BEGIN] MethodProvider

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * No isValidateMember check is made here, so any element, even null, goes into the list.
	 */
	public void appendMember(OfficeElement newMember) {
		this.members.add(newMember);

	}


	/**
	 * Rejects every element. A null argument throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		
		return false;
	}

	// [END] MethodProvider

	// [BEGIN] serialize
	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlsizer,
			String tagName) {
		try {
			// The element passed in is written, not this. It must be a CT_ReflectionEffect, or the
			// cast fails and the error is printed and rethrown.
			CT_ReflectionEffect instance = (CT_ReflectionEffect) element;
			// tagName is the tag's local name here, while the namespace URI is fixed.
			xmlsizer
					.startTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);
			// Attributes have to come straight after startTag, before any child tag, because
			// XmlSerializer refuses attributes once content has started.
			if (instance.blurRad != null) xmlsizer.attribute("", "blurRad", instance.blurRad.toString());
			if (instance.stA != null) xmlsizer.attribute("", "stA", instance.stA.toString());
			if (instance.stPos != null) xmlsizer.attribute("", "stPos", instance.stPos.toString());
			if (instance.endA != null) xmlsizer.attribute("", "endA", instance.endA.toString());
			if (instance.endPos != null) xmlsizer.attribute("", "endPos", instance.endPos.toString());
			if (instance.dist != null) xmlsizer.attribute("", "dist", instance.dist.toString());
			if (instance.dir != null) xmlsizer.attribute("", "dir", instance.dir.toString());
			if (instance.fadeDir != null) xmlsizer.attribute("", "fadeDir", instance.fadeDir.toString());
			if (instance.sx != null) xmlsizer.attribute("", "sx", instance.sx.toString());
			if (instance.sy != null) xmlsizer.attribute("", "sy", instance.sy.toString());
			if (instance.kx != null) xmlsizer.attribute("", "kx", instance.kx.toString());
			if (instance.ky != null) xmlsizer.attribute("", "ky", instance.ky.toString());
			if (instance.algn != null) xmlsizer.attribute("", "algn", instance.algn.toString());
			if (instance.rotWithShape != null) xmlsizer
					.attribute("", "rotWithShape", instance.rotWithShape
							.toString());

			for (Iterator<OfficeElement> i = instance.getMembers(); i.hasNext();) {
				OfficeElement member = i.next();

				member.serialize(member, xmlsizer, member
						.getTagName());

			}

			xmlsizer
					.endTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);
		} catch (Exception err) {
			// Failures are printed and rethrown, so the caller does not keep writing after a start
			// tag that has no end tag.
			System.err.println("CT_ReflectionEffect");
			System.err.println(err);
			throw new IllegalStateException("CT_ReflectionEffect", err);
		}
	}
	// [END] serialize
}
// [END] CT_ReflectionEffect
