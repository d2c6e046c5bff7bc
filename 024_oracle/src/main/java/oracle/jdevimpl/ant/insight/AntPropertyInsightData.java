/*
 * Supplies the completion list for a property reference after "${" in an Ant file and writes the
 * chosen name into the document. The constructor copies every property name from the file's
 * AntContext into data items. The typed prefix, the list model and the matching subset are
 * computed lazily and cached until updateData clears them, which the provider does as the caret
 * moves. complete and partialComplete both locate the name around the caret and rewrite it inside
 * one editor edit.
 */
package oracle.jdevimpl.ant.insight;

import java.util.List;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntModel;

/**
 * A data model for insight data that manages the list of property
 * names that should be presented for editor insight inside "${".
 */
public class AntPropertyInsightData implements ListInsightData {
  
  public AntPropertyInsightData(AntPropertyInsightProvider insight) {
    this.insight = insight;
    //create a list of the names of all accessible properties.
    XmlModel model = insight.getXmlContext().getModel();
    // Only an AntModel has a context to read names from; for any other model insightData is left
    // null.
    if (model instanceof AntModel) {
      AntContext context = ((AntModel) model).getAntContext();

      int i = 0;

      List properties = context.getPropertyNames();
      int len = properties.size();
      
      // One item per name, in the order getPropertyNames returns them.
      insightData = new ListDataItem[ len ];
      for (; i < len; ++i) {
        insightData[ i ] = new AntPropertyDataItem((String) properties.get(i));
      }
    }
  }
  
  //
  // ListInsightData implementation
  //
  
  public Object[] getData() {
    return insightData;
  }
  
  public Object[] getMatchingData() {
    // Cached until updateData; the prefix is matched against the full item list by
    // ListDataItemListModel.
    if (matchingData == null) {
      String prefix = getCurrentPrefix();
      matchingData = buildListModel().getMatchingData(prefix);
    }
    return matchingData;
  }
  
  public int getMatchingDataCount() {
    Object[] matchingData = getMatchingData();
    return (matchingData != null) ? matchingData.length : 0;
  }
  
  public Object getDefault() {
    // Not cached: each call asks the list model for the item closest to the current prefix.
    String prefix = getCurrentPrefix();
    return buildListModel().findClosestDataItem(prefix);
  }
  
  public boolean complete(Object selectedObject) {
    AntPropertyDataItem selectedItem = (AntPropertyDataItem) selectedObject;
    String itemName = selectedItem.getName();
    // Replaces the whole name around the caret, not just the typed prefix, and asks for a closing
    // brace.
    replacePrefix(itemName, true);
    return false;
  }
  
  public void partialComplete() {
    ListDataItem[] matches = (ListDataItem[]) getMatchingData();
    // Narrows the typed text to what all matches share: matches build.dir and build.src give
    // "build.", and the property is left open. With no matches nothing changes.
    if (matches.length > 0) {
      String commonPrefix = matches[0].getName();
      for (int i = 1; i < matches.length; i++) {
        commonPrefix = getCommonPrefix(commonPrefix, matches[i].getName());
      }
      replacePrefix(commonPrefix, false);
    }
  }
  
  public ListModel getListModel() {
    return buildListModel();
  }
  
  public void updateData() {
    // Dropping the three caches forces the prefix, model and matches to be rebuilt from the new
    // caret position on next use.
    matchingData = null;
    listModel = null;
    currentPrefix = null;
  }
  
  /**
   * Returns the longest common prefix between two strings.
   * For example, if called as
   * <code>getCommonPrefix("abcdef", "abxyz")</code>,
   * the value "ab" would be returned.
   */
  private String getCommonPrefix(String s1, String s2) {
    int commonLength = Math.min(s1.length(), s2.length());
    for (int i = 0; i < commonLength; i++) {
      if (s1.charAt(i) != s2.charAt(i)) {
        return s1.substring(0, i);
      }
    }
    return s1.substring(0, commonLength);
  }
  
  /**
   * Returns the starting offset of the property name that contains the
   * specified caret position.
   */
  private int getPropertyStart(ReadTextBuffer textBuffer,
                               int caretPosition) {
    // Scans backward from the character before the caret. For x="${ba with the caret at offset 7,
    // pos steps 6, 5, 4, where '{' sits, giving 5. If no '{' is found, pos ends at -1 and the
    // result is 0.
    int pos = caretPosition - 1;
    
    while (pos >= 0) {
      char c = textBuffer.getChar(pos);
      
      if (c == '{') {
        break;
      }
      pos--;
    }
    
    return (pos + 1);
  }
  
  /**
   * Returns the ending offset of the property name that contains the
   * specified caret position.
   */
  private int getPropertyEnd(ReadTextBuffer textBuffer,
                             int caretPosition) {
    int pos = caretPosition;
    int length = textBuffer.getLength();
    char c;
    
    // Stops at the end of the buffer or at the first closing brace, quote or whitespace, so the
    // returned offset excludes that character.
    while (pos < length) {
      c = textBuffer.getChar(pos);
      if (c == '}' ||
          c == '"' ||
          c == '\n' ||
          Character.isWhitespace(c)) {
        break;
      }
      pos++;
    }
    
    return pos;
  }
  
  private ListDataItemListModel buildListModel() {
    if (listModel == null) {
      // Built once over insightData and reused until updateData.
      listModel = new ListDataItemListModel(insightData);
    }
    return listModel;
  }

  private String getCurrentPrefix() {
    if (currentPrefix == null) {
      ReadTextBuffer textBuffer = insight.getTextBuffer();
      int caretPosition = insight.getCaretPosition();
      int prefixStart = getPropertyStart(textBuffer, caretPosition);
      // Caret minus start, so the prefix is only the text already typed, not anything after the
      // caret.
      int prefixLength = caretPosition - prefixStart;
      currentPrefix = textBuffer.getString(prefixStart, prefixLength);
    }
    return currentPrefix;
  }
  
  private void replacePrefix(String replacement, boolean closeProperty) {
    BasicDocument document = insight.getDocument();
    ReadTextBuffer textBuffer = insight.getTextBuffer();
    int caretPosition = insight.getCaretPosition();
    int startPosition = getPropertyStart(textBuffer, caretPosition);
    int endPosition = getPropertyEnd(textBuffer, caretPosition);
    
    BasicEditorPane editorPane = insight.getEditorPane();
    EditDescriptor ed = new EditDescriptor(AntArb.getString(25));
    // beginEdit and endEdit bracket the remove and insert so they form one edit; endEdit is in
    // finally so the bracket is closed even when an offset is rejected.
    editorPane.beginEdit(ed);
    try {
      document.remove(startPosition, endPosition - startPosition);
      // Checked after removal, so startPosition now holds the character that followed the old
      // name: completing basedir in ${ba} finds '}' there and adds none, while ${ba" becomes
      // ${basedir}".
      if (closeProperty &&
          ! replacement.endsWith("}") &&
          textBuffer.getChar(startPosition) != '}') {
        replacement += "}";
      }
      document.insertString(startPosition, replacement, null);
    }
    catch (BadLocationException ble) {
      // A bad offset is shown to the user in a dialog rather than thrown to the caller.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ble);
    }
    finally {
      editorPane.endEdit();
    }
  }
  
  private ListDataItem[] insightData;
  private ListDataItemListModel listModel;
  private AntPropertyInsightProvider insight;
  
  private String currentPrefix;
  private Object[] matchingData;
}
