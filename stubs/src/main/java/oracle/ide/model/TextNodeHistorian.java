// Stand-in for the IDE host's historian of text nodes: registered with the history manager for a kind of text node, whose earlier texts the manager then keeps.
package oracle.ide.model;

public class TextNodeHistorian
{
}
