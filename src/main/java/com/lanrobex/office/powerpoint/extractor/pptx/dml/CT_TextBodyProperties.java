/*
 * Holds text body layout settings. setAttributes reads each attribute only if present, so
 * constructor defaults survive when one is absent. getHandlerWithSetMember creates, stores and
 * returns a record for each recognised child, such as the autofit, warp or 3D ones, and throws on
 * any other. Integer attributes go through Integer.parseInt, so a non-numeric value throws
 * NumberFormatException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextBodyProperties extends ElementRecord {

	public int rot;
	public boolean spcFirstLastPara;
	/**
	 * vertOverflow, horzOverflow, vert and wrap get no constructor value and stay null unless
	 * their attribute appears.
	 */
	public String vertOverflow;
	public String horzOverflow;
	public String vert;
	public String wrap;
	/**
	 * The four insets are boxed Integers, so null means the attribute was absent, distinct from an
	 * explicit "0" that parses to 0.
	 */
	public Integer lIns;
	public Integer tIns;
	public Integer rIns;
	public Integer bIns;
	/**
	 * numCol is not set in the constructor, so an absent numCol leaves Java's default of 0.
	 */
	public int numCol;
	public int spcCol;
	public boolean rtlCol;
	public boolean fromWordArt;
	public String anchor;
	public boolean anchorCtr;
	public boolean forceAA;
	public boolean upright;
	public boolean compatLnSpc;
	public CT_PresetTextShape prstTxWarp;
	public CT_TextNoAutofit noAutofit;
	public CT_TextNormalAutofit normAutofit;
	public CT_TextShapeAutofit spAutoFit;
	public CT_Scene3D scene3d;
	public CT_Shape3D sp3d;
	public CT_FlatText flatTx;
	public CT_OfficeArtExtensionList extLst;

	public CT_TextBodyProperties(){
		spcFirstLastPara = false;
        rot = 0;
		spcCol = 0;
		rtlCol = false;
		fromWordArt = false;
		anchorCtr = false;
		forceAA = false;
		upright = false;
		compatLnSpc = false;
		prstTxWarp = null;
		noAutofit = null;
		normAutofit = null;
		spAutoFit = null;
		scene3d = null;
		sp3d = null;
		flatTx = null;
		
		extLst = null;

        lIns = null;
        tIns = null;
        rIns = null;
        bIns = null;

        // anchor is null until its attribute appears, unlike anchorCtr, which defaults to false.
        anchor = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("rot");
		// rot keeps 0 when absent; a value such as "5400000" is stored as 5400000 with no scaling.
		if (value != null) rot = Integer.parseInt(value);

        value = attrs.getValue("spcFirstLastPara");
		// This boolean pattern is shared by every flag below: "true" in any letter case gives
		// true, and so does "1"; "0", "false" and any other text give false.
		if (value != null) spcFirstLastPara = Boolean.parseBoolean(value) || "1".equals(value);

        value = attrs.getValue("vertOverflow");
		if (value != null) vertOverflow = new String(value);

        value = attrs.getValue("horzOverflow");
		if (value != null) horzOverflow = new String(value);

        value = attrs.getValue("vert");
		if (value != null) vert = new String(value);

        value = attrs.getValue("wrap");
		if (value != null) wrap = new String(value);

        value = attrs.getValue("lIns");
		if (value != null) lIns = Integer.parseInt(value);

        value = attrs.getValue("tIns");
		if (value != null) tIns = Integer.parseInt(value);

        value = attrs.getValue("rIns");
		if (value != null) rIns = Integer.parseInt(value);

        value = attrs.getValue("bIns");
		if (value != null) bIns = Integer.parseInt(value);

        value = attrs.getValue("numCol");
		if (value != null) numCol = Integer.parseInt(value);

        value = attrs.getValue("spcCol");
		if (value != null) spcCol = Integer.parseInt(value);

        value = attrs.getValue("rtlCol");
		if (value != null) rtlCol = Boolean.parseBoolean(value) || "1".equals(value);

        value = attrs.getValue("fromWordArt");
		if (value != null) fromWordArt = Boolean.parseBoolean(value) || "1".equals(value);

        value = attrs.getValue("anchor");
		if (value != null) anchor = new String(value);

        value = attrs.getValue("anchorCtr");
		if (value != null) anchorCtr = Boolean.parseBoolean(value) || "1".equals(value);

        value = attrs.getValue("forceAA");
		if (value != null) forceAA = Boolean.parseBoolean(value) || "1".equals(value);

        value = attrs.getValue("upright");
		if (value != null) upright = Boolean.parseBoolean(value) || "1".equals(value);

        value = attrs.getValue("compatLnSpc");
		if (value != null) compatLnSpc = Boolean.parseBoolean(value) || "1".equals(value);

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        if ("prstTxWarp".equals(name)) {
			prstTxWarp = new CT_PresetTextShape();
			return prstTxWarp;
        } else
        if ("noAutofit".equals(name)) {
			noAutofit = new CT_TextNoAutofit();
			return noAutofit;
        } else
        if ("normAutofit".equals(name)) {
			normAutofit = new CT_TextNormalAutofit();
			return normAutofit;
        } else
        if ("spAutoFit".equals(name)) {
			spAutoFit = new CT_TextShapeAutofit();
			return spAutoFit;
        } else
        if ("scene3d".equals(name)) {
			scene3d = new CT_Scene3D();
			return scene3d;
        } else
        if ("sp3d".equals(name)) {
			sp3d = new CT_Shape3D();
			return sp3d;
        } else
        if ("flatTx".equals(name)) {
			flatTx = new CT_FlatText();
			return flatTx;
        } else
        if ("extLst".equals(name)) {
            extLst = new CT_OfficeArtExtensionList();
            return extLst;
        } else
        {
			throw new RuntimeException("Element 'CT_TextBodyProperties' sholdn't have child element '" + name + "'!");
		}
	}
}
