package oracle.jdeveloper.audit.analyzer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks audited constructs: the auditor calls its methods that take an AuditContext and a
 * construct as it visits each construct, and it reports violations of its rules and measurements
 * of its metrics through the context. Its rules and metrics are the Rule and Metric values of its
 * fields.
 */
public abstract class Analyzer
{
  /** Returns the rules this analyzer defines (the values of its Rule fields). */
  public Rule[] getRules()
  {
    return (Rule[])fields(Rule.class).toArray(new Rule[0]);
  }

  /** Returns the metrics this analyzer measures (the values of its Metric fields). */
  public Metric[] getMetrics()
  {
    return (Metric[])fields(Metric.class).toArray(new Metric[0]);
  }

  /** The values of the fields of kind (rules or metrics), each given this analyzer's class as its context. */
  private List fields(Class kind)
  {
    List rules = new ArrayList();
    for (Class type = getClass(); type != Analyzer.class; type = type.getSuperclass())
    {
      Field[] fields = type.getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
        if (!kind.isAssignableFrom(fields[i].getType()))
          continue;
        try
        {
          fields[i].setAccessible(true);
          Object rule = fields[i].get(Modifier.isStatic(fields[i].getModifiers()) ? null : this);
          if (rule != null)
          {
            ((Profileable)rule).context(getClass());
            rules.add(rule);
          }
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    return rules;
  }
}
