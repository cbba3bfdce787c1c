/*
 * Turns a Base64 'gfxdata' value into a CT_WordprocessingShape that carries gradient fill data.
 * The constructor runs the whole path: the decoded bytes go to a temporary zip file, that zip's
 * drs/e2oDoc.xml entry is pull-parsed, and the first wps:spPr element is scanned for gradient
 * stops with their scheme colors, shades and tints. Errors are caught and printed or dropped, so
 * getWordprocessingShape returns whatever was built before the failure, possibly a shape with no
 * properties.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.dml.CT_GradientFillProperties;
import com.lanrobex.office.opc.dml.CT_GradientStop;
import com.lanrobex.office.opc.dml.CT_GradientStopList;
import com.lanrobex.office.opc.dml.CT_PositiveFixedPercentage;
import com.lanrobex.office.opc.dml.CT_SchemeColor;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WordprocessingShape;
import android.util.Base64;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ExtractGfxData {

	private CT_WordprocessingShape wps;

	public ExtractGfxData(String gfxdata, TempFilesPackage tmpPkg)
	{
		wps = new CT_WordprocessingShape();
		extract(gfxdata, tmpPkg);
	}


	/**
	 * Decodes the Base64 'gfxdata' value into a temporary zip file and reads
	 * the shape properties from its "drs/e2oDoc.xml" entry.
	 */
	private void extract(String gfxdata, TempFilesPackage tmpPkg)
	{
		try
		{
			// Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
			// catch below takes, leaving the shape empty.
			byte[] data = Base64.decode(gfxdata,0);

			// The bytes are written to disk because java.util.zip.ZipFile opens archives from a
			// file, not from a byte array.
			File file = File.createTempFile("gfxdata", ".zip", tmpPkg.getTempDir());

			FileOutputStream fos = new FileOutputStream( file);

			fos.write(data);
			fos.flush();
			fos.close();

			java.util.zip.ZipFile zipFile = new ZipFile(file);
			// Only this one entry is read, so an archive without it yields a shape with no
			// properties.
			ZipEntry zipEntry = zipFile.getEntry("drs/e2oDoc.xml");
			if ( zipEntry != null )
			{
				InputStream inputStream = zipFile.getInputStream( zipEntry );

				if ( inputStream != null )
				{
					getXML(inputStream);
					inputStream.close();
				}
			}
			zipFile.close();

			file.exists();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks the events up to the first wps:spPr start tag, appends an empty CT_ShapeProperties,
	 * then passes the parser on to getShapeProperties. Parsing stops once that element closes, so
	 * any later spPr elements are ignored.
	 */
	private void getXML(InputStream inputStream)
	{
		try
		{
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser pullParser = pullParserFactory.newPullParser();
			pullParser.setInput(inputStream, "UTF-8");
			int eventType = pullParser.getEventType();
			String tagName = null;
			while ( (XmlPullParser.END_DOCUMENT != eventType))
			{
				tagName = pullParser.getName();
				if (XmlPullParser.START_DOCUMENT == eventType)
				{
				}
				else if (XmlPullParser.START_TAG == eventType)//start tag
				{
					if(tagName.equals("wps:spPr"))
					{
						// This is <wps:spPr> start tag , create and init a CT_ShapeProperties object
						wps.appendMember(new CT_ShapeProperties());
						
						if(getShapeProperties(pullParser, eventType))
						{
							// the shape properties of this shape have been read
							return;
						}
					}
				}

				eventType = pullParser.next();
			}

		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Reads the gradient fill data inside the <wps:spPr> tag.
	 * 
	 * @param pullParser
	 * @param eventType
	 * @return True if the closing wps:spPr tag was reached, False otherwise
	 */
	private boolean getShapeProperties(XmlPullParser pullParser, int eventType)
	{
		try {
			String tagName = null;
			String value = null;
			
			// Index of the latest a:gs stop. The color, shade and tint tags that follow attach to
			// it, so they depend on document order.
			int curGsIndex = 0;
			CT_GradientFillProperties gradFill = null;
			
			while ((XmlPullParser.END_DOCUMENT != eventType))
			{
				tagName = pullParser.getName();
				
				if(XmlPullParser.START_TAG == eventType)
				{
					if(tagName.equals("a:gradFill"))
					{
						// A later a:gradFill replaces this object, so only the last gradient seen
						// before the closing tag is appended.
						gradFill = new CT_GradientFillProperties();
					}
					else if(tagName.equals("a:gsLst"))
					{
						gradFill.appendMember(new CT_GradientStopList());
					}
					else if(tagName.equals("a:gs"))
					{
						CT_GradientStop gs1 = new CT_GradientStop();
						value = pullParser.getAttributeValue(null, "pos");
						
						if(value!=null)
						{
							gs1.pos = value;
						}
						gradFill.gsLst.appendMember(gs1);
						// For example, a third a:gs makes the list size 3, so curGsIndex becomes
						// 2.
						curGsIndex = gradFill.gsLst.gs.size()-1;
					}
					else if(tagName.equals("a:schemeClr"))
					{
						CT_SchemeColor sc1 = new CT_SchemeColor();
						value = pullParser.getAttributeValue(null, "val");
						
						if(value!=null)
						{
							sc1.val = value;
						}
						gradFill.gsLst.gs.get(curGsIndex).appendMember(sc1);
					}
					else if(tagName.equals("a:shade"))
					{
						CT_PositiveFixedPercentage pfp1 = new CT_PositiveFixedPercentage();
						// Shade and tint share CT_PositiveFixedPercentage, so the tag name set
						// here is what tells them apart.
						pfp1.setTagName("shade");
						value = pullParser.getAttributeValue(null, "val");
						
						if(value!=null)
						{
							pfp1.val = value;
						}
						gradFill.gsLst.gs.get(curGsIndex).schemeClr.appendMember(pfp1);
					}
					else if(tagName.equals("a:tint"))
					{
						CT_PositiveFixedPercentage pfp1 = new CT_PositiveFixedPercentage();
						pfp1.setTagName("tint");
						value = pullParser.getAttributeValue(null,"val");
							
						if(value!=null)
						{
							pfp1.val = value;
						}
						gradFill.gsLst.gs.get(curGsIndex).schemeClr.appendMember(pfp1);
					}
				}
				else if(XmlPullParser.END_TAG == eventType)
				{
					if(tagName.equals("wps:spPr"))
					{
						// The gradient goes onto the spPr appended in getXML, and returning true
						// makes getXML stop parsing.
						wps.spPr.appendMember(gradFill);
						return true;
					}
				}
					
				eventType = pullParser.next();
			}
			return false;
		} 
		catch(Exception e)
		{
			// An exception returns false, and the gradient built so far is never appended to spPr.
			return false;
		}
	}
	
	/**
	 * Get the WordprocessingShape holding the shape properties read from 'gfxdata'.
	 * 
	 * @return WordprocessingShape
	 */
	public CT_WordprocessingShape getWordprocessingShape()
	{
		return wps;
	}
}
