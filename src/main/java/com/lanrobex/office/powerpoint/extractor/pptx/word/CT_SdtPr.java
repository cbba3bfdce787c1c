/*
 * Gathers every property child of its element into per-name lists, so the element name of each
 * child is kept even where several names share one record type. Parsing runs through
 * getHandlerWithSetMember: each recognised local name creates a new record, appends it to its list
 * and returns it to be filled. No attributes are read. The lists begin empty and are never
 * cleared, so an absent element leaves its list empty rather than null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CT_SdtPr extends ElementRecord {

    /**
     * Every field is a list and is never null; a child that occurs twice, such as two alias
     * elements, gives a list of size 2 in document order.
     */
    public List<CT_RPr> rPr = new ArrayList<CT_RPr>();
    public List<CT_String> alias = new ArrayList<CT_String>();
    public List<CT_Lock> lock = new ArrayList<CT_Lock>();
    public List<CT_Placeholder> placeholder = new ArrayList<CT_Placeholder>();
    /**
     * showingPlcHdr and temporary both hold CT_OnOff records; only the list they sit in tells them
     * apart.
     */
    public List<CT_OnOff> showingPlcHdr = new ArrayList<CT_OnOff>();
    public List<CT_DataBinding> dataBinding = new ArrayList<CT_DataBinding>();
    public List<CT_OnOff> temporary = new ArrayList<CT_OnOff>();
    public List<CT_DecimalNumber> id = new ArrayList<CT_DecimalNumber>();
    public List<CT_String> tag = new ArrayList<CT_String>();
    /**
     * Six names map to CT_Empty: equation, picture, richText, citation, group and bibliography.
     * Whether one of these kinds is present shows only in its list being non-empty.
     */
    public List<CT_Empty> equation = new ArrayList<CT_Empty>();
    public List<CT_SdtComboBox> comboBox = new ArrayList<CT_SdtComboBox>();
    public List<CT_SdtDate> date = new ArrayList<CT_SdtDate>();
    /**
     * docPartObj and docPartList both hold CT_SdtDocPart records but are filled from different
     * elements.
     */
    public List<CT_SdtDocPart> docPartObj = new ArrayList<CT_SdtDocPart>();
    public List<CT_SdtDocPart> docPartList = new ArrayList<CT_SdtDocPart>();
    public List<CT_SdtDropDownList> dropDownList = new ArrayList<CT_SdtDropDownList>();
    public List<CT_Empty> picture = new ArrayList<CT_Empty>();
    public List<CT_Empty> richText = new ArrayList<CT_Empty>();
    public List<CT_SdtText> text = new ArrayList<CT_SdtText>();
    public List<CT_Empty> citation = new ArrayList<CT_Empty>();
    public List<CT_Empty> group = new ArrayList<CT_Empty>();
    public List<CT_Empty> bibliography = new ArrayList<CT_Empty>();

    public CT_SdtPr() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        // Names are tested in turn with exact, case-sensitive equals; each name appears in one
        // branch only, so the order of the branches does not change the result.
        if ("rPr".equals(localName)) {
            CT_RPr tmp = new CT_RPr();
            this.rPr.add(tmp);
            return tmp;

        } else if ("alias".equals(localName)) {
            // alias and tag both build CT_String records, but into separate lists.
            CT_String tmp = new CT_String();
            this.alias.add(tmp);
            return tmp;

        } else if ("lock".equals(localName)) {
            CT_Lock tmp = new CT_Lock();
            this.lock.add(tmp);
            return tmp;

        } else if ("placeholder".equals(localName)) {
            CT_Placeholder tmp = new CT_Placeholder();
            this.placeholder.add(tmp);
            return tmp;

        } else if ("showingPlcHdr".equals(localName)) {
            CT_OnOff tmp = new CT_OnOff();
            this.showingPlcHdr.add(tmp);
            return tmp;

        } else if ("dataBinding".equals(localName)) {
            CT_DataBinding tmp = new CT_DataBinding();
            this.dataBinding.add(tmp);
            return tmp;

        } else if ("temporary".equals(localName)) {
            CT_OnOff tmp = new CT_OnOff();
            this.temporary.add(tmp);
            return tmp;

        } else if ("id".equals(localName)) {
            // The returned record is the same object now held in the list, so anything later set
            // on it is visible through this.id.
            CT_DecimalNumber tmp = new CT_DecimalNumber();
            this.id.add(tmp);
            return tmp;

        } else if ("tag".equals(localName)) {
            CT_String tmp = new CT_String();
            this.tag.add(tmp);
            return tmp;

        } else if ("equation".equals(localName)) {
            CT_Empty tmp = new CT_Empty();
            this.equation.add(tmp);
            return tmp;

        } else if ("comboBox".equals(localName)) {
            CT_SdtComboBox tmp = new CT_SdtComboBox();
            this.comboBox.add(tmp);
            return tmp;

        } else if ("date".equals(localName)) {
            CT_SdtDate tmp = new CT_SdtDate();
            this.date.add(tmp);
            return tmp;

        } else if ("docPartObj".equals(localName)) {
            // A docPartObj element goes to docPartObj and never to docPartList, even though both
            // create the same type.
            CT_SdtDocPart tmp = new CT_SdtDocPart();
            this.docPartObj.add(tmp);
            return tmp;

        } else if ("docPartList".equals(localName)) {
            CT_SdtDocPart tmp = new CT_SdtDocPart();
            this.docPartList.add(tmp);
            return tmp;

        } else if ("dropDownList".equals(localName)) {
            CT_SdtDropDownList tmp = new CT_SdtDropDownList();
            this.dropDownList.add(tmp);
            return tmp;

        } else if ("picture".equals(localName)) {
            CT_Empty tmp = new CT_Empty();
            this.picture.add(tmp);
            return tmp;

        } else if ("richText".equals(localName)) {
            CT_Empty tmp = new CT_Empty();
            this.richText.add(tmp);
            return tmp;

        } else if ("text".equals(localName)) {
            CT_SdtText tmp = new CT_SdtText();
            this.text.add(tmp);
            return tmp;

        } else if ("citation".equals(localName)) {
            CT_Empty tmp = new CT_Empty();
            this.citation.add(tmp);
            return tmp;

        } else if ("group".equals(localName)) {
            CT_Empty tmp = new CT_Empty();
            this.group.add(tmp);
            return tmp;

        } else if ("bibliography".equals(localName)) {
            CT_Empty tmp = new CT_Empty();
            this.bibliography.add(tmp);
            return tmp;

        }
        // Reached for any unmatched name, including a known name in another letter case such as
        // RPr; the exception leaves every list of this record as it was.
        throw new java.lang.RuntimeException("Element 'CT_SdtPr' sholdn't have child element '" + localName + "'!");
    }

}
