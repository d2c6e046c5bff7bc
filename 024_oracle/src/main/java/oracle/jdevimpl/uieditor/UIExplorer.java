/*
 * Shows the models of the designed class open in the context as a tree and passes tree selections
 * on to the component source's selection model. setContext finds the component source for the
 * context's node through the project's component manager and collects each model's root. It then
 * installs a tree model that shows those roots under a hidden top without giving them a parent.
 * The selection listener reads the source field, so selections reach only the source set by the
 * latest setContext.
 */
package oracle.jdevimpl.uieditor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtComponentManager;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;

/**
 * The structure of a designed class: its models (by name) and their nodes; selecting a node
 * selects it in the component source, as the editor's canvas does.
 */
public final class UIExplorer extends Explorer
{
  private final JTree tree = new JTree(new DefaultMutableTreeNode());
  private final JScrollPane gui = new JScrollPane(tree);
  private CmtComponentSource source;

  public UIExplorer()
  {
    tree.addTreeSelectionListener(e -> {
      Object last = (e.getPath() != null) ? e.getPath().getLastPathComponent() : null;
      // Selecting the hidden top, or clearing the selection, selects nothing; only model nodes are
      // passed on.
      if (source != null && last instanceof CmtModelNode)
        source.getSelectionModel().setSelection(new Element[] { (CmtModelNode) last });
    });
  }

  public void setContext(Context context)
  {
    super.setContext(context);
    // Cleared first so that a context without a node or project gives an empty tree and stops the
    // listener from forwarding to an old source.
    source = null;
    if (context != null && context.getNode() != null && context.getProject() != null)
    {
      CmtComponents mgr = CmtComponentManager.getCmtComponents(context.getProject());
      Object comp = mgr.getComponent(context.getNode().getURL());
      source = (comp instanceof CmtComponentSource) ? (CmtComponentSource) comp : null;
    }
    final List roots = new ArrayList();
    // With no source, the empty array leaves a tree that holds only the hidden top.
    CmtModel[] models = (source != null) ? source.getModels() : new CmtModel[0];
    for (int i = 0; i < models.length; i++)
    {
      if (models[i].getRoot() != null)
        roots.add(models[i].getRoot());
    }
    // The model roots are shown under one hidden top without being made its children: a root
    // keeps no parent.
    final Object top = roots;
    tree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode())
    {
      public Object getRoot()
      {
        return top;
      }

      public Object getChild(Object parent, int index)
      {
        // The top is recognised by identity; below it, each root's own TreeNode children answer,
        // so the model nodes appear in the order they hold.
        return (parent == top) ? roots.get(index) : ((TreeNode) parent).getChildAt(index);
      }

      public int getChildCount(Object parent)
      {
        return (parent == top) ? roots.size() : ((TreeNode) parent).getChildCount();
      }

      public boolean isLeaf(Object node)
      {
        // A node gets an expander only when it has children.
        return getChildCount(node) == 0;
      }

      public int getIndexOfChild(Object parent, Object child)
      {
        return (parent == top) ? roots.indexOf(child) : ((TreeNode) parent).getIndex((TreeNode) child);
      }
    });
    // Hides the list that stands for the top, so each model root shows as a first-level node.
    tree.setRootVisible(false);
  }

  public Component getGUI()
  {
    return gui;
  }
}
