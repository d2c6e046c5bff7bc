/*
 * Builds a web project with a minimal JSF HTML TLD, a faces-config that declares the managed bean
 * emp of class Emp, and a page that already holds outputLabel1, then runs PanelGridWizard with a
 * headless callback standing in for the user. The callback types #{emp} as the source, steps
 * through the pages, and clicks Finish. The new panelGrid's children are flattened to one string
 * and compared, along with its column count. The AfterEach hook clears the static headless user so
 * that it cannot leak into other tests.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.PanelGridWizard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Job: the JSF panel grid wizard, its pages worked as a user does, lays out a managed bean's
 * properties as rows of a label and an input bound to the property (ids made unique, each label
 * for its input), with the grid's column count.
 */
class PanelGridWizardTest
{
  /**
   * The JSF HTML namespace. It serves as the TLD's uri, the library's uri and the namespace of the
   * element key passed to the wizard.
   */
  private static final String H = "http://java.sun.com/jsf/html";

  /**
   * Emp has a single read-write property, name, so the grid gets exactly one label and input pair.
   */
  public static class Emp
  {
    public String getName() { return null; }
    public void setName(String name) { }
  }

  @AfterEach
  void noUser()
  {
    // setHeadlessUser is static, so it is reset after every test.
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void gridOfAManagedBeansProperties(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    Path root = Files.createDirectories(dir.resolve("public_html"));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(root.toFile()));
    Path webInf = Files.createDirectories(root.resolve("WEB-INF"));
    // the project's JSF HTML tag library: the components' attributes the grid writes
    Path tld = webInf.resolve("html_basic.tld");
    // The TLD declares only the attributes the grid writes: id on panelGrid, id, value and for on
    // outputLabel, and id and value on inputText.
    Files.writeString(tld, "<?xml version=\"1.0\"?>\n<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.0\">"
      + "<tlib-version>1.1</tlib-version><short-name>h</short-name><uri>" + H + "</uri>"
      + tag("panelGrid", "id") + tag("outputLabel", "id", "value", "for") + tag("inputText", "id", "value")
      + "</taglib>");
    // The library is registered with the project's local manager. An empty array is given for the
    // run-in-editor tag names.
    JspLibrary html = new JspLibrary(tld.toString(), H, "JSF HTML", null);
    html.setCustomizedRunInEditorTagNames(new String[0]);
    LocalJspLibraryManager.getManager(project).addNewLibrary(html);
    Files.writeString(webInf.resolve("faces-config.xml"),
      "<?xml version=\"1.0\"?>\n<faces-config><managed-bean><managed-bean-name>emp</managed-bean-name>"
      + "<managed-bean-class>" + Emp.class.getName() + "</managed-bean-class>"
      + "<managed-bean-scope>request</managed-bean-scope></managed-bean></faces-config>");
    // The page already has an outputLabel1, so the wizard's new label must become outputLabel2.
    // The input gets inputText1, since no input exists yet.
    Files.writeString(root.resolve("emp.jsp"), "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:h=\"" + H + "\" version=\"2.0\">"
      + "<h:outputLabel id=\"outputLabel1\" value=\"x\"/></jsp:root>");
    XMLSourceNode page = (XMLSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(root.resolve("emp.jsp").toFile()));
    JDevXmlContext xmlContext = page.getXmlContext(project);

    // The callback receives the wizard. It fills page 0's source field, selects pages 1 and 2 in
    // order, and then clicks whichever button carries the wizard's finish text.
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      ((PanelGridOptionPanel) f.getTraversable(0)).sourceField.setText("#{emp}");
      f.setSelectedIndex(1);
      f.setSelectedIndex(2);
      for (AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // createNode returns only after the headless user has finished the dialog. The grid it creates
    // is checked below.
    Node grid = new PanelGridWizard().createNode(xmlContext,
      ImmutableXmlKey.createElementKey(H, "panelGrid"), null, null);

    assertNotNull(grid);
    StringBuilder rows = new StringBuilder();
    // Each child is rendered as "localName id value for;". getAttribute gives an empty string for
    // a missing attribute, which is why the input's entry ends in a blank before the semicolon.
    for (Node n = grid.getFirstChild(); n != null; n = n.getNextSibling())
    {
      Element e = (Element) n;
      rows.append(e.getLocalName()).append(' ').append(e.getAttribute("id")).append(' ')
          .append(e.getAttribute("value")).append(' ').append(e.getAttribute("for")).append(';');
    }
    // Worked through: the label's value is Name, taken from the property name, and its for is
    // inputText1. The input's value is #{emp.name}, built from the source #{emp} plus the
    // property.
    assertEquals("outputLabel outputLabel2 Name inputText1;inputText inputText1 #{emp.name} ;", rows.toString());
    // There are two columns, one for the label and one for the input of each row.
    assertEquals("2", ((Element) grid).getAttribute("columns"));
  }

  /**
   * For example, tag("inputText", "id", "value") yields a tag named inputText with tag-class
   * t.inputText and two attribute entries.
   */
  private static String tag(String name, String... attributes)
  {
    StringBuilder b = new StringBuilder("<tag><name>" + name + "</name><tag-class>t." + name + "</tag-class>");
    for (String a : attributes)
      b.append("<attribute><name>").append(a).append("</name></attribute>");
    return b.append("</tag>").toString();
  }

  /**
   * A depth-first search of the whole component tree. A button is collected and not searched
   * further, because the AbstractButton branch is tested before the Container branch.
   */
  private static List<AbstractButton> buttons(java.awt.Container c)
  {
    List<AbstractButton> found = new ArrayList<>();
    for (java.awt.Component child : c.getComponents())
      if (child instanceof AbstractButton)
        found.add((AbstractButton) child);
      else if (child instanceof java.awt.Container)
        found.addAll(buttons((java.awt.Container) child));
    return found;
  }
}
