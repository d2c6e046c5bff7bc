// Stand-in for the IDE host's editor: a view of a context's node that the editor manager opens in a frame.
package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.help.HelpInfo;

public abstract class Editor extends oracle.ide.view.View
{
  private Context context;

  public Context getContext()
  {
    return context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  /** Builds the editor's view for its context; called once the editor is shown. */
  public void open()
  {
  }

  public void close()
  {
  }

  public void deactivate()
  {
  }

  public abstract Component getGUI();

  public HelpInfo getHelpInfo()
  {
    return null;
  }

  public Object getEditorAttribute(String name)
  {
    return null;
  }

  private final java.beans.PropertyChangeSupport propertyChanges = new java.beans.PropertyChangeSupport(this);

  /** Listeners told when one of the editor's properties (e.g. its attributes) changes. */
  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener)
  {
    propertyChanges.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(java.beans.PropertyChangeListener listener)
  {
    propertyChanges.removePropertyChangeListener(listener);
  }

  protected void firePropertyChange(String name, Object oldValue, Object newValue)
  {
    propertyChanges.firePropertyChange(name, oldValue, newValue);
  }

  /** The name the editor shows for its document: the short label of its context's node. */
  public String getDisplayName()
  {
    Context context = getContext();
    return context == null || context.getNode() == null ? "" : context.getNode().getShortLabel();
  }

  /** The title of the editor's tab (its display name). */
  public String getTitleLabel()
  {
    return getDisplayName();
  }

  public boolean isVisible()
  {
    Component gui = getGUI();
    return gui != null && gui.isVisible();
  }

  /** The context of an event in the editor: the editor's context with this view and the event. */
  public Context getContext(java.util.EventObject event)
  {
    Context ctx = context != null ? new Context(context) : new Context();
    ctx.setView(this);
    ctx.setEvent(event);
    return ctx;
  }

  /** The context menu the editors show. */
  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return EditorManager.getEditorManager().getContextMenu();
  }

  /** Tells the selection listeners the editor's selection changed. */
  public void updateSelection()
  {
    fireViewSelectionChanged();
  }
}
