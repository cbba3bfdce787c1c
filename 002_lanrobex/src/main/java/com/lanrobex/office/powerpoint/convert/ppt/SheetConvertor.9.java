package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlideListWithTextContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;

public abstract class SheetConvertor {

	private enum LOCKNAME {
		noAdjustHandles, noChangeArrowheads, noChangeAspect, noChangeShapeType, noEditPoints, noGroup, noMove, noResize, noRotation, noSlection, noCrop, noTextEdit
	}

	protected int m_persistId;
	protected PPTContext m_pptContext;

	protected ResourceEntityContainer m_resourceEntityContainer;

	protected SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

	protected OliveArtContainer m_solverContainer;
	protected TextMasterStyleAtom[] m_textMasterStyleAtoms;
	protected SlideListWithTextContainer m_masterListWithTextContainer;
	protected SlideListWithTextContainer m_slideListWithTextContainer;
	protected TextTreeConvertor m_textTreeConvertor;

	private Color getFillColor(OliveArtOPT opt) {

		OliveArtSimpleProperty fillColor = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(385);
		OliveArtSimpleProperty fillStyleBooleanProperties = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(447);
		OliveArtSimpleProperty fillOpacity = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(386);

		// This returns no color when bit 0x100000 is set and bit 0x10 is clear in property 447.
		if (fillStyleBooleanProperties != null && ((fillStyleBooleanProperties.getValue() & 0x100000) != 0) && (fillStyleBooleanProperties.getValue() & 0x10) == 0)// 没有填充色

		{
			return null;
		}
		int fillStyleBooleanPropertiesValue = fillStyleBooleanProperties == null ? 0 : fillStyleBooleanProperties.getValue();

		int value = 0;
		// Without property 385 the fallbacks are white when both 447 bits are set, white or black
		// by property 772 value 9 or 8, and white when 447, 772 and 769 are all absent. Every
		// other case leaves 0.
		if (fillColor == null) {
			if (fillStyleBooleanProperties != null) {
				if ((fillStyleBooleanProperties.getValue() & 0x100000) != 0 && (fillStyleBooleanProperties.getValue() & 0x10) != 0) {
					value = 0xffFFFFFF;
				}
			} else {
				OliveArtSimpleProperty bWMode = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(772);
				if (bWMode != null) {
					if (9 == bWMode.getValue()) {
						value = 0xffFFFFFF;
					} else if (8 == bWMode.getValue()) {
						value = 0xff000000;
					}
				} else {
					OliveArtSimpleProperty fillTypeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(769);
					if (fillTypeProp == null) {
						value = 0xffFFFFFF;
					}
				}
			}
		} else {
			if (fillColor != null) {
				value = fillColor.getValue();
			}
		}
		int opacity = 255;
		// The value is shifted down 8 bits and clamped to 255, so 0x8000 gives 128 and 0x10000
		// gives 255.
		opacity = fillOpacity == null ? 255 : fillOpacity.getValue() >> 8;
		opacity = opacity >= 255 ? 255 : (0xff & opacity);
		return getColor(value, opacity);
	}

	private Color getColor(int color, int opacity) {
		// Only offsets 0 to 7 above 0x08000000 with a scheme present are looked up, so 0x08000002
		// takes scheme entry 2. Anything else is used as the color itself.
		if (color >= 0x08000000) {
			int colorIndex = color - 0x08000000;
			if (colorIndex >= 0 && colorIndex <= 7 && m_slideSchemeColorSchemeAtom != null) {
				color = m_slideSchemeColorSchemeAtom.getColor(colorIndex);
			}
		}

		Color c = new Color(color, true);
		// The stored value's low byte is passed as the first component and its third byte as the
		// third, and its alpha is replaced by opacity.
		c = new Color(c.getBlue(), c.getGreen(), c.getRed(), opacity);
		return c;
	}

	private int getOpacity(OliveArtSimpleProperty fillOpacity) {
		int opacity = 255;
		if (fillOpacity != null) {
			opacity = fillOpacity.getValue() >> 8;
			opacity = opacity < 255 ? (0xff & opacity) : 255;
		}
		return opacity;
	}

	private int getOpacity(OliveArtOPT opt, short id) {
		OliveArtSimpleProperty property = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(id);
		int opacity = 255;
		if (property != null) {
			opacity = property.getValue() >> 8;
			opacity = opacity < 255 ? (0xff & opacity) : 255;
		}
		// This scales 0 to 255 onto 0 to 100000, so 255 gives 100000 and 128 gives 50196.
		opacity = (int) (((opacity / 255f) * 1000f) * 100f);
		return opacity;
	}

	private int getRotation(OliveArtOPT opt) {
		int rotation = 0;

		OliveArtSimpleProperty property = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(4);
		rotation = property == null ? 0 : property.getValue();

		// The low 16 bits are dropped, so 0x005A0000 gives 90. The remainder keeps the sign, so
		// negative angles stay negative here.
		rotation = ((rotation >> 16) % 360);

		return (int) Utils.NormalizeAngle(rotation);
	}

	private int getFillAngle(OliveArtOPT opt) {
		OliveArtSimpleProperty property = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(395);
		int fillAngle = property == null ? 0 : property.getValue();

		fillAngle = (int) (((fillAngle >> 16) % 360));

		if (fillAngle == 0) {
			fillAngle = 90;
		} else {
			if (fillAngle == -90) {
				fillAngle = 0;
			} else {
				if (fillAngle == -135) {
					fillAngle = 45;
				} else {
					if (fillAngle == -45) {
						fillAngle = 315;
					} else {
						if (fillAngle == 180) {
							fillAngle = 270;
						} else {
							if (fillAngle == 90) {
								fillAngle = 0;
							}
						}
					}
				}
			}
		}
		return (int) Utils.NormalizeAngle(fillAngle);
	}

	/**
	 * This returns the identifier of the first set whose persistIdRef matches, or -1 when there is
	 * no list or no match.
	 */
	private int getSlideIdRef(int psrIdSlide) {
		if (m_slideListWithTextContainer != null) {
			SlideListWithTextContainer.SlideAtomsSet[] slidesAtomSets = m_slideListWithTextContainer.getSlideAtomsSets();
			for (int i = 0; i != slidesAtomSets.length; ++i) {
				if (slidesAtomSets[i].getSlidePersistAtom().getPersistIdRef() == psrIdSlide) {
					return slidesAtomSets[i].getSlidePersistAtom().getIdentifier();
				}
			}
		} else {
			return -1;
		}

		return -1;
	}

	/**
	 * This is the reverse lookup on the master list. It returns the first matching persistIdRef,
	 * or -1.
	 */
	private int getMainMasterPersistId(int slideIdRef) {
		if (m_masterListWithTextContainer != null) {
			SlideListWithTextContainer.SlideAtomsSet[] masterAtomSets = m_masterListWithTextContainer.getSlideAtomsSets();
			for (int i = 0; i != masterAtomSets.length; ++i) {
				if (masterAtomSets[i].getSlidePersistAtom().getIdentifier() == slideIdRef) {
					return masterAtomSets[i].getSlidePersistAtom().getPersistIdRef();
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	public PPTContext getPPTContext() {
		return m_pptContext;
	}

	public void setPPTContext(PPTContext pptContext) {
		this.m_pptContext = pptContext;
	}

	public SlideSchemeColorSchemeAtom getSlideSchemeColorSchemeAtom() {
		return m_slideSchemeColorSchemeAtom;
	}

	public OliveArtContainer getSolverContainer() {
		return m_solverContainer;
	}

	public TextMasterStyleAtom[] getTextMasterStyleAtoms() {
		return m_textMasterStyleAtoms;
	}

	public SlideListWithTextContainer getMasterListWithTextContainer() {
		return m_masterListWithTextContainer;
	}

	public TextTreeConvertor getTextTreeConvertor() {
		return m_textTreeConvertor;
	}

	public int getPersistId() {
		return m_persistId;
	}

	public ResourceEntityContainer getResourceEntityContainer() {
		return m_resourceEntityContainer;
	}

	public SlideListWithTextContainer getSlideListWithTextContainer() {
		return m_slideListWithTextContainer;
	}

	private int getPPTColor(int color, int nolineDrawDash) {
		// 第3个byte为参数，第2个byte的低nybble为function，高nybble为附加flag，
		// 最低的byte为颜色索引
		// 默认为白色
		int resultColor = 0xffffff;

		// The parameter is bits 16 to 23 of the color, always 0 to 255.
		int parameter = (color) >> 16;
		parameter = parameter & 0xff;

		int nFunctionBits = (color & 0xf00) >> 8;
		// Shifting by 8 keeps the flags in 0x00 to 0xF0, so the 0x80, 0x40 and 0x20 tests below
		// match color bits 0x8000, 0x4000 and 0x2000.
		int nAdditionalFlags = (color & 0xf000) >> 8;
		int nColorIndex = (color & 0xff);

		int nPropColor = 0;
		int nCProp = 0;

		// color index (stored in 1 byte) represents a system color
		// or RGB color parameter
		switch (nColorIndex) {
		case 0x00:
			resultColor = 0xc8d0d4;
			break;
		case 0x01:
			resultColor = 0x000000;
			break;
		case 0x02:
			resultColor = 0xc8d0d4;
			break;
		case 0x03:
			resultColor = 0x6a240a;
			break;
		case 0x04:
			resultColor = 0xffffff;
			break;
		case 0x05:
			resultColor = 0xffffff;
			break;
		case 0x06:
			resultColor = 0x6a240a;
			break;
		case 0x07:
			resultColor = 0xffffff;
			break;
		case 0x08:
			resultColor = 0x808080;
			break;
		case 0x09:
			resultColor = 0x000000;
			break;
		case 0x0a:
			resultColor = 0x808080;
			break;
		case 0x0b:
			resultColor = 0x808080;
			break;
		case 0x0c:
			resultColor = 0xc8d0d4;
			break;
		case 0x0d:
			resultColor = 0xe1ffff;
			break;
		case 0x0e:
			resultColor = 0x000000;
			break;
		case 0x0f:
			resultColor = 0x000000;
			break;
		case 0x10:
			resultColor = 0xc8d0d4;
			break;
		case 0x11:
			resultColor = 0xffffff;
			break;
		case 0x12:
			resultColor = 0x000000;
			break;
		case 0x13:
			resultColor = 0xc8d0d4;
			break;
		case 0xf0:
			nCProp = 385;
			nPropColor = color;
			break;
		case 0xf1:
			// Bit 0x8 of nolineDrawDash picks between the two properties for index 0xf1.
			if ((nolineDrawDash & 0x8) == 0) {
				nCProp = 385;// 填充
				nPropColor = color;
			} else {
				nCProp = 448;
				nPropColor = color;
			}
			break;
		case 0xf2:
			nCProp = 448;// 线条颜色
			nPropColor = color;
			break;
		case 0xf3:
			nCProp = 513;// 阴影颜色
			nPropColor = color;
			break;
		case 0xf4: {
			nCProp = 385;// 填充颜色
			nPropColor = color;
			break;
		}

		case 0xf5: {
			nCProp = 387;// 填充背景颜色
			nPropColor = color;
			break;
		}
		case 0xf6: {
			nCProp = 450;// 线条背景颜色
			nPropColor = color;
			break;
		}
		case 0xf7:
			nCProp = 385;// 填充颜色
			nPropColor = color;
			break;
		case 0xff:
			nCProp = 385;// 填充颜色
			nPropColor = color;
			break;
		}
		if (nCProp != 0) {
			int eertpedf = 0;
			if ((eertpedf & nPropColor) == 0) {
				resultColor = getColor(nPropColor, 255).getRGB();
			}
		}

		// gray scale
		if (0 != (nAdditionalFlags & 0x80)) {
			int nZwi = luminance(resultColor);
			resultColor = make_color(nZwi, nZwi, nZwi);
		}
		switch (nFunctionBits) {
		case 1:// scale by parameter
			// Red 200 with parameter 128 gives 100. The largest possible result is 254, so no
			// clamp is needed.
			resultColor = make_color(red(resultColor) * parameter >> 8, green(resultColor) * parameter >> 8, blue(resultColor) * parameter >> 8);
			break;
		case 2:// blend toward white
		{
			// With red 100 and parameter 128, the result is (12800 + 127*255) >> 8 = 176.
			// Parameter 0 gives 254 for every channel.
			int nZwi = (255 - parameter) * 255;// invert, then scale to 255
			resultColor = make_color((red(resultColor) * parameter + nZwi) >> 8, (green(resultColor) * parameter + nZwi) >> 8, (blue(resultColor) * parameter + nZwi) >> 8);
		}
			break;
		case 3:// add parameter
		{
			int ColorIndex = red(resultColor) + parameter;
			int ColorIndex1 = green(resultColor) + parameter;
			int ColorIndex2 = blue(resultColor) + parameter;
			if (ColorIndex > 0xff) {
				ColorIndex = 0xff;
			}
			if (ColorIndex1 > 0xff) {
				ColorIndex1 = 0xff;
			}
			if (ColorIndex2 > 0xff) {
				ColorIndex2 = 0xff;
			}
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		case 4:// subtract parameter
		{
			int ColorIndex = red(resultColor) - parameter;
			int ColorIndex1 = green(resultColor) - parameter;
			int ColorIndex2 = blue(resultColor) - parameter;
			if (ColorIndex < 0) {
				ColorIndex = 0;
			}
			if (ColorIndex1 < 0) {
				ColorIndex1 = 0;
			}
			if (ColorIndex2 < 0) {
				ColorIndex2 = 0;
			}
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		case 5:// parameter minus colour
		{
			int ColorIndex = parameter - red(resultColor);
			int ColorIndex1 = parameter - green(resultColor);
			int ColorIndex2 = parameter - blue(resultColor);
			if (ColorIndex < 0) {
				ColorIndex = 0;
			}
			if (ColorIndex1 < 0) {
				ColorIndex1 = 0;
			}
			if (ColorIndex2 < 0) {
				ColorIndex2 = 0;
			}
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		case 6: // threshold against parameter
		{
			// Each channel becomes 0xff or 0x00 on its own, so the result is one of eight colors.
			int ColorIndex = red(resultColor) >= parameter ? 0xff : 0x00;
			int ColorIndex1 = green(resultColor) >= parameter ? 0xff : 0x00;
			int ColorIndex2 = blue(resultColor) >= parameter ? 0xff : 0x00;
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		default:
			break;
		}

		if ((nAdditionalFlags & 0x40) != 0)
			resultColor = make_color(red(resultColor) ^ 0x80, green(resultColor) ^ 0x80, blue(resultColor) ^ 0x80);

		if ((nAdditionalFlags & 0x20) != 0)
			resultColor = make_color(255 - red(resultColor), 255 - green(resultColor), 255 - blue(resultColor));

		return resultColor;
	}

	private int red(int color) {
		return (0xff & (color >> 16));
	}

	private int green(int color) {
		return 0xff & (color >> 8);
	}

	private int blue(int color) {
		return 0xff & (color);
	}

	private int make_color(int red, int green, int blue) {
		// Inputs are not masked, so each must be 0 to 255 or it spills into the next channel.
		// Every caller here keeps them in range.
		return (blue | (red << 16 | (green << 8)));
	}

	private int luminance(int color) {
		int red = red(color);
		int green = green(color);
		int blue = blue(color);
		// The weights sum to 256, so the shift gives a weighted average in 0 to 255. White stays
		// 255.
		return ((red * 77) + (green * 151) + (blue * 28)) >> 8;
	}

}
