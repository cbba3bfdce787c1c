/*
 * Writes a WordprocessingML ruby alignment element. serialize opens the tag in the main namespace,
 * writes the val attribute, then emits each appended child in insertion order before closing the
 * tag.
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
public class CT_RubyAlign extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Written as the val attribute; serialize calls toString on it, so a null value throws, and
	 * that exception is only printed.
	 */
	@Nonnull public String val;

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			CT_RubyAlign elem = (CT_RubyAlign)element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext()) {
				OfficeElement item = it.next();
				item.serialize(item,serializer,item.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			// Failures are reported to standard error and swallowed, so callers get no exception.
			System.err.println("CT_RubyAlign");
			System.err.println(e);
		} 
	}
}
