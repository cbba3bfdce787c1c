/*
 * Models a paragraph border container with up to six border children, all CT_Border and told apart
 * only by tag name. appendMember keeps the children in arrival order and points the matching named
 * field at each one. serialize writes the children in that order inside the given tag, in the main
 * WordprocessingML namespace.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PBdr extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Ordered record of all appended borders. serialize reads only this list, so assigning the
	 * named fields directly changes nothing in the output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_Border top;

	public CT_Border left;

	public CT_Border bottom;

	public CT_Border right;

	public CT_Border between;

	public CT_Border bar;

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement e) {
		this.members.add(e);
		// A repeated tag replaces the field's reference, but both borders stay in members and both
		// are written. An unrecognised tag leaves every field unchanged.
		if (CT_Border.class.isInstance(e)) {
			CT_Border temp = (CT_Border) e;
			if (temp.getTagName().equals("top"))
				top = temp;
			else if (temp.getTagName().equals("left"))
				left = temp;
			else if (temp.getTagName().equals("bottom"))
				bottom = temp;
			else if (temp.getTagName().equals("right"))
				right = temp;
			else if (temp.getTagName().equals("between"))
				between = temp;
			else if (temp.getTagName().equals("bar"))
				bar = temp;
		}
	}

	/**
	 * Accepts any CT_Border whatever its tag name; rejects null and every other class.
	 */
	public boolean isValidateMember(OfficeElement e) {
		OfficeElement temp = e;
		if (CT_Border.class.isInstance(temp))
			return true;
		else if (CT_Border.class.isInstance(temp))
			return true;
		else if (CT_Border.class.isInstance(temp))
			return true;
		else if (CT_Border.class.isInstance(temp))
			return true;
		else if (CT_Border.class.isInstance(temp))
			return true;
		else if (CT_Border.class.isInstance(temp))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String tag) {
		try {
			OfficeElement temp;
			// Casting e means a wrong argument type throws ClassCastException, reported by the
			// catch below rather than passed to the caller.
			CT_PBdr data = (CT_PBdr) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			for (Iterator<OfficeElement> i = data.getMembers(); i.hasNext();) {
				temp = i.next();
				temp.serialize(temp, s, temp.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception r) {
			System.err.println("CT_PBdr");
			System.err.println(r);
		}
	}
}
