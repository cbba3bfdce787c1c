/*
 * Writes an element in the DrawingML main namespace with an optional amt attribute, followed by
 * any appended children in append order. appendMember never consults isValidateMember, and
 * serialize prints failures to standard error instead of passing them on.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_AlphaModulateFixedEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * Starts null, so by default no amt attribute is written.
     */
    public @Nullable String amt;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaModulateFixedEffect() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        // The iterator is over the live list, so appending during iteration makes its next call
        // throw ConcurrentModificationException.
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        this.members.add(child);
    }

    /**
     * No child type is accepted. A null fails earlier, in getClass.
     */
    public boolean isValidateMember(OfficeElement child) {
        child.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        // ele must be a CT_AlphaModulateFixedEffect; any other type throws ClassCastException,
        // which is caught below.
        try {
            CT_AlphaModulateFixedEffect theObj = (CT_AlphaModulateFixedEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            // amt is optional; the attribute is written only when it is set.
            if (theObj.amt != null) {
                s.attribute("", "amt", theObj.amt.toString());
            }

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                // Each child writes itself under its own tag name. If a child's serialize throws,
                // the exception is caught below and this element's end tag is not written.
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaModulateFixedEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
