// Stand-in for the vendor WSDL parser's binding: its name, port type and operations.
package oracle.wsdl.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class Binding
{
  private final javax.wsdl.Binding binding;

  Binding(javax.wsdl.Binding binding)
  {
    this.binding = binding;
  }

  public QName getName()
  {
    return QName.of(binding.getQName());
  }

  public QName getPortType()
  {
    return binding.getPortType() == null ? null : QName.of(binding.getPortType().getQName());
  }

  /** The operations by name, in document order. */
  public Map getBindingOperations()
  {
    String style = null;
    for (Object o : binding.getExtensibilityElements())
      if (o instanceof javax.wsdl.extensions.soap.SOAPBinding)
        style = ((javax.wsdl.extensions.soap.SOAPBinding) o).getStyle();
    Map ops = new LinkedHashMap();
    for (Object o : binding.getBindingOperations())
    {
      javax.wsdl.BindingOperation op = (javax.wsdl.BindingOperation) o;
      ops.put(op.getName(), new BindingOperation(op, binding.getQName().getNamespaceURI(), style));
    }
    return ops;
  }
}
