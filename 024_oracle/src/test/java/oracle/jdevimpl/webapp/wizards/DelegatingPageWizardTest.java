package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JRadioButton;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.webapp.html.wizards.HtmlWizard;
import oracle.jdevimpl.webapp.wizards.delegating.DelegatingPageWizard;
import oracle.jdevimpl.webapp.wizards.delegating.DelegatingTraversablePanel;
import oracle.jdevimpl.webapp.wizards.delegating.NestedWizardManager;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The "Create Page" wizard: its type page offers the registered page wizards, the chosen one makes the page. */
class DelegatingPageWizardTest
{
  @TempDir
  File dir;

  @Test
  void theChosenKindOfPageIsCreated() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "site/site.jpr")));
    Context context = new Context();
    context.setProject(project);
    HtmlWizard html = new HtmlWizard();
    NestedWizardManager.getNestedWizardManager().registerNestedWizard(html);

    GenericWizardLauncher ns = new GenericWizardLauncher(context, "Create Page");
    TraversableContext tc = new TraversableContext(ns);
    DelegatingTraversablePanel typePage = new DelegatingTraversablePanel();
    typePage.onEntry(tc);
    JRadioButton htmlChoice = (JRadioButton) typePage.getComponent(1);
    assertEquals("HTML", htmlChoice.getText());
    assertTrue(htmlChoice.isSelected());
    typePage.onExit(tc);
    // HtmlAddin registers one too when the IDE was started before in this JVM
    assertTrue(ns.get(DelegatingTraversablePanel.DELEGATING_PAGE_SUB_WIZARD_KEY) instanceof HtmlWizard);

    new DelegatingPageWizard().doFinish(ns);
    assertTrue(new File(dir, "site/untitled1.html").isFile());
  }
}
