/*
 * Models one cell-change revision as public attribute fields plus an ordered list of child
 * elements, and writes it as a SpreadsheetML element through an XmlPull serializer. The
 * constructor gives every Boolean flag a starting value, and the caller sets rId, sId and, if
 * wanted, numFmtId, then adds children with appendMember. serialize writes the start tag, then the
 * attributes in a fixed order, then each child in turn, then the end tag.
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
public class CT_RevisionCellChange extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * rId and sId get no value in the constructor, so they stay null until the caller sets them.
     */
    @Nonnull
    public Long rId;
    @Nullable
    public Boolean ua;
    @Nullable
    public Boolean ra;
    @Nonnull
    public Long sId;
    @Nullable
    public Boolean odxf;
    @Nullable
    public Boolean xfDxf;
    @Nullable
    public Boolean s;
    @Nullable
    public Boolean dxf;
    @Nullable
    public Long numFmtId;
    @Nullable
    public Boolean quotePrefix;
    @Nullable
    public Boolean oldQuotePrefix;
    @Nullable
    public Boolean ph;
    @Nullable
    public Boolean oldPh;
    @Nullable
    public Boolean endOfListFormulaUpdate;
  
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Only the eleven Boolean flags get starting values, each parsed from the text "false" by the
     * shared formatter.
     */
    public CT_RevisionCellChange() {
        this.ua = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.ra = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.odxf = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.xfDxf = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.s = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.dxf = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.quotePrefix = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.oldQuotePrefix = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.ph = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.oldPh = ITypeFormatter.BooleanFormatter.valueOf("false");
        this.endOfListFormulaUpdate = ITypeFormatter.BooleanFormatter.valueOf("false");
    }
    
    /**
     * Returns an iterator over the live list, not a copy, so appending while iterating makes the
     * iterator fail on its next step.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * No type check is done here, and isValidateMember is never called by this method. A null
     * element is stored and makes serialize fail later.
     */
    public void appendMember(OfficeElement element) {
        members.add(element);
    }

    /**
     * Accepts an element whose runtime class is CT_Cell, CT_Dxf or CT_ExtensionList, or a subclass
     * of one, and returns false for anything else; a null element throws NullPointerException on
     * getClass.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class elementClass = element.getClass();
        
        if (CT_Cell.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_Cell.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_Dxf.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_Dxf.class.isAssignableFrom(elementClass))
        	return true;
        
        
        if (CT_ExtensionList.class.isAssignableFrom(elementClass))
        	return true;
        
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String rootName) {
        try {
            // The element argument, not this, is what gets written; passing any other type throws
            // ClassCastException, which the catch below wraps.
            CT_RevisionCellChange elem = (CT_RevisionCellChange) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);

            // XmlSerializer accepts attributes only right after startTag, so all attributes go
            // before any member. Each field is read with toString, so none may be null here,
            // including those marked @Nullable, except numFmtId, which is written only when set.
            serializer.attribute("", "rId", elem.rId.toString());
            serializer.attribute("", "ua", elem.ua.toString());
            serializer.attribute("", "ra", elem.ra.toString());
            serializer.attribute("", "sId", elem.sId.toString());
            serializer.attribute("", "odxf", elem.odxf.toString());
            serializer.attribute("", "xfDxf", elem.xfDxf.toString());
            serializer.attribute("", "s", elem.s.toString());
            serializer.attribute("", "dxf", elem.dxf.toString());
            // For example, a numFmtId of 164 is written as numFmtId="164", while null writes
            // nothing.
            if (elem.numFmtId != null)
                serializer.attribute("", "numFmtId", elem.numFmtId.toString());
            serializer.attribute("", "quotePrefix", elem.quotePrefix.toString());
            serializer.attribute("", "oldQuotePrefix", elem.oldQuotePrefix.toString());
            serializer.attribute("", "ph", elem.ph.toString());
            serializer.attribute("", "oldPh", elem.oldPh.toString());
            serializer.attribute("", "endOfListFormulaUpdate", elem.endOfListFormulaUpdate.toString());

            Iterator<OfficeElement> iterator_members = elem.getMembers();
            while (iterator_members.hasNext()) {
                OfficeElement member = iterator_members.next();
                // Each child writes itself under its own tag name, nested inside this element
                // because endTag comes after the loop.
                member.serialize(member, serializer, member.getTagName());
            }
            
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", rootName);
            
        } catch (Exception e) {
            // Any failure, such as a null field or a bad cast, is printed to standard error and
            // rethrown as an unchecked exception, and this element's end tag is not written.
            System.err.println("CT_RevisionCellChange");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }
}
