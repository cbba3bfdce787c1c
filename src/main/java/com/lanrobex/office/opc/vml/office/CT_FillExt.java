/*
 * Models an office-namespace fill-extension element with two optional attributes and any child
 * elements, written through an XmlPull serializer. The ext attribute goes in the VML namespace and
 * type has no namespace. serialize flushes the serializer, opens the tag, writes whichever
 * attributes are set, writes each child in append order, and closes the tag.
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
public class CT_FillExt extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	@Nullable 
	public String ext;

@Nullable 
	public String type;

	public CT_FillExt()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member, and appendMember appends without calling it.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			CT_FillExt elem = (CT_FillExt) element;

			serializer.flush();

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
						// Null fields are left out, so with both unset the tag carries no
						// attributes.
						if(elem.ext != null) {
				serializer.attribute("urn:schemas-microsoft-com:vml", "ext", elem.ext.toString());
			}
			
			if(elem.type != null) {
				serializer.attribute("", "type", elem.type.toString());
			}
						 

			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// The exception is printed and not rethrown, so the caller cannot tell that the
			// element was not written completely.
			System.err.println("CT_Fill");
			System.err.println(e);
		}
	}

}
