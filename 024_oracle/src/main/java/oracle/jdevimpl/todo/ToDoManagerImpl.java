package oracle.jdevimpl.todo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.todo.ToDoItem;
import oracle.ide.todo.ToDoManager;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * The task list: the tasks the source tags (TODO, FIXME, ...) mark in the comments of the files
 * of the open workspaces, and the tasks the user enters. The task window shows them through a
 * filtered model, limited to its scope (the current workspace, project or file) and to the user's
 * task filters.
 */
final class ToDoManagerImpl extends ToDoManager implements EditorPluginsFactory
{
  /** Key of the tasks the user entered in the IDE settings. */
  private static final String USER_ITEMS_KEY = "ToDoItems";

  private ToDoManagerImpl()
  {
  }

  static ToDoManager createInstance()
  {
    return new ToDoManagerImpl();
  }

  /** Brings back the tasks the user entered and collects the tasks of the open workspaces (and of those opened later). */
  void startup()
  {
    Object saved = ClientSetting.findOrCreate("oracle.jdeveloper").getData(USER_ITEMS_KEY);
    if (saved instanceof List)
    {
      for (Iterator i = ((List) saved).iterator(); i.hasNext(); )
      {
        _model.addToDoItem((ToDoItem) i.next());
      }
    }
    _filteredModel.setFilterList(ToDoAddin.getFilterList());
    CodeEditor.registerFactory(this);
    scan(Ide.getWorkspaces());
    // the workspaces and projects the IDE opens at its start (after its add-ins) and later are scanned as they open
    Ide.getWorkspaces().attach(new oracle.ide.model.Observer()
    {
      public void update(Object observed, oracle.ide.model.UpdateMessage change)
      {
        scan(Ide.getWorkspaces());
        _filteredModel.setScope(_filteredModel.getScope(), true);
      }
    });
  }

  /** Keeps the tasks the user entered for the next session. */
  void shutdown()
  {
    ClientSetting.findOrCreate("oracle.jdeveloper").putData(USER_ITEMS_KEY, userItems());
  }

  private List userItems()
  {
    List result = new ArrayList();
    for (Iterator i = _model.getToDoItems().iterator(); i.hasNext(); )
    {
      ToDoItem item = (ToDoItem) i.next();
      if (!(item instanceof JDevToDoItem) || ((JDevToDoItem) item).getTag() == null)
      {
        result.add(item);
      }
    }
    return result;
  }

  /** The tags or the priorities changed: the scanned files are read again with the new tags. */
  void optionsChanged(List removedTagList)
  {
    List urls = new ArrayList(_scanned.keySet());
    for (Iterator i = urls.iterator(); i.hasNext(); )
    {
      scanNode((Node) _scanned.get(i.next()));
    }
    _filteredModel.setScope(_filteredModel.getScope(), true);
  }

  /** The model the task window shows. */
  FilteredToDoTableModel getTableModel()
  {
    return _filteredModel;
  }

  ToDoTableModel getRealModel()
  {
    return _model;
  }

  void setToDoWindowInstance(ToDoWindow window)
  {
    _window = window;
  }

  void closeToDoWindow()
  {
    _window = null;
  }

  /** Makes the scope the current workspace, project or file (a ToDoWindow scope command id). */
  void setScope(int scopeCmdId)
  {
    _scopeCmdId = scopeCmdId;
    setScope(_context != null ? _context : Context.newIdeContext());
  }

  /** Limits the list to what context holds at the current scope: its workspace, project or node. */
  void setScope(Context context)
  {
    _context = context;
    Object scope = null;
    if (context != null)
    {
      if (_scopeCmdId == ToDoWindow.CURRENT_PROJECT_CMD_ID)
      {
        scope = context.getProject();
      }
      else if (_scopeCmdId == ToDoWindow.CURRENT_FILE_CMD_ID)
      {
        scope = context.getNode();
      }
      else
      {
        scope = context.getWorkspace();
      }
    }
    if (scope instanceof Element)
    {
      if (_window != null)
      {
        _window.addBusyIndicator();
      }
      try
      {
        scan((Element) scope);
      }
      finally
      {
        if (_window != null)
        {
          _window.removeBusyIndicator();
        }
      }
    }
    _filteredModel.setScope(scope, true);
  }

  void addToDoItem(ToDoItem item)
  {
    _model.addToDoItem(item);
  }

  void removeToDoItems(List items)
  {
    _model.removeToDoItems(items);
  }

  /** Lets the user edit the tasks (one, or the shared fields of several). */
  void editToDoItems(ToDoItem[] items)
  {
    ToDoItem edited = new ToDoPanel().runDialog(items.length == 1 ? items[0] : null, false);
    if (edited == null)
    {
      return;
    }
    for (int i = 0; i < items.length; i++)
    {
      if (items[i] instanceof JDevToDoItem && items[i] != edited)
      {
        JDevToDoItem item = (JDevToDoItem) items[i];
        item.setDone(edited.isDone());
        item.setPriorityId(edited.getPriorityId());
        item.setDate(edited.getDate());
      }
    }
    _model.fireTableDataChanged();
  }

  void changeFilterList(List filterList)
  {
    _filteredModel.setFilterList(filterList);
  }

  /** Opens the task's file and puts the caret at the task. */
  void gotoToDoItem(ToDoItem item)
  {
    if (item.getURL() == null)
    {
      return;
    }
    CodeEditor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(item.getURL());
    if (editor == null)
    {
      return;
    }
    int lineStart = editor.getLineStartOffset(item.getLine());
    if (lineStart >= 0)
    {
      editor.setCaretPosition(lineStart + Math.max(0, item.getColumn() - 1));
    }
    editor.activate();
  }

  /** The files scope holds: a set of their URL texts. */
  static Object getScopeBoundaries(Object scope)
  {
    Set urls = new HashSet();
    if (scope instanceof Element)
    {
      for (Iterator i = nodesOf((Element) scope).iterator(); i.hasNext(); )
      {
        urls.add(((Node) i.next()).getURL().toString());
      }
    }
    return urls;
  }

  static boolean isURLInScopeBoundary(URL url, Object scopeBoundaries)
  {
    return ((Set) scopeBoundaries).contains(url.toString());
  }

  /** The file nodes (nodes with a URL that are not folders) in element, itself included. */
  private static List nodesOf(Element element)
  {
    List nodes = new ArrayList();
    collect(element, nodes);
    return nodes;
  }

  private static void collect(Element element, List nodes)
  {
    if (element instanceof Folder || element.mayHaveChildren())
    {
      for (Iterator i = element.getChildren(); i != null && i.hasNext(); )
      {
        collect((Element) i.next(), nodes);
      }
    }
    else if (element instanceof Node && ((Node) element).getURL() != null)
    {
      nodes.add(element);
    }
  }

  /** Collects again the tasks of each file in element. */
  void scan(Element element)
  {
    for (Iterator i = nodesOf(element).iterator(); i.hasNext(); )
    {
      scanNode((Node) i.next());
    }
  }

  private void scanNode(Node node)
  {
    String text;
    try
    {
      text = textOf(node);
    }
    catch (IOException e)
    {
      _model.setTaggedItems(node.getURL(), new ArrayList());
      return;
    }
    _scanned.put(node.getURL().toString(), node);
    _model.setTaggedItems(node.getURL(), findTasks(node.getURL(), text, ToDoAddin.getTags()));
    highlight(node.getURL(), text);
  }

  /** A code editor of a file gets the plug-in that marks the tags of the file's tasks in it. */
  public List createPlugins(Context context)
  {
    final Node node = context == null ? null : context.getNode();
    if (node == null || node.getURL() == null)
    {
      return java.util.Collections.EMPTY_LIST;
    }
    ToDoTagHighlightPlugin plugin = new ToDoTagHighlightPlugin(
      CodeEditor.createHighlightStyle("todo-tag-highlight", ToDoArb.getString(ToDoArb.HIGHLIGHT_NAME), 40,
                                      null, new java.awt.Color(200, 225, 255)));
    List plugins = (List) _plugins.get(node.getURL().toString());
    if (plugins == null)
    {
      _plugins.put(node.getURL().toString(), plugins = new ArrayList());
    }
    plugins.add(plugin);
    // the tags are marked once the editor has installed the plug-in
    javax.swing.SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        try
        {
          highlight(node.getURL(), textOf(node));
        }
        catch (IOException e)
        {
        }
      }
    });
    return java.util.Collections.singletonList(plugin);
  }

  /** Marks the tags of the tasks found in url's text in the code editors of url, in place of those marked before. */
  private void highlight(URL url, String text)
  {
    List plugins = (List) _plugins.get(url.toString());
    if (plugins == null)
    {
      return;
    }
    List items = new ArrayList();
    for (Iterator i = _model.getToDoItems().iterator(); i.hasNext(); )
    {
      Object item = i.next();
      if (item instanceof JDevToDoItem && ((JDevToDoItem) item).getTag() != null &&
          url.toString().equals(String.valueOf(((JDevToDoItem) item).getURL())))
      {
        items.add(item);
      }
    }
    for (Iterator p = plugins.iterator(); p.hasNext(); )
    {
      ToDoTagHighlightPlugin plugin = (ToDoTagHighlightPlugin) p.next();
      List old = (List) _highlighted.put(plugin, items);
      for (Iterator i = old == null ? java.util.Collections.EMPTY_LIST.iterator() : old.iterator(); i.hasNext(); )
      {
        plugin.removeHighlightForTag(0, (ToDoItem) i.next());
      }
      for (Iterator i = items.iterator(); i.hasNext(); )
      {
        JDevToDoItem item = (JDevToDoItem) i.next();
        int lineStart = 0;
        for (int line = 1; line < item.getLine() && lineStart >= 0; line++)
        {
          lineStart = text.indexOf('\n', lineStart);
          lineStart = lineStart < 0 ? -1 : lineStart + 1;
        }
        if (lineStart >= 0)
        {
          plugin.createHighlightForTag(lineStart + item.getColumn() - 1, item.getTag().length(), item);
        }
      }
    }
  }

  private static String textOf(Node node) throws IOException
  {
    if (node instanceof TextNode)
    {
      // an open (or edited) node's text is what the user sees; else the node is read first
      if (!node.isOpen() && !node.isDirty())
      {
        node.open();
        try
        {
          return ((TextNode) node).getText();
        }
        finally
        {
          node.close();
        }
      }
      return ((TextNode) node).getText();
    }
    StringBuilder sb = new StringBuilder();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(node.getInputStream(), StandardCharsets.UTF_8)))
    {
      char[] buf = new char[8192];
      int n;
      while ((n = in.read(buf)) > 0)
      {
        sb.append(buf, 0, n);
      }
    }
    return sb.toString();
  }

  /**
   * The tasks marked in the comments (// to the end of the line, or between /* and * /) of text:
   * a tag as a whole word starts a task whose text is the rest of the comment on that line.
   */
  static List findTasks(URL url, String text, ToDoTag[] tags)
  {
    List tasks = new ArrayList();
    if (tags == null)
    {
      return tasks;
    }
    int line = 1;
    int lineStart = 0;
    int i = 0;
    int n = text.length();
    while (i < n)
    {
      char c = text.charAt(i);
      if (c == '\n')
      {
        line++;
        lineStart = ++i;
      }
      else if (c == '"' || c == '\'')
      {
        // skip a string or character literal
        i++;
        while (i < n && text.charAt(i) != c && text.charAt(i) != '\n')
        {
          i += text.charAt(i) == '\\' ? 2 : 1;
        }
        i++;
      }
      else if (c == '/' && i + 1 < n && (text.charAt(i + 1) == '/' || text.charAt(i + 1) == '*'))
      {
        boolean block = text.charAt(i + 1) == '*';
        int end = block ? text.indexOf("*/", i + 2) : text.indexOf('\n', i);
        if (end < 0)
        {
          end = n;
        }
        // the comment, line by line
        int segStart = i + 2;
        while (segStart <= end)
        {
          int nl = text.indexOf('\n', segStart);
          int segEnd = (nl < 0 || nl > end) ? end : nl;
          findInSegment(url, text, segStart, segEnd, line, lineStart, tags, tasks);
          if (segEnd == end)
          {
            break;
          }
          line++;
          lineStart = segEnd + 1;
          segStart = segEnd + 1;
        }
        i = block ? Math.min(n, end + 2) : end;
      }
      else
      {
        i++;
      }
    }
    return tasks;
  }

  private static void findInSegment(URL url, String text, int start, int end, int line,
                                    int lineStart, ToDoTag[] tags, List tasks)
  {
    String segment = text.substring(start, end);
    int best = -1;
    ToDoTag bestTag = null;
    for (int t = 0; t < tags.length; t++)
    {
      String tag = tags[t].getTag();
      if (tag == null || tag.length() == 0)
      {
        continue;
      }
      int from = 0;
      int at;
      while ((at = segment.indexOf(tag, from)) >= 0)
      {
        boolean wordStart = at == 0 || !Character.isLetterOrDigit(segment.charAt(at - 1));
        int after = at + tag.length();
        boolean wordEnd = after >= segment.length() || !Character.isLetterOrDigit(segment.charAt(after));
        if (wordStart && wordEnd)
        {
          if (best < 0 || at < best)
          {
            best = at;
            bestTag = tags[t];
          }
          break;
        }
        from = at + 1;
      }
    }
    if (bestTag == null)
    {
      return;
    }
    String rest = segment.substring(best + bestTag.getTag().length()).trim();
    if (rest.startsWith(":"))
    {
      rest = rest.substring(1).trim();
    }
    int column = start + best - lineStart + 1;
    tasks.add(new JDevToDoItem(url, line, column, bestTag.getTag(), rest, bestTag.getPriorityId()));
  }

  private final ToDoTableModel _model = new ToDoTableModel();
  private final FilteredToDoTableModel _filteredModel = new FilteredToDoTableModel(_model);
  /** The scanned file nodes by URL text. */
  private final Map _scanned = new LinkedHashMap();
  /** The tag highlight plug-ins of the code editors by their file's URL text, and the tasks each marks. */
  private final Map _plugins = new java.util.HashMap();
  private final Map _highlighted = new java.util.HashMap();
  private ToDoWindow _window;
  private int _scopeCmdId = ToDoWindow.CURRENT_WORKSPACE_CMD_ID;
  private Context _context;
}
