/*
 * Drives the JSF JSP wizard with a simulated user. The project has a source path holding an empty
 * bean class and a faces-config naming two managed beans, one whose class has no source. The user
 * visits every page, asks for a .jspx document and chooses a bean. Leaving the binding page with
 * the bean whose class is missing fails, while the other bean is accepted. After finish the test
 * checks the written page's JSF namespace, the form's binding expression and the new field in the
 * bean's source.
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
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.AutoBindingTraversablePanel;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfJspWizard;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * A new JSF page from File > New's JSF JSP wizard, its components exposed in an existing managed bean:
 * the page is written with the JSF tag libraries and its components are bound to new properties
 * of the bean's class. A managed bean whose class can't be found is refused.
 */
class JsfJspWizardTest
{
  @TempDir
  File dir;

  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void aJsfPageIsWrittenAndBoundToTheChosenManagedBean() throws Exception
  {
    IdeTestStart.start();
    Recognizer.mapExtensionToClass(".jspx", JspSourceNode.class); // as JspAddin does (out: see the README)
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    // The source path "src" is where the class view.Home of backing_home is found.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "src").getPath()) }));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));
    File webInf = new File(dir, "public_html/WEB-INF");
    webInf.mkdirs();
    // Two beans are declared: backing_home points at view.Home, written below, while lost points
    // at view.Lost, which has no source, so choosing it must fail.
    Files.writeString(new File(webInf, "faces-config.xml").toPath(),
      "<?xml version=\"1.0\"?>\n<faces-config>"
      + "<managed-bean><managed-bean-name>backing_home</managed-bean-name><managed-bean-class>view.Home</managed-bean-class>"
      + "<managed-bean-scope>request</managed-bean-scope></managed-bean>"
      + "<managed-bean><managed-bean-name>lost</managed-bean-name><managed-bean-class>view.Lost</managed-bean-class>"
      + "<managed-bean-scope>request</managed-bean-scope></managed-bean></faces-config>");
    File bean = new File(dir, "src/view/Home.java");
    bean.getParentFile().mkdirs();
    // The bean starts empty, so any field found later was added by the wizard.
    Files.writeString(bean.toPath(), "package view;\n\npublic class Home\n{\n}\n");

    Context context = new Context();
    context.setProject(project);
    JsfJspWizard wizard = null;
    for (Object w : IdeTestStart.start().getGallery())
      if (w.getClass() == JsfJspWizard.class)
        wizard = (JsfJspWizard) w;
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      // Each page is selected in turn before its components are used, and only the two page types
      // below are changed; the rest keep their defaults.
      for (int i = 0; i < f.getPageCount(); i++)
      {
        f.setSelectedIndex(i);
        Traversable page = f.getTraversable(i);
        if (page instanceof NewJspTraversablePanel)
        {
          // a JSP document (XML syntax): the page the backing-bean synchronization reads
          ((JRadioButton) components((Container) page).stream().filter(c -> c instanceof JRadioButton).reduce((a, b) -> b).get()).setSelected(true);
          // The first text field of the JSP page is its file name, so the page is written as
          // public_html/home.jspx.
          textFields((Container) page).get(0).setText("home.jspx");
        }
        // The last radio button of the binding page is selected, and the bean is then chosen in
        // the page's first combo box.
        if (page instanceof AutoBindingTraversablePanel)
        {
          List<Component> choices = components((Container) page);
          ((JRadioButton) choices.stream().filter(c -> c instanceof JRadioButton).reduce((a, b) -> b).get()).setSelected(true);
          JComboBox beans = (JComboBox) choices.stream().filter(c -> c instanceof JComboBox).findFirst().get();
          beans.setSelectedItem("lost");
          // With "lost" chosen, onExit throws TraversalException because view.Lost cannot be
          // found; switching to backing_home afterwards lets the wizard finish.
          assertThrows(TraversalException.class, () -> page.onExit(f.getTraversableContext()));
          beans.setSelectedItem("backing_home");
        }
      }
      for (AbstractButton b : HtmlWizardTest.buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    assertTrue(WizardManager.getInstance().invokeWizard(wizard, context, new String[0], new String[0]));

    File page = new File(dir, "public_html/home.jspx");
    // On failure the message lists what public_html holds.
    assertTrue(page.isFile(), String.valueOf(java.util.Arrays.asList(new File(dir, "public_html").list())));
    String jsp = ((TextNode) NodeFactory.find(URLFactory.newFileURL(page))).getText();
    assertTrue(jsp.contains("http://java.sun.com/jsf/html"), jsp);
    // the page's form is bound to a new property of the chosen bean
    JspSourceNode node = (JspSourceNode) NodeFactory.find(URLFactory.newFileURL(page));
    // The page is read through its XML model, and the first h:form element in the JSF HTML
    // namespace is taken.
    Element form = (Element) node.getXmlContext(project).getModel().getDocument()
      .getElementsByTagNameNS("http://java.sun.com/jsf/html", "form").item(0);
    // The binding is the bean's name plus the component's id, form1, giving
    // "#{backing_home.form1}".
    assertEquals("#{backing_home.form1}", form.getAttribute("binding"));
    String source = ((TextNode) NodeFactory.find(URLFactory.newFileURL(bean))).getText();
    // The bean's source, read back through its node, now declares a form1 field of type HtmlForm.
    assertTrue(source.contains("private HtmlForm form1;"), source);
  }

  /**
   * Keeps the text fields of the flattened component list in the same depth-first order, so index
   * 0 is the first field met.
   */
  private static List<JTextField> textFields(Container c)
  {
    List<JTextField> fields = new ArrayList<JTextField>();
    for (Component child : components(c))
      if (child instanceof JTextField)
        fields.add((JTextField) child);
    return fields;
  }

  /**
   * Lists components in pre-order, each container before its children, and recurses into every
   * Container, Swing components included.
   */
  private static List<Component> components(Container c)
  {
    List<Component> all = new ArrayList<Component>();
    for (Component child : c.getComponents())
    {
      all.add(child);
      if (child instanceof Container)
        all.addAll(components((Container) child));
    }
    return all;
  }
}
