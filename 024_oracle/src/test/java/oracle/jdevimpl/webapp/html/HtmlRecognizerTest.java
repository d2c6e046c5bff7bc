package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.ide.model.Recognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.common.NodeSupportManager;

import org.junit.jupiter.api.Test;

/** The HTML add-in from the IDE start: .html, .htm and .xhtml files open as HTML and XHTML pages, the HTML technology is known. */
class HtmlRecognizerTest
{
  @Test
  void htmlPagesAreRecognizedOnceTheIdeHasStarted() throws Exception
  {
    oracle.ideimpl.AddinLoader loader = IdeTestStart.start();
    assertEquals("{}", loader.getFailures().toString());
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof HtmlRecognizer), loader.getFailures().toString());

    assertEquals(HtmlSourceNode.class, Recognizer.recognizeURL(URLFactory.newURL("file:/site/index.html"), null));
    assertEquals(HtmlSourceNode.class, Recognizer.recognizeURL(URLFactory.newURL("file:/site/old.htm"), null));
    assertEquals(XHtmlSourceNode.class, Recognizer.recognizeURL(URLFactory.newURL("file:/site/page.xhtml"), null));
    assertNotNull(TechnologyRegistry.getInstance().getTechId("HTML"));
    // an HTML page is given the generic XML document support
    assertNotNull(NodeSupportManager.getNodeSupportManager().getNodeSupport(HtmlSourceNode.class)
                    .createDocument(new HtmlSourceNode()));
  }
}
