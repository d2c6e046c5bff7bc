package oracle.jdevimpl.webservices.uddi.model;

/**
 * A tModel instance of a binding template: the tModel the binding is built on, with the
 * instance's own details.
 */
public interface UDDITModelInstance
{
  String getDescription();

  String getInstanceDetailDescription();

  String getOverviewDescription();

  String getOverviewURL();

  String getTModelKey();

  String getInstanceParams();

  UDDITModel getTModel() throws UDDIModelException;
}
