/*
 * Models a group of scenarios as optional current and show indexes, an optional sqref range, and
 * child elements; isValidateMember accepts CT_Scenario and its subclasses. serialize writes one
 * spreadsheetml-namespaced element with the set attributes, then each child in append order
 * through that child's own serialize and tag name.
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
public class CT_Scenarios extends OfficeElement{


    private static final long serialVersionUID = -1L;

    /**
     *
     * 目前場景的索引。
     *
     */
    @Nullable
    public Long current;

    /**
     *
     * 顯示場景的索引。
     *
     */
    @Nullable
    public Long show;

    /**
     *
     * 結果儲存格的參照範圍。
     *
     */
    @Nullable
    public String sqref;

    /**
     * Scenarios in the order appended; serialize walks this list, so list order is output order.
     */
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
        Class<? extends OfficeElement> cls = obj.getClass();
        if (CT_Scenario.class.isAssignableFrom(cls)) return true;
        return false;
    }


    /**
     * current, show and sqref have no defaults and are written only when set. Other exceptions
     * are printed to stderr and rethrown.
     */
    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            CT_Scenarios ele = (CT_Scenarios) self;
            // Attributes follow startTag directly, before any child, as XmlSerializer requires; a
            // null attribute field is skipped rather than written empty.
            s.startTag(ns, tag);
            { // ###AttributeGetterTag###
                if (ele.current != null) s.attribute("", "current", ele.current.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.show != null) s.attribute("", "show", ele.show.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.sqref != null) s.attribute("", "sqref", ele.sqref.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(ns, tag);
        } catch(Exception e) {
            System.err.println("CT_Scenarios");
            System.err.println(e);
            // A failure in a nested CT_Scenario arrives as that child's own RuntimeException; it
            // is caught here, printed again and wrapped once more, so the cause chain names both
            // classes.
            throw new RuntimeException("CT_Scenarios", e);
        }
    }

}
