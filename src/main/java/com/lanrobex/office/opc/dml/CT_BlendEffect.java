/*
 * Writes a blend effect as one DrawingML element carrying the blend attribute and its appended
 * children. Besides keeping every child in the list, appendMember keeps a direct reference to the
 * effect container, so callers can reach it without iterating.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
  Blend Effect
 */
@NotThreadSafe
public class CT_BlendEffect extends OfficeElement {
	private static final long serialVersionUID = -1L;


	@Nonnull
    public String blend;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    /**
     * Points to the most recently appended CT_EffectContainer and stays null until one is
     * appended. If two are appended, both stay in members but cont ends up on the second.
     */
    public CT_EffectContainer cont;
	

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
    if(CT_EffectContainer.class.isInstance(member)) this.cont = (CT_EffectContainer)member;
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_EffectContainer.class.isAssignableFrom(memberClass)) return true;
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_BlendEffect elem = (CT_BlendEffect)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			serializer.attribute("", "blend", elem.blend.toString());
			// Children come only from the list, so the container is written once, in its appended
			// position, and not again through cont.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			System.err.println("CT_BlendEffect");
			System.err.println(e);
		}
	}
}
