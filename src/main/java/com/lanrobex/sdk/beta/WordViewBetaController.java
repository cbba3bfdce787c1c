package com.lanrobex.sdk.beta;

/**
 * Word-specific controller features. search starts a query, findNext and findPrev step through its
 * results, and finishSearch ends it.
 */
public interface WordViewBetaController {
	
	/**
     * Queries the text.
     *
     * @param queryText : The queried text.
     * @param isMatchCase : If the search is case sensitive.
     */
	void search(String queryText, boolean isMatchCase);
	
	/**
     * Finds the next queried text, from the midst of the search result.
     * 
     * @return - retval  : Return true, if there exists a next result. Otherwise, return false.
     */
    boolean findNext();
    
    /**
     * Finds the previous queried text, from the midst of the search result.
     * 
     * @return - retval  : Return true, if there exists a previous result. Otherwise, return false.
     */
    boolean findPrev();

    /**
     * Inform the engine that the search has finished.
     */
    void finishSearch();
    
    /**
     * Get any statistics which the document may contain.
     */
    WordDocumentStatistics getDocumentStatistics();
    
    /**
     * Callbacks for clicks on hyperlinks, notes and comments.
     */
    void setHyperlinkListener(WordHyperlinkListener l);
    
    void setNoteListener(WordNoteListener l);
    
    void setCommentListener(WordCommentListener l);
}
