/*
 * Starts the IDE with its add-ins and builds a temporary web project on disk: a source path, an
 * HTML root, a faces-config.xml that maps backing_page1 to view.backing.Page1, an empty Page1
 * class, and a JSP page that ends with the auto-binding comment. synchBackingFile then runs on
 * that page. The test checks the binding and id attributes written into the page's DOM, and the
 * fields, accessors and imports written into the bean's source. It then calls BackingFileUtils to
 * remove bindings from the class, so the synchronization has to run before the bindings are
 * counted.
 */
package oracle.jdevimpl.webapp.faces.backingfile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/** The backing-bean synchronization from the IDE start: a JSF page's components are bound to new properties of its backing bean. */
class BackingFileSupportAddinTest
{
  @Test
  void pageComponentsAreBoundToTheBackingBean(@TempDir File dir) throws Exception
  {
    oracle.ideimpl.AddinLoader loader = IdeTestStart.start();
    // The loader's failure list is the assertion message, so a missing add-in shows why it failed
    // to load.
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof BackingFileSupportAddin), loader.getFailures().toString());

    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    // The source root is dir/src, so the package view.backing resolves to src/view/backing, where
    // Page1.java is written below.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "src").getPath()) }));
    // public_html is the HTML root; faces-config.xml goes in its WEB-INF folder, and the page goes
    // directly in it.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));
    File webInf = new File(dir, "public_html/WEB-INF");
    webInf.mkdirs();
    Files.writeString(new File(webInf, "faces-config.xml").toPath(),
      "<?xml version=\"1.0\"?>\n<faces-config><managed-bean><managed-bean-name>backing_page1</managed-bean-name>"
      + "<managed-bean-class>view.backing.Page1</managed-bean-class><managed-bean-scope>request</managed-bean-scope>"
      + "</managed-bean></faces-config>");
    File bean = new File(dir, "src/view/backing/Page1.java");
    bean.getParentFile().mkdirs();
    Files.writeString(bean.toPath(), "package view.backing;\n\npublic class Page1\n{\n}\n");
    File page = new File(dir, "public_html/page1.jsp");
    // The closing comment is AUTO_BINDING_COMMENT_PREFIX followed by backing_page1, which names
    // the bean that faces-config.xml maps to view.backing.Page1.
    Files.writeString(page.toPath(),
      "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:h=\"http://java.sun.com/jsf/html\""
      + " xmlns:f=\"http://java.sun.com/jsf/core\" version=\"2.0\"><f:view><h:form id=\"form1\">"
      + "<h:inputText/><h:commandButton value=\"OK\"/></h:form></f:view>"
      + "<!--" + BackingFileUtils.AUTO_BINDING_COMMENT_PREFIX + "backing_page1--></jsp:root>");

    JspSourceNode jsp = (JspSourceNode) NodeFactory.findOrCreate(JspSourceNode.class, URLFactory.newFileURL(page));
    // This one call edits both the page's XML model and the bean's Java source.
    BackingFileSupportAddin.synchBackingFile(jsp, project);

    Element form = (Element) jsp.getXmlContext(project).getModel().getDocument()
      .getElementsByTagNameNS("http://java.sun.com/jsf/html", "form").item(0);
    Element input = (Element) form.getElementsByTagNameNS("http://java.sun.com/jsf/html", "inputText").item(0);
    assertEquals("#{backing_page1.inputText1}", input.getAttribute("binding"));
    assertEquals("inputText1", input.getAttribute("id"));
    // The inputText had no id, so it gets inputText1 as both its id and its property. The form
    // already carries id form1, so its property name is bumped to form2.
    assertEquals("#{backing_page1.form2}", form.getAttribute("binding"), "the page's id form1 is taken");

    // The edited bean is read through its IDE node rather than from disk.
    String source = ((TextNode) NodeFactory.find(URLFactory.newFileURL(bean))).getText();
    assertTrue(source.contains("private HtmlInputText inputText1;"), source);
    assertTrue(source.contains("public void setInputText1(HtmlInputText inputText1)"), source);
    assertTrue(source.contains("public HtmlCommandButton getCommandButton1()"), source);
    assertTrue(source.contains("import javax.faces.component.html.HtmlInputText;"), source);

    // a binding whose property is gone from the class is reported, and nothing is removed
    SourceClass cls = JavaManager.getJavaManager(project).getSourceClass("view.backing.Page1");
    // The three bindings are form2, inputText1 and commandButton1, one for each component the
    // synchronization bound.
    assertEquals(3, BackingFileUtils.getBindings(cls, JavaManager.getJavaManager(project)).size());
    // This points the binding at a property the class does not have.
    input.setAttributeNS(null, "binding", "#{backing_page1.missing1}");
    assertThrows(BindingDoesNotExistException.class,
                 () -> BackingFileUtils.removeBinding(project, cls, JavaManager.getJavaManager(project), input));
    // With the real binding restored, removal takes the field and both accessors out, so no text
    // of inputText1 is left.
    input.setAttributeNS(null, "binding", "#{backing_page1.inputText1}");
    BackingFileUtils.removeBinding(project, cls, JavaManager.getJavaManager(project), input);
    assertFalse(cls.getOwningSourceFile().getText().contains("inputText1"), cls.getOwningSourceFile().getText());
  }
}
