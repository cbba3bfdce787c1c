package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.util.StringUtil;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientDataPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientTextBoxPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextProps9Container;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextRefAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextProp9Atom;
import com.lanrobex.office.powerpoint.geometry.FreeformGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.PresetGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for sheet converters. It turns shape containers into model shapes, using the shared
 * context, the text tree convertor and the persist id of the sheet being converted.
 */
public abstract class SheetConvertor {
	/**
	 * Lock flags, each matched to a TextShape.Builder setter of the same name.
	 */
	private enum LOCKNAME {
		noAdjustHandles, noChangeArrowheads, noChangeAspect, noChangeShapeType, noEditPoints,

		noGroup, noMove, noResize, noRotation, noSlection,

		noCrop, noTextEdit,
	}

	protected PPTContext m_pptContext;

	private OutlineTextProps9Container m_outlineTextProps9Container;

	protected TextTreeConvertor m_textTreeConvertor;

	protected int m_persistId;

	private TextShape convertTextShape(OliveArtContainer spContainer) {
		int shapeType = spContainer.getSpFromSpContainer().getShapeType();
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();

		// Freeform types 0 and 100 need both vertices and segments. Without either, no shape is
		// produced.
		if ((shapeType == 0) || (100 == shapeType)) {
			byte[] verticesInfo = opt.getVerticesInfo();
			byte[] segmentsInfo = opt.getSegmentsInfo();

			if (verticesInfo == null) {
				return null;
			}

			if (segmentsInfo == null) {
				return null;
			}
		}

		if (opt == null) {
			return convertDefaultShape(spContainer);
		}

		boolean isWordArt = false;
		// The presence of property 0x00C0 alone marks the shape as WordArt, whatever its value.
		OliveArtArrayProperty geoTextProp = (OliveArtArrayProperty) (opt.getOliveArtPropertyById(0x00C0));
		if (geoTextProp != null) {
			isWordArt = true;
		}

		// The key scope is per persist id. Its generator is created once, starting at 1, and
		// reused for every later text shape in that scope.
		final String scopeString = m_persistId + "03_Slide_TextShape";
		KeyFactory.Scope textShapeScope = KeyFactory.Scope.get(TextShape.class, scopeString);
		if (m_pptContext.getIDFactory().getKeyGenerator(textShapeScope) == null) {
			m_pptContext.getIDFactory().setKeyGenerator(textShapeScope, new KeyFactory.KeyGenerator(1L));
		}

		int shapeId = spContainer.getShapeId();
		// The key is derived from the shape id and then registered with the same generator.
		Key textShapeID = m_pptContext.getIDFactory().getKeyGenerator(textShapeScope)
				.createNewKey(String.valueOf(shapeId));
		m_pptContext.getIDFactory().getKeyGenerator(textShapeScope).appendKey(textShapeID);

		TextShape.Builder textShapeBuilder = new TextShape.Builder(textShapeID, spContainer.getShapeName());

		// noCrop is never requested, so the builder never receives it.
		List<LOCKNAME> lockNameList = new ArrayList<LOCKNAME>();
		lockNameList.add(LOCKNAME.noAdjustHandles);
		lockNameList.add(LOCKNAME.noChangeArrowheads);
		lockNameList.add(LOCKNAME.noChangeAspect);
		lockNameList.add(LOCKNAME.noChangeShapeType);
		lockNameList.add(LOCKNAME.noEditPoints);
		lockNameList.add(LOCKNAME.noGroup);
		lockNameList.add(LOCKNAME.noMove);
		lockNameList.add(LOCKNAME.noResize);
		lockNameList.add(LOCKNAME.noRotation);
		lockNameList.add(LOCKNAME.noSlection);
		lockNameList.add(LOCKNAME.noTextEdit);
		Map<LOCKNAME, Boolean> lockMap = createLockProperties(lockNameList, opt);
		// Only locks returned by createLockProperties are applied. Any lock absent from the map
		// keeps the builder's default.
		for (LOCKNAME lockName : lockMap.keySet()) {
			switch (lockName) {
			case noAdjustHandles:
				textShapeBuilder.noAdjustHandles(lockMap.get(lockName));
				break;
			case noChangeArrowheads:
				textShapeBuilder.noChangeArrowheads(lockMap.get(lockName));
				break;

			case noChangeAspect:
				textShapeBuilder.noChangeAspect(lockMap.get(lockName));
				break;

			case noChangeShapeType:
				textShapeBuilder.noChangeShapeType(lockMap.get(lockName));
				break;

			case noEditPoints:
				textShapeBuilder.noEditPoints(lockMap.get(lockName));
				break;

			case noGroup:
				textShapeBuilder.noGroup(lockMap.get(lockName));
				break;

			case noMove:
				textShapeBuilder.noMove(lockMap.get(lockName));
				break;

			case noResize:
				textShapeBuilder.noResize(lockMap.get(lockName));
				break;

			case noRotation:
				textShapeBuilder.noRotation(lockMap.get(lockName));
				break;

			case noSlection:
				textShapeBuilder.noSlection(lockMap.get(lockName));
				break;

			case noTextEdit:
				textShapeBuilder.noTextEdit(lockMap.get(lockName));
				break;

			default:
				break;
			}
		}

		textShapeBuilder.setBWMode(createBwMode(opt));

		// WordArt gets no shape fill or outline here, because generateWordArtPropertiesTree
		// applies the same fill and line properties to the text span instead.
		if (!isWordArt) {
			FillProperty fillProperty = createFillProperty(spContainer);
			if (fillProperty != null) {
				textShapeBuilder.setShapeFill(fillProperty);
			}
		}
		boolean isPlaceHolder = isPlaceHolder(spContainer);
		if (isPlaceHolder) {
			textShapeBuilder.setPlaceHolder(createPlaceHolderProperties(spContainer));
		}

		if (!isWordArt) {
			textShapeBuilder.setShapeOutlineStyle(createLineProperties(opt));
		}

		textShapeBuilder.setTextBodyProperties(createTextBodyProperties(opt));
		textShapeBuilder.setTransform(createTransformProperties(opt, spContainer));
		// && binds tighter than ||, so shape type 0 always takes the freeform path, while type 100
		// takes it only when none of the adjust values 327-334 is set. Type 100 with adjust values
		// falls through to a preset geometry.
		if ((shapeType == 0) || ((100 == shapeType)) && (!hasAdjustValues(opt))) {
			FreeformGeometry freeformGeometry = convertFreefrom(spContainer);
			if (freeformGeometry != null) {
				textShapeBuilder.setGeometry(new FreeformGeometryProvider(freeformGeometry));
			}
		} else {
			String shapeName07 = Utils.formatShapeName(spContainer.getShapeName());
			Map<String, Double> adjs = getAdjustValues(opt, shapeName07);
			// An empty or null map selects the preset without adjust values.
			if (adjs != null && adjs.size() > 0) {
				textShapeBuilder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07, adjs)));
			} else {
				textShapeBuilder
						.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07)));
			}
		}

		OliveArtTextBoxWrapper textBoxWrapper = null;

		OliveArtClientTextBoxPPT clientTextBox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();

		if (clientTextBox != null) {
			textBoxWrapper = Utils.getTextBoxWrapper(spContainer);
			if (textBoxWrapper != null) {
				ListProperties listProperties = createListProperties(spContainer, textBoxWrapper);
				if (listProperties != null) {
					textShapeBuilder.setTextListProperties(listProperties);
				}
			}
		}

		// The shape must be built before text conversion, because the content, span and paragraph
		// trees come from the built shape.
		TextShape textShape = textShapeBuilder.build(m_pptContext);

		if (textBoxWrapper != null) {
			OliveArtClientDataPPT clientData = (OliveArtClientDataPPT) spContainer.getClientDataFromSpContainer();
			if (clientData != null) {
				StyleTextProp9Atom styleTextProp9Atom = null;
				OutlineTextRefAtom outlineTextRefAtom = textBoxWrapper.getOutlineTextRefAtom();
				// With an outline reference, the style atom comes from the outline container by
				// index and slide. Otherwise it comes from the client data. The convertor's atom
				// is replaced only when one is found.
				if (outlineTextRefAtom != null) {
					if (m_outlineTextProps9Container != null) {
						int outlineIndex = outlineTextRefAtom.getIndex();
						styleTextProp9Atom = m_outlineTextProps9Container.getStyleTextProp9Atom(outlineIndex, getSlideIdRef(m_persistId));
					}
				} else {
					styleTextProp9Atom = clientData.getStyleTextProp9Atom();
				}
				if (styleTextProp9Atom != null) {
					m_textTreeConvertor.setStyleTextProp9Atom(styleTextProp9Atom);
				}
			}

			// All three trees must be set before generatePropertiesTree, which fills them from the
			// text box.
			m_textTreeConvertor.setTextTree(textShape.getContentTree());
			m_textTreeConvertor.setSpanPropertiesTree(textShape.getSpanTree());
			m_textTreeConvertor.setParagraphPropertiesTree(textShape.getParagraphTree());

			m_textTreeConvertor.generatePropertiesTree(textBoxWrapper, isPlaceHolder);
		}

		if (isWordArt) {
			generateWordArtPropertiesTree(textShape, spContainer);
		}
		return textShape;
	}

	/**
	 * Appends the decoded WordArt string as content and gives it one span and one paragraph,
	 * holding size, fill and outline.
	 */
	public void generateWordArtPropertiesTree(TextShape textShape, OliveArtContainer spContainer) {

		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		byte[] geoText = opt.getGeoText();
		if (geoText != null) {
			// geoText is decoded as little-endian Unicode.
			String geoTextString = StringUtil.getFromUnicodeLE(geoText);
			int len = geoTextString.length();

			textShape.getContentTree().appendText(geoTextString);

			SpanProperties spanProp = new SpanProperties();

			// Used when the shape has no point size property.
			int fontSize = 36;
			OliveArtSimpleProperty pointSizeProp = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(0x00C3));
			if (pointSizeProp != null) {
				int pointSize = pointSizeProp.getValue();
				// The point size keeps whole points in the high 16 bits. For example, 0x00240000
				// >> 16 gives 36.
				fontSize = pointSize >> 16;
			}

			// The size is stored times 100, so the default 36 pt becomes 3600.
			spanProp.setProperty(104, WidthProperty.create(3, fontSize * 100));

			FillProperty fillProperty = createFillProperty(spContainer);
			if(fillProperty != null){
				spanProp.setProperty(107, fillProperty);
			}
			

			spanProp.setProperty(108,
					ContainerProperty.create(createLineProperties(opt)));

			// Both elements are set at the last character index, len - 1, so they end at the end
			// of the appended string.
			textShape.getSpanTree().setElementAtPosition(spanProp, len - 1);
			textShape.getParagraphTree().setElementAtPosition(new ParagraphProperties(), len - 1);
		}
	}

	private double convertAdjustValue(double adjustValue03, String shapeName07) {
		// Zero returns a tiny nonzero value before any per-shape formula, so a zero adjust value
		// never comes out as exactly 0.
		if (adjustValue03 == 0) {
			return 1e-08;
		}
		if ("Star4".equals(shapeName07) || "Star8".equals(shapeName07) || "Star16".equals(shapeName07)
				|| "Star24".equals(shapeName07) || "Star32".equals(shapeName07)) {
			// Each branch maps the old adjust value linearly. Here 5400 gives about 49999.68 -
			// 24999.47 = 25000.2.
			return 49999.68346595933 - 4.629531388152078 * adjustValue03;
		}
		if ("Parallelogram".equals(shapeName07)) {
			return 6.146583750605718 * adjustValue03 + 0.38079470199591015;
		}
		if ("Trapezoid".equals(shapeName07)) {
			return 9.965583173996176 * adjustValue03 + -0.6271510516235139;
		}
		if ("RoundRect".equals(shapeName07)) {
			return 4.629621229303697 * adjustValue03 + -0.4282150147446373;
		}
		if ("Octagon".equals(shapeName07) || "Hexagon".equals(shapeName07) || "Plus".equals(shapeName07)
				|| "Can".equals(shapeName07) || "Cube".equals(shapeName07) || "Bevel".equals(shapeName07)
				|| "Donut".equals(shapeName07) || "NoSmoking".equals(shapeName07) || "Triangle".equals(shapeName07)
				|| "Sun".equals(shapeName07) || "Moon".equals(shapeName07) || "BentConnector3".equals(shapeName07)
				|| "CurvedConnector3".equals(shapeName07) || "Plaque".equals(shapeName07)) {
			// For example, 5400 gives about 25000.59 - 0.65 = 24999.9.
			return 4.629738899542706 * adjustValue03 + -0.6526036288560135;
		}
		if ("FoldedCorner".equals(shapeName07)) {
			return -4.629606099110546 * adjustValue03 + 99999.7458703939;
		}
		if ("SmileyFace".equals(shapeName07)) {
			return 4.631304347826087 * adjustValue03 + -76486.69217391305;
		}
		if ("BracketPair".equals(shapeName07) || "BracePair".equals(shapeName07) || "LeftBrace".equals(shapeName07)
				|| "RightBrace".equals(shapeName07) || "VerticalScroll".equals(shapeName07)
				|| "HorizontalScroll".equals(shapeName07)) {
			return 4.629601963504428 * adjustValue03 + 0.29879415217146743;
		}
		if ("LeftBracket".equals(shapeName07) || "RightBracket".equals(shapeName07)) {
			return 11.365243004418263 * adjustValue03 + 0.43888070691900793;
		}
		if ("WedgeRectCallout".equals(shapeName07) || "WedgeRoundRectCallout".equals(shapeName07)
				|| "WedgeEllipseCallout".equals(shapeName07) || "CloudCallout".equals(shapeName07)) {
			return 4.629697372796808 * adjustValue03 + -50000.44812105088;
		}
		// Shapes not listed above keep the value unchanged.
		return adjustValue03;
	}

	private Map<String, Double> getAdjustValues(OliveArtOPT opt, String shapeName07) {
		// These shapes get null, so the caller builds the preset with no adjust map at all.
		if ("RightArrow".equals(shapeName07) || "LeftArrow".equals(shapeName07)
				|| "UpArrow".equals(shapeName07) || "DownArrow".equals(shapeName07)
				|| "LeftRightArrow".equals(shapeName07) || "UpDownArrow".equals(shapeName07)
				|| "QuadArrow".equals(shapeName07) || "LeftRightUpArrow".equals(shapeName07)
				|| "BentArrow".equals(shapeName07) || "UturnArrow".equals(shapeName07)
				|| "LeftUpArrow".equals(shapeName07) || "BentUpArrow".equals(shapeName07)
				|| "CurvedRightArrow".equals(shapeName07) || "CurvedLeftArrow".equals(shapeName07)
				|| "CurvedUpArrow".equals(shapeName07) || "CurvedDownArrow".equals(shapeName07)
				|| "StripedRightArrow".equals(shapeName07) || "NotchedRightArrow".equals(shapeName07)
				|| "HomePlate".equals(shapeName07) || "Chevron".equals(shapeName07) 
				|| "RightArrowCallout".equals(shapeName07)
				|| "LeftArrowCallout".equals(shapeName07) || "UpArrowCallout".equals(shapeName07)
				|| "DownArrowCallout".equals(shapeName07) || "LeftRightArrowCallout".equals(shapeName07)
				|| "UpDownArrowCallout".equals(shapeName07) || "QuadArrowCallout".equals(shapeName07) 
				|| "CircularArrow".equals(shapeName07)
				|| "Arc".equals(shapeName07) || "BlockArc".equals(shapeName07) 
				|| "Ribbon2".equals(shapeName07)
				|| "Ribbon".equals(shapeName07) || "EllipseRibbon2".equals(shapeName07)
				|| "EllipseRibbon".equals(shapeName07) || "Wave".equals(shapeName07)
				|| "DoubleWave".equals(shapeName07) 
				|| "BorderCallout1".equals(shapeName07)
				|| "BorderCallout2".equals(shapeName07) || "BorderCallout3".equals(shapeName07)
				|| "AccentCallout1".equals(shapeName07) || "AccentCallout2".equals(shapeName07)
				|| "AccentCallout3".equals(shapeName07) || "Callout1".equals(shapeName07)
				|| "Callout2".equals(shapeName07) || "Callout3".equals(shapeName07)
				|| "AccentBorderCallout1".equals(shapeName07) || "AccentBorderCallout2".equals(shapeName07)
				|| "AccentBorderCallout3".equals(shapeName07)) {
			return null;
		}
		if (opt != null){
			OliveArtSimpleProperty adjustValue1Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(327));
			OliveArtSimpleProperty adjustValue2Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(328));
			OliveArtSimpleProperty adjustValue3Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(329));
			OliveArtSimpleProperty adjustValue4Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(330));
			OliveArtSimpleProperty adjustValue5Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(331));
			OliveArtSimpleProperty adjustValue6Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(332));
			OliveArtSimpleProperty adjustValue7Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(333));
			OliveArtSimpleProperty adjustValue8Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(334));

			Map<String, Double> adjs = new HashMap<String, Double>();

			// Properties 3 to 8 are read only when both 1 and 2 exist. Gaps are kept as they are:
			// 4 without 3 still yields "adj4".
			if (adjustValue1Prop != null) {
				if (adjustValue2Prop != null) {
					adjs.put("adj1", new Double(convertAdjustValue(adjustValue1Prop.getValue(), shapeName07)));
					adjs.put("adj2", new Double(convertAdjustValue(adjustValue2Prop.getValue(), shapeName07)));
					if (adjustValue3Prop != null) {
						adjs.put("adj3", new Double(convertAdjustValue(adjustValue3Prop.getValue(), shapeName07)));
					}

					if (adjustValue4Prop != null) {
						adjs.put("adj4", new Double(convertAdjustValue(adjustValue4Prop.getValue(), shapeName07)));
					}

					if (adjustValue5Prop != null) {
						adjs.put("adj5", new Double(convertAdjustValue(adjustValue5Prop.getValue(), shapeName07)));
					}

					if (adjustValue6Prop != null) {
						adjs.put("adj6", new Double(convertAdjustValue(adjustValue6Prop.getValue(), shapeName07)));
					}

					if (adjustValue7Prop != null) {
						adjs.put("adj7", new Double(convertAdjustValue(adjustValue7Prop.getValue(), shapeName07)));
					}

					if (adjustValue8Prop != null) {
						adjs.put("adj8", new Double(convertAdjustValue(adjustValue8Prop.getValue(), shapeName07)));
					}
				} else {
					// A lone first value is named "adj", except for these two connectors, which
					// expect "adj1".
					if ("BentConnector3".equals(shapeName07) || "CurvedConnector3".equals(shapeName07)) {
						adjs.put("adj1", new Double(convertAdjustValue(adjustValue1Prop.getValue(), shapeName07)));
					} else {
						adjs.put("adj", new Double(convertAdjustValue(adjustValue1Prop.getValue(), shapeName07)));
					}
				}
			} else {
				// With only the second value, the map holds just "adj2". With neither, it is
				// empty, and the caller then falls back to the plain preset.
				if (adjustValue2Prop != null) {
					adjs.put("adj2", new Double(convertAdjustValue(adjustValue2Prop.getValue(), shapeName07)));
				}
			}
			return adjs;
		}
		return null;
	}
	
	/**
	 * Returns true when any of properties 327-334 is present. opt must not be null.
	 */
	private boolean hasAdjustValues(OliveArtOPT opt){
		OliveArtSimpleProperty adjustValue1Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(327));
		OliveArtSimpleProperty adjustValue2Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(328));
		OliveArtSimpleProperty adjustValue3Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(329));
		OliveArtSimpleProperty adjustValue4Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(330));
		OliveArtSimpleProperty adjustValue5Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(331));
		OliveArtSimpleProperty adjustValue6Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(332));
		OliveArtSimpleProperty adjustValue7Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(333));
		OliveArtSimpleProperty adjustValue8Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(334));
		if (adjustValue1Prop == null && adjustValue2Prop == null &&
		    adjustValue3Prop == null && adjustValue4Prop == null &&
		    adjustValue5Prop == null && adjustValue6Prop == null &&
		    adjustValue7Prop == null && adjustValue8Prop == null){
			return false;
		}
		return true;
	}
}
