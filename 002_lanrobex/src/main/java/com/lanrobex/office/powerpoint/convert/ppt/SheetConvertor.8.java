package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientDataPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.PlaceholderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.DegreeProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.properties.ext.ShaderTileMode;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;

/**
 * Base for sheet converters that turn shape records into gradient, placeholder and text body
 * properties; m_sheetType decides which placeholders a sheet keeps.
 */
public abstract class SheetConvertor {
    
    /**
     * Read by createPlaceHolderProperties; a Slide value drops DateTime, Footer and SlideNumber
     * placeholders.
     */
    protected Utils.SheetType m_sheetType;
    
    /**
     * Builds the gradient from the shape's OPT record. It returns null only when the shade colour
     * array holds zero elements, because no stops can be made.
     */
    private FillProperty.LinearGradientFill createLinearGradientFill(OliveArtContainer spContainer) {
    	OliveArtOPT opt = spContainer.getOPTfromSpContainer();
    	FillProperty.LinearGradientFill.Builder lgfBuilder = new FillProperty.LinearGradientFill.Builder();
    	int numShadeColors = 0;
    	int arrayColor[] = null;
    	float arrayPercent[] = null;
    	int arrayOpacity[] = null;
    	OliveArtArrayProperty shadeColorsProp = (OliveArtArrayProperty)opt.getOliveArtPropertyById(407);
    	// A missing or empty shade colour array falls back to a two-stop gradient built from the
    	// fill and back fill colour properties.
    	if (null == shadeColorsProp || shadeColorsProp.getComplexIsEmpty()) {
    	    OliveArtSimpleProperty fillColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(385);
    	    OliveArtSimpleProperty fillBackColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(387);
    	    OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(386);
    	    OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(388);
    	    
    	    numShadeColors = 2;
    	    arrayColor = new int[numShadeColors];
            arrayPercent = new float[numShadeColors];
        	arrayOpacity = new int[numShadeColors];
        	// Missing colours default to -16777216 for the first stop and -1 for the second.
        	arrayColor[0] = (null == fillColorProp ? -16777216 : fillColorProp.getValue());
        	
        	OliveArtSimpleProperty shadeTypeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(412);
            if (null != shadeTypeProp) {
            	// When bit 0x8 of the shade type is set, the back colour goes through getPPTColor;
            	// otherwise, and when no shade type exists, it is used as stored.
            	if ((shadeTypeProp.getValue() & 0x00000008) != 0) {
                	arrayColor[1] = (null == fillBackColorProp ? -1 : getPPTColor(fillBackColorProp.getValue(), 0));
            	}
            	else {
                	arrayColor[1] = (null == fillBackColorProp ? -1 : fillBackColorProp.getValue());
            	}
            }
            else {
            	arrayColor[1] = (null == fillBackColorProp ? -1 : fillBackColorProp.getValue());
            }
            
            arrayPercent[0] = 0.0f;
            arrayPercent[1] = 1.0f;
            arrayOpacity[0] = getOpacity(fillOpacityProp);
            arrayOpacity[1] = getOpacity(fillBackOpacityProp);
    	}
    	else {
    	    // arrayOpacity stays null when the count is not 2. Every branch that reads it is
    	    // guarded by a two-colour check, so keep that pairing if branches change.
    	    numShadeColors = shadeColorsProp.getNumberOfElementsInArray();
    		arrayColor = new int[numShadeColors];
    		arrayPercent = new float[numShadeColors];
    		if (2 == numShadeColors) {
    		    OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(386);
        	    OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(388);
        	    arrayOpacity = new int[numShadeColors];
        	    
            	// Each element needs at least 8 bytes: a little-endian colour at offset 0 and a
            	// 16.16 fixed-point position at offset 4. For example, 32768 / 65536 gives 0.5.
            	for (int i=0; i!=numShadeColors; ++i) {
            		byte element[] = shadeColorsProp.getElement(i);
            		int shadeColor = LittleEndian.getInt(element, 0);
            		float shadePercent = (LittleEndian.getInt(element, 4) / 65536.0f );
            		arrayColor[i] = shadeColor;
            		arrayPercent[i] = shadePercent;
            	}
            	arrayOpacity[0] = getOpacity(fillOpacityProp);
            	arrayOpacity[1] = getOpacity(fillBackOpacityProp);
    		}
    		else {
    		    for (int i=0; i!=numShadeColors; ++i) {
    	    		byte element[] = shadeColorsProp.getElement(i);
    	    		int shadeColor = LittleEndian.getInt(element, 0);
    	    		float shadePercent = (LittleEndian.getInt(element, 4) / 65536.0f );
    	    		arrayColor[i] = shadeColor;
    	    		arrayPercent[i] = shadePercent;
    	    	}
    		}
    	}
    	// Positions are scaled from 0..1 to 0..100000; 0.5 becomes 50000.
    	if (0 < numShadeColors) {
    	    int fillAngle = getFillAngle(opt);
    	    
    	    OliveArtSimpleProperty fillFocusProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(396);
    	    if (null != fillFocusProp) {
    	        int focusValue = fillFocusProp.getValue();
    	        // Focus 100 keeps the stops in array order. Multi-colour stops take no value from
    	        // arrayOpacity, while the two-colour stops carry the fill and back fill opacities.
    	        if (100 == focusValue) {
    	        	if(2!=numShadeColors){
    	        		for(int i=0;i!=numShadeColors;++i){
    	        			lgfBuilder.addStopPosition((int) (arrayPercent[i] * 1000.0f * 100));
    	        			lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    	        		}
    	        	}else{
    	        		lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    	        	}
    			}
    	        else if (50 == focusValue) {
    	            // Focus 50 and -50 mirror the gradient. Multi-colour positions are halved into
    	            // 0..0.5 and repeated shifted into 0.5..1, so {0, 0.5, 1} gives 0, 25000,
    	            // 50000, 50000, 75000, 100000.
    	            if (90 == fillAngle) {
    	                
    	            	// At angle 90 the colours run forward in the first half and reversed in
    	            	// the second.
    	            	if (2!=numShadeColors) {
    	            		for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
    	            		
        					for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f) ) * 1000.0f * 100));
        					}
    	            		
        					for (int i = numShadeColors - 1; i >= 0; --i) {
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
    	            	}
    	            	else{
    	            		// Two colours become three stops at p0, p1/2 and p1, with colour 0 at
    	            		// both ends and colour 1 in the middle.
    	            		lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    	            	}
    	               
    	            }
    	            else {
    	            	// At other angles the first half is reversed and the second runs forward,
    	            	// the opposite of the angle 90 case.
    	            	if(2!=numShadeColors){
    	            		for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
        					}
        					for (int i = numShadeColors - 1; i >= 0; --i) {
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
        					for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f)) * 1000.0f * 100));
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
    	            	}
    	            	else{
    	            		// The ends here take colour 1 and the middle takes colour 0, the swap
    	            		// of the angle 90 case.
    	            		lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
        					
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    	            	}
    				}
    			}
    	        else if (-50 == focusValue) {
    				// Focus -50 uses the opposite colour order to focus 50 at the same angle.
    				if (90 == fillAngle) {
    					if(2!=numShadeColors){
    						for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    						}
    						for (int i = numShadeColors - 1; i >= 0; --i) {
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    						for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    					}
    					else{
    						lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    					}
    	            }
    	            else {
    	            	if(2!=numShadeColors){
    	            		for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    						for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    						}
    						for (int i = numShadeColors - 1; i >= 0; --i) {
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    					}
    					else{
    						lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    					}
    	            }
    	            
    	        }
    	        else {
    	            
    	        	// Any other focus value only produces stops for two colours; a multi-colour
    	        	// array gets no stops.
    	        	if (2 == numShadeColors) {
    					lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));

    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    				}
    	        }
    	    } 
    	    else {
    	        // With no focus property the positions stay ascending but the colours are added in
    	        // reverse. The two-colour case likewise puts colour 1 at p0 and colour 0 at p1.
    	        if (2 != numShadeColors) {
    	        	for (int i = 0; i != numShadeColors; ++i) {
    					lgfBuilder.addStopPosition((int) (arrayPercent[i] * 1000.0f * 100));
    				}
    	        	for (int i = numShadeColors - 1; i >= 0; --i) {
						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
					}
    	        }
    	        else {
    	        	lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    				lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));

    				lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    				lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    	        }
    	    }
    	    // The angle is multiplied by 60000, so 90 becomes 5400000.
    	    lgfBuilder.setDegree( new DegreeProperty(fillAngle * 60000) );

    	    boolean isScale = false;
    	    // The tertiary OPT can be absent, and then isScale stays false.
    	    OliveArtTertiaryOPT tertiaryOpt = spContainer.getTertiaryOPTfromSpContainer();
    	    if (tertiaryOpt != null) {
	    	    OliveArtSimpleProperty nofillHitTestProp = (OliveArtSimpleProperty)tertiaryOpt.getOliveArtPropertyById(447);
	    	    // Scaling is on only when both bit 0x20 and bit 0x200000 are set.
	    	    if (nofillHitTestProp != null && ((nofillHitTestProp.getValue() & 0x00000020) != 0) &&
	    	    		((nofillHitTestProp.getValue() & 0x00200000) != 0)) {
	    	    	isScale = true;
	    	    }
    	    }
    	    
    	    lgfBuilder.setScaled( BooleanProperty.create(isScale) );
    	    // The tile mode is always Clamp, whatever the source record holds.
    	    lgfBuilder.setTileMode( EnumProperty.create(ShaderTileMode.Clamp) );
    	    return lgfBuilder.build();
    	}
    	return null;
    }
    
    /**
     * Returns null when the shape has no client data, no placeholder atom, or a placeholder type
     * the slide drops.
     */
    private PlaceHolderProperties createPlaceHolderProperties(OliveArtContainer spContainer) {
        OliveArtClientDataPPT clientData = (OliveArtClientDataPPT)spContainer.
                              getClientDataFromSpContainer();
        if (null != clientData) {
            PlaceholderAtom placeholder = clientData.getPlaceholderAtom();
            if (null != placeholder) {
                PlaceHolderProperties placeHolderProperties = new PlaceHolderProperties();
                PlaceHolderStyle.Type placeholderType = Utils.getPlaceHolderType(placeholder.getPlacementId());
                
                // slide里不放置此三个占位符
                if ( Utils.SheetType.Slide == m_sheetType 
                        && ( PlaceHolderStyle.Type.DateTime == placeholderType
                        || PlaceHolderStyle.Type.Footer == placeholderType
                        || PlaceHolderStyle.Type.SlideNumber == placeholderType) )
                {
                    return null;
                }
                
                placeHolderProperties.setProperty(2101, EnumProperty.create(placeholderType));
                placeHolderProperties.setProperty(2103, IntProperty.create(placeholder.getPosition()));
                placeHolderProperties.setProperty(2104, EnumProperty.create(Utils.getPlaceHolderSize(placeholder.getSize())));
                return placeHolderProperties;
            }
        }
        return null;
    }
    
    /**
     * Each absent OPT property gets a fixed default, so every key is set except 1919 in one case
     * noted below.
     */
    private TextBodyProperties createTextBodyProperties(OliveArtOPT opt) {
        TextBodyProperties textBodyProperties = new TextBodyProperties();
        OliveArtSimpleProperty textDirProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(137);
        textBodyProperties.setProperty(1905, EnumProperty.create( (null == textDirProp ? TextBoxStyle.TextDirection.Horizontal: Utils.getTextDirection(textDirProp.getValue()))));
        
        OliveArtSimpleProperty wrapTextProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(133);
        // Wrap is turned off only for the exact value 2; an absent property or any other value
        // turns it on.
        if (null != wrapTextProp && 2 == wrapTextProp.getValue()) {
            textBodyProperties.setProperty(1906, BooleanProperty.FALSE);
        }
        else {
            textBodyProperties.setProperty(1906, BooleanProperty.TRUE);
        }

        OliveArtSimpleProperty paddingLeftProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(129);
        // Left and right padding default to 91440 and top and bottom to 45720.
        textBodyProperties.setProperty(1907, WidthProperty.create(2, (null == paddingLeftProp ? 91440 : paddingLeftProp.getValue())) );
        
        OliveArtSimpleProperty paddingTopProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(130);
        textBodyProperties.setProperty(1908, WidthProperty.create(2, (null == paddingTopProp ? 45720 : paddingTopProp.getValue())) );

        OliveArtSimpleProperty paddingRightProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(131);
        textBodyProperties.setProperty(1909, WidthProperty.create(2, (null == paddingRightProp ? 91440 : paddingRightProp.getValue())) );

        OliveArtSimpleProperty paddingBottomProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(132);
        textBodyProperties.setProperty(1910, WidthProperty.create(2, (null == paddingBottomProp ? 45720 : paddingBottomProp.getValue())) );
        
        OliveArtArrayProperty geoTextUnicodeProp = (OliveArtArrayProperty)opt.getOliveArtPropertyById(192);
        // Only the presence of the array is tested; its content is not read.
        if (null != geoTextUnicodeProp) {
            textBodyProperties.setProperty(1914, BooleanProperty.TRUE );
        } 
        else {
            textBodyProperties.setProperty(1914, BooleanProperty.FALSE );
        }
        
        OliveArtSimpleProperty rotateTextProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(191);
        // A value with the top bit set is negative, so it counts as absent here and in the fit
        // check below.
        if (null != rotateTextProp && rotateTextProp.getValue() > 0) {
        	textBodyProperties.setProperty(1918, BooleanProperty.FALSE);
        }
        else {
        	textBodyProperties.setProperty(1918, BooleanProperty.TRUE);
        }
        
        OliveArtSimpleProperty fitTextToShapeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(191);
        if (null != fitTextToShapeProp && fitTextToShapeProp.getValue() > 0) {
        	int fitTextToShapeValue = fitTextToShapeProp.getValue(); 
        	// Bits 0x40000 and 0x20000 together choose ShapeFix or NormalScaleFix depending on bit
        	// 0x2. If either of the high bits is clear, 1919 is left unset.
        	if (((fitTextToShapeValue & 0x00040000) != 0) && 
        			((fitTextToShapeValue & 0x00020000) != 0 && 
        					(fitTextToShapeValue & 0x00000002) != 0)) {
        		textBodyProperties.setProperty(1919, EnumProperty.create(TextBoxStyle.TextAutoFit.ShapeFix));
        	}
        	else if (((fitTextToShapeValue & 0x00040000) != 0) && 
        			((fitTextToShapeValue & 0x00020000) != 0 && 
        					(fitTextToShapeValue & 0x00000002) == 0)) {
        		textBodyProperties.setProperty(1919, EnumProperty.create(TextBoxStyle.TextAutoFit.NormalScaleFix));
        	}
        }
        else {
        	textBodyProperties.setProperty(1919, EnumProperty.create(TextBoxStyle.TextAutoFit.NoFix));
        }
        
        return textBodyProperties;
    }
    
    private Color getLineColor(OliveArtOPT opt) {
        OliveArtSimpleProperty lineColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(448);
        OliveArtSimpleProperty lineOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(449);
        
        int rgb = 0;
        if (null != lineColorProp) {
            rgb = lineColorProp.getValue();
        }
        
        // Opacity is shifted right by 8 and capped at 255. For example, 0x10000 gives 256, which
        // becomes 255, and 0x8000 gives 128.
        int alpha = 255;
        int tmp = (null == lineOpacityProp ? 255 : (lineOpacityProp.getValue() >> 8));
        
        if (tmp >= 255) {
            alpha = 255;
        }else {
            // A negative result keeps only its low byte, so -1 becomes 255.
            alpha = 0x000000FF & tmp;
        }
        
        return getColor(rgb, alpha);
    }
}
