/*
 * Drives the HTML page wizard with a simulated user and checks the page it writes. A name with a
 * directory part keeps the wizard on its file page. A plain name lets it move on. The options
 * page's title field starts as the file's base name, and the title typed there ends up in the
 * written page. A shared helper collects every button under a container.
 */
package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.html.wizards.HtmlWizard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New's HTML page wizard: its file page refuses a bad name, its options page sets the title. */
class HtmlWizardTest
{
  @TempDir
  File dir;

  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void aNewHtmlPageIsWrittenWithItsTitleAndABadFileNameIsRefused() throws Exception
  {
    HtmlWizard wizard = null;
    // Matching the exact class skips subclasses of HtmlWizard that the gallery may also hold.
    for (Object w : IdeTestStart.start().getGallery())
      if (w.getClass() == HtmlWizard.class)
        wizard = (HtmlWizard) w;
    Project project = new Project(URLFactory.newFileURL(new File(dir, "site/site.jpr")));
    Context context = new Context();
    context.setProject(project);

    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      // The name field is found by its position in the file page's panels, so any change to that
      // page's layout breaks this cast.
      JTextField name = (JTextField) ((JPanel) ((JPanel) f.getTraversable(0)).getComponent(0)).getComponent(1);
      assertEquals("untitled1.html", name.getText());
      // A name with a directory part is refused: moving to page 1 fails and the file page stays
      // selected.
      name.setText("pages/index.html");
      f.setSelectedIndex(1);
      assertSame(f.getPageAt(0), f.getSelectedPage(), "a bad file name keeps the wizard on the file page");
      name.setText("index.html");
      f.setSelectedIndex(1);
      // The title field is the third component of the options page; with the name "index.html" it
      // starts as "index".
      JTextField title = (JTextField) ((JPanel) f.getTraversable(1)).getComponent(2);
      // the title starts as the file's name
      assertEquals("index", title.getText());
      title.setText("Home");
      for (AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    assertTrue(WizardManager.getInstance().invokeWizard(wizard, context, new String[0], new String[0]));

    File page = new File(dir, "site/public_html/index.html");
    assertTrue(page.isFile());
    String html = Files.readString(page.toPath());
    assertTrue(html.contains("<title>Home</title>"), html);
    assertTrue(html.contains("<body>"), html);
  }

  /**
   * Searches depth-first and stops at each button, so components nested inside a button are not
   * searched; non-button containers are searched recursively.
   */
  static List<AbstractButton> buttons(Container c)
  {
    List<AbstractButton> found = new ArrayList<>();
    for (Component child : c.getComponents())
      if (child instanceof AbstractButton)
        found.add((AbstractButton) child);
      else if (child instanceof Container)
        found.addAll(buttons((Container) child));
    return found;
  }
}
