package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.jdevimpl.webapp.html.wizards.HtmlWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new HTML page from the HTML wizard: its file page refuses a bad name, its options page sets the title. */
class HtmlWizardTest
{
  @TempDir
  File dir;

  @Test
  void aNewHtmlPageIsWrittenWithItsTitleAndABadFileNameIsRefused() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "site/site.jpr")));
    Context context = new Context();
    context.setProject(project);
    HtmlWizard wizard = new HtmlWizard();
    Namespace ns = new GenericWizardLauncher(context, "Create HTML File");
    wizard.initNamespace(ns);
    List steps = new ArrayList();
    wizard.getContentSteps(ns, steps);
    assertEquals(2, steps.size());
    TraversableContext tc = new TraversableContext(ns);

    Traversable filePage = ((Step) steps.get(0)).getTraversable();
    filePage.onEntry(tc);
    JTextField name = (JTextField) ((JPanel) ((JPanel) filePage).getComponent(0)).getComponent(1);
    assertEquals("untitled1.html", name.getText());
    name.setText("pages/index.html");
    assertThrows(TraversalException.class, () -> filePage.onExit(tc));
    name.setText("index.html");
    filePage.onExit(tc);

    Traversable optionsPage = ((Step) steps.get(1)).getTraversable();
    optionsPage.onEntry(tc);
    JTextField title = (JTextField) ((JPanel) optionsPage).getComponent(2);
    // the title starts as the file's name
    assertEquals("index", title.getText());
    title.setText("Home");
    optionsPage.onExit(tc);

    wizard.doFinish(ns);
    File page = new File(dir, "site/index.html");
    assertTrue(page.isFile());
    String html = Files.readString(page.toPath());
    assertTrue(html.contains("<title>Home</title>"), html);
    assertTrue(html.contains("<body>"), html);
  }
}
