/*
 * Models a VML handle element whose nine optional string fields become attributes and whose
 * appended children become nested elements. serialize opens the tag in the VML namespace, writes
 * each non-null field as an unqualified attribute, then writes the children in append order and
 * closes the tag. The fields are public and are set directly before serializing.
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

@NotThreadSafe
public class CT_H extends OfficeElement {
	private static final long serialVersionUID = -1;
	@Nullable
	public String position;
	@Nullable
	public String polar;
	@Nullable
	public String map;
	@Nullable
	public String invx;
	@Nullable
	public String invy;
	@Nullable
	public String switch2;
	@Nullable
	public String xrange;
	@Nullable
	public String yrange;
	@Nullable
	public String radiusrange;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement office) {
		this.members.add(office);
	}

	/**
	 * Rejects every candidate, so no child type counts as valid here, yet appendMember still
	 * stores whatever it is given.
	 */
	public boolean isValidateMember(OfficeElement office) {
		Class<? extends OfficeElement> tclass = office.getClass();
		return false;
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String fname) {
		try {
			CT_H elem = (CT_H) obj;
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml", fname);

			// Attributes must be written after startTag and before any child, because an
			// XmlSerializer cannot add attributes once element content has begun; the order of
			// these checks sets the attribute order in the output.
			if (elem.position != null)
				serializer.attribute("", "position", (elem.position).toString());

			if (elem.polar != null)
				serializer.attribute("", "polar", (elem.polar).toString());
			if (elem.map != null)
				serializer.attribute("", "map", (elem.map).toString());
			if (elem.invx != null)
				serializer.attribute("", "invx", (elem.invx).toString());
			if (elem.invy != null)
				serializer.attribute("", "invy", (elem.invy).toString());
			if (elem.switch2 != null)
				serializer.attribute("", "switch2", (elem.switch2).toString());
			if (elem.xrange != null)
				serializer.attribute("", "xrange", (elem.xrange).toString());
			if (elem.yrange != null)
				serializer.attribute("", "yrange", (elem.yrange).toString());
			if (elem.radiusrange != null)
				serializer.attribute("", "radiusrange",
						(elem.radiusrange).toString());

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement child = iter.next();
				// Each child is written under the tag name it reports itself, not one chosen here.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:vml", fname);
		} catch (Exception e) {
			System.err.println("CT_H");
			System.err.println(e);
			throw new IllegalStateException(e);
		}
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
}
