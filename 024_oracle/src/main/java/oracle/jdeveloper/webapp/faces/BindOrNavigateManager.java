package oracle.jdeveloper.webapp.faces;

import java.util.ArrayList;
import java.util.List;

/**
 The singleton maintains a list of objects that implement the interface
 <code>BindOrNavigator</code>. 
 
 It is meant to be a central place for additional JSF relevant extensions.
 */
public final class BindOrNavigateManager
{
  /**
   * Get the singleton BindOrNavigateManager.
   * 
   * @return the singleton
   */
  public static BindOrNavigateManager getBindOrNavigateManager()
  {
    return m_BindOrNavigateManager;
  }
  
  /**
   * Add the given <code>BindOrNavigator</code>
   * at the end of the list of <code>BindOrNavigator</code> objects.
   * 
   * @param bindOrNavigator the given bindOrNavigator
   */
  public void addBindOrNavigator(BindOrNavigator bindOrNavigator)
  {
    synchronized (m_BindOrNavigatorList)
    {
      // Duplicates are not checked, so a navigator added twice appears twice, in insertion order.
      m_BindOrNavigatorList.add(bindOrNavigator);
    }
  }
  
  /**
   * Removes the given <code>BindOrNavigator</code> from the
   * list.
   * 
   * @param bindOrNavigator the given bindOrNavigator
   */
  public void removeBindOrNavigator(BindOrNavigator bindOrNavigator)
  {
    synchronized (m_BindOrNavigatorList)
    {
      // Removes only the first equal entry.
      m_BindOrNavigatorList.remove(bindOrNavigator);
    }
  }
  
  /**
   * Returns a copy of the list with all <code>BindOrNavigator</code> objects.
   * 
   * @return a list of bindOrNavigator 
   */
  public List getBindOrNavigatorList()
  {
    synchronized (m_BindOrNavigatorList)
    {
      // Shallow copy taken under the lock. Callers can iterate it without holding the lock while
      // others add or remove.
      return (List)m_BindOrNavigatorList.clone();
    }
  }
  
  {
    m_BindOrNavigatorList = new ArrayList();
  }
  
  private BindOrNavigateManager() { }
  
  /**
   * Created eagerly at class load, so the getter needs no locking.
   */
  private static final BindOrNavigateManager m_BindOrNavigateManager =
    new BindOrNavigateManager();
  
  private ArrayList m_BindOrNavigatorList;   
}
