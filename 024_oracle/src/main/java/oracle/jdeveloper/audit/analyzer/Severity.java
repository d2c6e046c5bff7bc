package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

/**
 * Defines Audit violation categories, which range in
 * severity from error to assist.  Severity is determined by
 * the seriousness of the violation.  For instance, an error
 * is more serious than a warning.  Category may be set as 
 * follows:
 * 
 * <ul>
 *   <li><b>Error</b>: Compilation may not succeed or the target will not 
 *       perform as expected.</li>
 *   <li><b>Warning</b>: Compilation has succeeded, but target 
 *       execution is likely to behave erratically or incorrectly.</li>
 *   <li><b>Advisory</b>: A considered violation of a selected convention.</li>
 *   <li><b>Assist</b>: A non-erroneous suggestion to possibly improve 
 *       a target.</li>
 * </ul>
 */
public class Severity implements TypeSafeEnumeration, Comparable
{
  /**
   * An expected compilation will not succeed or the execution will not perform as expected.
   */
  final static public Severity ERROR = new Severity("error");
  /**
   * An expected compilation has succeeded but execution is likely to 
   * behave erratically or incorrectly.
   */
  final static public Severity WARNING = new Severity("warning");
  
  /**
   * Advisory represents a considered violation of a selected convention.
   */
  final static public Severity ADVISORY = new Severity("advisory");
  
  /**
   * A non-erroneous suggestion to possibly improve compilation or execution
   * semantics.
   */
  final static public Severity ASSIST = new Severity("assist");
  
  
  /**
   * Alias of {@link #ADVISORY}.
   */
  final static public Severity VIOLATION = ADVISORY;

  /**
   * Alias of {@link #ADVISORY}.
   */
  final static public Severity CONVENTION = ADVISORY;
  
  /**
   * Alias of {@link #ADVISORY}.
   */
  final static public Severity SUGGESTION = ADVISORY;

  /**
   * Private, so only the four declared severities exist. The aliases are the same object as
   * ADVISORY.
   */
  private Severity(String name) { this.name = name; } 

  
  public int hashCode() { return severity; }
  

  public boolean equals(Object object) 
  { 
    return object instanceof Severity && severity == ((Severity)object).severity; 
  }

  
  /**
   * Lower means more serious: ERROR against ASSIST gives 0 - 3 = -3.
   */
  public int compareTo(Object object) { return severity - ((Severity)object).severity; }

  
  public String toString() { return name; }


  /** Returns the Severity given by the String representation. */
  public static Severity valueOf(String string) 
  {
    // Knows only the four primary names. "violation", "convention" and "suggestion" return null
    // here; the static block below handles those aliases.
    if (ERROR.name.equals(string))
      return ERROR;
    else if (WARNING.name.equals(string))
      return WARNING;
    else if (ADVISORY.name.equals(string))
      return ADVISORY;
    else if (ASSIST.name.equals(string))
      return ASSIST;
    return null;
  }
  
  
  private static int next = 0;
  /**
   * Ordinals follow declaration order: ERROR 0, WARNING 1, ADVISORY 2, ASSIST 3. The counter's own
   * initializer runs after the constants and resets it, which affects nothing since no further
   * instances are made.
   */
  private int severity = next++;
  private String name;
  
  
  // register substitutions:
  static
  {
    // Registers each alias name with TypeSafeEnumerationFactory as a substitute for "advisory".
    // This runs after the constants are initialized.
    TypeSafeEnumerationFactory.addSubstitution(Severity.class, "violation", "advisory");
    TypeSafeEnumerationFactory.addSubstitution(Severity.class, "convention", "advisory");
    TypeSafeEnumerationFactory.addSubstitution(Severity.class, "suggestion", "advisory");
  }
}
