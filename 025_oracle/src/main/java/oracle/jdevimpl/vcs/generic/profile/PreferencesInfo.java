/*
 * Holds a VCS's preferences: a traversable class named by string and a list of child panels, each
 * with its own label and traversable class. Class names are bound to the setting thread's context
 * class loader and resolved only by the getters, which throw ClassNotFoundException for names that
 * cannot be loaded.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.List;

import javax.ide.util.MetaClass;

/**
 *  Preferences associated with a VCS.
 *
 *
 */
public final class PreferencesInfo
{
  public void setTraversableClass(String className)
  {
    _traversableClass = new MetaClass(Thread.currentThread().
                                      getContextClassLoader(), className);
  }


  public Class getTraversableClass()
    throws ClassNotFoundException
  {
    return _traversableClass.toClass();
  }


  public void addChildPanel(Object childPanel)
  {
    if (!(childPanel instanceof ChildPanelInfo))
    {
      throw new IllegalArgumentException();
    }

    // Only ChildPanelInfo objects are accepted; null or any other object throws
    // IllegalArgumentException.
    _childPanels.add(childPanel);
  }


  public List getChildPanels()
  {
    // Unlike the menu containers, this returns the live list, so changes made through it alter
    // these preferences.
    return _childPanels;
  }


  /**
   *  Initializes this container.
   */
  void initialize()
  {
    _childPanels = new ArrayList(10);
  }


  /**
   *  Creates a preferences instance.
   */
  public PreferencesInfo()
  {
    initialize();
  }


  private MetaClass _traversableClass;
  private List _childPanels;


  /**
   *  A ChildPanel.
   *
   *
   */
  public static final class ChildPanelInfo
  {
    public void setLabel(String label)
    {
      _label = label;
    }


    public String getLabel()
    {
      return _label;
    }


    public void setTraversableClass(String className)
    {
      _traversableClass = new MetaClass(Thread.currentThread().
                                        getContextClassLoader(), className);
    }


    public Class getTraversableClass()
            throws ClassNotFoundException
    {
      return _traversableClass.toClass();
    }


    private String _label;
    private MetaClass _traversableClass;
  }
}
