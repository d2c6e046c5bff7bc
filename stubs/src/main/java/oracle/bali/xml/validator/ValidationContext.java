// Stand-in for the IDE's XML validator: the features a model's validation runs with.
package oracle.bali.xml.validator;

import java.util.HashMap;
import java.util.Map;

public class ValidationContext
{
  private final Map<String, Boolean> _features = new HashMap<String, Boolean>();

  public void setFeature(String name, boolean value)
  {
    _features.put(name, value);
  }

  public boolean getFeature(String name)
  {
    return Boolean.TRUE.equals(_features.get(name));
  }
}
