// Stand-in for the web-service assembler's WSDL generation options.
package oracle.j2ee.ws.common.tools.api;

public class WsdlConfig
{
  private Boolean createOneWayOperations;
  private Boolean createWsdlCapabilityAssertions;
  private String[] dependentValueTypes;
  private Boolean emptySoapAction;
  private MessageFormat messageFormat;
  private Boolean qualifiedElement;
  private String serviceName;
  private Boolean strictJaxrpcValidation;
  private String targetNamespace;
  private String typeNamespace;

  public void setCreateOneWayOperations(Boolean createOneWayOperations)
  {
    this.createOneWayOperations = createOneWayOperations;
  }

  public Boolean getCreateOneWayOperations()
  {
    return createOneWayOperations;
  }

  public void setCreateWsdlCapabilityAssertions(Boolean createWsdlCapabilityAssertions)
  {
    this.createWsdlCapabilityAssertions = createWsdlCapabilityAssertions;
  }

  public Boolean getCreateWsdlCapabilityAssertions()
  {
    return createWsdlCapabilityAssertions;
  }

  public void setDependentValueTypes(String[] dependentValueTypes)
  {
    this.dependentValueTypes = dependentValueTypes;
  }

  public String[] getDependentValueTypes()
  {
    return dependentValueTypes;
  }

  public void setEmptySoapAction(Boolean emptySoapAction)
  {
    this.emptySoapAction = emptySoapAction;
  }

  public Boolean getEmptySoapAction()
  {
    return emptySoapAction;
  }

  public void setMessageFormat(MessageFormat messageFormat)
  {
    this.messageFormat = messageFormat;
  }

  public MessageFormat getMessageFormat()
  {
    return messageFormat;
  }

  public void setQualifiedElement(Boolean qualifiedElement)
  {
    this.qualifiedElement = qualifiedElement;
  }

  public Boolean getQualifiedElement()
  {
    return qualifiedElement;
  }

  public void setServiceName(String serviceName)
  {
    this.serviceName = serviceName;
  }

  public String getServiceName()
  {
    return serviceName;
  }

  public void setStrictJaxrpcValidation(Boolean strictJaxrpcValidation)
  {
    this.strictJaxrpcValidation = strictJaxrpcValidation;
  }

  public Boolean getStrictJaxrpcValidation()
  {
    return strictJaxrpcValidation;
  }

  public void setTargetNamespace(String targetNamespace)
  {
    this.targetNamespace = targetNamespace;
  }

  public String getTargetNamespace()
  {
    return targetNamespace;
  }

  public void setTypeNamespace(String typeNamespace)
  {
    this.typeNamespace = typeNamespace;
  }

  public String getTypeNamespace()
  {
    return typeNamespace;
  }

  private boolean userSpecifiedServiceName;

  public void setUserSpecifiedServiceName(boolean userSpecifiedServiceName)
  {
    this.userSpecifiedServiceName = userSpecifiedServiceName;
  }
}
