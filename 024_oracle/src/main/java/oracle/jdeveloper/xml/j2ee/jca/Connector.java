package oracle.jdeveloper.xml.j2ee.jca;

/**
 * Root interface of the ra.xml descriptor.
 * @see oracle.jdeveloper.xml.j2ee.jca.ConnectorNode
 * @see oracle.jdeveloper.xml.j2ee.jca.ConnectorIO
 */
public interface Connector
{
}
