/*
 * Models an element with eight string attributes and an ordered list of children. It is serialized
 * as a diagram-namespace tag that carries the non-null attributes and then each child's own
 * output. The fields are public and serialize reads them directly, so callers set them before
 * serializing. appendMember takes any element, and isValidateMember is a separate check that
 * callers may run. On failure the error is printed and rethrown as an IllegalStateException.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Repeats its content for each point along an axis.
 */
@NotThreadSafe
public class CT_ForEach extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String name = ITypeFormatter.StringFormatter.valueOf("");
	@Nullable
	public String ref = ITypeFormatter.StringFormatter.valueOf("");
	@Nullable
	public String axis = ITypeFormatter.StringFormatter.valueOf("none");
	@Nullable
	public String ptType = ITypeFormatter.StringFormatter.valueOf("all");
	@Nullable
	public String hideLastTrans = ITypeFormatter.StringFormatter.valueOf("true");
	/**
	 * st, cnt and step are kept as strings and written as they are, so no numeric check happens
	 * here; a value such as "2" passes through unchanged.
	 */
	@Nullable
	public String st = ITypeFormatter.StringFormatter.valueOf("1");
	@Nullable
	public String cnt = ITypeFormatter.StringFormatter.valueOf("0");
	@Nullable
	public String step = ITypeFormatter.StringFormatter.valueOf("1");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Algorithm, CT_Shape, CT_PresentationOf, CT_Constraints, CT_Rules, CT_ForEach, CT_LayoutNode, CT_Choose, CT_OfficeArtExtensionList and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Algorithm.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Shape.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PresentationOf.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Constraints.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Rules.class.isAssignableFrom(c)) {
			return true;
		}
		// A CT_ForEach may itself be a member, so serialize recurses through nested instances.
		if (CT_ForEach.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LayoutNode.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Choose.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_ForEach elem = (CT_ForEach) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.name != null) {
				// The parameter name shadows the field, so the tag uses the parameter while this
				// attribute reads elem.name.
				serializer.attribute("", "name", elem.name.toString());
			}
			if (elem.ref != null) {
				serializer.attribute("", "ref", elem.ref.toString());
			}
			if (elem.axis != null) {
				serializer.attribute("", "axis", elem.axis.toString());
			}
			if (elem.ptType != null) {
				serializer.attribute("", "ptType", elem.ptType.toString());
			}
			if (elem.hideLastTrans != null) {
				serializer.attribute("", "hideLastTrans", elem.hideLastTrans.toString());
			}
			if (elem.st != null) {
				serializer.attribute("", "st", elem.st.toString());
			}
			if (elem.cnt != null) {
				serializer.attribute("", "cnt", elem.cnt.toString());
			}
			if (elem.step != null) {
				serializer.attribute("", "step", elem.step.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
		} catch (Exception e) {
			System.err.println("CT_ForEach");
			System.err.println(e);
			// The wrapped exception carries the class name as its message, and output written
			// before the failure stays in the serializer.
			throw new IllegalStateException("CT_ForEach", e);
		}
	}
}
