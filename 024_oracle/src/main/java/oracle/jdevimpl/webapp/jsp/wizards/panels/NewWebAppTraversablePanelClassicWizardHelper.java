/*
 * Adapts the new web app panel to a classic Bali wizard. The constructor builds the panel and a
 * traversable context seeded with the last used web app version. addPageIfNecessary adds the panel
 * as an image page, and finish commits the chosen version through the utilities class. Both calls
 * first check that the project has no web app node, so a project that already has one gets neither
 * the page nor the commit. The onExit call in finish pairs with the onEntry made when the page was
 * added.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.Image;

import javax.swing.JComponent;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

public class NewWebAppTraversablePanelClassicWizardHelper
{
  public NewWebAppTraversablePanelClassicWizardHelper(
           final Wizard          classicWizard)
  {
    m_ClassicWizard = classicWizard;
    m_NewWebAppTraversablePanel =
      new NewWebAppTraversablePanel();
    m_TraversableContext =
      new TraversableContext(new Namespace(),
                             1);
    // We must init the traversable context for future
    // calls to onEntry etc.
    NewWebAppTraversablePanelUtils.initPanel(m_TraversableContext);
  }

  public void addPageIfNecessary(
                final Project project,
                final Image   image,
                final String  helpID)
  {
    if (WebAppNodeObserver.getObserver(project).getWebAppNode() == null)
    {
      try
      {
        // onEntry loads the context's values into the panel before it becomes a wizard page; a
        // failure is swallowed so the page is still added.
        m_NewWebAppTraversablePanel.onEntry(
          m_TraversableContext);
      }
      catch (final Exception exception)
      {
        // Ignored.
      }
      final ImageWizardPage webAppPage = new ImageWizardPage(
        m_NewWebAppTraversablePanel, image, JspArb.getString(JspArb.NEW_WEB_APP_PANEL_TITLE));
      m_ClassicWizard.addPage(webAppPage);
      // Add help topics...
      final JComponent panelContent =
        (JComponent)webAppPage.getContent();
      // The help topic is attached to the page's content component, so the page must be built
      // first.
      HelpSystem.getHelpSystem().registerTopic(panelContent, helpID);
    }
  }


  public void finish(
                final Project project)
  {
    // Finally, see if we need to add the web.xml file.
    if (WebAppNodeObserver.getObserver(project).getWebAppNode() == null)
    {
      // Finally, remember all our personal stuff.
      try
      {
        // onExit writes the panel's state back into the context, which commitPanel then reads for
        // the chosen version.
        m_NewWebAppTraversablePanel.onExit(
          m_TraversableContext);
      }
      catch (final Exception exception)
      {
        // Ignored.
      }

      // Runs even when onExit failed, committing whatever the context holds at that point.
      NewWebAppTraversablePanelUtils.commitPanel(
        m_TraversableContext, project);
    }
  }

  private final Wizard m_ClassicWizard;

  private final NewWebAppTraversablePanel m_NewWebAppTraversablePanel;
  private final TraversableContext m_TraversableContext;
}
