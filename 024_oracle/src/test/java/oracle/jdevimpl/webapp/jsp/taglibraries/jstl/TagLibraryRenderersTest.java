package oracle.jdevimpl.webapp.jsp.taglibraries.jstl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.tags.insight.TagInsightManager;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.web.struts.StrutsController;
import oracle.jdevimpl.webapp.jsp.taglibraries.struts.StrutsGenericRenderer;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;

import org.junit.jupiter.api.Test;

/**
 * From the IDE start, the JSTL and Struts add-ins register their tag libraries and configure each
 * page's design time: a JSTL or Struts tag is rendered by its library's renderer; the Struts tag
 * completion is registered with the tag insight.
 */
class TagLibraryRenderersTest
{
  @Test
  void jstlAndStrutsTagsGetTheirLibrariesRenderers() throws Exception
  {
    IdeTestStart.start();
    JspLibraryManager libraries = JspLibraryManager.getInstance();
    assertEquals("c", libraries.getLibraryFromURI("http://java.sun.com/jsp/jstl/core", "1.1").getPrefix());
    assertEquals("html", libraries.getLibraryFromURI("http://jakarta.apache.org/struts/tags-html").getPrefix());
    assertTrue(TagInsightManager.getInstance().getTagControllerList().stream().anyMatch(c -> c instanceof StrutsController));

    GenericDocument page = new OHtmlDocument(0);
    ONode forEach = page.createNode("http://java.sun.com/jsp/jstl/core", "forEach");
    ONode form = page.createNode("http://jakarta.apache.org/struts/tags-html", "form");
    page.appendChildTo(forEach);
    page.appendChildTo(form);
    DesignTimeRenderer jstl = DesignTimeEngine.getInstance().findDesignTimeRenderer(forEach);
    assertTrue(jstl instanceof JstlCoreRenderer, String.valueOf(jstl));
    assertFalse(jstl.renderAsAncestor(null, forEach, true)); // no children yet
    assertTrue(DesignTimeEngine.getInstance().findDesignTimeRenderer(form) instanceof StrutsGenericRenderer);
  }
}
