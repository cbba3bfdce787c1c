package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Describes a KPI. uniqueName and value2 are marked Nonnull and have no default. The nine other
 * strings start null and are written only when set.
 */
@NotThreadSafe
public class CT_PCDKPI extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nonnull
	public String uniqueName;
	// Attribute
	@Nullable
	public String caption;
	// Attribute
	@Nullable
	public String displayFolder;
	// Attribute
	@Nullable
	public String measureGroup;
	// Attribute
	@Nullable
	public String parent;
	// Attribute
	@Nonnull
	public String value2;
	// Attribute
	@Nullable
	public String goal;
	// Attribute
	@Nullable
	public String status;
	// Attribute
	@Nullable
	public String trend;
	// Attribute
	@Nullable
	public String weight;
	// Attribute
	@Nullable
	public String time;
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_PCDKPI()
	{
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * No child type is accepted. A null member throws NullPointerException from getClass().
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagname)
	{
		try
		{
			CT_PCDKPI elem = (CT_PCDKPI) element;
			// Attribute names are literal strings. value2 goes out under the name "value", in
			// field order.
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			serializer.attribute("", "uniqueName", elem.uniqueName.toString());
			// Attribute
			if (elem.caption != null)
				serializer.attribute("", "caption", elem.caption.toString());
			// Attribute
			if (elem.displayFolder != null)
				serializer.attribute("", "displayFolder",
					elem.displayFolder.toString());
			// Attribute
			if (elem.measureGroup != null)
				serializer.attribute("", "measureGroup",
					elem.measureGroup.toString());
			// Attribute
			if (elem.parent != null)
				serializer.attribute("", "parent", elem.parent.toString());
			// Attribute
			serializer.attribute("", "value", elem.value2.toString());
			// Attribute
			if (elem.goal != null)
				serializer.attribute("", "goal", elem.goal.toString());
			// Attribute
			if (elem.status != null)
				serializer.attribute("", "status", elem.status.toString());
			// Attribute
			if (elem.trend != null)
				serializer.attribute("", "trend", elem.trend.toString());
			// Attribute
			if (elem.weight != null)
				serializer.attribute("", "weight", elem.weight.toString());
			// Attribute
			if (elem.time != null)
				serializer.attribute("", "time", elem.time.toString());
			// Element
			Iterator<OfficeElement> iter = elem.getMembers();
			// Children follow the attributes, in append order.
			while (iter.hasNext())
			{
				OfficeElement e = iter.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					tagname);
		}
		catch (Exception e)
		{
			System.err.println("CT_PCDKPI");
			System.err.println(e);
		}
	}
}
