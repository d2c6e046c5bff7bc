// Stand-in for the graph extension's node type: a graph document whose editor pages work on sample data.
package oracle.dss.addins.graphExt;

public interface GraphNode
{
}
