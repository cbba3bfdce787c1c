/*
 * Models an XML schema entry with a required ID and optional unnamed, SchemaRef, Namespace and
 * SchemaLanguage strings. isValidateMember rejects every object, yet appendMember still adds
 * whatever it is given, and serialize writes those members. serialize writes one
 * spreadsheetml-namespaced element with the attributes in fixed order, then any members, then the
 * end tag.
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
public class CT_Schema extends OfficeElement{


    private static final long serialVersionUID = -1L;

    @Nullable
    public String unnamed;

    /**
     *
     * 此 XML 物件的識別碼。
     *
     */
    @Nonnull
    public String ID;

    /**
     *
     * 附加 schema 的關係識別碼。
     *
     */
    @Nullable
    public String SchemaRef;

    /**
     *
     * 根項目的命名空間。
     *
     */
    @Nullable
    public String Namespace;

    /**
     *
     * 使用的架構語言。
     *
     */
    @Nullable
    public String SchemaLanguage;

    @Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement obj) {
        members.add(obj);
        return;
    }

    public boolean isValidateMember(OfficeElement obj) {
        // getClass is called only for its effect: a null obj throws NullPointerException, and any
        // other object gets false.
        obj.getClass();
        return false;
    }


    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            CT_Schema ele = (CT_Schema) self;
            s.startTag(ns, tag);
            { // ###AttributeGetterTag###
                if (ele.unnamed != null) s.attribute("", "unnamed", ele.unnamed.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                // ID is written without a null check, unlike the other four attributes. If ID is
                // null, toString throws, the catch prints the error, and the method returns with
                // the start tag left open.
                s.attribute("", "ID", ele.ID.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.SchemaRef != null) s.attribute("", "SchemaRef", ele.SchemaRef.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.Namespace != null) s.attribute("", "Namespace", ele.Namespace.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.SchemaLanguage != null) s.attribute("", "SchemaLanguage", ele.SchemaLanguage.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(ns, tag);
        } catch(Exception e) {
            // Errors are printed with the class name and are not rethrown.
            System.err.println("CT_Schema");
            System.err.println(e);
        }
    }

}
