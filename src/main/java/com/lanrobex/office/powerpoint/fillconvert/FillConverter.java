/*
 * Converts parsed DrawingML fill descriptions (no fill, solid colour, linear or path gradient,
 * picture, pattern, group fill) into the property objects of the layout model. Each toFill
 * overload takes one kind of properties element and checks its fill fields in a fixed order; the
 * first one set decides the result. Gradients go to createTileFill or createGradient, pictures go
 * to convertBlipFill, and colours go to ColorConverter. Picture fills need the instance state: the
 * relationships resolve an embed id to a target, and the cache maps the resulting PartName to an
 * already built Key.
 */
package com.lanrobex.office.powerpoint.fillconvert;

import com.lanrobex.office.powerpoint.importer.PresentationExtractor;
import com.lanrobex.office.powerpoint.animation.BackgroundProperties;
import com.lanrobex.office.powerpoint.drawingml.model.AlphaModulateFixedEffect;
import com.lanrobex.office.powerpoint.drawingml.model.Blip;
import com.lanrobex.office.powerpoint.drawingml.model.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.CharacterProperties;
import com.lanrobex.office.powerpoint.drawingml.model.ColorPercentEffect;
import com.lanrobex.office.powerpoint.drawingml.model.FillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.GradientStop;
import com.lanrobex.office.powerpoint.drawingml.model.GroupShapeProperties;
import com.lanrobex.office.powerpoint.drawingml.model.ShapeProperties;
import com.lanrobex.office.powerpoint.drawingml.model.SolidFill;
import com.lanrobex.office.powerpoint.drawingml.model.TableCellProperties;
import com.lanrobex.office.powerpoint.drawingml.model.TableProperties;
import com.lanrobex.office.powerpoint.drawingml.model.UnderlineFillGroup;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.Relationships;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.DefaultProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.GradientFillBuilder;
import com.lanrobex.office.powerpoint.properties.IntegerValue;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.PatternFill;
import com.lanrobex.office.powerpoint.properties.PatternFillBuilder;
import com.lanrobex.office.powerpoint.properties.PictureFill;
import com.lanrobex.office.powerpoint.properties.RectValue;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;
import com.lanrobex.office.powerpoint.properties.types.ImageRef;
import com.lanrobex.office.powerpoint.properties.types.WrapMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static helpers need no instance state, but every toFill overload and createBlipFill are
 * instance methods because a picture fill may reach the cache, context and fallbackKey fields.
 */
public final class FillConverter {


	/**
	 * Raw map from PartName to Key, read by the picture-fill conversions with get; a part that is
	 * not present yields a null Key.
	 */
	private Map cache;
	/**
	 * Relationships of the part being converted, passed to PresentationExtractor.findRelTarget to
	 * turn a blip embed id into a target.
	 */
	private Relationships context;
	/**
	 * Only its path is used, paired with each resolved target to build the PartName lookup key.
	 */
	private PartName fallbackKey;

	/**
	 * Leaves all three fields null, so any conversion that reaches a picture fill throws
	 * NullPointerException when it calls fallbackKey.getPath(); only colour, gradient and pattern
	 * fills work on such an instance.
	 */
	public FillConverter() {

	}

	/**
	 * Stores the given map reference itself, so entries added to it later by the caller are
	 * visible to later lookups.
	 */
	public FillConverter(Relationships context, PartName fallbackKey, HashMap cache) {
		this.context = context;
		this.fallbackKey = fallbackKey;
		this.cache = cache;
	}

	/**
	 * Returns the amount of the first alpha-modulate-fixed effect on the blip, or -1 when the list
	 * is empty; for example effects [amount 40000, amount 10000] give 40000 and the second entry
	 * is ignored.
	 */
	private static int getFirstIndex(Blip blip) {
		int index = -1;
		if (blip.alphaModFixEffects.isEmpty()) return index;

		// The cast throws ClassCastException if the first element is not an
		// AlphaModulateFixedEffect.
		AlphaModulateFixedEffect alphaModEff = (AlphaModulateFixedEffect) blip.alphaModFixEffects.get(0);
		index = alphaModEff.amount;
		return index;
	}

	/**
	 * Returns the value of the first modifier of whichever colour choice is set, or -1 when no
	 * choice is set or its modifier list is empty; for example a scheme colour with modifiers
	 * [ColorPercentEffect 50000, ...] gives 50000.
	 */
	public static int getEffectIndex(SolidFill solidFill) {

		int index = -1;

		// The choices are tested in the order hsl, scheme, system, sRGB, scRGB, preset, so if
		// several were set only the first non-null one counts.
		if (solidFill.hslClr != null) {
			if (solidFill.hslClr.modifiers.isEmpty()) return index;

			ColorPercentEffect cp = (ColorPercentEffect) solidFill.hslClr.modifiers.get(0);
			// Unlike the other branches this one assigns and falls through to the final return,
			// which gives the same value.
			index = cp.value;
		} else if (solidFill.schemeClr != null) {
			if (solidFill.schemeClr.modifiers.isEmpty()) return index;

			ColorPercentEffect cp = (ColorPercentEffect) solidFill.schemeClr.modifiers.get(0);
			return cp.value;
		} else if (solidFill.sysClr != null) {
			if (solidFill.sysClr.modifiers.isEmpty()) return index;

			ColorPercentEffect cp = (ColorPercentEffect) solidFill.sysClr.modifiers.get(0);
			return cp.value;
		} else if (solidFill.srgbClr != null) {
			if (solidFill.srgbClr.modifiers.isEmpty()) return index;

			ColorPercentEffect cp = (ColorPercentEffect) solidFill.srgbClr.modifiers.get(0);
			return cp.value;
		} else if (solidFill.scrgbClr != null) {
			if (solidFill.scrgbClr.modifiers.isEmpty()) return index;

			ColorPercentEffect cp = (ColorPercentEffect) solidFill.scrgbClr.modifiers.get(0);
			return cp.value;
		} else if (solidFill.prstClr != null) {
			if (solidFill.prstClr.modifiers.isEmpty()) return index;

			ColorPercentEffect cp = (ColorPercentEffect) solidFill.prstClr.modifiers.get(0);
			return cp.value;
		}

		return index;
	}

	/**
	 * Builds a picture fill from the image Key, the optional source and fill rectangles and, when
	 * the blip carries an alpha-modulate amount, a FillStopValue for that amount; the body matches
	 * convertBlipFill line for line.
	 */
	public final TwoPartProperty createBlipFill(BlipFillProperties blipFill) {
		String target = null;
		int fillStopValue = -1;

		if (blipFill.blip != null) {			
			Blip blip = blipFill.blip;

			// With no blip this call is skipped and target stays null, so the lookup key below is
			// built with a null target.
			target = PresentationExtractor.findRelTarget(context, blip.embed);
			fillStopValue = getFirstIndex(blipFill.blip);
		}

		// The cache is keyed by part path plus relationship target, so the same image referenced
		// from two parts gives two different keys.
		PartName partName = new PartName(fallbackKey.getPath(), target);
		// No check follows: a missing entry passes a null Key into the TwoPartProperty.
		Key key = (Key) cache.get(partName);

		RectValue sourceRectangle = null;
		// Copies the crop edges in left, top, right, bottom order; without a srcRect the property
		// is built with a null source rectangle.
		if (blipFill.srcRect != null) {
			sourceRectangle = new RectValue(blipFill.srcRect.left, blipFill.srcRect.top, blipFill.srcRect.right, blipFill.srcRect.bottom);
		}
		RectValue fillRectangle = null;
		// Both stretch and its fillRect must be present; a stretch with no fillRect also yields a
		// null fill rectangle.
		if (blipFill.stretch != null && blipFill.stretch.fillRect != null) {
			fillRectangle = new RectValue(blipFill.stretch.fillRect.left, blipFill.stretch.fillRect.top, blipFill.stretch.fillRect.right, blipFill.stretch.fillRect.bottom);
		}

		TwoPartProperty pictureFill;

		// The -1 returned by getFirstIndex when no alpha effect exists selects the three-argument
		// constructor, so no FillStopValue is attached.
		if (fillStopValue != -1) {
			pictureFill = new TwoPartProperty(key, sourceRectangle, fillRectangle, FillStopValue.of(fillStopValue));
		} else {
			pictureFill = new TwoPartProperty(key, sourceRectangle, fillRectangle);
		}
		return pictureFill;
	}

	// Same conversion as createBlipFill, used by the toFill overloads
	private TwoPartProperty convertBlipFill(BlipFillProperties blipFill) {
		String target = null;
		int fillStopValue = -1;

		if (blipFill.blip != null) {
			Blip blip = blipFill.blip;

			target = PresentationExtractor.findRelTarget(context, blip.embed);
			fillStopValue = getFirstIndex(blipFill.blip);
		}

		// Needs the three-argument constructor; with the no-arg constructor fallbackKey is null
		// and this line throws.
		PartName partName = new PartName(fallbackKey.getPath(), target);
		Key key = (Key) cache.get(partName);

		RectValue sourceRectangle = null;
		if (blipFill.srcRect != null) {
			sourceRectangle = new RectValue(blipFill.srcRect.left, blipFill.srcRect.top, blipFill.srcRect.right, blipFill.srcRect.bottom);
		}
		RectValue fillRectangle = null;
		if (blipFill.stretch != null && blipFill.stretch.fillRect != null) {
			fillRectangle = new RectValue(blipFill.stretch.fillRect.left, blipFill.stretch.fillRect.top, blipFill.stretch.fillRect.right, blipFill.stretch.fillRect.bottom);
		}

		TwoPartProperty pictureFill;

		// Example: an amount of 40000 gives TwoPartProperty(key, src, fill,
		// FillStopValue.of(40000)).
		if (fillStopValue != -1) {
			pictureFill = new TwoPartProperty(key, sourceRectangle, fillRectangle, FillStopValue.of(fillStopValue));
		} else {
			pictureFill = new TwoPartProperty(key, sourceRectangle, fillRectangle);
		}
		return pictureFill;
	}

	/**
	 * Builds the fill for a gradient whose shape comes from path: each stop contributes its colour
	 * then its position in list order, followed by a Clamp wrap mode and the optional shape type
	 * and fill-to rectangle; fill.path and fill.gsLst must be non-null or this throws.
	 */
	public static PatternFill createGradient(GradientFillProperties fill) {
		PatternFillBuilder builder = new PatternFillBuilder();
		for (GradientStop stop : (List<GradientStop>) fill.gsLst.items) {
			builder.add(ColorConverter.toColor(stop));
			builder.add(stop.pos);
		}

		// Clamp is always added; no value from the source selects the wrap mode.
		builder.add(EnumProperty.of(WrapMode.Clamp));

		// Adds the parsed shape type through addSecond only when a type string is present.
		if (fill.path.type != null) {
			builder.addSecond(EnumProperty.of(ValueParsers.parseShapeType(fill.path.type)));
		}

		// The four edges are read into locals so each can be wrapped in its own FillStopValue;
		// without a fillToRect none of them is added.
		if (fill.path.fillToRect != null) {

			int left = fill.path.fillToRect.left;
			int top = fill.path.fillToRect.top;
			int right = fill.path.fillToRect.right;
			int bottom = fill.path.fillToRect.bottom;

			// Left goes through add while right, top and bottom go through addSecond, addThird and
			// addFourth, in that order, so the builder receives them as right, top, bottom after
			// left.
			builder.add(new FillStopValue(left));

			builder.addSecond(new FillStopValue(right));
			builder.addThird(new FillStopValue(top));
			builder.addFourth(new FillStopValue(bottom));

		}

		return builder.build();
	}

	/**
	 * Checks noFill, solidFill, gradFill, blipFill, pattFill and grpFill in that order and
	 * converts the first one set; returns null when none is set.
	 */
	public final Fill toFill(FillProperties fillProperties) {
		Fill fill = null;
		// NullProperty marks an explicit absence of fill, as distinct from the null returned when
		// nothing is set.
		if (fillProperties.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (fillProperties.solidFill != null) {
			// A first colour modifier, when present, is attached as a FillStopValue next to the
			// colour; for example a modifier value of 75000 gives ObjectRef(colour,
			// FillStopValue.of(75000)).
			int effect = getEffectIndex(fillProperties.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(fillProperties.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(fillProperties.solidFill));
			}
		} else if (fillProperties.gradFill != null) {

			// lin takes precedence over path; a gradient with neither leaves fill null, so the
			// method returns null.
			if (fillProperties.gradFill.lin != null) {
				fill = createTileFill(fillProperties.gradFill);
			} else if (fillProperties.gradFill.path != null) {

				fill = createGradient(fillProperties.gradFill);
			}

		} else if (fillProperties.blipFill != null) {
			// Uses the instance's relationships and cache, so this branch needs the three-argument
			// constructor.
			fill = convertBlipFill(fillProperties.blipFill);

		} else if (fillProperties.pattFill != null) {
			// Pct5 is the pattern used when the source names no pattern type.
			ImageRef imageRef = ImageRef.Pct5;
			if (fillProperties.pattFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(fillProperties.pattFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(fillProperties.pattFill.foreground);
			ColorValue second = ColorConverter.toColor(fillProperties.pattFill.background);
			// The background colour is passed before the foreground colour; every overload keeps
			// this argument order.
			return new PictureFill(imageRef, second, first);
		} else if (fillProperties.grpFill != null) {
			// A group fill becomes DefaultProperty rather than a concrete fill.
			fill = DefaultProperty.getInstance();
		}
		return fill;
	}

	/**
	 * Same precedence and conversions as the FillProperties overload, reading the fields of a
	 * group shape's properties.
	 */
	public final Fill toFill(GroupShapeProperties groupShapePr) {
		Fill fill = null;

		if (groupShapePr.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (groupShapePr.solidFill != null) {
			int effect = getEffectIndex(groupShapePr.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(groupShapePr.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(groupShapePr.solidFill));
			}
		} else if (groupShapePr.gradFill != null) {

			if (groupShapePr.gradFill.lin != null) {
				fill = createTileFill(groupShapePr.gradFill);
			} else if (groupShapePr.gradFill.path != null) {
				fill = createGradient(groupShapePr.gradFill);
			}

		} else if (groupShapePr.blipFill != null) {
			fill = convertBlipFill(groupShapePr.blipFill);
		} else if (groupShapePr.pattFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (groupShapePr.pattFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(groupShapePr.pattFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(groupShapePr.pattFill.foreground);
			ColorValue second = ColorConverter.toColor(groupShapePr.pattFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (groupShapePr.grpFill != null) {
			// Returns at once instead of assigning fill; the result is the same DefaultProperty.
			return DefaultProperty.getInstance();
		}

		return fill;
	}

	/**
	 * Reads the longer field names gradientFill, patternFill and groupFill, but otherwise follows
	 * the same precedence and conversions as the other overloads.
	 */
	public final Fill toFill(ShapeProperties shapeProperties) {
		Fill fill = null;

		if (shapeProperties.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (shapeProperties.solidFill != null) {
			int effect = getEffectIndex(shapeProperties.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(shapeProperties.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(shapeProperties.solidFill));
			}
		} else if (shapeProperties.gradientFill != null) {

			if (shapeProperties.gradientFill.lin != null) {
				fill = createTileFill(shapeProperties.gradientFill);
			} else if (shapeProperties.gradientFill.path != null) {
				fill = createGradient(shapeProperties.gradientFill);
			}

		} else if (shapeProperties.blipFill != null) {
			fill = convertBlipFill(shapeProperties.blipFill);
		} else if (shapeProperties.patternFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (shapeProperties.patternFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(shapeProperties.patternFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(shapeProperties.patternFill.foreground);
			ColorValue second = ColorConverter.toColor(shapeProperties.patternFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (shapeProperties.groupFill != null) {
			return DefaultProperty.getInstance();
		}

		return fill;
	}

	/**
	 * Table cell version; a cell with no fill field set yields null rather than NullProperty.
	 */
	public final Fill toFill(TableCellProperties tableCellPr) {
		Fill fill = null;

		if (tableCellPr.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (tableCellPr.solidFill != null) {
			int effect = getEffectIndex(tableCellPr.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(tableCellPr.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(tableCellPr.solidFill));
			}
		} else if (tableCellPr.gradientFill != null) {

			if (tableCellPr.gradientFill.lin != null) {
				fill = createTileFill(tableCellPr.gradientFill);
			} else if (tableCellPr.gradientFill.path != null) {
				fill = createGradient(tableCellPr.gradientFill);
			}

		} else if (tableCellPr.blipFill != null) {
			fill = convertBlipFill(tableCellPr.blipFill);
		} else if (tableCellPr.patternFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (tableCellPr.patternFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(tableCellPr.patternFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(tableCellPr.patternFill.foreground);
			ColorValue second = ColorConverter.toColor(tableCellPr.patternFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (tableCellPr.groupFill != null) {
			return DefaultProperty.getInstance();
		}

		return fill;
	}

	/**
	 * Builds the fill for a linear gradient: the stops as colour then position pairs in list
	 * order, a Clamp wrap mode, the angle and the scaled flag. For two stops the builder receives
	 * colour0, pos0, colour1, pos1, Clamp, angle, scaled. fill.lin must be non-null, which each
	 * caller checks before calling.
	 */
	public static GradientFill createTileFill(GradientFillProperties fill) {
		GradientFillBuilder builder = new GradientFillBuilder();
		for (GradientStop stop : (List<GradientStop>) fill.gsLst.items) {
			builder.add(ColorConverter.toColor(stop));
			builder.add(stop.pos);
		}

		builder.add(EnumProperty.of(WrapMode.Clamp));

		// The angle goes through IntegerValue.of2 unchanged, and the scaled flag follows it.
		builder.add(IntegerValue.of2(fill.lin.angle));
		builder.add(BoolValue.of(fill.lin.scaled));
		return builder.build();
	}

	/**
	 * Table-level version, reading gradFill, pattFill and grpFill; a gradient with neither lin nor
	 * path gives null.
	 */
	public final Fill toFill(TableProperties tablePr) {
		Fill fill = null;

		if (tablePr.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (tablePr.solidFill != null) {
			int effect = getEffectIndex(tablePr.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(tablePr.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(tablePr.solidFill));
			}
		} else if (tablePr.gradFill != null) {

			if (tablePr.gradFill.lin != null) {
				fill = createTileFill(tablePr.gradFill);
			} else if (tablePr.gradFill.path != null) {
				fill = createGradient(tablePr.gradFill);
			}

		} else if (tablePr.blipFill != null) {
			fill = convertBlipFill(tablePr.blipFill);
		} else if (tablePr.pattFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (tablePr.pattFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(tablePr.pattFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(tablePr.pattFill.foreground);
			ColorValue second = ColorConverter.toColor(tablePr.pattFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (tablePr.grpFill != null) {
			return DefaultProperty.getInstance();
		}

		return fill;
	}

	/**
	 * Character (text run) version; a blipFill here also resolves through the relationships and
	 * cache.
	 */
	public final Fill toFill(CharacterProperties CharacterPr) {
		Fill fill = null;

		if (CharacterPr.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (CharacterPr.solidFill != null) {
			int effect = getEffectIndex(CharacterPr.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(CharacterPr.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(CharacterPr.solidFill));
			}
		} else if (CharacterPr.gradFill != null) {

			if (CharacterPr.gradFill.lin != null) {
				fill = createTileFill(CharacterPr.gradFill);
			} else if (CharacterPr.gradFill.path != null) {
				fill = createGradient(CharacterPr.gradFill);
			}

		} else if (CharacterPr.blipFill != null) {
			fill = convertBlipFill(CharacterPr.blipFill);
		} else if (CharacterPr.pattFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (CharacterPr.pattFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(CharacterPr.pattFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(CharacterPr.pattFill.foreground);
			ColorValue second = ColorConverter.toColor(CharacterPr.pattFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (CharacterPr.groupFill != null) {
			return DefaultProperty.getInstance();
		}

		return fill;
	}

	/**
	 * Underline version; reads gradientFill, patternFill and groupFill and applies the same
	 * precedence as the other overloads.
	 */
	public final Fill toFill(UnderlineFillGroup underline) {
		Fill fill = null;

		if (underline.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (underline.solidFill != null) {
			int effect = getEffectIndex(underline.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(underline.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(underline.solidFill));
			}
		} else if (underline.gradientFill != null) {
			if (underline.gradientFill.lin != null) {
				fill = createTileFill(underline.gradientFill);
			} else if (underline.gradientFill.path != null) {
				fill = createGradient(underline.gradientFill);
			}

		} else if (underline.blipFill != null) {
			fill = convertBlipFill(underline.blipFill);
		} else if (underline.patternFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (underline.patternFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(underline.patternFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(underline.patternFill.foreground);
			ColorValue second = ColorConverter.toColor(underline.patternFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (underline.groupFill != null) {
			return DefaultProperty.getInstance();
		}

		return fill;
	}

	/**
	 * Slide background version, reading gradientFill, pattFill and groupFill.
	 */
	public final Fill toFill(BackgroundProperties backgroundPr) {
		Fill fill = null;

		if (backgroundPr.noFill != null) {
			fill = NullProperty.getInstance();
		} else if (backgroundPr.solidFill != null) {
			int effect = getEffectIndex(backgroundPr.solidFill);
			if (effect != -1) {
				return new ObjectRef(ColorConverter.toColor(backgroundPr.solidFill), FillStopValue.of(effect));
			} else {
				return new ObjectRef(ColorConverter.toColor(backgroundPr.solidFill));
			}
		} else if (backgroundPr.gradientFill != null) {

			if (backgroundPr.gradientFill.lin != null) {
				fill = createTileFill(backgroundPr.gradientFill);
			} else if (backgroundPr.gradientFill.path != null) {
				fill = createGradient(backgroundPr.gradientFill);
			}

		} else if (backgroundPr.blipFill != null) {
			fill = convertBlipFill(backgroundPr.blipFill);
		} else if (backgroundPr.pattFill != null) {
			ImageRef imageRef = ImageRef.Pct5;
			if (backgroundPr.pattFill.patternType != null) {
				imageRef = ValueParsers.parsePatternType(backgroundPr.pattFill.patternType);
			}

			ColorValue first = ColorConverter.toColor(backgroundPr.pattFill.foreground);
			ColorValue second = ColorConverter.toColor(backgroundPr.pattFill.background);
			return new PictureFill(imageRef, second, first);
		} else if (backgroundPr.groupFill != null) {
			return DefaultProperty.getInstance();
		}

		// Null here means no fill field was set, or a gradient had neither lin nor path.
		return fill;
	}
}
