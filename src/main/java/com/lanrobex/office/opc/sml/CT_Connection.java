/*
 * Holds the attributes and child elements of one XML element in the SpreadsheetML main namespace
 * and writes them out through an XmlPull serializer under a tag name the caller supplies. Callers
 * set the public fields, add children with appendMember, and then call serialize. serialize writes
 * the start tag, one attribute per field, each child in insertion order through the child's own
 * serialize and getTagName, and then the end tag. isValidateMember reports whether a child belongs
 * to one of six accepted types, but appendMember does not consult it.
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
public class CT_Connection extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * id and refreshedVersion start null, while many of the optional fields start from values that
	 * ITypeFormatter parses from literal text.
	 */
	@Nonnull public Long id;
	@Nullable public String sourceFile;
	@Nullable public String odcFile;
	@Nullable public Boolean keepAlive = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Long interval = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable public String name;
	@Nullable public String description;
	@Nullable public Long type;
	@Nullable public Long reconnectionMethod = ITypeFormatter.LongFormatter.valueOf("1");
	@Nonnull public Short refreshedVersion;
	@Nullable public Short minRefreshableVersion = ITypeFormatter.ShortFormatter.valueOf("0");
	@Nullable public Boolean savePassword = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean new2 = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean deleted = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean onlyUseConnectionFile = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean background = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean refreshOnLoad = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean saveData = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public String credentials = ITypeFormatter.StringFormatter.valueOf("integrated");
	@Nullable public String singleSignOnId;

	/**
	 * Keeps children in the order they were appended and exposes them only through an iterator,
	 * which serialize walks from first to last.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_Connection() {
		
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	};

	/**
	 * Performs no type check and no null check, so a null entry makes serialize throw when the
	 * loop reaches it.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	};
	
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> all = (Class<? extends OfficeElement>)((Object)member.getClass());
		if (CT_DbPr.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_OlapPr.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_WebPr.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_TextPr.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_Parameters.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(all))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		// Nullable fields that are null are left out as absent attributes. The Nonnull fields go
		// through toString with no null check, so they must hold a value before serializing. Any
		// exception ends this element's output at that point. It is printed to standard error
		// and rethrown.
		try {
			CT_Connection entry = (CT_Connection)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
// Every attribute is written directly after startTag and before the member loop, because the
// XmlPull serializer accepts attribute calls only until child content begins.
xmlSerializer.startTag(namespace, tagName);
xmlSerializer.attribute("", "id", entry.id.toString());
if (entry.sourceFile != null) xmlSerializer.attribute("", "sourceFile", entry.sourceFile.toString());
if (entry.odcFile != null) xmlSerializer.attribute("", "odcFile", entry.odcFile.toString());
if (entry.keepAlive != null) xmlSerializer.attribute("", "keepAlive", entry.keepAlive.toString());
if (entry.interval != null) xmlSerializer.attribute("", "interval", entry.interval.toString());
if (entry.name != null) xmlSerializer.attribute("", "name", entry.name.toString());
if (entry.description != null) xmlSerializer.attribute("", "description", entry.description.toString());
if (entry.type != null) xmlSerializer.attribute("", "type", entry.type.toString());
if (entry.reconnectionMethod != null) xmlSerializer.attribute("", "reconnectionMethod", entry.reconnectionMethod.toString());
xmlSerializer.attribute("", "refreshedVersion", entry.refreshedVersion.toString());
if (entry.minRefreshableVersion != null) xmlSerializer.attribute("", "minRefreshableVersion", entry.minRefreshableVersion.toString());
if (entry.savePassword != null) xmlSerializer.attribute("", "savePassword", entry.savePassword.toString());
// The field new2 is written under the XML name "new", because new is a Java keyword and can't name
// a field.
if (entry.new2 != null) xmlSerializer.attribute("", "new", entry.new2.toString());
if (entry.deleted != null) xmlSerializer.attribute("", "deleted", entry.deleted.toString());
if (entry.onlyUseConnectionFile != null) xmlSerializer.attribute("", "onlyUseConnectionFile", entry.onlyUseConnectionFile.toString());
if (entry.background != null) xmlSerializer.attribute("", "background", entry.background.toString());
if (entry.refreshOnLoad != null) xmlSerializer.attribute("", "refreshOnLoad", entry.refreshOnLoad.toString());
if (entry.saveData != null) xmlSerializer.attribute("", "saveData", entry.saveData.toString());
if (entry.credentials != null) xmlSerializer.attribute("", "credentials", entry.credentials.toString());
if (entry.singleSignOnId != null) xmlSerializer.attribute("", "singleSignOnId", entry.singleSignOnId.toString());
			Iterator<OfficeElement> officeElementIterator = entry.getMembers();
			while(officeElementIterator.hasNext())
			{
				OfficeElement node = officeElementIterator.next();
				// Each child supplies its own tag name and writes itself, and any exception that
				// escapes a child's serialize lands in the catch below.
				node.serialize(node, xmlSerializer, node.getTagName());
			}
xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception e)
		{
System.err.println("CT_Connection");
System.err.println(e);
			// Wraps the cause so the failure reaches the caller. The message holds only the class
			// name, so the detail is in the cause.
			throw new RuntimeException("CT_Connection", e);
		}
	};
}
