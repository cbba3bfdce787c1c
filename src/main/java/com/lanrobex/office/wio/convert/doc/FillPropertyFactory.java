/*
 * Builds the fill description for one drawing shape from its OliveArt property tables.
 * getFillProperty is the entry point. It derives an optional displayed-picture fill and a
 * background fill chosen by the fill type property, or inferred from the colour, black-and-white
 * mode and fill flag properties when that is absent, and then lets ShapeUtils.getFill pick the
 * result from the two. Image-based fills turn a one-based property value, or a fixed index for
 * inline images, into a bseList entry, load the image at that entry's offset from dataStream and
 * register it with loader to get an id. Gradient fills turn colour, position and opacity
 * properties into builder calls. The constructor's fields are read by the helpers and never
 * reassigned.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaColorFilter;
import com.lanrobex.office.wio.docmodel.geometry.DegreeProperty;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.BlipFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.LinearGradientFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.NoFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.PathGradientFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.PatternFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.SolidFill;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.TileProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.GradientColorType;
import com.lanrobex.office.wio.docmodel.geometry.util.PathShadeType;
import com.lanrobex.office.wio.docmodel.geometry.util.RectangleAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.ShaderTileMode;
import com.lanrobex.office.wio.docmodel.geometry.util.TileFlipEnum;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

public class FillPropertyFactory implements IFillPropertyFactory {

	/**
	 * Shape record whose primary and tertiary OPT tables supply the properties read here;
	 * getFillProperty, getLinearGradientFill, isRotate and isScaled take their tables from it.
	 */
	OliveArtContainer spContainer;

	/**
	 * Blip store entries addressed by zero-based position; a null or empty list makes getBlipFill,
	 * getTextrueFill, getPictureFill and getPatternFill all return null.
	 */
	List<OliveArtBSE> bseList;

	/**
	 * Source that DocImage reads from, starting at the offset held by the chosen bseList entry.
	 */
	IOLEDataStream dataStream;

	/**
	 * Receives every DocImage built here through addImage, and the int it returns becomes the
	 * fill's image id property.
	 */
	IDocumentLoader loader;

	/**
	 * When true, the stored property values are ignored for indexing: the displayed picture always
	 * uses entry 0, and texture, picture and pattern fills always use entry 1.
	 */
	boolean isInlineImage;

	/**
	 * Only stores the references; nothing is read or loaded until getFillProperty runs, so every
	 * collaborator must be usable by then.
	 */
	public FillPropertyFactory(OliveArtContainer spContainer,
			boolean isInlineImage, List<OliveArtBSE> bseList,
			IOLEDataStream dataStream, IDocumentLoader loader) {
		this.spContainer = spContainer;
		this.isInlineImage = isInlineImage;
		this.bseList = bseList;
		this.dataStream = dataStream;
		this.loader = loader;
	}

	// 获取指定形状的FillProps
	@Override
	public FillProperty getFillProperty() {
		// The OPT may be null here; getBlipFill then returns null and the background lookup falls
		// back to a white solid fill. The picture fill is resolved before the background fill, so
		// its image reaches the loader first, and each call to this method invokes addImage again.
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		BlipFill blipFill = getBlipFill(opt);
		FillProperty backFill = getFillProperty(spContainer);
		FillProperty shapeFill = ShapeUtils.getFill(blipFill, backFill);
		return shapeFill;
	}

	/**
	 * Returns a picture fill only when the OPT, the blip-to-display property and a non-empty
	 * bseList all exist and the index falls inside the list; otherwise it returns null. For
	 * example, a property value of 3 selects bseList.get(2), while a value of 0 gives index -1 and
	 * is skipped.
	 */
	private BlipFill getBlipFill(OliveArtOPT opt) {
		if (opt != null) {
			OliveArtSimpleProperty blipToDisplayProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById((short) 260);
			if (blipToDisplayProp != null && bseList != null
					&& !bseList.isEmpty()) {
				OliveArtBSE bse = null;
				int blipIndex = -1;
				if (isInlineImage) {
					blipIndex = 0;
				} else {
					blipIndex = blipToDisplayProp.getValue() - 1;
				}
				// Bounds check against the list size; an index past the end leaves bse null, so
				// the method falls through to return null rather than throwing.
				if (blipIndex >= 0 && blipIndex <= bseList.size() - 1) {
					bse = bseList.get(blipIndex);
				}
				if (bse != null) {
					int blipOffset = bse.getOffset();
					DocImage docImage;
					// A failed read still yields an empty DocImage that is registered, so the fill
					// keeps a valid loader id even though it has no image data.
					try {
						docImage = new DocImage(dataStream, blipOffset,
								ImageSource.PictureAnchorType.Anchor);
					} catch (IOException e) {
						docImage = new DocImage();
					}
					int blipId = loader.addImage(docImage);
					OliveArtSimpleProperty cropFromLeftProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById((short) 258);
					OliveArtSimpleProperty cropFromTopProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById((short) 256);
					OliveArtSimpleProperty cropFromRigthProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById((short) 259);
					OliveArtSimpleProperty cropFromBottomProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById((short) 257);
					// Each missing crop side counts as 0. Each present side is passed through
					// ShapeUtils.convertCropValue and rounded to an int, so a converted 12.6
					// becomes 13. The constructor takes the sides in the order left, top, right,
					// bottom.
					PercentageBoundProperty srcRect = null;
					// 考虑到可能其中一个Property没有值的情况，所以分别判断
					if (cropFromLeftProp == null && cropFromTopProp == null
							&& cropFromRigthProp == null
							&& cropFromBottomProp == null) {
						// With no crop property at all, the result equals the all-zero case of the
						// else branch; this branch only avoids the four conversions.
						srcRect = new PercentageBoundProperty(0, 0, 0, 0);
					} else {
						srcRect = new PercentageBoundProperty(
								cropFromLeftProp == null ? 0
										: (int) Math
												.round(ShapeUtils
														.convertCropValue(cropFromLeftProp
																.getValue())),
								cropFromTopProp == null ? 0 : (int) Math
										.round(ShapeUtils
												.convertCropValue(cropFromTopProp
														.getValue())),
								cropFromRigthProp == null ? 0 : (int) Math
										.round(ShapeUtils
												.convertCropValue(cropFromRigthProp
														.getValue())),
								cropFromBottomProp == null ? 0 : (int) Math
										.round(ShapeUtils
												.convertCropValue(cropFromBottomProp
														.getValue())));
					}

					// The stretch rectangle stays all zeros whatever the crop values are.
					PercentageBoundProperty stretchRect = new PercentageBoundProperty(
							0, 0, 0, 0);

					// The displayed picture carries no opacity and no colour, unlike the texture
					// and picture fills built further down.
					BlipFill bf = new BlipFill(IntProperty.create(blipId),
							srcRect, stretchRect, null, null);
					return bf;
				}
			}
		}
		return null;
	}

	/**
	 * Chooses a fill type and delegates to the matching helper. A missing OPT yields an opaque
	 * white solid fill. Types that are unrecognised, or that inference leaves undetermined, reach
	 * the default branch and also become white.
	 */
	private FillProperty getFillProperty(OliveArtContainer spContainer) {
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		if (opt == null) {
			return new SolidFill(ColorPropertyExt.White);
		}
		FillProperty fillProperty = null;
		short shapeType = spContainer.getShapeType();
		OliveArtProperty fillTypeProp = opt
				.getOliveArtPropertyById((short) 384);
		// -1 marks "not determined". Any inference step below that does not set a type leaves this
		// value, which then falls into the default case.
		int fillType = -1;
		OliveArtProperty fillColorProp = opt
				.getOliveArtPropertyById((short) 385);
		// Inference order when no fill type is stored. A fill colour gives solid. Otherwise a
		// black-and-white mode property gives solid only for values 8 or 9, and any other value
		// leaves -1. Otherwise the fill flags decide. Only when even those are absent do shape
		// types 19 and 75 get NoFill.
		if (fillTypeProp == null) {
			if (fillColorProp != null) {
				fillType = 0;
			} else {
				OliveArtProperty bwModeProp = opt
						.getOliveArtPropertyById((short) 772);
				if (bwModeProp != null) {
					if (9 == bwModeProp.getValue()
							|| 8 == bwModeProp.getValue()) {
						fillType = 0;
					}
				} else {
					OliveArtProperty fillFlagsProp = opt
							.getOliveArtPropertyById((short) 447);
					if (fillFlagsProp != null) {
						// Bit 1048576 set together with bit 16 gives solid, and bit 1048576 set
						// with bit 16 clear returns NoFill at once. If bit 1048576 is clear, the
						// type stays undetermined.
						if ((fillFlagsProp.getValue() & 1048576) != 0
								&& (fillFlagsProp.getValue() & 16) != 0) {
							fillType = 0;
						} else if ((fillFlagsProp.getValue() & 1048576) != 0
								&& (fillFlagsProp.getValue() & 16) == 0) {
							// This early return, and the one for shape types 19 and 75, skip the
							// rotate flag that is set at the end of the method.
							return NoFill.getInstance();
						}
					} else if (19 == shapeType || 75 == shapeType) {
						return NoFill.getInstance();
					}
				}
			}
		} else {
			fillType = fillTypeProp.getValue();
		}
		// Types 4 and 7 both build a linear gradient. Type 5 uses a rectangular path shade, and
		// type 6 takes its shade from the shape type. The numeric type is passed on so that
		// getPathGradientFill can choose its edge offsets.
		switch (fillType) {
		case 0:
			fillProperty = getSolidFill(opt);
			break;
		case 1:
			fillProperty = getPatternFill(opt);
			break;
		case 2:
			fillProperty = getTextrueFill(opt);
			break;
		case 3:
			fillProperty = getPictureFill(opt);
			break;
		case 4:
			fillProperty = getLinearGradientFill(spContainer);
			break;
		case 5:
			fillProperty = getPathGradientFill(opt, PathShadeType.Rectangle, 5);
			break;
		case 6:
			PathShadeType pathShadeType = ShapeUtils
					.getCenterPathShadeType(shapeType);
			fillProperty = getPathGradientFill(opt, pathShadeType, 6);
			break;
		case 7:
			fillProperty = getLinearGradientFill(spContainer);
			break;
		default:
			// Fallback white fill. The opacity is applied only when the opacity property exists,
			// even though getOpacity is evaluated in both cases.
			OliveArtProperty opacityProp = opt
					.getOliveArtPropertyById((short) 386);
			int fillOpacityValue = DocShapeUtils.getOpacity(opt, (short) 386);
			if (opacityProp != null) {
				fillProperty = new SolidFill(ColorPropertyExt.White,
						PercentageProperty.create(fillOpacityValue));
			} else {
				fillProperty = new SolidFill(ColorPropertyExt.White);
			}
			break;
		}
		// Image-based helpers return null when no image can be resolved. The rotate flag is then
		// skipped and null is handed to ShapeUtils.getFill as the background.
		if (fillProperty != null) {
			fillProperty.setRotate(isRotate(spContainer));
		}
		return fillProperty;
	}

	/**
	 * Tiled image fill. The index is resolved as in getBlipFill, except that inline images use
	 * entry 1. The tile is aligned top-left, unflipped, at 100 percent scale on both axes, with
	 * both offsets built from WidthProperty.create(2, 0L).
	 */
	private BlipFill getTextrueFill(OliveArtOPT opt) {
		OliveArtProperty textureProp = opt
				.getOliveArtPropertyById((short) 390);
		if (textureProp != null && bseList != null && !bseList.isEmpty()) {
			OliveArtBSE bse = null;
			int blipIndex = -1;
			if (isInlineImage) {
				blipIndex = 1;
			} else {
				blipIndex = textureProp.getValue() - 1;
			}
			if (blipIndex >= 0 && blipIndex <= bseList.size() - 1) {
				bse = bseList.get(blipIndex);
			}
			if (bse != null) {
				int blipOffset = bse.getOffset();
				DocImage docImage;
				try {
					docImage = new DocImage(dataStream, blipOffset,
							ImageSource.PictureAnchorType.Anchor);
				} catch (IOException e) {
					docImage = new DocImage();
				}
				int blipId = loader.addImage(docImage);
				// Texture images are never cropped; all four source insets are zero.
				PercentageBoundProperty srcRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				EnumProperty<RectangleAlignment> alignment = EnumProperty
						.create(RectangleAlignment.TopLeft);
				EnumProperty<TileFlipEnum> tileFlip = EnumProperty
						.create(TileFlipEnum.None);
				PercentageProperty horizontalRatio = PercentageProperty.HUNDRED;
				PercentageProperty verticalRatio = PercentageProperty.HUNDRED;
				WidthProperty horizontalOffset = WidthProperty.create(2, 0L);
				WidthProperty verticalOffset = WidthProperty.create(2, 0L);
				TileProperty tileProp = new TileProperty(alignment, tileFlip,
						horizontalRatio, verticalRatio, horizontalOffset,
						verticalOffset);
				// The tint colour stays null unless the fill colour property exists and
				// DocShapeUtils.getColor returns a non-null colour for its value.
				ColorPropertyExt textureFillColor = null;
				OliveArtSimpleProperty fillColorPropOfTexture = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById((short) 385);
				if (fillColorPropOfTexture != null) {
					Color fillColor = DocShapeUtils
							.getColor(fillColorPropOfTexture.getValue());
					if (fillColor != null) {
						textureFillColor = ColorPropertyExt
								.formRGBBase(fillColor.getRGB());
					}
				}
				// Opacity is computed every time but attached only when the property is present;
				// otherwise null is passed to the BlipFill constructor.
				OliveArtProperty opacityProp = opt
						.getOliveArtPropertyById((short) 386);
				int fillOpacityValue = DocShapeUtils.getOpacity(opt,
						(short) 386);
				BlipFill texture = null;
				if (opacityProp != null) {
					PercentageProperty fillOpacity = PercentageProperty
							.create(fillOpacityValue);
					texture = new BlipFill(IntProperty.create(blipId), srcRect,
							tileProp, fillOpacity, textureFillColor);
				} else {
					texture = new BlipFill(IntProperty.create(blipId), srcRect,
							tileProp, null, textureFillColor);
				}
				return texture;
			}
		}
		return null;
	}

	/**
	 * Stretched image fill with all-zero source and stretch rectangles. The index is read from the
	 * same property id as the texture and pattern fills, and it resolves the same way, with entry
	 * 1 for inline images.
	 */
	private BlipFill getPictureFill(OliveArtOPT opt) {
		OliveArtSimpleProperty pictureProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById((short) 390);
		if (pictureProp != null && bseList != null && !bseList.isEmpty()) {
			OliveArtBSE bse = null;
			int blipIndex = -1;
			if (isInlineImage) {
				blipIndex = 1;
			} else {
				blipIndex = pictureProp.getValue() - 1;
			}
			if (blipIndex >= 0 && blipIndex <= bseList.size() - 1) {
				bse = bseList.get(blipIndex);
			}
			if (bse != null) {
				int blipOffset = bse.getOffset();
				DocImage docImage;
				try {
					docImage = new DocImage(dataStream, blipOffset,
							ImageSource.PictureAnchorType.Anchor);
				} catch (IOException e) {
					docImage = new DocImage();
				}
				int blipId = loader.addImage(docImage);
				PercentageBoundProperty srcRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				PercentageBoundProperty stretchRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				// Same optional tint as the texture fill: set only when the fill colour property
				// resolves to a non-null Color.
				ColorPropertyExt pictureFillColor = null;
				OliveArtSimpleProperty fillColorPropOfPicture = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById((short) 385);
				if (fillColorPropOfPicture != null) {
					Color fillColor = DocShapeUtils
							.getColor(fillColorPropOfPicture.getValue());
					if (fillColor != null) {
						pictureFillColor = ColorPropertyExt
								.formRGBBase(fillColor.getRGB());
					}
				}
				// As in the texture fill, opacity is passed only when its property exists, and
				// null otherwise.
				OliveArtProperty opacityProp = opt
						.getOliveArtPropertyById((short) 386);
				int fillOpacityValue = DocShapeUtils.getOpacity(opt,
						(short) 386);
				BlipFill picture = null;
				if (opacityProp != null) {
					PercentageProperty fillOpacity = PercentageProperty
							.create(fillOpacityValue);
					picture = new BlipFill(IntProperty.create(blipId), srcRect,
							stretchRect, fillOpacity, pictureFillColor);
				} else {
					picture = new BlipFill(IntProperty.create(blipId), srcRect,
							stretchRect, null, pictureFillColor);
				}
				return picture;
			}
		}
		return null;
	}

	/**
	 * Returns NoFill when DocShapeUtils.getFillColor finds no colour. Otherwise it returns the RGB
	 * colour, with an opacity only when the opacity property exists.
	 */
	private FillProperty getSolidFill(OliveArtOPT opt) {
		Color color = DocShapeUtils.getFillColor(opt);
		if (color == null) {
			return NoFill.getInstance();
		}
		OliveArtProperty opacityProp = opt
				.getOliveArtPropertyById((short) 386);
		int fillOpacityValue = DocShapeUtils.getOpacity(opt, (short) 386);
		if (opacityProp != null) {
			return new SolidFill(ColorPropertyExt.formRGBBase(color.getRGB()),
					new PercentageProperty(fillOpacityValue));
		}
		return new SolidFill(ColorPropertyExt.formRGBBase(color.getRGB()));
	}

	/**
	 * Pattern fill whose pattern image is resolved from bseList exactly like a texture. The
	 * foreground comes from the fill colour property and the background from the back colour
	 * property.
	 */
	private PatternFill getPatternFill(OliveArtOPT opt) {
		OliveArtProperty patternProp = opt
				.getOliveArtPropertyById((short) 390);
		if (patternProp != null && bseList != null && !bseList.isEmpty()) {
			OliveArtBSE bse = null;
			int blipIndex = -1;
			if (isInlineImage) {
				blipIndex = 1;
			} else {
				blipIndex = patternProp.getValue() - 1;
			}
			if (blipIndex >= 0 && blipIndex <= bseList.size() - 1) {
				bse = bseList.get(blipIndex);
			}
			if (bse != null) {
				int fillPatternOffset = bse.getOffset();
				DocImage docImage;
				try {
					docImage = new DocImage(dataStream, fillPatternOffset,
							ImageSource.PictureAnchorType.Anchor);
				} catch (IOException e) {
					docImage = new DocImage();
				}
				int fillPatternId = loader.addImage(docImage);
				IntProperty patternIdProp = IntProperty.create(fillPatternId);
				OliveArtProperty bgColorProp = opt
						.getOliveArtPropertyById((short) 387);
				OliveArtProperty fgColorProp = opt
						.getOliveArtPropertyById((short) 385);
				// Each colour missing from the table defaults to white, so a pattern with neither
				// colour set is white on white.
				ColorPropertyExt bgColor = bgColorProp == null ? ColorPropertyExt.White
						: ColorPropertyExt.formRGBBase(DocShapeUtils.getColor(
								bgColorProp.getValue()).getRGB());
				ColorPropertyExt fgColor = fgColorProp == null ? ColorPropertyExt.White
						: ColorPropertyExt.formRGBBase(DocShapeUtils.getColor(
								fgColorProp.getValue()).getRGB());
				OliveArtProperty opacityProp = opt
						.getOliveArtPropertyById((short) 386);
				int fillOpacityValue = DocShapeUtils.getOpacity(opt,
						(short) 386);
				// The pattern opacity follows the same present-or-null rule as the other fills.
				PatternFill patternFill = null;
				if (opacityProp != null) {
					patternFill = new PatternFill(patternIdProp, bgColor,
							fgColor, PercentageProperty.create(fillOpacityValue));
				} else {
					patternFill = new PatternFill(patternIdProp, bgColor,
							fgColor, null);
				}
				return patternFill;
			}
		}
		return null;
	}

	/**
	 * Collects colours and positions, either from the preset colour array or from the two fill
	 * colours. A ShapeUtils mode helper, chosen by angle and focus, then writes the stops into the
	 * builder. Degree, scaling and clamp tiling are set last. Returns null only when
	 * numShadeColors ends at 0.
	 */
	private LinearGradientFill getLinearGradientFill(OliveArtContainer spContainer) {
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		LinearGradientFill.Builder lgfBuilder = new LinearGradientFill.Builder();
		OliveArtArrayProperty shadeColorsProp = (OliveArtArrayProperty) opt
				.getOliveArtPropertyById((short) 407);
		int numShadeColors = 0;
		int[] arrayColor = null;
		float[] arrayPercent = null;
		// Index 0 holds the opacity from property 386 and index 1 the opacity from property 388.
		// Both are computed whether or not those properties exist, and both are handed to the mode
		// helpers.
		int[] arrayOpacity =new int[2];
		arrayOpacity[0] = DocShapeUtils.getOpacity(opt, (short) 386);
		arrayOpacity[1] = DocShapeUtils.getOpacity(opt, (short) 388);
		// A non-empty preset array takes precedence over the fill colour properties and marks the
		// gradient as PresetColors, with the first opacity as the overall fill opacity.
		if (shadeColorsProp != null && !shadeColorsProp.getComplexIsEmpty()) {
			lgfBuilder.setGradientColorType(EnumProperty
					.create(GradientColorType.PresetColors));
			lgfBuilder.setFillOpacity(PercentageProperty
					.create(arrayOpacity[0]));
			numShadeColors = shadeColorsProp.getNumberOfElementsInArray();
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			// Each element holds a little-endian colour in bytes 0 to 3 and a position in bytes 4
			// to 7 that is divided by 65536; a stored 32768 becomes 0.5.
			for (int i = 0; i < numShadeColors; i++) {
				byte[] elem = shadeColorsProp.getElement(i);
				int shadeColor = LittleEndian.getInt(elem, 0);
				float shadePercent = LittleEndian.getInt(elem, 4) / 65536.0f;
				// 保存数据
				arrayColor[i] = DocShapeUtils.getColor(shadeColor).getRGB();
				arrayPercent[i] = shadePercent;
			}
		} else {
			// Two-colour fallback. The endpoints sit at positions 0 and 1, and a missing colour
			// property becomes -1, meaning all bits set, in place of an RGB value.
			OliveArtProperty fillColorProp = opt
					.getOliveArtPropertyById((short) 385);
			OliveArtProperty fillBackColorProp = opt
					.getOliveArtPropertyById((short) 387);
			// 通过fillStyle下的fillColor和fillBackColor属性指定渐变色
			numShadeColors = 2;
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			OliveArtProperty shadeTypeProp = opt
					.getOliveArtPropertyById((short) 412);
			if (shadeTypeProp != null) {
				lgfBuilder.setGradientColorType(EnumProperty
						.create(GradientColorType.OneColor));
				// Whenever a shade type exists, the gradient is typed OneColor. If bit 0x0008 is
				// set, the second colour is computed by getWordColor from the first colour's RGB
				// and the back colour value; otherwise both colours are looked up directly.
				if ((shadeTypeProp.getValue() & 0x0008) != 0) {
					// 第二个颜色由fillColor和fillBackColor计算得出。
					arrayColor[0] = fillColorProp == null ? -1
							: DocShapeUtils.getColor(
							fillColorProp.getValue()).getRGB();
					arrayColor[1] = fillBackColorProp == null ? -1
							: DocShapeUtils
							.getWordColor(arrayColor[0], fillBackColorProp.getValue());
				} else {
					// 两个颜色分别由fillColor和fillBackColor属性指定。
					arrayColor[0] = fillColorProp == null ? -1
							: DocShapeUtils.getColor(
							fillColorProp.getValue()).getRGB();
					arrayColor[1] = fillBackColorProp == null ? -1
							: DocShapeUtils.getColor(
							fillBackColorProp.getValue()).getRGB();
				}
			} else {
				// With no shade type, the gradient is TwoColors, and the two fill colour
				// properties are used directly as its ends.
				lgfBuilder.setGradientColorType(EnumProperty
						.create(GradientColorType.TwoColors));
				// 无shadeType时，由fillColor和fillBackColor指定渐变的两端点。
				arrayColor[0] = fillColorProp == null ? -1
						: DocShapeUtils.getColor(fillColorProp.getValue())
								.getRGB();
				arrayColor[1] = fillBackColorProp == null ? -1
						: DocShapeUtils.getColor(
						fillBackColorProp.getValue()).getRGB();
			}
			arrayPercent[0] = 0.0f;
			arrayPercent[1] = 1.0f;
		}
		if (numShadeColors > 0) {

			// The focus is stored on the builder as its raw value whenever it is present, before
			// any mode is chosen.
			int fillAngle = DocShapeUtils.getFillAngle(opt);
			OliveArtProperty fillFocusProp = opt
					.getOliveArtPropertyById((short) 396);
			if (fillFocusProp != null) {
				int focus = fillFocusProp.getValue();
				lgfBuilder.setFocus(IntProperty.create(focus));
			}
			ColorPropertyExt color = null;
			ColorPropertyExt color2 = null;
			List<Integer> eachColor = new ArrayList<Integer>();
			List<Float> eachPosition = new ArrayList<Float>();
			// color and color2 are filled, each carrying an alpha filter from its own opacity,
			// only for exactly two entries. The lists are filled only for more than two, with
			// positions scaled by 100000, so 0.5 becomes 50000.
			if (2 == numShadeColors) {
				color = ColorPropertyExt.formRGBBase(arrayColor[0],
						ImmutableList
								.of(new AlphaColorFilter(
										arrayOpacity[0])));
				color2 = ColorPropertyExt.formRGBBase(arrayColor[1],
						ImmutableList
								.of(new AlphaColorFilter(
										arrayOpacity[1])));
			}
			else if (2 < numShadeColors) {
				for(int i = 0;i!=numShadeColors;i++)
				{
					eachColor.add(arrayColor[i]);
					eachPosition.add(arrayPercent[i] * 100000.0f);
					
				}
			}
			// In every angle branch, focus 100 selects the first mode and an absent focus the
			// second. At angles 0, 45 and 315, focus -50 selects the third mode and 50 the fourth;
			// at 90 and any other angle, 50 selects the third and -50 the fourth. Any other focus
			// value calls no mode helper.
			if (90 == fillAngle) {
				// shadeType在fillAngle为90时，focus属性值指定了四种类型的渐变。
				if (fillFocusProp != null && 100 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.firstMode_OneOrTwo(color, color2, lgfBuilder);
					} else {
						ShapeUtils.firstMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}
				} else if (fillFocusProp == null) {

					if (2 == numShadeColors) {
						ShapeUtils.secondMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.secondMode(eachColor, arrayOpacity[0], arrayOpacity[1], eachPosition, lgfBuilder);
					}

				} else if (fillFocusProp != null && 50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.thirdMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.thirdMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && -50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.fourthMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.fourthMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				}
			} else if (fillAngle == 0) {
				// shadeType在fillAngle为0时，focus属性值指定了四种类型的渐变。
				if (fillFocusProp != null && 100 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.firstMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.firstMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp == null) {

					if (2 == numShadeColors) {
						ShapeUtils.secondMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.secondMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && -50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.thirdMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.thirdMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && 50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.fourthMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.fourthMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				}
			} else if (45 == fillAngle) {
				// shadeType在fillAngle为45时，focus属性值指定了四种类型的渐变。
				if (fillFocusProp != null && 100 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.firstMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.firstMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp == null) {
					
					if (2 == numShadeColors) {
						ShapeUtils.secondMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.secondMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}
					
				} else if (fillFocusProp != null && -50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.thirdMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.thirdMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && 50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.fourthMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.fourthMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				}
			} else if (315 == fillAngle) {
				// shadeType在fillAngle为315时，focus属性值指定了四种类型的渐变。
				if (fillFocusProp == null) {

					if (2 == numShadeColors) {
						ShapeUtils.secondMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.secondMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && 100 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.firstMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.firstMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && -50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.thirdMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.thirdMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && 50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.fourthMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.fourthMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				}
			} else {
				// 当fillAngle为其他角度时，focus属性值指定了四种类型的渐变。
				if (fillFocusProp != null && 100 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.firstMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.firstMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp == null) {

					if (2 == numShadeColors) {
						ShapeUtils.secondMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.secondMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && 50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.thirdMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.thirdMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				} else if (fillFocusProp != null && -50 == fillFocusProp.getValue()) {

					if (2 == numShadeColors) {
						ShapeUtils.fourthMode_OneOrTwo(color,color2,lgfBuilder);
					} else {
						ShapeUtils.fourthMode(eachColor,arrayOpacity[0],arrayOpacity[1],eachPosition,lgfBuilder);
					}

				}
			}
			// Whole degrees are multiplied by 60000, so 45 becomes 2700000.
			lgfBuilder.setDegree(new DegreeProperty(fillAngle * 60000));
			// Scaling comes from the tertiary fill flags, and the gradient is clamped at its ends
			// rather than repeated.
			lgfBuilder.setScaled(isScaled(spContainer));
			lgfBuilder.setTileMode(EnumProperty.create(ShaderTileMode.Clamp));
			return lgfBuilder.build();
		}
		return null;
	}

	/**
	 * Colour collection matches getLinearGradientFill, but here the stops are added directly. The
	 * edge offsets depend only on which fill-to properties exist. The shade type comes from the
	 * caller. The only caller passes a non-null OPT.
	 */
	private PathGradientFill getPathGradientFill(OliveArtOPT opt,
			PathShadeType pathShadeType, int fillType) {
		PathGradientFill.Builder pgfBuilder = new PathGradientFill.Builder();
		OliveArtArrayProperty shadeColorsProp = null;
		if (opt != null) {
			shadeColorsProp = (OliveArtArrayProperty) opt
					.getOliveArtPropertyById((short) 407);
		}
		int numShadeColors = 0;
		int[] arrayColor = null;
		float[] arrayPercent = null;
		int[] arrayOpacity =new int[2];
		arrayOpacity[0] = DocShapeUtils.getOpacity(opt, (short) 386);
		arrayOpacity[1] = DocShapeUtils.getOpacity(opt, (short) 388);
		if (shadeColorsProp != null && !shadeColorsProp.getComplexIsEmpty()) {
			pgfBuilder.setGradientColorType(EnumProperty
					.create(GradientColorType.PresetColors));
			pgfBuilder.setFillOpacity(PercentageProperty
					.create(arrayOpacity[0]));
			// Same element layout as the linear gradient: a colour followed by a position divided
			// by 65536.
			numShadeColors = shadeColorsProp.getNumberOfElementsInArray();
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			for (int i = 0; i != numShadeColors; i++) {
				byte[] elem = shadeColorsProp.getElement(i);
				int shadeColor = LittleEndian.getInt(elem, 0);
				float shadePercent = LittleEndian.getInt(elem, 4) / 65536.0f;
				// 保存数据
				arrayColor[i] = DocShapeUtils.getColor(shadeColor).getRGB();
				arrayPercent[i] = shadePercent;
			}
		} else {
			OliveArtProperty fillColorProp = opt
					.getOliveArtPropertyById((short) 385);
			OliveArtProperty fillBackColorProp = opt
					.getOliveArtPropertyById((short) 387);
			// 通过fillStyle下的fillColor和fillBackColor属性指定渐变色
			numShadeColors = 2;
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			OliveArtProperty shadeTypeProp = opt
					.getOliveArtPropertyById((short) 412);
			if (shadeTypeProp != null) {
				pgfBuilder.setGradientColorType(EnumProperty
						.create(GradientColorType.OneColor));
				if ((shadeTypeProp.getValue() & 0x0008) != 0) {
					// 第二个颜色由fillColor和fillBackColor计算得出。
					arrayColor[0] = fillColorProp == null ? -1
							: DocShapeUtils.getColor(
							fillColorProp.getValue()).getRGB();
					arrayColor[1] = fillBackColorProp == null ? -1
							: DocShapeUtils
							.getWordColor(arrayColor[0],
									fillBackColorProp.getValue());
				} else {
					// 两个颜色分别由fillColor和fillBackColor属性指定。
					arrayColor[0] = fillColorProp == null ? -1
							: DocShapeUtils.getColor(
							fillColorProp.getValue()).getRGB();
					arrayColor[1] = fillBackColorProp == null ? -1
							: DocShapeUtils.getColor(
							fillBackColorProp.getValue()).getRGB();
				}
			} else {
				pgfBuilder.setGradientColorType(EnumProperty
						.create(GradientColorType.TwoColors));
				// 无shadeType时，由fillColor和fillBackColor指定渐变的两端点。
				arrayColor[0] = fillColorProp == null ? -1
						: DocShapeUtils.getColor(fillColorProp.getValue())
								.getRGB();
				arrayColor[1] = fillBackColorProp == null ? -1
						: DocShapeUtils.getColor(
						fillBackColorProp.getValue()).getRGB();
			}
			arrayPercent[0] = 0.0f;
			arrayPercent[1] = 1.0f;
		}

		if (numShadeColors > 0) {
			OliveArtProperty fillFocusProp = opt
					.getOliveArtPropertyById((short) 396);
			if (fillFocusProp != null) {
				int focusValue = fillFocusProp.getValue();
				pgfBuilder.setFocus(IntProperty.create(focusValue));
				// With focus 100 and more than two entries, positions are p times 100000, and each
				// stop's opacity is interpolated from index 1 at p=0 to index 0 at p=1. With
				// opacities 20 and 80 and p=0.25, that gives round(80 - 60*0.25) = 65. Any other
				// focus value sets the focus but adds no stops.
				if (100 == focusValue) {
					if (2 != numShadeColors) {

						for (int i = 0; i != numShadeColors; i++) {
							pgfBuilder
									.addStopPosition(arrayPercent[i] * 1000 * 100);
							int opacity = Math
									.round(arrayOpacity[1]
											- (arrayOpacity[1] - arrayOpacity[0])
											* arrayPercent[i]);
							pgfBuilder.addStopColor(ColorPropertyExt
									.formRGBBase(
											arrayColor[i],
											ImmutableList
													.of(new AlphaColorFilter(
															opacity))));

						}
					} else {
						// With exactly two colours and focus 100, the stops are the fill colour at
						// 0 and the back colour at 100000, each with its own opacity.
						pgfBuilder.addStopPosition(arrayPercent[0] * 1000 * 100);
						pgfBuilder.addStopPosition(arrayPercent[1] * 1000 * 100);
						pgfBuilder.addStopColor(ColorPropertyExt
								.formRGBBase(
										arrayColor[0],
										ImmutableList
												.of(new AlphaColorFilter(
														arrayOpacity[0]))));
						pgfBuilder.addStopColor(ColorPropertyExt
								.formRGBBase(
										arrayColor[1],
										ImmutableList
												.of(new AlphaColorFilter(
														arrayOpacity[1]))));
					}
				}
			} else {
				// With no focus, the positions are mirrored as 100000 - p*100000, so 0.25 becomes
				// 75000, and opacity is interpolated as in the focus-100 case.
				if (2 != numShadeColors) {
					for (int i = 0; i != numShadeColors; i++) {
						pgfBuilder
								.addStopPosition(100000 - arrayPercent[i] * 1000
										* 100);
						int opacity = Math
								.round(arrayOpacity[1]
										- (arrayOpacity[1] - arrayOpacity[0])
										* arrayPercent[i]);
						pgfBuilder.addStopColor(ColorPropertyExt
								.formRGBBase(
										arrayColor[i],
										ImmutableList
												.of(new AlphaColorFilter(
														opacity))));

					}
				} else {
					// For two colours without focus, the positions stay 0 and 100000 but the
					// colours are swapped, so the back colour comes first.
					pgfBuilder.addStopPosition(arrayPercent[0] * 1000 * 100);
					pgfBuilder.addStopPosition(arrayPercent[1] * 1000 * 100);
					pgfBuilder.addStopColor(ColorPropertyExt
							.formRGBBase(
									arrayColor[1],
									ImmutableList
											.of(new AlphaColorFilter(
													arrayOpacity[1]))));
					pgfBuilder.addStopColor(ColorPropertyExt
							.formRGBBase(
									arrayColor[0],
									ImmutableList
											.of(new AlphaColorFilter(
													arrayOpacity[0]))));
				}

			}

			OliveArtProperty fillToLeftProp = opt
					.getOliveArtPropertyById((short) 397);
			OliveArtProperty fillToTopProp = opt
					.getOliveArtPropertyById((short) 398);
			OliveArtProperty fillToRightProp = opt
					.getOliveArtPropertyById((short) 399);
			OliveArtProperty fillToBottomProp = opt
					.getOliveArtPropertyById((short) 400);
			float toLeftPercent = 0.0f;
			float toTopPercent = 0.0f;
			float toRightPercent = 0.0f;
			float toBottomPercent = 0.0f;
			// Only the presence of the four fill-to properties matters, not their values. None
			// present gives right and bottom 1. Left and right only gives left and bottom 1. Top
			// and bottom only gives top and right 1. All four give 0.5 on every side for type 6,
			// or left and top 1 for type 5. Any other combination leaves all sides 0.
			if (fillToLeftProp == null && fillToTopProp == null
					&& fillToRightProp == null && fillToBottomProp == null) {
				toRightPercent = 1.0f;
				toBottomPercent = 1.0f;
			} else if (fillToLeftProp != null && fillToTopProp == null
					&& fillToRightProp != null && fillToBottomProp == null) {
				toLeftPercent = 1.0f;
				toBottomPercent = 1.0f;
			} else if (fillToLeftProp == null && fillToTopProp != null
					&& fillToRightProp == null && fillToBottomProp != null) {
				toTopPercent = 1.0f;
				toRightPercent = 1.0f;
			} else if (fillToLeftProp != null && fillToTopProp != null
					&& fillToRightProp != null && fillToBottomProp != null) {
				if (6 == fillType) {
					toLeftPercent = 0.5f;
					toTopPercent = 0.5f;
					toRightPercent = 0.5f;
					toBottomPercent = 0.5f;
				} else if (5 == fillType) {
					toLeftPercent = 1.0f;
					toTopPercent = 1.0f;
				}
			}
			// Fractions are scaled by 100000 and truncated to int, so 0.5 becomes 50000 and 1.0
			// becomes 100000.
			pgfBuilder.setLeftOffset(PercentageProperty
					.create((int) (toLeftPercent * 1000 * 100)));
			pgfBuilder.setTopOffset(PercentageProperty
					.create((int) (toTopPercent * 1000 * 100)));
			pgfBuilder.setRightOffset(PercentageProperty
					.create((int) (toRightPercent * 1000 * 100)));
			pgfBuilder.setBottomOffset(PercentageProperty
					.create((int) (toBottomPercent * 1000 * 100)));

			pgfBuilder.setShadeType(EnumProperty.create(pathShadeType));
			pgfBuilder.setTileMode(EnumProperty
					.create(ShaderTileMode.Clamp));
			return pgfBuilder.build();
		}
		return null;

	}

	/**
	 * Reads the fill flags from the tertiary OPT, not from the primary table that getFillProperty
	 * inspects. Returns true only when both bit 2097152 and bit 32 are set; a missing table or
	 * property gives false.
	 */
	private BooleanProperty isRotate(OliveArtContainer spContainer) {
		OliveArtTertiaryOPT tertiaryOPT = spContainer
				.getTertiaryOPTfromSpContainer();
		boolean isRotate = false;
		if (tertiaryOPT != null) {
			OliveArtSimpleProperty fillFlagsProp = (OliveArtSimpleProperty) tertiaryOPT
					.getOliveArtPropertyById((short) 447);
			if (fillFlagsProp != null
					&& (fillFlagsProp.getValue() & 2097152) != 0
					&& (fillFlagsProp.getValue() & 32) != 0) {
				isRotate = true;
			}
		}
		return BooleanProperty.create(isRotate);
	}

	/**
	 * Uses the same tertiary fill flags as isRotate but different bits: it is true only when bit
	 * 4194304 is set and bit 64 is clear, and false when the table or property is missing.
	 */
	private BooleanProperty isScaled(OliveArtContainer spContainer) {
		OliveArtTertiaryOPT tertiaryOpt = spContainer
				.getTertiaryOPTfromSpContainer();
		boolean isScaled = false;
		if (tertiaryOpt != null) {
			OliveArtSimpleProperty fillFlagsProp = (OliveArtSimpleProperty) tertiaryOpt
					.getOliveArtPropertyById((short) 447);
			if (fillFlagsProp != null
					&& (fillFlagsProp.getValue() & 4194304) != 0
					&& (fillFlagsProp.getValue() & 64) == 0) {
				isScaled = true;
			}
		}
		return BooleanProperty.create(isScaled);
	}

}
