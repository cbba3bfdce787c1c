/*
 * Holds the attributes and ordered child elements of one spreadsheetml element and writes them
 * through an XmlPull serializer. Callers fill the public fields, add children with appendMember,
 * then call serialize with this object as the parent argument. serialize writes the start tag, one
 * attribute per non-null field, each child in append order, and then the end tag. isValidateMember
 * accepts only elements assignable to CT_RevisionHeader, but appendMember does not consult it. The
 * public fields and member list are mutable and are not locked.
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
public class CT_RevisionHeaders extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Required: written with no null check, so a null value fails serialization after the start
	 * tag has already gone out, leaving the serializer inside an open element.
	 */
	@Nonnull
	public String guid;
	@Nullable
	public String lastGuid;
	/**
	 * These defaults are assigned at construction, so the attributes are written even if never
	 * set. Setting one to null leaves its attribute out.
	 */
	@Nullable
	public Boolean shared = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean diskRevisions = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean history = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean trackRevisions = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean exclusive = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Long revisionId = com.lanrobex.office.opc.base.ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Integer version = com.lanrobex.office.opc.base.ITypeFormatter.IntegerFormatter.valueOf("1");
	@Nullable
	public Boolean keepChangeHistory = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("true");
	/**
	 * protected is a reserved word in Java, so the field carries another name; serialize writes it
	 * under the attribute name protected.
	 */
	@Nullable
	public Boolean protected2 = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Long preserveHistory = com.lanrobex.office.opc.base.ITypeFormatter.LongFormatter.valueOf("30");
	
	
	/**
	 * Children in insertion order; duplicates are kept and each entry is written once.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    /**
     * Returns a live iterator over the list; adding members while it is in use makes its next step
     * throw ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}
    /**
     * Stores any element, including null, without calling isValidateMember; a null entry makes
     * serialize fail when the loop reaches it.
     */
    public void appendMember(OfficeElement member) {
		this.members.add(member);
	
	}
	/**
	 * Returns whether the given element may be a child of this element.
	 */
    public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls=member.getClass();
		// isAssignableFrom also accepts subclasses of CT_RevisionHeader, and a null member throws
		// at getClass.
		if(CT_RevisionHeader.class.isAssignableFrom(cls))
			return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			// parent must be this class. Any other type throws ClassCastException before the start
			// tag is written, and the catch prints and rethrows it.
			CT_RevisionHeaders mine= (CT_RevisionHeaders)parent;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
				xmlSerializer.attribute("", "guid", mine.guid.toString());
				// Attributes come out in statement order. Example: with every default left in
				// place and lastGuid unset, the tag gets 11 attributes, guid first and
				// preserveHistory last.
				if (mine.lastGuid != null)
					xmlSerializer.attribute("", "lastGuid", mine.lastGuid.toString());
				if (mine.shared != null)
					xmlSerializer.attribute("", "shared", mine.shared.toString());
				if (mine.diskRevisions != null)
					xmlSerializer.attribute("", "diskRevisions", mine.diskRevisions.toString());
				if (mine.history != null)
					xmlSerializer.attribute("", "history", mine.history.toString());
				if (mine.trackRevisions != null)
					xmlSerializer.attribute("", "trackRevisions", mine.trackRevisions.toString());
				if (mine.exclusive != null)
					xmlSerializer.attribute("", "exclusive", mine.exclusive.toString());
				if (mine.revisionId != null)
					xmlSerializer.attribute("", "revisionId", mine.revisionId.toString());
				if (mine.version != null)
					xmlSerializer.attribute("", "version", mine.version.toString());
				if (mine.keepChangeHistory != null)
					xmlSerializer.attribute("", "keepChangeHistory", mine.keepChangeHistory.toString());
				if (mine.protected2 != null)
					xmlSerializer.attribute("", "protected", mine.protected2.toString());
				if (mine.preserveHistory != null)
					xmlSerializer.attribute("", "preserveHistory", mine.preserveHistory.toString());
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				// Each child is passed as its own parent so the cast in its serialize succeeds,
				// and it supplies its own tag name through getTagName.
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch(Exception e)
		{
	     	// Failures, including an unset required field, are printed to standard error and
	     	// rethrown.
	     	System.err.println("CT_RevisionHeaders");
	     	System.err.println(e);
	     	throw new RuntimeException("CT_RevisionHeaders", e);
		}
	}
	
}
