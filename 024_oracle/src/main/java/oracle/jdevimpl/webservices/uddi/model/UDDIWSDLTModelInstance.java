package oracle.jdevimpl.webservices.uddi.model;

import oracle.uddi.message.datatype.binding.TModelInstanceInfo;

/**
 * A tModel instance of a binding whose tModel is a WSDL description: the node stands at the
 * WSDL document (the overview URL), and knows the binding template it belongs to.
 */
public final class UDDIWSDLTModelInstance extends UDDIOtherTModelInstance
{
  private final UDDIBindingTemplate m_binding;

  UDDIWSDLTModelInstance(TModelInstanceInfo info, UDDIRegistry reg, UDDIBindingTemplate binding)
  {
    super(info, reg);
    m_binding = binding;
  }

  public UDDIBindingTemplate getBindingTemplate()
  {
    return m_binding;
  }
}
