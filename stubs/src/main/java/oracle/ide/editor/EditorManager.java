// Stand-in for the IDE host's editor manager: owns the editor context menu shown on an open node's editor.
package oracle.ide.editor;

import oracle.ide.controller.ContextMenu;

public class EditorManager
{
  private static final EditorManager instance = new EditorManager();

  private final ContextMenu contextMenu = new ContextMenu();

  public static EditorManager getEditorManager()
  {
    return instance;
  }

  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  private final java.util.Map<String, oracle.ide.ceditor.CodeEditor> codeEditors =
    new java.util.HashMap<String, oracle.ide.ceditor.CodeEditor>();

  private final java.util.Map<Class, java.util.List<EditorAddin>> editorAddins = new java.util.LinkedHashMap<Class, java.util.List<EditorAddin>>();

  /** Registers addin's editor for nodes of the given classes (and their subclasses). */
  public synchronized void register(EditorAddin addin, Class[] nodeClasses)
  {
    for (Class c : nodeClasses)
      editorAddins.computeIfAbsent(c, k -> new java.util.ArrayList<EditorAddin>()).add(addin);
  }

  /** The default editor add-in registered for node's class or a superclass, or null (for a text node: the code editor). */
  public synchronized EditorAddin findDefaultEditorAddin(oracle.ide.model.Node node)
  {
    // a dynamic add-in that weighs the node above 0 edits it (the highest weight wins)
    EditorAddin best = null;
    float bestWeight = 0;
    for (EditorAddin a : dynamicAddins)
    {
      float w = a.getEditorWeight(node);
      if (w > bestWeight)
      {
        best = a;
        bestWeight = w;
      }
    }
    if (best != null)
      return best;
    // the nearest add-in that calls itself the default; for a text node the nearest add-in of a code
    // editor (none: the code editor itself); else the nearest add-in registered
    EditorAddin nearest = null;
    EditorAddin nearestCode = null;
    for (Class c = node.getClass(); c != null; c = c.getSuperclass())
    {
      java.util.List<EditorAddin> list = editorAddins.get(c);
      for (EditorAddin a : list != null ? list : java.util.Collections.<EditorAddin>emptyList())
      {
        if (a.isDefault())
          return a;
        if (nearestCode == null && a.getEditorClass() != null && oracle.ide.ceditor.CodeEditor.class.isAssignableFrom(a.getEditorClass()))
          nearestCode = a;
      }
      if (c == oracle.ide.model.TextNode.class)
        return nearestCode;
      if (nearest == null && list != null)
        nearest = list.get(0);
    }
    return nearest;
  }

  /**
   * Opens the node at url (NodeFactory) in a new instance of the default editor registered for it;
   * with none registered (or the code editor registered), the code editor open on the file (opened on its node when there is none).
   * Null when no node can be made for url. The caller names the kind of editor it expects
   * (an Editor, or the CodeEditor).
   */
  @SuppressWarnings("unchecked")
  public synchronized <E> E openDefaultEditorInFrame(java.net.URL url)
  {
    oracle.ide.model.Node node;
    try
    {
      node = oracle.ide.model.NodeFactory.findOrCreate(url);
    }
    catch (Exception e)
    {
      return null;
    }
    if (node == null)
      return null;
    EditorAddin addin = findDefaultEditorAddin(node);
    if (addin != null && addin.getEditorClass() != null && addin.getEditorClass() != oracle.ide.ceditor.CodeEditor.class)
    {
      try
      {
        Editor editor = (Editor) addin.getEditorClass().getDeclaredConstructor().newInstance();
        editor.setContext(oracle.ide.Context.newIdeContext(node));
        editor.open();
        show(editor);
        return (E) editor;
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot open an editor for " + url, e);
      }
    }
    oracle.ide.ceditor.CodeEditor editor = getCodeEditor(node);
    if (editor != null)
      show(editor);
    return (E) editor;
  }

  /** The code editor of node (one per URL, opening the node), or null when the node can't be read. */
  public synchronized oracle.ide.ceditor.CodeEditor getCodeEditor(oracle.ide.model.Node node)
  {
    String url = node.getURL() == null ? null : node.getURL().toString();
    oracle.ide.ceditor.CodeEditor editor = url == null ? null : codeEditors.get(url);
    if (editor == null)
    {
      try
      {
        if (!node.isOpen())
          node.open();
        editor = new oracle.ide.ceditor.CodeEditor(node);
        if (url != null)
          codeEditors.put(url, editor);
      }
      catch (Exception e)
      {
        return null;
      }
      // the listeners hear of each code editor opened where the main window shows it (the debugger adds its gutter
      // and value tooltips)
      if (oracle.ide.Ide.getMainWindow() != null)
        for (EditorListener l : editorListeners)
          l.editorOpened(editor);
    }
    return editor;
  }

  /** Shows editor in the main window's editor area (when there is a window), where it is the view. */
  private static void show(Editor editor)
  {
    if (oracle.ide.Ide.getMainWindow() != null)
      oracle.ide.Ide.getMainWindow().showEditorGUI(editor);
  }

  private final java.util.List<Editor> editors = new java.util.ArrayList<Editor>();

  /** The open editors whose context shows the same node as context. */
  public synchronized java.util.Collection findEditors(oracle.ide.Context context)
  {
    java.util.List<Editor> found = new java.util.ArrayList<Editor>();
    for (Editor e : editors)
      if (e.getContext() != null && context != null && e.getContext().getNode() == context.getNode())
        found.add(e);
    return found;
  }

  /** Opens an editor of editorClass (public no-argument constructor) on context, or the one already open. */
  public synchronized Editor openEditorInFrame(Class editorClass, oracle.ide.Context context)
  {
    for (Object o : findEditors(context))
      if (editorClass.isInstance(o))
      {
        show((Editor) o);
        return (Editor) o;
      }
    try
    {
      Editor e = (Editor) editorClass.getDeclaredConstructor().newInstance();
      e.setContext(context);
      e.open();
      editors.add(e);
      show(e);
      return e;
    }
    catch (ReflectiveOperationException ex)
    {
      throw new IllegalStateException("cannot open " + editorClass.getName(), ex);
    }
  }

  public synchronized void closeEditor(Editor editor)
  {
    editors.remove(editor);
    editor.close();
  }

  /** The open editors, each in an EditorInfo. */
  public synchronized java.util.List getEditorsInfo()
  {
    java.util.List infos = new java.util.ArrayList();
    for (Editor e : editors)
      infos.add(new EditorInfo(e));
    return infos;
  }

  /** Makes the editor of info the active view and tells the editor listeners. */
  public void activateEditor(EditorInfo info)
  {
    info._getEditor().activate();
    for (EditorListener l : editorListeners)
      l.editorActivated(info._getEditor());
  }

  /** The open editors. */
  public synchronized java.util.Collection getAllEditors()
  {
    return new java.util.ArrayList<Editor>(editors);
  }

  /** Closes each of the editors (given as editors or as their EditorInfo). */
  public synchronized void closeEditors(java.util.List editorsToClose)
  {
    for (Object e : new java.util.ArrayList(editorsToClose))
      closeEditor(e instanceof EditorInfo ? ((EditorInfo) e)._getEditor() : (Editor) e);
  }

  private final java.util.Set<Editor> explicitEditors = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Editor, Boolean>());

  /** Marks an editor as opened by the user's own choice (not opened along with its node). */
  public synchronized void setExplicit(Editor editor, boolean explicit)
  {
    if (explicit)
      explicitEditors.add(editor);
    else
      explicitEditors.remove(editor);
  }

  private final java.util.List<EditorListener> editorListeners = new java.util.concurrent.CopyOnWriteArrayList<EditorListener>();

  /** l is told about the editors opened and closed from now on. */
  public void addEditorListener(EditorListener l)
  {
    editorListeners.add(l);
  }

  public void removeEditorListener(EditorListener l)
  {
    editorListeners.remove(l);
  }

  /** Where an editor of node is open, or null. */
  public EditorPath searchEditor(oracle.ide.model.Node node)
  {
    java.util.Iterator it = findEditors(oracle.ide.Context.newIdeContext(node)).iterator();
    return it.hasNext() ? new EditorPath((Editor) it.next()) : null;
  }

  /** Opens the editor the options name (or the one already open). */
  public Editor openEditor(OpenEditorOptions options)
  {
    if (options.editorClass == null)
      return openDefaultEditorInFrame(options.context);
    return openEditorInFrame(options.editorClass, options.context);
  }

  /** Opens the context's node (or its element's URL) in the default editor. */
  public <E> E openDefaultEditorInFrame(oracle.ide.Context context)
  {
    java.net.URL url = context.getNode() != null ? context.getNode().getURL()
      : context.getElement() instanceof oracle.ide.model.Locatable
        ? ((oracle.ide.model.Locatable) context.getElement()).getURL() : null;
    return url == null ? null : (E) openDefaultEditorInFrame(url);
  }

  /** The editor the main window shows (its view; null when it shows none); with no window, the editor last opened, or null. */
  public synchronized Editor getCurrentEditor()
  {
    if (oracle.ide.Ide.getMainWindow() != null)
    {
      oracle.ide.view.View shown = oracle.ide.Ide.getMainWindow().getContext().getView();
      return shown instanceof Editor ? (Editor) shown : null;
    }
    return editors.isEmpty() ? null : editors.get(editors.size() - 1);
  }

  /** Lets addin's editor also open nodes of the given classes. */
  public void extend(EditorAddin addin, Class[] nodeClasses)
  {
    if (addin != null) // an add-in that is not loaded extends nothing
      register(addin, nodeClasses);
  }

  private final java.util.List<EditorAddin> dynamicAddins = new java.util.ArrayList<EditorAddin>();

  /** Registers an editor add-in that decides per element (its editor weight) whether it edits it. */
  public synchronized void registerDynamic(EditorAddin addin)
  {
    dynamicAddins.add(addin);
  }

  /** The tabs of node's editor window: the add-ins registered for its class or a superclass, then the dynamic ones that weigh it (a number), each labelled by its menu specification. */
  public synchronized java.util.List<EditorAddin> getEditorAddins(oracle.ide.model.Node node)
  {
    java.util.List<EditorAddin> tabs = new java.util.ArrayList<EditorAddin>();
    for (Class c = node.getClass(); c != null; c = c.getSuperclass())
      if (editorAddins.containsKey(c))
        for (EditorAddin a : editorAddins.get(c))
          if (!tabs.contains(a))
            tabs.add(a);
    for (EditorAddin a : dynamicAddins)
      if (!Float.isNaN(a.getEditorWeight(node)) && !tabs.contains(a))
        tabs.add(a);
    return tabs;
  }

  /** The editor add-in that opens node by default (as findDefaultEditorAddin; a text node with none: the code editor's). */
  public EditorAddin getBestEditorAddin(oracle.ide.model.Node node)
  {
    EditorAddin addin = findDefaultEditorAddin(node);
    return addin == null && node instanceof oracle.ide.model.TextNode ? new oracle.ide.ceditor.CodeEditorAddin() : addin;
  }

  // the preferred layouts of editors of node types: a named layout, made (and its listener told) the first time it is asked for
  private final java.util.Map<String, Object[]> preferredLayouts = new java.util.HashMap<String, Object[]>();

  public synchronized void registerPreferredLayoutListener(Class nodeClass, Class editorClass, String layoutName,
                                                           oracle.ide.layout.PreferredLayoutListener listener)
  {
    preferredLayouts.put(nodeClass.getName() + "/" + editorClass.getName(), new Object[] { layoutName, listener, null });
  }

  /** The preferred layout of editorClass for nodes of nodeClass, or null when none is registered. */
  public synchronized oracle.ide.layout.Layout getPreferredLayout(Class nodeClass, Class editorClass)
  {
    Object[] entry = preferredLayouts.get(nodeClass.getName() + "/" + editorClass.getName());
    if (entry == null)
      return null;
    oracle.ide.layout.PreferredLayoutListener listener = (oracle.ide.layout.PreferredLayoutListener) entry[1];
    if (entry[2] == null)
    {
      entry[2] = new oracle.ide.layout.Layout();
      listener.onInitializeLayout(new oracle.ide.layout.PreferredLayoutEvent(this, (String) entry[0], (oracle.ide.layout.Layout) entry[2]));
    }
    listener.onPreferredLayoutActivate(new oracle.ide.layout.PreferredLayoutEvent(this, (String) entry[0], (oracle.ide.layout.Layout) entry[2]));
    return (oracle.ide.layout.Layout) entry[2];
  }
}
