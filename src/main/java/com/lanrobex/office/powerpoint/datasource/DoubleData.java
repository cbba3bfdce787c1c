/*
 * Holds a Double whose fallback is 0.0, so get() yields 0.0 after create() or create((Double)
 * null) and returns the stored value otherwise.
 */
package com.lanrobex.office.powerpoint.datasource;

public class DoubleData extends DataSourceBase<Double> {

	private static final long serialVersionUID = 1L;

	public static final Double DEFAULT_VALUE = Double.valueOf(0d);
	
	public static final DoubleData create() {
		return new DoubleData();
	}

	public static final DoubleData create(double data) {
		return new DoubleData(data);
	}

	public static final DoubleData create(Double data) {
		return new DoubleData(data);
	}

	private DoubleData() {
	}

	private DoubleData(double data) {
		this(Double.valueOf(data));
	}

	private DoubleData(Double data) {
		super(data);
	}

	/**
	 * The base constructor calls this, so it must not rely on instance fields; returning the
	 * static constant meets that.
	 */
	@Override
	protected Double getDefault() {
		return DEFAULT_VALUE;
	}
}
