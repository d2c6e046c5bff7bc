/*
 * Runs the template-based JSP wizard with no dialog. It builds a project whose HTML root is the
 * web folder and which holds one JSP template. It then walks the wizard's content steps, calling
 * onEntry and then onExit on each page, and names the new page on the file panel before calling
 * doFinish. The test passes when the written page is the template text, unchanged, preceded by one
 * marker line that names the template file. textFields gathers the text fields depth first, so the
 * file panel's first field can be filled.
 */
package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;
import oracle.jdevimpl.webapp.template.JspTemplateSourceNode;
import oracle.jdevimpl.webapp.template.wizards.JspBasedTemplateWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A JSP page from a template: the wizard offers the project's JSP templates and writes the new page from the chosen one. */
class JspBasedTemplateWizardTest
{
  @TempDir
  File dir;

  @Test
  void aNewPageIsWrittenFromTheChosenTemplate() throws Exception
  {
    // Registers the .jsp extension with JspSourceNode before any JSP URL exists in this test; the
    // new page home.jsp is created later under that mapping.
    Recognizer.mapExtensionToClass(".jsp", JspSourceNode.class);
    File web = new File(dir, "web");
    web.mkdirs();
    Project project = new Project(URLFactory.newFileURL(new File(web, "web.jpr")));
    // The HTML root is the same web folder in which the assertion later looks for home.jsp.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(web));
    // The template has a page directive and one editable region named Main, and its text must
    // reappear exactly after the marker line.
    String template = "<%@ page contentType=\"text/html\" %>\n<html><body><h1>Shop</h1>"
      + "<!--oracle-jdev-comment-template:EditableRegionBegin name=\"Main\"-->text"
      + "<!--oracle-jdev-comment-template:EditableRegionEnd name=\"Main\"--></body></html>";
    Files.writeString(new File(web, "site.jjt").toPath(), template);
    // The template becomes part of the project here, which is where the wizard takes the templates
    // it offers.
    project.add((JspTemplateSourceNode) NodeFactory.findOrCreate(JspTemplateSourceNode.class,
      URLFactory.newFileURL(new File(web, "site.jjt"))), true);
    Context context = new Context();
    context.setProject(project);
    JspBasedTemplateWizard wizard = new JspBasedTemplateWizard();
    Namespace ns = new GenericWizardLauncher(context, "Create JSP from Template");
    wizard.initNamespace(ns);
    List steps = new ArrayList();
    wizard.getContentSteps(ns, steps);
    TraversableContext tc = new TraversableContext(ns);
    // Each page is entered and then exited in list order, as pressing Next would do, so every
    // page's onExit has run before doFinish.
    for (Object step : steps)
    {
      Traversable page = ((Step) step).getTraversable();
      page.onEntry(tc);
      // Only the file panel is named, through its first text field in depth-first order; the other
      // pages keep what onEntry gave them.
      if (page instanceof NewJspTraversablePanel)
        textFields((Container) page).get(0).setText("home.jsp");
      page.onExit(tc);
    }

    wizard.doFinish(ns);
    File page = new File(web, "home.jsp");
    // If the assertion fails, its message lists the web folder's contents.
    assertTrue(page.isFile(), String.valueOf(java.util.Arrays.asList(web.list())));
    // Expected: a marker comment naming site.jjt, a newline, and then the template exactly as
    // written, including its region comments.
    assertEquals("<!-- oracle-jdev-comment-template:TemplateBased name=\"site.jjt\" -->\n" + template,
                 Files.readString(page.toPath()));
  }

  /**
   * Collects every JTextField in component order, depth first. A text field is not searched
   * further, while any other container is recursed into. A container with no fields yields an
   * empty list, so get(0) on it would throw.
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
