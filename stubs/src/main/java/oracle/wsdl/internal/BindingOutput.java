// Stand-in for the vendor WSDL parser's binding output: its extensibility elements (soap:body).
package oracle.wsdl.internal;

import java.util.List;
import java.util.Map;

public class BindingOutput implements Extensible
{
  private final Map extensions;

  BindingOutput(List elements)
  {
    extensions = Extensions.byName(elements, null);
  }

  public List getExtensibilityElements(String name)
  {
    return (List) extensions.get(name);
  }
}
