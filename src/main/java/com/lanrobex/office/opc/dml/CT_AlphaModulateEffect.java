/*
 * Wraps effect-container children in an attribute-less XML element of the DrawingML main
 * namespace. appendMember stores every child in order and, when the child is a CT_EffectContainer,
 * also keeps it in cont; serialize writes all stored children, not only cont, in insertion order.
 * Errors during writing are printed to standard error and the method returns normally.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_AlphaModulateEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * Holds the last CT_EffectContainer appended; earlier ones remain in the list and are still
     * serialized.
     */
    public CT_EffectContainer cont;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaModulateEffect() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        this.members.add(child);
        if (CT_EffectContainer.class.isInstance(child)) {
            this.cont = (CT_EffectContainer) child;
        }
    }

    /**
     * Accepts CT_EffectContainer and its subclasses; any other non-null child yields false.
     */
    public boolean isValidateMember(OfficeElement child) {
        java.lang.Class childClazz = child.getClass();
        if (CT_EffectContainer.class.isAssignableFrom(childClazz)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AlphaModulateEffect theObj = (CT_AlphaModulateEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaModulateEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
