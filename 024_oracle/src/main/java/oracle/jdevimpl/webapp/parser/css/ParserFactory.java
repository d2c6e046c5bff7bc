package oracle.jdevimpl.webapp.parser.css;

import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;

/**
 * ParserFactory creates a parser with the built-in parser as default
 * but also allows specifying an alternative parser through a system
 * property.
 */
public class ParserFactory extends org.w3c.css.sac.helpers.ParserFactory
{
  /**
   * The same property key the SAC helper factory reads to choose a parser class.
   */
  public static final String PARSER_CLASS_PROPERTY=
    "org.w3c.css.sac.parser";

  /**
   * A separate key, so the plain and extended parsers can be overridden independently.
   */
  public static final String EXT_PARSER_CLASS_PROPERTY=
    "oracle.jdevimpl.webapp.parser.css";

  /**
   * Cached Parser Class
   */
  private static Class extParserClass,
                       parserClass;
  /**
   * Cached parser class name
   */
  private static String extParserClassName,
                        parserClassName;

  /**
   * Built during class initialization, before the static block below runs. The empty constructor
   * keeps that order harmless.
   */
  private static ParserFactory instance=
      new ParserFactory();

  /**
   * Cached lookup of the built-in Parser class
   */
  private static Class cachedParserClass;
  /**
   * Both defaults resolve to the same built-in Parser class. If it cannot be loaded, class
   * initialization fails with NoClassDefFoundError.
   */
  static
  {
    // Resolve the built-in parser class
    Class c = cachedParserClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.webapp.parser.css.Parser");
      cachedParserClass = c;
    }
    extParserClass = c;
    parserClass = extParserClass;

    extParserClassName = "oracle.jdevimpl.webapp.parser.css.Parser";
    parserClassName = extParserClassName;
  }

  public static ParserFactory getFactory()
  {
    return instance;
  }

  private ParserFactory()
  {
  }

  /**
   * Create a new SAC parser.
   *
   * <p>If the org.w3c.css.sac.parser system property is set, its value
   * is used as the name of the parser class to instantiate. If that
   * class cannot be found, it falls back to the built-in parser.
   * If any other error occurs the appropriate exception is thrown.</p>
   *
   * @return A new instance of the Parser.
   * @exception ClassNotFoundException If any of the classes are
   *            not found.
   * @exception IllegalAccessException If the access to the class is
   *            denied.
   * @exception InstantiationException If the class instantiation
   *            fails.
   * @exception NullPointerException
   * @exception ClassCastException If the created object does not
   *            implement the Parser interface.
   */
  public org.w3c.css.sac.Parser makeParser()
      throws ClassNotFoundException,
             IllegalAccessException,
             InstantiationException,
             NullPointerException,
             ClassCastException
  {
    String className = System.getProperty(PARSER_CLASS_PROPERTY);

    Class cls=null;

    // With no property set, the built-in parser is used.
    if (className == null)
    {
      cls = getParserClass();
    }
    else
    {
      try
      {
        cls = Class.forName(className);
      }
      catch (ClassNotFoundException cnfe)
      {
        // Only an unknown class name falls back. A class that cannot be instantiated, or that does
        // not implement Parser, still fails.
        cls = getParserClass();
      }
    }
    // Requires an accessible no-argument constructor. A new parser is returned on every call.
    return (org.w3c.css.sac.Parser)cls.newInstance();
  }

    /**
   * Create a new SAC Extended CSS Parser.
   *
   * <p>If the oracle.jdevimpl.webapp.parser.css system property is set,
   * its value is used as the name of the parser class to instantiate.
   * If that class cannot be found, it falls back to the built-in parser.
   * If any other error occurs the appropriate exception is thrown.</p>
   *
   * @return A new instance of the Extended Parser.
   * @exception ClassNotFoundException If any of the classes are
   *            not found.
   * @exception IllegalAccessException If the access to the class is
   *            denied.
   * @exception InstantiationException If the class instantiation
   *            fails.
   * @exception NullPointerException
   * @exception ClassCastException If the created object does not
   *            implement the ExtendedParser interface.
   */
  public ExtendedParser makeExtendedParser()
    throws ClassNotFoundException,
           IllegalAccessException,
           InstantiationException,
           NullPointerException,
           ClassCastException
  {
    String className = System.getProperty(EXT_PARSER_CLASS_PROPERTY);

    Class cls=null;

    if (className == null)
    {
      cls = getExtendedParserClass();
    }
    else
    {
      try
      {
        // The property value must be a class implementing ExtendedParser, or the cast below throws
        // ClassCastException.
        cls = Class.forName(className);
      }
      catch (ClassNotFoundException cnfe)
      {
        cls = getExtendedParserClass();
      }
    }

    ExtendedParser parser=
      (ExtendedParser)cls.newInstance();
    return parser;
  }

  private static Class getParserClass()
    throws ClassNotFoundException
  {
    // The static block already sets this field, so the lazy lookup runs only if the field is null.
    if (parserClass==null)
    {
      parserClass=
        Class.forName(parserClassName);
    }

    return parserClass;
  }

  private static Class getExtendedParserClass()
    throws ClassNotFoundException
  {
    if (extParserClass==null)
    {
      extParserClass=
        Class.forName(extParserClassName);
    }

    return extParserClass;
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Wrapped in an Error because the static initializer that calls this cannot throw checked
      // exceptions.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
