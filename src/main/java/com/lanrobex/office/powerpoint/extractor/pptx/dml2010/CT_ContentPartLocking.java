package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_OfficeArtExtensionList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Lock flags for a content part, one boolean per attribute, plus an optional extension list.
 */
public class CT_ContentPartLocking extends ElementRecord {
    public boolean noGrp; 	// boolean, default value leads to '0'
    public boolean noSelect; 	// boolean, default value leads to '0'
    public boolean noRot; 	// boolean, default value leads to '0'
    public boolean noChangeAspect; 	// boolean, default value leads to '0'
    public boolean noMove; 	// boolean, default value leads to '0'
    public boolean noResize; 	// boolean, default value leads to '0'
    public boolean noEditPoints; 	// boolean, default value leads to '0'
    public boolean noAdjustHandles; 	// boolean, default value leads to '0'
    public boolean noChangeArrowheads; 	// boolean, default value leads to '0'
    public boolean noChangeShapeType; 	// boolean, default value leads to '0'
    public CT_OfficeArtExtensionList extLst;

    
    /**
     * All flags start false, so an attribute left out of the XML means that action is not locked.
     */
    public CT_ContentPartLocking() {
        noGrp = false;
        noSelect = false;
        noRot = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false; 	// boolean, default value leads to '0'
        noChangeShapeType = false;
    }


    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        String value=null;
               
        // Each flag becomes true for "1" or for "true" in any letter case. It becomes false for
        // anything else, including "0", "false" and unexpected text such as "yes". An absent
        // attribute leaves the constructor default untouched.
        value = attributes.getValue("" , "noGrp" );
        if ( value != null ) {
            this.noGrp = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noSelect" );
        if ( value != null ) {
            this.noSelect = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noRot" );
        if ( value != null ) {
            this.noRot = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noChangeAspect" );
        if ( value != null ) {
            this.noChangeAspect = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noMove" );
        if ( value != null ) {
            this.noMove = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noResize" );
        if ( value != null ) {
            this.noResize = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noEditPoints" );
        if ( value != null ) {
            this.noEditPoints = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noAdjustHandles" );
        if ( value != null ) {
            this.noAdjustHandles = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noChangeArrowheads" );
        if ( value != null ) {
            this.noChangeArrowheads = Boolean.parseBoolean(value) || "1".equals(value);
        }
            
        value = attributes.getValue("" , "noChangeShapeType" );
        if ( value != null ) {
            this.noChangeShapeType = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // Only extLst in the 2010 drawing namespace is accepted. A repeated extLst replaces the
        // earlier record. The returned record is the same instance stored in the field, so
        // whatever fills it is visible through extLst.
        if(("extLst".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
        {
            this.extLst = new CT_OfficeArtExtensionList();
            return this.extLst;
        }
        // Any other child name, or extLst from another namespace, throws.
        throw new RuntimeException("Element 'CT_ContentPartLocking' sholdn't have child element '" + localname +"'!");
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
