/*
 * Abstract base for a set of element properties keyed by integer ids. The property-group ids are
 * spaced in blocks of 100. When the class is first initialized, the static block registers display
 * names for ids 0, 1 and 2 with the shared PropertyNames instance. Subclasses supply isEmpty and
 * copyPropertiesTo, whose target is a HashMapElementProperties, while typed lookups come from
 * ElementPropertiesBase.
 */
package com.lanrobex.office.powerpoint.properties;

import java.io.Serializable;

/**
 * 
 * WARNING: adding new datatype should register in this class.
 * 
 */
public abstract class ElementProperties extends ElementPropertiesBase
	implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * CommonProperties and StyleId share id 0, so either name reaches the same entry.
	 */
	public static final int CommonProperties = 0;
	/*0*/public static final int StyleId = 0;

	public static final int SimpleUnknownData = 1;
	public static final int UnknownDataProperties = 2;
	/*100*/public static final int Text_SpanProperties = 100;
	/*200*/public static final int Text_ParagraphProperties = 200;
	/*300*/public static final int SectionProperties = 300;
	/*400*/public static final int BookmarkProperties = 400;
	/*500*/public static final int Table_CellProperties = 500;
	/*600*/public static final int DocumentProperties = 600;
	/*700*/public static final int FieldProperties = 700;
	/*800*/public static final int List_ListProperties = 800;
	/*900*/public static final int LvlProperties = 900;
	/*1000*/public static final int Table_TableProperties = 1000;
	/*1100*/public static final int Table_TableRowProperties = 1100;
	/*1200*/public static final int StyleProperties = 1200;
	/*1300*/public static final int CommentProperties = 1300;
	/*1400*/public static final int CommentDocumentProperties = 1400;
	/*1500*/public static final int NoteProperties = 1500;
	/*1600*/public static final int HeaderFooterProperties = 1600;
	/*1700*/public static final int Text_FontProperties = 1700;
	/*1800*/public static final int Line_LineProperies = 1800;
	/*1900*/public static final int Text_TextBodyProperies = 1900;
	/*2000*/public static final int Shape_TransformProperties = 2000;
	/*2100*/public static final int Shape_PlaceHolderProperties = 2100;
	/*2200*/public static final int Context_PresentationProperties = 2200;
	/*2400*/public static final int Table_TableStyleProperties = 2400;
	/*2500*/public static final int Table_TablePartProperties = 2500;
	/*2600*/public static final int ChartSpaceProperties = 2600;
	/*2700*/public static final int ChartProtectionProperties = 2700;
	/*2800*/public static final int ChartProperties = 2800;
	/*2900*/public static final int ChartTitleProperties = 2900;
	/*3000*/public static final int ChartManualLayout = 3000;
	/*3100*/public static final int ChartLayout = 3100;
	/*3200*/public static final int ChartPlotArea = 3200;
	/*3300*/public static final int AxisScalingProperties = 3300;
	/*3400*/public static final int View3DProperties = 3400;

	static {

		PropertyNames names = PropertyNames.getInstance();

		// CommonProperties is 0, so this registers the name for id 0, the same id as StyleId.
		names.addField(CommonProperties, "StyleId");

		names.addField(SimpleUnknownData, "SimpleUnknownData");
		names.addField(UnknownDataProperties, "UnknownDataProperties");
	}

	public abstract boolean isEmpty();

	@Override
	public ElementProperties clone() {
		// Object.clone copies field references only, so any mutable value a subclass holds is
		// shared between the original and the copy.
		try {
			return (ElementProperties) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when cloning throws: the stack trace is printed and callers get null.
		return null;
	}

	public abstract void copyPropertiesTo(HashMapElementProperties hashMapElementProperties);
}
