/*
 * Factory that builds graph toolbars for a presentation editor, returning null for any view that
 * is not a Graph.
 */
package oracle.dss.addins.editor.presentation;

import javax.swing.JButton;

import oracle.dss.addins.common.AbstractObjectNode;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;

public class GraphToolbarFactory implements ToolbarFactory
{
  public ToolBar createDataviewToolbar(Dataview view)
  {
      if(view instanceof Graph)
      {
          return    new GraphEditorBar((Graph)view);
      }
      else
      {
          return null;
      }

  }

  /**
   * For a graph, the print button is created only when the editor's node exists and supports
   * printing. Otherwise init receives a null print tool and leaves it out.
   */
  public PresentationToolbar createPresentationToolbar(PresentationEditor editor,Dataview view)
  {
    PresentationToolbar toolbar = null;
      if(view instanceof Graph)
      {
          // Uses the package-private no-argument constructor, so init below must run before the
          // toolbar is used.
          toolbar = new PresentationToolbar();
          JButton optionTool = new GraphOptionsTool(toolbar);
          JButton typeTool = new GraphTypeTool(toolbar);
          PrintTool printTool = null;
          AbstractObjectNode node = editor.getObjectNode();
          if(node != null && node.isSupportPrinting())
          {
            printTool = new PrintTool(toolbar);
          }

          toolbar.init(editor,typeTool,optionTool,printTool);
      }
      return toolbar;
  }
}
