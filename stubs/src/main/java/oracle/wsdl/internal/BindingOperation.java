// Stand-in for the vendor WSDL parser's binding operation: its name, input, output, documentation and extensibility elements (soap:operation).
package oracle.wsdl.internal;

import java.util.List;
import java.util.Map;

public class BindingOperation implements Extensible
{
  private final javax.wsdl.BindingOperation operation;
  private final String namespaceURI;
  private final Map extensions;

  BindingOperation(javax.wsdl.BindingOperation operation, String namespaceURI, String bindingStyle)
  {
    this.operation = operation;
    this.namespaceURI = namespaceURI;
    extensions = Extensions.byName(operation.getExtensibilityElements(), bindingStyle);
  }

  public QName getName()
  {
    return new QName(namespaceURI, operation.getName());
  }

  public BindingInput getBindingInput()
  {
    return operation.getBindingInput() == null ? null
      : new BindingInput(operation.getBindingInput().getExtensibilityElements());
  }

  public BindingOutput getBindingOutput()
  {
    return operation.getBindingOutput() == null ? null
      : new BindingOutput(operation.getBindingOutput().getExtensibilityElements());
  }

  public Documentation getDocumentation()
  {
    return Documentation.of(operation.getDocumentationElement());
  }

  public List getExtensibilityElements(String name)
  {
    return (List) extensions.get(name);
  }
}
