/*
 * Runs the Create Applet HTML File wizard's pages without a display. Every page shares one
 * TraversableContext built around an AppletHTMLLauncher. Each page loads its fields from that
 * context in onEntry and stores them back in onExit. Once every page has been passed through, the
 * launcher writes the page and adds it to the project. The second test checks that onExit throws
 * TraversalException for each kind of input the applet tag can't take.
 */
package oracle.jdevimpl.webapp.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Create Applet HTML File wizard from File > New: its pages, filled in turn, give the page
 * written into the project's HTML root; the pages refuse what the applet tag can't take.
 */
class AppletHTMLWizardTest
{
  @TempDir
  File dir;

  @Test
  void anAppletPageIsMadeFromTheGalleryWizardsPages() throws Exception
  {
    Wizard wizard = null;
    // The wizard is found among the gallery's wizards by type; if there are several, the last
    // AppletHTMLWizard found wins.
    for (Wizard w : IdeTestStart.start().getGallery())
      if (w instanceof AppletHTMLWizard)
        wizard = w;
    Project project = new Project(URLFactory.newFileURL(new File(dir, "app/app.jpr")));
    Context context = new Context(null, project);
    assertTrue(wizard.isAvailable(context));
    assertFalse(wizard.invoke(context)); // no display: the wizard is not shown

    // The panels are driven directly in wizard order, each onEntry/onExit pair reading and writing
    // the launcher's state through tc.
    AppletHTMLLauncher launcher = new AppletHTMLLauncher(context);
    TraversableContext tc = new TraversableContext(launcher);
    AppletHtmlLocationPanel location = new AppletHtmlLocationPanel();
    location.onEntry(tc);
    // By default the page goes into the project folder's public_html, for example app/public_html
    // for app/app.jpr.
    assertEquals(new File(dir, "app/public_html").getPath(), new File(location.directoryField.getText()).getPath());
    location.fileNameField.setText("Clock.html");
    location.onExit(tc);
    AppletHTMLAppletAttributesPanel code = new AppletHTMLAppletAttributesPanel();
    code.onEntry(tc);
    code.codeField.setText("demo.Clock");
    code.onExit(tc);
    AppletHTMLStandardAttributesPanel position = new AppletHTMLStandardAttributesPanel();
    position.onEntry(tc);
    position.widthField.setText("320");
    position.alignBox.setSelectedItem("middle");
    position.onExit(tc);
    AppletHTMLParamPanel params = new AppletHTMLParamPanel();
    params.onEntry(tc);
    params.params.addRow(new Object[] { "zone", "UTC" });
    params.onExit(tc);

    // createHtmlFile writes the page from what the four panels stored and reports success.
    assertTrue(launcher.createHtmlFile());
    File page = new File(dir, "app/public_html/Clock.html");
    String html = Files.readString(page.toPath(), StandardCharsets.UTF_8);
    // Only width was set, so height keeps its default of 200; the param row becomes a PARAM
    // element right after the tag.
    assertTrue(html.contains("<APPLET CODE=\"demo.Clock\" HEIGHT=\"200\" WIDTH=\"320\" ALIGN=\"middle\">"
                             + "\n<PARAM NAME=\"zone\" VALUE=\"UTC\">"), html);
    URL url = URLFactory.newFileURL(page);
    // The written page must also be added to the project as a child node.
    assertTrue(project.containsChild(NodeFactory.find(url)));
  }

  @Test
  void thePagesRefuseAMissingNameOrClassAndBadSizes() throws Exception
  {
    TraversableContext tc = new TraversableContext(new AppletHTMLLauncher(new Context(null, new Project(URLFactory.newFileURL(new File(dir, "p.jpr"))))));
    AppletHtmlLocationPanel location = new AppletHtmlLocationPanel();
    location.onEntry(tc);
    // An empty file name is refused.
    assertThrows(TraversalException.class, () -> location.onExit(tc));
    location.fileNameField.setText("a.html");
    // A custom template is refused when its text holds no applet tag to fill in.
    location.customTemplate.setSelected(true);
    File template = new File(dir, "t.html");
    Files.writeString(template.toPath(), "<html><body>no applet</body></html>");
    location.templateField.setText(template.getPath());
    assertThrows(TraversalException.class, () -> location.onExit(tc));

    AppletHTMLAppletAttributesPanel code = new AppletHTMLAppletAttributesPanel();
    code.onEntry(tc);
    // A missing applet class is refused.
    assertThrows(TraversalException.class, () -> code.onExit(tc));

    AppletHTMLStandardAttributesPanel position = new AppletHTMLStandardAttributesPanel();
    position.onEntry(tc);
    // A negative hspace is refused.
    position.hspaceField.setText("-1");
    assertThrows(TraversalException.class, () -> position.onExit(tc));
    // hspace is cleared so that only the non-numeric height can cause the next refusal.
    position.hspaceField.setText("");
    position.heightField.setText("tall");
    assertThrows(TraversalException.class, () -> position.onExit(tc));
  }
}
