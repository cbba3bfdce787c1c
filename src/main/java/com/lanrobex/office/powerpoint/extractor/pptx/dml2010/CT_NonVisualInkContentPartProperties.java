package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_OfficeArtExtensionList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Non-visual properties for an ink content part: an isComment flag, optional locks and an optional
 * extension list.
 */
public class CT_NonVisualInkContentPartProperties extends ElementRecord {
    public boolean isComment; 	// boolean, default value leads to '1'
    public CT_ContentPartLocking cpLocks;
    public CT_OfficeArtExtensionList extLst;
    
    public CT_NonVisualInkContentPartProperties() {
        // isComment starts true. It only becomes false when the attribute is present with a value
        // other than "1" or "true" in any case, e.g. "0" or "false".
        isComment = true;
    }


    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        String value=null;
               
        value = attributes.getValue("" , "isComment" );
        if ( value != null ) {
            this.isComment = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // cpLocks and extLst are the only accepted children, both in the 2010 drawing namespace. A
        // repeat replaces the earlier record.
        if(("cpLocks".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
        {
            this.cpLocks = new CT_ContentPartLocking();
            return this.cpLocks;
        }
        else {
            if(("extLst".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
            {
                this.extLst = new CT_OfficeArtExtensionList();
                return this.extLst;
            }
        }
        throw new RuntimeException("Element 'CT_NonVisualInkContentPartProperties' sholdn't have child element '" + localname +"'!");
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
