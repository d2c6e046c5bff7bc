package oracle.jdeveloper.audit.analyzer;

import java.util.Comparator;

import oracle.jdeveloper.audit.service.AuditModel;

/**
 * The base definition for Audit run-time metrics.  An attribute is 
 * identified by its name.  Each attribute must define a type, and may 
 * have a threshold and a category.
 */
public abstract class Attribute extends Profileable
{
  /** Creates a new Attribute with the given properties. */
  protected Attribute(String name, Category category, Class type, Object threshold)
  {
    super(name);
    
    // A threshold must be an instance of type, and null is allowed. A null type with a non-null
    // threshold fails here with NullPointerException.
    if (threshold != null && !type.isInstance(threshold))
      throw new IllegalArgumentException("threshold not instanceof type");
    
    this.category = category;
    this.type = type; 
    this.threshold = threshold;
    
    // Comparable is loaded once and cached in a static field. Concurrent first constructions may
    // each load it, but each stores the same Class.
    Class comparable = comparableClass;
    if (comparable == null)
      comparableClass = comparable = classForName("java.lang.Comparable"); 
      
    // comparator stays null unless type implements Comparable. A null type fails here even when
    // threshold is null.
    if (comparable.isAssignableFrom(type))
      comparator = COMPARABLE_COMPARATOR;
  }
  
  
  public Object getThreshold()
  {
    return threshold;
  }
  
  
  public void setThreshold(Object newValue)
  {
    // Applies the same type rule as the constructor, then fires "threshold" with the old and new
    // values.
    if (newValue != null && type != null && !getType().isInstance(newValue))
      throw new IllegalArgumentException("newValue not value type");

    Object oldValue = threshold;
    threshold = newValue;
    firePropertyChange("threshold", oldValue, newValue);
  }
  
  
  /** Returns the target Java evaluation type. */
  public Class getType()
  {
    return type;
  }

  
  /** Returns an Evaluator instance used to evaluate values when a value type is given. */
  public Evaluator getEvaluator(Class type)
  {
    // The base class ignores the requested type and always returns an evaluator yielding null.
    return NULL_EVALUATOR;
  }

  
  /** 
   * Returns a Comparator instance used for sorting, or null if the
   * type is not Comparable.
   */
  public Comparator comparator()
  {
    return comparator;
  }
  
  
  /** Returns the associated Category. */
  public Category getCategory()
  {
    return category;
  }
  
  
  /** Returns true if the attribute is enabled. */
  public boolean isEnabled()
  {
    return enabled;
  }
  
  
  public void setEnabled(boolean newValue)
  {
    // enabled starts false, so a new attribute is disabled until setEnabled(true) is called.
    boolean oldValue = enabled;
    enabled = newValue;
    firePropertyChange("enabled", oldValue, newValue);
  }  

  
  /** Evaluator that always yields null. */
  private static final Evaluator NULL_EVALUATOR = 
    new Evaluator() 
    { 
      public Object evaluate(AuditModel model, Object object, int index) 
      { 
        return null; 
      } 
    };
  
  private static final Comparator COMPARABLE_COMPARATOR =
    new Comparator() 
    {
      public int compare(Object o1, Object o2)
      {
        // Natural ordering. A non-Comparable o1 throws ClassCastException, and a null o1 throws
        // NullPointerException.
        return ((Comparable)o1).compareTo(o2);
      }
    };
    
  /** Cached Comparable class, loaded lazily. */
  private static Class comparableClass;
  
  
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrown as an Error, so callers need not handle a checked exception for a core class.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
  private Category category;
  private boolean enabled;
  
  protected Class type;
  protected Object threshold;
  protected Comparator comparator;
}
