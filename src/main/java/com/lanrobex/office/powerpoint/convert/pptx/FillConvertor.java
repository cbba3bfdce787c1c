/*
 * Translates DrawingML fill choices, parsed from a presentation part, into FillProperty values.
 * The convert overloads for shape, group, table, text, background and line properties test the
 * fill members in a fixed order: none, solid, gradient, picture, pattern, then group. Each builds
 * the fill for the first member that is set and returns null when none is. Gradients go to one of
 * three static builders, chosen by whether a lin or path child is present. Picture fills resolve
 * their image through the relationship entity, the part path and the image map held by the
 * instance, while colours are delegated to ColorConvertor and enum lookups to Utils.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.powerpoint.convert.PPT2007Convertor;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BlipFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_FillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GradientFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GradientStop;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_LineProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableCellProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextCharacterProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextUnderlineFillGroupWrapper;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_BackgroundProperties;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.DegreeProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.PercentageBoundProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.TileProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.RectangleAlignment;
import com.lanrobex.office.powerpoint.properties.ext.ShaderTileMode;
import com.lanrobex.office.powerpoint.properties.ext.TileFlipEnum;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.Map;

public class FillConvertor {

	/**
	 * Relationship entity of the part being converted; picture fills pass the blip's embed id with
	 * it to PPT2007Convertor.getTargetById to get the image target.
	 */
	private XMLResourceEntity entity;
	/**
	 * Path of the part being converted; its absolute path, paired with a relationship target,
	 * forms the key into imageMap.
	 */
	private ResourcePath path;
	/**
	 * Maps resolved image paths to the keys stored in BlipFill results; a path with no entry gives
	 * a null key rather than an error.
	 */
	private Map<ResourcePath, Key> imageMap;

	/**
	 * Sets up the state that picture-fill conversion needs; the map is stored by reference, so
	 * entries the caller adds later are still visible here.
	 */
	public FillConvertor(XMLResourceEntity entity, ResourcePath path,
			HashMap<ResourcePath, Key> imageMap) {
		this.entity = entity;
		this.path = path;
		this.imageMap = imageMap;
	}

	/**
	 * Leaves entity, path and imageMap null, so such an instance suits only fills without
	 * pictures. convertBlipFill and convert(CT_BlipFillProperties) call path.getAbsolutePath() and
	 * would throw NullPointerException.
	 */
	public FillConvertor() {

	}

	/**
	 * Underline fill of text. The first set member wins, so a wrapper holding both solidFill and
	 * gradFill yields only the solid fill. Returns null when no member is set, and a null wrapper
	 * throws NullPointerException on the first field access.
	 */
	public FillProperty convert(CT_TextUnderlineFillGroupWrapper uFill) {
		FillProperty fillProperty = null;
		if (uFill.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (uFill.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(uFill.solidFill));
		} else if (uFill.gradFill != null) {
			// A lin child selects the angled linear builder and a path child the path builder;
			// with neither, the default linear gradient with a fixed angle is used.
			if (uFill.gradFill.lin != null) {
				fillProperty = convertLinearGradient(uFill.gradFill);
			} else if (uFill.gradFill.path != null) {
				fillProperty = convertPathGradient(uFill.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(uFill.gradFill);
			}
		} else if (uFill.blipFill != null) {
			fillProperty = convertBlipFill(uFill.blipFill);
		} else if (uFill.pattFill != null) {
			// Pct5 is the fallback when prst is absent; for example, a pattFill carrying only
			// fgClr and bgClr becomes a Pct5 pattern in those two colours.
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (uFill.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(uFill.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(uFill.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(uFill.pattFill.bgClr);
			// PatternFill takes the background colour before the foreground, the reverse of the
			// order in which they are converted above.
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (uFill.grpFill != null) {
			// Group fill carries no parameters, so the shared instance is returned instead of a
			// new object.
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	/**
	 * Table-level fill, using the same branch order and Pct5 fallback; the argument must not be
	 * null.
	 */
	public FillProperty convert(CT_TableProperties uFill) {
		FillProperty fillProperty = null;
		if (uFill.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (uFill.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(uFill.solidFill));
		} else if (uFill.gradFill != null) {
			if (uFill.gradFill.lin != null) {
				fillProperty = convertLinearGradient(uFill.gradFill);
			} else if (uFill.gradFill.path != null) {
				fillProperty = convertPathGradient(uFill.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(uFill.gradFill);
			}
		} else if (uFill.blipFill != null) {
			fillProperty = convertBlipFill(uFill.blipFill);
		} else if (uFill.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (uFill.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(uFill.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(uFill.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(uFill.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (uFill.grpFill != null) {
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	public FillProperty convert(CT_TableCellProperties uFill) {
		FillProperty fillProperty = null;
		// Only overload that accepts null: a missing cell property set returns null instead of
		// throwing.
		if (uFill != null) {
			if (uFill.noFill != null) {
				fillProperty = FillProperty.NoFill.getInstance();
			} else if (uFill.solidFill != null) {
				fillProperty = new FillProperty.SolidFill(
						ColorConvertor.convertColor(uFill.solidFill));
			} else if (uFill.gradFill != null) {
				if (uFill.gradFill.lin != null) {
					fillProperty = convertLinearGradient(uFill.gradFill);
				} else if (uFill.gradFill.path != null) {
					fillProperty = convertPathGradient(uFill.gradFill);
				} else {
					fillProperty = convertrDefaultGradient(uFill.gradFill);
				}
			} else if (uFill.blipFill != null) {
				fillProperty = convertBlipFill(uFill.blipFill);
			} else if (uFill.pattFill != null) {
				PresetPattern patternEnum = PresetPattern.Pct5;
				if (uFill.pattFill.prst != null) {
					patternEnum = Utils.getPresetPattern(uFill.pattFill.prst);
				}
				ColorProperty fgColor = ColorConvertor
						.convertCTColor(uFill.pattFill.fgClr);
				ColorProperty bgColor = ColorConvertor
						.convertCTColor(uFill.pattFill.bgClr);
				fillProperty = new FillProperty.PatternFill(patternEnum,
						bgColor, fgColor);
			} else if (uFill.grpFill != null) {
				fillProperty = FillProperty.GroupFill.getInstance();
			}
		}
		return fillProperty;
	}

	/**
	 * Generic fill-properties element; an element with no fill child returns null, as in the other
	 * overloads.
	 */
	public FillProperty convert(CT_FillProperties uFill) {
		FillProperty fillProperty = null;
		if (uFill.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (uFill.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(uFill.solidFill));
		} else if (uFill.gradFill != null) {
			if (uFill.gradFill.lin != null) {
				fillProperty = convertLinearGradient(uFill.gradFill);
			} else if (uFill.gradFill.path != null) {
				fillProperty = convertPathGradient(uFill.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(uFill.gradFill);
			}
		} else if (uFill.blipFill != null) {
			fillProperty = convertBlipFill(uFill.blipFill);
		} else if (uFill.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (uFill.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(uFill.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(uFill.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(uFill.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (uFill.grpFill != null) {
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	/**
	 * Slide background fill; a group fill is recognised here too and maps to the shared GroupFill
	 * instance.
	 */
	public FillProperty convert(CT_BackgroundProperties bgPr) {
		FillProperty fillProperty = null;
		if (bgPr.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (bgPr.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(bgPr.solidFill));
		} else if (bgPr.gradFill != null) {
			if (bgPr.gradFill.lin != null) {
				fillProperty = convertLinearGradient(bgPr.gradFill);
			} else if (bgPr.gradFill.path != null) {
				fillProperty = convertPathGradient(bgPr.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(bgPr.gradFill);
			}
		} else if (bgPr.blipFill != null) {
			fillProperty = convertBlipFill(bgPr.blipFill);
		} else if (bgPr.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (bgPr.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(bgPr.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(bgPr.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(bgPr.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (bgPr.grpFill != null) {
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	/**
	 * Fill of a text run's character properties; a run with none of the fill members set returns
	 * null.
	 */
	public FillProperty convert(CT_TextCharacterProperties rPr) {
		FillProperty fillProperty = null;
		if (rPr.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (rPr.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(rPr.solidFill));
		} else if (rPr.gradFill != null) {
			if (rPr.gradFill.lin != null) {
				fillProperty = convertLinearGradient(rPr.gradFill);
			} else if (rPr.gradFill.path != null) {
				fillProperty = convertPathGradient(rPr.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(rPr.gradFill);
			}
		} else if (rPr.blipFill != null) {
			fillProperty = convertBlipFill(rPr.blipFill);
		} else if (rPr.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (rPr.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(rPr.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(rPr.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(rPr.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (rPr.grpFill != null) {
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	/**
	 * Line fill recognises only none, solid, gradient and pattern. A line whose only fill member
	 * is blipFill or grpFill therefore returns null.
	 */
	public FillProperty convert(CT_LineProperties ct_lineProperties) {
		FillProperty fillProperty = null;
		if (ct_lineProperties.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (ct_lineProperties.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(ct_lineProperties.solidFill));
		} else if (ct_lineProperties.gradFill != null) {
			if (ct_lineProperties.gradFill.lin != null) {
				fillProperty = convertLinearGradient(ct_lineProperties.gradFill);
			} else if (ct_lineProperties.gradFill.path != null) {
				fillProperty = convertPathGradient(ct_lineProperties.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(ct_lineProperties.gradFill);
			}
		} else if (ct_lineProperties.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (ct_lineProperties.pattFill.prst != null) {
				patternEnum = Utils
						.getPresetPattern(ct_lineProperties.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(ct_lineProperties.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(ct_lineProperties.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		}
		return fillProperty;
	}

	/**
	 * Group shape fill, with the full branch order including picture and group fill.
	 */
	public FillProperty convert(CT_GroupShapeProperties grpSpPr) {
		FillProperty fillProperty = null;
		if (grpSpPr.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (grpSpPr.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(grpSpPr.solidFill));
		} else if (grpSpPr.gradFill != null) {
			if (grpSpPr.gradFill.lin != null) {
				fillProperty = convertLinearGradient(grpSpPr.gradFill);
			} else if (grpSpPr.gradFill.path != null) {
				fillProperty = convertPathGradient(grpSpPr.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(grpSpPr.gradFill);
			}
		} else if (grpSpPr.blipFill != null) {
			fillProperty = convertBlipFill(grpSpPr.blipFill);
		} else if (grpSpPr.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (grpSpPr.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(grpSpPr.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(grpSpPr.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(grpSpPr.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (grpSpPr.grpFill != null) {
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	/**
	 * Shape fill; picture fills here go through convertBlipFill, so an unresolved image gives a
	 * null result.
	 */
	public FillProperty convert(CT_ShapeProperties spPr) {
		FillProperty fillProperty = null;
		if (spPr.noFill != null) {
			fillProperty = FillProperty.NoFill.getInstance();
		} else if (spPr.solidFill != null) {
			fillProperty = new FillProperty.SolidFill(
					ColorConvertor.convertColor(spPr.solidFill));
		} else if (spPr.gradFill != null) {
			if (spPr.gradFill.lin != null) {
				fillProperty = convertLinearGradient(spPr.gradFill);
			} else if (spPr.gradFill.path != null) {
				fillProperty = convertPathGradient(spPr.gradFill);
			} else {
				fillProperty = convertrDefaultGradient(spPr.gradFill);
			}
		} else if (spPr.blipFill != null) {
			fillProperty = convertBlipFill(spPr.blipFill);
		} else if (spPr.pattFill != null) {
			PresetPattern patternEnum = PresetPattern.Pct5;
			if (spPr.pattFill.prst != null) {
				patternEnum = Utils.getPresetPattern(spPr.pattFill.prst);
			}
			ColorProperty fgColor = ColorConvertor
					.convertCTColor(spPr.pattFill.fgClr);
			ColorProperty bgColor = ColorConvertor
					.convertCTColor(spPr.pattFill.bgClr);
			fillProperty = new FillProperty.PatternFill(patternEnum, bgColor,
					fgColor);
		} else if (spPr.grpFill != null) {
			fillProperty = FillProperty.GroupFill.getInstance();
		}
		return fillProperty;
	}

	/**
	 * Picture fill with the same crop, tile and stretch handling as convertBlipFill. It does not
	 * return early on an unresolved embed id: the lookup key is then built with a null target, and
	 * the result holds whatever key imageMap has for it.
	 */
	public FillProperty.BlipFill convert(CT_BlipFillProperties blipFill) {
		FillProperty.BlipFill fill = null;
		Key blipRef = null;
		String target = null;
		if (blipFill.blip != null) {
			target = PPT2007Convertor.getTargetById(entity,
					blipFill.blip.embed);
		}
		// Lookup key for imageMap: the part's absolute path paired with the relationship target.
		ResourcePath imagePath = new ResourcePath(path.getAbsolutePath(),
				target);
		blipRef = imageMap.get(imagePath);
		PercentageBoundProperty srcRect = null;
		PercentageBoundProperty stretch = null;
		// The crop rectangle is passed through as the raw l, t, r and b integers; with no srcRect,
		// the crop stays null in the result.
		if (blipFill.srcRect != null) {
			int left = blipFill.srcRect.l;
			int top = blipFill.srcRect.t;
			int right = blipFill.srcRect.r;
			int bottom = blipFill.srcRect.b;
			srcRect = new PercentageBoundProperty(left, top, right, bottom);
		}
		// Tiling takes precedence over stretching. If neither tile nor stretch is present, the
		// method returns null even when the image resolved.
		if (blipFill.tile != null) {
			RectangleAlignment algn = Utils
					.getRectangleAlignmentByValue(blipFill.tile.algn);
			TileFlipEnum flip = Utils.getTileFlipByValue(blipFill.tile.flip);
			PercentageProperty horizontalRatio = PercentageProperty
					.create(blipFill.tile.sx);
			PercentageProperty verticalRatio = PercentageProperty
					.create(blipFill.tile.sy);
			// tx and ty are narrowed to int and wrapped as widths in EMUs.
			WidthProperty horizontalOffset = WidthProperty.create(WidthProperty.EMUS,
					(int) blipFill.tile.tx);
			WidthProperty verticalOffset = WidthProperty.create(WidthProperty.EMUS,
					(int) blipFill.tile.ty);
			TileProperty tile = new TileProperty(
					EnumProperty.create(algn),
					EnumProperty.create(flip),
					horizontalRatio,
					verticalRatio, horizontalOffset, verticalOffset);
			fill = new FillProperty.BlipFill(blipRef, srcRect, tile);
		} else if (blipFill.stretch != null) {
			// A stretch without fillRect still produces a BlipFill, whose stretch rectangle is
			// null.
			if (blipFill.stretch.fillRect != null) {
				int left = blipFill.stretch.fillRect.l;
				int top = blipFill.stretch.fillRect.t;
				int right = blipFill.stretch.fillRect.r;
				int bottom = blipFill.stretch.fillRect.b;
				stretch = new PercentageBoundProperty(left, top, right, bottom);
			}
			fill = new FillProperty.BlipFill(blipRef, srcRect, stretch);
		}
		return fill;
	}

	/**
	 * Builds a path gradient. Stops are copied in document order, the tile mode is fixed to Clamp,
	 * and shade type, focus rectangle and tile rectangle are applied only when present. gsLst and
	 * its gs list must be non-null here, unlike in convertrDefaultGradient, which guards them.
	 */
	public static FillProperty.PathGradientFill convertPathGradient(
			CT_GradientFillProperties gradFill) {
		FillProperty.PathGradientFill.Builder builder = new FillProperty.PathGradientFill.Builder();
		// Each stop adds one colour and then one position, keeping the builder's two lists
		// index-aligned. Three stops give colours c0, c1, c2 matched to their pos values in the
		// same order.
		for (CT_GradientStop stop : gradFill.gsLst.gs) {
			ColorProperty color = ColorConvertor.convertColor(stop);
			builder.addStopColor(color);
			builder.addStopPosition(stop.pos);
		}
		builder.setTileMode(EnumProperty.create(ShaderTileMode.Clamp));
		// When the path attribute is missing, no shade type is set on the builder.
		if (gradFill.path.path != null) {
			builder.setShadeType(EnumProperty.create(Utils
					.getPathShadeTypeByValue(gradFill.path.path)));
		}
		if (gradFill.path.fillToRect != null) {
			int l = gradFill.path.fillToRect.l;
			int r = gradFill.path.fillToRect.r;
			int t = gradFill.path.fillToRect.t;
			int b = gradFill.path.fillToRect.b;
			// fillToRect sides are wrapped with the PercentageProperty constructor directly,
			// whereas the tileRect sides below use create.
			PercentageProperty left = new PercentageProperty(l);
			builder.setLeftOffset(left);
			PercentageProperty right = new PercentageProperty(r);
			builder.setRightOffset(right);
			PercentageProperty top = new PercentageProperty(t);
			builder.setTopOffset(top);
			PercentageProperty bottom = new PercentageProperty(b);
			builder.setBottomOffset(bottom);
		}
		if (gradFill.tileRect != null) {
			// Zero sides are skipped. A tileRect with l=0, t=0, r=0, b=20000 sets only the bottom
			// tile, and the other three sides are never set.
			if (gradFill.tileRect.l != 0) {
				builder.setLeftTile(PercentageProperty
						.create(gradFill.tileRect.l));
			}
			if (gradFill.tileRect.t != 0) {
				builder.setTopTile(PercentageProperty
						.create(gradFill.tileRect.t));
			}
			if (gradFill.tileRect.r != 0) {
				builder.setRightTile(PercentageProperty
						.create(gradFill.tileRect.r));
			}
			if (gradFill.tileRect.b != 0) {
				builder.setBottomTile(PercentageProperty
						.create(gradFill.tileRect.b));
			}
		}
		return builder.build();
	}

	/**
	 * Resolves the picture through the relationship entity first. When blip is present but its
	 * embed id has no target, it returns null, so no BlipFill is built for an image that cannot be
	 * resolved. When blip is absent, the target stays null and the lookup still runs.
	 */
	public FillProperty.BlipFill convertBlipFill(CT_BlipFillProperties blipFill) {
		Key blipRef = null;
		String target = null;
		if (blipFill.blip != null) {
			target = PPT2007Convertor.getTargetById(entity, blipFill.blip.embed);
			if (target == null)
				return null;// embedded resource could not be resolved
		}
		ResourcePath imagePath = new ResourcePath(path.getAbsolutePath(),
				target);
		blipRef = imageMap.get(imagePath);
		PercentageBoundProperty srcRect = null;
		PercentageBoundProperty stretch = null;
		if (blipFill.srcRect != null) {
			int left = blipFill.srcRect.l;
			int top = blipFill.srcRect.t;
			int right = blipFill.srcRect.r;
			int bottom = blipFill.srcRect.b;
			srcRect = new PercentageBoundProperty(left, top, right, bottom);
		}
		// Stays null if the fill has neither a tile nor a stretch child.
		FillProperty.BlipFill result = null;
		if (blipFill.tile != null) {
			RectangleAlignment algn = Utils
					.getRectangleAlignmentByValue(blipFill.tile.algn);
			TileFlipEnum flip = Utils.getTileFlipByValue(blipFill.tile.flip);
			PercentageProperty horizontalRatio = PercentageProperty
					.create(blipFill.tile.sx);
			PercentageProperty verticalRatio = PercentageProperty
					.create(blipFill.tile.sy);
			WidthProperty horizontalOffset = WidthProperty.create(WidthProperty.EMUS,
					(int) blipFill.tile.tx);
			WidthProperty verticalOffset = WidthProperty.create(WidthProperty.EMUS,
					(int) blipFill.tile.ty);
			TileProperty tile = new TileProperty(EnumProperty.create(algn),
					EnumProperty.create(flip), horizontalRatio,
					verticalRatio, horizontalOffset, verticalOffset);
			result = new FillProperty.BlipFill(blipRef, srcRect, tile);
		} else if (blipFill.stretch != null) {
			if (blipFill.stretch.fillRect != null) {
				int left = blipFill.stretch.fillRect.l;
				int top = blipFill.stretch.fillRect.t;
				int right = blipFill.stretch.fillRect.r;
				int bottom = blipFill.stretch.fillRect.b;
				stretch = new PercentageBoundProperty(left, top, right, bottom);
			}
			result = new FillProperty.BlipFill(blipRef, srcRect, stretch);
		}
		return result;
	}

	/**
	 * Fallback for a gradient with neither lin nor path. It takes the stops if any are present,
	 * sets Clamp tile mode and a fixed angle, and marks it not scaled.
	 */
	public static FillProperty.LinearGradientFill convertrDefaultGradient(
			CT_GradientFillProperties gradFill) {
		FillProperty.LinearGradientFill.Builder builder = new FillProperty.LinearGradientFill.Builder();

		// this default fill's gsLst may be null..
		if (gradFill.gsLst != null && gradFill.gsLst.gs != null) {
			// Stops are added as colour and position pairs in document order; with no list, the
			// builder is built without stops.
			for (CT_GradientStop stop : gradFill.gsLst.gs) {
				ColorProperty color = ColorConvertor.convertColor(stop);
				builder.addStopColor(color);
				builder.addStopPosition(stop.pos);
			}
		}
		builder.setTileMode(EnumProperty.create(ShaderTileMode.Clamp));
		// A fixed angle, given in the same raw units that convertLinearGradient passes from
		// lin.ang.
		builder.setDegree(DegreeProperty.create(16200000));
		builder.setScaled(BooleanProperty.create(false));
		// Unlike the other two gradient builders, this one sets all four tile sides even when they
		// are zero. A tileRect with l=0 still sets a left tile of 0.
		if (gradFill.tileRect != null) {
			builder.setLeftTile(PercentageProperty
					.create(gradFill.tileRect.l));
			builder.setTopTile(PercentageProperty
					.create(gradFill.tileRect.t));
			builder.setRightTile(PercentageProperty
					.create(gradFill.tileRect.r));
			builder.setBottomTile(PercentageProperty
					.create(gradFill.tileRect.b));
		}

		return builder.build();
	}

	/**
	 * Linear gradient from a lin child. The angle and scaled flag come from lin, and gsLst with
	 * its gs list must be present, since they are iterated without a null check.
	 */
	public static FillProperty.LinearGradientFill convertLinearGradient(
			CT_GradientFillProperties gradFill) {
		FillProperty.LinearGradientFill.Builder builder = new FillProperty.LinearGradientFill.Builder();
		for (CT_GradientStop stop : gradFill.gsLst.gs) {
			ColorProperty color = ColorConvertor.convertColor(stop);
			builder.addStopColor(color);
			builder.addStopPosition(stop.pos);
		}
		builder.setTileMode(EnumProperty.create(ShaderTileMode.Clamp));
		builder.setDegree(DegreeProperty.create(gradFill.lin.ang));
		// The property mirrors lin.scaled directly: true when the attribute is true, false
		// otherwise.
		builder.setScaled(BooleanProperty
				.create(gradFill.lin.scaled ? true : false));
		// The same non-zero filter as in convertPathGradient, so zero-valued tile sides are left
		// unset on the builder.
		if (gradFill.tileRect != null) {
			if (gradFill.tileRect.l != 0) {
				builder.setLeftTile(PercentageProperty
						.create(gradFill.tileRect.l));
			}
			if (gradFill.tileRect.t != 0) {
				builder.setTopTile(PercentageProperty
						.create(gradFill.tileRect.t));
			}
			if (gradFill.tileRect.r != 0) {
				builder.setRightTile(PercentageProperty
						.create(gradFill.tileRect.r));
			}
			if (gradFill.tileRect.b != 0) {
				builder.setBottomTile(PercentageProperty
						.create(gradFill.tileRect.b));
			}
		}

		return builder.build();
	}
}
