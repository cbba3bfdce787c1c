/*
 * Keeps the children of a CT_FtnProps element in append order and writes them back as one
 * main-namespace element. appendMember stores each child in members and also points the matching
 * typed field at it for CT_FtnPos, CT_NumFmt, CT_DecimalNumber or CT_NumRestart. serialize ignores
 * those fields and walks members only.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FtnProps extends OfficeElement{
    private static final long serialVersionUID = -1L;
    @Nonnull
    private List<OfficeElement> members;
    /**
     * These are shortcuts set by appendMember, so assigning them directly does not change the
     * serialized output.
     */
    public CT_FtnPos pos;
    public CT_NumFmt numFmt;
    public CT_DecimalNumber numStart;
    public CT_NumRestart numRestart;

    public CT_FtnProps(){
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers(){
        return members.iterator();
    }
    /**
     * A second child of a tracked type overwrites its field, but both children stay in members.
     * For example, appending two CT_NumFmt children leaves numFmt on the second and serializes
     * both.
     */
    public void appendMember(OfficeElement obj){
        members.add(obj);
        if (CT_FtnPos.class.isInstance(obj)){
            pos = (CT_FtnPos)obj;
        }else if (CT_NumFmt.class.isInstance(obj)){
            numFmt = (CT_NumFmt)obj;
        }else if (CT_DecimalNumber.class.isInstance(obj)){
            numStart = (CT_DecimalNumber)obj;
        }else if (CT_NumRestart.class.isInstance(obj)){
            numRestart = (CT_NumRestart)obj;
        }
    }
    /**
     * The type checks use isInstance directly, but a null obj still throws at the getClass() call
     * first.
     */
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        Class<CT_FtnProps> objClass = (Class<CT_FtnProps>) obj.getClass();
        if (CT_FtnPos.class.isInstance(obj)){
            return true;
        }else if (CT_NumFmt.class.isInstance(obj)){
            return true;
        }else if (CT_DecimalNumber.class.isInstance(obj)){
            return true;
        }else if (CT_NumRestart.class.isInstance(obj)){
            return true;
        }
        return false;
    }
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        // If the cast or a child fails, the error is printed and swallowed, and the start tag is
        // left open.
        try {
            CT_FtnProps element = (CT_FtnProps)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            System.err.println("CT_FtnProps");
            System.err.println(e);
        }
    }
}
