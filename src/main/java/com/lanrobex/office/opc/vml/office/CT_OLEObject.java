/*
 * Models an office-namespace OLE object element with seven optional attributes and child elements.
 * appendMember also records the latest child of three recognised types in typed fields. Callers
 * set attributes, append children, then call serialize, which opens the tag, writes the set
 * attributes, writes every child in append order, and closes the tag. isValidateMember reports
 * whether a child is one of those three types or a subtype.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_TrueFalseBlankType;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OLEObject extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Holds every appended child, including those also referenced by the typed fields below.
	 */
	@Nonnull
	private List<OfficeElement> members;
	public String FieldCodes;

public String LockedField;

public String LinkType;

	@Nullable 
	public String Type;

@Nullable 
	public String ProgID;

@Nullable 
	public String ShapeID;

@Nullable 
	public String DrawAspect;

@Nullable 
	public String ObjectID;

@Nullable 
	public String id;

@Nullable 
	public String UpdateMode;

/**
 * The last appended ST_OLELinkTypeType member, or null until one is appended. The same object also
 * sits in members.
 */
public ST_OLELinkTypeType st_olelinkTypeType;

public ST_TrueFalseBlankType st_trueFalseBlankType;

public stringType stringType;

	public CT_OLEObject()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
		// Each member is added to the list first. The first matching type in this chain then also
		// sets its field and replaces any earlier value. For example, appending two stringType
		// members keeps both in the list, while the stringType field points at the second. A
		// member of none of the three types is only listed.
		if(ST_OLELinkTypeType.class.isInstance(member)) {
	st_olelinkTypeType = (ST_OLELinkTypeType)member;
}
else if(ST_TrueFalseBlankType.class.isInstance(member)) {
	st_trueFalseBlankType = (ST_TrueFalseBlankType)member;
}
else if(stringType.class.isInstance(member)) {
	stringType = (stringType)member;
}
	}

	public boolean isValidateMember(@Nonnull OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
				// isAssignableFrom on the runtime class accepts the three types and their
				// subclasses. Anything else falls through to false.
				if(ST_OLELinkTypeType.class.isAssignableFrom(memberClass)) {
			return true;
		}

		if(ST_TrueFalseBlankType.class.isAssignableFrom(memberClass)) {
			return true;
		}

		if(stringType.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			CT_OLEObject elem = (CT_OLEObject) element;

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
			// All seven attributes are optional. An unset one is not written.
			if(elem.Type != null) serializer.attribute("", "Type", elem.Type.toString());
			if(elem.ProgID != null) serializer.attribute("", "ProgID", elem.ProgID.toString());
			if(elem.ShapeID != null) serializer.attribute("", "ShapeID", elem.ShapeID.toString());
			if(elem.DrawAspect != null) serializer.attribute("", "DrawAspect", elem.DrawAspect.toString());
			if(elem.ObjectID != null) serializer.attribute("", "ObjectID", elem.ObjectID.toString());
			// id is the only attribute in the relationships namespace. The rest have no namespace.
			if(elem.id != null) serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());
			if(elem.UpdateMode != null) serializer.attribute("", "UpdateMode", elem.UpdateMode.toString());

			// Typed members are written once, from this list, and not again from their fields.
			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			System.err.println("CT_OLEObject");
			// The exception is printed and not rethrown, so a partly written element gives the
			// caller no signal.
			System.err.println(e);
		}
	}

}
