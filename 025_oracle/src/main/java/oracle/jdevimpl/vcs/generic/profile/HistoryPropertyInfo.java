/*
 * Holds the settings of one history property: a custom filter id, short and long labels, a
 * prototype string, a visibility flag and a type given by class name. The type name is bound to a
 * class loader when it is set, and getType turns it into a Class only when called.
 */
package oracle.jdevimpl.vcs.generic.profile;

import javax.ide.util.MetaClass;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

/**
 *  An entry producers property.
 *
 *
 */
public final class HistoryPropertyInfo
  extends AbstractIdentifiable
{
  public void setCustomFilterId(final String id)
  {
    _customFilterId = id;
  }


  public String getCustomFilterId()
  {
    return _customFilterId;
  }


  public void setShortLabel(String shortLabel)
  {
    _shortLabel = shortLabel;
  }


  public String getShortLabel()
  {
    return _shortLabel;
  }


  public void setLongLabel(String longLabel)
  {
    _longLabel = longLabel;
  }


  public String getLongLabel()
  {
    return _longLabel;
  }


  public void setType(String type)
  {
    // The context class loader is taken from the thread that calls this setter, not from the
    // thread that later calls getType.
    _type = new MetaClass(Thread.currentThread().getContextClassLoader(), type);
  }


  public Class getType()
    throws ClassNotFoundException
  {
    return _type.toClass();
  }


  public void setPrototype(String prototype)
  {
    _prototype = prototype;
  }


  public String getPrototype()
  {
    return _prototype;
  }


  public void setVisible(String trueOrFalse)
  {
    // Boolean.valueOf gives true only for "true" in any letter case, so "yes", "1" or null all
    // give false.
    _visible = Boolean.valueOf(trueOrFalse).booleanValue();
  }


  public boolean getVisible()
  {
    return _visible;
  }


  private String _customFilterId;
  private String _shortLabel;
  private String _longLabel;
  private MetaClass _type;
  private String _prototype;
  private boolean _visible;
}
