/*
 * Holds an element with two optional attributes and an unchecked list of children, and writes them
 * back in append order under the element name the caller gives.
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
public class CT_SaveThroughXslt extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
	@Nullable
	public String id;
	@Nullable
	public String solutionID;
	@Nonnull
	private List<OfficeElement> members;

	public CT_SaveThroughXslt() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement m) {
		members.add(m);
	}

	/**
	 * Reports no child type as valid, and member.getClass() throws on a null argument;
	 * appendMember never consults this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement oe,XmlSerializer s, String name) {
		try{
		CT_SaveThroughXslt ct=(CT_SaveThroughXslt)oe;
		
		// The id attribute is written in the relationships namespace, while solutionID and the
		// element itself use the main namespace.
		s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		// both attributes are optional
		if (ct.id != null)
			s.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", ct.id.toString());
		if (ct.solutionID != null)
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "solutionID", ct.solutionID.toString());
		
		Iterator<OfficeElement> m = ct.getMembers();
		while (m.hasNext()) {
			OfficeElement o = m.next();
			o.serialize(o,s, o.getTagName());
		}
		
		s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		
		}catch (Exception e) {
			System.err.println("CT_SaveThroughXslt");
			System.err.println(e);
			// Unlike CT_RunTrackChange and CT_SdtBlock, this rethrows after logging, so the caller
			// sees the failure as a RuntimeException.
			throw new RuntimeException(e);
		}
	}

}
