package oracle.jdeveloper.audit.analyzer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base of what a profile can switch and set: rules, categories, attributes and transforms. Each
 * has a name, unique within its context (the analyzer class that defines it), and reports its
 * property changes to its listeners.
 */
public abstract class Profileable
{
  protected Profileable(String name)
  {
    this.name = name;
  }

  /** Returns the name of this profileable. */
  public String name()
  {
    return name;
  }

  /** Returns the class that defines this profileable, or null. */
  public Class context()
  {
    return context;
  }

  /** Sets the class that defines this profileable. */
  public void context(Class context)
  {
    this.context = context;
  }

  /** The label of this profileable's property, from its texts. */
  public abstract String propertyLabel(String property);

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    changes.removePropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String property, PropertyChangeListener listener)
  {
    changes.addPropertyChangeListener(property, listener);
  }

  public void removePropertyChangeListener(String property, PropertyChangeListener listener)
  {
    changes.removePropertyChangeListener(property, listener);
  }

  protected void firePropertyChange(String property, Object oldValue, Object newValue)
  {
    changes.firePropertyChange(property, oldValue, newValue);
  }

  protected void firePropertyChange(String property, boolean oldValue, boolean newValue)
  {
    changes.firePropertyChange(property, oldValue, newValue);
  }

  private final String name;
  private Class context;
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
}
