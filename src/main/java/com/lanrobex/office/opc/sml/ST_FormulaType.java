/*
 * Writes a single-string value as an XML element in the SpreadsheetML main namespace, with that
 * string as an attribute named unnamed. It uses the same pattern as the other element classes:
 * fields set by the caller, appended children and a serialize that writes start tag, attribute,
 * children and end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class ST_FormulaType extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
	/**
	 * Written with no null check, so it must be set before serialize or the call fails on this
	 * attribute.
	 */
	@Nonnull
	public String unnamed;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
    
    public void appendMember(final OfficeElement member) {
        members.add(member);
    }
    /**
     * Returns false for every member, so no child type passes this check. appendMember still
     * stores whatever it is given.
     */
    public boolean isValidateMember(final OfficeElement member) {
        Class<? extends OfficeElement> member_class = member.getClass();
        return false;
    }
    
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tag_name) {
		try {
			ST_FormulaType elem = (ST_FormulaType) e;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tag_name);
			// Attributes
			serializer.attribute("", "unnamed", elem.unnamed.toString());
			
	        // Any appended children are still written in insertion order, even though
	        // isValidateMember accepts none.
	        final Iterator<OfficeElement> iterator = elem.getMembers();
	        while (iterator.hasNext()) {
	            final OfficeElement child = iterator.next();
	            child.serialize(child, serializer, child.getTagName());
	        }		
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tag_name);
		} catch (Exception e2) {
            System.err.println("ST_FormulaType");
            System.err.println(e2);
            // Only the cause is kept, without a message; the class name reaches stderr only.
            throw new RuntimeException(e2);
		}
	}   
}
