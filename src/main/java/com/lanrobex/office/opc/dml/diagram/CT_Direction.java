package com.lanrobex.office.opc.dml.diagram;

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
 * Direction setting.
 * 
 * <hr>
 * <h3><b>val</b></h3>
 * 
 * <p>Specifies the direction of axes. The valid values for this are norm and rev. If
 * the value is norm then the axis is normally displayed. If the value is rev then the
 * axis is displayed in the reverse direction.
 */
@NotThreadSafe
public class CT_Direction extends com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Always false: no child element is accepted.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c, XmlSerializer xml, String tag) {
		try {
			CT_Direction element = (CT_Direction) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
			// val is written only when it is set.
			if (element.val != null) {
				xml.attribute("", "val", element.val.toString());
			}

			// Normally empty since no member is valid.
			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_Direction");
			System.err.println(e);
			throw new IllegalStateException("CT_Direction", e);
		}
	}

	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("norm");

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_Direction
