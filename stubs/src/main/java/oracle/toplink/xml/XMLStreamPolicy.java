// Stand-in for the mapping runtime's XML stream policy (oracle.toplink.xml.XMLStreamPolicy).
package oracle.toplink.xml;

public interface XMLStreamPolicy
{
}
