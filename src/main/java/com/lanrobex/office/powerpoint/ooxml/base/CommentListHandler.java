/*
 * Builds a CommentList model from SAX events for a document rooted at cmLst. The root is pushed
 * first, each later start tag pushes the child that the top element creates, and each end tag
 * pops, so the stack follows the open elements.
 */
package com.lanrobex.office.powerpoint.ooxml.base;

import com.lanrobex.office.powerpoint.animation.CommentList;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class CommentListHandler extends StackParser 
{

	public CommentListHandler()
	{
		stack = new Stack<>();
	}

	/**
	 * The first argument is the SAX local name; only when it is null or empty is the qualified
	 * name used, with everything up to the first colon removed, e.g. "p:cm" becomes "cm".
	 */
	private static String localName(String namespaceURI, String localName)
	{
		String ret = "";
		if (namespaceURI == null  || "".equals(namespaceURI))
		{
			if (localName != null)
			{
				ret = localName.substring(localName.indexOf(':')+1);
			}
		}
		else
		{
			ret = namespaceURI;
		}
		return ret;
	}
	
	@Override
	public final void characters(char ch[], int start, int length) 
	{
		// Needs a non-empty stack; peek on an empty Stack throws EmptyStackException.
		if(TextContainer.class
				.isAssignableFrom(stack.peek().getClass()))
		{
			String text = new String(ch, start, length);
			((TextContainer) stack.peek()).append(text);
		}
	}

	@Override
	public final void endElement(String namespaceURI, String localName, String qName) 
	{
		// Pops exactly when startElement would have pushed, i.e. for a non-empty name.
		if(!"".equals(localName(localName, qName)))
		{
			stack.pop();
		}
	}

	@Override
	public final void startElement(String namespaceURI, String localName, String qName, Attributes attributes) 
	{
		String name = localName(localName, qName);

		if (!"".equals(name))
		{
			try
			{
				if (stack.isEmpty())
				{
					if(root == null)
					{
						if("cmLst".equals(name))
						{
							root = new CommentList();
							stack.push(root);
							root.readAttributes(attributes);

						}
						else
						{
							throw new RuntimeException(localName);
						}
					}
					else			
					{
						throw new RuntimeException("What happen?");
					}
				}
				else
				{
					ElementHandler elem = stack.peek().createChild(name);
					elem.readAttributes(attributes);
					stack.push(elem);
				}
			}
			catch (RuntimeException e)
			{
				// Prints the open elements bottom to top to standard output, then rethrows the
				// same exception.
				for(ElementHandler eh : stack)
				{
					System.out.println(eh);
				}
				throw e;
			}
		}
	}

}
