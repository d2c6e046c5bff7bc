/*
 * Writes faces-config.xml, with converter shop.Money and validator shop.Sku, and more-faces.xml,
 * with shop.Date and a repeat of shop.Money. It also writes a web.xml whose CONFIG_FILES names
 * more-faces.xml and a file that does not exist. It then gives both id editors a context on an
 * f:converter element in an in-memory page and checks getTags. The converter editor yields two
 * ids: shop.Money, once even though it is in both files, and shop.Date. The missing file adds
 * nothing and does not stop the others. The validator editor yields only shop.Sku.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The converterId and validatorId editors of the faces core tags offer the ids of the project's
 * faces configuration: the default file and the files web.xml's javax.faces.CONFIG_FILES names
 * (a named file that does not exist is left out), each id once.
 */
class ConverterTagConverterIdPropertyEditorTest
{
  /**
   * A fresh directory for the test, holding the web root and the project file.
   */
  @TempDir
  Path dir;

  @Test
  void idsOfTheMergedFacesConfiguration() throws Exception
  {
    IdeTestStart.start();
    Path web = Files.createDirectories(dir.resolve("public_html/WEB-INF"));
    // The default configuration file, read even though web.xml does not name it.
    Files.writeString(web.resolve("faces-config.xml"), "<?xml version='1.0'?>\n<faces-config>"
      + "<converter><converter-id>shop.Money</converter-id><converter-class>shop.MoneyConverter</converter-class></converter>"
      + "<validator><validator-id>shop.Sku</validator-id><validator-class>shop.SkuValidator</validator-class></validator>"
      + "</faces-config>\n");
    // This file repeats shop.Money with the same class, to check that each id is listed once.
    Files.writeString(web.resolve("more-faces.xml"), "<?xml version='1.0'?>\n<faces-config>"
      + "<converter><converter-id>shop.Date</converter-id><converter-class>shop.DateConverter</converter-class></converter>"
      + "<converter><converter-id>shop.Money</converter-id><converter-class>shop.MoneyConverter</converter-class></converter>"
      + "</faces-config>\n");
    // The two paths are separated by a comma and a space and are relative to the web root.
    // missing.xml is never written.
    Files.writeString(web.resolve("web.xml"), "<?xml version='1.0'?>\n"
      + "<web-app xmlns='http://java.sun.com/xml/ns/j2ee' version='2.4'>"
      + "<context-param><param-name>javax.faces.CONFIG_FILES</param-name>"
      + "<param-value>/WEB-INF/more-faces.xml, /WEB-INF/missing.xml</param-value></context-param></web-app>\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop.jpr").toFile()));
    // The HTML root is set so that the /WEB-INF/... paths in web.xml resolve under public_html.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(dir.resolve("public_html").toFile()));

    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document page = f.newDocumentBuilder().newDocument();
    Element tag = page.createElementNS("http://java.sun.com/jsf/core", "f:converter");
    // The attribute is present but empty, so getAttributeNode in the context returns a node rather
    // than null.
    tag.setAttribute("converterId", "");
    page.appendChild(tag);
    JDevXmlContext xmlContext = new JDevXmlContext(page, project);

    ConverterTagConverterIdPropertyEditor converters = new ConverterTagConverterIdPropertyEditor();
    converters.setContext(context(xmlContext, tag, "converterId"));
    // The set comparison alone would hide a duplicate; the length check of 2 below shows
    // shop.Money appears only once.
    assertEquals(Set.of("shop.Money", "shop.Date"), new HashSet<String>(Arrays.asList(converters.getTags())));
    assertEquals(2, converters.getTags().length);

    ValidatorTagValidatorIdPropertyEditor validators = new ValidatorTagValidatorIdPropertyEditor();
    // The key now names validatorId, while the element stays f:converter and getNode still returns
    // its converterId attribute.
    validators.setContext(context(xmlContext, tag, "validatorId"));
    assertArrayEquals(new String[] { "shop.Sku" }, validators.getTags());
  }

  /**
   * The key is always an attribute of the core converter element, named by the argument. getNode
   * returns the converterId attribute whatever attribute is passed.
   */
  private static PropertyEditorContext context(XmlContext xml, Element owner, String attribute)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "converter"),
                                                     QualifiedName.getQualifiedName(null, attribute));
    return new PropertyEditorContext()
    {
      public XmlContext getXmlContext() { return xml; }
      public XmlKey getKey() { return key; }
      public Node getNode() { return owner.getAttributeNode("converterId"); }
      public Node getOwnerNode() { return owner; }
    };
  }
}
