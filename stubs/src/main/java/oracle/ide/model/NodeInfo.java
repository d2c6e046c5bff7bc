// Stand-in for the IDE host's node info: which node and data classes an XML file of a given root element opens as.
package oracle.ide.model;

public interface NodeInfo
{
  Class getNodeClass();

  Class getDataClass();

  String getXMLRootElement();

  String getXMLNamespaceURI();
}
