package oracle.jdevimpl.webapp.wizards.multisource;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.xml.model.XmlContext;

/**
 * Base Class implementation for the SourceInfoProvider interface
 */
public abstract class DefaultSourceInfoProvider
  implements SourceInfoProvider
{  

  public DefaultSourceInfoProvider()
  {
  }
  
  /*
   * Sets the context for this provider and initializes it.
   * 
   * @param xmlContext
   */  
  public void setContext(XmlContext xmlContext)
  {
    _xmlContext = xmlContext;
    initProvider();
  }

  /**
   * Returns the XmlContext set on this provider
   */
  protected XmlContext getXmlContext()
  {
    return _xmlContext;
  }

  /**
   * Listeners are dropped; adding one later creates a fresh support.
   */
  public void dispose(boolean finished)
  {
    _xmlContext = null;
    _support = null;
  }
 
  /**
   * Fires only if a listener was ever added. PropertyChangeSupport does not fire when old and new
   * are equal and non-null.
   */
  protected void fireObjectChangeProperty(Object oldObject, Object newObject)
  {
    if (_support != null)
    {
      _support.firePropertyChange("Node.Change", oldObject, newObject);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener pcl)
  {
    // Created on the first listener, so a provider without listeners allocates nothing.
    if (_support == null)
    {
      _support = new PropertyChangeSupport(this);
    }
    _support.addPropertyChangeListener(pcl);
  }

  public void removePropertyChangeListener(PropertyChangeListener pcl)
  {
    if (_support != null)
    {
      _support.removePropertyChangeListener(pcl);
    }
  }

  /** 
   * Effects any initialization of the provider applicable when
   * given a new XmlContext instance. This method is called by setContext
   * immediately prior to its return.
   */
  protected abstract void initProvider();
  
  private XmlContext _xmlContext;
  private PropertyChangeSupport _support; 
}
