/*
 * Describes a history provider: an entry-producer class named by string, a filter label, requires
 * and affects descriptors, and an ordered list of history properties. The constructor calls
 * initialize to create the property list, so properties can be added right away. The class name is
 * bound to the setting thread's context class loader and resolved only when requested.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.ide.util.MetaClass;

/**
 *  An historyProvider.
 *
 *
 */
public final class HistoryProviderInfo
{
  public void setEntryProducerClass(String className)
  {
    _entryProducerClass = new MetaClass(Thread.currentThread().
                                        getContextClassLoader(), className);
  }

  public Class getEntryProducerClass()
          throws ClassNotFoundException
  {
    // Calling this before setEntryProducerClass throws NullPointerException, since the field
    // starts null.
    return _entryProducerClass.toClass();
  }

  public void setFilterLabel(String label)
  {
    _filterLabel = label;
  }


  public String getFilterLabel()
  {
    return _filterLabel;
  }


  public void setRequires(Object requires)
  {
    // The cast is unchecked, so a wrong type throws ClassCastException, while null is stored as
    // is.
    _requires = (ActionRequiresInfo)requires;
  }


  public ActionRequiresInfo getRequires()
  {
    return _requires;
  }


  public void setAffects(Object affects)
  {
    _affects = (ActionAffectsInfo)affects;
  }


  public ActionAffectsInfo getAffects()
  {
    return _affects;
  }


  public void addHistoryProperty(Object property)
  {
    if (!(property instanceof HistoryPropertyInfo))
    {
      throw new IllegalArgumentException();
    }

    _properties.add(property);
  }


  public Collection getHistoryProperties()
  {
    // Callers cannot change this view, but it still shows properties added later.
    return Collections.unmodifiableCollection(_properties);
  }


  void initialize()
  {
    _properties = new ArrayList(10);
  }


  public HistoryProviderInfo()
  {
    initialize();
  }


  private ActionRequiresInfo _requires;
  private ActionAffectsInfo _affects;
  private Collection _properties;
  private MetaClass _entryProducerClass;
  private String _filterLabel;
}
