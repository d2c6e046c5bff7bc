// Stand-in for the IDE host's project navigator window: a tree explorer over a root folder, with the features' tool bar and context.
package oracle.ide.navigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class ProjectNavigatorWindow extends NavigatorWindow
{
  private final TreeExplorer explorer;
  private final Toolbar toolbar = new Toolbar();
  private final List<NavigatorInit> inits = new ArrayList<NavigatorInit>();
  private final Context windowContext = new Context();
  private JPanel gui;
  private boolean visible;

  public ProjectNavigatorWindow(TreeExplorer explorer)
  {
    super("Navigator");
    this.explorer = explorer;
    // the rows selected are the view's selection, told to its selection listeners
    explorer.getTree().addTreeSelectionListener(e -> fireViewSelectionChanged());
  }

  public TreeExplorer getTreeExplorer()
  {
    return explorer;
  }

  /** The name of the window's tab (its manager's show action's label), or null for the window's id. */
  String tabName;

  public String getTabName()
  {
    return tabName != null ? tabName : super.getTabName();
  }

  public Toolbar getToolbar()
  {
    return toolbar;
  }

  void addNavigatorInit(NavigatorInit init)
  {
    inits.add(init);
    init.initToolbar(toolbar);
    init.copyPreferencesTo(windowContext);
  }

  public List<NavigatorInit> getNavigatorInits()
  {
    return inits;
  }

  /** The window's preferences (set by its features). */
  public Context getWindowContext()
  {
    return windowContext;
  }

  /** The context of the selection: its nodes, element, project and workspace. */
  public Context getContext()
  {
    Context ctx = new Context(windowContext);
    javax.swing.tree.TreePath[] paths = explorer.getTree().getSelectionPaths();
    if (paths != null && paths.length > 0)
    {
      TNode[] nodes = new TNode[paths.length];
      Element[] selection = new Element[paths.length];
      for (int i = 0; i < paths.length; i++)
      {
        nodes[i] = (TNode) paths[i].getLastPathComponent();
        selection[i] = nodes[i].getData();
      }
      ExplorerContext.setTNodes(ctx, nodes);
      ctx.setSelection(selection);
      ctx.setWorkspace((Workspace) nodes[0].getAncestor(Workspace.class));
      ctx.setProject((Project) nodes[0].getAncestor(Project.class));
    }
    ctx.setView(this);
    return ctx;
  }

  public synchronized Component getGUI()
  {
    if (gui == null)
    {
      gui = new JPanel(new BorderLayout());
      gui.add(toolbar, BorderLayout.NORTH);
      gui.add(new JScrollPane(explorer.getTree()), BorderLayout.CENTER);
    }
    return gui;
  }

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  /** Puts the preferences of the window's features into context. */
  public void copyPreferencesTo(Context context)
  {
    for (NavigatorInit init : inits)
      init.copyPreferencesTo(context);
  }
}
