/*
 * Records one audit finding: its rule, location and serial number are fixed at construction, and
 * while the finding is reported it collects named message parameters, a focus location, a message
 * variation and which transforms are shown. The shown transforms start as the rule's own
 * transforms and change through the show and hide calls. The default transform also comes from the
 * rule, but it is only returned while it is among the shown transforms. The message is built by
 * the rule from the variation and this object's parameters.
 */
package oracle.jdevimpl.audit.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A violation found by an audit. While its analyzer reports it, it takes the parameters of its
 * message, its focus and the transforms to show; then it is handed to the audit's listeners.
 */
public class DefaultViolation implements Violation, ViolationReport
{
  public DefaultViolation(Rule rule, Location location, int serialNumber)
  {
    this.rule = rule;
    this.location = location;
    this.serialNumber = serialNumber;
    // Arrays.asList is fixed-size, so the copy into an ArrayList is what lets clear, add and
    // remove work without touching the rule's array.
    this.transforms = new ArrayList(Arrays.asList(rule.getTransforms()));
    this.defaultTransform = rule.getDefaultTransform();
  }

  public void addParameter(String name, Object value)
  {
    // Names and values are parallel lists kept in step by index; adding a name twice keeps both
    // entries.
    names.add(name);
    values.add(value);
  }

  public void addConstructParameter(String name, Object construct)
  {
    addConstructParameter(name, location.getModel(), construct);
  }

  public void addConstructParameter(String name, ModelAdapter model, Object construct)
  {
    addParameter(name, model.label(construct));
  }

  public void setFocus(Object construct)
  {
    // The construct is resolved through the model of this violation's own location, so it must
    // belong to that model.
    focus = location.getModel().getLocation(construct);
  }

  public void setFocus(Location location)
  {
    focus = location;
  }

  public void setVariation(String variation)
  {
    this.variation = variation;
  }

  public void hideAllTransforms()
  {
    transforms.clear();
  }

  public void showTransform(Transform transform)
  {
    // Showing a transform that is already shown is a no-op, so the list never holds it twice.
    if (!transforms.contains(transform))
      transforms.add(transform);
  }

  public void hideTransform(Transform transform)
  {
    transforms.remove(transform);
  }

  public void setDefaultTransform(Transform transform)
  {
    defaultTransform = transform;
  }

  public void setRecommendedFix(Transform transform)
  {
    recommendedFix = transform;
  }

  public Rule getRule()
  {
    return rule;
  }

  public String getVariation()
  {
    return variation;
  }

  public Location getLocation()
  {
    return location;
  }

  public Location getFocusLocation()
  {
    return focus;
  }

  public int getParameterCount()
  {
    return names.size();
  }

  public String getParameterName(int parameterIndex)
  {
    return (String)names.get(parameterIndex);
  }

  public Object getParameterValue(int parameterIndex)
  {
    return values.get(parameterIndex);
  }

  public Object getParameterValue(String parameterName)
  {
    // Searching from the end means the latest value added under a repeated name wins, e.g. "a"=1
    // then "a"=2 gives 2; an unknown name gives null.
    int index = names.lastIndexOf(parameterName);
    return index >= 0 ? values.get(index) : null;
  }

  public int getTransformCount()
  {
    return transforms.size();
  }

  public Transform getTransform(int index)
  {
    return (Transform)transforms.get(index);
  }

  /** The default transform, if it is shown for this violation. */
  public Transform getDefaultTransform()
  {
    // A default that was hidden, or that was set but never shown, yields null.
    return transforms.contains(defaultTransform) ? defaultTransform : null;
  }

  public Transform getRecommendedFix()
  {
    return recommendedFix;
  }

  public int getSerialNumber()
  {
    return serialNumber;
  }

  /** The rule's message for this violation, its parameters filled in. */
  public String getMessage()
  {
    return rule.message(variation, this);
  }

  public String toString()
  {
    return rule.name() + " at " + location + ": " + getMessage();
  }

  private final Rule rule;
  private final Location location;
  private final int serialNumber;
  private final List names = new ArrayList();
  private final List values = new ArrayList();
  private final List transforms;
  private Transform defaultTransform;
  private Transform recommendedFix;
  /**
   * Stays null until one of the setFocus methods is called.
   */
  private Location focus;
  private String variation;
}
