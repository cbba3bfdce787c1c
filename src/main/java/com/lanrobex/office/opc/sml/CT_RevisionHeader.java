/*
 * Holds a revision header and writes it as a SpreadsheetML element with a formatted timestamp, a
 * relationship id and optional revision-id bounds, followed by each appended child. serialize
 * formats dateTime on every call, writes the attributes in field order, then nests the children in
 * append order.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("all")
public class CT_RevisionHeader extends OfficeElement {

    private static final long serialVersionUID = -1;

    @Nonnull
    public String guid;
    @Nonnull
    public Date dateTime;
    @Nonnull
    public Long maxSheetId;
    @Nonnull
    public String userName;
    @Nonnull
    public String id;
    /**
     * minRId and maxRId are the only optional attributes, and each is written only when non-null,
     * independently of the other.
     */
    @Nullable
    public Long minRId;
    @Nullable
    public Long maxRId;
  
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * There are no defaults, so every field except the optional minRId and maxRId must be set
     * before serialize.
     */
    public CT_RevisionHeader() {
    }
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Accepts CT_SheetIdMap, CT_ReviewedRevisions or CT_ExtensionList and their subclasses and
     * rejects every other class; a null element throws on getClass.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        if (CT_SheetIdMap.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_ReviewedRevisions.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_ExtensionList.class.isAssignableFrom(elementClass))
        	return true;
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            // Any other argument type throws ClassCastException, which the catch turns into the
            // rethrown exception.
            CT_RevisionHeader elem = (CT_RevisionHeader) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            serializer.attribute("", "guid", elem.guid.toString());
            // The date is written as an XML date-time in UTC.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            serializer.attribute("", "dateTime", dateFormat.format(elem.dateTime));
            serializer.attribute("", "maxSheetId", elem.maxSheetId.toString());
            serializer.attribute("", "userName", elem.userName.toString());
            // Only id goes into the relationships namespace; every other attribute uses the empty
            // namespace.
            serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id",
                    elem.id.toString());
            if (elem.minRId != null)
                serializer.attribute("", "minRId", elem.minRId.toString());
            if (elem.maxRId != null)
                serializer.attribute("", "maxRId", elem.maxRId.toString());

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                // Each child writes itself under its own tag name, between this element's start
                // and end tags.
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            // Failures are logged and rethrown, and endTag is skipped.
            System.err.println("CT_RevisionHeader");
            System.err.println(e);
            throw new RuntimeException("CT_RevisionHeader", e);
        }
    }
}
