/*
 * Sets up a project whose source path and HTML root point at folders holding faces-config.xml,
 * which declares a request-scoped managed bean page1 of class view.Page1, and that class's source.
 * A method-binding panel for an action returning Object then offers only the fitting methods and
 * returns or vetoes its binding. A value-binding panel on an h:commandButton element writes a bean
 * property binding once a bean and a member are picked. Both panels are read through their
 * package-visible combo boxes _bean and _method.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.PropertyVetoException;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/** The binding editors of faces attributes offer the managed beans' matching members and write "#{bean.member}". */
class FacesBindingPanelTest
{
  @Test
  void beansMembersAreOfferedAndTheBindingIsWritten(@TempDir File dir) throws Exception
  {
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    // The source path and HTML root point at the src and public_html folders that the files below
    // are written into.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "src").getPath()) }));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));
    new File(dir, "public_html/WEB-INF").mkdirs();
    Files.writeString(new File(dir, "public_html/WEB-INF/faces-config.xml").toPath(),
      "<faces-config><managed-bean><managed-bean-name>page1</managed-bean-name>"
      + "<managed-bean-class>view.Page1</managed-bean-class><managed-bean-scope>request</managed-bean-scope>"
      + "</managed-bean></faces-config>");
    new File(dir, "src/view").mkdirs();
    // Page1 has a component property ok (getOk and setOk), an action save() and log(String).
    Files.writeString(new File(dir, "src/view/Page1.java").toPath(),
      "package view;\nimport javax.faces.component.html.HtmlCommandButton;\npublic class Page1 {\n"
      + "  private HtmlCommandButton ok;\n  public HtmlCommandButton getOk() { return ok; }\n"
      + "  public void setOk(HtmlCommandButton ok) { this.ok = ok; }\n"
      + "  public String save() { return null; }\n  public void log(String s) { }\n}\n");

    // The accepted signature: return type Object and an empty array of parameter type lists.
    MethodBinding action = new MethodBinding("java.lang.Object", new String[0][]);
    FacesMethodBindingPanel methods = new FacesMethodBindingPanel(null, "#{page1.save}", null, project, action);
    methods.initialize();
    java.util.List<Object> offered = new java.util.ArrayList<Object>();
    for (int i = 0; i < methods._method.getItemCount(); i++)
      offered.add(methods._method.getItemAt(i));
    // getOk and save take no parameters and are offered; setOk and log each take one parameter and
    // are not.
    assertEquals(java.util.List.of("getOk", "save"), offered, "log(String) does not fit an action");
    assertEquals("#{page1.save}", methods.getBinding());
    // A value that is none of the offered names makes getBinding throw PropertyVetoException.
    methods._method.setSelectedItem("not a name");
    assertThrows(PropertyVetoException.class, methods::getBinding);

    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Element button = f.newDocumentBuilder().newDocument().createElementNS("http://java.sun.com/jsf/html", "h:commandButton");
    FacesBindingPanel bindings = new FacesBindingPanel(button, "", null, project, null);
    bindings.initialize();
    // An empty initial value gives an empty binding until a bean is picked.
    assertEquals("", bindings.getBinding());
    bindings._bean.setSelectedItem("page1");
    // Picking page1 fills the member list, with the property ok first.
    assertEquals("ok", bindings._method.getItemAt(0));
    bindings._method.setSelectedItem("ok");
    assertEquals("#{page1.ok}", bindings.getBinding());
  }
}
