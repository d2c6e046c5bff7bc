/*
 * Drives the JSP file page of the new-page wizards against a project in a temporary directory. On
 * entry the page reads the builder model from the wizard namespace and proposes a name. On exit it
 * refuses bad names and hands the accepted name to the builder, whose commit then writes the page
 * under public_html. The order matters: the builder must be in the namespace before onEntry, and
 * the file only exists after commitWizardState, which is why the last check refuses a name the
 * first pass accepted.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSP wizards' file page refuses a bad file name and names the page the builder creates. */
public class NewJspTraversablePanelTest
{
  @Test
  public void refusesABadNameAndCreatesTheNamedPage(@TempDir Path dir) throws Exception
  {
    // Registers the .jsp extension first, so URLs with that extension map to JspSourceNode when
    // the builder's source node is made.
    Recognizer.mapExtensionToClass(".jsp", JspSourceNode.class);
    Project project = new Project(URLFactory.newFileURL(dir.resolve("web.jpr").toString()));
    Context context = new Context();
    context.setProject(project);
    TraversableContext wizard = new TraversableContext();
    wizard.put("Context", context);
    // The builder supplies the page text, with the chosen encoding in its contentType directive,
    // and the base name untitled, from which the panel proposes untitled1.jsp.
    AbstractJspFileBuilderModel page = new AbstractJspFileBuilderModel(context, ".jsp", wizard)
    {
      protected String getGeneratedSource(String encoding)
      {
        return "<%@ page contentType=\"text/html;charset=" + encoding + "\"%>\n<html><body></body></html>\n";
      }

      public String getFileType()
      {
        return "JSP";
      }

      protected String getBaseName()
      {
        return "untitled";
      }
    };
    // The panel finds its builder under this key, so the builder has to be in place before
    // onEntry.
    wizard.put(NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY, page);

    NewJspTraversablePanel panel = new NewJspTraversablePanel();
    panel.onEntry(wizard);
    // The first text field in depth-first component order is taken as the file name field.
    JTextField name = textFields(panel).get(0);
    assertEquals("untitled1.jsp", name.getText());

    name.setText("2nd-page.jsp");
    // 2nd-page.jsp starts with a digit and holds a hyphen, so it fails the Java identifier rule
    // stated in the message.
    TraversalException refused = assertThrows(TraversalException.class, () -> panel.onExit(wizard));
    assertEquals("\"2nd-page.jsp\" is not a valid name for a JSP file. A JSP file name must be a valid Java identifier.",
                 refused.getMessage());

    // A name without an extension is accepted, and the builder's source URL gets .jsp appended, as
    // the check on welcome.jsp shows.
    name.setText("welcome");
    panel.onExit(wizard);
    assertEquals(NewJspTraversablePanel.PAGE_TYPE, wizard.get(NewJspTraversablePanel.TYPE_KEY));
    assertSame(page, wizard.get("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY"));
    assertEquals("welcome.jsp", URLFileSystem.getFileName(page.getSourceModel().getURL()));

    assertTrue(page.commitWizardState());
    String text = new String(Files.readAllBytes(dir.resolve("public_html/welcome.jsp")), StandardCharsets.UTF_8);
    assertTrue(text.contains("<html><body></body></html>"), text);

    // a file that is there already is refused too
    name.setText("welcome.jsp");
    // The commit above wrote welcome.jsp, so the same name now names an existing file.
    assertThrows(TraversalException.class, () -> panel.onExit(wizard));
  }

  /**
   * Collects text fields recursively, so fields nested in inner panels are found in the order they
   * appear.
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
