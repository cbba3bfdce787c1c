package com.lanrobex.office.powerpoint.model.chartspace;

/**
 * The unit a value axis shows its values in (for example 1000 for thousands).
 */
public interface IChartAxisDisplayUnits {

	double getDisplayUnits();

}
