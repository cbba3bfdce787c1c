/*
 * Holds a block-level element built from up to three parts (properties, end properties and
 * content) and writes its children back in append order under the element name the caller gives.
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
public class CT_SdtBlock extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
	/**
	 * Ordered record of all children; serialize reads only this list, not the three fields.
	 */
	@Nonnull
	private List<OfficeElement> members;
	public CT_SdtPr sdtPr;
	public CT_SdtEndPr sdtEndPr;
	public CT_SdtContentBlock sdtContent;

	public CT_SdtBlock() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Each recognized child overwrites its field, so a second CT_SdtPr replaces the first in sdtPr
	 * while members keeps both, and both are serialized.
	 */
	public void appendMember(OfficeElement m) {
		members.add(m);
		if (CT_SdtPr.class.isInstance(m)) {
			sdtPr = (CT_SdtPr) m;
		} else if (CT_SdtEndPr.class.isInstance(m)) {
			sdtEndPr = (CT_SdtEndPr) m;
		} else if (CT_SdtContentBlock.class.isInstance(m)) {
			sdtContent = (CT_SdtContentBlock) m;
		} 
	}

	/**
	 * Accepts exactly the three part types by isInstance; anything else, including null, yields
	 * false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_SdtPr.class.isInstance(member)) {
			return true;
		} else if (CT_SdtEndPr.class.isInstance(member)) {
			return true;
		} else if (CT_SdtContentBlock.class.isInstance(member)) {
			return true;
		} 
		return false;
	}

	@Override
	public void serialize(OfficeElement oe,XmlSerializer s, String name) {
		try{
		CT_SdtBlock ct=(CT_SdtBlock)oe;
		
		s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		Iterator<OfficeElement> m = ct.getMembers();
		while (m.hasNext()) {
			OfficeElement o = m.next();
			o.serialize(o,s, o.getTagName());
		}	
		s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		
		
		}catch (Exception e) {
			// Failures are printed to standard error and swallowed, as in CT_RunTrackChange, so
			// tags already written stay in the output.
			System.err.println("CT_SdtBlock");
			System.err.println(e);
		}
	}

}
