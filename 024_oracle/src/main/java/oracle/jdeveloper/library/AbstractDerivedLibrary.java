package oracle.jdeveloper.library;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLPath;

/**
 * A library whose paths are derived from a source element (a project exporting its classes):
 * its id and name are the source's, it can't be edited, and it passes the source's path changes
 * on to its own observers.
 */
public abstract class AbstractDerivedLibrary implements Library, Dependable, UpdateMessage.Observer
{
  private Element _source;

  public Element getSource()
  {
    return _source;
  }

  public void setSource(Element source)
  {
    _source = source;
  }

  public Object getID()
  {
    return _source instanceof Node ? ((Node) _source).getURL() : _source;
  }

  public String getName()
  {
    return _source == null ? null : _source.getShortLabel();
  }

  /** A derived library is edited through its source only. */
  public boolean isLocked()
  {
    return true;
  }

  public void initFromLibrary(Library other)
  {
  }

  public void setClassPath(URLPath path)
  {
  }

  public void setSourcePath(URLPath path)
  {
  }

  public void setDocPath(URLPath path)
  {
  }

  /** A copy of this library (of the same type, on the same source), made into object when given. */
  public abstract Object copyTo(Object object);

  protected void copyToImpl(AbstractDerivedLibrary copy)
  {
    copy._source = _source;
  }

  protected static boolean isPropertyChange(UpdateMessage change)
  {
    return change != null && change.getMessageID() == UpdateMessage.PROPERTIES_CHANGED;
  }

  /** Adds to out, under newName, the change of property that change carries, if it carries one. */
  protected void checkPropertyChange(String property, String newName, UpdateMessage change, ArrayList out)
  {
    PropertyChangeEvent[] events = change.getEvents();
    if (events == null)
      return;
    for (PropertyChangeEvent e : events)
      if (property.equals(e.getPropertyName()))
        out.add(new PropertyChangeEvent(this, newName, e.getOldValue(), e.getNewValue()));
  }

  /** Tells this library's observers of the changes in events (nothing when it is empty). */
  protected void firePropertiesChanged(ArrayList events)
  {
    if (!events.isEmpty())
      UpdateMessage.firePropertiesChanged(this, (PropertyChangeEvent[]) events.toArray(new PropertyChangeEvent[events.size()]), this);
  }

  public String toString()
  {
    return getName();
  }

  public String getShortLabel()
  {
    return getName();
  }

  public String getLongLabel()
  {
    return _source == null ? null : _source.getLongLabel();
  }

  public javax.swing.Icon getIcon()
  {
    return _source == null ? null : _source.getIcon();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }
}
