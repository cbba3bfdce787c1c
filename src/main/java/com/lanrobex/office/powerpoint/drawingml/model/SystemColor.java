/*
 * Models a system color element. The val attribute names the color, the optional lastClr attribute
 * is kept as raw bytes, and each color transform child is collected into a list for its element
 * name. childElement compares the name against 28 transform names, creates the handler type for
 * that name, appends it to the matching list and returns it; other names throw. The lists start
 * empty in the constructor and are filled only through childElement.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SystemColor extends ElementHandler
{
    // Attributes
    /**
     * 系统颜色
     */
    public String value;
    
    // 最后的颜色
    public byte[] lastColor;
        
    /**
     * Each list keeps, in document order, every child element of its name. The lists are raw and
     * hold the handler types created in childElement: for example, tintList holds
     * ColorPercentEffect and gammaList holds ColorGamma.
     */
    public List tintList;
    public List shadeList;
    public List compList;
    public List invList;
    public List grayList;
    public List alphaList;
    public List alphaOffList;
    public List alphaModList;
    public List hueList;
    public List hueOffList;
    public List hueModList;
    public List satList;
    public List satOffList;
    public List satModList;
    public List lumList;
    public List lumOffList;
    public List lumModList;
    public List redList;
    public List redOffList;
    public List redModList;
    public List greenList;
    public List greenOffList;
    public List greenModList;
    public List blueList;
    public List blueOffList;
    public List blueModList;
    public List gammaList;
    public List invGammaList;
    
    public SystemColor()
    {
      // All 28 lists are created here, so none starts null, and a color with no transform children
      // leaves them all empty.
      tintList = new ArrayList();
      shadeList = new ArrayList();
      compList = new ArrayList();
      invList = new ArrayList();
      grayList = new ArrayList();
      alphaList = new ArrayList();
      alphaOffList = new ArrayList();
      alphaModList = new ArrayList();
      hueList = new ArrayList();
      hueOffList = new ArrayList();
      hueModList = new ArrayList();
      satList = new ArrayList();
      satOffList = new ArrayList();
      satModList = new ArrayList();
      lumList = new ArrayList();
      lumOffList = new ArrayList();
      lumModList = new ArrayList();
      redList = new ArrayList();
      redOffList = new ArrayList();
      redModList = new ArrayList();
      greenList = new ArrayList();
      greenOffList = new ArrayList();
      greenModList = new ArrayList();
      blueList = new ArrayList();
      blueOffList = new ArrayList();
      blueModList = new ArrayList();
      gammaList = new ArrayList();
      invGammaList = new ArrayList();    	
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
      // val is read without a null check, so a missing val makes new String(null) throw
      // NullPointerException before lastClr is looked at.
      value =  new String(attributes.getValue("val"));
      
  	  String lastClrAttr = attributes.getValue("lastClr");
  	  if (lastClrAttr != null)
  	  {
  		// lastColor holds the bytes of the lastClr text itself in the platform default charset,
  		// not a parsed color value, which for ASCII text means one byte per character. An absent
  		// lastClr leaves it null.
  		lastColor = new String(lastClrAttr).getBytes();
  	  }
    }

  @Override
  public final ElementHandler childElement(String name)
  {
      // Unlike the single-field handlers, each match appends a fresh handler instead of replacing
      // one, so repeated transforms of the same name are all kept in document order within their
      // list. The order across different lists is not recorded.
      if ("tint".equals(name))
      {
    	// tint, shade and alpha all use ColorPercentEffect; only the list they go into tells them
    	// apart.
    	ColorPercentEffect child = new ColorPercentEffect();
    	tintList.add(child);
        return child;
      }   
      else if ("shade".equals(name))
      {
      	ColorPercentEffect child = new ColorPercentEffect();
      	shadeList.add(child);
          return child;
      }  
      else if ("comp".equals(name))
      {
      	ColorComplement child = new ColorComplement();
      	compList.add(child);
          return child;
      }  
      else if ("inv".equals(name))
      {
      	ColorInverse child = new ColorInverse();
      	invList.add(child);
          return child;
      }  
      else if ("gray".equals(name))
      {
      	ColorGray child = new ColorGray();
      	grayList.add(child);
          return child;
      }
      else if ("alpha".equals(name))
      {
      	ColorPercentEffect child = new ColorPercentEffect();
      	alphaList.add(child);
          return child;
      }  
      else if ("alphaOff".equals(name))
      {
      	ColorAlphaOffset child = new ColorAlphaOffset();
      	alphaOffList.add(child);
          return child;
      }
      else if ("alphaMod".equals(name))
      {
      	// alphaMod and hueMod both get ColorModulation, while satMod, lumMod and the red, green
      	// and blue modulators get ColorChannelEffect.
      	ColorModulation child = new ColorModulation();
      	alphaModList.add(child);
          return child;
      }  
      else if ("hue".equals(name))
      {
      	ColorHue child = new ColorHue();
      	hueList.add(child);
          return child;
      }  
      else if ("hueOff".equals(name))
      {
      	ColorHueOffset child = new ColorHueOffset();
      	hueOffList.add(child);
          return child;
      }  
      else if ("hueMod".equals(name))
      {
      	ColorModulation child = new ColorModulation();
      	hueModList.add(child);
          return child;
      }
      else if ("sat".equals(name))
      {
      	// All fifteen names from sat through blueMod share ColorChannelEffect, so what a value
      	// means depends on which list holds it.
      	ColorChannelEffect child = new ColorChannelEffect();
      	satList.add(child);
          return child;
      }  
      else if ("satOff".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	satOffList.add(child);
          return child;
      }
      else if ("satMod".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	satModList.add(child);
          return child;
      }  
      else if ("lum".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	lumList.add(child);
          return child;
      }  
      else if ("lumOff".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	lumOffList.add(child);
          return child;
      }  
      else if ("lumMod".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	lumModList.add(child);
          return child;
      }  
      else if ("red".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	redList.add(child);
          return child;
      }
      else if ("redOff".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	redOffList.add(child);
          return child;
      }  
      else if ("redMod".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	redModList.add(child);
          return child;
      }  
      else if ("green".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	greenList.add(child);
          return child;
      }
      else if ("greenOff".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	greenOffList.add(child);
          return child;
      }
      else if ("greenMod".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	greenModList.add(child);
          return child;
      }    
      else if ("blue".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	blueList.add(child);
          return child;
      }  
      else if ("blueOff".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	blueOffList.add(child);
          return child;
      }  
      else if ("blueMod".equals(name))
      {
      	ColorChannelEffect child = new ColorChannelEffect();
      	blueModList.add(child);
          return child;
      }  
      else if ("gamma".equals(name))
      {
      	ColorGamma child = new ColorGamma();
      	gammaList.add(child);
          return child;
      }  
      else if ("invGamma".equals(name))
      {
      	ColorInverseGamma child = new ColorInverseGamma();
      	invGammaList.add(child);
          return child;
      }  
      else
      {
          // Names outside the 28 handled ones throw an unchecked RuntimeException that carries the
          // name.
          throw new RuntimeException("Element 'CT_SystemColor' sholdn't have child element '" + name + "'!");
      }
  }
}
