package oracle.jdeveloper.audit.analyzer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.jdeveloper.audit.bean.DynamicBean;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A rule an analyzer checks: its category, severity and style, whether the profile enables it,
 * the transforms that fix its violations (one of them the default) and its further properties
 * (read and written by name, as a dynamic bean).
 * Its texts (label, message, description) come from its localizer under "rule.name.*".
 */
public class Rule extends Profileable implements DynamicBean
{
  public Rule(String name, Category category, Severity severity, Localizer localizer)
  {
    this(name, category, severity, new Transform[0], localizer);
  }

  public Rule(String name, Category category, Severity severity, Transform[] transforms,
              Localizer localizer)
  {
    super(name);
    this.category = category;
    this.severity = severity;
    this.transforms = transforms;
    this.localizer = localizer;
    if (transforms.length > 0)
      defaultTransformName = transforms[0].name();
  }

  public Category getCategory()
  {
    return category;
  }

  public Severity getSeverity()
  {
    return severity;
  }

  public void setSeverity(Severity newValue)
  {
    Severity oldValue = severity;
    severity = newValue;
    firePropertyChange("severity", oldValue, newValue);
  }

  public StyleCategory getStyle()
  {
    return style;
  }

  public void setStyle(StyleCategory newValue)
  {
    StyleCategory oldValue = style;
    style = newValue;
    firePropertyChange("style", oldValue, newValue);
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean newValue)
  {
    boolean oldValue = enabled;
    enabled = newValue;
    firePropertyChange("enabled", oldValue, newValue);
  }

  public Transform[] getTransforms()
  {
    return transforms;
  }

  public String getDefaultTransformName()
  {
    return defaultTransformName;
  }

  public void setDefaultTransformName(String newValue)
  {
    String oldValue = defaultTransformName;
    defaultTransformName = newValue;
    firePropertyChange("defaultTransformName", oldValue, newValue);
  }

  /** Returns the transform named by the default transform name, or null. */
  public Transform getDefaultTransform()
  {
    for (int i = 0; i < transforms.length; i++)
      if (transforms[i].name().equals(defaultTransformName))
        return transforms[i];
    return null;
  }

  /** Returns a further property of this rule (one a profile sets by name), or null. */
  public Object getPropertyValue(String property)
  {
    return properties.get(property);
  }

  public void setPropertyValue(String property, Object newValue)
  {
    Object oldValue = properties.put(property, newValue);
    firePropertyChange(property, oldValue, newValue);
  }

  /** The names of its further properties (those set by name). */
  public Set propertyNames()
  {
    return properties.keySet();
  }

  public Class getPropertyType(String property)
  {
    Object value = properties.get(property);
    return value != null ? value.getClass() : Object.class;
  }

  public Localizer localizer()
  {
    return localizer;
  }

  public String label()
  {
    return localizer.localize("rule." + name() + ".label", this);
  }

  /** Returns the message of a violation of this rule, in its variation if it has one. */
  public String message(String variation, Object violation)
  {
    if (variation == null)
      return localizer.localize("rule." + name() + ".message", violation);
    return localizer.localize("rule." + name() + "." + variation + ".message",
                              "rule." + name() + ".message", violation);
  }

  public String description()
  {
    return localizer.localize("rule." + name() + ".description", this);
  }

  public String propertyLabel(String property)
  {
    return localizer.localize("rule." + name() + "." + property + ".label", this);
  }

  public String toString()
  {
    Class context = context();
    return "rule " + name() + "(" + (context != null ? context.getName() : "null")
      + (enabled ? ")" : ",disabled)");
  }

  private final Category category;
  private Severity severity;
  private StyleCategory style;
  private boolean enabled = true;
  private final Transform[] transforms;
  private String defaultTransformName;
  private final Map properties = new HashMap();
  private final Localizer localizer;
}
