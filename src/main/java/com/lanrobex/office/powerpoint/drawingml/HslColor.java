/*
 * Collects an HSL color element and the color changes applied to it. readAttributes parses three
 * integer attributes, and each must be present. childElement matches each nested tag against a
 * fixed set of names. For a match it creates the handler, appends it to transforms and returns it
 * so the caller can fill it in. Because transforms are appended as they arrive, they keep document
 * order: tint followed by alpha gives two entries in that order. Any unrecognized tag throws a
 * RuntimeException and ends that parse.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class HslColor extends XmlElementHandler {

	/**
	 * Raw integer from the hue attribute; it is stored without scaling or any range check.
	 */
	public int hue;

	public int saturation;

	public int luminance;

	/**
	 * Raw list of transform handlers in document order. Entries are of several handler classes,
	 * and each was built with the ColorTransformKind that names its transform. Readers must check
	 * the type of each entry.
	 */
	public List transforms = new ArrayList();

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("hue");
		// There is no null check here. When hue is absent, getValue returns null and
		// Integer.parseInt throws NumberFormatException. A non-integer value such as "12.5" throws
		// the same exception.
		hue = Integer.parseInt(value_);

		value_ = attributes_.getValue("sat");
		// The same rule as hue applies: sat must be present and must be a whole number, or parsing
		// throws.
		saturation = Integer.parseInt(value_);

		value_ = attributes_.getValue("lum");
		luminance = Integer.parseInt(value_);
	}

	@Override
	public final XmlElementHandler childElement(String tag) {
		XmlElementHandler handler_;

		if ("tint".equals(tag)) {
			// tint, shade and alpha share the PositiveFixedPercentage handler and differ only by
			// the kind passed in.
			handler_ = new PositiveFixedPercentage(ColorTransformKind.Tint);
			transforms.add(handler_);
			return handler_;
		}

		if ("shade".equals(tag)) {
			handler_ = new PositiveFixedPercentage(ColorTransformKind.Shade);
			transforms.add(handler_);
			return handler_;
		}

		if ("comp".equals(tag)) {
			handler_ = new ComplementTransform(ColorTransformKind.Complement);
			transforms.add(handler_);
			return handler_;
		}

		if ("inv".equals(tag)) {
			handler_ = new InverseTransform(ColorTransformKind.Inverse);
			transforms.add(handler_);
			return handler_;
		}

		if ("gray".equals(tag)) {
			handler_ = new GrayscaleTransform(ColorTransformKind.Gray);
			transforms.add(handler_);
			return handler_;
		}

		if ("alpha".equals(tag)) {
			handler_ = new PositiveFixedPercentage(ColorTransformKind.Alpha);
			transforms.add(handler_);
			return handler_;
		}

		if ("alphaOff".equals(tag)) {
			// Among the alpha tags, alphaOff alone uses FixedPercentage and alphaMod alone uses
			// PositivePercentage.
			handler_ = new FixedPercentage(ColorTransformKind.AlphaOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("alphaMod".equals(tag)) {
			handler_ = new PositivePercentage(
					ColorTransformKind.AlphaModulation);
			transforms.add(handler_);
			return handler_;
		}

		// hue uses PositiveFixedAngle and hueOff uses Angle, while hueMod uses PositivePercentage
		// like alphaMod.
		if ("hue".equals(tag)) {
			handler_ = new PositiveFixedAngle(ColorTransformKind.Hue);
			transforms.add(handler_);
			return handler_;
		}

		if ("hueOff".equals(tag)) {
			handler_ = new Angle(ColorTransformKind.HueOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("hueMod".equals(tag)) {
			handler_ = new PositivePercentage(ColorTransformKind.HueModulation);
			transforms.add(handler_);
			return handler_;
		}

		// From sat on, every saturation, luminance and red, green or blue tag uses
		// PercentageValue. This holds for the plain, Off and Mod variants alike, and only the kind
		// tells them apart.
		if ("sat".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.Saturation);
			transforms.add(handler_);
			return handler_;
		}

		if ("satOff".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.SaturationOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("satMod".equals(tag)) {
			handler_ = new PercentageValue(
					ColorTransformKind.SaturationModulation);
			transforms.add(handler_);
			return handler_;
		}

		if ("lum".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.Luminance);
			transforms.add(handler_);
			return handler_;
		}

		if ("lumOff".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.LuminanceOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("lumMod".equals(tag)) {
			handler_ = new PercentageValue(
					ColorTransformKind.LuminanceModulation);
			transforms.add(handler_);
			return handler_;
		}

		if ("red".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.Red);
			transforms.add(handler_);
			return handler_;
		}

		if ("redOff".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.RedOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("redMod".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.RedModulation);
			transforms.add(handler_);
			return handler_;
		}

		if ("green".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.Green);
			transforms.add(handler_);
			return handler_;
		}

		if ("greenOff".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.GreenOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("greenMod".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.GreenModulation);
			transforms.add(handler_);
			return handler_;
		}

		if ("blue".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.Blue);
			transforms.add(handler_);
			return handler_;
		}

		if ("blueOff".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.BlueOffset);
			transforms.add(handler_);
			return handler_;
		}

		if ("blueMod".equals(tag)) {
			handler_ = new PercentageValue(ColorTransformKind.BlueModulation);
			transforms.add(handler_);
			return handler_;
		}

		// gamma and invGamma each get a handler class of their own.
		if ("gamma".equals(tag)) {
			handler_ = new GammaTransform(ColorTransformKind.Gamma);
			transforms.add(handler_);
			return handler_;
		}

		if ("invGamma".equals(tag)) {
			handler_ = new InverseGammaTransform(ColorTransformKind.InverseGamma);
			transforms.add(handler_);
			return handler_;
		}

		// Reached only when no name matched; the exception propagates out of childElement to the
		// caller.
		throw new RuntimeException("Element 'CT_ScRgbColor' sholdn't have child element '" + tag + "'!");
	}
}
