// Part of the IDE host stand-in: a node for a class on the class path, whose data is an instance made with its no-arg constructor (a form class opens as its container).
package oracle.ideimpl;

import oracle.ide.model.Node;

public class ClassNode extends Node
{
  private final Class type;
  private final Object instance;

  public ClassNode(String className) throws ReflectiveOperationException
  {
    type = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
    instance = type.getDeclaredConstructor().newInstance();
  }

  /** The instance of the class. */
  public Object getData()
  {
    return instance;
  }

  public String getShortLabel()
  {
    return type.getSimpleName();
  }

  public String getLongLabel()
  {
    return type.getName();
  }
}
