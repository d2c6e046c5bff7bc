package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizard;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** H61: a new JSP page from the JSP wizard: its file page refuses a bad name; the page is written with its options. */
class JspWizardTest
{
  @TempDir
  File dir;

  @Test
  void aNewJspPageIsWrittenAndABadFileNameIsRefused() throws Exception
  {
    Recognizer.mapExtensionToClass(".jsp", JspSourceNode.class);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    Context context = new Context();
    context.setProject(project);
    JspWizard wizard = new JspWizard();
    Namespace ns = new GenericWizardLauncher(context, "Create JSP");
    wizard.initNamespace(ns);
    List steps = new ArrayList();
    wizard.getContentSteps(ns, steps);
    TraversableContext tc = new TraversableContext(ns);

    // the file page refuses a name that is not a file's, and one that is not a Java identifier
    Traversable filePage = null;
    for (Object step : steps)
      if (((Step) step).getTraversable() instanceof oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel)
        filePage = ((Step) step).getTraversable();
    final Traversable file = filePage;
    file.onEntry(tc);
    JTextField name = textFields((Container) file).get(0);
    name.setText("pages/a.jsp");
    assertThrows(TraversalException.class, () -> file.onExit(tc));
    name.setText("2nd-page.jsp");
    assertThrows(TraversalException.class, () -> file.onExit(tc));
    name.setText("welcome.jsp");
    file.onExit(tc);

    // the other pages (web application, error page, tag libraries, HTML options) as Next leaves them
    for (Object step : steps)
    {
      Traversable page = ((Step) step).getTraversable();
      if (page != file)
      {
        page.onEntry(tc);
        page.onExit(tc);
      }
    }

    wizard.doFinish(ns);
    File page = new File(dir, "web/welcome.jsp");
    assertTrue(page.isFile(), String.valueOf(java.util.Arrays.asList(new File(dir, "web").list())));
    String jsp = Files.readString(page.toPath());
    assertTrue(jsp.contains("<%@ page contentType="), jsp);
    assertTrue(jsp.contains("<html>"), jsp);
  }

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
