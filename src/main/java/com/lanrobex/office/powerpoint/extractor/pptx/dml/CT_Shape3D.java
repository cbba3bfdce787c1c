package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Information About 3-D Shape Properties
 * <p>bevelT (Bevel behavior rendered along the image's top edge) 
 * <p>bevelB (Bevel behavior rendered along the image's bottom edge)
 * <p>extrusionClr (Extrusion color) (Optional)
 * <p>contourClr (Contour color) (Optional)
 * <p>extLst (Extension List) (Optional)
 *
 */public class CT_Shape3D extends ElementRecord {
public		CT_Bevel		bevelT;


	public		CT_Bevel		bevelB;


	public		CT_Color		extrusionClr;


	public		CT_Color		contourClr;


	public		CT_OfficeArtExtensionList		extLst;

	//***Atributes***


	//The depth of the shape extrusion, and consequently the size of the back face. The back face is a congruent, scaled copy of the front face.
public		long		z;


	//The height of the shape extrusion, used for modeling thickness.
public		long		extrusionH;


	//The width of the shape's contour outline stroke.
public		long		contourW;


	//The preset material applied to a shape scene's surface prior to any lighting applied to it within A scene.
public		String		prstMaterial = "warmMatte";

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// An attribute missing from the element leaves its field as it was. So z, extrusionH and
		// contourW stay 0, and prstMaterial stays "warmMatte".
		String v = null;	//for read temporary value

       v = attributes.getValue("z");
       if (v!=null){
          // Long.parseLong throws NumberFormatException on text such as "1.5" or on a number past
          // the long range. That exception is not wrapped in SAXException.
          z	=	Long.parseLong(v);
       }


       v = attributes.getValue("extrusionH");
       if (v!=null){
          extrusionH	=	Long.parseLong(v);
       }


       v = attributes.getValue("contourW");
       if (v!=null){
          contourW	=	Long.parseLong(v);
       }


       v = attributes.getValue("prstMaterial");
       if (v!=null){
          prstMaterial	=	(new String(v));
       }
	}

	/**
	 * Each known child gets a fresh record, stored in its field and returned to take that child's
	 * content. A repeated child replaces the earlier record. Any other name throws
	 * RuntimeException and ends the parse.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if ("bevelT".equals(localName)){
			bevelT	=	new CT_Bevel();
			return	bevelT;
		}


		if ("bevelB".equals(localName)){
			bevelB	=	new CT_Bevel();
			return	bevelB;
		}


		if ("extrusionClr".equals(localName)){
			extrusionClr	=	new CT_Color();
			return	extrusionClr;
		}


		if ("contourClr".equals(localName)){
			contourClr	=	new CT_Color();
			return	contourClr;
		}


		if ("extLst".equals(localName)){
			extLst	=	new CT_OfficeArtExtensionList();
			return	extLst;
		}

		throw new RuntimeException("Element 'CT_Shape3D' sholdn't have child element '"+localName+"'!");
	}

}
