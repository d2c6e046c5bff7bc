// Stand-in for the IDE host's main window: menu bar, tool bar, the tree of open nodes and an editor area for the selected node.
package oracle.ide;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.navigator.NavigatorManager;
import oracle.ideimpl.ComponentElement;

public class IdeMainWindow extends JFrame
{
  private final JTree tree = new JTree();
  private final JTree connectionTree = new JTree();
  private final javax.swing.JTabbedPane navigators = new javax.swing.JTabbedPane();
  private final JPanel editorArea = new JPanel(new BorderLayout());
  private Node node;
  private Element[] selection;
  private oracle.ide.editor.Editor editor;

  public IdeMainWindow()
  {
    super("IDE");
    Ide.setMainWindow(this);
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosed(WindowEvent e)
      {
        try
        {
          // the docked windows shown are closed (each keeps its layout) before the settings are saved at the exit
          for (oracle.ide.view.View docked : new java.util.ArrayList<oracle.ide.view.View>(dockedViews))
            if (docked instanceof oracle.ide.docking.DockableWindow)
              ((oracle.ide.docking.DockableWindow) docked).close();
        }
        finally
        {
          // what runs from the Terminate menu ends with the IDE
          oracle.ide.runner.Runner.getRunner().terminateAll();
          System.exit(0);
        }
      }

      /** As wide as the menu bar the add-ins filled, within the screen. */
      public void windowOpened(WindowEvent e)
      {
        int width = getJMenuBar().getPreferredSize().width + getInsets().left + getInsets().right;
        setSize(Math.min(Math.max(getWidth(), width), getGraphicsConfiguration().getBounds().width), getHeight());
      }

      public void windowActivated(WindowEvent e)
      {
        for (IdeActivationListener l : ideActivationListeners)
          l.activated(new IdeActivationEvent(IdeMainWindow.this));
      }

      public void windowDeactivated(WindowEvent e)
      {
        for (IdeActivationListener l : ideActivationListeners)
          l.deactivated(new IdeActivationEvent(IdeMainWindow.this));
      }
    });
    setJMenuBar(Ide.getMenubar().getGUI());
    addFileMenu();
    addEditMenu();
    addDynamicMenu();
    addSettingsAndGalleryItems();

    installNavigator(tree, IdeMainWindow::applicationsManager);
    installNavigator(connectionTree, NavigatorManager::getConnectionNavigatorManager);
    connectionTree.setRootVisible(true); // the Connections node's own row, with its menu
    connectionTree.addTreeWillExpandListener(new javax.swing.event.TreeWillExpandListener()
    {
      public void treeWillExpand(javax.swing.event.TreeExpansionEvent e)
      {
        readChildren((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
      }

      public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e)
      {
      }
    });
    Ide.getWorkspaces().attach(new oracle.ide.model.Observer()
    {
      public void update(Object observed, oracle.ide.model.UpdateMessage change)
      {
        SwingUtilities.invokeLater(() -> follow(change));
      }
    });
    Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener()
    {
      public void eventDispatched(AWTEvent event)
      {
        if (event.getID() == MouseEvent.MOUSE_PRESSED)
          activate(((MouseEvent) event).getComponent());
        editorPopup((MouseEvent) event);
      }
    }, AWTEvent.MOUSE_EVENT_MASK);
    java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
      e -> activate((Component) e.getNewValue()));

    navigators.addTab("Applications", new JScrollPane(tree));
    navigators.addTab("Connections", new JScrollPane(connectionTree));
    navigators.addChangeListener(e -> {
      refreshConnections();
      shownTreeSelected();
    });
    Element connections = Ide.getSystem().getChild(oracle.ide.model.Connections.class);
    if (connections instanceof oracle.ide.model.Connections)
      ((oracle.ide.model.Connections) connections).attach((observed, change) -> SwingUtilities.invokeLater(this::refreshConnections));
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigators, editorArea);
    split.setDividerLocation(220);
    getContentPane().add(Ide.getToolbar(), BorderLayout.NORTH);
    getContentPane().add(split, BorderLayout.CENTER);
    getContentPane().add(Ide.getStatusBar(), BorderLayout.SOUTH);
    setSize(new Dimension(900, 600));
    refresh();
    // the projects' content-set rows follow the files on disk
    new javax.swing.Timer(1000, e -> rereadContentSets()).start();
  }

  /**
   * The context of the window: a docked navigator's, where the user works in one; else the editor
   * shown in the editor area as view, with its node; with no editor shown, the active workspace and
   * project, the selected node and selection.
   */
  public Context getContext()
  {
    if (activeView instanceof oracle.ide.navigator.NavigatorWindow && dockedViews.contains(activeView))
      return activeView.getContext();
    return editor != null ? editorContext() : treeContext();
  }

  /** The context of the trees: active workspace and project, selected node and selection, no view. */
  private Context treeContext()
  {
    Context context = new Context(Ide.getActiveWorkspace(), Ide.getActiveProject(), node);
    context.setSelection(selection);
    return context;
  }

  /** The trees' context as a navigator's menu and default action see it: in the Applications tree, the workspace navigator's window is its view. */
  private Context navigatorContext(NavigatorManager manager)
  {
    Context context = treeContext();
    if (manager != null && manager == NavigatorManager.getWorkspaceNavigatorManager())
      context.setView(manager.getNavigatorWindow());
    return context;
  }

  /** The context of the editor shown: its own, with the editor as view (and the active workspace and project where it names none). */
  private Context editorContext()
  {
    Context context = new Context(editor.getContext());
    context.setView(editor);
    if (context.getWorkspace() == null)
      context.setWorkspace(Ide.getActiveWorkspace());
    if (context.getProject() == null)
      context.setProject(Ide.getActiveProject());
    return context;
  }

  /** Shows text in the status line. */
  public void setStatus(String text)
  {
    Ide.getStatusBar().setText(text);
  }

  /** Rebuilds the tree from the open workspaces and updates the tool bar. */
  public void refresh()
  {
    DefaultMutableTreeNode root = build(Ide.getWorkspaces());
    tree.setModel(new DefaultTreeModel(root));
    for (int i = 0; i < tree.getRowCount(); i++)
      tree.expandRow(i);
    updateToolbar();
  }

  private DefaultMutableTreeNode build(Element element)
  {
    observe(element);
    DefaultMutableTreeNode t = new DefaultMutableTreeNode(element);
    if (element.mayHaveChildren())
      for (Iterator i = element.getChildren(); i.hasNext(); )
        t.add(build((Element) i.next()));
    if (element instanceof oracle.ide.model.Project)
      addContentSets(t, (oracle.ide.model.Project) element);
    return t;
  }

  /** Reads the rows of each shown project again whose content sets' folders or files changed on disk (a dialog wrote files). */
  private void rereadContentSets()
  {
    java.util.List<DefaultMutableTreeNode> projects = new java.util.ArrayList<DefaultMutableTreeNode>();
    for (java.util.Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements(); )
    {
      DefaultMutableTreeNode row = (DefaultMutableTreeNode) e.nextElement();
      if (row.getUserObject() instanceof oracle.ide.model.Project)
        projects.add(row);
    }
    for (DefaultMutableTreeNode row : projects)
    {
      DefaultMutableTreeNode fresh = new DefaultMutableTreeNode();
      addContentSets(fresh, (oracle.ide.model.Project) row.getUserObject());
      java.util.List<String> before = contentSetRows(row);
      if (!contentSetRows(fresh).equals(before))
      {
        reread(row.getUserObject());
        // a row new in a content set shows (its project's and set's rows expanded), as a start shows every row
        for (int i = 0; i < row.getChildCount(); i++)
          if (((DefaultMutableTreeNode) row.getChildAt(i)).getUserObject() instanceof String)
            for (java.util.Enumeration e = ((DefaultMutableTreeNode) row.getChildAt(i)).preorderEnumeration(); e.hasMoreElements(); )
            {
              DefaultMutableTreeNode r = (DefaultMutableTreeNode) e.nextElement();
              if (!before.contains(String.valueOf(r.getUserObject())))
                tree.makeVisible(new TreePath(r.getPath()));
            }
      }
    }
  }

  /** The labels of the content-set rows below a project's row and of their rows. */
  private static java.util.List<String> contentSetRows(DefaultMutableTreeNode projectRow)
  {
    java.util.List<String> labels = new java.util.ArrayList<String>();
    for (int i = 0; i < projectRow.getChildCount(); i++)
      if (((DefaultMutableTreeNode) projectRow.getChildAt(i)).getUserObject() instanceof String)
        for (java.util.Enumeration e = ((DefaultMutableTreeNode) projectRow.getChildAt(i)).preorderEnumeration(); e.hasMoreElements(); )
          labels.add(String.valueOf(((DefaultMutableTreeNode) e.nextElement()).getUserObject()));
    return labels;
  }

  /**
   * Below a project's row, a row per content set of a registered provider that holds files (its
   * label), with a row per directory holding files (a RelativeDirectoryContextFolder) and their
   * files as the content-level filters of that set leave them; files of a set's root sit in its row.
   */
  private void addContentSets(DefaultMutableTreeNode projectRow, oracle.ide.model.Project project)
  {
    Context context = Context.newIdeContext(project);
    for (oracle.ide.model.ContentSetProvider provider : oracle.ide.model.ProjectContent.getContentSetProviders())
    {
      oracle.ide.model.ContentSet set = oracle.ide.model.ContentSet.getInstance(project, provider.getKey());
      if (set == null)
        continue;
      java.util.List dirs = new java.util.ArrayList();
      oracle.ide.model.ContentLevel.newInstanceForHideDirs(set, set.getPatternFilters(), true).addFlatDirs(context, dirs);
      DefaultMutableTreeNode setRow = new DefaultMutableTreeNode(provider.getLabel());
      for (Object d : dirs)
      {
        oracle.ide.model.RelativeDirectoryContextFolder folder = (oracle.ide.model.RelativeDirectoryContextFolder) d;
        java.util.List files = new java.util.ArrayList();
        for (Iterator i = folder.getChildren(); i.hasNext(); )
          files.add(i.next());
        java.util.List subdirs = new java.util.ArrayList();
        for (oracle.ide.model.ContentLevelFilter filter : oracle.ide.model.ContentLevel.getContentLevelFilters())
          if (java.util.Arrays.asList(filter.getContentSetKeys()).contains(provider.getKey()))
            try
            {
              filter.updateDir(folder.getRootDirectories(), folder.getRelativePath(), files, subdirs, context);
            }
            catch (RuntimeException e)
            {
              e.printStackTrace(); // a failing filter leaves the directory's listing as it is
            }
        DefaultMutableTreeNode folderRow = folder.getRelativePath().length() == 0 ? setRow : new DefaultMutableTreeNode(folder);
        for (Object f : files)
          if (!(f instanceof oracle.ide.model.Project) && !(f instanceof oracle.ide.model.Workspace))
            folderRow.add(build((Element) f));
        if (folderRow != setRow)
          setRow.add(folderRow);
      }
      if (setRow.getChildCount() > 0)
        projectRow.add(setRow);
    }
  }

  /** Makes the row of path the selection, and its project and workspace (when it is in one) the active ones. */
  private void select(TreePath path)
  {
    Object o = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
    // a container (workspace, project, folder) is no node of the context, unless it is the element of a file's row
    // (a descriptor's beans under ejb-jar.xml) or of a content set's folder (a bean in place of its classes)
    Object parent = path == null || path.getPathCount() < 2 ? null
      : ((DefaultMutableTreeNode) path.getPathComponent(path.getPathCount() - 2)).getUserObject();
    node = o instanceof Node && (!(o instanceof DefaultContainer) || parent instanceof Node && !(parent instanceof DefaultContainer)
      || parent instanceof oracle.ide.model.RelativeDirectoryContextFolder || parent instanceof String) ? (Node) o : null;
    selection = o instanceof Element ? new Element[] { (Element) o } : null;
    oracle.ide.model.Workspace workspace = null;
    oracle.ide.model.Project project = null;
    for (int i = path == null ? -1 : path.getPathCount() - 1; i >= 0; i--)
    {
      Object p = ((DefaultMutableTreeNode) path.getPathComponent(i)).getUserObject();
      if (p instanceof oracle.ide.model.Project && project == null)
        project = (oracle.ide.model.Project) p;
      if (p instanceof oracle.ide.model.Workspace && workspace == null)
        workspace = (oracle.ide.model.Workspace) p;
    }
    if (workspace != null && project == null)
      project = workspace.getActiveProject() != null ? workspace.getActiveProject() : firstProject(workspace);
    if (workspace != null && workspace != Ide.getActiveWorkspace())
      Ide.setActiveWorkspace(workspace);
    if (project != null && project != Ide.getActiveProject())
    {
      Ide.setActiveProject(project);
      if (workspace != null)
        workspace.setActiveProject(project);
    }
    showEditor();
    updateToolbar();
  }

  private static oracle.ide.model.Project firstProject(oracle.ide.model.Workspace workspace)
  {
    for (Iterator i = workspace.getChildren(); i.hasNext(); )
    {
      Object child = i.next();
      if (child instanceof oracle.ide.model.Project)
        return (oracle.ide.model.Project) child;
    }
    return null;
  }

  /** Lets each tool-bar action's controllers set its state for the current context. */
  private void updateToolbar()
  {
    Context context = getContext();
    for (Component c : Ide.getToolbar().getComponents())
    {
      Action a = c instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) c).getAction() : null;
      if (a instanceof IdeAction)
        ((IdeAction) a).updateAction(context);
    }
  }

  /** Shows the selected node in the editor area: a text node in its code editor, a component as it is, else its label. */
  private void showEditor()
  {
    oracle.ide.ceditor.CodeEditor codeEditor =
      node instanceof TextNode ? EditorManager.getEditorManager().getCodeEditor(node) : null;
    if (codeEditor != null)
    {
      showEditorGUI(codeEditor);
      return;
    }
    hideEditor();
    editor = null;
    editorArea.removeAll();
    if (node != null && node.getData() instanceof Component)
    {
      JPanel holder = new JPanel(new BorderLayout());
      holder.add((Component) node.getData(), BorderLayout.NORTH);
      editorArea.add(new JScrollPane(holder), BorderLayout.CENTER);
    }
    else if (node != null)
    {
      editorArea.add(new JLabel(node.getLongLabel()), BorderLayout.NORTH);
    }
    editorArea.revalidate();
    editorArea.repaint();
    showStructure();
    showInspector();
  }

  /**
   * A tree whose rows are selected, whose right-click shows the context menu of manager's navigator,
   * and whose double-click or Enter runs the default action: that menu's listeners', else the
   * editor manager's (the node opens in its editor).
   */
  private void installNavigator(final JTree navigator, final java.util.function.Supplier<NavigatorManager> manager)
  {
    navigator.setRootVisible(false);
    navigator.setShowsRootHandles(true);
    final TreeNavigator view = new TreeNavigator(navigator, manager);
    treeNavigators.put(navigator, view);
    navigator.addTreeSelectionListener(e -> {
      if (e.getNewLeadSelectionPath() != null && !restoring)
      {
        select(e.getNewLeadSelectionPath());
        view.selectionChanged();
      }
    });
    navigator.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        treePopup(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        treePopup(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        TreePath path = navigator.getPathForLocation(e.getX(), e.getY());
        if (e.getClickCount() == 2 && !e.isPopupTrigger() && path != null)
        {
          rowSelected(navigator, path);
          defaultAction(manager.get());
        }
      }

      private void treePopup(MouseEvent e)
      {
        TreePath path = navigator.getPathForLocation(e.getX(), e.getY());
        if (!e.isPopupTrigger() || path == null || manager.get() == null)
          return;
        rowSelected(navigator, path);
        manager.get().getContextMenu().show(navigatorContext(manager.get()), navigator, e.getX(), e.getY());
      }
    });
    navigator.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(java.awt.event.KeyEvent e)
      {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && navigator.getSelectionCount() > 0)
        {
          rowSelected(navigator, navigator.getLeadSelectionPath());
          defaultAction(manager.get());
        }
      }
    });
  }

  /** Selects the row of navigator; a row selected already becomes the context again where the other tree's row was it. */
  private void rowSelected(JTree navigator, TreePath path)
  {
    Object row = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
    if (!navigator.isPathSelected(path))
      navigator.setSelectionPath(path);
    else if (selection == null || selection[0] != row)
    {
      select(path);
      treeNavigators.get(navigator).selectionChanged();
    }
  }

  /** The tree of the tab shown makes its selected row the context (none: no node nor selection). */
  private void shownTreeSelected()
  {
    JTree shown = navigators.getSelectedIndex() == 0 ? tree : connectionTree;
    if (shown.getSelectionPath() != null)
      rowSelected(shown, shown.getSelectionPath());
    else
    {
      node = null;
      selection = null;
      updateToolbar();
    }
  }

  /** Each tree of the window as the navigator view the user works in. */
  private final java.util.Map<JTree, TreeNavigator> treeNavigators = new java.util.HashMap<JTree, TreeNavigator>();

  /** A tree of the window as a navigator view: its context is the trees' context, and it tells its selection listeners of each row selected. */
  private final class TreeNavigator extends oracle.ide.navigator.NavigatorWindow
  {
    private final JTree navigator;
    private final java.util.function.Supplier<NavigatorManager> manager;

    TreeNavigator(JTree navigator, java.util.function.Supplier<NavigatorManager> manager)
    {
      super("Navigator");
      this.navigator = navigator;
      this.manager = manager;
    }

    public oracle.ide.explorer.TreeExplorer getTreeExplorer()
    {
      return null;
    }

    public Component getGUI()
    {
      return navigator;
    }

    public Context getContext()
    {
      return navigatorContext(manager.get());
    }

    /** The elements of the rows selected in the tree (a ctrl-click adds a row): the Applications tree's are also the application navigator window's. */
    void selectionChanged()
    {
      java.util.List<Element> rows = new java.util.ArrayList<Element>();
      TreePath[] paths = navigator.getSelectionPaths();
      for (int i = 0; paths != null && i < paths.length; i++)
      {
        Object row = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
        if (row instanceof Element)
          rows.add((Element) row);
      }
      setSelection(rows.toArray(new Element[rows.size()]));
      oracle.ide.navigator.NavigatorWindow application = navigator == tree
        ? NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow() : null;
      if (application != null)
        application.setSelection(getSelection());
      fireViewSelectionChanged();
    }
  }

  /** The view the user works in last: a tree's navigator, the editor shown or a docked window. */
  private oracle.ide.view.View activeView;

  /** The views docked below the editor area. */
  private final java.util.List<oracle.ide.view.View> dockedViews = new java.util.ArrayList<oracle.ide.view.View>();

  /** Makes the view holding c (clicked or focused) the active view, and tells the active-view listeners when it changed. */
  private void activate(Component c)
  {
    oracle.ide.view.View view = null;
    for (java.util.Map.Entry<JTree, TreeNavigator> e : treeNavigators.entrySet())
      if (c != null && SwingUtilities.isDescendingFrom(c, e.getKey()))
        view = e.getValue();
    if (c != null && editor != null && SwingUtilities.isDescendingFrom(c, editorArea))
      view = editor;
    for (oracle.ide.view.View docked : dockedViews)
      if (c != null && docked.getGUI() != null && SwingUtilities.isDescendingFrom(c, docked.getGUI()))
        view = docked;
    if (view == null || view == activeView)
      return;
    oracle.ide.view.ActiveViewEvent e = new oracle.ide.view.ActiveViewEvent(this, activeView, view);
    activeView = view;
    for (oracle.ide.view.ActiveViewListener l : activeViewListeners)
      l.activeViewChanged(e);
  }

  /** The default action on the selected row: the navigator menu's listeners', else the editor manager's. */
  private void defaultAction(NavigatorManager manager)
  {
    Context context = navigatorContext(manager);
    if (selection != null && (manager == null || !manager.getContextMenu().handleDefaultAction(context)))
      EditorManager.getEditorManager().getContextMenu().fireDefaultAction(context);
  }

  /** Rebuilds the tree and selects what was added to the workspaces (a workspace, or a project of one). */
  private void follow(oracle.ide.model.UpdateMessage change)
  {
    refresh();
    java.util.List added = change == null ? null : change.getAddObjects();
    if (added == null || added.isEmpty())
      return;
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
    for (java.util.Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
    {
      DefaultMutableTreeNode row = (DefaultMutableTreeNode) e.nextElement();
      if (row.getUserObject() == added.get(added.size() - 1))
      {
        navigators.setSelectedIndex(0);
        tree.setSelectionPath(new TreePath(row.getPath()));
        tree.scrollPathToVisible(new TreePath(row.getPath()));
        return;
      }
    }
  }

  /**
   * Rebuilds the Connections tree from the system's Connections folder: its folders and their
   * connections; a connection's own children (a database's schemas and their object folders) are
   * read when its row first expands. A row of an element that may have children is a folder (an
   * empty one stays expanded); the rows expanded and selected stay so.
   */
  private void refreshConnections()
  {
    Element connections = Ide.getSystem().getChild(oracle.ide.model.Connections.class);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(connections);
    if (connections != null)
      for (Iterator i = connections.getChildren(); i.hasNext(); )
      {
        Element folder = (Element) i.next();
        observe(folder);
        DefaultMutableTreeNode f = new DefaultMutableTreeNode(folder, folder.mayHaveChildren());
        root.add(f);
        if (folder.mayHaveChildren())
          for (Iterator j = folder.getChildren(); j != null && j.hasNext(); )
            f.add(unread((Element) j.next()));
      }
    java.util.List<Object[]> expanded = new java.util.ArrayList<Object[]>();
    Object oldRoot = connectionTree.getModel().getRoot();
    for (java.util.Enumeration<TreePath> e = oldRoot == null ? null : connectionTree.getExpandedDescendants(new TreePath(oldRoot));
         e != null && e.hasMoreElements(); )
      expanded.add(e.nextElement().getPath());
    TreePath[] selected = connectionTree.getSelectionPaths();
    connectionTree.setModel(new DefaultTreeModel(root, true));
    keep(connectionTree, expanded, selected);
  }

  /** The row of a connection tree element whose children are not read yet: it holds one placeholder row until it expands. */
  private DefaultMutableTreeNode unread(Element element)
  {
    observe(element);
    DefaultMutableTreeNode row = new DefaultMutableTreeNode(element, element.mayHaveChildren());
    if (element.mayHaveChildren())
      row.add(new DefaultMutableTreeNode(UNREAD, false));
    return row;
  }

  private static final String UNREAD = "...";

  /** Replaces the placeholder row of row with rows of its element's children (each read when it expands in turn). */
  private void readChildren(DefaultMutableTreeNode row)
  {
    if (row.getChildCount() != 1 || ((DefaultMutableTreeNode) row.getFirstChild()).getUserObject() != UNREAD)
      return;
    row.removeAllChildren();
    Element element = (Element) row.getUserObject();
    for (Iterator i = element.getChildren(); i != null && i.hasNext(); )
      row.add(unread((Element) i.next()));
    ((DefaultTreeModel) connectionTree.getModel()).nodeStructureChanged(row);
  }

  /**
   * The manager whose context menu the Applications tree shows: the workspace navigator's, whose
   * menu also hears the application navigator's listeners (the tree shows the workspaces for both).
   */
  private static NavigatorManager applicationsManager()
  {
    NavigatorManager workspace = NavigatorManager.getWorkspaceNavigatorManager();
    NavigatorManager application = NavigatorManager.getApplicationNavigatorManager();
    if (workspace != null && application != null && application != workspace)
      workspace.getContextMenu().addContextMenuListeners(application.getContextMenu());
    return workspace;
  }

  /** True while the trees' selection is put back after their rows were read again (the context stays as it is). */
  private boolean restoring;

  /** The subjects shown in the trees that the window observes (each once). */
  private final java.util.Set<Object> observed = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Object, Boolean>());

  /** Hears a shown subject's children change and reads its rows again. */
  private final oracle.ide.model.Observer rowObserver = (subject, change) -> {
    int id = change == null ? 0 : change.getMessageID();
    if (id == oracle.ide.model.UpdateMessage.CHILD_ADDED || id == oracle.ide.model.UpdateMessage.CHILD_REMOVED
        || id == oracle.ide.model.UpdateMessage.STRUCTURE_CHANGED)
      SwingUtilities.invokeLater(() -> reread(subject));
  };

  /** Observes element, when it is a subject with children, so that its rows follow it. */
  private void observe(Element element)
  {
    if (element instanceof oracle.ide.model.Subject && element.mayHaveChildren() && observed.add(element))
      ((oracle.ide.model.Subject) element).attach(rowObserver);
  }

  /**
   * Reads the children of the rows showing subject again (in the Connections tree, of rows read
   * already), keeping the rows below them that were expanded expanded and the selection selected.
   */
  private void reread(Object subject)
  {
    for (JTree t : new JTree[] { tree, connectionTree })
    {
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) t.getModel().getRoot();
      java.util.List<DefaultMutableTreeNode> rows = new java.util.ArrayList<DefaultMutableTreeNode>();
      for (java.util.Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
      {
        DefaultMutableTreeNode row = (DefaultMutableTreeNode) e.nextElement();
        if (row != root && row.getUserObject() == subject && !(row.getChildCount() == 1
            && ((DefaultMutableTreeNode) row.getFirstChild()).getUserObject() == UNREAD))
          rows.add(row);
      }
      for (DefaultMutableTreeNode row : rows)
      {
        TreePath path = new TreePath(row.getPath());
        java.util.List<Object[]> expanded = new java.util.ArrayList<Object[]>();
        for (java.util.Enumeration<TreePath> e = t.getExpandedDescendants(path); e != null && e.hasMoreElements(); )
          expanded.add(e.nextElement().getPath());
        TreePath[] selected = t.getSelectionPaths();
        row.removeAllChildren();
        for (Iterator i = ((Element) subject).getChildren(); i != null && i.hasNext(); )
        {
          Element child = (Element) i.next();
          row.add(t == tree ? build(child) : unread(child));
        }
        if (t == tree && subject instanceof oracle.ide.model.Project)
          addContentSets(row, (oracle.ide.model.Project) subject);
        ((DefaultTreeModel) t.getModel()).nodeStructureChanged(row);
        keep(t, expanded, selected);
      }
    }
  }

  /** Expands the rows of t showing what the paths expanded showed, and selects those the paths selected showed (the context stays as it is). */
  private void keep(JTree t, java.util.List<Object[]> expanded, TreePath[] selected)
  {
    for (Object[] p : expanded)
    {
      TreePath again = same(t, p);
      if (again != null)
        t.expandPath(again);
    }
    restoring = true;
    try
    {
      for (int i = 0; selected != null && i < selected.length; i++)
      {
        TreePath again = same(t, selected[i].getPath());
        if (again != null)
          t.addSelectionPath(again);
      }
    }
    finally
    {
      restoring = false;
    }
  }

  /** The path of t whose rows show the user objects of the rows of path, or null (rows are read as it goes). */
  private static TreePath same(JTree t, Object[] path)
  {
    DefaultMutableTreeNode row = (DefaultMutableTreeNode) t.getModel().getRoot();
    for (int i = 1; i < path.length && row != null; i++)
    {
      t.expandPath(new TreePath(row.getPath()));
      Object wanted = ((DefaultMutableTreeNode) path[i]).getUserObject();
      DefaultMutableTreeNode next = null;
      for (int c = 0; c < row.getChildCount() && next == null; c++)
        if (((DefaultMutableTreeNode) row.getChildAt(c)).getUserObject() == wanted)
          next = (DefaultMutableTreeNode) row.getChildAt(c);
      row = next;
    }
    return row == null ? null : new TreePath(row.getPath());
  }

  /** A popup trigger over the editor (not its tabs) shows the context menu of the editor shown, with the editor as view (and its selection); over a component shown for the node, it selects the component under the mouse and shows the editor manager's context menu. */
  private void editorPopup(MouseEvent e)
  {
    if (!e.isPopupTrigger() || (node == null && editor == null) || !(e.getSource() instanceof Component))
      return;
    Component source = (Component) e.getSource();
    if (!editorArea.isShowing() || SwingUtilities.getWindowAncestor(source) != this)
      return;
    // a margin beside an editor's lines (a scroll pane's row header) shows a menu of its own
    javax.swing.JScrollPane scroll = (javax.swing.JScrollPane) SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class, source);
    if (scroll != null && scroll.getRowHeader() != null && SwingUtilities.isDescendingFrom(source, scroll.getRowHeader()))
      return;
    Point p = SwingUtilities.convertPoint(source, e.getPoint(), editorArea);
    if (!editorArea.contains(p))
      return;
    Component target = SwingUtilities.getDeepestComponentAt(editorArea, p.x, p.y);
    if (target == null || SwingUtilities.isDescendingFrom(target, editorTabs))
      return;
    e.consume();
    if (editor != null)
    {
      Context context = editorContext();
      context.setEvent(e);
      // an editor with a selection of its own (a viewer's rows, a designer's components) gives it
      Element[] viewSelection = editor.getSelection();
      if (viewSelection != null && viewSelection.length > 0)
        context.setSelection(viewSelection);
      editor.getContextMenu().show(context, editorArea, p.x, p.y);
      return;
    }
    selection = new Element[] { new ComponentElement(target) };
    updateToolbar();
    EditorManager.getEditorManager().getContextMenu().show(getContext(), editorArea, p.x, p.y);
  }

  /** File > Open..., Save and Exit. */
  private void addFileMenu()
  {
    JMenuItem open = new JMenuItem(new AbstractAction("Open...")
    {
      public void actionPerformed(ActionEvent e)
      {
        JFileChooser chooser = new JFileChooser(new File(System.getProperty("user.dir")));
        if (chooser.showOpenDialog(IdeMainWindow.this) != JFileChooser.APPROVE_OPTION)
          return;
        File file = chooser.getSelectedFile();
        try
        {
          if (!file.exists())
            throw new java.io.FileNotFoundException("The file " + file.getPath() + " does not exist.");
          IdeMain.open(file.getPath());
          refresh();
        }
        catch (Exception ex)
        {
          // the message says what is wrong; the exception's class only where it has none
          JOptionPane.showMessageDialog(IdeMainWindow.this, ex.getMessage() != null ? ex.getMessage() : ex.toString(), "Open",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }
    });
    JMenuItem save = new JMenuItem(new AbstractAction("Save")
    {
      public void actionPerformed(ActionEvent e)
      {
        // the selected row's node, also a project or workspace (which is no node of the context)
        Node saved = node != null ? node : selection != null && selection[0] instanceof Node ? (Node) selection[0] : null;
        if (saved == null || saved.getURL() == null)
          return;
        try
        {
          saved.save();
          setStatus("Saved " + saved.getLongLabel());
        }
        catch (IOException ex)
        {
          JOptionPane.showMessageDialog(IdeMainWindow.this, ex.toString(), "Save", JOptionPane.ERROR_MESSAGE);
        }
      }
    });
    JMenuItem exit = new JMenuItem(new AbstractAction("Exit")
    {
      public void actionPerformed(ActionEvent e)
      {
        dispose();
      }
    });
    MenuManager.getJMenu("File").add(open);
    MenuManager.getJMenu("File").add(save);
    MenuManager.getJMenu("File").addSeparator();
    MenuManager.getJMenu("File").add(exit);
  }

  /** Edit > Undo (Ctrl+Z) and Redo (Ctrl+Y): the command processor's last edit or command, one step each. */
  private void addEditMenu()
  {
    final JMenuItem undo = new JMenuItem(new AbstractAction("Undo")
    {
      public void actionPerformed(ActionEvent e)
      {
        runUndo(true);
      }
    });
    final JMenuItem redo = new JMenuItem(new AbstractAction("Redo")
    {
      public void actionPerformed(ActionEvent e)
      {
        runUndo(false);
      }
    });
    undo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z, java.awt.event.InputEvent.CTRL_DOWN_MASK));
    redo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y, java.awt.event.InputEvent.CTRL_DOWN_MASK));
    final javax.swing.JMenu edit = MenuManager.getJMenu("Edit");
    edit.add(undo);
    edit.add(redo);
    edit.addMenuListener(new javax.swing.event.MenuListener()
    {
      public void menuSelected(javax.swing.event.MenuEvent e)
      {
        undo.setEnabled(oracle.ide.controller.CommandProcessor.getInstance().getUndoCommand() != null);
        redo.setEnabled(oracle.ide.controller.CommandProcessor.getInstance().getRedoCommand() != null);
      }

      public void menuDeselected(javax.swing.event.MenuEvent e)
      {
        undo.setEnabled(true);
        redo.setEnabled(true);
      }

      public void menuCanceled(javax.swing.event.MenuEvent e)
      {
      }
    });
  }

  private void runUndo(boolean undo)
  {
    try
    {
      if (undo)
        oracle.ide.controller.CommandProcessor.getInstance().undo();
      else
        oracle.ide.controller.CommandProcessor.getInstance().redo();
    }
    catch (Exception ex)
    {
      JOptionPane.showMessageDialog(IdeMainWindow.this, ex.toString(), undo ? "Undo" : "Redo", JOptionPane.ERROR_MESSAGE);
    }
  }

  /** Category of the actions of the Navigate menu. */
  public static final String ACTION_CATEGORY_NAVIGATE = "Navigate";

  private static final java.util.List<oracle.ide.view.ActiveViewListener> activeViewListeners =
    new java.util.concurrent.CopyOnWriteArrayList<oracle.ide.view.ActiveViewListener>();

  public static void addActiveViewListener(oracle.ide.view.ActiveViewListener listener)
  {
    activeViewListeners.add(listener);
  }

  public static void removeActiveViewListener(oracle.ide.view.ActiveViewListener listener)
  {
    activeViewListeners.remove(listener);
  }

  private javax.swing.JTabbedPane dockArea;

  /** Shows a docked window in a tab below the editor area, and makes it visible. */
  public void addDockable(oracle.ide.docking.Dockable dockable)
  {
    if (dockArea == null)
    {
      dockArea = new javax.swing.JTabbedPane();
      dockArea.setPreferredSize(new Dimension(900, 180));
      getContentPane().remove(Ide.getStatusBar());
      JPanel south = new JPanel(new BorderLayout());
      south.add(dockArea, BorderLayout.CENTER);
      south.add(Ide.getStatusBar(), BorderLayout.SOUTH);
      getContentPane().add(south, BorderLayout.SOUTH);
    }
    String title = dockable instanceof oracle.ide.docking.DockableWindow
                   ? ((oracle.ide.docking.DockableWindow) dockable).getTabName() : dockable.toString();
    if (dockable instanceof oracle.ide.docking.DockableWindow)
      ((oracle.ide.docking.DockableWindow) dockable).setVisible(true);
    if (dockable instanceof oracle.ide.view.View)
      dockedViews.add((oracle.ide.view.View) dockable);
    dockArea.addTab(title, dockable.getGUI());
    revalidate();
  }

  /** The view the user worked in last: the window's tree, with the window's context. */
  public oracle.ide.view.View getLastActiveView()
  {
    return new oracle.ide.view.View()
    {
      public Context getContext()
      {
        return IdeMainWindow.this.getContext();
      }

      /** An event in a docked window that is a view (a right-click in its table) has that view's context. */
      public Context getContext(java.util.EventObject e)
      {
        Object dockable = e != null && e.getSource() instanceof java.awt.Component ?
          oracle.ide.docking.DockStation.getDockStation().findDockable((java.awt.Component) e.getSource()) : null;
        return dockable instanceof oracle.ide.view.View ? ((oracle.ide.view.View) dockable).getContext(e) : getContext();
      }
    };
  }

  /** Category of the actions of the View menu. */
  public static final String ACTION_CATEGORY_VIEW = "View";

  // one list for the whole IDE, static so that add-ins register their dynamic menus also when no
  // window is there (a headless start, where Ide.getMainWindow() is null)
  private static final java.util.List<oracle.ide.controller.DynamicMenuListener> dynamicMenuListeners =
    new java.util.concurrent.CopyOnWriteArrayList<oracle.ide.controller.DynamicMenuListener>();

  public static void addDynamicMenuListener(oracle.ide.controller.DynamicMenuListener l)
  {
    dynamicMenuListeners.add(l);
  }

  /**
   * Shows an editor's component in the editor area (an editor opened in a frame), with the tabs of
   * its node's editors below it; the editor is the view while it is shown (told when it shows, and
   * when it is hidden as another takes its place).
   */
  public void showEditorGUI(oracle.ide.editor.Editor editor)
  {
    Component gui = editor.getGUI();
    if (gui == null)
      return;
    if (this.editor != editor)
    {
      hideEditor();
      editor.editorShown();
    }
    this.editor = editor;
    editorArea.removeAll();
    editorArea.add(gui, BorderLayout.CENTER);
    showEditorTabs(editor);
    editorArea.revalidate();
    editorArea.repaint();
    updateToolbar();
    showStructure();
    showInspector();
    showPalette();
  }

  /** The component palette docks below once an editor whose layout shows it (a designer) is shown. */
  private void showPalette()
  {
    oracle.ide.layout.Layout layout = new oracle.ide.layout.Layout();
    editor.initializeLayout(layout);
    if (Boolean.parseBoolean(layout.getProperty("Layout.ShowPalette", "false")))
      oracle.ide.docking.DockStation.getDockStation().dock(oracle.ide.palette.PaletteManager.getPaletteManager().getPaletteWindow(),
                                                           new oracle.ide.docking.DockingParam());
  }

  /** The editor shown is told that it is hidden and no longer the active view. */
  private void hideEditor()
  {
    if (editor != null)
    {
      editor.editorHidden();
      editor.deactivate();
    }
  }

  /** The tabs of the node's editors (Source, Design, ...) below the editor shown; a tab clicked opens its editor there. */
  private final javax.swing.JTabbedPane editorTabs = new javax.swing.JTabbedPane(javax.swing.JTabbedPane.BOTTOM);
  private final java.util.List<oracle.ide.editor.EditorAddin> tabAddins = new java.util.ArrayList<oracle.ide.editor.EditorAddin>();
  private Node tabNode;
  private boolean settingTabs;

  /** The host's code editor, the Source tab of a text node. */
  private final oracle.ide.ceditor.CodeEditorAddin sourceTab = new oracle.ide.ceditor.CodeEditorAddin();

  {
    editorTabs.addChangeListener(e -> {
      if (!settingTabs && editorTabs.getSelectedIndex() >= 0)
        openTab(tabAddins.get(editorTabs.getSelectedIndex()));
    });
  }

  /**
   * Puts the tabs of the shown editor's node below it, when it has more than one editor: those the
   * editor manager lists for it, each labelled by its menu specification, after the code editor's
   * Source tab for a text node; the shown editor's tab is the selected one.
   */
  private void showEditorTabs(oracle.ide.editor.Editor shown)
  {
    Node edited = shown.getContext() == null ? null : shown.getContext().getNode();
    java.util.List<oracle.ide.editor.EditorAddin> addins = new java.util.ArrayList<oracle.ide.editor.EditorAddin>();
    for (oracle.ide.editor.EditorAddin a : edited == null ? java.util.Collections.<oracle.ide.editor.EditorAddin>emptyList()
                                                          : EditorManager.getEditorManager().getEditorAddins(edited))
      if (a.getEditorClass() != null && a.getMenuSpecification() != null)
        addins.add(a);
    if (edited instanceof TextNode && addins.stream().noneMatch(a -> oracle.ide.ceditor.CodeEditor.class.isAssignableFrom(a.getEditorClass())))
      addins.add(0, sourceTab);
    if (addins.size() < 2)
      return;
    settingTabs = true;
    try
    {
      if (edited != tabNode || !addins.equals(tabAddins))
      {
        editorTabs.removeAll();
        tabAddins.clear();
        for (oracle.ide.editor.EditorAddin a : addins)
        {
          tabAddins.add(a);
          editorTabs.addTab(oracle.bali.share.nls.StringUtils.stripMnemonic(a.getMenuSpecification().getLabel()), null);
        }
        tabNode = edited;
      }
      for (int i = 0; i < tabAddins.size(); i++)
        if (tabAddins.get(i).getEditorClass() == shown.getClass()
            || (tabAddins.get(i).getEditorClass() == oracle.ide.ceditor.CodeEditor.class && shown instanceof oracle.ide.ceditor.CodeEditor))
          editorTabs.setSelectedIndex(i);
    }
    finally
    {
      settingTabs = false;
    }
    editorArea.add(editorTabs, BorderLayout.SOUTH);
  }

  /** Opens the tab's editor on the node shown (the code editor of a text node, else an editor of its class) and makes it the active one. */
  private void openTab(oracle.ide.editor.EditorAddin addin)
  {
    EditorManager manager = EditorManager.getEditorManager();
    oracle.ide.editor.Editor opened = addin.getEditorClass() == oracle.ide.ceditor.CodeEditor.class
      ? manager.getCodeEditor(tabNode) : manager.openEditorInFrame(addin.getEditorClass(), editorContext());
    if (opened == null)
      return;
    showEditorGUI(opened);
    manager.activateEditor(new oracle.ide.editor.EditorInfo(opened));
  }

  private oracle.ideimpl.inspector.PropertyInspectorWindow inspector;

  /** The Property Inspector follows the editor shown (the active view): docked once it shows properties of its selection. */
  private void showInspector()
  {
    if (inspector == null)
      inspector = new oracle.ideimpl.inspector.PropertyInspectorWindow();
    if (inspector.follow(editor) && (dockArea == null || dockArea.indexOfComponent(inspector.getGUI()) < 0))
      oracle.ide.docking.DockStation.getDockStation().dock(inspector, new oracle.ide.docking.DockingParam());
  }

  /** Brings a docked window's tab to the front. */
  public void selectDockable(oracle.ide.docking.Dockable dockable)
  {
    int i = (dockArea == null) ? -1 : dockArea.indexOfComponent(dockable.getGUI());
    if (i >= 0)
      dockArea.setSelectedIndex(i);
  }

  public static final String ACTION_CATEGORY_FILE = "File";
  public static final String ACTION_CATEGORY_TOOLS = "Tools";

  /** The items every dynamic menu listener offers for context, in the order the listeners registered. */
  public static javax.swing.JComponent[] gatherDynamicActions(Context context)
  {
    java.util.List<javax.swing.JComponent> items = new java.util.ArrayList<javax.swing.JComponent>();
    for (oracle.ide.controller.DynamicMenuListener l : dynamicMenuListeners)
    {
      javax.swing.JComponent[] some = l.gatherDynamicActions(context);
      if (some != null)
        items.addAll(java.util.Arrays.asList(some));
    }
    return items.toArray(new javax.swing.JComponent[items.size()]);
  }

  private final java.util.List<javax.swing.JComponent> dynamicItems = new java.util.ArrayList<javax.swing.JComponent>();

  /**
   * Each time the Source menu opens, its dynamic items are gathered anew for the window's context, with
   * a code editor on the text node shown as the view; the items' actions run in that context.
   */
  private void addDynamicMenu()
  {
    final javax.swing.JMenu menu = MenuManager.getJMenu(oracle.ide.ceditor.CodeMenuConstants.CATEGORY_CODE_MENU);
    menu.addMenuListener(new javax.swing.event.MenuListener()
    {
      public void menuSelected(javax.swing.event.MenuEvent e)
      {
        for (javax.swing.JComponent c : dynamicItems)
          menu.remove(c);
        dynamicItems.clear();
        Context context = getContext();
        menu.putClientProperty(IdeAction.CONTEXT_PROPERTY, context);
        for (javax.swing.JComponent c : gatherDynamicActions(context))
        {
          Action a = c instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) c).getAction() : null;
          if (a instanceof IdeAction)
            ((IdeAction) a).updateAction(context);
          menu.add(c);
          dynamicItems.add(c);
        }
      }

      public void menuDeselected(javax.swing.event.MenuEvent e)
      {
      }

      public void menuCanceled(javax.swing.event.MenuEvent e)
      {
      }
    });
  }

  public static void removeDynamicMenuListener(oracle.ide.controller.DynamicMenuListener l)
  {
    dynamicMenuListeners.remove(l);
  }

  // one list for the whole IDE, static like the dynamic menu listeners: an add-in registers its
  // listener also when no window is there (a headless start, where Ide.getMainWindow() is null)
  private static final java.util.List<IdeActivationListener> ideActivationListeners =
    new java.util.concurrent.CopyOnWriteArrayList<IdeActivationListener>();

  /** Tells listener when the main window gains (activated) or loses (deactivated) the focus. */
  public static void addIdeActivationListener(IdeActivationListener listener)
  {
    ideActivationListeners.add(listener);
  }

  /**
   * Tools > Preferences... (the preferences dialog), Tools > Project Properties... (the properties
   * of the context's project) and Default Project Properties..., added when the window opens (after
   * the add-ins' menus), and File > New's item for each category of the gallery.
   */
  private void addSettingsAndGalleryItems()
  {
    addWindowListener(new WindowAdapter()
    {
      public void windowOpened(WindowEvent e)
      {
        MenuManager.getJMenu("Tools").add(new JMenuItem(new AbstractAction("Preferences...")
        {
          public void actionPerformed(ActionEvent e)
          {
            Ide.getSettings().showDialog(IdeMainWindow.this, null);
          }
        }));
        IdeAction projectProperties = oracle.ide.controller.IdeActions.getToolsProjectPropertiesAction();
        final IdeAction defaultProperties = oracle.ide.controller.IdeActions.getToolsDefaultProjectPropertiesAction();
        oracle.ide.controller.Controller properties = new oracle.ide.controller.Controller()
        {
          // Default Project Properties: the default project's, kept in its file (default.jpr) on OK
          public boolean handleEvent(IdeAction action, Context context)
          {
            oracle.ide.model.Project project = action == defaultProperties ? Ide.getDefaultProject() : context.getProject();
            if (oracle.ide.model.panels.ProjectPropertiesDialog.showDialog(IdeMainWindow.this, project, null) && action == defaultProperties)
            {
              try
              {
                project.save();
              }
              catch (IOException ex)
              {
                JOptionPane.showMessageDialog(IdeMainWindow.this, ex.toString(), "Save", JOptionPane.ERROR_MESSAGE);
              }
            }
            return true;
          }

          public boolean update(IdeAction action, Context context)
          {
            action.setEnabled(action == defaultProperties || context.getProject() != null);
            return true;
          }
        };
        projectProperties.addController(properties);
        defaultProperties.addController(properties);
        // the IDE's own Tools menu loader adds both items where it is on the class path
        try
        {
          Class.forName("oracle.jdevimpl.JDevMenus").getMethod("loadToolsMenu").invoke(null);
        }
        catch (ReflectiveOperationException ex)
        {
          MenuManager.getJMenu("Tools").add(Ide.getMenubar().createMenuItem(projectProperties));
        }
      }
    });
    oracle.ide.gallery.GalleryManager.getGalleryManager().getGallery().offerCategories(MenuManager.getJMenu("File"));
  }

  private oracle.ideimpl.explorer.StructureWindow structure;

  /**
   * The Structure window follows the node of the editor shown (else the selected node): it shows
   * the explorer registered for it, docked and brought to the front when it shows a new node's.
   */
  private void showStructure()
  {
    if (structure == null)
    {
      structure = new oracle.ideimpl.explorer.StructureWindow();
      // rows selected in the structure are inspected in the Property Inspector
      structure.addViewSelectionListener(e -> {
        if (inspector != null && inspector.follow(structure) && (dockArea == null || dockArea.indexOfComponent(inspector.getGUI()) < 0))
          oracle.ide.docking.DockStation.getDockStation().dock(inspector, new oracle.ide.docking.DockingParam());
      });
    }
    Context context = editor != null ? editorContext() : new Context(Ide.getActiveWorkspace(), Ide.getActiveProject(), node);
    if (!structure.follow(context))
      return;
    if (dockArea == null || dockArea.indexOfComponent(structure.getGUI()) < 0)
      addDockable(structure);
    selectDockable(structure);
  }
}
