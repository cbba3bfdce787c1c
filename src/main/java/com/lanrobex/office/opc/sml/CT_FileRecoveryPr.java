/*
 * Models a file-recovery element made of four boolean flags, each given a default when the object
 * is constructed. serialize writes all four flags as attributes in the spreadsheetml namespace on
 * every call, then writes any appended children in order. Callers change behaviour only by
 * assigning the public fields before serializing.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_FileRecoveryPr extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Each flag starts from a value parsed by ITypeFormatter.BooleanFormatter. autoRecover is
	 * parsed from "true" and the other three from "false".
	 */
	@Nullable
	public Boolean autoRecover = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean crashSave = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean dataExtractLoad = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean repairLoad = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member, so no child type is accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_FileRecoveryPr elem = (CT_FileRecoveryPr) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			// All four flags are written on every call, whether or not they still hold their
			// defaults. If a flag is set to null, toString throws here and the catch below handles
			// it.
			ser.attribute("","autoRecover", elem.autoRecover.toString());
			ser.attribute("","crashSave", elem.crashSave.toString());
			ser.attribute("","dataExtractLoad", elem.dataExtractLoad.toString());
			ser.attribute("","repairLoad", elem.repairLoad.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// The failure is printed and not rethrown, so the caller is not told that the
			// attributes may be incomplete.
			System.err.println("CT_FileRecoveryPr");
			System.err.println(e);
		}
	}

}
