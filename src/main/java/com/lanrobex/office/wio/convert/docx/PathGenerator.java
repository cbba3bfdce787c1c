/*
 * Expands a VML-style shape path whose numbers refer to guide formulas into a path of plain whole
 * numbers. getPath first turns the comma-separated adjust values into a list, letting the caller's
 * map override entries by index. It then evaluates the semicolon-separated formulas in order, and
 * each argument may be an earlier result (@n), an adjust value (#n), a named size or coordinate
 * quantity, or a literal. Results are rounded to whole-number strings and substituted for the @n
 * references in each path command. The setters must run before getPath, because argument
 * resolution reads the values they store.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathGenerator 
{
	private String path;
	private String guideFormulas;
	private String adjustValues;
	/**
	 * The pattern has no decimals, so every result is rounded to a whole number using
	 * DecimalFormat's default half-even rounding: 10800.5 becomes "10800".
	 */
	private DecimalFormat formatter= new DecimalFormat("###");
	/**
	 * A name's position in this array is the case number getValue switches on, so the order must
	 * match getValue's cases: sum is 0 and val is 17.
	 */
	private static final String[] ALL_FORMULAS={"sum", "prod", "mid", "abs", "min", "max", "if", "mod", "atan2", "sin", "cos", "cosatan2", "sinatan2","sqrt", "sumangle", "ellipse", "tan", "val" };
	private double coordOriginX = 0;
	private double coordOriginY = 0;
	/**
	 * The coordinate space defaults to 21600 by 21600 from origin 0,0. width, height, xcenter and
	 * ycenter resolve against these values until setCoordOrigin or setCoordSize changes them.
	 */
	private double coordSizeWidth = 21600;
	private double coordSizeHeight = 21600;
	private WidthProperty widthProp;
	private WidthProperty heightProp;
	
	private String filled;
	private String stroked;
	private String strokeweight;
	private String xlimo;
	private String ylimo;
	
    private List<String> guideFormulas_list;
    private List<Double> adjustValues_list;
    
    public PathGenerator(String path, String guideFormulas, String adjustValues) 
    {
    	super();
		this.path = path;
		this.guideFormulas = guideFormulas;
		this.adjustValues = adjustValues;
	} 
    
    public void setCoordOrigin(double coordOriginX, double coordOriginY)
    {
    	this.coordOriginX = coordOriginX;
    	this.coordOriginY = coordOriginY;
    }
    
    public void setCoordSize(double coordSizeWidth, double coordSizeHeight)
    {
    	this.coordSizeWidth = coordSizeWidth;
    	this.coordSizeHeight = coordSizeHeight;
    }
    
    public void setOtherParam(WidthProperty widthProp, WidthProperty heightProp,
            String filled, String stroked, String strokeweight, String limo)
    {
    	this.widthProp = widthProp;
    	this.heightProp = heightProp;
    	this.filled = filled;
    	this.stroked = stroked;
    	this.strokeweight = strokeweight;
    	if(limo!=null)
    	{
    		// Only a value with exactly two comma-separated parts, such as "10800,10800", sets
    		// xlimo and ylimo; anything else keeps their earlier values.
    		String[] limos= limo.split(",");
    		if(limos!=null && limos.length==2)
    		{
    			this.xlimo = limos[0];
    			this.ylimo = limos[1];
    		}
    	}
    }
    
    /**
     * Generate the path string with the guide formula references replaced by their values.
     */
    public String getPath(Map<Integer,Double> adjMap) 
    {
    	String path=this.path;
    	String guideFormulas=this.guideFormulas;
    	String adjustValues=this.adjustValues;
    	/*
    	 * first put adjustValues (String in ooxml) into adjustValues_list (List<Double>)
    	 */
    	String[] vals = adjustValues.split(",");
    	// An empty entry counts as 0, so ",5400" gives [0, 5400]. Each adjMap entry then replaces
    	// the value at its key's index. A parse or index failure ends this step with the values
    	// added so far.
    	adjustValues_list=new ArrayList<Double>();
    	try
    	{
    		for(String val: vals)
    		{
    			adjustValues_list.add(("".equals(val))?0:Double.parseDouble(val));
    		}
    		if(adjMap!=null && !adjMap.isEmpty())
    		{
    			Set<Integer> keys = adjMap.keySet();
    			for(Integer pos: keys)
    			{
    				adjustValues_list.set(pos, adjMap.get(pos));
    			}
    		}
    	}
    	catch(Exception e){}
    	/*
    	 * second do formulas compute via guide Formulas string.
    	 */
        initialFormulasValues(guideFormulas);
        /*
         * third replace the @n references in each path command with the computed formula values.
         */
        StringBuilder sb=new StringBuilder();
        // Each match is one command: a lowercase letter, an optional second letter and '/' or '-',
        // then a run of digits, commas, '@', '/' and '-'. Text outside a match, such as spaces, is
        // not copied to the output.
        Pattern p=Pattern.compile("[a-z][a-z]?[///-]?[///,@0-9///-]*");
        Pattern p2=Pattern.compile("@[0-9]+");
        Matcher m=p.matcher(path);
        Matcher m2=null;
        String  command="";
        String tmp="";
		int idx=-1;
        while(m.find())
        {
        	command=m.group();
        	m2=p2.matcher(command);
        	while(m2.find())
        	{
        		tmp=m2.group();
        		idx=Integer.parseInt(tmp.substring(1));
        		// A reference right after a letter takes the value directly. Otherwise the value
        		// gets a leading comma, so "m@0@1" with values 5400 and 0 becomes "m5400,0".
        		if((command.charAt(m2.start()-1)>='a') && (command.charAt(m2.start()-1)<='z'))
        		{
        			command = command.replaceFirst(tmp, guideFormulas_list.get(idx));
        		}
        		else if((command.charAt(m2.start()-1)>='A') && (command.charAt(m2.start()-1)<='Z'))
        		{
        		    command = command.replaceFirst(tmp, guideFormulas_list.get(idx));
        		}
        		else
        		{
        			command = command.replaceFirst(tmp, ","+guideFormulas_list.get(idx));
        		}
           	}
    		// Commands are appended with no separator between them.
    		sb.append(command);
        }    
        return sb.toString();
    } 
    
    /**
     * This is used to format the out put float to integer values.
     * @param value
     * @return
     */
    private String DoubleToString(Double value)
    {
    	// Also used for adjust values and named quantities, so every number passed between
    	// formulas is already a whole number.
    	return formatter.format(value);
    }
    
    /**
     * This method is used to compute the guide formulas.
     * @param guideFormulas
     */
    private void initialFormulasValues(String guideFormulas)
    {
        // Formulas are evaluated strictly in order, and each result is appended before the next
        // formula runs; this is what lets a later formula refer to an earlier one by @n.
        String[] gf=guideFormulas.split(";");
        guideFormulas_list=new ArrayList<String>();
        for(String function:gf)
        {        
        	guideFormulas_list.add(getFormulasVal(function));
        }
    }

    /**
     * This method is to get the formula's value.
     * @param function
     * @return
     */
    private String getFormulasVal(String function)
    {
        // A formula is a name followed by up to three space-separated arguments, e.g. "sum #0 0
        // 10800".
        String formulas[] = function.split(" ");
        String argA = "";
        String argB= "";
        String argC= "";
        try
        {
        	// When fewer than three arguments exist, the index exception stops resolution and the
        	// missing arguments stay empty, which counts as 0; "val 5400" therefore evaluates as
        	// val(5400, 0, 0).
        	argA=assignValue(formulas[1]);
        	argB=assignValue(formulas[2]);
        	argC=assignValue(formulas[3]);
        }
        catch(ArrayIndexOutOfBoundsException e)
        { }      
        for (int i = 0; i < ALL_FORMULAS.length; ++i) 
        {
            // The name's index in ALL_FORMULAS selects the getValue case. An unknown name gives an
            // empty string as that formula's value.
            if(ALL_FORMULAS[i].equals(formulas[0])) 
            {
            	double paramA = "".equals(argA)?0:Double.parseDouble(argA);
            	double paramB = "".equals(argB)?0:Double.parseDouble(argB);
            	double paramC = "".equals(argC)?0:Double.parseDouble(argC);
                // With #0 = 5400, "sum #0 0 10800" gives 5400 + 0 - 10800 = -5400, which is stored
                // as "-5400".
                return DoubleToString(getValue(i, paramA, paramB, paramC)); 
            }
        }
        return "";
    }
    
    /**
     * Assign the proper value to parameters.
     * @param param
     * @return
     */
    private String assignValue(String param)
    {
    	int index=-1;
    	// @n returns the stored string of formula n, and #n returns adjust value n rounded to a
    	// whole number.
    	if(param.startsWith("@"))
    	{
    		index = Integer.parseInt(param.substring(1));
    		return guideFormulas_list.get(index);
    	}
    	else if(param.startsWith("#"))
    	{
    		index = Integer.parseInt(param.substring(1));
    		return DoubleToString(adjustValues_list.get(index));
    	}
    	else if("width".equals(param))
    	{
    		return DoubleToString(coordSizeWidth);
    	}
    	else if("height".equals(param))
    	{
    		return DoubleToString(coordSizeHeight);
    	}
    	else if("xcenter".equals(param))
    	{
    		// This is the centre of the coordinate box: with origin 0 and width 21600, xcenter is
    		// 0 + 21600 / 2 = 10800.
    		return DoubleToString(coordOriginX+coordSizeWidth/2);
    	}
    	else if("ycenter".equals(param))
    	{
    		return DoubleToString(coordOriginY+coordSizeHeight/2);
    	}
    	else if("xlimo".equals(param))
    	{
    		// If xlimo was never set, control falls through and the name itself is returned.
    		if(xlimo!=null)
    		{
    			return DoubleToString((double)DocxShapeUtils.getTwipsValue(xlimo));
    		}
    	}
    	else if("ylimo".equals(param))
    	{
    		if(ylimo!=null)
    		{
    			return DoubleToString((double)DocxShapeUtils.getTwipsValue(ylimo));
    		}
    	}
    	else if("hasstroke".equals(param))
    	{
    		// Any value whose first character is t or T counts as stroked and gives "1"; anything
    		// else gives "0".
    		if(stroked.toLowerCase().substring(0,1).equals("t"))
    		{
    			return "1";
    		}
    		else
    		{
    			return "0";
    		}
    	}
    	else if("hasfill".equals(param))
    	{
    		if(filled.toLowerCase().substring(0,1).equals("t"))
    		{
    			return "1";
    		}
    		else
    		{
    			return "0";
    		}
    	}
    	else if("pixellinewidth".equals(param))
    	{
    		long lineWidthEMUS = 0;

            if(strokeweight != null)
            {

                    // A "pt" suffix is converted at 12700 per point, so "1.5pt" becomes 19050. A
                    // bare value is parsed as a whole number as it stands, and a null strokeweight
                    // gives 0.
                    if(strokeweight.endsWith("pt"))
                    {
                    	double t = Double.parseDouble(strokeweight.replace("pt",""));
                    	/*
                    	 * Here t is in points; one point is 12700 EMUs.
                    	 */
                    	lineWidthEMUS = (long)(t * 127.0 * 100.0);

                    }
                    else
                    {
                        lineWidthEMUS = Long.parseLong(strokeweight);
                    }
            }
        	
        	// The width is wrapped with unit code 3, the same code the emu* quantities read
        	// through getValue(3), and UnitUtils then converts it to pixels.
        	WidthProperty lineWidthProp = WidthProperty.create(3, lineWidthEMUS);
    		return DoubleToString((double)UnitUtils.shapeUnitsToPixels(lineWidthProp));
    	}
    	else if("pixelwidth".equals(param))
    	{
    		if(widthProp!=null)
    		{
    			return DoubleToString((double)UnitUtils.shapeUnitsToPixels(widthProp));
    		}
    	}
    	else if("pixelheight".equals(param))
    	{
    		if(heightProp!=null)
    		{
    			return DoubleToString((double)UnitUtils.shapeUnitsToPixels(heightProp));
    		}
    	}
    	else if("emuwidth".equals(param))
    	{
    		if(widthProp!=null)
    		{
    			return DoubleToString(widthProp.getValue(3));
    		}
    	}
    	else if("emuheight".equals(param))
    	{
    		if(heightProp!=null)
    		{
    			return DoubleToString(heightProp.getValue(3));
    		}
    	}
    	else if("emuwidth2".equals(param))
    	{
    		if(widthProp!=null)
    		{
    			// The halving happens before rounding, so 914401 gives 457200.5, which is
    			// formatted as "457200".
    			return DoubleToString(widthProp.getValue(3)/2);
    		}
    	}
    	else if("emuheight2".equals(param))
    	{
    		if(heightProp!=null)
    		{
    			return DoubleToString(heightProp.getValue(3)/2);
    		}
    	}
    	// Anything not recognised, including numeric literals such as 10800, is returned unchanged
    	// for getFormulasVal to parse.
    	return param;
    }
    
    /**
     * Compute the guideFormulas.
     * @param function
     * @param operandA
     * @param operandB
     * @param operandC
     * @return
     */
    public static double getValue(int function, double operandA,double operandB,double operandC)
    {
        // 18 FORMULAS...
        switch(function)
        {
            // Operands follow the formula text in order: sum is A + B - C and prod is A * B / C,
            // so "prod 21600 1 2" gives 10800.
            case 0: //"sum":
                return operandA + operandB - operandC;

            case 1: //"prod":
                return operandA * operandB / operandC;

            case 2: //"mid":
                return (operandA + operandB) / 2;

            case 3: //"abs":
                return Math.abs(operandA);

            case 4: //"min":
                return Math.min(operandA, operandB);

            case 5: //"max":
                return Math.max(operandA, operandB);

            case 6: //"if":
                // Picks B when A is strictly positive and C otherwise, so A = 0 selects C.
                return (operandA > 0) ? operandB : operandC;

            case 7: //"mod":
                // Returns the Euclidean length of the three operands, not a remainder: (3, 4, 0)
                // gives 5.
                return Math.sqrt((operandA * operandA) + (operandB * operandB) + (operandC * operandC));

            case 8: //"atan2":
                // The arguments go to Math.atan2 as (B, A), so A is the x component and B the y
                // component.
                return Math.atan2(operandB, operandA);

            case 9: //"sin":
                return operandA * Math.sin(operandB);

            case 10: //"cos":
                return operandA * Math.cos(operandB);

            case 11: //"cosatan2":
                return operandA * Math.cos(Math.atan2(operandC,operandB));

            case 12: //"sinatan2":
                return operandA * Math.sin(Math.atan2(operandC,operandB));

            case 13: //"sqrt":
                return Math.sqrt(operandA);

            case 14: //"sumangle":
                // B and C are taken as degrees and converted to radians before being combined with
                // A.
                return operandB*(Math.PI/180) - operandC*(Math.PI/180) + operandA;

            case 15: //"ellipse":
                // Scales C by sqrt(1 - (A/B)^2), so A = 0 gives C itself.
                return operandC * Math.sqrt( 1 - (operandA/operandB)*(operandA/operandB));

            case 16: //"tan":
                return operandA * Math.tan(operandB);

            case 17: //"val":
                return operandA;
        }

        // Reached only for an index outside 0 to 17, which getFormulasVal never passes.
        return -1;
    }
   
}
