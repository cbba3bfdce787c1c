/*
 * Holds a worksheet's default row and column formatting (base and default widths, default row
 * height, four row flags and two outline levels) and writes it as an element without a namespace
 * through an XmlPull serializer. Numeric attributes are written as their toString text when set.
 * Each flag is written as "1" only when true. The instance initializer gives most fields defaults,
 * which decide what a fresh element writes.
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

@NotThreadSafe
public class CT_SheetFormatPr extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Always returns false, so this check accepts no child type. A null member still throws at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SheetFormatPr o = (CT_SheetFormatPr) element;
            serializer.startTag(null, tagName);
            // The null checks read this object's fields, while the values come from o. The two are
            // the same object when the element serializes itself, as the member loops do.
            if (baseColWidth != null) {
                // baseColWidth defaults to 8, so it is written as "8" unless it is cleared to
                // null.
                serializer.attribute("", "baseColWidth", o.baseColWidth.toString());
            }
            if (defaultColWidth != null) {
                // defaultColWidth has no default and is left out until set. A value of 9.5 is
                // written as "9.5".
                serializer.attribute("", "defaultColWidth", o.defaultColWidth.toString());
            }
            if (defaultRowHeight != null) {
                // defaultRowHeight has no default, so a fresh element skips this attribute. A
                // value of 15 is written as "15.0".
                serializer.attribute("", "defaultRowHeight", o.defaultRowHeight.toString());
            }
            if (customHeight != null) {
                // Each of the four flags is written only when true, as "1". False and null both
                // leave the attribute out, so the false defaults never appear in the output.
                if (customHeight) {
                    serializer.attribute("", "customHeight", "1");
                }
            }
            if (zeroHeight != null) {
                if (zeroHeight) {
                    serializer.attribute("", "zeroHeight", "1");
                }
            }
            if (thickTop != null) {
                if (thickTop) {
                    serializer.attribute("", "thickTop", "1");
                }
            }
            if (thickBottom != null) {
                if (thickBottom) {
                    serializer.attribute("", "thickBottom", "1");
                }
            }
            if (outlineLevelRow != null) {
                // Both outline levels default to 0, so they are written as "0" unless a caller
                // sets them to null.
                serializer.attribute("", "outlineLevelRow", o.outlineLevelRow.toString());
            }
            if (outlineLevelCol != null) {
                serializer.attribute("", "outlineLevelCol", o.outlineLevelCol.toString());
            }
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag(null, tagName);
            return;
        } catch (Exception e) {
            // Errors are printed to standard error and the method returns normally, so the caller
            // gets no exception after a partial write.
            System.err.println("CT_SheetFormatPr");
            System.err.println(e);
            return;
        }
    }

    @Nullable
    public Long baseColWidth;
    @Nullable
    public Double defaultColWidth;
    @Nonnull
    public Double defaultRowHeight;
    @Nullable
    public Boolean customHeight;
    @Nullable
    public Boolean zeroHeight;
    @Nullable
    public Boolean thickTop;
    @Nullable
    public Boolean thickBottom;
    @Nullable
    public Short outlineLevelRow;
    @Nullable
    public Short outlineLevelCol;
    @Nonnull
    private List<OfficeElement> members;

    {
        // These defaults run before any constructor body. Together they mean a fresh element
        // writes baseColWidth="8" and both outline levels as "0", and no other attributes.
        this.baseColWidth = ITypeFormatter.LongFormatter.valueOf("8");

        this.customHeight = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.zeroHeight = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.thickTop = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.thickBottom = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.outlineLevelRow = ITypeFormatter.ShortFormatter.valueOf("0");

        this.outlineLevelCol = ITypeFormatter.ShortFormatter.valueOf("0");

        this.members = new LinkedList<OfficeElement>();
    }
}
