/*
 * Builds one DOM with JSP-namespace elements under a plain html root and asks the JSP and JSPX
 * text sync configurations how each node is written back as text. JSP gives the <%@ and <% %>
 * forms, raw '<' in a scriptlet, &nbsp; for a non-breaking space and a Java-escaped quote in an
 * attribute of a JSP element. JSPX gives ${} for an EL expression, the XML tag for a directive,
 * &lt; inside a scriptlet and no entity for a non-breaking space.
 */
package oracle.jdevimpl.webapp.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.buffer.TextSyncConfiguration;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The JSP and JSPX text sync rules: JSP syntax forms for JSP-namespace elements, raw scripting
 * text, Java escaping in namespaced attributes, XML entities only for JSPX.
 */
class JspTextSyncConfigurationTest
{
  /**
   * The JSP namespace URI; elements created in it are the ones given JSP forms, while the root,
   * made without a namespace, is not.
   */
  private static final String JSP = "http://java.sun.com/JSP/Page";

  @Test
  void jspSyntaxFormsAndEntities() throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().newDocument();
    Element root = doc.createElement("html");
    doc.appendChild(root);
    Element page = doc.createElementNS(JSP, "jsp:directive.page");
    Element scriptlet = doc.createElementNS(JSP, "jsp:scriptlet");
    Element el = doc.createElementNS(JSP, "jsp:elExpression");
    Element use = doc.createElementNS(JSP, "jsp:useBean");
    root.appendChild(page);
    root.appendChild(scriptlet);
    root.appendChild(el);
    root.appendChild(use);
    // Scriptlet text containing '<' shows the difference: the JSP form keeps the '<' raw, while
    // JSPX writes it as &lt;.
    scriptlet.appendChild(doc.createTextNode("a < b"));
    root.appendChild(doc.createTextNode("x"));
    // Both attributes have a null namespace and differ only in their owner: useBean is in the JSP
    // namespace and html is not, and the owner decides whether a quote is escaped Java-style.
    use.setAttributeNS(null, "id", "b");
    root.setAttributeNS(null, "title", "t");

    TextSyncConfiguration jsp = JspTextSyncConfiguration.getJspTextSyncConfig(null);
    // Only the concatenation is checked, so the space between "<%@" and "page" may come from
    // either the beginning or the name.
    assertEquals("<%@ page", jsp.getStartTagBeginning(page) + jsp.getStartTagName(page));
    assertEquals("%>", jsp.getStartTagEnd(page) + jsp.getEndTag(page));
    assertEquals("<%%>", jsp.getStartTagBeginning(scriptlet) + jsp.getStartTagName(scriptlet)
      + jsp.getStartTagEnd(scriptlet) + jsp.getEndTag(scriptlet));
    assertFalse(jsp.allowsAttributes(scriptlet));
    assertFalse(jsp.allowsMinimizedForm(el));
    assertEquals("</jsp:useBean>", jsp.getEndTag(use));
    // A null entity means the character is written as it is.
    assertNull(jsp.getEntityToOutput(scriptlet.getFirstChild(), '<'));
    assertEquals("&lt;", jsp.getEntityToOutput(root.getLastChild(), '<'));
    assertEquals("&nbsp;", jsp.getEntityToOutput(root.getLastChild(), '\u00a0'));
    assertEquals("\\\"", jsp.getEntityToOutput(use.getAttributeNodeNS(null, "id"), '"'));
    // '&' needs no escape in a Java string literal, so the JSP attribute keeps it raw.
    assertNull(jsp.getEntityToOutput(use.getAttributeNodeNS(null, "id"), '&'));
    assertEquals("\"", jsp.getEntityToOutput(root.getAttributeNodeNS(null, "title"), '"'));

    TextSyncConfiguration jspx = JspxTextSyncConfiguration.getJspxTextSyncConfig(null);
    assertEquals("${}", jspx.getStartTagBeginning(el) + jspx.getStartTagName(el)
      + jspx.getStartTagEnd(el) + jspx.getEndTag(el));
    assertEquals("<jsp:directive.page", jspx.getStartTagBeginning(page) + jspx.getStartTagName(page));
    assertEquals("&lt;", jspx.getEntityToOutput(scriptlet.getFirstChild(), '<'));
    // XML predefines no nbsp entity, so JSPX leaves the non-breaking space as a character, whereas
    // the JSP form writes &nbsp;.
    assertNull(jspx.getEntityToOutput(root.getLastChild(), '\u00a0'));
  }
}
