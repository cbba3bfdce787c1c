/*
 * Holds a pair of names; validate reports whether both are set, and compare orders instances by
 * the first name alone.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class DefName {
	
	String		name1 = null;

	String		name2 = null;
	
    public void setName1(String theName1){
    	// Passing null clears the name; otherwise a new String copy is stored.
    	name1 = null;
    	if(theName1 != null){
    		name1 = new String(theName1);
    	}
    	
    }
	
    public void setName2(String theName2){
    	
    	name2 = null;
    	if(theName2 != null){
    		name2 = new String(theName2);
    	}
    }
     
    
    public int compare(DefName defName){
    	return name1.compareTo(defName.name1);
    }
    
    public void free(){
    	name1 = null;
    	name2 = null;
    }
    
    public boolean validate(){
    	if(name1 == null || name2 == null)
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }

}
