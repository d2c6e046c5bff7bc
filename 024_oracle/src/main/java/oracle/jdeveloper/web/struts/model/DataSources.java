/*
 * Wraps the array of DataSource entries as one dirty-tracked node. The array is swapped only
 * through setDataSourceImpl, which unlinks the previous elements and links the new ones.
 * setDataSource also marks the object dirty when Arrays.equals finds a difference. Copies clone
 * each DataSource, and getPropertyInfos exposes the array as data-source elements.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class DataSources extends DefaultLinkedDirtyable implements Copyable
{
  private DataSource[] _datasource;

  public DataSources()
  {
  }

  public DataSources(DataSources datasources)
  {
    if (datasources != null)
      datasources.copyToImpl(this);
  }
  
  /**
   * Goes through setDataSource on an empty instance. A null argument matches the null field and
   * changes nothing, while a non-null array is stored as given, not copied, and marks the object
   * dirty.
   */
  public DataSources(DataSource[] source)
  {
    setDataSource(source);
  }
  
  public Object copyTo(Object target)
  {
    DataSources copy = target != null ? (DataSources)target : new DataSources();
    copyToImpl(copy);
    return copy;
  }

  /**
   * Each DataSource is cloned via copyTo(null) and null slots stay null. A null array gives the
   * copy a null array.
   */
  protected final void copyToImpl(DataSources copy)
  {
    if (_datasource != null)
    {
      int n = _datasource.length;
      DataSource[] tempCopy = new DataSource[n];
      for (int i = n - 1; i >= 0; i--)
      {
        DataSource orig = _datasource[i];
        tempCopy[i] = orig != null ? (DataSource)orig.copyTo(null) : null;
      }
      copy.setDataSourceImpl(tempCopy);
      return;
    }
    copy.setDataSourceImpl(null);    
  }

  public DataSource[] getDataSource()
  {
    return _datasource;
  }
  
  public void setDataSource(DataSource[] datasource)
  {
    if (!Arrays.equals(_datasource, datasource))
    {
      setDataSourceImpl(datasource);
      markDirty(true);
    }
  }
  
  private void setDataSourceImpl(DataSource[] datasource)
  {
    unlinkEmbeddedDirtyables(_datasource);
    _datasource = datasource;
    linkEmbeddedDirtyables(_datasource);
  }
  
  public boolean equals(Object o)
  {
    if (o != null && o.getClass() == getClass())
      return equalsImpl((DataSources)o);
    return false;
  }

  /**
   * Element equality relies on DataSource.equals, which ignores each list name. Order matters, so
   * the same entries in another order compare unequal.
   */
  protected final boolean equalsImpl(DataSources source)
  {
    return Arrays.equals(_datasource, source._datasource);
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    Class clazz = dataSourcesClass;
    
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.web.struts.model.DataSources");
      dataSourcesClass = clazz;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
    return new PropertyInfo[] {
                              pif.newElem("data-source", "DataSource")};
  }
  
  private static Class dataSourcesClass;
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
