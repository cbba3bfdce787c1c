/*
 * Models a WordprocessingML permission start marker with a required id plus five optional
 * attributes. appendMember stores any child in order, while isValidateMember accepts no child
 * type. serialize opens the tag and writes id and then each optional attribute that is set. It
 * then writes each child under its own tag name and closes the tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PermStart extends OfficeElement {
	private static final long serialVersionUID = -1L;

	private static final String NS_WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/*
	 * ATTRIBUTES
	 */

	@Nonnull public String id;
	@Nullable
	public String displacedByCustomXml;
	@Nullable
	public String edGrp;
	@Nullable
	public String ed;
	@Nullable
	public String colFirst;
	@Nullable
	public String colLast;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException at getClass; any other member gets false.
		Class<? extends OfficeElement> cls = member.getClass();


		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer xml, String name) {
		try {
			CT_PermStart elem = (CT_PermStart)e;

			xml.startTag(NS_WML, name);

			// A null id fails here, after the start tag is written. The catch below prints it and
			// passes the failure on to the caller.
			xml.attribute(NS_WML, "id", elem.id.toString());
			// Each optional attribute is emitted only when non-null and in this fixed order, so an
			// unset colFirst leaves no attribute at all. All of them must be written before the
			// first child, because XmlSerializer takes attributes only right after startTag.
			if (elem.displacedByCustomXml != null)
				xml.attribute(NS_WML, "displacedByCustomXml", elem.displacedByCustomXml.toString());
			if (elem.edGrp != null)
				xml.attribute(NS_WML, "edGrp", elem.edGrp.toString());
			if (elem.ed != null)
				xml.attribute(NS_WML, "ed", elem.ed.toString());
			if (elem.colFirst != null)
				xml.attribute(NS_WML, "colFirst", elem.colFirst.toString());
			if (elem.colLast != null)
				xml.attribute(NS_WML, "colLast", elem.colLast.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, xml, child.getTagName());
			}

			xml.endTag(NS_WML, name);
		} catch (Exception exc) {
			System.err.println("CT_PermStart");
			System.err.println(exc);
			// Rethrown unchecked with the class name as its message, so a failure does not pass
			// silently and the caller learns which element broke.
			throw new RuntimeException("CT_PermStart", exc);
		}
	}

}
