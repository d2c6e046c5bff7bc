package oracle.jdevimpl.refactoring.preview;

import java.awt.BorderLayout;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.ceditor.LineNavigationPoint;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.view.View;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdevimpl.refactoring.preview.model.TreeBuilder;
import oracle.jdevimpl.refactoring.preview.model.UsageNode;
import oracle.jdevimpl.refactoring.preview.model.UsagesLeaf;

/**
 * A log page showing a search's usages as a tree: the search's title, under it each file, under
 * each file its lines holding usages. Its toolbar reruns nothing by itself: subclasses add the
 * buttons they serve (refresh, run, show the selected usage in its file).
 */
public class UsagesLogPage
  implements LogPage, Controller
{
  public static final int DO_REFACTORING_CMD_ID = oracle.ide.Ide.findOrCreateCmdID("Refactoring.DoRefactoring");
  public static final int SHOW_MATCH_CMD_ID = oracle.ide.Ide.findOrCreateCmdID("Refactoring.ShowMatch");
  public static final int REFRESH_CMD_ID = oracle.ide.Ide.findOrCreateCmdID("Refactoring.RefreshUsages");

  private UsageSource _usageSource;
  private final JTree _tree = new JTree(new DefaultTreeModel(new UsageNode("")));
  {
    _tree.setCellRenderer(new UsageCellRenderer());
    // a double-click on a line shows its usage in the file, as Show Match does
    _tree.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mouseClicked(java.awt.event.MouseEvent e)
      {
        if (e.getClickCount() == 2)
          showMatch();
      }
    });
  }
  private JPanel _gui;

  /** The page the last search's usages were shown in. */
  private static UsagesLogPage _lastPage;

  /**
   * Shows a search's usages: in the page the last search used, or in a new one when useNewTab (or
   * there is none yet). The page's toolbar refreshes it and shows the selected usage in its file.
   */
  public static boolean showUsages(UsageSource usageSource, boolean useNewTab)
  {
    UsagesLogPage page = _lastPage;
    if (useNewTab || page == null)
    {
      page = new UsagesLogPage()
      {
        protected Toolbar createToolbar()
        {
          Toolbar tb = super.createToolbar();
          addShowMatchButton(tb);
          return tb;
        }
      };
    }
    page.setUsageSource(usageSource);
    _lastPage = page;
    return page.showPage();
  }

  public void setUsageSource(UsageSource usageSource)
  {
    _usageSource = usageSource;
  }

  public UsageSource getUsageSource()
  {
    return _usageSource;
  }

  public JTree getTree()
  {
    return _tree;
  }

  /** Fills the tree from the usage source and adds the page to the log window. */
  public boolean showPage()
  {
    _tree.setModel(new DefaultTreeModel(createTree()));
    for (int row = 0; row < _tree.getRowCount(); row++)
    {
      _tree.expandRow(row);
    }
    if (_gui == null)
    {
      _gui = new JPanel(new BorderLayout());
      _gui.add(createToolbar(), BorderLayout.NORTH);
      _gui.add(new JScrollPane(_tree), BorderLayout.CENTER);
      LogManager.getLogManager().addPage(this);
    }
    LogManager.getLogManager().showLog();
    return true;
  }

  /** Takes the page out of the log window. */
  public void closePage()
  {
    LogManager.getLogManager().removePage(this);
    _gui = null;
  }

  private UsageNode createTree()
  {
    UsageNode root = new UsageNode(_usageSource.getLongTitle());
    UsageModel usageModel = _usageSource.getUsageModel();
    Map<URL, Map<Integer, List<BaseUsageEntry>>> byFile = new LinkedHashMap<URL, Map<Integer, List<BaseUsageEntry>>>();
    for (Object o : usageModel.getUsageEntries())
    {
      BaseUsageEntry entry = (BaseUsageEntry) o;
      Map<Integer, List<BaseUsageEntry>> lines = byFile.get(entry.getURL());
      if (lines == null)
      {
        lines = new LinkedHashMap<Integer, List<BaseUsageEntry>>();
        byFile.put(entry.getURL(), lines);
      }
      Integer line;
      TextBuffer entryBuffer = buffer(entry.getURL());
      try
      {
        line = Integer.valueOf(entryBuffer.getLineMap().getLineFromOffset(entry.getOffset()));
      }
      finally
      {
        release(entry.getURL());
      }
      if (!lines.containsKey(line))
      {
        lines.put(line, new ArrayList<BaseUsageEntry>());
      }
      lines.get(line).add(entry);
    }
    for (Map.Entry<URL, Map<Integer, List<BaseUsageEntry>>> file : byFile.entrySet())
    {
      UsageNode fileNode = new UsageNode(new TreeBuilder.FileEntry(file.getKey()), 2);
      root.add(fileNode);
      TextBuffer buffer = buffer(file.getKey());
      try
      {
        for (Map.Entry<Integer, List<BaseUsageEntry>> line : file.getValue().entrySet())
        {
          int start = buffer.getLineMap().getLineStartOffset(line.getKey().intValue());
          int end = buffer.getLineMap().getLineEndOffset(line.getKey().intValue());
          String text = (line.getKey().intValue() + 1) + ": " + buffer.getString(start, end - start).trim();
          fileNode.add(new UsageNode(new UsagesLeaf(line.getValue(), text), 4));
        }
      }
      finally
      {
        release(file.getKey());
      }
    }
    return root;
  }

  private static TextBuffer buffer(URL url)
  {
    return ((TextNode) NodeFactory.find(url)).acquireTextBuffer();
  }

  private static void release(URL url)
  {
    ((TextNode) NodeFactory.find(url)).releaseTextBuffer();
  }

  protected Toolbar createToolbar()
  {
    Toolbar tb = new Toolbar();
    addRefreshButton(tb);
    return tb;
  }

  protected void addRefreshButton(Toolbar tb)
  {
    addButton(tb, REFRESH_CMD_ID, "Refresh");
  }

  protected void addRunButton(Toolbar tb)
  {
    addButton(tb, DO_REFACTORING_CMD_ID, "Do Refactoring");
  }

  protected void addShowMatchButton(Toolbar tb)
  {
    addButton(tb, SHOW_MATCH_CMD_ID, "Show Match");
  }

  private void addButton(Toolbar tb, int cmdId, String name)
  {
    IdeAction action = IdeAction.get(cmdId, null, name);
    action.addController(this);
    tb.add(action);
  }

  /** Refresh shows the usages again; Show Match opens the first usage of the selected line at its place. */
  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    if (cmdId == REFRESH_CMD_ID)
    {
      return showPage();
    }
    if (cmdId == SHOW_MATCH_CMD_ID)
    {
      showMatch();
      return true;
    }
    return false;
  }

  /** Opens the first usage of the selected line at its place in its file. */
  private void showMatch()
  {
    TreePath path = _tree.getSelectionPath();
    Object leaf = path == null ? null : ((UsageNode) path.getLastPathComponent()).getUserObject();
    if (leaf instanceof UsagesLeaf)
    {
      BaseUsageEntry entry = (BaseUsageEntry) ((UsagesLeaf) leaf).getEntries().get(0);
      Node node = NodeFactory.find(entry.getURL());
      new LineNavigationPoint(new Context(node), entry.getOffset(), true).navigate();
    }
  }

  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    return cmdId == REFRESH_CMD_ID || cmdId == SHOW_MATCH_CMD_ID;
  }

  /** The page's own items come from subclasses; nothing is added here. */
  public void menuWillShow(ContextMenu contextMenu)
  {
  }

  public void log(Object message)
  {
  }

  public void clearAll()
  {
    _tree.setModel(new DefaultTreeModel(new UsageNode("")));
  }

  public String getTitleName()
  {
    return _usageSource.getLongTitle();
  }

  public String getTabName()
  {
    return _usageSource.getShortTitle();
  }

  public Icon getTabIcon()
  {
    return null;
  }

  public String getToolTip()
  {
    return getTitleName();
  }

  public void setOwner(LogOwner owner)
  {
  }

  public void addMouseListener(MouseListener listener)
  {
    _tree.addMouseListener(listener);
  }

  public void removeMouseListener(MouseListener listener)
  {
    _tree.removeMouseListener(listener);
  }

  public View getLogPageView()
  {
    return null;
  }

  /** The page's toolbar and tree, as its tab in the log window shows them. */
  public java.awt.Component getGUI()
  {
    return _gui;
  }
}
