/*
 * Assembles the session facade wizard pages and runs the facade editor dialog. Subclasses supply
 * the builder, the page title and the help id. getWizardPages puts any prepended pages first, then
 * one facade page, then any appended pages. openEditor stores a project-specific builder in the
 * namespace before the dialog is built. Only after a completed dialog does it generate the facade
 * and open the bean source.
 */
package oracle.jdeveloper.ejb;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.Traversable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;
import oracle.jdevimpl.ejb.panels.SessionFacadePanel;

/**
 * Factory for the Session Facade builder.
 */
public abstract class SessionFacadeFactory
{
  public abstract SessionFacadeBuilder newSessionFacadeBuilder(Project project);

  /**
   * Final, so subclasses change the page list only through the prepend, append and panel hooks,
   * never the order.
   */
  public final List getWizardPages(Namespace ns)
  {
    List wizardPageList = new ArrayList();
    addPrependedWizardPages(wizardPageList, ns);
    JPanel sessionFacadePanel = createSessionFacadePanel();
    addWizardPage(wizardPageList, sessionFacadePanel, getFacadePageTitle(),
                  getFacadePageHelpId());
    addAppendedWizardPages(wizardPageList, ns);

    return wizardPageList;
  }

  /**
   * Hook for the wizard page; the editor dialog uses buildEditorPanel instead, so overriding one
   * does not change the other.
   */
  protected JPanel createSessionFacadePanel()
  {
    return new SessionFacadePanel();
  }

  protected abstract String getFacadePageTitle();
  protected abstract String getFacadePageHelpId();

  /**
   * Override to prepend pages to the standard session facade page. By default no pages are added.
   */
  protected void addPrependedWizardPages(List wizardPageList, Namespace ns)
  {
    // no op
  }

  /**
   * Override to append pages to the standard session facade page. By default no pages are added.
   */
  protected void addAppendedWizardPages(List wizardPageList, Namespace ns)
  {
    // no op
  }

  protected void addWizardPage(List wizardPageList, JPanel panel,
                             String pageTitle, String helpID)
  {
    // The cast requires the resource icon to be an ImageIcon; any other Icon would throw
    // ClassCastException.
    Image faceImg = ((ImageIcon)EJBArb.getIcon(106)).getImage();
    WizardPage wp = new ImageWizardPage(panel, faceImg, pageTitle);
    // The help topic is registered on the page's content component, so each page added here gets
    // its own help id.
    HelpSystem.getHelpSystem().registerTopic((JComponent)wp.getContent(),
                                             helpID);
    wizardPageList.add(wp);
  }

  public void openEditor(Namespace namespace)
  {
    Project project = CmpProperties.getProject(namespace);
    SessionFacadeBuilder builder = newSessionFacadeBuilder(project);
    // Stored before the panel and dialog are created, so they can reach the builder through
    // SessionFacadeHelper and the namespace.
    SessionFacadeHelper.setSessionFacadeBuilder(namespace, builder);
    Traversable traversable = buildEditorPanel(namespace);
    TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), getDialogTitle(), traversable, namespace);
    launcher.setPackDialog(true);
    // A cancelled dialog returns false, and then nothing is generated or opened.
    boolean completed = launcher.showDialog();
    if (completed)
    {
      // The session engine is read from the namespace only after completion; the facade is
      // generated for that engine's bean, whose Java source is then opened in the code editor.
      SessionEngine sessionEngine = SessionFacadeHelper.getSessionEngine(namespace);
      builder.generateFacade(sessionEngine, namespace);      
      EjbUtils.openJavaSourceNodeInCodeEditor(sessionEngine.getBeanEngine()
                                            .getJavaSourceNode());
    }
  }

  protected Traversable buildEditorPanel(Namespace namespace)
  {
    return new SessionFacadePanel();
  }

  private String getDialogTitle()
  {
    return EJBArb.getString(835);
  }
}
