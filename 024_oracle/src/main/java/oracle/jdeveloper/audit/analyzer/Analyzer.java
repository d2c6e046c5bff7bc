package oracle.jdeveloper.audit.analyzer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks audited constructs: the auditor calls its methods that take an AuditContext and a
 * construct as it visits each construct, and it reports violations of its rules through the
 * context. Its rules are the Rule values of its fields.
 */
public abstract class Analyzer
{
  /** Returns the rules this analyzer defines (the values of its Rule fields). */
  public Rule[] getRules()
  {
    List rules = new ArrayList();
    for (Class type = getClass(); type != Analyzer.class; type = type.getSuperclass())
    {
      Field[] fields = type.getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
        if (!Rule.class.isAssignableFrom(fields[i].getType()))
          continue;
        try
        {
          fields[i].setAccessible(true);
          Object rule = fields[i].get(Modifier.isStatic(fields[i].getModifiers()) ? null : this);
          if (rule != null)
          {
            ((Rule)rule).context(getClass());
            rules.add(rule);
          }
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    return (Rule[])rules.toArray(new Rule[rules.size()]);
  }
}
