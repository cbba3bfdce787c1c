/*
 * Assembles a CT_FFData from the children of an ffData element. handleStartElement matches each
 * child's stripped local name against twelve names and pushes a matching child handler. That
 * handler reports back through one of the ten add callbacks this class implements, and each
 * callback appends its object to ffData, so members keep document order. Leaf children such as
 * name, helpText and statusText report as soon as their start tag is read, while nested checkBox
 * and ddList report when they close. OnTagEnd then hands the completed ffData to the parent
 * consumer.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_FFCheckBox;
import com.lanrobex.office.opc.wml.CT_FFDDList;
import com.lanrobex.office.opc.wml.CT_FFData;
import com.lanrobex.office.opc.wml.CT_FFHelpText;
import com.lanrobex.office.opc.wml.CT_FFName;
import com.lanrobex.office.opc.wml.CT_FFStatusText;
import com.lanrobex.office.opc.wml.CT_FFTextInput;
import com.lanrobex.office.opc.wml.CT_MacroName;
import com.lanrobex.office.opc.wml.CT_OnOff;
import com.lanrobex.office.opc.wml.CT_UnsignedDecimalNumber;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FFDataHandler extends OOXMLFixedTagWithChildrenHandler implements
		FFNameHandler.IFFNameConsumer, DecimalNumberHandler.IDecimalNumberConsumer,
		UnsignedDecimalNumberHandler.IUnsignedDecimalNumberConsumer, OnOffHandler.IOnOffConsumer,
		MacroNameHandler.IMacroNameConsumer, FFHelpTextHandler.IFFHelpTextConsumer, 
		FFStatusTextHandler.IFFStatusTextConsumer, FFCheckBoxHandler.IFFCheckBoxConsumer,
		FFDDListHandler.IFFDDListConsumer, FFTextInputHandler.IFFTextInputConsumer
{
	public interface IFFDataConsumer
	{
		public void addFFData(CT_FFData ffData);
	}
	/**
	 * Created in the constructor and only appended to within this class; there is one instance per
	 * ffData element.
	 */
	private CT_FFData ffData;
	private IFFDataConsumer parentConsumer;
	
	public FFDataHandler(IFFDataConsumer parentConsumer)
	{
		super("ffData");
		this.parentConsumer = parentConsumer;
		ffData = new CT_FFData();
		ffData.setTagName("ffData");
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		// This runs after super.OnTagEnd, so the parent sees ffData only after every child
		// callback has appended its member.
		parentConsumer.addFFData(ffData);
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String fullname,
			Attributes attributes) throws SAXException
	{
		String tagName = StripTagName(fullname, parser);
		if ("name".equals(tagName))
		{
			StartAndPushHandler(new FFNameHandler(this), parser, fullname, attributes);
		}
		else if ("label".equals(tagName))
		{
			// label uses the signed decimal handler, while tabIndex below uses the unsigned one.
			// Each is given its tag name because the shared callbacks receive only the value
			// object.
			StartAndPushHandler(new DecimalNumberHandler(this, "label"), parser, fullname, attributes);
		}
		else if ("tabIndex".equals(tagName))
		{
			StartAndPushHandler(new UnsignedDecimalNumberHandler(this, "tabIndex"), parser, fullname, attributes);
		}
		else if ("enabled".equals(tagName))
		{
			// enabled and calcOnExit both arrive through addOnOff, just as entryMacro and
			// exitMacro both arrive through addMacroName. The tag name passed to the child is what
			// distinguishes each pair, since the callback carries nothing else from here.
			StartAndPushHandler(new OnOffHandler(this, "enabled"), parser, fullname, attributes);
		}
		else if ("calcOnExit".equals(tagName))
		{
			StartAndPushHandler(new OnOffHandler(this, "calcOnExit"), parser, fullname, attributes);
		}
		else if ("entryMacro".equals(tagName))
		{
			StartAndPushHandler(new MacroNameHandler(this, "entryMacro"), parser, fullname, attributes);
		}
		else if ("exitMacro".equals(tagName))
		{
			StartAndPushHandler(new MacroNameHandler(this, "exitMacro"), parser, fullname, attributes);
		}
		else if ("helpText".equals(tagName))
		{
			StartAndPushHandler(new FFHelpTextHandler(this), parser, fullname, attributes);
		}
		else if ("statusText".equals(tagName))
		{
			StartAndPushHandler(new FFStatusTextHandler(this), parser, fullname, attributes);
		}
		else if ("checkBox".equals(tagName))
		{
			StartAndPushHandler(new FFCheckBoxHandler(this), parser, fullname, attributes);
		}
		else if ("ddList".equals(tagName))
		{
			StartAndPushHandler(new FFDDListHandler(this), parser, fullname, attributes);
		}
		else if ("textInput".equals(tagName))
		{
			StartAndPushHandler(new FFTextInputHandler(this), parser, fullname, attributes);
		}
		else
		{
			// Any other child name goes to the parser's unknown-tag handling and adds no member to
			// ffData.
			parser.StartUnknownTag();
		}
	}
	
	@Override
	public void addFFName(CT_FFName ffName)
	{
		ffData.appendMember(ffName);
	}
	
	@Override
	public void addDecimalNumber(CT_DecimalNumber decimalNumber)
	{
		ffData.appendMember(decimalNumber);
	}
	
	@Override
	public void addUnsignedDecimalNumber(CT_UnsignedDecimalNumber unsignedDecimalNumber)
	{
		ffData.appendMember(unsignedDecimalNumber);
	}
	
	@Override
	public void addOnOff(CT_OnOff onOff)
	{
		ffData.appendMember(onOff);
	}
	
	@Override
	public void addMacroName(CT_MacroName macroName)
	{
		ffData.appendMember(macroName);
	}
	
	@Override
	public void addHelpText(CT_FFHelpText helpText)
	{
		ffData.appendMember(helpText);
	}
	
	@Override
	public void addStatusText(CT_FFStatusText statusText)
	{
		ffData.appendMember(statusText);
	}
	
	@Override
	public void addCheckBox(CT_FFCheckBox checkBox)
	{
		// The nested checkBox is delivered from its own OnTagEnd, so it arrives with its size and
		// on/off children already appended.
		ffData.appendMember(checkBox);
	}
	
	@Override
	public void addDDList(CT_FFDDList ddList)
	{
		ffData.appendMember(ddList);
	}
	
	@Override
	public void addTextInput(CT_FFTextInput textInput)
	{
		ffData.appendMember(textInput);
	}
}
