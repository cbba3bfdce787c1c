/*
 * Models an element with two required attributes, id and author, three optional ones and an
 * ordered list of children, and writes them through an XmlPull serializer in the main namespace.
 * Callers set id and author, may set the rest and append children, then call serialize. serialize
 * emits the start tag, the attributes, each child in order, then the end tag.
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
public class CT_CellMergeTrackChange extends OfficeElement {

	private static final long serialVersionUID = -1;
	/**
	 * Both required fields must be non-null when serialize runs; a null makes toString throw after
	 * the start tag is written, and the catch reports it.
	 */
	public @Nonnull String id;
	public @Nonnull String author;
	/**
	 * date is written verbatim as given, with no parsing or formatting.
	 */
	public @Nullable String date;
	public @Nullable String vMerge;
	public @Nullable String vMergeOrig;
	/**
	 * Children are kept in insertion order and written after every attribute.
	 */
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator walks the live list, so its remove changes what serialize writes.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds at the end without calling isValidateMember; do not add null, since serialize calls a
	 * method on each member.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);

	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// Casting the parameter means a me of another type throws ClassCastException, which is
			// caught below.
			CT_CellMergeTrackChange elem = (CT_CellMergeTrackChange) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// id and author are always written; date, vMerge and vMergeOrig are written
			// only when set.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", elem.id.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", elem.author.toString());
			if (elem.date != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", elem.date.toString());
			if (elem.vMerge != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMerge", elem.vMerge.toString());
			if (elem.vMergeOrig != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMergeOrig", elem.vMergeOrig.toString());
			// Children come only after all attributes, because XmlPull rejects attribute calls
			// once content has started.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_CellMergeTrackChange");
			System.err.println(e);
		}
	}
}
