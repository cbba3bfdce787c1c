/*
 * Records auto-format information for a range as attributes on one tag in the main namespace.
 * sheetId and ref are written unconditionally, while the format id and six apply flags are written
 * only when set. isValidateMember accepts no child class, yet any appended children are still
 * written after the attributes. Errors while writing are printed to standard error and not
 * rethrown.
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
 * Auto Formatted Range Information
 */
@NotThreadSafe
public class CT_RevisionAutoFormatting extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Like ref, this has no default and is written without a null check, so both must be assigned
	 * before serialize is called.
	 */
	@Nonnull
	public Long sheetId;
	@Nullable
	public Long autoFormatId;
	@Nullable
	public Boolean applyNumberFormats;
	@Nullable
	public Boolean applyBorderFormats;
	@Nullable
	public Boolean applyFontFormats;
	@Nullable
	public Boolean applyPatternFormats;
	@Nullable
	public Boolean applyAlignmentFormats;
	@Nullable
	public Boolean applyWidthHeightFormats;
	@Nonnull
	public String ref;

	public CT_RevisionAutoFormatting() {
		
	}

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement element) {
		members.add(element);
	}
	/**
	 * Always false, so no child class counts as valid; the getClass call throws on a null member.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_RevisionAutoFormatting el = (CT_RevisionAutoFormatting) e;
			s.startTag(MainNameSpace, globalName);
			// Attribute order follows the statements here: sheetId first, then the optional ones
			// in declaration order, and ref last. Each flag prints as true or false through
			// Boolean.toString.
			s.attribute("", "sheetId", el.sheetId.toString());
			if(el.autoFormatId != null)
				s.attribute("", "autoFormatId", el.autoFormatId.toString());
			if(el.applyNumberFormats != null)
				s.attribute("", "applyNumberFormats", el.applyNumberFormats.toString());
			if(el.applyBorderFormats != null)
				s.attribute("", "applyBorderFormats", el.applyBorderFormats.toString());
			if(el.applyFontFormats != null)
				s.attribute("", "applyFontFormats", el.applyFontFormats.toString());
			if(el.applyPatternFormats != null)
				s.attribute("", "applyPatternFormats", el.applyPatternFormats.toString());
			if(el.applyAlignmentFormats != null)
				s.attribute("", "applyAlignmentFormats", el.applyAlignmentFormats.toString());
			if(el.applyWidthHeightFormats != null)
				s.attribute("", "applyWidthHeightFormats", el.applyWidthHeightFormats.toString());
			s.attribute("", "ref", el.ref.toString());
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(MainNameSpace, globalName);
		} catch (Exception ex) {
			System.err.println("CT_RevisionAutoFormatting");
			System.err.println(ex);
		}
	}
	
	public static final String MainNameSpace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
}
