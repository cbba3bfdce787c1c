/*
 * Copies the attributes of an imagedata element in namespace -5 into a new CT_ImageData and hands
 * it to the parent consumer directly from the start tag. Attribute names come in three groups:
 * bare local names, names prefixed with the namespace -6 prefix, and names prefixed with the
 * namespace -200 prefix. An attribute that is absent leaves its field as CT_ImageData initialised
 * it. Every value is stored as its raw string except movie and oleid, which are parsed as floats.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_ImageData;

import org.xml.sax.Attributes;

public class ImageDataHandler extends OOXMLFixedTagAttrOnlyHandler {
	
	protected IImageDataConsumer parentConsumer;
	
	public CT_ImageData imageData;

	public ImageDataHandler(IImageDataConsumer parentConsumer) {
		super(-5, "imagedata");
		if(parentConsumer != null){
			this.parentConsumer = parentConsumer;
		}
		
		imageData = new CT_ImageData();
		imageData.setTagName("imagedata");
	}
	
	@Override
    public void StartParsingTag(String uri, Attributes attributes,
            OOXMLParser sParser) throws OOXMLException {
    
		 super.StartParsingTag(uri, attributes, sParser);
		 String pref = null;
		 String value = null;
		 // Qualified attribute names are built by plain concatenation of this prefix with the
		 // local name, so a lookup matches only a name spelled exactly that way.
		 pref = sParser.GetNameSpaceByID(-6).getPrefix();
		 
		 value = attributes.getValue(pref+"althref");
	     if(value!=null)imageData.althref = value;
	     
	     // Unprefixed attributes are looked up by their bare local name.
	     value = attributes.getValue("bilevel");
	     if(value!=null)imageData.bilevel= value;

	     value = attributes.getValue("blacklevel");
	     if(value!=null)imageData.blacklevel= value;

	     value = attributes.getValue("chromakey");
	     if(value!=null)imageData.chromakey= value;

	     value = attributes.getValue("cropbottom");
	     if(value!=null)imageData.cropbottom= value;

	     value = attributes.getValue("cropleft");
	     if(value!=null)imageData.cropleft= value;

	     value = attributes.getValue("cropright");
	     if(value!=null)imageData.cropright= value;

	     value = attributes.getValue("croptop");
	     if(value!=null)imageData.croptop= value;

	     value = attributes.getValue(pref+"detectmouseclick");
	     if(value!=null)imageData.detectmouseclick= value;

	     value = attributes.getValue("embosscolor");
	     if(value!=null)imageData.embosscolor= value;

	     value = attributes.getValue("gain");
	     if(value!=null)imageData.gain= value;

	     value = attributes.getValue("gamma");
	     if(value!=null)imageData.gamma= value;

	     value = attributes.getValue("grayscale");
	     if(value!=null)imageData.grayscale= value;

	     value = attributes.getValue(pref+"href");
	     if(value!=null)imageData.href= value;

	     value = attributes.getValue("id");
	     if(value!=null)imageData.id= value;

	     value = attributes.getValue(pref+"movie");
	     // Float.valueOf throws NumberFormatException for a non-numeric movie or oleid value,
	     // which then leaves this method before addImageData is reached.
	     if(value!=null)imageData.movie= Float.valueOf(value);

	     value = attributes.getValue(pref+"oleid");
	     if(value!=null)imageData.oleid= Float.valueOf(value);

	     value = attributes.getValue("recolortarget");
	     if(value!=null)imageData.recolortarget= value;

	     value = attributes.getValue(pref+"relid");
	     if(value!=null)imageData.relid= value;

	     value = attributes.getValue("src");
	     if(value!=null)imageData.src= value;

	     value = attributes.getValue(pref+"title");
	     if(value!=null)imageData.title= value;

	     // pref is reassigned, so the last three lookups use the namespace -200 prefix; its href
	     // and id go to href2 and id2, kept apart from href and id read above.
	     pref = sParser.GetNameSpaceByID(-200).getPrefix();
	     value = attributes.getValue(pref+"href");
	     if(value!=null)imageData.href2= value;

	     value = attributes.getValue(pref+"id");
	     if(value!=null)imageData.id2= value;

	     value = attributes.getValue(pref+"pict");
	     if(value!=null)imageData.pict= value;
	     
	     // Passed on at the start tag, once all attributes are copied, rather than at tag end.
	     parentConsumer.addImageData(imageData);
	     
    }

	/**
	 * Receiver of the filled CT_ImageData; called once per imagedata element.
	 */
	public static interface IImageDataConsumer{

		void addImageData(CT_ImageData imageData);
	}
}
