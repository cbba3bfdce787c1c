/*
 * Renders a two-dimensional line chart on an Android Canvas: it lays out the title, legend and
 * plot area, turns tick values and series data into pixel positions, then draws gridlines, axes,
 * labels, legend swatches and one polyline per series. Geometry is computed in the constructor and
 * again in onStatusChanged, and is stored in one Container per axis group (major and minor axis
 * shape), so onDraw only reads it. Layout runs in a fixed order: the legend rectangle comes before
 * the plot area, which is placed around it, and the plot area comes before the axes, whose compute
 * methods do nothing while plotArea is null. Within one axis group computeValueAxis must run
 * before computeCategoryAxis, because it allocates the point arrays that computeCategoryAxis
 * fills. Line and fill styles come from the series or axis itself when set, and otherwise from the
 * numbered chart style.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.office.powerpoint.convert.pptx.Utils;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisScaling;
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
import com.lanrobex.office.powerpoint.properties.SpanProperties;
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

public class LineChartShape2DView extends ChartShapeView {
	/**
	 * Geometry caches for the major and minor axis groups; each stays null when the matching axis
	 * shape is absent, and every use is guarded by the same null check on that shape.
	 */
	private Container majorContainer;
	private Container minorContainer;
	
	/**
	 * Computes all layout up front so the first onDraw finds plotArea, legend and both containers
	 * filled.
	 */
	public LineChartShape2DView(GraphicsContext graphicsContext, Sheet sheet,
								ChartShape shape, IGroupScaleProvider groupScale) {
		super(graphicsContext, sheet, shape, groupScale);
		this.computeTitleLayout();
		this.computeLegendLayout();
		this.computePlotAreaLayout();
		// create container
		LineChartShape2D shape2D = (LineChartShape2D)this.getShape();
		// Value axis before category axis: computeValueAxis sizes container.pointsX/pointsY per
		// series, and computeCategoryAxis writes pixel coordinates into those same arrays.
		if(shape2D.getMajorAxisShape() != null){
			majorContainer = new Container();
			this.computeValueAxis(shape2D.getMajorAxisShape(), majorContainer);
			this.computeCategoryAxis(shape2D.getMajorAxisShape(), majorContainer);
		}
		if(shape2D.getMinorAxisShape() != null){
			minorContainer = new Container();
			this.computeValueAxis(shape2D.getMinorAxisShape(), minorContainer);
			this.computeCategoryAxis(shape2D.getMinorAxisShape(), minorContainer);
		}
	}

	/**
	 * Later canvas calls paint over earlier ones, so the order here sets the stacking: background
	 * areas, legend and title first, then gridlines (minor under major), then axis lines, then
	 * labels, and series lines last so they sit above everything else.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		LineChartShape2D shape = (LineChartShape2D)this.getShape();
		this.drawChartArea(canvas);
		this.drawPlotArea(canvas);
		this.drawLegend(canvas);
		this.drawTitle(canvas);
		// draw grid lines, axes and axis labels
		if(shape.getMajorAxisShape() != null){
			// Each axis group draws with its own container, so a minor axis group can carry its
			// own tick positions and crossing point.
			this.drawValueAxisMinorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawValueAxisMajorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawCategoryAxisMinorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawCategoryAxisMajorGridLines(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawValueAxis(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawCategoryAxis(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawValueAxisText(shape.getMajorAxisShape(), canvas, majorContainer);
			this.drawCategoryAxisText(shape.getMajorAxisShape(), canvas, majorContainer);
		}
		if(shape.getMinorAxisShape() != null){
			this.drawValueAxisMinorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawValueAxisMajorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawCategoryAxisMinorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawCategoryAxisMajorGridLines(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawValueAxis(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawCategoryAxis(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawValueAxisText(shape.getMinorAxisShape(), canvas, minorContainer);
			this.drawCategoryAxisText(shape.getMinorAxisShape(), canvas, minorContainer);
		}
		// draw content
		if(shape.getMajorAxisShape() != null){
			// Series are drawn in a separate pass after both axis groups, so neither group's
			// gridlines or axes can cover the other group's lines.
			this.drawSeriesLines(shape.getMajorAxisShape(), canvas, majorContainer);
		}
		if(shape.getMinorAxisShape() != null){
			this.drawSeriesLines(shape.getMinorAxisShape(), canvas, minorContainer);
		}

	}
	
	/**
	 * Repeats the constructor's layout sequence, in the same order, into the existing containers
	 * so that size or state changes are reflected on the next draw.
	 */
	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		this.computeTitleLayout();
		this.computeLegendLayout();
		this.computePlotAreaLayout();
		LineChartShape2D shape2D = (LineChartShape2D)this.getShape();
		if(shape2D.getMajorAxisShape() != null){
			this.computeValueAxis(shape2D.getMajorAxisShape(), majorContainer);
			this.computeCategoryAxis(shape2D.getMajorAxisShape(), majorContainer);
		}
		if(shape2D.getMinorAxisShape() != null){
			this.computeValueAxis(shape2D.getMinorAxisShape(), minorContainer);
			this.computeCategoryAxis(shape2D.getMinorAxisShape(), minorContainer);
		}
	}
	
	/**
	 * Uses the superclass layout whenever the shape carries a plot-area layout; otherwise derives
	 * plotArea from the view size, the legend rectangle and the default bar-chart layout values
	 * for width and height.
	 */
	@Override
	public void computePlotAreaLayout() {
		ManualLayoutProperties prop = this.getShape().getPlotAreaLayout();
		if(prop != null){
			super.computePlotAreaLayout();
		}else{
			// Width and height fractions and their modes come from the shared default layout, not
			// from this chart.
			float width = this.getWidth();
			float height = this.getHeight();	
			//plot area layout
			EnumProperty<LayoutTargetEnum> layoutTarget = (EnumProperty<LayoutTargetEnum>)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.LayoutTarget);
			EnumProperty<LayoutModeEnum> xMode = (EnumProperty<LayoutModeEnum>)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.LeftMode);
			EnumProperty<LayoutModeEnum> yMode = (EnumProperty<LayoutModeEnum>)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.TopMode);
			EnumProperty<LayoutModeEnum> wMode = (EnumProperty<LayoutModeEnum>)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.WidthMode);
			EnumProperty<LayoutModeEnum> hMode = (EnumProperty<LayoutModeEnum>)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.HeightMode);
			DoubleProperty w = (DoubleProperty)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.Width);
			DoubleProperty h = (DoubleProperty)ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.Height);
			LineChartShape2D shape2D = (LineChartShape2D)this.getShape();
			// Without a legend, left leaves room for the widest value-axis label and top is 6% of
			// the height.
			if(this.getShape().getChartLegend() == null){
				float left = this.computeAutomaticLeftOffset(shape2D.getMajorAxisShape());
				float top = this.computeAutomaticTopOffset(shape2D.getMajorAxisShape());
				float right = 0;
				float bottom = 0;
				// Edge treats the fraction as an absolute edge: width 400 with w 0.8 gives right
				// 320. Factor treats it as a size from left: left 40 gives right 360. Any other
				// mode leaves right at 0.
				switch(wMode.getValue()){
				case Edge:
					right = (float)(width * w.getValue());
					break;
				case Factor:
					right = (float)(left + width * w.getValue());
					break;
				default:
					break;				
				}
				switch(hMode.getValue()){
				case Edge:
					bottom = (float)(height * h.getValue());
					break;
				case Factor:
					bottom = (float)(top + height * h.getValue());
					break;
				default:
					break;				
				}
				this.plotArea = new RectF(left, top, right, bottom);
			}else{
				float left = 0;
				float right = 0;
				float top = 0;
				float bottom = 0;
				// With a legend, the plot area is placed beside or below it, so this.legend must
				// already hold the rectangle from computeLegendLayout.
				switch(this.getShape().getChartLegend().getLegendPosition()){
				case TopRight:
					left = this.computeAutomaticLeftOffset(shape2D.getMajorAxisShape());
					// Ends 2.3% of the width before the legend's left edge, starts 5% of the
					// height below the legend, and is 52.2% of the height tall.
					right = this.legend.left - width * 0.023f;
					top = this.legend.bottom + height * 0.05f;
					bottom = top + height * 0.522f;
					break;
				case Top:
					left = this.computeAutomaticLeftOffset(shape2D.getMajorAxisShape());
					right = width;
					top = this.legend.bottom + height * 0.05f;
					bottom = top + height * 0.7f;
					break;
				case Left:
					// Starts after the legend's right edge, a 1.5% width gap, and room for the
					// value labels; right and bottom then follow the same Edge/Factor rules as the
					// legend-less case, measured from this shifted left.
					left = this.legend.right + this.getWidth() * 0.015f + this.computeAutomaticLeftOffset(shape2D.getMajorAxisShape());
					switch(wMode.getValue()){
					case Edge:
						right = (float)(width * w.getValue());
						break;
					case Factor:
						right = (float)(left + width * w.getValue());
						break;
					default:
						break;				
					}
					top = this.computeAutomaticTopOffset(shape2D.getMajorAxisShape());
					switch(hMode.getValue()){
					case Edge:
						bottom = (float)(height * h.getValue());
						break;
					case Factor:
						bottom = (float)(top + height * h.getValue());
						break;
					default:
						break;				
					}
					break;
				case Right:
					left = this.computeAutomaticLeftOffset(shape2D.getMajorAxisShape());
					// Stops 2.3% of the width short of the legend, which sits at the right edge.
					right = this.legend.left - this.getWidth() * 0.023f;
					top = this.computeAutomaticTopOffset(shape2D.getMajorAxisShape());
					switch(hMode.getValue()){
					case Edge:
						bottom = (float)(height * h.getValue());
						break;
					case Factor:
						bottom = (float)(top + height * h.getValue());
						break;
					default:
						break;				
					}
					break;
				case Bottom:
					left = this.computeAutomaticLeftOffset(shape2D.getMajorAxisShape());
					right = width;
					// Bottom leaves room for the legend below: 77% of the height, minus one line
					// of category-axis label text, minus a further 4.5% gap.
					top = height * 0.05f;
					bottom = this.getHeight() * 0.77f - this.getAxisMaxHeight(((LineChartShape2D)this.getShape()).getCategoryAxis().getAxisTextStyle()) - this.getHeight() * 0.045f;
					break;
				// Any other legend position keeps all four edges at 0, producing an empty plot
				// rectangle.
				default:
					break;
				}
				this.plotArea = new RectF(left, top, right, bottom);
			}
		}
	}

	/**
	 * Builds the legend rectangle only when a legend exists and has no layout of its own; an
	 * explicit legend layout goes to the superclass, and without a legend nothing here changes.
	 */
	@Override
	public void computeLegendLayout() {
		if(this.getShape().getChartLegend() != null){
			if(this.getShape().getChartLegend().getLayout() == null){
				// compute legend layout
				String[] data = this.getShape().getSeries().getSerieData();
				float height = 0;
				float width = 0;
				float lineLength = 0;
				float lineHeight = 0;
				ChartSeriesContainer chartSeries = this.getShape().getSeries();
				int max = chartSeries.getMaxSeriesIndex();
				List<IChartSeries> series = chartSeries.getChartSeries();
				IChartStyle style = null;
				IntProperty chartStyle = this.getShape().getChartStyle();
				if(chartStyle != null){
					style = new ChartStyle(chartStyle.getValue());
				}
				// Measures the entries: lineLength sums all text widths (used by horizontal
				// layouts), width keeps the widest and height the tallest entry (used by vertical
				// layouts). The series list is expected to hold at least as many entries as the
				// name array.
				for(int i = 0; i < data.length; i++){
					ChartSeries s = (ChartSeries)series.get(i);
					int index = s.getIndex();
					this.setFont(this.getShape().getChartLegend().getEntryTextStyle(i));
					lineLength += this.getGraphicsContext().getFont().getTextWidth(data[i]);
					if(height < this.getGraphicsContext().getFont().getTextHeight()){
						height = this.getGraphicsContext().getFont().getTextHeight();
					}
					if(width < this.getGraphicsContext().getFont().getTextWidth(data[i])){
						width = this.getGraphicsContext().getFont().getTextWidth(data[i]);
					}
					LinePropertiesGetter line = s.getSeriesLineStyle();
					// lineHeight is overwritten on each pass, so the last series' stroke width in
					// pixels is what the vertical layouts add. When the series has no line style
					// and a chart style exists, a fixed EMU width is used instead of the style's
					// width.
					if(line == null && style != null){
						line = style.getLineDataPointLineStyle(index, max).getLineProperties(this.getSheet().getTheme());
						lineHeight = this.getGraphicsContext().getPixelInEMUSExtract(28448);
					}else{
						lineHeight = this.getGraphicsContext().getPixelInEMUSExtract(line.getWidth());
					}
				}
				// Vertical positions are fractions of the view height and horizontal ones
				// fractions of the width, so the legend scales with the view.
				switch(getShape().getChartLegend().getLegendPosition()){
				case Bottom:
					// A single centred row: 3.5% above the bottom edge, text height plus 3%
					// padding above and below. Width is a 3% gap before each entry and after the
					// last, a 4.6% swatch and 6 px per entry, plus all text. Width 1000, three
					// entries, 150 px of text: 120+138+18+150 = 426, so left = 287.
					float bottom = getHeight() - getHeight() * 0.035f;
					float legendHeight = height + getHeight() * 0.03f * 2f;
					float top = bottom - legendHeight;
					float legendWidth = getWidth() * 0.03f * (data.length + 1) + getWidth() * 0.046f * data.length + 6 * data.length + lineLength;
					float left = (getWidth() - legendWidth) / 2;
					float right = left + legendWidth;
					legend = new RectF(left, top, right, bottom);
					break;
				case Left:
					left = getWidth() * 0.02f;
					// A vertical column 2% from the left edge: swatch area 4% of width plus 12 px
					// plus the widest text; each entry takes 12.5% of the height, plus lineHeight,
					// centred vertically.
					legendWidth = getWidth() * 0.04f + 12 + width;
					right = left + legendWidth;
					legendHeight = getHeight() * 0.125f * data.length + lineHeight;
					top = (getHeight() - legendHeight) / 2;
					bottom = top + legendHeight;
					legend = new RectF(left, top, right, bottom);
					break;
				case Right:
					// Mirror of Left, anchored 2% in from the right edge with the same width and
					// centred height.
					right = getWidth() - getWidth() * 0.02f;
					left = right - width - getWidth() * 0.04f - 12;
					legendHeight = getHeight() * 0.125f * data.length + lineHeight;
					top = (getHeight() - legendHeight) / 2;
					bottom = top + legendHeight;
					legend = new RectF(left, top, right, bottom);
					break;
				case TopRight:
					// Same column as Right, but pinned 3.6% below the top instead of centred.
					top = getHeight() * 0.036f;
					legendHeight = getHeight() * 0.125f * data.length + lineHeight;
					bottom = top + legendHeight;
					right = getWidth() - getWidth() * 0.02f;
					left = right - width - getWidth() * 0.04f - 12;
					legend = new RectF(left, top, right, bottom);
					break;
				case Top:
					top = getHeight() * 0.035f;
					// A single centred row like Bottom, 3.5% below the top edge; its height is the
					// tallest text plus 20% of that height above and below.
					bottom = top + height + height * 0.2f * 2f;
					legendWidth = getWidth() * 0.03f * (data.length + 1) + getWidth() * 0.046f * data.length + 6 * data.length + lineLength;
					left = (getWidth() - legendWidth) / 2;
					right = left + legendWidth;
					legend = new RectF(left, top, right, bottom);
					break;
				}
			}else {
				super.computeLegendLayout();
			}
			
		}
	}

	/**
	 * Returns the pixel width of the widest major-tick label of the value axis plus 15 px, so the
	 * labels drawn by drawValueAxisText fit left of the plot area. Labels are formatted exactly as
	 * there; for example labels 0, 50 and 100 with "100" measuring 24 px give 39.
	 */
	public float computeAutomaticLeftOffset(LineChartShape2D shape2D){
		if(shape2D.getValueAxis() != null){
			ChartAxisScaling.ScalingTick tick = (ChartAxisScaling.ScalingTick)shape2D.getValueAxis().getTick(shape2D.getSeries());
			this.setFont(shape2D.getValueAxis().getAxisTextStyle());
			List<Double> major = tick.getMajorList();		
			// Float.MIN_VALUE is the smallest positive float, so with no ticks the result is
			// effectively 15.
			float width = Float.MIN_VALUE;
			float offset = 15;
			for(int i = 0; i < major.size(); i++){	
				float current = 0;
				double num = major.get(i);
				int tmp = (int)num;
				// Whole numbers print without decimals; others print via BigDecimal truncated to
				// three places, so 2.5 measures as "2.500" and 0.1 as "0.100".
				if(num == tmp){
					current = this.getGraphicsContext().getFont().getTextWidth(String.valueOf(tmp));
				}else{
					BigDecimal decimal = new BigDecimal(num);
					current = this.getGraphicsContext().getFont().getTextWidth(decimal.setScale(3, RoundingMode.DOWN).toString());
				}
				if(width < current){
					width = current;
				}
			}
			return width + offset;
		}else {
			// Without a value axis only the 15 px margin remains.
			float width = Float.MIN_VALUE;
			float offset = 15;
			return width + offset;
		}
	}
	
	/**
	 * Always 6% of the view height; the axis shape argument is not consulted.
	 */
	public float computeAutomaticTopOffset(LineChartShape2D shape2D){
		return this.getHeight() * 0.06f;
	}
	
	/**
	 * Draws one stroke swatch and one label per series inside the rectangle computed by
	 * computeLegendLayout, with offsets that repeat that method's spacing so the entries fill the
	 * rectangle. plotArea must be set, since its size feeds the shaders.
	 */
	@Override
	public void drawLegend(Canvas canvas) {
		if(legend != null){
			IntProperty chartStyle = this.getShape().getChartStyle();
			IChartStyle style = null;
			if(chartStyle != null){
				style = new ChartStyle(chartStyle.getValue());
			}
			ChartSeriesContainer chartSeries = this.getShape().getSeries();
			int max = chartSeries.getMaxSeriesIndex();
			List<IChartSeries> series = chartSeries.getChartSeries();
			String[] data = this.getShape().getSeries().getSerieData();
			Paint[] paints = new Paint[data.length];
			float height = 0;
			float width = 0;
			// Re-measures entries with each entry's own font, because setFont changes the shared
			// graphics context font used for measuring and drawing.
			for(int i = 0; i < data.length; i++){
				this.setFont(this.getShape().getChartLegend().getEntryTextStyle(i));
				if(height < this.getGraphicsContext().getFont().getTextHeight()){
					height = this.getGraphicsContext().getFont().getTextHeight();
				}
				if(width < this.getGraphicsContext().getFont().getTextWidth(data[i])){
					width = this.getGraphicsContext().getFont().getTextWidth(data[i]);
				}
				ChartSeries s = (ChartSeries)series.get(i);
				int index = s.getIndex();
				
				FillProperty fill = s.getSeriesFill();
				paints[i] = new Paint();
				paints[i].setAntiAlias(true);
				paints[i].setStyle(Paint.Style.STROKE);
				// The series' own fill wins; otherwise the chart style's 2D data-point fill for
				// this index, out of max, is used. With neither, the paint keeps its default
				// colour.
				if(fill != null){
					FillPropertyShader shader = new FillPropertyShader();
					ColorScheme cs = this.getColorScheme();
					shader.setFillShapder(paints[i],
							fill, 
							cs, 
							plotArea.width(), 
							plotArea.height(), 
							this.getSheet().getContext(),									
							this.getGraphicsContext());
				}else if(style != null){
					FillPropertyShader shader = new FillPropertyShader();
					ColorScheme cs = this.getColorScheme();
					shader.setFillShapder(paints[i],
							style.get2DFillDataPointFillStyle(index, max), 
							this.getSheet().getTheme(),
							cs, 
							plotArea.width(), 
							plotArea.height(), 
							this.getSheet().getContext(),									
							this.getGraphicsContext());
				}
				// Stroke width matches what computeLegendLayout assumed: the series line width, or
				// the fixed EMU width when falling back to the chart style.
				LinePropertiesGetter line = s.getSeriesLineStyle();
				if(line == null && style != null){
					line = style.getLineDataPointLineStyle(index, max).getLineProperties(this.getSheet().getTheme());
					paints[i].setStrokeWidth(this.getGraphicsContext().getPixelInEMUSExtract(28448));
				}else{
					paints[i].setStrokeWidth(this.getGraphicsContext().getPixelInEMUSExtract(line.getWidth()));
				}
			}
			// Top and Bottom legends are laid out in one row; Left, Right and TopRight in one
			// column.
			switch(getShape().getChartLegend().getLegendPosition()){
			case Bottom:
			case Top:
				float adjust = 0;
				// Entry i's swatch starts after i+1 gaps of 3%, i swatches of 4.6% and the widths
				// of all earlier labels, and spans one 4.6% swatch at the row's vertical centre;
				// the label starts 6 px after it. The baseline sits 5/3 of the font descent below
				// centre.
				for(int i = 0; i < data.length; i++){	
					this.setFont(this.getShape().getChartLegend().getEntryTextStyle(i));
					canvas.drawLine(legend.left + getWidth() * 0.03f * (i + 1) + getWidth() * 0.046f * i + adjust, 
							(legend.top + legend.bottom) / 2f, 
							legend.left + getWidth() * 0.03f * (i + 1) + getWidth() * 0.046f * (i + 1) + adjust, 
							(legend.top + legend.bottom) / 2f, paints[i]);
					canvas.drawText(data[i], 
							legend.left + getWidth() * 0.03f * (i + 1) + getWidth() * 0.046f * (i + 1) + adjust + 6, 
							(legend.top + legend.bottom) / 2f + getGraphicsContext().getFont().getTextDescentNormal() * 5 / 3, 
							this.getGraphicsContext().getFont().getTextPaint());
					// adjust accumulates the text widths already drawn, matching the lineLength
					// sum used to size the row.
					adjust += this.getGraphicsContext().getFont().getTextWidth(data[i]);
				}
				break;
			case Left:
			case Right:
			case TopRight:
				float current = 0;
				// Rows are 12.5% of the height apart, with the first swatch 6.25% below the top,
				// centring it in its row slot.
				for(int i = 0; i < data.length; i++){
					canvas.drawLine(legend.left + 3, 
							legend.top + getHeight() * 0.0625f + getHeight() * 0.125f * i + current, 
							legend.left + 3 + getWidth() * 0.046f, 
							legend.top + getHeight() * 0.0625f + getHeight() * 0.125f * i + current, paints[i]);
					// current adds each drawn stroke width, so thicker lines push later rows down;
					// it is updated before the label so the text baseline clears this row's line.
					current += paints[i].getStrokeWidth();
					this.setFont(this.getShape().getChartLegend().getEntryTextStyle(i));
					canvas.drawText(data[i], 
							legend.left + 6 + getWidth() * 0.046f, 
							legend.top + getHeight() * 0.0625f + getHeight() * 0.125f * i + current + paints[i].getStrokeWidth() / 2 + getGraphicsContext().getFont().getTextDescentNormal() * 5 / 3, 
							this.getGraphicsContext().getFont().getTextPaint());
				}
				break;				
			}
		}	
	}

	/**
	 * Draws value-axis tick marks and the vertical axis line from the positions cached by
	 * computeValueAxis. Nothing is drawn when plotArea is unset, the value axis list is empty, or
	 * neither the axis nor a chart style provides a line style.
	 */
	public void drawValueAxis(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getValueAxises() != null && shape2D.getValueAxises().size() != 0){
			// An axis line style set on the axis wins; otherwise the chart style's axis line
			// style, resolved against the sheet theme.
			LinePropertiesGetter line = shape2D.getValueAxis().getAxisLineStyle();
			if(line == null){
				IntProperty chartStyle = shape2D.getChartStyle();
				if(chartStyle != null){					
					IChartStyle style = new ChartStyle(chartStyle.getValue());
					line = style.getAxisLineStyle().getLineProperties(this.getSheet().getTheme());
				}
			}
			if(line != null){
				Paint paint = new Paint();
				this.setLinePaint(paint, line);
				float major = 8;
				float minor = 6;
				// When the category axis runs MaxMin, computeValueAxis moves the value axis to the
				// right side, so tick lengths are negated to keep In ticks pointing into the plot
				// and Out ticks pointing away.
				switch(shape2D.getCategoryAxis().getAxisScaling().getOrientation()){
				case MinMax:
					break;
				case MaxMin:
					major *= -1;
					minor *= -1;
					break;
				}
				// Major ticks are 8 px long and minor 6 px. Cross spans both sides of the axis, In
				// runs toward increasing x for a normal axis, Out toward decreasing x.
				switch(container.valueAxisMajorTickType){
				case Cross:
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){	
						// Ticks whose y lies outside the plot area are skipped; on a logarithmic
						// scale minor positions come from log values and can land past the ends.
						if((float)container.valueAxisMajorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMajorTickStartY[i] >= plotArea.top){
							canvas.drawPath(this.getLinePath((float)container.valueAxisMajorTickStartX[i] - major, 
									(float)container.valueAxisMajorTickStartY[i], 
									(float)container.valueAxisMajorTickStartX[i] + major, 
									(float)container.valueAxisMajorTickStartY[i]), paint);
						}
					}
					break;
				case In:
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						if((float)container.valueAxisMajorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMajorTickStartY[i] >= plotArea.top){
							canvas.drawPath(this.getLinePath((float)container.valueAxisMajorTickStartX[i], 
									(float)container.valueAxisMajorTickStartY[i], 
									(float)container.valueAxisMajorTickStartX[i] + major, 
									(float)container.valueAxisMajorTickStartY[i]), paint);
						}
					}
					break;
				case Out:
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){		
						if((float)container.valueAxisMajorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMajorTickStartY[i] >= plotArea.top){				
							canvas.drawPath(this.getLinePath((float)container.valueAxisMajorTickStartX[i] - major, 
									(float)container.valueAxisMajorTickStartY[i], 
									(float)container.valueAxisMajorTickStartX[i], 
									(float)container.valueAxisMajorTickStartY[i]), paint);
						}
					}
					break;
				}
				// Minor ticks follow the same rules with the 6 px length. After both passes the
				// axis line is drawn at the first major tick's x from plot bottom to top, so the
				// major tick array must not be empty.
				switch(container.valueAxisMinorTickType){
				case Cross:
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){				
						if((float)container.valueAxisMinorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMinorTickStartY[i] >= plotArea.top){				
							canvas.drawPath(this.getLinePath((float)container.valueAxisMinorTickStartX[i] - minor, 
									(float)container.valueAxisMinorTickStartY[i], 
									(float)container.valueAxisMinorTickStartX[i] + minor, 
									(float)container.valueAxisMinorTickStartY[i]), paint);
						}
					}
					break;
				case In:					
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){	
						if((float)container.valueAxisMinorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMinorTickStartY[i] >= plotArea.top){				
							canvas.drawPath(this.getLinePath((float)container.valueAxisMinorTickStartX[i], 
									(float)container.valueAxisMinorTickStartY[i], 
									(float)container.valueAxisMinorTickStartX[i] + minor, 
									(float)container.valueAxisMinorTickStartY[i]), paint);
						}
					}
					break;
				case Out:
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){		
						if((float)container.valueAxisMinorTickStartY[i] <= plotArea.bottom && (float)container.valueAxisMinorTickStartY[i] >= plotArea.top){				
							canvas.drawPath(this.getLinePath((float)container.valueAxisMinorTickStartX[i] - minor, 
									(float)container.valueAxisMinorTickStartY[i], 
									(float)container.valueAxisMinorTickStartX[i], 
									(float)container.valueAxisMinorTickStartY[i]), paint);
						}
					}
					break;
				}
				// draw orientation line
				canvas.drawPath(this.getLinePath((float)container.valueAxisMajorTickStartX[0],
						plotArea.bottom, 
						(float)container.valueAxisMajorTickStartX[0], 
						plotArea.top), paint);
			}
		}
	}
	
	/**
	 * Draws category-axis tick marks and the horizontal axis line from computeCategoryAxis
	 * positions, under the same style fallback as drawValueAxis. Unlike value ticks, these are not
	 * clipped to the plot area.
	 */
	public void drawCategoryAxis(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getCategoryAxises() != null && shape2D.getCategoryAxises().size() != 0){
			LinePropertiesGetter line = shape2D.getCategoryAxis().getAxisLineStyle();
			if(line == null){
				IntProperty chartStyle = shape2D.getChartStyle();
				if(chartStyle != null){					
					IChartStyle style = new ChartStyle(chartStyle.getValue());
					line = style.getAxisLineStyle().getLineProperties(this.getSheet().getTheme());
				}
			}
			if(line != null){
				Paint paint = new Paint();
				this.setLinePaint(paint, line);
				float major = 8;
				float minor = 6;
				// When the value axis runs MaxMin the category axis sits near the top, so tick
				// lengths are negated to flip In and Out.
				switch(shape2D.getValueAxis().getAxisScaling().getOrientation()){
				case MinMax:
					break;
				case MaxMin:
					major *= -1;
					minor *= -1;
					break;
				}
				// Screen y grows downward, so In subtracts the length (up into the plot) and Out
				// adds it; Cross covers both. The horizontal axis line is then drawn at the first
				// major tick's y across the plot width.
				switch(container.categoryAxisMajorTickType){
				case Cross:
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){			
						canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], 
								(float)container.categoryAxisMajorTickStartY[i] - major, 
								(float)container.categoryAxisMajorTickStartX[i], 
								(float)(container.categoryAxisMajorTickStartY[i] + major), paint);
					}
					break;
				case In:
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){	
						canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], 
								(float)container.categoryAxisMajorTickStartY[i], 
								(float)container.categoryAxisMajorTickStartX[i], 
								(float)(container.categoryAxisMajorTickStartY[i] - major), paint);
					}
					break;
				case Out:
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						canvas.drawLine((float)container.categoryAxisMajorTickStartX[i], 
								(float)container.categoryAxisMajorTickStartY[i], 
								(float)container.categoryAxisMajorTickStartX[i], 
								(float)(container.categoryAxisMajorTickStartY[i] + major), paint);
					}
					break;
				}
				switch(container.categoryAxisMinorTickType){
				case Cross:
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){				
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], 
								(float)container.categoryAxisMinorTickStartY[i] - minor, 
								(float)container.categoryAxisMinorTickStartX[i], 
								(float)(container.categoryAxisMinorTickStartY[i] + minor), paint);
					}
					break;
				case In:					
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){				
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], 
								(float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i], 
								(float)(container.categoryAxisMinorTickStartY[i] - minor), paint);
					}
					break;
				case Out:
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){		
						canvas.drawLine((float)container.categoryAxisMinorTickStartX[i], 
								(float)container.categoryAxisMinorTickStartY[i], 
								(float)container.categoryAxisMinorTickStartX[i], 
								(float)(container.categoryAxisMinorTickStartY[i] + minor), paint);
					}
					break;
				}
				// draw orientation line
				canvas.drawPath(this.getLinePath(plotArea.left, 
												(float)container.categoryAxisMajorTickStartY[0], 
												plotArea.right, 
												(float)container.categoryAxisMajorTickStartY[0]), paint);
			}
		}
	}
	
	/**
	 * Draws one horizontal gridline per value-axis major tick across the full plot width.
	 */
	public void drawValueAxisMajorGridLines(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getValueAxis() != null && shape2D.getValueAxis().isDrawMajorGridLines()){
			LinePropertiesGetter line = null;
			// The axis' own gridline style is used only when its major line properties differ from
			// Utils.DEFAULT_CHART_LINE; otherwise the chart style's major gridline style is used.
			if(!shape2D.getValueAxis().getMajorLineProperties().equals(Utils.DEFAULT_CHART_LINE)){
				line = shape2D.getValueAxis().getMajorGridLinesStyle();
			}			
			if(line == null){
				IntProperty chartStyle = shape2D.getChartStyle();
				if(chartStyle != null){					
					IChartStyle style = new ChartStyle(chartStyle.getValue());
					line = style.getMajorGridlinesStyle().getLineProperties(this.getSheet().getTheme());
				}
			}
			if(line != null){
				// The paint is rebuilt on every draw and stored in the container, replacing the
				// one from the previous draw.
				container.valueAxisMajorGridLinesPaint = new Paint();
				this.setLinePaint(container.valueAxisMajorGridLinesPaint, line);
				for(int i = 0; i < container.valueAxisMajorTickStartY.length; i++){				
					canvas.drawPath(this.getLinePath(plotArea.left, 
													(float)container.valueAxisMajorTickStartY[i], 
													plotArea.right, 
													(float)container.valueAxisMajorTickStartY[i]), container.valueAxisMajorGridLinesPaint);
				}
			}
		}
	}

	/**
	 * Draws horizontal gridlines at the value-axis minor tick positions, with the same style rules
	 * as the major gridlines but using the minor properties.
	 */
	public void drawValueAxisMinorGridLines(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getValueAxis() != null && shape2D.getValueAxis().isDrawMinorGridLines()){
			LinePropertiesGetter line = null;
			if(!shape2D.getValueAxis().getMinorLineProperties().equals(Utils.DEFAULT_CHART_LINE)){
				line = shape2D.getValueAxis().getMinorGridLinesStyle();
			}	
			if(line == null){
				IntProperty chartStyle = shape2D.getChartStyle();
				if(chartStyle != null){					
					IChartStyle style = new ChartStyle(chartStyle.getValue());
					line = style.getMinorGridlinesStyle().getLineProperties(this.getSheet().getTheme());
				}
			}
			if(line != null){
				container.valueAxisMinorGridLinesPaint = new Paint();
				this.setLinePaint(container.valueAxisMinorGridLinesPaint, line);
				ChartAxisScaling.ScalingTick tick = (ChartAxisScaling.ScalingTick)shape2D.getValueAxis().getTick(shape2D.getSeries());
				Double log = tick.getLog();
				for(int i = 0; i < container.valueAxisMinorTickStartY.length; i++){				
					// On a linear scale indices 0, 5, 10 and so on are skipped, which are the
					// major rows when there are five minor steps per major step; on a log scale
					// every minor position is drawn.
					if(log == null){
						if(i % 5 != 0){
							canvas.drawPath(this.getLinePath(plotArea.left, 
										(float)container.valueAxisMinorTickStartY[i], 
										plotArea.right, 
										(float)container.valueAxisMinorTickStartY[i]), container.valueAxisMinorGridLinesPaint);
						}
					}else{
						canvas.drawPath(this.getLinePath(plotArea.left, 
										(float)container.valueAxisMinorTickStartY[i], 
										plotArea.right, 
										(float)container.valueAxisMinorTickStartY[i]), container.valueAxisMinorGridLinesPaint);
					}
				}
			}
		}
	}
	
	/**
	 * Draws one vertical gridline per category major tick from plot bottom to top, including the
	 * boundary ticks at both ends.
	 */
	public void drawCategoryAxisMajorGridLines(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getCategoryAxis() != null && shape2D.getCategoryAxis().isDrawMajorGridLines()){
			LinePropertiesGetter line = null;
			if(!shape2D.getCategoryAxis().getMajorLineProperties().equals(Utils.DEFAULT_CHART_LINE)){
				line = shape2D.getCategoryAxis().getMajorGridLinesStyle();
			}
			if(line == null){
				IntProperty chartStyle = shape2D.getChartStyle();
				if(chartStyle != null){					
					IChartStyle style = new ChartStyle(chartStyle.getValue());
					line = style.getMajorGridlinesStyle().getLineProperties(this.getSheet().getTheme());
				}
			}
			if(line != null){
				container.categoryAxisMajorGridLinesPaint = new Paint();
				this.setLinePaint(container.categoryAxisMajorGridLinesPaint, line);
				for(int i = 0; i < container.categoryAxisMajorTickStartX.length; i++){				
					canvas.drawPath(this.getLinePath((float)container.categoryAxisMajorTickStartX[i], 
									plotArea.bottom,
									(float)container.categoryAxisMajorTickStartX[i],  
									plotArea.top), container.categoryAxisMajorGridLinesPaint);
				}
			}
		}
	}

	/**
	 * Same as the major category gridlines, but at the half-spacing minor tick positions and with
	 * the minor style.
	 */
	public void drawCategoryAxisMinorGridLines(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getCategoryAxis() != null && shape2D.getCategoryAxis().isDrawMinorGridLines()){
			LinePropertiesGetter line = null;
			if(!shape2D.getCategoryAxis().getMinorLineProperties().equals(Utils.DEFAULT_CHART_LINE)){
				line = shape2D.getCategoryAxis().getMinorGridLinesStyle();
			}
			if(line == null){
				IntProperty chartStyle = shape2D.getChartStyle();
				if(chartStyle != null){					
					IChartStyle style = new ChartStyle(chartStyle.getValue());
					line = style.getMinorGridlinesStyle().getLineProperties(this.getSheet().getTheme());
				}
			}
			if(line != null){
				container.categoryAxisMinorGridLinesPaint = new Paint();
				this.setLinePaint(container.categoryAxisMinorGridLinesPaint, line);
				for(int i = 0; i < container.categoryAxisMinorTickStartX.length; i++){				
					canvas.drawPath(this.getLinePath((float)container.categoryAxisMinorTickStartX[i], 
									plotArea.bottom,
									(float)container.categoryAxisMinorTickStartX[i],  
									plotArea.top), container.categoryAxisMinorGridLinesPaint);
				}
			}
		}
	}
	
	/**
	 * Strokes each series as one open polyline through its cached points; does nothing until
	 * computeValueAxis has set a non-zero series count.
	 */
	public void drawSeriesLines(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && container.series != 0){
			Paint[] paints = new Paint[container.series];
			IChartStyle style = null;
			IntProperty chartStyle = shape2D.getChartStyle();
			if(chartStyle != null){
				style = new ChartStyle(chartStyle.getValue());
			}
			ChartSeriesContainer chartSeries = shape2D.getSeries();
			int max = chartSeries.getMaxSeriesIndex();
			List<IChartSeries> series = chartSeries.getChartSeries();
			// Paints follow the same fill and stroke fallbacks as the legend, so each legend
			// swatch matches its line. The series list must not hold more entries than
			// container.series, the row count of the series data.
			for(int i = 0; i < series.size(); i++){
				ChartSeries s = (ChartSeries)series.get(i);
				int index = s.getIndex();
				FillProperty fill = s.getSeriesFill();
				paints[i] = new Paint();
				paints[i].setAntiAlias(true);
				paints[i].setStyle(Paint.Style.STROKE);
				if(fill != null){
					FillPropertyShader shader = new FillPropertyShader();
					ColorScheme cs = this.getColorScheme();
					shader.setFillShapder(paints[i],
							fill, 
							cs, 
							plotArea.width(), 
							plotArea.height(), 
							this.getSheet().getContext(),									
							this.getGraphicsContext());
				}else if(style != null){
					FillPropertyShader shader = new FillPropertyShader();
					ColorScheme cs = this.getColorScheme();
					shader.setFillShapder(paints[i],
							style.get2DFillDataPointFillStyle(index, max), 
							this.getSheet().getTheme(),
							cs, 
							plotArea.width(), 
							plotArea.height(), 
							this.getSheet().getContext(),									
							this.getGraphicsContext());
				}
				LinePropertiesGetter line = s.getSeriesLineStyle();
				if(line == null && style != null){
					line = style.getLineDataPointLineStyle(index, max).getLineProperties(this.getSheet().getTheme());
					paints[i].setStrokeWidth(this.getGraphicsContext().getPixelInEMUSExtract(28448));
				}else{
					paints[i].setStrokeWidth(this.getGraphicsContext().getPixelInEMUSExtract(line.getWidth()));
				}
			}
			// moveTo starts each path at the first category; lineTo joins the rest. No fill is
			// drawn because the paints use STROKE style.
			Path[] pathes = new Path[container.series];
			for(int i = 0; i < container.series; i++){
				pathes[i] = new Path();					
				// container.categories comes from the category labels, so every series row must
				// hold at least that many points.
				for(int j = 0; j < container.categories; j++){
					if(j == 0){
						pathes[i].moveTo((float)container.pointsX[i][j], (float)container.pointsY[i][j]);					
					}else{
						pathes[i].lineTo((float)container.pointsX[i][j], (float)container.pointsY[i][j]);	
					}
				}
				canvas.drawPath(pathes[i], paints[i]);
			}
		}
	}
	
	/**
	 * Computes value-axis tick positions in pixels and where the axis crosses the category axis,
	 * and allocates the point arrays. It needs plotArea, at least one value axis and category
	 * data; otherwise the container keeps its earlier contents.
	 */
	public void computeValueAxis(LineChartShape2D shape2D, Container container){
		if(plotArea != null && shape2D.getValueAxises() != null && shape2D.getValueAxises().size() != 0 && shape2D.getSeries().getCategoriesData() != null){	
			ChartValueAxis valueAxis = shape2D.getValueAxis();
			// Tick mark types are only overwritten when the axis specifies them, so they default
			// to Cross.
			if(valueAxis.getMajorTickMarkPosition() != null){
				container.valueAxisMajorTickType = valueAxis.getMajorTickMarkPosition();
			}
			if(valueAxis.getMinorTickMarkPosition() != null){
				container.valueAxisMinorTickType = valueAxis.getMinorTickMarkPosition();
			}

			ChartAxisScaling.ScalingTick tick = (ChartAxisScaling.ScalingTick)valueAxis.getTick(shape2D.getSeries());
			// get points
			ChartSeriesContainer seriesContainer = shape2D.getSeries();
			// Each series row is sized to that series' data length here; computeCategoryAxis fills
			// the coordinates, so it must run after this method.
			double[][] data = seriesContainer.getSeriesData();
			container.series = data.length;
			container.pointsX = new double[container.series][];
			container.pointsY = new double[container.series][];
			for(int i = 0; i < data.length; i++){
				for(int j = 0; j < data[i].length; j++){
					container.pointsX[i] = new double[data[i].length];
					container.pointsY[i] = new double[data[i].length];
				}
			}

			List<Double> major = tick.getMajorList();
			List<Double> minor = tick.getMinorList();
			Double log = tick.getLog();
			ChartCategoryAxis categoryAxis = shape2D.getCategoryAxis();
			int contentSize = shape2D.getSeries().getCategoriesData().length;
			double crossesValue = valueAxis.axisCrossesAt(shape2D.getSeries());
			switch(valueAxis.getAxisScaling().getOrientation()){
			case MinMax:
				if(log == null){
					// Linear MinMax spreads ticks evenly from the bottom upward. Plot top 50,
					// bottom 250 and five major values give spacing 200/4 = 50, so y = 250, 200,
					// 150, 100, 50. The first tick is always at the bottom and the last at the
					// top.
					double minorSpacing = (plotArea.bottom - plotArea.top)/ (minor.size() - 1);
					double majorSpacing = (plotArea.bottom - plotArea.top)/ (major.size() - 1);
					container.valueAxisMinorTickStartX = new double[minor.size()];
					container.valueAxisMinorTickStartY = new double[minor.size()];
					for(int i = 0; i < minor.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						container.valueAxisMinorTickStartY[i] = plotArea.bottom - minorSpacing * i;
					}
					container.valueAxisMajorTickStartX = new double[major.size()];
					container.valueAxisMajorTickStartY = new double[major.size()];
					for(int i = 0; i < major.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.bottom - majorSpacing * i;
					}
				}else{
					// Logarithmic scale: major ticks stay evenly spaced, one major step per power
					// of the base.
					double majorSpacing = (plotArea.bottom - plotArea.top)/ (major.size() - 1);
					container.valueAxisMinorTickStartX = new double[minor.size()];
					container.valueAxisMinorTickStartY = new double[minor.size()];
					for(int i = 0; i < minor.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						// A minor value sits log-base(value) major steps above the bottom: base
						// 10, spacing 100 and value 50 give log10(50) = 1.699, so 169.9 px above
						// the bottom.
						double factor = (Math.log10(minor.get(i)) / Math.log10(log));
						container.valueAxisMinorTickStartY[i] = plotArea.bottom - factor * majorSpacing;
					}
					container.valueAxisMajorTickStartX = new double[major.size()];
					container.valueAxisMajorTickStartY = new double[major.size()];
					for(int i = 0; i < major.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.bottom - majorSpacing * i;
					}
				}
				break;
			case MaxMin:
				if(log == null){
					// MaxMin mirrors MinMax: the first tick is at the top and values grow
					// downward.
					double minorSpacing = (plotArea.bottom - plotArea.top)/ (minor.size() - 1);
					double majorSpacing = (plotArea.bottom - plotArea.top)/ (major.size() - 1);
					container.valueAxisMinorTickStartX = new double[minor.size()];
					container.valueAxisMinorTickStartY = new double[minor.size()];
					for(int i = 0; i < minor.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						container.valueAxisMinorTickStartY[i] = plotArea.top + minorSpacing * i;
					}
					container.valueAxisMajorTickStartX = new double[major.size()];
					container.valueAxisMajorTickStartY = new double[major.size()];
					for(int i = 0; i < major.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.top + majorSpacing * i;
					}
				}else{
					double majorSpacing = (plotArea.bottom - plotArea.top)/ (major.size() - 1);
					container.valueAxisMinorTickStartX = new double[minor.size()];
					container.valueAxisMinorTickStartY = new double[minor.size()];
					for(int i = 0; i < minor.size(); i++){
						container.valueAxisMinorTickStartX[i] = plotArea.left;
						double factor = (Math.log10(minor.get(i)) / Math.log10(log));
						container.valueAxisMinorTickStartY[i] = plotArea.top + factor * majorSpacing;
					}
					container.valueAxisMajorTickStartX = new double[major.size()];
					container.valueAxisMajorTickStartY = new double[major.size()];
					for(int i = 0; i < major.size(); i++){
						container.valueAxisMajorTickStartX[i] = plotArea.left;
						container.valueAxisMajorTickStartY[i] = plotArea.top + majorSpacing * i;
					}
				}
				break;
			}
			// All value-axis ticks start at plotArea.left; this block moves them horizontally to
			// where the axis crosses the category axis.
			if(categoryAxis != null && categoryAxis.getAxisScaling() != null){
				switch(categoryAxis.getAxisScaling().getOrientation()){
				case MinMax:
					// A crossing value of 0 keeps the axis at the left edge. Otherwise it sits
					// crossesValue-1 category widths in, capped at contentSize+1: width 300 and
					// three categories give spacing 100, so crossing 2 lands at left+100, and any
					// value above 4 lands at the right edge.
					if(crossesValue != 0){
						if(crossesValue > contentSize + 1){
							crossesValue = contentSize + 1;
						}
						double categorySpacing = plotArea.width() / contentSize;
						for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
							container.valueAxisMajorTickStartX[i] = container.valueAxisMajorTickStartX[i] + categorySpacing * (crossesValue - 1);
						}
						for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
							container.valueAxisMinorTickStartX[i] = container.valueAxisMinorTickStartX[i] + categorySpacing * (crossesValue - 1);
						}
					}
					break;
				case MaxMin:
					// With categories reversed, a crossing of 0 puts the axis at the right edge,
					// and other values measure the same distance leftward from there.
					double categorySpacing = plotArea.width() / contentSize;
					for(int i = 0; i < container.valueAxisMajorTickStartX.length; i++){
						if(crossesValue == 0){
							container.valueAxisMajorTickStartX[i] = plotArea.right;
						}else{
							if(crossesValue > contentSize + 1){
								crossesValue = contentSize + 1;
							}
							container.valueAxisMajorTickStartX[i] = plotArea.right - categorySpacing * (crossesValue - 1);
						}
					}
					for(int i = 0; i < container.valueAxisMinorTickStartX.length; i++){
						if(crossesValue == 0){
							container.valueAxisMinorTickStartX[i] = plotArea.right;
						}else{
							if(crossesValue > contentSize + 1){
								crossesValue = contentSize + 1;
							}
							container.valueAxisMinorTickStartX[i] = plotArea.right - categorySpacing * (crossesValue - 1);
						}
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Computes category tick positions, the vertical position of the category axis line, and pixel
	 * coordinates for every data point. It needs a value axis as well, since point heights come
	 * from its tick scale.
	 */
	public void computeCategoryAxis(LineChartShape2D shape2D, Container container){
		if(plotArea != null && shape2D.getCategoryAxises() != null &&  shape2D.getCategoryAxises().size() != 0){
			ChartCategoryAxis categoryAxis = shape2D.getCategoryAxis();
			String[] contents = shape2D.getSeries().getCategoriesData();
			container.categories = contents.length;
			// get ticks
			int contentSize = contents.length; 
			// tickMarkSkip multiplies every tick spacing, so values above 1 spread ticks past the
			// right edge of the plot.
			int tickMarkSkip = categoryAxis.getTickMarkSkip();

			if(categoryAxis.getMajorTickMarkPosition() != null){
				container.categoryAxisMajorTickType = categoryAxis.getMajorTickMarkPosition();
			}
			if(categoryAxis.getMinorTickMarkPosition() != null){
				container.categoryAxisMinorTickType = categoryAxis.getMinorTickMarkPosition();
			}
			// get points
			ChartValueAxis valueAxis = shape2D.getValueAxis();
			ChartSeriesContainer seriesContainer = shape2D.getSeries();
			double[][] data = seriesContainer.getSeriesData();
			double crossesValue = categoryAxis.axisCrossesAt(shape2D.getSeries());
			ChartAxisScaling.ScalingTick tick = (ChartAxisScaling.ScalingTick)valueAxis.getTick(shape2D.getSeries());
			Double log = tick.getLog();
			// Each category gets an equal slot: width 300 with three categories gives
			// majorTickSpacing 100 and minorTickSpacing 50.
			double majorTickSpacing = plotArea.width()/ contentSize;
			double minorTickSpacing = majorTickSpacing / 2;
			// contentSize+1 major ticks mark both slot boundaries (x = 0, 100, 200, 300 past left
			// in the example). All start at plotArea.bottom until the crossing point is known.
			container.categoryAxisMajorTickStartX = new double[contentSize + 1];
			container.categoryAxisMajorTickStartY = new double[contentSize + 1];
			for(int i = 0; i < contentSize + 1; i++){
				container.categoryAxisMajorTickStartX[i] = plotArea.left + majorTickSpacing * tickMarkSkip * i;
				container.categoryAxisMajorTickStartY[i] = plotArea.bottom;
			}
			// 2*contentSize minor ticks at half spacing (0, 50, ..., 250 past left), so the right
			// edge itself gets no minor tick.
			container.categoryAxisMinorTickStartX = new double[contentSize * 2];
			container.categoryAxisMinorTickStartY = new double[contentSize * 2];
			for(int i = 0; i < contentSize * 2; i++){
				container.categoryAxisMinorTickStartX[i] = plotArea.left + minorTickSpacing * tickMarkSkip * i;
				container.categoryAxisMinorTickStartY[i] = plotArea.bottom;
			}
			
			// The value axis scale decides both the category axis height and each point's y.
			switch(valueAxis.getAxisScaling().getOrientation()){
			case MinMax:				
				if(log == null){
					double max = valueAxis.getTick(shape2D.getSeries()).getMaxTick();
					double min = valueAxis.getTick(shape2D.getSeries()).getMinTick();
					// Linear: crossesValue maps by its fraction of the range. Min 0, max 100,
					// height 200: crossing 0 sits on the bottom, crossing 25 sits 50 px above it.
					double value = ((crossesValue - min) / (max - min)) * plotArea.height();
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.bottom - value;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.bottom - value;
					}
					// Data points use the same mapping, so a value of 75 in the example lands 150
					// px above the bottom.
					for(int i = 0; i < container.pointsY.length; i++){
						for(int  j = 0; j < container.pointsY[i].length; j++){
							double gap = ((data[i][j] - min) / (max - min)) * plotArea.height();
							container.pointsY[i][j] = plotArea.bottom - gap;
						}
					}
				}else{
					double majorSpacing = plotArea.height() / (tick.getMajorList().size() - 1);
					// A crossing value of 0 is replaced by 1 because log10(0) is negative
					// infinity; with 1 the factor is 0.
					if(crossesValue == 0){
						crossesValue = 1;
					}
					double factor = (Math.log10(crossesValue) / Math.log10(log));
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.bottom - factor * majorSpacing;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.bottom - factor * majorSpacing;
					}
					for(int i = 0; i < container.pointsY.length; i++){
						for(int  j = 0; j < container.pointsY[i].length; j++){
							// Points sit log-base(value) major steps above the bottom, matching
							// the minor tick formula in computeValueAxis.
							double gap = (Math.log10(data[i][j]) / Math.log10(log)) * majorSpacing;
							container.pointsY[i][j] = plotArea.bottom - gap;
						}
					}
				}
				break;
			// MaxMin measures the same distances downward from plotArea.top.
			case MaxMin:
				if(log == null){
					double max = valueAxis.getTick(shape2D.getSeries()).getMaxTick();
					double min = valueAxis.getTick(shape2D.getSeries()).getMinTick();
					double value = ((crossesValue - min) / (max - min)) * plotArea.height();
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.top + value;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.top + value;
					}
					for(int i = 0; i < container.pointsY.length; i++){
						for(int  j = 0; j < container.pointsY[i].length; j++){
							double gap = ((data[i][j] - min) / (max - min)) * plotArea.height();
							container.pointsY[i][j] = plotArea.top + gap;
						}
					}
				}else{
					double majorSpacing = plotArea.height() / (tick.getMajorList().size() - 1);
					if(crossesValue == 0){
						crossesValue = 1;
					}
					double factor = (Math.log10(crossesValue) / Math.log10(log));
					for(int i = 0; i < container.categoryAxisMajorTickStartY.length; i++){
						container.categoryAxisMajorTickStartY[i] = plotArea.top + factor * majorSpacing;
					}
					for(int i = 0; i < container.categoryAxisMinorTickStartY.length; i++){
						container.categoryAxisMinorTickStartY[i] = plotArea.top + factor * majorSpacing;
					}
					for(int i = 0; i < container.pointsY.length; i++){
						for(int  j = 0; j < container.pointsY[i].length; j++){
							double gap = (Math.log10(data[i][j]) / Math.log10(log)) * majorSpacing;
							container.pointsY[i][j] = plotArea.top + gap;
						}
					}
				}
				break;
			}
			// Points sit in the centre of their category slot: spacing 100 gives x = 50, 150, 250
			// past left.
			double offset = majorTickSpacing / 2;
			switch(categoryAxis.getAxisScaling().getOrientation()){
			case MinMax:
				for(int i = 0; i < container.pointsX.length; i++){
					for(int  j = 0; j < container.pointsX[i].length; j++){
						container.pointsX[i][j] = plotArea.left + offset + majorTickSpacing * j;
					}
				}
				break;
			case MaxMin:
				for(int i = 0; i < container.pointsX.length; i++){
					for(int  j = 0; j < container.pointsX[i].length; j++){
						// Reversed categories place the first point in the rightmost slot and step
						// leftward.
						container.pointsX[i][j] = plotArea.right - offset - majorTickSpacing * j;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Draws one label per value-axis major tick beside the cached tick positions; the label text
	 * is formatted the same way as in computeAutomaticLeftOffset.
	 */
	public void drawValueAxisText(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getValueAxis() != null){	
			this.setFont(shape2D.getValueAxis().getAxisTextStyle());
			ChartValueAxis axis = shape2D.getValueAxis();
			// factor is -1 when the category axis runs MaxMin, which places the value axis on the
			// right side.
			int factor = 1;
			switch(shape2D.getCategoryAxis().getAxisScaling().getOrientation()){
			case MinMax:
				break;
			case MaxMin:
				factor = -1;
				break;
			}
			ChartAxisScaling.ScalingTick tick = (ChartAxisScaling.ScalingTick)axis.getTick(shape2D.getSeries());
			List<Double> major = tick.getMajorList();
			// distance is the 10 px gap between the axis and its labels, signed by factor.
			float distance = 10 * factor;
			for(int i = 0; i < major.size(); i++){	
				double num  = major.get(i);
				int tmp = (int)num;
				if(num == tmp){
					float textWidth = this.getGraphicsContext().getFont().getTextWidth(String.valueOf(tmp));
					float textHeight = this.getGraphicsContext().getFont().getTextHeight();
					// (factor + 1) / 2 is integer division: factor 1 gives 1, so the text ends 10
					// px left of the axis; factor -1 gives 0 and distance -10, so the text starts
					// 10 px right of it. Adding a quarter of the text height roughly centres the
					// baseline on the tick.
					canvas.drawText(String.valueOf(tmp), 
							(float)(container.valueAxisMajorTickStartX[i] - textWidth * ((factor + 1) / 2) - distance), 
							(float)container.valueAxisMajorTickStartY[i] + textHeight / 4, this.getGraphicsContext().getFont().getTextPaint());
				}else{
					// Non-integer ticks print truncated to three decimals, so 0.1 shows as
					// "0.100".
					BigDecimal decimal = new BigDecimal(num);
					float textWidth = this.getGraphicsContext().getFont().getTextWidth(decimal.setScale(3, RoundingMode.DOWN).toString());
					float textHeight = this.getGraphicsContext().getFont().getTextHeight();
					canvas.drawText(decimal.setScale(3, RoundingMode.DOWN).toString(), 
							(float)(container.valueAxisMajorTickStartX[i] - textWidth * ((factor + 1) / 2) - distance), 
							(float)container.valueAxisMajorTickStartY[i] + textHeight / 4, this.getGraphicsContext().getFont().getTextPaint());
				}
			}
		}
	}
	
	/**
	 * Draws each category label centred in its slot, just beyond the category axis line; null
	 * labels are skipped.
	 */
	public void drawCategoryAxisText(LineChartShape2D shape2D, Canvas canvas, Container container){
		if(plotArea != null && shape2D.getValueAxis() != null && shape2D.getCategoryAxis() != null){
			this.setFont(shape2D.getCategoryAxis().getAxisTextStyle());
			String[] contents = shape2D.getSeries().getCategoriesData();
			// Slot width repeats the majorTickSpacing used by computeCategoryAxis so labels line
			// up with ticks.
			double categorySpacing = (plotArea.right - plotArea.left) / (contents.length);
			// With the value axis MaxMin the category axis is near the top, so labels move above
			// the line instead of below.
			int factor = 1;
			switch(shape2D.getValueAxis().getAxisScaling().getOrientation()){
			case MinMax:
				break;
			case MaxMin:
				factor = -1;
				break;					
			}
			switch(shape2D.getCategoryAxis().getAxisScaling().getOrientation()){
			case MinMax:
				for(int i = 0; i < contents.length; i++){
					if(contents[i] != null){
						float textWidth = this.getGraphicsContext().getFont().getTextWidth(contents[i]);
						float textHeight = this.getGraphicsContext().getFont().getTextHeight();
						// Centring offset: a 100 px slot and 40 px text give 30, so the text
						// starts 30 px past the slot's left tick.
						double initValue = (categorySpacing - textWidth) / 2;
						canvas.drawText(contents[i], 
								(float)(container.categoryAxisMajorTickStartX[i] + initValue), 
								(float)container.categoryAxisMajorTickStartY[i] + textHeight * factor , this.getGraphicsContext().getFont().getTextPaint());
					}
				}
				break;
			case MaxMin:
				// Reversed categories take their x from the mirrored tick index, so label 0 goes
				// to the rightmost slot, matching the reversed points.
				for(int i = 0; i < contents.length; i++){
					if(contents[i] != null){
						float textWidth = this.getGraphicsContext().getFont().getTextWidth(contents[i]);
						float textHeight = this.getGraphicsContext().getFont().getTextHeight();
						double initValue = (categorySpacing - textWidth) / 2;
						canvas.drawText(contents[i], 
								(float)(container.categoryAxisMajorTickStartX[contents.length - i - 1]+ initValue), 
								(float)container.categoryAxisMajorTickStartY[i] + textHeight * factor , this.getGraphicsContext().getFont().getTextPaint());
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Returns the text height for the given span style, or 0 when there is none; it also leaves
	 * that font set on the graphics context.
	 */
	private float getAxisMaxHeight(SpanProperties spanProp){
		if(spanProp != null){
			this.setFont(spanProp);
			return this.getGraphicsContext().getFont().getTextHeight();
		}
		return 0;
	}
	
	/**
	 * Per-axis-group cache written by computeValueAxis and computeCategoryAxis and read by the
	 * draw methods; all coordinates are view pixels.
	 */
	public class Container {
		/**
		 * series is the row count of the series data; categories is the number of category labels,
		 * which bounds each drawn polyline.
		 */
		private int series;
		private int categories;
		
		private double[] valueAxisMajorTickStartX;
		private double[] valueAxisMajorTickStartY;
		private double[] valueAxisMinorTickStartX;
		private double[] valueAxisMinorTickStartY;
		/**
		 * Tick mark types default to Cross and keep that value when the axis does not specify one.
		 */
		private IChartAxisScaling.ScalingTickMark valueAxisMajorTickType = IChartAxisScaling.ScalingTickMark.Cross;
		private IChartAxisScaling.ScalingTickMark valueAxisMinorTickType = IChartAxisScaling.ScalingTickMark.Cross;
		
		private double[] categoryAxisMajorTickStartX;
		private double[] categoryAxisMajorTickStartY;
		private double[] categoryAxisMinorTickStartX;
		private double[] categoryAxisMinorTickStartY;
		private IChartAxisScaling.ScalingTickMark categoryAxisMajorTickType = IChartAxisScaling.ScalingTickMark.Cross;
		private IChartAxisScaling.ScalingTickMark categoryAxisMinorTickType = IChartAxisScaling.ScalingTickMark.Cross;
		
		/**
		 * Pixel coordinates indexed [series][category]; computeValueAxis allocates the rows and
		 * computeCategoryAxis fills them.
		 */
		private double[][] pointsX;
		private double[][] pointsY;
		
		/**
		 * Gridline paints are replaced on each draw by the matching gridline method.
		 */
		private Paint valueAxisMajorGridLinesPaint;
		private Paint valueAxisMinorGridLinesPaint;
		private Paint categoryAxisMajorGridLinesPaint;
		private Paint categoryAxisMinorGridLinesPaint;
	}
}
