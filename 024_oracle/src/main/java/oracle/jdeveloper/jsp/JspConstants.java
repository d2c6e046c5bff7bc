package oracle.jdeveloper.jsp;

/**
 * This class lists the constants of the JSP IDE integration with the JDeveloper IDE.
 */
public final class JspConstants
{
  /**
   * java.lang.Class instances of the JSP source node classes that can be compiled.
   */
  public final static Class [] COMPILABLE_JSP_NODES;

  /**
   * Namespace prefix indicating a JSP TLD.
   */
  public final static String URN_TLD_PREFIX = "urn:jsptld:";

  /**
   * Namespace prefix indicating a JSP tag directory.
   */
  public final static String URN_TAGDIR_PREFIX = "urn:jsptagdir:";

  private static Class jspSourceNodeClass;
  private static Class jspTagSourceNodeClass;
  private static Class jspTagXSourceNodeClass;


  /**
   * Runs once, at class initialization. If any of the three classes cannot be loaded, the
   * NoClassDefFoundError aborts initialization and JspConstants itself cannot be used.
   */
  static
  {
    Class aNodeClasses[] = new Class[3];

    Class nodeClass = jspSourceNodeClass;
    if( nodeClass == null )
      nodeClass = jspSourceNodeClass = loadClass( "oracle.jdeveloper.model.JspSourceNode" );

    aNodeClasses[0] = nodeClass;

    nodeClass = jspTagSourceNodeClass;
    if( nodeClass == null )
      nodeClass = jspTagSourceNodeClass = loadClass( "oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode" );

    aNodeClasses[1] = nodeClass;

    nodeClass = jspTagXSourceNodeClass;
    if( nodeClass == null )
      nodeClass = jspTagXSourceNodeClass = loadClass( "oracle.jdevimpl.webapp.jsp.tag.JspTagXSourceNode" );

    aNodeClasses[2] = nodeClass;

    COMPILABLE_JSP_NODES = aNodeClasses;
  }

  /**
   * The constructor is not to be used.
   */
  private JspConstants()
  {
  }

  /**
   * Wraps the checked exception in an Error because a static initializer may not throw a checked
   * exception.
   */
  static Class loadClass( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      throw( new NoClassDefFoundError( e.getMessage() ) );
    }
  }

}
