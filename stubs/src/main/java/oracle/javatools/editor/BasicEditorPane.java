// Stand-in for the IDE's editor pane: a Swing text pane with highlight layers for plug-ins.
package oracle.javatools.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;

import oracle.javatools.editor.highlight.HighlightLayer;

public class BasicEditorPane extends JEditorPane
{
  private final List<HighlightLayer> layers = new ArrayList<HighlightLayer>();

  public synchronized HighlightLayer createHighlightLayer()
  {
    HighlightLayer layer = new HighlightLayer(this);
    layers.add(layer);
    return layer;
  }

  public synchronized void destroyHighlightLayer(HighlightLayer layer)
  {
    layers.remove(layer);
  }

  // the highlight layers' ranges are painted in their styles' backgrounds under the text, before the selection
  {
    setHighlighter(new javax.swing.text.DefaultHighlighter()
    {
      public void paint(java.awt.Graphics g)
      {
        java.awt.Insets insets = getInsets();
        java.awt.Rectangle area = new java.awt.Rectangle(insets.left, insets.top, getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);
        for (HighlightLayer layer : getHighlightLayers())
          for (oracle.javatools.editor.highlight.HighlightedText h : layer.getHighlights())
            if (h.getStyle() != null && h.getStyle().getBackground() != null && h.getEndOffset() <= getDocument().getLength())
              new javax.swing.text.DefaultHighlighter.DefaultHighlightPainter(h.getStyle().getBackground())
                .paint(g, h.getStartOffset(), h.getEndOffset(), area, BasicEditorPane.this);
        super.paint(g);
      }
    });
  }

  /** The number of lines of the document. */
  public int getLineCount()
  {
    return getDocument().getDefaultRootElement().getElementCount();
  }

  private boolean protectedText;

  /** A protected pane can't be edited by the user. */
  public void setProtected(boolean b)
  {
    protectedText = b;
    setEditable(!b);
  }

  public boolean isProtected()
  {
    return protectedText;
  }

  /** Puts the caret at offset (scrolled to the middle of the view when shown). */
  public void setCaretPositionCenter(int offset)
  {
    setCaretPosition(Math.min(offset, getDocument().getLength()));
  }

  /** Moves the caret to offset, selecting from the previous caret position. */
  public void moveCaretPositionCenter(int offset)
  {
    moveCaretPosition(Math.min(offset, getDocument().getLength()));
  }

  /** Sets a boolean editor property of this pane (e.g. "right-margin-visible"). */
  public void putBooleanProperty(String key, boolean value)
  {
    putClientProperty(key, Boolean.valueOf(value));
  }

  /** Whether there is selected text to copy. */
  public boolean canCopy()
  {
    return getSelectionStart() != getSelectionEnd();
  }

  /** Whether there is selected text to cut (an editable pane with a selection). */
  public boolean canCut()
  {
    return isEditable() && canCopy();
  }

  /** Whether the clipboard holds text to paste into an editable pane. */
  public boolean canPaste()
  {
    try
    {
      return isEditable() && java.awt.Toolkit.getDefaultToolkit().getSystemClipboard()
        .isDataFlavorAvailable(java.awt.datatransfer.DataFlavor.stringFlavor);
    }
    catch (IllegalStateException | java.awt.HeadlessException e)
    {
      return false;
    }
  }

  /** Runs the pane's editor action of that name (e.g. "delete-next"); false when it has none. */
  public boolean invokeAction(String name)
  {
    javax.swing.Action a = getActionMap().get(name);
    if (a == null)
      return false;
    a.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, name));
    return true;
  }

  private final java.util.List<PopupManager> _popupManagers = new java.util.concurrent.CopyOnWriteArrayList<PopupManager>();

  /** A popup manager is told to show its menu on a popup trigger in the pane. */
  public void addPopupManager(PopupManager m)
  {
    if (_popupManagers.isEmpty())
      addMouseListener(_popupTrigger);
    _popupManagers.add(m);
  }

  public void removePopupManager(PopupManager m)
  {
    _popupManagers.remove(m);
    if (_popupManagers.isEmpty())
      removeMouseListener(_popupTrigger);
  }

  private final java.awt.event.MouseAdapter _popupTrigger = new java.awt.event.MouseAdapter()
  {
    public void mousePressed(java.awt.event.MouseEvent e)
    {
      popup(e);
    }

    public void mouseReleased(java.awt.event.MouseEvent e)
    {
      popup(e);
    }

    private void popup(java.awt.event.MouseEvent e)
    {
      if (e.isPopupTrigger())
        for (PopupManager m : _popupManagers)
          m.showPopup(BasicEditorPane.this, e);
    }
  };

  /** Takes the plug-ins out of the pane when it is done with. */
  public void dispose()
  {
    for (oracle.javatools.editor.plugins.EditorPlugin p : _plugins)
      deinstallPlugin(p);
  }

  // edits grouped under one name, the language the pane's text is highlighted as
  private EditDescriptor currentEdit;
  private String languageSupport;

  public void beginEdit(EditDescriptor edit)
  {
    currentEdit = edit;
  }

  public void endEdit()
  {
    currentEdit = null;
  }

  /** Sets the language of the text by a file name of its kind (e.g. "temp.html"). */
  public void setLanguageSupport(String fileName)
  {
    languageSupport = fileName;
  }

  public String getLanguageSupport()
  {
    return languageSupport;
  }

  // the listeners told of typed characters, and the hooks asked before an action runs
  private final java.util.List<CharacterTypedListener> _typedListeners = new java.util.concurrent.CopyOnWriteArrayList<CharacterTypedListener>();
  private final java.util.List<ActionHookInvoker> _actionHooks = new java.util.concurrent.CopyOnWriteArrayList<ActionHookInvoker>();

  public void addCharacterTypedListener(CharacterTypedListener l)
  {
    _typedListeners.add(l);
  }

  public void removeCharacterTypedListener(CharacterTypedListener l)
  {
    _typedListeners.remove(l);
  }

  public void addActionHookInvoker(ActionHookInvoker h)
  {
    _actionHooks.add(h);
  }

  public void removeActionHookInvoker(ActionHookInvoker h)
  {
    _actionHooks.remove(h);
  }

  /** Tells the character-typed listeners that ch was typed at offset. */
  public void fireCharacterTyped(int offset, char ch)
  {
    for (CharacterTypedListener l : _typedListeners)
      l.characterTyped(this, offset, ch);
  }

  /** A character the user types goes in at the caret; then the character-typed listeners are told. */
  protected void processKeyEvent(java.awt.event.KeyEvent e)
  {
    super.processKeyEvent(e);
    if (e.getID() == java.awt.event.KeyEvent.KEY_TYPED && isEditable() && !Character.isISOControl(e.getKeyChar()))
      fireCharacterTyped(getCaretPosition() - 1, e.getKeyChar());
  }

  /** Whether a hook handled the action (it is then not to be run). */
  public boolean invokeActionHooks(String actionKey)
  {
    for (ActionHookInvoker h : _actionHooks)
      if (h.invokeAction(actionKey))
        return true;
    return false;
  }

  // named properties of the pane (plug-ins keep their helpers there) and the plug-ins installed into it
  private final java.util.Map<String, Object> _properties = new java.util.concurrent.ConcurrentHashMap<String, Object>();
  private final java.util.List<oracle.javatools.editor.plugins.EditorPlugin> _plugins = new java.util.concurrent.CopyOnWriteArrayList<oracle.javatools.editor.plugins.EditorPlugin>();

  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  /** Sets (or, with null, removes) the property key. */
  public void putProperty(String key, Object value)
  {
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  /** Installs plugin into this pane: it is told of the pane's property changes until deinstalled. */
  public void installPlugin(oracle.javatools.editor.plugins.EditorPlugin plugin)
  {
    _plugins.add(plugin);
    addPropertyChangeListener(plugin);
    plugin.install(this);
  }

  public void deinstallPlugin(oracle.javatools.editor.plugins.EditorPlugin plugin)
  {
    if (_plugins.remove(plugin))
    {
      removePropertyChangeListener(plugin);
      plugin.deinstall(this);
    }
  }

  // the highlight layers the pane's plug-ins keep
  public synchronized List<HighlightLayer> getHighlightLayers()
  {
    return new ArrayList<HighlightLayer>(layers);
  }
  // boolean properties, the line arithmetic of the pane's text, edits ended with or without
  // an undo step, and the invokers told after an editor action has run
  public boolean getBooleanProperty(String key)
  {
    return Boolean.TRUE.equals(getClientProperty(key));
  }

  public void endEdit(boolean undoable)
  {
    endEdit();
  }

  public boolean hasSelection()
  {
    return getSelectionStart() != getSelectionEnd();
  }

  /** Makes a read-only pane editable when the user asks (true when it then is). */
  public boolean makeEditable()
  {
    return isEditable() && !isProtected();
  }

  public int getLineFromOffset(int offset)
  {
    return getDocument().getDefaultRootElement().getElementIndex(offset);
  }

  public int getLineStartOffset(int line)
  {
    return getDocument().getDefaultRootElement().getElement(line).getStartOffset();
  }

  /** The offset after the line's last character (its line break included, as the text's lines run). */
  public int getLineEndOffset(int line)
  {
    return Math.min(getDocument().getDefaultRootElement().getElement(line).getEndOffset(), getDocument().getLength());
  }

  private final java.util.List<ActionPostInvoker> _postInvokers = new java.util.concurrent.CopyOnWriteArrayList<ActionPostInvoker>();

  public void addActionPostInvoker(ActionPostInvoker p)
  {
    _postInvokers.add(p);
  }

  public void removeActionPostInvoker(ActionPostInvoker p)
  {
    _postInvokers.remove(p);
  }

  /** Tells the post-invokers that the action actionKey has run. */
  public void invokeActionPostInvokers(String actionKey)
  {
    for (ActionPostInvoker p : _postInvokers)
      p.invokedAction(actionKey);
  }
}
