/*
 * A Graph bean named "Graph" on construction whose setGraphType fires a "graphType" property
 * change carrying the old and new type codes.
 */
package oracle.dss.addins.bibeans;

import oracle.dss.graph.Graph;
import oracle.dss.util.ErrorHandler;
import oracle.ide.model.SupportsInspection;

public class JDevGraph extends Graph implements SupportsInspection {
  public JDevGraph() {
    super();
    setName("Graph");
  }
  
  public JDevGraph(ErrorHandler eh) {
    super(eh);
    setName("Graph");
  }

  public void setGraphType(int graphType) {
      int oldGraphType = getGraphType();
      // Setting the current type again changes and fires nothing.
      if(oldGraphType != graphType) {
         super.setGraphType(graphType);
         firePropertyChange(this, "graphType", new Integer(oldGraphType), new Integer(graphType));
      }
  }  

}
