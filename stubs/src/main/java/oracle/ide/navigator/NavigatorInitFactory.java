// Stand-in for the IDE host's navigator-initializer factory: makes the initializer of a class (constructor (NavigatorWindow, Context)) for each window.
package oracle.ide.navigator;

import java.lang.reflect.Constructor;

import oracle.ide.Context;

public class NavigatorInitFactory
{
  private final Class initClass;

  protected NavigatorInitFactory()
  {
    this(null);
  }

  public NavigatorInitFactory(Class initClass)
  {
    this.initClass = initClass;
  }

  public NavigatorInit newNavigatorInit(NavigatorWindow window, Context context)
  {
    try
    {
      Constructor c = initClass.getDeclaredConstructor(NavigatorWindow.class, Context.class);
      c.setAccessible(true);
      return (NavigatorInit) c.newInstance(window, context);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot make the navigator feature " + initClass, e);
    }
  }
}
