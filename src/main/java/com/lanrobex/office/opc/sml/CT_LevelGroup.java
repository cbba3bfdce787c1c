/*
 * Models a level group element: its three required name attributes and two optional ones are
 * written on one tag, followed by its children. Callers add children with appendMember, which
 * accepts any element without calling isValidateMember, so any type check has to happen before
 * appending. serialize casts the element it is given, writes the attributes, then writes each
 * child in append order through the child's own serialize. Any failure is printed to standard
 * error and not rethrown.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Level group. name, uniqueName and caption have no default. uniqueParent and id start null.
 */
@NotThreadSafe
public class CT_LevelGroup extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String name;
	@Nonnull
	public String uniqueName;
	@Nonnull
	public String caption;
	@Nullable
	public String uniqueParent;
	@Nullable
	public Integer id;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clasz = member.getClass();
		// isInstance also accepts subclasses of CT_GroupMembers. A null member has already thrown
		// from getClass on the line above.
		if (CT_GroupMembers.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_LevelGroup pThis = (CT_LevelGroup) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// name, uniqueName and caption are written with no null check. A null in any of
				// them throws, the catch prints it, and the start tag is left open with no end
				// tag.
				s.attribute("", "name", pThis.name.toString());
				s.attribute("", "uniqueName", pThis.uniqueName.toString());
				s.attribute("", "caption", pThis.caption.toString());
				// uniqueParent and id are optional and written only when set.
				if (pThis.uniqueParent != null) {
					s.attribute("", "uniqueParent", pThis.uniqueParent.toString());
				}
				if (pThis.id != null) {
					s.attribute("", "id", pThis.id.toString());
				}
				// Members follow the attributes because no attribute can be added once child
				// content starts.
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			System.err.println("CT_LevelGroup");
			System.err.println(e);
		}
	}
	
}
