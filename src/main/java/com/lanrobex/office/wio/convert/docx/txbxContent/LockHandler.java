/*
 * Copies the prefixed val attribute of a lock element into a CT_Lock and hands it to the
 * ILockConsumer as soon as the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Lock;

import org.xml.sax.Attributes;

public class LockHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_Lock lock;

	private ILockConsumer parentConsumer;

	public LockHandler(ILockConsumer parentConsumer) {
		super("lock");

		this.parentConsumer = parentConsumer;

		lock = new CT_Lock();
		lock.setTagName("lock");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String pref = null;
		String value = null;

		// The prefix comes from the namespace registered under id -1 and is joined directly to the
		// local name for the lookup.
		pref = parser.GetNameSpaceByID(-1).getPrefix();

		value = attrs.getValue(pref + "val");
		if (value != null) {
			lock.val = value;
		}

		parentConsumer.addLock(lock);
	}

	public interface ILockConsumer {
		public void addLock(CT_Lock l);
	}
}
