/*
 * Builds the geometry for a shape from a FactoryParameter. getGeometryProperty reads its VmlType
 * and sends it down one of two paths. Arc, curve, line, polyline and custom-path types go to
 * getCustomGeometryProperty, which pulls typed entries from the parameter map and has a new
 * ExtractPath build a FreeformGeometry. Group, image, oval, rect, round-rect and preset types go
 * to getPresetGeometryProperty, which resolves a shape name, plus adjust values where given. The
 * cases that depend on map entries return null when a required entry is absent.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyFactory;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.word.geometry.property.CustomGeometryProperty;
import com.lanrobex.office.word.geometry.property.GeometryProperty;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one FactoryParameter from construction and reads it afresh on each getGeometryProperty
 * call, so a null parameter makes every call return null.
 */
public class GeometryPropertyFactory implements IGeometryPropertyFactory {
	FactoryParameter factoryParameter;

	public GeometryPropertyFactory(FactoryParameter factoryParameter) {
		this.factoryParameter = factoryParameter;
	}

	/**
	 * Returns null when the parameter or its VmlType is null, or for a VmlType not named in the
	 * switch; either helper may also return null.
	 */
	public GeometryProperty getGeometryProperty() {
		if (null != factoryParameter) {
			FactoryParameter.VmlType vmlType = factoryParameter.getVmlType();
			if (null != vmlType) {
				switch (vmlType) {
				case CT_Arc:
				case CT_Curve:
				case CT_Line:
				case CT_PolyLine:
				case CT_Shape_Custom:
					return getCustomGeometryProperty(factoryParameter);
				case CT_Group:
				case CT_Image:
				case CT_Oval:
				case CT_Rect:
				case CT_RoundRect:
				case CT_Shape_Preset:
					return getPresetGeometryProperty(factoryParameter);
				default:
					break;
				}
			}
		}
		return null;
	}

	/**
	 * The CT_RoundRect branch reads params through this.factoryParameter rather than the argument;
	 * when called from getGeometryProperty both are the same object.
	 */
	private GeometryProperty getPresetGeometryProperty(
			FactoryParameter factoryParameter) {
		if (null != factoryParameter) {
			FactoryParameter.VmlType vmlType = factoryParameter.getVmlType();

			// A preset needs a non-null "name". With only that entry it gets no adjust values.
			// With exactly four entries including "adj", "width" and "height" it gets parsed
			// adjust values. Any other map size leaves the result null; for example, adding a
			// fifth key to {name, adj, width, height} gives null.
			if (FactoryParameter.VmlType.CT_Shape_Preset == vmlType) {
				PresetGeometryProperty presetGeometryProperty = null;
				Map<String, Object> params = factoryParameter.getParams();
				if (null != params && !params.isEmpty()
						&& null != params.get("name")) {
					String shapeName = (String) params.get("name");
					if (1 == params.size()) {
						presetGeometryProperty = new PresetGeometryProperty(
								shapeName);
					} else if (4 == params.size() && null != params.get("adj")
							&& null != params.get("width")
							&& null != params.get("height")) {
						String adj = (String) params.get("adj");
						WidthProperty width = (WidthProperty) params
								.get("width");
						WidthProperty height = (WidthProperty) params
								.get("height");
						Map<String, Double> adjMap = getAdjValues(shapeName,
								adj, width, height);
						// Falls back to the name-only property instead of passing a null or empty
						// adjust map.
						if (null == adjMap || 0 == adjMap.size()) {
							presetGeometryProperty = new PresetGeometryProperty(
									shapeName);
						} else {
							presetGeometryProperty = new PresetGeometryProperty(
									shapeName, adjMap);
						}
					}
				}
				return presetGeometryProperty;
			} else if (FactoryParameter.VmlType.CT_Group == vmlType
					|| FactoryParameter.VmlType.CT_Image == vmlType) {
				return PresetGeometryProperty.createDefault();
			} else if (FactoryParameter.VmlType.CT_Oval == vmlType) {
				// Oval, rect and round-rect each turn a fixed numeric type code into a preset name
				// through OliveSpt.typeToName and formatShapeName.
				String shapeName = OliveSpt.formatShapeName(OliveSpt
						.typeToName((short) 3));
				return new PresetGeometryProperty(shapeName);
			} else if (FactoryParameter.VmlType.CT_Rect == vmlType) {
				String shapeName = OliveSpt.formatShapeName(OliveSpt
						.typeToName((short) 1));
				return new PresetGeometryProperty(shapeName);
			} else if (FactoryParameter.VmlType.CT_RoundRect == vmlType) {
				String shapeName = OliveSpt.formatShapeName(OliveSpt
						.typeToName((short) 2));
				Map<String, Object> params = this.factoryParameter.getParams();
				// A non-empty map without "arcsize" matches neither branch and ends at the final
				// null.
				if (null == params || params.isEmpty()) {
					return new PresetGeometryProperty(shapeName);
				} else if (null != params.get("arcsize")) {
					// The arcsize text is parsed by getArcSize, then converted to one adjust value
					// stored under the key "adj", not "adj1".
					String arcsize = (String) params.get("arcsize");
					double arcSize = DocxShapeUtils.getArcSize(arcsize);
					Double adj = DocxShapeUtils.convertArcSize(arcSize);
					Map<String, Double> adjMap = new HashMap<String, Double>();
					adjMap.put("adj", adj);
					return new PresetGeometryProperty(shapeName, adjMap);
				}
			}
		}
		return null;
	}

	/**
	 * Values are cast straight to String or Double, so an entry of another type throws
	 * ClassCastException. A missing entry, or a line endpoint that does not split into two parts,
	 * returns null.
	 */
	private GeometryProperty getCustomGeometryProperty(
			FactoryParameter factoryParameter) {
		if (null != factoryParameter) {
			FactoryParameter.VmlType vmlType = factoryParameter.getVmlType();
			Map<String, Object> params = factoryParameter.getParams();
			if (FactoryParameter.VmlType.CT_Arc == vmlType) {
				if (null != params && !params.isEmpty()
						&& null != params.get("startAngle")
						&& null != params.get("endAngle")
						&& null != params.get("width")
						&& null != params.get("height")) {
					Double startAngle = (Double) params.get("startAngle");
					Double endAngle = (Double) params.get("endAngle");
					Double width = (Double) params.get("width");
					Double height = (Double) params.get("height");
					FreeformGeometry arcGeometry = new ExtractPath()
							.getArcGeometry(startAngle, endAngle, width, height);
					return new CustomGeometryProperty(arcGeometry);
				}
			} else if (FactoryParameter.VmlType.CT_Curve == vmlType) {
				if (null != params && !params.isEmpty()
						&& null != params.get("from")
						&& null != params.get("to")
						&& null != params.get("control1")
						&& null != params.get("control2")
						&& null != params.get("width")
						&& null != params.get("height")) {
					String from = (String) params.get("from");
					String to = (String) params.get("to");
					String control1 = (String) params.get("control1");
					String control2 = (String) params.get("control2");
					Double width = (Double) params.get("width");
					Double height = (Double) params.get("height");
					FreeformGeometry curveGeometry = new ExtractPath()
							.getCurveGeometry(from, to, control1, control2,
									width, height);
					return new CustomGeometryProperty(curveGeometry);
				}
			} else if (FactoryParameter.VmlType.CT_Line == vmlType) {
				if (null != params && !params.isEmpty()
						&& null != params.get("from")
						&& null != params.get("to")) {
					String from = (String) params.get("from");
					String to = (String) params.get("to");
					String[] froms = from.split(",");
					String[] tos = to.split(",");
					// from and to are "x,y" pairs; unless each splits on the comma into exactly
					// two parts, no line is built.
					if (2 == froms.length && 2 == tos.length) {
						// The bounding box is the absolute difference of the converted
						// coordinates, so the direction of the line does not matter; x values
						// converting to 100 and 40 give width 60 either way round. The raw from
						// and to strings still go to getLineGeometry.
						double width = Math.abs(DocxShapeUtils
								.getTwipsValue(froms[0])
								- DocxShapeUtils.getTwipsValue(tos[0]));
						double height = Math.abs(DocxShapeUtils
								.getTwipsValue(froms[1])
								- DocxShapeUtils.getTwipsValue(tos[1]));
						FreeformGeometry lineGeometry = new ExtractPath()
								.getLineGeometry(from, to, width, height);
						return new CustomGeometryProperty(lineGeometry);
					}
				}
			} else if (FactoryParameter.VmlType.CT_PolyLine == vmlType) {
				if (null != params && !params.isEmpty()
						&& null != params.get("points")
						&& null != params.get("width")
						&& null != params.get("height")) {
					String points = (String) params.get("points");
					Double width = (Double) params.get("width");
					Double height = (Double) params.get("height");
					FreeformGeometry polyLineGeometry = new ExtractPath()
							.getPolylineGeometry(points, width, height);
					return new CustomGeometryProperty(polyLineGeometry);
				}
			} else if (FactoryParameter.VmlType.CT_Shape_Custom == vmlType) {
				if (null != params && !params.isEmpty()
						&& null != params.get("path")
						&& null != params.get("width")
						&& null != params.get("height")) {
					String path = (String) params.get("path");
					Double width = (Double) params.get("width");
					Double height = (Double) params.get("height");
					FreeformGeometry freeformGeometry = new ExtractPath()
							.getFreeformGeometry(path, width, height);
					return new CustomGeometryProperty(freeformGeometry);
				}
			}
		}
		return null;
	}

	/**
	 * Turns a comma-separated adj string into eight positional values and has
	 * ShapeUtils.getAdjustMapForShape build the shape's map from them together with its width and
	 * height.
	 */
	private Map<String, Double> getAdjValues(String shapeName, String adjsString,
			WidthProperty widthProp, WidthProperty heightProp) {
		// Empty items are skipped but keep their position, so "5400,,100" gives adj1=5400 and
		// adj3=100 with no adj2. split drops trailing empty items, and Double.valueOf throws
		// NumberFormatException on a non-numeric item.
		String[] adjs = adjsString.split(",");
		Map<String, Double> map = new HashMap<String, Double>();
		if (adjs.length > 0) {
			for (int i = 0; i < adjs.length; i++) {
				if (!adjs[i].equals("")) {
					map.put("adj" + (i + 1), Double.valueOf(adjs[i]));
				}
			}
		}
		// Only adj1 to adj8 are read, so a ninth or later value is parsed but not passed on.
		Double adjustValue1Prop = (null == map.get("adj1")) ? null : map
				.get("adj1");
		Double adjustValue2Prop = (null == map.get("adj2")) ? null : map
				.get("adj2");
		Double adjustValue3Prop = (null == map.get("adj3")) ? null : map
				.get("adj3");
		Double adjustValue4Prop = (null == map.get("adj4")) ? null : map
				.get("adj4");
		Double adjustValue5Prop = (null == map.get("adj5")) ? null : map
				.get("adj5");
		Double adjustValue6Prop = (null == map.get("adj6")) ? null : map
				.get("adj6");
		Double adjustValue7Prop = (null == map.get("adj7")) ? null : map
				.get("adj7");
		Double adjustValue8Prop = (null == map.get("adj8")) ? null : map
				.get("adj8");
		// The list always holds eight entries in order, with null marking an absent position, so
		// index i carries adj(i+1).
		List<Double> list = new ArrayList<Double>();
		list.add(adjustValue1Prop);
		list.add(adjustValue2Prop);
		list.add(adjustValue3Prop);
		list.add(adjustValue4Prop);
		list.add(adjustValue5Prop);
		list.add(adjustValue6Prop);
		list.add(adjustValue7Prop);
		list.add(adjustValue8Prop);
		return ShapeUtils.getAdjustMapForShape(shapeName, list, widthProp,
				heightProp);
	}
}
