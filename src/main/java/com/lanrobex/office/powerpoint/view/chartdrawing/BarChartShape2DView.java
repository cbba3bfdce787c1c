/*
 * Lays out and paints a two-dimensional bar or column chart on an Android Canvas. The constructor
 * and onStatusChanged run the same pipeline: place the title, then the legend, then the plot area.
 * Then, for each of the major and minor axis groups that exists, they fill a Container with pixel
 * positions for value-axis ticks, category-axis ticks and bar rectangles. onDraw reads those
 * stored positions to paint the backgrounds, grid lines, axes, labels and finally the bars. For
 * each container, computeValueAxis must run before computeCategoryAxis, because it allocates the
 * bar arrays that computeCategoryAxis and computeBarWidth fill in.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.office.powerpoint.convert.pptx.Utils;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling.ScalingOrientation;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling.ScalingTickMark;
import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisScaling.ScalingTick;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.ext.LayoutModeEnum;
import com.lanrobex.office.powerpoint.properties.ext.LayoutTargetEnum;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.view.ChartShapeView;
import com.lanrobex.office.powerpoint.view.IGroupScaleProvider;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Canvas y grows downward, so "bottom minus a distance" moves a point up. Bar direction swaps the
 * roles: in Bar mode the value axis runs left to right along the bottom edge and categories stack
 * upward, while in Column mode the value axis runs bottom to top along the left edge and
 * categories spread rightward.
 */
public class BarChartShape2DView extends ChartShapeView {
	/**
	 * 用于在复杂的布局中管理多轴，多系列的信息
	 */
	public class Container {
		private int series; //系列个数
		private int categories; //类别的个数

		/* 单轴方案 */
		private double[] valueAxisMajorTickStartX;
		private double[] valueAxisMajorTickStartY;
		private double[] valueAxisMinorTickStartX;
		private double[] valueAxisMinorTickStartY;
		/**
		 * Both tick types start as Cross and are overwritten only when the axis supplies a
		 * non-null position, so a value set once stays in place across later recomputes.
		 */
		private ScalingTickMark valueAxisMajorTickType = ScalingTickMark.Cross;
		private ScalingTickMark valueAxisMinorTickType = ScalingTickMark.Cross;
		
		/**
		 * After computeCategoryAxis, the major arrays hold one entry per slot boundary (categories
		 * + 1, both ends included) and the minor arrays hold two per category (categories * 2),
		 * spaced half a slot apart.
		 */
		private double[] categoryAxisMajorTickStartX;
		private double[] categoryAxisMajorTickStartY;
		private double[] categoryAxisMinorTickStartX;
		private double[] categoryAxisMinorTickStartY;
		private ScalingTickMark categoryAxisMajorTickType = ScalingTickMark.Cross;
		private ScalingTickMark categoryAxisMinorTickType = ScalingTickMark.Cross;
		
		/**
		 * In Column mode barsLeft and barsRight are x edges, barsTop is the y of the baseline
		 * where the category axis crosses, and barsBottom is the y of the bar's value. In Bar mode
		 * barsTop and barsBottom hold x coordinates (baseline and value end) and barsLeft and
		 * barsRight hold y edges; drawBars passes them to getBarPath in that swapped order.
		 */
		private double[][] barsLeft; // 第一个维度是系列，第二个维度是类别
		private double[][] barsTop; // 第一个维度是系列，第二个维度是类别
		private double[][] barsRight; // 第一个维度是系列，第二个维度是类别
		private double[][] barsBottom; // 第一个维度是系列，第二个维度是类别

		/**
		 * The grid-line paints are rebuilt on each draw call that paints the matching grid lines,
		 * and they are used only within that call.
		 */
		private Paint valueAxisMajorGridLinesPaint;
		private Paint valueAxisMinorGridLinesPaint;
		
		private Paint categoryAxisMajorGridLinesPaint;
		private Paint categoryAxisMinorGridLinesPaint;
	}
	
	/**
	 * The order matters here. computePlotAreaLayout reads the legend rectangle for most legend
	 * positions, so the legend must be placed first, and both axis computations return at once
	 * while plotArea is null.
	 */
	public BarChartShape2DView(GraphicsContext context, Sheet sheet, ChartShape shape, IGroupScaleProvider groupScale) {
		super(context, sheet, shape, groupScale);
		
		// Status
		computeTitleLayout();
		computeLegendLayout();
		computePlotAreaLayout();
		
		// Axis
		BarChartShape2D barChartShape2D = (BarChartShape2D) getShape();
		// Each axis group is itself a BarChartShape2D carrying its own series, value axis and
		// category axis. A container is created only for a group that exists, and every later use
		// checks the same getter before touching the container.
		if(barChartShape2D.getMajorAxisShape() != null){
			majorContainer = new Container();
			computeValueAxis(barChartShape2D.getMajorAxisShape(), majorContainer);
			computeCategoryAxis(barChartShape2D.getMajorAxisShape(), majorContainer);
		}
		if(barChartShape2D.getMinorAxisShape() != null){
			minorContainer = new Container();
			computeValueAxis(barChartShape2D.getMinorAxisShape(), minorContainer);
			computeCategoryAxis(barChartShape2D.getMinorAxisShape(), minorContainer);
		}
	}
	
	/**
	 * Repeats the constructor's layout in the same order and reuses the containers it created. The
	 * tick and bar arrays inside are reallocated by the compute methods, so stale sizes from an
	 * earlier series count do not carry over.
	 */
	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		
		// Status
		computeTitleLayout();
		computeLegendLayout();
		computePlotAreaLayout();
		
		// Axis
		BarChartShape2D barChartShape2D = (BarChartShape2D) getShape();
		if(barChartShape2D.getMajorAxisShape() != null){
			computeValueAxis(barChartShape2D.getMajorAxisShape(),majorContainer);
			computeCategoryAxis(barChartShape2D.getMajorAxisShape(), majorContainer);
		}
		if(barChartShape2D.getMinorAxisShape() != null){
			computeValueAxis(barChartShape2D.getMinorAxisShape(), minorContainer);
			computeCategoryAxis(barChartShape2D.getMinorAxisShape(), minorContainer);
		}
	}
	
	/**
	 * A manual plot-area layout is handled by the superclass. Without one, the rectangle is built
	 * from the bar-chart default layout and the legend. Width and height modes work as follows:
	 * Edge treats the default value as a fraction of the view that gives the right or bottom edge
	 * directly, while Factor adds that fraction to left or top. For example, with width 500, value
	 * 0.8 and left 40, Edge gives right 400 and Factor gives right 440.
	 */
	@Override
	public void computePlotAreaLayout() {
		ManualLayoutProperties layoutProp = getShape().getPlotAreaLayout();
		if (layoutProp != null) {
			super.computePlotAreaLayout();
		}else{
			float curWidth = getWidth();
			float curHeight = getHeight();
			
			EnumProperty<LayoutTargetEnum> targetProp = (EnumProperty<LayoutTargetEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.LayoutTarget);
			EnumProperty<LayoutModeEnum> leftProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.LeftMode);
			EnumProperty<LayoutModeEnum> topProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.TopMode);
			EnumProperty<LayoutModeEnum> widthProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.WidthMode);
			EnumProperty<LayoutModeEnum> heightProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.HeightMode);
			
			DoubleProperty widthValueProp = (DoubleProperty) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.Width);
			DoubleProperty heightValueProp = (DoubleProperty) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.Height);
			
			BarChartShape2D shape = (BarChartShape2D)getShape();
			// With no legend, left makes room for the widest value-axis label of the major group,
			// and top is a fixed 6% of the view height.
			if (getShape().getChartLegend() == null) {
				float left = computeAutomaticLeftOffset(shape.getMajorAxisShape());
				float top = computeAutomaticTopOffset(shape.getMajorAxisShape());
				float right = 0;
				float bottom = 0;
				
				switch(widthProp.getValue()) {
				case Edge:
					right = (float) (widthValueProp.getValue() * curWidth);
					break;
				case Factor:
					right = (float) (left + widthValueProp.getValue() * curWidth);
					break;
				}
				
				switch(heightProp.getValue()) {
				case Edge:
					bottom = (float) (heightValueProp.getValue() * curHeight);
					break;
				case Factor:
					bottom = (float) (top + heightValueProp.getValue() * curHeight);
					break;
				}
				
				plotArea = new RectF(left,top,right,bottom);
			}else {
				float left = 0;
				float top = 0;
				float right = 0;
				float bottom = 0;
				// Each legend position reserves space on its own side. Bottom and Top fill the
				// full width and take 70% of the height, starting 5% below the top or below the
				// legend. TopRight stops 2.3% of the width short of the legend and takes 52.2% of
				// the height. Left starts 1.5% of the width past the legend plus the label offset.
				// Right ends 2.3% of the width before the legend. Example for Bottom with height
				// 400: top 20, bottom 300.
				switch(getShape().getChartLegend().getLegendPosition()) {
				case Bottom:
					left = computeAutomaticLeftOffset(shape.getMajorAxisShape());
					right = curWidth;

					top = curHeight * 0.05f;
					bottom = top + curHeight * 0.7f;
					break;
				case TopRight:
					left = computeAutomaticLeftOffset(shape.getMajorAxisShape());
					right = legend.left - curWidth * 0.023f;
					
					top = legend.bottom + curHeight * 0.05f;
					bottom = top + curHeight * 0.522f;
					break;
				case Left:
					left = legend.right + getWidth() * 0.015f + computeAutomaticLeftOffset(shape.getMajorAxisShape());
					
					switch(widthProp.getValue()) {
					case Edge:
						right = (float) (widthValueProp.getValue() * curWidth);
						break;
					case Factor:
						right = (float) (left + widthValueProp.getValue() * curWidth);
						break;
					}
					
					top = computeAutomaticTopOffset(shape.getMajorAxisShape());
					
					switch(heightProp.getValue()) {
					case Edge:
						bottom = (float) (heightValueProp.getValue() * curHeight);
						break;
					case Factor:
						bottom = (float) (top + heightValueProp.getValue() * curHeight);
						break;
					}
					
					break;
				case Right:
					left = computeAutomaticLeftOffset(shape.getMajorAxisShape());
					right = legend.left - getWidth() * 0.023f;
					
					top = computeAutomaticTopOffset(shape.getMajorAxisShape());
					
					switch(heightProp.getValue()) {
					case Edge:
						bottom = (float) (heightValueProp.getValue() * curHeight);
						break;
					case Factor:
						bottom = (float) (top + heightValueProp.getValue() * curHeight);
						break;
					}
					
					break;
				case Top:
					left = computeAutomaticLeftOffset(shape.getMajorAxisShape());
					right = curWidth;
					
					top = legend.bottom + curHeight * 0.05f;
					bottom = top + curHeight * 0.7f;
					break;
					
				}
				plotArea = new RectF(left,top,right,bottom);
			}
		}
	}
	
	/**
	 * A legend with its own manual layout is placed by the superclass. Otherwise each series name
	 * is measured with its entry text style to get the total text width, the widest name and the
	 * tallest line. Half the tallest height becomes the marker size, and the rectangle is sized
	 * around those numbers and centred on the side named by the legend position.
	 */
	@Override
	public void computeLegendLayout() {
		if(getShape().getChartLegend() != null){
			ManualLayoutProperties layoutProp = getShape().getChartLegend().getLayout();
			if (layoutProp != null) {
				super.computeLegendLayout();
			}else{
				if(getShape().getSeries() != null){
					String[] serieData = getShape().getSeries().getSerieData();
					float maxFontHeight = 0f;
					float maxTextLength = 0f;
					float textSum = 0f;
					for(int i = 0; i < serieData.length; i++){
						// setFont changes the shared graphics-context font, so each measurement
						// uses that entry's style. After the loop, the font is left on the last
						// entry's style.
						setFont(getShape().getChartLegend().getEntryTextStyle(i));
						textSum += getGraphicsContext().getFont().getTextWidth(serieData[i]);
						if(maxFontHeight < getGraphicsContext().getFont().getTextHeight()){
							maxFontHeight = getGraphicsContext().getFont().getTextHeight();
						}
						
						if(maxTextLength < getGraphicsContext().getFont().getTextWidth(serieData[i])){
							maxTextLength = getGraphicsContext().getFont().getTextWidth(serieData[i]);
						}
					}
					
					// Top and Bottom legends lay entries out in a row, with n + 1 gaps of 3.8% of
					// the width, n gaps of 2%, all text and n markers. Example: width 1000, 3
					// series, textSum 150, size 8 gives 152 + 60 + 150 + 24 = 386, so left = 307
					// and right = 693.
					float size = maxFontHeight * 0.5f;
					switch(getShape().getChartLegend().getLegendPosition()){
					case Bottom:					
						float bottom1 = getHeight() - getHeight() * 0.035f;
						float top1 = bottom1 - size - getHeight() * 0.03f * 2;
						float width = getWidth() * 0.038f * (serieData.length + 1) + getWidth() * 0.02f * serieData.length + textSum + size*serieData.length ;
						float left1 = (getWidth() - width)/2;
						float right1 = left1 + width;	
						legend = new RectF(left1,top1,right1,bottom1);				
						break;
						
					case Top:
						float top2 = getHeight() * 0.035f;
						float bottom2 = top2 + size + getHeight() * 0.03f * 2;
						float width2 = getWidth() * 0.038f * (serieData.length + 1) + getWidth() * 0.02f * serieData.length + textSum + size*serieData.length ;
						float left2 = (getWidth() - width2)/2;
						float right2 = left2 + width2;
						legend = new RectF(left2,top2,right2,bottom2);
						break;
						
					// Side legends stack entries. The width is a 2% margin, the marker, another 2%
					// and the widest name, and the height is 8% of the view height plus one marker
					// size per entry. Right and Left centre the stack vertically, while TopRight
					// pins it 3.5% below the top.
					case Right:
						float right3 = getWidth() - getWidth() * 0.02f;
						float left3 = right3 - getWidth() * 0.02f - size - getWidth() * 0.02f - maxTextLength;
						float height = getHeight() * 0.08f * serieData.length + size*serieData.length;
						float top3 = (getHeight() - height)/2;
						float bottom3 = top3 + height;
						legend = new RectF(left3,top3,right3,bottom3);
						break;
						
					case Left:
						float left4 = getWidth() * 0.02f;
						float right4 = left4 + getWidth() * 0.02f + size + getWidth() * 0.02f + maxTextLength;
						float height4 = getHeight() * 0.08f * serieData.length + size*serieData.length;
						float top4 = (getHeight() - height4)/2;
						float bottom4 = top4 + height4;
						legend = new RectF(left4,top4,right4,bottom4);
						break;
						
					case TopRight:
						float right5 = getWidth() - getWidth()* 0.02f;
						float left5 = right5 - getWidth()* 0.02f - size - getWidth() * 0.02f - maxTextLength;
						float top5 = getHeight() * 0.035f;
						float height5 = getHeight() * 0.08f * serieData.length + size*serieData.length;
						float bottom5 = top5 + height5;
						legend = new RectF(left5,top5,right5,bottom5);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Paint order sets the layering. Backgrounds and titles go first. For each group, minor grid
	 * lines are drawn before major ones so the major ones show on top, then the axis lines, then
	 * the labels. The bars of both groups come last, so they cover grid lines and axes from either
	 * group.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		BarChartShape2D shape = (BarChartShape2D) this.getShape();
		drawChartArea(canvas);//画图表区	
		drawPlotArea(canvas);//画绘图区
		drawLegend(canvas);// draw legend
		drawTitle(canvas);//画标题
		 
		if(shape.getMajorAxisShape() != null){
			drawValueAxisMinorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);//画值轴次要网格线
			drawValueAxisMajorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);//画值轴主要网格线
			drawCategoryAxisMinorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);//画分类轴次要网格线
			drawCategoryAxisMajorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);//画分类轴主要网格线
			drawValueAxis(shape.getMajorAxisShape(), canvas, majorContainer);//画值轴
			drawCategoryAxis(shape.getMajorAxisShape(), canvas, majorContainer);//画分类轴
			drawValueAxisText(shape.getMajorAxisShape(), canvas, majorContainer);//画值轴文字
			drawCategotyAxisText(shape.getMajorAxisShape(), canvas, majorContainer);//画分类轴文字
		}
		if(shape.getMinorAxisShape() != null){
			drawValueAxisMinorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);//画值轴次要网格线
			drawValueAxisMajorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);//画值轴主要网格线
			drawCategoryAxisMinorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);//画分类轴次要网格线
			drawCategoryAxisMajorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);//画分类轴主要网格线
			drawValueAxis(shape.getMinorAxisShape(), canvas, minorContainer);//画值轴
			drawCategoryAxis(shape.getMinorAxisShape(), canvas, minorContainer);//画分类轴
			drawValueAxisText(shape.getMinorAxisShape(), canvas, minorContainer);//画值轴文字
			drawCategotyAxisText(shape.getMinorAxisShape(), canvas, minorContainer);//画分类轴文字
		}

		if(shape.getMajorAxisShape() != null){
			drawBars(shape.getMajorAxisShape(), canvas, majorContainer);//画柱状条
		}
		if(shape.getMinorAxisShape() != null){
			drawBars(shape.getMinorAxisShape(), canvas, minorContainer);//画柱状条
		}
	}
	
	/**
	 * compute all lines position
	 * @param shape
	 * @param container
	 */
	public void computeValueAxis(BarChartShape2D shape, Container container){
		// With no plot area or no value axis the method returns early, and the container keeps
		// whatever positions it held before.
		if(plotArea == null){
			return;
		}
		
		if(shape.getValueAxises().size() == 0){
			return;
		}

		// Only a non-null tick position replaces the container's current tick type.
		ChartValueAxis axis = shape.getValueAxis();
		// Tick Mark
		if(axis.getMajorTickMarkPosition() != null ){
			container.valueAxisMajorTickType = axis.getMajorTickMarkPosition();
		}
		if(axis.getMinorTickMarkPosition() != null){
			container.valueAxisMinorTickType = axis.getMinorTickMarkPosition();
		}
		
		// 轴上刻度的个数
		ScalingTick scalingTick = (ScalingTick) axis.getTick(shape.getSeries());   
		
		ChartSeriesContainer seriesContainer = shape.getSeries();
		if(seriesContainer != null){
			double[][] data = seriesContainer.getSeriesData(); 
			// The bar arrays are reallocated on every call, sized by series and by the category
			// count of each row. A null or empty data row gets four empty rows, so the loops over
			// it do nothing. computeCategoryAxis fills these arrays, so it has to run after this
			// method.
			container.series = data.length;
			container.barsLeft = new double[container.series][];
			container.barsTop = new double[container.series][];
			container.barsRight = new double[container.series][];
			container.barsBottom = new double[container.series][];
			
			if(data != null){
				for(int i = 0; i < data.length; i++){
					container.barsLeft[i] = new double[0];
					container.barsTop[i] = new double[0];
					container.barsRight[i] = new double[0];
					container.barsBottom[i] = new double[0];
					if(data[i] != null){
						for(int j = 0; j < data[i].length; j++){
							container.barsLeft[i] = new double[data[i].length];
							container.barsTop[i] = new double[data[i].length];
							container.barsRight[i] = new double[data[i].length];
							container.barsBottom[i] = new double[data[i].length];
						}
					}
				}
			}
		}

		// 主要刻度，次要刻度
		List<Double> majorTicks = scalingTick.getMajorList();
		// The major and minor tick lists give only counts and, in log mode, the values used to
		// place the minor ticks. In linear mode positions come from even spacing alone.
		List<Double> minorTicks = scalingTick.getMinorList();
		//Logarithmic Base
		Double log = scalingTick.getLog();
		
		ChartCategoryAxis categoryAxis = shape.getCategoryAxis();// 用于决定值所在的位置
		
		// The category count falls back to 1 when there are no series or no category labels. It
		// sets the slot size used to shift the value axis to its crossing category.
		int contentSize = 1;
		if(shape.getSeries() != null){ 
			String[] categoriesData = shape.getSeries().getCategoriesData();
			if(categoriesData != null){
				// 分类轴上的分类个数
				contentSize = shape.getSeries().getCategoriesData().length;
			}else{
				contentSize = 1;
			}
			
		}
		
		// 获取值横轴所在位置
		double crossesPosition = axis.axisCrossesAt(shape.getSeries()); 
		
		// The tick positions are computed first along the value direction, then the shared
		// baseline is shifted according to the category axis orientation and the crossing
		// position.
		switch (shape.getBarDirection()) {
		case Bar:// 由左至右
			switch (axis.getAxisScaling().getOrientation()) {
			case MinMax:// 正序
				// 值轴
				if(log == null){//线性
					// Linear spacing divides the span by the tick count minus one, so the first
					// tick lands on one edge and the last on the other. Example: width 400 and 5
					// major ticks give 100 px steps at left, left+100, …, left+400.
					double perMinorDistance = (plotArea.right - plotArea.left)/(minorTicks.size() - 1);
					double perMajorDistance = (plotArea.right - plotArea.left)/(majorTicks.size() - 1);
					
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartY[i] = plotArea.bottom;
						container.valueAxisMinorTickStartX[i] = plotArea.left + perMinorDistance * i;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartY[i] = plotArea.bottom;
						container.valueAxisMajorTickStartX[i] = plotArea.left + perMajorDistance * i;
					}
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance = (plotArea.right - plotArea.left)/(majorTicks.size() - 1);
					
					// In log mode the major ticks are evenly spaced, one per power of the base,
					// and a minor tick with value v sits log_base(v) major steps from the left.
					// Example: width 400 and 3 major ticks give a 200 px step, and base 10 with v
					// = 50 gives 1.699 steps, about 340 px.
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartY[i] = plotArea.bottom;
						double length = Math.log10(minorTicks.get(i))/Math.log10(log);
						container.valueAxisMinorTickStartX[i] =plotArea.left + perMajorDistance * length;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartY[i] = plotArea.bottom;
						container.valueAxisMajorTickStartX[i] = plotArea.left + perMajorDistance * i;
					}
					
				}
				
				break;
			// A reversed value axis measures the same distances leftward from plotArea.right, so
			// the first tick sits at the right edge.
			case MaxMin: // 逆序
				if(log == null){//线性
					double perMinorDistance = (plotArea.right - plotArea.left)/(minorTicks.size() - 1);
					double perMajorDistance = (plotArea.right - plotArea.left)/(majorTicks.size() - 1);
					
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartY[i] = plotArea.bottom;
						container.valueAxisMinorTickStartX[i] = plotArea.right - perMinorDistance * i;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartY[i] = plotArea.bottom;
						container.valueAxisMajorTickStartX[i] = plotArea.right - perMajorDistance * i;
					}
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance = (plotArea.right - plotArea.left)/(majorTicks.size() - 1);
					
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						double length = Math.log10(minorTicks.get(i))/Math.log10(log);
						container.valueAxisMinorTickStartX[i] = plotArea.right - perMajorDistance * length;
						container.valueAxisMinorTickStartY[i] =  plotArea.bottom;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartY[i] = plotArea.bottom;
						container.valueAxisMajorTickStartX[i] = plotArea.right - perMajorDistance * i;
					}
					
				}
				break;
			}
			
			// 分类轴移位置
			if(categoryAxis != null){
				// This moves the horizontal baseline up to the crossing category. The crossing
				// position is clamped to contentSize + 1, which maps to the top edge. Example:
				// height 300 and 3 categories give 100 px per slot, so crossing 2 lifts every tick
				// start from bottom to bottom − 100.
				switch (categoryAxis.getAxisScaling().getOrientation()) {
				case MinMax :// 正序
					if(crossesPosition != 0){
						if(crossesPosition > contentSize + 1){
							crossesPosition = contentSize + 1;
						}
						double value = plotArea.height() / contentSize;//分类轴上两个分类的距离
						for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){
							container.valueAxisMajorTickStartY[i] = container.valueAxisMajorTickStartY[i] - (crossesPosition - 1) * value;
						}
						
						for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){
							container.valueAxisMinorTickStartY[i] = container.valueAxisMinorTickStartY[i] - (crossesPosition - 1) * value;
						}
					}
					
					break;
				// With the category axis reversed, categories run from the top, so the baseline is
				// measured down from plotArea.top. A crossing of 0 pins it to the top edge, and
				// crossing 2 with 100 px slots puts it at top + 100.
				case MaxMin: //逆序
					double value2 = plotArea.height() / contentSize;
					for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){
						if(crossesPosition == 0){
							container.valueAxisMajorTickStartY[i] = plotArea.top;
						}else {
							if(crossesPosition > contentSize + 1){
								crossesPosition = contentSize + 1;
							}
							container.valueAxisMajorTickStartY[i] = plotArea.top + (crossesPosition - 1) * value2;
						}
					}
					for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){
						if(crossesPosition == 0){
							container.valueAxisMinorTickStartY[i] = plotArea.top;
						}else {
							if(crossesPosition > contentSize + 1){
								crossesPosition = contentSize + 1;
							}
							container.valueAxisMinorTickStartY[i] = plotArea.top + (crossesPosition - 1) * value2;
						}
					}
					break;
				}
			}
			
			break;
		// In Column mode the value ticks climb the left edge. Example: height 300 and 4 major
		// ticks give 100 px steps at bottom, bottom−100, bottom−200 and top.
		case Column:// 由底部至顶部
			
			switch (axis.getAxisScaling().getOrientation()) {
			case MinMax://正序
				// 计算值轴刻度位置
				if(log == null){//线性
					double perMinorDistance = (plotArea.bottom - plotArea.top)/(minorTicks.size() - 1);
					double perMajorDistance = (plotArea.bottom - plotArea.top)/(majorTicks.size() - 1);
					
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						container.valueAxisMinorTickStartY[i] = plotArea.bottom - perMinorDistance * i;
					}
					
					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.bottom - perMajorDistance * i;
					}
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance = (plotArea.bottom - plotArea.top)/(majorTicks.size() - 1);
					
					// This is the same log placement as Bar mode but vertical: a minor value v
					// sits log_base(v) major steps above the bottom edge.
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						double length = Math.log10(minorTicks.get(i))/Math.log10(log);
						container.valueAxisMinorTickStartY[i] =  plotArea.bottom - perMajorDistance * length;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.bottom - perMajorDistance * i;
					}
					
				}
				
				break;
			// A reversed value axis in Column mode measures downward from plotArea.top, so the
			// first tick sits at the top edge.
			case MaxMin://逆序
				if(log == null){//线性
					double perMinorDistance = (plotArea.bottom - plotArea.top)/(minorTicks.size() - 1);
					double perMajorDistance = (plotArea.bottom - plotArea.top)/(majorTicks.size() - 1);
					
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						container.valueAxisMinorTickStartY[i] = plotArea.top + perMinorDistance * i;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.top + perMajorDistance * i;
					}
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance = (plotArea.bottom - plotArea.top)/(majorTicks.size() - 1);
					
					container.valueAxisMinorTickStartX = new double[minorTicks.size()];
					container.valueAxisMinorTickStartY = new double[minorTicks.size()];
					for(int i = 0; i < minorTicks.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						double length = Math.log10(minorTicks.get(i))/Math.log10(log);
						container.valueAxisMinorTickStartY[i] =  plotArea.top + perMajorDistance * length;
					}

					container.valueAxisMajorTickStartX = new double[majorTicks.size()];
					container.valueAxisMajorTickStartY = new double[majorTicks.size()];
					for(int i = 0; i < majorTicks.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.top + perMajorDistance * i;
					}
					
				}
				break;
			}
			
			if(categoryAxis != null){
				// This moves the vertical baseline right to the crossing category, clamped the
				// same way. Example: width 600 and 4 categories give 150 px slots, so crossing 3
				// moves the baseline to left + 300.
				switch (categoryAxis.getAxisScaling().getOrientation()) {
				case MinMax:// 正序
					if(crossesPosition != 0){
						if(crossesPosition > contentSize + 1){
							crossesPosition = contentSize + 1;
						}
						double value = plotArea.width() / contentSize;//分类轴上两个分类的距离
						for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
							container.valueAxisMajorTickStartX[i] = container.valueAxisMajorTickStartX[i] + (crossesPosition - 1) * value;
						}
						
						for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
							container.valueAxisMinorTickStartX[i] = container.valueAxisMinorTickStartX[i] + (crossesPosition - 1) * value;
						}
					}
					break;
				// With the category axis reversed, slots count from the right edge. A crossing of
				// 0 pins the baseline to plotArea.right, and crossing 3 with 150 px slots gives
				// right − 300.
				case MaxMin:
					double value2 = plotArea.width() / contentSize;
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						if(crossesPosition == 0){
							container.valueAxisMajorTickStartX[i] = plotArea.right;
						}else {
							if(crossesPosition > contentSize + 1){
								crossesPosition = contentSize + 1;
							}
							container.valueAxisMajorTickStartX[i] = plotArea.right - (crossesPosition - 1) * value2;
						}
					}
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
						if(crossesPosition == 0){
							container.valueAxisMinorTickStartX[i] = plotArea.right;
						}else {
							if(crossesPosition > contentSize + 1){
								crossesPosition = contentSize + 1;
							}
							container.valueAxisMinorTickStartX[i] = plotArea.right - (crossesPosition - 1) * value2;
						}
					}
					break;
				}
			}
			
			break;
		}
		 
	}
	
	/**
	 * compute all lines position
	 * @param shape
	 * @param container
	 */
	public void computeCategoryAxis(BarChartShape2D shape, Container container){
		// The method needs a plot area, series and at least one category axis, and it returns
		// early without touching the container otherwise. It reads the bar arrays allocated by
		// computeValueAxis.
		if(this.plotArea == null){
			return;
		}
		
			
		if(shape.getSeries() == null){
			return;
		}
		
		if(shape.getCategoryAxises() == null){
			return;
		}
		
		if(shape.getCategoryAxises().size() == 0){
			return;
		}
		
		ChartCategoryAxis axis = shape.getCategoryAxis();
		// 轴上分类的个数

		int contentSize = 0;
		if(shape.getSeries() != null){
			String[] contents = shape.getSeries().getCategoriesData();
			// The stored category count later bounds the loops in computeBarWidth and drawBars.
			container.categories = contents.length;
			contentSize = contents.length;
		}else {
			String[] contents = {""};
			container.categories = contents.length;
			contentSize = 1;
		}
		
		// Tick Mark
		if(axis.getMajorTickMarkPosition() != null ){
			container.categoryAxisMajorTickType = axis.getMajorTickMarkPosition();
		}
		if(axis.getMinorTickMarkPosition() != null){
			container.categoryAxisMinorTickType = axis.getMinorTickMarkPosition();
		}
		
		// For the category axis, axisCrossesAt yields a value on the value axis rather than a
		// category index. The code scales it between the value axis's min and max ticks to find
		// where the category axis line, and every bar's base, sits.
		ChartValueAxis valueAxis = shape.getValueAxis();//用于决定分类所在的位置
		ChartSeriesContainer seriesContainer = shape.getSeries();
		double[][] data = seriesContainer.getSeriesData(); 
		
		// 获取分类横轴所在位置
		double crossesPosition = axis.axisCrossesAt(shape.getSeries());
		
		// 计算分类刻度以及主要刻度位置
		ScalingTick scalingTick = (ScalingTick) valueAxis.getTick(shape.getSeries());
		// The value axis's log base decides whether the bar ends are placed linearly or
		// logarithmically.
		Double log = scalingTick.getLog();
		
		switch (shape.getBarDirection()) {
		case Bar:// 由左至右
			// In Bar mode categories stack upward in equal slots. Example: height 300 and 3
			// categories give major ticks at bottom, −100, −200 and −300 (the top), and 6 minor
			// ticks every 50 px from the bottom up to bottom−250, which leaves out the top edge.
			double perMajorDistance = plotArea.height() / contentSize;// 每相邻两个分类相间距离
			double perMinorDistance = perMajorDistance/2;
			
			container.categoryAxisMajorTickStartX = new double[contentSize + 1];
			container.categoryAxisMajorTickStartY = new double[contentSize + 1];
			// There are contentSize + 1 major ticks, one at each slot boundary including both
			// ends. The spacing does not depend on the tick-mark skip.
			for(int i = 0; i < contentSize + 1; i++){
				container.categoryAxisMajorTickStartX[i] = plotArea.left;// 都在一条线上
				container.categoryAxisMajorTickStartY[i] = plotArea.bottom - perMajorDistance * i;
			}
			
			// The minor ticks start at the bottom edge and step half a slot. With 2n entries the
			// last one lands half a slot below the top.
			container.categoryAxisMinorTickStartX = new double[contentSize * 2];
			container.categoryAxisMinorTickStartY = new double[contentSize * 2];
			for(int i = 0; i < contentSize * 2; i++){
				container.categoryAxisMinorTickStartX[i] = plotArea.left;// 都在一条线上
				container.categoryAxisMinorTickStartY[i] = plotArea.bottom - perMinorDistance * i;
			}
			
			// 画值轴横轴所在位置
			switch (valueAxis.getAxisScaling().getOrientation()) {
			case MinMax://正序
				if(log == null){//线性
					
					// The linear crossing x is left + (cross − min)/(max − min) × width. Example:
					// min 0, max 100, width 400 and cross 25 give left+100. Each bar runs from
					// that base x (barsTop) to its own value's x (barsBottom), so a value of 60
					// ends at left+240.
					double maxTick = valueAxis.getTick(shape.getSeries()).getMaxTick();//值轴上的最大刻度
					double minTick = valueAxis.getTick(shape.getSeries()).getMinTick();//值轴上的最小刻度
					
					// crossesPosition：分类横轴所在位置
					double perLeftDistance = (crossesPosition - minTick)/(maxTick - minTick)* plotArea.width();
					if(container.categoryAxisMajorTickStartX != null){
						for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
							container.categoryAxisMajorTickStartX[i] = plotArea.left + perLeftDistance;
						}
					}
					if(container.categoryAxisMinorTickStartX != null){
						for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
							container.categoryAxisMinorTickStartX[i] = plotArea.left + perLeftDistance;
						}
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.left + perLeftDistance;
						}
					}
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							// 计算值相对于最小Tick的位置
							double bottomLeftDistance = (data[i][j] - minTick)/(maxTick - minTick)* plotArea.width();
							container.barsBottom[i][j] = plotArea.left + bottomLeftDistance;
						}
					}
					
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance0 = (plotArea.right - plotArea.left)/(scalingTick.getMajorList().size() - 1);//主要刻度线的间距
					// log10(0) is negative infinity, so a crossing of 0 is replaced by 1, which
					// maps to zero major steps, the left edge. Bar ends use log_base(value) steps.
					// Example: width 400 and 3 major ticks give a 200 px step, and base 10 with a
					// value of 20 lands 1.301 steps, about 260 px, from the left.
					if(crossesPosition == 0){
						crossesPosition = 1.0;
					}
					double length0 = Math.log10(crossesPosition)/Math.log10(log);//分类横轴所处的位置(相对于最小的刻度线)
					
					for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
						container.categoryAxisMajorTickStartX[i] = plotArea.left + perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
						container.categoryAxisMinorTickStartX[i] = plotArea.left + perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.left + perMajorDistance0 * length0;
						}
					}
					
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							double length = Math.log10(data[i][j])/Math.log10(log);
							container.barsBottom[i][j] = plotArea.left + perMajorDistance0 * length;
						}
					}

				}
			
				break;
			// With the value axis reversed, the same distances are measured leftward from
			// plotArea.right for the category axis line, bar bases and bar ends.
			case MaxMin: // 逆序
				if(log == null){//线性
					double maxTick = valueAxis.getTick(shape.getSeries()).getMaxTick();//值轴上的最大刻度
					double minTick = valueAxis.getTick(shape.getSeries()).getMinTick();//值轴上的最小刻度
					
					// crossesPosition：分类横轴所在位置
					double topLeftDistance = (crossesPosition - minTick)/(maxTick - minTick)* plotArea.width();
					for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
						container.categoryAxisMajorTickStartX[i] = plotArea.right - topLeftDistance;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
						container.categoryAxisMinorTickStartX[i] = plotArea.right - topLeftDistance;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.right - topLeftDistance;
						}
					}
					
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							double bottomLeftDistance = (data[i][j] - minTick)/(maxTick - minTick)* plotArea.width();
							container.barsBottom[i][j] = plotArea.right - bottomLeftDistance;
						}
					}

				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance0 = (plotArea.right - plotArea.left)/(scalingTick.getMajorList().size() - 1);//主要刻度线的间距
					if(crossesPosition == 0){
						crossesPosition = 1.0;
					}
					double length0 = Math.log10(crossesPosition)/Math.log10(log);//分类横轴所处的位置(相对于最小的刻度线)
					
					for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
						container.categoryAxisMajorTickStartX[i] = plotArea.right - perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
						container.categoryAxisMinorTickStartX[i] = plotArea.right - perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.right - perMajorDistance0 * length0;
						}
					}
					
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							double length = Math.log10(data[i][j])/Math.log10(log);
							container.barsBottom[i][j] = plotArea.right - perMajorDistance0 * length;
						}
					}

				}
				break;
			}
			
			// Bar thickness runs along the category direction, which in Bar mode is the plot
			// height. The category axis orientation decides whether the first category starts at
			// the bottom or the top.
			computeBarWidth(plotArea.height(),container.series, container.categories, shape.getGapWidth(), shape.getOverLap(), axis.getAxisScaling().getOrientation(),shape,container);
			
			break;
		case Column:// 由底部至顶部
			// In Column mode categories spread rightward. Example: width 600 and 4 categories give
			// major ticks at left + 0, 150, …, 600 and minor ticks every 75 px from left to
			// left+525.
			double perMajorDistance2 = plotArea.width() / (contentSize);
			double perMinorDistance2 = perMajorDistance2/2;
			
			container.categoryAxisMajorTickStartX = new double[contentSize + 1];
			container.categoryAxisMajorTickStartY = new double[contentSize + 1];
			for(int i = 0; i < contentSize + 1; i++){
				container.categoryAxisMajorTickStartX[i] = plotArea.left + perMajorDistance2 * i;
				container.categoryAxisMajorTickStartY[i] = plotArea.bottom;// 都在一条线上
			}

			container.categoryAxisMinorTickStartX = new double[contentSize * 2];
			container.categoryAxisMinorTickStartY = new double[contentSize * 2];
			for(int i = 0; i < contentSize * 2; i++){
				container.categoryAxisMinorTickStartX[i] = plotArea.left + perMinorDistance2 * i;
				container.categoryAxisMinorTickStartY[i] = plotArea.bottom;// 都在一条线上
			}
			
			// The category axis line and bar bases share the crossing y, and each bar end is
			// placed at its own value's y.
			switch (valueAxis.getAxisScaling().getOrientation()) {
			case MinMax://正序
				if(log == null){//线性
					double maxTick = valueAxis.getTick(shape.getSeries()).getMaxTick();//值轴上的最大刻度
					double minTick = valueAxis.getTick(shape.getSeries()).getMinTick();//值轴上的最小刻度
					
					// crossesPosition：分类横轴所在位置
					double topLeftDistance = (crossesPosition - minTick)/(maxTick - minTick)* plotArea.height();
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.bottom - topLeftDistance;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.bottom - topLeftDistance;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						if(container.barsTop[i] != null){
							for(int j = 0; j < container.barsTop[i].length; j++){ // categories
								container.barsTop[i][j] = plotArea.bottom - topLeftDistance;
							}
						}
					}
					
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						if(container.barsBottom[i] != null){
							for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
								double bottomLeftDistance = (data[i][j] - minTick)/(maxTick - minTick)* plotArea.height();
								container.barsBottom[i][j] = plotArea.bottom - bottomLeftDistance;
							}
						}
					}
					
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance0 = (plotArea.bottom - plotArea.top)/(scalingTick.getMajorList().size() - 1);//主要刻度线的间距
					// As in Bar mode, a crossing of 0 becomes 1 to avoid log10(0), so the base
					// sits on the bottom edge, and each bar end rises log_base(value) major steps.
					if(crossesPosition == 0){
						crossesPosition = 1.0;
					}
					double length0 = Math.log10(crossesPosition)/Math.log10(log);//分类横轴所处的位置(相对于最小的刻度线)
					
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.bottom - perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.bottom - perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.bottom - perMajorDistance0  * length0;
						}
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.bottom - perMajorDistance0  * length0;
						}
					}
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							double length = Math.log10(data[i][j])/Math.log10(log);
							container.barsBottom[i][j] = plotArea.bottom - perMajorDistance0 * length;
						}
					}

				}
				
				break;
			// With the value axis reversed in Column mode, the crossing and bar ends are measured
			// downward from plotArea.top.
			case MaxMin:
				if(log == null){//线性
					double maxTick = valueAxis.getTick(shape.getSeries()).getMaxTick();//值轴上的最大刻度
					double minTick = valueAxis.getTick(shape.getSeries()).getMinTick();//值轴上的最小刻度
					
					// crossesPosition：分类横轴所在位置
					double topLeftDistance = (crossesPosition - minTick)/(maxTick - minTick)* plotArea.height();
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.top + topLeftDistance;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.top + topLeftDistance;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.top + topLeftDistance;
						}
					}
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							double bottomLeftDistance = (data[i][j] - minTick)/(maxTick - minTick)* plotArea.height();
							container.barsBottom[i][j] = plotArea.top + bottomLeftDistance;
						}
					}
					
				}else {
					// 只计算主要刻度线 对数
					double perMajorDistance0 = (plotArea.bottom - plotArea.top)/(scalingTick.getMajorList().size() - 1);//主要刻度线的间距
					if(crossesPosition == 0){
						crossesPosition = 1.0;
					}
					double length0 = Math.log10(crossesPosition)/Math.log10(log);//分类横轴所处的位置(相对于最小的刻度线)
					
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.top + perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.top + perMajorDistance0 * length0;
					}
					for(int i = 0; i < container.barsTop.length; i++){ // series
						for(int j = 0; j < container.barsTop[i].length; j++){ // categories
							container.barsTop[i][j] = plotArea.top + perMajorDistance0 * length0;
						}
					}
					for(int i = 0; i < container.barsBottom.length; i++){ // series
						for(int j = 0; j < container.barsBottom[i].length; j++){ // categories
							double length = Math.log10(data[i][j])/Math.log10(log);
							container.barsBottom[i][j] = plotArea.top + perMajorDistance0 * length;
						}
					}
				}
				
				break;
			}
			
			// In Column mode bar thickness runs across the plot width.
			computeBarWidth(plotArea.width(),container.series, container.categories, shape.getGapWidth(), shape.getOverLap(), axis.getAxisScaling().getOrientation(),shape,container);

			break;
		}
		
	}
	
	/**
	 * Each category slot holds the series bars, each offset from the previous by (1 − overlap) bar
	 * widths, plus one gap of gapRatio bar widths split evenly on both sides. Example: scale 600,
	 * 3 categories, 2 series, gap 150 and overlap 0 give barWidth = 600 / (3·2 + 4.5) ≈ 57.14,
	 * interval 200 and side space ≈ 42.86. That checks out: 42.86 + 2·57.14 + 42.86 = 200. Overlap
	 * 100 stacks every series on the same spot.
	 */
	public void computeBarWidth(double scale, int series, int categories, int gap, int overLap, ScalingOrientation orientation, BarChartShape2D shape, Container container){
		double overLapRatio = overLap/100.0;
		double gapRatio = gap/100.0;
		double barWidth = scale /((categories * ((series- 1)* (1 - overLapRatio) + 1)) + gapRatio* categories);//柱子的宽度
		double interval = scale/categories;//两个相邻柱子的起始距离
		double spaceBetweenCategories = barWidth*gapRatio/2;

		// Only the edges across the category direction are written here. The base and value ends
		// were set earlier by computeCategoryAxis.
		switch (shape.getBarDirection()) {
		case Bar://水平
			switch (orientation) {
			// The first category sits at the bottom and later series move up. barsLeft is the
			// lower edge and barsRight lies one bar width above it. Example with the numbers above
			// and bottom 400: series 0, category 0 spans y 300 to 242.86.
			case MinMax://正序
				for(int i = 0; i < series && i < container.barsLeft.length; i++){
					for(int j = 0; j < categories && j < container.barsLeft[i].length; j++){
						container.barsLeft[i][j] = plotArea.bottom - spaceBetweenCategories - (1-overLapRatio)*barWidth*i - interval*j;
						container.barsRight[i][j] = plotArea.bottom - spaceBetweenCategories -(1-overLapRatio)*barWidth*i - interval*j - barWidth;
					}
				}

				break;
			// Categories and series run downward from plotArea.top, so here barsLeft is the upper
			// edge and barsRight the lower one.
			case MaxMin:
				for(int i = 0; i < series && i < container.barsLeft.length; i++){
					for(int j = 0; j < categories && j < container.barsLeft[i].length; j++){
						container.barsLeft[i][j] = plotArea.top + spaceBetweenCategories + (1-overLapRatio)*barWidth*i + interval*j;
						container.barsRight[i][j] = plotArea.top + spaceBetweenCategories + (1-overLapRatio)*barWidth*i + interval*j + barWidth;
					}
				} 

				break;
			}
			break;
		case Column://竖直
			switch (orientation) {
			// Categories and series run rightward from plotArea.left, with barsLeft as the left x
			// edge and barsRight one bar width to its right.
			case MinMax://正序
				for(int i = 0; i < series && i < container.barsLeft.length; i++){
					if(container.barsLeft[i] != null){
						for(int j = 0; j < categories && j < container.barsLeft[i].length; j++){
							container.barsLeft[i][j] = plotArea.left + spaceBetweenCategories + (1-overLapRatio)*barWidth*i + interval*j;
							container.barsRight[i][j] = plotArea.left + spaceBetweenCategories + (1-overLapRatio)*barWidth*i + interval*j + barWidth;
						}
					}
				}
				break;
			case MaxMin:
				// Categories run leftward from plotArea.right. Subtracting barWidth for barsLeft
				// keeps barsLeft as the smaller x, as in the MinMax case.
				for(int i = 0; i < series && i < container.barsLeft.length; i++){
					if(container.barsLeft[i] != null){
						for(int j = 0; j < categories && j < container.barsLeft[i].length; j++){
							//(1-overLapRatio)*barWidth理论上横坐标两个柱子的距离
							// spaceBetweenCategories 每个分类的两边的间距
							container.barsLeft[i][j] = plotArea.right - spaceBetweenCategories -(1-overLapRatio)*barWidth*i - interval*j -barWidth;
							container.barsRight[i][j] = plotArea.right - spaceBetweenCategories -(1-overLapRatio)*barWidth*i - interval*j;
						}
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Returns the pixel width of the widest major-tick label under the value-axis text style, plus
	 * a 15 px margin. Whole values are measured as integers ("20"), and others as text truncated
	 * to three decimals ("2.5" becomes "2.500"), which is the format drawValueAxisText prints.
	 * Starting from Float.MIN_VALUE means an empty tick list yields about 15. The call also leaves
	 * the shared font set to the axis text style.
	 */
	public float computeAutomaticLeftOffset(BarChartShape2D shape) {
		ScalingTick scalingTick = (ScalingTick) shape.getValueAxis().getTick(shape.getSeries());
		setFont(shape.getValueAxis().getAxisTextStyle());
		List<Double> majorTicks = scalingTick.getMajorList();
		float value = Float.MIN_VALUE;
		float length =  (float) 15.0;
		for(int i = 0; i < majorTicks.size(); i++){
			float len = 0;
			double data = majorTicks.get(i);
			// A value outside the int range saturates in the cast, fails the equality test and is
			// measured in the decimal form.
			int tmp = (int) data;
			if(data == tmp){
				len = getGraphicsContext().getFont().getTextWidth(String.valueOf(tmp));
			}else{
				BigDecimal bigDecimal = new BigDecimal(data);
				len = getGraphicsContext().getFont().getTextWidth(bigDecimal.setScale(3, RoundingMode.DOWN).toString());
			}
			if(value < len){
				value = len;
			}
		}
		
		return value + length;
	}
	
	/**
	 * The top offset does not depend on the shape: it is 6% of the view height, for example 24 px
	 * when the height is 400.
	 */
	public float computeAutomaticTopOffset(BarChartShape2D shape) {
		return getHeight() * 0.06f;
	}
	
	/******************************************绘图*************************************************/
	public void drawValueAxis(BarChartShape2D shape, Canvas canvas, Container container){
		
		// The axis's own line style is used when present, and otherwise the chart style preset
		// resolved against the theme. With neither, no value axis or ticks are drawn.
		if(plotArea == null){
			return;
		}
		
		if(shape.getValueAxises().size() == 0){
			return;
		}
		
		LinePropertiesGetter line = shape.getValueAxis().getAxisLineStyle();
		if (line == null) {
			final IntProperty id = shape.getChartStyle();
			if (id != null) {
				IChartStyle chartStyle = new ChartStyle(id.getValue());
				line = chartStyle.getAxisLineStyle().getLineProperties(getSheet().getTheme());
			}
		}
		if(line != null){
			Paint axisLine = new Paint();
			setLinePaint(axisLine, line);

			
			// Tick lengths are in pixels. A reversed category axis moves the value axis to the
			// opposite plot edge, so the signs flip to keep In pointing into the plot. Example in
			// Bar mode: In draws from y to y − 8 normally and to y + 8 when reversed.
			float majorLength = 8;
			float minorLength = 6;
			
			if(shape.getCategoryAxis() != null){
				switch (shape.getCategoryAxis().getAxisScaling().getOrientation()) {
				case MaxMin :// 逆序
					//刻度线
					majorLength = majorLength * (-1);
					minorLength = minorLength * (-1);
					
					break;
					
				}
			}
			
			switch (shape.getBarDirection()) {
			case Bar:// 由左至右
				//画刻度线
				//ValueAxisMajor Tick
				switch (container.valueAxisMajorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){
						// Ticks whose x falls outside the plot area's horizontal span, after the
						// float cast, are skipped rather than drawn past the edge.
						if((float)container.valueAxisMajorTickStartX[i] <= plotArea.right && (float)container.valueAxisMajorTickStartX[i] >= plotArea.left){
							Path majorXY = getLinePath(container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i] - majorLength, 
									container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i] + majorLength);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){
						if((float)container.valueAxisMajorTickStartX[i] <= plotArea.right && (float)container.valueAxisMajorTickStartX[i] >= plotArea.left){
							Path majorXY = getLinePath(container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i], 
									container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i] - majorLength);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){
						if((float)container.valueAxisMajorTickStartX[i] <= plotArea.right && (float)container.valueAxisMajorTickStartX[i] >= plotArea.left){
							Path majorXY = getLinePath(container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i], 
									container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i] + majorLength);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				}
				
				//画Minor Tick
				switch (container.valueAxisMinorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){
						if((float)container.valueAxisMinorTickStartX[i] <= plotArea.right && (float)container.valueAxisMinorTickStartX[i] >= plotArea.left){
							Path majorXY = getLinePath(container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i] - minorLength, 
									container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i] + minorLength);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){
						if((float)container.valueAxisMinorTickStartX[i] <= plotArea.right && (float)container.valueAxisMinorTickStartX[i] >= plotArea.left){
							Path majorXY = getLinePath(container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i], 
									container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i] - minorLength);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){
						if((float)container.valueAxisMinorTickStartX[i] <= plotArea.right && (float)container.valueAxisMinorTickStartX[i] >= plotArea.left){
							Path majorXY = getLinePath(container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i], 
									container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i] + minorLength);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				}
				
				// Every value tick in a container shares one baseline, so the axis line is drawn
				// through the first major tick's y across the full plot width.
				if(container.valueAxisMajorTickStartY.length != 0){
					// 画值轴主轴线
					Path mainAxis = getLinePath(plotArea.left, (float)container.valueAxisMajorTickStartY[0], plotArea.right, (float)container.valueAxisMajorTickStartY[0]);
					canvas.drawPath(mainAxis, axisLine);
				}
								
				break;
			// In Column mode the ticks are horizontal. In extends toward +x, into the plot, and
			// Out toward −x, with the same sign flip when the category axis is reversed.
			case Column:// 由底部至顶部

				//画刻度线
				switch (container.valueAxisMajorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						if((float)container.valueAxisMajorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMajorTickStartY[i] >= plotArea.top){
							Path majorXY = getLinePath(container.valueAxisMajorTickStartX[i] - majorLength, container.valueAxisMajorTickStartY[i], 
									container.valueAxisMajorTickStartX[i] + majorLength, container.valueAxisMajorTickStartY[i]);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						if((float)container.valueAxisMajorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMajorTickStartY[i] >= plotArea.top){
							Path majorXY = getLinePath(container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i], 
									container.valueAxisMajorTickStartX[i] + majorLength, container.valueAxisMajorTickStartY[i]);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						if((float)container.valueAxisMajorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMajorTickStartY[i] >= plotArea.top){
							Path majorXY = getLinePath(container.valueAxisMajorTickStartX[i] - majorLength, container.valueAxisMajorTickStartY[i], 
									container.valueAxisMajorTickStartX[i], container.valueAxisMajorTickStartY[i]);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				}
				switch (container.valueAxisMinorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
						if((float)container.valueAxisMinorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMinorTickStartY[i] >= plotArea.top){
							Path majorXY = getLinePath(container.valueAxisMinorTickStartX[i] - minorLength, container.valueAxisMinorTickStartY[i], 
									container.valueAxisMinorTickStartX[i] + minorLength, container.valueAxisMinorTickStartY[i]);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
						if((float)container.valueAxisMinorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMinorTickStartY[i] >= plotArea.top){
							Path majorXY = getLinePath(container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i], 
									container.valueAxisMinorTickStartX[i] + minorLength, container.valueAxisMinorTickStartY[i]);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
						if((float)container.valueAxisMinorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMinorTickStartY[i] >= plotArea.top){
							Path majorXY = getLinePath(container.valueAxisMinorTickStartX[i] - minorLength, container.valueAxisMinorTickStartY[i], 
									container.valueAxisMinorTickStartX[i], container.valueAxisMinorTickStartY[i]);
							canvas.drawPath(majorXY, axisLine);
						}
					}
					break;
				}
				
				// The vertical value axis line is drawn at the shared x of the first major tick,
				// from bottom to top of the plot area.
				if(container.valueAxisMajorTickStartX.length != 0){
					// 画值轴主轴线
					Path mainAxis = getLinePath((float)container.valueAxisMajorTickStartX[0], plotArea.bottom, (float)container.valueAxisMajorTickStartX[0], plotArea.top);
					canvas.drawPath(mainAxis, axisLine);
				}
				
				break;
			}
			
		}
	}

	/**
	 * Draws the category axis line and its ticks from the positions computed by
	 * computeCategoryAxis. Unlike the value ticks, these are not clipped to the plot area.
	 */
	public void drawCategoryAxis(BarChartShape2D shape, Canvas canvas, Container container){
		if(this.plotArea == null){
			return;
		}
			
		
		if(shape.getCategoryAxis() == null){
			return;
		}
		
		if(shape.getCategoryAxises().size() == 0){
			return;
		}
		
		LinePropertiesGetter line = shape.getCategoryAxis().getAxisLineStyle();
		if (line == null) {
			final IntProperty id = shape.getChartStyle();
			if (id != null) {
				IChartStyle chartStyle = new ChartStyle(id.getValue());
				line = chartStyle.getAxisLineStyle().getLineProperties(getSheet().getTheme());
			}
		}
		if(line != null){
			Paint axisLine = new Paint();
			setLinePaint(axisLine, line);
			
			
			// A reversed value axis puts the category axis on the opposite side, so the tick
			// lengths are negated to keep In and Out pointing the same way relative to the plot.
			float majorLength = 8;
			float minorLength = 6;
			
			//"逆序时坐标值"中的Orientation
			switch (shape.getValueAxis().getAxisScaling().getOrientation()) {
			case MaxMin :// 逆序
				//刻度线
				majorLength = majorLength * (-1);
				minorLength = minorLength * (-1);
				
				break;
				
			}
			
			switch (shape.getBarDirection()) {
			case Bar:// 由左至右
				//画刻度线
				
				//画Major Tick
				switch (container.categoryAxisMajorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						canvas.drawLine((float)container.categoryAxisMajorTickStartX[i] - majorLength, (float)container.categoryAxisMajorTickStartY[i], 
								(float)container.categoryAxisMajorTickStartX[i] + majorLength, (float)container.categoryAxisMajorTickStartY[i], axisLine);
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
						canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], (float)container.categoryAxisMajorTickStartY[i], 
								(float)container.categoryAxisMajorTickStartX[i] +  majorLength, (float)container.categoryAxisMajorTickStartY[i], axisLine);
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
						canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], (float)container.categoryAxisMajorTickStartY[i], 
								(float)container.categoryAxisMajorTickStartX[i] - majorLength, (float)container.categoryAxisMajorTickStartY[i], axisLine);
					}
				}
				
				switch (container.categoryAxisMinorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i] - minorLength, (float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i] + minorLength, (float)container.categoryAxisMinorTickStartY[i], axisLine);
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], (float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i] + minorLength, (float)container.categoryAxisMinorTickStartY[i], axisLine);
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], (float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i] - minorLength, (float)container.categoryAxisMinorTickStartY[i], axisLine);
					}
					break;
				}
				
				// 画分类轴主轴线
				Path mainAxis = getLinePath((float)container.categoryAxisMajorTickStartX[0], plotArea.top, (float)container.categoryAxisMajorTickStartX[0], plotArea.bottom);
				canvas.drawPath(mainAxis, axisLine);
				
				break;
			case Column:// 由底部至顶部
				//画刻度线
			
				switch (container.categoryAxisMajorTickType) {
				case Cross:
					// 画刻度
					if(container.categoryAxisMajorTickStartY != null){
						for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
							canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], (float)container.categoryAxisMajorTickStartY[i] - majorLength, 
									(float)container.categoryAxisMajorTickStartX[i], (float)(container.categoryAxisMajorTickStartY[i] + majorLength), axisLine);
						}
					}
					break;
				case In:
					// 画刻度
					if(container.categoryAxisMajorTickStartY != null){
						for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
							canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], (float)container.categoryAxisMajorTickStartY[i], 
									(float)container.categoryAxisMajorTickStartX[i], (float)(container.categoryAxisMajorTickStartY[i] - majorLength), axisLine);
						}
					}
					break;
				case Out:
					// 画刻度
					if(container.categoryAxisMajorTickStartY != null){
						for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
							canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], (float)container.categoryAxisMajorTickStartY[i], 
									(float)container.categoryAxisMajorTickStartX[i], (float)(container.categoryAxisMajorTickStartY[i] + majorLength), axisLine);
						}
					}
				}
				
				// 画分类轴次要刻度
				switch (container.categoryAxisMinorTickType) {
				case Cross:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], (float)container.categoryAxisMinorTickStartY[i] - minorLength, 
								(float)container.categoryAxisMinorTickStartX[i], (float)(container.categoryAxisMinorTickStartY[i] + minorLength), axisLine);
					}
					break;
				case In:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], (float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i], (float)(container.categoryAxisMinorTickStartY[i] - minorLength), axisLine);
					}
					break;
				case Out:
					// 画刻度
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], (float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i], (float)(container.categoryAxisMinorTickStartY[i] + minorLength), axisLine);
					}
					break;
				}
				
				// 画分类轴主轴线
				Path mainAxis2 = getLinePath(plotArea.left, (float)container.categoryAxisMajorTickStartY[0], plotArea.right, (float)container.categoryAxisMajorTickStartY[0]);
				canvas.drawPath(mainAxis2, axisLine);

				break;
			}
			
		}
	}
	
	/**
	 * The axis's own major grid style is used only when its major line properties differ from
	 * Utils.DEFAULT_CHART_LINE. Otherwise the chart style preset is used. Bar mode draws a
	 * full-height vertical line at each major tick x, and Column mode a full-width horizontal line
	 * at each major tick y.
	 */
	public void drawValueAxisMajorGridLines(BarChartShape2D shape, Canvas canvas, Container container){

		if(plotArea == null){
			return;
		}

		if(shape.getValueAxis().isDrawMajorGridLines() == true){
			LinePropertiesGetter majorGridlinesStyle = null;
			if(shape.getValueAxis().getMajorLineProperties().equals(Utils.DEFAULT_CHART_LINE) != true){
				majorGridlinesStyle = shape.getValueAxis().getMajorGridLinesStyle();
			}
			if(majorGridlinesStyle == null){
				final IntProperty id = shape.getChartStyle();
				if (id != null) {
					IChartStyle chartStyle = new ChartStyle(id.getValue());
					majorGridlinesStyle = chartStyle.getMajorGridlinesStyle().getLineProperties(getSheet().getTheme());
				}
			}
			if(majorGridlinesStyle != null){
				container.valueAxisMajorGridLinesPaint = new Paint();
				setLinePaint(container.valueAxisMajorGridLinesPaint, majorGridlinesStyle);
				switch (shape.getBarDirection()) {
				case Bar:// 由左至右
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						Path majorXY = getLinePath((float)container.valueAxisMajorTickStartX[i], plotArea.top, 
								(float)container.valueAxisMajorTickStartX[i], plotArea.bottom);
						canvas.drawPath(majorXY, container.valueAxisMajorGridLinesPaint);
					}
					break;
			
				case Column:// 由底部至顶部
					for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){
						Path majorXY = getLinePath(plotArea.left, (float)container.valueAxisMajorTickStartY[i], 
								plotArea.right, (float)container.valueAxisMajorTickStartY[i]);
						canvas.drawPath(majorXY, container.valueAxisMajorGridLinesPaint);
					}
					break;
				}
				
			}

		}
		
	}
	
	public void drawValueAxisMinorGridLines(BarChartShape2D shape, Canvas canvas, Container container) {
		if(plotArea == null){
			return;
		}

		// Style selection matches the major grid lines. In linear mode minor ticks at indices 0,
		// 5, 10, … get no line, while in log mode every minor tick gets one.
		if(shape.getValueAxis().isDrawMinorGridLines() == true){
			LinePropertiesGetter minorGridlinesStyle = null;
			if(shape.getValueAxis().getMinorLineProperties().equals(Utils.DEFAULT_CHART_LINE) != true){
				minorGridlinesStyle = shape.getValueAxis().getMinorGridLinesStyle();
			}
			if(minorGridlinesStyle == null){
				final IntProperty id = shape.getChartStyle();
				if (id != null) {
					IChartStyle chartStyle = new ChartStyle(id.getValue());
					minorGridlinesStyle = chartStyle.getMinorGridlinesStyle().getLineProperties(getSheet().getTheme());
				}
			}
			if(minorGridlinesStyle != null){
				// The tick list is read again only to learn whether the scale is logarithmic. The
				// positions come from the container.
				ScalingTick scalingTick = (ScalingTick) shape.getValueAxis().getTick(shape.getSeries());   
				Double log = scalingTick.getLog();
				container.valueAxisMinorGridLinesPaint = new Paint();
				setLinePaint(container.valueAxisMinorGridLinesPaint, minorGridlinesStyle);
				switch (shape.getBarDirection()) {
				case Bar:// 由左至右
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
						if(log == null){
							if(i%5 != 0){// 线性
								Path majorXY = getLinePath((float)container.valueAxisMinorTickStartX[i], plotArea.top, 
										(float)container.valueAxisMinorTickStartX[i], plotArea.bottom);
								canvas.drawPath(majorXY, container.valueAxisMinorGridLinesPaint);
							}
						}else {
							Path majorXY = getLinePath((float)container.valueAxisMinorTickStartX[i], plotArea.top, 
									(float)container.valueAxisMinorTickStartX[i], plotArea.bottom);
							canvas.drawPath(majorXY, container.valueAxisMinorGridLinesPaint);
						}
						
					}
					break;
				case Column:// 由底部至顶部
					for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){
						if (log == null) {
							if(i%5 != 0){// 线性
								Path majorXY = getLinePath(plotArea.left, (float)container.valueAxisMinorTickStartY[i], 
										plotArea.right, (float)container.valueAxisMinorTickStartY[i]);
						    	canvas.drawPath(majorXY, container.valueAxisMinorGridLinesPaint);
							}
						} else {
							Path majorXY = getLinePath(plotArea.left, (float)container.valueAxisMinorTickStartY[i], 
									plotArea.right, (float)container.valueAxisMinorTickStartY[i]);
					    	canvas.drawPath(majorXY, container.valueAxisMinorGridLinesPaint);
						}
					}
					break;
				}
			}
			
		}
	}
	
	/**
	 * Category major grid lines run along each slot boundary: horizontal in Bar mode, vertical in
	 * Column mode. With n categories that gives n + 1 lines, including both plot edges.
	 */
	public void drawCategoryAxisMajorGridLines(BarChartShape2D shape, Canvas canvas, Container container){

		if(plotArea == null){
			return;
		}

		if(shape.getCategoryAxis() == null){
			return;
		}

		if(shape.getCategoryAxis().isDrawMajorGridLines() == true){
			LinePropertiesGetter majorGridlinesStyle = null;
			if(shape.getCategoryAxis().getMajorLineProperties().equals(Utils.DEFAULT_CHART_LINE) != true){
				majorGridlinesStyle = shape.getCategoryAxis().getMajorGridLinesStyle();
			}
			if(majorGridlinesStyle == null){
				final IntProperty id = shape.getChartStyle();
				if (id != null) {
					IChartStyle chartStyle = new ChartStyle(id.getValue());
					majorGridlinesStyle = chartStyle.getMajorGridlinesStyle().getLineProperties(getSheet().getTheme());
				}
			}
			if(majorGridlinesStyle != null){
				container.categoryAxisMajorGridLinesPaint = new Paint();
				setLinePaint(container.categoryAxisMajorGridLinesPaint, majorGridlinesStyle);
				switch (shape.getBarDirection()) {
				case Bar:// 由左至右
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						Path majorXY = getLinePath(plotArea.left, (float)container.categoryAxisMajorTickStartY[i],
								plotArea.right, (float)container.categoryAxisMajorTickStartY[i]);
					    canvas.drawPath(majorXY, container.categoryAxisMajorGridLinesPaint);
					}

					break;
				case Column:// 由底部至顶部
					for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){
						Path majorXY = getLinePath((float)container.categoryAxisMajorTickStartX[i], plotArea.bottom,
								(float)container.categoryAxisMajorTickStartX[i], plotArea.top);
					    canvas.drawPath(majorXY, container.categoryAxisMajorGridLinesPaint);
					}
					break;
				}

			}

		}
	}
	
	/**
	 * Category minor grid lines sit at every half-slot position from the computeCategoryAxis minor
	 * arrays, which begin at the bottom or left edge.
	 */
	public void drawCategoryAxisMinorGridLines(BarChartShape2D shape, Canvas canvas, Container container){

		if(plotArea == null){
			return;
		}

		if(shape.getCategoryAxis() == null){
			return;
		}

		if(shape.getCategoryAxis().isDrawMinorGridLines() == true){
			LinePropertiesGetter minorGridlinesStyle = null;
			if(shape.getCategoryAxis().getMinorLineProperties().equals(Utils.DEFAULT_CHART_LINE) != true){
				minorGridlinesStyle = shape.getCategoryAxis().getMinorGridLinesStyle();
			}
			if(minorGridlinesStyle == null){
				final IntProperty id = shape.getChartStyle();
				if (id != null) {
					IChartStyle chartStyle = new ChartStyle(id.getValue());
					minorGridlinesStyle = chartStyle.getMinorGridlinesStyle().getLineProperties(getSheet().getTheme());
				}
			}
			if(minorGridlinesStyle != null){
				container.categoryAxisMinorGridLinesPaint = new Paint();
				setLinePaint(container.categoryAxisMinorGridLinesPaint, minorGridlinesStyle);
				switch (shape.getBarDirection()) {
				case Bar:// 由左至右
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						Path majorXY = getLinePath(plotArea.left, (float)container.categoryAxisMinorTickStartY[i],
								plotArea.right, (float)container.categoryAxisMinorTickStartY[i]);
					    canvas.drawPath(majorXY, container.categoryAxisMinorGridLinesPaint);
					}

					break;
				case Column:// 由底部至顶部
					for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){
						Path majorXY = getLinePath((float)container.categoryAxisMinorTickStartX[i], plotArea.bottom,
								(float)container.categoryAxisMinorTickStartX[i], plotArea.top);
					    canvas.drawPath(majorXY, container.categoryAxisMinorGridLinesPaint);
					}
					break;
				}

			}

		}
	}
		
	/**
	 * Builds one fill paint and one outline paint per series and then paints each bar rectangle. A
	 * series with neither paint draws nothing, and bars draw only over positions computed earlier
	 * for this container.
	 */
	public void drawBars(BarChartShape2D shape, Canvas canvas, Container container){
		
		if(plotArea == null){
			return;
		}

		Paint[] barsLinePaint = new Paint[container.series];
		Paint[] barsFillPaint = new Paint[container.series];
		
		final IntProperty id = shape.getChartStyle();
		IChartStyle chartStyle = null;
		if (id != null) {
			chartStyle = new ChartStyle(id.getValue());
		}
		ChartSeriesContainer seriesContainer = shape.getSeries();
		// The chart style picks each series' preset fill and line from its own index together with
		// the highest index, so colours are spread across the whole series range.
		int maxSeriesIndex = seriesContainer.getMaxSeriesIndex();
		

		List<IChartSeries> chartSeries = seriesContainer.getChartSeries();
		for(int i = 0; i < chartSeries.size(); i++){
			ChartSeries series = (ChartSeries) chartSeries.get(i);
			int index = series.getIndex();
			// The series' own fill takes priority. Otherwise the chart style's data-point fill is
			// used. Fill shaders are sized to the plot area, so gradients span the plot rather
			// than each bar.
			FillProperty fill = series.getSeriesFill();
			if(fill != null){
				barsFillPaint[i] = new Paint();
				FillPropertyShader fillPropertyPainter = new FillPropertyShader();
				ColorScheme cs = getColorScheme();
				fillPropertyPainter.setFillShapder(barsFillPaint[i], fill, cs,
						plotArea.width(), plotArea.height(),
						getSheet().getContext(), getGraphicsContext());
			}else if(chartStyle != null){
				barsFillPaint[i] = new Paint();
				FillPropertyShader fillPropertyPainter = new FillPropertyShader();
				ColorScheme cs = getColorScheme();
				fillPropertyPainter.setFillShapder(barsFillPaint[i], chartStyle.get2DFillDataPointFillStyle(index, maxSeriesIndex), getSheet().getTheme(),
						cs, plotArea.width(), plotArea.height(),
						getSheet().getContext(), getGraphicsContext());
			}
			
			LinePropertiesGetter lineProperties = series.getSeriesLineStyle();
			if(lineProperties == null && chartStyle != null){
				lineProperties = chartStyle.get2DFillDataPointLineStyle(index, maxSeriesIndex).getLineProperties(getSheet().getTheme());
			}
			
			if(lineProperties != null){
				barsLinePaint[i] = new Paint();
				setLinePaint(barsLinePaint[i], lineProperties);
			}
			
		}
		
		switch (shape.getBarDirection()) {
		case Bar:// 由左至右
			// Both loops are bounded by the stored counts and by the actual array lengths, so a
			// count larger than the allocated rows does not index past them.
			for(int i = 0; i < container.series && i < container.barsLeft.length; i++){
				if(container.barsLeft[i] != null){
					for(int j = 0; j < container.categories && j < container.barsLeft[i].length; j++){
						if(barsFillPaint[i] != null){
							// In Bar mode the x edges come from barsTop and barsBottom and the y
							// edges from barsLeft and barsRight, matching how computeCategoryAxis
							// and computeBarWidth stored them.
							Path bars = getBarPath(container.barsTop[i][j], container.barsLeft[i][j], container.barsBottom[i][j], (float)container.barsRight[i][j]);
							canvas.drawPath(bars, barsFillPaint[i]);
						}
						if(barsLinePaint[i] != null){
							Path bars = getBarPath(container.barsTop[i][j], container.barsLeft[i][j], container.barsBottom[i][j], (float)container.barsRight[i][j]);
							canvas.drawPath(bars, barsLinePaint[i]);
						}
					}
				}
			}
			
			break;
		case Column:// 由底部至顶部
			for(int i = 0; i < container.series && i < container.barsLeft.length; i++){
				if(container.barsLeft[i] != null){
					for(int j = 0; j < container.categories && j < container.barsLeft[i].length; j++){
						// 将柱子限制在绘图区内
						if (container.barsTop[i][j] < plotArea.top)
							container.barsTop[i][j] = plotArea.top;
						if (container.barsBottom[i][j] > plotArea.bottom)
							container.barsBottom[i][j] = plotArea.bottom;
						
						// The clamped edges are written back into the container, so they stay
						// there until the next computeCategoryAxis.
						if(barsFillPaint[i] != null){
							Path bars = getBarPath(container.barsLeft[i][j], container.barsTop[i][j], container.barsRight[i][j], container.barsBottom[i][j]);
					    	canvas.drawPath(bars, barsFillPaint[i]);
						}
						if(barsLinePaint[i] != null){
							Path bars = getBarPath(container.barsLeft[i][j], container.barsTop[i][j], container.barsRight[i][j], container.barsBottom[i][j]);
					    	canvas.drawPath(bars, barsLinePaint[i]);
						}
					}
				}
			}
			
			break;
		}
		
	}
	
	/**
	 * Prints one label per major tick at the tick positions computed by computeValueAxis. i is −1
	 * when the category axis is reversed, which moves the labels to the other side of the value
	 * axis.
	 */
	public void drawValueAxisText(BarChartShape2D shape, Canvas canvas, Container container){
		if(this.plotArea == null){
			return;
		}
			
		
		if(shape.getValueAxis() == null){
			return;
		}

		//"逆序时坐标值"中的Orientation
		setFont(shape.getValueAxis().getAxisTextStyle());
		ChartValueAxis axis = shape.getValueAxis();
		int i;
		if (shape.getCategoryAxis() != null) {
			switch (shape.getCategoryAxis().getAxisScaling().getOrientation()) {
			case MaxMin:// 逆序
				i = -1;
				break;
			default:
				i = 1;
				break;
			}
		} else {
			i = 1;
		}
		
		
		ScalingTick scalingTick = (ScalingTick) axis.getTick(shape.getSeries());   
		List<Double> majorTicks = scalingTick.getMajorList();
		// Example in Bar mode with a text height of 16: a label baseline sits 4 + 10 = 14 px below
		// the axis, and −14 px (above it) when reversed. Each label is centred on its tick x.
		float padding = 10 * i;
		switch (shape.getBarDirection()) {
		case Bar:// 由左至右
			for(int j = 0; j < majorTicks.size(); j++){
				float len = 0;
				double data = majorTicks.get(j);
				int tmp = (int) data;
				BigDecimal bigDecimal;
				if(data == tmp){
					len = getGraphicsContext().getFont().getTextWidth(String.valueOf(tmp));
					float height = getGraphicsContext().getFont().getTextHeight();
					canvas.drawText(String.valueOf(tmp), (float)(container.valueAxisMajorTickStartX[j]-len / 2), 
							(float)container.valueAxisMajorTickStartY[j] + height * i / 4 + padding, getGraphicsContext().getFont().getTextPaint());
				}else{
					// Building the BigDecimal from String.valueOf uses the double's shortest
					// decimal text, so 0.1 prints as "0.100" instead of a long binary expansion.
					bigDecimal = new BigDecimal(String.valueOf(data));
					len = getGraphicsContext().getFont().getTextWidth(bigDecimal.setScale(3, RoundingMode.DOWN).toString());
					float height = getGraphicsContext().getFont().getTextHeight();
					canvas.drawText(bigDecimal.setScale(3, RoundingMode.DOWN).toString(), (float)(container.valueAxisMajorTickStartX[j]-len / 2), 
							(float)container.valueAxisMajorTickStartY[j] + height * i / 4 + padding, getGraphicsContext().getFont().getTextPaint());
				} 
			}

			break;
		case Column:// 由底部至顶部
			for(int j = 0; j < majorTicks.size(); j++){
				float len = 0;
				double data = majorTicks.get(j);
				int tmp = (int) data;
				BigDecimal bigDecimal;
				if(data == tmp){
					len = getGraphicsContext().getFont().getTextWidth(String.valueOf(tmp));
					float height = getGraphicsContext().getFont().getTextHeight();
					// The integer division (i + 1) / 2 is 1 normally and 0 when reversed. Normally
					// the label's right edge sits 10 px left of the axis, and reversed it starts
					// 10 px to the right, since padding becomes −10. Adding a quarter of the text
					// height roughly centres the label on the tick.
					canvas.drawText(String.valueOf(tmp), (float)(container.valueAxisMajorTickStartX[j]-len * ((i + 1) / 2) - padding), 
							(float)container.valueAxisMajorTickStartY[j] + height / 4 , getGraphicsContext().getFont().getTextPaint());
				}else{
					bigDecimal = new BigDecimal(String.valueOf(data));
					len = getGraphicsContext().getFont().getTextWidth(bigDecimal.setScale(3, RoundingMode.DOWN).toString());
					float height = getGraphicsContext().getFont().getTextHeight();
					canvas.drawText(String.valueOf(bigDecimal.setScale(3, RoundingMode.DOWN).toString()), (float)(container.valueAxisMajorTickStartX[j]-len * ((i + 1) / 2) - padding), 
							(float)container.valueAxisMajorTickStartY[j] + height / 4, getGraphicsContext().getFont().getTextPaint());
				}
			}
			
			break;
		}

	}
	
	/**
	 * Prints each category name centred in its slot, positioned from the major category tick
	 * positions. factor is −1 when the value axis is reversed, which moves the labels to the other
	 * side of the category axis.
	 */
	public void drawCategotyAxisText(BarChartShape2D shape, Canvas canvas,
			Container container) {
		
		if(this.plotArea == null){
			return;
		}
			
		
		if(shape.getCategoryAxis() == null){
			return;
		}

		setFont(shape.getCategoryAxis().getAxisTextStyle());
		String[] contents = shape.getSeries().getCategoriesData();
		double perMembers = 0;
		
		//"逆序时坐标值"中的Orientation
		int factor = 1;
			switch (shape.getValueAxis().getAxisScaling().getOrientation()) {
			case MaxMin :// 逆序
				factor = -1;
				break;
		}
		float padding = 10 * factor;
		switch (shape.getBarDirection()) {
		case Bar:// 由左至右
			// In Bar mode each label is right-aligned 10 px left of the axis, or starts 10 px
			// right of it when reversed. It is lifted half of the space left after the text height
			// above the slot's lower boundary, so it sits centred in the slot.
			perMembers = (plotArea.bottom - plotArea.top)/contents.length;
			
			switch (shape.getCategoryAxis().getAxisScaling().getOrientation()) {
			case MinMax:// 正序
				for(int i = 0; i < contents.length; i++){
					float len = getGraphicsContext().getFont().getTextWidth(contents[i]);
					float height = getGraphicsContext().getFont().getTextHeight();
					double padding0 = (perMembers - height)/2;
					String text = contents[i];
					if(text == null){
						text = "";
					}
					canvas.drawText(text, (float)(container.categoryAxisMajorTickStartX[i]-len * factor - padding),
							(float)(container.categoryAxisMajorTickStartY[i]-padding0),
							getGraphicsContext().getFont().getTextPaint());
				}	
				break;
			case MaxMin:
				// The category tick positions always count from the bottom. With the category axis
				// reversed, label i uses boundary n − 1 − i, which puts category 0 in the top
				// slot.
				for(int i = 0; i < contents.length; i++){
					float len = getGraphicsContext().getFont().getTextWidth(contents[i]);
					float height = getGraphicsContext().getFont().getTextHeight();
					//显示的位置随该系列的相反而变化
					double padding0 = (perMembers - height)/2;
					String text = contents[i];
					if(text == null){
						text = "";
					}
					canvas.drawText(text, (float)(container.categoryAxisMajorTickStartX[i]-len * factor - padding),
							(float)(container.categoryAxisMajorTickStartY[contents.length - i - 1]-padding0),
							getGraphicsContext().getFont().getTextPaint());
				}	
			
				break;
			}
			
			break;
		case Column:// 由底部至顶部
			// In Column mode each label is centred horizontally in its slot and placed one text
			// height below the axis, or above it when factor is −1.
			perMembers = (plotArea.right - plotArea.left)/contents.length;
			
			switch (shape.getCategoryAxis().getAxisScaling().getOrientation()) {
			case MinMax:// 正序
				for(int i = 0; i < contents.length; i++){
					float len = getGraphicsContext().getFont().getTextWidth(contents[i]);
					float height = getGraphicsContext().getFont().getTextHeight();
					double lengthPadding = (perMembers - len)/2;
					String text = contents[i];
					if(text == null){
						text = "";
					}
					canvas.drawText(text, (float)(container.categoryAxisMajorTickStartX[i] + lengthPadding), 
							(float)container.categoryAxisMajorTickStartY[i] + height * factor, getGraphicsContext().getFont().getTextPaint());
				}
				
				break;
			case MaxMin:
				// With the category axis reversed, label i uses boundary n − 1 − i, so the first
				// category lands in the rightmost slot.
				for(int i = 0; i < contents.length; i++){
					float len = getGraphicsContext().getFont().getTextWidth(contents[i]);
					float height = getGraphicsContext().getFont().getTextHeight();
					double padding0 = (perMembers - len)/2;
					String text = contents[i];
					if(text == null){
						text = "";
					}
					canvas.drawText(text, (float)(container.categoryAxisMajorTickStartX[contents.length - i -1] + padding0), 
							(float)container.categoryAxisMajorTickStartY[i] + height * factor,
							getGraphicsContext().getFont().getTextPaint());
				}
				
				break;
			}
			
			break;
		}
		
	}

	/***************************************************此处是绘图方法*****************************************/	
	
	// 画柱状条带等信息
	public Path getBarPath(double leftX, double leftY, double rightX, double rightY) {
		// Builds a closed, axis-aligned rectangle from two opposite corners. The same four edges
		// result whichever corner comes first, which is why callers may pass edges in either
		// order.
		Path lineXY = new Path();
		lineXY.moveTo((float)leftX, (float)leftY);
		lineXY.lineTo((float)rightX, (float)leftY);
		lineXY.lineTo((float)rightX, (float)rightY);
		lineXY.lineTo((float)leftX, (float)rightY);
		lineXY.close();

		return lineXY;
	}
	
	/**
	 * Created in the constructor only when the matching axis group exists. onStatusChanged and
	 * onDraw reach it only under the same null check on that group.
	 */
	private Container majorContainer;
	private Container minorContainer;

}
