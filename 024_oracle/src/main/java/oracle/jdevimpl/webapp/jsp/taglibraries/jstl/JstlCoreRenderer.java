/*
 * Gives the design view a renderer for JSTL tags. canRender selects nodes by namespace URI,
 * renderAsAncestor decides from a node's child state, and every node gets the same generic icon.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jstl;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.renderer.DesignTimeFragmentRenderer;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * A renderer for generating a design time representation for JSP page content from
 * the JSP Standard Tag Libraries.
 */
public class JstlCoreRenderer extends DesignTimeFragmentRenderer
{
    /**
     * Accepts the core, fmt, sql and xml URIs of both JSTL 1.0 and 1.1, eight in all. The rt,
     * functions and any other URIs give false.
     */
    public boolean canRender(DesignTimeDocumentContext docContext, ONode jspNode) {
        String namespace = jspNode.getContentInfo().getNamespaceUri();
        return (ModelUtil.areEqual(namespace, "http://java.sun.com/jstl/core")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jstl/fmt")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jstl/sql")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jstl/xml")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jsp/jstl/core")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jsp/jstl/fmt")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jsp/jstl/sql")) ||
               (ModelUtil.areEqual(namespace, "http://java.sun.com/jsp/jstl/xml"));
    }

    /**
     * With requireChildren true, a node must allow children and have at least one, so an empty
     * element that allows children gives false; otherwise, allowing children is enough.
     */
    public boolean renderAsAncestor(DesignTimeDocumentContext docContext, ONode jspNode, boolean requireChildren) {
        return requireChildren ? jspNode.mayHaveChildren() && jspNode.getChildCount() > 0 : jspNode.mayHaveChildren();
    }

    protected String getNodeGenericIcon(DesignTimeDocumentContext docContext, ONode jspNode) {
        return "/oracle/jdevimpl/webapp/editor/jsp/images/jsp/jstl_core.png";
    }
}
