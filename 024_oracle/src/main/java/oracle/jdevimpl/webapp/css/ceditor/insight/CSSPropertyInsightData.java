/*
 * Builds the list of non-proprietary CSS property names from the editing metadata and narrows it
 * to the names that start, ignoring case, with the text typed before the caret. updateData fills
 * the full list, while getMatchingData and getMatchingDataCount build the filtered list lazily
 * through updateMatchingData, which also drops the cached list model so that getListModel rebuilds
 * it from the new matches. complete replaces the token between the provider's matchStart and
 * matchEnd with the chosen name, and partialComplete extends the typed token to the longest prefix
 * shared by all current matches. State is shared with the provider through its fields
 * propertyName, startCaretPosition, matchStart, matchEnd, needsSeparator and inEdit.
 */
package oracle.jdevimpl.webapp.css.ceditor.insight;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.editor.insight.InsightUtils;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.jdevimpl.webapp.css.ceditor.CSSLangArb;
import oracle.jdevimpl.webapp.css.ceditor.insight.data.CSSPropertyItem;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.Property;

/**
 * Insight data for CSS property.
 *
 * @see CSSInsightProvider
 */
public class CSSPropertyInsightData extends CSSInsightData {
    private static final EditDescriptor EDIT_DESCRIPTOR = new EditDescriptor(CSSLangArb.getString(CSSLangArb.PROPERTY_COMPLETION_EDIT));

    /**
     * Constructs insight for choosing from the list of CSS properties.
     */
    public CSSPropertyInsightData(CSSInsightProvider insight) {
        super(insight);       
    }

    /**
     * Updates the list of CSS property list.
     */
    public void updateData() {
        CSSMetadata metadata = CSSOptions.getOptions().getEditingMetadata();        
        Vector v=new Vector();
        Iterator iter = metadata.getAllProperties();
        while(iter.hasNext()){
            Property prop=(Property)iter.next();
            // Properties the metadata marks as proprietary are skipped, so they are never offered.
            if (!prop.isProprietary())
                v.add(prop);
        }
        
        // The second pass copies the names into a fixed array in the metadata iterator's order.
        _sInsightData = new CSSPropertyItem[v.size()];        
        for (int i =0; i<_sInsightData.length; i++){
            Property prop=(Property)v.get(i);
            _sInsightData[i]= new CSSPropertyItem(prop.getName());            
        }                
    }

    public ListModel getListModel() {
        // The model wraps whatever matching data exists on the first call, and it stays cached
        // until updateMatchingData sets it back to null.
        if (_mListModel == null) 
            _mListModel = new ListDataItemListModel(_mMatchingData); 

        return _mListModel;
    }
    
    /**
     * Gets the insight data that matches the token already inserted so far.
     */
    public Object[] getData() {
        return getMatchingData();
    }

    /**
     * Gets the insight data that matches the token already inserted so far.
     */
    public Object[] getMatchingData() {
        // Matches are computed on first use and then reused until updateMatchingData runs again.
        if (_mMatchingData == null)
            updateMatchingData();

        return _mMatchingData;
    }
  
    /**
     * Gets the count of data that matches the token already inserted so far.
     */
    public int getMatchingDataCount() {
        if (_mMatchingData == null)
            updateMatchingData();

        return _mMatchingData.length;
    }

    /**
     * Provides the default selected item for the list. Return null.
     */
    public Object getDefault() {
        return null;
    }

    /**
     * Replaces the matched token with the selected property name, followed by
     * a separator if needed. Return false, to avoid to retrigger insight after insert.
     *
     * @param selectedObject the selected item
     * @return false, to avoid to retrigger after insert
     * @see #partialComplete
     */
    public boolean complete(Object selectedObject) {      
        boolean retriggerInsight = false;
        CSSPropertyItem selectedItem = (CSSPropertyItem)selectedObject;
        String selectedName = selectedItem.getName();
        BasicEditorPane editorPane = _mInsight.getEditorPane();
        BasicDocument document = _mInsight.getDocument();
        _mInsight.getTextBuffer();
        
        editorPane.beginEdit(EDIT_DESCRIPTOR);   
        _mInsight.getCaretPosition();
        int startOffset = _mInsight.matchStart;
        int endOffset = _mInsight.matchEnd;
        try {        
            // With needsSeparator set, choosing "color" inserts "color: ", so the value can be
            // typed straight away.
            String insertString = _mInsight.needsSeparator ? selectedName+": " : selectedName;
            // When the range is empty, for example the caret with no typed token, nothing is
            // removed and the name is only inserted.
            if (endOffset != startOffset)
              document.remove(startOffset, endOffset - startOffset);          
            document.insertString(startOffset, insertString, null);
        }
        catch (BadLocationException e) {
            System.err.println("Exception occurred in completion: " + e);
            e.printStackTrace();
            return false;
        }
        finally {
            editorPane.endEdit();
        }
        return false;
    }
    
    /**
     * Partially completes the matching word for the property.
     */
    public void partialComplete() {
        if (_mInsight.propertyName == null)
            return;
        
        // The typed part runs up to the caret. With matchStart 10, startCaretPosition 13 and
        // propertyName "border", it is "bor".
        String typedPrefix = _mInsight.propertyName.substring(0, _mInsight.startCaretPosition-_mInsight.matchStart);
        
        // This expects at least one match, and it folds the common prefix over all of them. For
        // example, "border-top" and "border-bottom" give "border-".
        String commonPrefix = _mMatchingData[0].getName();
        
        for(int i = 1; i < _mMatchingData.length; i++)
            commonPrefix = InsightUtils.getCommonPrefix(commonPrefix, 
                _mMatchingData[i].getName());
        
        // Nothing changes when the shared prefix does not extend the typed text, as when the full
        // list is shown as a fallback.
        if (!ListDataItemListModel.startsWithIgnoreCase(commonPrefix, typedPrefix))
            return;
        
        BasicEditorPane editorPane = _mInsight.getEditorPane();
        
        BasicDocument document = _mInsight.getDocument();
        
        // The write lock is taken before beginEdit and released only after endEdit, so the whole
        // change runs under the lock.
        document.getTextBuffer().writeLock();
        try {
            editorPane.beginEdit(EDIT_DESCRIPTOR);
            try {
                // inEdit stays true only while the document is being changed, and the finally
                // block clears it even when an insert fails.
                _mInsight.inEdit = true;
                
                _mInsight.propertyName = commonPrefix;
                
                // With token "bor" from 10 to 13 and common prefix "border-", the delta is 4, so
                // matchEnd moves to 17 and "der-" is inserted at the old end, 13.
                int tokenLength = _mInsight.matchEnd - _mInsight.matchStart;
                int textDeltaLength = commonPrefix.length() - tokenLength;
                
                _mInsight.matchEnd += textDeltaLength;
                
                // A negative delta means the token is longer than the shared prefix, so the extra
                // characters after the new matchEnd are removed.
                if (textDeltaLength < 0) {
                                    document.remove(_mInsight.matchEnd, 
                        -textDeltaLength);
                }
                else if (textDeltaLength > 0) {
                    int prevEnd = _mInsight.matchEnd - textDeltaLength;
                    
                    int substrStart = commonPrefix.length() - textDeltaLength;
                    
                    String substring = commonPrefix.substring(substrStart);
                    
                                    document.insertString(prevEnd, substring, null);
                }
                
                // The list is filtered again with the new propertyName, and the caret then moves
                // to the end of the completed token.
                updateMatchingData(); // now we should always have a match
                
                editorPane.setCaretPosition(_mInsight.matchEnd);
            } catch(BadLocationException e) {
                System.err.println("Exception occurred in partial completion: " + e);
                e.printStackTrace();
            }
            finally {
                _mInsight.inEdit = false;
                                
                editorPane.endEdit();
            }
        }
        finally {
            document.getTextBuffer().writeUnlock();
        }
    }
    
    /**
     * Updates the list of matching items based on the token already inserted.
     */
    protected void updateMatchingData() {
        _mListModel = null;   
        // A missing or empty token shows every property.
        if (_mInsight.propertyName == null || _mInsight.propertyName.length() == 0) {
            _mMatchingData = _sInsightData;            
            return;
        }
        
        // The offset counts the characters typed before the caret. A caret past the end of the
        // token falls back to the full list.
        int offset = _mInsight.startCaretPosition - _mInsight.matchStart;
        if ((offset > _mInsight.propertyName.length()))
        {
            _mMatchingData = _sInsightData;
            return;
        }
        else
        {
            String prefix = _mInsight.propertyName.substring(0, offset);
            Vector match = getMatchingData(prefix);
            // An empty result falls back to the full list rather than showing an empty popup.
            if (match.size() == 0)
                _mMatchingData = _sInsightData;
            else
            {
                _mMatchingData = new CSSPropertyItem[match.size()];
                match.toArray(_mMatchingData);
            }     
        }       
    }    

    /**
     * Gets the insight data that matches the prefix passed as a parameter.
     */
    private Vector getMatchingData(String prefix)
    {        
        Vector match = new Vector ();
        
        for(int i = 0; i < _sInsightData.length; i++)
        {            
            // The test ignores case, so "COL" matches "color".
            if (ListDataItemListModel.startsWithIgnoreCase(_sInsightData[i].getName(), prefix))
                match.add(_sInsightData[i]);
        }
        
        return match;        
    }

    private CSSPropertyItem[] _sInsightData;
    private ListDataItemListModel _mListModel;
    
    protected CSSPropertyItem[] _mMatchingData;
}
