/*
 * Wizard that shows graph formatting panels supplied by a GraphPanelManager, leaving out the type,
 * layout and style panels. Page changes, apply, finish and cancel are each forwarded to the
 * manager. The manager is cleaned up only when the wizard finishes or is canceled.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JPanel;

import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.addins.common.GraphUtils;
import oracle.dss.addins.graphExt.GraphPanelManager;
import oracle.dss.graph.gui.GraphType;

public class GraphCustomizer extends ReentrantWizard
{
  GraphPanelManager m_manager;
  Hashtable pageList = new Hashtable();
  Component m_lastSelectComponent;
  public GraphCustomizer(GraphPanelManager manager)
  {
    m_manager = manager;
    // Type, layout and style are left out here; GraphTypeCustomizer shows type and style instead.
    String panelID[] = GraphUtils.copyArrayWithExclusion(GraphPanelManager.allPanelID,
                                                         new String[]{"Graph Type","Graph Layout","Graph Style"});
    for (int i = 0; i < panelID.length; i++)
    {
      JPanel panel = manager.getGraphPanel(panelID[i]);
      panel.setName(panelID[i]);
      // Every remaining panel gets a page stored in pageList, but only panels the manager reports
      // as visible are added to the wizard.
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
           // Leaving a GraphType page pushes its pending changes into the manager and refreshes it
           // before the next page is shown.
           if(m_lastSelectComponent instanceof  GraphType)
           {
               m_manager.applyPanelChanges();
               m_manager.refresh();
           }

           WizardPage page = event.getPage();
           if(page != null)
           {
               // Remembers the page content so the next selection change can tell which page was
               // left.
               m_lastSelectComponent = page.getContent();
           }
      }

  }

  private void cleanUp(){
    m_manager.cleanUp();
  }

  /**
   * Apply writes to the graph but skips cleanUp, so the manager stays usable while the dialog is
   * still open.
   */
  protected void doApply ()
  {
    super.doApply();
    m_manager.applyToGraph();
  }

  /**
   * When applyToGraph returns false, the wizard does not finish and the manager is not cleaned up,
   * so the dialog stays open.
   */
  protected void doFinish ()
  {
    if(m_manager.applyToGraph())
    {
      super.doFinish();
      cleanUp();
    }
  }

  /**
   * Cancel cleans up the manager without writing anything to the graph.
   */
  protected void doCancel ()
  {
    super.doCancel();
    cleanUp();
  }
}
