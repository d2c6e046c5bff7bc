/*
 * Supplies the list of tag completion choices for tag insight and applies the one the user picks.
 * A TagInsight must be set through setTagInsightManager or setInsight before any prefix or
 * completion call, because the prefix is read from that insight's text buffer at the caret. The
 * letters just before the caret filter the lazily built list model and choose the default item.
 * complete replaces the letters around the caret with the chosen text as one undoable edit and
 * reports whether insight should start again.
 */
package oracle.jdevimpl.jsp.tags.insight;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdeveloper.jsp.tags.insight.TagEditor;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdevimpl.jsp.JspArb;

public class TagInsightData
  implements ListInsightData
{
  private TagItem[] tagList;
  private Object[] matchingDataList;
  private ListDataItemListModel listModel;
  private WebTags _webTags;
  private TagInsight _insight;
  /**
   * Static, so every instance shares it, and setEditDescriptor changes it for all of them. The
   * name from the resource string labels the completion edit in undo.
   */
  private static EditDescriptor editDescriptor;

  static {
    String editName = JspArb.getString(JspArb.JSP_TAG_COMPLETION_UNDO);
    editDescriptor = new EditDescriptor(editName);
  }


  public TagInsightData(TagItem[] tagItems)
  {
    this.tagList = tagItems;
  }

  public ListModel getListModel()
  {
    return buildListModel();
  }

  private ListDataItemListModel buildListModel()
  {
    // Built once from the tag list at first use. A later setTagList does not rebuild it unless
    // setListModel is also called.
    if (listModel == null) {
      listModel = new ListDataItemListModel(tagList); 
    }
     return listModel;
  }

  public Object[] getData()
  {
     return tagList;
  }

  public Object[] getMatchingData()
  {
    String prefix = getUserPrefix();
    ListDataItemListModel ldiListModel = buildListModel();
    Object [] matchingDataList =(Object[]) ldiListModel.getMatchingData(prefix);
    return matchingDataList;
  }

  public int getMatchingDataCount()
  {
     Object[] matchingData = getMatchingData();
     // A null result from the model counts as zero matches.
     return matchingData == null?0:matchingData.length;
   }

  public Object getDefault()
  {
     String defaultPrefix = getUserPrefix();
     ListDataItemListModel ldiListModel = buildListModel();
     return ldiListModel.findClosestDataItem(defaultPrefix);
  }

  private String getUserPrefix() {
      ReadTextBuffer textBuffer = _insight.getTextBuffer();
      int caretOffset = _insight.getCaretPosition();
      // Example: with "<c:forE" and the caret after E, the scan back stops at ':', so the prefix
      // is "forE".
      int startOfTag = startOfTag(textBuffer, caretOffset);
      return textBuffer.getString(startOfTag, caretOffset - startOfTag);
  }

  public boolean complete(Object selectedObject)
  {
    // Stays false when the document edit throws, so insight is not restarted after a failed
    // replacement.
    boolean restart = false;
    TagItem item = (TagItem) selectedObject;
    String defaultValue = item.getValue();

    /*
     *   Use the item's value if it has one, otherwise its name.
     */
    String value = null;
    if (defaultValue != null) {
      value = defaultValue;
    } else {
      value = item.getName();
    }

    /*
     *   A tag editor may supply the value; if it returns null
     *   the completion is abandoned.
     */
    TagEditor te = item.getTagEditor();
    if (te != null) {
      Object o = te.showEditor(item.getContext(), item.getWebTags());
      if (o == null) {
        return false;
      }
      value = o.toString();
    }

    /*
     *  An attribute value opened with a quote gets its closing quote.
     */
    if (value.endsWith("=\"")) {
      // Example: a value of name=" becomes name="", which the caret step below then places between
      // the quotes.
      value = new StringBuffer().
                append(value).
                append("\"").
                toString();
    }

    BasicDocument document = _insight.getDocument();
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    BasicEditorPane editor = _insight.getEditorPane();
    int caretOffset = _insight.getCaretPosition();
    int offsetAdjustment = 0;

    /*
     * Replace the partially typed tag text with the completed value.
     */
    editor.beginEdit(editDescriptor);
    // A value ending in '>' lets the end scan cross existing '>' characters, so they are replaced
    // rather than doubled.
    boolean hasClosingBrace = value.endsWith(">");
    int startOffset = startOfTag(textBuffer, caretOffset);
    int endOffset = getEndOfTag(textBuffer, caretOffset, hasClosingBrace);
    try {
      String s = "";
      if (textBuffer.getLength() > startOffset) {
        s = document.getText(startOffset, 1);
      }
      // Removal comes before insertion at the same startOffset, so the inserted value occupies
      // exactly the span the old letters held.
      document.remove(startOffset, endOffset - startOffset);
      document.insertString(startOffset, value, null);
      // Asks for a restart when the inserted text ends in a character the insight treats as a
      // trigger, for example a closing quote.
      restart = getTagInsightManager().isInsightTriggerChar(value.charAt(value.length() - 1));
    } catch(BadLocationException e){
        // A bad offset is only printed. endEdit still runs in finally, so the edit group is always
        // closed.
        e.printStackTrace();
    } finally {
        editor.endEdit();
    }

    /*
     *  For an empty attribute value, place the caret between the quotes.
     */
    if (value.endsWith("=\"\"")) {
      // Moves back one position, between the two quotes that end the value.
      editor.setCaretPosition(editor.getCaretPosition() - 1);
    } else {
      /*
       * Otherwise move the caret back as far as the item asks.
       */
      editor.setCaretPosition(editor.getCaretPosition() - item.getCaretPosBack());
    }

    return restart;
  }

  /**
   * Does nothing, so no partial completion is applied.
   */
  public void partialComplete()
  {
  }

  public void setWebTags(WebTags webTags)
  {
     _webTags = webTags;
  }

  public WebTags getWebTags()
  {
     return _webTags;
  }

  public void setTagInsightManager(TagInsight insight)
  {
     this._insight = insight;
  }

  public TagInsight getTagInsightManager()
  {
     return this._insight;
  }

  /**
   * Walks left from the character before the caret while the characters are letters. It returns
   * the caret itself when the preceding character is not a letter, and 0 when the letters reach
   * the start of the buffer.
   */
  protected static int startOfTag(ReadTextBuffer textBuffer, int caretPosition) {
    int checkPos;
    for (checkPos = caretPosition - 1; checkPos >= 0; checkPos--  ) {
      char c = textBuffer.getChar(checkPos);
      if (!Character.isLetter(c))
        break;
    }
    return checkPos + 1;
  }

  /**
   * Walks right from the caret over letters, '.', '=' and any '/' that is not followed by '>'. It
   * crosses '>' only when hasClosingBrace is true. Example: before "Each/>" with hasClosingBrace
   * false, the scan stops at '/', so "/>" is kept.
   */
  protected static int getEndOfTag(ReadTextBuffer textBuffer,
     int caretPosition, boolean hasClosingBrace)
  {
    int checkPos;
    for (checkPos = caretPosition; checkPos < textBuffer.getLength(); checkPos++) {
      char c = textBuffer.getChar(checkPos);
      int doubleCheck = checkPos + 1;
      if (doubleCheck < textBuffer.getLength() &&
          c == '/' &&
          textBuffer.getChar(doubleCheck) != '>') {
        continue;
      }
      if (c == '>' && hasClosingBrace) {
        continue;
      }
      if (Character.isLetter(c) || c == '.' || c == '=') {
        continue;
      }
      break;
    }
    return checkPos;
  }

  public void setTagList(TagItem[] tagList)
  {
    this.tagList = tagList;
  }

  public TagItem[] getTagList()
  {
    return tagList;
  }

  public void setMatchingDataList(Object[] matchingDataList)
  {
    this.matchingDataList = matchingDataList;
  }

  public Object[] getMatchingDataList()
  {
    return matchingDataList;
  }

  public void setListModel(ListDataItemListModel listModel)
  {
    this.listModel = listModel;
  }

  public ListDataItemListModel get_listModel()
  {
    return listModel;
  }

  public void set_webTags(WebTags webTags)
  {
    this._webTags = webTags;
  }

  public WebTags get_webTags()
  {
    return _webTags;
  }

  /**
   * Writes the same field as setTagInsightManager, just as set_webTags and setWebTags share one
   * field.
   */
  public void setInsight(TagInsight insight)
  {
    this._insight = insight;
  }

  public TagInsight getInsight()
  {
    return _insight;
  }

  /**
   * Assigns the static descriptor, so the change applies to every instance.
   */
  public void setEditDescriptor(EditDescriptor editDescriptor)
  {
    TagInsightData.editDescriptor = editDescriptor;
  }

  public EditDescriptor getEditDescriptor()
  {
    return editDescriptor;
  }
}
