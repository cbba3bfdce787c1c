/*
 * Holds one spreadsheet row's attributes as public nullable fields, plus an ordered list of child
 * elements, and writes them as XML through an XmlPull serializer. Callers set fields directly and
 * add children with appendMember; isValidateMember reports which child types fit, but appendMember
 * does not call it. serialize writes the start tag, then the non-null attributes in fixed order,
 * then each child through its own serialize and tag name, then the end tag. s and outlineLevel
 * start at 0, so a fresh row still emits s="0" and outlineLevel="0".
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
 * 儲存格屬性的集合。
 *
 */
@NotThreadSafe
public class CT_Row extends OfficeElement{


    /**
     * A fixed value, so Java serialization compatibility does not depend on a computed class hash.
     */
    private static final long serialVersionUID = -1L;

    /**
     *
     * 使用行號索引當行物件。
     *
     */
    @Nullable
    public Long r;

    /**
     *
     * 與父表格相關之儲存格之範圍。
     *
     */
    @Nullable
    public String spans;

    /**
     *
     * 儲存格格式索引。
     *
     */
    @Nullable
    public Long s = ITypeFormatter.LongFormatter.valueOf("0"); // 0

    /**
     *
     * 控制儲存格格式或是儲存格式控制是否已套用至該行開始。
     *
     */
    @Nullable
    public Boolean customFormat = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 以點為單位之行高。
     *
     */
    @Nullable
    public Double ht;

    /**
     *
     * 顯示或隱藏儲存格。
     *
     */
    @Nullable
    public Boolean hidden = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 自訂行高。
     *
     */
    @Nullable
    public Boolean customHeight = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 大綱層級。
     *
     */
    @Nullable
    public Short outlineLevel = ITypeFormatter.ShortFormatter.valueOf("0"); // 0

    /**
     *
     * 展開或收合該行。
     *
     */
    @Nullable
    public Boolean collapsed = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 頂端邊框類型。
     *
     */
    @Nullable
    public Boolean thickTop = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 底部邊框類型。
     *
     */
    @Nullable
    public Boolean thickBot = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     *
     * 此行中是否有儲存格顯示拼音資訊
     *
     */
    @Nullable
    public Boolean ph = ITypeFormatter.BooleanFormatter.valueOf("false"); // false

    /**
     * Child elements in append order; never null, and duplicates are kept since nothing filters
     * them.
     */
    @Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Iterates the live list, so appending during iteration makes the iterator throw
     * ConcurrentModificationException on its next step.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement obj) {
        members.add(obj);
        return;
    }

    /**
     * True when the runtime class is CT_Cell or CT_ExtensionList, or a subclass of either; a null
     * obj throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement obj) {
        Class<? extends OfficeElement> cls = obj.getClass();
        if (CT_Cell.class.isAssignableFrom(cls)) return true;
        if (CT_ExtensionList.class.isAssignableFrom(cls)) return true;
        return false;
    }


    /**
     * self must be a CT_Row. The tag is written with no namespace, then the attributes, then the
     * members. Any exception is printed and rethrown as a RuntimeException, which can leave the
     * start tag open in the serializer.
     */
    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            CT_Row ele = (CT_Row) self;
            // A null namespace writes the tag unqualified, unlike the sibling types that pass the
            // spreadsheetml namespace; the same tag string closes the element.
            s.startTag(null, tag);
            { // ###AttributeGetterTag###
                 // All attributes must follow startTag directly, before any child content, as
                 // XmlSerializer requires; they go out in this fixed order and a null field is
                 // skipped.
                 if (this.r != null) {
                    s.attribute("", "r", ele.r.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.spans != null) {
                    s.attribute("", "spans", ele.spans.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.s != null) {
                    s.attribute("", "s", ele.s.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 // Flags are written as "1" only when true; false and null both omit the
                 // attribute, so the default false never appears in output.
                 if (this.customFormat != null && this.customFormat.booleanValue()) {
                    s.attribute("", "customFormat", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 // Example: a new row with r=3 and ht=15.0 gets r="3" s="0" ht="15.0"
                 // outlineLevel="0", while the false flags and the null spans add nothing.
                 if (this.ht != null) {
                    s.attribute("", "ht", ele.ht.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.hidden != null && this.hidden.booleanValue()) {
                    s.attribute("", "hidden", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.customHeight != null && this.customHeight.booleanValue()) {
                    s.attribute("", "customHeight", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.outlineLevel != null) {
                    s.attribute("", "outlineLevel", ele.outlineLevel.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.collapsed != null && this.collapsed.booleanValue()) {
                    s.attribute("", "collapsed", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.thickTop != null && this.thickTop.booleanValue()) {
                    s.attribute("", "thickTop", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.thickBot != null && this.thickBot.booleanValue()) {
                    s.attribute("", "thickBot", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                 if (this.ph != null && this.ph.booleanValue()) {
                    s.attribute("", "ph", "1"); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }   // ###AttributeGetterTag###
            // Each child is passed itself and its own getTagName, so the child picks its tag;
            // children come after every attribute, in append order.
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(null, tag);
        } catch(Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
