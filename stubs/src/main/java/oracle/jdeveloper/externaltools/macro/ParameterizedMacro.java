// Stand-in for the IDE's external-tools macro API: a macro taking "${name:param=value;...}" parameters.
package oracle.jdeveloper.externaltools.macro;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ParameterizedMacro extends MacroExpander
{
  private final Map values = new HashMap();

  public abstract Collection getSupportedParameters();

  public Parameter findParameter(String name)
  {
    for (Iterator it = getSupportedParameters().iterator(); it.hasNext(); )
    {
      Parameter p = (Parameter) it.next();
      if (p.getName().equals(name))
      {
        return p;
      }
    }
    return null;
  }

  public void setValue(Parameter p, String value)
  {
    values.put(p, value);
  }

  public String getValue(Parameter p)
  {
    return (String) values.get(p);
  }
}
