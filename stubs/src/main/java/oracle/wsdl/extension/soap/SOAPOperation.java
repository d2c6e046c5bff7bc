// Stand-in for the vendor WSDL parser's soap:operation: its style (2 document, 1 RPC; from the binding where the operation gives none) and SOAP action.
package oracle.wsdl.extension.soap;

import oracle.wsdl.internal.ExtensibilityElement;

public class SOAPOperation implements ExtensibilityElement
{
  private final javax.wsdl.extensions.soap.SOAPOperation operation;
  private final String bindingStyle;

  public SOAPOperation(javax.wsdl.extensions.soap.SOAPOperation operation, String bindingStyle)
  {
    this.operation = operation;
    this.bindingStyle = bindingStyle;
  }

  public int getStyle()
  {
    String style = operation.getStyle() != null ? operation.getStyle() : bindingStyle;
    return "rpc".equals(style) ? 1 : 2;
  }

  public String getSoapAction()
  {
    return operation.getSoapActionURI();
  }
}
