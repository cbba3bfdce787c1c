package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Style Matrix
 * <p>fillStyleLst (Fill Style List)
 * <p>lnStyleLst (Line Style List)
 * <p>effectStyleLst (Effect Style List)
 * <p>bgFillStyleLst (Background Fills Style List)
 * <p>name (name) (Optional)
 *
 */public class CT_StyleMatrix extends ElementRecord {
/**
 * Each of the four style lists is set only when its element appears, so a reader must expect null
 * for any of them.
 */
public		CT_FillStyleList		fillStyleLst;


public		CT_LineStyleList		lnStyleLst;


public		CT_EffectStyleList		effectStyleLst;


public		CT_BackgroundFillStyleList		bgFillStyleLst;

	//***Atributes***


	//The name of the style matrix.
public		String		name;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String v = null;	//for read temporary value

       // name is optional and stays null when absent.
       v = attributes.getValue("name");
       if (v!=null){
          name	=	(new String(v));
       }
	}

	/**
	 * A repeated list element replaces the earlier record. Any other child name throws
	 * RuntimeException and ends the parse.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if ("fillStyleLst".equals(localName)){
			fillStyleLst	=	new CT_FillStyleList();
			return	fillStyleLst;
		}


		if ("lnStyleLst".equals(localName)){
			lnStyleLst	=	new CT_LineStyleList();
			return	lnStyleLst;
		}


		if ("effectStyleLst".equals(localName)){
			effectStyleLst	=	new CT_EffectStyleList();
			return	effectStyleLst;
		}


		if ("bgFillStyleLst".equals(localName)){
			bgFillStyleLst	=	new CT_BackgroundFillStyleList();
			return	bgFillStyleLst;
		}

		throw new RuntimeException("Element 'CT_StyleMatrix' sholdn't have child element '"+localName+"'!");
	}

}
