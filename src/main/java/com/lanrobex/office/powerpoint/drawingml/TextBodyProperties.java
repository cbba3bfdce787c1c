/*
 * Reads the layout settings of a text body. readAttributes converts each optional attribute into
 * an int, boolean or string field, and createChild stores the handlers for warp, autofit, 3D and
 * extension children. Fields with no attribute keep the Java default (0, false or null).
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TextBodyProperties extends XmlElementHandler {
	/**
	 * No initial values are given, so an absent integer attribute reads as 0 and an absent string
	 * attribute as null. A caller cannot tell an explicit 0 from a missing attribute.
	 */
	public int rotation;
	public boolean spaceFirstLastPara;
	public String verticalOverflow;
	public String horizontalOverflow;
	public String vertical;
	public String wrap;
	public int leftInset;
	public int topInset;
	public int rightInset;
	public int bottomInset;
	public int numColumns;
	public int spaceColumns;
	public boolean rightToLeftColumns;
	public boolean fromWordArt;
	public String anchor;
	public boolean anchorCenter;
	public boolean forceAntiAlias;
	/**
	 * This starts false like the other booleans; the explicit initialiser does not change the
	 * default.
	 */
	public boolean upright = false;
	public boolean compatibleLineSpacing;

	/**
	 * Attributes are handled one after another in a fixed order. A NumberFormatException from any
	 * integer attribute (rot, lIns, tIns, rIns, bIns, numCol, spcCol) stops the method and leaves
	 * later fields unread. Boolean attributes treat "true" in any case or "1" as true and anything
	 * else as false.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String rot = attributes.getValue("rot");
		if(rot != null){
			rotation =  Integer.parseInt(rot);
		}

		String spcFirstLastPara = attributes.getValue("spcFirstLastPara");
		if(spcFirstLastPara != null){
			this.spaceFirstLastPara = Boolean.parseBoolean(spcFirstLastPara) || "1".equals(spcFirstLastPara);
		}

		String vertOverflow = attributes.getValue("vertOverflow");
		if(vertOverflow != null){
			this.verticalOverflow =  new String(vertOverflow);
		}

		String horzOverflow = attributes.getValue("horzOverflow");
		if(horzOverflow != null){
			this.horizontalOverflow =  new String(horzOverflow);
		}

		String vert = attributes.getValue("vert");
		if(vert != null){
			this.vertical =  new String(vert);
		}

		String wrap = attributes.getValue("wrap");
		if(wrap != null){
			this.wrap =  new String(wrap);
		}

		// The local variable shares the field's name, so the this. prefix is what makes the
		// assignment reach the field. The same holds for the other shadowed locals below.
		String leftInset = attributes.getValue("lIns");
		if(leftInset != null){
			this.leftInset =  Integer.parseInt(leftInset);
		}

		String topInset = attributes.getValue("tIns");
		if(topInset != null){
			this.topInset =  Integer.parseInt(topInset);
		}

		String rightInset = attributes.getValue("rIns");
		if(rightInset != null){
			this.rightInset =  Integer.parseInt(rightInset);
		}

		String bottomInset = attributes.getValue("bIns");
		if(bottomInset != null){
			this.bottomInset =  Integer.parseInt(bottomInset);
		}

		String numCol = attributes.getValue("numCol");
		if(numCol != null){
			this.numColumns =  Integer.parseInt(numCol);
		}

		String spcCol = attributes.getValue("spcCol");
		if(spcCol != null){
			this.spaceColumns =  Integer.parseInt(spcCol);
		}

		String rtlCol = attributes.getValue("rtlCol");
		if(rtlCol != null){
			this.rightToLeftColumns = Boolean.parseBoolean(rtlCol) || "1".equals(rtlCol);
		}

		String fromWordArt = attributes.getValue("fromWordArt");
		if(fromWordArt != null){
			this.fromWordArt = Boolean.parseBoolean(fromWordArt) || "1".equals(fromWordArt);
		}

		String anchor = attributes.getValue("anchor");
		if(anchor != null){
			this.anchor =  new String(anchor);
		}

		String anchorCtr = attributes.getValue("anchorCtr");
		if(anchorCtr != null){
			this.anchorCenter = Boolean.parseBoolean(anchorCtr) || "1".equals(anchorCtr);
		}

		String forceAA = attributes.getValue("forceAA");
		if(forceAA != null){
			this.forceAntiAlias = Boolean.parseBoolean(forceAA) || "1".equals(forceAA);
		}

		String upright = attributes.getValue("upright");
		if(upright != null){
			this.upright = Boolean.parseBoolean(upright) || "1".equals(upright);
		}

		String compatLnSpc = attributes.getValue("compatLnSpc");
		if(compatLnSpc != null){
			this.compatibleLineSpacing = Boolean.parseBoolean(compatLnSpc) || "1".equals(compatLnSpc);
		}
	}

    /**
     * noAutofit, normAutofit and spAutoFit each set their own field and nothing resets the others,
     * so if the XML holds more than one, all are kept. A repeated name replaces the earlier
     * handler, and unknown names throw a RuntimeException.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("prstTxWarp".equals(localName)) {
            childHandler = presetTextWarp = new PresetTextShape();
        } else if ("noAutofit".equals(localName)) {
            childHandler = noAutofit = new NoAutofit();
        } else if ("normAutofit".equals(localName)) {
            childHandler = normalAutofit = new TextNormalAutofit();
        } else if ("spAutoFit".equals(localName)) {
            childHandler = shapeAutofit = new ShapeAutofit();
        } else if ("scene3d".equals(localName)) {
            childHandler = scene3D = new Scene3D();
        } else if ("sp3d".equals(localName)) {
            childHandler = shape3D = new Shape3D();
        } else if ("flatTx".equals(localName)) {
            childHandler = flatText = new FlatText();
        } else if ("extLst".equals(localName)) {
            childHandler = extensionList = new ExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_TextBodyProperties' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
	/**
	 * These fields stay null until createChild reads the matching child element.
	 */
	public PresetTextShape presetTextWarp;
	public NoAutofit noAutofit;
	public TextNormalAutofit normalAutofit;
	public ShapeAutofit shapeAutofit;
	public Scene3D scene3D;
	public Shape3D shape3D;
	public FlatText flatText;
	public ExtensionList extensionList;
}
