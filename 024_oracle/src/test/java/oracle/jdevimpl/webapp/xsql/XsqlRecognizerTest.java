/*
 * Checks that, once the IDE test start has run, the recognizer maps an .xsql URL and an .xsl URL
 * to two distinct node classes, and that the XSQL node class is labelled from the XSQL resource
 * bundle. It also checks that each node type builds its own completion insight provider from its
 * XML context.
 */
package oracle.jdevimpl.webapp.xsql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/** From the IDE start, .xsql files open as XSQL pages with the XSQL element insight, .xsl files as stylesheets with XSL's. */
class XsqlRecognizerTest
{
  @Test
  void xsqlPagesAndStylesheetsAreRecognizedOnceTheIdeHasStarted() throws Exception
  {
    // The recognizer lookups below are asserted only after this start, so it has to stay the first
    // step.
    IdeTestStart.start();
    assertEquals(XsqlSourceNode.class, Recognizer.recognizeURL(URLFactory.newURL("file:/site/emp.xsql"), null));
    assertEquals(XSLSourceNode.class, Recognizer.recognizeURL(URLFactory.newURL("file:/site/emp.xsl"), null));
    assertEquals(XsqlArb.getString(XsqlArb.XSQL_LABEL), Recognizer.getDocumentInfo(XsqlSourceNode.class).getLabel());

    XsqlSourceNode page = new XsqlSourceNode(URLFactory.newURL("file:/site/emp.xsql"));
    assertTrue(page.createInsightProvider(page.getXmlContext(null)) instanceof XSQLCompletionInsightProvider);
    XSLSourceNode sheet = new XSLSourceNode(URLFactory.newURL("file:/site/emp.xsl"));
    assertTrue(sheet.createInsightProvider(sheet.getXmlContext(null)) instanceof XSLCompletionInsightProvider);
  }
}
