// Stand-in for the IDE host's Structure window: the docked window showing the explorer registered for the node being edited or selected, with the explorers' context menu and default action.
package oracle.ideimpl.explorer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.docking.Dockable;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.Explorer;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.view.View;

public class StructureWindow extends ExplorerWindow implements Dockable
{
  private final JPanel gui = new JPanel(new BorderLayout());
  private Explorer explorer;
  private Node node;
  private Context context;

  public Component getGUI()
  {
    return gui;
  }

  /** The explorer shown, or null. */
  public View getExplorer()
  {
    return explorer;
  }

  /** The context of the last right-click or double-click in the structure, with this window as view. */
  public Context getContext()
  {
    return context;
  }

  /** The title of the window's tab. */
  public String toString()
  {
    return "Structure";
  }

  /**
   * Shows the structure of the node of context (with the editor showing it as view, or none): a new
   * explorer of the class registered for it and that editor, given a copy of context, the old one
   * closed; nothing for a node with none. Answers whether an explorer shows what it did not before.
   */
  public boolean follow(Context context)
  {
    Node shown = context == null ? null : context.getNode();
    Class editorClass = context == null || context.getView() == null ? null : context.getView().getClass();
    Class type = shown == null ? null : ExplorerManager.getExplorerManager().findExplorerClass(shown, editorClass);
    if (type != null && !Explorer.class.isAssignableFrom(type))
      type = null; // not an explorer the window can show
    if (shown == node && (explorer == null ? type == null : explorer.getClass() == type))
      return false;
    node = shown;
    if (explorer != null)
    {
      explorer.deactivate();
      explorer.close();
    }
    explorer = null;
    this.context = null;
    gui.removeAll();
    getToolbar().removeAll();
    if (type != null)
    {
      try
      {
        explorer = (Explorer) type.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("cannot make the explorer " + type.getName(), e);
      }
      explorer.setOwner(this);
      explorer.setContext(new Context(context));
      gui.add(getToolbar(), BorderLayout.NORTH);
      gui.add(explorer.getGUI(), BorderLayout.CENTER);
      explorer.stateChanged(0);
      for (JTree tree : trees(explorer.getGUI(), new ArrayList<JTree>()))
        tree.addMouseListener(new TreeHandler(tree));
    }
    gui.revalidate();
    gui.repaint();
    return explorer != null;
  }

  private static List<JTree> trees(Component c, List<JTree> found)
  {
    if (c instanceof JTree)
      found.add((JTree) c);
    else if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        trees(child, found);
    return found;
  }

  /**
   * The context of an event in tree: the explorer's, with this window as view and the elements of
   * the selected rows (a tree node's element, or the row itself where it is one) as selection.
   */
  private Context contextOf(JTree tree, MouseEvent e)
  {
    Context c = new Context(explorer.getContext(e));
    c.setView(this);
    c.setEvent(e);
    List<Element> selected = new ArrayList<Element>();
    TreePath[] paths = tree.getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++)
    {
      Object row = paths[i].getLastPathComponent();
      Object element = row instanceof TNode ? ((TNode) row).getData()
        : row instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) row).getUserObject() : row;
      if (element instanceof Element)
        selected.add((Element) element);
    }
    if (!selected.isEmpty())
      c.setSelection(selected.toArray(new Element[selected.size()]));
    context = c;
    return c;
  }

  /** The structure's context menu: the explorer's own, else one of the listeners of the explorer manager's menu and the editors' menu. */
  private ContextMenu menu()
  {
    ContextMenu own = explorer.getContextMenu();
    if (own != null)
      return own;
    ContextMenu menu = new ContextMenu();
    menu.addContextMenuListeners(ExplorerManager.getExplorerManager().getContextMenu());
    menu.addContextMenuListeners(EditorManager.getEditorManager().getContextMenu());
    return menu;
  }

  /**
   * A right-click on a row selects it (when it is not selected) and shows the structure's context
   * menu, unless the explorer showed a menu of its own; a double-click runs the menu's default action.
   */
  private class TreeHandler extends MouseAdapter
  {
    private final JTree tree;

    TreeHandler(JTree tree)
    {
      this.tree = tree;
    }

    public void mousePressed(MouseEvent e)
    {
      popup(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      popup(e);
    }

    public void mouseClicked(MouseEvent e)
    {
      if (e.getClickCount() == 2 && !e.isPopupTrigger() && explorer != null
          && tree.getPathForLocation(e.getX(), e.getY()) != null)
        menu().handleDefaultAction(contextOf(tree, e));
    }

    private void popup(MouseEvent e)
    {
      TreePath path = tree.getPathForLocation(e.getX(), e.getY());
      if (!e.isPopupTrigger() || path == null || explorer == null
          || MenuSelectionManager.defaultManager().getSelectedPath().length > 0)
        return;
      if (!tree.isPathSelected(path))
        tree.setSelectionPath(path);
      menu().show(contextOf(tree, e), tree, e.getX(), e.getY());
    }
  }
}
