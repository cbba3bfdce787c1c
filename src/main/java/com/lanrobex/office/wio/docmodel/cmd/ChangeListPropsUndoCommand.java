/*
 * Replaces the definition of one list in the word document, with undo. The constructor keeps the
 * current definition for undo and builds the replacement: for a single-level change it copies the
 * current list and rewrites level listLevel from the new level data, otherwise it takes newProps
 * as given. redo and undo install one definition or the other, then report a style change for
 * every paragraph of that list, or only for those at the changed level.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

public class ChangeListPropsUndoCommand extends UndoCommand
{
	private static final long serialVersionUID = -4810327207415016114L;
	private int _listId;
	private ElementProperties _oldProps;
	private ElementProperties _newProps;
	private TextDocument _doc;
	private int _changedLevel;
	
	public ChangeListPropsUndoCommand(TextDocument doc, int listId, int listLevel, ElementProperties newProps)
	{
		_doc = doc;
		WordDocument wordDoc = doc.getWordDocument();		
		
		_listId = listId;
		_oldProps = wordDoc.getListProperties(listId);
				
		// MultiLevelType absent or zero means only listLevel changes. Otherwise newProps replaces
		// the whole list and every level is refreshed.
		boolean isSingleLevelChange = newProps.getIntProperty(ListProperties.MultiLevelType, 0) == 0; 
		
		if (isSingleLevelChange)
		{
			_changedLevel = listLevel;
			
			ListProperties oldListProps = new ListProperties();
			wordDoc.getListProperties(listId).copyPropertiesTo(oldListProps);
			
			LvlProperties oldLvlProps = new LvlProperties();
			// A level absent from the old list leaves oldLvlProps empty, so only the fields taken
			// below end up in it.
			Property p = oldListProps.getProperty(ListProperties.Lvl[listLevel]);
			if (p != null)
				((ContainerProperty)p).getProperties().copyPropertiesTo(oldLvlProps);
			
			
			// The new level data is always read from Lvl0, whatever listLevel is.
			p = newProps.getProperty(ListProperties.Lvl0); // new lvlProperty
			if (p != null)
			{
				ElementProperties pp = ((ContainerProperty)p).getProperties();
				
				// Only NumberingFormat, Alignment, Suffix and NumberingText are taken from the new
				// level. Everything else keeps the old value.
				Property pr = pp.getProperty(LvlProperties.NumberingFormat);
				if (pr != null)
					oldLvlProps.setProperty(LvlProperties.NumberingFormat, pr);	
				
				pr = pp.getProperty(LvlProperties.Alignment);
				if (pr != null)
					oldLvlProps.setProperty(LvlProperties.Alignment, pr);
				
				pr = pp.getProperty(LvlProperties.Suffix);
				if (pr != null)
					oldLvlProps.setProperty(LvlProperties.Suffix, pr);
				
				pr = pp.getProperty(LvlProperties.NumberingText);
				if (pr != null)
				{
					String newDefinition = ((StringProperty)pr).getValue();
					// Example: listLevel 2 gives the placeholder %3, so a new text of %1. becomes
					// %3. for the third level.
					String oldPlaceHolderName = "%" + (listLevel + 1);
					oldLvlProps.setProperty(LvlProperties.NumberingText, new StringProperty(newDefinition.replace("%1", oldPlaceHolderName)));
				}	
			}
			
			oldListProps.setProperty(ListProperties.Lvl[listLevel], new LvlDefinitionProperty(oldLvlProps));
			_newProps = oldListProps;
		}
		else
		{
			// -1 marks a whole-list change, so every paragraph of the list is notified.
			_changedLevel = -1;
			_newProps = newProps;
		}
	}
	
	/**
	 * Walks paragraphs by start position: end is one past the paragraph's last position, so with
	 * paragraphs ending at 9 and 19 it visits 0 and then 10.
	 */
	private void notifyAboutChanges()
	{
		WordDocument wordDoc = _doc.getWordDocument();
		int docLength = _doc.getTextLength();
		ParagraphPropertiesGetter ppg = new ParagraphPropertiesGetter();
		
		for (int i = 0; i < docLength; )
		{
			int end = 1 + _doc.paragraphs.getExactPositionOfElement(i);
			ppg.init(wordDoc, _doc, i);
			
			// ppg was loaded at the paragraph's start, so its list id and level are those of this
			// paragraph.
			if (ppg.listId() == _listId)
			{
				if (_changedLevel == -1 || _changedLevel == ppg.listLevel())
				{
					_doc.notifyStyleChanged(i, end - i);
				}
			}
			i = end;
		}
	}
	
	@Override
	public void clear() 
	{
		_doc = null;
		_oldProps = null;
		_newProps = null;
	}

	@Override
	public void redo() 
	{
		_doc.getWordDocument().setListProperties(_listId, _newProps);
		notifyAboutChanges();
	}

	@Override
	public void undo() 
	{		
		_doc.getWordDocument().setListProperties(_listId, _oldProps);
		notifyAboutChanges();
	}
}
