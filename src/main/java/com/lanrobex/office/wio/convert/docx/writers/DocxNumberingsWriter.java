/*
 * Writes the numbering part as a root element with a fixed namespace list, then turns each list of
 * the word document into numbering XML in two passes. Lists without property 800 become abstract
 * definitions with a multilevel type, optional style links and nine levels. Lists with it become
 * concrete numbering entries that point at an abstract definition and add level overrides. The
 * abstract pass runs fully first, so every abstractNum comes before any num element. Level bodies
 * in both passes are written through DocxStreamWriter.writeLvl.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;

import java.io.IOException;
import java.util.LinkedList;

public class DocxNumberingsWriter extends OOXMLMainTagWriter
{
	/**
	 * Supplies the word document and maps list indexes and integer style references to the
	 * identifiers written in the output.
	 */
	protected IDocxDocumentProvider _docx;
	
	public DocxNumberingsWriter(IDocxDocumentProvider docx)
	{
		super("numbering".getBytes());
		_docx = docx;
		
		_namespaces = new LinkedList<XMLNamespace>();
		_namespaces.add(new XMLNamespace("ve", "http://schemas.openxmlformats.org/markup-compatibility/2006"));
		_namespaces.add(new XMLNamespace("o", "urn:schemas-microsoft-com:office:office"));
		_namespaces.add(new XMLNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		_namespaces.add(new XMLNamespace("m", "http://schemas.openxmlformats.org/officeDocument/2006/math"));
		_namespaces.add(new XMLNamespace("v", "urn:schemas-microsoft-com:vml"));
		_namespaces.add(new XMLNamespace("wp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
		_namespaces.add(new XMLNamespace("w10", "urn:schemas-microsoft-com:office:word"));
		_namespaces.add(new XMLNamespace("wne", "http://schemas.microsoft.com/office/word/2006/wordml"));
		// The w namespace is kept as the default and added last, after the other prefixes.
		_defaultNamespace = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		_namespaces.add(_defaultNamespace);
	}
	
	/**
	 * Always writes a multiLevelType value: 0 gives singleLevel, 1 multilevel and 2
	 * hybridMultilevel, while a missing property or any other value gives multilevel.
	 */
	private void writeMultilevelType(OOXMLStreamWriter tagWriter, IntProperty property) throws IOException
	{
		byte[] val = DocxStrings.DOCXB_multilevel; // Default.
		if(property != null){
			int mlt = property.getValue();
			if(mlt == 0){
				val = DocxStrings.DOCXB_singleLevel;
			}
			if(mlt == 1){
				val = DocxStrings.DOCXB_multilevel;
			}
			if(mlt == 2){
				val = DocxStrings.DOCXB_hybridMultilevel;
			}
		}
		tagWriter.writeStringValue(DocxStrings.DOCXB_multiLevelType, val);
	}
	
	@Override
	public void writeContent(OOXMLStreamWriter tagWriter) throws IOException, OOXMLException
	{
		//    <w:abstractNum w:abstractNumId="1">
		//    <w:multiLevelType w:val="multilevel"/>
		//    <w:lvl w:ilvl="0">
		//    <w:start w:val="1"/>
		//    <w:numFmt w:val="bullet"/>
		//    <w:lvlText w:val="·"/>
		//    <w:lvlJc w:val="left"/>
		//    <w:pPr>
		//    <w:ind w:left="420" w:hanging="420"/>
		//    </w:pPr>
		//    <w:rPr>
		//    <w:rFonts w:ascii="Symbol" w:hAnsi="Symbol" w:hint="default"/>
		//    </w:rPr>
		//    </w:lvl>
		//    </w:abstractNum>
		
		final IWordDocument wordDocument = _docx.getWordDocument();
		
		final int listCount = wordDocument.getListCount();
		// With no lists, nothing is written inside the root element.
		if (listCount > 0)
		{
			// Step 1: Write out all abstract numbering definitions.
			for (int j = 0; j < listCount; j++)
			{
				final ElementProperties lp = wordDocument.getListProperties(j);

				// Is this an abstract ID?
				IntProperty absListId = (IntProperty)lp.getProperty(800);
				// No property 800 means an abstract definition, whose id comes from the list's own
				// index j through getDocxAbstractNumID.
				if (absListId == null)
				{
					// Abstract list ID derived from the list index.
					tagWriter.startSingleAttributeTag(DocxStrings.DOCXB_abstractNum, DocxStrings.DOCXB_abstractNumId, String.valueOf(_docx.getDocxAbstractNumID(j)).getBytes());
					
					// List type: single, multi, hybrid (singleLevel, multilevel, hybridMultilevel) (Default: Multilevel)
					writeMultilevelType(tagWriter, (IntProperty)lp.getProperty(801));
					
					// Style link.
					final IntProperty styleLink = (IntProperty)lp.getProperty(802);
					if (styleLink != null)
					{
						final String styleLinkVal = _docx.getDocxStyleIdent(styleLink.getValue());
						tagWriter.writeStringValue(DocxStrings.DOCXB_styleLink, styleLinkVal);
					}
					
					// Numbering style link.
					final IntProperty numberingStyleLink = (IntProperty)lp.getProperty(803);
					if (numberingStyleLink != null)
					{
						final String numbericStyleLinkStr = _docx.getDocxStyleIdent(numberingStyleLink.getValue());
						tagWriter.writeStringValue(DocxStrings.DOCXB_numStyleLink, numbericStyleLinkStr);
					}
					
					// Levels 1-9.
					for (int i = 0; i < 9; i++)
					{
						// writeLvl runs for all nine levels whether or not the list defines them,
						// so lvlDef may be null here; tagWriter must be a DocxStreamWriter or the
						// cast raises ClassCastException.
						LvlDefinitionProperty lvlDef = (LvlDefinitionProperty)lp.getProperty(ListProperties.Lvl[i]);
						((DocxStreamWriter)tagWriter).writeLvl(lvlDef, i);
					}
					
					// Finish this list.
					tagWriter.endTag(DocxStrings.DOCXB_abstractNum);
				}
			}

			// Step 2: Write out all list definitions.
			for (int k = 0; k < listCount; k++)
			{
				final ElementProperties listProps = wordDocument.getListProperties(k);
				
				// Is this not an abstract ID?
				IntProperty absListId = (IntProperty)listProps.getProperty(800);
				// The value of property 800 goes through the same getDocxAbstractNumID mapping as
				// the list index in the first pass. So list 3 holding 1 refers to the abstractNum
				// written for list 1.
				if (absListId != null)
				{
					// Actual list definition.
					tagWriter.startSingleAttributeTag(DocxStrings.DOCXB_num, DocxStrings.DOCXB_numId, String.valueOf(_docx.getDocxNumID(k)).getBytes());
					
					// Abstract list ID.
					tagWriter.writeIntValue(DocxStrings.DOCXB_abstractNumId, _docx.getDocxAbstractNumID(absListId.getValue()));
					
					// Write out ilvl overrides for the levels in this list which define them.

					for (int l = 0; l < 9; l++)
					{
						// overriden
						LvlDefinitionProperty lvlDef = (LvlDefinitionProperty)listProps.getProperty(ListProperties.Lvl[l]);
						// Unlike the first pass, a level is written here only when both the
						// definition and its properties are present. The startOverride value from
						// property 901 comes before the level body inside lvlOverride.
						if (lvlDef != null) // this style has SOME kind of override
						{
							LvlProperties lvlProps = (LvlProperties)lvlDef.getProperties();
							if (lvlProps != null) // okay definitely an override for this level.
							{
								tagWriter.startSingleAttributeTag(DocxStrings.DOCXB_lvlOverride, DocxStrings.DOCXB_ilvl, String.valueOf(l).getBytes());
								IntProperty startOverride = (IntProperty)lvlProps.getProperty(901);
								if (startOverride != null)
								{
									tagWriter.writeIntValue(DocxStrings.DOCXB_startOverride, startOverride.getValue());
								}
								
								((DocxStreamWriter)tagWriter).writeLvl(lvlDef, l);
								tagWriter.endTag(DocxStrings.DOCXB_lvlOverride);
							}
						}
					}
					
					tagWriter.endTag(DocxStrings.DOCXB_num);
				}
			}
		}
	}
}
