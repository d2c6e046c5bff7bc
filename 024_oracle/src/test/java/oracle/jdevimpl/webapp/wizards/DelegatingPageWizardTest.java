package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.wizards.delegating.DelegatingPageWizard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New's "Create Page" wizard: its type page offers the page wizards the add-ins registered, the chosen one makes the page. */
class DelegatingPageWizardTest
{
  @TempDir
  File dir;

  /**
   * Resets the simulated user so a callback set here cannot drive the wizards of later tests.
   */
  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  /**
   * Drives the delegating "Create Page" wizard with a simulated user. The user reads the page
   * kinds offered as radio buttons and clicks Finish with the default choice, HTML. The test
   * checks that kinds list and the default page written to the project's web root.
   */
  @Test
  void theChosenKindOfPageIsCreated() throws Exception
  {
    DelegatingPageWizard wizard = null;
    // Scans the gallery for the delegating wizard; if several match, the last one found is used.
    for (Object w : IdeTestStart.start().getGallery())
      if (w instanceof DelegatingPageWizard)
        wizard = (DelegatingPageWizard) w;
    Project project = new Project(URLFactory.newFileURL(new File(dir, "site/site.jpr")));
    Context context = new Context();
    context.setProject(project);

    List<String> kinds = new ArrayList<>();
    // The callback stands in for the dialog's user: it selects the first page, records each radio
    // button's text, marking the selected one, then clicks the button whose text equals the
    // wizard's finish text.
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      for (AbstractButton b : HtmlWizardTest.buttons(f))
        if (b instanceof JRadioButton)
          kinds.add(b.getText() + (b.isSelected() ? " (chosen)" : ""));
      for (AbstractButton b : HtmlWizardTest.buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // invokeWizard returns true only if the wizard finished.
    assertTrue(WizardManager.getInstance().invokeWizard(wizard, context, new String[0], new String[0]));

    // HtmlAddin and JspAddin registered their page wizards (other tests of this JVM may register more after them)
    assertEquals(List.of("HTML (chosen)", "JSP"), kinds.subList(0, 2));
    // With no name entered, the HTML wizard writes its default untitled1.html under public_html.
    assertTrue(new File(dir, "site/public_html/untitled1.html").isFile());
  }
}
