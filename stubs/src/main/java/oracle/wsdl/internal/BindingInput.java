// Stand-in for the vendor WSDL parser's binding input: its extensibility elements (soap:body).
package oracle.wsdl.internal;

import java.util.List;
import java.util.Map;

public class BindingInput implements Extensible
{
  private final Map extensions;

  BindingInput(List elements)
  {
    extensions = Extensions.byName(elements, null);
  }

  public List getExtensibilityElements(String name)
  {
    return (List) extensions.get(name);
  }
}
