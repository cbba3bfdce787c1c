/*
 * Keeps an ordered list of child elements and writes them as one element in the WordprocessingML
 * main namespace. appendMember adds a child to the list, and getMembers hands out an iterator over
 * that same list. serialize reads that list through getMembers and has each child write itself
 * under its own tag name. isValidateMember is a separate type test that nothing in this file
 * calls. The list is the only state, so append order is output order.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Element whose content is only an ordered list of children. There are no typed fields, so lookups
 * of a particular child kind have to walk getMembers.
 */
@NotThreadSafe
public class CT_HdrFtr extends OfficeElement{
    private static final long serialVersionUID = -1L;
    /**
     * Set once in the constructor and never reassigned, so the list is never null.
     */
    @Nonnull
    private List<OfficeElement> members;

    public CT_HdrFtr(){
        // LinkedList keeps insertion order and appends at the tail in constant time.
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers(){
        // The iterator runs over the stored list itself, not a copy, so remove() on it drops a
        // child from later output.
        return members.iterator();
    }
    /**
     * Stores any element without calling isValidateMember. Order matters, because serialize writes
     * children exactly in append order.
     */
    public void appendMember(OfficeElement obj){
        members.add(obj);
    }
    public boolean isValidateMember(OfficeElement obj){
        @SuppressWarnings("unchecked")
        OfficeElement objClass = obj;
        // isInstance also accepts subclasses, and the first match returns at once; a CT_P, for
        // example, returns true at the third test. A null obj fails every isInstance test and
        // falls through.
        if (CT_CustomXmlBlock.class.isInstance(objClass)){
            return true;
        }else if (CT_SdtBlock.class.isInstance(objClass)){
            return true;
        }else if (CT_P.class.isInstance(objClass)){
            return true;
        }else if (CT_Tbl.class.isInstance(objClass)){
            return true;
        }else if (CT_ProofErr.class.isInstance(objClass)){
            return true;
        }else if (CT_PermStart.class.isInstance(objClass)){
            return true;
        }else if (CT_Perm.class.isInstance(objClass)){
            return true;
        }else if (CT_Bookmark.class.isInstance(objClass)){
            return true;
        }else if (CT_MarkupRange.class.isInstance(objClass)){
            return true;
        }else if (CT_MoveBookmark.class.isInstance(objClass)){
            return true;
        }else if (CT_MarkupRange.class.isInstance(objClass)){
            return true;
        }else if (CT_MoveBookmark.class.isInstance(objClass)){
            return true;
        }else if (CT_MarkupRange.class.isInstance(objClass)){
            return true;
        }else if (CT_MarkupRange.class.isInstance(objClass)){
            return true;
        }else if (CT_MarkupRange.class.isInstance(objClass)){
            return true;
        }else if (CT_TrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_Markup.class.isInstance(objClass)){
            return true;
        }else if (CT_TrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_Markup.class.isInstance(objClass)){
            return true;
        }else if (CT_TrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_Markup.class.isInstance(objClass)){
            return true;
        }else if (CT_TrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_Markup.class.isInstance(objClass)){
            return true;
        }else if (CT_RunTrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_RunTrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_RunTrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_RunTrackChange.class.isInstance(objClass)){
            return true;
        }else if (CT_OMathPara.class.isInstance(objClass)){
            return true;
        }else if (CT_OMath.class.isInstance(objClass)){
            return true;
        }else if (CT_AltChunk.class.isInstance(objClass)){
            return true;
        }
        // Reached by null and by any type that none of the tests above accept.
        return false;
    }
    /**
     * Writes obj, not this. Each child chooses its own tag name through getTagName, so this method
     * only supplies the enclosing start and end tags. Exceptions from children are caught here and
     * printed, and the remaining output is skipped.
     */
    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            // A ClassCastException here is caught below before startTag, so nothing is written for
            // this element.
            CT_HdrFtr element = (CT_HdrFtr)obj;
            s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            // The children come from obj's list, so a different CT_HdrFtr passed as obj is written
            // with its own content.
            Iterator<OfficeElement> contentIter = element.getMembers();
            while (contentIter.hasNext()) {
                OfficeElement subobj = contentIter.next();
                // Each child is passed itself as obj and writes its start tag, attributes and
                // children nested inside this element.
                subobj.serialize(subobj, s, subobj.getTagName());
            }
            // Reached only if every child returns without throwing; after a failure the end tag is
            // not written.
            s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            // The caller gets no failure signal, only these two lines on standard error: the class
            // name, then the exception.
            System.err.println("CT_HdrFtr");
            System.err.println(e);
        }
    }
}
