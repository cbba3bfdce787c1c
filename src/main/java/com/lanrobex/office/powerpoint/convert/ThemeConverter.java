/*
 * Builds a FontResolver from a theme part. The part is looked up by name in an EntityManager and
 * its content is read as an OfficeStyleSheet. Its twelve scheme colors, its major and minor fonts,
 * and its fill, line, effect and background-fill style lists are copied into one
 * FontResolverBuilder, which is then built with the stored context. Fill styles go to
 * addFillStyle, while line, effect and background-fill styles all go to addStyle in that order.
 * Picture fills resolve their image through the slide's relationships and look up a shape key in
 * shapeMap.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.drawingml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.ColorScheme;
import com.lanrobex.office.powerpoint.drawingml.FontInfo;
import com.lanrobex.office.powerpoint.xml.dml.elements.FontEntry;
import com.lanrobex.office.powerpoint.drawingml.FontScheme;
import com.lanrobex.office.powerpoint.drawingml.GradientFill;
import com.lanrobex.office.powerpoint.drawingml.GroupFillProperties;
import com.lanrobex.office.powerpoint.drawingml.LineProperties;
import com.lanrobex.office.powerpoint.drawingml.NoFill;
import com.lanrobex.office.powerpoint.drawingml.OfficeStyleSheet;
import com.lanrobex.office.powerpoint.drawingml.PatternFillProperties;
import com.lanrobex.office.powerpoint.xml.dml.elements.SolidFill;
import com.lanrobex.office.powerpoint.drawingml.StyleMatrix;
import com.lanrobex.office.powerpoint.drawingml.ThemeElements;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.model.SchemeColor;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.theme.fonts.FontResolverBuilder;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.reader.Relationships;
import com.lanrobex.office.powerpoint.style.ArrowStyle;
import com.lanrobex.office.powerpoint.property.ColorValue;
import com.lanrobex.office.powerpoint.property.EffectStyle;
import com.lanrobex.office.powerpoint.property.EnumValue;
import com.lanrobex.office.powerpoint.property.GradientFillStyle;
import com.lanrobex.office.powerpoint.property.GroupFill;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.property.PatternFillStyle;
import com.lanrobex.office.powerpoint.style.PictureFill;
import com.lanrobex.office.powerpoint.property.SolidFillStyle;
import com.lanrobex.office.powerpoint.style.SourceRect;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.GridDirection;
import com.lanrobex.office.powerpoint.property.values.PatternType;
import com.lanrobex.office.powerpoint.property.values.Position;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 将主题转换到FontResolver。
 **/
public final class ThemeConverter {
	/**
	 * Used only at the end, when the builder is built, after all theme data has been added.
	 */
	private PPTContext context;

	/**
	 * Only the four-argument constructor sets these. With the one-argument constructor they stay
	 * null, and a picture fill in the theme then gets no shape key.
	 */
	private RelationshipPart slide;
	/**
	 * Only its path is used: it is combined with the image target into the PartName that is looked
	 * up in shapeMap.
	 */
	private PartName styleLookup;
	/**
	 * Raw map keyed by PartName; each lookup result is cast to Key, so its values must be Key
	 * instances or null.
	 */
	private Map shapeMap;

	public ThemeConverter(PPTContext context) {
		this.context = context;
	}

	public ThemeConverter(PPTContext context, RelationshipPart slide, PartName styleLookup, HashMap shapeMap) {
		this.context = context;
		this.slide = slide;
		this.styleLookup = styleLookup;
		this.shapeMap = shapeMap;
	}

	/**
	 * Requires the named part to be a RelationshipPart whose content is an OfficeStyleSheet;
	 * otherwise a cast fails. A resolver is returned even when the part is absent.
	 */
	public final FontResolver convertTheme(EntityManager entityManager, PartName name) {
		// 从包中获得theme
		final FontResolverBuilder fontResolverBuilder = new FontResolverBuilder();
		// When the name is missing, nothing is added and an empty builder is still built, rather
		// than null being returned.
		if (entityManager.containsPartName(name)) {
			final RelationshipPart themePackagePart = (RelationshipPart) entityManager.getEntity(name);
			final OfficeStyleSheet officeStyleSheet = (OfficeStyleSheet) themePackagePart.getContent();

			final ThemeElements themeElements = officeStyleSheet.themeElements;

			/**
			 * 处理颜色
			 */
			// 颜色主题
			final ColorScheme colorScheme = themeElements.colorScheme;
			// One variable is reused: each scheme slot is converted and stored under its matching
			// SchemeColor key before the next one overwrites it.
			ColorValue color;
			color = ColorConverter.convert(colorScheme.dark1Color);
			fontResolverBuilder.putColor(SchemeColor.Dark1, color);
			color = ColorConverter.convert(colorScheme.dark2Color);
			fontResolverBuilder.putColor(SchemeColor.Dark2, color);
			color = ColorConverter.convert(colorScheme.light1Color);
			fontResolverBuilder.putColor(SchemeColor.Light1, color);
			color = ColorConverter.convert(colorScheme.light2Color);
			fontResolverBuilder.putColor(SchemeColor.Light2, color);
			color = ColorConverter.convert(colorScheme.accent1Color);
			fontResolverBuilder.putColor(SchemeColor.Accent1, color);
			color = ColorConverter.convert(colorScheme.accent2Color);
			fontResolverBuilder.putColor(SchemeColor.Accent2, color);
			color = ColorConverter.convert(colorScheme.accent3Color);
			fontResolverBuilder.putColor(SchemeColor.Accent3, color);
			color = ColorConverter.convert(colorScheme.accent4Color);
			fontResolverBuilder.putColor(SchemeColor.Accent4, color);
			color = ColorConverter.convert(colorScheme.accent5Color);
			fontResolverBuilder.putColor(SchemeColor.Accent5, color);
			color = ColorConverter.convert(colorScheme.accent6Color);
			fontResolverBuilder.putColor(SchemeColor.Accent6, color);
			color = ColorConverter.convert(colorScheme.hyperlinkColor);
			fontResolverBuilder.putColor(SchemeColor.Hyperlink, color);
			color = ColorConverter.convert(colorScheme.followedHyperlinkColor);
			fontResolverBuilder.putColor(SchemeColor.HyperlinkFollowed, color);

			/**
			 * 处理字体
			 */
			final FontScheme fontScheme = themeElements.fontScheme;
			// The latin, ea and cs entries of both font sets are dereferenced without checks, so
			// each must be present.
			final FontInfo majorFonts = fontScheme.majorFont;
			final FontInfo minorFonts = fontScheme.minorFont;
			// 添加标题字体
			fontResolverBuilder.putMajorFont("latin", majorFonts.latin.typeface);
			fontResolverBuilder.putMajorFont("ea", majorFonts.ea.typeface);
			fontResolverBuilder.putMajorFont("cs", majorFonts.cs.typeface);
			// 添加正文字体
			fontResolverBuilder.putMinorFont("latin", minorFonts.latin.typeface);
			fontResolverBuilder.putMinorFont("ea", minorFonts.ea.typeface);
			fontResolverBuilder.putMinorFont("cs", minorFonts.cs.typeface);
			// 添加扩展type face
			if (!majorFonts.supplementalFonts.isEmpty()) {
				for (FontEntry fontEntry : (List<FontEntry>) majorFonts.supplementalFonts) {
					fontResolverBuilder.putMajorFont(fontEntry.script, fontEntry.typeface);
				}
			}
			if (!minorFonts.supplementalFonts.isEmpty()) {
				for (FontEntry fontEntry : (List<FontEntry>) minorFonts.supplementalFonts) {
					fontResolverBuilder.putMinorFont(fontEntry.script, fontEntry.typeface);
				}
			}

			/**
			 *　处理样式：Fill、Line、Effect以及背景Fill。
			 */
			final StyleMatrix formatScheme = themeElements.fmtScheme;

			// 填充
			for (XmlElementHandler item : (List<XmlElementHandler>) formatScheme.fillStyleList.items) {
				if (item instanceof NoFill) {
					// 空填充
					fontResolverBuilder.addFillStyle(NoLine.create());
				} else if (item instanceof SolidFill) {
					// 单色填充
					ColorValue fillColor = ColorConverter.convert((SolidFill) item);
					fontResolverBuilder.addFillStyle(new SolidFillStyle(fillColor));
				}  else if (item instanceof  GradientFill) {
					// Path is checked before linear, so path wins when both are set. When neither
					// is set, null is added, which keeps the item's position.
					GradientFillStyle fill = null;
					if (((GradientFill) item).path != null) {
						// path gradient
						fill = FillConverter.convertPath((GradientFill) item);
					} else if (((GradientFill) item).linear != null) {
						// linear gradient
						fill = FillConverter.convertLinear((GradientFill) item);
					}
					fontResolverBuilder.addFillStyle(fill);
				} else if (item instanceof BlipFillProperties) {
					// 图片填充
					String imageFile = null;
					// The image target is resolved only when there is a blip and a slide.
					// Otherwise imageFile stays null, and a PartName is still made with a null
					// file whenever styleLookup is set.
					if (((BlipFillProperties) item).blip != null && slide != null) {
						imageFile = Relationships.findRelationshipTarget(slide, ((BlipFillProperties) item).blip.embed);
					}
					final PartName partName = styleLookup == null ? null : new PartName(styleLookup.getPath(), imageFile);
					// Null when styleLookup or shapeMap is missing, or when the map has no entry
					// for this PartName.
					final Key shapeName = partName == null || shapeMap == null ? null : (Key) shapeMap.get(partName);
					SourceRect sourceRect = null;
					PictureFill pictureFill = null;
					// The crop rectangle is taken from srcRect when present and is passed to
					// PictureFill in both the tile and stretch branches.
					if (((BlipFillProperties) item).srcRect != null) {
						sourceRect = new SourceRect(
								((BlipFillProperties) item).srcRect.left,
								((BlipFillProperties) item).srcRect.top,
								((BlipFillProperties) item).srcRect.right,
								((BlipFillProperties) item).srcRect.bottom
						);
					}
					// Tile is checked before stretch and wins when both are set. With neither,
					// pictureFill stays null and null is added as the fill style.
					if (((BlipFillProperties) item).tile != null) {

						Position flipV = null;
						GridDirection grid = null;

						GradientOffset percentH1 = null;
						GradientOffset percentV1 = null;
						Width width1 = null;
						Width width2 = null;

						// tile
						flipV = ValueConverter.toPosition(((BlipFillProperties) item).tile.alignment);

						grid = ValueConverter.toGridDirection(((BlipFillProperties) item).tile.flip);

						percentH1 = GradientOffset.of(((BlipFillProperties) item).tile.scaleX);
						percentV1 = GradientOffset.of(((BlipFillProperties) item).tile.scaleY);

						// The offsets are cast to int before Width.of, so any fraction or any
						// range beyond int is lost.
						width1 = Width.of(2, (int) ((BlipFillProperties) item).tile.offsetX);
						width2 = Width.of(2, (int) ((BlipFillProperties) item).tile.offsetY);

						ArrowStyle styleRect = new ArrowStyle(
								EnumValue.of(flipV),
								EnumValue.of(grid),
								percentH1,
								percentV1,
								width1,
								width2
						);
						// In this branch the third argument is the tile ArrowStyle; the stretch
						// branch passes a SourceRect there instead.
						pictureFill = new PictureFill(shapeName, sourceRect, styleRect);
					} else if (((BlipFillProperties) item).stretch != null) {
						// stretch
						SourceRect srcRect = null;
						// The fillRect is optional; without it, null is passed as the stretch
						// rectangle.
						if (((BlipFillProperties) item).stretch.fillRect != null) {
							srcRect = new SourceRect(
									((BlipFillProperties) item).stretch.fillRect.left,
									((BlipFillProperties) item).stretch.fillRect.top,
									((BlipFillProperties) item).stretch.fillRect.right,
									((BlipFillProperties) item).stretch.fillRect.bottom
							);
						}
						pictureFill = new PictureFill(shapeName, sourceRect, srcRect);
					}

					fontResolverBuilder.addFillStyle(pictureFill);

				} else if (item instanceof PatternFillProperties) {
					// 样式填充
					PatternType pattern = PatternType.Pct5;
					if (((PatternFillProperties) item).preset != null) {
						pattern = ValueConverter.toPattern(((PatternFillProperties) item).preset);
					}
					ColorValue fgColor = ColorConverter.convert(((PatternFillProperties) item).foreground);
					ColorValue bgColor = ColorConverter.convert(((PatternFillProperties) item).background);
					// The constructor takes background before foreground, which is the reverse of
					// the order in which the two colors are converted.
					final PatternFillStyle patternFill = new PatternFillStyle(pattern, bgColor, fgColor);

					fontResolverBuilder.addFillStyle(patternFill);
				} else if (item instanceof GroupFillProperties) {
					// A group fill carries no data of its own; only a GroupFill marker is stored.
					fontResolverBuilder.addFillStyle(GroupFill.create());
				}
			}
			// Each line style is converted and appended with addStyle, ahead of the effect and
			// background-fill entries that follow in the same sequence.
			for (LineProperties item : (List<LineProperties>) formatScheme.lineStyleList.items) {
				fontResolverBuilder.addStyle(LineConverter.convertLine(item));
			}
			// Every effect item adds an empty EffectStyle. The count of effect entries matches the
			// theme, but their content is dropped.
			for (Object item : formatScheme.effectStyleList.items) {
				// 暂时不考虑effect
				fontResolverBuilder.addStyle(new EffectStyle());
			}
			// Same per-type conversion as the fill loop above, but each result goes to addStyle
			// after the line and effect styles, not to addFillStyle. An unmatched item type again
			// adds nothing.
			for (XmlElementHandler item : (List<XmlElementHandler>) formatScheme.bgFillStyleList.items) {
				if (item instanceof NoFill) {
					// 空填充
					fontResolverBuilder.addStyle(NoLine.create());
				} else if (item instanceof SolidFill) {
					// 单色填充
					ColorValue fillColor = ColorConverter.convert((SolidFill) item);
					fontResolverBuilder.addStyle(new SolidFillStyle(fillColor));
				}  else if (item instanceof  GradientFill) {
					// Path again takes precedence over linear; with neither, null is added.
					GradientFillStyle fill = null;
					if (((GradientFill) item).path != null) {
						// path gradient
						fill = FillConverter.convertPath((GradientFill) item);
					} else if (((GradientFill) item).linear != null) {
						// linear gradient
						fill = FillConverter.convertLinear((GradientFill) item);
					}
					fontResolverBuilder.addStyle(fill);
				} else if (item instanceof BlipFillProperties) {
					// 图片填充
					String imageFile = null;
					// Resolution needs both a blip and a slide, exactly as in the fill loop.
					if (((BlipFillProperties) item).blip != null && slide != null) {
						imageFile = Relationships.findRelationshipTarget(slide, ((BlipFillProperties) item).blip.embed);
					}
					final PartName partName = styleLookup == null ? null : new PartName(styleLookup.getPath(), imageFile);
					// Null unless styleLookup and shapeMap are both set and the map holds this
					// PartName.
					final Key shapeName = partName == null || shapeMap == null ? null : (Key) shapeMap.get(partName);
					SourceRect sourceRect = null;
					PictureFill pictureFill = null;
					if (((BlipFillProperties) item).srcRect != null) {
						sourceRect = new SourceRect(
								((BlipFillProperties) item).srcRect.left,
								((BlipFillProperties) item).srcRect.top,
								((BlipFillProperties) item).srcRect.right,
								((BlipFillProperties) item).srcRect.bottom
						);
					}
					// Tile wins over stretch; with neither, null is added.
					if (((BlipFillProperties) item).tile != null) {

						Position flipV = null;
						GridDirection grid = null;

						GradientOffset percentH1 = null;
						GradientOffset percentV1 = null;
						Width width1 = null;
						Width width2 = null;

						// tile
						flipV = ValueConverter.toPosition(((BlipFillProperties) item).tile.alignment);

						grid = ValueConverter.toGridDirection(((BlipFillProperties) item).tile.flip);

						percentH1 = GradientOffset.of(((BlipFillProperties) item).tile.scaleX);
						percentV1 = GradientOffset.of(((BlipFillProperties) item).tile.scaleY);

						// The int cast here also drops any fraction or range beyond int.
						width1 = Width.of(2, (int) ((BlipFillProperties) item).tile.offsetX);
						width2 = Width.of(2, (int) ((BlipFillProperties) item).tile.offsetY);

						ArrowStyle styleRect = new ArrowStyle(
								EnumValue.of(flipV),
								EnumValue.of(grid),
								percentH1,
								percentV1,
								width1,
								width2
						);
						pictureFill = new PictureFill(shapeName, sourceRect, styleRect);
					} else if (((BlipFillProperties) item).stretch != null) {
						// stretch
						SourceRect srcRect = null;
						if (((BlipFillProperties) item).stretch.fillRect != null) {
							srcRect = new SourceRect(
									((BlipFillProperties) item).stretch.fillRect.left,
									((BlipFillProperties) item).stretch.fillRect.top,
									((BlipFillProperties) item).stretch.fillRect.right,
									((BlipFillProperties) item).stretch.fillRect.bottom
							);
						}
						// The crop rectangle and the optional stretch fillRect are passed as
						// separate arguments.
						pictureFill = new PictureFill(shapeName, sourceRect, srcRect);
					}

					fontResolverBuilder.addStyle(pictureFill);
				} else if (item instanceof PatternFillProperties) {
					// 样式填充
					PatternType pattern = PatternType.Pct5;
					if (((PatternFillProperties) item).preset != null) {
						pattern = ValueConverter.toPattern(((PatternFillProperties) item).preset);
					}
					ColorValue fgColor = ColorConverter.convert(((PatternFillProperties) item).foreground);
					ColorValue bgColor = ColorConverter.convert(((PatternFillProperties) item).background);
					// The background color is again passed before the foreground color.
					final PatternFillStyle patternFill = new PatternFillStyle(pattern, bgColor, fgColor);

					fontResolverBuilder.addStyle(patternFill);
				} else if (item instanceof GroupFillProperties) {
					fontResolverBuilder.addStyle(GroupFill.create());
				}
			}
		}

		// Always builds, so a missing theme part yields a resolver with no colors, fonts or
		// styles.
		return fontResolverBuilder.build(context);
	}
}
