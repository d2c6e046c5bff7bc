package oracle.jdevimpl.webapp.css.ceditor.insight;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.jdevimpl.webapp.css.ceditor.CSSLangArb;
import oracle.jdevimpl.webapp.css.ceditor.insight.data.CSSPropertyValueItem;
import oracle.jdevimpl.webapp.css.editor.ModelFactory;
import oracle.jdevimpl.webapp.css.inspector.propertyeditor.CSSPickerAdornerItem;
import oracle.jdevimpl.webapp.model.css.Property;

/**
 * Insight data for CSS property value
 *
 * @see CSSInsightProvider
 */
public class CSSPropertyValueInsightData extends CSSInsightData {

    private static final EditDescriptor EDIT_DESCRIPTOR = new EditDescriptor(CSSLangArb.getString(CSSLangArb.PROPERTY_VALUE_COMPLETION_EDIT));

  /**
   * Constructs insight for choosing from the list of CSS property value.
   */
  public CSSPropertyValueInsightData(CSSInsightProvider insight, ListModel model, Property property) {
      super(insight);
      // The list model comes from the property, so each property supplies its own set of values.
      _mListModel = ModelFactory.getModel(property);
      init(property);     
  }

  /**
   * Does nothing; the data is fetched by init(Property).
   */
  public void updateData() {
  }
  
  /**
   * Sets the property and rebuilds the value data from the list model.
   */
  public void init(Property property){
    // fetchData reads _mProperty and builds its data from _mListModel. So the property must be
    // non-null, and a model set earlier is reused rather than rebuilt.
    this._mProperty= property;
    if (_mListModel==null) // in case it is not set in the constructor
        _mListModel = ModelFactory.getModel(property);
    
    // The cached arrays are cleared so that the old property's values never carry over. The
    // matches are recomputed lazily on the next read.
    this._mData=null;
    this._mDefaultData=null;
    this._mMatchingData=null;         
    fetchData();
  }
  
  public ListModel getListModel() {
      // After updateMatchingData clears the model, it is rebuilt from the current matches only.
      if (_mListModel == null) 
        _mListModel = new ListDataItemListModel(_mMatchingData); 

      return _mListModel;
  }
    
  /**
   * Gets the insight data that match the token already it is inserted so far.
   */
  public Object[] getData() {
    return getMatchingData();
  }

  public Object[] getMatchingData() {
    if (_mMatchingData == null)        
      updateMatchingData();

    return _mMatchingData;
  }

  public int getMatchingDataCount() {
    if (_mMatchingData == null) 
      updateMatchingData();
    
    return _mMatchingData.length;
  }

  /**
   * Provides the default selected item for the list.
   */
  public Object getDefault() {
    return _mDefaultData;
  }

  /**
   * Replaces the matched token with the selected value. Returns true only
   * for a shorthand property, so that insight is triggered again.
   *
   * @param selectedObject the selected item
   * @see #partialComplete
   */
  public boolean complete(Object selectedObject) {
      ListDataItem item = (ListDataItem)selectedObject;
      String insertText= item.getName();
      // An item with no name causes no edit and closes insight.
      if ( insertText ==null ||insertText.length()<=0) return false;
      // short hand property treated between property and value
      // so that codeinsight gets re-launched to property value.
      if (_mProperty !=null && _mProperty.isShorthand())
         insertText = insertText +" ";
      
      BasicEditorPane editorPane = _mInsight.getEditorPane();
      
      BasicDocument document = _mInsight.getDocument();
      
      editorPane.beginEdit(EDIT_DESCRIPTOR);   
      
      try {          
        int startOffset = _mInsight.matchStart;
        int length = _mInsight.matchEnd - _mInsight.matchStart;
        if ( length > 0)
            document.remove(startOffset, length);
        // The ";" is inserted first, and then the value is inserted at the same offset, so the
        // value ends up before it. Replacing "re" with "red" yields "red;".
        if (_mInsight.needsSeparator){
            document.insertString(startOffset, ";", null);
        }
        document.insertString(startOffset, insertText, null); 
      }
      catch (BadLocationException e) {
        System.err.println("Exception occurred in completion: " + e);
        e.printStackTrace();
        return false;
      }
      finally {
        editorPane.endEdit();
      }
      // need to re-trigger for short hand property.
      return _mProperty!=null? _mProperty.isShorthand():false;
  }

  public void partialComplete() {
  }

  protected void updateMatchingData() {
    _mListModel=null;
    // This is the number of characters of the token that lie before the caret. If the caret is at
    // or before matchStart, or past matchEnd, the full list is used.
    int offset = _mInsight.getCaretPosition() - _mInsight.matchStart;
    if ((offset <= 0) || (offset > _mInsight.matchEnd - _mInsight.matchStart)) {
      _mMatchingData = _mData;
    } else {
      // check to see how much more matches
      String prefix = _mInsight.getTextBuffer().getString(_mInsight.matchStart,
                                                   offset);
      Vector match = getMatchingData(prefix);
      // When nothing matches, the full value list is kept rather than an empty one.
      if (match.size() == 0) _mMatchingData = _mData;
      else {
          _mMatchingData = new CSSPropertyValueItem[match.size()];
          match.toArray(_mMatchingData);
      }
    }
  }


    private void fetchData() {        
        // Every element of the model must be an AttributeValueItem, or the cast below throws. Each
        // item shares the property's comparator.
        _mData = new CSSPropertyValueItem[this._mListModel.getSize()];
        Comparator comp=ModelFactory.getComparator(this._mProperty);        
        Object initialValue = this._mProperty.getInitialValue();
        for (int i=0;i<_mData.length;i++){
          Object obj= _mListModel.getElementAt(i);
          _mData[i]=new CSSPropertyValueItem((AttributeValueItem)obj, comp);          
          if (_mDefaultData == null && initialValue != null &&
              initialValue.toString().equalsIgnoreCase(_mData[i].getName()))
            _mDefaultData = _mData[i];
        }       
    }
  
  /**
   * Gets the list of matching data inserted so far.
   */
  private Vector getMatchingData(String prefix) {
    Vector match = new Vector ();
        
    for(int i = 0; i < _mData.length; i++) {
      // special support for color picker toolbar button
      if (_mData[i].getValue() instanceof CSSPickerAdornerItem)
        match.add(_mData[i]);
      else if (ListDataItemListModel.startsWithIgnoreCase(_mData[i].getName(),prefix))
        match.add(_mData[i]);
    }
        
        return match;
  }
  
  private CSSPropertyValueItem[]  _mData;
  private CSSPropertyValueItem _mDefaultData;
  private Property _mProperty;
    private ListModel _mListModel;
    private CSSPropertyValueItem[] _mMatchingData;
  
}
