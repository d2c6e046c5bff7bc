// The usage highlighting's add-in and controller.
// It holds the language highlighters, gives each code editor a HighlighPlugin, and handles the
// editor's Highlight Usages, Clear Highlights and Next / Previous Highlight commands.
package oracle.jdevimpl.refactoring.highlight;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * Wires usage highlighting into the IDE's code editors and sends the four commands to the
 * HighlighPlugin of the focused editor pane. initialize makes the started add-in the shared
 * instance, registers the Java highlighter, and installs that instance as editor plug-in factory
 * and context-menu listener. handleEvent and update find the pane through getPane and the plug-in
 * through HighlighPlugin.getHighlighPlugin, so commands act only in a code editor that has one.
 * The highlighter list, plug-in list, style and actions live on one instance and are read or
 * changed under its lock.
 */
public final class HighlightControler implements Addin, Controller, EditorPluginsFactory, ContextMenuListener
{
  public static final int HIGHLIGHT_CMD_ID = Ide.findOrCreateCmdID("HighlightControler.HIGHLIGHT");
  public static final int CLEAR_CMD_ID = Ide.findOrCreateCmdID("HighlightControler.CLEAR");
  public static final int NEXT_CMD_ID = Ide.findOrCreateCmdID("HighlightControler.NEXT");
  public static final int PREVIOUS_CMD_ID = Ide.findOrCreateCmdID("HighlightControler.PREVIOUS");

  /**
   * Set either by initialize or lazily by getInstance; the class lock guards both paths so only
   * one instance is stored.
   */
  private static HighlightControler _instance;

  private final List _languageHighlighters = new ArrayList();
  private final List _plugins = new ArrayList();
  private HighlightStyle _style;
  private IdeAction[] _actions;

  /** The one controller: the add-in the IDE started, else one made now. */
  public static synchronized HighlightControler getInstance()
  {
    if (_instance == null)
      _instance = new HighlightControler();
    return _instance;
  }

  public void initialize()
  {
    // Adopts this add-in as the shared instance unless getInstance already made one; the setup
    // below then goes to that earlier instance, not to this.
    synchronized (HighlightControler.class)
    {
      if (_instance == null)
        _instance = this;
    }
    HighlightControler controler = getInstance();
    controler.addLanguageHighlighter(new JavaHighlighter());
    CodeEditor.registerFactory(controler);
    // The editor manager may have no context menu yet, and the listener is then not added.
    if (EditorManager.getEditorManager().getContextMenu() != null)
      EditorManager.getEditorManager().getContextMenu().addContextMenuListener(controler);
  }

  public synchronized void addLanguageHighlighter(LanguageHighlighter highlighter)
  {
    // Duplicates are judged by exact class, so a second JavaHighlighter is ignored while a
    // subclass of it would still be added.
    for (int i = 0; i < _languageHighlighters.size(); i++)
      if (_languageHighlighters.get(i).getClass() == highlighter.getClass())
        return;
    _languageHighlighters.add(highlighter);
  }

  /** The registered language highlighters, in order. */
  public synchronized List getLanguageHighlighters()
  {
    // A copy, so callers can iterate without the lock while highlighters are added.
    return Collections.unmodifiableList(new ArrayList(_languageHighlighters));
  }

  /** The style highlights are painted in. */
  public synchronized HighlightStyle getHighlightStyle()
  {
    // Created on first use and then reused for every editor.
    if (_style == null)
      _style = CodeEditor.createHighlightStyle("refactoring-highlight", "Highlighted Usages", 30, null, new Color(255, 235, 150));
    return _style;
  }

  /** A plug-in installed on an editor that has highlighters. */
  public synchronized void add(HighlighPlugin plugin)
  {
    _plugins.add(plugin);
  }

  public synchronized void remove(HighlighPlugin plugin)
  {
    _plugins.remove(plugin);
  }

  /** Each code editor gets a highlight plug-in; it stays idle where no highlighter handles the node. */
  public List createPlugins(Context context)
  {
    List plugins = new ArrayList();
    plugins.add(new HighlighPlugin());
    return plugins;
  }

  /** The editor's commands (Highlight Usages, Clear Highlights, Next Highlight, Previous Highlight). */
  public synchronized IdeAction[] getActions()
  {
    // Built once; each action gets this controller so its events and updates come back here.
    if (_actions == null)
    {
      _actions = new IdeAction[] {
        IdeAction.get(HIGHLIGHT_CMD_ID, null, "Highlight Usages"),
        IdeAction.get(CLEAR_CMD_ID, null, "Clear Highlights"),
        IdeAction.get(NEXT_CMD_ID, null, "Next Highlight"),
        IdeAction.get(PREVIOUS_CMD_ID, null, "Previous Highlight") };
      for (int i = 0; i < _actions.length; i++)
        _actions[i].addController(this);
    }
    return _actions;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int id = action.getCommandId();
    // Other commands are left to other controllers by returning false.
    if (id != HIGHLIGHT_CMD_ID && id != CLEAR_CMD_ID && id != NEXT_CMD_ID && id != PREVIOUS_CMD_ID)
      return false;
    BasicEditorPane pane = getPane(context);
    HighlighPlugin plugin = pane == null ? null : HighlighPlugin.getHighlighPlugin(pane);
    // The command still counts as handled with no pane or plug-in, so it does nothing instead of
    // passing on.
    if (plugin == null)
      return true;
    if (id == HIGHLIGHT_CMD_ID)
    {
      // Old highlights go first so a new request replaces them rather than adding to them.
      plugin.clearHighlights();
      plugin.whenHighlight(context, pane);
    }
    else if (id == CLEAR_CMD_ID)
      plugin.clearHighlights();
    else
    {
      // Filled by the search; found[0] is the offset the caret moves to, and the caret stays put
      // when the call returns false.
      int[] found = new int[2];
      int caret = pane.getCaretPosition();
      if (id == NEXT_CMD_ID ? plugin.getHighlightAfter(caret, found) : plugin.getHighlightBefore(caret, found))
        pane.setCaretPosition(found[0]);
    }
    return true;
  }

  public boolean update(IdeAction action, Context context)
  {
    int id = action.getCommandId();
    if (id != HIGHLIGHT_CMD_ID && id != CLEAR_CMD_ID && id != NEXT_CMD_ID && id != PREVIOUS_CMD_ID)
      return false;
    BasicEditorPane pane = getPane(context);
    HighlighPlugin plugin = pane == null ? null : HighlighPlugin.getHighlighPlugin(pane);
    // Highlight Usages needs only a plug-in; Clear, Next and Previous also need existing
    // highlights.
    action.setEnabled(plugin != null && (id == HIGHLIGHT_CMD_ID || plugin.hasHighlights()));
    return true;
  }

  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    // Items are added only for menus shown over a code editor with a focused pane.
    if (context != null && getPane(context) != null)
    {
      IdeAction[] actions = getActions();
      for (int i = 0; i < actions.length; i++)
        popup.add(Ide.getMenubar().createMenuItem(actions[i]));
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  private static BasicEditorPane getPane(Context context)
  {
    // Null outside a code editor, which callers treat as having no plug-in.
    if (context == null || !(context.getView() instanceof CodeEditor))
      return null;
    return ((CodeEditor) context.getView()).getFocusedEditorPane();
  }
}
