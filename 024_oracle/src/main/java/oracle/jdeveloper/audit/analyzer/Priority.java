package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.TypeSafeEnumeration;

/**
 * Defines Audit violation priorities, which are
 * Low, Medium, High and Critical:
 * 
 * <ul>
 *   <li><b>Low</b>: Listed as a low priority violation.</li>
 *   <li><b>Medium</b>: Listed as a medium priority violation.</li>
 *   <li><b>High</b>: Listed as a high priority violation.</li>
 *   <li><b>Critical</b>: Listed as a critical priority violation.</li>
 * </ul>
 */
public class Priority implements TypeSafeEnumeration, Comparable
{
  /** Listed as a low priority violation. */
  final static public Priority LOW = new Priority("low");
  /** Listed as a medium priority violation. */
  final static public Priority MEDIUM = new Priority("medium");
  /** Listed as a high priority violation. */
  final static public Priority HIGH = new Priority("high");
  /** Listed as a critical priority violation. */
  final static public Priority CRITICAL = new Priority("critical");

  /**
   * Private, so LOW, MEDIUM, HIGH and CRITICAL are the only instances.
   */
  private Priority(String name) { this.name = name; } 
  
  
  public int hashCode() { return priority; }
  
  public boolean equals(Object object) 
  { 
    return object instanceof Priority && priority == ((Priority)object).priority; 
  }
  
  
  /**
   * Higher priorities compare greater, e.g. CRITICAL against LOW gives 3. A non-Priority argument
   * throws ClassCastException.
   */
  public int compareTo(Object object) { return priority - ((Priority)object).priority; }
  
  
  public String toString() { return name; }


  /** Returns the Priority given by the String representation. */
  public static Priority valueOf(String string) 
  {
    // Exact, case-sensitive match. "Critical", unknown names and null all return null.
    if (CRITICAL.name.equals(string))
      return CRITICAL;
    else if (HIGH.name.equals(string))
      return HIGH;
    else if (MEDIUM.name.equals(string))
      return MEDIUM;
    else if (LOW.name.equals(string))
      return LOW;
    return null;
  }
    
  
  private static int next = 0;
  /**
   * Ordinals follow declaration order: LOW 0, MEDIUM 1, HIGH 2, CRITICAL 3. Reordering the
   * constants changes equality, hashing and sorting.
   */
  private int priority = next++;
  private String name;
}
