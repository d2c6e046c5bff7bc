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
import oracle.ide.explorer.TreeExplorer;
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

  /** The context of the last right-click or double-click in the structure, else the explorer's (else the IDE's), with this window as view. */
  public Context getContext()
  {
    if (context != null)
      return context;
    Context c = explorer != null && explorer.getContext() != null ? new Context(explorer.getContext()) : Context.newIdeContext();
    c.setView(this);
    return c;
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
    if (type != null && !Explorer.class.isAssignableFrom(type) && !madeOfContext(type))
      type = null; // not an explorer the window can show
    if (shown == node && (explorer == null ? type == (made == null ? null : made.getClass()) : explorer.getClass() == type))
      return false;
    node = shown;
    if (explorer != null)
    {
      explorer.deactivate();
      explorer.close();
    }
    explorer = null;
    made = null;
    selection = null;
    this.context = null;
    gui.removeAll();
    getToolbar().removeAll();
    if (type != null && !Explorer.class.isAssignableFrom(type))
      showMade(type, context);
    else if (type != null)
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
    return explorer != null || made != null;
  }

  // a structure the window shows that is no Explorer (made with the context), and its rows selected
  private Object made;
  private Element[] selection;

  /** Whether type, no Explorer, is made with a context and gives the tree explorer it shows. */
  private static boolean madeOfContext(Class type)
  {
    try
    {
      type.getConstructor(Context.class);
    }
    catch (NoSuchMethodException e)
    {
      return false;
    }
    for (java.lang.reflect.Method m : type.getMethods())
      if (m.getParameterCount() == 0 && TreeExplorer.class.isAssignableFrom(m.getReturnType()))
        return true;
    return false;
  }

  /**
   * Makes a structure of type with a copy of context, reads it (its update()) and shows the tree of
   * its tree explorer; the elements of the rows selected there are the window's selection (with the
   * structure's context), a right-click shows the structure's context menu on them, and a
   * double-click or Enter runs its default action.
   */
  private void showMade(Class type, Context context)
  {
    TreeExplorer treeExplorer = null;
    try
    {
      made = type.getConstructor(Context.class).newInstance(new Context(context));
      for (java.lang.reflect.Method m : type.getMethods())
        if (m.getParameterCount() == 0 && m.getName().equals("update"))
          m.invoke(made);
      for (java.lang.reflect.Method m : type.getMethods())
        if (m.getParameterCount() == 0 && TreeExplorer.class.isAssignableFrom(m.getReturnType()))
          treeExplorer = (TreeExplorer) m.invoke(made);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot make the structure " + type.getName(), e);
    }
    final Context base = new Context(context);
    final JTree tree = treeExplorer.getTree();
    final Object structure = made;
    tree.addTreeSelectionListener(e -> {
      if (made != structure)
        return; // a structure no longer shown (its text read again late) leaves the selection be
      List<Element> selected = new ArrayList<Element>();
      TreePath[] paths = tree.getSelectionPaths();
      for (int i = 0; paths != null && i < paths.length; i++)
      {
        Object row = paths[i].getLastPathComponent();
        Object element = row instanceof TNode ? ((TNode) row).getData() : row;
        if (element instanceof Element)
          selected.add((Element) element);
      }
      selection = selected.toArray(new Element[selected.size()]);
      Context c = new Context(base);
      c.setView(this);
      if (selection.length > 0)
        c.setSelection(selection);
      this.context = c;
      fireViewSelectionChanged();
    });
    tree.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        popup(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        popup(e);
      }

      private void popup(MouseEvent e)
      {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (!e.isPopupTrigger() || path == null || MenuSelectionManager.defaultManager().getSelectedPath().length > 0)
          return;
        if (!tree.isPathSelected(path))
          tree.setSelectionPath(path);
        ContextMenu menu = new ContextMenu();
        menu.addContextMenuListeners(ExplorerManager.getExplorerManager().getContextMenu());
        Context c = new Context(StructureWindow.this.context);
        c.setEvent(e);
        menu.show(c, tree, e.getX(), e.getY());
      }

      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2 && !e.isPopupTrigger() && tree.getPathForLocation(e.getX(), e.getY()) != null)
          madeDefaultAction();
      }
    });
    tree.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(java.awt.event.KeyEvent e)
      {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
          madeDefaultAction();
      }
    });
    gui.add(new javax.swing.JScrollPane(tree), BorderLayout.CENTER);
  }

  /** The default action (a double-click or Enter) on the rows selected in a structure that is no Explorer: the structure menu listeners'. */
  private void madeDefaultAction()
  {
    if (context == null)
      return;
    ContextMenu menu = new ContextMenu();
    menu.addContextMenuListeners(ExplorerManager.getExplorerManager().getContextMenu());
    menu.handleDefaultAction(new Context(context));
  }

  /** The elements of the rows selected in a structure that is no Explorer, or null. */
  public Element[] getSelection()
  {
    return selection;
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
