// Stand-in for the data-view beans' base view: a Swing component with data and controller listeners and a selected component.
package oracle.dss.dataView;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

public abstract class Dataview extends JPanel
{
  private final EventListenerList viewListeners = new EventListenerList();
  private ErrorHandler errorHandler;
  private ComponentHandle selected;

  public Dataview()
  {
    this(new DefaultErrorHandler());
  }

  public Dataview(ErrorHandler errorHandler)
  {
    this.errorHandler = errorHandler;
  }

  public ErrorHandler getErrorHandler()
  {
    return errorHandler;
  }

  public void addDataListener(DataListener l)
  {
    viewListeners.add(DataListener.class, l);
  }

  public void removeDataListener(DataListener l)
  {
    viewListeners.remove(DataListener.class, l);
  }

  public void addControllerListener(ControllerListener l)
  {
    viewListeners.add(ControllerListener.class, l);
  }

  public void removeControllerListener(ControllerListener l)
  {
    viewListeners.remove(ControllerListener.class, l);
  }

  /** Fires a property change with an explicit source, as the beans do for their own properties. */
  public void firePropertyChange(Object source, String name, Object oldValue, Object newValue)
  {
    firePropertyChange(name, oldValue, newValue);
  }

  /** Selects the named component of the view (null clears the selection) and tells the controller listeners. */
  public void setSelectedComponent(String name)
  {
    selected = name == null ? null : new ComponentHandle(name);
    ControllerEvent e = new ControllerEvent(this, selected);
    for (ControllerListener l : viewListeners.getListeners(ControllerListener.class))
      l.componentSelected(e);
  }

  public ComponentHandle getSelectedComponent()
  {
    return selected;
  }

  /** The user resized the selected component. */
  public void fireComponentSized()
  {
    ControllerEvent e = new ControllerEvent(this, selected);
    for (ControllerListener l : viewListeners.getListeners(ControllerListener.class))
      l.componentSized(e);
  }

  /** The user pivoted, drilled or paged the view. */
  public void fireDataRequest(java.util.EventObject e)
  {
    for (DataListener l : viewListeners.getListeners(DataListener.class))
    {
      if (e instanceof PivotEvent)
        l.viewPivotRequested((PivotEvent) e);
      else if (e instanceof DrillEvent)
        l.viewDrillRequested((DrillEvent) e);
      else if (e instanceof PageEvent)
        l.viewPageRequested((PageEvent) e);
    }
  }
}
