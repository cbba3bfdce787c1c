/*
 * Turns a parsed chart space into one drawable chart shape in a single pass through convert. The
 * axes are built first into instance lists, and the chart style is read into a field, because
 * group then hands those same lists and that style to every chart group built afterwards. group
 * also appends each group's series to a shared list, and the outer frame receives that list at the
 * end. Only the first chart kind found is used, tested in the order bar, line, pie, 3D bar, 3D pie
 * and then pie of a pie. Series data comes from cached or literal points and is placed into sparse
 * sets keyed by each point's index.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_AxDataSource;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Bar3DChart;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_BarChart;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_BarSer;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Boolean;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_CatAx;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_ChartLines;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_ChartSpace;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Crosses;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_DPt;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Double;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Layout;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_LayoutMode;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Legend;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_LineChart;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_LineSer;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_ManualLayout;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_NumData;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_NumDataSource;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_NumVal;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_OfPieChart;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Pie3DChart;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_PieChart;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_PieSer;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_PlotArea;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Scaling;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_SerTx;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_StrData;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_StrVal;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_TickLblPos;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_TickMark;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Title;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_UnsignedInt;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_ValAx;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_View3D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_RegularTextRun;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextCharacterProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextParagraph;
import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.data.IDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.NativeDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.NumberData;
import com.lanrobex.office.powerpoint.model.chartspace.data.NumberDataSet;
import com.lanrobex.office.powerpoint.model.chartspace.data.NumberDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.SparseDataSet;
import com.lanrobex.office.powerpoint.model.chartspace.data.TextData;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisCrossesAtPosition;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisCrossesPosition;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisScaling;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartLegend;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartTitle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.AxisScalingProperties;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.View3DProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartSeries;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape3D;
import com.lanrobex.office.powerpoint.view.chartdrawing.DataPoint;
import com.lanrobex.office.powerpoint.view.chartdrawing.LineChartSeries;
import com.lanrobex.office.powerpoint.view.chartdrawing.LineChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.OfPieChartShape;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartSeries;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartShape3D;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;

/**
 * Converts a chart part (c:chartSpace) into the chart shape the chart views draw: a bar, line or
 * pie chart, a 3D bar or pie chart or a pie of a pie. A bar or line chart's first chart group is
 * the shape's major axis shape, a second one its minor axis shape; the frame itself holds all
 * their series (for the legend), the axes, the legend, the title and the chart and plot area
 * fills. Series take their cached values, categories and names.
 */
public class ChartConvertor {

	/**
	 * Both fields are kept for the whole conversion. context goes to every build call. fills
	 * serves every fill conversion except a line series' colour, which uses a new FillConvertor.
	 */
	private final PPTContext context;
	private final FillConvertor fills;

	/**
	 * These lists are filled by convert before any chart group is built. group then passes these
	 * same list objects to every builder, so all groups share the same axes.
	 */
	private List<ChartValueAxis> valueAxises = new ArrayList<ChartValueAxis>();
	private List<ChartCategoryAxis> categoryAxises = new ArrayList<ChartCategoryAxis>();
	/**
	 * Holds the series of each group in the order the groups go through group, so a second group's
	 * series follow the first's. The frame's series container wraps this list.
	 */
	private List<IChartSeries> allSeries = new ArrayList<IChartSeries>();
	/**
	 * This field is set near the start of convert and read by group, so group must not run before
	 * it is set. Otherwise the builders receive the field's null default.
	 */
	private IntProperty chartStyle;

	/**
	 * No work happens here. Everything is read from the chart space passed to convert.
	 */
	public ChartConvertor(PPTContext context, FillConvertor fills) {
		this.context = context;
		this.fills = fills;
	}

	/**
	 * The chart shape, or null for a chart of no kind drawn here (area, scatter, radar...).
	 */
	@CheckForNull
	public ChartShape convert(CT_ChartSpace space, Key key, String name, TransformComponent xfrm) {
		// A chart space without a chart or without a plot area yields no shape. This happens
		// before any shared state is touched.
		CT_PlotArea plot = space.chart != null ? space.chart.plotArea : null;
		if (plot == null) {
			return null;
		}
		// a chart without a style has style 2, as the shape reads it
		chartStyle = IntProperty.create(space.style != null ? (int) space.style.val : 2);
		// The axes are collected before any chart group is built, because group hands these lists
		// to each group's builder.
		if (plot.valAx != null) {
			for (CT_ValAx ax : plot.valAx) {
				// Each axis carries its own id and the id of the axis it crosses. The casts narrow
				// the parsed unsigned values to int.
				ChartValueAxis.Builder b = new ChartValueAxis.Builder((int) ax.axId.val, (int) ax.crossAx.val,
						Utils.getAxisPositionByValue(ax.axPos.val));
				// axis sets everything the two axis kinds share. The value-axis extras follow it.
				axis(b, ax.scaling, ax.delete, ax.majorGridlines, ax.minorGridlines, ax.majorTickMark, ax.minorTickMark,
						ax.tickLblPos, ax.spPr, ax.crosses, ax.crossesAt);
				if (ax.txPr != null) {
					b.setAxisTextStyle(textStyle(ax.txPr));
				}
				// A number format element without a format code leaves the builder's default in
				// place.
				if (ax.numFmt != null && ax.numFmt.formatCode != null) {
					b.setNumberFormat(ax.numFmt.formatCode);
				}
				if (ax.crossBetween != null) {
					b.setCrossBetween(EnumProperty.create(Utils.getCrossBetween(ax.crossBetween.val)));
				}
				// The major and minor units are passed on only when present. Otherwise the builder
				// keeps its defaults.
				if (ax.majorUnit != null) {
					b.setMajorUnit(DoubleProperty.create(ax.majorUnit.val));
				}
				if (ax.minorUnit != null) {
					b.setMinorUnit(DoubleProperty.create(ax.minorUnit.val));
				}
				valueAxises.add(b.build());
			}
		}
		if (plot.catAx != null) {
			for (CT_CatAx ax : plot.catAx) {
				ChartCategoryAxis.Builder b = new ChartCategoryAxis.Builder((int) ax.axId.val, (int) ax.crossAx.val,
						Utils.getAxisPositionByValue(ax.axPos.val));
				axis(b, ax.scaling, ax.delete, ax.majorGridlines, ax.minorGridlines, ax.majorTickMark, ax.minorTickMark,
						ax.tickLblPos, ax.spPr, ax.crosses, ax.crossesAt);
				if (ax.txPr != null) {
					b.setAxisTextStyle(textStyle(ax.txPr));
				}
				// Label alignment exists only on category axes, so it is set here rather than in
				// axis.
				if (ax.lblAlgn != null) {
					b.setLabelAlignment(EnumProperty.create(Utils.getCategoryAxisLableAlignment(ax.lblAlgn.val)));
				}
				categoryAxises.add(b.build());
			}
		}

		// The kinds are tested in a fixed order and only the first present one is converted. For
		// example, a plot area holding both a bar group and a pie group yields just the bar chart.
		ChartShape.Builder<?> builder;
		if (plot.barChart != null && !plot.barChart.isEmpty()) {
			BarChartShape2D.Builder b = bar(plot.barChart.get(0), key, name);
			// the major axis shape is the first group as built so far; the frame goes on from there
			b.setMajorAixsShape(b.build(context));
			// Only a second group is used, so a third or later bar group is ignored. Its series
			// join allSeries after the first group's, so the frame lists the first group's series
			// first.
			if (plot.barChart.size() > 1) {
				// The minor shape gets the same key and name, and group gives it the same axis
				// lists and style as the major one.
				b.setMinorAxisShape(bar(plot.barChart.get(1), key, name).build(context));
			}
			builder = b;
		} else if (plot.lineChart != null && !plot.lineChart.isEmpty()) {
			// Line charts follow the bar case: the first group is the major axis shape and a
			// second group the minor one.
			LineChartShape2D.Builder b = line(plot.lineChart.get(0), key, name);
			b.setMajorAxisShape(b.build(context));
			if (plot.lineChart.size() > 1) {
				b.setMinorAxisShape(line(plot.lineChart.get(1), key, name).build(context));
			}
			builder = b;
		} else if (plot.pieChart != null && !plot.pieChart.isEmpty()) {
			// The pie, 3D bar, 3D pie and pie of a pie kinds use only their first group, and no
			// major or minor shape is set for them.
			builder = pie(plot.pieChart.get(0), key, name);
		} else if (plot.bar3DChart != null && !plot.bar3DChart.isEmpty()) {
			builder = bar3D(plot.bar3DChart.get(0), key, name);
		} else if (plot.pie3DChart != null && !plot.pie3DChart.isEmpty()) {
			// The 3D pie is built inline because, beyond its series, it only carries varyColors.
			CT_Pie3DChart chart = plot.pie3DChart.get(0);
			PieChartShape3D.Builder b = new PieChartShape3D.Builder(key, name);
			if (chart.varyColors != null) {
				b.setVaryColors(BooleanProperty.create(chart.varyColors.val));
			}
			builder = group(b, pieSeries(chart.ser));
		} else if (plot.ofPieChart != null && !plot.ofPieChart.isEmpty()) {
			builder = ofPie(plot.ofPieChart.get(0), key, name);
		} else {
			return null;
		}
		// The view3D element is applied to whichever kind was chosen, so a 2D chart whose space
		// has one also receives these properties.
		CT_View3D view3D = space.chart.view3D;
		if (view3D != null) {
			View3DProperties view = new View3DProperties();
			// rotX is passed as parsed. rotY, depthPercent and perspective are cast to int first.
			if (view3D.rotX != null) {
				view.setProperty(View3DProperties.XRotation, IntProperty.create(view3D.rotX.val));
			}
			if (view3D.rotY != null) {
				view.setProperty(View3DProperties.YRotation, IntProperty.create((int) view3D.rotY.val));
			}
			if (view3D.depthPercent != null) {
				view.setProperty(View3DProperties.DepthPercent, IntProperty.create((int) view3D.depthPercent.val));
			}
			if (view3D.perspective != null) {
				view.setProperty(View3DProperties.Perspective, IntProperty.create((int) view3D.perspective.val));
			}
			builder.setView3DProperties(view);
		}
		// the frame lists every group's series
		builder.setSeries(new ChartSeriesContainer(allSeries));
		// The frame also receives the transform passed in by the caller.
		builder.setTransform(xfrm);
		// The chart area fill comes from the chart space's shape properties, and the plot area
		// fill from the plot area's. When either is absent, that fill is not set.
		if (space.spPr != null) {
			builder.setChartAreaFill(fills.convert(space.spPr));
		}
		if (plot.spPr != null) {
			builder.setPlotAreaFill(fills.convert(plot.spPr));
		}
		// layout returns null for an automatic or incomplete layout, and that null is passed to
		// the builder.
		builder.setPlotAreaLayout(layout(plot.layout));
		CT_Title title = space.chart.title;
		// a title of its own text; an automatic one (no text) is left out
		if (title != null && title.tx != null) {
			ChartTitle.Builder b = new ChartTitle.Builder();
			// A title taken from cells uses their cached strings. Rich text is read only when
			// there is no cached reference.
			if (title.tx.strRef != null && title.tx.strRef.strCache != null) {
				b.setDataProvider(texts(title.tx.strRef.strCache));
			} else if (title.tx.rich != null && title.tx.rich.paragraphs != null) {
				// Every regular run of every paragraph is joined with no separator, so paragraphs
				// "Total" and "Sales" become "TotalSales". Other kinds of text elements in
				// textList are skipped.
				StringBuilder text = new StringBuilder();
				SpanProperties style = new SpanProperties();
				for (CT_TextParagraph p : title.tx.rich.paragraphs) {
					for (ElementRecord run : p.textList) {
						if (run instanceof CT_RegularTextRun && ((CT_RegularTextRun) run).t != null) {
							CT_RegularTextRun r = (CT_RegularTextRun) run;
							text.append(r.t.value);
							// the first run's size and weight set the title's
							if (text.length() == r.t.value.length() && r.rPr != null && r.rPr.sz > 0) {
								style.setProperty(SpanProperties.FontSize, WidthProperty.create(WidthProperty.POINT, r.rPr.sz));
								style.setProperty(SpanProperties.Bold, BooleanProperty.create(r.rPr.b));
							}
						}
					}
				}
				b.setText(text.toString());
				b.setTextStyle(style);
			}
			// overlay is set only when the element is present, so an absent one leaves the
			// builder's default.
			if (title.overlay != null) {
				b.setOverlay(BooleanProperty.create(title.overlay.val));
			}
			// The title layout is null when it is automatic or lacks a place or size.
			b.setLayout(layout(title.layout));
			builder.setChartTitle(b.build());
		}
		// Any legend element, even an empty one, produces a legend. Its position and overlay stay
		// at the builder's defaults when absent.
		CT_Legend legend = space.chart.legend;
		if (legend != null) {
			ChartLegend.Builder b = new ChartLegend.Builder();
			if (legend.legendPos != null) {
				b.setLegendPosition(EnumProperty.create(Utils.getLegendPosition(legend.legendPos.val)));
			}
			if (legend.overlay != null) {
				b.setOverlay(BooleanProperty.create(legend.overlay.val));
			}
			b.setLayout(layout(legend.layout));
			builder.setChartLegend(b.build());
		}
		// The frame is built last, after the view, series, transform, fills, title and legend have
		// all been set on it.
		return builder.build(context);
	}

	/**
	 * A bar chart group: direction, grouping, gap, overlap, its two axes and its series.
	 */
	private BarChartShape2D.Builder bar(CT_BarChart chart, Key key, String name) {
		// Each group gets its own builder with the chart's key and name. Only elements present in
		// the group are copied onto it.
		BarChartShape2D.Builder b = new BarChartShape2D.Builder(key, name);
		if (chart.barDir != null) {
			b.setBarDirection(EnumProperty.create(Utils.getBarDirection(chart.barDir.val)));
		}
		if (chart.grouping != null) {
			b.setBarGrouping(EnumProperty.create(Utils.getBarGrouping(chart.grouping.val)));
		}
		if (chart.varyColors != null) {
			b.setVaryColors(BooleanProperty.create(chart.varyColors.val));
		}
		if (chart.gapWidth != null) {
			b.setGapWidth(IntProperty.create((int) chart.gapWidth.val));
		}
		if (chart.overlap != null) {
			// Overlap is passed without a cast, unlike gapWidth.
			b.setOverLap(IntProperty.create(chart.overlap.val));
		}
		// Only the first two axis ids are used. With fewer than two ids, no axis ids are set for
		// the group.
		if (chart.axId != null && chart.axId.size() > 1) {
			b.setAxisesID(IntProperty.create((int) chart.axId.get(0).val), IntProperty.create((int) chart.axId.get(1).val));
		}
		// group attaches the shared axes and style and appends these series to allSeries.
		return group(b, barSeries(chart.ser));
	}

	/**
	 * A line chart group: grouping, markers, smoothing, its two axes and its series.
	 */
	private LineChartShape2D.Builder line(CT_LineChart chart, Key key, String name) {
		LineChartShape2D.Builder b = new LineChartShape2D.Builder(key, name);
		if (chart.grouping != null) {
			b.setLineGrouping(EnumProperty.create(Utils.getLineGrouping(chart.grouping.val)));
		}
		if (chart.varyColors != null) {
			b.setVaryColors(BooleanProperty.create(chart.varyColors.val));
		}
		if (chart.marker != null) {
			b.setShowMarker(BooleanProperty.create(chart.marker.val));
		}
		if (chart.smooth != null) {
			b.setSmoothing(BooleanProperty.create(chart.smooth.val));
		}
		// The first two ids name the group's two axes.
		if (chart.axId.size() > 1) {
			b.setAxisesID(IntProperty.create((int) chart.axId.get(0).val), IntProperty.create((int) chart.axId.get(1).val));
		}
		List<IChartSeries> series = new ArrayList<IChartSeries>();
		// Line series are built inline with a LineChartSeries builder, which series recognises to
		// take the fill from the series' line.
		for (CT_LineSer ser : chart.ser) {
			series.add(series(new LineChartSeries.Builder((int) ser.idx.val, (int) ser.order.val), ser.tx, ser.spPr,
					ser.cat, ser.val));
		}
		return group(b, series);
	}

	/**
	 * A pie chart: its first slice angle, and its series with their explosion.
	 */
	private PieChartShape2D.Builder pie(CT_PieChart chart, Key key, String name) {
		PieChartShape2D.Builder b = new PieChartShape2D.Builder(key, name);
		if (chart.varyColors != null) {
			b.setVaryColors(BooleanProperty.create(chart.varyColors.val));
		}
		if (chart.firstSliceAng != null) {
			// The angle is cast to int as stored. When it is absent, the builder's default
			// remains.
			b.setFirstSliceAngleValue(IntProperty.create((int) chart.firstSliceAng.val));
		}
		return group(b, pieSeries(chart.ser));
	}

	/**
	 * A pie of a pie or bar of a pie: which, its split and its second plot's size.
	 */
	private OfPieChartShape.Builder ofPie(CT_OfPieChart chart, Key key, String name) {
		OfPieChartShape.Builder b = new OfPieChartShape.Builder(key, name);
		if (chart.varyColors != null) {
			b.setVaryColors(BooleanProperty.create(chart.varyColors.val));
		}
		if (chart.ofPieType != null) {
			b.setOfPieType(EnumProperty.create(Utils.getOfPieType(chart.ofPieType.val)));
		}
		if (chart.gapWidth != null) {
			b.setGapWidth(IntProperty.create((int) chart.gapWidth.val));
		}
		// The split type and split position are set independently, each only when present.
		if (chart.splitType != null) {
			b.setSplitType(EnumProperty.create(Utils.getSplitType(chart.splitType.val)));
		}
		if (chart.splitPos != null) {
			b.setSplitPosition(DoubleProperty.create(chart.splitPos.val));
		}
		// The listed point indexes are kept in document order. A custSplit without any points
		// yields an empty list rather than none.
		if (chart.custSplit != null) {
			List<IntProperty> points = new ArrayList<IntProperty>();
			for (CT_UnsignedInt pt : chart.custSplit.secondPiePt) {
				points.add(IntProperty.create((int) pt.val));
			}
			b.setSecondPiePoints(points);
		}
		if (chart.secondPieSize != null) {
			b.setSecondPieSize(IntProperty.create((int) chart.secondPieSize.val));
		}
		return group(b, pieSeries(chart.ser));
	}

	/**
	 * A 3D bar chart: direction, grouping, gap width and depth, bar shape, its axes and series.
	 */
	private BarChartShape3D.Builder bar3D(CT_Bar3DChart chart, Key key, String name) {
		// The 3D bar mirrors bar, adding gap depth, bar shape and a possible third axis.
		BarChartShape3D.Builder b = new BarChartShape3D.Builder(key, name);
		if (chart.barDir != null) {
			b.setBarDirection(EnumProperty.create(Utils.getBarDirection(chart.barDir.val)));
		}
		if (chart.grouping != null) {
			b.setBarGrouping(EnumProperty.create(Utils.getBarGrouping(chart.grouping.val)));
		}
		if (chart.varyColors != null) {
			b.setVaryColors(BooleanProperty.create(chart.varyColors.val));
		}
		if (chart.gapWidth != null) {
			b.setGapWidth(IntProperty.create((int) chart.gapWidth.val));
		}
		if (chart.gapDepth != null) {
			b.setGapDepth(IntProperty.create((int) chart.gapDepth.val));
		}
		if (chart.shape != null) {
			b.setShapeType(EnumProperty.create(Utils.getBarChart3DShapeType(chart.shape.val)));
		}
		// The first and second axis ids need at least two ids. A third is set only when at least
		// three exist.
		if (chart.axId != null && chart.axId.size() > 1) {
			b.setFirstAxisID(IntProperty.create((int) chart.axId.get(0).val));
			b.setSecondAxisID(IntProperty.create((int) chart.axId.get(1).val));
			if (chart.axId.size() > 2) {
				b.setThirdAxisID(IntProperty.create((int) chart.axId.get(2).val));
			}
		}
		return group(b, barSeries(chart.ser));
	}

	/**
	 * A bar chart's series, 2D or 3D.
	 */
	private List<IChartSeries> barSeries(List<CT_BarSer> barSeries) {
		// A null series list gives an empty list, so group still builds a container and adds
		// nothing to allSeries.
		List<IChartSeries> series = new ArrayList<IChartSeries>();
		if (barSeries != null) {
			for (CT_BarSer ser : barSeries) {
				series.add(series(new BarChartSeries.Builder((int) ser.idx.val, (int) ser.order.val), ser.tx, ser.spPr,
						ser.cat, ser.val));
			}
		}
		return series;
	}

	/**
	 * A pie's series with their explosion.
	 */
	private List<IChartSeries> pieSeries(List<CT_PieSer> pieSeries) {
		List<IChartSeries> series = new ArrayList<IChartSeries>();
		if (pieSeries != null) {
			for (CT_PieSer ser : pieSeries) {
				// idx and order are cast to int and handed to the builder unchanged.
				PieChartSeries.Builder s = new PieChartSeries.Builder((int) ser.idx.val, (int) ser.order.val);
				// This explosion belongs to the series as a whole. Per-slice values follow from
				// dPt.
				if (ser.explosion != null) {
					s.setExplosion(IntProperty.create((int) ser.explosion.val));
				}
				// the slices given their own fill, line or explosion
				if (ser.dPt != null && !ser.dPt.isEmpty()) {
					List<DataPoint> points = new ArrayList<DataPoint>();
					for (CT_DPt dPt : ser.dPt) {
						// Each point keeps its own idx, so a dPt for slice 3 stays with slice 3
						// whatever its position in the list.
						DataPoint.Builder point = new DataPoint.Builder((int) dPt.idx.val);
						if (dPt.explosion != null) {
							point.setExplosion(IntProperty.create((int) dPt.explosion.val));
						}
						if (dPt.spPr != null) {
							// The fill is taken from the point's shape properties. A line is set
							// only when the properties include one.
							point.setFill(fills.convert(dPt.spPr));
							if (dPt.spPr.ln != null) {
								point.setLine(LineConvertor.convert(dPt.spPr.ln));
							}
						}
						points.add(point.build());
					}
					s.setDataPoints(points);
				}
				// series then adds the series' own fill, line, name, categories and values.
				series.add(series(s, ser.tx, ser.spPr, ser.cat, ser.val));
			}
		}
		return series;
	}

	/**
	 * Gives a chart group the axes, the chart style and its series.
	 */
	private <T extends ChartShape.Builder<?>> T group(T b, List<IChartSeries> series) {
		// Every group receives the same style object and the same axis list objects.
		b.setChartStyle(chartStyle);
		b.setValueAxises(valueAxises);
		b.setCategoryAxises(categoryAxises);
		// Each group's container holds only its own series, while allSeries grows across calls.
		// Calling group twice with the same series would list them twice in the frame.
		b.setSeries(new ChartSeriesContainer(series));
		allSeries.addAll(series);
		return b;
	}

	private IChartSeries series(ChartSeries.Builder<?> b, CT_SerTx tx, CT_ShapeProperties spPr, CT_AxDataSource cat,
			CT_NumDataSource val) {
		// Without shape properties, neither fill nor line is set and the builder's defaults stay.
		if (spPr != null) {
			// a line series is drawn in its fill: the colour of its line
			FillProperty fill = b instanceof LineChartSeries.Builder && spPr.ln != null
					? new FillConvertor().convert(spPr.ln) : fills.convert(spPr);
			// A null fill leaves the builder's fill unset rather than clearing it.
			if (fill != null) {
				b.setFill(fill);
			}
			if (spPr.ln != null) {
				b.setLine(LineConvertor.convert(spPr.ln));
			}
		}
		// For the series name, cached cell text is used first. Otherwise the literal value is
		// stored at index 0.
		if (tx != null) {
			if (tx.strRef != null && tx.strRef.strCache != null) {
				b.setSerieDataProvider(texts(tx.strRef.strCache));
			} else if (tx.v != null) {
				// A literal name becomes a one-entry set at index 0, the same form a single cached
				// cell gives.
				SparseDataSet<Serializable> set = new SparseDataSet<Serializable>();
				set.put(0, new TextData(tx.v.value));
				b.setSerieDataProvider(new NativeDataSetProvider<Serializable>(set));
			}
		}
		if (cat != null) {
			// Strings win over numbers, and a reference wins over a literal of the same kind. When
			// a reference is present its cache is used even if it is null. In that case no strings
			// are taken from that side, and the code falls through to the number check.
			CT_StrData strings = cat.strRef != null ? cat.strRef.strCache : cat.strLit;
			CT_NumData numbers = cat.numRef != null ? cat.numRef.numCache : cat.numLit;
			if (strings != null) {
				b.setCategoryDataProvider(texts(strings));
			} else if (numbers != null) {
				// Numeric categories are copied point by point into a general set, so the builder
				// gets the same provider type as for text. Only the indexes present are copied, so
				// gaps stay gaps.
				SparseDataSet<Serializable> set = new SparseDataSet<Serializable>();
				NumberDataSet values = numbers(numbers);
				for (int index : values.getIndexes()) {
					set.put(index, values.get(index));
				}
				b.setCategoryDataProvider(new NativeDataSetProvider<Serializable>(set));
			}
		}
		if (val != null) {
			// When a reference exists its cache is used even if it is null, and then no values are
			// set. The literal is read only when there is no reference.
			CT_NumData numbers = val.numRef != null ? val.numRef.numCache : val.numLit;
			if (numbers != null) {
				b.setNumberDataProvider(new NumberDataSetProvider(numbers(numbers)));
			}
		}
		return b.build();
	}

	/**
	 * Points go in at their own idx, so a cache with points 0 and 2 leaves index 1 empty. A point
	 * without v still fills its index, unlike in numbers.
	 */
	private static IDataSetProvider<Serializable> texts(CT_StrData data) {
		SparseDataSet<Serializable> set = new SparseDataSet<Serializable>();
		if (data.pt != null) {
			for (CT_StrVal pt : data.pt) {
				set.put((int) pt.idx, new TextData(pt.v != null ? pt.v.value : ""));
			}
		}
		return new NativeDataSetProvider<Serializable>(set);
	}

	private static NumberDataSet numbers(CT_NumData data) {
		NumberDataSet set = new NumberDataSet();
		if (data.pt != null) {
			for (CT_NumVal pt : data.pt) {
				// The text is trimmed and then parsed, so " 12.5 " gives 12.5. A missing v, or
				// text Double.parseDouble rejects such as "N/A", throws. The catch skips that
				// point, leaving its index empty.
				try {
					set.put((int) pt.idx, new NumberData(Double.parseDouble(pt.v.value.trim())));
				} catch (RuntimeException e) {
					// a point without a number is a gap
				}
			}
		}
		return set;
	}

	/**
	 * What value and category axes share: scaling, deletion, grid lines, tick marks and labels,
	 * the axis line and where it crosses the other axis.
	 */
	private void axis(ChartAxis.Builder<?> b, CT_Scaling scaling, CT_Boolean delete, CT_ChartLines majorGridlines,
			CT_ChartLines minorGridlines, CT_TickMark majorTickMark, CT_TickMark minorTickMark, CT_TickLblPos tickLblPos,
			CT_ShapeProperties spPr, CT_Crosses crosses, CT_Double crossesAt) {
		// A scaling object is always set, and it stays empty when the axis has no scaling element.
		AxisScalingProperties scalingProp = new AxisScalingProperties();
		if (scaling != null) {
			// The orientation is set only when its value is also present.
			if (scaling.orientation != null && scaling.orientation.val != null) {
				scalingProp.setProperty(AxisScalingProperties.Orientation,
						EnumProperty.create(Utils.getScalingOrientationByValue(scaling.orientation.val)));
			}
			if (scaling.max != null) {
				scalingProp.setProperty(AxisScalingProperties.Maximum, DoubleProperty.create(scaling.max.val));
			}
			if (scaling.min != null) {
				scalingProp.setProperty(AxisScalingProperties.Minimum, DoubleProperty.create(scaling.min.val));
			}
			if (scaling.logBase != null) {
				scalingProp.setProperty(AxisScalingProperties.LogarithmicBase, DoubleProperty.create(scaling.logBase.val));
			}
		}
		b.setScaling(new ChartAxisScaling(scalingProp));
		// The deleted flag is set only when the element exists, and its value is passed through as
		// is.
		if (delete != null) {
			b.setDeleted(delete.val);
		}
		// grid lines without their own line take the chart style's
		if (majorGridlines != null) {
			b.setMajorGridLinesProperties(gridLines(majorGridlines));
		}
		if (minorGridlines != null) {
			b.setMinorGridLinesProperties(gridLines(minorGridlines));
		}
		// The major and minor tick marks and the tick label position are each mapped through Utils
		// only when present.
		if (majorTickMark != null) {
			b.setMajorTickMarkPosition(Utils.getScalingTickMarkByValue(majorTickMark.val));
		}
		if (minorTickMark != null) {
			b.setMinorTickMarkPosition(Utils.getScalingTickMarkByValue(minorTickMark.val));
		}
		if (tickLblPos != null) {
			b.setTickLabalPosition(Utils.getScalingTickLebalByValue(tickLblPos.val));
		}
		// An axis line is set only when the shape properties contain a line. A fill alone is not
		// read here.
		if (spPr != null && spPr.ln != null) {
			b.setAxisLineProperties(LineConvertor.convert(spPr.ln));
		}
		// crosses is preferred over crossesAt when both are present. With neither, the builder
		// keeps its own crossing position.
		if (crosses != null && crosses.val != null) {
			b.setCrossesPosition(new ChartAxisCrossesPosition(Utils.getAxisCrossesByValue(crosses.val)));
		} else if (crossesAt != null) {
			b.setCrossesPosition(new ChartAxisCrossesAtPosition(crossesAt.val));
		}
	}

	/**
	 * The size, weight, slant and fill a text body's first paragraph gives its runs by default.
	 */
	private SpanProperties textStyle(CT_TextBody txPr) {
		// Only the first paragraph's default run properties are read. Later paragraphs and the
		// runs themselves are ignored.
		SpanProperties span = new SpanProperties();
		CT_TextCharacterProperties rPr = txPr.paragraphs != null && !txPr.paragraphs.isEmpty()
				&& txPr.paragraphs.get(0).pPr != null ? txPr.paragraphs.get(0).pPr.defRPr : null;
		if (rPr != null) {
			if (rPr.sz > 0) {
				span.setProperty(SpanProperties.FontSize, WidthProperty.create(WidthProperty.POINT, rPr.sz));
			}
			// Bold and italic are always set once the default run properties exist, using whatever
			// their fields hold. Size is set only when it is positive.
			span.setProperty(SpanProperties.Bold, BooleanProperty.create(rPr.b));
			span.setProperty(SpanProperties.Italic, BooleanProperty.create(rPr.i));
			// The text fill comes from the character properties. A null result leaves the text
			// fill unset.
			FillProperty fill = fills.convert(rPr);
			if (fill != null) {
				span.setProperty(SpanProperties.TextFill, fill);
			}
		}
		return span;
	}

	/**
	 * A manual layout (c:manualLayout) as fractions of the chart, or null for an automatic one or one
	 * that leaves out its place or size.
	 */
	@CheckForNull
	private static ManualLayoutProperties layout(CT_Layout layout) {
		// A manual layout missing any of x, y, w or h is dropped whole. For example, x, y and w
		// given without h returns null.
		CT_ManualLayout manual = layout != null ? layout.manualLayout : null;
		if (manual == null || manual.x == null || manual.y == null || manual.w == null || manual.h == null) {
			return null;
		}
		ManualLayoutProperties props = new ManualLayoutProperties();
		if (manual.layoutTarget != null) {
			props.setProperty(ManualLayoutProperties.LayoutTarget,
					EnumProperty.create(Utils.getLayoutTargetType(manual.layoutTarget.val)));
		}
		// The two arrays pair each mode with its property key by position, so their order must
		// match: xMode with LeftMode, yMode with TopMode, wMode with WidthMode and hMode with
		// HeightMode.
		CT_LayoutMode[] modes = { manual.xMode, manual.yMode, manual.wMode, manual.hMode };
		int[] modeNames = { ManualLayoutProperties.LeftMode, ManualLayoutProperties.TopMode,
				ManualLayoutProperties.WidthMode, ManualLayoutProperties.HeightMode };
		for (int i = 0; i < modes.length; i++) {
			if (modes[i] != null) {
				props.setProperty(modeNames[i], EnumProperty.create(Utils.getLayoutModeType(modes[i].val)));
			}
		}
		// The four values are stored as given, and the modes set above say how they are to be
		// read.
		props.setProperty(ManualLayoutProperties.Left, DoubleProperty.create(manual.x.val));
		props.setProperty(ManualLayoutProperties.Top, DoubleProperty.create(manual.y.val));
		props.setProperty(ManualLayoutProperties.Width, DoubleProperty.create(manual.w.val));
		props.setProperty(ManualLayoutProperties.Height, DoubleProperty.create(manual.h.val));
		return props;
	}

	/**
	 * Grid lines without their own line get an empty LineProperties rather than null, so the axis
	 * still records that the grid lines are present.
	 */
	private static LineProperties gridLines(CT_ChartLines lines) {
		return lines.spPr != null && lines.spPr.ln != null ? LineConvertor.convert(lines.spPr.ln) : new LineProperties();
	}
}
