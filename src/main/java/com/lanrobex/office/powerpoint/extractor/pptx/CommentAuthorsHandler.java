/*
 * Builds a comment-author record tree from SAX events: the root element must be cmAuthorLst and
 * becomes a CT_CommentAuthorList, and each nested element's record is supplied by its parent
 * record and pushed on a stack popped at its end tag. Text inside the innermost element goes to
 * its record when that record is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommentAuthorList;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CommentAuthorsHandler extends BaseHandler {

	public CommentAuthorsHandler(){
		handlers = new Stack<ElementRecord>();
	}
	
	@Override
	public void startElementImpl(String uri, String localName, String name1, Attributes attributes)
			throws SAXException {
		String name = getLocalName(localName, name1);

		if (!"".equals(name))
		{
			try
			{
				if (handlers.isEmpty())
				{
					if (root != null)
					{
						// A new top-level element after the root has already closed is refused.
						throw new RuntimeException("What happen?");
					}
					else
					{
						if ("cmAuthorLst".equals(name))
						{
							root = new CT_CommentAuthorList();
							
							handlers.push(root);
							root.setAttributes(attributes);
						}
						else
						{
							throw new RuntimeException(localName);
						}
					}
				}
				else
				{
					ElementRecord handler = handlers.peek();
					// The parent record chooses and attaches the record for this child element.
					ElementRecord child = handler.getHandlerWithSetMember(uri, name);
					child.setAttributes(attributes);

					handlers.push(child);
				}
			}
			catch (RuntimeException e)
			{
				// Dumps the open records, root first, before rethrowing.
				for (ElementRecord handler : handlers)
				{
					System.out.println(handler);
				}

				throw e;
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException
	{
		String name1 = getLocalName(localName, name);

		if (!"".equals(name1))
		{
			handlers.pop();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// Each text chunk is passed on as it arrives; one run of text may produce several setValue
		// calls.
		if (BaseType.class.isAssignableFrom(handlers.peek().getClass()))
		{
			String s = new String(ch, start, length);

			((BaseType) handlers.peek()).setValue(s);
		}
	}

	private String getLocalName(String localName, String name)
	{
		if (localName != null && !"".equals(localName))
		{
			return localName;
		}
		else if (name != null)
		{
			// "p:cmAuthor" yields "cmAuthor"; a name without a colon is kept whole because indexOf
			// gives -1.
			return name.substring(name.indexOf(':') + 1);
		}

		return "";
	}
}
