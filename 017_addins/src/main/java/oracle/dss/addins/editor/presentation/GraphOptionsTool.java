/*
 * Toolbar button that opens the graph formatting wizard in a modal dialog. It builds a
 * GraphPanelManager for the graph and a GraphCustomizer around it, sizes the dialog to the largest
 * page, and runs the dialog. An inner listener points the editor's dataview toolbar back at the
 * graph on apply and finish. The dialog's result is returned to the base button, which marks the
 * node dirty when that result is true.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.addins.graphExt.GraphNode;
import oracle.dss.addins.graphExt.GraphPanelManager;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;

public class GraphOptionsTool extends PresentationToolbarButton
{

    public GraphOptionsTool(PresentationToolbar pt) {
      super(pt);
      setToolTipText(m_rBundle.getString("Format Graph"));
   }

   protected String getImageName() {
        return  "images/bi_gCust.gif";
   }

   protected boolean runTool(Dataview dv,Frame f)
   {
        // The dataview is cast to Graph without a check, so this button expects the editor's view
        // to be a graph.
        GraphPanelManager manager = new GraphPanelManager((Graph)dv,false);
        // Nodes of type GraphNode turn on sample data in the manager.
        if(m_presToolbar.getNode() instanceof GraphNode)
        {
            manager.setSampleDataUsed(true);
        }
        GraphCustomizer customizer = new GraphCustomizer(manager);
        WizardDialog god = new WizardDialog(customizer,f)
        {

                // Takes the larger of the default size and the largest page, then adds fixed
                // margins back. For example, a default of 600x500 becomes 580x410; a page of
                // 640x380 raises the width to 640, and the result is 660x500.
                @Override
              public Dimension getPreferredSize() {
                ///adjust the dailog height and width according to
                //the page panel size
                Dimension dim = super.getPreferredSize();
                int width =  dim.width -20;
                int height = dim.height -90;

                BaseWizard wiz = getWizard();
                if(wiz != null)
                {
                  for(int i =0;i < wiz.getPageCount();i++)
                  {
                    WizardPage page = wiz.getPageAt(i);
                    Component content = page.getContent();
                    Dimension panelSize = content.getPreferredSize();
                    if(panelSize.width > width)
                    {
                      width = panelSize.width;
                    }
                    if(panelSize.height > height)
                    {
                      height = panelSize.height;
                    }
                  }
                }

                return new Dimension(width + 20,height + 90);
                }

        } ;


        god.setTitle(m_rBundle.getString("Format Graph"));
        GraphToolbarListener listener = new GraphToolbarListener((Graph)dv);
        // The listener is added before runDialog and removed after it returns, and then the dialog
        // is disposed, so nothing stays registered on the wizard.
        god.getWizard().setCanApply(true);
        god.getWizard().addWizardListener(listener);
        boolean retVal = god.runDialog();
        god.getWizard().removeWizardListener(listener);
        god.dispose();
        return retVal;
   }

   /**
    * Re-binds the presentation editor's dataview toolbar to the given view after the wizard has
    * changed the graph.
    */
   private void setToolBarView(Dataview dv)
   {
    ToolBar toolBar = m_presToolbar.getPresentationEditor().getDataviewToolBar();
    toolBar.setDataView(dv);
   }

   /**
    * Only the apply and finish events do anything; selection changes and cancel are ignored.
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
