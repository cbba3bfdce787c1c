package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.color.filter.AlphaColorFilter;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.PercentageBoundProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.util.Key;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

public abstract class SheetConvertor
{  
	protected PPTContext m_pptContext;
	
    protected Map<Integer, Key> m_blipIndexKeyMap;    
	
    protected List<OliveArtBSE> m_bseList;	
	
	private enum LOCKNAME{
		noAdjustHandles,
		noChangeArrowheads,
		noChangeAspect,
		noChangeShapeType,
		noEditPoints,
		noGroup,
		noMove,
		noResize,
		noRotation,
		noSlection,
		noCrop,
		noTextEdit
	}
	
	/**
	 * Returns an empty map when opt is null. Otherwise every requested name gets exactly one
	 * entry, false when its property is absent; duplicate names just overwrite the same entry.
	 */
	private Map<LOCKNAME, Boolean> createLockProperties(List<LOCKNAME> lockNameList, OliveArtOPT opt)
	{
		Map<LOCKNAME, Boolean> lockMap = new HashMap<LOCKNAME, Boolean>();
		if (opt != null)
		{
			// Most locks read single bits of this one property; arrowheads and shape type read
			// bits of other properties instead.
			OliveArtSimpleProperty lockProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x007F);
			for(int i = 0; i != lockNameList.size(); i++)
			{
				LOCKNAME lockName = lockNameList.get(i);
				boolean blnValue = false;
				switch(lockName)
				{
				case noAdjustHandles:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x40000000) != 0);
					break;
				case noChangeArrowheads:
				{
					OliveArtSimpleProperty lockArrowheadsProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01FF);	
					blnValue = (lockArrowheadsProp == null) ? false : ((lockArrowheadsProp.getValue() & 0x08000000) != 0);
				}
					break;
				case noChangeAspect:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x01000000) != 0);
					break;
				case noChangeShapeType:
				{
					OliveArtSimpleProperty lockShapeTypeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x033F);	
					blnValue = (lockShapeTypeProp == null) ? false : ((lockShapeTypeProp.getValue() & 0x10000000) != 0);
				}
					break;
				case noEditPoints:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x10000000) != 0);
					break;
				case noGroup:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x02000000) != 0);
					break;
				case noMove:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x02000000) != 0);
					break;
				case noResize:
					// The resize lock is never read from the record and always reports false.
					blnValue = false;
					break;
				case noRotation:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x00800000) != 0);
					break;
				case noSlection:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x04000000) != 0);
					break;
				case noCrop:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x08000000) != 0);
					break;
				case noTextEdit:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x20000000) != 0);
					break;				
				}
				
				lockMap.put(lockName, new Boolean(blnValue));
			}
			
			return lockMap;
		}
		else
			return lockMap;
	}

	/**
	 * opt must be non-null. Returns null when the shape names no blip.
	 */
	private FillProperty.BlipFill createBlipFill(OliveArtOPT opt, OliveArtContainer spContainer)
	{
		//blip to display
		OliveArtSimpleProperty blipToDisplayProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x0104);	
		if(blipToDisplayProp != null)
		{
			// The stored value is 1-based; 1 maps to index 0, and 0 yields -1.
			int blipIndex = blipToDisplayProp.getValue() - 1;
			Key pictureID = null;
			// A key is allocated once per blip index and cached, so shapes sharing a blip share a
			// key. Without a key generator the key stays null and nothing is cached.
			if(m_blipIndexKeyMap.get(blipIndex) == null){
				if(m_pptContext.getIDFactory().getKeyGenerator(PPTContext.BLIP_KEY) != null){
					pictureID = m_pptContext.getIDFactory().getKeyGenerator(PPTContext.BLIP_KEY).applyNewKey();				
					m_blipIndexKeyMap.put(new Integer(blipIndex), pictureID);
				}
			}else{ 
				pictureID = m_blipIndexKeyMap.get(blipIndex);
			}											
			
			//Crop From Left(fillRect/left)
			OliveArtSimpleProperty cropFromLeftProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0102);
			
			//Crop From Top(fillRect/top)
			OliveArtSimpleProperty cropFromTopProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0100);
			
			//Crop From Rigth(fillRect/right)
			OliveArtSimpleProperty cropFromRigthProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0103);
			
			//Crop From Bottom(fillRect/bottom)
			OliveArtSimpleProperty cropFromBottomProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0101);
			
			PercentageBoundProperty srcRect = null;
			
			// There is no crop rectangle unless at least one side is present; missing sides then
			// count as 0.
			if(cropFromLeftProp == null && cropFromTopProp == null && cropFromRigthProp == null && cropFromBottomProp == null)	
				srcRect = null;
			else{
				srcRect = new PercentageBoundProperty((cropFromLeftProp == null) ? 0 : (int)convertStretchValue(cropFromLeftProp.getValue()),
						                              (cropFromTopProp == null) ? 0 : (int)convertStretchValue(cropFromTopProp.getValue()),
						                              (cropFromRigthProp == null) ? 0 : (int)convertStretchValue(cropFromRigthProp.getValue()),
						                              (cropFromBottomProp == null) ? 0 : (int)convertStretchValue(cropFromBottomProp.getValue()));
			}
			PercentageBoundProperty stretchRect = new PercentageBoundProperty(0, 0, 0, 0);		
			
			//Create blipFill
			FillProperty.BlipFill blipFill = new FillProperty.BlipFill(pictureID, srcRect, stretchRect);
			return blipFill;			
		}
		else
			return null;		
	}
	
	// scales a fixed-point crop value into percentage units
	private float convertStretchValue(float stretchValue03)
	{
		// Linear scale plus a 0.5 bias, applied before the caller truncates to int; e.g. 32768
		// gives about 49998, and 0 gives 0 after truncation.
		return 1.5258033F * stretchValue03 + 0.50146484F;
	}	
	
	private BlackWhiteMode createBwMode(OliveArtOPT opt)
	{
		OliveArtSimpleProperty bwModeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x0304);	
		// An absent property means Automatic.
		return (bwModeProp == null) ? BlackWhiteMode.Automatic : Utils.getBwMode(bwModeProp.getValue());
	}
	
	private LineProperties createLineProperties(OliveArtOPT opt)
	{
		LineProperties lineProperties = new LineProperties();
		OliveArtSimpleProperty nolineDrawDashProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01FF);
		
		// no line when the line flag is marked as used but switched off
		if(!(nolineDrawDashProp != null && (nolineDrawDashProp.getValue() & 0x00080000) != 0 && (nolineDrawDashProp.getValue() & 0x00000008) == 0))
		{
			//line width	
			OliveArtSimpleProperty lineWidthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01CB);
			// Width stays 0 unless a default applies: 9525 when the line flag is marked used and
			// on, when the second flag pair is set and 0x0301 is absent, or when there are no
			// flags, no 0x0301 and no blip at 0x0104.
			int lineWidth = 0;
			if(lineWidthProp == null)
			{
				if(nolineDrawDashProp != null)
				{
					if((nolineDrawDashProp.getValue() & 0x00080000) != 0 && (nolineDrawDashProp.getValue() & 0x00000008) != 0)
						lineWidth = 9525;
					else if((nolineDrawDashProp.getValue() & 0x00100000) != 0 && (nolineDrawDashProp.getValue() & 0x00000010) != 0)
					{
						OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0301);							
						if(shapeMasterProp == null)
							lineWidth = 9525;
					}						
				}
				else if(nolineDrawDashProp == null)
				{
					OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0301);								
					if(shapeMasterProp == null)
					{
						OliveArtSimpleProperty blipProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0104);							
						if(blipProp == null)
							lineWidth = 9525;
					}
				}				
			}			
			else
			{
				lineWidth = lineWidthProp.getValue();
				// An explicit zero width is replaced by the 9525 default.
				if(lineWidth == 0)
					lineWidth = 9525;
			}			
			// Width is stored even when 0, but all other line attributes are set only for a
			// positive width.
			lineProperties.setProperty(1801, WidthProperty.create(2, lineWidth));
			if(lineWidth > 0)
			{
				//compound type
				OliveArtSimpleProperty lineCompoundProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01CD);	
				lineProperties.setProperty(1802, EnumProperty.create((lineCompoundProp == null) ? LineCompoundType.SINGLE_LINE : Utils.getLineCompoundType(lineCompoundProp.getValue())));
				//Dash style
				OliveArtSimpleProperty lineDashingProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01CE);
				lineProperties.setProperty(1803, (lineDashingProp == null) ? LineDashProperty.SOLID : Utils.getLineDashProperty(lineDashingProp.getValue()));
				
				//opacity
				OliveArtSimpleProperty opacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C1);
				int lineOpacity = getOpacity(opt, (short)0x01C1);
				
				//Pattern
				OliveArtSimpleProperty lineTypeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01C4);						
				if(lineTypeProp != null && lineTypeProp.getValue() == 1)
				{
					OliveArtSimpleProperty patternProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01C5);
					if(patternProp != null)
					{
						if(m_bseList != null){
							// The pattern reference is 1-based; a value outside the BSE list size
							// makes get throw. When m_bseList is null, no line fill is set.
							int patternIndex = patternProp.getValue() - 1;
							OliveArtBSE bse = m_bseList.get(patternIndex);							
							final byte[] patternUID = bse.getUid();
							PresetPattern patternEnum = Utils.getPresetPattern(patternUID);
							
							//get background color
							OliveArtSimpleProperty bgColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C2);
							
							//get forground color
							OliveArtSimpleProperty fgColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C0);
							
							// Missing pattern colors fall back to a white background and a DARK
							// foreground, with alpha forced to 255.
							ColorProperty bgColor = bgColorProp == null ? ColorProperty.White : ColorProperty.formARGBBase(getColor(bgColorProp.getValue(), 255).getRGB());
							
							ColorProperty fgColor = fgColorProp == null ? ColorProperty.DARK : ColorProperty.formARGBBase(getColor(fgColorProp.getValue(), 255).getRGB());
						
							FillProperty.PatternFill patternFill = new FillProperty.PatternFill(patternEnum, bgColor, fgColor);
							lineProperties.setProperty(1804, patternFill);
						}
					}					
				}
				else
				{
					OliveArtSimpleProperty lineColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C0);
					if(lineColorProp != null)
					{										
						Color color = getLineColor(opt);	
						// The alpha filter is added only when an opacity property exists, though
						// lineOpacity is computed either way.
						if (opacityProp != null) {
							lineProperties
									.setProperty(
											1804,
											new FillProperty.SolidFill(
													ColorProperty
															.formRGBBase(
																	color.getRGB(),
																	ImmutableList.of(new AlphaColorFilter(
																			lineOpacity)))));							
						} else {
							lineProperties
									.setProperty(
											1804,
											new FillProperty.SolidFill(ColorProperty
													.formARGBBase(
															color.getRGB())));
						}						
					}
					else
					{						
						// Without a color property the line falls back to black, with the opacity
						// filter only when opacity is present.
						if(opacityProp != null){
							// opaque black
							lineProperties.setProperty(1804,
									new FillProperty.SolidFill(ColorProperty.formRGBBase(-16777216, ImmutableList.of(new AlphaColorFilter(lineOpacity)))));
						}
						else{
							lineProperties.setProperty(1804, new FillProperty.SolidFill(ColorProperty.DARK));
						}												
					}
				}
				
				//line head end type
				OliveArtSimpleProperty headLineEndTypeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D0);
				lineProperties.setProperty(1805,EnumProperty.create((headLineEndTypeProp == null) ? LineStyle.EndType.NONE : Utils.getEndType(headLineEndTypeProp.getValue())));
				//line head end with
				OliveArtSimpleProperty headLineEndWidthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D4);
				lineProperties.setProperty(1807,EnumProperty.create((headLineEndWidthProp == null) ? LineStyle.EndWidth.Medium : Utils.getEndWidth(headLineEndWidthProp.getValue())));
				//line head end length
				OliveArtSimpleProperty headLineEndLengthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D5);
				lineProperties.setProperty(1807,EnumProperty.create((headLineEndLengthProp == null) ? LineStyle.EndWidth.Medium : Utils.getEndWidth(headLineEndLengthProp.getValue())));
				//line tail end type
				OliveArtSimpleProperty tailLineEndTypeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D1);
				lineProperties.setProperty(1808,EnumProperty.create((tailLineEndTypeProp == null) ? LineStyle.EndType.NONE : Utils.getEndType(tailLineEndTypeProp.getValue())));
				//line tail end with
				OliveArtSimpleProperty tailLineEndWidthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D4);
				lineProperties.setProperty(1810,EnumProperty.create((tailLineEndWidthProp == null) ? LineStyle.EndWidth.Medium : Utils.getEndWidth(tailLineEndWidthProp.getValue())));
				//line tail end length
				OliveArtSimpleProperty tailLineEndLengthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D5);
				lineProperties.setProperty(1809,EnumProperty.create((tailLineEndLengthProp == null) ? LineStyle.EndLength.Medium : Utils.getEndLength(tailLineEndLengthProp.getValue())));
				
				//line join
				OliveArtSimpleProperty lineJoinProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D6);					
				lineProperties.setProperty(1811,EnumProperty.create((lineJoinProp == null) ? LineStyle.LineJoin.Round : Utils.getLineJoin(lineJoinProp.getValue())));
				
				//line cap
				OliveArtSimpleProperty lineCapProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01d7);					
				lineProperties.setProperty(1813,EnumProperty.create((lineCapProp == null) ? LineStyle.LineCap.Flat : Utils.getLineCap(lineCapProp.getValue())));
				
				//The limit to which the line joins can be drawn before the line join become beveled
				OliveArtSimpleProperty lineJoinMiterLimitProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01cc);
				// A missing miter limit becomes zero.
				lineProperties.setProperty(1812,(lineJoinMiterLimitProp == null) ? PercentageProperty.ZERO : PercentageProperty.create(lineJoinMiterLimitProp.getValue()));
			}				
		}
		return lineProperties;
	}
	
	
	private TransformComponent createTransformProperties(OliveArtOPT opt, OliveArtContainer spContainer)
	{
	    TransformComponent xfrm = new TransformComponent();
	    //rotation
	    int rotation = getRotation(opt);
	    OliveArtSp sp = spContainer.getSpFromSpContainer();
	    boolean flipH = sp.isFlipHoriz();
	    boolean flipV = sp.isFlipVert();
	    // The Trapezoid vertical flip is inverted before it is stored and before the rotation
	    // mirroring below, so both use the inverted value.
	    if("Trapezoid".equals(spContainer.getShapeName())){
	    	if(flipV)
	    		flipV = false;
	    	else
	    		flipV = true;
	    }
	    	
	    xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
	    xfrm.setProperty(TransformComponent.VerticalFlip, flipV);
	    // Rotation becomes 360 minus itself when exactly one flip applies. For Trapezoid the test
	    // is reversed because its vertical flip was inverted above. A rotation of 0 becomes 360,
	    // which falls outside the swap ranges below.
	    if("Trapezoid".equals(spContainer.getShapeName())){
	    	if(flipH && flipV)
	    		rotation = 360 - rotation;
	    	else if(!flipH && !flipV)
	    		rotation = 360 - rotation;
	    }else{
	    	if(flipH && !flipV)
	    		rotation = 360 - rotation;
	    	else if(!flipH && flipV)
	    		rotation = 360- rotation;
	    }
	    // Stored in 60000ths of a degree; e.g. 90 becomes 5400000.
	    xfrm.setProperty(TransformComponent.Rotation, rotation * 60000);
		
		Rectangle anchor = Utils.getAnchorFromSpContainer(spContainer); 
		// Anchor values are scaled by 1587.5 and truncated to long; e.g. 576 becomes 914400 and 1
		// becomes 1587.
		long x = (long) (anchor.x * 1587.5f);
		long y = (long) (anchor.y * 1587.5f);
		long width = (long) (anchor.width * 1587.5f);	
		long height = (long) (anchor.height * 1587.5f);
		
		long centerX = x + width / 2;
		long centerY = y + height / 2;
		
		// near-vertical rotations swap width and height around the center
		if ((45 <= rotation && rotation < 135) || (225 <= rotation && rotation < 315)) {
			// Swaps width and height in place without a temporary; e.g. width 100 and height 40
			// become 140, then height 100, then width 40. The offset is then recomputed so the
			// center stays fixed.
			width = width + height;
			height = width - height;
			width = width - height;
			x = centerX - width / 2;
			y = centerY - height / 2;
		}

		xfrm.setProperty(TransformComponent.Offset, Coordinate.of(x, y));
	    xfrm.setProperty(TransformComponent.Extents,Size.of(width, height));
		
		return xfrm;
	}
	
}
