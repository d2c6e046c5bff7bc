/*
 * Fixed set of seven named style categories, each holding a name and a code from declaration
 * order, which sets its equality, hash and sort order. Names map back to instances through
 * valueOf, and the static block registers alias names with TypeSafeEnumerationFactory.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.Iterator;

import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;
import oracle.jdevimpl.audit.util.ArraysIterator;

/**
 * Defines Audit categories, including: error, warning, advisory, assist,
 * deprecated, unused, and constant.
 */
public class StyleCategory implements TypeSafeEnumeration, Comparable
{
  final static public StyleCategory ERROR = new StyleCategory("error");
  final static public StyleCategory WARNING = new StyleCategory("warning");
  final static public StyleCategory ADVISORY = new StyleCategory("advisory");
  final static public StyleCategory ASSIST = new StyleCategory("assist");
  
  final static public StyleCategory DEPRECATED = new StyleCategory("deprecated");
  final static public StyleCategory UNUSED = new StyleCategory("unused");
  final static public StyleCategory CONSTANT = new StyleCategory("constant");

  private StyleCategory(String name) 
  { 
    // With assertions enabled, "violation" is rejected as a name because it is only registered
    // below as an alias.
    assert !name.equalsIgnoreCase("violation");
    
    // Codes run 0 to 6 in declaration order. The later initializer of next resets it to 0 only
    // after all constants are built.
    this.code = next++;
    this.name = name;
  }
  
  
  public int hashCode()
  {
    return code;
  }
  
  
  public boolean equals(Object object) 
  { 
    return object instanceof StyleCategory && code == ((StyleCategory)object).code; 
  }
  
  
  public int compareTo(Object object) 
  { 
    // Orders by declaration, so ERROR.compareTo(ASSIST) is 0 - 3 = -3. A non-StyleCategory
    // argument throws ClassCastException.
    return code - ((StyleCategory)object).code;
  }

  
  public String toString() { return name; }


  /** Returns the StyleCategory given by the String representation. */
  public static StyleCategory valueOf(String string) 
  {
    // Matching is exact and case-sensitive. Null, unknown names and alias names all return null.
    if (ERROR.name.equals(string))
      return ERROR;
    else if (WARNING.name.equals(string))
      return WARNING;
    else if (ADVISORY.name.equals(string))
      return ADVISORY;
    else if (ASSIST.name.equals(string))
      return ASSIST;
    else if (UNUSED.name.equals(string))
      return UNUSED;
    else if (DEPRECATED.name.equals(string))
      return DEPRECATED;
    else if (CONSTANT.name.equals(string))
      return CONSTANT;
    return null;
  }
  
  
  /** Iterates the current set of available StyleCategory instances. */
  public static Iterator values()
  {
    return new ArraysIterator(VALUES);
  }
  
  
  /**
   * Backs values(), which iterates these six entries, with CONSTANT not among them.
   */
  private static final StyleCategory VALUES[] = new StyleCategory[]
    {
      ERROR, WARNING, ADVISORY, ASSIST, DEPRECATED, UNUSED
    };
    

  private static int next = 0;
  
  
  private int code;
  private String name;

  
  // register substitutions:
  static
  {
    // "violation" and "convention" map to advisory, but "suggestion" maps to assist, unlike
    // Severity.
    TypeSafeEnumerationFactory.addSubstitution(StyleCategory.class, "violation", "advisory");
    TypeSafeEnumerationFactory.addSubstitution(StyleCategory.class, "convention", "advisory");
    TypeSafeEnumerationFactory.addSubstitution(StyleCategory.class, "suggestion", "assist");
  }
  

}
