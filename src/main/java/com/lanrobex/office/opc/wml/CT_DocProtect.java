/*
 * Models a protection element made up of nineteen optional attributes, and writes only those that
 * are set. Callers assign the public fields directly; sixteen are strings and three are BigInteger
 * values. serialize opens the tag in the WordprocessingML main namespace, writes each non-null
 * field as an attribute in a fixed order, serializes any appended children in insertion order
 * under their own tag names, and closes the tag. isValidateMember rejects every element type, and
 * appendMember does not consult it.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe 
public class CT_DocProtect extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	* Check Member
	* @return true if the member type is accepted
	*/
	public boolean isValidateMember(OfficeElement member){
		// Rejects every member class; a null member throws on getClass() before that.
		Class<? extends OfficeElement> elementClass= member.getClass();
		// none
		return false;
	}
	
	/**
	 * Written as is, with no check against any list of permitted values.
	 */
	@Nullable
	public String edit;
	
	@Nullable
	public String formatting;
	
	@Nullable
	public String enforcement;
	
	@Nullable
	public String algorithmName;
	
	@Nullable
	public String hashValue;
	
	@Nullable
	public String saltValue;
	
	/**
	 * BigInteger holds any magnitude, and serialize writes it with toString() in base 10; for
	 * example BigInteger.valueOf(100000) becomes spinCount="100000".
	 */
	@Nullable
	public BigInteger spinCount;
	
	@Nullable
	public String cryptProviderType;
	
	
	@Nullable
	public String cryptAlgorithmClass;
	
	@Nullable
	public String cryptAlgorithmType;
	
	/**
	 * Also written in decimal through toString(), with no range check.
	 */
	@Nullable
	public BigInteger cryptAlgorithmSid;
	
	/**
	 * Same handling as spinCount: decimal text, no bounds enforced.
	 */
	@Nullable
	public BigInteger cryptSpinCount;
	
	
	@Nullable
	public String cryptProvider;
	
	
	@Nullable
	public String algIdExt;
	
	
	@Nullable
	public String algIdExtSource;
	
	@Nullable
	public String cryptProviderTypeExt;
	
	@Nullable
	public String cryptProviderTypeExtSource;
	
	/**
	 * Strings pass straight through to the attribute; serialize neither encodes nor validates
	 * them.
	 */
	@Nullable
	public String hash;
	
	@Nullable
	public String salt;
	
	/**
	* Get Members
	* @return Iterator<OfficeElement>
	*/
	@Nonnull 
	private List<OfficeElement> members  = new LinkedList<OfficeElement>();
	/**
	 * The iterator is live over the private list, so remove() on it changes this element.
	 */
	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	
	public void appendMember(OfficeElement member){
		members.add(member);
	}
	
	
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocProtect elem= (CT_DocProtect)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			
			// Each attribute appears only when its field is non-null, always in this order no
			// matter the order the fields were assigned. With every field null the start tag has
			// no attributes. Example: only edit and enforcement set gives edit first, then
			// enforcement. All of these calls must come before the member loop, because
			// XmlSerializer accepts attributes only right after startTag.
			if(elem.edit!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","edit",elem.edit.toString());
			if(elem.formatting!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","formatting",elem.formatting.toString());
			if(elem.enforcement!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","enforcement",elem.enforcement.toString());
			if(elem.algorithmName!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","algorithmName",elem.algorithmName.toString());
			if(elem.hashValue!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","hashValue",elem.hashValue.toString());
			if(elem.saltValue!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","saltValue",elem.saltValue.toString());
			// BigInteger.toString() yields plain decimal digits with a leading minus sign for
			// negative values.
			if(elem.spinCount!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","spinCount",elem.spinCount.toString());
			if(elem.cryptProviderType!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptProviderType",elem.cryptProviderType.toString());
			if(elem.cryptAlgorithmClass!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptAlgorithmClass",elem.cryptAlgorithmClass.toString());
			if(elem.cryptAlgorithmType!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptAlgorithmType",elem.cryptAlgorithmType.toString());
			if(elem.cryptAlgorithmSid!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptAlgorithmSid",elem.cryptAlgorithmSid.toString());
			if(elem.cryptSpinCount!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptSpinCount",elem.cryptSpinCount.toString());
			if(elem.cryptProvider!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptProvider",elem.cryptProvider.toString());
			if(elem.algIdExt!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","algIdExt",elem.algIdExt.toString());
			if(elem.algIdExtSource!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","algIdExtSource",elem.algIdExtSource.toString());
			if(elem.cryptProviderTypeExt!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptProviderTypeExt",elem.cryptProviderTypeExt.toString());
			if(elem.cryptProviderTypeExtSource!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","cryptProviderTypeExtSource",elem.cryptProviderTypeExtSource.toString());
			if(elem.hash!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","hash",elem.hash.toString());
			if(elem.salt!=null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","salt",elem.salt.toString());
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			// Children follow all attributes and are written in insertion order, each under its
			// own getTagName().
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			// The class name and exception go to standard error and nothing is rethrown, so a
			// failure midway through the attributes leaves the element open and the caller is not
			// told.
			System.err.println("CT_DocProtect");
			System.err.println(ex);
		}	
	
	}
}
