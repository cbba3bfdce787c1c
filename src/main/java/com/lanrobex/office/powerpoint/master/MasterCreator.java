/*
 * Turns the colour scheme of one main master record into a theme context. createMaster finds the
 * MainMasterContainer part whose index is the id passed to the constructor. It copies eight scheme
 * colours into theme slots through ThemeBuilder, builds the theme against the shared PPTContext
 * and returns null when no scheme is found.
 */
package com.lanrobex.office.powerpoint.master;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RecordWrapper;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.powerpoint.container.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.container.SlideListContainer;
import com.lanrobex.office.powerpoint.model.ColorSlot;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.picture.ThemeBuilder;
import com.lanrobex.office.powerpoint.properties.ColorValue;

public final class MasterCreator
{
	private int masterId;
	private PPTContext context;
	/**
	 * Holds the context from the last successful createMaster call; a call that returns null
	 * leaves it unchanged.
	 */
	private ShapeContext master;

	public MasterCreator(int masterId, PPTContext context)
	{
		this.masterId = masterId;
		this.context = context;
	}

	public final ShapeContext createMaster(EntityStore parts)
	{
		// The local name shadows the int field; the part key combines the root path, the container
		// type name and that field's value.
		PartName masterId = new PartName("/", "MainMasterContainer", this.masterId);
		if(parts.hasEntity(masterId))
		{
			Record record = ((RecordWrapper)parts.getEntity(masterId)).getRecord();
			if(record instanceof SlideListContainer)
			{
				SlideListContainer slideListContainer = (SlideListContainer)record;
				// When the list container has no colour scheme, the method falls through to null,
				// so callers must cope with a missing theme.
				if(slideListContainer.getMaster() != null)
				{
					ColorSchemeAtom colorScheme = slideListContainer.getMaster();
					ThemeBuilder themeBuilder = new ThemeBuilder();
					// Each scheme entry is read as a packed RGB int; shadow feeds Dark1 and fill
					// feeds Light1, alongside the more direct background, text and title mappings.
					themeBuilder.setThemeColor(ColorSlot.Background1, ColorValue.fromRgb(colorScheme.getBackground()));
					themeBuilder.setThemeColor(ColorSlot.Text1, ColorValue.fromRgb(colorScheme.getText()));
					themeBuilder.setThemeColor(ColorSlot.Dark1, ColorValue.fromRgb(colorScheme.getShadow()));
					themeBuilder.setThemeColor(ColorSlot.Text2, ColorValue.fromRgb(colorScheme.getTitleText()));
					themeBuilder.setThemeColor(ColorSlot.Light1, ColorValue.fromRgb(colorScheme.getFill()));
					themeBuilder.setThemeColor(ColorSlot.Accent1, ColorValue.fromRgb(colorScheme.getAccent()));
					themeBuilder.setThemeColor(ColorSlot.Hyperlink, ColorValue.fromRgb(colorScheme.getHyperlink()));
					themeBuilder.setThemeColor(ColorSlot.HyperlinkFollowed, ColorValue.fromRgb(colorScheme.getFollowedHyperlink()));
					master = themeBuilder.build(context);
					return master;
				}
			}
		}
		// Reached when the part is absent or its record is not a SlideListContainer.
		return null;
	}
}
