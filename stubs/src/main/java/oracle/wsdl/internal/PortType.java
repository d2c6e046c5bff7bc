// Stand-in for the vendor WSDL parser's port type: its operations by name.
package oracle.wsdl.internal;

public class PortType
{
  private final javax.wsdl.PortType portType;

  PortType(javax.wsdl.PortType portType)
  {
    this.portType = portType;
  }

  /** The operation of that name (the first, where the name is overloaded), or null. */
  public Operation getOperation(String name)
  {
    javax.wsdl.Operation op = portType.getOperation(name, null, null);
    return op == null ? null : new Operation(op);
  }
}
