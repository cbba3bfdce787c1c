/*
 * Models an office-namespace proxy element with attributes start, end, idref and connectloc, plus
 * child elements, serialized through XmlPull. start and end begin as
 * ITypeFormatter.StringFormatter.valueOf("false") and are written with no null check. idref and
 * connectloc are written only when set. Children follow in append order before the tag closes.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Proxy extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	/**
	 * Must stay non-null. serialize calls toString on it unchecked, and a null would throw into
	 * the catch after the start tag is already written.
	 */
	@Nullable 
	public String start = ITypeFormatter.StringFormatter.valueOf("false");

@Nullable 
	public String end = ITypeFormatter.StringFormatter.valueOf("false");

@Nullable 
	public String idref;

@Nullable 
	public Integer connectloc;

	public CT_Proxy()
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
	 * Returns false for every member, and appendMember adds without calling it.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			// The cast requires a CT_Proxy. Otherwise the catch prints the error and nothing is
			// written.
			CT_Proxy elem = (CT_Proxy) element;

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
			serializer.attribute("", "start", elem.start.toString());
			serializer.attribute("", "end", elem.end.toString());
			// idref and connectloc have no default and are written only when set. connectloc
			// 3 is written as "3".
			if (elem.idref != null) {
				serializer.attribute("", "idref", elem.idref.toString());
			}
			if (elem.connectloc != null) {
				serializer.attribute("", "connectloc", elem.connectloc.toString());
			}

			// Children come after all four attributes, since XmlPull rejects attributes once
			// content has started.
			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// Errors are printed to standard error and not rethrown.
			System.err.println("CT_Proxy");
			System.err.println(e);
		}
	}

}
