package oracle.jdevimpl.webapp.css.ceditor.insight;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.jdevimpl.webapp.css.ceditor.insight.data.CSSStringItem;

/**
 * Insight data for CSS at-rule
 *
 * @see CSSInsightProvider
 */
public class CSSAtRuleInsightData extends CSSInsightData {
    private static final EditDescriptor EDIT_DESCRIPTOR = new EditDescriptor("@rule");
  /**
   * Constructs insight data for CSS at-rule.
   */
  public CSSAtRuleInsightData(CSSInsightProvider insight) {
    super(insight); 
  }

  /**
   * Updates the data list with the known at-rule names.
   */
  public void updateData() {
    // This replaces the list with a fixed set of five at-rule names, without the leading "@". The
    // order here is the order shown in the list.
    _mAtRules =
      new CSSStringItem[]{
        new CSSStringItem("charset"),
        new CSSStringItem("import"),
        new CSSStringItem("page"),
        new CSSStringItem("media"),
        new CSSStringItem("font-face")
      };
  }

  public ListModel getListModel() {
    // The model is built once from the array present at the first call. A later updateData does
    // not rebuild it.
    if (_mListModel == null) 
       _mListModel = new ListDataItemListModel(_mAtRules); 

    return _mListModel;
  }

  public Object getDefault() {
    return null;
  }

  public Object[] getData() {
    return getMatchingData();
  }

  public int getMatchingDataCount() { 
    return getMatchingData().length; 
  }
  public Object[] getMatchingData() {
    return _mAtRules;
  }  

  /**
   * Inserts the word at the caret point. Return false, to avoid to retrigger
   * insight after insert.
   *
   * @param selectedObject the selected item
   * @return false, to avoid to retrigger after insert
   * @see #partialComplete
   */
  public boolean complete(Object selectedObject) {
    String selectedItem = ((CSSStringItem)selectedObject).getName();

    BasicEditorPane editorPane = _mInsight.getEditorPane();
    BasicDocument document = _mInsight.getDocument();
    // The insertion happens inside a single edit, so it can be undone as one step. endEdit in the
    // finally block keeps beginEdit balanced on every exit.
    editorPane.beginEdit(EDIT_DESCRIPTOR);   
    int caretOffset = _mInsight.getCaretPosition();
    try {        
        // The chosen name is inserted at the caret and no typed text is removed. Typing "@" and
        // choosing "media" gives "@media".
        document.insertString(caretOffset, selectedItem, null);
    }
    catch (BadLocationException e) {
        System.err.println("Exception occurred in completion: " + e);
        e.printStackTrace();
        return false;
    }
    finally {
        editorPane.endEdit();
    }
    // This always returns false, so insight does not reopen after an at-rule is inserted.
    return false;
  }


  public void partialComplete() {
  }
  
  protected void updateMatchingData() { 
  }
        
  private CSSStringItem[] _mAtRules;  
  private ListDataItemListModel _mListModel;  
}
