/*
 * Holds a defined-name revision, pairing current and previous values for a name's flags, ids and
 * texts, and writes it as a SpreadsheetML element. The caller fills fields, appends children, then
 * calls serialize. serialize writes rId, name and the Boolean flags unconditionally, and writes
 * each optional number or text only when it is non-null. It then nests each child in append order
 * before the end tag.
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
public class CT_RevisionDefinedName extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * Fields come in current/old pairs, such as function and oldFunction, and serialize writes
     * each pair side by side in declaration order.
     */
    @Nonnull
    public Long rId;
    @Nullable
    public Boolean ua;
    @Nullable
    public Boolean ra;
    @Nullable
    public Long localSheetId;
    @Nullable
    public Boolean customView;
    @Nonnull
    public String name;
    @Nullable
    public Boolean function;
    @Nullable
    public Boolean oldFunction;
    /**
     * Short values print in decimal, so a functionGroupId of 14 becomes functionGroupId="14".
     */
    @Nullable
    public Short functionGroupId;
    @Nullable
    public Short oldFunctionGroupId;
    @Nullable
    public Short shortcutKey;
    @Nullable
    public Short oldShortcutKey;
    @Nullable
    public Boolean hidden;
    @Nullable
    public Boolean oldHidden;
    @Nullable
    public String customMenu;
    @Nullable
    public String oldCustomMenu;
    @Nullable
    public String description;
    @Nullable
    public String oldDescription;
    @Nullable
    public String help;
    @Nullable
    public String oldHelp;
    @Nullable
    public String statusBar;
    @Nullable
    public String oldStatusBar;
    @Nullable
    public String comment;
    @Nullable
    public String oldComment;
  
    /**
     * Children are stored in append order, with no type check when they are added.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Only the Boolean flags get "false" defaults. rId, name, localSheetId, the Short ids and
     * every String pair have none. rId and name need values first; serialize leaves out the
     * other attributes without a default while they are null.
     */
    public CT_RevisionDefinedName() {
        this.ua = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.ra = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.customView = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.function = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.oldFunction = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.hidden = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.oldHidden = ITypeFormatter.BooleanFormatter.valueOf("false");
    }
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Accepts an element whose class is ST_FormulaType or CT_ExtensionList, or a subclass of
     * either, and rejects everything else; a null element throws on getClass.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        if (ST_FormulaType.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (ST_FormulaType.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_ExtensionList.class.isAssignableFrom(elementClass))
        	return true;
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            // A wrong argument type fails here with ClassCastException before this element's start
            // tag is written, and the catch rethrows it wrapped.
            CT_RevisionDefinedName elem = (CT_RevisionDefinedName) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            // Trace with only rId 3 and name "Total" set after construction: the output holds
            // rId="3", name="Total" and the seven flag attributes, nine in all, and none of the
            // fifteen optional ones.
            serializer.attribute("", "rId", elem.rId.toString());
            // ua, ra, customView and the other flags are written without a null check, so setting
            // any of them to null makes serialize throw.
            serializer.attribute("", "ua", elem.ua.toString());
            serializer.attribute("", "ra", elem.ra.toString());
            if (elem.localSheetId != null) serializer.attribute("", "localSheetId", elem.localSheetId.toString());
            serializer.attribute("", "customView", elem.customView.toString());
            serializer.attribute("", "name", elem.name.toString());
            serializer.attribute("", "function", elem.function.toString());
            serializer.attribute("", "oldFunction", elem.oldFunction.toString());
            if (elem.functionGroupId != null) serializer.attribute("", "functionGroupId", elem.functionGroupId.toString());
            if (elem.oldFunctionGroupId != null) serializer.attribute("", "oldFunctionGroupId", elem.oldFunctionGroupId.toString());
            if (elem.shortcutKey != null) serializer.attribute("", "shortcutKey", elem.shortcutKey.toString());
            if (elem.oldShortcutKey != null) serializer.attribute("", "oldShortcutKey", elem.oldShortcutKey.toString());
            serializer.attribute("", "hidden", elem.hidden.toString());
            serializer.attribute("", "oldHidden", elem.oldHidden.toString());
            // An empty string is not null, so it still writes the attribute with an empty value,
            // as in help="".
            if (elem.customMenu != null) serializer.attribute("", "customMenu", elem.customMenu.toString());
            if (elem.oldCustomMenu != null) serializer.attribute("", "oldCustomMenu", elem.oldCustomMenu.toString());
            if (elem.description != null) serializer.attribute("", "description", elem.description.toString());
            if (elem.oldDescription != null) serializer.attribute("", "oldDescription", elem.oldDescription.toString());
            if (elem.help != null) serializer.attribute("", "help", elem.help.toString());
            if (elem.oldHelp != null) serializer.attribute("", "oldHelp", elem.oldHelp.toString());
            if (elem.statusBar != null) serializer.attribute("", "statusBar", elem.statusBar.toString());
            if (elem.oldStatusBar != null) serializer.attribute("", "oldStatusBar", elem.oldStatusBar.toString());
            if (elem.comment != null) serializer.attribute("", "comment", elem.comment.toString());
            if (elem.oldComment != null) serializer.attribute("", "oldComment", elem.oldComment.toString());

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                // Children write themselves under their own tag names, so the order of the
                // appendMember calls is the order in the XML.
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            // A failure is printed to standard error and rethrown, and the end tag is not written.
            System.err.println("CT_RevisionDefinedName");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }
}
