// Stand-in for the IDE host's connections node: the container under the system node that holds connection nodes.
package oracle.ide.model;

public class Connections extends DefaultContainer
{
}
