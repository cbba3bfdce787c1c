package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Transform2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Content-part element with an optional bwMode, a relationship id and three optional child
 * records.
 */
public class CT_GvmlContentPart extends ElementRecord {
    public String bwMode;
    public CT_GvmlContentPartNonVisual nvContentPartPr;
    public CT_Transform2D xfrm;
    public String id; // rId
    public CT_OfficeArtExtensionList extLst;
    
    public CT_GvmlContentPart() {

    }
    

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        String value=null;
               
        // bwMode is stored as plain text and stays null when absent.
        value = attributes.getValue("" , "bwMode" );
        if ( value != null ) {
            this.bwMode = new String( value );
        }
            
        // The id is read from the relationships namespace, not the empty one. It is copied without
        // a null check, so r:id is treated as required here; without it the copy throws a
        // NullPointerException.
        value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships" , "id" );
        this.id = new String( value );
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // All three children, including xfrm, are matched in the 2010 drawing namespace even where
        // the record type comes from the dml package. A repeated child replaces the previous
        // record.
        if(("nvContentPartPr".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
        {
            this.nvContentPartPr = new CT_GvmlContentPartNonVisual();
            return this.nvContentPartPr;
        }
        else {
            if(("xfrm".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
            {
                this.xfrm = new CT_Transform2D();
                return this.xfrm;
            }
            else {
                if(("extLst".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                {
                    this.extLst = new CT_OfficeArtExtensionList();
                    return this.extLst;
                }
            }
        }
        throw new RuntimeException("Element 'CT_GvmlContentPart' sholdn't have child element '" + localname +"'!");
    }

    /**
     * Get child element handler.
     * If you overrode this function, You need to overrode getHandlerWithSetMember(String uri, String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String localname) {
        return getHandlerWithSetMember(null, localname);
    }
}
