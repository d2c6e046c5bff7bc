/*
 * Takes the JSP wizard from the gallery of the started IDE and runs it through WizardManager with
 * a headless user. WizardDialog calls that user with the wizard. It selects each page in turn; on
 * the file page it tries two bad names, confirming that moving on leaves the same page selected,
 * and then enters welcome.jsp. Finally it clicks every button that carries the finish text. The
 * test then reads the page written under web/public_html. noUser clears the static headless user
 * after each test, so a later dialog is not driven by this callback.
 */
package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizard;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New's JSP page wizard: its file page refuses a bad name; the page is written with its options. */
class JspWizardTest
{
  @TempDir
  File dir;

  @AfterEach
  void noUser()
  {
    // The headless user is set through a static method, so it is reset to null after each test.
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void aNewJspPageIsWrittenAndABadFileNameIsRefused() throws Exception
  {
    // Keeps the last gallery item whose class is exactly JspWizard; a subclass does not match, and
    // if nothing matches the variable stays null.
    JspWizard wizard = null;
    for (Object w : IdeTestStart.start().getGallery())
      if (w.getClass() == JspWizard.class)
        wizard = (JspWizard) w;
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    Context context = new Context();
    context.setProject(project);

    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      for (int i = 0; i < f.getPageCount(); i++)
      {
        // Selecting each index in turn visits every page in order.
        f.setSelectedIndex(i);
        if (f.getTraversable(i) instanceof NewJspTraversablePanel)
        {
          // the file page refuses a name that is not a file's, and one that is not a Java identifier
          JTextField name = textFields((Container) f.getTraversable(i)).get(0);
          for (String bad : new String[] { "pages/a.jsp", "2nd-page.jsp" })
          {
            name.setText(bad);
            // Asks to go to the next page; a refused name keeps page i selected, which assertSame
            // checks by identity.
            f.setSelectedIndex(i + 1);
            assertSame(f.getPageAt(i), f.getSelectedPage(), bad);
          }
          name.setText("welcome.jsp");
        }
      }
      // the other pages (web application, error page, tag libraries, HTML options) as Next leaves them
      for (AbstractButton b : HtmlWizardTest.buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // invokeWizard must return true, and the headless user above has finished the wizard.
    assertTrue(WizardManager.getInstance().invokeWizard(wizard, context, new String[0], new String[0]));

    // No HTML root is set, and the page is expected in public_html under the project folder.
    File page = new File(dir, "web/public_html/welcome.jsp");
    assertTrue(page.isFile(), String.valueOf(java.util.Arrays.asList(new File(dir, "web/public_html").list())));
    String jsp = Files.readString(page.toPath());
    assertTrue(jsp.contains("<%@ page contentType="), jsp);
    assertTrue(jsp.contains("<html>"), jsp);
  }

  /**
   * Depth-first collection of every JTextField. A container that is not a text field is recursed
   * into, and an empty list means there are none.
   */
  private static List<JTextField> textFields(Container c)
  {
    List<JTextField> fields = new ArrayList<JTextField>();
    for (Component child : c.getComponents())
    {
      if (child instanceof JTextField)
        fields.add((JTextField) child);
      else if (child instanceof Container)
        fields.addAll(textFields((Container) child));
    }
    return fields;
  }
}
