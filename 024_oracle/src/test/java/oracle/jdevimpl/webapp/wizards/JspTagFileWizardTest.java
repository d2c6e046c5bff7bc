/*
 * Drives the JSP tag file wizard in the started IDE environment. Before any page is walked, the
 * test reads the file builder model that initNamespace placed in the namespace, checks that its
 * directory is public_html/WEB-INF/tags under the project folder, and checks that a URL outside
 * that folder is refused with an exact message. On the attributes page it adds two rows and shows
 * that a repeated name makes onExit throw; it then renames the second row and marks it required.
 * After doFinish it checks the tag file's attribute directives and the new web.xml. button and
 * table are depth-first searches of the panel.
 */
package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.jsp.tag.AttributesTraversablePanel;
import oracle.jdevimpl.webapp.jsp.tag.JspTagFileWizard;
import oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A new tag file from the tag file wizard goes under the web root's WEB-INF/tags (a place
 * outside is refused) and declares the attributes its attributes page lists (names once each); the
 * project gets its web.xml.
 */
class JspTagFileWizardTest
{
  @TempDir
  File dir;

  @Test
  void aTagFileWithItsAttributesIsWrittenUnderWebInfTags() throws Exception
  {
    IdeTestStart.start();
    Recognizer.mapExtensionToClass(".tag", JspTagSourceNode.class);
    // No HTML root is set for this project, yet the test expects public_html under the project
    // folder as the root the wizard writes to.
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web.jpr")));
    Context context = new Context();
    context.setProject(project);
    AbstractWebAppFileWizard wizard = new JspTagFileWizard();
    Namespace ns = new GenericWizardLauncher(context, "Create JSP Tag File");
    wizard.initNamespace(ns);
    List steps = new ArrayList();
    wizard.getContentSteps(ns, steps);
    TraversableContext tc = new TraversableContext(ns);

    // The model is looked up by this literal key string, so it can only be read after
    // initNamespace has filled the namespace.
    FileBuilderModel tag = (FileBuilderModel) ns.get("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY");
    URL tags = URLFactory.newDirURL(new File(dir, "public_html/WEB-INF/tags"));
    assertEquals(tags, tag.getSourceModel().getDirectory());
    // This URL lies under public_html but not inside WEB-INF/tags, so validateNewFileURL must
    // reject it.
    URL outside = URLFactory.newFileURL(new File(dir, "public_html/price.tag"));
    TraversalException refused = assertThrows(TraversalException.class, () -> tag.validateNewFileURL(outside));
    // The message has the form "The url, <url>, is not within <folder>." and uses both URLs'
    // string forms.
    assertEquals("The url, " + outside + ", is not within " + tags + ".", refused.getMessage());

    for (Object step : steps)
    {
      Traversable page = ((Step) step).getTraversable();
      page.onEntry(tc);
      if (page instanceof AttributesTraversablePanel)
      {
        // Two clicks give rows 0 and 1. Row 0 carries the name attribute1, which the final file
        // asserts, so giving row 1 the same name trips the uniqueness check.
        AbstractButton add = button((Container) page, "Add");
        add.doClick();
        add.doClick();
        JTable table = table((Container) page);
        table.setValueAt("attribute1", 1, 0);
        // onExit throws a TraversalException while two rows share a name; the page is left open
        // and is exited again after the fix.
        TraversalException twice = assertThrows(TraversalException.class, () -> page.onExit(tc));
        assertEquals("Attributes names must be unique.", twice.getMessage());
        // Column 0 holds the name and column 1 the required flag; TRUE for currency produces
        // required="true" in its directive.
        table.setValueAt("currency", 1, 0);
        table.setValueAt(Boolean.TRUE, 1, 1);
      }
      // For the attributes page this is the second onExit, and it now passes with unique names.
      page.onExit(tc);
    }

    wizard.doFinish(ns);
    // The test never sets a file name, so the name is read back from the model and ".tag" is
    // appended.
    File file = new File(new File(dir, "public_html/WEB-INF/tags"), tag.getFileName() + ".tag");
    assertTrue(file.isFile(), file.toString());
    String text = Files.readString(file.toPath());
    // The directive text is matched exactly, including the space before "="; an attribute that is
    // not required has no required part.
    assertTrue(text.contains("<%@ attribute name =\"attribute1\"%>"), text);
    assertTrue(text.contains("<%@ attribute name =\"currency\" required=\"true\"%>"), text);
    assertTrue(new File(dir, "public_html/WEB-INF/web.xml").isFile());
  }

  /**
   * Returns the first AbstractButton, depth first, whose text equals text, or null if there is
   * none. A container that holds a match is searched twice: once to test and once to return.
   */
  private static AbstractButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      if (child instanceof Container && button((Container) child, text) != null)
        return button((Container) child, text);
    }
    return null;
  }

  /**
   * Returns the first JTable, depth first, or null. As in button, a container that holds a match
   * is searched a second time to return it.
   */
  private static JTable table(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JTable)
        return (JTable) child;
      if (child instanceof Container && table((Container) child) != null)
        return table((Container) child);
    }
    return null;
  }
}
