/*
 * Draws a chart where some points of one series are pulled out of a first pie. There they are
 * merged into a single last slice, and they are shown again one by one as a second pie or a
 * stacked bar at the right edge of the plot area. The constructor and onStatusChanged both
 * recompute title, legend and plot-area layout, then call initialize(), which builds every path
 * and paint once; onDraw only replays them. The split methods fill four parallel arrays (values
 * and point ids for each area) that the path and paint builders read, so they must run first. The
 * first pie is rotated as a whole so that the merged slice faces the second area.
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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class OfPieChartShapeView extends ChartShapeView {

	/**
	 * One path per first-pie slice, already scaled, exploded and rotated; drawn with the paint of
	 * the same index.
	 */
	private Path[] firstDrawingPaths;
	private Paint[] firstDrawingPaints;
	private Path[] secondDrawingPaths;
	private Paint[] secondDrawingPaints;
	/**
	 * Legend paints, one per category, indexed by category position rather than by slice.
	 */
	private Paint[] paints;
	/**
	 * First-pie slice values with the merged slice last; they add up to the series total, so each
	 * angle is a share of all points.
	 */
	private double[] firstDrawingData;
	/**
	 * Values shown in the second area, in the order the chosen split method produced.
	 */
	private double[] secondDrawingData;
	// Point index shown by each slice. The aggregate slice of the first area uses data.length.
	private int[] firstDrawingPointIds;
	/**
	 * Point index for each value in secondDrawingData, with the same length and order.
	 */
	private int[] secondDrawingPointIds;

	public OfPieChartShapeView(GraphicsContext gc, Sheet sheet,
			ChartShape chartShape, IGroupScaleProvider scaleProvider) {
		super(gc, sheet, chartShape, scaleProvider);
		// Layout runs before initialize because getFirstDrawingPaths falls back to the whole view
		// only when no plot area was computed.
		computeTitleLayout();
		computeLegendLayout();
		computePlotAreaLayout();
		initialize();
	}
	
	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		computeTitleLayout();
		computeLegendLayout();
		computePlotAreaLayout();
		// Paths and paints are cached, so a status change must rebuild them here or onDraw keeps
		// the old geometry.
		initialize();
	}

	/**
	 * Order matters. getFirstDrawingPaths() fills firstDrawingData and secondDrawingData and may
	 * create plotArea, which getStylePaints() reads. The paint arrays are sized from the path
	 * arrays and look up points by the ids set with the drawing data.
	 */
	public void initialize() {
		firstDrawingPaths = getFirstDrawingPaths();
		paints = getStylePaints();
		firstDrawingPaints = getFirstDrawingPaints();
		secondDrawingPaths = getSecondDrawingPaths();
		secondDrawingPaints = getSecondDrawingPaints();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawLegend(canvas);
		drawTitle(canvas);
		// Plot area is drawn last, so slices paint over the legend and title where they overlap.
		drawPlotArea(canvas);
	}

	/**
	 * 计算绘图区域的布局大小，作为样式属性的补充
	 */
	@Override
	public void computePlotAreaLayout() {
		// Without a manual layout the base computation is skipped and plotArea keeps its current
		// value; if that is null, getFirstDrawingPaths uses the full view.
		ManualLayoutProperties layoutProp = getShape().getPlotAreaLayout();
		if (layoutProp != null) {
			super.computePlotAreaLayout();
		}
	}

	@Override
	public void computeLegendLayout() {
		// Only a legend with an explicit layout has its rectangle computed by the base class.
		if (getShape().getChartLegend() != null
				&& getShape().getChartLegend().getLayout() != null) {
			super.computeLegendLayout();
		}
	}

	/**
	 * 绘制图例
	 */
	@Override
	public void drawLegend(Canvas canvas) {
		if (legend != null) {

			PieChartSeries pieChartSerie = getPieChartSeries();
			String[] serieData = pieChartSerie.getCategoryData();

			// / 先获取文字的最高高度和最宽宽度，以便绘制矩形
			float maxHeight = 0;
			float maxWidth = 0;
			for (int i = 0; i < serieData.length; i++) {
				// 获取字体样式
				setFont(getShape().getChartLegend().getEntryTextStyle(i));

				if (maxHeight < getGraphicsContext().getFont().getTextHeight()) {
					maxHeight = getGraphicsContext().getFont().getTextHeight();
				}
				if (maxWidth < getGraphicsContext().getFont().getTextWidth(
						serieData[i])) {
					maxWidth = getGraphicsContext().getFont().getTextWidth(
							serieData[i]);
				}
			}

			// Marker side is half the tallest entry text, e.g. text 24 px high gives 12 px
			// squares.
			float labelLength = maxHeight * 0.5f;

			switch (getShape().getChartLegend().getLegendPosition()) {
			case Bottom:
			case Top:
				// Horizontal row: each marker starts 0.038 of the view width after the previous
				// text ends, and its text starts 0.02 of the width after the marker. For i = 1 the
				// marker x is left + 0.076w + 0.02w + width0 + labelLength, which is where text 0
				// ended plus 0.038w.
				float currentTextWidth = 0;
				for (int i = 0; i < serieData.length; i++) {
					setFont(getShape().getChartLegend().getEntryTextStyle(i));
					canvas.drawRect(
							getLegendRect(legend.left+ getWidth() * 0.038f * (i+1)
							+ getWidth() * 0.02f * i + currentTextWidth + labelLength* i,
									legend.top + getHeight() * 0.03f, labelLength),
							paints[i]);
					// Baseline is half a marker below the row top plus five thirds of the font
					// descent.
					canvas.drawText(
							serieData[i],
							legend.left + getWidth() * 0.038f * (i+1) + getWidth() * 0.02f * i
							+ currentTextWidth+ labelLength * (i + 1) + getWidth() * 0.02f,
							legend.top + getHeight() * 0.03f+ labelLength / 2
							+ getGraphicsContext().getFont().getTextDescentNormal() * 5.0f / 3.0f,
									getGraphicsContext().getFont().getTextPaint());
					// Accumulates drawn text widths so the next entry shifts right past all
					// earlier labels.
					currentTextWidth += getGraphicsContext().getFont().getTextWidth(serieData[i]);
				}
				break;
			case TopRight:
			case Right:
			case Left:
				// Vertical column: rows are 0.12 of the view height apart starting 0.04 down; text
				// starts one marker side plus two 0.02-width gaps from the legend's left.
				for (int i = 0; i < serieData.length; i++) {
					canvas.drawRect(
							getLegendRect(legend.left+ getWidth() * 0.02f,
							legend.top + getHeight() * 0.04f
							+ getHeight() * 0.12f * i, labelLength),paints[i]);
					// Font is set after the marker and before the text, since only the text uses
					// it.
					setFont(getShape().getChartLegend().getEntryTextStyle(i));
					canvas.drawText(
							serieData[i],
							legend.left + labelLength + getWidth() * 0.02f * 2,
							legend.top + getHeight() * 0.04f+ getHeight() * 0.12f * i + labelLength / 2
							+ getGraphicsContext().getFont().getTextDescentNormal() * 5.0f / 3.0f,
									getGraphicsContext().getFont().getTextPaint());
				}
				break;
			// Other positions draw no entries.
			default:
				break;
			}

		}
	}

	@Override
	public void drawPlotArea(Canvas canvas) {
		// First pie before the second area, so where they overlap the second area is on top.
		drawFirstDrawingArea(canvas);
		drawSecondDrawingArea(canvas);
	}

	public void drawFirstDrawingArea(Canvas canvas) {
		if (plotArea != null) {
			// Paths and paints share indexes because getFirstDrawingPaints sizes its array from
			// this one.
			for (int i = 0; i < firstDrawingPaths.length; i++) {
				canvas.drawPath(firstDrawingPaths[i], firstDrawingPaints[i]);
			}
		}
	}

	public void drawSecondDrawingArea(Canvas canvas) {
		if (plotArea != null) {
			for (int i = 0; i < secondDrawingPaths.length; i++) {
				canvas.drawPath(secondDrawingPaths[i], secondDrawingPaints[i]);
			}
		}

	}

	// 获取pieChartSerie
	public PieChartSeries getPieChartSeries() {

		// Only the first series of the container is drawn; without a container a new series from
		// Builder(0, 0) is returned instead.
		ChartSeriesContainer seriesContainer = this.getShape().getSeries();
		if (seriesContainer != null) {
			List<IChartSeries> pieChartSeries = seriesContainer
					.getChartSeries();
			return (PieChartSeries) pieChartSeries
					.get(0);
		} else {
			return new PieChartSeries.Builder(0, 0)
					.build();
		}
	}

	/**
	 * 按照chartStyle以及各种属性获取数据点的paints
	 */
	private Paint[] getStylePaints() {
		// One paint per category, used by the legend. A null plotArea leaves a plain anti-aliased
		// paint.
		List<DataPoint> dataPoints = getPieChartSeries().getDataPoints();
		// Sized by category count, not data length, because the legend indexes it per category.
		Paint[] paints = new Paint[getPieChartSeries().getCategoryData().length];
		IntProperty id = this.getShape().getChartStyle();
		IChartStyle chartStyle = null;
		if (id != null) {
			chartStyle = new ChartStyle(id.getValue());
		}
		for (int i = 0; i < paints.length; i++) {
			paints[i] = new Paint();
			paints[i].setAntiAlias(true);

			FillProperty fill = null;
			if (dataPoints != null) {
				DataPoint dataPoint = getPieChartSeries().getDataPointById(i);
				if (dataPoint != null) {
					fill = dataPoint.getFillStyle();
				}
			}
			FillPropertyShader fillShader = new FillPropertyShader();
			ColorScheme cs = getColorScheme();

			// A point's own fill wins over the chart style; the style fill uses index i out of the
			// category count.
			if (fill != null && plotArea != null) {
				fillShader.setFillShapder(paints[i], fill, cs, plotArea.width(),
						plotArea.height(), getSheet().getContext(),
						getGraphicsContext());
			} else if (chartStyle != null && plotArea != null) {
				fillShader.setFillShapder(paints[i],
						chartStyle.get2DFillDataPointFillStyle(i,
								paints.length), getSheet().getTheme(), cs,
						plotArea.width(), plotArea.height(), getSheet()
								.getContext(), getGraphicsContext());
			}

		}

		return paints;
	}

	/**
	 * 获取第一块绘制区域
	 */
	private Path[] getFirstDrawingPaths() {
		Path[] paths = null;// 绘制块的集合
		PieChartSeries pieChartSerie = getPieChartSeries();

		// Series-wide explosion percent; it sets the shrink of every slice and the push-out of
		// slices whose data point lookup returns null.
		int chartExplosion = pieChartSerie.getExplosion();

		OfPieChartShape ofPieChartShape = (OfPieChartShape) getShape();
		int gapWidth = ofPieChartShape.getGapWidth();
		int secondPieSize = ofPieChartShape.getSecondPieSizeValue();

		if (plotArea == null) {
			float width = this.getWidth();
			float height = this.getHeight();

			// The full view becomes the plot area so the radius formula below has a width to work
			// with.
			plotArea = new RectF(0, 0, width, height);
		}

		float width = plotArea.width();
		// 饼状图扇形
		int firsetSliceAngle = 0;

		// Fits first pie, gap and second pie into the width: width 600, gap 100 and second size 75
		// give 600 / (2 + 1 + 1.5) = 133.3, so a 266.7 pie, a 133.3 gap and a 200 second pie add
		// up to 600.
		float sliceRadius = width / (2 + gapWidth / 100f + secondPieSize / 100f
				* 2);
		// The first pie touches the plot's left edge and is centred vertically.
		float firstCenY = (plotArea.top + plotArea.bottom) / 2f;
		float firstCenX = plotArea.left + sliceRadius;

		RectF oval = new RectF(firstCenX - sliceRadius, firstCenY - sliceRadius,
				firstCenX + sliceRadius, firstCenY + sliceRadius);

		double splitPosition = ofPieChartShape.getSplitPosition();
		double[] data = pieChartSerie.getData();

		// Total of all points; the merged slice holds exactly the moved points, so the first-pie
		// values add up to this total and fill 360 degrees.
		double sum = 0;
		for (int i = 0; i < data.length; i++) {
			sum += data[i];
		}
		float currentAngle = 0;
		float[] currentPoint = new float[2];
		// Each split method fills firstDrawingData, secondDrawingData and both id arrays, which
		// the code below reads; a split type matching no case leaves those arrays as they were.
		switch (ofPieChartShape.getSplitType()) {
		case Auto:
		case Position:// 以点数为准
		{
			setDrawingDataByPosition(data, splitPosition);
			break;
		}
		case Custom: {
			List<Integer> secondPiePointsId = ofPieChartShape
					.getSecondPiePoints();
			setDrawingDataByCustom(data, splitPosition, secondPiePointsId);
			break;
		}
		case Percentage:
			setDrawingDataByPercentage(data, splitPosition);
			break;
		case Value:// 以数值为准
			setDrawingDataByValue(splitPosition, data);
			break;
		default:
			break;
		}
		paths = new Path[firstDrawingData.length];
		// Computed from the unrotated angles, then applied to every slice so the merged last
		// slice's middle ends at 0 degrees, pointing toward the second area on the right.
		float rotatedDegree = getRotatedDegree(firstDrawingData, sum,
				paths.length);
		for (int i = 0; i < paths.length; i++) {
			paths[i] = new Path();
			float sweepAngle = getSweepAngle(firstDrawingData[i], sum);
			// Angles follow Android's arc convention of degrees clockwise from 3 o'clock, so 270
			// is 12 o'clock, where the first slice starts.
			if (i == 0) {
				paths[i].moveTo(firstCenX, firstCenY);
				float[] firstSlicePoint = getPoint(firstCenX, firstCenY,
						sliceRadius, (firsetSliceAngle + 270) % 360);
				currentAngle = (firsetSliceAngle + 270) % 360;
				paths[i].lineTo(firstSlicePoint[0], firstSlicePoint[1]);
				paths[i].arcTo(oval, currentAngle, sweepAngle);
				paths[i].lineTo(firstCenX, firstCenY);
			} else {
				// Later slices start at the point where the previous arc ended, kept in
				// currentPoint.
				paths[i].moveTo(firstCenX, firstCenY);
				paths[i].lineTo(currentPoint[0], currentPoint[1]);
				paths[i].arcTo(oval, currentAngle, sweepAngle);
				paths[i].lineTo(firstCenX, firstCenY);
			}
			// The merged slice looks up id data.length; if no point comes back, the series
			// explosion is used.
			DataPoint dataPoint = pieChartSerie.getDataPointById(firstDrawingPointIds[i]);
			transformPathWithExplosion(dataPoint, paths[i], sliceRadius,
					(currentAngle + sweepAngle / 2f) % 360,chartExplosion, rotatedDegree,
					firstCenX, firstCenY);
			// Modulo keeps angles in 0..360 for getPoint, which returns (0, 0) outside that range.
			currentAngle = (currentAngle + sweepAngle) % 360;
			currentPoint = getPoint(firstCenX, firstCenY, sliceRadius,
					currentAngle);
		}

		return paths;
	}

	private Paint[] getFirstDrawingPaints() {
		List<DataPoint> dataPoints = getPieChartSeries().getDataPoints();
		// Sized from the paths, so the paths must exist first.
		Paint[] paints = new Paint[firstDrawingPaths.length];
		IntProperty id = this.getShape().getChartStyle();
		IChartStyle chartStyle = null;
		int dataLength = getPieChartSeries().getData().length;
		if (id != null) {
			chartStyle = new ChartStyle(id.getValue());
		}
		for (int i = 0; i < paints.length; i++) {
			paints[i] = new Paint();
			paints[i].setAntiAlias(true);

			FillProperty fill = null;
			if (dataPoints != null) {
				DataPoint dataPoint = getPieChartSeries().getDataPointById(firstDrawingPointIds[i]);
				if (dataPoint != null) {
					fill = dataPoint.getFillStyle();
				}
			}
			FillPropertyShader fillShader = new FillPropertyShader();
			ColorScheme cs = getColorScheme();

			// plotArea is non-null here because getFirstDrawingPaths created it if missing.
			if (fill != null) {
				fillShader.setFillShapder(paints[i], fill, cs, plotArea.width(),
						plotArea.height(), getSheet().getContext(),
						getGraphicsContext());
			} else if (chartStyle != null) {
				// The last slice is always the merged one, as every split method appends it last;
				// without its own fill it takes style index dataLength, one past the last real
				// point.
				if (i == paints.length - 1) {
					fillShader.setFillShapder(paints[i],
							chartStyle.get2DFillDataPointFillStyle(dataLength,
									dataLength), getSheet().getTheme(), cs,
							plotArea.width(), plotArea.height(), getSheet()
									.getContext(), getGraphicsContext());
				} else {
					fillShader.setFillShapder(paints[i], chartStyle
							.get2DFillDataPointFillStyle(firstDrawingPointIds[i],
									getPieChartSeries().getData().length),
							getSheet().getTheme(), cs, plotArea.width(),
							plotArea.height(), getSheet().getContext(),
							getGraphicsContext());
				}

			}
		}

		return paints;
	}

	private Path[] getSecondDrawingPaths() {
		// With no moved points the array is empty and nothing is drawn in the second area.
		Path[] paths = new Path[secondDrawingData.length];
		float sum = 0;
		for (int i = 0; i < secondDrawingData.length; i++) {
			sum += secondDrawingData[i];
		}

		OfPieChartShape ofPieChartShape = (OfPieChartShape) getShape();
		int gapWidth = ofPieChartShape.getGapWidth();
		int secondPieSize = ofPieChartShape.getSecondPieSizeValue();

		// Same radius formula as the first pie, but over the view width rather than the plot-area
		// width.
		float sliceRadius = getWidth() / (2 + gapWidth / 100f + secondPieSize
				/ 100f * 2);

		switch (ofPieChartShape.getOfPieType()) {
		case Bar: {
			// Bar height equals the second-pie radius, secondPieSize percent of sliceRadius, and
			// its width is half that; radius 133.3 and size 75 give a 100 by 50 bar flush with the
			// plot's right edge.
			float barHeight = secondPieSize / 100f * sliceRadius;
			float barWidth = barHeight / 2;
			float barLeft = plotArea.right - barWidth;
			float barRight = plotArea.right;
			// Top of the bar, so that it is vertically centred; slices stack downward in
			// secondDrawingData order.
			float currentHeight = (plotArea.height() - barHeight) / 2
					+ plotArea.top;
			for (int i = 0; i < paths.length; i++) {
				// Each slice's height is its share of the bar total.
				float sliceHeight = (float) (secondDrawingData[i] / sum
						* barHeight);
				paths[i] = new Path();
				paths[i].moveTo(barLeft, currentHeight);
				paths[i].lineTo(barRight, currentHeight);
				paths[i].lineTo(barRight, currentHeight + sliceHeight);
				paths[i].lineTo(barLeft, currentHeight + sliceHeight);
				paths[i].close();
				currentHeight += sliceHeight;
			}

		}
			break;
		default: {
			// A second pie of secondPieSize percent of the first-pie radius, at the right edge and
			// vertically centred, starting at 12 o'clock like the first pie.
			float secondRadius = secondPieSize / 100f * sliceRadius;
			float cenX = plotArea.right - secondRadius;
			float cenY = (plotArea.top + plotArea.bottom) / 2f;
			RectF oval = new RectF(cenX - secondRadius, cenY - secondRadius,
					cenX + secondRadius, cenY + secondRadius);
			float currentAngle = 270;
			for (int i = 0; i < paths.length; i++) {
				float sweepAngle = getSweepAngle(secondDrawingData[i], sum);
				paths[i] = new Path();
				paths[i].moveTo(cenX, cenY);
				paths[i].arcTo(oval, currentAngle, sweepAngle);
				// close draws the second radius back to the centre.
				paths[i].close();
				currentAngle = (currentAngle + sweepAngle) % 360;
			}
		}
			break;
		}
		return paths;
	}

	private Paint[] getSecondDrawingPaints() {
		List<DataPoint> dataPoints = getPieChartSeries().getDataPoints();
		// Sized from the second paths, so those must be built first.
		Paint[] paints = new Paint[secondDrawingPaths.length];
		IntProperty id = this.getShape().getChartStyle();
		IChartStyle chartStyle = null;
		int dataLength = getPieChartSeries().getData().length;
		if (id != null) {
			chartStyle = new ChartStyle(id.getValue());
		}
		for (int i = 0; i < paints.length; i++) {
			paints[i] = new Paint();
			paints[i].setAntiAlias(true);

			FillProperty fill = null;
			if (dataPoints != null) {
				DataPoint dataPoint = getPieChartSeries().getDataPointById(secondDrawingPointIds[i]);
				if (dataPoint != null) {
					fill = dataPoint.getFillStyle();
				}
			}
			FillPropertyShader fillShader = new FillPropertyShader();
			ColorScheme cs = this.getColorScheme();

			if (fill != null) {
				fillShader.setFillShapder(paints[i], fill, cs, plotArea.width(),
						plotArea.height(), this.getSheet().getContext(),
						this.getGraphicsContext());
			} else if (chartStyle != null) {
				// Each slice takes the style index of the point it shows, as the legend does.
				fillShader.setFillShapder(paints[i],
						chartStyle.get2DFillDataPointFillStyle(
								secondDrawingPointIds[i], dataLength),
						this.getSheet().getTheme(), cs, plotArea.width(),
						plotArea.height(), this.getSheet().getContext(),
						this.getGraphicsContext());
			}

		}
		return paints;
	}

	// 计算每块的弧度
	private float getSweepAngle(double data, double sum) {

		// Share of the sum in degrees, e.g. 25 of 100 gives 90; a zero sum divides by zero in
		// double arithmetic, giving NaN or infinity rather than an exception.
		return (float) (data / sum * 360);
	}

	/**
	 * 获取圆上指定角度处的点坐标
	 * 
	 * @param cenX
	 * @param cenY
	 * @param sliceRadius
	 * @param angle
	 */
	private float[] getPoint(float cenX, float cenY, float sliceRadius,
			float angle) {
		// Every quadrant branch works out to (cenX + r cos a, cenY + r sin a) with y growing
		// downward, matching arcTo's angles; a = 270 gives (cenX, cenY - r), the top of the
		// circle. Angles outside 0..360 match no branch and return (0, 0).
		float[] xy = new float[2];
		int x = 0;
		int y = 1;
		if (0 <= angle && angle < 90) {
			xy[x] = (float) (cenX + sliceRadius
					* Math.cos(Math.toRadians(angle)));
			xy[y] = (float) (cenY + sliceRadius
					* Math.sin(Math.toRadians(angle)));
		} else if (90 <= angle && angle < 180) {
			xy[x] = (float) (cenX - sliceRadius
					* Math.cos(Math.toRadians(180f - angle)));
			xy[y] = (float) (cenY + sliceRadius
					* Math.sin(Math.toRadians(180f - angle)));
		} else if (180 <= angle && angle < 270) {
			xy[x] = (float) (cenX - sliceRadius
					* Math.cos(Math.toRadians(angle - 180f)));
			xy[y] = (float) (cenY - sliceRadius
					* Math.sin(Math.toRadians(angle - 180f)));
		} else if (270 <= angle && angle <= 360) {
			xy[x] = (float) (cenX + sliceRadius
					* Math.cos(Math.toRadians(360f - angle)));
			xy[y] = (float) (cenY - sliceRadius
					* Math.sin(Math.toRadians(360f - angle)));
		}

		return xy;
	}

	// 对path进行扇区的弹出
	private void transformPathWithExplosion(@Nullable final DataPoint dataPoint, Path path,
			float sliceRadius, float angle, int chartExplosion,
			float rotatedDegree, float drawingCenX, float drawingCenY) {
		// Every slice shrinks about the centre by the series explosion, e.g. 20 gives scale 0.8; a
		// data point's own explosion replaces only the push-out distance, 20 percent of the radius
		// here.
		float scale = 1 - chartExplosion / 100f;
		float explosionRadius = chartExplosion / 100f * sliceRadius;
		
		if(dataPoint != null){
			explosionRadius = dataPoint.getExplosion() / 100f * sliceRadius;
		}
		Matrix matrix = getDataPointMartix(angle, explosionRadius, scale,
				rotatedDegree, drawingCenX, drawingCenY);
		path.transform(matrix);
	}

	private Matrix getDataPointMartix(float angle, float explosionRadius,
			float scale, float rotatedDegree, float drawingCenX,
			float drawingCenY) {
		Matrix matrix = new Matrix();
		float[] translation = getTranslation(angle, explosionRadius);
		float translateX = translation[0];
		float translateY = translation[1];

		// Scale, then shift, then rotate: rotating last about the centre turns the already shifted
		// slice as one piece, so its push-out stays along its own mid-angle after the pie is
		// turned.
		matrix.setScale(scale, scale, drawingCenX, drawingCenY);
		matrix.postTranslate(translateX, translateY);
		matrix.postRotate(rotatedDegree, drawingCenX, drawingCenY);
		return matrix;
	}

	private float[] getTranslation(float angle, float explosionRadius) {
		float[] translation = new float[2];
		int x = 0;
		int y = 1;
		// The shift is (r cos a, r sin a) in screen coordinates, outward along angle a; outside
		// 0..360 it stays zero.
		if (0 <= angle && angle < 90) {
			translation[x] = (float) (explosionRadius * Math.cos(Math
					.toRadians(angle)));
			translation[y] = (float) (explosionRadius * Math.sin(Math
					.toRadians(angle)));
		} else if (90 <= angle && angle < 180) {
			translation[x] = -(float) (explosionRadius * Math.cos(Math
					.toRadians(180f - angle)));
			translation[y] = (float) (explosionRadius * Math.sin(Math
					.toRadians(180f - angle)));
		} else if (180 <= angle && angle < 270) {
			translation[x] = -(float) (explosionRadius * Math.cos(Math
					.toRadians(angle - 180f)));
			translation[y] = -(float) (explosionRadius * Math.sin(Math
					.toRadians(angle - 180f)));
		} else if (270 <= angle && angle <= 360) {
			translation[x] = (float) (explosionRadius * Math.cos(Math
					.toRadians(360f - angle)));
			translation[y] = -(float) (explosionRadius * Math.sin(Math
					.toRadians(360f - angle)));
		}

		return translation;
	}

	/**
	 * 获取旋转角度
	 * 
	 * @param drawingData
	 * @param sum
	 * @param length
	 */
	private float getRotatedDegree(double[] drawingData, double sum, int length) {
		// Replays the slice angles from 12 o'clock and keeps the mid-angle of the last slice.
		// Values 30, 20, 50 of 100 give slices 270 to 18, 18 to 90 and 90 to 270; the last
		// mid-angle is 180, so 180 is returned and that mid-angle turns to 360, i.e. 3 o'clock.
		float lastSliceAverageDegree = 0;
		int firsetSliceAngle = 0;
		float currentAngle = (firsetSliceAngle + 270) % 360;
		for (int i = 0; i < length; i++) {

			float sweepAngle = getSweepAngle(drawingData[i], sum);
			lastSliceAverageDegree = (currentAngle + sweepAngle / 2f) % 360;
			currentAngle = (currentAngle + sweepAngle) % 360;
		}
		return 360 - lastSliceAverageDegree;
	}

	/**
	 * 按照值划分
	 * @param splitPosition
	 * @param data
	 */
	private void setDrawingDataByValue(double splitPosition, double[] data) {
		// Points at or above the threshold stay as their own first-pie slices, and smaller ones
		// move out and are summed into the merged slice. Data 5, 40, 3, 52 with threshold 10 give
		// first 40, 52, 8 with ids 1, 3, 4 and second 5, 3 with ids 0, 2.
		List<Integer> splitPointsId = new ArrayList<Integer>();
		List<Integer> secondPointsId = new ArrayList<Integer>();
		float secondSliceSum = 0;
		for (int i = 0; i < data.length; i++) {
			if (data[i] >= splitPosition) {
				splitPointsId.add(i);
			} else {
				secondPointsId.add(i);
				secondSliceSum += data[i];
			}
		}
		// 保存第一绘图区域数据
		firstDrawingData = new double[splitPointsId.size() + 1];
		secondDrawingData = new double[secondPointsId.size()];
		firstDrawingPointIds = new int[firstDrawingData.length];
		secondDrawingPointIds = new int[secondDrawingData.length];
		for (int i = 0; i < firstDrawingData.length; i++) {
			if (i < firstDrawingData.length - 1) {
				firstDrawingData[i] = data[splitPointsId.get(i)];
				firstDrawingPointIds[i] = splitPointsId.get(i);
			} else {
				firstDrawingData[i] = secondSliceSum;
				// data.length marks the merged slice, one past any real point id.
				firstDrawingPointIds[i] = data.length;
			}
		}
		// 保存第二绘图区域数据
		for (int i = 0; i < secondDrawingData.length; i++) {
			secondDrawingData[i] = data[secondPointsId.get(i)];
			secondDrawingPointIds[i] = secondPointsId.get(i);
		}

	}

	/**
	 * 按照位置
	 * @param data
	 * @param splitPosition
	 */
	private void setDrawingDataByPosition(double[] data, double splitPosition) {
		// 保存第一绘图区域数据
		firstDrawingData = new double[data.length - (int) splitPosition + 1];
		// 保存第二绘图区域数据
		secondDrawingData = new double[(int) splitPosition];
		// splitPosition, truncated to an int, is how many trailing points move out. Data 30, 20,
		// 10, 40 with 2 give first 30, 20, 50 with ids 0, 1, 4 and second 40, 10 with ids 3, 2.
		firstDrawingPointIds = new int[firstDrawingData.length];
		secondDrawingPointIds = new int[secondDrawingData.length];
		for (int i = 0; i < firstDrawingData.length; i++) {
			if (i >= firstDrawingData.length - 1) {
				double lastData = 0;
				// The merged slice sums from its own index to the end, exactly the trailing points
				// moved out.
				for (int j = i; j < data.length; j++) {
					lastData += data[j];
				}
				firstDrawingData[i] = lastData;
				firstDrawingPointIds[i] = data.length;
			} else {
				firstDrawingData[i] = data[i];
				firstDrawingPointIds[i] = i;
			}

		}
		for (int i = 0; i < secondDrawingData.length; i++) {
			// Second-area order is reversed, so the last point comes first.
			secondDrawingData[i] = data[data.length - 1 - i];
			secondDrawingPointIds[i] = data.length - 1 - i;
		}

	}

	private void setDrawingDataByPercentage(double[] data, double splitPosition) {
		double sum = 0;
		for (int i = 0; i < data.length; i++) {
			sum += data[i];
		}
		// Percentage becomes an absolute threshold, e.g. 25 of a total of 200 gives 50, and then
		// the value split runs.
		splitPosition = splitPosition / 100 * sum;
		setDrawingDataByValue(splitPosition, data);
	}

	/**
	 * 按照自定义数据点
	 * @param data
	 * @param splitPosition
	 * @param secondPiePointsId 第二绘图区域的数据点索引
	 */
	private void setDrawingDataByCustom(double[] data, double splitPosition,
			List<Integer> secondPiePointsId) {
		List<Double> tmp = new ArrayList<Double>();
		List<Double> secondTmp = new ArrayList<Double>();
		List<Integer> tmpIds = new ArrayList<Integer>();
		List<Integer> secondTmpIds = new ArrayList<Integer>();
		double lastSum = 0;
		for (int i = 0; i < data.length; i++) {
			// splitPosition is not read here; listed indexes move out in ascending index order,
			// and duplicates in the list change nothing.
			if (!secondPiePointsId.contains(i)) {
				tmp.add(data[i]);
				tmpIds.add(i);
			} else {
				secondTmp.add(data[i]);
				secondTmpIds.add(i);
				lastSum += data[i];
			}
		}
		// 保存第一绘图区域数据
		firstDrawingData = new double[tmp.size() + 1];
		secondDrawingData = new double[secondTmp.size()];
		firstDrawingPointIds = new int[firstDrawingData.length];
		secondDrawingPointIds = new int[secondDrawingData.length];
		for (int i = 0; i < firstDrawingData.length; i++) {
			if (i < firstDrawingData.length - 1) {
				firstDrawingData[i] = tmp.get(i);
				firstDrawingPointIds[i] = tmpIds.get(i);
			} else {
				firstDrawingData[i] = lastSum;
				// The merged slice again gets id data.length and the sum of the moved points.
				firstDrawingPointIds[i] = data.length;
			}

		}
		// 保存第二绘图区域数据
		for (int i = 0; i < secondDrawingData.length; i++) {
			secondDrawingData[i] = secondTmp.get(i);
			secondDrawingPointIds[i] = secondTmpIds.get(i);
		}
	}
}
