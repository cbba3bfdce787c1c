package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Shape Lock
 * <p>extLst (Extension List with Modification Flag) (Optional)
 * <p>Attributes
 * <p>noGrp (No Grouping) (Optional)
 * <p>noSelect (No Selection) (Optional)
 * <p>noRot (No Rotation) (Optional)
 * <p>noChangeAspect (No Change Aspect) (Optional)
 * <p>noMove (No Move) (Optional)
 * <p>noResize (No Resize) (Optional)
 * <p>noEditPoints (No Point Editing) (Optional)
 * <p>noAdjustHandles (No Adjust Handles) (Optional)
 * <p>noChangeArrowheads (No Change Arrowheads) (Optional)
 * <p>noChangeShapeType (No Change Shape Type) (Optional)
 * <p>noTextEdit (No Text Editing) (Optional)
 * 
 */public class CT_ShapeLocking extends ElementRecord {
public		CT_OfficeArtExtensionList		extLst;

	//***Atributes***


public		boolean		noGrp=		false;


public		boolean		noSelect=		false;


public		boolean		noRot=		false;


public		boolean		noChangeAspect=		false;


public		boolean		noMove=		false;


public		boolean		noResize=		false;


public		boolean		noEditPoints=		false;


public		boolean		noAdjustHandles=		false;


public		boolean		noChangeArrowheads=		false;


public		boolean		noChangeShapeType=		false;


public		boolean		noTextEdit=		false;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// Every lock defaults to false and changes only when its attribute is present, so a
		// missing attribute means unlocked.
		String v = null;	//for read temporary value

       v = attributes.getValue("noGrp");
       if(v!=null ){
          // The flag is true for "true" in any letter case or for "1". Anything else, such as "0",
          // "on" or an empty value, gives false. The same rule holds for every flag below.
          noGrp	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noSelect");
       if(v!=null ){
          noSelect	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noRot");
       if(v!=null ){
          noRot	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noChangeAspect");
       if(v!=null ){
          noChangeAspect	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noMove");
       if(v!=null ){
          noMove	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noResize");
       if(v!=null ){
          noResize	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noEditPoints");
       if(v!=null ){
          noEditPoints	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noAdjustHandles");
       if(v!=null ){
          noAdjustHandles	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noChangeArrowheads");
       if(v!=null ){
          noChangeArrowheads	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noChangeShapeType");
       if(v!=null ){
          noChangeShapeType	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }


       v = attributes.getValue("noTextEdit");
       if(v!=null ){
          noTextEdit	=	Boolean.parseBoolean(v) || ("1".equals(v));
       }
	}

	/**
	 * extLst is the only child accepted here. A repeat replaces the earlier record, and any other
	 * name throws RuntimeException, ending the parse.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){

		if ("extLst".equals(localName)){
			extLst	=	new CT_OfficeArtExtensionList();
			return	extLst;
		}

		throw new RuntimeException("Element 'CT_ShapeLocking' sholdn't have child element '"+localName+"'!");
	}

}
