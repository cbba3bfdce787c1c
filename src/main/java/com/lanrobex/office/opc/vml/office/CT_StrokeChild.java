/*
 * Holds the attributes of a stroke side element in the office VML namespace as public nullable
 * fields and writes them as XML through an XmlSerializer. Callers set fields and append children,
 * then call serialize. serialize opens the tag, emits each non-null field as an attribute in
 * declaration order, recurses into each child and closes the tag. isValidateMember rejects every
 * child type, but appendMember does not consult it, so children added directly are still written.
 * Failures are printed to standard error and rethrown wrapped in RuntimeException.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * One side of a stroke (left, top, right, bottom or column).
 */
@NotThreadSafe
public class CT_StrokeChild extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String on;
	@Nullable
	public String weight;
	@Nullable
	public String color;
	@Nullable
	public String color2;
	@Nullable
	public String opacity;
	@Nullable
	public String linestyle;
	/**
	 * Kept as BigDecimal and written through toString, which can use exponent notation: a value
	 * built from "1E+3" is written as 1E+3 rather than 1000.
	 */
	@Nullable
	public BigDecimal miterlimit;
	@Nullable
	public String joinstyle;
	@Nullable
	public String endcap;
	@Nullable
	public String dashstyle;
	@Nullable
	public String insetpen;
	@Nullable
	public String filltype;
	@Nullable
	public String src;
	@Nullable
	public String imageaspect;
	@Nullable
	public String imagesize;
	@Nullable
	public String imagealignshape;
	@Nullable
	public String startarrow;
	@Nullable
	public String startarrowwidth;
	@Nullable
	public String startarrowlength;
	@Nullable
	public String endarrow;
	@Nullable
	public String endarrowwidth;
	@Nullable
	public String endarrowlength;
	@Nullable
	public String href;
	@Nullable
	public String althref;
	@Nullable
	public String title;
	@Nullable
	public String forcedash;
	/**
	 * Every other attribute here is written in no namespace, but ext is written in the vml
	 * namespace URN.
	 */
	@Nullable
	public String ext;
	/**
	 * Holds child elements in insertion order, and duplicates are kept as given. A null child only
	 * fails later, in serialize, when its tag name is read.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Returns an iterator over the live list, so its remove alters this element. Appending while
	 * an iteration is in progress makes the next step throw ConcurrentModificationException.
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
			// The cast is on the argument, not on this, so it is me's fields that are written. A
			// non-CT_StrokeChild throws ClassCastException before anything is output.
			CT_StrokeChild elem = (CT_StrokeChild) me;
			serializer.startTag("urn:schemas-microsoft-com:office:office", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.on != null) {
				serializer.attribute("", "on", elem.on.toString());
			}
			if (elem.weight != null) {
				serializer.attribute("", "weight", elem.weight.toString());
			}
			if (elem.color != null) {
				serializer.attribute("", "color", elem.color.toString());
			}
			if (elem.color2 != null) {
				serializer.attribute("", "color2", elem.color2.toString());
			}
			if (elem.opacity != null) {
				serializer.attribute("", "opacity", elem.opacity.toString());
			}
			if (elem.linestyle != null) {
				serializer.attribute("", "linestyle", elem.linestyle.toString());
			}
			if (elem.miterlimit != null) {
				serializer.attribute("", "miterlimit", elem.miterlimit.toString());
			}
			if (elem.joinstyle != null) {
				serializer.attribute("", "joinstyle", elem.joinstyle.toString());
			}
			if (elem.endcap != null) {
				serializer.attribute("", "endcap", elem.endcap.toString());
			}
			if (elem.dashstyle != null) {
				serializer.attribute("", "dashstyle", elem.dashstyle.toString());
			}
			if (elem.insetpen != null) {
				serializer.attribute("", "insetpen", elem.insetpen.toString());
			}
			if (elem.filltype != null) {
				serializer.attribute("", "filltype", elem.filltype.toString());
			}
			if (elem.src != null) {
				serializer.attribute("", "src", elem.src.toString());
			}
			if (elem.imageaspect != null) {
				serializer.attribute("", "imageaspect", elem.imageaspect.toString());
			}
			if (elem.imagesize != null) {
				serializer.attribute("", "imagesize", elem.imagesize.toString());
			}
			if (elem.imagealignshape != null) {
				serializer.attribute("", "imagealignshape", elem.imagealignshape.toString());
			}
			if (elem.startarrow != null) {
				serializer.attribute("", "startarrow", elem.startarrow.toString());
			}
			if (elem.startarrowwidth != null) {
				serializer.attribute("", "startarrowwidth", elem.startarrowwidth.toString());
			}
			if (elem.startarrowlength != null) {
				serializer.attribute("", "startarrowlength", elem.startarrowlength.toString());
			}
			if (elem.endarrow != null) {
				serializer.attribute("", "endarrow", elem.endarrow.toString());
			}
			if (elem.endarrowwidth != null) {
				serializer.attribute("", "endarrowwidth", elem.endarrowwidth.toString());
			}
			if (elem.endarrowlength != null) {
				serializer.attribute("", "endarrowlength", elem.endarrowlength.toString());
			}
			if (elem.href != null) {
				serializer.attribute("", "href", elem.href.toString());
			}
			if (elem.althref != null) {
				serializer.attribute("", "althref", elem.althref.toString());
			}
			if (elem.title != null) {
				serializer.attribute("", "title", elem.title.toString());
			}
			if (elem.forcedash != null) {
				serializer.attribute("", "forcedash", elem.forcedash.toString());
			}
			if (elem.ext != null) {
				serializer.attribute("urn:schemas-microsoft-com:vml", "ext", elem.ext.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child writes itself to the same serializer, so its tags nest inside this
				// element before endTag runs.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:office:office", name);
		} catch (Exception e) {
			System.err.println("CT_StrokeChild");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
