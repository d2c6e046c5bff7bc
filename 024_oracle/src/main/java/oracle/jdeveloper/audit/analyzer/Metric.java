package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;

/**
 * Defines metadata used by the audit analysis.  Each Audit metric is 
 * identified by its name.  Metrics represent various run-time measures.
 * 
 * <p>Metric localizations are given by "metric." + name + property:
 * "label", "tip" or "description".</p>
 * 
 */
public class Metric extends Attribute 
{
  /** Creates a metric with a null threshold. */
  public Metric(String name, Category category, Class type, Localizer localizer)
  {
    // A null threshold skips the instance check in Attribute.
    this(name, category, type, null, localizer);
  }
  
  
  /** Creates a metric with the given threshold. */
  public Metric(String name, Category category, Class type, Object threshold, Localizer localizer)
  {
    super(name, category, type, threshold);
    this.localizer = localizer;
  }
  
  
  /** Returns the localized label. */
  public String label()
  {
    // For example, metric "lines" looks up "metric.lines.label".
    return localizer.localize("metric." + name() + ".label", this);
  }
  
  
  /** Returns the localized tip. */
  public String tip()
  {
    return localizer.localize("metric." + name() + ".tip", this);
  } 
  

  /** Returns the localized description. */
  public String description()
  {
    return localizer.localize("metric." + name() + ".description", this);
  }
  
    
  /** Returns the label to identify the named property. */
  public String propertyLabel(String property)
  {
    return localizer.localize("metric." + name() + "." + property + ".label", this);
  }
  
  
  /** Returns the tip to identify the named property. */
  public String propertyTip(String property)
  {
    return localizer.localize("metric." + name() + "." + property + ".tip", this);
  }
  
  
  public String toString()
  {
    Class context = context();
    String contextName = (context != null) ? context.getName() : "null";
    
    // Disabled metrics are marked, e.g. "metric lines(null,disabled)" when no context is set.
    // Metrics start disabled.
    if (this.isEnabled())
      return "metric " + name() + "(" + contextName + ")";
    else
      return "metric " + name() + "(" + contextName + ",disabled" + ")";
  }

  
  /**
   * Every label, tip and description lookup goes through this localizer, so it must be non-null.
   */
  private final Localizer localizer;
}
