/*
 * Lays out and paints a flat pie chart on an Android Canvas. The constructor and each status
 * change compute the title, legend and plot-area rectangles, then cache one Paint and up to one
 * slice Path per category in paints and paths, and onDraw only reads those caches. Without a
 * manual layout, the legend box is sized from measured legend text and the plot area is a square
 * placed beside it. Slices start at the top of the pie, offset by the first-slice angle, and sweep
 * clockwise in proportion to each value; each slice is then scaled and pushed outward by the
 * explosion setting.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartStyle;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.view.ChartShapeView;
import com.lanrobex.office.powerpoint.view.IGroupScaleProvider;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;

import java.util.List;

import javax.annotation.Nullable;

public class PieChartShape2DView extends ChartShapeView {

    /**
     * Per-slice fill paints indexed like the category data; drawLegend reuses them for the color
     * swatches with the same index. Null when there is no series or category data.
     */
    private Paint[] paints;

    /**
     * Slice outlines in view coordinates, already moved by the explosion transform; entries past
     * the data length stay null and drawPie skips them.
     */
    private Path[] paths;

	public PieChartShape2DView(GraphicsContext context, Sheet parent,
			ChartShape shape, IGroupScaleProvider groupScaleProvider) {
		super(context, parent, shape, groupScaleProvider);		
		// The order matters: plot-area placement reads the legend rectangle, and initialize needs
		// plotArea for the slice geometry and the shader size.
		computeTitleLayout();
		computeLegendLayout();
		computePlotAreaLayout();
		initialize();
	}
	@Override
	public void onStatusChanged(){
		super.onStatusChanged();
		// The whole layout is recomputed and the caches rebuilt, so the cached paints and paths
		// match the current layout.
		computeTitleLayout();
		computeLegendLayout();
		computePlotAreaLayout();
		initialize();
	}
	
	
	/**
	 * plotArea must already be set, because both the shader size and the slice geometry read it.
	 */
	public void initialize(){
	    paints = getStylePaints();
	    paths = getSlicePath();
	}

	
	@Override
	public void computePlotAreaLayout(){
		ManualLayoutProperties layoutProp = getShape().getPlotAreaLayout();
		// A manual plot-area layout on the shape takes precedence over the automatic placement
		// below.
		if(layoutProp != null){
			super.computePlotAreaLayout();
		}else{
			float width = getWidth();
			float height = getHeight();
			float plotLeft = 0;
			float plotRight = 0;
			float plotTop = 0;
			float plotBottom = 0;
			float plotWidth = 0;
			float plotHeight = 0;
			
			// With a legend, the plot is a square whose side equals its height, with vertical
			// margins of 5.4% of the view height; for a height of 500 this gives top 27, bottom
			// 473 and side 446.
			if(getShape().getChartLegend()!=null && legend!=null){
				switch(getShape().getChartLegend().getLegendPosition()){
					case Bottom:{
						// The plot ends 5.4% of the height above the legend top and is centered
						// horizontally.
						plotBottom = (legend.top - height * 0.054f);
						plotTop = (height * 0.054f);
						plotHeight = plotBottom - plotTop;
						plotWidth = plotHeight;
						plotLeft = (width - plotWidth)/2;
						plotRight = plotLeft + plotWidth;
					}
					break;
					case TopRight:
					case Right:{
						plotTop = (height * 0.054f);
						plotBottom = (height * 0.946f);
						plotHeight = plotBottom - plotTop;
						plotWidth = plotHeight;
						// The full-height square's right edge sits 8% of the width to the left of
						// the legend.
						plotRight = (legend.left - width * 0.08f);	
						plotLeft = plotRight - plotWidth ;
					}
					break;
					case Left:{
						plotTop = (height * 0.054f);
						plotBottom = (height * 0.946f);
						plotHeight = plotBottom - plotTop;
						plotWidth = plotHeight;
						plotLeft = (legend.right + width * 0.08f);
						plotRight = plotLeft + plotWidth;
					}
					break;
					case Top:{
						plotTop = (legend.bottom + height * 0.054f);
						plotBottom = ( height * 0.946f);
						plotHeight = plotBottom - plotTop;
						plotWidth = plotHeight;
						plotLeft = (width - plotWidth)/2;
						plotRight = plotLeft + plotWidth;
					}
					break;
				// Any other position leaves all values at zero, which gives an empty rectangle at
				// the origin.
				default:
				break;
				}
			}else{
					// With no legend, a 1000x500 view gives top 27, bottom 473, side 446, left 277
					// and right 723, so the square is centered.
					plotTop = (height * 0.054f);
					plotBottom = (height * 0.946f);
					plotHeight = plotBottom - plotTop;
					plotWidth = plotHeight;
					plotLeft = (width - plotWidth)/2;
					plotRight = plotLeft + plotWidth;
				}
			// Because plotArea is square, arcTo in getSlicePath traces a circle rather than an
			// ellipse.
			this.plotArea  = new RectF(plotLeft ,plotTop, plotRight, plotBottom);
		}
		
	}
	
	@Override
	public void computeLegendLayout(){
		// With no legend, the legend field is left unchanged.
		if(getShape().getChartLegend()!=null){
			ManualLayoutProperties layoutProp = getShape().getChartLegend().getLayout();
			if(layoutProp != null){
				super.computeLegendLayout();
			}else{
				float maxHeight = 0;
				float maxWidth = 0;
				float totalTextWidth = 0;
				float left,top,right,bottom;
				String[] serieData;
				// Each entry is measured with its own text style: the summed widths serve the
				// horizontal layouts, the widest text the vertical ones, and the tallest text sets
				// the swatch size.
				if(getShape().getSeries()!=null){
					serieData = getShape().getSeries().getSerieData();
					for(int i=0;i<serieData.length;i++){			
						setFont(getShape().getChartLegend().getEntryTextStyle(i));
						totalTextWidth += getGraphicsContext().getFont().getTextWidth(serieData[i]);
						if(maxHeight < getGraphicsContext().getFont().getTextHeight()){
							maxHeight = getGraphicsContext().getFont().getTextHeight();
						}
						if(maxWidth < getGraphicsContext().getFont().getTextWidth(serieData[i])){
							maxWidth = getGraphicsContext().getFont().getTextWidth(serieData[i]);
						}
					}
				}else{
					// With no series, the method returns before any legend rectangle is set.
					return;
				}

				// The color swatch side is half the tallest entry height.
				float labelLength = 0.5f * maxHeight;
				switch(getShape().getChartLegend().getLegendPosition()){
					case Bottom:{
						// The box sits 3.5% of the height above the bottom edge and is tall enough
						// for the swatch plus 3% padding above and below it.
						bottom = this.getHeight() - this.getHeight() *0.035f;
						top = bottom - labelLength -  this.getHeight()*0.03f*2;
						// Each entry takes a 3.8% gap, a 2% spacing, a swatch and its text, plus
						// one extra 3.8% gap. With width 1000, 3 entries, 300 of text and a swatch
						// of 10, the total is 152+60+300+30 = 542, so left is 229.
						float legendWidth = this.getWidth() * 0.038f * (serieData.length+1) + this.getWidth() *0.02f*serieData.length + totalTextWidth  +labelLength * serieData.length;
						left = (this.getWidth() - legendWidth)/2;
						right = left + legendWidth;
						this.legend = new RectF(left,top,right,bottom);
					}
					break;
					case TopRight:{
						right = getWidth() - getWidth() * 0.02f;
						// The width is a 2% pad, the swatch, a 2% gap and the widest text; the
						// height is 8% of the view height plus one swatch for each entry.
						left = right - getWidth()*0.02f - labelLength - getWidth() * 0.02f - maxWidth;
						top = getHeight() * 0.035f;
						float legendHeight = getHeight() * 0.08f*serieData.length + labelLength * serieData.length;
						bottom = top + legendHeight;
						this.legend = new RectF(left,top,right,bottom);
					}
					break;
					case Left:{
						left = getWidth() * 0.02f;
						right =	left + getWidth()*0.02f + labelLength + getWidth() * 0.02f + maxWidth;
						float legendHeight = getHeight() * 0.08f*serieData.length + labelLength * serieData.length;
						// Same box as Right, but anchored 2% from the left edge; both are centered
						// vertically.
						top = (getHeight() - legendHeight)/2;
						bottom = top + legendHeight;
						this.legend = new RectF(left,top,right,bottom);
					}
					break;
					case Right:{
						right = getWidth() - getWidth() * 0.02f;
						left = right - getWidth()*0.02f - labelLength - getWidth() * 0.02f - maxWidth;
						float legendHeight = getHeight() * 0.08f*serieData.length + labelLength * serieData.length;
						top = (getHeight() - legendHeight)/2;
						bottom = top + legendHeight;
						this.legend = new RectF(left,top,right,bottom);
					}
					break;
					case Top:{
						top = this.getHeight() * 0.035f;
						bottom = top + labelLength +  this.getHeight()*0.03f*2;
						float legendWidth = this.getWidth() * 0.038f * (serieData.length+1) + this.getWidth() * 0.02f*serieData.length + totalTextWidth + labelLength * serieData.length;
						left = (this.getWidth() - legendWidth)/2;
						right = left + legendWidth;
						this.legend = new RectF(left,top,right,bottom);
					}
					break;
					// Other positions leave legend as it was before.
					default:{
						
					}
					break;
				}	
			}
		}
	}
	
	

	@Override
	public void onDraw(Canvas canvas) {
		// The legend and title are drawn first, so where they overlap, the slices paint over them.
		super.onDraw(canvas);		
		drawLegend(canvas);
		drawTitle(canvas);
		drawPie(canvas);
	}	

	public void drawPie(Canvas canvas){	
	    // Nothing is drawn before layout or when there is no series data.
	    if(plotArea == null || paints == null){
	        return;
	    }
	    for(int i=0; i < paths.length; i++ ){
	        if(paths[i] != null){
	            canvas.drawPath(paths[i], paints[i]);
	        }
	    }
	}

	@Override
	public void drawLegend(Canvas canvas) {
		// Entry names come from the first series' category data.
		PieChartSeries pieChartSerie = getPieChartSeries();
		if(legend == null){
			return;
		}
		if(pieChartSerie == null){
			return;
		}
		String[] serieData = pieChartSerie.getCategoryData();
		float maxHeight = 0;
		float maxWidth = 0;
		// The tallest height is measured again so that the swatch size matches the one used in
		// computeLegendLayout.
		for(int i=0;i<serieData.length;i++){			
			setFont(getShape().getChartLegend().getEntryTextStyle(i));
			if(maxHeight < getGraphicsContext().getFont().getTextHeight()){
				maxHeight = getGraphicsContext().getFont().getTextHeight();
			}
			if(maxWidth < getGraphicsContext().getFont().getTextWidth(serieData[i])){
				maxWidth = getGraphicsContext().getFont().getTextWidth(serieData[i]);
			}
		}
		
		// maxWidth is computed but not read in the drawing below.
		float labelLength = 0.5f * maxHeight;
		switch(getShape().getChartLegend().getLegendPosition()){
			case Bottom:{
				
				float currentTextWidth = 0;
				for(int i=0;i<serieData.length;i++){			
					setFont(getShape().getChartLegend().getEntryTextStyle(i));
					// The x position of entry i repeats the width formula of computeLegendLayout:
					// left + 3.8%·(i+1) + 2%·i + the earlier text widths + i swatches. The text
					// starts one swatch plus 2% further right.
					canvas.drawRect(getLegendRect(legend.left + this.getWidth() * 0.038f*(i+1) + this.getWidth() *0.02f*i + currentTextWidth + labelLength*i, this.legend.top + this.getHeight()*0.03f, labelLength), paints[i]);
					// The baseline is half a swatch below the row top, plus 5/3 of the font's
					// normal descent.
					canvas.drawText(serieData[i], legend.left + this.getWidth() * 0.038f*(i+1) + this.getWidth() * 0.02f*i + currentTextWidth + labelLength * (i+1) + this.getWidth()*0.02f
							, legend.top + this.getHeight() * 0.03f + labelLength/2 +
							getGraphicsContext().getFont().getTextDescentNormal()*5.0f/3.0f
							, getGraphicsContext().getFont().getTextPaint());
					// Each entry's text width is added so the next entry starts after it.
					currentTextWidth += getGraphicsContext().getFont().getTextWidth(serieData[i]);
				}			
			}
			break;
			case Top:{
				
				float currentTextWidth = 0;
				for(int i=0;i<serieData.length;i++){			
					setFont(getShape().getChartLegend().getEntryTextStyle(i));
					canvas.drawRect(getLegendRect(legend.left + this.getWidth() * 0.038f*(i+1) + this.getWidth()*0.02f*i + currentTextWidth + labelLength*i, this.legend.top + this.getHeight()*0.03f, labelLength), paints[i]);
					canvas.drawText(serieData[i], legend.left + this.getWidth() * 0.038f*(i+1) + this.getWidth() * 0.02f*i + currentTextWidth + labelLength * (i+1) + this.getWidth()*0.02f
							, legend.top + this.getHeight() * 0.03f + labelLength/2 +
							getGraphicsContext().getFont().getTextDescentNormal()*5.0f/3.0f
							, getGraphicsContext().getFont().getTextPaint());
					currentTextWidth += getGraphicsContext().getFont().getTextWidth(serieData[i]);
				}			
			}
			break;
			case Right:
			case Left:
			case TopRight:{	
				for(int i=0;i<serieData.length;i++){			
					// Rows start 4% of the height below the legend top and step down 12% of the
					// height per entry.
					canvas.drawRect(getLegendRect(legend.left + this.getWidth()*0.02f, (legend.top + this.getHeight()*0.04f+this.getHeight()*0.12f*i), labelLength), paints[i]);
					// The font is set before drawText because the baseline reads the descent of
					// this entry's font.
					setFont(getShape().getChartLegend().getEntryTextStyle(i));
					canvas.drawText(serieData[i], legend.left + labelLength + this.getWidth()*0.02f*2, legend.top + this.getHeight()*0.04f+this.getHeight()*0.12f*i + labelLength/2 + getGraphicsContext().getFont().getTextDescentNormal()*5.0f/3.0f
							, getGraphicsContext().getFont().getTextPaint());
				}
			}
			break;
			default:
			break;
		}

	}

	/**
	 * Element 0 of the container is cast to PieChartSeries, so the container must hold at least
	 * one series. Returns null only when the shape has no container.
	 */
	public PieChartSeries getPieChartSeries(){
		PieChartSeries pieChartSerie = null;
		ChartSeriesContainer seriesContainer = getShape().getSeries();
		if(seriesContainer!=null){
			List<IChartSeries> pieChartSeries = seriesContainer.getChartSeries();
			pieChartSerie = (PieChartSeries) pieChartSeries.get(0);
		}
		return pieChartSerie;
	}
	
	
	/**
	 * Fill priority is the data point's own fill, then the chart style's indexed 2D fill;
	 * otherwise the Paint stays a plain anti-aliased Paint. Shaders are sized to the plot area.
	 */
	private Paint[] getStylePaints(){
		Paint[] paints = null;
		if(getPieChartSeries()!=null&&getPieChartSeries().getCategoryData()!=null){
			List<DataPoint> dataPoints = getPieChartSeries().getDataPoints();
			paints = new Paint[getPieChartSeries().getCategoryData().length];
			// The chart style is built from the shape's integer style id; without that id, no
			// style fallback applies.
			IntProperty id = getShape().getChartStyle();
			IChartStyle chartStyle = null;
			if (id != null) {
				chartStyle = new ChartStyle(id.getValue());
			}
			for (int i = 0; i < paints.length; i++) {
				paints[i] = new Paint();
				paints[i].setAntiAlias(true);
				FillProperty fill = null;
				// The data point is looked up by id i, since the list may hold only some slices.
				if (dataPoints != null) {
					DataPoint dataPoint = getPieChartSeries().getDataPointById(i);
					if(dataPoint!=null)
						fill = dataPoint.getFillStyle();
				}
				FillPropertyShader fillShader = new FillPropertyShader();
				ColorScheme cs = getColorScheme();
				
				if(fill!=null){
					fillShader.setFillShapder(paints[i],fill, cs, plotArea.width(),
							plotArea.height(), getSheet().getContext(), getGraphicsContext());
				}else if(chartStyle!=null){
					fillShader.setFillShapder(paints[i],chartStyle.get2DFillDataPointFillStyle(i, paints.length), getSheet().getTheme(),cs,
							plotArea.width(), plotArea.height(),getSheet().getContext(), getGraphicsContext());
				}
			}		
			
		}
		return paints;
	}
	

	
	private Path[] getSlicePath(){

	    PieChartSeries pieChartSerie = getPieChartSeries();
	    if(pieChartSerie == null){
	        // An empty array makes drawPie draw nothing.
	        return new Path[] {};
	    }

		PieChartShape2D shape = (PieChartShape2D)getShape();
		int firsetSliceAngle = shape.getFirstSliceAngleValue();
		int chartExplosion = pieChartSerie.getExplosion();

		float cenX = (plotArea.left + plotArea.right)/2;
		float cenY = (plotArea.top + plotArea.bottom)/2;
		// The radius is the mean of half the width and half the height, shrunk by the explosion
		// percent: a 446 square with explosion 20 gives 223·0.8 = 178.4. Arcs use the full
		// plotArea oval, and the later matrix scales the whole path by the same factor.
		float sliceRadius = (plotArea.width() + plotArea.height())/4  * (1 - chartExplosion/100.0f);
		int pathLength = 0;
        if(getPieChartSeries().getCategoryData() != null){
            pathLength = getPieChartSeries().getCategoryData().length;
        }
		Path[] paths = new Path[pathLength];
		double[] data = pieChartSerie.getData();
		double sum = 0;
		float currentAngle = 0;
		float[] currentPoint = new float[2];

		// If the sum is 0, every sweep angle becomes non-finite.
		for(int i=0;i<data.length;i++){
			sum += data[i];
		}

		// The loop is bounded by both the category count and the value count.
		for(int i=0;i<paths.length&&i<data.length;i++){
			paths[i] = new Path();
			// For example, values 1, 1 and 2 with sum 4 give sweeps of 90, 90 and 180 degrees.
			float sweepAngle = getSweepAngle(data[i],sum);
			if(i==0){
				paths[i].moveTo(cenX, cenY);
				// the first slice starts at the top of the pie (270 degrees) plus the configured offset
				float[] firstSlicePoint = getPoint(cenX,cenY,sliceRadius,(firsetSliceAngle+270)%360);
				currentAngle = (firsetSliceAngle+270)%360;
				paths[i].lineTo(firstSlicePoint[0],firstSlicePoint[1]);
				// Canvas angles start at 3 o'clock and grow clockwise because y points down; arcTo
				// also adds a line from the current point to the arc start.
				paths[i].arcTo(plotArea, currentAngle, sweepAngle);
				paths[i].lineTo(cenX, cenY);
			}else{
				paths[i].moveTo(cenX, cenY);
				// Later slices start at the point where the previous arc ended, held in
				// currentPoint.
				paths[i].lineTo(currentPoint[0],currentPoint[1]);
				paths[i].arcTo(plotArea, currentAngle, sweepAngle);
				paths[i].lineTo(cenX, cenY);
			}
			
			// A null data point makes the chart-level explosion apply.
			DataPoint dataPoint = pieChartSerie.getDataPointById(i);
			// The slice moves along its mid-angle: a slice from 270 with sweep 90 moves toward
			// 315.
			translatePathWithExplosion(dataPoint,paths[i],sliceRadius, (currentAngle+sweepAngle/2)%360, chartExplosion);
			// The angle wraps at 360, so 270 + 180 becomes 90.
			currentAngle =  (currentAngle + sweepAngle)%360;
			currentPoint = getPoint(cenX,cenY,sliceRadius,currentAngle);
		}
		
		return paths ;
	}
	
	/**
	 * Each branch reduces to (cenX + r·cos a, cenY + r·sin a), with 90 pointing down. Angles
	 * outside 0..360 match no branch and return (0, 0).
	 */
	private float[] getPoint(float cenX,float cenY,float sliceRadius,float angle){
		float[] xy = new float[2];
        int x = 0;
        int y = 1;
		if(0<=angle&&angle<90){
			xy[x] = (float) (cenX + sliceRadius*Math.cos(Math.toRadians(angle)));
			xy[y] = (float) (cenY + sliceRadius*Math.sin(Math.toRadians(angle)));
		}else if(90<=angle&&angle<180){
			xy[x] = (float) (cenX - sliceRadius * Math.cos(Math.toRadians(180-angle)));
			xy[y] = (float) (cenY + sliceRadius * Math.sin(Math.toRadians(180-angle)));
		}else if(180<=angle&&angle<270){
			xy[x] = (float) (cenX - sliceRadius * Math.cos(Math.toRadians(angle-180)));
			xy[y] = (float) (cenY - sliceRadius * Math.sin(Math.toRadians(angle-180)));
		}else if(270<=angle&&angle<=360){
			xy[x] = (float) (cenX + sliceRadius * Math.cos(Math.toRadians(360-angle)));
			xy[y] = (float) (cenY - sliceRadius * Math.sin(Math.toRadians(360-angle)));
		}
		return xy;
	}
	
	/**
	 * Returns the value's share of the total as degrees.
	 */
	private float getSweepAngle(double data,double sum){
		return (float) ((data/sum)*360);
	}
	
	private Matrix getDataPointMartix(float angle, float explosionRadius, float scale){
		Matrix matrix = new Matrix();
		float[] translation = getTranslation(angle, explosionRadius);
		float translateX = translation[0];
		float translateY = translation[1];
		float cenX = (plotArea.left + plotArea.right)/2;
		float cenY = (plotArea.top + plotArea.bottom)/2;
		// The path is scaled about the plot center first; postTranslate then applies the offset
		// after scaling, so the offset itself is not scaled.
		matrix.setScale(scale, scale, cenX, cenY);
		matrix.postTranslate(translateX, translateY);
		return matrix;
	}
	
	/**
	 * Uses the same quadrant split as getPoint without the center, giving (r·cos a, r·sin a).
	 */
	private float[] getTranslation(float angle, float explosionRadius) {
		float[] translation = new float[2];
        int x = 0;
        int y = 1;
		if (0 <= angle && angle < 90) {
			translation[x] = (float) (explosionRadius * Math.cos(Math
					.toRadians(angle)));
			translation[y] = (float) (explosionRadius * Math.sin(Math
					.toRadians(angle)));
		} else if (90 <= angle && angle < 180) {
			translation[x] = -(float) (explosionRadius * Math.cos(Math
					.toRadians(180 - angle)));
			translation[y] = (float) (explosionRadius * Math.sin(Math
					.toRadians(180 - angle)));
		} else if (180 <= angle && angle < 270) {
			translation[x] = -(float) (explosionRadius * Math.cos(Math
					.toRadians(angle - 180)));
			translation[y] = -(float) (explosionRadius * Math.sin(Math
					.toRadians(angle - 180)));
		} else if (270 <= angle && angle <= 360) {
			translation[x] = (float) (explosionRadius * Math.cos(Math
					.toRadians(360 - angle)));
			translation[y] = -(float) (explosionRadius * Math.sin(Math
					.toRadians(360 - angle)));
		}
		return translation;	}
	
	private void translatePathWithExplosion(@Nullable DataPoint dataPoint, Path path, float sliceRadius, float angle, int chartExplosion){
		// The scale always comes from the chart explosion, so every slice shrinks equally, while
		// the offset uses the data point's explosion when present. With chart explosion 20, radius
		// 178.4 and point explosion 10, the scale is 0.8 and the offset 17.84.
		float scale = 1 - chartExplosion/100.0f;
		float explosionRadius = chartExplosion/100.0f*sliceRadius;
		if(dataPoint!=null)
			explosionRadius = dataPoint.getExplosion()/100.0f*sliceRadius;
		Matrix matrix = getDataPointMartix(angle,explosionRadius,scale);
		path.transform(matrix);
	}

}
