package oracle.jdevimpl.webapp.grammar;

/**
 * Defines additional type ids beyond those of
 * oracle.jdeveloper.xml.dtd.grammar.GrammarTypeConstants
 */
public final class
  GrammarTypeConstants
implements
  oracle.jdeveloper.xml.dtd.grammar.GrammarTypeConstants {
  /**
   * Namespace of the EL types and of Java class types without an XML Schema mapping.
   */
  public  static final String WEBAPP_GRAMMAR_NAMESPACE = "http://xmlns.oracle.com/jdev/webapp";

  /**
   * type id for a string that supports EL expressions.
   */
  public static final int TYPE_EL           = 14;

  /**
   * type id for a string that supports JSP EL expressions.
   */
  public static final int TYPE_JSP_EL       = 15;

  /**
   * type id is a restricted string that supports JSF EL expressions
   */
  public static final int TYPE_JSF_EL       = 16;

  // first type id in this module.
  public static final int FIRST_TYPE    = TYPE_EL;

  // Number of well-known type constants.
  static final int nWellKnowns = (TYPE_JSF_EL - FIRST_TYPE) + 1;

  /**
   * Holds constants only; the private constructor stops instances.
   */
  private
  GrammarTypeConstants() {
  }
}
