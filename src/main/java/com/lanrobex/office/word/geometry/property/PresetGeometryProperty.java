/*
 * Holds a shape geometry as a property, either built by PresetShapeBuilder from a preset name and
 * optional adjust values or wrapped directly. The name and adjust map decide equality and tell
 * clone and getGeometry how to rebuild the shape; getGeometry fills the geometry lazily and falls
 * back to the "Rect" preset.
 */
package com.lanrobex.office.word.geometry.property;

import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.PresetShapeBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class PresetGeometryProperty extends GeometryProperty {


	private static final long serialVersionUID = 7834691385276093678L;

	/**
	 * Shape class instance
	 */
	private Geometry geometry;
	
	/**
	 * Name of the preset geometry. 
	 */
	private String name;
	
	/**
	 * Specifies the adjust values which should be use with the preset geometry. 
	 */
	private Map<String, Double> adjusts;

	/**
	 * Uses the Geometry constructor, so no name is kept and equals treats the result like any
	 * other instance with no name or adjusts.
	 */
	public static PresetGeometryProperty createDefault()
	{
		return new PresetGeometryProperty(PresetShapeBuilder.buildShape("Rect"));
	}
	
	public PresetGeometryProperty(String name) 
	{
		this.name        = name;
		this.geometry    = PresetShapeBuilder.buildShape(this.name);
	}
	
	/**
	 * The adjust map is stored by reference, so the caller's later changes to it are seen by
	 * equals, toString and clone.
	 */
	public PresetGeometryProperty(String name, Map<String, Double> adjs)
	{
		this.name     = name;
		this.adjusts  = adjs;
		this.geometry = PresetShapeBuilder.buildShape(this.name, this.adjusts);
	}
	
	/** 
	 * Wraps an already built geometry; no preset name or adjust values are kept.
	 */
	public PresetGeometryProperty(Geometry geometry) 
	{
		this.geometry    = geometry;
	}
	
	@CheckForNull
	public Map<String, Double> getAdjusts(){
	 return this.adjusts;	
	}
	
	public String getName(){
		return this.name;
	}
	
    /**
     * When the field is null, builds the geometry from the name alone or from the name plus
     * adjusts and caches it in the field; later calls return the cached object.
     */
    @Override  
    public Geometry getGeometry() { 
    	
    	if(geometry == null){
    		
    		if(name != null && adjusts == null) geometry = PresetShapeBuilder.buildShape(name);
    		else if(name != null && adjusts != null) geometry = PresetShapeBuilder.buildShape(name, adjusts);
    		
    		// Reached when there is no name or the builder returned null; the "Rect" preset is
    		// used as the fallback.
    		if(geometry == null){
    			geometry = PresetShapeBuilder.buildShape("Rect");
    		}
    	}
        return geometry;  
    } 
	
	/**
	 * Equality rests on the name and the adjust map alone, each compared null-safely with
	 * Objects.equals; the geometry objects are not compared.
	 */
	@Override
	public boolean equals(Property property) 
	{
		if (PresetGeometryProperty.class.isInstance(property)) 
		{
			PresetGeometryProperty p = (PresetGeometryProperty) property;
			
			if (Objects.equals(p.name, this.name) && Objects.equals(p.adjusts, this.adjusts)) 
			{
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public String toString(){
		
		StringBuilder sb = new StringBuilder();
		sb.append("PresetGeometryProperty: [");
		sb.append(new StringBuilder("name: ").append(name).toString());
		
		if(adjusts != null){
			
			sb.append(", adjusts: {");
			Iterator<String> itor = adjusts.keySet().iterator();
			String adjName        = null;
			Double adjValue       = null;
			int i                 = 0;
			int adjustSize        = adjusts.size();
			while(itor.hasNext()){
				adjName  = itor.next();
				adjValue = adjusts.get(adjName);
				sb.append(new StringBuilder(String.valueOf(adjName)).append("=").append(adjValue).toString());
				// i counts entries, so the separator is skipped after the last one: keys a and b
				// give "a=1.0, b=2.0", in the map's key-set iteration order.
				if(i != adjustSize-1) sb.append(", ");
			    i++;
			}
			sb.append("adjusts: }");
		}
		sb.append("]");
		return sb.toString();
	}

	@Override
	public PresetGeometryProperty clone() throws CloneNotSupportedException {
		
		// The geometry is rebuilt from the name when there is one; without a name it is copied. Adjust keys and values go into
		// a fresh HashMap, so later changes to one map do not reach the other.
		if(this.name != null && this.adjusts == null){			
			return new PresetGeometryProperty(new String(this.name));
		}else if(this.name != null && this.adjusts != null){
			String name = new String(this.name);
			Map<String, Double> adjusts = new HashMap<String, Double>();
			Iterator<String> itor     = this.adjusts.keySet().iterator();
			String adjName            = null;
			Double adjValue           = null;
			while(itor.hasNext()){
			  adjName  = itor.next();
			  adjValue = this.adjusts.get(adjName);
			  adjusts.put(new String(adjName), new Double(adjValue));
			}
		    return new PresetGeometryProperty(name, adjusts);
		}
		
		// Reached when there is no name, including when adjusts exist without a name; the copy
		// wraps a clone of the geometry and keeps neither name nor adjusts.
		return new PresetGeometryProperty(this.geometry == null ? null : (Geometry) this.geometry.clone());
	}
}
