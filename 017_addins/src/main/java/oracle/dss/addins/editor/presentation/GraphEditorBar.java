/*
 * Graph toolbar subclass that adds no behavior; each constructor just calls the matching
 * superclass constructor.
 */
package oracle.dss.addins.editor.presentation;

import oracle.dss.graph.Graph;
import oracle.dss.graph.gui.GraphToolBar;

public class GraphEditorBar extends GraphToolBar{

  public GraphEditorBar(Graph graph){
    super(graph);
  }

  public GraphEditorBar()
  {
      super();
  }
}
