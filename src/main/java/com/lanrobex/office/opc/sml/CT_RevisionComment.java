/*
 * Holds one comment-revision record and writes it as a SpreadsheetML element whose attributes come
 * from public fields and whose children come from an appended list. The constructor fills defaults
 * for the optional fields and the caller sets the rest. serialize then writes every attribute
 * unconditionally, then each child, then the end tag.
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
@SuppressWarnings("all")
public class CT_RevisionComment extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * sheetId, cell, guid and author have no default, so serialize throws until all four are set.
     */
    @Nonnull
    public Long sheetId;
    @Nonnull
    public String cell;
    @Nonnull
    public String guid;
    @Nullable
    public String action;
    @Nullable
    public Boolean alwaysShow;
    @Nullable
    public Boolean old;
    @Nullable
    public Boolean hiddenRow;
    @Nullable
    public Boolean hiddenColumn;
    @Nonnull
    public String author;
    @Nullable
    public Long oldLength;
    @Nullable
    public Long newLength;
  
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * action starts from the text "add", the four flags from "false", and both lengths from "0";
     * setting any of these to null makes serialize fail.
     */
    public CT_RevisionComment() {
        this.action = ITypeFormatter.StringFormatter.valueOf("add");
        this.alwaysShow = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.old = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.hiddenRow = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.hiddenColumn = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.oldLength = ITypeFormatter.LongFormatter.valueOf("0");
        this.newLength = ITypeFormatter.LongFormatter.valueOf("0");
    }
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Returns false for every element, so no child type counts as valid here, yet appendMember
     * still stores whatever it is given.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            CT_RevisionComment elem = (CT_RevisionComment) element;
            // All eleven attributes are written in field order, so with the defaults the output
            // always carries action, the four flags and both lengths even when they are unchanged.
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            serializer.attribute("", "sheetId", elem.sheetId.toString());
            serializer.attribute("", "cell", elem.cell.toString());
            serializer.attribute("", "guid", elem.guid.toString());
            serializer.attribute("", "action", elem.action.toString());
            serializer.attribute("", "alwaysShow", elem.alwaysShow.toString());
            serializer.attribute("", "old", elem.old.toString());
            serializer.attribute("", "hiddenRow", elem.hiddenRow.toString());
            serializer.attribute("", "hiddenColumn", elem.hiddenColumn.toString());
            serializer.attribute("", "author", elem.author.toString());
            serializer.attribute("", "oldLength", elem.oldLength.toString());
            serializer.attribute("", "newLength", elem.newLength.toString());

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            // Unlike CT_RevisionCellChange, the rethrown exception carries the class name as its
            // message as well as the cause.
            System.err.println("CT_RevisionComment");
            System.err.println(e);
            throw new RuntimeException("CT_RevisionComment", e);
        }
    }
}
