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
public class CT_Scenario extends OfficeElement{


    private static final long serialVersionUID = -1L;

    /**
     *
     * 場景的名稱。
     *
     */
    @Nonnull
    public String name;

    /**
     *
     * 儲存格值不能變更鎖定儲存格。
     *
     */
    @Nullable
    public Boolean locked = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 指出是否隱藏場景。
     *
     */
    @Nullable
    public Boolean hidden = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 計數 inputCells。與 inputCells 陣列無關。
     *
     */
    @Nullable
    public Long count;

    /**
     *
     * 使用者名稱。
     *
     */
    @Nullable
    public String user;

    /**
     *
     * 場景註解。
     *
     */
    @Nullable
    public String comment;

    @Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement obj) {
        members.add(obj);
        return;
    }

    /**
     * Accepts CT_InputCells and its subclasses only; obj must not be null.
     */
    public boolean isValidateMember(OfficeElement obj) {
        Class<? extends OfficeElement> cls = obj.getClass();
        if (CT_InputCells.class.isAssignableFrom(cls)) return true;
        return false;
    }


    /**
     * name is written unconditionally; locked, hidden, count, user and comment are omitted
     * when null. name has no default, so it must be set, or serialization stops there and the
     * error is printed to stderr and rethrown.
     */
    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            CT_Scenario ele = (CT_Scenario) self;
            s.startTag(ns, tag);
            { // ###AttributeGetterTag###
                s.attribute("", "name", ele.name.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                // Booleans go through Boolean.toString, giving "true" or "false", unlike the "1"
                // that CT_Row writes.
                if (ele.locked != null) s.attribute("", "locked", ele.locked.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.hidden != null) s.attribute("", "hidden", ele.hidden.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                // count is written as given; it is not taken from the number of CT_InputCells
                // members.
                if (ele.count != null) s.attribute("", "count", ele.count.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.user != null) s.attribute("", "user", ele.user.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                if (ele.comment != null) s.attribute("", "comment", ele.comment.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(ns, tag);
        } catch(Exception e) {
            System.err.println("CT_Scenario");
            System.err.println(e);
            throw new RuntimeException("CT_Scenario", e);
        }
    }

}
