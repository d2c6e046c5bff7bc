// Stand-in for the IDE host's tree explorer: the tree of a navigator window; each node's children come from the child filter factory of its element's class, else from the element itself.
package oracle.ide.explorer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class TreeExplorer
{
  private final TNode root;
  private final Map<Class, ChildFilterFactory> filters;
  private final CellRendererAttributes cellRendererAttributes = new CellRendererAttributes();
  private final DefaultTreeModel model;
  private JTree tree;
  private Context baseContext = new Context();

  public TreeExplorer(Element rootElement)
  {
    this(rootElement, new java.util.HashMap<Class, ChildFilterFactory>());
  }

  public TreeExplorer(Element rootElement, Map<Class, ChildFilterFactory> filters)
  {
    this.filters = filters;
    root = new TNode(rootElement, null);
    root.owner = this;
    model = new DefaultTreeModel(root);
    refresh();
  }

  public TNode getRoot()
  {
    return root;
  }

  public CellRendererAttributes getCellRendererAttributes()
  {
    return cellRendererAttributes;
  }

  /** Rebuilds the nodes below the root from the model. */
  public void refresh()
  {
    root.removeAllChildren();
    fill(root, null, null);
    model.reload();
  }

  /** Rebuilds the nodes below node from the model. */
  public void refresh(TNode node)
  {
    node.removeAllChildren();
    fill(node, (Workspace) node.getAncestor(Workspace.class), (Project) node.getAncestor(Project.class));
    model.reload(node);
  }

  private void fill(TNode node, Workspace ws, Project project)
  {
    Element e = node.getData();
    if (e instanceof Workspace)
      ws = (Workspace) e;
    if (e instanceof Project)
      project = (Project) e;
    if (e == null || !e.mayHaveChildren())
      return;
    ChildFilterFactory f = null;
    for (Class c = e.getClass(); c != null && f == null; c = c.getSuperclass())
      f = filters.get(c);
    Iterator children;
    if (f != null)
    {
      Context ctx = new Context(baseContext);
      ctx.setWorkspace(ws);
      ctx.setProject(project);
      ctx.setSelection(new Element[] { e });
      children = f.getChildren(ctx).iterator();
    }
    else
      children = e.getChildren();
    if (children == null)
      return;
    while (children.hasNext())
    {
      Object child = children.next();
      // a lazily loaded element's children are read when it is shown, not with its parent's
      if (child instanceof Element && !(child instanceof oracle.ide.model.LazyLoadable))
        fill(new TNode((Element) child, node), ws, project);
      else if (child instanceof Element)
        new TNode((Element) child, node);
    }
  }

  /** The node showing data below from (searched depth-first), or null. */
  public TNode searchTNode(Object data, TNode from)
  {
    if (from.getData() == data)
      return from;
    for (int i = 0; i < from.getChildCount(); i++)
    {
      TNode found = searchTNode(data, (TNode) from.getChildAt(i));
      if (found != null)
        return found;
    }
    return null;
  }

  /** The node showing element below start (the root when null), or null. */
  public TNode findTNode(Element element, TNode start)
  {
    return searchTNode(element, start != null ? start : root);
  }

  public void expand(TNode node, boolean all)
  {
    if (tree != null)
      tree.expandPath(new TreePath(node.getPath()));
  }

  public void setSelected(TNode node)
  {
    if (tree != null)
      tree.setSelectionPath(new TreePath(node.getPath()));
  }

  /** The Swing tree showing the nodes (made on first use). */
  public synchronized JTree getTree()
  {
    if (tree == null)
    {
      tree = new JTree(model);
      tree.setRootVisible(true);
    }
    return tree;
  }

  /** The context (preferences) the child filters see, besides the workspace and project. */
  public void setBaseContext(Context context)
  {
    baseContext = context;
  }

  /** The node showing element below from, searched level by level, or null. */
  public TNode searchTNodeBreadthFirst(Element element, TNode from)
  {
    java.util.ArrayDeque<TNode> queue = new java.util.ArrayDeque<TNode>();
    queue.add(from != null ? from : root);
    while (!queue.isEmpty())
    {
      TNode node = queue.poll();
      if (node.getData() == element)
        return node;
      for (int i = 0; i < node.getChildCount(); i++)
        queue.add((TNode) node.getChildAt(i));
    }
    return null;
  }
}
