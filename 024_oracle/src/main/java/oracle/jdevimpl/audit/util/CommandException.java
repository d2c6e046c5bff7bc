package oracle.jdevimpl.audit.util;

/**
 * Reports an invalid command line value.
 */
public class CommandException
  extends Exception
{

  /**
   * Constructs a new CommandException to report an error in value 
   * validation or conversion.
   * @param message     Fully qualified bundle message identifier.
   */
  public CommandException(String message)
  {
    // The cast selects the four-argument constructor. The message then has a null parameter array.
    this((Throwable)null, message, null);
  }

  /**
   * Constructs a new CommandException to report an error in value validation 
   * or conversion.
   * @param message     Fully qualified bundle message identifier.
   * @param p1          Identifier.
   */
  public CommandException(String message, 
                          Object p1)
  {
    // p1 becomes placeholder {0}. Several bundle texts use only {1} or higher, so they need the
    // two- or four-argument forms.
    this((Throwable)null, message, new Object[] {p1});
  }

  /**
   * Constructs a new CommandException to report an error in value validation 
   * or conversion.
   * @param message     Fully qualified bundle message identifier.
   * @param p1          First identifier.
   * @param p2          Second identifier.
   */
  public CommandException(String message, 
                          Object p1, 
                          Object p2)
  {
    this((Throwable)null, message, new Object[] {p1, p2});
  }

  /**
   * Constructs a new CommandException wrapping the given exception.
   * @param cause       Underlying exception.
   * @param message     Fully qualified bundle message identifier.
   * @param parameters  Identifiers.
   */
  public CommandException(Throwable cause, 
                          String message, 
                          Object[] parameters)
  {
    super(message, cause);
    this.parameters = parameters;
  }

  /**
   * The stored message is a bundle key, not display text. It is resolved together with parameters
   * on every call.
   */
  public String getMessage()
  {
    return (getBundle().get(super.getMessage(), parameters));
  }

  /**
   * The resource bundle for formatting exception messages.
   */
  protected FormatBundle getBundle()
  {
    // Subclasses override this to resolve their keys against another bundle.
    return (BUNDLE);
  }

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException error)
    {
      throw new NoClassDefFoundError(error.getMessage());
    }
  }

  private Object[] parameters;
  private static final FormatBundle BUNDLE;
  private static Class bundleClass;

  static
  {
    // The bundle class is loaded by name once, during class initialization. If that fails,
    // NoClassDefFoundError makes CommandException itself unusable.
    Class klass = bundleClass;
    if (klass == null)
    {
      bundleClass = klass = classForName("oracle.jdevimpl.audit.util.CommandExceptionBundle");
    }
    BUNDLE = new FormatBundle(klass);
  }
}
