// Stand-in for the mapping runtime's XML file stream policy (oracle.toplink.xml.XMLFileStreamPolicy).
package oracle.toplink.xml;

public class XMLFileStreamPolicy implements XMLStreamPolicy
{
}
