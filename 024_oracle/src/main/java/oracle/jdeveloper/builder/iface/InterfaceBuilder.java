package oracle.jdeveloper.builder.iface;

import oracle.ide.Context;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;

/**
 * The builder of a new Java interface (File > New, and the New Interface
 * command): a name, a package and, optionally, an interface it extends.
 */
public class InterfaceBuilder extends ClassBuilder
{
  public InterfaceBuilder()
  {
  }

  public String getShortLabel()
  {
    return "Java Interface";
  }

  public String getLongLabel()
  {
    return "Creates a new Java interface.";
  }

  protected ClassBuilderModel _createModel(Context context)
  {
    return new InterfaceBuilderModel(context);
  }

  protected String _getTitleString()
  {
    return "Java Interface";
  }

  protected String _getHelpID()
  {
    return "f1_idednewinterface_html";
  }

  /**
   * An interface: no base class unless one is picked, no constructor.
   */
  public static class InterfaceBuilderModel extends ClassBuilderModel
  {
    public InterfaceBuilderModel(Context context)
    {
      super(context);
    }

    protected String getBaseName()
    {
      return "Interface";
    }

    protected boolean isInterface()
    {
      return true;
    }

    protected boolean hasDefaultConstructor()
    {
      return false;
    }
  }
}
