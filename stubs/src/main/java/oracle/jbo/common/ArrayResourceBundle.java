// Stands in for the business-components runtime's index-keyed resource bundle (oracle.jbo.common.ArrayResourceBundle).
package oracle.jbo.common;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A resource bundle whose entries are the elements of an array: entry n has the key "n"
 * (its decimal index). A key this bundle lacks, or whose element is null, is looked up in the
 * parent bundle by ResourceBundle.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected abstract Object[] getContents();

  /** The entry with index id, looked up like any other key (falling back to the parent). */
  public Object getObject(int id)
  {
    return getObject(Integer.toString(id));
  }

  protected Object handleGetObject(String key)
  {
    int id;
    try
    {
      id = Integer.parseInt(key);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    Object[] contents = getContents();
    return (id >= 0 && id < contents.length) ? contents[id] : null;
  }

  public Enumeration getKeys()
  {
    Vector keys = new Vector();
    Object[] contents = getContents();
    for (int i = 0; i < contents.length; i++)
    {
      if (contents[i] != null)
      {
        keys.add(Integer.toString(i));
      }
    }
    if (parent != null)
    {
      for (Enumeration e = parent.getKeys(); e.hasMoreElements(); )
      {
        Object key = e.nextElement();
        if (!keys.contains(key))
        {
          keys.add(key);
        }
      }
    }
    return Collections.enumeration(keys);
  }
}
