/*
 * Models a worksheet selection as four attributes, with defaults of pane "topLeft", activeCellId 0
 * and sqref "A1"; activeCell has no default. serialize writes an unqualified element that carries
 * each non-null attribute in fixed order. isValidateMember rejects every object, but appendMember
 * still stores anything it is given, and serialize writes those members after the attributes.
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
 *
 * 工作表選取。
 *
 */
@NotThreadSafe
public class CT_Selection extends OfficeElement{


    private static final long serialVersionUID = -1L;

    /**
     *
     * 所選取窗格。
     *
     */
    @Nullable
    public String pane = ITypeFormatter.StringFormatter.valueOf("topLeft"); // "topLeft"

    /**
     *
     * 目前的儲存格參照窗格內。
     *
     */
    @Nullable
    public String activeCell;

    /**
     *
     * 作用中儲存格在選取範圍內的索引 (0 為第一個範圍)。
     *
     */
    @Nullable
    public Long activeCellId = ITypeFormatter.LongFormatter.valueOf("0"); // 0

    /**
     *
     * 選取 pane 內框選範圍。
     *
     */
    @Nullable
    public String sqref = ITypeFormatter.StringFormatter.valueOf("A1"); // "A1"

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
        // getClass only forces a NullPointerException for null; any other object is rejected.
        obj.getClass();
        return false;
    }


    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            CT_Selection ele = (CT_Selection) self;
            // A null namespace leaves the tag unqualified, as in CT_Row, while several sibling
            // types use the spreadsheetml namespace.
            s.startTag(null, tag);
            { // ###AttributeGetterTag###
                 // Example: a fresh object with activeCell set to "B2" writes pane="topLeft"
                 // activeCell="B2" activeCellId="0" sqref="A1". Defaults are written like any
                 // other value, so setting a field to null is the only way to drop it.
                 if (this.pane != null) {
                    s.attribute("", "pane", ele.pane.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.activeCell != null) {
                    s.attribute("", "activeCell", ele.activeCell.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.activeCellId != null) {
                    s.attribute("", "activeCellId", ele.activeCellId.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.sqref != null) {
                    s.attribute("", "sqref", ele.sqref.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(null, tag);
        } catch(Exception e) {
            // Failures print the class name and the exception, then return without rethrowing.
            System.err.println("CT_Selection");
            System.err.println(e);
        }
    }

}
