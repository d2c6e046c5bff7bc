// Stand-in for the IDE host's view: a part of the window (editor, gutter, navigator) with its context and the view that owns it.
package oracle.ide.view;

import oracle.ide.Context;

public abstract class View
{
  /** The selection of a view that shows nothing selected. */
  public static final oracle.ide.model.Element[] EMPTY_SELECTION = new oracle.ide.model.Element[0];

  private View owner;

  /** The view this one is part of, or null. */
  public View owner()
  {
    return owner;
  }

  public void setOwner(View owner)
  {
    this.owner = owner;
  }

  /** The context of what the view shows. */
  public Context getContext()
  {
    return null;
  }

  /** Makes the view the active one (gives it the focus). */
  public void activate()
  {
  }

  private final java.util.List<ViewSelectionListener> selectionListeners =
    new java.util.concurrent.CopyOnWriteArrayList<ViewSelectionListener>();

  public void addViewSelectionListener(ViewSelectionListener listener)
  {
    if (!selectionListeners.contains(listener))
      selectionListeners.add(listener);
  }

  public void removeViewSelectionListener(ViewSelectionListener listener)
  {
    selectionListeners.remove(listener);
  }

  /** Tells the selection listeners the selection of this view changed. */
  protected void fireViewSelectionChanged()
  {
    ViewSelectionEvent e = new ViewSelectionEvent(this);
    for (ViewSelectionListener l : selectionListeners)
      l.viewSelectionChanged(e);
  }

  /** The component that shows the view; null for a view with no component. */
  public java.awt.Component getGUI()
  {
    return null;
  }

  /** The view's id, "type.name" (see oracle.ide.layout.ViewId): by default its class and identity. */
  public String getId()
  {
    return getClass().getSimpleName() + "." + Integer.toHexString(System.identityHashCode(this));
  }

  /** The view's context for the event e (the same as getContext() here). */
  public Context getContext(java.util.EventObject e)
  {
    return getContext();
  }

  /** Asks the controllers of each action on the tool bar to update its state for the IDE's current context. */
  public static void updateToolbarActions(javax.swing.JToolBar toolbar)
  {
    if (toolbar == null)
      return;
    oracle.ide.Context context = oracle.ide.Context.newIdeContext();
    for (java.awt.Component c : toolbar.getComponents())
      if (c instanceof javax.swing.AbstractButton
          && ((javax.swing.AbstractButton) c).getAction() instanceof oracle.ide.controller.IdeAction)
        ((oracle.ide.controller.IdeAction) ((javax.swing.AbstractButton) c).getAction()).updateAction(context);
  }

  /** The elements selected in the view, or null. */
  public oracle.ide.model.Element[] getSelection()
  {
    return null;
  }

  /** The controller of the view's actions, or null. */
  public oracle.ide.controller.Controller getController()
  {
    return null;
  }

  /** The help topic of the view, or null (its owner's is used then). */
  public oracle.ide.help.HelpInfo getHelpInfo()
  {
    return null;
  }

  /** The view's context menu, or null when it has none. */
  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return null;
  }

  private final java.util.List<ViewListener> viewListeners =
    new java.util.concurrent.CopyOnWriteArrayList<ViewListener>();

  public void addViewListener(ViewListener listener)
  {
    if (!viewListeners.contains(listener))
      viewListeners.add(listener);
  }

  public void removeViewListener(ViewListener listener)
  {
    viewListeners.remove(listener);
  }

  /** Tells the view listeners this view was activated (1), deactivated (2) or closed (3). */
  protected void fireViewEvent(int id)
  {
    ViewEvent e = new ViewEvent(this, id);
    for (ViewListener l : viewListeners)
      if (id == 1)
        l.viewActivated(e);
      else if (id == 2)
        l.viewDeactivated(e);
      else
        l.viewClosed(e);
  }

  /** Shows the title of view (one this view owns) anew; nothing to redraw here. */
  public void updateTitle(Object view)
  {
  }

  private javax.swing.JToolBar toolbar;

  /** Brings the state of the view's tool-bar actions up to date. */
  protected void updateVisibleActions()
  {
    updateToolbarActions(toolbar);
  }

  /** The view's tool bar (made on first use). */
  public javax.swing.JToolBar getToolbar()
  {
    if (toolbar == null)
      toolbar = new javax.swing.JToolBar();
    return toolbar;
  }
}
