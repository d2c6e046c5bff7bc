package oracle.jdevimpl.webapp.design.configurator;

import oracle.jdevimpl.webapp.design.DesignTimeConfigurator;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;

/**
 * The default DTE Configurator which registers action renderers for FacesActions, JSPActions, UixActions
 * and other needed areas.
 */
public class DefaultDesignTimeConfigurator implements DesignTimeConfigurator {

  /**
   * Each JSP namespace is passed twice, once for JspActionRenderer and once for
   * JSPCoreSyntaxRenderer. The namespaces are the JSP 1.0 DTD, the JSP page URI, the JSP 2.0 DTD
   * and the tag file 2.0 DTD.
   */
  public void configure(DesignTimeDocumentContext docContext) {

    // map the JSP action renderer under the JSP syntax namespaces
    docContext.addRenderer("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd",
                           "oracle.jdevimpl.webapp.design.renderer.JspActionRenderer");
      // Add a new entry to DTE for the custom action renderer for rendering core syntax
      docContext.addRenderer(
           "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd",
           "oracle.jdevimpl.webapp.jsp.renderers.JSPCoreSyntaxRenderer");
    
      docContext.addRenderer(
           "http://java.sun.com/JSP/Page",
           "oracle.jdevimpl.webapp.design.renderer.JspActionRenderer");
      // Add a new entry to DTE for the custom action renderer for rendering core syntax
      docContext.addRenderer(
           "http://java.sun.com/JSP/Page",
           "oracle.jdevimpl.webapp.jsp.renderers.JSPCoreSyntaxRenderer");
    
    docContext.addRenderer("http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd",
                           "oracle.jdevimpl.webapp.design.renderer.JspActionRenderer");
    
      docContext.addRenderer("http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd",
                             "oracle.jdevimpl.webapp.jsp.renderers.JSPCoreSyntaxRenderer");
    
    docContext.addRenderer("http://java.sun.com/products/jsp/dtd/tag_2_0.dtd",
                           "oracle.jdevimpl.webapp.design.renderer.JspActionRenderer");

      // Add a new entry to DTE for the custom action renderer for rendering core syntax
      docContext.addRenderer(
           "http://java.sun.com/products/jsp/dtd/tag_2_0.dtd",
           "oracle.jdevimpl.webapp.jsp.renderers.JSPCoreSyntaxRenderer");
    
    // UIX
    docContext.addRenderer("http://xmlns.oracle.com/uix/ui",
                           "oracle.jdevimpl.webapp.design.renderer.UixActionRenderer");
    // JSF Faces Custom Actions
    docContext.addRenderer("http://java.sun.com/jsf/html",
                           "oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer");
    // JSF html, core and demo component tags all go to FacesActionRenderer. DesignTimeClassLoader
    // also locates that class by this name, so a rename has to be made in both places.
    docContext.addRenderer("http://java.sun.com/jsf/core",
                           "oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer");
    docContext.addRenderer("http://java.sun.com/jsf/demo/components",
                           "oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer");

    // cardemo and carstore JSF sample tags
    docContext.addRenderer("/WEB-INF/cardemo.tld",
                           "oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer");
    // These keys are TLD paths rather than namespace URIs, matching taglibs declared by their
    // location in the web application.
    docContext.addRenderer("/WEB-INF/carstore.tld",
                           "oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer");

  }
}
