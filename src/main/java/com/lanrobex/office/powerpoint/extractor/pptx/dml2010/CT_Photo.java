package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Photo element holding one picture-layer child and no attributes.
 */
public class CT_Photo extends ElementRecord {
    public CT_PictureLayer imgLayer;
    
    public CT_Photo()
    {
        
    }
   

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        // No attribute is read here.
        String value=null;
            
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // imgLayer in the 2010 drawing namespace is the only accepted child. A second one replaces
        // the first, and any other name throws.
        if(("imgLayer".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
        {
            this.imgLayer = new CT_PictureLayer();
            return this.imgLayer;
        }
        throw new RuntimeException("Element 'CT_Photo' sholdn't have child element '" + localname +"'!");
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
