package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Hyperlink extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Live iterator over the list. remove() through it drops the member from output but leaves any
	 * typed field pointing at it. Appending while iterating fails fast.
	 */
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	/**
	 * Members go into the list unconditionally. Only the two known child types also get a field.
	 */
	public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_EmbeddedWAVAudioFile.class.isInstance(member)) {
        	snd = (CT_EmbeddedWAVAudioFile) member;
        }
        else if (CT_OfficeArtExtensionList.class.isInstance(member)) {
        	extLst = (CT_OfficeArtExtensionList) member;
        }
        
    }
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> member_class=member.getClass();
		if(CT_EmbeddedWAVAudioFile.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_OfficeArtExtensionList.class.isAssignableFrom(member_class)){
			return true;}
		else
			return false;
    }
	public CT_EmbeddedWAVAudioFile snd;
	public CT_OfficeArtExtensionList extLst;
    /**
     * id has no default. All the other attributes start with a value, so they are always present
     * in the output.
     */
    @Nullable
    public String id;
    @Nullable
    public String invalidUrl = ITypeFormatter.StringFormatter.valueOf("");
    @Nullable
    public String action = ITypeFormatter.StringFormatter.valueOf("");
    @Nullable
    public String tgtFrame = ITypeFormatter.StringFormatter.valueOf("");
    @Nullable
    public String tooltip = ITypeFormatter.StringFormatter.valueOf("");
    /**
     * Output always carries history, highlightClick and endSnd. For example, an unset history is
     * written as "true".
     */
    @Nullable
    public Boolean history = ITypeFormatter.BooleanFormatter.valueOf("true");
    @Nullable
    public Boolean highlightClick = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean endSnd = ITypeFormatter.BooleanFormatter.valueOf("false");
    
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_Hyperlink typed=(CT_Hyperlink)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
			
			// Only id goes in the relationships namespace. The rest are written unprefixed.
			if (typed.id != null) {
				ser.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id",typed.id.toString());
			}
			ser.attribute("","invalidUrl",typed.invalidUrl.toString());
			ser.attribute("","action",typed.action.toString());
			ser.attribute("","tgtFrame",typed.tgtFrame.toString());
			ser.attribute("","tooltip",typed.tooltip.toString());
			ser.attribute("","history",typed.history.toString());
			ser.attribute("","highlightClick",typed.highlightClick.toString());
			ser.attribute("","endSnd",typed.endSnd.toString());
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_Hyperlink");
			System.err.println(ex);
		}
	}
}
