/*
 * Holds one VML shadow element's attributes as nullable strings and writes them out, followed by
 * any child elements in the order they were appended. serialize flushes the serializer first,
 * writes each non-null attribute without a namespace, then the children, and then the end tag.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * VML shadow element.
 */
@NotThreadSafe
public class CT_Shadow extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String id;
	@Nullable
	public String on;
	@Nullable
	public String type;
	@Nullable
	public String obscured;
	@Nullable
	public String color;
	@Nullable
	public String opacity;
	@Nullable
	public String offset;
	@Nullable
	public String color2;
	@Nullable
	public String offset2;
	@Nullable
	public String origin;
	@Nullable
	public String matrix;

	/**
	 * Children in insertion order; appendMember accepts any element, including null, without
	 * checking it.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement ele) {

		members.add(ele);

	}

	/**
	 * Returns false for every non-null input. The getClass call makes a null argument throw
	 * NullPointerException instead.
	 */
	public boolean isValidateMember(OfficeElement ele) {

		ele.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement ele, XmlSerializer s, String tagName) {

		try {
			// Serializes ele, not this; an argument that is not a CT_Shadow fails the cast and
			// lands in the catch below.
			CT_Shadow current = (CT_Shadow) ele;
			
			// Pushes any output already buffered by the serializer through to its destination
			// before this element begins.
			s.flush();

			s.startTag("urn:schemas-microsoft-com:vml", tagName);

			// serialize attributes
if(current.id!=null)		s.attribute("", "id", current.id.toString());
if(current.on!=null)		s.attribute("", "on", current.on.toString());
if(current.type!=null)		s.attribute("", "type", current.type.toString());
if(current.obscured!=null)		s.attribute("", "obscured", current.obscured.toString());
if(current.color!=null)		s.attribute("", "color", current.color.toString());
if(current.opacity!=null)		s.attribute("", "opacity", current.opacity.toString());
if(current.offset!=null)		s.attribute("", "offset", current.offset.toString());
if(current.color2!=null)		s.attribute("", "color2", current.color2.toString());
if(current.offset2!=null)		s.attribute("", "offset2", current.offset2.toString());
if(current.origin!=null)		s.attribute("", "origin", current.origin.toString());
if(current.matrix!=null)		s.attribute("", "matrix", current.matrix.toString());

			// Children are written after every attribute, since the serializer accepts attributes
			// only before nested content, and each child writes itself under its own tag name.
			Iterator<OfficeElement> nextEle = current.getMembers();

			while (nextEle.hasNext()) {
				OfficeElement eye = nextEle.next();
				eye.serialize(eye, s, eye.getTagName());
			}

			s.endTag("urn:schemas-microsoft-com:vml", tagName);
		} catch (Exception e) {
			// Errors are printed to standard error and rethrown unchecked, so the caller can tell
			// that the shadow was cut short.
			System.err.println("CT_Shadow");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
