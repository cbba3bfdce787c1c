/*
 * Records which table elements begin or end at one position of the tables tree. A positive
 * _beginElementLevel marks a table start and its nesting level, and each non-null properties field
 * marks the end of a cell, row or table there. The begin and end queries read only these fields,
 * so whoever fills the holder decides what it reports.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;

import java.io.Serializable;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class TablePropertiesHolder implements Serializable, Cloneable {
	private static final long serialVersionUID = -3444512853962857304L;
	public int _beginElementLevel = 0;
	public int _tableLevel = 0;
	public ElementProperties _cellProperties = null;
	public ElementProperties _rowProperties = null;
	public ElementProperties _tableProperties = null;
	/**
	 * Clones each non-null properties object instead of sharing it, so changing the copy leaves
	 * this holder's properties untouched; the two levels are plain ints.
	 */
	@Override
	protected TablePropertiesHolder clone() {
		TablePropertiesHolder result = new TablePropertiesHolder();
		result._beginElementLevel = _beginElementLevel;
		result._tableLevel = _tableLevel;
		if (_cellProperties != null) result._cellProperties = _cellProperties.clone();
		if (_rowProperties != null) result._rowProperties = _rowProperties.clone();
		if (_tableProperties != null) result._tableProperties = _tableProperties.clone();
		return result;
	}

	/**
	 * Uses _tableLevel when no begin level is set, e.g. _beginElementLevel 0 and _tableLevel 2
	 * give 2. Guava's checkState throws IllegalStateException when a table end is recorded here.
	 */
	public int getBeginElementLevel() {
		Preconditions.checkState (_tableProperties == null);
		return (_beginElementLevel > 0) ? _beginElementLevel : _tableLevel;
	}

	@Nullable
	public ElementProperties getProperties(ElementPropertiesType elementType) {
		if (elementType == ElementPropertiesType.cellProperties) return _cellProperties;
		else if (elementType == ElementPropertiesType.tableRowProperties) return _rowProperties;
		else if (elementType == ElementPropertiesType.tableProperties) return _tableProperties;
		else throw new IllegalArgumentException ("Not a table element.");
	}

	/**
	 * A cell is reported as beginning whenever no table end is recorded here. A row is reported
	 * when a table starts here, or when a row ends without the table ending. A table is reported
	 * only for a positive begin level.
	 */
	public final boolean isElementBegin(ElementPropertiesType elementType) {
		if (elementType == ElementPropertiesType.cellProperties) {
			if (_tableProperties == null) return true;
			else return false;
		} else if (elementType == ElementPropertiesType.tableRowProperties) {
			if (_beginElementLevel > 0 || (_rowProperties != null && _tableProperties == null)) return true;
			else return false;
		} else if (elementType == ElementPropertiesType.tableProperties) {
			if (_beginElementLevel > 0) return true;
			else return false;
		} else throw new IllegalStateException ("Not a table element.");
	}

	/**
	 * An element ends here exactly when its properties field is non-null. The loader stores
	 * EmptyProperties for an end without properties so that it still counts.
	 */
	public final boolean isElementEnd(ElementPropertiesType elementType) {
		if (elementType == ElementPropertiesType.cellProperties) {
			if (_cellProperties != null) return true;
			else return false;
		} else if (elementType == ElementPropertiesType.tableRowProperties) {
			if (_rowProperties != null) return true;
			else return false;
		} else if (elementType == ElementPropertiesType.tableProperties) {
			if (_tableProperties != null) return true;
			else return false;
		} else throw new IllegalArgumentException ("Not a table element.");
	}

	public void setBeginLevel(int level) {
		_beginElementLevel = level;
	}

}
