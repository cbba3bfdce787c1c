/*
 * Lets a handler swap in different start and end callbacks while it is inside nested children,
 * saving the previous callbacks on two stacks. setStartTagHandler and setEndTagHandler push the
 * current callback and install a new one. The nested end handlers pop those callbacks back when
 * the matching closing tag arrives. Until an end callback is installed, end tags go to the
 * inherited handling.
 */
package com.lanrobex.office.OOXML;

import java.lang.ref.WeakReference;
import java.util.Stack;

import com.google.common.base.Preconditions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLAdvancedTagHandler extends OOXMLFixedTagWithChildrenHandler
{
	protected IStartElementHandler m_StartHandler;

	protected Stack<IStartElementHandler> m_StartHandlersStack;

	protected IEndElementHandler m_EndHandler;

	protected Stack<IEndElementHandler> m_EndHandlersStack;

	public OOXMLAdvancedTagHandler(String aTagName)
	{
		super(aTagName);
		m_StartHandlersStack = new Stack<IStartElementHandler>();
		m_EndHandlersStack = new Stack<IEndElementHandler>();
	}

	public void setStartTagHandler(IStartElementHandler handler)
	{
		// The previous handler is pushed even when it is null, so the first push stores null and a
		// later pop restores that state.
		m_StartHandlersStack.push(m_StartHandler);
		m_StartHandler = handler;
	}

	public void setEndTagHandler(IEndElementHandler handler)
	{
		m_EndHandlersStack.push(m_EndHandler);
		m_EndHandler = handler;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes atts) throws SAXException
	{
		// m_StartHandler must be set before the first child start tag arrives.
		m_StartHandler.handleStartElement(parser, name, atts);
	}

	@Override
	public void handleEndElement(OOXMLParser parser, String name) throws SAXException
	{
		// An empty stack means no end callback is active, so the end tag belongs to this element
		// itself.
		if (m_EndHandlersStack.empty())
		{
			super.handleEndElement(parser, name);
		}
		else
		{
			m_EndHandler.handleEndElement(parser, name);
		}
	}

	public static class EndTagHandler implements IEndElementHandler
	{
		WeakReference<OOXMLAdvancedTagHandler> _parent;
		protected String _tagName;

		public EndTagHandler(OOXMLAdvancedTagHandler parent, String aTagName)
		{
			_parent = new WeakReference<OOXMLAdvancedTagHandler>(Preconditions.checkNotNull(parent));
			_tagName = aTagName;
		}

		@Override
		public void handleEndElement(OOXMLParser parser, String name) throws SAXException
		{
			OOXMLAdvancedTagHandler parent = _parent.get();

			String childName = parent.StripTagName(name, parser);
			if (_tagName.compareTo(childName) == 0)
			{
				// Restores only the end callback; EndTagHandler2 also restores the start callback,
				// for the case where both were set together.
				parent.m_EndHandler = parent.m_EndHandlersStack.pop();
			}
			else
			{
				// Any closing tag other than the expected one is treated as malformed input.
				throw new OOXMLException();
			}
		}

	}

	public static class EndTagHandler2 implements IEndElementHandler
	{
		WeakReference<OOXMLAdvancedTagHandler> _parent;
		protected String _tagName;

		public EndTagHandler2(OOXMLAdvancedTagHandler parent, String aTagName)
		{
			_parent = new WeakReference<OOXMLAdvancedTagHandler>(Preconditions.checkNotNull(parent));
			_tagName = aTagName;
		}

		@Override
		public void handleEndElement(OOXMLParser parser, String name) throws SAXException
		{
			OOXMLAdvancedTagHandler parent = _parent.get();

			String childName = parent.StripTagName(name, parser);
			if (_tagName.compareTo(childName) == 0)
			{
				parent.m_EndHandler = parent.m_EndHandlersStack.pop();
				parent.m_StartHandler = parent.m_StartHandlersStack.pop();
			}
			else
			{
				throw new OOXMLException();
			}
		}

	}

}
