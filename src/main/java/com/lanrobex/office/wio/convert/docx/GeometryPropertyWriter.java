/*
 * Turns one shape's geometry into VML attributes on the element that the stream writer is
 * building: type, adj, coordsize, path, startangle/endangle, from/to and arcsize. writeContent
 * chooses a branch from whether the shape is custom or preset and from its numeric shape type.
 * Each branch reads a FreeformGeometry, a PresetGeometryProperty or the shape transform. The path
 * writers walk each CommonPath's commands and track the current point, so that quadratic curves
 * and elliptical arcs can be rewritten as VML cubic "c" segments, and they end each subpath with
 * optional "nf"/"ns" and "e". The group flag switches line coordinates between rounded raw numbers
 * and points computed from twips.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.Command;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.RectArcToCommand;
import com.lanrobex.office.word.geometry.compat.ArcCompat;
import com.lanrobex.office.word.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Nothing is cached between calls, so each writeContent call emits the attributes again on
 * whatever element the caller has open.
 */
public class GeometryPropertyWriter implements IGeometryPropertyWriter{

	Shape shape;
	/**
	 * When true, line coordinates are written as rounded raw numbers; when false, twips are
	 * divided by 20 and given a "pt" suffix.
	 */
	boolean isInGroup;
	OOXMLStreamWriter streamWriter;
	
	public GeometryPropertyWriter(Shape shape, boolean isInGroup, OOXMLStreamWriter streamWriter) {
		this.shape = shape;
		this.isInGroup = isInGroup;
		this.streamWriter = streamWriter;
	}

	@Override
	public void writeContent() throws IOException {
		// Shapes for which isSingleShape is false, shapes without geometry, and shapes that are
		// neither custom nor preset write nothing.
		if(shape.isSingleShape() && shape.getGeometry() != null){
			if (shape.isCustom()) {
				writeCustom(shape, isInGroup, streamWriter);
			} else if (shape.isPreset()) {
				writePreset(shape, isInGroup, streamWriter);
			}
		}
		return;
	}

	/**
	 * The geometry must be a FreeformGeometry, or the cast throws ClassCastException. Type 19
	 * writes only the start and end angles, type 20 writes nothing, and every other type writes
	 * coordsize and path.
	 */
	private void writeCustom(Shape shape, boolean isInGroup, OOXMLStreamWriter streamWriter) throws IOException {
		short shapeType = shape.ShapeType();
		FreeformGeometry freeformGeometry = (FreeformGeometry)shape.getGeometry();
		
		if (19 == shapeType) {
			writeArcGeometryCustom(freeformGeometry, streamWriter);
		} else if(20 != shapeType){
			// 直线(20)不写几何
			writeCustomGeometry(freeformGeometry, streamWriter);
		}
	}
	
	private void writePreset(Shape shape, boolean isInGroup, OOXMLStreamWriter streamWriter) throws IOException {
		short shapeType = shape.ShapeType();
		// The property must be a PresetGeometryProperty. Nothing is written when it holds no
		// Geometry, and the type number then selects the writer.
		PresetGeometryProperty presetGeometryProperty = (PresetGeometryProperty)shape.getGeometryProperty();
		if (presetGeometryProperty.getGeometry() != null) {// 有效
			if (19 == shapeType) {
				writeArcGeometryPreset(presetGeometryProperty, shapeType);
			}
			else if(20 == shapeType){
				// 直线
				writeLineGeometryPreset(shape, streamWriter, isInGroup);
			}
			else  if (2 == shapeType) {
				// Rounded Rectangle
				writeRoundRectGeometry(presetGeometryProperty);
			}else if (shapeType == 0) {
				Geometry geometry = null;
				// writeNotPrimitivePreset calls update on what it receives, so it gets the clone
				// when cloning works and falls back to the property's own geometry object when
				// cloning is refused.
				try {
					geometry = (Geometry)presetGeometryProperty.getGeometry().clone();
				} catch (CloneNotSupportedException e) {
					geometry = presetGeometryProperty.getGeometry();
				}
				writeNotPrimitivePreset(geometry, streamWriter);
			}
			else {
				// 应该是一般情况
				TransformProperty transfrom = shape.getShapeTransform();
				// Without a transform, the adjust conversion below receives zero width and height,
				// both of unit type 2.
				WidthProperty widthProp = WidthProperty.create(2, 0L); //1 in pixels, 2 in twips
				WidthProperty heightProp = WidthProperty.create(2, 0L); //1 in pixels, 2 in twips
				if (transfrom != null) {
					widthProp = transfrom.getWidth();
					heightProp = transfrom.getHeight();
				}
				writePresetGeometry(presetGeometryProperty, shapeType, widthProp, heightProp);
			}
		}
	}

	private void writeArcGeometryCustom(FreeformGeometry freeformGeometry, OOXMLStreamWriter streamWriter) throws IOException {
		List<CommonPath> list = freeformGeometry.getPaths();
		if (list != null && list.size() > 0) {
			CommonPath commonList = list.get(0);
			List<Command> commandList = commonList.getCommands();
			if (commandList != null && commandList.size() > 0) {
				Command cmd = commandList.get(0);
				// Only the first command of the first path is inspected, and only when it is a
				// RectArcToCommand; any other shape of data leaves both angles unwritten.
				if (cmd instanceof RectArcToCommand) {
					RectArcToCommand ra = (RectArcToCommand)cmd;
					
					// DrawingML angles are in 60000ths of a degree and are shifted here by 90
					// degrees; the result is written in fixed-point degrees (value times 65536,
					// suffix "fd"). For example stAng 0 and swAng 5400000 give 90 and 180 degrees,
					// which are written as 5898240fd and 11796480fd.
					double value = (ra.getStAng() / 60000.0) + 90;
					String startAngle = (long)(value * 65536) + "fd";
					String endAngle = (long)((value + (ra.getSwAng() / 60000.0)) * 65536) + "fd";
					streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_startangle, startAngle.getBytes());// 开始角度
					streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_endangle, endAngle.getBytes());// 结束角度
				}
			}
		}
	}
	
	/**
	 * Writes a "from" attribute for each move and a "to" attribute for each line, over all paths,
	 * with coordinates in group units or in points.
	 */
	private void writeLineGeometryCustom(FreeformGeometry freeformGeometry, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException {
		List<CommonPath> list = freeformGeometry.getPaths();
		for (int i = 0; i < list.size(); i++) {
			CommonPath commonList = list.get(i);
			List<Command> commandList = commonList.getCommands();
			for (int j = 0; j < commandList.size(); j++) {
				Command cmd = commandList.get(j);
				if (cmd instanceof MoveToCommand) {
					MoveToCommand mt = (MoveToCommand)cmd;
					String x = "0";
					String y = "0";
					if (isInGroup) {
						x = String.valueOf(Math.round(mt.getX()));
					}
					else {
						x = (float) mt.getX() / 20.0F + "pt";
					}
					if (isInGroup) {
						y = String.valueOf(Math.round(mt.getY()));
					}
					else {
						y = (float) mt.getY() / 20.0F + "pt";
					}
					// Both "0.0pt" and "0.0" collapse to "0", so a point at the origin is written
					// as "0,0". Only "from" is normalised this way; "to" keeps forms such as
					// "0.0pt".
					if (x.equals("0.0pt") || x.equals("0.0")) {
						x = "0";
					}
					if (y.equals("0.0pt") || y.equals("0.0")) {
						y = "0";
					}
					String from = x + "," + y;
					streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_from, from.getBytes());// 起始点
				}
				else if ( cmd instanceof LineToCommand) {
					LineToCommand lt = (LineToCommand)cmd;
					String x = "0";
					String y = "0";
					if (isInGroup) {
						x = String.valueOf(Math.round(lt.getX()));
					}
					else {
						x = (float) lt.getX() / 20.0F + "pt";
					}
					if (isInGroup) {
						y = String.valueOf(Math.round(lt.getY()));
					}
					else {
						y = (float) lt.getY() / 20.0F + "pt";
					}
					String to = x + "," + y;
					streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_to, to.getBytes());// 终点
				}
			}
		}
	}

	private void writeCustomGeometry(FreeformGeometry freeformGeometry, OOXMLStreamWriter streamWriter) throws IOException{
		// The coordinate size is rounded, and the attribute is skipped when both sides round to
		// zero, for example 0.4 by 0.2.
		String coordsize = Math.round(freeformGeometry.getCoordSizeWidth()) + "," + Math.round(freeformGeometry.getCoordSizeHeight());
		if (!coordsize.equals("0,0")) {
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_coordsize, coordsize.getBytes());// 坐标
		}
		//写path
		List<CommonPath> list = freeformGeometry.getPaths();
		StringBuilder path = new StringBuilder();
		for(int i  = 0; i < list.size(); i ++){
			CommonPath commonPathList = list.get(i);
			// The current point and the subpath start reset for every CommonPath, because each one
			// is written as its own VML subpath ending in "e".
			double currentX = 0;
			double currentY = 0;
			double startX = 0;
			double startY = 0;
			List<Command> commandList = commonPathList.getCommands();
			for(int j = 0; j < commandList.size(); j++){
				Command cmd = commandList.get(j);
				// Closing returns the current point to the last move target, so that a quadratic
				// curve that follows has the correct start for its control points.
				if(cmd instanceof CloseCommand){
					currentX = startX;
					currentY = startY;
					path.append("x");
				}
				else if(cmd instanceof MoveToCommand){
					MoveToCommand mt = (MoveToCommand)cmd;
					String x = String.valueOf(Math.round(mt.getX()));
					String y = String.valueOf(Math.round(mt.getY()));
					currentX = mt.getX();
					currentY = mt.getY();
					startX = currentX;
					startY = currentY;
					String value = "m" + x + "," + y;
					path.append(value);
				}
				else if(cmd instanceof LineToCommand){
					LineToCommand lt = (LineToCommand)cmd;
					String x = String.valueOf(Math.round(lt.getX()));
					String y = String.valueOf(Math.round(lt.getY()));
					currentX = lt.getX();
					currentY = lt.getY();
					String value = "l" + x + "," + y;
					path.append(value);
				}
				else if(cmd instanceof RectArcToCommand){
					RectArcToCommand rectArc = (RectArcToCommand)cmd;
					// The six numbers are center x, center y, x radius, y radius, start and sweep,
					// the last two already in fixed-point degrees (see getRectArcValues), and they
					// are written after "al".
					List<Double> values = getRectArcValues(rectArc);
					String value = "al" + Math.round(values.get(0)) + "," + Math.round(values.get(1)) + "," + Math.round(values.get(2)) + "," + Math.round(values.get(3)) + "," + Math.round(values.get(4)) + "," + Math.round(values.get(5));
					// The new current point is placed at the end angle on the ellipse. Radius 100
					// by 50 about the center (100,50), with an end at 180 degrees, gives (0,50).
					double endRadians = Math.toRadians((rectArc.getStAng() + rectArc.getSwAng()) / 60000.0);
					currentX = values.get(0) + values.get(2) * Math.cos(endRadians);
					currentY = values.get(1) + values.get(3) * Math.sin(endRadians);
					path.append(value);
				}
				else if(cmd instanceof QuadBezToCommand){
					QuadBezToCommand qt = (QuadBezToCommand)cmd;
					// Each cubic control point lies two thirds of the way from an end point toward
					// the quadratic control point. Current (0,0), control (30,60) and end (60,0)
					// give c1 (20,40) and c2 (40,40).
					String c1X = String.valueOf(Math.round(currentX + 2.0 / 3.0 * (qt.getX1() - currentX)));
					String c1Y = String.valueOf(Math.round(currentY + 2.0 / 3.0 * (qt.getY1() - currentY)));
					String c2X = String.valueOf(Math.round(qt.getX2() + 2.0 / 3.0 * (qt.getX1() - qt.getX2())));
					String c2Y = String.valueOf(Math.round(qt.getY2() + 2.0 / 3.0 * (qt.getY1() - qt.getY2())));
					String x2 = String.valueOf(Math.round(qt.getX2()));
					String y2 = String.valueOf(Math.round(qt.getY2()));
					currentX = qt.getX2();
					currentY = qt.getY2();
					// VML has no quadratic command, so the curve is written as the equivalent
					// cubic "c".
					String value = "c" + c1X + "," + c1Y + "," + c2X + "," + c2Y + "," + x2 + "," + y2;
					path.append(value);
				}
				else if(cmd instanceof CubicBezToCommand){
					CubicBezToCommand ct = (CubicBezToCommand)cmd;
					String x1 = String.valueOf(Math.round(ct.getX1()));
					String y1 = String.valueOf(Math.round(ct.getY1()));
					String x2 = String.valueOf(Math.round(ct.getX2()));
					String y2 = String.valueOf(Math.round(ct.getY2()));
					String x3 = String.valueOf(Math.round(ct.getX3()));
					String y3 = String.valueOf(Math.round(ct.getY3()));
					currentX = ct.getX3();
					currentY = ct.getY3();
					String value = "c" + x1 + "," + y1 + "," + x2 + "," + y2 + "," + x3 + "," + y3;
					path.append(value);
				}
			}
			// "nf" and "ns" turn off fill and stroke for this subpath only, and "e" ends it. Every
			// path therefore closes with "e", even one with no commands.
			if(CommonPath.Fill.None == commonPathList.getFill()){
				path.append("nf");
			}
			if(!commonPathList.isStroke()){
				path.append("ns"); 
			}
			path.append("e");
		}
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_path, path.toString().getBytes());
	}

	private void writeArcGeometryPreset(PresetGeometryProperty presetGeometryProperty, short shapeType) throws IOException {
		Geometry arcGeometry = presetGeometryProperty.getGeometry();// Geometry
		if (ArcCompat.class.isInstance(arcGeometry)) {
			ArcCompat arcCompat = (ArcCompat)arcGeometry;
			
			// The VML type reference is built from the numeric shape type, so type 19 becomes
			// "#_x0000_t19".
			String type = "#_x0000_t" + shapeType;
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type, type.getBytes());// 类型
			Map<String, Double> adjusts = presetGeometryProperty.getAdjusts();
			
			// Five comma-separated slots are built. A slot stays empty when its key is missing or
			// equals the listed default, and the fifth slot has no trailing comma.
			if (adjusts != null && !adjusts.isEmpty()) {
				String adj = "";
				Double value = null;
				value = adjusts.get("adj1"); // 一般为-5898240
				if (value != null && -5898240.0 != value) {
					adj += Math.round(value) + ",";
				}
				else {
					adj += ",";
				}
				value = adjusts.get("adj2"); // 一般为0
				if (value != null && 0 != value) {
					adj += Math.round(value) + ",";
				}
				else {
					adj += ",";
				}
				value = adjusts.get("adj3"); // 一般为0
				if (value != null && 0 != value) {
					adj += Math.round(value) + ",";
				}
				else {
					adj += ",";
				}
				value = adjusts.get("adj4"); // 一般为21600
				if (value != null && 21600 != value) {
					adj += Math.round(value) + ",";
				}
				else {
					adj += ",";
				}
				value = adjusts.get("adj5"); // 一般为21600
				if (value != null && 21600 != value) {
					adj += Math.round(value);
				}
				// Four commas are always appended above, so this test always passes and adj is
				// written whenever adjusts is non-empty. If every value is absent or at its
				// default, the result is ",,,,".
				if (adj.length() > 0) {
					streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_adj, adj.getBytes());// adj
				}
			}
			// The coordsize and path numbers come straight from the ArcCompat fields. The path has
			// two clockwise-arc subpaths: the first is unfilled ("nf e"), and the second adds a
			// line and closes without stroke ("ns x e").
			String coordsize = Math.round(arcCompat.coordsizeW) + "," + Math.round(arcCompat.coordsizeH);
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_coordsize, coordsize.getBytes());// 坐标
			
			String path = "wr"
						+ Math.round(arcCompat.wr1_x1) + "," + Math.round(arcCompat.wr1_x2) + "," + Math.round(arcCompat.wr1_x3) + "," + Math.round(arcCompat.wr1_x4) + "," + Math.round(arcCompat.wr1_x5) + "," + Math.round(arcCompat.wr1_x6) + "," + Math.round(arcCompat.wr1_x7) + "," + Math.round(arcCompat.wr1_x8)
						+ "nfewr"
						+ Math.round(arcCompat.wr2_x1) + "," + Math.round(arcCompat.wr2_x2) + "," + Math.round(arcCompat.wr2_x3) + "," + Math.round(arcCompat.wr2_x4) + "," + Math.round(arcCompat.wr2_x5) + "," + Math.round(arcCompat.wr2_x6) + "," + Math.round(arcCompat.wr2_x7) + "," + Math.round(arcCompat.wr2_x8)
						+ "l"
						+ Math.round(arcCompat.l_x1) + "," + Math.round(arcCompat.l_x2)
						+ "nsxe";
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_path, path.getBytes());
		}
	}

	private void writeLineGeometryPreset(Shape shape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException {
		// The line runs from the transform offset to offset plus size. Values of any unit type
		// other than 2 are ignored and stay 0, as are missing parts or a missing transform.
		double from1 = 0;
		double from2 = 0;
		double to1 = 0;
		double to2 = 0;
		TransformProperty shapeTransform = shape.getShapeTransform();
		if (shapeTransform != null && shapeTransform.getOffsetX() != null) {
			WidthProperty leftStyle = shapeTransform.getOffsetX();
			if (leftStyle.getType() == 2) {// twips
				if (isInGroup) {
					from1 = leftStyle.getValue();// 没有转换单项
				}
				else {
					// Outside a group, twips become points at 20 per point; inside a group, the
					// raw value is kept.
					from1 = leftStyle.getValue() / 20.0;
				}
			}
		}
		if (shapeTransform != null && shapeTransform.getOffsetY() != null) {
			WidthProperty topStyle = shapeTransform.getOffsetY();
			if (topStyle.getType() == 2) {// twips
				if (isInGroup) {
					from2 = topStyle.getValue();// 没有转换单项
				}
				else {
					from2 = topStyle.getValue() / 20.0;
				}
			}
		}
		if (shapeTransform != null && shapeTransform.getWidth() != null) {
			WidthProperty widthStyle = shapeTransform.getWidth();
			if (widthStyle.getType() == 2) {// twips
				if (isInGroup) {
					to1 = widthStyle.getValue();// 没有转换单项
				}
				else {
					to1 = widthStyle.getValue() / 20.0;
				}
			}
		}
		if (shapeTransform != null && shapeTransform.getHeight() != null) {
			WidthProperty heightStyle = shapeTransform.getHeight();
			if (heightStyle.getType() == 2) {// twips
				if (isInGroup) {
					to2 = heightStyle.getValue();// 没有转换单项
				}
				else {
					to2 = heightStyle.getValue() / 20.0;
				}
			}
		}
        String from = null;
        String to = null;
        // For example, offsetX 1440 and width 2880 outside a group give from x "72.0pt" and to x
        // "216.0pt". In a group, the same values give "1440" and "4320".
        if (isInGroup) {
        	from = Math.round(from1) + "," + Math.round(from2);
        	to = Math.round((from1 + to1)) + "," + Math.round((from2 + to2));
		}else {
			from = (float) from1 + "pt," + (float) from2 + "pt";
			to = (float) (from1 + to1) + "pt," + (float) (from2 + to2) + "pt";
		}
        if (from != null) {
        	streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_from, from.getBytes());// 起始点
		}
        if (to != null) {
        	streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_to, to.getBytes());// 终点
		}
	}

	private void writeRoundRectGeometry(
			PresetGeometryProperty presetGeometryProperty) throws IOException {
		// Writes only the arcsize attribute, with an "f" suffix. Nothing is written when there are
		// no adjusts or no "adj" key.
		Map<String, Double> adjust = presetGeometryProperty.getAdjusts();
		if (adjust == null || adjust.isEmpty()) {
			return;
		}
		Double adj = adjust.get("adj");
		if (adj == null) {
			return;
		}
		double arcSize = DocxShapeUtils.revertArcSize(adj);
		
		String strArcSize = Math.round(arcSize) + "f"; 
        streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_roundrect_arcsize, strArcSize.getBytes());
	}

	private void writePresetGeometry(PresetGeometryProperty presetGeometryProperty, short shapeType, WidthProperty widthProp, WidthProperty heightProp) throws IOException {
		// Types 0 and 100 get no type attribute; any other type is referenced as "#_x0000_t" plus
		// the number.
		if (shapeType != 0 && shapeType != 100) {
			String type = "#_x0000_t" + shapeType;
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_type, type.getBytes());// 类型
		}
			
		//adj属性需要从map表中取
		if (presetGeometryProperty.getAdjusts() != null) {
			Map<String, Double> adjustMap = presetGeometryProperty.getAdjusts();
			if (adjustMap ==  null) {
				return;
			}
			String clsShapeName = presetGeometryProperty.getName();
			if (clsShapeName == null || clsShapeName.equals("")) {
				return;
			}
			// ShapeUtils converts the stored adjusts, using the preset name and the shape size. An
			// empty result or a blank name writes no adj.
			Map<String, Double> map = ShapeUtils.getAdjustMapFromShape(clsShapeName,adjustMap, widthProp, heightProp);
			if (map == null || map.size() == 0) {
				return;
			}			
			String adj = null;
			//拼接adj字符串
			StringBuffer sb = new StringBuffer();
			// Keys are read by position as adj1 to adjN, where N is the map size, and a missing
			// key leaves an empty slot. {adj1: 5400.4, adj2: 10800} builds "5400,10800," before
			// the trim.
			for (int i  = 0; i != map.size(); i ++) {
				if (map.get("adj" + (i + 1) ) != null) {
					//在每个数字后面加逗号
					sb.append(Math.round(map.get("adj" + (i + 1)))+",");
				}else {
					sb.append(",");
				}
			}
			//最后一个逗号去掉
			adj = sb.substring(0, sb.length() - 1);
			if (adj != null && adj.length() > 0) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_adj, adj.getBytes());// adj
			}
		}
	}

	private void writeNotPrimitivePreset(Geometry geometry, OOXMLStreamWriter streamWriter) throws IOException {
		// The geometry's width and height are converted by UnitUtils with unit 3 into the
		// coordinate size. The geometry is then updated to that size before its paths are read.
		int widthUnit = 3;
		double coordSizeWidth = UnitUtils.shapePixelsToUnits(widthUnit, geometry.getWidth());
		double coordSizeHeight = UnitUtils.shapePixelsToUnits(widthUnit, geometry.getHeight());

		geometry.update(coordSizeWidth, coordSizeHeight);
		
		String coordsize = Math.round(coordSizeWidth) + "," + Math.round(coordSizeHeight);
		if (!coordsize.equals("0,0")) {
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_coordsize, coordsize.getBytes());// 坐标
		}
		//写path
		List<CommonPath> list = geometry.getPaths();
		StringBuilder path = new StringBuilder();
		for(int i  = 0; i < list.size(); i ++){
			CommonPath commonPathList = list.get(i);
			Double width = commonPathList.getWidth();
			Double height = commonPathList.getHeight();
			// Each path's own width and height map its coordinates into the coordinate size, or
			// scale 1 is used when one is absent. Path width 100 and coordsize 2000 give scale 20,
			// so x 50 becomes 1000.
			final double scaleX = width == null ? 1.0 : coordSizeWidth / width;
			final double scaleY = height == null ? 1.0 : coordSizeHeight / height;
			
			//当前点坐标
			double currentX = 0;
			double currentY = 0;
			List<Command> commandList = commonPathList.getCommands();
			for(int j = 0; j < commandList.size(); j++){
				Command cmd = commandList.get(j);
				if(cmd instanceof CloseCommand){
					// NaN marks that no current point exists after a close until the next move or
					// draw sets one.
					currentX = Double.NaN;
					currentY = Double.NaN;
					path.append("x");
				}
				else if(cmd instanceof MoveToCommand){
					MoveToCommand moveTo = (MoveToCommand)cmd;
					double x = moveTo.getX() * scaleX;
					double y = moveTo.getY() * scaleY;
					currentX = x;
					currentY = y;
					String value = "m" + Math.round(x) + "," + Math.round(y);
					path.append(value);
				}
				else if(cmd instanceof LineToCommand){
					LineToCommand lineTo = (LineToCommand)cmd;
					double x = lineTo.getX() * scaleX;
					double y = lineTo.getY() * scaleY;
					currentX = x;
					currentY = y;
					String value = "l" + Math.round(x) + "," + Math.round(y);
					path.append(value);
				}
				else if(cmd instanceof RectArcToCommand){
					// RectArcToCommand 在这里不写出
				}
				else if(cmd instanceof QuadBezToCommand){
					QuadBezToCommand quad = (QuadBezToCommand)cmd;
					double p1X = quad.getX1() * scaleX;
					double p1Y = quad.getY1() * scaleY;

					double p2X = quad.getX2() * scaleX;
					double p2Y = quad.getY2() * scaleY;
					
					double c1X = currentX + 2.0 / 3.0 * (p1X - currentX);
					double c1Y = currentY + 2.0 / 3.0 * (p1Y - currentY);
					double c2X = p2X + 2.0 / 3.0 * (p1X - p2X);
					double c2Y = p2Y + 2.0 / 3.0 * (p1Y - p2Y);
					currentX = p2X;
					currentY = p2Y;
					String value = "c" + Math.round(c1X) + "," + Math.round(c1Y) + "," + Math.round(c2X) + "," + Math.round(c2Y) + "," + Math.round(p2X) + "," + Math.round(p2Y);
					path.append(value);
				}
				else if(cmd instanceof CubicBezToCommand){
					CubicBezToCommand cubic = (CubicBezToCommand)cmd;
					double p1X = cubic.getX1() * scaleX;
					double p1Y = cubic.getY1() * scaleY;
					
					double p2X = cubic.getX2() * scaleX;
					double p2Y = cubic.getY2() * scaleY;
					
					double p3X = cubic.getX3() * scaleX;
					double p3Y = cubic.getY3() * scaleY;
					currentX = p3X;
					currentY = p3Y;
					String value = "c" + Math.round(p1X) + "," + Math.round(p1Y) + "," + Math.round(p2X) + "," + Math.round(p2Y) + "," + Math.round(p3X) + "," + Math.round(p3Y);
					path.append(value);
				}
				else if (cmd instanceof ArcToCommand){
					ArcToCommand arc = (ArcToCommand)cmd;
					// An arc whose two radii are both zero adds nothing and leaves the current
					// point unchanged.
					if(arc.getwR() != 0 || arc.gethR() != 0) {
						double wr = arc.getwR() * scaleX;
						double hr = arc.gethR() * scaleY;
						double stAngDeg = arc.getStAng() / 60000.0;
						double swAngDeg = arc.getSwAng() / 60000.0;
						
						boolean clockwise = swAngDeg >= 0;
						double startRadians = Math.toRadians(stAngDeg);
						double endRadians = Math.toRadians(stAngDeg + swAngDeg);
						
						double sinStart = Math.sin(startRadians);
						double cosStart = Math.cos(startRadians);
						double sinEnd = Math.sin(endRadians);
						double cosEnd = Math.cos(endRadians);
						
						// When x and y scale differently, each angle is mapped through atan2 with
						// its sine scaled by scaleY/scaleX, so that the angle keeps pointing at
						// the same place on the stretched ellipse.
						if (scaleX != scaleY) {
							//如果坐标系被拉伸，就调整开始和结束的角以保持规格不变
							startRadians = Math.atan2(((scaleY / scaleX) * sinStart), cosStart);
							endRadians = Math.atan2(((scaleY / scaleX) * sinEnd), cosEnd);
							sinStart = Math.sin(startRadians);
							cosStart = Math.cos(startRadians);
							sinEnd = Math.sin(endRadians);
							cosEnd = Math.cos(endRadians);
						}
						
						//由当前点推算椭圆中心的平移量
						double beta = Math.atan2(wr * sinStart, hr * cosStart);
						double T1x = wr * Math.cos(beta);
						double T1y = hr * Math.sin(beta);
						double translateX = currentX - T1x;
						double translateY = currentY - T1y;
						
						double startLambda = Math.atan2(wr * sinStart, hr * cosStart);
						double endLambda = Math.atan2(wr * sinEnd, hr * cosEnd);
						double sweepLambda = endLambda - startLambda;
						//根据顺逆时针调整扫过的角度
						if (clockwise) {
							if (sweepLambda < 0) {
								sweepLambda += 2 * Math.PI;
							}
						} else if (sweepLambda >= 0) {
							sweepLambda -= 2 * Math.PI;
						}
						
						//按每段不超过90度分段，每段用一条三次贝塞尔曲线近似
						int segsCount = (int) (Math.abs(sweepLambda) * 2 / Math.PI) + 1;
						double segLambda = sweepLambda / segsCount;
						for (int seg = 0; seg < segsCount; seg++) {
							double Rs = startLambda + seg * segLambda;
							double Re = startLambda + (seg + 1) * segLambda;
							double Rm = (Rs + Re) / 2;
							// Rt rotates the segment so that its midpoint lies on the x axis, and
							// the curve fit below is done in that rotated frame.
							double Rt = -(Rs + Re) / 2;
							
							double SRs = Math.sin(Rs);
							double CRs = Math.cos(Rs);
							double SRe = Math.sin(Re);
							double CRe = Math.cos(Re);
							double SRm = Math.sin(Rm);
							double CRm = Math.cos(Rm);
							double SRt = Math.sin(Rt);
							double CRt = Math.cos(Rt);
							
							//起点坐标Sx, Sy
							double Sx = wr * CRt * CRs - hr * SRt * SRs;
							double Sy = wr * SRt * CRs + hr * CRt * SRs;
							//终点坐标Ex, Ey
							double Ex = wr * CRt * CRe - hr * SRt * SRe;
							double Ey = wr * SRt * CRe + hr * CRt * SRe;
							//中点坐标Mx, My
							double Mx = wr * CRt * CRm - hr * SRt * SRm;
							double My = wr * SRt * CRm + hr * CRt * SRm;
							
							//起点处导数斜率
							double KXs = -wr * CRt * SRs - hr * SRt * CRs;
							double KYs = -wr * SRt * SRs + hr * CRt * CRs;
							//终点处导数斜率
							double KXe = -wr * CRt * SRe - hr * SRt * CRe;
							double KYe = -wr * SRt * SRe + hr * CRt * CRe;
							
							// A cubic at t = 0.5 equals (S + 3·C1 + 3·C2 + E)/8, so Cx and Cy are
							// the sums of the two control points' coordinates that make the curve
							// pass through the arc midpoint.
							double Cx = (8 * Mx - Sx - Ex) / 3;
							double Cy = (8 * My - Sy - Ey) / 3;
							
							// The first control point must lie on the tangent at the start and the
							// second on the tangent at the end; solving those lines with the sum
							// above gives x3, then x2, y2 and y3.
							double x3 = ((Cy - Sy - Ey) * KXe * KXs + Ex * KYe * KXs + (Sx - Cx) * KYs * KXe)
									/ (KYe * KXs - KYs * KXe);
							double x2 = Cx - x3;
							double y2 = KYs * (x2 - Sx) / KXs + Sy;
							double y3 = Cy - y2;
							
							//调整起点坐标，进行旋转
							double tmp = Sx;
							Sx = Sx * CRt + Sy * SRt;
							Sy = -tmp * SRt + Sy * CRt;
							
							//调整控制点1坐标，进行旋转
							tmp = x2;
							x2 = x2 * CRt + y2 * SRt;
							y2 = -tmp * SRt + y2 * CRt;
							
							//调整控制点2坐标，进行旋转
							tmp = x3;
							x3 = x3 * CRt + y3 * SRt;
							y3 = -tmp * SRt + y3 * CRt;
							
							//调整终点坐标，进行旋转
							tmp = Ex;
							Ex = Ex * CRt + Ey * SRt;
							Ey = -tmp * SRt + Ey * CRt;
							
							// The segment end becomes the current point, so the next segment and
							// any later command start where this one ended.
							currentX = Ex + translateX;
							currentY = Ey + translateY;
							
							String value = "c" + Math.round(x2 + translateX) + "," + Math.round(y2 + translateY) + "," + Math.round(x3 + translateX) + "," + Math.round(y3 + translateY) + "," + Math.round(currentX) + "," + Math.round(currentY);
							path.append(value);
						}
					}
				}
			}
			if(CommonPath.Fill.None == commonPathList.getFill()){
				path.append("nf");
			}
			if(!commonPathList.isStroke()){
				path.append("ns"); 
			}
			path.append("e");
		}
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_path, path.toString().getBytes());// 路程
	}
	
	/**
	 * Converts a bounding-box arc into VML angle-ellipse values. The angles become fixed-point
	 * degrees, with the start measured as 360 minus stAng and the sweep negated. A box at (0,0) of
	 * 200 by 100 with stAng and swAng of 5400000 gives center (100,50), radii 100 and 50, start
	 * 17694720 and sweep -5898240.
	 */
	private List<Double> getRectArcValues(RectArcToCommand arc) {
		List<Double> list = new ArrayList<Double>();
		double x = arc.getxR();
		double y = arc.getyR();
		double w = arc.getwR();
		double h = arc.gethR();
		double startAngle = arc.getStAng() / 60000.0;
		double sweepAngle = arc.getSwAng() / 60000.0;
		double centerX = x + w / 2.0;
		double centerY = y + h / 2.0;
		double width = w / 2.0;
		double height = h / 2.0;
		startAngle = 360 - startAngle;
		startAngle *= 65536; // fd
		sweepAngle = -sweepAngle;
		sweepAngle *= 65536; // fd
		list.add(centerX);
		list.add(centerY);
		list.add(width);
		list.add(height);
		list.add(startAngle);
		list.add(sweepAngle);
		return list;
	}

}
