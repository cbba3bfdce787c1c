package com.lanrobex.office.powerpoint.model.chartspace.data;

import java.io.Serializable;

/**
 * One text value of a data set (a category, series or title name).
 */
public class TextData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public TextData(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
