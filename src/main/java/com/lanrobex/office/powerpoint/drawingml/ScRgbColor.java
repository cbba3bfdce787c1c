/*
 * Parses a colour element. readAttributes keeps its val attribute as text, and createChild turns
 * each recognised child name into a transform handler, appends it to transforms and returns it.
 * The list therefore holds transforms in the order the children appear, each tagged with a
 * ColorTransformKind. The handler class chosen depends on the child: a percentage-style holder, an
 * angle holder or a dedicated transform class. Unknown child names throw RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ScRgbColor extends XmlElementHandler {

	/**
	 * Raw val text copied without parsing; stays null when the attribute is absent.
	 */
	public String value;
	
	/**
	 * Handlers of several types share this list, hence Object; readers must test each element's
	 * class. The handler classes in this document expose their kind through a type field.
	 */
	public List<Object> transforms;
	
	/**
	 * The list is created here so createChild can append even if readAttributes is never called.
	 */
	public ScRgbColor(){
		transforms = new ArrayList<Object>();
	}
	
	@Override
	public final void readAttributes(Attributes attrs){
		String attr;
		if ((attr = attrs.getValue("val")) != null) {
			value = new String(attr);
		}
	}
	
	/**
	 * Each call appends exactly one entry or throws. A repeated child name adds a second entry
	 * rather than replacing the first. For example, children lumMod then lumOff yield two
	 * PercentageValue entries, LuminanceModulation then LuminanceOffset, in that order.
	 */
	@Override
	public final XmlElementHandler createChild(String name){
		//tint
		if("tint".equals(name)){
			// tint, shade and alpha all use PositiveFixedPercentage; only the kind passed in tells
			// them apart later.
			PositiveFixedPercentage transform = new PositiveFixedPercentage(ColorTransformKind.Tint);
			// The entry is added before it is returned, so it is in the list even before its val
			// is read.
			transforms.add(transform);
			return transform;
		}
		//shade
		else if("shade".equals(name)){
			PositiveFixedPercentage transform = new PositiveFixedPercentage(ColorTransformKind.Shade);
			transforms.add(transform);
			return transform;
		}
		//complement
		else if("comp".equals(name)){
			// comp, inv and gray, like gamma and invGamma below, get their own handler classes,
			// and each is still given its kind.
			ComplementTransform transform = new ComplementTransform(ColorTransformKind.Complement);
			transforms.add(transform);
			return transform;
		}
		//inverse
		else if("inv".equals(name)){
			InverseTransform transform = new InverseTransform(ColorTransformKind.Inverse);
			transforms.add(transform);
			return transform;
		}
		//grayscale
		else if("gray".equals(name)){
			GrayscaleTransform transform = new GrayscaleTransform(ColorTransformKind.Gray);
			transforms.add(transform);
			return transform;
		}
		//alpha 
		else if("alpha".equals(name)){
			PositiveFixedPercentage transform = new PositiveFixedPercentage(ColorTransformKind.Alpha);
			transforms.add(transform);
			return transform;
		}
		//alpha offset
		else if("alphaOff".equals(name)){
			// alphaOff alone uses FixedPercentage, while alphaMod and hueMod use
			// PositivePercentage.
			FixedPercentage transform = new FixedPercentage(ColorTransformKind.AlphaOffset);
			transforms.add(transform);
			return transform;
		}
		//alpha modulation
		else if("alphaMod".equals(name)){
			PositivePercentage transform = new PositivePercentage(ColorTransformKind.AlphaModulation);
			transforms.add(transform);
			return transform;
		}
		//hue
		else if("hue".equals(name)){
			// hue takes a PositiveFixedAngle, and hueOff takes a general Angle.
			PositiveFixedAngle transform = new PositiveFixedAngle(ColorTransformKind.Hue);
			transforms.add(transform);
			return transform;
		}
		//hue offset
		else if("hueOff".equals(name)){
			Angle transform = new Angle(ColorTransformKind.HueOffset);
			transforms.add(transform);
			return transform;
		}
		//hue modulation
		else if("hueMod".equals(name)){
			PositivePercentage transform = new PositivePercentage(ColorTransformKind.HueModulation);
			transforms.add(transform);
			return transform;
		}
		//saturation
		else if("sat".equals(name)){
			// Every saturation, luminance and red, green and blue variant from here to blueMod
			// shares PercentageValue, so only the kind tells them apart.
			PercentageValue transform = new PercentageValue(ColorTransformKind.Saturation);
			transforms.add(transform);
			return transform;
		}
		//saturation offset
		else if("satOff".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.SaturationOffset);
			transforms.add(transform);
			return transform;
		}
		//saturation modulation
		else if("satMod".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.SaturationModulation);
			transforms.add(transform);
			return transform;
		}
		//luminance
		else if("lum".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.Luminance);
			transforms.add(transform);
			return transform;
		}
		//luminance offset
		else if("lumOff".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.LuminanceOffset);
			transforms.add(transform);
			return transform;
		}
		//luminance modulation
		else if("lumMod".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.LuminanceModulation);
			transforms.add(transform);
			return transform;
		}
		//red
		else if("red".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.Red);
			transforms.add(transform);
			return transform;
		}
		//red offset
		else if("redOff".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.RedOffset);
			transforms.add(transform);
			return transform;
		}
		//red modulation
		else if("redMod".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.RedModulation);
			transforms.add(transform);
			return transform;
		}
		//green
		else if("green".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.Green);
			transforms.add(transform);
			return transform;
		}
		//green offset
		else if("greenOff".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.GreenOffset);
			transforms.add(transform);
			return transform;
		}
		//green modulation
		else if("greenMod".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.GreenModulation);
			transforms.add(transform);
			return transform;
		}
		//blue
		else if("blue".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.Blue);
			transforms.add(transform);
			return transform;
		}
		//blue offset
		else if("blueOff".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.BlueOffset);
			transforms.add(transform);
			return transform;
		}
		//blue modulation
		else if("blueMod".equals(name)){
			PercentageValue transform = new PercentageValue(ColorTransformKind.BlueModulation);
			transforms.add(transform);
			return transform;
		}
		//gamma
		else if("gamma".equals(name)){
			GammaTransform transform = new GammaTransform(ColorTransformKind.Gamma);
			transforms.add(transform);
			return transform;
		}
		//inverse gamma
		else if("invGamma".equals(name)){
			InverseGammaTransform transform = new InverseGammaTransform(ColorTransformKind.InverseGamma);
			transforms.add(transform);
			return transform;
		}
		else{
			throw new RuntimeException("Element 'CT_ScRgbColor' sholdn't have child element '"+name+"'!");
		}
	}
}
