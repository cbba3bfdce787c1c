/*
 * Writes its appended children, in list order, inside one DrawingML element in the main namespace,
 * each child serializing itself. Callers build the content with appendMember, may test a candidate
 * with isValidateMember first, and then call serialize with this object as node. Errors are
 * printed to stderr, not thrown.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Has no attributes; its content is only its child elements.
 */
@NotThreadSafe
public class CT_WholeE2oFormatting extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Accepts line properties, an effect list or an effect container, including subclasses.
     * appendMember does not enforce this.
     */
    public boolean isValidateMember(OfficeElement member) {
        // member must not be null, since getClass throws before any type check runs.
        Class<? extends OfficeElement> cls = member.getClass();

        if (CT_LineProperties.class.isAssignableFrom(cls)) {
            return true;
        } else if (CT_EffectList.class.isAssignableFrom(cls)) {
            return true;
        } else if (CT_EffectContainer.class.isAssignableFrom(cls)) {
            return true;
        } else
            return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            // The cast is on node, not this, so passing any other OfficeElement type ends in the
            // catch with only the stderr message.
            CT_WholeE2oFormatting elem = (CT_WholeE2oFormatting) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);


            // Children go out in the order they were appended.
            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                // The recursion writes nested content depth-first, each child under the tag name
                // from its own getTagName.
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            // A failure after startTag lands here with the element left unclosed in the output,
            // and the caller sees no exception.
            System.err.println("CT_WholeE2oFormatting");
            System.err.println(e);
        }
    }

}
