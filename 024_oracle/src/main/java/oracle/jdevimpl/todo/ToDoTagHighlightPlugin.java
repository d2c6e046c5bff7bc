/*
 * Marks to-do tags in an editor with highlights in a layer of their own, and remembers which to-do
 * item each highlight belongs to so it can be removed later. install stores the editor,
 * createHighlightForTag creates the layer on first use and records the highlight with its item,
 * and removeHighlightForTag looks the item up again. A new document or deinstall drops all
 * highlights and entries, and deinstall also destroys the layer.
 */
package oracle.jdevimpl.todo;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.text.Document;

import oracle.ide.todo.ToDoItem;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 *   Class that is used to intercept the 'document' change property in the
 *   BasicEditorPane class;  the method that is used for this is plugging
 *   an EditorPlugin to support the interception.
 */
final class ToDoTagHighlightPlugin
  implements EditorPlugin
{
  private BasicEditorPane _editor;
  private HighlightLayer _highlightLayer;
  private ArrayList _highlightList;
  private HighlightStyle _style;

  {
    _highlightList = new ArrayList();
  }

  public ToDoTagHighlightPlugin(HighlightStyle style) {
    _style = style;
  }

  public void createHighlightForTag(int offset, int tagLen, ToDoItem item) {
    // With no editor no layer can be created, so calls before install or after deinstall are
    // ignored.
    if (_editor == null)
      return;
    // The highlight covers offset up to offset plus tagLen; for example, offset 40 and length 4
    // mark characters 40 to 43.
    ToDoHighlightedText entry = new ToDoHighlightedText(_getHighlightLayer().
      addHighlight(_style, offset, offset + tagLen));
    entry.setToDoItem(item);
    _highlightList.add(entry);
  }

  public void removeHighlightForTag(int offset, ToDoItem toDoItem) {
    // Lookup goes by item equality alone; if no entry matches, nothing is removed.
    ToDoHighlightedText toDoHighlightedText = _findEntryFor(toDoItem);
    if(toDoHighlightedText != null){
      _highlightList.remove(toDoHighlightedText);
      _getHighlightLayer().removeHighlight(toDoHighlightedText.getHighlightedText());
    }
  }

  private ToDoHighlightedText _findEntryFor(ToDoItem toDoItem) {
    int listLen = _highlightList.size();
    ToDoHighlightedText hText = null;
    for(int i = 0; i < listLen; i++){
      hText = (ToDoHighlightedText)_highlightList.get(i);
      // With duplicate items, the first recorded entry wins.
      if(hText.getToDoItem().equals(toDoItem))
        return hText;

    }
    return null;
  }

  public void install(BasicEditorPane editor) {
    _editor = editor;
  }

  public void deinstall(BasicEditorPane editor) {
    if (_highlightLayer != null) {
      editor.destroyHighlightLayer(_highlightLayer);
      _highlightLayer = null;
    }
    _highlightList.clear();
    _editor = null;
  }

  public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();
    if (propertyName.equals("document")) {
      Object newValue = event.getNewValue();
      if (newValue instanceof Document) {
        // The layer is kept for reuse and only emptied, because its highlights belong to the
        // replaced document.
        if (_highlightLayer != null) {
          _highlightLayer.removeAllHighlights();
        }
        _highlightList.clear();
      }
    }
  }

  private HighlightLayer _getHighlightLayer() {
    if (_highlightLayer == null) {
      // Needs a non-null editor, which createHighlightForTag checks; entries exist only after the
      // layer was created here.
      _highlightLayer = _editor.createHighlightLayer();
    }
    return _highlightLayer;
  }

  private static final class ToDoHighlightedText {
    private HighlightedText _hText;
    private ToDoItem _toDoItem;

    public ToDoHighlightedText(HighlightedText hText) {
      _hText = hText;
    }

    public HighlightedText getHighlightedText() {
      return _hText;
    }

    public void setToDoItem(ToDoItem toDoItem) {
      _toDoItem = toDoItem;
    }

    public ToDoItem getToDoItem() {
      return _toDoItem;
    }
  }
}
