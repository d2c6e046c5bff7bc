// Stand-in for the IDE host's property inspector: which inspectable and property model classes show objects of a class.
package oracle.ide.inspector;

import java.util.HashMap;
import java.util.Map;

public class InspectorFactory
{
  private static final InspectorFactory INSTANCE = new InspectorFactory();

  private final Map<Class, Class> inspectables = new HashMap<Class, Class>();
  private final Map<Class, Class> propertyModels = new HashMap<Class, Class>();

  public static InspectorFactory getInstance()
  {
    return INSTANCE;
  }

  public synchronized void registerInspectable(Class objectClass, Class inspectableClass)
  {
    inspectables.put(objectClass, inspectableClass);
  }

  public synchronized void registerPropertyModel(Class objectClass, Class propertyModelClass)
  {
    propertyModels.put(objectClass, propertyModelClass);
  }

  /** The inspectable class registered for objectClass, its nearest superclass or an interface they implement, or null. */
  public synchronized Class getInspectableClass(Class objectClass)
  {
    for (Class c = objectClass; c != null; c = c.getSuperclass())
      if (inspectables.containsKey(c))
        return inspectables.get(c);
    for (Class c = objectClass; c != null; c = c.getSuperclass())
      for (Class i : c.getInterfaces())
        if (inspectables.containsKey(i))
          return inspectables.get(i);
    return null;
  }

  /** The property model class registered for objectClass or its nearest superclass, or null. */
  public synchronized Class getPropertyModelClass(Class objectClass)
  {
    for (Class c = objectClass; c != null; c = c.getSuperclass())
      if (propertyModels.containsKey(c))
        return propertyModels.get(c);
    return null;
  }
}
