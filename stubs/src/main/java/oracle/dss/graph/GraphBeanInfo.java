// Stand-in for the data-view beans' graph bean info: introspection finds the graph's properties by reflection.
package oracle.dss.graph;

import java.beans.SimpleBeanInfo;

public class GraphBeanInfo extends SimpleBeanInfo
{
}
