/*
 * Models a custom XML run element and writes it as XML in the WordprocessingML main namespace.
 * Callers build a node by setting element, and optionally uri, then adding children through
 * appendMember, which records each child for output and also sorts it by class and tag name into a
 * public typed field. serialize is then called with the node itself and the tag name to emit. It
 * writes the start tag and attributes, asks each child to serialize itself, and closes the tag, so
 * nested runs recurse through this same method. isValidateMember is a separate class-only check
 * that appendMember does not call.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds one custom XML run element: its uri and element attributes plus its child elements.
 * members keeps every appended child in append order, and it alone drives serialize. The public
 * typed lists are indexes that appendMember fills so children can be looked up by kind.
 */
@NotThreadSafe
public class CT_CustomXmlRun extends OfficeElement
{
	/**
	 * Fixed value, so the serialized form's identifier does not change when the class is edited.
	 */
	private static final long serialVersionUID = -1L;
   /**
    * Optional. When null, serialize writes no uri attribute at all.
    */
   @Nullable
   public String uri;
   /**
    * Marked non-null but starts out null. It must be set before serialize, which dereferences it
    * without a check.
    */
   @Nonnull
   public String element;
   /**
    * The only list serialize reads. Editing a public typed list directly changes lookups but not
    * the output, and removing from members does not update the typed lists.
    */
   @Nonnull
   private List<OfficeElement> members = new LinkedList<OfficeElement>();
   /**
    * Set only by appendMember. A later CT_CustomXmlPr replaces an earlier one here, while both
    * stay in members and are both written.
    */
   public CT_CustomXmlPr customXmlPr;
   /**
    * Holds nested runs of this same class, whose serialize recurses into this method.
    */
   public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();
   public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();
   public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();
   public List<CT_DirContentRun> dir = new ArrayList<CT_DirContentRun>();
   public List<CT_BdoContentRun> bdo = new ArrayList<CT_BdoContentRun>();
   public List<CT_R> r = new ArrayList<CT_R>();
   public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
   public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
   /**
    * Filled with CT_Perm nodes. CT_PermStart is tested first, so a node passing both checks lands
    * in permStart.
    */
   public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
   public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
   /**
    * bookmarkEnd, moveFromRangeEnd, moveToRangeEnd and both commentRange lists share the
    * CT_MarkupRange type and are told apart only by the node's tag name.
    */
   public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
   /**
    * moveFromRangeStart and moveToRangeStart both hold CT_MoveBookmark nodes, split by tag name.
    */
   public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
   public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
   public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
   public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
   public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
   public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
   /**
    * The four customXml…RangeStart lists hold CT_TrackChange nodes and the four …RangeEnd lists
    * hold CT_Markup nodes, each chosen by exact tag name.
    */
   public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
   public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();
   public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
   public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();
   public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
   public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
   public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
   public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
   /**
    * ins, del, moveFrom and moveTo all hold CT_RunTrackChange nodes and are filled by tag name.
    */
   public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
   public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
   public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
   public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
   public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
   public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
   public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
   public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
   /**
    * Receives any CT_Rel child, whatever its tag name.
    */
   public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();
	
	/**
	 * Iterates the live list. Removing through this iterator drops the node from the output but
	 * leaves it in whichever typed list it was filed in.
	 */
	public Iterator<OfficeElement> getMembers() {
		// The iterator is a LinkedList iterator, so calling appendMember while iterating makes its
		// next call throw ConcurrentModificationException.
		return members.iterator();
	}

	/**
	 * Always appends to members first, then files the node into at most one typed list. The
	 * isInstance checks run in this order and each match returns, so a node that is an instance of
	 * several listed classes goes only to the first matching list. Reordering the branches can
	 * move nodes between lists.
	 */
	public void appendMember(OfficeElement node) {
		// Runs before any type check, so every argument reaches the output, including classes with
		// no branch. A null node is stored here, matches no branch, and later makes serialize
		// throw when it reaches n.serialize.
		members.add(node);
		// Checked first, and the node goes into the single customXmlPr field rather than a list.
		if(CT_CustomXmlPr.class.isInstance(node)) {
			customXmlPr = (CT_CustomXmlPr)node;
			return;
		}
		else
			if(CT_CustomXmlRun.class.isInstance(node)) {
				customXml.add((CT_CustomXmlRun)node);
				return;
			}
			else
				if(CT_SmartTagRun.class.isInstance(node)) {
					smartTag.add((CT_SmartTagRun)node);
					return;
				}
				else
					if(CT_SdtRun.class.isInstance(node)) {
						sdt.add((CT_SdtRun)node);
						return;
					}
					else
						if(CT_DirContentRun.class.isInstance(node)) {
							dir.add((CT_DirContentRun)node);
							return;
						}
						else
							if(CT_BdoContentRun.class.isInstance(node)) {
								bdo.add((CT_BdoContentRun)node);
								return;
							}
							else
								if(CT_R.class.isInstance(node)) {
									r.add((CT_R)node);
									return;
								}
								else
									if(CT_ProofErr.class.isInstance(node)) {
										proofErr.add((CT_ProofErr)node);
										return;
									}
									else
										if(CT_PermStart.class.isInstance(node)) {
											permStart.add((CT_PermStart)node);
											return;
										}
										else
											if(CT_Perm.class.isInstance(node)) {
												permEnd.add((CT_Perm)node);
												return;
											}
											else
												if(CT_Bookmark.class.isInstance(node)) {
													bookmarkStart.add((CT_Bookmark)node);
													return;
												}
												else
													if(CT_MarkupRange.class.isInstance(node)) {
														// Tag comparison uses String.equals, so it is exact
														// and case-sensitive. getTagName must not return
														// null here, or a NullPointerException is thrown
														// after the node is already in members.
														CT_MarkupRange t = (CT_MarkupRange)node;
														if(t.getTagName().equals("bookmarkEnd")) {
															bookmarkEnd.add(t);
															return;
														}
														else
															if(t.getTagName().equals("moveFromRangeEnd")) {
																moveFromRangeEnd.add(t);
																return;
															}
															else
																if(t.getTagName().equals("moveToRangeEnd")) {
																	moveToRangeEnd.add(t);
																	return;
																}
																else
																	if(t.getTagName().equals("commentRangeStart")) {
																		// A CT_MarkupRange tagged commentRangeStart is filed
																		// here, even though this type otherwise covers the
																		// end-marker lists.
																		commentRangeStart.add(t);
																		return;
																	}
																	else
																		if(t.getTagName().equals("commentRangeEnd")) {
																			commentRangeEnd.add(t);
																			return;
																		}
														// A CT_MarkupRange whose tag matches none of the
														// five names stays only in members. For example, tag
														// "foo" is written out but appears in no typed list.
														return;
													}
													else
														if(CT_MoveBookmark.class.isInstance(node)) {
															// An unmatched tag name here does not return early.
															// It falls through past the remaining else branches
															// to the end of the method, so the node is kept only
															// in members.
															CT_MoveBookmark t = (CT_MoveBookmark)node;
															if(t.getTagName().equals("moveFromRangeStart")) {
																moveFromRangeStart.add(t);
																return;
															}
															else
																if(t.getTagName().equals("moveToRangeStart")) {
																	moveToRangeStart.add(t);
																	return;
																}
														}
														else
															if(CT_TrackChange.class.isInstance(node)) {
																// Same pattern: only the four exact RangeStart names
																// are filed, and any other tag leaves the node only
																// in members.
																CT_TrackChange t = (CT_TrackChange)node;
																if(t.getTagName().equals("customXmlInsRangeStart")) {
																	customXmlInsRangeStart.add(t);
																	return;
																}
																else
																	if(t.getTagName().equals("customXmlDelRangeStart")) {
																		customXmlDelRangeStart.add(t);
																		return;
																	}
																	else
																		if(t.getTagName().equals("customXmlMoveFromRangeStart")) {
																			customXmlMoveFromRangeStart.add(t);
																			return;
																		}
																		else
																			if(t.getTagName().equals("customXmlMoveToRangeStart")) {
																				customXmlMoveToRangeStart.add(t);
																				return;
																			}
															}
															else
																if(CT_Markup.class.isInstance(node)) {
																	// Any CT_Markup tag other than the four RangeEnd
																	// names leaves the node only in members.
																	CT_Markup t = (CT_Markup)node;
																	if(t.getTagName().equals("customXmlInsRangeEnd")) {
																		customXmlInsRangeEnd.add(t);
																		return;
																	}
																	else
																		if(t.getTagName().equals("customXmlDelRangeEnd")) {
																			customXmlDelRangeEnd.add(t);
																			return;
																		}
																		else
																			if(t.getTagName().equals("customXmlMoveFromRangeEnd")) {
																				customXmlMoveFromRangeEnd.add(t);
																				return;
																			}
																			else
																				if(t.getTagName().equals("customXmlMoveToRangeEnd")) {
																					customXmlMoveToRangeEnd.add(t);
																					return;
																				}
																}
																else
																	if(CT_RunTrackChange.class.isInstance(node)) {
																		// The run-level change types are chosen by tag name:
																		// "ins", "del", "moveFrom" or "moveTo". Any other
																		// tag leaves the node only in members.
																		CT_RunTrackChange t = (CT_RunTrackChange)node;
																		if(t.getTagName().equals("ins")) {
																			ins.add(t);
																			return;
																		}
																		else
																			if(t.getTagName().equals("del")) {
																				del.add(t);
																				return;
																			}
																			else
																				if(t.getTagName().equals("moveFrom")) {
																					moveFrom.add(t);
																					return;
																				}
																				else
																					if(t.getTagName().equals("moveTo")) {
																						moveTo.add(t);
																						return;
																					}
																	}
																	else
																		if(CT_OMathPara.class.isInstance(node)) {
																			// Tested before CT_OMath, so a node that is an
																			// instance of both is filed as oMathPara.
																			oMathPara.add((CT_OMathPara)node);
																			return;
																		}
																		else
																			if(CT_OMath.class.isInstance(node)) {
																				oMath.add((CT_OMath)node);
																				return;
																			}
																			else
																				if(CT_SimpleField.class.isInstance(node)) {
																					fldSimple.add((CT_SimpleField)node);
																					return;
																				}
																				else
																					if(CT_Hyperlink.class.isInstance(node)) {
																						hyperlink.add((CT_Hyperlink)node);
																						return;
																					}
																					else
																						if(CT_Rel.class.isInstance(node)) {
																							// Last branch. A node of any class not tested above
																							// reaches the end of the method and is filed
																							// nowhere.
																							subDoc.add((CT_Rel)node);
																							return;
																						}

	}

	/**
	 * Accepts any node of a class that appendMember has a branch for. Tag names are not checked,
	 * so a node accepted here can still end up only in members. Returns false for null, since
	 * isInstance(null) is false. appendMember does not call this, so callers decide whether to
	 * check first.
	 */
	public boolean isValidateMember(OfficeElement node) {		
		// Every branch returns true, so unlike appendMember the branch order has no effect on the
		// result. Only the set of classes tested matters.
		if(CT_CustomXmlPr.class.isInstance(node)){
			return true;
		}
		else
			if(CT_CustomXmlRun.class.isInstance(node)){
				return true;
			}
			else
				if(CT_SmartTagRun.class.isInstance(node)){
					return true;
				}
				else
					if(CT_SdtRun.class.isInstance(node)){
						return true;
					}
					else
						if(CT_DirContentRun.class.isInstance(node)){
							return true;
						}
						else
							if(CT_BdoContentRun.class.isInstance(node)){
								return true;
							}
							else
								if(CT_R.class.isInstance(node)){
									return true;
								}
								else
									if(CT_ProofErr.class.isInstance(node)){
										return true;
									}
									else
										if(CT_PermStart.class.isInstance(node)){
											return true;
										}
										else
											if(CT_Perm.class.isInstance(node)){
												return true;
											}
											else
												if(CT_Bookmark.class.isInstance(node)){
													return true;
												}
												else
													if(CT_MarkupRange.class.isInstance(node)){
														// The repeated class tests below can never be
														// reached with a different outcome, because an
														// instance that passes one of them already returned
														// at its first occurrence.
														return true;
													}
													else
														if(CT_MoveBookmark.class.isInstance(node)){
															return true;
														}
														else
															if(CT_MarkupRange.class.isInstance(node)){
																return true;
															}
															else
																if(CT_MoveBookmark.class.isInstance(node)){
																	return true;
																}
																else
																	if(CT_MarkupRange.class.isInstance(node)){
																		return true;
																	}
																	else
																		if(CT_MarkupRange.class.isInstance(node)){
																			return true;
																		}
																		else
																			if(CT_MarkupRange.class.isInstance(node)){
																				return true;
																			}
																			else
																				if(CT_TrackChange.class.isInstance(node)){
																					return true;
																				}
																				else
																					if(CT_Markup.class.isInstance(node)){
																						return true;
																					}
																					else
																						if(CT_TrackChange.class.isInstance(node)){
																							return true;
																						}
																						else
																							if(CT_Markup.class.isInstance(node)){
																								return true;
																							}
																							else
																								if(CT_TrackChange.class.isInstance(node)){
																									return true;
																								}
																								else
																									if(CT_Markup.class.isInstance(node)){
																										return true;
																									}
																									else
																										if(CT_TrackChange.class.isInstance(node)){
																											return true;
																										}
																										else
																											if(CT_Markup.class.isInstance(node)){
																												return true;
																											}
																											else
																												if(CT_RunTrackChange.class.isInstance(node)){
																													return true;
																												}
																												else
																													if(CT_RunTrackChange.class.isInstance(node)){
																														return true;
																													}
																													else
																														if(CT_RunTrackChange.class.isInstance(node)){
																															return true;
																														}
																														else
																															if(CT_RunTrackChange.class.isInstance(node)){
																																return true;
																															}
																															else
																																if(CT_OMathPara.class.isInstance(node)){
																																	return true;
																																}
																																else
																																	if(CT_OMath.class.isInstance(node)){
																																		return true;
																																	}
																																	else
																																		if(CT_SimpleField.class.isInstance(node)){
																																			return true;
																																		}
																																		else
																																			if(CT_Hyperlink.class.isInstance(node)){
																																				return true;
																																			}
																																			else
																																				if(CT_Rel.class.isInstance(node))
																																					return true;

		// Reached for null and for any class outside the tested set.
		return false;

	}

	/**
	 * The parameter named element shadows the field. The tag name comes from the argument, while
	 * the "element" attribute comes from cur.element.
	 */
	@Override
	public void serialize(OfficeElement node, XmlSerializer xmlWriter, String element ) {
		// Every failure inside the try, including XmlSerializer's exceptions, goes to the single
		// catch below.
		try {
			// A node that is not a CT_CustomXmlRun throws ClassCastException here. The catch below
			// reports it and passes it on, and nothing is written.
			CT_CustomXmlRun cur = (CT_CustomXmlRun)node;
			// If the start tag has already been written when a later step throws, the output is
			// left with this tag unclosed.
			xmlWriter.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
			// Reused as a scratch slot for each attribute value in turn.
			String c=null;
			// uri is optional
			if(cur.uri != null) {
				// toString on a String returns the same value, so the uri is written as stored.
				c=cur.uri.toString();
				// Attributes are namespaced with the same WordprocessingML URI as the tag, and the
				// serializer chooses or declares the prefix.
				xmlWriter.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"uri",c);
			}
			// element is written unconditionally. A null value throws here after the start tag is
			// out, and the catch passes it on without writing the end tag.
			c=cur.element.toString();
			xmlWriter.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"element",c);

			// Children are written in append order, each under its own tag name. The typed lists
			// are not consulted.
			Iterator<OfficeElement> iterator = cur.getMembers();
			// An empty members list yields a start tag with attributes followed directly by the
			// end tag.
			while(iterator.hasNext()){
				OfficeElement n =iterator.next();
				// Each child receives itself as the node and its own getTagName as the element
				// name. A child whose tag name is wrong is therefore written under that wrong
				// name.
				n.serialize(n, xmlWriter, n.getTagName());
			}
			// The end tag uses the same argument as the start tag, which keeps the two paired.
			xmlWriter.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
		}
		catch(Exception e) {
			// Prints the class name and the exception to standard error before rethrowing.
			System.err.println("CT_CustomXmlRun");
			System.err.println(e);
			// Wraps and rethrows, so the caller sees a RuntimeException with the original as its
			// cause. A failure in a nested CT_CustomXmlRun is caught again by each enclosing run.
			// With two levels, for example, the line "CT_CustomXmlRun" is printed twice and the
			// cause is wrapped twice.
			throw new RuntimeException("CT_CustomXmlRun", e);
		}
	}
}
