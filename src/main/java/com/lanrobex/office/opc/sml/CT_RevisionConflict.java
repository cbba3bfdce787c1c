/*
 * Holds a revision conflict's rId, ua, ra and sheetId and writes them as one SpreadsheetML element
 * through an XmlSerializer, with any appended members nested inside. Callers set the public
 * fields, add children with appendMember, then call serialize with the object itself as the
 * element argument. Attributes go out first, then each member in insertion order under its own
 * getTagName, then the closing tag.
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
 * Serializable revision conflict element with four attributes and a member list.
 */
@NotThreadSafe
@SuppressWarnings("all")
public class CT_RevisionConflict extends OfficeElement {

    private static final long serialVersionUID = -1;

    @Nonnull
    public Long rId;
    @Nullable
    public Boolean ua;
    @Nullable
    public Boolean ra;
    @Nullable
    public Long sheetId;
  
    /**
     * appendMember adds without consulting isValidateMember, so any type check is left to the
     * caller.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Only ua and ra get defaults. rId must be set before serializing; sheetId is written only
     * when set.
     */
    public CT_RevisionConflict() {
        this.ua = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.ra = ITypeFormatter.BooleanFormatter.valueOf("false");
    }
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Accepts no child type; always returns false.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            // The element argument supplies the values and must be a CT_RevisionConflict.
            CT_RevisionConflict elem = (CT_RevisionConflict) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            // ua and ra start as "false" but are public, so nulling either makes toString throw
            // here; sheetId is the only attribute in this method skipped when null.
            serializer.attribute("", "rId", elem.rId.toString());
            serializer.attribute("", "ua", elem.ua.toString());
            serializer.attribute("", "ra", elem.ra.toString());
            if (elem.sheetId != null) {
                serializer.attribute("", "sheetId", elem.sheetId.toString());
            }

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            // Exceptions, including a failed cast or a null field, are printed to standard error
            // and not rethrown, so serialize returns normally with endTag skipped.
            System.err.println("CT_RevisionConflict");
            System.err.println(e);
        }
    }
}
