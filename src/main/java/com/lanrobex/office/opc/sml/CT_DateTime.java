/*
 * Models one element that carries a required date v, optional u, f, c and cp values and an ordered
 * list of child elements, and writes itself to an XmlSerializer. Callers fill the public fields
 * and add children through appendMember, then call serialize. serialize opens the tag in the
 * spreadsheetml namespace, writes v and each non-null optional attribute, has every child write
 * itself in insertion order, and closes the tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DateTime extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nonnull
    public Date v;
    @Nullable
    public Boolean u;
    @Nullable
    public Boolean f;
    @Nullable
    public String c;
    @Nullable
    public Long cp;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DateTime() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        // isAssignableFrom lets CT_X and any subclass of it pass; every other class returns false.
        if (CT_X.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DateTime elem = (CT_DateTime)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // A new SimpleDateFormat is built on each call below, so no formatter is shared
            // between calls; it renders v in the JVM default time zone, in whole seconds, with no
            // zone suffix.
            serializer.startTag(ns, tagName);
            // The value is written in the xsd:dateTime form, like "2024-01-01T00:00:00".
            serializer.attribute("", "v", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(elem.v));
            if (elem.u != null) {
                serializer.attribute("", "u", elem.u.toString());
            }
            if (elem.f != null) {
                serializer.attribute("", "f", elem.f.toString());
            }
            if (elem.c != null) {
                serializer.attribute("", "c", elem.c.toString());
            }
            if (elem.cp != null) {
                serializer.attribute("", "cp", elem.cp.toString());
            }
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DateTime");
            System.err.println(e);
        }
    }

}
