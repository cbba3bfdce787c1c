/*
 * Stores the description of one trace channel as plain fields with same-named getter and setter
 * pairs, except the max value, whose getter is getMax. Type, default value and orientation start
 * as "decimal", "0" and "+ve"; min and max start at 0.0, and the remaining fields start null.
 */
package com.lanrobex.office.powerpoint.ink;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 
 * <p>
 * 这个元素定义了跟踪通道的特征。每个通道的特征在单独的元素。
 * </p>
 * 
 * <p>
 * 属性说明：<br>
 * ID="nameidtoken"该元素，并且必须在所有上下文中是唯一的标识符。<br>
 * Name="name" 通道的名称。<br>
 * Type="datatype"'integer'，'string'、'datetime'等，默认值为“decimal”值类型。<br>
 * Default="default" 默认值，默认为“0”。<br>
 * Min="minvalue" 最小值的数字类型。<br>
 * Max="maxvalue" 最大值的数字类型的元素。<br>
 * Orientation="+ve|-ve" 通道方向，默认为“+ve”。<br>
 * RespectTo="damid|dev|bias" 通道值所参照的对象。<br>
 * units="unit" 通道单位。<br>
 * mapping="nameidref"的映射子元素。<br>
 * </p>
 * 
 * <p>
 * 内含的子元素:mapping
 * </p>
 * 
 */
public class InkChannel {

	/**
	 * The id may be null; the name is stored as passed to the constructor, with no null check.
	 */
	private @Nullable String id;
	private @Nonnull String name;
	private String type = "decimal";
	/**
	 * The default is kept as a string whatever the channel type, so callers convert it themselves.
	 */
	private String defaultValue = "0";
	/**
	 * Plain doubles cannot be absent, so an unset bound reads as 0.0 rather than missing.
	 */
	private double min;
	private double max;
	private String orientation = "+ve";
	private String respectTo;
	private String units;
	private InkMapping mapping;

	public InkChannel(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String Name() {
		return name;
	}

	public void Name(String name) {
		this.name = name;
	}

	public String Type() {
		return type;
	}

	public void Type(String type) {
		this.type = type;
	}

	public String Default() {
		return defaultValue;
	}

	public void Default(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public double Min() {
		return min;
	}

	public void Min(double min) {
		this.min = min;
	}

	public double getMax() {
		return max;
	}

	public void Max(double max) {
		this.max = max;
	}

	public String Orientation() {
		return orientation;
	}

	public void Orientation(String orientation) {
		this.orientation = orientation;
	}

	public String RespectTo() {
		return respectTo;
	}

	public void RespectTo(String respectTo) {
		this.respectTo = respectTo;
	}

	public String Units() {
		return units;
	}

	public void Units(String units) {
		this.units = units;
	}

	public InkMapping Mapping() {
		return mapping;
	}

	public void Mapping(InkMapping mapping) {
		this.mapping = mapping;
	}
}
