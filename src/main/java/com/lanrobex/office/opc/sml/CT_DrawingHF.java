/*
 * Holds a required relationship id, eighteen optional numeric attributes and a child list, and
 * writes them as one SpreadsheetML element. serialize writes the id, then each set numeric
 * attribute in declaration order, then the children in insertion order. isValidateMember rejects
 * every element, while appendMember stores any element, so whatever is appended is written anyway.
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

@NotThreadSafe
public class CT_DrawingHF extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Relationship id reference to vml drawing part contained with this sheet.  The VML drawing part contains all of the header/footer graphical objects.
	 */
	@Nonnull public java.lang.String id;
	/**
	 * Each of these eighteen is written only when non-null, as its decimal text: lho set to 5
	 * gives lho="5", and a null lho leaves the attribute out.
	 */
	@Nullable public java.lang.Long lho;
	@Nullable public java.lang.Long lhe;
	@Nullable public java.lang.Long lhf;
	@Nullable public java.lang.Long cho;
	@Nullable public java.lang.Long che;
	@Nullable public java.lang.Long chf;
	@Nullable public java.lang.Long rho;
	@Nullable public java.lang.Long rhe;
	@Nullable public java.lang.Long rhf;
	@Nullable public java.lang.Long lfo;
	@Nullable public java.lang.Long lfe;
	@Nullable public java.lang.Long lff;
	@Nullable public java.lang.Long cfo;
	@Nullable public java.lang.Long cfe;
	@Nullable public java.lang.Long cff;
	@Nullable public java.lang.Long rfo;
	@Nullable public java.lang.Long rfe;
	@Nullable public java.lang.Long rff;

	/**
	 * Children in insertion order, written after all attributes.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	/**
	 * Returns false for every non-null element; a null argument throws NullPointerException from
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		{
			return false;
		}
	}
	/**
	 * Serializes the given element, which must be a CT_DrawingHF. Any exception is printed to
	 * standard error and rethrown.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_DrawingHF entry = (CT_DrawingHF) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// The id is written with no null check, in the relationships namespace rather than the
			// empty one used for the other attributes. A null id throws NullPointerException here,
			// which the catch block prints and rethrows, and no end tag is written.
			serializer.attribute(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", entry.id.toString());
			// Each of the eighteen attributes that is set is written in a fixed order right after startTag.
			// XmlSerializer accepts attributes only before child content, so none can move below
			// the loop.
			if (entry.lho != null) serializer.attribute(
				"", "lho", entry.lho.toString());
			if (entry.lhe != null) serializer.attribute(
				"", "lhe", entry.lhe.toString());
			if (entry.lhf != null) serializer.attribute(
				"", "lhf", entry.lhf.toString());
			if (entry.cho != null) serializer.attribute(
				"", "cho", entry.cho.toString());
			if (entry.che != null) serializer.attribute(
				"", "che", entry.che.toString());
			if (entry.chf != null) serializer.attribute(
				"", "chf", entry.chf.toString());
			if (entry.rho != null) serializer.attribute(
				"", "rho", entry.rho.toString());
			if (entry.rhe != null) serializer.attribute(
				"", "rhe", entry.rhe.toString());
			if (entry.rhf != null) serializer.attribute(
				"", "rhf", entry.rhf.toString());
			if (entry.lfo != null) serializer.attribute(
				"", "lfo", entry.lfo.toString());
			if (entry.lfe != null) serializer.attribute(
				"", "lfe", entry.lfe.toString());
			if (entry.lff != null) serializer.attribute(
				"", "lff", entry.lff.toString());
			if (entry.cfo != null) serializer.attribute(
				"", "cfo", entry.cfo.toString());
			if (entry.cfe != null) serializer.attribute(
				"", "cfe", entry.cfe.toString());
			if (entry.cff != null) serializer.attribute(
				"", "cff", entry.cff.toString());
			if (entry.rfo != null) serializer.attribute(
				"", "rfo", entry.rfo.toString());
			if (entry.rfe != null) serializer.attribute(
				"", "rfe", entry.rfe.toString());
			if (entry.rff != null) serializer.attribute(
				"", "rff", entry.rff.toString());
			// Children follow the attributes and each writes itself with its own tag name.
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			System.err.println("CT_DrawingHF");
			System.err.println(ex);
			// XmlSerializer methods declare IOException; wrapping in RuntimeException lets it
			// leave serialize, which declares no checked exceptions, with the original as the
			// cause.
			throw new RuntimeException(ex);
		}
	}
}
