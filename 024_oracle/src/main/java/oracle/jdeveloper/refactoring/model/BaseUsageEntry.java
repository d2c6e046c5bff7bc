package oracle.jdeveloper.refactoring.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

import oracle.ide.model.Project;

/**
 * One usage a search found: where it is (file, offset, length), the project it was found for,
 * and its usage type (0 for a plain use). Listeners are told when it changes.
 */
public abstract class BaseUsageEntry
{
  private final Project _project;
  private final int _usageType;
  private final PropertyChangeSupport _listeners = new PropertyChangeSupport(this);

  protected BaseUsageEntry(Project project, int usageType)
  {
    _project = project;
    _usageType = usageType;
  }

  public Project getProject()
  {
    return _project;
  }

  public int getUsageType()
  {
    return _usageType;
  }

  public abstract URL getURL();

  public abstract int getOffset();

  public abstract int getLength();

  public abstract boolean isValid();

  /** Lets go of what the entry holds on to; the entry is not used again. */
  public abstract void release();

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _listeners.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _listeners.removePropertyChangeListener(listener);
  }

  protected void fireProperyChange(String propertyName, Object oldValue, Object newValue)
  {
    _listeners.firePropertyChange(propertyName, oldValue, newValue);
  }

  private boolean _included = true;

  /** Whether the refactoring changes this usage (the preview can leave a usage out). */
  public boolean isIncluded()
  {
    return _included;
  }

  public void setIncluded(boolean included)
  {
    boolean old = _included;
    _included = included;
    fireProperyChange("included", Boolean.valueOf(old), Boolean.valueOf(included));
  }
}
