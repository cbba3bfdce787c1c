/*
 * Stores one revision formatting record (sheetId, sqref, the xfDxf and s flags, and an optional
 * start and length) and writes it as a SpreadsheetML element whose children are the appended
 * members. Callers fill the public fields and call appendMember, then call serialize with the
 * object itself as the element argument. Attributes are emitted first, members next in insertion
 * order, then the closing tag. Any failure is printed to standard error and rethrown as a
 * RuntimeException, and endTag is then not written.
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

/**
 * Revision formatting element keyed by sheetId and sqref, with members written as children.
 */
@NotThreadSafe
@SuppressWarnings("all")
public class CT_RevisionFormatting extends OfficeElement {

    private static final long serialVersionUID = -1;

    @Nonnull
    public Long sheetId;
    @Nullable
    public Boolean xfDxf;
    @Nullable
    public Boolean s;
    @Nonnull
    public String sqref;
    @Nullable
    public Long start;
    @Nullable
    public Long length;
  
    /**
     * The LinkedList keeps insertion order, which is the order children appear in the output;
     * appendMember adds any element without a type check.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * xfDxf and s default to "false". sheetId, sqref, start and length have no default;
     * sheetId and sqref must be set, start and length are written only when set.
     */
    public CT_RevisionFormatting() {
        this.xfDxf = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.s = ITypeFormatter.BooleanFormatter.valueOf("false");
    }
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Accepts only CT_Dxf, CT_ExtensionList and their subclasses.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        if (CT_Dxf.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_ExtensionList.class.isAssignableFrom(elementClass))
        	return true;
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            CT_RevisionFormatting elem = (CT_RevisionFormatting) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            // Attributes go before members, as XmlSerializer requires.
            serializer.attribute("", "sheetId", elem.sheetId.toString());
            // xfDxf and s are always written, even as "false", because they have defaults; setting
            // either to null makes toString throw and sends control to the catch.
            serializer.attribute("", "xfDxf", elem.xfDxf.toString());
            serializer.attribute("", "s", elem.s.toString());
            serializer.attribute("", "sqref", elem.sqref.toString());
            // A null start or length omits that attribute; for example, start = 5 with length null
            // writes start="5" and no length attribute.
            if (elem.start != null)
                serializer.attribute("", "start", elem.start.toString());
            if (elem.length != null)
                serializer.attribute("", "length", elem.length.toString());

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                // Each member is passed as its own element argument, so its serialize reads that
                // member's fields, not this element's.
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            System.err.println("CT_RevisionFormatting");
            System.err.println(e);
            // The original exception is kept as the cause; the printed class name is the only
            // context added.
            throw new RuntimeException(e);
        }
    }
}
