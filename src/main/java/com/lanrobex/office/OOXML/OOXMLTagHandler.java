/*
 * Base for handlers that the parser keeps on a stack, one for each open element whose events they
 * receive. A parent recognises a child tag with checkTag, calls StartParsingTag on the child
 * handler and pushes it. Character data goes to CharactersHandler. At the end element,
 * handleEndElement runs OnTagEnd, pops the handler and reports it to the new stack head through
 * childParsed. Subclasses supply the tag name and the expected namespace, which the matching and
 * attribute helpers use.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class OOXMLTagHandler implements IEndElementHandler,
		IStartElementHandler {

	public abstract String getTagName();

	public abstract OOXMLNameSpace getExpectedTagNameSpace(OOXMLParser parser);

	/**
	 * Matches names by raw prefix text, and the prefix includes its colon. With no expected
	 * namespace the two names must be equal. With a stored prefix "w:" and expected name "p",
	 * "w:p" matches (3 = 2 + 1) and "w:pPr" does not.
	 */
	public static boolean checkTag(String actualTagName,
			String expectedTagName, OOXMLParser parser,
			OOXMLNameSpace expectedNameSpace) {
		if (expectedNameSpace == null) {
			if (actualTagName.compareTo(expectedTagName) == 0) {
				return true;
			} else {
				return false;
			}
		}
		String nsPrefix = expectedNameSpace.getPrefix();
		int nsPrefixLen = nsPrefix.length();
		// An empty expected prefix matches only when that namespace is the parser's current
		// default. Otherwise unprefixed tags from a different default namespace would be accepted.
		if (nsPrefixLen == 0) {
			OOXMLNameSpace defaultNS = parser.GetDefaultNameSpace();
			if (defaultNS != null && expectedNameSpace.EqualsTo(defaultNS)) {
				if (actualTagName.compareTo(expectedTagName) == 0) {
					return true;
				} else {
					return false;
				}
			}
			return false;
		}
		if (!actualTagName.regionMatches(0, nsPrefix, 0, nsPrefixLen)) {
			return false;
		}
		// Checking the length first makes the final comparison cover the whole remainder. Without
		// it, "w:pPr" would match "p".
		if (expectedTagName.length() != actualTagName.length() - nsPrefixLen) {
			return false;
		}
		return actualTagName.regionMatches(nsPrefixLen, expectedTagName, 0,
				expectedTagName.length());
	}

	/*
	 * Removes the namespace prefix from the tag name, if present.
	 */
	public static String StripTagName(String aTagName, OOXMLNameSpace aNameSpace) {
		// Only this namespace's exact prefix is removed. A tag with another prefix, or a null or
		// empty-prefix namespace, is returned unchanged.
		if (aNameSpace != null) {
			String prefix = aNameSpace.getPrefix();
			if (prefix.length() != 0) {
				if (aTagName.startsWith(prefix)) {
					aTagName = aTagName.substring(prefix.length());
				}
			}
		}
		return aTagName;
	}

	/**
	 * Cuts at the last colon whatever the prefix is, so "a:b:c" gives "c".
	 */
	String getNonPrefixedTagName(String aTagName) {
		int index = aTagName.lastIndexOf(':');
		if (index == -1)
			return aTagName;
		return aTagName.substring(index + 1);
	}

	public String StripTagName(String aTagName, OOXMLParser parser) {
		return StripTagName(aTagName, getExpectedTagNameSpace(parser));
	}

	public boolean checkTag(String actualTagName, OOXMLParser parser) {
		return checkTag(actualTagName, getTagName(), parser, getExpectedTagNameSpace(parser));
	}

	protected boolean checkTag(String actualTagName, String expectedTagName, OOXMLParser parser) {
		return checkTag(actualTagName, expectedTagName, parser, getExpectedTagNameSpace(parser));
	}

	public boolean expectNameSpaces() {
		return true;
	}

	abstract public void handleStartElement(OOXMLParser parser, String aTagName,
			Attributes attr) throws SAXException;

	/**
	 * The handler is initialised before it becomes the stack head and starts receiving events.
	 */
	public void StartAndPushHandler(OOXMLTagHandler aHandler,
			OOXMLParser parser, String aTagName, Attributes attr)
			throws OOXMLException {
		aHandler.StartParsingTag(aTagName, attr, parser);
		parser.Push(aHandler);
	}

	public void StartParsingTag(String aTagName, Attributes attr,
			OOXMLParser parser) throws OOXMLException {

	}

	public String getNSAttribute(Attributes attr, String attrName,
			int nameSpaceID, OOXMLParser parser) {
		// The attribute must be written with exactly the prefix registered for nameSpaceID.
		OOXMLNameSpace ns = parser.GetNameSpaceByID(nameSpaceID);
		String pref = ns.getPrefix();
		return attr.getValue(pref + attrName);
	}

	/**
	 * Tries the bare name first, then this handler's prefix plus the name, so "val" is tried and
	 * then "w:val".
	 */
	public String getAttribute(Attributes attr, String attrName, OOXMLParser parser) {
		String result = attr.getValue(attrName);
		if (result == null) {
			OOXMLNameSpace ns = getExpectedTagNameSpace(parser);
			String pref = ns.getPrefix();
			result = attr.getValue(pref + attrName);
		}
		return result;
	}

	/**
	 * Text is ignored by default; subclasses that collect text override this.
	 */
	public void CharactersHandler(OOXMLParser aParser, char[] chars, int start,
			int len) throws OOXMLException {
	}

	/** 
	 * This gets called when child handler of this finishes execution
	 */
	protected void childParsed(OOXMLTagHandler aHandler) {
	}

	@Override
	public void handleEndElement(OOXMLParser parser, String elementName)
			throws SAXException {
		OnTagEnd(parser);
		// The popped handler must be this one. A mismatch means the handler stack and the element
		// nesting disagree, and the code throws instead of notifying a parent.
		OOXMLTagHandler stackHead = parser.Pop();
		if (this == stackHead) {
			// After the pop, the new stack head is the enclosing handler; at the bottom of the
			// stack there is none to notify.
			OOXMLTagHandler parent = parser.getHandler();
			if (parent != null) {
				parent.childParsed(this);
			}
		}
		else
		{
			throw new OOXMLException("Error in OOXMLTAGHandler: this != stackHead");
		}
	}

	protected void OnTagEnd(OOXMLParser aParser) throws OOXMLException {}
}
