package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Non-visual wrapper with two child records and no attributes of its own.
 */
public class CT_GvmlContentPartNonVisual extends ElementRecord {
    public CT_NonVisualDrawingProps cNvPr;
    public CT_NonVisualInkContentPartProperties cNvContentPartPr;
     
    
    public CT_GvmlContentPartNonVisual() {
    }
    

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        // No attribute is read, so any attribute on this element is ignored.
        String value=null;
            
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // cNvPr is matched in the 2010 drawing namespace here, although its record type comes from
        // the dml package.
        if(("cNvPr".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
        {
            this.cNvPr = new CT_NonVisualDrawingProps();
            return this.cNvPr;
        }
        else {
            if(("cNvContentPartPr".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
            {
                this.cNvContentPartPr = new CT_NonVisualInkContentPartProperties();
                return this.cNvContentPartPr;
            }
        }
        // Names other than cNvPr and cNvContentPartPr throw. So do those names from another
        // namespace.
        throw new RuntimeException("Element 'CT_GvmlContentPartNonVisual' sholdn't have child element '" + localname +"'!");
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
