package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
* This element specifies that an external quicktime movie file be used as video or audio data for this object.
<complexType name="CT_QuickTimeFile"> 
 <xsd:sequence>
   <xsd:element name="extLst" type="CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
  </xsd:sequence>
  <xsd:attribute ref="r:link" use="required"/> 
</complexType> 
*/

@NotThreadSafe
public class CT_QuickTimeFile extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;


	// attribute
	@Nonnull
	public String link;


	// initialization block
	{
		members= new LinkedList<OfficeElement>();
	}

	/**
	 * Default constructor
	 */
	public CT_QuickTimeFile() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * extLst children are only stored in the list; no field is set.
	 */
	public void appendMember(final OfficeElement e) {
		members.add(e);

	}

	public boolean isValidateMember(final OfficeElement node) {
		@SuppressWarnings("rawtypes")
		Class elementClass = node.getClass();
		if(CT_OfficeArtExtensionList.class.isInstance(node)) {
			return true;
		}
		return false;
	}

	/**
	 * Write out this node
	 */
	@Override
	public void serialize(final OfficeElement element, final XmlSerializer s, final String name) 
	{
		// link must be set. A null goes to the catch and is only printed.
		try{
			CT_QuickTimeFile element_ = (CT_QuickTimeFile) element;
			String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			s.startTag(ns, name);
			// link is written in the relationships namespace, while the element itself stays in
			// the drawing namespace.
			ns="http://schemas.openxmlformats.org/officeDocument/2006/relationships";
			// attributes
			s.attribute(ns, "link", element_.link.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}
			// ns is restored because endTag must repeat the namespace and name given to startTag.
			ns = "http://schemas.openxmlformats.org/drawingml/2006/main";

			s.endTag(ns, name);
		} catch(Exception e) {
			System.err.println("CT_QuickTimeFile");
			System.err.println(e);
		}
	}

}
