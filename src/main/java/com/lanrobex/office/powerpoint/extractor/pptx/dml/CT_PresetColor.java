/*
 * Holds a preset color element: its val attribute and an ordered list of color-transform child
 * records. The caller passes the element's attributes to setAttributes, then calls
 * getHandlerWithSetMember once per child element name. Each recognized name creates a transform
 * record tagged with a ColorTransformEnum value, appends it to colorTransformList and returns it
 * so the caller can fill it in. Any other child name stops parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PresetColor extends ElementRecord {
	/**
	 * Preset color name taken from the val attribute; it stays null when the attribute is absent,
	 * since setAttributes only assigns it when a value is found.
	 */
	public String val;
	
	/**
	 * Transforms in the order their child elements arrive. Repeated names are not merged, so two
	 * tint children yield two separate entries in that order. Entries are the same objects handed
	 * back to the caller, so their values are filled in after they are added here.
	 */
	public List<ElementRecord> colorTransformList = new ArrayList<ElementRecord>();
	
	/**
	 * Copies val only when the attribute is present; otherwise the field keeps its previous value,
	 * which is null for a fresh record.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		strValue = attr.getValue("val");
		if( strValue != null ) {
			this.val = new String( strValue );
		}
	}

	/**
	 * Maps a child element name to a new transform record. The record class chosen decides how
	 * that child's attributes are read, and the enum value records which transform it is. For
	 * example, "alphaOff" yields a CT_FixedPercentage tagged AlphaOffset, appended after any
	 * transforms already in the list; "hueOff" yields a CT_Angle tagged HueOffset.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		
		
		
		// Every branch follows one pattern: construct the record, append it to colorTransformList,
		// then return that same instance. Dropping the append would leave the transform out of
		// this color's list, even though the caller still fills it in.
		if("tint".equals(name)){
			CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Tint);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("shade".equals(name)){
			CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Shade);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("comp".equals(name)){
			CT_ComplementTransform tmp = new CT_ComplementTransform(ColorTransformEnum.Complement);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("inv".equals(name)){
			CT_InverseTransform tmp = new CT_InverseTransform(ColorTransformEnum.Inverse);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("gray".equals(name)){
			CT_GrayscaleTransform tmp = new CT_GrayscaleTransform(ColorTransformEnum.Gray);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("alpha".equals(name)){
			CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Alpha);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("alphaOff".equals(name)){
			CT_FixedPercentage tmp = new CT_FixedPercentage(ColorTransformEnum.AlphaOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("alphaMod".equals(name)){
			CT_PositivePercentage tmp = new CT_PositivePercentage(ColorTransformEnum.AlphaModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("hue".equals(name)){
			CT_PositiveFixedAngle tmp = new CT_PositiveFixedAngle(ColorTransformEnum.Hue);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("hueOff".equals(name)){
			CT_Angle tmp = new CT_Angle(ColorTransformEnum.HueOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("hueMod".equals(name)){
			CT_PositivePercentage tmp = new CT_PositivePercentage(ColorTransformEnum.HueModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("sat".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Saturation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("satOff".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.SaturationOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("satMod".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.SaturationModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("lum".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Luminance);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("lumOff".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.LuminanceOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("lumMod".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.LuminanceModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("red".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Red);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("redOff".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.RedOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("redMod".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.RedModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("green".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Green);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("greenOff".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.GreenOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("greenMod".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.GreenModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("blue".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.Blue);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("blueOff".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.BlueOffset);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("blueMod".equals(name)){
			CT_Percentage tmp = new CT_Percentage(ColorTransformEnum.BlueModulation);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("gamma".equals(name)){
			CT_GammaTransform tmp = new CT_GammaTransform(ColorTransformEnum.Gamma);
			colorTransformList.add(tmp);
			return tmp;
		}
		else if("invGamma".equals(name)){
			CT_InverseGammaTransform tmp = new CT_InverseGammaTransform(ColorTransformEnum.InverseGamma);
			colorTransformList.add(tmp);
			return tmp;
		}
		else{
			// Names are matched exactly with String.equals, so a name that differs only in letter
			// case also reaches this throw.
			throw new RuntimeException("Element 'CT_PresetColor' sholdn't have child element '" + name + "'!");
		}
	}
}
