package oracle.jdeveloper.jsp;

/**
 * Holds the IDs of the JSP wizards and the registered class of the JSP wizard extension.
 */
public class JspWizardManager
{
  /**
   * IDE wizard ID for a classic JSP Wizard.
   */
  public final static String JSP_WIZARD_ID = "jsp" ;

  /**
   * IDE wizard ID for a JSP Tag Wizard.
   */
  public final static String JSP_TAG_FILE_WIZARD_ID = "jsp-tag-file" ;

  /**
   * IDE wizard ID for a classic JSF JSP Wizard.
   */
  public final static String JSF_JSP_WIZARD_ID = "jsp-faces" ;

  /**
   * Single per JVM instance of this class.
   */
  private final static JspWizardManager m_JspWizardManager = new JspWizardManager();

  /**
   * Registered subclass of oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension.
   * This registration can be achieved at once per JVM.
   */
  private Class m_JspWizardNewFilePanelExtensionClass = null;

  private static Class jspWizardNewFilePanelExtensionType;


  /**
   * Return the unique per JVM instance of oracle.jdeveloper.jsp.JspWizardManager.
   *
   * @see #createJspWizardNewFilePanelExtension()
   */
  public static JspWizardManager getJspWizardManager()
  {
    return m_JspWizardManager;
  }

  /**
   * Register the class of the JSP wizard extension.
   *
   * @throws IllegalStateException
   *             if a JSP wizard extension has already been registered.
   *
   * @throws IllegalArgumentException
   *             if the class does not extend JspWizardNewFilePanelExtension.
   *
   * @see #createJspWizardNewFilePanelExtension()
   */
  public void registerJspWizardNewFilePanelExtension(
                  Class jspWizardNewFilePanelExtensionClass)
  {
    Class extensionType;

    // Only one registration is allowed per JVM. A second call throws even when it passes the same
    // class.
    if ( null != m_JspWizardNewFilePanelExtensionClass )
    {
      throw new IllegalStateException(
                    "A JspWizardNewFilePanelExtension has already been registered.");
    }

    // The base type is loaded by name on first use and then cached.
    extensionType = jspWizardNewFilePanelExtensionType;
    if( extensionType == null )
      extensionType = jspWizardNewFilePanelExtensionType =
        loadClass("oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension");

    // The base class itself passes this check, since a class is assignable from itself. A null
    // argument throws NullPointerException here.
    if ( !extensionType.isAssignableFrom(
           jspWizardNewFilePanelExtensionClass))
    {
      throw new IllegalArgumentException( "The class " +
               jspWizardNewFilePanelExtensionClass.getName() +
               " does not extend .JspWizardNewFilePanelExtension");
    }
    else m_JspWizardNewFilePanelExtensionClass =
           jspWizardNewFilePanelExtensionClass;
  }

  /**
   * Create a new instance of the JSP wizard extension class that was registered through
   * {@link #registerJspWizardNewFilePanelExtension(Class)}, or return null if none has been
   * registered. <p>
   *
   * The JSP wizard extension must provide a constructor that carries no parameters.
   *
   * @see #registerJspWizardNewFilePanelExtension(Class)
   */
  public JspWizardNewFilePanelExtension
           createJspWizardNewFilePanelExtension()
    throws InstantiationException, IllegalAccessException
  {
    // Each call creates a new instance. newInstance needs a concrete class with an accessible
    // constructor that takes no parameters; otherwise it throws InstantiationException or
    // IllegalAccessException.
    if ( null != m_JspWizardNewFilePanelExtensionClass )
    {
      return ( (JspWizardNewFilePanelExtension)
                  m_JspWizardNewFilePanelExtensionClass.newInstance());
    }
    else return null;
  }

  /**
   * Private constructor enforced singleton pattern for the class.
   */
  private JspWizardManager()
  {
  }

  /**
   * Converts ClassNotFoundException into an unchecked NoClassDefFoundError, so callers need not
   * declare it.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw(new NoClassDefFoundError(e.getMessage()));
    }
  }

}
