/*
 * Stores a lookup table's id, apply mode and interpolation mode as strings with same-named getters
 * and setters.
 */
package com.lanrobex.office.powerpoint.ink;

/**
 * 
 * <p>
 * 映射元素的查表子元素，以表格定义一个函数。
 * </p>
 * 
 * <p>
 * 属性说明：<br>
 * ID="nameidtoken" 这个表，必须是唯一的。<br>
 * Apply="apply" 表的应用方式，默认为“absolute”。<br>
 * Interpolation="interpolation" 插值方式，默认为“linear”。<br>
 * </p>
 * <p>
 * 内含的子元素：
 * </p>
 * row
 * 
 */
public class InkTable {

	private String id;
	/**
	 * The constructor always overwrites these defaults with its arguments, so passing null leaves
	 * null rather than "absolute" or "linear".
	 */
	private String apply = "absolute";
	private String interpolation = "linear";

	public InkTable(String ID, String apply, String interpolation) {
		this.id = ID;
		this.apply = apply;
		this.interpolation = interpolation;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String Apply() {
		return apply;
	}

	public void Apply(String apply) {
		this.apply = apply;
	}

	public String Interpolation() {
		return interpolation;
	}

	public void Interpolation(String interpolation) {
		this.interpolation = interpolation;
	}

}
