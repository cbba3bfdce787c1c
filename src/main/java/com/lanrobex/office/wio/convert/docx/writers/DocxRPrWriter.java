/*
 * Turns a run's character formatting, held in an ElementProperties, into the child elements of a
 * DOCX rPr element. A caller hands over the properties with setProperties, and writeContent then
 * writes the children in a fixed order: style, fonts, toggles, strike and effects, color, spacing
 * and size values, highlight, underline, border, shading, vertical alignment, rtl and revision
 * data. Most children appear only when their property is present. Integer codes for highlight and
 * underline become names through the static byte tables. The writer passed in is cast to
 * DocxStreamWriter throughout, so it must be one.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStrings;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.ThemeFontProperty;

import java.io.IOException;

public class DocxRPrWriter extends DocxCommonTagWriter{

	/**
	 * Highlight names indexed by the value from HighlightProperty.getHighlight(): index 0 is
	 * "none" and, for example, index 7 yields "yellow"; writeContent checks the index against the
	 * length (17 entries) before using it.
	 */
	protected static final byte[][] _highlights;
	/**
	 * Underline names indexed by the underline property value: 18 entries, so valid values are 0
	 * to 17, e.g. 1 gives "single" and 17 gives "words".
	 */
	protected static final byte[][] _underlines;
	
	/**
	 * Properties for the next write only: set by setProperties and reset to null at the end of
	 * writeContent, so each setProperties call covers a single write.
	 */
	protected ElementProperties _sp;
	int k = 0;
	
	
	static
	{
		if (!DocxRPrWriter.class.desiredAssertionStatus()) {
		}
		_highlights = new byte[][]{
			"none".getBytes(),
			"black".getBytes(),
			"blue".getBytes(),
			"cyan".getBytes(),
			"green".getBytes(),
			"magenta".getBytes(),
			"red".getBytes(),
			"yellow".getBytes(),
			"white".getBytes(),
			"darkBlue".getBytes(),
			"darkCyan".getBytes(),
			"darkGreen".getBytes(),
			"darkMagenta".getBytes(),
			"darkRed".getBytes(),
			"darkYellow".getBytes(),
			"darkGray".getBytes(),
			"lightGray".getBytes(),
		};
		
		_underlines = new byte[][]
		{
			"none".getBytes(),
			"single".getBytes(),
			"double".getBytes(),
			"thick".getBytes(),
			"dotted".getBytes(),
			"dash".getBytes(),
			"dotDash".getBytes(),
			"dotDotDash".getBytes(),
			"dashLong".getBytes(),
			"wave".getBytes(),
			"wavyDouble".getBytes(),
			"wavyHeavy".getBytes(),
			"dashDotDotHeavy".getBytes(),
			"dashDotHeavy".getBytes(),
			"dashedHeavy".getBytes(),
			"dashLongHeavy".getBytes(),
			"dottedHeavy".getBytes(),
			"words".getBytes()
		};
		
	}
	
	
	/**
	 * Passes "rPr" as the element name to the common tag writer.
	 */
	public DocxRPrWriter(IDocxDocumentProvider docx) {
		super("rPr".getBytes(), docx);
	}
	
    /**
     * Writes one font attribute on the open rFonts element: a ThemeFontProperty with a known theme
     * ID writes themeNameTag with a theme font name, and anything else writes tagId with the name
     * the provider returns for prop.getValue().
     */
    private void writeFontAttributes(OOXMLStreamWriter writer, byte[] tagId,
			byte[] themeNameTag, IntProperty prop) throws IOException {
		byte[] tfp = null;
    	if ( prop instanceof ThemeFontProperty)
		{
			// IDs 0 to 3 select the major theme fonts and 4 to 7 the minor ones, each in the order
			// eastAsia, bidi, ascii, hAnsi; e.g. ID 6 gives minorAscii. Any other ID leaves tfp
			// null, so the property falls back to a plain font-name lookup by its int value.
			switch (((ThemeFontProperty) prop).getThemeFontID())
			{
				case 0:
					tfp = DocxStrings.DOCXB_majorEastAsia;
					break;
				case 1:
					tfp = DocxStrings.DOCXB_majorBidi;
					break;
				case 2:
					tfp = DocxStrings.DOCXB_majorAscii;
					break;
				case 3:
					tfp = DocxStrings.DOCXB_majorHAnsi;
					break;
				case 4:
					tfp = DocxStrings.DOCXB_minorEastAsia;
					break;
				case 5:
					tfp = DocxStrings.DOCXB_minorBidi;
					break;
				case 6:
					tfp = DocxStrings.DOCXB_minorAscii;
					break;
				case 7:
					tfp = DocxStrings.DOCXB_minorHAnsi;
					break;
				default:
		    		tfp = null;	
	    	}
		}
		if ( tfp != null)
		{
			writer.writeAttribute(themeNameTag, tfp);
		}
		else
		{
			writer.writeAttribute(tagId, _docx.getDocxFontName(prop.getValue()));
		}
	}

	public void setProperties(ElementProperties sp)
    {
    	_sp = sp;
    }
    
	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException,
			OOXMLException {
		
		// With no properties set, no child element is written.
		if (_sp != null)
		{
			// Property 0 holds a style index that the provider turns into a DOCX style identifier;
			// if it returns null, rStyle is left out.
			IntProperty styleId = ( IntProperty)_sp.getProperty(0);
			if (styleId != null)
			{
				String styleIdStr  = _docx.getDocxStyleIdent(styleId.getValue());
				if (styleIdStr != null)
				{
					writer.writeStringValue(DocxStrings.DOCXB_rStyle, styleIdStr);
				}
			}
			

			writeFonts(writer);
			
			((DocxStreamWriter)writer).writeBooleanProperty(DocxStrings.DOCXB_b, _sp, 105, false);
			((DocxStreamWriter)writer).writeBooleanProperty(DocxStrings.DOCXB_i, _sp, 104, false);
			((DocxStreamWriter)writer).writeBooleanProperty(DocxStrings.DOCXB_caps, _sp, 128, false);
			((DocxStreamWriter)writer).writeBooleanProperty(DocxStrings.DOCXB_smallCaps, _sp, 127, false);
			
			
		    // Value 0 writes both strike and dstrike explicitly as false, 1 writes strike true, 2
		    // writes dstrike true; any other value writes nothing.
		    IntProperty strikeThrough = (IntProperty)_sp.getProperty(114);
		    if (strikeThrough != null)
		    {
		        if (strikeThrough.getValue() == 0)
		        {
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_strike, false);
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_dstrike, false);
		        }
		        if (strikeThrough.getValue() == 1)
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_strike, true);
		        if (strikeThrough.getValue() == 2)
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_dstrike, true);
		    }

		    // Value 0 writes all four effects as false; 1 shadow, 2 emboss, 3 imprint, 4 outline,
		    // and 5 both outline and shadow; other values write nothing.
		    IntProperty textDecoration = (IntProperty)_sp.getProperty(115);
		    if (textDecoration != null)
		    {
		        if (textDecoration.getValue() == 0)
		        {
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_outline, false);
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_shadow, false);
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_emboss, false);
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_imprint, false);
		        }
		        if (textDecoration.getValue() == 4)
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_outline, true);
		        if (textDecoration.getValue() == 2)
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_emboss, true);
		        if (textDecoration.getValue() == 3)
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_imprint, true);
		        if (textDecoration.getValue() == 1)
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_shadow, true);
		        if (textDecoration.getValue() == 5)
		        {
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_outline, true);
		            ((DocxStreamWriter)writer).writeBooleanValue(DocxStrings.DOCXB_shadow, true);
		        }
		    }



			((DocxStreamWriter)writer).writeBooleanProperty(DocxStrings.DOCXB_vanish, _sp, 116, false);
			
			ColorProperty color = (ColorProperty)_sp.getProperty(108);
			if (color != null)
			{
				// One color element carries the value plus theme color, tint and shade attributes,
				// all filled in by DocxStreamWriter.writeColorAttributes.
				writer.startAttributedTag(DocxStrings.DOCXB_color);
				((DocxStreamWriter)writer).writeColorAttributes(DocxStrings.VAL, DocxStrings.DOCXB_themeColor, DocxStrings.DOCXB_themeTint, DocxStrings.DOCXB_themeShade, color);
				writer.endAttributesOnlyTag();
			}
			
			
			// Spacing, scale, position and size are written as their raw integer values, with no
			// unit conversion here.
			IntProperty characterSpacing = (IntProperty)_sp.getProperty(117);
			if (characterSpacing != null)
			{
				writer.writeIntValue(DocxStrings.DOCXB_spacing, characterSpacing.getValue());
			}
			
			IntProperty characterScale = (IntProperty)_sp.getProperty(129);
			if (characterScale != null)
			{
				writer.writeIntValue(DocxStrings.DOCXB_w, characterScale.getValue());
			}
			
			IntProperty textPosition = (IntProperty)_sp.getProperty(130);
			if (textPosition != null)
			{
				writer.writeIntValue(DocxStrings.DOCXB_position, textPosition.getValue());
			}
			
			IntProperty size = (IntProperty)_sp.getProperty(107);
			if (size != null)
			{
				writer.writeIntValue(DocxStrings.DOCXB_sz, size.getValue());
			}

			
			HighlightProperty highlight = (HighlightProperty)_sp.getProperty(119);
			if (highlight != null)
			{
				int highlightIndex = highlight.getHighlight();
				// A highlight index outside the table is skipped, so no highlight element is
				// written.
				if ((highlightIndex >= 0) && (highlightIndex < _highlights.length))
				{
					writer.writeStringValue(DocxStrings.DOCXB_highlight, _highlights[highlightIndex]);
				}
			}
			
			writeUnderline(writer);
			
			((DocxStreamWriter)writer).writeBorder(DocxStrings.DOCXB_bdr, (BorderProperty)_sp.getProperty(120));

			writeShade(writer);
			
		    // Value 0 maps to baseline, 1 to superscript and 2 to subscript; other values write no
		    // vertAlign.
		    IntProperty baseline = (IntProperty)_sp.getProperty(112);
		    if (baseline != null)
		    {
		        if (baseline.getValue() == 0)
		        	writer.writeStringValue(DocxStrings.DOCXB_vertAlign, DocxStrings.DOCXB_baseline);

		        if (baseline.getValue() == 2)
		        	writer.writeStringValue(DocxStrings.DOCXB_vertAlign, DocxStrings.DOCXB_subscript);

		        if (baseline.getValue() == 1)
		        	writer.writeStringValue(DocxStrings.DOCXB_vertAlign, DocxStrings.DOCXB_superscript);
		    }
			
		    ((DocxStreamWriter)writer).writeBooleanProperty(DocxStrings.DOCXB_rtl, _sp, 123, false);

		    // The revision container's inner properties must be RevisionsProperties; they are
		    // passed to writeRPrChangePropertie together with string properties 198 and 197.
		    ContainerProperty containerProperty = (ContainerProperty)_sp.getProperty(138);
			if(containerProperty!=null){
			    RevisionsProperties revisionsProperties = (RevisionsProperties)containerProperty.getProperties();
				((DocxStreamWriter)writer).writeRPrChangePropertie(revisionsProperties,(StringProperty)_sp.getProperty(198), (StringProperty)_sp.getProperty(197));
			}
			

		    
			//Clear properties for next usage
			_sp = null;
		}	
	}

	
	
	/**
	 * Emits a single rFonts element holding one attribute pair per font slot that is present
	 * (ascii, cs, eastAsia, hAnsi), or nothing when all four are absent. _sp must be non-null,
	 * which writeContent guarantees before calling it.
	 */
	protected void writeFonts(OOXMLStreamWriter writer) throws IOException
	{
	    IntProperty fontName = (IntProperty)_sp.getProperty(100);
	    IntProperty CSFontName = (IntProperty)_sp.getProperty(101);
	    IntProperty eastAsiaFontName = (IntProperty)_sp.getProperty(102);
	    IntProperty hAnsiFontName = (IntProperty)_sp.getProperty(103);
	    
	    if (fontName == null && CSFontName == null && eastAsiaFontName == null && hAnsiFontName == null)
	        return;

		writer.startAttributedTag(DocxStrings.DOCXB_rFonts);
		
		if (fontName != null)
			writeFontAttributes(writer, DocxStrings.DOCXB_ascii, DocxStrings.DOCXB_asciiTheme, fontName); 
		
		if (CSFontName != null)	
			writeFontAttributes(writer, DocxStrings.DOCXB_cs, DocxStrings.DOCXB_csTheme, CSFontName); 
		
		if (eastAsiaFontName != null)	
			writeFontAttributes(writer, DocxStrings.DOCXB_eastAsia, DocxStrings.DOCXB_eastAsiaTheme, eastAsiaFontName); 
		
		if (hAnsiFontName != null)		
			writeFontAttributes(writer, DocxStrings.DOCXB_hAnsi, DocxStrings.DOCXB_hAnsiTheme, hAnsiFontName); 
		
		writer.endAttributesOnlyTag();
	}
	
	/**
	 * Collects shading foreground (110), background (109) and pattern (111), any of which may be
	 * null, and leaves all output decisions to DocxStreamWriter.writeShade. _sp must be set,
	 * because it is read directly.
	 */
	public void writeShade(OOXMLStreamWriter writer) throws IOException
	{
	    ColorProperty shadeForegroundColor = (ColorProperty)_sp.getProperty(110);
	    ColorProperty backColor = (ColorProperty)_sp.getProperty(109);
	    IntProperty shadePattern = (IntProperty)_sp.getProperty(111);

	    ((DocxStreamWriter)writer).writeShade(DocxStrings.DOCXB_shd, shadeForegroundColor, backColor, shadePattern);
	}
	
	/** Write underline data*/
	public void writeUnderline(OOXMLStreamWriter writer) throws IOException
	{
		// A value outside 0 to 17 writes no u element at all, even when an underline color (113)
		// is present.
		IntProperty underline = (IntProperty)_sp.getProperty(106);
		if (underline != null)
		{
			int value = underline.getValue(); 
			if ((value >= 0) && (value < _underlines.length))
			{
				ColorProperty underlineColor = (ColorProperty)_sp.getProperty(113);
				writer.startAttributedTag(DocxStrings.DOCXB_u);
				writer.writeAttribute(OOXMLStrings.XMLB_val, _underlines[value]);
				// The underline color goes onto the same u element, as a color attribute plus
				// theme attributes.
				if ( underlineColor != null)
				{
					((DocxStreamWriter)writer).writeColorAttributes(DocxStrings.DOCXB_color, DocxStrings.DOCXB_themeColor, DocxStrings.DOCXB_themeTint, DocxStrings.DOCXB_themeShade, underlineColor);
				}
				writer.endAttributesOnlyTag();
			}
		}
	}
	



}
