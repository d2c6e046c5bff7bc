/*
 * Keeps one shared list of wizard configuration listeners and notifies them when a project's
 * configuration starts or finishes. Adding and removing lock the list; each fire method copies the
 * list under the lock and calls the listeners from the copy, so a listener may add or remove
 * listeners while being notified without disturbing the loop. An exception from one listener is
 * swallowed and the rest are still called.
 */
package oracle.jdevimpl.webapp.wizards;

import java.util.ArrayList;

public final class WizardListenerManager
{
  public static WizardListenerManager getWizardNotificationManager()
  {
    // Returns the same instance every time, created when the class loads.
    return m_WizardListenerManager;
  }
  
  public void addWizardConfigurationListener(WizardConfigurationListener listener)
  {
    synchronized(m_WizardConfigurationListeners)
    {
      // Duplicates are not checked, so a listener added twice is notified twice until removed
      // twice.
      m_WizardConfigurationListeners.add(listener);
    }
  }
  
  public void removeWizardConfigurationListener(WizardConfigurationListener listener)
  {
    synchronized(m_WizardConfigurationListeners)
    {
      m_WizardConfigurationListeners.remove(listener);
    }
  }
  
  public void fireStartingConfiguration(String projectID)
  {
    WizardConfigurationListener listeners[] = 
        getWizardConfigurationListeners();
    
    if (listeners != null)
    {
      // Listeners are called in the order they were added.
      for (int i = 0; i < listeners.length; i++)
      {
        try
        {
          listeners[i].startingConfiguration(projectID);
        }
        catch (Exception e)
        {
        }
      }
    }
  }
  
  public void fireFinishedConfiguration(String projectID)
  {
    WizardConfigurationListener listeners[] = 
        getWizardConfigurationListeners();
    
    if (listeners != null)
    {
      for (int i = 0; i < listeners.length; i++)
      {
        try
        {
          listeners[i].finishedConfiguration(projectID);
        }
        catch (Exception e)
        {
        }
      }
    }
  }
  
  //
  // PRIVATE METHODS
  //
  
  private WizardListenerManager()
  {
    init();
  }
  
  /**
   * Returns null rather than an empty array when there are no listeners, which is why the fire
   * methods check for null.
   */
  private WizardConfigurationListener[] getWizardConfigurationListeners()
  {
    WizardConfigurationListener listeners[] = null;
    
    synchronized(m_WizardConfigurationListeners)
    {
      if (m_WizardConfigurationListeners.isEmpty())
      {
        listeners = null;
      }
      else
      {
        listeners = (WizardConfigurationListener[]) 
                  m_WizardConfigurationListeners.toArray(new 
                      WizardConfigurationListener[m_WizardConfigurationListeners.size()]);
      }
    }
    
    return listeners;
  }
  
  /**
   * Replaces the list with a new empty one, dropping any registered listeners.
   */
  void init()
  {
    m_WizardConfigurationListeners = new ArrayList();
  }
    
  private static final WizardListenerManager m_WizardListenerManager =
    new WizardListenerManager();
  private ArrayList m_WizardConfigurationListeners;
}
