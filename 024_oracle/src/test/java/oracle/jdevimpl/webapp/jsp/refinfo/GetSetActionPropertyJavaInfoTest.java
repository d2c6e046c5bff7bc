/*
 * Builds a jsp:root document by hand, holding a useBean with id label and class JLabel and a
 * setProperty that names it. It then drives GetSetActionPropertyJavaInfo on the setProperty's
 * property attribute. The IDE is started first, and a project and an XML context are created for a
 * page in the temp directory, because type lookup and validation take that context. The test
 * rewrites the property value and the name attribute in place, checking the class, the property
 * type and the validation codes after each change.
 */
package oracle.jdevimpl.webapp.jsp.refinfo;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A jsp:setProperty/getProperty property: its bean class comes from the nearest earlier jsp:useBean
 * of that id (type before class); the property must be one of the class's, "*" passes on setProperty.
 */
class GetSetActionPropertyJavaInfoTest
{
  private static final String JSP = "http://java.sun.com/JSP/Page";

  @Test
  void validatesThePropertyOfTheUsedBean(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    JDevXmlContext context = new JDevXmlContext(
      new XMLSourceNode(URLFactory.newFileURL(dir.resolve("index.jsp").toFile())), project);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness lets elements and their null-namespace attributes be created and read by
    // namespace below.
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().newDocument();
    Element root = doc.createElementNS(JSP, "jsp:root");
    doc.appendChild(root);
    Element useBean = doc.createElementNS(JSP, "jsp:useBean");
    useBean.setAttributeNS(null, "id", "label");
    useBean.setAttributeNS(null, "class", "javax.swing.JLabel");
    Element set = doc.createElementNS(JSP, "jsp:setProperty");
    set.setAttributeNS(null, "name", "label");
    set.setAttributeNS(null, "property", "text");
    root.appendChild(useBean);
    root.appendChild(set);
    Attr property = set.getAttributeNodeNS(null, "property");
    GetSetActionPropertyJavaInfo info = new GetSetActionPropertyJavaInfo();

    // The class comes from the useBean whose id equals the setProperty's name attribute.
    assertEquals("javax.swing.JLabel", info.getFullyQualifiedClassName(property));
    // JLabel's text property has type String.
    assertEquals("java.lang.String", info.getPropertyType(context, property));
    assertDoesNotThrow(() -> info.validate(context, property));

    property.setValue("txet");
    // A property that the class lacks fails with code 142.
    assertEquals(142, assertThrows(ValidationException.class, () -> info.validate(context, property)).getCode());
    property.setValue("");
    // An empty property fails with a different code, 140.
    assertEquals(140, assertThrows(ValidationException.class, () -> info.validate(context, property)).getCode());
    property.setValue("*");
    // The wildcard names no single property, so getPropertyName returns null, yet validation of
    // setProperty still passes.
    assertNull(info.getPropertyName(property));
    assertDoesNotThrow(() -> info.validate(context, property));

    property.setValue("text");
    set.setAttributeNS(null, "name", "other");
    // With name set to other, no useBean matches, so no class is found and even the real property
    // text fails validation.
    assertNull(info.getFullyQualifiedClassName(property));
    assertThrows(ValidationException.class, () -> info.validate(context, property));
  }
}
