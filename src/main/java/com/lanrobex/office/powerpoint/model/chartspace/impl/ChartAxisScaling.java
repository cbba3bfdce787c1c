/*
 * Computes axis bounds and tick positions for a chart from the axis scaling properties and the
 * value range of a series container. Each get*Tick method reads the extreme series values, then
 * checks the logarithmic base, fixed maximum and fixed minimum properties. With a base it builds
 * power-of-base ticks. Otherwise it takes a major step, computed or given by the caller, pads and
 * rounds any bound that is not fixed to that step, and lists ticks upward from minTick. Results
 * are packed into a ScalingTick, while category axes get one tick per category boundary from
 * getCategoryTick.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.model.chartspace.IChartSeries;
import com.lanrobex.office.powerpoint.properties.AxisScalingProperties;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChartAxisScaling implements IChartAxisScaling {

	/**
	 * Source of orientation, logarithmic base, maximum and minimum; a property that getProperty
	 * returns as null is treated as unset and computed instead.
	 */
	private AxisScalingProperties scalingProp;

	
	/**
	 * Plain holder for the computed bounds, tick lists and log base; the lists are stored and
	 * handed back as given, so a caller's changes show through both the iterators and the list
	 * getters.
	 */
	public static class ScalingTick implements IScalingTick {
		
		private double minTick;
		private double maxTick;
		private List<Double> majorTickStep;
		private List<Double> minorTickStep;
		/**
		 * Base used to build the ticks, or null for linear and category scaling.
		 */
		private Double log;
		
		/**
		 * Note the argument order: the maximum comes before the minimum.
		 */
		public ScalingTick(double maxTick, double minTick ,List<Double> majorTickStep, List<Double> minorTickStep, Double log){
			
			this.minTick = minTick;
			this.maxTick = maxTick;
			this.majorTickStep = majorTickStep;
			this.minorTickStep = minorTickStep;
			this.log = log;
		}

		@Override
		public double getMinTick() {
			return minTick;
		}
	
		@Override
		public double getMaxTick() {
			return maxTick;
		}
		
		@Override
		public Iterator<Double> getMajorTickStep(){
			
			return majorTickStep.iterator();
		}
		
		@Override
		public Iterator<Double> getMinorTickStep(){
			
			return minorTickStep.iterator();
		}
		
		public List<Double> getMajorList(){
			
			return majorTickStep;
		}
		
		public List<Double> getMinorList(){
			
			return minorTickStep;
		}
		
		public Double getLog(){
			
			return log;
		}
		
	}
	
	public ChartAxisScaling(AxisScalingProperties scalingProp) {

		this.scalingProp = scalingProp;
	}
	
	@Override
	public ScalingOrientation getOrientation() {

		EnumProperty<ScalingOrientation> prop = (EnumProperty<ScalingOrientation>) scalingProp
				.getProperty(AxisScalingProperties.Orientation);
		// An unset orientation falls back to MinMax.
		if (prop != null) {
			return prop.getValue();
		} else {

			return ScalingOrientation.MinMax;
		}
	}
		
	/**
	 * One major tick per category boundary from 0 to the category count and one minor tick halfway
	 * through each category; 3 categories give majors 0,1,2,3 and minors 0.5,1.5,2.5, and no
	 * categories leave only the major 0. The scaling properties play no part here.
	 */
	public IScalingTick getCategoryTick(ChartSeriesContainer container) {
		
		List<Double> majorTicks = new ArrayList<Double>();
		List<Double> minorTicks = new ArrayList<Double>();
		
		double maxTick = container.getCategoriesData().length;
		double minTick = 0;
						
		for(double i = minTick ; i<= maxTick; i++){
			
			majorTicks.add(i);
			// The last boundary closes the last category, so it gets no halfway tick.
			if(i!=maxTick){
				
				minorTicks.add(i+0.5);
			}
		}
		
		IScalingTick scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks,null);
			
		return scalingTick;
	}
	
	@Override
	public IScalingTick getTick(ChartSeriesContainer container) {

		IScalingTick scalingTick = null;
		double maxTick =0.0;
		double minTick = 0.0;
		double majorStep = 0.0;
		double minorStep = 0.0;
		List<Double> majorTicks = null;
		List<Double> minorTicks = null;
	
		// With no series these fall back to 1 and 100.
		double max = getMaxSeriesValue(container);
		double min = getMinSeriesValue(container);
		
		// Each lookup is null when the setting is unset; the casts need the stored properties to
		// be DoubleProperty instances.
		DoubleProperty logProp = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.LogarithmicBase);
		DoubleProperty fixedMax = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Maximum);
		DoubleProperty fixedMin = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Minimum);
		
		// Logarithmic axis: the top is the fixed maximum or the first power of the base at or
		// above the data maximum, and the bottom is the fixed minimum or base^0 = 1; both tick
		// lists start at 1 whatever minTick is.
		if(logProp != null){
			
			double log = logProp.getValue();
			
			if(fixedMax != null){
				
				maxTick = fixedMax.getValue();
			} else {
				
				maxTick = scaleMax(max,log);
			}
			
			if(fixedMin != null){
				
				minTick = fixedMin.getValue();
			} else {
				minTick = scaleMin(log);
			}
			
			majorTicks = getMajorTicksWithLogBase(maxTick, log);
			minorTicks = getMinorTicksWithLogBase(maxTick,log);
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks, log);
		} else {
			
			// No bound fixed. Example: series 12..87 give step 10 and minor step 2; 87 padded to
			// 90.75 rounds up to 100, and min is 0 because the range 75 exceeds a sixth of 87, so
			// the majors are 0,10,...,100 with 51 minors.
			if ((fixedMax == null) && (fixedMin == null)) {
				
				majorStep = scaleStep(max, min);
				// Here the minor step is a fifth of the major step in every linear branch.
				minorStep = majorStep / 5;
				maxTick = scaleMax(max, min, majorStep);
				minTick = scaleMin(max, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
								
			} else if(((fixedMin != null) && (fixedMax != null))){

				// Both bounds fixed: the step comes from the fixed span, not from the data.
				minTick = fixedMin.getValue();
				maxTick = fixedMax.getValue();
				majorStep = scaleStep(maxTick, minTick);
				minorStep = majorStep / 5;
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else if(((fixedMin == null)) && (fixedMax != null)) {
				
				// Only the maximum fixed: the step and the padded minimum come from the fixed top
				// and the data minimum.
				maxTick = fixedMax.getValue();
				majorStep = scaleStep(maxTick, min);
				minorStep = majorStep / 5;
				minTick = scaleMin(maxTick, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
			} else if(((fixedMin != null)) && (fixedMax == null)) {
				
				// Only the minimum fixed: the step and the padded maximum come from the data
				// maximum and the fixed bottom.
				minTick = fixedMin.getValue();
				majorStep = scaleStep(max, minTick);
				minorStep = majorStep / 5;
				maxTick = scaleMax(max, minTick, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
			} else {
				
				// The four branches above cover every null combination, so this only guards.
				throw new RuntimeException("Unreachable state");
			}
			
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks,null);

		}
			
		return scalingTick;
	}
	
	/**
	 * Like getTick, but the caller's majorUnit replaces the computed major step, with minors at a
	 * fifth of it; in the logarithmic branch majorUnit is used as the base in place of the
	 * property value and is stored as the log.
	 */
	@Override
	public IScalingTick getFixedMajorTick(ChartSeriesContainer container, double majorUnit){
	
		IScalingTick scalingTick = null;
		double maxTick =0.0;
		double minTick = 0.0;
		double minorStep = 0.0;
		List<Double> majorTicks = null;
		List<Double> minorTicks = null;
		
		double max = getMaxSeriesValue(container);
		double min = getMinSeriesValue(container);

		DoubleProperty logProp = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.LogarithmicBase);
		DoubleProperty fixedMax = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Maximum);
		DoubleProperty fixedMin = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Minimum);
				
		if(logProp != null){
			
			double log = majorUnit;
			
			if(fixedMax != null){
				
				maxTick = fixedMax.getValue();
			} else {
				
				maxTick = scaleMax(max,log);
			}
			
			if(fixedMin != null){
				
				minTick = fixedMin.getValue();
			} else {
				minTick = scaleMin(log);
			}
			
			majorTicks = getMajorTicksWithLogBase(maxTick, log);
			minorTicks = getMinorTicksWithLogBase(maxTick,log);
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks, log);
		} else {
		
			if((fixedMax == null) && (fixedMin == null)){
				
				double majorStep = majorUnit;
				minorStep = majorStep / 5;
				// Bounds are still padded and rounded, but to the caller's step.
				maxTick = scaleMax(max, min, majorStep);
				minTick = scaleMin(max, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
								
			} else if(((fixedMin != null) && (fixedMax != null))){

				minTick = fixedMin.getValue();
				maxTick = fixedMax.getValue();
				double majorStep = majorUnit;
				minorStep = majorStep / 5;
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else if(((fixedMin == null)) && (fixedMax != null)) {
				
				maxTick = fixedMax.getValue();
				double majorStep = majorUnit;
				minorStep = majorStep / 5;
				minTick = scaleMin(maxTick, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
			} else if(((fixedMin != null)) && (fixedMax == null)) {
				
				minTick = fixedMin.getValue();
				double majorStep = majorUnit;
				minorStep = majorStep / 5;
				maxTick = scaleMax(max, minTick, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else {
				
				throw new RuntimeException("Unreachable state");
			}
			
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks,null);
		}
		return scalingTick;
	}
	
	/**
	 * Like getTick, except the linear branches use minorUnit as the minor step while the major
	 * step is still computed; the logarithmic branch does not use minorUnit.
	 */
	@Override
	public IScalingTick getFixedMinorTick(ChartSeriesContainer container, double minorUnit){
		
		IScalingTick scalingTick = null;
		double minorStep = 0;
		double maxTick =0.0;
		double minTick = 0.0;
		List<Double> majorTicks = null;
		List<Double> minorTicks = null;
	
		double max = getMaxSeriesValue(container);
		double min = getMinSeriesValue(container);

		DoubleProperty logProp = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.LogarithmicBase);
		DoubleProperty fixedMax = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Maximum);
		DoubleProperty fixedMin = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Minimum);
		
		if(logProp != null){
			
			double log = logProp.getValue();
			
			if(fixedMax != null){
				
				maxTick = fixedMax.getValue();
			} else {
				
				maxTick = scaleMax(max,log);
			}
			
			if(fixedMin != null){
				
				minTick = fixedMin.getValue();
			} else {
				minTick = scaleMin(log);
			}
			
			majorTicks = getMajorTicksWithLogBase(maxTick, log);
			minorTicks = getMinorTicksWithLogBase(maxTick,log);
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks, log);
		} else {
		
			if((fixedMax == null) && (fixedMin == null)){
				
				double majorStep = scaleStep(max, min);
				minorStep = minorUnit;
				
				maxTick = scaleMax(max, min, majorStep);
				minTick = scaleMin(max, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
								
			} else if(((fixedMin != null) && (fixedMax != null))){

				minTick = fixedMin.getValue();
				maxTick = fixedMax.getValue();
				double majorStep = scaleStep(maxTick, minTick);
				minorStep = minorUnit;
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else if(((fixedMin == null)) && (fixedMax != null)) {
				
				maxTick = fixedMax.getValue();
				double majorStep = scaleStep(maxTick, min);
				minorStep = minorUnit;
				minTick = scaleMin(maxTick, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
			} else if(((fixedMin != null)) && (fixedMax == null)) {
				
				minTick = fixedMin.getValue();
				double majorStep = scaleStep(max, minTick);
				minorStep = minorUnit;
				maxTick = scaleMax(max, minTick, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else {
				
				throw new RuntimeException("Unreachable state");
			}
			
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks,null);

		}
		return scalingTick;
	}
	

	/**
	 * Nothing is computed for the steps: majorUnit is the linear major step, or the base when a
	 * logarithmic base is set, and minorUnit is the linear minor step.
	 */
	@Override
	public IScalingTick getFixedMajorMinorTick(ChartSeriesContainer container, double majorUnit, double minorUnit){
		
		IScalingTick scalingTick = null;
		double maxTick =0.0;
		double minTick = 0.0;
		List<Double> majorTicks = null;
		List<Double> minorTicks = null;
			
		double max = getMaxSeriesValue(container);
		double min = getMinSeriesValue(container);

		DoubleProperty logProp = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.LogarithmicBase);
		DoubleProperty fixedMax = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Maximum);
		DoubleProperty fixedMin = (DoubleProperty) scalingProp.getProperty(AxisScalingProperties.Minimum);
		
		if(logProp != null){
			
			double log = majorUnit;
			
			if(fixedMax != null){
				
				maxTick = fixedMax.getValue();
			} else {
				
				maxTick = scaleMax(max,log);
			}
			
			if(fixedMin != null){
				
				minTick = fixedMin.getValue();
			} else {
				minTick = scaleMin(log);
			}
			
			majorTicks = getMajorTicksWithLogBase(maxTick, log);
			minorTicks = getMinorTicksWithLogBase(maxTick,log);
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks, log);
		} else {
		
			if((fixedMax == null) && (fixedMin == null)){
				
				double majorStep = majorUnit;
				double minorStep = minorUnit;
				
				maxTick = scaleMax(max, min, majorStep);
				minTick = scaleMin(max, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
								
			} else if(((fixedMin != null) && (fixedMax != null))){

				minTick = fixedMin.getValue();
				maxTick = fixedMax.getValue();
				double majorStep = majorUnit;
				double minorStep = minorUnit;
				majorTicks = getMajorTicks(maxTick, minTick,majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else if(((fixedMin == null)) && (fixedMax != null)) {
				
				maxTick = fixedMax.getValue();
				double majorStep = majorUnit;
				double minorStep = minorUnit;
				minTick = scaleMin(maxTick, min, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick,minorStep);
			} else if(((fixedMin != null)) && (fixedMax == null)) {
				
				minTick = fixedMin.getValue();
				double majorStep = majorUnit;
				double minorStep = minorUnit;
				maxTick = scaleMax(max, minTick, majorStep);
				majorTicks = getMajorTicks(maxTick, minTick, majorStep);
				minorTicks = getMinorTicks(maxTick, minTick, minorStep);
			} else {
				
				throw new RuntimeException("Unreachable state");
			}
			
			scalingTick = new ScalingTick(maxTick, minTick, majorTicks, minorTicks,null);

		}
		return scalingTick;
	}
	


	/**
	 * Upper bound for a linear axis: the data maximum padded by 5% of the range, then raised to a
	 * multiple of step.
	 */
	private double scaleMax(double max, double min, double step){
		
		double majorUnit = 0;
		double result = 0;
		if(max >= 0 && min >= 0){
										
				// ini chart dengan angka positif
				// plot result = max + ( gap between max and min * 5% ).
			  majorUnit = max + (0.05 * (max - min));
				// ceilStep gives the next multiple strictly above a non-negative value, so both
				// 90.75 and exactly 90 become 100 with step 10.
				result = ceilStep(majorUnit, step);
												
		} else if(max <= 0 && min <= 0){
				
				// ini chart dengan negatif
				// sama seperti positif (diatas), hanya 
				// dibalik. jadi maxnya dikurangi gap etc
			  if (max - min > 0 * Math.abs(min)) {
				
				  // With every value at or below zero and a non-empty range the axis tops out at
				  // 0; the zero factor makes the test just max > min.
				  result = 0;
			  } else {
				
			  // Reached only when max equals min, so the padding term is zero and majorUnit is max
			  // itself.
			  majorUnit = max - (0.05 * (min - max));
				result = ceilStep(majorUnit, step);
			 }
		} else if(max > 0 && min < 0){
				
				// ini chart positif & negative
				// sama dengan yang murni positif (diatas)
			    majorUnit = max + (0.05 * (max - min));
				result = ceilStep(majorUnit, step);
								
		} else {
				// ini chart zero
				// ga mungkin mendarat kesini, udah di filter diatas
				
		}
		
		// Stays 0 when no branch matched, which is the case when max is negative and min positive.
		return result;
	}
	
	/**
	 * Lower bound for a linear axis, the mirror of scaleMax.
	 */
	private double scaleMin(double max, double min, double step){
		
		double majorUnit = 0;
		double result = 0;
		if(max >= 0 && min >= 0){
			
			
				// ini chart murni positif
				// result = min - ( gap between max and min * 5%).
				if (max - min > (1 / 6.0) * max) {
					
					 // Non-negative data whose range exceeds a sixth of the maximum start at 0;
					 // for 90..100 the range 10 is under 16.7, so min becomes 89.5 and floors to
					 // 89 with step 1.
					 result = 0;
				} else {
				
				majorUnit = min - (0.05 * (max - min));
				result = floorStep(majorUnit, step);
				}
		} else if(max <= 0 && min <= 0){
				
				// ini chart murni negatif.
				// sama seperti yg positif (diatas), hanya
				// dibalik. jadi min nya ditambahkan gap etc.
			  majorUnit = min + (0.05 * (min - max));
				// Negative data: min is pushed down by 5% of the range, and floorStep then returns
				// a multiple strictly below a negative value.
				result = floorStep(majorUnit,step);
		} else if(max > 0 && min < 0){
				
				// ini chart positif & negative
				// udah pasti min result nya kurang dari 0.
				// result = min + ( gap between max and min * 5% ).
			    majorUnit = min + (0.05 * (min - max));
				// With mixed signs min is below zero, so it is padded and floored the same way as
				// the negative case.
				result = floorStep(majorUnit,step);
		} else {
		
				// ini chart zero
				// ga mungkin sampe kesini
		}
		
		
		return result;
	}
	
	/**
	 * Picks a round major step: it scales step by powers of ten until range/step lies between 1
	 * and 10, divides by 5 if that ratio is at most 3, then doubles if it exceeds 10. Range 75
	 * gives 10; range 2.5 keeps step 1 (ratio 2.5), becomes 0.2 (ratio 12.5) and ends at 0.4.
	 */
	private double scaleStep(double max, double min){
			
		double diff = max - min;
		
		// A negative range, as with the no-series defaults max 1 and min 100, is treated as a
		// range of 1, which yields step 0.2.
		if(diff<0){
			
			diff = 1;
		}
		double step = 1;
		
		double result = diff ;
		
		while (result < 1){
			step *= 0.10;
			result = diff / step;
		}
		
		while (result > 10) {
			step *= 10;
			result = diff / step;

		}
	
		if ((diff / step) <= 3) {
			step = step / 5;
			
		}
		
		if((diff/step) > 10){
			
			step *= 2;
		}
		
		
		double tick = step;

		// A zero step would keep the walks in ceilStep and floorStep from ending.
		if (tick == 0) {
			tick = 1;
		}
		
		return tick;
	}
	
	/**
	 * Rounds up to a multiple of step by walking i: non-negative input gives the first multiple
	 * strictly above it (0 gives step), negative input the smallest multiple at or above it (-25
	 * with step 10 gives -20). The walk ends only for a positive step.
	 */
	private double ceilStep(double majorUnit, double step){
		
		int i=0;
		if(majorUnit>=0){
			
			for(i=0;;i++){
				
				if((i*step) > majorUnit){
					
					break;
				}
			}
		} else {
			
			for(i=0;;i--){
				
				if(((i-1)*step) < majorUnit){
					
					break;
				}
			}
		}
		
		return (i*step);
	}
	
	/**
	 * Rounds down to a multiple of step: non-negative input gives the largest multiple at or below
	 * it (7.5 with step 2 gives 6), negative input the first multiple strictly below it (-20 with
	 * step 10 gives -30).
	 */
	private double floorStep(double majorUnit, double step){
				
		int i=0;
		if(majorUnit>=0){
			
			for(i=0; ; i++){
				
				if(((i+1)*step) > majorUnit){
					
					break;
				}
			}
		} else {
			
			for(i=0; ; i--){
				
				if((i*step) < majorUnit){
					
					break;
				}
			}
		}
		
		return (i*step);
	}
	
	/**
	 * The count truncates, so 0..100 with step 30 gives 0,30,60,90; each tick is minTick+i*step,
	 * so rounding errors do not pile up across ticks.
	 */
	private List<Double> getMajorTicks(double maxTick, double minTick, double step){
	
		List<Double> range = new ArrayList<Double>();
		int count = (int) (((maxTick-minTick) / step)  + 1);
		
		for(int i=0; i<count; i++){
			
			range.add(minTick + (i*step));
		}
		
		return range;
	
	}
	
	private List<Double> getMinorTicks(double maxTick, double minTick, double step){
	
		List<Double> range = new ArrayList<Double>();
		int count = (int) (((maxTick-minTick) / step)  + 1);
		
		// A zero step makes the division infinite, which the int cast turns into
		// Integer.MAX_VALUE; the cap keeps it to ten entries, all equal to minTick.
		if(step == 0 && count > 10){
			
			count = 10;
		}
		
		for(int i=0; i<count; i++){
			
			range.add(minTick + (i*step));
		}
		
		return range;
	
	}
	
	/**
	 * Smallest power log^i, with i from 1, that is not below max: for base 10, max 250 gives 1000,
	 * max 100 gives 100, and any max up to the base gives the base.
	 */
	private double scaleMax(double max, double log){
		
		int i=1;
		while(Math.pow(log, i) < max){
			i++;
		}
		
		return Math.pow(log, i);
	}
	
	/**
	 * base^0, which is 1 for any base.
	 */
	private double scaleMin(double log){
			
		return Math.pow(log, 0);
	}
	
	/**
	 * Powers of the base from 1 up to and including maxTick: base 10 with maxTick 1000 gives
	 * 1,10,100,1000.
	 */
	private List<Double> getMajorTicksWithLogBase(double maxTick, double log){
		
		List<Double> range = new ArrayList<Double>();
		
		int j=0;
		while(true){
			
			if((Math.pow(log,j)) > maxTick){
				break;
			}
			range.add((Math.pow(log, j)));
			j++;
		}

		return range;
	
	}
	
	/**
	 * For each power p below maxTick adds p*1 through p*(base-1); base 10 with maxTick 100 gives
	 * 1..9 and 10..90. Only whole multipliers up to base-1 are used, so base 2.5 adds just p.
	 */
	private List<Double> getMinorTicksWithLogBase(double maxTick, double log){
	
		List<Double> range = new ArrayList<Double>();
		
		double multiply = log - 1;
		int j=0;
		while(true){
			
			if((Math.pow(log,j)) >= maxTick){
				break;
			}

			for(int i=1; i<=multiply; i++){
				
				range.add((Math.pow(log, j)) * i);
			}
			j++;
		}

		return range;
	
	}
	
	/**
	 * Largest series maximum; the found flag lets the first series replace the default even when
	 * its value is below 1, and with no container, list or series the result is 1.
	 */
	private double getMaxSeriesValue(ChartSeriesContainer container){
		
		double max = 1;
		boolean found = false;
		if (container != null) {

			List<IChartSeries> chartSeries = container.getChartSeries();
			if (chartSeries != null) {

				for (int i = 0; i < chartSeries.size(); i++) {

					IChartSeries series = chartSeries.get(i);
					if (!found || max < series.getMaxValue()) {

						max = series.getMaxValue();
						found = true;
					}
				}
			}
		}
		return max;
	}
	
	/**
	 * Smallest series minimum, or 100 when there are none; with the maximum default of 1 this
	 * gives min above max, which scaleStep treats as a range of 1.
	 */
	private double getMinSeriesValue(ChartSeriesContainer container){
		
		double min = 100D;
		boolean found = false;
		if (container != null) {

			List<IChartSeries> chartSeries = container.getChartSeries();
			if (chartSeries != null) {

				for (int i = 0; i < chartSeries.size(); i++) {

					IChartSeries series = chartSeries.get(i);
					if (!found || min > series.getMinValue()) {

						min = series.getMinValue();
						found = true;
					}
				}

			}
		}
		return min;
	}

}
