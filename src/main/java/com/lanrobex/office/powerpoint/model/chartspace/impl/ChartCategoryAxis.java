/*
 * Category axis that adds label and tick-skip settings to the shared axis and places its ticks at
 * category boundaries. A nested Builder fills the optional properties on the instance it holds,
 * and each getter returns a fixed default when its property was never set. getTick goes to the
 * category tick computation of the axis scaling rather than the one based on the value range.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;

public class ChartCategoryAxis extends ChartAxis {

	/**
	 * Each property is optional; a null field means the getter's default applies.
	 */
	private BooleanProperty automatic;
	private EnumProperty<LabelAlignment> labelAlignment;
	private IntProperty labelOffset;
	private IntProperty tickLabelSkip;
	private IntProperty tickMarkSkip;
	private BooleanProperty noMultiplyLevelLabels;

	/**
	 * Setters write straight into the inherited chartAxis field and return the builder so calls
	 * can be chained.
	 */
	public static class Builder extends ChartAxis.Builder<ChartCategoryAxis> {

		public Builder(int axisID, int crossingAxisID,
				IChartAxis.AxisPosition position) {
			super(axisID, crossingAxisID, position);
		}
		
		public Builder setAutomatic(BooleanProperty automatic){
			
			chartAxis.automatic = automatic;
			return this;
		}

		public Builder setLabelAlignment(
				EnumProperty<LabelAlignment> labelAlignment) {
			chartAxis.labelAlignment = labelAlignment;
			return this;
		}
		
		public Builder setLabelOffset(IntProperty labelOffset){
			
			chartAxis.labelOffset = labelOffset;
			return this;
		}
		
		public Builder setTickLabelSkip(IntProperty tickLabelSkip){
			
			chartAxis.tickLabelSkip = tickLabelSkip;
			return this;
		}
		
		public Builder setTickMarkSkip(IntProperty tickMarkSkip){
			
			chartAxis.tickMarkSkip = tickMarkSkip;
			return this;
		}

		public Builder setNoMultiplyLevelLabels(
				BooleanProperty noMultiplyLevelLabels) {
			chartAxis.noMultiplyLevelLabels = noMultiplyLevelLabels;
			return this;
		}
		
		/**
		 * Supplies the ChartCategoryAxis instance that the setters fill.
		 */
		@Override
		protected ChartCategoryAxis createChartAxis(int axisID, int crossingAxisID, IChartAxis.AxisPosition position){
			
			return new ChartCategoryAxis(axisID, crossingAxisID, position);
		}
	}

	public static enum LabelAlignment {
		Center, Left, Right;
	}

	protected ChartCategoryAxis(int axisID, int crossingAxisID,
			IChartAxis.AxisPosition position) {
		super(axisID, crossingAxisID, position);
	}

	/**
	 * Falls back to true when unset; the other getters fall back to Center, 100, 1, 1 and true.
	 */
	public boolean isAutomatic() {
		if (automatic != null) {
			return automatic.getBooleanValue();
		} else {
			return true;
		}
	}

	public LabelAlignment getLabelAlignment() {
		if (labelAlignment != null) {
			return labelAlignment.getValue();
		} else {
			return LabelAlignment.Center;
		}
	}

	public int getLabelOffset() {
		if (labelOffset != null) {
			return labelOffset.getValue();
		} else {
			return 100;
		}
	}
	
	public int getTickLabelSkip(){
		
		if(tickLabelSkip != null){
			
			return tickLabelSkip.getValue();
		} else {
			return 1;
		}
	}

	public int getTickMarkSkip(){
		
		if(tickMarkSkip != null){
			
			return tickMarkSkip.getValue();
		} else {
			return 1;
		}
	}
	
	public boolean isNoMultiplyLevelLabels() {
		if (noMultiplyLevelLabels != null) {
			return noMultiplyLevelLabels.getBooleanValue();
		} else {
			return true;
		}
	}
	
	/**
	 * Ignores the value range and gives one major tick per category boundary; the axis scaling
	 * must be a ChartAxisScaling or the cast throws ClassCastException.
	 */
	@Override
	public IChartAxisScaling.IScalingTick getTick(ChartSeriesContainer container) {
	
		IChartAxisScaling.IScalingTick scalingTick = null;
		
		ChartAxisScaling axisScaling = (ChartAxisScaling) super.getAxisScaling();
		
		scalingTick = axisScaling.getCategoryTick(container);
			
		return scalingTick;
	}

}
