package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Shape Properties
 * <p>xfrm 2-D Transform for Individual Objects
 * <p>custGeom (Custom Geometry) (Optional)
 * <p>prstGeom (Preset geometry) (Optional)
 * <p>noFill (No Fill) (Optional)
 * <p>solidFill (Solid Fill) (Optional)
 * <p>gradFill (Gradient Fill) (Optional)
 * <p>blipFill (Picture Fill) (Optional)
 * <p>pattFill (Pattern Fill) (Optional)
 * <p>grpFill (Group Fill) (Optional)
 * <p>ln (Outline)
 * <p>effectLst (Effect List)
 * <p>effectDag (Effect Container) (Optional)
 * <p>scene3d (3D Scene Properties) (Optional)
 * <p>sp3d (Apply 3D shape properties) (Optional)
 * <p>extLst (Extension List with Modification Flag) (Optional)
 * <p>Atributes
 * <p>bwMode (Black and White Mode) (Optional)
 *
 */public class CT_ShapeProperties extends ElementRecord {
/**
 * Each optional child has its own field, which stays null until that element is read.
 */
public		CT_Transform2D		xfrm;


public		CT_CustomGeometry2D		custGeom;


public		CT_PresetGeometry2D		prstGeom;


/**
 * The fill kinds are separate fields, and nothing here makes them exclusive. A shape listing both
 * solidFill and gradFill leaves both non-null, so readers must choose which one to use.
 */
public		CT_NoFillProperties		noFill;


public		CT_SolidColorFillProperties		solidFill;


public		CT_GradientFillProperties		gradFill;


public		CT_BlipFillProperties		blipFill;


public		CT_PatternFillProperties		pattFill;


public		CT_GroupFillProperties		grpFill;


public		CT_LineProperties		ln;


public		CT_EffectList		effectLst;


public		CT_EffectContainer		effectDag;


public		CT_Scene3D		scene3d;


public		CT_Shape3D		sp3d;


public		CT_OfficeArtExtensionList		extLst;

	//***Atributes***


	//Specifies the black and white mode when the containing object is being rendered in black and white mode. Applications should utilize this mode when rendering in black and white mode for the given drawing object.
public		String		bwMode;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String v = null;	//for read temporary value

       // bwMode stays null when absent. The value is kept as raw text and is not checked against
       // any list.
       v = attributes.getValue("bwMode");
       if (v!=null){
          bwMode	=	(new String(v));
       }
	}

	/**
	 * Each known child gets a new record that is stored and returned to take the child's content.
	 * A repeated child replaces the earlier record. An unknown name throws RuntimeException and
	 * ends the parse.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if ("xfrm".equals(localName)){
			xfrm	=	new CT_Transform2D();
			return	xfrm;
		}


		if ("custGeom".equals(localName)){
			custGeom	=	new CT_CustomGeometry2D();
			return	custGeom;
		}


		if ("prstGeom".equals(localName)){
			prstGeom	=	new CT_PresetGeometry2D();
			return	prstGeom;
		}


		if ("noFill".equals(localName)){
			noFill	=	new CT_NoFillProperties();
			return	noFill;
		}


		if ("solidFill".equals(localName)){
			solidFill	=	new CT_SolidColorFillProperties();
			return	solidFill;
		}


		if ("gradFill".equals(localName)){
			gradFill	=	new CT_GradientFillProperties();
			return	gradFill;
		}


		if ("blipFill".equals(localName)){
			blipFill	=	new CT_BlipFillProperties();
			return	blipFill;
		}


		if ("pattFill".equals(localName)){
			pattFill	=	new CT_PatternFillProperties();
			return	pattFill;
		}


		if ("grpFill".equals(localName)){
			grpFill	=	new CT_GroupFillProperties();
			return	grpFill;
		}


		if ("ln".equals(localName)){
			ln	=	new CT_LineProperties();
			return	ln;
		}


		if ("effectLst".equals(localName)){
			effectLst	=	new CT_EffectList();
			return	effectLst;
		}


		if ("effectDag".equals(localName)){
			effectDag	=	new CT_EffectContainer();
			return	effectDag;
		}


		if ("scene3d".equals(localName)){
			scene3d	=	new CT_Scene3D();
			return	scene3d;
		}


		if ("sp3d".equals(localName)){
			sp3d	=	new CT_Shape3D();
			return	sp3d;
		}


		if ("extLst".equals(localName)){
			extLst	=	new CT_OfficeArtExtensionList();
			return	extLst;
		}

		throw new RuntimeException("Element 'CT_ShapeProperties' sholdn't have child element '"+localName+"'!");
	}

}
