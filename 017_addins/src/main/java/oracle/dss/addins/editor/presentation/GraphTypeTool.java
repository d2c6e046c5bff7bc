/*
 * Toolbar button that opens the graph type and style wizard in a dialog of default size. It builds
 * a GraphPanelManager for the graph, switching on sample data for GraphNode nodes, and wraps it in
 * a GraphTypeCustomizer. Its own inner listener re-binds the dataview toolbar after apply or
 * finish. The dialog's result decides whether the base button marks the node dirty.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Frame;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.dss.addins.graphExt.GraphNode;
import oracle.dss.addins.graphExt.GraphPanelManager;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;

public class GraphTypeTool extends PresentationToolbarButton
{
  public GraphTypeTool(PresentationToolbar pt)
  {
      super(pt);
      setToolTipText(m_rBundle.getString("Graph Type"));
  }
  protected String getImageName()
  {
      return  "images/graphtype_style.gif";
   }

   protected boolean runTool(Dataview dv,Frame f)
   {
        // Unlike GraphOptionsTool, this uses the one-argument manager constructor; the dataview is
        // cast to Graph without a check.
        GraphPanelManager manager = new GraphPanelManager((Graph)dv);
        if(m_presToolbar.getNode() instanceof GraphNode)
        {
            manager.setSampleDataUsed(true);
        }

        GraphTypeCustomizer customizer = new GraphTypeCustomizer(manager);
        WizardDialog god = new WizardDialog(customizer,f);

        god.setTitle(m_rBundle.getString("Graph Type"));
        GraphToolbarListener listener = new GraphToolbarListener((Graph)dv);
        // Apply is enabled so that changes can be pushed to the graph while the dialog stays open.
        god.getWizard().setCanApply(true);
        god.getWizard().addWizardListener(listener);
        // The listener is registered only while the dialog runs, and the dialog is disposed before
        // the result is returned.
        boolean retVal = god.runDialog();
        god.getWizard().removeWizardListener(listener);
        god.dispose();
       return retVal;
   }

   /**
    * Points the editor's dataview toolbar at the view again after the wizard has altered it.
    */
   private void setToolBarView(Dataview dv)
   {
    ToolBar toolBar = m_presToolbar.getPresentationEditor().getDataviewToolBar();
    toolBar.setDataView(dv);
   }

   /**
    * Acts only on apply and finish; selection and cancel events are ignored.
    */
   public class GraphToolbarListener implements WizardListener
   {
    Graph m_graph;
    public GraphToolbarListener(Graph g)
    {
      m_graph = g;
    }

    public  void wizardSelectionChanged(WizardEvent e)
    {
    }

    public  void wizardApplyState(WizardEvent e)
    {
      setToolBarView(m_graph);
    }

    public  void wizardCanceled(WizardEvent e)
    {
    }

    public  void wizardFinished(WizardEvent e)
    {
      setToolBarView(m_graph);
    }
  }

}
