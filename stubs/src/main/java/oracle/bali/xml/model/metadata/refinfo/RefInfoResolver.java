// Stand-in for the IDE's XML library: opens the declaration a reference of an XML document refers to (the stand-in has no editor to open it in).
package oracle.bali.xml.model.metadata.refinfo;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class RefInfoResolver
{
  public void goToDeclaration(XmlContext xmlContext, Node node, RefInfo refInfo)
  {
  }

  // whether class className has a bean property propertyName (setType 1 readable, 2 writable)
  // of type propertyType (any type when null); the stand-in looks among the classes the running program
  // loads, the JDK's bean introspector doing the work
  public boolean propertyExists(XmlContext xmlContext, String className, String propertyName,
                                String propertyType, int setType)
  {
    if (className == null || propertyName == null)
      return false;
    try
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      Class cls = Class.forName(className, false, loader != null ? loader : RefInfoResolver.class.getClassLoader());
      java.beans.PropertyDescriptor[] properties = java.beans.Introspector.getBeanInfo(cls).getPropertyDescriptors();
      for (int i = 0; i < properties.length; i++)
      {
        java.beans.PropertyDescriptor property = properties[i];
        if (!property.getName().equals(propertyName) || property.getPropertyType() == null)
          continue;
        if (propertyType != null && !propertyType.equals(property.getPropertyType().getCanonicalName()))
          continue;
        if ((setType == 1 ? property.getReadMethod() : property.getWriteMethod()) != null)
          return true;
      }
      return false;
    }
    catch (ClassNotFoundException | LinkageError | java.beans.IntrospectionException e)
    {
      return false;
    }
  }
}
