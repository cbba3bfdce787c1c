/*
 * Holds the attributes and child elements of a VML stroke element and writes them back out as XML.
 * Attributes are plain nullable string fields. Child elements go through appendMember, which keeps
 * them in an ordered list and also exposes stroke-child elements by side through five shortcut
 * fields. serialize reads the fields and the list of the element it is given. It opens a tag in
 * the VML namespace, writes each non-null attribute, writes every child in insertion order, then
 * closes the tag.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.office.CT_StrokeChild;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Stroke extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Each attribute field below is written only when non-null, so an empty string still produces
	 * an attribute.
	 */
	@Nullable
	public String id;

	@Nullable
	public String on;

	@Nullable
	public String weight;

	@Nullable
	public String color;

	@Nullable
	public String opacity;

	@Nullable
	public String linestyle;

	@Nullable
	public String miterlimit;

	@Nullable
	public String joinstyle;

	@Nullable
	public String endcap;

	@Nullable
	public String dashstyle;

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
	public String color2;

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

	/**
	 * The href, althref, title, forcedash and relid values are written in the office namespace
	 * rather than with an empty namespace.
	 */
	@Nullable
	public String href;

	@Nullable
	public String althref;

	@Nullable
	public String title;

	@Nullable
	public String forcedash;

	/**
	 * Kept apart from id so both values can be held at once, even though both are written under
	 * the local name id.
	 */
	@Nullable
	public String id2;

	@Nullable
	public String insetpen;

	@Nullable
	public String relid;

	/**
	 * The only source of children for serialize: the order here is the output order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Filled only by appendMember. Assigning one of these directly does not add it to members, so
	 * serialize will not write it.
	 */
	public CT_StrokeChild leftStrokeChild;
	public CT_StrokeChild topStrokeChild;
	public CT_StrokeChild rightStrokeChild;
	public CT_StrokeChild bottomStrokeChild;
	public CT_StrokeChild columnStrokeChild;
	
	/**
	 * Returns an iterator over the live list; removing through it drops a child from output but
	 * leaves any matching shortcut field set.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds any element, valid or not, then routes a stroke child by tag name. Example: appending
	 * two children tagged left keeps both in members, so both are serialized, while
	 * leftStrokeChild points to the second. A stroke child with any other tag name is kept only in
	 * members.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		
		if(CT_StrokeChild.class.isInstance(member))
		{
			CT_StrokeChild child = (CT_StrokeChild) member; 
			if(child.getTagName().compareTo("left") == 0)
				leftStrokeChild = child;
			else if(child.getTagName().compareTo("top") == 0)
				topStrokeChild = child;
			else if(child.getTagName().compareTo("right") == 0)
				rightStrokeChild = child;
			else if(child.getTagName().compareTo("bottom") == 0)
				bottomStrokeChild = child;
			else if(child.getTagName().compareTo("column") == 0)
				columnStrokeChild = child;
		}
	}

	/**
	 * True only when the member's runtime class is CT_StrokeChild or a subclass. appendMember does
	 * not call it, so callers must check first if they want to reject other elements. A null
	 * member throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_StrokeChild.class.isAssignableFrom(clazz))
			return true;
		if (CT_StrokeChild.class.isAssignableFrom(clazz))
			return true;
		if (CT_StrokeChild.class.isAssignableFrom(clazz))
			return true;
		if (CT_StrokeChild.class.isAssignableFrom(clazz))
			return true;
		if (CT_StrokeChild.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	/**
	 * Writes the given element e, not necessarily this one, under tagName in the VML namespace.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Stroke elem = (CT_Stroke) e;
			// Flushes pending output before the start tag is opened.
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml", tagName);
			// The attribute order below is fixed and becomes the order in the output.
			if (elem.id != null) {
				serializer.attribute("", "id", elem.id.toString());
			}
			if (elem.on != null) {
				serializer.attribute("", "on", elem.on.toString());
			}
			if (elem.weight != null) {
				serializer.attribute("", "weight", elem.weight.toString());
			}
			if (elem.color != null) {
				serializer.attribute("", "color", elem.color.toString());
			}
			if (elem.opacity != null) {
				serializer.attribute("", "opacity", elem.opacity.toString());
			}
			if (elem.linestyle != null) {
				serializer.attribute("", "linestyle", elem.linestyle.toString());
			}
			if (elem.miterlimit != null) {
				serializer.attribute("", "miterlimit",
						elem.miterlimit.toString());
			}
			if (elem.joinstyle != null) {
				serializer
						.attribute("", "joinstyle", elem.joinstyle.toString());
			}
			if (elem.endcap != null) {
				serializer.attribute("", "endcap", elem.endcap.toString());
			}
			if (elem.dashstyle != null) {
				serializer.attribute("", "dashstyle", elem.dashstyle.toString());
			}
			if (elem.filltype != null) {
				serializer.attribute("", "filltype", elem.filltype.toString());
			}
			if (elem.src != null) {
				serializer.attribute("", "src", elem.src.toString());
			}
			if (elem.imageaspect != null) {
				serializer.attribute("", "imageaspect",
						elem.imageaspect.toString());
			}
			if (elem.imagesize != null) {
				serializer.attribute("", "imagesize", elem.imagesize.toString());
			}
			if (elem.imagealignshape != null) {
				serializer.attribute("", "imagealignshape",
						elem.imagealignshape.toString());
			}
			if (elem.color2 != null) {
				serializer.attribute("", "color2", elem.color2.toString());
			}
			if (elem.startarrow != null) {
				serializer.attribute("", "startarrow",
						elem.startarrow.toString());
			}
			if (elem.startarrowwidth != null) {
				serializer.attribute("", "startarrowwidth",
						elem.startarrowwidth.toString());
			}
			if (elem.startarrowlength != null) {
				serializer.attribute("", "startarrowlength",
						elem.startarrowlength.toString());
			}
			if (elem.endarrow != null) {
				serializer.attribute("", "endarrow", elem.endarrow.toString());
			}
			if (elem.endarrowwidth != null) {
				serializer.attribute("", "endarrowwidth",
						elem.endarrowwidth.toString());
			}
			if (elem.endarrowlength != null) {
				serializer.attribute("", "endarrowlength",
						elem.endarrowlength.toString());
			}
			if (elem.href != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office",
						"href", elem.href.toString());
			}
			if (elem.althref != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office",
						"althref", elem.althref.toString());
			}
			if (elem.title != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office",
						"title", elem.title.toString());
			}
			if (elem.forcedash != null) {
				serializer
						.attribute("urn:schemas-microsoft-com:office:office",
								"forcedash", elem.forcedash.toString());
			}
			// Written in the relationships namespace under the local name "id".
			if (elem.id2 != null) {
				serializer.attribute(
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						"id", elem.id2.toString());
			}
			if (elem.insetpen != null) {
				serializer
						.attribute("", "insetpen", elem.insetpen.toString());
			}
			if (elem.relid != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office",
						"relid", elem.relid.toString());
			}

			// Each child supplies its own tag name and serialize method, so nesting follows the
			// member tree.
			Iterator<OfficeElement> i = elem.getMembers();
			while (i.hasNext()) {
				OfficeElement tmpEl = i.next();
				tmpEl.serialize(tmpEl, serializer, tmpEl.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:vml", tagName);
		}
		catch (Exception e1) {
			System.err.println("CT_Stroke");
			System.err.println(e1);
			return;
		}
	}
}
