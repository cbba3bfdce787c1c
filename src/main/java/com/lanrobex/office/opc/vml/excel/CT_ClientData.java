/*
 * Models an element in the excel VML namespace that has an optional ObjectType attribute and an
 * ordered list of child elements, and writes it out through an XmlPull XmlSerializer. Children go
 * in through appendMember and come back in insertion order from getMembers. serialize walks that
 * same list and asks each child to write itself under its own tag name. isValidateMember tells
 * whether an element is one of the accepted value types, but appendMember never calls it, so any
 * filtering is up to the caller. The member list is a plain LinkedList with no locking.
 */
package com.lanrobex.office.opc.vml.excel;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_TrueFalseBlankType;
import com.lanrobex.office.opc.xsd.integerType;
import com.lanrobex.office.opc.xsd.nonNegativeIntegerType;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ClientData extends OfficeElement {
    private static final long serialVersionUID = -1L;

    /**
     * Written as the unqualified ObjectType attribute of the start tag, and only when it is not
     * null.
     */
    @Nonnull
    public String ObjectType;
    /**
     * Child elements in the order they were appended; serialize writes them in this same order
     * after the attributes.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * The iterator is over the live list, so removing through it changes this element. Appending
     * while it is in use makes its next call to next throw ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    /**
     * Appends at the end with no type check, so duplicates and null are both stored. A null child
     * makes serialize throw NullPointerException when it reaches that entry; the catch there
     * prints it and ends the output.
     */
    public void appendMember(OfficeElement o) { members.add(o); }
    
    /**
     * A null member matches no test, so it gives false. Each test ends the method with
     * true as soon as one holds, so their order does not change the result. false is returned only
     * after every test fails.
     */
    public boolean isValidateMember(OfficeElement member) {
        // The accepted kinds are ST_TrueFalseBlankType, stringType, integerType,
        // nonNegativeIntegerType and ST_CFType, and isInstance also matches subclasses of each.
        // For example, a plain stringType instance is first matched by a stringType test and
        // returns true there.
        OfficeElement mClass =  member;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (integerType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        // ST_CFType is the only accepted kind that is not imported; it resolves from this same
        // package.
        if (ST_CFType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (ST_TrueFalseBlankType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        if (nonNegativeIntegerType.class.isInstance(mClass))
            return true;

        if (nonNegativeIntegerType.class.isInstance(mClass))
            return true;

        if (stringType.class.isInstance(mClass))
            return true;

        return false;
    }

    /**
     * Writes obj, which must be a CT_ClientData, as one excel-namespace element named tagName: the
     * start tag, then ObjectType if set, then every member in list order, then the end tag. Any
     * exception is printed to System.err and not rethrown, including a ClassCastException from
     * another obj type or an I/O error from s. The caller therefore sees a normal return even when
     * s holds a partly written element.
     */
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_ClientData o = (CT_ClientData) obj;
            // Pushes any output the serializer has buffered to its underlying writer or stream
            // before this element begins.
            s.flush();
            s.startTag("urn:schemas-microsoft-com:office:excel", tagName);

            // XmlSerializer takes attributes only while the start tag is still open, so this must
            // come before the member loop writes any child content.
            if (o.ObjectType != null) {
                s.attribute("", "ObjectType", o.ObjectType.toString());
            }

            for (Iterator<OfficeElement> I = o.getMembers(); I.hasNext();) {
                OfficeElement e = I.next();
                // Each child is passed as its own obj and names its own tag, so nested elements
                // write themselves recursively through their own serialize.
                e.serialize(e, s, e.getTagName());
            }
            // Uses the same namespace and tagName as startTag, so the element is closed the way it
            // was opened.
            s.endTag("urn:schemas-microsoft-com:office:excel", tagName);
        } catch (Exception E) {
            // The class name is printed first so the error line can be traced to this element
            // type.
            System.err.println("CT_ClientData");
            System.err.println(E);
        }
    }
}
