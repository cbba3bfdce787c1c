package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.color.filter.AlphaColorFilter;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlideListWithTextContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientDataPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextRefAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextHeaderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.PercentageBoundProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.ext.PathShadeType;
import com.lanrobex.office.powerpoint.properties.ext.ShaderTileMode;
import com.lanrobex.office.powerpoint.util.Key;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

/**
 * Holds the slide-level state read by the fill and list conversions. These fields are only read in
 * this class, never assigned here.
 */
public abstract class SheetConvertor {
	/**
	 * Builds the fill for a shape from its OPT properties. Returns null when a recognised fill
	 * type cannot be built or the fill type is unknown.
	 */
	private FillProperty createFillProperty(OliveArtContainer spContainer) {
		Color color;
		Key pictureID;
		FillProperty prop = null;
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		short shapeType = spContainer.getSpFromSpContainer().getShapeType();
		OliveArtSimpleProperty fillOpacity = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(386);
		// This is computed even when the property is absent, but it is used only where fillOpacity
		// is non-null.
		int opacity = getOpacity(opt, (short) 386);
		OliveArtSimpleProperty fillTypeProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(384);
		int fillType = -1;
		OliveArtSimpleProperty fillColorProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(385);
		// Without an explicit fill type, infer a solid fill from the other fill properties
		if (null == fillTypeProp) {
			if (fillColorProp != null) {
				fillType = 0;
			} else {
				OliveArtSimpleProperty bwModeProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(772);
				// Only values 8 or 9 imply a solid fill. Any other value leaves fillType at -1,
				// which gives a transparent fill.
				if (bwModeProp != null) {
					if (9 == bwModeProp.getValue()
							|| 8 == bwModeProp.getValue()) {
						fillType = 0;
					}
				} else {
					OliveArtSimpleProperty noFillHitTestProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(447);
					if (noFillHitTestProp != null) {
						// Both the 0x100000 and 0x10 bits must be set for a solid fill.
						if (((noFillHitTestProp.getValue() & 0x100000) != 0)
								&& (noFillHitTestProp.getValue() & 0x10) != 0) {
							fillType = 0;
						}
					} else {
						OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt
								.getOliveArtPropertyById(769);
						// A solid fill is assumed only when none of the checked properties exist.
						if (shapeMasterProp == null) {
							fillType = 0;
						}
					}
				}
			}
		} else {
			fillType = fillTypeProp.getValue();
		}
		// No fill type could be determined, so the shape gets a transparent solid fill instead of
		// null.
		if (fillType == -1) {
			prop = new FillProperty.SolidFill(ColorProperty.TRANSPARENT);
		} else {
			switch (fillType) {
			case 0:
				color = getFillColor(opt);
				// If getFillColor returns null, prop stays null for a solid fill.
				if (null != color) {
					// Opacity is applied as an alpha filter only when the opacity property is
					// present. Otherwise the color keeps its own ARGB alpha.
					if (null != fillOpacity) {
						prop = new FillProperty.SolidFill(
								null == color ? ColorProperty.TRANSPARENT
										: ColorProperty.formRGBBase(
												color.getRGB(),
												ImmutableList
														.of(new AlphaColorFilter(
																opacity))));
					} else {
						prop = new FillProperty.SolidFill(
								null == color ? ColorProperty.TRANSPARENT
										: ColorProperty.formARGBBase(color
												.getRGB()));
					}
				}
				break;
			case 1:
				OliveArtSimpleProperty patternProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(390);
				if (null != patternProp && null != m_bseList) {
					// The property holds a 1-based index into m_bseList, so a value of 1 selects
					// the first entry. The value must lie between 1 and the list size.
					int patternIndex = patternProp.getValue() - 1;
					OliveArtBSE bse = m_bseList.get(patternIndex);
					byte[] patternUID = bse.getUid();
					PresetPattern patternEnum = Utils
							.getPresetPattern(patternUID);
					OliveArtSimpleProperty bgColorProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(387);
					OliveArtSimpleProperty fgColorProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(385);
					// Missing pattern colors default to a white background and a dark foreground.
					ColorProperty bgColor = null == bgColorProp ? ColorProperty.White
							: ColorProperty.formARGBBase(getColor(
									bgColorProp.getValue(), 255).getRGB());
					ColorProperty fgColor = null == fgColorProp ? ColorProperty.DARK
							: ColorProperty.formARGBBase(getColor(
									fgColorProp.getValue(), 255).getRGB());
					// An unrecognised pattern UID leaves prop null.
					if (patternEnum != null) {
						if (null != fillOpacity) {
							prop = new FillProperty.PatternFill(patternEnum,
									bgColor, fgColor,
									PercentageProperty.create(opacity));
						} else {
							prop = new FillProperty.PatternFill(patternEnum,
									bgColor, fgColor);
						}
					}
				}
				break;
			case 2:
			case 3:
				OliveArtSimpleProperty pictProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(390);
				if (pictProp != null) {
					// Keys are cached per blip index, so shapes that use the same picture share
					// one key. If there is no BLIP_KEY generator, pictureID stays null and the
					// fill is still built with it.
					int blipIndex = pictProp.getValue() - 1;
					pictureID = null;
					if (null == m_blipIndexKeyMap.get(blipIndex)) {
						if (null != m_pptContext.getIDFactory()
								.getKeyGenerator(PPTContext.BLIP_KEY)) {
							pictureID = m_pptContext.getIDFactory()
									.getKeyGenerator(PPTContext.BLIP_KEY)
									.applyNewKey();
							m_blipIndexKeyMap.put(new Integer(blipIndex),
									pictureID);
						}
					} else {
						pictureID = m_blipIndexKeyMap.get(blipIndex);
					}
					PercentageBoundProperty srcRect = new PercentageBoundProperty(
							0, 0, 0, 0);
					PercentageBoundProperty stretchRect = new PercentageBoundProperty(
							0, 0, 0, 0);
					if (null != fillOpacity) {
						if (2 == fillType) {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect,
									PercentageProperty.create(opacity), true);
						} else {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect,
									PercentageProperty.create(opacity));
						}
					} else {
						if (2 == fillType) {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect, null, true);
						} else {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect);
						}
					}
				}
				break;
			case 4:
				prop = createLinearGradientFill(spContainer);
				break;
			case 5:
				prop = createPathGradientFill(spContainer,
						PathShadeType.Rectangle, fillType);
				break;
			case 6:
				// Shape types 1 and 2 get a rectangular path, and every other shape type gets a
				// circular one.
				if (1 == shapeType || 2 == shapeType) {
					prop = createPathGradientFill(spContainer,
							PathShadeType.Rectangle, fillType);
				} else if (3 == shapeType) {
					prop = createPathGradientFill(spContainer,
							PathShadeType.Circle, fillType);
				} else {
					prop = createPathGradientFill(spContainer,
							PathShadeType.Circle, fillType);
				}
				break;
			case 7:
				prop = createLinearGradientFill(spContainer);
				break;
			case 8:
				prop = createPathGradientFill(spContainer,
						PathShadeType.Rectangle, fillType);
				break;
			default:
			}
		}
		return prop;
	}

	/**
	 * Returns list properties only for placeholder shapes whose text type matches a master style
	 * atom, and null otherwise.
	 */
	private ListProperties createListProperties(OliveArtContainer spContainer,
			OliveArtTextBoxWrapper textBoxWrapper) {
		if (null != spContainer.getClientDataFromSpContainer()) {
			OliveArtClientDataPPT clientData = (OliveArtClientDataPPT) spContainer
					.getClientDataFromSpContainer();
			if (null != clientData.getPlaceholderAtom()) {
				int textType = -1;
				OutlineTextRefAtom outlineTextRefAtom = textBoxWrapper
						.getOutlineTextRefAtom();
				if (outlineTextRefAtom != null) {
					int index = outlineTextRefAtom.getIndex();
					if (null != m_slideListWithTextContainer) {
						SlideListWithTextContainer.TextHeaderSet[] tHeads = m_slideListWithTextContainer
								.getTextHeaderSet(m_persistId);
						// An index past the header sets leaves textType at -1.
						if (index < tHeads.length) {
							SlideListWithTextContainer.TextHeaderSet findHeaderSet = tHeads[index];
							TextHeaderAtom tHeaderAtom = findHeaderSet
									.getTextHeaderAtom();
							if (null != tHeaderAtom) {
								textType = tHeaderAtom.getTextType();
							}
						}
					}
				} else if (null != textBoxWrapper.getTextHeaderAtom()) {
					textType = textBoxWrapper.getTextHeaderAtom().getTextType();
				}
				TextMasterStyleAtom textMasterStyleAtom = null;
				TextMasterStyleAtom titleTextMasterStyleAtom = null;
				TextMasterStyleAtom bodyTextMasterStyleAtom = null;
				TextMasterStyleAtom otherTextMasterStyleAtom = null;
				if (null != m_textMasterStyleAtoms
						&& m_textMasterStyleAtoms.length > 0) {
					// This loop stops as soon as both a title atom (type 0) and a body atom (type
					// 1) have been seen. A repeated type seen earlier than that overwrites the
					// previous one.
					boolean titleStyleFound = false;
					boolean bodyStyleFound = false;
					for (int i = 0; i != m_textMasterStyleAtoms.length; i++) {
						if (m_textMasterStyleAtoms[i].getTextType() == 0) {
							titleTextMasterStyleAtom = m_textMasterStyleAtoms[i];
							titleStyleFound = true;
						} else if (1 == m_textMasterStyleAtoms[i].getTextType()) {
							bodyTextMasterStyleAtom = m_textMasterStyleAtoms[i];
							bodyStyleFound = true;
						}
						if (titleStyleFound && bodyStyleFound) {
							break;
						}
					}
					for (int i = 0; i != m_textMasterStyleAtoms.length; i++) {
						if (4 == m_textMasterStyleAtoms[i].getTextType()) {
							otherTextMasterStyleAtom = m_textMasterStyleAtoms[i];
							break;
						}
					}
					// When the array has no type 4 atom, the separately held
					// m_otherTextMasterStyleAtom is used instead.
					if (otherTextMasterStyleAtom == null) {
						otherTextMasterStyleAtom = m_otherTextMasterStyleAtom;
					}
					// Only an atom whose text type equals textType produces list properties. If
					// textType is still -1 or has no match, null is returned.
					for (int i = 0; i != m_textMasterStyleAtoms.length; i++) {
						if (m_textMasterStyleAtoms[i].getTextType() == textType) {
							textMasterStyleAtom = m_textMasterStyleAtoms[i];
							ListPropertiesConvertor lpConvertor = new ListPropertiesConvertor(
									m_fontMap, m_slideSchemeColorSchemeAtom);
							return lpConvertor.convertListProperties(textType,
									textMasterStyleAtom,
									titleTextMasterStyleAtom,
									bodyTextMasterStyleAtom,
									otherTextMasterStyleAtom);
						}
					}
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Builds a path gradient from the shade color array, or from the fill and back colors when
	 * that array is absent.
	 */
	private FillProperty.PathGradientFill createPathGradientFill(
			OliveArtContainer spContainer, PathShadeType pathShadeType,
			int fillType) {
		OliveArtArrayProperty shadeColorsProp;
		OliveArtSimpleProperty shadeTypeProp;
		float toLeftPercent;
		float toTopPercent;
		float toRightPercent;
		float toBottomPercent;
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		FillProperty.PathGradientFill.Builder pgfBuilder = new FillProperty.PathGradientFill.Builder();
		shadeColorsProp = (OliveArtArrayProperty) opt
				.getOliveArtPropertyById(407);
		int numShadeColors = 0;
		int[] arrayColor = null;
		float[] arrayPercent = null;
		int[] arrayOpacity = null;
		if (shadeColorsProp != null && !shadeColorsProp.getComplexIsEmpty()) {
			numShadeColors = shadeColorsProp.getNumberOfElementsInArray();
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			// Only the two-color case reads opacities. For any other count, arrayOpacity stays
			// null, and the stop colors below are built without opacity.
			if (2 == numShadeColors) {
				for (int i = 0; i != numShadeColors; i++) {
					byte[] elem = shadeColorsProp.getElement(i);
					int shadeColor = LittleEndian.getInt(elem, 0);
					// The second int of each element is a 16.16 fixed-point fraction, so 32768 /
					// 65536 gives 0.5 and 65536 gives 1.0.
					float shadePercent = LittleEndian.getInt(elem, 4) / 65536f;
					arrayColor[i] = shadeColor;
					arrayPercent[i] = shadePercent;
				}
				OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(386);
				OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(388);
				arrayOpacity = new int[numShadeColors];
				arrayOpacity[0] = getOpacity(fillOpacityProp);
				arrayOpacity[1] = getOpacity(fillBackOpacityProp);
			} else {
				for (int i = 0; i != numShadeColors; i++) {
					byte[] elem = shadeColorsProp.getElement(i);
					int shadeColor = LittleEndian.getInt(elem, 0);
					float shadePercent = LittleEndian.getInt(elem, 4) / 65536f;
					arrayColor[i] = shadeColor;
					arrayPercent[i] = shadePercent;
				}
			}
		} else {
			// With no shade color array, two stops are built at 0 and 1. The first uses the fill
			// color, defaulting to opaque black, and the second uses the back color, defaulting to
			// opaque white.
			OliveArtSimpleProperty fillColorProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(385);
			OliveArtSimpleProperty fillBackColorProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(387);
			OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(386);
			OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(388);
			numShadeColors = 2;
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			arrayOpacity = new int[numShadeColors];
			arrayColor[0] = null == fillColorProp ? 0xFF000000
					: fillColorProp.getValue();
			shadeTypeProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(412);
			if (null != shadeTypeProp) {
				if ((shadeTypeProp.getValue() & 8) != 0) {
					arrayColor[1] = null == fillBackColorProp ? 0xFFFFFFFF
							: fillBackColorProp.getValue();
				} else {
					arrayColor[1] = null == fillBackColorProp ? 0xFFFFFFFF
							: fillBackColorProp.getValue();
				}
			} else {
				arrayColor[1] = null == fillBackColorProp ? 0xFFFFFFFF
						: fillBackColorProp.getValue();
			}
			arrayPercent[0] = 0;
			arrayPercent[1] = 1;
			arrayOpacity[0] = getOpacity(fillOpacityProp);
			arrayOpacity[1] = getOpacity(fillBackOpacityProp);
		}
		// The count is 0 only when the shade color array exists but has no elements, and then null
		// is returned.
		if (numShadeColors > 0) {
			OliveArtSimpleProperty fillFocusProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(396);
			if (null != fillFocusProp) {
				int focusValue = fillFocusProp.getValue();
				// Only a focus of exactly 100 adds stops. Any other focus value builds the fill
				// with offsets but no stops.
				if (100 == focusValue) {
					if (2 != numShadeColors) {
						for (int i = 0; i != numShadeColors; i++) {
							pgfBuilder
									.addStopPosition((int) (arrayPercent[i] * 1000 * 100));
							pgfBuilder.addStopColor(ColorProperty
									.formARGBBase(getColor(arrayColor[i], 255)
											.getRGB()));
						}
					} else {
						pgfBuilder
								.addStopPosition((int) (arrayPercent[0] * 1000 * 100));
						pgfBuilder
								.addStopPosition((int) (arrayPercent[1] * 1000 * 100));
						pgfBuilder
								.addStopColor(ColorProperty.formRGBBase(
										arrayOpacity[0],
										getColor(arrayColor[0], 255).getRGB()));
						pgfBuilder
								.addStopColor(ColorProperty.formRGBBase(
										arrayOpacity[1],
										getColor(arrayColor[1], 255).getRGB()));
					}
				}
			} else {
				// Without a focus, the stop colors are added in reverse order
				if (2 != numShadeColors) {
					for (int i = 0; i != numShadeColors; i++) {
						pgfBuilder
								.addStopPosition((int) (arrayPercent[i] * 1000 * 100));
					}
					for (int j = numShadeColors - 1; j >= 0; j--) {
						pgfBuilder.addStopColor(ColorProperty
								.formARGBBase(getColor(arrayColor[j], 255)
										.getRGB()));
					}
				} else {
					pgfBuilder
							.addStopPosition((int) (arrayPercent[0] * 1000 * 100));
					pgfBuilder
							.addStopPosition((int) (arrayPercent[1] * 1000 * 100));
					pgfBuilder.addStopColor(ColorProperty.formRGBBase(
							arrayOpacity[1],
							getColor(arrayColor[1], 255).getRGB()));
					pgfBuilder.addStopColor(ColorProperty.formRGBBase(
							arrayOpacity[0],
							getColor(arrayColor[0], 255).getRGB()));
				}
			}
			OliveArtSimpleProperty fillToLeftProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(397);
			OliveArtSimpleProperty fillToTopProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(398);
			OliveArtSimpleProperty fillToRightProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(399);
			OliveArtSimpleProperty fillToBottomProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(400);
			toLeftPercent = 0;
			toTopPercent = 0;
			toRightPercent = 0;
			toBottomPercent = 0;
			// Each recognised combination of present fill-to properties maps to fixed offsets. Any
			// other combination leaves all four offsets at 0.
			if (null == fillToLeftProp && null == fillToTopProp
					&& null == fillToRightProp && null == fillToBottomProp) {
				toRightPercent = 1;
				toBottomPercent = 1;
			} else if (null != fillToLeftProp && null == fillToTopProp
					&& null != fillToRightProp && null == fillToBottomProp) {
				toLeftPercent = 1;
				toBottomPercent = 1;
			} else if (null == fillToLeftProp && null != fillToTopProp
					&& null == fillToRightProp && null != fillToBottomProp) {
				toTopPercent = 1;
				toRightPercent = 1;
			} else if (null != fillToLeftProp && null != fillToTopProp
					&& null != fillToRightProp && null != fillToBottomProp) {
				OliveArtSimpleProperty bgShapeProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(831);
				if (null != bgShapeProp && bgShapeProp.getValue() > 0) {
					// Fill type 6 centres the path at 0.5 on every side, and fill type 5 pins left
					// and top to 1. Other fill types keep all offsets at 0.
					if (6 == fillType) {
						toLeftPercent = .5f;
						toTopPercent = .5f;
						toRightPercent = .5f;
						toBottomPercent = .5f;
					} else if (5 == fillType) {
						toLeftPercent = 1;
						toTopPercent = 1;
					}
				} else {
					if (6 == fillType) {
						toLeftPercent = .5f;
						toTopPercent = .5f;
						toRightPercent = .5f;
						toBottomPercent = .5f;
					} else if (5 == fillType) {
						toLeftPercent = 1;
						toTopPercent = 1;
					}
				}
			}
			// The offsets use the same 100000 scale as the stops, so 0.5 becomes 50000.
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

	protected PPTContext m_pptContext;

	protected SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

	protected TextMasterStyleAtom[] m_textMasterStyleAtoms;

	protected TextMasterStyleAtom m_otherTextMasterStyleAtom;

	protected int m_persistId;

	protected SlideListWithTextContainer m_slideListWithTextContainer;

	protected Map<Integer, FontProperties> m_fontMap;

	/**
	 * Maps blip indexes to picture keys. It must be non-null before a picture fill is converted.
	 */
	protected Map<Integer, Key> m_blipIndexKeyMap;

	protected List<OliveArtBSE> m_bseList;

}
