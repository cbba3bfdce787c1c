/*
 * Lays out and paints the frame of a chart shape on an Android Canvas: the chart area, the plot
 * area, the title and the legend. The compute methods turn manual-layout fractions of the shape's
 * width and height into pixel rectangles and store them in the fields. The draw methods read those
 * fields and skip when their rectangle is null, so layout must run before drawing. Fills come from
 * an explicit FillProperty or, when none is given, from a ChartStyle built from the shape's chart
 * style id. All text is measured and drawn through the one Font held by the graphics context,
 * which setFont reconfigures before each use.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartLegend;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartTitle;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.ext.LayoutModeEnum;
import com.lanrobex.office.powerpoint.properties.ext.LayoutTargetEnum;
import com.lanrobex.office.powerpoint.properties.ext.LegendPosition;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesDirectGetter;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesGetterBase;
import com.lanrobex.office.powerpoint.view.context.Font;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Shape view for charts; its layout rectangles are in the shape's local pixel space, with origin
 * (0,0) at the shape's top-left corner.
 */
public class ChartShapeView extends ShapeView<ChartShape> {
	
	/**
	 * Plot rectangle in pixels, set only by computePlotAreaLayout when the shape has a plot-area
	 * layout. drawChartArea, drawPlotArea, drawLegend and setLinePaint read it, the last two for
	 * shader sizing.
	 */
	protected RectF plotArea;
	protected RectF legend; // 图例区域
	/**
	 * Title rectangle set by computeTitleLayout; its left and top edges also anchor the text drawn
	 * by drawTitle.
	 */
	protected RectF title;
	/**
	 * Whole-shape rectangle (0, 0, width, height), painted by drawChartArea.
	 */
	protected RectF boundingBox;
	/**
	 * Grey anti-aliased stroke paint created in computePlotAreaLayout; no method shown here draws
	 * with it.
	 */
	protected Paint paint;

	public ChartShapeView(GraphicsContext context, Sheet sheet, ChartShape shape, IGroupScaleProvider scaleProvider) {
		super(context, sheet, shape, scaleProvider);
	}

	// 计算出图表所在区域
	public void computePlotAreaLayout() {

		// Layout fractions are multiplied by these pixel sizes, so the view must already have its
		// size when this runs.
		float width = getWidth();
		float height = getHeight();
		
		boundingBox = new RectF(0, 0, width, height);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.rgb(134, 134, 134));
		
		// Edge: width/height give the right/bottom edge; Factor: they are added to left/top

		ManualLayoutProperties layoutProp = getShape().getPlotAreaLayout();
		// With no manual layout, plotArea keeps its previous value, null on a fresh view, and the
		// chart-area and plot-area draws then do nothing.
		if (null != layoutProp) {
			// Each mode property falls back to ManualLayoutProperties.DEFAULT when the layout
			// omits it. Only the width and height modes affect the result.
			EnumProperty<LayoutTargetEnum> targetProp = (EnumProperty<LayoutTargetEnum>) layoutProp.getProperty(ManualLayoutProperties.LayoutTarget);
			if (null == targetProp)
				targetProp = (EnumProperty<LayoutTargetEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.LayoutTarget);
			EnumProperty<LayoutModeEnum> leftModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.LeftMode);
			if (null == leftModeProp)
				leftModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.LeftMode);
			EnumProperty<LayoutModeEnum> TopModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.TopMode);
			if (null == TopModeProp)
				TopModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.TopMode);
			EnumProperty<LayoutModeEnum> WidthModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.WidthMode);
			if (null == WidthModeProp)
				WidthModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.WidthMode);
			EnumProperty<LayoutModeEnum> HeightModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.HeightMode);
			if (null == HeightModeProp)
				HeightModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.HeightMode);

			// Unlike the title layout, these four values are used without null checks, so the plot
			// layout must supply Left, Top, Width and Height.
			DoubleProperty leftProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Left);
			DoubleProperty topProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Top);
			DoubleProperty widthProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Width);
			DoubleProperty heightProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Height);
			
			// Left and top are fractions of the shape size. For example, left 0.1 on a
			// 400-pixel-wide shape gives 40.
			float plotLeft = ((float) (leftProp.getValue() * width));
			float plotTop = ((float) (topProp.getValue() * height));
			float plotRight = 0.0f;
			// Worked example with width 0.8 on a 400-pixel shape and left at 40: Edge gives right
			// = 320; Factor gives right = 40 + 320 = 360. A mode matching neither case leaves
			// right at 0.
			switch (WidthModeProp.getValue()) {
			case Edge:
				plotRight = (float) (widthProp.getValue() * width);
				break;
			case Factor:
				plotRight = (float) (plotLeft +  widthProp.getValue() * width);
				break;
			}
			float plotBottom = 0.0f;
			switch (HeightModeProp.getValue()) {
			case Edge:
				plotBottom = (float) (heightProp.getValue() * height);
				break;
			case Factor:
				plotBottom = (float) (plotTop +  heightProp.getValue() * height);
				break;
			}
			// RectF does not reorder its edges, so an Edge value smaller than the left fraction
			// yields a negative-width rectangle.
			plotArea = new RectF(plotLeft, plotTop, plotRight, plotBottom);	
		}
	}

	// 计算出图例所在区域
	public void computeLegendLayout() {
		
		float width = getWidth();
		float height = getHeight();
		
		ChartLegend chartLegend = getShape().getChartLegend();
		// The legend rectangle is built only when the chart has a legend with a manual layout;
		// otherwise legend keeps its old value and drawLegend does nothing.
		if (null != chartLegend) {
			LegendPosition pos = chartLegend.getLegendPosition();
			ManualLayoutProperties layoutProp = chartLegend.getLayout();
			boolean overlay = chartLegend.isOverlay();

			if (null != layoutProp) {
				EnumProperty<LayoutTargetEnum> targetProp = (EnumProperty<LayoutTargetEnum>) layoutProp.getProperty(ManualLayoutProperties.LayoutTarget);
				if (null == targetProp)
					targetProp = (EnumProperty<LayoutTargetEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.LayoutTarget);
				EnumProperty<LayoutModeEnum> leftModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.LeftMode);
				if (null == leftModeProp)
					leftModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.LeftMode);
				EnumProperty<LayoutModeEnum> TopModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.TopMode);
				if (null == TopModeProp)
					TopModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.TopMode);
				EnumProperty<LayoutModeEnum> WidthModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.WidthMode);
				if (null == WidthModeProp)
					WidthModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.WidthMode);
				EnumProperty<LayoutModeEnum> HeightModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.HeightMode);
				if (null == HeightModeProp)
					HeightModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.HeightMode);

				DoubleProperty leftProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Left);
				DoubleProperty topProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Top);
				DoubleProperty widthProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Width);
				DoubleProperty heightProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Height);
				
				// The legend origin follows the same fraction rule as the plot area. Left and top
				// are read without null checks, but a missing width or height leaves that edge at
				// 0.
				float legendLeft = ((float) (leftProp.getValue() * width));
				float legendTop = ((float) (topProp.getValue() * height));
				float legendRight = 0.0f;
				float legendBottom = 0.0f;
				// Edge treats the width as an absolute right edge; Factor adds it to legendLeft.
				// For example, left 0.7, width 0.25, shape width 400: Edge gives 100, Factor gives
				// 380.
				switch (WidthModeProp.getValue()) {
				case Edge:
					if(null != widthProp)
						legendRight = (float) (widthProp.getValue() * width);
					break;
				case Factor:
					if(null != widthProp)
						legendRight = (float) (legendLeft +  widthProp.getValue() * width);
					break;
				}
				switch (HeightModeProp.getValue()) {
				case Edge:
					if(null != heightProp)
						legendBottom = (float) (heightProp.getValue() * height);
					break;
				case Factor:
					if(null != heightProp)
						legendBottom = (float) (legendTop +  heightProp.getValue() * height);
					break;
				}
				legend = new RectF(legendLeft, legendTop, legendRight, legendBottom);
			}
		}
	}
	
	// 计算出图表标题所在区域
	protected void computeTitleLayout() {
		// Both guards return before any field is touched, so title keeps its previous value when
		// the chart has no title.
		if(null == getShape()) {
			return ;
		}
		if (null == getShape().getTitle()) {
			return;
		}
		
		float width = getWidth();
		float height = getHeight();
		
		ChartTitle chartTitle = getShape().getTitle();
		ManualLayoutProperties layoutProp = chartTitle.getLayout();

		// With a manual layout, missing left or top default to 0. Missing width or height sizes
		// come from the measured title text instead.
		if (null != layoutProp) {
			EnumProperty<LayoutTargetEnum> targetProp = (EnumProperty<LayoutTargetEnum>) layoutProp.getProperty(ManualLayoutProperties.LayoutTarget);
			if (null == targetProp)
				targetProp = (EnumProperty<LayoutTargetEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.LayoutTarget);
			EnumProperty<LayoutModeEnum> leftModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.LeftMode);
			if (null == leftModeProp)
				leftModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.LeftMode);
			EnumProperty<LayoutModeEnum> TopModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.TopMode);
			if (null == TopModeProp)
				TopModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.TopMode);
			EnumProperty<LayoutModeEnum> WidthModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.WidthMode);
			if (null == WidthModeProp)
				WidthModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.WidthMode);
			EnumProperty<LayoutModeEnum> HeightModeProp = (EnumProperty<LayoutModeEnum>) layoutProp.getProperty(ManualLayoutProperties.HeightMode);
			if (null == HeightModeProp)
				HeightModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT.getProperty(ManualLayoutProperties.HeightMode);

			DoubleProperty leftProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Left);
			DoubleProperty topProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Top);
			DoubleProperty widthProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Width);
			DoubleProperty heightProp = (DoubleProperty) layoutProp.getProperty(ManualLayoutProperties.Height);

			// If the layout omits Left or Top, that edge is 0, which places the title at the
			// shape's left or top edge.
			float titleLeft = 0;
			if(null != leftProp)
				titleLeft = (float) (leftProp.getValue() * width);
			float titleTop = 0 ;
			if(null != topProp)
				titleTop = (float) (topProp.getValue() * height);
			
			float titleRight = 0;
			float titleBottom = 0;
			// This branch is taken only when neither the layout nor DEFAULT supplies a width mode;
			// a mode that does not match either case leaves titleRight at 0.
			if(WidthModeProp != null){
				switch (WidthModeProp.getValue()) {
				case Edge:
					if(null != widthProp) {
						titleRight = (float) (widthProp.getValue() * width);
					}
					break;
				case Factor:
					if(null != widthProp) {
						titleRight = (float) (titleLeft + widthProp.getValue() * width);
					}
					break;
				}
			} else {
				// setFont reconfigures the shared graphics-context font, so the width below is
				// measured in the title's text style. The 0.006 × width padding is added once for
				// each side.
				setFont(chartTitle.getTitleTextStyle());
				float titleWidth = getGraphicsContext().getFont().getTextWidth(chartTitle.getText());
				titleRight = titleLeft + titleWidth + getWidth() * 0.006f * 2;
			}
			
			// Height falls back to the measured text height plus 0.02 × height padding above and
			// below, mirroring the width fallback.
			if(HeightModeProp != null){
				switch (HeightModeProp.getValue()) {
				case Edge:
					if (null != heightProp) {
						titleBottom = (float) (heightProp.getValue() * height);
					}
					break;
				case Factor:
					if(null != heightProp) {
						titleBottom = (float) (titleTop + heightProp.getValue() * height);
					}
					break;
				}
			} else {
				setFont(chartTitle.getTitleTextStyle());
				float titleHeight = getGraphicsContext().getFont().getTextHeight();
				titleBottom = titleTop  + titleHeight + getHeight() * 0.02f * 2;
			}
			title = new RectF(titleLeft, titleTop, titleRight, titleBottom);
			
		} else {
			// With no manual layout, the title is centred horizontally on its text width and
			// placed 3% of the height below the top.
			setFont(chartTitle.getTitleTextStyle());
			float titleWidth = getGraphicsContext().getFont().getTextWidth(chartTitle.getText());
			float titleHeight = getGraphicsContext().getFont().getTextHeight();
			// Example with shape width 1000 and text width 200: left = 400 and right = 400 + 200 +
			// 12 = 612. Only the right edge gets the padding.
			float titleLeft= (getWidth() - titleWidth) / 2;
			float titleRight = titleLeft + titleWidth + getWidth() * 0.006f * 2;
			// Example with height 500 and text height 20: top = 15 and bottom = 15 + 20 + 20 = 55.
			float titleTop= getHeight() * 0.03f;
			float titleBottom = titleTop + titleHeight + getHeight() * 0.02f * 2;
			title = new RectF(titleLeft, titleTop, titleRight, titleBottom);
		}
	}
	
	
	
	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
	}
	
	public void drawChartArea(Canvas canvas) {
		// plotArea must be set, because it sizes the shader, even though the rectangle painted is
		// the whole boundingBox.
		if (null != boundingBox && null != plotArea) {
			Paint chartAreaPaint = new Paint();
			FillProperty fill = getShape().getChartAreaFill();
			FillPropertyShader shader = new FillPropertyShader();
			// With no explicit chart-area fill, the fill is the chart style's 2D plot-area fill
			// style resolved against the sheet theme. With no style id either, the paint keeps
			// Android's default opaque black fill.
			if (fill == null) {
				IntProperty id = getShape().getChartStyle();
				if(id != null) {
					IChartStyle chartStyle = new ChartStyle(id.getValue());
					ThemedFillProperty themedFill = chartStyle.get2DPlotAreaFillStyle();
					shader.setFillShapder(chartAreaPaint, themedFill, getSheet().getTheme(), getColorScheme(), plotArea.width(),
							plotArea.height(), getSheet().getContext(), getGraphicsContext());
				} 
			} else {
				shader.setFillShapder(chartAreaPaint, fill,  getColorScheme(), plotArea.width(),
						plotArea.height(), getSheet().getContext(), getGraphicsContext());
			}
			// Draws the full shape bounds, so drawing this before drawPlotArea lets the plot fill
			// cover the chart fill inside plotArea.
			canvas.drawRect(boundingBox, chartAreaPaint);
		}
		
	}
	
	public void drawTitle(Canvas canvas) {
		// The title is drawn only after computeTitleLayout has produced a rectangle;
		// getShape().getTitle() is assumed non-null whenever title is set.
		if(null != title) {
			ChartTitle chartTitle = getShape().getTitle();
			setFont(chartTitle.getTitleTextStyle());
			// Canvas.drawText takes y as the text baseline, so the text baseline sits 2% of the
			// height below title.top, offset 0.6% of the width from the left edge.
			canvas.drawText(chartTitle.getText(), title.left + getWidth() * 0.006f, title.top + getHeight() * 0.02f, 
					this.getGraphicsContext().getFont().getTextPaint());
		}
		
	}
	
	public void drawPlotArea(Canvas canvas) {
		// The same fill resolution as drawChartArea, except that only plotArea is painted and both
		// the shader and the rectangle use its size.
		if(null != plotArea) {
			Paint plotAreaPaint = new Paint();
			FillPropertyShader shader = new FillPropertyShader();
			FillProperty fill = getShape().getPlotAreaFill();
			
			if(fill == null){
				IntProperty id = getShape().getChartStyle();
				if(id != null) {
					IChartStyle chartStyle = new ChartStyle(id.getValue());
					ThemedFillProperty themedFill = chartStyle.get2DPlotAreaFillStyle();
					shader.setFillShapder(plotAreaPaint, themedFill, getSheet().getTheme(), getColorScheme(), plotArea.width(), plotArea.height(), getSheet().getContext(), getGraphicsContext());
				}
			} else {
				shader.setFillShapder(plotAreaPaint, fill, getColorScheme(), plotArea.width(), plotArea.height(), getSheet().getContext(), getGraphicsContext());
			}
			
			canvas.drawRect(plotArea, plotAreaPaint);
		}
	}
	
	public void drawLegend(Canvas canvas) {
		if(null != legend) {
			// Drawing needs a legend rectangle, a series container and series names; plotArea must
			// also be set because each series shader is sized from it.
			if(getShape() != null && getShape().getSeries() != null && getShape().getSeries().getSerieData() != null) {
				// The series names set how many legend entries are drawn. paints is
				// indexed by series position in parallel with them.
				String[] serieData = getShape().getSeries().getSerieData();
				// An entry without a resolved paint is drawn with a fresh default Paint later, so
				// a series with no fill and no chart style shows a black square.
				Paint[] paints = new Paint[serieData.length];
				IntProperty id =  getShape().getChartStyle();
				IChartStyle chartStyle = null;
				if(null != id) {
					chartStyle = new ChartStyle(id.getValue());
				}
				
				ChartSeriesContainer seriesContainer = getShape().getSeries();
				// The highest series index is passed with each series' own index to the chart
				// style, which uses both to choose a data-point fill for that series.
				int maxSeriesIndex = seriesContainer.getMaxSeriesIndex();
				List<IChartSeries> chartSeries = seriesContainer.getChartSeries();
				if((null != chartSeries) && (!chartSeries.isEmpty())) {
					for(int i = 0; i < chartSeries.size(); i++) {
						// This returns from the whole method, not just the loop. If there are more
						// series than names, no legend entries are drawn at all.
						if(i >= serieData.length) {
							return;
						}
						// The cast assumes every IChartSeries in the container is a ChartSeries.
						ChartSeries series = (ChartSeries) chartSeries.get(i);
						int formatIndex = series.getIndex();
						FillProperty fill = series.getSeriesFill();
						// A series' own fill takes priority; the chart style's data-point fill is
						// used only when the series has none.
						if(null != fill) {
							paints[i] = new Paint();
							FillPropertyShader fillShader = new FillPropertyShader();
							ColorScheme cs = getColorScheme();
							fillShader.setFillShapder(paints[i], fill, cs, plotArea.width(), plotArea.height(), getSheet().getContext(), getGraphicsContext());
						} else {
							if(null != chartStyle) {
								paints[i] = new Paint();
								FillPropertyShader fillShader = new FillPropertyShader();
								ColorScheme cs = getColorScheme();
								fillShader.setFillShapder(paints[i], chartStyle.get2DFillDataPointFillStyle(formatIndex, maxSeriesIndex), getSheet().getTheme(), cs, plotArea.width(), plotArea.height(), getSheet().getContext(), getGraphicsContext());
							}
						}
					}
					// Measures every entry in its own text style. maxHeight drives the swatch
					// size, and maxWidth is computed but not read afterwards.
					float maxHeight = 0.0f;
					float maxWidth = 0.0f;
					for(int i = 0; i < serieData.length; i++) {
						setFont(getShape().getChartLegend().getEntryTextStyle(i));
						if(maxHeight < getGraphicsContext().getFont().getTextHeight()) {
							maxHeight = getGraphicsContext().getFont().getTextHeight();
						}
						if(maxWidth < getGraphicsContext().getFont().getTextWidth(serieData[i])) {
							maxWidth = getGraphicsContext().getFont().getTextWidth(serieData[i]);
						}
					}
					// Colour squares are half the tallest entry's text height on each side; for
					// example, 20-pixel text gives 10-pixel squares.
					float labelLength = 0.5f * maxHeight;
					float currentTextWidth = 0;
					
					// Top and Bottom lay entries out in one row; TopRight, Left and Right stack
					// them in a column; any other position draws nothing.
					switch(getShape().getChartLegend().getLegendPosition()) {
					case Bottom:
					case Top:
						// Each entry's x adds a 3.8% width margin per entry, a 2% gap per earlier
						// entry, the widths of all earlier names and all earlier squares.
						for(int i = 0; i < serieData.length; i++) {
							setFont(getShape().getChartLegend().getEntryTextStyle(i));
							Paint p = paints[i];
							if(null == p) {
								p = new Paint();
							}
							// Example with width 1000 and square 10: entry 0 has its square at
							// left + 38 and its text at left + 68. If entry 0's text is 50 wide,
							// entry 1 has its square at left + 38·2 + 20 + 50 + 10 = left + 156.
							RectF rect = getLegendRect(legend.left + getWidth() * 0.038f * (i + 1) + getWidth() * 0.02f * i + currentTextWidth + labelLength * i,
									legend.top + getHeight() * 0.03f, labelLength);
							if(null != rect) {
								canvas.drawRect(rect, p);
							}
							// A null name is replaced with a single space in serieData before
							// drawing and measuring, so drawText and getTextWidth never receive
							// null.
							if(null == serieData[i]) {
								serieData[i] = " ";
							}
							// The text starts one square plus 2% of the width to the right of its
							// square. Its baseline is half a square below the row top plus
							// five-thirds of the font's normal descent.
							canvas.drawText(serieData[i], legend.left + getWidth() * 0.038f * (i + 1) + getWidth() * 0.02f * i + currentTextWidth + labelLength * (i + 1) + getWidth() * 0.02f,
									legend.top + getHeight() * 0.03f + labelLength / 2 + getGraphicsContext().getFont().getTextDescentNormal() * 5 / 3, this.getGraphicsContext().getFont().getTextPaint());
							// The running width uses the font set for this entry, so the next
							// entry's position depends on this entry's text style.
							currentTextWidth += getGraphicsContext().getFont().getTextWidth(serieData[i]);
							
						}
						break ;
					case TopRight:
					case Left:
					case Right:
						// The column layout spaces entries 12% of the shape height apart, starting
						// 4% below the legend top, with squares 2% of the width from its left
						// edge.
						for(int i = 0; i < serieData.length; i++) {
							RectF rect = getLegendRect(legend.left + getWidth() * 0.02f, legend.top + getHeight() * 0.04f + getHeight() * 0.12f * i, labelLength);
							Paint p = paints[i];
							if(null == p) {
								p = new Paint();
							}
							if(null != rect) {
								canvas.drawRect(rect, p);
							}
							setFont(getShape().getChartLegend().getEntryTextStyle(i));
							if(null == serieData[i]) {
								serieData[i] = " ";
							}
							// Text starts at the square size plus 4% of the width from the
							// legend's left edge, a 2% gap after the square.
							canvas.drawText(serieData[i], legend.left + labelLength + getWidth() * 0.02f * 2, legend.top + getHeight() * 0.04f + getHeight() * 0.12f *  i + labelLength / 2 + getGraphicsContext().getFont().getTextDescentNormal() * 5 / 3,this.getGraphicsContext().getFont().getTextPaint());
						}
						break ;
					}
				}
			}
		}
	}
	
	/**
	 * The shape's own colour scheme wins; the sheet's scheme is used only when the shape has none.
	 * Every fill and text colour here resolves through this method.
	 */
	public ColorScheme getColorScheme() {
		ColorScheme cs = getShape().getColorScheme();
		if(null == cs){
			cs = getSheet().getColorScheme();
		}
		return cs;
	}
	
	
	/**
	 * Builds a single straight segment; the double coordinates are narrowed to float for the
	 * Android Path.
	 */
	public Path getLinePath(double startX, double startY, double endX, double endY) {
		Path path = new Path();
		path.moveTo((float)startX, (float)startY);
		path.lineTo((float)endX, (float)endY);
		return path;
	}
	
	/**
	 * Configures a stroke paint from line properties: cap and join only when set, a miter limit
	 * equal to the stored limit divided by 1000, and a width converted from EMUs to pixels. Its
	 * shader needs plotArea to be set.
	 */
	public void setLinePaint(Paint strokePaint, LinePropertiesGetter p) {
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		// set cap type
		LineStyle.LineCap cap = p.getLineCap();
		if(null != cap) {
			strokePaint.setStrokeCap(ConvertUtils.getCap(cap));
		}
		
		// set LineJoin type 
		LineStyle.LineJoin join = p.getLineJoin();
		if(null != join) {
			strokePaint.setStrokeJoin(ConvertUtils.getJoin(join));
		}
		
		// set stroke miter
		strokePaint.setStrokeMiter(p.getLineJoinMiterLimit() / 1000F);
		
		// set line width
		strokePaint.setStrokeWidth(getGraphicsContext().getPixelInEMUSExtract(p.getWidth()));
		
		
		//set dash stop effect
		if(null != p.getDashProperty() && !LineDashProperty.SOLID.getClass().isInstance(p.getDashProperty()) && !LineDashProperty.NONE.getClass().isInstance(p.getDashProperty())){
			// Dash entries are multiples of the line width, so a list {3, 1} on a 2-pixel line
			// becomes {6, 2}, and dashes grow with thickness. The class-based test treats any
			// property of the same class as SOLID or NONE as undashed.
			int[] intDashList = p.getDashProperty().getDashStopList();
			float dashParameter  = getGraphicsContext().getPixelInEMUSExtract(p.getWidth());
			float[] floatDashList = new float[intDashList.length];
			
			for(int i = 0;i!=intDashList.length;i++){
				floatDashList[i] = intDashList[i] * dashParameter;
			}
			
			//Caution: 0 is dash , 1 is gap 
			PathEffect effect = new DashPathEffect(floatDashList, 2);
			strokePaint.setPathEffect(effect);
		}
		
		FillPropertyShader shader = new FillPropertyShader();
		// With no line fill, the stroke takes the chart style's plot-area fill. With no style id
		// either, only the paint's existing colour or shader remains.
		if(null == p.getFill()){
			IntProperty id = getShape().getChartStyle();
			if(null != id) {
				IChartStyle chartStyle = new ChartStyle(id.getValue());
				ThemedFillProperty themedFill = chartStyle.get2DPlotAreaFillStyle();
				shader.setFillShapder(strokePaint, themedFill, getSheet().getTheme(), getColorScheme(),plotArea.width(), plotArea.height(), getSheet().getContext(), getGraphicsContext());
			}
		} else {  // use the line's own fill
			shader.setFillShapder(strokePaint, p.getFill(), getColorScheme(), plotArea.width(), plotArea.height(), getSheet().getContext(), getGraphicsContext());
		}
	}

    // Applies the default span properties, then overrides them with spanProp when given
    public void setFont(@Nullable SpanProperties spanProp) {
        // The Font belongs to the graphics context, so these settings persist and affect every
        // later measurement and drawText until the next setFont.
        Font font = getGraphicsContext().getFont();
        // The baseline value is divided by 1000 and then by 100, so 30000 becomes 0.3.
        font.setBaselineType(SpanProperties.DEFAULT_GETTER.getBaseline()/1000F / 100F);
        font.setBold(SpanProperties.DEFAULT_GETTER.isBold());
        font.setCaps(SpanProperties.DEFAULT_GETTER.getCapsType());
        font.setItalic(SpanProperties.DEFAULT_GETTER.isItalic());
        
        font.setStriked(SpanProperties.DEFAULT_GETTER.getStrikeThroughType());
        font.setTextColor(SpanProperties.DEFAULT_GETTER.getTextColor(getColorScheme()));
        font.setTextSize(getGraphicsContext().getPixelInPoint(SpanProperties.DEFAULT_GETTER.getFontSize()));
        font.setUnderline(SpanProperties.DEFAULT_GETTER.getUnderlineType());
        font.setUnderlineColor(SpanProperties.DEFAULT_GETTER.getUnderlineColor(getColorScheme()));
        
        if (null != spanProp) {
            // The direct getter reads spanProp, and all nine attributes are set again from it,
            // replacing the defaults just applied.
            SpanPropertiesGetterBase getter = new SpanPropertiesDirectGetter(spanProp);
            font.setBaselineType(getter.getBaseline()/1000F / 100F);
            font.setBold(getter.isBold());
            font.setCaps(getter.getCapsType());
            font.setItalic(getter.isItalic());
            
            font.setStriked(getter.getStrikeThroughType());
            font.setTextColor(getter.getTextColor(getColorScheme()));
            font.setTextSize(getGraphicsContext().getPixelInPoint(getter.getFontSize()));
            font.setUnderline(getter.getUnderlineType());
            font.setUnderlineColor(getter.getUnderlineColor(getColorScheme()));
        }
    }
	/**
	 * Returns a square of side length whose top-left corner is at (left, top); drawLegend uses it
	 * for each series colour square.
	 */
	public RectF getLegendRect(float left, float top, float length) {
		return new RectF(left, top, left + length, top + length);
	}
	
}
