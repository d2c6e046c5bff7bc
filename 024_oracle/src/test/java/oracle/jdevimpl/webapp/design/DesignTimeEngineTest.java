/*
 * Exercises the shared design-time engine. Configurators are registered by class name, and the
 * first request for a page's document context builds that context, runs each registered
 * configurator once and keeps the context for the page. Renderer class names are then looked up by
 * tag namespace: the JSP and JSF defaults, plus whatever a configurator added.
 */
package oracle.jdevimpl.webapp.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;

import org.junit.jupiter.api.Test;

/** Design-time configuration of a page: the default renderers and those of a registered add-in. */
public class DesignTimeEngineTest
{
  /**
   * Counts its runs in a static field, so the test can see that a configurator registered twice
   * still configures a page once; each run adds one renderer under an example namespace.
   */
  public static class TagLibraryConfigurator implements DesignTimeConfigurator
  {
    /**
     * Static and never reset, so the assertion of one call holds only if no earlier page in the
     * same JVM ran this configurator.
     */
    static int calls;

    public void configure(DesignTimeDocumentContext docContext)
    {
      calls++;
      docContext.addRenderer("http://example.com/tags", "example.TagRenderer");
    }
  }

  @Test
  void aPageIsConfiguredOnceByTheDefaultAndEachRegisteredConfigurator()
  {
    DesignTimeEngine engine = DesignTimeEngine.getInstance();
    engine.addConfigurator(TagLibraryConfigurator.class.getName());
    // The same name is registered twice; the single call asserted below shows that the duplicate
    // adds no second run.
    engine.addConfigurator(TagLibraryConfigurator.class.getName());
    // a configurator that can't be made is skipped
    engine.addConfigurator("example.MissingConfigurator");

    ODocument page = new OHtmlDocument(0);
    // A second request for the same page returns the same context object, so the configurators do
    // not run again.
    DesignTimeDocumentContext docContext = engine.getDesignTimeDocumentContext(page);
    assertSame(docContext, engine.getDesignTimeDocumentContext(page));
    assertSame(page, docContext.getDocument());
    assertEquals(1, TagLibraryConfigurator.calls);
    assertEquals(List.of("example.TagRenderer"), docContext.getRendererClassNames("http://example.com/tags"));

    assertEquals(List.of("oracle.jdevimpl.webapp.design.renderer.JspActionRenderer",
                         "oracle.jdevimpl.webapp.jsp.renderers.JSPCoreSyntaxRenderer"),
                 docContext.getRendererClassNames("http://java.sun.com/JSP/Page"));
    assertEquals(List.of("oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer"),
                 docContext.getRendererClassNames("http://java.sun.com/jsf/html"));
    // A namespace with no registered renderer gives an empty list, not null.
    assertEquals(List.of(), docContext.getRendererClassNames("http://example.com/other"));
  }
}
