// Stand-in for the IDE's code editor: the insight engine of one editor pane. install listens to the pane; a trigger character, Ctrl+Space or showInsight asks the provider for data and hands it to the view; caret moves and typing update it; focus loss or null data closes it. A list view's items show in a list under the caret: the arrow keys move its selection, Enter completes with the selected item, Escape closes it.
package oracle.javatools.editor.insight;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;

public abstract class AbstractInsight
  implements CharacterTypedListener, ActionHookInvoker, CaretListener, FocusListener,
             oracle.javatools.editor.plugins.EditorPlugin
{
  /** The pane's property changes need nothing of the insight engine. */
  public void propertyChange(java.beans.PropertyChangeEvent evt)
  {
  }

  private BasicEditorPane _editor;
  private InsightProvider _provider;
  private InsightView _view;
  private InsightData _data;

  protected abstract InsightProvider createInsightProvider();

  public void install(BasicEditorPane editor)
  {
    _editor = editor;
    _provider = createInsightProvider();
    editor.addCharacterTypedListener(this);
    editor.addActionHookInvoker(this);
    editor.addCaretListener(this);
    editor.addFocusListener(this);
    editor.addKeyListener(_keys);
  }

  public void deinstall(BasicEditorPane editor)
  {
    hideInsight();
    editor.removeCharacterTypedListener(this);
    editor.removeActionHookInvoker(this);
    editor.removeCaretListener(this);
    editor.removeFocusListener(this);
    editor.removeKeyListener(_keys);
    _editor = null;
  }

  public BasicEditorPane getEditor()
  {
    return _editor;
  }

  // the pane the insight is installed on, as the JSP tag insight asks for it
  protected BasicEditorPane getEditorPane()
  {
    return _editor;
  }

  /** The text of the installed pane, or null when its document is not a BasicDocument. */
  protected ReadTextBuffer getTextBuffer()
  {
    if (_editor != null && _editor.getDocument() instanceof BasicDocument)
      return ((BasicDocument) _editor.getDocument()).getTextBuffer();
    return null;
  }

  protected int getCaretPosition()
  {
    return _editor == null ? 0 : _editor.getCaretPosition();
  }

  /** Asks the provider for data at the caret; shown when there is some. */
  public void showInsight()
  {
    if (_editor == null || _provider == null)
      return;
    setData(_provider.getInsightData(_editor));
  }

  public void hideInsight()
  {
    _data = null;
    if (_view != null)
      _view.setInsightData(null);
    showList();
  }

  public boolean isInsightShowing()
  {
    return _data != null;
  }

  /** The data shown now, or null. */
  public InsightData getShownInsightData()
  {
    return _data;
  }

  private void setData(InsightData data)
  {
    _data = data;
    if (data == null)
    {
      hideInsight();
      return;
    }
    if (_view == null)
      _view = _provider.getInsightView();
    if (_view != null)
      _view.setInsightData(data);
    showList();
  }

  /** Writes item into the text (the list's selected item when the user presses Enter); insights that complete do it. */
  public void completeWith(Object item)
  {
  }

  private javax.swing.Popup _popup;
  private final javax.swing.JList _list = new javax.swing.JList();

  /** Shows the list view's items (none: nothing) under the caret, its default item selected. */
  private void showList()
  {
    if (_popup != null)
      _popup.hide();
    _popup = null;
    Object[] items = _data != null && _view instanceof ListInsightView ? ((ListInsightView) _view).getItems() : new Object[0];
    if (items.length == 0 || _editor == null || !_editor.isShowing())
      return;
    _list.setListData(items);
    int selected = _data instanceof ListInsightData ? java.util.Arrays.asList(items).indexOf(((ListInsightData) _data).getDefault()) : 0;
    _list.setSelectedIndex(Math.max(0, selected));
    try
    {
      java.awt.Rectangle caret = _editor.modelToView(_editor.getCaretPosition());
      java.awt.Point at = new java.awt.Point(caret.x, caret.y + caret.height);
      javax.swing.SwingUtilities.convertPointToScreen(at, _editor);
      _popup = javax.swing.PopupFactory.getSharedInstance().getPopup(_editor, new javax.swing.JScrollPane(_list), at.x, at.y);
      _popup.show();
    }
    catch (javax.swing.text.BadLocationException e)
    {
    }
  }

  /** While the list shows: Up and Down move its selection, Enter completes with the selected item, Escape closes it. */
  private final java.awt.event.KeyListener _keys = new java.awt.event.KeyAdapter()
  {
    public void keyPressed(java.awt.event.KeyEvent e)
    {
      if (e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE && e.isControlDown()) // Ctrl+Space asks for the insight
      {
        showInsight();
        e.consume();
        return;
      }
      if (_popup == null)
        return;
      int code = e.getKeyCode();
      int index = _list.getSelectedIndex();
      if (code == java.awt.event.KeyEvent.VK_ENTER)
        completeWith(_list.getSelectedValue());
      else if (code == java.awt.event.KeyEvent.VK_ESCAPE)
        hideInsight();
      else if (code == java.awt.event.KeyEvent.VK_DOWN || code == java.awt.event.KeyEvent.VK_UP)
        _list.setSelectedIndex(Math.max(0, Math.min(_list.getModel().getSize() - 1, index + (code == java.awt.event.KeyEvent.VK_DOWN ? 1 : -1))));
      else
        return;
      e.consume();
    }
  };

  public void characterTyped(BasicEditorPane editorPane, int offset, char ch)
  {
    if (_provider == null)
      return;
    if (_data != null)
      setData(_provider.updateInsightData(editorPane, _data));
    else if (_provider.isInsightTriggerChar(ch))
      showInsight();
  }

  /** Escape (action key "escape") closes a shown insight and is consumed. */
  public boolean invokeAction(String actionKey)
  {
    if (_data != null && "escape".equalsIgnoreCase(actionKey))
    {
      hideInsight();
      return true;
    }
    return false;
  }

  public void caretUpdate(CaretEvent e)
  {
    if (_data != null && _provider != null && _editor != null)
      setData(_provider.updateInsightData(_editor, _data));
  }

  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
    hideInsight();
  }

  // starts the delay after which the insight shows; this stand-in has no delay and shows it at once
  public void restartPopupTimer()
  {
    showInsight();
  }
}
