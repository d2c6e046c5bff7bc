// Stand-in for the code editor's template builder (oracle.jdeveloper.ceditor.template.PseudoTemplateFactory): records the variables, their zones in the text and the end position of a template.
package oracle.jdeveloper.ceditor.template;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PseudoTemplateFactory
{
  private final Map<String, Object[]> variables = new LinkedHashMap<String, Object[]>();
  private final List<Object[]> zones = new ArrayList<Object[]>();
  private int end = -1;

  public void addVariable(String name, String type, String defaultValue, boolean editable)
  {
    variables.put(name, new Object[] { type, defaultValue, Boolean.valueOf(editable) });
  }

  public void addZone(String variableName, int begin, int end)
  {
    zones.add(new Object[] { variableName, Integer.valueOf(begin), Integer.valueOf(end) });
  }

  public void setEnd(int end)
  {
    this.end = end;
  }
}
