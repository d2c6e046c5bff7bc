package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;

/**
 * Defines grouping of Audit analysis metrics.  Enables functional 
 * grouping of analyzer run-time profiles.
 * 
 */
public class Category extends Profileable 
{
  /**
   * Without a context class, toString shows "null" as the context name.
   */
  public Category(
    String name,
    Localizer localizer)
  {
    super(name);
    this.localizer = localizer;
  }
 
  
  public Category(
    Class context,
    String name,
    Localizer localizer)
  {
    super(name);
    this.localizer = localizer;
    context(context);
  }
  
  
  public String label()
  {
    // Keys are "category." + name + suffix, e.g. name "size" looks up "category.size.label". The
    // category itself is passed to the localizer.
    return localizer.localize("category." + name() + ".label", this);
  }
  
  
  /** Returns the localized tip. */
  public String tip()
  {
    return localizer.localize("category." + name() + ".tip", this);
  } 
  

  /** Returns the longer localized description. */
  public String description()
  {
    return localizer.localize("category." + name() + ".description", this);
  }
  
  
  /** Returns the label to identify the named property. */
  public String propertyLabel(String property)
  {
    // For example, property "max" on category "size" looks up "category.size.max.label".
    return localizer.localize("category." + name() + "." + property + ".label", this);
  }
  
  
  /** Returns the tip to identify the named property. */
  public String propertyTip(String property)
  {
    return localizer.localize("category." + name() + "." + property + ".tip", this);
  }
  
  
  public String toString()
  {
    return "category " + name() + "(" + getContextName() + ")";
  }
  
  
  private String getContextName()
  {
    Class contextClass = context();
    return (contextClass != null) ? contextClass.getName() : null;
  }
  

  private Localizer localizer;
}
