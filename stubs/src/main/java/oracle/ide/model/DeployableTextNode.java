// Stand-in for the IDE host's deployable text node: a plain text file that is deployed with its project.
package oracle.ide.model;

public class DeployableTextNode extends TextNode
{
}
