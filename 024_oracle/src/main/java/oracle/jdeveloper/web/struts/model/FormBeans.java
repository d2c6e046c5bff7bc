/*
 * Wraps the array of FormBean entries as one dirty-tracked node. setFormBean replaces the array
 * through setFormBeanImpl, which unlinks the old elements and links the new ones, and marks the
 * object dirty only when Arrays.equals reports a change. copyTo clones each FormBean, and
 * getPropertyInfos exposes the array as form-bean elements.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class FormBeans extends DefaultLinkedDirtyable implements Copyable
{
  private FormBean[] _formbean;

  public FormBeans()
  {
  }

  public FormBeans(FormBeans formbeans)
  {
    if (formbeans != null)
      formbeans.copyToImpl(this);
  }

  /**
   * Runs through setFormBean on an empty instance. A null argument changes nothing, while a
   * non-null array is kept as given, not copied, and marks the new object dirty.
   */
  public FormBeans(FormBean[] beans)
  {
    setFormBean(beans);
  }

  public Object copyTo(Object target)
  {
    FormBeans copy = target != null ? (FormBeans)target : new FormBeans();
    copyToImpl(copy);
    return copy;
  }

  /**
   * FormBeans are cloned one by one with copyTo(null), so the copy shares no FormBean with this
   * one, and null slots stay null.
   */
  protected final void copyToImpl(FormBeans copy)
  {
    if (_formbean != null)
    {
      int n = _formbean.length;
      FormBean[] tempCopy = new FormBean[n];
      for (int i = n - 1; i >= 0; i--)
      {
        FormBean orig = _formbean[i];
        tempCopy[i] = orig != null ? (FormBean)orig.copyTo(null) : null;
      }
      copy.setFormBeanImpl(tempCopy);
      return;
    }
    copy.setFormBeanImpl(null);    
  }

  public FormBean[] getFormBean()
  {
    return _formbean;
  }
  
  public void setFormBean(FormBean[] formbean)
  {
    if (!Arrays.equals(_formbean, formbean))
    {
      setFormBeanImpl(formbean);
      markDirty(true);
    }
  }
  
  private void setFormBeanImpl(FormBean[] formbean)
  {
    unlinkEmbeddedDirtyables(_formbean);
    _formbean = formbean;
    linkEmbeddedDirtyables(_formbean);
  }
  
  public boolean equals(Object o)
  {
    if (o != null && o.getClass() == getClass())
      return equalsImpl((FormBeans)o);
    return false;
  }

  /**
   * Element order matters: the same beans in a different order compare unequal.
   */
  protected final boolean equalsImpl(FormBeans source)
  {
    return Arrays.equals(_formbean, source._formbean);
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    Class clazz = formBeansClass;
    
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.web.struts.model.FormBeans");
      formBeansClass = clazz;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
    return new PropertyInfo[] {
                              pif.newElem("form-bean", "FormBean")};
  }
  
  private static Class formBeansClass;
  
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
