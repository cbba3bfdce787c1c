/*
 * Converts a parsed DrawML theme into the document model's Theme. The conversion feeds each entry
 * of the source color map through getColorKey to pick a color-scheme slot and appends it to a
 * Theme.Builder, then builds the result. createDefaultTheme is a static alternative that fills the
 * same twelve slots with fixed RGB values and needs no source theme.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.DrawML.theme.LineProperties;
import com.lanrobex.office.awt.Color;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.ColorScheme.ColorSchemeEnum;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.style.Theme;

import java.util.Map;
import java.util.Map.Entry;

public class ThemeConvertor {

	/**
	 * Source theme given to the constructor; convert only reads it, so calling convert again on
	 * the same instance rebuilds a Theme from the same data.
	 */
	private DrawMLTheme dmlTheme;
	
	public ThemeConvertor(DrawMLTheme dmlTheme){
		this.dmlTheme = dmlTheme;
	}
	
	/**
	 * Each call starts from a fresh builder, so the returned Theme holds only what this call
	 * appended.
	 */
	public Theme convert(){
		Theme.Builder builder = new Theme.Builder();
		
		if (dmlTheme.getBgFillProperties()!=null && !dmlTheme.getBgFillProperties().isEmpty()){
			for (int i=0;i<dmlTheme.getBgFillProperties().size();i++){
				
			}
		}
		
		// A null or empty color map is skipped, and the Theme is then built with no scheme colors
		// appended.
		Map<String, Color> map = dmlTheme.getColors();
		if (map!=null && !map.isEmpty()){
			for (Entry<String, Color> entry : map.entrySet()) {
				// The key goes through getColorKey, and the value's packed RGB int goes through
				// formRGBBase; for example, an "accent1" entry lands in the Accent1 slot.
				builder.appendColor(this.getColorKey(entry.getKey()), ColorPropertyExt.formRGBBase(entry.getValue().getRGB()));  
			}
		}
		
		if (dmlTheme.getFillProperties()!=null && !dmlTheme.getFillProperties().isEmpty()){
			for (int i=0;i<dmlTheme.getFillProperties().size();i++){
				
			}
		}
		
		if (dmlTheme.getLineProperties()!=null && !dmlTheme.getLineProperties().isEmpty()){
			for (int i=0;i<dmlTheme.getLineProperties().size();i++){
				
			}
		}
		return builder.build();
	}
	
    /**
     * Matches the key against the twelve DrawML scheme names by exact, case-sensitive equality:
     * "folHlink" gives HyperlinkFollowed, while "FolHlink" or any name not listed (such as "bg1")
     * falls through to null.
     */
    private ColorSchemeEnum getColorKey(String keyString){
		
		
		if(keyString.equals("dk1")){
			return ColorSchemeEnum.Dark1;
		}else if(keyString.equals("dk2")){
			return ColorSchemeEnum.Dark2;
		}else if(keyString.equals("lt1")){
			return ColorSchemeEnum.Light1;
		}else if(keyString.equals("lt2")){
			return ColorSchemeEnum.Light2;
		}else if(keyString.equals("accent1")){
			return ColorSchemeEnum.Accent1;
		}else if(keyString.equals("accent2")){
			return ColorSchemeEnum.Accent2;
		}else if(keyString.equals("accent3")){
			return ColorSchemeEnum.Accent3;
		}else if(keyString.equals("accent4")){
			return ColorSchemeEnum.Accent4;
		}else if(keyString.equals("accent5")){
			return ColorSchemeEnum.Accent5;
		}else if(keyString.equals("accent6")){
			return ColorSchemeEnum.Accent6;
		}else if(keyString.equals("hlink")){
			return ColorSchemeEnum.Hyperlink;
		}else if(keyString.equals("folHlink")){
			return ColorSchemeEnum.HyperlinkFollowed;
		}
		return null;
		
		
	}
	
	private FillProperty getBgFillProperty(FillProperties fill){
		FillProperty fillProperty = null;
		switch (fill.fillType){
			case -1:
				fillProperty = FillProperty.NoFill.getInstance();
				break;
			case 0:
				fillProperty = new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(fill.backColor.getRGB()));
				break;
		}
		return fillProperty;
	}
	
	private FillProperty getFillProperty(FillProperties fill){
		FillProperty fillProperty = null;
		switch (fill.fillType){
			case -1:
				fillProperty = FillProperty.NoFill.getInstance();
				break;
			case 0:
				fillProperty = new FillProperty.SolidFill(ColorPropertyExt.formRGBBase(fill.foreColor.getRGB()));
				break;
		}
		return fillProperty;
	}
	
	private LineProperty getLineProperty(LineProperties line){
		LineProperty.Builder builder = new LineProperty.Builder();
		
		return builder.build();
	}
	
	/**
	 * Static, so it can be called without a DrawMLTheme; it appends one fixed RGB integer to each
	 * of the same twelve slots that getColorKey can return.
	 */
	public static Theme createDefaultTheme(){
		Theme.Builder builder = new Theme.Builder();
		builder.appendColor(ColorSchemeEnum.Dark1, ColorPropertyExt.formRGBBase(0));
		builder.appendColor(ColorSchemeEnum.Light1, ColorPropertyExt.formRGBBase(0xFFFFFF));
		builder.appendColor(ColorSchemeEnum.Dark2, ColorPropertyExt.formRGBBase(0x1f497d));
		builder.appendColor(ColorSchemeEnum.Light2, ColorPropertyExt.formRGBBase(0xeeece1));
		builder.appendColor(ColorSchemeEnum.Accent1, ColorPropertyExt.formRGBBase(0x4f81bd));
		builder.appendColor(ColorSchemeEnum.Accent2, ColorPropertyExt.formRGBBase(0xc0504d));
		builder.appendColor(ColorSchemeEnum.Accent3, ColorPropertyExt.formRGBBase(0x9bbb59));
		builder.appendColor(ColorSchemeEnum.Accent4, ColorPropertyExt.formRGBBase(0x8064a2));
		builder.appendColor(ColorSchemeEnum.Accent5, ColorPropertyExt.formRGBBase(0x4bacc6));
		builder.appendColor(ColorSchemeEnum.Accent6, ColorPropertyExt.formRGBBase(0xf79646));
		// 255 is the same integer as 0x0000FF, written in decimal.
		builder.appendColor(ColorSchemeEnum.Hyperlink, ColorPropertyExt.formRGBBase(255));
		builder.appendColor(ColorSchemeEnum.HyperlinkFollowed, ColorPropertyExt.formRGBBase(0x800080));
		return builder.build();
	}
	

}
