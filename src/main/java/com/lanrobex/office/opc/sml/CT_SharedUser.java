/*
 * Holds one shared-workbook user entry: a guid, a name, a numeric id, a timestamp and optional
 * extension children. It writes them as SpreadsheetML XML through an XmlPull serializer. All four
 * attributes are required at write time, and the timestamp is written in UTC.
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
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SharedUser extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Accepts only CT_ExtensionList members and their subclasses. Any other type returns false.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<?> cls = member.getClass();

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SharedUser o = (CT_SharedUser) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            // guid, name, id and dateTime have no defaults. If any of them is null,
            // NullPointerException is thrown after the start tag has been written, and the catch
            // below handles it.
            serializer.attribute("", "guid", o.guid.toString());
            serializer.attribute("", "name", o.name.toString());
            serializer.attribute("", "id", o.id.toString());
            // dateTime is written as ISO 8601 text in UTC.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            // Without this line the formatter would use the JVM default zone while still appending
            // the literal Z. With it, a Date at epoch millisecond 0 prints as
            // 1970-01-01T00:00:00Z.
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            serializer.attribute("", "dateTime", fmt.format(o.dateTime));
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            return;
        } catch (Exception e) {
            // The error is printed to standard error and the method returns normally, so the
            // caller keeps writing after any partial output.
            System.err.println("CT_SharedUser");
            System.err.println(e);
            return;
        }
    }

    @Nonnull
    public String guid;
    @Nonnull
    public String name;
    @Nonnull
    public Integer id;
    @Nonnull
    public Date dateTime;
    @Nonnull
    private List<OfficeElement> members;

    {
        this.members = new LinkedList<OfficeElement>();
    }
}
