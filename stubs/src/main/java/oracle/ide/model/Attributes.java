// Stand-in for the IDE host's attributes of a container: element attribute flags.
package oracle.ide.model;

public class Attributes extends ElementAttributes
{
}
