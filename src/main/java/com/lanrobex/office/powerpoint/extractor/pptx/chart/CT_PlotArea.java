/*
 * Holds everything parsed from a plot area: an optional manual layout, any number of chart groups
 * of sixteen kinds, any number of axes of four kinds, and an optional data table, shape properties
 * and extensions. The constructor creates every list empty, so a consumer can iterate any kind
 * even when the document has none of it. getHandlerWithSetMember is called once per child element.
 * It picks the branch by exact local name, creates a record of the matching type, appends it to
 * that kind's list or assigns the single field, and returns it so the child's own content is read
 * into that record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Plot Area
 * 
 */
public class CT_PlotArea extends ElementRecord {
	/**
	 * Manual Layout 
	 */
	public CT_Layout	layout;						
	/**
	 * Chart groups are kept per kind, each list in document order. The relative order between
	 * kinds is not recorded, for example whether a barChart came before a lineChart.
	 */
	public List<CT_AreaChart>		areaChart;					
	public List<CT_Area3DChart>		area3DChart;					
	/**
	 * Line Chart 
	 */
	public List<CT_LineChart>		lineChart;					
	/**
	 * 3-D Line Chart 
	 */
	public List<CT_Line3DChart>		line3DChart;					
	public List<CT_StockChart>		stockChart;					
	public List<CT_RadarChart>		radarChart;					
	public List<CT_ScatterChart>		scatterChart;				
	/**
	 * Pie Chart 
	 */
	public List<CT_PieChart>		pieChart;					
	/**
	 * 3-D Pie Chart 
	 */
	public List<CT_Pie3DChart>		pie3DChart;					
	/**
	 * Doughnut Chart 
	 */
	public List<CT_DoughnutChart>		doughnutChart;				
	/**
	 * Bar Chart 
	 */
	public List<CT_BarChart>		barChart;					
	/**
	 * 3-D Bar Chart 
	 */
	public List<CT_Bar3DChart>		bar3DChart;					
	/**
	 * Pie-of-Pie or Bar-of-Pie Chart 
	 */
	public List<CT_OfPieChart>		ofPieChart;					
	public List<CT_SurfaceChart>		surfaceChart;				
	public List<CT_Surface3DChart>		surface3DChart;				
	public List<CT_BubbleChart>		bubbleChart;				
	/**
	 * Values Axis 
	 */
	public List<CT_ValAx>		valAx;						
	/**
	 * Category Axis 
	 */
	public List<CT_CatAx>		catAx;						
	/**
	 * Date Axis 
	 */
	public List<CT_DateAx>		dateAx;						
	/**
	 * Series Axis 
	 */
	public List<CT_SerAx>		serAx;						
	/**
	 * Data Table 
	 */
	public CT_DTable	dTable;						
	public CT_ShapeProperties	spPr;						
	public CT_ExtensionList	extLst;						

	/**
	 * All twenty lists must exist before parsing, because each list branch calls add without a
	 * null check. layout, dTable, spPr and extLst stay null until their element appears.
	 */
	public CT_PlotArea() {
		areaChart = new ArrayList<CT_AreaChart>();
		area3DChart = new ArrayList<CT_Area3DChart>();
		lineChart = new ArrayList<CT_LineChart>();
		line3DChart = new ArrayList<CT_Line3DChart>();
		stockChart = new ArrayList<CT_StockChart>();
		radarChart = new ArrayList<CT_RadarChart>();
		scatterChart = new ArrayList<CT_ScatterChart>();
		pieChart = new ArrayList<CT_PieChart>();
		pie3DChart = new ArrayList<CT_Pie3DChart>();
		doughnutChart = new ArrayList<CT_DoughnutChart>();
		barChart = new ArrayList<CT_BarChart>();
		bar3DChart = new ArrayList<CT_Bar3DChart>();
		ofPieChart = new ArrayList<CT_OfPieChart>();
		surfaceChart = new ArrayList<CT_SurfaceChart>();
		surface3DChart = new ArrayList<CT_Surface3DChart>();
		bubbleChart = new ArrayList<CT_BubbleChart>();
		valAx = new ArrayList<CT_ValAx>();
		catAx = new ArrayList<CT_CatAx>();
		dateAx = new ArrayList<CT_DateAx>();
		serAx = new ArrayList<CT_SerAx>();
	}

	/**
	 * No attributes are read for a plot area; all its content arrives through child elements.
	 */
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	/**
	 * Example: the children layout, barChart, valAx and catAx leave layout set and one entry in
	 * each of barChart, valAx and catAx. The other seventeen lists stay empty.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("layout".equals(localName)) {
			layout = new CT_Layout();
			return layout;
		}
		else if("areaChart".equals(localName)) {
			CT_AreaChart t = new CT_AreaChart();
			areaChart.add(t);
			return t;
		}
		else if("area3DChart".equals(localName)) {
			CT_Area3DChart t = new CT_Area3DChart();
			area3DChart.add(t);
			return t;
		}
		else if("lineChart".equals(localName)) {
			CT_LineChart t = new CT_LineChart();
			lineChart.add(t);
			return t;
		}
		else if("line3DChart".equals(localName)) {
			CT_Line3DChart t = new CT_Line3DChart();
			line3DChart.add(t);
			return t;
		}
		else if("stockChart".equals(localName)) {
			CT_StockChart t = new CT_StockChart();
			stockChart.add(t);
			return t;
		}
		else if("radarChart".equals(localName)) {
			CT_RadarChart t = new CT_RadarChart();
			radarChart.add(t);
			return t;
		}
		else if("scatterChart".equals(localName)) {
			CT_ScatterChart t = new CT_ScatterChart();
			scatterChart.add(t);
			return t;
		}
		else if("pieChart".equals(localName)) {
			CT_PieChart t = new CT_PieChart();
			pieChart.add(t);
			return t;
		}
		else if("pie3DChart".equals(localName)) {
			CT_Pie3DChart t = new CT_Pie3DChart();
			pie3DChart.add(t);
			return t;
		}
		else if("doughnutChart".equals(localName)) {
			CT_DoughnutChart t = new CT_DoughnutChart();
			doughnutChart.add(t);
			return t;
		}
		else if("barChart".equals(localName)) {
			CT_BarChart t = new CT_BarChart();
			barChart.add(t);
			return t;
		}
		else if("bar3DChart".equals(localName)) {
			CT_Bar3DChart t = new CT_Bar3DChart();
			bar3DChart.add(t);
			return t;
		}
		else if("ofPieChart".equals(localName)) {
			CT_OfPieChart t = new CT_OfPieChart();
			ofPieChart.add(t);
			return t;
		}
		else if("surfaceChart".equals(localName)) {
			CT_SurfaceChart t = new CT_SurfaceChart();
			surfaceChart.add(t);
			return t;
		}
		else if("surface3DChart".equals(localName)) {
			CT_Surface3DChart t = new CT_Surface3DChart();
			surface3DChart.add(t);
			return t;
		}
		else if("bubbleChart".equals(localName)) {
			CT_BubbleChart t = new CT_BubbleChart();
			bubbleChart.add(t);
			return t;
		}
		else if("valAx".equals(localName)) {
			CT_ValAx t = new CT_ValAx();
			valAx.add(t);
			return t;
		}
		else if("catAx".equals(localName)) {
			CT_CatAx t = new CT_CatAx();
			catAx.add(t);
			return t;
		}
		else if("dateAx".equals(localName)) {
			CT_DateAx t = new CT_DateAx();
			dateAx.add(t);
			return t;
		}
		else if("serAx".equals(localName)) {
			CT_SerAx t = new CT_SerAx();
			serAx.add(t);
			return t;
		}
		else if("dTable".equals(localName)) {
			dTable = new CT_DTable();
			return dTable;
		}
		else if("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		else if("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		// Only the local name is compared, so the namespace plays no part. Any name not matched
		// above throws a RuntimeException naming this type and the child.
		throw new RuntimeException("Element 'CT_PlotArea' sholdn't have child element '" + localName + "'!"); 
	}
}
