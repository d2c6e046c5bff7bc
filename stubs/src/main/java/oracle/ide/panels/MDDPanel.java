// Stand-in for the IDE host's master-detail panel: a tree of settings-page entries on the left, the page of the selected entry on the right.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class MDDPanel extends DefaultTraversablePanel
{
  private final List<MDDListener> listeners = new CopyOnWriteArrayList<MDDListener>();
  private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  private final DefaultTreeModel model = new DefaultTreeModel(root);
  private final JTree tree = new JTree(model);
  private final JPanel treePanel = new JPanel(new BorderLayout());
  private final JPanel detail = new JPanel(new BorderLayout())
  {
    // each time the page side is laid out (a page shown, grown, or the panel resized), it gets the width its page asks for
    public void doLayout()
    {
      super.doLayout();
      javax.swing.SwingUtilities.invokeLater(() -> fitDetail());
    }
  };
  private final JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, detail);
  private Navigable[] rootNavigables = new Navigable[0];
  private TraversableContext context;
  private Traversable current;

  public MDDPanel()
  {
    setLayout(new BorderLayout());
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    treePanel.add(new JScrollPane(tree), BorderLayout.CENTER);
    add(split, BorderLayout.CENTER);
    tree.addTreeSelectionListener(e -> enterSelected());
  }

  /**
   * Moves the divider so that the page shown gets the width it asks for, whatever the resize weights
   * gave the tree; the tree keeps its own width up to a third of the panel.
   */
  private void fitDetail()
  {
    int width = split.getWidth() - split.getDividerSize();
    int need = detail.getPreferredSize().width;
    if (width > 0 && width - split.getDividerLocation() < need)
    {
      int location = Math.max(Math.min(treePanel.getPreferredSize().width, width / 3), width - need);
      if (location != split.getDividerLocation())
        split.setDividerLocation(location);
    }
  }

  public void setRootNavigables(Navigable[] navigables)
  {
    rootNavigables = navigables;
  }

  public void addMDDListener(MDDListener l)
  {
    listeners.add(l);
  }

  public void removeMDDListener(MDDListener l)
  {
    listeners.remove(l);
  }

  public void addTreePanelComponent(Component c, String constraint)
  {
    treePanel.add(c, constraint);
  }

  public JSplitPane getMainSplitPane()
  {
    return split;
  }

  public JTree getTree1()
  {
    return tree;
  }

  /** Builds the tree for the context and selects the first entry. */
  public void onEntry(TraversableContext tc)
  {
    context = tc;
    root.removeAllChildren();
    NavigableContext nc = tc.newNavigableContext();
    for (Navigable n : rootNavigables)
    {
      DefaultMutableTreeNode node = n.createTreeNode(nc);
      if (node != null)
        root.add(node);
    }
    model.reload();
    if (root.getChildCount() > 0)
      tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(0)).getPath()));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    if (current != null)
      current.onExit(tc);
  }

  public void expandTree1ToDepth(int depth)
  {
    for (int row = 0; row < tree.getRowCount(); row++)
    {
      TreePath p = tree.getPathForRow(row);
      if (p.getPathCount() - 1 < depth)
        tree.expandRow(row);
    }
  }

  /** The labels of the selected entry's path from the top, or null when nothing is selected. */
  public String[] getTree1SelectionPath()
  {
    TreePath p = tree.getSelectionPath();
    if (p == null)
      return null;
    Object[] nodes = p.getPath();
    String[] labels = new String[nodes.length - 1];
    for (int i = 1; i < nodes.length; i++)
      labels[i - 1] = nodes[i].toString();
    return labels;
  }

  private void enterSelected()
  {
    TreePath p = tree.getSelectionPath();
    if (p == null || context == null)
      return;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) p.getLastPathComponent();
    if (!(node.getUserObject() instanceof Navigable))
      return;
    try
    {
      if (current != null)
        current.onExit(context);
    }
    catch (TraversalException e)
    {
      e.showMessageDialog(this);
      return;
    }
    context.setLinkingNavigable(null);
    context.putDesignTimeObject("MDDPanel.CURRENT_TREE1", tree);
    context.putDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL", model);
    context.putDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE", node);
    Navigable nav = (Navigable) node.getUserObject();
    oracle.ide.util.Namespace scope = nav.getDataScope();
    // a scope of its own without a parent too (a bean's scope in the EJB editors)
    if (scope != null)
      for (java.util.Map.Entry<String, Object> e : scope.entrySet())
        context.put(e.getKey(), e.getValue());
    context.setLinkingNavigable(nav);
    current = nav.createTraversable();
    detail.removeAll();
    if (current instanceof Component)
      detail.add((Component) current, BorderLayout.CENTER);
    detail.revalidate();
    if (current != null)
    {
      current.onEntry(context);
      if (!(current instanceof Component) && current.getComponent() != null)
      {
        detail.add(current.getComponent(), BorderLayout.CENTER); // a page that makes its component
        detail.revalidate();
      }
      MDDEvent event = new MDDEvent(this, current, context);
      for (MDDListener l : listeners)
        l.traversableEntered(event);
    }
  }

  /** A panel over the given top-level entries. */
  public MDDPanel(Navigable[] navigables)
  {
    this();
    setRootNavigables(navigables);
  }

  /** A panel over the given top-level entries; useDetailTree asks for a second tree of the entries' details. */
  public MDDPanel(Navigable[] navigables, boolean useDetailTree)
  {
    this(navigables);
  }

  // selects the entry at a row of the tree
  public void setTree1SelectionRow(int row)
  {
    tree.setSelectionRow(row);
  }

  // the EJB descriptor editors size the panes and open the tree at an entry
  /** How much of extra width the detail side takes (0..1). */
  public void setDetailResizeWeight(double weight)
  {
    split.setResizeWeight(1 - weight);
  }

  /** How much of extra width the tree side takes (0..1). */
  public void setMainResizeWeight(double weight)
  {
    split.setResizeWeight(weight);
  }

  /** Selects the entry whose labels from the top are path (as getTree1SelectionPath gives them). */
  public void setTree1SelectionPath(String[] path)
  {
    TreePath p = findTree1Path(path);
    if (p != null)
      tree.setSelectionPath(p);
  }

  /** Expands the tree down to the entry whose labels from the top are path. */
  public void expandTree1Path(String[] path)
  {
    TreePath p = findTree1Path(path);
    if (p != null)
      tree.expandPath(p);
  }

  private TreePath findTree1Path(String[] path)
  {
    if (path == null)
      return null;
    DefaultMutableTreeNode node = root;
    for (int i = 0; i < path.length; i++)
    {
      DefaultMutableTreeNode next = null;
      for (int c = 0; c < node.getChildCount() && next == null; c++)
        if (path[i].equals(node.getChildAt(c).toString()))
          next = (DefaultMutableTreeNode) node.getChildAt(c);
      if (next == null)
        return null;
      node = next;
    }
    return new TreePath(node.getPath());
  }

  private java.util.Comparator childComparator;
  private java.util.Comparator defaultChildComparator;

  /** How the children of the top entries are ordered (null: as delivered). */
  public void setChildComparator(java.util.Comparator comparator)
  {
    childComparator = comparator;
  }

  /** How the children of other entries are ordered. */
  public void setDefaultChildComparator(java.util.Comparator comparator)
  {
    defaultChildComparator = comparator;
  }
}
