// Stand-in for the IDE host's context menu: a popup its listeners fill for a Context each time it shows.
package oracle.ide.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;

public class ContextMenu extends MenuManager
{
  private final JPopupMenu popup = new JPopupMenu();
  private final List<ContextMenuListener> listeners = new ArrayList<ContextMenuListener>();
  private Context context;

  public ContextMenu()
  {
    popup.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        fireMenuWillHide();
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });
  }

  public Context getContext()
  {
    return context;
  }

  /** The Swing popup behind this menu. */
  public JPopupMenu getGUI()
  {
    return popup;
  }

  /** The listener hears every menu. */
  public synchronized void addContextMenuListener(ContextMenuListener listener)
  {
    addContextMenuListener(listener, null);
  }

  /**
   * The listener hears only the menus whose context's selected element or node is an elementType
   * (each type it is registered for); with a null type, every menu.
   */
  public synchronized void addContextMenuListener(ContextMenuListener listener, Class elementType)
  {
    if (listener == null)
      return;
    if (!listeners.contains(listener))
    {
      listeners.add(listener);
      elementTypes.put(listener, elementType == null ? null : new java.util.HashSet<Class>());
    }
    java.util.Set<Class> types = elementTypes.get(listener);
    if (elementType == null)
      elementTypes.put(listener, null);
    else if (types != null)
      types.add(elementType);
  }

  public synchronized void removeContextMenuListener(ContextMenuListener listener)
  {
    listeners.remove(listener);
    elementTypes.remove(listener);
  }

  /** Each listener's element types; null for a listener of every menu. */
  private final java.util.Map<ContextMenuListener, java.util.Set<Class>> elementTypes =
    new java.util.HashMap<ContextMenuListener, java.util.Set<Class>>();

  /** Adds the listeners of other, each for the element types it has there. */
  public void addContextMenuListeners(ContextMenu other)
  {
    for (ContextMenuListener l : other.listeners())
    {
      java.util.Set<Class> types;
      synchronized (other)
      {
        types = other.elementTypes.get(l);
      }
      if (types == null)
        addContextMenuListener(l);
      else
        for (Class type : types)
          addContextMenuListener(l, type);
    }
  }

  private synchronized List<ContextMenuListener> listeners()
  {
    return new ArrayList<ContextMenuListener>(listeners);
  }

  /** The listeners that hear a menu for context: those of every menu and those of its element's or node's type. */
  private synchronized List<ContextMenuListener> listeners(Context context)
  {
    List<ContextMenuListener> hearing = new ArrayList<ContextMenuListener>();
    Object element = context == null ? null : context.getElement();
    Object node = context == null ? null : context.getNode();
    for (ContextMenuListener l : listeners)
    {
      java.util.Set<Class> types = elementTypes.get(l);
      boolean hears = types == null;
      if (types != null)
        for (Class type : types)
          hears |= type.isInstance(element) || type.isInstance(node);
      if (hears)
        hearing.add(l);
    }
    return hearing;
  }

  public JMenuItem createMenuItem(IdeAction action)
  {
    return new JMenuItem(action);
  }

  public JMenuItem createMenuItem(IdeAction action, float section)
  {
    return createMenuItem(action);
  }

  public JMenu createSubMenu(String label, Integer mnemonic)
  {
    // an '&' in the label marks its mnemonic, as in an action's name
    int mark = IdeAction.mnemonicMark(label);
    JMenu menu = new JMenu(mark < 0 ? label : label.substring(0, mark) + label.substring(mark + 1));
    if (mnemonic != null)
      menu.setMnemonic(mnemonic);
    else if (mark >= 0)
      menu.setMnemonic(Character.toUpperCase(label.charAt(mark + 1)));
    return menu;
  }

  public void add(Component item)
  {
    popup.add(item);
  }

  /** Adds item; sections are kept in the order the listeners add them. */
  public void add(Component item, float section)
  {
    add(item);
  }

  public void addSeparator()
  {
    popup.addSeparator();
  }

  /** Removes item from the menu; null (an item getChildById did not find) removes nothing. */
  public void remove(Component item)
  {
    if (item != null)
      popup.remove(item);
  }

  /**
   * Clears the menu, lets each listener fill it for context, updates every IdeAction in it
   * for context (its controllers decide the enabled state), and returns the number of items.
   */
  public int prepare(Context context)
  {
    this.context = context;
    popup.removeAll();
    popup.putClientProperty(IdeAction.CONTEXT_PROPERTY, context);
    for (ContextMenuListener l : listeners(context))
      l.menuWillShow(this);
    updateActions(popup.getComponents(), context);
    return popup.getComponentCount();
  }

  /** Prepares the menu for context and shows it at x, y of invoker when it has items. */
  public void show(Context context, Component invoker, int x, int y)
  {
    if (prepare(context) > 0)
      popup.show(invoker, x, y);
  }

  /** Offers context's default action (a double click) to the listeners; true when one took it. */
  public boolean handleDefaultAction(Context context)
  {
    for (ContextMenuListener l : listeners(context))
      if (l.handleDefaultAction(context))
        return true;
    return false;
  }

  private void fireMenuWillHide()
  {
    for (ContextMenuListener l : listeners(context))
      l.menuWillHide(this);
  }

  static void updateActions(Component[] items, Context context)
  {
    for (Component c : items)
    {
      if (c instanceof JMenu)
        updateActions(((JMenu) c).getMenuComponents(), context);
      else if (c instanceof JMenuItem)
      {
        Action a = ((JMenuItem) c).getAction();
        if (a instanceof IdeAction)
          ((IdeAction) a).updateAction(context);
      }
    }
  }

  /** The Swing popup; create is ignored (the popup always exists here). */
  public JPopupMenu getGUI(boolean create)
  {
    return popup;
  }

  /** The item under gui whose IdeAction has the command id, or null. */
  public Component getChildById(Component gui, int commandId)
  {
    Component[] items = gui instanceof JMenu ? ((JMenu) gui).getMenuComponents()
                        : gui instanceof java.awt.Container ? ((java.awt.Container) gui).getComponents() : new Component[0];
    for (Component c : items)
    {
      if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
          && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == commandId)
        return c;
      Component inner = c instanceof JMenu ? getChildById(c, commandId) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }

  /** Prepares the menu for context and shows it at the mouse over the context's view (or the main window). */
  public void show(Context context)
  {
    Component invoker = context.getView() instanceof oracle.ide.docking.Dockable
                        ? ((oracle.ide.docking.Dockable) context.getView()).getGUI() : oracle.ide.Ide.getMainWindow();
    java.awt.PointerInfo pointer = java.awt.GraphicsEnvironment.isHeadless() ? null : java.awt.MouseInfo.getPointerInfo();
    if (invoker == null || !invoker.isShowing() || pointer == null)
    {
      prepare(context);
      return;
    }
    java.awt.Point p = pointer.getLocation();
    javax.swing.SwingUtilities.convertPointFromScreen(p, invoker);
    show(context, invoker, p.x, p.y);
  }

  /** Adds item to a section; the flag asks for a separator before the section, ignored here. */
  public void add(Component item, float section, boolean separate)
  {
    add(item, section);
  }

  /** The listeners the menu tells before it shows. */
  public java.util.List<ContextMenuListener> getContextMenuListeners()
  {
    return listeners();
  }

  /** A submenu; weight and section place it among the menu's items. */
  public JMenu createSubMenu(String label, Integer mnemonic, float weight, float section)
  {
    return createSubMenu(label, mnemonic);
  }

  /** Adds item to the submenu menu, in section. */
  public void add(Component item, JMenu menu, float section)
  {
    menu.add(item);
  }

  private oracle.ide.util.MnemonicSolver mnemonicSolver;

  /** The solver of the menu's mnemonics. */
  public synchronized oracle.ide.util.MnemonicSolver getMnemonicSolver()
  {
    if (mnemonicSolver == null)
      mnemonicSolver = new oracle.ide.util.MnemonicSolver();
    return mnemonicSolver;
  }

  /**
   * Runs the default action (a double click) in context: the menu's listeners first; when none
   * takes it, the one selected node opens in its default editor, which becomes the active one.
   */
  public void fireDefaultAction(Context context)
  {
    if (handleDefaultAction(context))
      return;
    oracle.ide.model.Element[] selection = context.getSelection();
    if (selection.length != 1 || !(selection[0] instanceof oracle.ide.model.Node))
      return;
    oracle.ide.model.Node node = (oracle.ide.model.Node) selection[0];
    oracle.ide.editor.EditorManager mgr = oracle.ide.editor.EditorManager.getEditorManager();
    oracle.ide.editor.EditorAddin addin = mgr.findDefaultEditorAddin(node);
    Context onNode = new Context(context.getWorkspace(), context.getProject(), node);
    if (addin == null || addin.getEditorClass() == null || addin.getEditorClass() == oracle.ide.ceditor.CodeEditor.class)
    {
      mgr.openDefaultEditorInFrame(onNode);
      return;
    }
    mgr.activateEditor(new oracle.ide.editor.EditorInfo(mgr.openEditorInFrame(addin.getEditorClass(), onNode)));
  }

  /** The number of items in the menu. */
  public int getMenuCount()
  {
    return getGUI().getComponentCount();
  }

  /** A submenu for the context menu, at weight in its section. */
  public JMenu createSubMenu(String label, Integer mnemonic, float weight)
  {
    return createSubMenu(label, mnemonic);
  }

  /** Removes every item of the menu. */
  public void removeAll()
  {
    popup.removeAll();
  }
}
