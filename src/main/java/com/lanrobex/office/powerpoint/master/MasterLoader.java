/*
 * Builds a MasterSheet for one main master. After the base class's load, build reads the
 * MainMasterContainer record at slideIndex and derives a colour map from its shape tree. It then
 * asks MasterCreator for the theme context and adds the background and the body, title and other
 * text styles that the record provides. Text styles are converted by StyleConverter, using the map
 * passed to the constructor. Null is returned when the part is missing or holds another record
 * type.
 */
package com.lanrobex.office.powerpoint.master;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.powerpoint.container.ShapeGroup;
import com.lanrobex.office.powerpoint.container.SlideListContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.text.TextMasterStyle;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RecordWrapper;
import com.lanrobex.office.powerpoint.picture.MasterSheet;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.text.element.FillHolder;
import com.lanrobex.office.powerpoint.properties.ChartProperties;

import java.util.Map;

public final class MasterLoader extends SlideShapeConverter
{
	private MasterSheet master;
	/**
	 * Map passed to the constructor as shapeMap; here it is only handed on to StyleConverter.
	 */
	private Map styleMap;

	public MasterLoader(int id, PPTContext context2, Map options,
			Map shapeMap, EntityStore parts)
	{
		super(id, context2, options, parts);
		styleMap = shapeMap;
	}

	public final MasterSheet build()
	{
		super.load();
		PartName object = new PartName("/", "MainMasterContainer", slideIndex);
		if(documents.hasEntity(object))
		{
			Record record = ((RecordWrapper)documents.getEntity(object)).getRecord();
			if(record instanceof SlideListContainer)
			{
				SlideListContainer container = (SlideListContainer)record;
				ShapeGroup shapeTree = container.getShapeTree();
				ColorMap colorMap = createColorMap(shapeTree);
				// This may be null when the master has no colour scheme, and the sheet is still
				// built with it.
				ShapeContext shapeContext = new MasterCreator(slideIndex, context).createMaster(documents);
				master = new MasterSheet(context, shapeContext, colorMap);
				FillHolder fillHolder = null;
				// The background is set only when both the root and its background are present.
				if(shapeTree.getRoot() != null)
				{
					if(shapeTree.getRoot().getBackground() != null)
						fillHolder = createFillHolder(shapeTree.getRoot().getBackground());
				}
				if(fillHolder != null)
					master.setBackground(fillHolder);
				StyleConverter styleConverter = new StyleConverter(styleMap);
				TextMasterStyle textStype = container.getBodyStyle();
				if(textStype != null)
				{
					// Body, title and other styles use the keys 1, 0 and 4. Each is set only when
					// the container returns that style, so a missing style is skipped rather than
					// set to null.
					ChartProperties bodyStyle = styleConverter.convert(
									1, textStype);
					master.setBodyStyle(bodyStyle);
				}
				TextMasterStyle titleStyle = container.getTitleStyle();
				if(titleStyle != null)
				{
					ChartProperties chartProperties = styleConverter.convert(
									0, titleStyle);
					master.setTitleStyle(chartProperties);
				}
				TextMasterStyle otherStyle = container.getOtherStyle();
				if(otherStyle != null)
				{
					ChartProperties chartProperties = styleConverter.convert(
									4, otherStyle);
					master.setOtherStyle(chartProperties);
				}
				return master;
			}
		}
		// Reached when the part is absent or does not hold a SlideListContainer.
		return null;
	}
}
