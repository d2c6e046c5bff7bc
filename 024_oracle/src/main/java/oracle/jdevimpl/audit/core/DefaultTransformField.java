/*
 * Offers a rule's default fix as a choice among labels. Each transform's label maps to that
 * transform, and a final None entry stands for no default. The stored value is a transform name,
 * which this class converts to and from its label. It listens to the rule, rebuilding the choices
 * when the rule's transforms change and selecting the new default when that changes.
 */
package oracle.jdevimpl.audit.core;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.bean.AbstractEnumerationField;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.util.FormatBundle;

public class DefaultTransformField extends AbstractEnumerationField
  implements PropertyChangeListener
{
  public DefaultTransformField(Rule rule, Transform[] fixes)
  {
    setFixes(fixes);

    rule.addPropertyChangeListener("transforms", this);
    rule.addPropertyChangeListener("defaultTransform", this);
  }

  public void setFixes(Transform[] fixes)
  {
    // Keeps the first transform for each label and drops later ones with the same label. Example:
    // fixes labeled Add, Add, Remove give labels Add, Remove, None and values first Add, Remove,
    // null.
    Map<String, Transform> map = new LinkedHashMap<String, Transform>();
    for (int i = 0; i < fixes.length; i++)
    {
      Transform fix = fixes[i];
      String label = fix.label();
      if (!map.containsKey(label))
      {
        map.put(label, fix);
      }
    }

    values = new Transform[map.size() + 1];
    labels = new String[values.length];

    int index = 0;
    for (Iterator<Map.Entry<String, Transform>> i =
         map.entrySet().iterator(); i.hasNext(); )
    {
      Map.Entry<String, Transform> entry = i.next();
      values[index] = entry.getValue();
      labels[index++] = entry.getKey();
    }

    labels[index] = NONE;

    setEnumerals(labels);
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    if (event.getPropertyName().equals("transforms"))
    {
      setFixes((Transform[])event.getNewValue());
    }
    else
    {
      // Only transforms and defaultTransform are registered, so any other event here is a new
      // default; null selects None.
      Transform transform = (Transform)event.getNewValue();
      setValue(transform != null ? transform.name() : null);
    }
  }

  @Override
  public String stringOf(Object value)
  {
    if (value == null)
      return NONE;

    // Stops short of the last slot, which is null for None.
    for (int i = 0; i < values.length - 1; i++)
    {
      if (values[i].name().equals(value))
        return labels[i];
    }

    return NONE;
  }

  public Object valueOf(String text)
  {
    for (int i = 0; i < labels.length; i++)
    {
      if (labels[i].equals(text))
      {
        Transform value = values[i];
        return value != null ? value.name() : null;
      }
    }

    return null;
  }

  private String[] labels;

  private Transform[] values;

  private static final String NONE =
      new FormatBundle(CoreBundle.class).get("default.transform.none.label");
}
