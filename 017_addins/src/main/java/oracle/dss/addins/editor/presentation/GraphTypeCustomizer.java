/*
 * Wizard showing only the graph type and style panels from a GraphPanelManager. It forwards apply,
 * finish and cancel to the manager in the same way as GraphCustomizer. After it leaves the type
 * page, it applies and refreshes the manager. Each time the style page is selected, it also nudges
 * that page's size.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.JPanel;

import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.addins.graphExt.GraphPanelManager;
import oracle.dss.graph.gui.GraphStylePanel;
import oracle.dss.graph.gui.GraphType;

public class GraphTypeCustomizer extends ReentrantWizard
{
  GraphPanelManager m_manager;
  Hashtable pageList = new Hashtable();
  Component m_lastSelectComponent;
  public GraphTypeCustomizer(GraphPanelManager manager)
  {
    m_manager = manager;
    // Only these two panels are offered, and each becomes a page only if the manager reports it as
    // visible.
    String panelID[] = new String[]{"Graph Type","Graph Style"};
    for (int i = 0; i < panelID.length; i++)
    {
      JPanel panel = manager.getGraphPanel(panelID[i]);
      panel.setName(panelID[i]);
      WizardPage page = new WizardPage(panel, panelID[i]);
      pageList.put(panelID[i], page);
      if (manager.isPanelVisible(panelID[i]))
      {
        addPage(page,null);
      }
    }
  }

  protected void processWizardEvent(WizardEvent event)
  {
      super.processWizardEvent(event);
      // page selection changed
      if(event.getID() == 2001)
      {
           // Changes made on the type page are applied to the manager and refreshed before the
           // style page can show them.
           if(m_lastSelectComponent instanceof  GraphType)
           {
               m_manager.applyPanelChanges();
               m_manager.refresh();
           }

           WizardPage page = event.getPage();
           if(page != null)
           {
             Component comp = page.getContent();
             if(comp instanceof GraphStylePanel)
             {
               // grow the style panel by one pixel to force a relayout
               GraphStylePanel style = (GraphStylePanel)comp;
               Dimension dim = style.getSize();
               int x = style.getX();
               int y = style.getY();
               // The height grows by one pixel on every visit and is never reset, so three visits
               // to the style page make it three pixels taller.
               int h = dim.height + 1;
               int w = dim.width;
               style.reshape(x,y,w,h);
              }
               // Recorded so the next selection change knows whether the type page was the one
               // left.
               m_lastSelectComponent = page.getContent();
           }
      }

  }

  private void cleanUp(){
    m_manager.cleanUp();
  }

  protected void doApply () {
    super.doApply();
    m_manager.applyToGraph();
  }

  /**
   * Finish goes through only when applyToGraph succeeds; otherwise the wizard stays open and the
   * manager is kept.
   */
  protected void doFinish () {
    if (m_manager.applyToGraph()) {
      super.doFinish();
      cleanUp();
    }
  }

  /**
   * Cancel releases the manager without applying anything to the graph.
   */
  protected void doCancel ()
  {
    super.doCancel();
    cleanUp();
  }
}
