/*
 * Models the chart plot-area element, keeping layout, chart-type groups, axes, data table, shape
 * properties and extensions in one ordered list. serialize writes a start tag in the DrawingML
 * chart namespace, named by the caller's elename. It then asks each child to write itself under
 * its own tag name and closes the tag. isValidateMember decides membership by instance tests
 * against twenty-four element classes, and appendMember does not call it. Serialization errors are
 * printed to standard error and not passed on.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Member order matters: charts, axes and properties are written exactly as appended, so a layout
 * appended after a chart is written after it.
 */
@NotThreadSafe
public class CT_PlotArea extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * Tests the member object itself with isInstance, so a null member falls through every test
	 * and returns false instead of throwing. Tests run in order and the first match returns true.
	 * For example, a CT_ValAx returns true at its test after the seventeen layout and chart-type
	 * tests before it fail.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement memberClass = member;
		if(CT_Layout.class.isInstance(memberClass)) {return true;}
		if(CT_AreaChart.class.isInstance(memberClass)) {return true;}
		if(CT_Area3DChart.class.isInstance(memberClass)) {return true;}
		if(CT_LineChart.class.isInstance(memberClass)) {return true;}
		if(CT_Line3DChart.class.isInstance(memberClass)) {return true;}
		if(CT_StockChart.class.isInstance(memberClass)) {return true;}
		if(CT_RadarChart.class.isInstance(memberClass)) {return true;}
		if(CT_ScatterChart.class.isInstance(memberClass)) {return true;}
		if(CT_PieChart.class.isInstance(memberClass)) {return true;}
		if(CT_Pie3DChart.class.isInstance(memberClass)) {return true;}
		if(CT_DoughnutChart.class.isInstance(memberClass)) {return true;}
		if(CT_BarChart.class.isInstance(memberClass)) {return true;}
		if(CT_Bar3DChart.class.isInstance(memberClass)) {return true;}
		if(CT_OfPieChart.class.isInstance(memberClass)) {return true;}
		if(CT_SurfaceChart.class.isInstance(memberClass)) {return true;}
		if(CT_Surface3DChart.class.isInstance(memberClass)) {return true;}
		if(CT_BubbleChart.class.isInstance(memberClass)) {return true;}
		if(CT_ValAx.class.isInstance(memberClass)) {return true;}
		if(CT_CatAx.class.isInstance(memberClass)) {return true;}
		if(CT_DateAx.class.isInstance(memberClass)) {return true;}
		if(CT_SerAx.class.isInstance(memberClass)) {return true;}
		if(CT_DTable.class.isInstance(memberClass)) {return true;}
		if(com.lanrobex.office.opc.dml.CT_ShapeProperties.class.isInstance(memberClass)) {return true;}
		if(com.lanrobex.office.opc.dml.chart.CT_ExtensionList.class.isInstance(memberClass)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			// A wrong ele type fails this cast before any output. The catch below prints the
			// error, so nothing is written and the caller sees no exception.
			CT_PlotArea ct_plotArea = (CT_PlotArea)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_plotArea.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					// The child is passed as its own ele argument because serialize casts that
					// argument rather than using this.
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			// Failures, including any thrown by a child's serialize, are printed and dropped, and
			// the method returns normally.
			System.err.println("CT_PlotArea");
			System.err.println(e);
		}
	}
}
