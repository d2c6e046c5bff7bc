// Stand-in for the IDE's navigator node (oracle.ide.model.Node): the base of the nodes the IDE shows.
package oracle.ide.model;

public class Node
{
    public Node()
    {
    }
}
