/*
 * Writes an office-namespace element with an optional ext attribute, an optional data attribute
 * and an ordered list of children. appendMember fills the list, and getMembers returns a live
 * iterator over it. serialize writes the start tag, then each set attribute, then each child under
 * its own tag name, then the end tag.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_IdMap extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	@Nullable 
	public String ext;

@Nullable 
	public String data;

	public CT_IdMap()
	{
		// Starts empty, so serialize writes only the tag and any set attributes until members are
		// appended.
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(@Nonnull OfficeElement member) {
		// The result is false for every argument, and a null argument throws NullPointerException
		// here.
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			CT_IdMap elem = (CT_IdMap) element;

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
			// Like CT_FillExt, ext and data are written only when they are set.
			if (elem.ext != null) {
				// Only ext carries the VML namespace URI, and data is written unqualified.
				serializer.attribute("urn:schemas-microsoft-com:vml", "ext", elem.ext.toString());
			}
			if (elem.data != null) {
				serializer.attribute("", "data", elem.data.toString());
			}

			// Children come last because the serializer accepts attributes only before child
			// content.
			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// Failures are printed and not rethrown, so the caller gets no signal that output
			// stopped partway.
			System.err.println("CT_IdMap");
			System.err.println(e);
		}
	}

}
