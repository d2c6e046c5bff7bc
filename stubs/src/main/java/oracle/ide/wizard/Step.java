// Stand-in for the IDE host's wizard step: a titled page of a multi-step wizard, whose panel (a Traversable) is made from its class.
package oracle.ide.wizard;

import oracle.ide.panels.Traversable;

public class Step
{
  private String title;
  private final Class traversableClass;
  private String helpID;

  public Step(String title, Class traversableClass, String helpID)
  {
    this.title = title;
    this.traversableClass = traversableClass;
    this.helpID = helpID;
  }

  /** A titled step with no help topic. */
  public Step(String title, Class traversableClass)
  {
    this(title, traversableClass, null);
  }

  public String getTitle()
  {
    return title;
  }

  public String getHelpID()
  {
    return helpID;
  }

  /** A new panel of the step's class (public no-argument constructor). */
  protected Traversable newTraversable()
  {
    if (argTypes != null)
      return newTraversableWithArguments();
    try
    {
      return (Traversable) traversableClass.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot make " + traversableClass, e);
    }
  }

  /** The panel shown for the step. */
  public Traversable getTraversable()
  {
    return newTraversable();
  }

  private String pageTitle;

  /** The title shown on the step's page (the step's title when none is set). */
  public void setPageTitle(String pageTitle)
  {
    this.pageTitle = pageTitle;
  }

  public String getPageTitle()
  {
    return pageTitle != null ? pageTitle : title;
  }

  /** A step whose panel is a new traversableClass (its no-argument constructor). */
  public Step(Class traversableClass)
  {
    this(null, traversableClass, null);
  }

  // the help topic of the step
  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }

  // a step whose panel is made by the constructor of argTypes with args (a titled one, with its help topic)
  private Class[] argTypes;
  private Object[] args;

  public Step(String title, Class traversableClass, Class[] argTypes, Object[] args, String helpID)
  {
    this(title, traversableClass, helpID);
    this.argTypes = argTypes;
    this.args = args;
  }

  public Step(Class traversableClass, Class[] argTypes, Object[] args)
  {
    this(null, traversableClass, argTypes, args, null);
  }

  /** The panel made with the constructor arguments, when the step has some. */
  protected Traversable newTraversableWithArguments()
  {
    try
    {
      return (Traversable) traversableClass.getDeclaredConstructor(argTypes).newInstance(args);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot make " + traversableClass, e);
    }
  }
}
