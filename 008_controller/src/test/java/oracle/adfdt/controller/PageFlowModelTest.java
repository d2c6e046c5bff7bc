/*
 * Drives a page-flow diagram and a required-unique property check from a small faces-config DOM
 * with two navigation rules, /home.jsp and /list.jsp. RulePage adapts a rule to the Page shape and
 * takes its path from the rule's from-view-id when the diagram calls synchPage during load.
 * FromViewIdProp gives RequiredUniqueProp the config element as parent, the rules as siblings and
 * each rule's from-view-id as the value to compare. A third test loads the Japanese shape and
 * diagram bundles and the diagram resource bundle.
 */
package oracle.adfdt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.controller.diagram.PageFlowArb_ja;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.shape.CommonRes_ja;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.prop.RequiredUniqueProp;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Node;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A page-flow diagram and its property validation, built from a faces-config model. */
class PageFlowModelTest
{
  /**
   * The two rules have distinct paths, so the uniqueness check fails only when one rule takes the
   * other's path.
   */
  static final String CONFIG =
    "<faces-config><navigation-rule><from-view-id>/home.jsp</from-view-id></navigation-rule>"
    + "<navigation-rule><from-view-id>/list.jsp</from-view-id></navigation-rule></faces-config>";

  static Document model() throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new ByteArrayInputStream(CONFIG.getBytes(StandardCharsets.UTF_8)));
  }

  /** A page shape of one navigation rule, whose page path is the rule's from-view-id. */
  static class RulePage implements Page
  {
    final Element rule;
    String path;

    RulePage(Element rule)
    {
      this.rule = rule;
    }

    public String getPagePath() { return path; }
    public void setPagePath(String pagePath) { path = pagePath; }
    public Node getPageNode(boolean createIfNecessary) { return null; }
    public void gotoPage(Frame frame) { }
    /**
     * path stays null until the diagram calls this; a rule without a from-view-id makes item(0)
     * null and the call throws NullPointerException.
     */
    public void synchPage() { path = rule.getElementsByTagName("from-view-id").item(0).getTextContent(); }
  }

  /** The from-view-id of a rule is required and unique among the rules. */
  static class FromViewIdProp extends RequiredUniqueProp
  {
    Element config;

    FromViewIdProp()
    {
      // These texts become the messages of the PropertyVetoException checked below.
      setEmptyAttrException("A page path is required.");
      setUniqueAttrException("The page path is already used.");
    }

    protected void setParent(JDevXmlContext context, org.w3c.dom.Node parent)
    {
      // The parent must be an Element; here it is the faces-config root.
      config = (Element) parent;
    }

    /**
     * The list includes the rule being edited as well as the others.
     */
    protected List getSiblings(JDevXmlContext context)
    {
      List rules = new ArrayList();
      NodeList nl = config.getElementsByTagName("navigation-rule");
      for (int i = 0; i < nl.getLength(); i++)
        rules.add(nl.item(i));
      return rules;
    }

    protected Element getElement(Object sibling)
    {
      return (Element) sibling;
    }

    protected String getAttributeValue(Object object)
    {
      return ((Element) object).getElementsByTagName("from-view-id").item(0).getTextContent();
    }
  }

  @Test
  void diagramLoadsItsPagesFromTheModelAndTellsItsListeners() throws Exception
  {
    Document doc = model();
    List<String> heard = new ArrayList<>();
    PageFlowDiagramListener listener = new PageFlowDiagramListener()
    {
      // Reads page 1 to show that synchPage ran before the listeners heard: the second rule gives
      // /list.jsp.
      public void diagramLoaded(PageFlowDiagram d) { heard.add("loaded " + ((Page) d.getPages().get(1)).getPagePath()); }
      // The size is read before close clears the pages, so it is 2.
      public void diagramClosing(PageFlowDiagram d) { heard.add("closing " + d.getPages().size()); }
    };
    PageFlowDiagram.addPageFlowDiagramListener(listener);
    try
    {
      List pages = new ArrayList();
      NodeList rules = doc.getElementsByTagName("navigation-rule");
      for (int i = 0; i < rules.getLength(); i++)
        pages.add(new RulePage((Element) rules.item(i)));
      PageFlowDiagram diagram = new PageFlowDiagram();
      diagram.load(pages);
      diagram.close();
      assertEquals(List.of("loaded /list.jsp", "closing 2"), heard);
      assertTrue(diagram.getPages().isEmpty());
    }
    finally
    {
      // The listener list is static, so the listener is removed in finally to keep it out of later
      // diagrams.
      PageFlowDiagram.removePageFlowDiagramListener(listener);
    }
  }

  @Test
  void pagePathMustBeSetAndUniqueAmongTheRules() throws Exception
  {
    Document doc = model();
    Element home = (Element) doc.getElementsByTagName("navigation-rule").item(0);
    JDevXmlContext context = new JDevXmlContext(doc);
    FromViewIdProp prop = new FromViewIdProp();

    // Keeping /home.jsp on the home rule passes, although the sibling list holds that same rule.
    prop.validate(context, home, doc.getDocumentElement(), "from-view-id", "/home.jsp", "/home.jsp");
    prop.validate(context, home, doc.getDocumentElement(), "from-view-id", "/home.jsp", "/new.jsp");
    assertEquals("The page path is already used.", assertThrows(PropertyVetoException.class,
      () -> prop.validate(context, home, doc.getDocumentElement(), "from-view-id", "/home.jsp", "/list.jsp")).getMessage());
    assertEquals("A page path is required.", assertThrows(PropertyVetoException.class,
      () -> prop.validate(context, home, doc.getDocumentElement(), "from-view-id", "/home.jsp", " ")).getMessage());
  }

  @Test
  void shapeAndDiagramBundlesLoad()
  {
    assertNotNull(CommonRes_ja.getIcon(CommonRes_ja.WARNING_SYMBOL));
    assertEquals("/oracle/adfdt/controller/images/", CommonRes_ja.getString(CommonRes_ja.IMAGES_PATH));
    assertEquals("XML", PageFlowArb_ja.getString(PageFlowArb_ja.XML_LAYOUT_NAME));
    ResourceBundle ja = ResourceBundle.getBundle("oracle.adfdt.controller.diagram.PageFlowArb", Locale.JAPANESE);
    // The key is the decimal string of the index constant.
    assertEquals("\u30da\u30fc\u30b8", ja.getString(String.valueOf(PageFlowArb_ja.PLAINPAGE_SHAPE)));
    // With no locale given, the diagram resource bundle supplies English text.
    assertEquals("Go to Page", ResourceBundle.getBundle("oracle.adfdt.controller.diagram.res.DiagramResource").getString("GoToPage.text"));
  }
}
