/*
 * Models an office-namespace extrusion element whose settings are 33 optional attributes, plus
 * child elements, and writes it through an XmlPull serializer. Callers set the public fields they
 * need and leave the rest null, append any children, then call serialize. serialize flushes the
 * serializer and opens the tag. It then writes each non-null field as an attribute in declaration
 * order, has each child write itself in append order, and closes the tag.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Extrusion extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Child elements in append order. serialize writes them after all attributes, each under its
	 * own tag name.
	 */
	@Nonnull
	private List<OfficeElement> members;
	/**
	 * The only field written in the VML namespace. Every other attribute here is written with no
	 * namespace.
	 */
	@Nullable 
	public String ext;

@Nullable 
	public String on;

@Nullable 
	public String type;

@Nullable 
	public String render;

@Nullable 
	public String viewpointorigin;

@Nullable 
	public String viewpoint;

@Nullable 
	public String plane;

/**
 * Unlike most fields this is a Float, so its text comes from Float.toString: 30 is written as
 * "30.0", not "30".
 */
@Nullable 
	public Float skewangle;

@Nullable 
	public String skewamt;

@Nullable 
	public String foredepth;

@Nullable 
	public String backdepth;

@Nullable 
	public String orientation;

/**
 * Also a Float, written through Float.toString like skewangle.
 */
@Nullable 
	public Float orientationangle;

@Nullable 
	public String lockrotationcenter;

@Nullable 
	public String autorotationcenter;

@Nullable 
	public String rotationcenter;

@Nullable 
	public String rotationangle;

@Nullable 
	public String colormode;

@Nullable 
	public String color;

/**
 * Also a Float, so a shininess of 5 is written as "5.0".
 */
@Nullable 
	public Float shininess;

@Nullable 
	public String specularity;

@Nullable 
	public String diffusity;

@Nullable 
	public String metal;

@Nullable 
	public String edge;

@Nullable 
	public String facet;

@Nullable 
	public String lightface;

@Nullable 
	public String brightness;

@Nullable 
	public String lightposition;

@Nullable 
	public String lightlevel;

@Nullable 
	public String lightharsh;

@Nullable 
	public String lightposition2;

@Nullable 
	public String lightlevel2;

@Nullable 
	public String lightharsh2;

	public CT_Extrusion()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any member, and appendMember never calls it.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			// The cast fails unless the passed element is a CT_Extrusion. The catch below then
			// prints the error and nothing is written.
			CT_Extrusion elem = (CT_Extrusion) element;

			// Pushes out any output the serializer has buffered before this element begins. An
			// IOException here skips the whole element through the catch.
			serializer.flush();

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
						// XmlPull only accepts attributes right after startTag and before any
						// content, so every attribute is written here before the children. A null
						// field is left out, so an element with no fields set is a bare tag
						// holding only its children.
						if(elem.ext != null) {
				serializer.attribute("urn:schemas-microsoft-com:vml", "ext", elem.ext.toString());
			}
			
			if(elem.on != null) {
				serializer.attribute("", "on", elem.on.toString());
			}
			
			if(elem.type != null) {
				serializer.attribute("", "type", elem.type.toString());
			}
			
			if(elem.render != null) {
				serializer.attribute("", "render", elem.render.toString());
			}
			
			if(elem.viewpointorigin != null) {
				serializer.attribute("", "viewpointorigin", elem.viewpointorigin.toString());
			}
			
			if(elem.viewpoint != null) {
				serializer.attribute("", "viewpoint", elem.viewpoint.toString());
			}
			
			if(elem.plane != null) {
				serializer.attribute("", "plane", elem.plane.toString());
			}
			
			if(elem.skewangle != null) {
				serializer.attribute("", "skewangle", elem.skewangle.toString());
			}
			
			if(elem.skewamt != null) {
				serializer.attribute("", "skewamt", elem.skewamt.toString());
			}
			
			if(elem.foredepth != null) {
				serializer.attribute("", "foredepth", elem.foredepth.toString());
			}
			
			if(elem.backdepth != null) {
				serializer.attribute("", "backdepth", elem.backdepth.toString());
			}
			
			if(elem.orientation != null) {
				serializer.attribute("", "orientation", elem.orientation.toString());
			}
			
			if(elem.orientationangle != null) {
				serializer.attribute("", "orientationangle", elem.orientationangle.toString());
			}
			
			if(elem.lockrotationcenter != null) {
				serializer.attribute("", "lockrotationcenter", elem.lockrotationcenter.toString());
			}
			
			if(elem.autorotationcenter != null) {
				serializer.attribute("", "autorotationcenter", elem.autorotationcenter.toString());
			}
			
			if(elem.rotationcenter != null) {
				serializer.attribute("", "rotationcenter", elem.rotationcenter.toString());
			}
			
			if(elem.rotationangle != null) {
				serializer.attribute("", "rotationangle", elem.rotationangle.toString());
			}
			
			if(elem.colormode != null) {
				serializer.attribute("", "colormode", elem.colormode.toString());
			}
			
			if(elem.color != null) {
				serializer.attribute("", "color", elem.color.toString());
			}
			
			if(elem.shininess != null) {
				serializer.attribute("", "shininess", elem.shininess.toString());
			}
			
			if(elem.specularity != null) {
				serializer.attribute("", "specularity", elem.specularity.toString());
			}
			
			if(elem.diffusity != null) {
				serializer.attribute("", "diffusity", elem.diffusity.toString());
			}
			
			if(elem.metal != null) {
				serializer.attribute("", "metal", elem.metal.toString());
			}
			
			if(elem.edge != null) {
				serializer.attribute("", "edge", elem.edge.toString());
			}
			
			if(elem.facet != null) {
				serializer.attribute("", "facet", elem.facet.toString());
			}
			
			if(elem.lightface != null) {
				serializer.attribute("", "lightface", elem.lightface.toString());
			}
			
			if(elem.brightness != null) {
				serializer.attribute("", "brightness", elem.brightness.toString());
			}
			
			if(elem.lightposition != null) {
				serializer.attribute("", "lightposition", elem.lightposition.toString());
			}
			
			if(elem.lightlevel != null) {
				serializer.attribute("", "lightlevel", elem.lightlevel.toString());
			}
			
			if(elem.lightharsh != null) {
				serializer.attribute("", "lightharsh", elem.lightharsh.toString());
			}
			
			if(elem.lightposition2 != null) {
				serializer.attribute("", "lightposition2", elem.lightposition2.toString());
			}
			
			if(elem.lightlevel2 != null) {
				serializer.attribute("", "lightlevel2", elem.lightlevel2.toString());
			}
			
			if(elem.lightharsh2 != null) {
				serializer.attribute("", "lightharsh2", elem.lightharsh2.toString());
			}
						 

			// This loop must come after the last attribute, because once a child tag is started
			// the serializer rejects further attributes on this element.
			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// Failures are printed to standard error and not rethrown. A failure partway through
			// leaves this element's start tag open in the output.
			System.err.println("CT_Extrusion");
			System.err.println(e);
		}
	}

}
