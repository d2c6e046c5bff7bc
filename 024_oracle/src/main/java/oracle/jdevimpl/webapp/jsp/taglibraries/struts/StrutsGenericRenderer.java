/*
 * Decides whether the design-time fragment renderer applies to a JSP node by testing the node's
 * namespace URI against a fixed set of seven Struts and Tiles tag library URIs. canRender reads no
 * other property of the node and does not use the document context.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.renderer.DesignTimeFragmentRenderer;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * This class establishes recognition of the various Struts JSP custom libraries.
 */
public class StrutsGenericRenderer extends DesignTimeFragmentRenderer {
    @Override
    public boolean canRender(final DesignTimeDocumentContext docContext,
                             final ONode jspNode) {
        // Reject anything that isn't a Struts tag extension.
        final String namespace = jspNode.getContentInfo().getNamespaceUri();
        // Only these seven URIs are accepted; a node with any other namespace makes canRender
        // return false.
        if (!(ModelUtil.areEqual(namespace, "http://jakarta.apache.org/taglibs/struts-1.0")
                || ModelUtil.areEqual(namespace, "http://jakarta.apache.org/struts/tags-bean")
                || ModelUtil.areEqual(namespace, "http://jakarta.apache.org/struts/tags-html")
                || ModelUtil.areEqual(
                        namespace, "http://jakarta.apache.org/struts/tags-logic")
                || ModelUtil.areEqual(
                        namespace, "http://jakarta.apache.org/struts/tags-nested")
                || ModelUtil.areEqual(
                        namespace, "http://jakarta.apache.org/struts/tags-template")
                || ModelUtil.areEqual(namespace,
                                      "http://jakarta.apache.org/struts/tags-tiles"))) {
            return false;
        }
        // Reached only when one of the seven comparisons above matched.
        return true;
    }
    
}
