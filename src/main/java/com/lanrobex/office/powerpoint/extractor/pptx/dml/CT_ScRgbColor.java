/*
 * Holds one percentage-based RGB color element. setAttributes parses the r, g and b attributes as
 * decimal integers. getHandlerWithSetMember maps each recognized child element name to a new
 * color-transform record, which it appends to colorTransformList and returns. The accepted child
 * names and record types are the same as in the hex RGB and scheme color records of this package,
 * so a change to one list needs the same change in the others. Unknown names throw
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Colors: scrgbClr (RGB %-based Color Model - Variable Color Value)
 */
public class CT_ScRgbColor extends ElementRecord{
	
	/**
	 * Raw integer from the r attribute, stored without scaling: r="50000" keeps 50000.
	 */
	public int r;
	/**
	 * The channels are parsed in order r, g, b. If g fails to parse, r has already been
	 * overwritten while b keeps its previous value.
	 */
	public int g;
	public int b;
    /**
     * Child transform records in the order their elements arrived. A repeated name, such as two
     * lumMod children, yields two entries.
     */
    public List<ElementRecord> colorTransformList;

    /**
     * The list exists from construction, so an element with no transform children ends up with an
     * empty list rather than null.
     */
    public CT_ScRgbColor(){
    	this.colorTransformList = new ArrayList<ElementRecord>();
    }
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
        // Each of the three attributes is required: a missing one gives null, and
        // Integer.parseInt(null) throws NumberFormatException.
        value = attributes.getValue("r");
        // parseInt accepts only an optional sign and decimal digits. Text like "50%" or "1.5"
        // throws NumberFormatException, and so does a value beyond the int range.
        this.r = Integer.parseInt(value);
        value = attributes.getValue("g");
        this.g = Integer.parseInt(value);
        value = attributes.getValue("b");
        this.b = Integer.parseInt(value);
	}

	/**
	 * Matching is exact and case-sensitive on the local name. Each call builds a fresh record,
	 * even for a name already seen.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("tint".equals(localName)){
    		CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Tint);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("shade".equals(localName)){
    		CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Shade);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("comp".equals(localName)){
    		// comp, inv and gray map to their own classes, and the enum still records which
    		// transform each entry is.
    		CT_ComplementTransform tmp = new CT_ComplementTransform(ColorTransformEnum.Complement);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("inv".equals(localName)){
    		CT_InverseTransform tmp = new CT_InverseTransform(ColorTransformEnum.Inverse);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("gray".equals(localName)){
    		CT_GrayscaleTransform tmp = new CT_GrayscaleTransform(ColorTransformEnum.Gray);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("alpha".equals(localName)){
    		// alpha reuses the same class as tint and shade; only the ColorTransformEnum value
    		// differs.
    		CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Alpha);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("alphaOff".equals(localName)){
    		CT_FixedPercentage tmp = new CT_FixedPercentage(ColorTransformEnum.AlphaOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("alphaMod".equals(localName)){
    		CT_PositivePercentage tmp = new CT_PositivePercentage(ColorTransformEnum.AlphaModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("hue".equals(localName)){
    		CT_PositiveFixedAngle tmp = new CT_PositiveFixedAngle(ColorTransformEnum.Hue);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("hueOff".equals(localName)){
    		// hueOff uses CT_Angle, while hue uses CT_PositiveFixedAngle, so these are the two
    		// angle-typed entries.
    		CT_Angle tmp = new CT_Angle(ColorTransformEnum.HueOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("hueMod".equals(localName)){
    		CT_PositivePercentage tmp = new CT_PositivePercentage(ColorTransformEnum.HueModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("sat".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Saturation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("satOff".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.SaturationOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("satMod".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.SaturationModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("lum".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Luminance);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("lumOff".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.LuminanceOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("lumMod".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.LuminanceModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("red".equals(localName)){
    		// red, green and blue, with their Off and Mod forms, all become CT_Percentage. The
    		// class alone cannot tell them apart, only the enum they were built with.
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Red);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("redOff".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.RedOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("redMod".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.RedModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("green".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Green);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("greenOff".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.GreenOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("greenMod".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.GreenModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("blue".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Blue);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("blueOff".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.BlueOffset);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("blueMod".equals(localName)){
    		CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.BlueModulation);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("gamma".equals(localName)){
    		// gamma and invGamma close the accepted set of twenty-eight names.
    		CT_GammaTransform tmp = new CT_GammaTransform(ColorTransformEnum.Gamma);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else if("invGamma".equals(localName)){
    		CT_InverseGammaTransform tmp = new CT_InverseGammaTransform(ColorTransformEnum.InverseGamma);
    		this.colorTransformList.add(tmp);
    		return tmp;
    	}else{
    		// Any other name throws an unchecked RuntimeException out of this method, and nothing
    		// is added to the list in that case.
    		throw new RuntimeException("Element 'CT_ScRgbColor' sholdn't have child element '"+localName+"'!");
    	}
	}
}
