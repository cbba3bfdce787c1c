/*
 * Converts VML and DrawingML shape data read from DOCX into document-model properties, and turns
 * some of those values back into VML attribute strings through the revert* methods. The class
 * holds no fields, and every method is static. The get*Property wrappers each build a new factory
 * from the given pieces and return its product. The geometry builders put attribute values into a
 * map keyed by name and wrap it in a FactoryParameter tagged with a VmlType. Colors go through
 * getColor(OfficeElement), which picks a branch by element class and turns child transform
 * elements into an ordered filter list. Most parsers throw NumberFormatException on malformed
 * numbers; getTwipsValue's unit-less branch instead returns 0.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_Angle;
import com.lanrobex.office.opc.dml.CT_ComplementTransform;
import com.lanrobex.office.opc.dml.CT_FixedPercentage;
import com.lanrobex.office.opc.dml.CT_GammaTransform;
import com.lanrobex.office.opc.dml.CT_GrayscaleTransform;
import com.lanrobex.office.opc.dml.CT_HslColor;
import com.lanrobex.office.opc.dml.CT_InverseGammaTransform;
import com.lanrobex.office.opc.dml.CT_InverseTransform;
import com.lanrobex.office.opc.dml.CT_Percentage;
import com.lanrobex.office.opc.dml.CT_PositiveFixedAngle;
import com.lanrobex.office.opc.dml.CT_PositiveFixedPercentage;
import com.lanrobex.office.opc.dml.CT_PositivePercentage;
import com.lanrobex.office.opc.dml.CT_PresetColor;
import com.lanrobex.office.opc.dml.CT_SRgbColor;
import com.lanrobex.office.opc.dml.CT_ScRgbColor;
import com.lanrobex.office.opc.dml.CT_SchemeColor;
import com.lanrobex.office.opc.dml.CT_SystemColor;
import com.lanrobex.office.opc.vml.CT_Arc;
import com.lanrobex.office.opc.vml.CT_Curve;
import com.lanrobex.office.opc.vml.CT_F;
import com.lanrobex.office.opc.vml.CT_Fill;
import com.lanrobex.office.opc.vml.CT_ImageData;
import com.lanrobex.office.opc.vml.CT_Line;
import com.lanrobex.office.opc.vml.CT_PolyLine;
import com.lanrobex.office.opc.vml.CT_Shape;
import com.lanrobex.office.opc.vml.CT_Stroke;
import com.lanrobex.office.opc.vml.office.CT_Lock;
import com.lanrobex.office.opc.vml.word.CT_AnchorLock;
import com.lanrobex.office.opc.vml.word.CT_Wrap;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.doc.drawing.BrcType;
import com.lanrobex.office.wio.convert.docx.FactoryParameter.VmlType;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt.ARGBColorProperty;
import com.lanrobex.office.wio.docmodel.color.ColorScheme.ColorSchemeEnum;
import com.lanrobex.office.wio.docmodel.color.PresetColorEnum;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaOffColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.BlueColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.BlueModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.BlueOffsetColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.ColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.ComplementColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.GammaColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.GrayColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.GreenColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.GreenModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.GreenOffsetColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.HueColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.HueModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.HueOffsetColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.InverseColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.LightnessColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.LightnessModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.LightnessOffsetColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.RedColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.RedModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.RedOffsetColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.SaturationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.SaturationModulationColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.SaturationOffsetColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.ShadeColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.TintColorFilter;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.IWrapPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.LineDashProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalRelativePositioning;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.EndLength;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.EndType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.EndWidth;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle.LineStrokeAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.PathShadeType;
import com.lanrobex.office.wio.docmodel.geometry.util.RectangleAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.office.wio.docmodel.geometry.util.TileFlipEnum;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalRelativePositioning;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.geometry.property.GeometryProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

/**
 * Adds only static helpers to ShapeUtils and calls several of its statics unqualified
 * (dealFillAngle, normalizeAngle, convertCropValue), so those come from the superclass.
 */
public class DocxShapeUtils extends ShapeUtils{

	/**
	 * Records the numeric drawing id of a VML shape in the document, then fills id, name and type
	 * on the builder. spid takes precedence: id is checked for a number only when spid is null, so
	 * a spid that does not match either prefix means no number is recorded, even if id matches. A
	 * non-numeric tail makes parseInt throw NumberFormatException.
	 */
	public static void setBasicProp(ShapeProperty.Builder builder, IDocxDocument docx, String id, String spid,
			String shapeName, short shapeType) {
		
		// ids of the form "_x0000_sNNNN" / "_x0000_iNNNN" carry a numeric drawing id
		if (spid != null) {
			if (spid.startsWith("_x0000_s") || spid.startsWith("_x0000_i")) {
				// For "_x0000_s1026" the last underscore is at index 6, and +2 skips it and the
				// letter after it, so substring(8) gives "1026" and updateDrawingID(1026). This
				// holds only while no later underscore appears in the id.
				int shapeId = Integer.parseInt(spid.substring(spid
						.lastIndexOf("_") + 2));
				docx.updateDrawingID(shapeId);
			}
		} else {
			if (id != null
					&& (id.startsWith("_x0000_s") || id.startsWith("_x0000_i"))) {
				int shapeId = Integer.parseInt(id.substring(id
						.lastIndexOf("_") + 2));
				docx.updateDrawingID(shapeId);
			}
		}

		// Id and name are set only when present, but the type is always set, because a primitive
		// short has no absent value.
		if (id != null) {
			builder.setShapeId(new StringProperty(id));
		}
		if (shapeName != null) {
			builder.setShapeName(new StringProperty(shapeName));
		}
		builder.setShapeType(IntProperty.create(shapeType));
	}

	/**
	 * Returns null unless the data comes from fallback content and gfxdata is present, so callers
	 * of this and of getFillProperty must accept a null ExtractGfxData.
	 */
	public static ExtractGfxData getGfxData(IDocxDocument docx,
			String gfxdata, boolean isFromFallback) {
		ExtractGfxData extractGfxData = null;
		if (isFromFallback && gfxdata != null){
			extractGfxData = new ExtractGfxData(gfxdata, docx.getTempFilesPackage());
		}
		return extractGfxData;
	}

	/**
	 * A new TransformPropertyFactory is built on every call, and nothing is cached between calls.
	 * The same style string, wrap and anchor lock are also taken by getWrapProperty.
	 */
	public static TransformProperty getTransformProperty(String strStyle,
			CT_Wrap ct_wrap, CT_AnchorLock ct_anchorLock, boolean isInGroup,FactoryParameter otherParams){
		
		ITransformPropertyFactory transformPropertyFactory = 
				new TransformPropertyFactory(strStyle, ct_wrap, ct_anchorLock, isInGroup, otherParams);
		return transformPropertyFactory.getTransformProperty();
	}

	/**
	 * Builds a fresh WrapPropertyFactory from the same style, wrap and anchor-lock inputs as
	 * getTransformProperty, minus the extra FactoryParameter.
	 */
	public static WrapProperty getWrapProperty(String strStyle,
			CT_Wrap ct_wrap, CT_AnchorLock ct_anchorLock,
			boolean isInGroup){
		IWrapPropertyFactory wrapPropertyFactory = 
				new WrapPropertyFactory(strStyle, ct_wrap, ct_anchorLock,isInGroup);
		WrapProperty wrapProperty = wrapPropertyFactory.getWrapProperty();
		return wrapProperty;
	}

	/**
	 * One factory per call; the lock element is handed over unchanged.
	 */
	public static LockProperty getLockProperty(CT_Lock ct_lock) {
		ILockPropertyFactory lockPropertyFactory = new LockPropertyFactory(ct_lock);
		return lockPropertyFactory.getLockProperty();
	}

	/**
	 * Every argument reaches LinePropertyFactory unchanged. isClose and isInlineImage are boxed
	 * Booleans, so null is a value the factory can receive.
	 */
	public static LineProperty getLineProperty(IDocxDocument docx,short shapeType,
			CT_Stroke ct_stroke, String strokeweight, String stroked,
			java.lang.String strokecolor, Boolean isClose,Boolean isInlineImage,Map<String, Object> otherParams){
		ILinePropertyFactory linePropertyFactory = new LinePropertyFactory(docx,shapeType,
				ct_stroke, strokeweight, stroked, strokecolor,isClose,isInlineImage,otherParams);
		return linePropertyFactory.getLineProperty();
	}

	/**
	 * extractGfxData may be the null that getGfxData returns for non-fallback content.
	 * centerPathShadeType can likewise be null, since getPathShadeType yields null for unknown
	 * text.
	 */
	public static FillProperty getFillProperty(IDocxDocument docx,
			CT_ImageData ct_imageData, 
			short shapeType,
			String filled, CT_Fill ct_fill,String fillcolor,
			PathShadeType centerPathShadeType, ExtractGfxData extractGfxData) {

		IFillPropertyFactory fillPropertyFactory = new FillPropertyFactory(
				docx, ct_imageData, shapeType,filled, ct_fill,fillcolor,
				centerPathShadeType, extractGfxData);

		return fillPropertyFactory.getFillProperty();
	}
	
	/**
	 * Width and height come from the transform and are 0 when it is null; both angles default to 0
	 * when absent. Angles go through getStartOrEndAngle, so "5898240fd" becomes 90.0 and "-90"
	 * stays -90.0. The four values travel in a map keyed by name and tagged VmlType.CT_Arc, so
	 * these key strings are the contract with the geometry factory. arc itself must be non-null.
	 */
	public static GeometryProperty getArcGeometryProperty(CT_Arc arc, TransformProperty transformProperty){
		double width=0d;
		double height=0d;
		double startAngle = 0;
		double endAngle = 0;
		// A missing transform leaves the arc sized 0 by 0 rather than failing.
		if (transformProperty!=null){
			width= transformProperty.getWidth().getValue(2);
			height= transformProperty.getHeight().getValue(2);
		}
		if(arc.startAngle != null){
			startAngle= getStartOrEndAngle(arc.startAngle);
		}
		if(arc.endAngle != null){
			endAngle= getStartOrEndAngle(arc.endAngle);
		}
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("startAngle",startAngle);
		params.put("endAngle",endAngle);
		params.put("width", width);
		params.put("height", height);
		FactoryParameter factoryParameter = new FactoryParameter(VmlType.CT_Arc,params);
		IGeometryPropertyFactory geometryPropertyFactory = new GeometryPropertyFactory(factoryParameter);
		GeometryProperty arcGeometryProperty = geometryPropertyFactory.getGeometryProperty();
		return arcGeometryProperty;
	}
	
	/**
	 * Returns null unless from, to, control1 and control2 are all present. Unlike the arc builder,
	 * a missing piece yields no geometry instead of defaults. The point strings are passed on
	 * without parsing.
	 */
	public static GeometryProperty getCurveGeometryProperty(CT_Curve curve, TransformProperty transformProperty){
		double width=0d;
		double height=0d;
		if (transformProperty!=null){
			width= transformProperty.getWidth().getValue(2);
			height= transformProperty.getHeight().getValue(2);
		}
		if(curve.from != null && curve.to != null 
				&& curve.control1 != null && curve.control2 != null){
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("from", curve.from);
			params.put("to", curve.to);
			params.put("control1", curve.control1);
			params.put("control2", curve.control2);
			params.put("width", width);
			params.put("height", height);
			
			FactoryParameter factoryParameter = new FactoryParameter(VmlType.CT_Curve,params);
			IGeometryPropertyFactory geometryPropertyFactory = new GeometryPropertyFactory(factoryParameter);
			GeometryProperty curveGeometryProperty = geometryPropertyFactory.getGeometryProperty();
			return curveGeometryProperty;
		}
		return null;
	}
	
	/**
	 * A straight line needs only its two endpoints, and no size is sent, unlike the arc, curve and
	 * polyline builders. Returns null when either endpoint is missing.
	 */
	public static GeometryProperty getLineGeometryProperty(CT_Line line){
		if(line.from != null && line.to != null){
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("from", line.from);
			params.put("to", line.to);
			
			FactoryParameter factoryParameter = new FactoryParameter(VmlType.CT_Line,params);
			IGeometryPropertyFactory geometryPropertyFactory = new GeometryPropertyFactory(factoryParameter);
			GeometryProperty lineGeometryProperty = geometryPropertyFactory.getGeometryProperty();
			return lineGeometryProperty;
		}
		return null;
	}
	
	
	/**
	 * Points take priority: when points is set, any nested path element is ignored and the
	 * geometry is a CT_PolyLine. Only a polyline without points but with path text is treated as a
	 * custom shape. In both cases width and height come from the transform, or 0 when it is null.
	 */
	public static GeometryProperty getPolylineGeometryProperty(CT_PolyLine polyline, TransformProperty transformProperty) {
		double width = 0d;
		double height = 0d;
		if (transformProperty != null) {
			width = transformProperty.getWidth().getValue(2);
			height = transformProperty.getHeight().getValue(2);
		}

		Map<String, Object> params = new HashMap<String, Object>();
		VmlType vmlType = null;
		// without points the path element is treated as a custom shape path
		if(polyline.points == null && polyline.ct_path != null && polyline.ct_path.v != null){
			params.put("path", polyline.ct_path.v);
			params.put("width", width);
			params.put("height", height);
			vmlType = VmlType.CT_Shape_Custom;
		} else if (polyline.points != null) {
			params.put("points", polyline.points);
			params.put("width", width);
			params.put("height", height);
			vmlType = VmlType.CT_PolyLine;
		}

		FactoryParameter factoryParameter = new FactoryParameter(vmlType, params);
		IGeometryPropertyFactory geometryPropertyFactory = new GeometryPropertyFactory(factoryParameter);
		GeometryProperty polylineGeometryProperty = geometryPropertyFactory.getGeometryProperty();
		return polylineGeometryProperty;
	}
	
	/**
	 * Returns null when path is null. The width and height sent here are the shape's coordsize,
	 * the coordinate space of the path, not the rendered size from the transform.
	 */
	public static GeometryProperty getCustomShapeGeometryProperty(CT_Shape aShape, String path,TransformProperty transformProperty){
		if(path != null){
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("path", path);
			double coordSizeWidth = 0.0;
			double coordSizeHeight = 0.0;
			if (aShape.coordsize != null) {
				// Examples: "1000,500" gives 1000 by 500, and ",500" gives 0 by 500 because the
				// empty first token is checked. "1000" gives 1000 by 0. String.split drops
				// trailing empty tokens, so "1000," is also one token and gives 1000 by 0. Three
				// or more tokens leave both at 0, and a non-numeric token throws
				// NumberFormatException.
				String[] coordsize = aShape.coordsize.split(",");
				if (coordsize.length == 2) {
					if (coordsize[0].equals("")) {
						coordSizeWidth = 0.0;
					} else {
						coordSizeWidth = Double.parseDouble(coordsize[0]);
					}

					if (coordsize[1].equals("")) {
						coordSizeHeight = 0.0;
					} else {
						coordSizeHeight = Double.parseDouble(coordsize[1]);
					}
				} else if (coordsize.length == 1) {
					if (coordsize[0].equals("")) {
						coordSizeWidth = 0.0;
						coordSizeHeight = 0.0;
					} else {
						coordSizeWidth = Double.parseDouble(coordsize[0]);
						coordSizeHeight = 0.0;
					}
				}
			}
			params.put("width", coordSizeWidth);
			params.put("height", coordSizeHeight);
			FactoryParameter factoryParameter = new FactoryParameter(VmlType.CT_Shape_Custom,params);
			IGeometryPropertyFactory geometryPropertyFactory = new GeometryPropertyFactory(factoryParameter);
			GeometryProperty customGeometryProperty = geometryPropertyFactory.getGeometryProperty();
			return customGeometryProperty;
		}
		return null;
	}
	
	/**
	 * The preset name is always sent. adj, width and height are added only when the shape has adj,
	 * and then transformProperty must be non-null. Here width and height go in as WidthProperty
	 * objects, not as the doubles the other builders use.
	 */
	public static GeometryProperty getPresetShapeGeometryProperty(CT_Shape aShape, String shapeName,TransformProperty transformProperty){
		String strAdj = aShape.adj;
		Map<String, Object> params = new HashMap<String, Object>();
		if (strAdj == null) {
			params.put("name", shapeName);
		} else {
			params.put("name", shapeName);
			params.put("adj", strAdj);
			params.put("width", transformProperty.getWidth());
			params.put("height", transformProperty.getHeight());
		}
		FactoryParameter factoryParameter = new FactoryParameter(VmlType.CT_Shape_Preset,params);
		IGeometryPropertyFactory geometryPropertyFactory = new GeometryPropertyFactory(factoryParameter);
		GeometryProperty presetGeometryProperty = geometryPropertyFactory.getGeometryProperty();
		return presetGeometryProperty;
	}

	/**
	 * Returns the path of a VML shape. For shape type 100 the path is generated
	 * from the path, guide formulas, adjust values and coordinate system of the shape.
	 * <br> path := [chars imbedded numbers ","]
	 * <br> chars := {"M" | "L" | "X" | "E" | "T" ...}
	 * <br> numbers := digit,["," number]
	 */
	public static String getCustomPath(CT_Shape aShape, TransformProperty transformProperty){
		String path = null;
		// spt is boxed, so the null check comes first to avoid an unboxing NullPointerException.
		// Only type 100 gets a generated path. Any other spt, or none, returns the raw path text
		// unchanged, or null when the shape has neither the attribute nor a path element with v.
		if (aShape.spt != null && aShape.spt == 100){
			String strPath="";
			String strGuideFormulas="";
			String strAdjustValues="";
			// The path attribute wins over the nested element's v when both are set. strPath stays
			// "" when neither exists, and the generator still runs.
			if(aShape.path == null && aShape.ct_path != null && aShape.ct_path.v != null){
				strPath = aShape.ct_path.v;
			}else if(aShape.path != null){
				strPath = aShape.path; 
			}
			// Equations are joined with ";" and the trailing separator is cut, so "sum #0 0 10800"
			// and "prod @0 2 1" become "sum #0 0 10800;prod @0 2 1". Formulas with a null eqn are
			// skipped rather than written as empty entries.
			if(aShape.ct_formulas != null && 
					aShape.ct_formulas.ct_fs != null && !aShape.ct_formulas.ct_fs.isEmpty()){
				List<CT_F> fs = aShape.ct_formulas.ct_fs;
				for(CT_F f : fs){
					if(f.eqn != null){
						strGuideFormulas = strGuideFormulas + f.eqn +";";
					}
				}
				if(strGuideFormulas.length() > 0){
					strGuideFormulas = strGuideFormulas.substring(0, strGuideFormulas.length()-1);
				}
			}
			if(aShape.adj != null){
				strAdjustValues = aShape.adj;
			}
			double coordSizeWidth = 0.0;
			double coordSizeHeight = 0.0;
			// Same coordsize rules as getCustomShapeGeometryProperty: a single value sets only the
			// width, and split drops trailing empty tokens.
			if (aShape.coordsize != null) {
				String[] coordsize = aShape.coordsize.split(",");
				if (coordsize.length == 2) {
					if (coordsize[0].equals("")) {
						coordSizeWidth = 0.0;
					} else {
						coordSizeWidth = Double.parseDouble(coordsize[0]);
					}

					if (coordsize[1].equals("")) {
						coordSizeHeight = 0.0;
					} else {
						coordSizeHeight = Double.parseDouble(coordsize[1]);
					}
				} else if (coordsize.length == 1) {
					if (coordsize[0].equals("")) {
						coordSizeWidth = 0.0;
						coordSizeHeight = 0.0;
					} else {
						coordSizeWidth = Double.parseDouble(coordsize[0]);
						coordSizeHeight = 0.0;
					}
				}
			}
			double coordOriginX = 0.0;
			double coordOriginY = 0.0;
			// Unlike coordsize, a single coordorigin value is used for both axes, so "-100" gives
			// the origin (-100, -100). An absent or empty origin stays at (0, 0).
			if(aShape.coordorigin != null){
				String[] coordorigin = aShape.coordorigin.split(",");
				if(coordorigin.length == 2){
					if (coordorigin[0].equals("")) {
						coordOriginX = 0.0;
					} else {
						coordOriginX = Double.parseDouble(coordorigin[0]);
					}

					if (coordorigin[1].equals("")) {
						coordOriginY = 0.0;
					} else {
						coordOriginY = Double.parseDouble(coordorigin[1]);
					}
				}else if(coordorigin.length == 1){
					if (coordorigin[0].equals("")) {
						coordOriginX = 0.0;
						coordOriginY = 0.0;
					} else {
						coordOriginX = Double.parseDouble(coordorigin[0]);
						coordOriginY = coordOriginX;
					}
				}
			}
			// no coordinate size given: use the default 21600 x 21600 space
			if(coordSizeWidth ==0 && coordSizeHeight == 0){
				// The fallback fires only when both sides are zero. A coordsize of "1000" keeps
				// its 1000 by 0 size and gets no default.
				coordSizeWidth = 21600;
				coordSizeHeight = 21600;
			}
			// transformProperty must be non-null on this branch, because its width and height are
			// read unconditionally.
			WidthProperty widthProp = transformProperty.getWidth();
			WidthProperty heightProp = transformProperty.getHeight();
			// The generator is configured with origin, size, then size, fill, stroke and limo
			// parameters, and getPath is called only after all of them are set. Any new setting
			// belongs before the getPath call.
			PathGenerator pg = new PathGenerator(strPath, strGuideFormulas, strAdjustValues);
			pg.setCoordOrigin(coordOriginX, coordOriginY);
			pg.setCoordSize(coordSizeWidth, coordSizeHeight);
			String limo = null;
			if(aShape.ct_path != null){
				limo = aShape.ct_path.limo;
			}
			pg.setOtherParam(widthProp, heightProp, aShape.filled, aShape.stroked, aShape.strokeweight, limo);
			path = pg.getPath(null);
		}else if(aShape.path == null && aShape.ct_path != null && aShape.ct_path.v != null){
			path = aShape.ct_path.v;
		} else if(aShape.path != null){
			path = aShape.path; 
		}
		return path;
	}
	
	/**
	 * Turns a VML fraction into thousandths of a percent. ".5" is padded to "0.5" and gives 0.5 ×
	 * 100000 = 50000. A value containing "f" is treated as 16.16 fixed: "32768f" gives 32768 /
	 * 65536 = 0.5, then 50000. The "f" test matches anywhere in the string, and parsing is done in
	 * float precision.
	 */
	public static float getPosition(String position){
		float f = 0;
		if (position.startsWith(".")){
			position = "0"+position;
		}
		if (position.contains("f")){
			f=Float.parseFloat(position.replace("f", ""))/65536;
		}else{
			f=Float.parseFloat(position);
		}
		return f*100*1000;
	}
	
	public static int getFillAngle(BigDecimal value){
		// A null BigDecimal counts as 0, and intValue drops any fraction (45.9 becomes 45) before
		// the inherited dealFillAngle adjusts the angle.
		int angle = (value == null ? 0 : value.intValue());
		return dealFillAngle(angle);
	}
	
	public static int revertFillAngle(int value){
		// 0 is special-cased to -90 rather than divided. Other inputs are integer-divided by
		// 60000, so 5400000 gives 90, and 59999 gives 0, which is passed on as 0, not -90.
		int angle = value == 0? -90 : value / 60000;
		// The call is qualified because this class declares its own static revertFillAngle(int)
		// with the same signature. Unqualified, it would resolve to this method and recurse
		// without end.
		return ShapeUtils.revertFillAngle(angle);
	}
	
	/**
	 * Converts an opacity string to thousandths of a percent. "32768f" gives 32768 / 65536 = 0.5,
	 * which becomes 50000, while "0.5" and "1" parse directly to 50000 and 100000. Surrounding
	 * whitespace is trimmed, and a null value throws NullPointerException.
	 */
	public static int getOpacity(String value){
		double f = 1;
		if (value.contains("f")){
			value = value.replace("f", "").trim();
			f = Double.parseDouble(value)/65536;
		}else if(value.contains(".")){
			f = Double.parseDouble(value.trim());
		}else{
			f = Double.parseDouble(value.trim());
		}
		// Only the upper bound is clamped, so "2" and "131072f" both give 100000.
		if (f>1){
			f=1;
		}
		// The cast truncates toward zero, so a fraction of 0.333339 becomes 33333.
		return (int) (f*1000*100);
	}
	
	/**
	 * Revert the opacity to 0f - 65536f
	 */
	public static String revertOpacity(PercentageProperty fillOpacity){
		// Inverse of getOpacity's "f" form: 50000 gives 0.5 × 65536 = 32768, written "32768f".
		// Math.ceil rounds any fraction up, so 33333 gives about 21845.0 and then "21846f", not
		// the value getOpacity would read back exactly.
		String opacity = "" + 
					(int)Math.ceil(((fillOpacity.getPercentageRepresentValue() / 1000.0f) / 100.0f) * 65536.0f) 
					+ "f";
		return opacity;
	}
	
	/**
	 * Returns the "#rrggbb" value (or "none") of an ARGB color property and,
	 * if its first color filter is an alpha filter, the alpha as a "...f" value.
	 */
	public static List<String> getFillColorValue(ColorPropertyExt colorPropertyExt){
		// Index 0 holds the color string only for ARGB input, and the alpha string follows when
		// present. For a non-ARGB property, the alpha, if any, is the only entry. Null input
		// returns an empty list, never null.
		List<String> list= new ArrayList<String>(); 
		if(colorPropertyExt != null){
			if (ColorPropertyExt.ARGBColorProperty.class.isInstance(colorPropertyExt)) {
				String color = null;
				Color c=new Color(((ARGBColorProperty)colorPropertyExt).getColorPresentValue(), true);
				// A value whose every bit is zero, alpha included, maps to "none". Any other value
				// is written as RGB only, and its alpha is handled separately below from the
				// filter list.
				if (c.getRGB()==0){
					color="none";
				}else{
					// d is rebuilt from red, green and blue alone, and its opaque alpha byte is
					// masked off before the hex string is made.
					Color d = new Color(c.getRed(),c.getGreen(),c.getBlue());
					// The if-chain left-pads the hex to six digits: blue 0x0000ff gives "ff",
					// padded to "#0000ff". toHexString produces lowercase digits, and masking with
					// 0xffffff keeps the result at six digits or fewer.
					String result=String.valueOf(Integer.toHexString(d.getRGB() & 0xffffff));
					if(result.length()==1){
						color="#00000"+result;
					}else if(result.length()==2){
						color="#0000"+result;
					}else if(result.length()==3){
						color="#000"+result;
					}else if(result.length()==4){
						color="#00"+result;
					}else if(result.length()==5){
						color="#0"+result;
					}else if(result.length()==6){
						color="#"+result;
					}
				}
				list.add(color);
			}
			// Only the first filter is checked, so an alpha filter later in the list is not
			// written out.
			if(colorPropertyExt.getColorFilters() != null
					&& colorPropertyExt.getColorFilters().size() != 0
					&& AlphaColorFilter.class.isInstance(colorPropertyExt.getColorFilters().get(0))){
				AlphaColorFilter alphaColorFilter = (AlphaColorFilter)colorPropertyExt.getColorFilters().get(0);
				
				// Same scale as revertOpacity but truncating instead of rounding up: an alpha of
				// 50000 gives "32768f". A full 100000 gives "65536f", which is left out so no
				// alpha entry appears.
				String alpha = ""+
						(int)((alphaColorFilter.getAlphaColorFilter() / 1000.0f) / 100.0f * 65536.0f) + "f";
				if(!alpha.equals("65536f")){
					list.add(alpha);
				}
			}
		}//end if(colorPropertyExt != null) 
		return list;
	}
	
	/**
	 * Parses a VML color string into an int that is rebuilt with an alpha argument of 255.
	 * Accepted forms are "#rrggbb", "#rgb" and a preset name, each optionally followed by a space
	 * and a bracketed part such as "#ff0000 [10]", of which only the first token is used. "none"
	 * returns 0 and "this" returns -16777216 directly, skipping the rebuild. Bad hex digits throw
	 * NumberFormatException, and null throws NullPointerException.
	 */
	public static int getColor(String color){
		int rgb = 0;
		if (color.contains("[") && color.contains("]")){
			if(color.contains("#")){
				rgb=Integer.parseInt(color.split(" ")[0].replace("#", ""),16);
			}else{
				rgb = PresetColorEnum.getColor(color.split(" ")[0]);
			}
		}else{
			if (color.equals("none")){
				return 0;
			}else if(color.equals("this")){
				return -16777216;
			}else{
				if (color.contains("#")){
					// Three-digit shorthand doubles each digit, so "#abc" is parsed as "aabbcc",
					// which is 0xaabbcc.
					if (color.substring(1).length()==3){
						String strColor1 = color.substring(1, 2);
						String strColor2 = color.substring(2, 3);
						String strColor3 = color.substring(3, 4);
						rgb=Integer.parseInt(strColor1+strColor1+strColor2+strColor2+strColor3+strColor3,16);
					}else{
						rgb = Integer.parseInt(color.substring(1), 16);
					}
				}else{
					rgb = PresetColorEnum.getColor(color.split(" ")[0]);
				}
			}
		}
		Color c = new Color(rgb,false);
		// The result is rebuilt from c's red, green and blue with an alpha of 255, so only those
		// three channels of the parsed number carry over.
		int result = new Color(c.getRed(), c.getGreen(), c.getBlue(), 255).getRGB();
		return result;
	}
	
	public static long getLineWeight(String value) {
		// Line weights go through getTwipsValue and share its truncation: "0.75pt" gives 15 twips,
		// then 15 × 635 = 9525 EMUs.
		long lineWeight = getEmusValue(value);
		return lineWeight;
	}
	
	public static long getEmusValue(String value){
		//12700 EMUs = 1pt
		//1Twip	= 1/20th of a point;
		// means 12700/20 = 635 EMUs  = 1Twip	
		return getTwipsValue(value) * 127 * 100/ 20;
	}
	
	/**
	 * Converts a length with a unit suffix to twips and truncates toward zero: "12pt" gives 240,
	 * "1in" gives 1440 and "1pc" gives 240. Text without a known suffix is read as EMUs, with or
	 * without "emu", so "12700" gives 20. Only that last branch catches parse errors and returns
	 * 0, so "10px" gives 0, while the suffixed branches throw NumberFormatException.
	 */
	public static long getTwipsValue(String value){
		long x = 0;
		if (value.endsWith("pt")){
			x= (long)(Double.parseDouble(value.replace("pt", "")) * 20);
		}else if(value.endsWith("cm")){
			// Goes through EMUs: 1cm is 360000 EMUs, divided by 12700 gives about 28.35pt, times
			// 20 gives 566 twips after truncation.
			x= (long) (Double.parseDouble(value.replace("cm", ""))*360000d/12700 * 20);
		}else if(value.endsWith("mm")){
			// mm reuses the cm formula and divides by 10 after the cast, so it truncates twice:
			// "10mm" gives 5669.29, then 5669, then 566.
			x= (long)(Double.parseDouble(value.replace("mm", ""))*360000d/12700 * 20)/10;
		}else if(value.endsWith("in")){
			x= (long)(Double.parseDouble(value.replace("in", "")) *72 * 20);
		}else if(value.endsWith("pc")){
			x= (long)(Double.parseDouble(value.replace("pc", "")) * 12 * 20);
		}else{
			try {
				x= (long)((Double.parseDouble(value.replace("emu", "")) / 12700) * 20);	
			} catch (Exception e) {
				x = 0;
			}
		}
		return x;
	}
	
	/**
	 * Returns rotation in degrees, normalised by the inherited normalizeAngle. A trailing "f" is
	 * dropped first. A value holding "fd" is read as degrees × 65536 and rounded, so "5898240fd"
	 * gives 90. Otherwise the text must be an integer: "90f" and "45" work, but "45.5" throws
	 * NumberFormatException.
	 */
	public static double getRotation(String rotation){
		double result = 0.0;
		if(rotation.endsWith("f")){
			rotation = rotation.substring(0, rotation.length()-1);
		}
		if (rotation.contains("fd")){
			double degree = Double.parseDouble(rotation.replace("fd", ""));
			// Math.round here yields a long that widens back to double, so fractional degrees are
			// lost, unlike getStartOrEndAngle.
			result = Math.round(degree / 65536f);
		}else{
			result = Integer.parseInt(rotation);
		}
		return normalizeAngle(result);
	}

	/**
	 * Accepts on, 1, true and t as true, and off, 0, false and f as false, in any case and with
	 * surrounding whitespace. Any other text is also false. A null value throws
	 * NullPointerException.
	 */
	public static boolean getBoolean(String val) {
		val = val.trim().toLowerCase();
		if ("on".equals(val) || "1".equals(val) || "true".equals(val) || "t".equals(val)){
			return true;
		}else if("off".equals(val) || "0".equals(val) || "false".equals(val) || "f".equals(val)){
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * Works like getRotation's "fd" form but without rounding or normalising: "2949120fd" gives
	 * 45.0 and "3000000fd" gives about 45.78. A plain number such as "-90.5" is kept as is.
	 */
	public static double getStartOrEndAngle(String angle) {
		double result = 0;
		if (angle.contains("fd")) {
			double degree = Double.parseDouble(angle.replace("fd", ""));
			result = degree / 65536f;
		} else {
			result = Double.parseDouble(angle);
		}
		return result;
	}

	/**
	 * Converts a crop value given as a 16.16 fixed value ("f"), a percentage
	 * or a fraction.
	 */
	public static double getCropValue(String crop) {
		// The intermediate value is in 1/65536 units before the inherited convertCropValue:
		// "6554f" gives 6554, "10%" gives 6553.6, "0.25" gives 16384 and "100" gives 100. "%" is
		// tested before ".", so "12.5%" gives 8192 rather than being scaled as a fraction.
		double result = 0.0;
		if (crop.endsWith("f")){
			result = Double.parseDouble(crop.replace("f", ""));
		}else if(crop.endsWith("%")){
			result = Double.parseDouble(crop.replace("%", "")) / 100f * 65536;
		}else if(crop.contains(".")){
			result = Double.parseDouble(crop) * 65536;
		}else{
			result = Double.parseDouble(crop);
		}
		return convertCropValue(result);
	}
	
	/**
	 * null gives 0, and "50%" and "50" both give 50. Negative values such as "-100%" pass through.
	 * Decimal text such as "50.5%" throws NumberFormatException.
	 */
	public static int getFocusValue(String focus){
		if(focus == null){
			return 0;
		}else if(focus.endsWith("%")){
			return Integer.parseInt(focus.replace("%", ""));
		}else{
			return Integer.parseInt(focus);
		}
	}

	/**
	 * Returns the arc size in 1/65536 units using the same suffix order as getCropValue, with no
	 * further conversion: "20%" gives 13107.2, "0.2" gives 13107.2 and "6554f" gives 6554.
	 */
	public static double getArcSize(String arcsize) {
		double arcSize = 0.0;
		if (arcsize.endsWith("f")) {
			arcSize = Double.parseDouble(arcsize.replace("f", ""));
		} else if (arcsize.endsWith("%")) {
			arcSize = Double.parseDouble(arcsize.replace("%", "")) * 65536f
					/ 100f;
		} else if (arcsize.contains(".")) {
			arcSize = Double.parseDouble(arcsize) * 65536;
		} else {
			arcSize = Double.parseDouble(arcsize);
		}
		return arcSize;
	}

	/**
	 * A linear map whose exact algebraic inverse is revertArcSize below.
	 * revertArcSize(convertArcSize(x)) returns x apart from floating-point rounding, so both
	 * constants must change together.
	 */
	public static double convertArcSize(double arcSize) {
		return 1.525950709972254 * arcSize + -0.9596050269319676;
	}
	
	public static double revertArcSize(double adj) {
		// Subtracting the negative offset adds it back, so revertArcSize(-0.9596050269319676) is
		// 0.
		return (adj - -0.9596050269319676) / 1.525950709972254;
	}
	
	/**
	 * The input is lowercased before it is compared with each constant's value(), so a match
	 * depends on those values being lowercase. Both and BothSides both return Both, and unknown
	 * text also falls back to Both. A null side throws NullPointerException.
	 */
	public static TextWrappingSide getTextWrappingSide(String side) {
		side = side.toLowerCase();
		if (TextWrappingSide.Both.value().equals(side)) {
			return TextWrappingSide.Both;
		}else if(TextWrappingSide.BothSides.value().equals(side)){
			return TextWrappingSide.Both;
		}else if(TextWrappingSide.Left.value().equals(side)){
			return TextWrappingSide.Left;
		}else if(TextWrappingSide.Right.value().equals(side)){
			return TextWrappingSide.Right;
		}else if(TextWrappingSide.Largest.value().equals(side)){
			return TextWrappingSide.Largest;
		}else{
			return TextWrappingSide.Both;
		}
	}

	/**
	 * Unknown text falls back to Absolute, the same constant the explicit Absolute match returns.
	 * A null value throws NullPointerException.
	 */
	public static HorizontalAlignment getHorizontalAlignment(String value) {
		value = value.toLowerCase();
		if (HorizontalAlignment.Left.value().equals(value)) {
			return HorizontalAlignment.Left;
		} else if (HorizontalAlignment.Center.value().equals(value)) {
			return HorizontalAlignment.Center;
		} else if (HorizontalAlignment.Right.value().equals(value)) {
			return HorizontalAlignment.Right;
		} else if (HorizontalAlignment.Inside.value().equals(value)) {
			return HorizontalAlignment.Inside;
		} else if (HorizontalAlignment.Outside.value().equals(value)) {
			return HorizontalAlignment.Outside;
		} else if (HorizontalAlignment.Absolute.value().equals(value)) {
			return HorizontalAlignment.Absolute;
		}else{
			return HorizontalAlignment.Absolute;
		}
	}

	/**
	 * There is no explicit Absolute test: anything other than the five listed values, including
	 * Absolute's own value, reaches the final else and yields Absolute.
	 */
	public static VerticalAlignment getVerticalAlignment(String value) {
		value = value.toLowerCase();
		if (VerticalAlignment.Top.value().equals(value)) {
			return VerticalAlignment.Top;
		} else if (VerticalAlignment.Center.value().equals(value)) {
			return VerticalAlignment.Center;
		} else if (VerticalAlignment.Bottom.value().equals(value)) {
			return VerticalAlignment.Bottom;
		} else if (VerticalAlignment.Inside.value().equals(value)) {
			return VerticalAlignment.Inside;
		} else if (VerticalAlignment.Outside.value().equals(value)) {
			return VerticalAlignment.Outside;
		}else{
			return VerticalAlignment.Absolute;
		}
	}

	/**
	 * Two spellings are accepted for most positions: "text" and "column" both give Column, and
	 * "leftmargin" and "left-margin-area" both give LeftMargin. Unknown text defaults to Column,
	 * and a null value throws NullPointerException.
	 */
	public static HorizontalRelativePositioning getHorizontalRelativePositioning(String value) {
		value = value.toLowerCase();
		if ("margin".equals(value)) {
			return HorizontalRelativePositioning.Margin;
		} else if ("page".equals(value)) {
			return HorizontalRelativePositioning.Page;
		} else if ("text".equals(value) || "column".equals(value)) {
			return HorizontalRelativePositioning.Column;
		} else if ("char".equals(value) || "character".equals(value)) {
			return HorizontalRelativePositioning.Character;
		} else if ("left-margin-area".equals(value) || "leftmargin".equals(value)) {
			return HorizontalRelativePositioning.LeftMargin;
		} else if ("right-margin-area".equals(value) || "rightmargin".equals(value)) {
			return HorizontalRelativePositioning.RightMargin;
		} else if ("inner-margin-area".equals(value) || "insidemargin".equals(value)) {
			return HorizontalRelativePositioning.InsideMargin;
		}else if ("outer-margin-area".equals(value) || "outsidemargin".equals(value)) {
			return HorizontalRelativePositioning.OutsideMargin;
		}else{
			return HorizontalRelativePositioning.Column;
		}
	}

	/**
	 * Inverse of getHorizontalRelativePositioning that always writes the first accepted spelling,
	 * so "column" read in is written back as "text" and "leftmargin" as "left-margin-area". A null
	 * or unlisted constant writes "text", which reads back as Column.
	 */
	public static String revertHorizontalRelativePositioning(
			HorizontalRelativePositioning hPosRelative) {
		if(HorizontalRelativePositioning.Margin == hPosRelative){
			return "margin";
		}else if(HorizontalRelativePositioning.Page == hPosRelative){
			return "page";
		}else if(HorizontalRelativePositioning.Column == hPosRelative){
			return "text";
		}else if(HorizontalRelativePositioning.Character == hPosRelative){
			return "char";
		}else if(HorizontalRelativePositioning.LeftMargin == hPosRelative){
			return "left-margin-area";
		}else if(HorizontalRelativePositioning.RightMargin == hPosRelative){
			return "right-margin-area";
		}else if(HorizontalRelativePositioning.InsideMargin == hPosRelative){
			return "inner-margin-area";
		}else if(HorizontalRelativePositioning.OutsideMargin == hPosRelative){
			return "outer-margin-area";
		}else{
			return "text";
		}
	}

	/**
	 * Here "text" maps to Paragraph, and unknown text also gives Paragraph. Each position has one
	 * spelling only, so "column" or "leftmargin" do not apply on this axis.
	 */
	public static VerticalRelativePositioning getVerticalRelativePositioning(String value) {
		value = value.toLowerCase();
		if ("margin".equals(value)) {
			return VerticalRelativePositioning.Margin;
		} else if ("page".equals(value)) {
			return VerticalRelativePositioning.Page;
		} else if ("text".equals(value)) {
			return VerticalRelativePositioning.Paragraph;
		} else if ("line".equals(value)) {
			return VerticalRelativePositioning.Line;
		} else if ("top-margin-area".equals(value)) {
			return VerticalRelativePositioning.TopMargin;
		} else if ("bottom-margin-area".equals(value)) {
			return VerticalRelativePositioning.BottomMargin;
		} else if ("inner-margin-area".equals(value)) {
			return VerticalRelativePositioning.InsideMargin;
		}else if ("outer-margin-area".equals(value)) {
			return VerticalRelativePositioning.OutsideMargin;
		}else{
			return VerticalRelativePositioning.Paragraph;
		}
	}
	
	/**
	 * Round-trips with getVerticalRelativePositioning for all eight listed spellings. A null or
	 * unlisted constant writes "text", which reads back as Paragraph.
	 */
	public static String revertVerticalRelativePositioning(VerticalRelativePositioning vPosRelative){
		if(VerticalRelativePositioning.Margin == vPosRelative){
			return "margin";
		}else if(VerticalRelativePositioning.Page == vPosRelative){
			return "page";
		}else if(VerticalRelativePositioning.Paragraph == vPosRelative){
			return "text";
		}else if(VerticalRelativePositioning.Line == vPosRelative){
			return "line";
		}else if(VerticalRelativePositioning.TopMargin == vPosRelative){
			return "top-margin-area";
		}else if(VerticalRelativePositioning.BottomMargin == vPosRelative){
			return "bottom-margin-area";
		}else if(VerticalRelativePositioning.InsideMargin == vPosRelative){
			return "inner-margin-area";
		}else if(VerticalRelativePositioning.OutsideMargin == vPosRelative){
			return "outer-margin-area";
		}else{
			return "text";
		}
	}
	
	/**
	 * A linear search over every BrcType comparing Desc() exactly, so case matters. The first
	 * match wins, and no match yields BrcType.None.
	 */
	public static BrcType getBrcType(String brcType){
		BrcType[] brcTypes = BrcType.values();
		for(int i=0; i!=brcTypes.length; i++){
			BrcType curBrcType = brcTypes[i];
			if(curBrcType.Desc().equals(brcType)){
				return curBrcType;
			}
		}
		return BrcType.None;
	}
	
	/**
	 * Groups border types by compound line kind: Double and DoubleWave give two lines; Triple and
	 * the ThinThickThin variants give three. The ThinThick and ThickThin variants keep their
	 * order, ThreeDEmboss and Outset count as thin-thick, and ThreeDEngrave and Inset count as
	 * thick-thin. Desc() is the receiver of equals, so a null brcType matches nothing and falls to
	 * SINGLE_LINE.
	 */
	public static LineCompoundType getLineCompoundType(String brcType){
		if (BrcType.Single.Desc().equals(brcType)){
			return LineCompoundType.SINGLE_LINE;
		}else if(BrcType.Double.Desc().equals(brcType)){
			return LineCompoundType.DOUBLE_LINES;
		}else if(BrcType.ThinSingle.Desc().equals(brcType)){
			return LineCompoundType.SINGLE_LINE;
		}else if(BrcType.Dotted.Desc().equals(brcType) || BrcType.Dashed.Desc().equals(brcType)
				|| BrcType.DotDash.Desc().equals(brcType) || BrcType.DotDotDash.Desc().equals(brcType)){
			return LineCompoundType.SINGLE_LINE;
		}else if(BrcType.Triple.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_THIN_LINES;
		}else if(BrcType.ThinThickSmallGap.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_LINES;
		}else if(BrcType.ThickThinSmallGap.Desc().equals(brcType)){
			return LineCompoundType.THICK_THIN_LINES;
		}else if(BrcType.ThinThickThinSmallGap.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_THIN_LINES;
		}else if(BrcType.ThinThickMediumGap.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_LINES;
		}else if(BrcType.ThickThinMediumGap.Desc().equals(brcType)){
			return LineCompoundType.THICK_THIN_LINES;
		}else if(BrcType.ThinThickThinMediumGap.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_THIN_LINES;
		}else if(BrcType.ThinThickLargeGap.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_LINES;
		}else if(BrcType.ThickThinLargeGap.Desc().equals(brcType)){
			return LineCompoundType.THICK_THIN_LINES;
		}else if(BrcType.ThinThickThinLargeGap.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_THIN_LINES;
		}else if(BrcType.Wave.Desc().equals(brcType)){
			return LineCompoundType.SINGLE_LINE;
		}else if(BrcType.DoubleWave.Desc().equals(brcType)){
			return LineCompoundType.DOUBLE_LINES;
		}else if(BrcType.DashSmallGap.Desc().equals(brcType) || BrcType.DashDotStroked.Desc().equals(brcType)){
			return LineCompoundType.SINGLE_LINE;
		}else if(BrcType.ThreeDEmboss.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_LINES;
		}else if(BrcType.ThreeDEngrave.Desc().equals(brcType)){
			return LineCompoundType.THICK_THIN_LINES;
		}else if(BrcType.Outset.Desc().equals(brcType)){
			return LineCompoundType.THIN_THICK_LINES;
		}else if(BrcType.Inset.Desc().equals(brcType)){
			return LineCompoundType.THICK_THIN_LINES;
		}else{
			return LineCompoundType.SINGLE_LINE;
		}
	}
	
	/**
	 * Only five types give a non-solid dash: Dotted, Dashed, DotDash, DotDotDash and DashSmallGap.
	 * Every other branch, including the default and the long multi-type condition, returns SOLID,
	 * so double and triple borders differ from single ones only through getLineCompoundType.
	 */
	public static LineDashProperty getLineDashProperty(String brcType){
		if (BrcType.Single.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.Double.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.ThinSingle.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.Dotted.Desc().equals(brcType)){
			return LineDashProperty.SYSTEM_DOT;
		}else if(BrcType.Dashed.Desc().equals(brcType)){
			return LineDashProperty.DASH;
		}else if(BrcType.DotDash.Desc().equals(brcType)){
			return LineDashProperty.DASH_DOT;
		}else if(BrcType.DotDotDash.Desc().equals(brcType)){
			return LineDashProperty.SYSTEM_DASH_DOT_DOT;
		}else if (BrcType.Triple.Desc().equals(brcType) || BrcType.ThinThickSmallGap.Desc().equals(brcType)
				|| BrcType.ThickThinSmallGap.Desc().equals(brcType) || BrcType.ThinThickThinSmallGap.Desc().equals(brcType)
				|| BrcType.ThinThickMediumGap.Desc().equals(brcType) || BrcType.ThickThinMediumGap.Desc().equals(brcType)
				|| BrcType.ThinThickThinMediumGap.Desc().equals(brcType) || BrcType.ThinThickLargeGap.Desc().equals(brcType)
				|| BrcType.ThickThinLargeGap.Desc().equals(brcType) || BrcType.ThinThickThinLargeGap.Desc().equals(brcType)) {
			return LineDashProperty.SOLID;
		}else if(BrcType.Wave.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.DoubleWave.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.DashSmallGap.Desc().equals(brcType)){
			return LineDashProperty.SYSTEM_DASH;
		}else if(BrcType.DashDotStroked.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.ThreeDEmboss.Desc().equals(brcType) || BrcType.ThreeDEngrave.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else if(BrcType.Outset.Desc().equals(brcType) || BrcType.Inset.Desc().equals(brcType)){
			return LineDashProperty.SOLID;
		}else{
			return LineDashProperty.SOLID;
		}
	}
	
	/**
	 * Matches exactly against each constant's Val(), and null or unknown text falls back to
	 * TopLeft, the same constant the explicit TopLeft match returns.
	 */
	public static RectangleAlignment getTileAlignment(String alignment){
		if(RectangleAlignment.Bottom.Val().equals(alignment)){
			return RectangleAlignment.Bottom;
		}else if(RectangleAlignment.BottomLeft.Val().equals(alignment)){
			return RectangleAlignment.BottomLeft;
		}else if(RectangleAlignment.BottomRight.Val().equals(alignment)){
			return RectangleAlignment.BottomRight;
		}else if(RectangleAlignment.Center.Val().equals(alignment)){
			return RectangleAlignment.Center;
		}else if(RectangleAlignment.Left.Val().equals(alignment)){
			return RectangleAlignment.Left;
		}else if(RectangleAlignment.Right.Val().equals(alignment)){
			return RectangleAlignment.Right;
		}else if(RectangleAlignment.Top.Val().equals(alignment)){
			return RectangleAlignment.Top;
		}else if(RectangleAlignment.TopLeft.Val().equals(alignment)){
			return RectangleAlignment.TopLeft;
		}else if(RectangleAlignment.TopRight.Val().equals(alignment)){
			return RectangleAlignment.TopRight;
		}else{
			return RectangleAlignment.TopLeft;
		}
	}
	
	/**
	 * Matches exactly against Val(), and null or unknown text gives None.
	 */
	public static TileFlipEnum getTileFlip(String flip){
		if(TileFlipEnum.None.Val().equals(flip)){
			return TileFlipEnum.None;
		}else if(TileFlipEnum.Horizontal.Val().equals(flip)){
			return TileFlipEnum.Horizontal;
		}else if(TileFlipEnum.Vertical.Val().equals(flip)){
			return TileFlipEnum.Vertical;
		}else if(TileFlipEnum.HorizontalVertical.Val().equals(flip)){
			return TileFlipEnum.HorizontalVertical;
		}else{
			return TileFlipEnum.None;
		}
	}
	
	/**
	 * A case-sensitive map of scheme color tokens, so "folHlink" and "phClr" must keep their mixed
	 * case. Unknown tokens return null, and getColor(OfficeElement) passes that null straight on
	 * to fromColorScheme.
	 */
	private static ColorSchemeEnum getColorScheme(String value){
		ColorSchemeEnum colorIndex = null;
		if("dk1".equals(value)){
			colorIndex = ColorSchemeEnum.Dark1;
		}else if("lt1".equals(value)){
			colorIndex = ColorSchemeEnum.Light1;
		}else if("dk2".equals(value)){
			colorIndex = ColorSchemeEnum.Dark2;
		}else if("lt2".equals(value)){
			colorIndex = ColorSchemeEnum.Light2;
		}else if("accent1".equals(value)){
			colorIndex = ColorSchemeEnum.Accent1;
		}else if("accent2".equals(value)){
			colorIndex = ColorSchemeEnum.Accent2;
		}else if("accent3".equals(value)){
			colorIndex = ColorSchemeEnum.Accent3;
		}else if("accent4".equals(value)){
			colorIndex = ColorSchemeEnum.Accent4;
		}else if("accent5".equals(value)){
			colorIndex = ColorSchemeEnum.Accent5;
		}else if("accent6".equals(value)){
			colorIndex = ColorSchemeEnum.Accent6;
		}else if("hlink".equals(value)){
			colorIndex = ColorSchemeEnum.Hyperlink;
		}else if("folHlink".equals(value)){
			colorIndex = ColorSchemeEnum.HyperlinkFollowed;
		}else if("tx1".equals(value)){
			colorIndex = ColorSchemeEnum.Text1;
		}else if("tx2".equals(value)){
			colorIndex = ColorSchemeEnum.Text2;
		}else if("bg1".equals(value)){
			colorIndex = ColorSchemeEnum.Background1;
		}else if("bg2".equals(value)){
			colorIndex = ColorSchemeEnum.Background2;
		}else if("phClr".equals(value)){
			colorIndex = ColorSchemeEnum.StyleColor;
		}
		return colorIndex;
	}
	
	/**
	 * Converts a color's child transform elements into filters in document order. Order matters
	 * because getFillColorValue inspects only the first filter. Elements of any other class, and
	 * tags not listed under a matched class, are skipped silently. An exhausted iterator returns
	 * null, but every caller checks hasNext first, so null never reaches ImmutableList.copyOf,
	 * which rejects it. The iterator is consumed.
	 */
	private static List<ColorFilter> getColorFilters(Iterator<OfficeElement> iter){
		if(iter.hasNext()){
			List<ColorFilter> colorFilters = new ArrayList<ColorFilter>();
			while(iter.hasNext()){
				OfficeElement member=iter.next();
				if(CT_PositiveFixedPercentage.class.isInstance(member)){
					CT_PositiveFixedPercentage positiveFixedPercentage = (CT_PositiveFixedPercentage)member;
					// The same element class stands for tint, shade and alpha, so the tag name
					// chooses the filter. val must be integer text, or parseInt throws
					// NumberFormatException.
					if(positiveFixedPercentage.getTagName().equals("tint")){
						CT_PositiveFixedPercentage tint = positiveFixedPercentage;
						int tintValue = Integer.parseInt(tint.val);
						colorFilters.add(new TintColorFilter(tintValue));
					}else if(positiveFixedPercentage.getTagName().equals("shade")){
						CT_PositiveFixedPercentage shade = positiveFixedPercentage;
						int shadeValue = Integer.parseInt(shade.val);
						colorFilters.add(new ShadeColorFilter(shadeValue));
					}else if(positiveFixedPercentage.getTagName().equals("alpha")){
						CT_PositiveFixedPercentage alpha = positiveFixedPercentage;
						int alphaValue = Integer.parseInt(alpha.val);
						colorFilters.add(new AlphaColorFilter(alphaValue));
					}
				}else if(CT_ComplementTransform.class.isInstance(member)){
					CT_ComplementTransform comp = (CT_ComplementTransform)member;
					colorFilters.add(new ComplementColorFilter());
				}else if(CT_InverseTransform.class.isInstance(member)){
					CT_InverseTransform inv = (CT_InverseTransform)member;
					colorFilters.add(new InverseColorFilter());
				}else if(CT_GrayscaleTransform.class.isInstance(member)){
					CT_GrayscaleTransform gray = (CT_GrayscaleTransform)member;
					colorFilters.add(new GrayColorFilter());
				}else if(CT_FixedPercentage.class.isInstance(member)){
					// Every CT_FixedPercentage becomes an alpha offset whatever its tag. Likewise,
					// every CT_PositiveFixedAngle becomes an absolute hue and every CT_Angle a hue
					// offset.
					CT_FixedPercentage alphaOff = (CT_FixedPercentage)member;
					int alphaOffValue = Integer.parseInt(alphaOff.val);
					colorFilters.add(new AlphaOffColorFilter(alphaOffValue));
				}else if(CT_PositivePercentage.class.isInstance(member)){
					// Only alphaMod and hueMod are recognised for this class; any other tag on a
					// CT_PositivePercentage adds nothing.
					CT_PositivePercentage positivePercentage = (CT_PositivePercentage)member;
					if(positivePercentage.getTagName().equals("alphaMod")){
						CT_PositivePercentage alphaMod = positivePercentage;
						int alphaModValue = Integer.parseInt(alphaMod.val);
						colorFilters.add(new AlphaModulationColorFilter(alphaModValue));
					}else if(positivePercentage.getTagName().equals("hueMod")){
						CT_PositivePercentage hueMod = positivePercentage;
						int hueModValue = Integer.parseInt(hueMod.val);
						colorFilters.add(new HueModulationColorFilter(hueModValue));
					}
				}else if(CT_PositiveFixedAngle.class.isInstance(member)){
					CT_PositiveFixedAngle hue = (CT_PositiveFixedAngle)member;
					// val is read through intValue, so a fractional angle is truncated before the
					// filter is built.
					int hueValue = hue.val.intValue();
					colorFilters.add(new HueColorFilter(hueValue));
				}else if(CT_Angle.class.isInstance(member)){
					CT_Angle hueOff = (CT_Angle)member;
					int hueOffValue = hueOff.val.intValue();
					colorFilters.add(new HueOffsetColorFilter(hueOffValue));
				}else if(CT_Percentage.class.isInstance(member)){
					// CT_Percentage covers saturation, lightness and the red, green and blue
					// channels, each as an absolute value, an offset or a modulation, chosen by
					// tag name.
					CT_Percentage percentage = (CT_Percentage)member;
					if(percentage.getTagName().equals("sat")){
						CT_Percentage sat = percentage;
						int satValue = Integer.parseInt(sat.val);
						colorFilters.add(new SaturationColorFilter(satValue));
					}else if(percentage.getTagName().equals("satOff")){
						CT_Percentage satOff = percentage;
						int satOffValue = Integer.parseInt(satOff.val);
						colorFilters.add(new SaturationOffsetColorFilter(satOffValue));
					}else if(percentage.getTagName().equals("satMod")){
						CT_Percentage satMod = percentage;
						int satModValue = Integer.parseInt(satMod.val);
						colorFilters.add(new SaturationModulationColorFilter(satModValue));
					}else if(percentage.getTagName().equals("lum")){
						CT_Percentage lum = percentage;
						int lumValue = Integer.parseInt(lum.val);
						colorFilters.add(new LightnessColorFilter(lumValue));
					}else if(percentage.getTagName().equals("lumOff")){
						CT_Percentage lumOff = percentage;
						int lumOffValue = Integer.parseInt(lumOff.val);
						colorFilters.add(new LightnessOffsetColorFilter(lumOffValue));
					}else if(percentage.getTagName().equals("lumMod")){
						CT_Percentage lumMod = percentage;
						int lumModValue = Integer.parseInt(lumMod.val);
						colorFilters.add(new LightnessModulationColorFilter(lumModValue));
					}else if(percentage.getTagName().equals("red")){
						CT_Percentage red = percentage;
						int redValue = Integer.valueOf(red.val);
						colorFilters.add(new RedColorFilter(redValue));
					}else if(percentage.getTagName().equals("redOff")){
						CT_Percentage redOff = percentage;
						int redOffValue = Integer.parseInt(redOff.val);
						colorFilters.add(new RedOffsetColorFilter(redOffValue));
					}else if(percentage.getTagName().equals("redMod")){
						CT_Percentage redMod = percentage;
						int redModValue = Integer.parseInt(redMod.val);
						colorFilters.add(new RedModulationColorFilter(redModValue));
					}else if(percentage.getTagName().equals("green")){
						CT_Percentage green = percentage;
						int greenValue = Integer.parseInt(green.val);
						colorFilters.add(new GreenColorFilter(greenValue));
					}else if(percentage.getTagName().equals("greenOff")){
						CT_Percentage greenOff = percentage;
						int greenOffValue = Integer.parseInt(greenOff.val);
						colorFilters.add(new GreenOffsetColorFilter(greenOffValue));
					}else if(percentage.getTagName().equals("greenMod")){
						CT_Percentage greenMod = percentage;
						int greenModValue = Integer.parseInt(greenMod.val);
						colorFilters.add(new GreenModulationColorFilter(greenModValue));
					}else if(percentage.getTagName().equals("blue")){
						CT_Percentage blue = percentage;
						int blueValue = Integer.parseInt(blue.val);
						colorFilters.add(new BlueColorFilter(blueValue));
					}else if(percentage.getTagName().equals("blueOff")){
						CT_Percentage blueOff = percentage;
						int blueOffValue = Integer.parseInt(blueOff.val);
						colorFilters.add(new BlueOffsetColorFilter(blueOffValue));
					}else if(percentage.getTagName().equals("blueMod")){
						CT_Percentage blueMod = percentage;
						int blueModValue = Integer.parseInt(blueMod.val);
						colorFilters.add(new BlueModulationColorFilter(blueModValue));
					}
				}else if(CT_GammaTransform.class.isInstance(member)){
					CT_GammaTransform gamma = (CT_GammaTransform)member;
					// Gamma and inverse gamma share GammaColorFilter, told apart by the true
					// argument.
					colorFilters.add(new GammaColorFilter());
				}else if(CT_InverseGammaTransform.class.isInstance(member)){
					CT_InverseGammaTransform invGamma = (CT_InverseGammaTransform)member;
					colorFilters.add(new GammaColorFilter(true));
				}
			}
			return colorFilters;
		}else{
			return null;
		}
	}
	
	/**
	 * Each branch parses the element's own attributes and, when the element has children, attaches
	 * them as filters through getColorFilters. Returns null for an unrecognised element class, a
	 * system color without lastClr, a scheme color without val, or a preset color without val.
	 */
	public static ColorPropertyExt getColor(OfficeElement elem){
		if(CT_ScRgbColor.class.isInstance(elem)){
			CT_ScRgbColor scrgbClr = (CT_ScRgbColor) elem;
			// The three scRgb components must be integer text, or parseInt throws, and they are
			// passed to the percentage-based factory rather than as 0-255 bytes.
			int r = Integer.parseInt(scrgbClr.r);
			int g = Integer.parseInt(scrgbClr.g);
			int b = Integer.parseInt(scrgbClr.b);
			if(scrgbClr.getMembers().hasNext()){
				List<ColorFilter> colorFilters = getColorFilters(scrgbClr.getMembers());
				// Filters are handed over as an immutable copy, so later changes to the working
				// list cannot reach the property.
				return ColorPropertyExt.formRGBPercentageBase(r, g, b, ImmutableList.copyOf(colorFilters));
			}else{
				return ColorPropertyExt.formRGBPercentageBase(r, g, b);
			}
		}else if(CT_SRgbColor.class.isInstance(elem)){
			CT_SRgbColor srgbClr = (CT_SRgbColor) elem;
			// val is hex text without "#", so "FF0000" gives 16711680, and it carries no alpha of
			// its own; alpha can only arrive as a filter.
			int rgb = Integer.parseInt(srgbClr.val, 16);
			if(srgbClr.getMembers().hasNext()){
				List<ColorFilter> colorFilters = getColorFilters(srgbClr.getMembers());
				return ColorPropertyExt.formRGBBase(rgb, ImmutableList.copyOf(colorFilters));
			}else{
				return ColorPropertyExt.formRGBBase(rgb);
			}
		}else if(CT_HslColor.class.isInstance(elem)){
			CT_HslColor hslClr = (CT_HslColor) elem;
			// Hue, saturation and lightness must all be integer text, or parseInt throws
			// NumberFormatException.
			int hue = Integer.parseInt(hslClr.hue);
			int sat = Integer.parseInt(hslClr.sat);
			int lum = Integer.parseInt(hslClr.lum);
			if(hslClr.getMembers().hasNext()){
				List<ColorFilter> colorFilters = getColorFilters(hslClr.getMembers());
				return ColorPropertyExt.fromHSL(hue, sat, lum, ImmutableList.copyOf(colorFilters));
			}else{
				return ColorPropertyExt.fromHSL(hue, sat, lum);
			}
		}else if(CT_SystemColor.class.isInstance(elem)){
			CT_SystemColor sysClr = (CT_SystemColor) elem;
			// only the last computed color of the system color is used
			if(sysClr.lastClr != null){
				// lastClr is parsed as hex, the same way as an srgbClr value, and then takes the
				// same RGB path with or without filters.
				int lastColor = Integer.parseInt(sysClr.lastClr, 16);
				if(sysClr.getMembers().hasNext()){
					List<ColorFilter> colorFilters = getColorFilters(sysClr.getMembers());
					return ColorPropertyExt.formRGBBase(lastColor, ImmutableList.copyOf(colorFilters));
				}else{
					return ColorPropertyExt.formRGBBase(lastColor);
				}
			}
		}else if(CT_SchemeColor.class.isInstance(elem)){
			CT_SchemeColor schemeClr = (CT_SchemeColor) elem;
			if(schemeClr.val !=null){
				// The token goes through getColorScheme, so an unrecognised token still produces a
				// property, built from a null scheme value.
				ColorSchemeEnum colorScheme = getColorScheme(schemeClr.val);
				if(schemeClr.getMembers().hasNext()){
					List<ColorFilter> colorFilters = getColorFilters(schemeClr.getMembers());
					return ColorPropertyExt.fromColorScheme(colorScheme, ImmutableList.copyOf(colorFilters));
				}else{
					return ColorPropertyExt.fromColorScheme(colorScheme);
				}
			}
		}else if(CT_PresetColor.class.isInstance(elem)){
			CT_PresetColor prstClr = (CT_PresetColor) elem;
			if(prstClr.val !=null){
				// The preset name resolves to an RGB int through PresetColorEnum, then follows the
				// same path as an srgbClr.
				int rgb = PresetColorEnum.getColor(prstClr.val);
				if(prstClr.getMembers().hasNext()){
					List<ColorFilter> colorFilters = getColorFilters(prstClr.getMembers());
					return ColorPropertyExt.formRGBBase(rgb, ImmutableList.copyOf(colorFilters));
				}else{
					return ColorPropertyExt.formRGBBase(rgb);
				}
			}
		}
		return null;
	}
	
	/**
	 * Tokens are matched exactly and case-sensitively. Unlike most lookups here, an unknown or
	 * null value returns null rather than a default, so callers must handle a null pattern.
	 */
	public static PresetPattern getPresetPattern(String value) {
		if("cross".equals(value)){
			return PresetPattern.Cross;
		}else if("dashDnDiag".equals(value)){
			return PresetPattern.DashedDownwardDiagonal;
		}else if("dashHorz".equals(value)){
			return PresetPattern.DashedHorizontal;
		}else if("dashUpDiag".equals(value)){
			return PresetPattern.DashedUpwardDIagonal;
		}else if("dashVert".equals(value)){
			return PresetPattern.DashedVertical;
		}else if("diagBrick".equals(value)){
			return PresetPattern.DiagonalBrick;
		}else if("diagCross".equals(value)){
			return PresetPattern.DiagonalCross;
		}else if("divot".equals(value)){
			return PresetPattern.Divot;
		}else if("dkDnDiag".equals(value)){
			return PresetPattern.DarkDownwardDiagonal;
		}else if("dkHorz".equals(value)){
			return PresetPattern.DarkHorizontal;
		}else if("dkUpDiag".equals(value)){
			return PresetPattern.DarkUpwardDiagonal;
		}else if("dkVert".equals(value)){
			return PresetPattern.DarkVertical;
		}else if("dnDiag".equals(value)){
			return PresetPattern.DownwardDiagonal;
		}else if("dotDmnd".equals(value)){
			return PresetPattern.DottedDiamond;
		}else if("dotGrid".equals(value)){
			return PresetPattern.DottedGrid;
		}else if("horz".equals(value)){
			return PresetPattern.Horizontal;
		}else if("horzBrick".equals(value)){
			return PresetPattern.HorizontalBrick;
		}else if("lgCheck".equals(value)){
			return PresetPattern.LargeCheckerBoard;
		}else if("lgConfetti".equals(value)){
			return PresetPattern.LargeConfetti;
		}else if("lgGrid".equals(value)){
			return PresetPattern.LargeGrid;
		}else if("ltDnDiag".equals(value)){
			return PresetPattern.LightDownwardDiagonal;
		}else if("ltHorz".equals(value)){
			return PresetPattern.LightHorizontal;
		}else if("ltUpDiag".equals(value)){
			return PresetPattern.LightUpwardDiagonal;
		}else if("ltVert".equals(value)){
			return PresetPattern.LightVertical;
		}else if("narHorz".equals(value)){
			return PresetPattern.NarrowHorizontal;
		}else if("narVert".equals(value)){
			return PresetPattern.NarrowVertical;
		}else if("openDmnd".equals(value)){
			return PresetPattern.OpenDiamond;
		}else if("pct10".equals(value)){
			return PresetPattern.Pct10;
		}else if("pct20".equals(value)){
			return PresetPattern.Pct20;
		}else if("pct25".equals(value)){
			return PresetPattern.Pct25;
		}else if("pct30".equals(value)){
			return PresetPattern.Pct30;
		}else if("pct40".equals(value)){
			return PresetPattern.Pct40;
		}else if("pct5".equals(value)){
			return PresetPattern.Pct5;
		}else if("pct50".equals(value)){
			return PresetPattern.Pct50;
		}else if("pct60".equals(value)){
			return PresetPattern.Pct60;
		}else if("pct70".equals(value)){
			return PresetPattern.Pct70;
		}else if("pct75".equals(value)){
			return PresetPattern.Pct75;
		}else if("pct80".equals(value)){
			return PresetPattern.Pct80;
		}else if("pct90".equals(value)){
			return PresetPattern.Pct90;
		}else if("plaid".equals(value)){
			return PresetPattern.Plaid;
		}else if("shingle".equals(value)){
			return PresetPattern.Shingle;
		}else if("smCheck".equals(value)){
			return PresetPattern.SmallCheckerBoard;
		}else if("smConfetti".equals(value)){
			return PresetPattern.SmallConfetti;
		}else if("smGrid".equals(value)){
			return PresetPattern.SmallGrid;
		}else if("solidDmnd".equals(value)){
			return PresetPattern.SolidDiamond;
		}else if("sphere".equals(value)){
			return PresetPattern.Sphere;
		}else if("trellis".equals(value)){
			return PresetPattern.Trellis;
		}else if("upDiag".equals(value)){
			return PresetPattern.UpwardDiagonal;
		}else if("vert".equals(value)){
			return PresetPattern.Vertical;
		}else if("wave".equals(value)){
			return PresetPattern.Wave;
		}else if("wdDnDiag".equals(value)){
			return PresetPattern.WideDownwardDiagonal;
		}else if("wdUpDiag".equals(value)){
			return PresetPattern.WideUpwardDiagonal;
		}else if("weave".equals(value)){
			return PresetPattern.Weave;
		}else if("zigZag".equals(value)){
			return PresetPattern.ZigZag;
		}else{
			return null;
		}
	}
	
	/**
	 * Returns null for anything other than "circle", "rect" or "shape", null included.
	 */
	public static PathShadeType getPathShadeType(String value) {
		PathShadeType result = null;
		if("circle".equals(value)){
			result = PathShadeType.Circle;
		}else if("rect".equals(value)){
			result = PathShadeType.Rectangle;
		}else if("shape".equals(value)){
			result = PathShadeType.Shape;
		}
		return result;
	}
	
	public static LineStyle.LineCap getLineCap(String value) {
			// Starts at Square, so null or unknown cap text also gives Square.
			LineStyle.LineCap result = LineStyle.LineCap.Square;
			if ("flat".equals(value)) {
				result = LineStyle.LineCap.Flat;
			} else if ("rnd".equals(value)) {
				result = LineStyle.LineCap.Round;
			} else if ("sq".equals(value)) {
				result = LineStyle.LineCap.Square;
			} 
			return result;
	}
	
	public static LineCompoundType getLineCompound(String value) {
		// Null or unknown compound text gives SINGLE_LINE, the same as "sng".
		LineCompoundType result = LineCompoundType.SINGLE_LINE;
		if ("dbl".equals(value)) {
			result = LineCompoundType.DOUBLE_LINES;
		} else if ("sng".equals(value)) {
			result = LineCompoundType.SINGLE_LINE;
		} else if ("thickThin".equals(value)) {
			result = LineCompoundType.THICK_THIN_LINES;
		} else if ("thinThick".equals(value)) {
			result = LineCompoundType.THIN_THICK_LINES;
		} else if ("tri".equals(value)) {
			result = LineCompoundType.THIN_THICK_THIN_LINES;
		}
		return result;
	}

	public static LineDashProperty getLineDash(String value) {
		// Every branch assigns a value, so despite the null start the result is never null. Null
		// or unknown dash text gives SOLID.
		LineDashProperty result = null;
		if ("dash".equals(value)) {
			result = LineDashProperty.DASH;
		} else if ("dashDot".equals(value)) {
			result = LineDashProperty.DASH_DOT;
		} else if ("dot".equals(value)) {
			result = LineDashProperty.DOT;
		} else if ("lgDash".equals(value)) {
			result = LineDashProperty.LARGE_DASH;
		} else if ("lgDashDot".equals(value)) {
			result = LineDashProperty.LARGE_DASH_DOT;
		} else if ("lgDashDotDot".equals(value)) {
			result = LineDashProperty.LARGE_DASH_DOT_DOT;
		} else if ("solid".equals(value)) {
			result = LineDashProperty.SOLID;
		} else if ("sysDash".equals(value)) {
			result = LineDashProperty.SYSTEM_DASH;
		} else if ("sysDashDot".equals(value)) {
			result = LineDashProperty.SYSTEM_DASH_DOT;
		} else if ("sysDashDotDot".equals(value)) {
			result = LineDashProperty.SYSTEM_DASH_DOT_DOT;
		} else if ("sysDot".equals(value)) {
			result = LineDashProperty.SYSTEM_DOT;
		}else{
			result = LineDashProperty.SOLID;
		}
		return result;
	}
	
	public static LineStrokeAlignment getLineStrokeAlignment(String value) {
		// Only "in" changes the result; any other value, null included, gives CENTER.
		LineStrokeAlignment result = LineStrokeAlignment.CENTER;
		if ("ctr".equals(value)) {
			result = LineStrokeAlignment.CENTER;
		} else if ("in".equals(value)) {
			result = LineStrokeAlignment.INSET;
		}
		return result;
	}
	
	public static EndType getLineEndType(String value) {
		// Returns null for null or unknown text, unlike the end width and length lookups below,
		// which default to Medium.
		EndType result = null;
		if ("arrow".equals(value)) {
			result = EndType.ARROW;
		} else if ("diamond".equals(value)) {
			result = EndType.DIAMOND;
		} else if ("none".equals(value)) {
			result = EndType.NONE;
		} else if ("oval".equals(value)) {
			result = EndType.OVAL;
		} else if ("stealth".equals(value)) {
			result = EndType.STEALTH;
		} else if ("triangle".equals(value)) {
			result = EndType.TRIANGLE;
		}
		return result;
	}
	
	public static EndWidth getLineEndWidth(String value) {
		// Null or unknown width text gives Medium, the same as "med".
		EndWidth result = EndWidth.Medium;
		if ("lg".equals(value)) {
			result = EndWidth.Large;
		} else if ("med".equals(value)) {
			result = EndWidth.Medium;
		} else if ("sm".equals(value)) {
			result = EndWidth.Small;
		}
		return result;
	}
	
	public static EndLength getLineEndLength(String value) {
		// Null or unknown length text gives Medium, the same as "med".
		EndLength result = EndLength.Medium;
		if ("lg".equals(value)) {
			result = EndLength.Large;
		} else if ("med".equals(value)) {
			result = EndLength.Medium;
		} else if ("sm".equals(value)) {
			result = EndLength.Small;
		}
		return result;
	}
}
