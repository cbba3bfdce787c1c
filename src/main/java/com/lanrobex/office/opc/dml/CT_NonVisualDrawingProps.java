package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Non-Visual Drawing Properties
 * 
 * <p>
 * This type defines a set of common non-visual properties which all elements in
 * a Presentation shall contain, represented in this document by the
 * id,name,descr,hidden and title attributes. Some examples of what would be
 * considered common across many elements are:
 * 
 * <ul>
 * <li>id – A unique identifier for this Drawing object</li>
 * <li>name – The object name</li>
 * <li>descr – The object description</li>
 * </ul>
 * </p>
 * 
 * <p>
 * The following properties apply to this element:
 * <ul>
 * <li>descr<br>Description</li>
 * <li>hidden<br>Hidden</li>
 * <li>id<br>Unique Identifier</li>
 * <li>name<br>Name</li>
 * <li>title<br>Title</li>
 * </ul>
 * </p>
 */
@NotThreadSafe
public class CT_NonVisualDrawingProps extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	// Attributes 
	/**
	 * Uniquely Identifies the Graphic Object
	 */
	public @Nonnull String id;
	/**
	 * Specifies the name for this element
	 */
	public @Nonnull String name;
	
		
	/**
	 * Description
	 * 
	 * [Guideline] The generating application should save generic descriptive
	 * information about this object, for use by consuming applications.
	 * 
	 * [Note] Consumers should note that there is no contract for how this string
	 * should be interpreted. They shall not treat this as a set of data that
	 * they can interrogate. An example of the type of information that would be
	 * saved in this attribute is the Alternate Text property from VML.
	 * 
	 * [Example: Consider the following VML Shape element:
	 * <pre>
	 * <v:shape id="foo" o:spid="_x0000_s1026"
	 * path="m,l@0@0m@2@3l@1@3e"
	 * >
	 * <v:imagedata r:id="rId4" o:title="foo"/>
	 * </v:shape>
	 * </pre>
	 * 
	 * The equivalent DrawingML representation would be:
	 * <pre>
	 * <p:cNvPr id="2" name="Object 1" descr="foo"/>
	 * </pre>
	 * 
	 * end example]
	 */
	public @Nullable String descr;
	
	
	// Status
	/**
	 * Hidden Property
	 * 
	 * [Guideline] If this value is unspecified or set to false, then the object
	 * shall be visible, otherwise this value shall be set to true and the
	 * object shall not be visible/printed.
	 */
	public @Nullable String hidden;
	
	
	/**
	 * Title
	 * 
	 * [Guideline] Specifies a title for the drawing object that is separate from
	 * the descriptive description property.
	 * 
	 * [Note] This attribute shall have no effect on the content. An
	 * application shall abide by the contract of the hidden property above, and
	 * otherwise not use this information (e.g. it shall not be used to index the
	 * object in a search). This attribute is meant to provide authors with a place
	 * to store miscellaneous data. For example, this could be the file name from
	 * which the image was generated, the object name from the originating
	 * application, etc. The data could be dereferenced to decide on certain
	 * rendering modifications.
	 * 
	 * [Example: Consider the following VML Shape element:
	 * 
	 * <pre>
	 * <v:shape id="foo" o:spid="_x0000_s1026"
	 * path="m,l@0@0m@2@3l@1@3e"
	 * >
	 * <v:imagedata r:id="rId4" o:title="foo"/>
	 * </v:shape>
	 * </pre>
	 * 
	 * The equivalent DrawingML representation would be:
	 * 
	 * <pre>
	 * <p:cNvPr id="2" name="Object 1" title="foo"/>
	 * </pre>
	 * 
	 * end example]
	 */
	public @Nullable String title;

	// Element

	public CT_Hyperlink hlinkClick;
	public CT_Hyperlink hlinkHover;
	public CT_OfficeArtExtensionList extLst;


	/**
	 * Every appended child is kept here in arrival order. serialize writes children from this list
	 * rather than from the typed fields, so the output order is the append order. Callers must
	 * append children in schema sequence: hlinkClick, hlinkHover, extLst.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Returns an iterator over all of this element's child nodes in order. 
	 */
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	/**
	 * Appends member node to the end of the list.
	 * @param member
	 */
	public void appendMember(OfficeElement member)
	{
		// The child is stored whatever its type. The typed fields set below are only shortcuts to
		// entries already in this list.
		members.add(member);
		// A CT_Hyperlink is routed by its tag name. Any tag other than hlinkClick or hlinkHover
		// leaves both fields unchanged. A second child with the same tag replaces the field
		// reference, but both children remain in members and both are written.
		if (CT_Hyperlink.class.isInstance(member)) {
			CT_Hyperlink elem = (CT_Hyperlink)member;
			if ("hlinkClick".equals(elem.getTagName())) {
				this.hlinkClick = elem;
			} else if ("hlinkHover".equals(elem.getTagName())) {
				this.hlinkHover = elem;
			}
		} else if (CT_OfficeArtExtensionList.class.isInstance(member)) {
			CT_OfficeArtExtensionList elem = (CT_OfficeArtExtensionList)member;
			this.extLst = elem;
		} 
	}
	/**
	 * Analyze the child legality
	 * @param member 
	 * @return 验证通过返回true；
	 * 		   参数格式不对或不能识别，返回false
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		// Passing a null member throws NullPointerException here. isAssignableFrom accepts
		// subclasses of the listed types as well.
		Class<? extends OfficeElement>elem = member.getClass();
		if(CT_Hyperlink.class.isAssignableFrom(elem)){return true;}
		if(CT_Hyperlink.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<schema targetNamespace="http://schemas.openxmlformats.org/presentationml/2006/main" version="1.0">
   <element name="cNvPr" type="p:CT_NonVisualDrawingProps"/>
   <complexType name="CT_NonVisualDrawingProps">
      <sequence>
         <element name="hlinkClick" type="a:CT_Hyperlink" minOccurs="0" maxOccurs="1"/>
         <element name="hlinkHover" type="a:CT_Hyperlink" minOccurs="0" maxOccurs="1"/>
         <element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
      </sequence>
      <attribute name="id" type="a:ST_DrawingElementId" use="required"/>
      <attribute name="name" type="a:ST_Name" use="required"/>
      <attribute name="descr" type="string" use="optional"/>
      <attribute name="hidden" type="boolean" use="optional"></attribute>
      <attribute name="title" type="string" use="optional"/>
   </complexType>
</schema>
*/
		try {
			// The element written is elem, not this. If elem is of another type, the cast throws,
			// and the exception is handled by the catch below.
			CT_NonVisualDrawingProps instance = (CT_NonVisualDrawingProps)elem;
			seiralizer.startTag("", tagName);
			// id and name are required by the schema and are written on every call. If either is
			// null, toString throws, the catch prints the exception to System.err and it does not
			// reach the caller.
			seiralizer.attribute("", "id", instance.id.toString()); 
			seiralizer.attribute("", "name", instance.name.toString()); 
			// Optional attributes are written only when non-null. hidden is a String, so its text
			// is emitted exactly as stored.
			if (instance.descr != null) {
				seiralizer.attribute("", "descr", instance.descr.toString()); 
			}
			if (instance.hidden != null) {
				seiralizer.attribute("", "hidden", instance.hidden.toString()); 
			}
			if (instance.title != null) {
				seiralizer.attribute("", "title", instance.title.toString()); 
			}
			// Children are written only after all attributes, because the serializer accepts
			// attributes only before content. Each child writes itself under its own tag name.
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			// The namespace and tag name must match the startTag call above.
			seiralizer.endTag("", tagName);
		} catch (Exception e) {
			System.err.println("CT_NonVisualDrawingProps");
			System.err.println(e);
		}

	}
}
