/*
 * Supplies the value list for a Tiles insert tag's bean-name property. It walks the JSP document
 * from the edited node and collects the id attribute of each Tiles definition element it meets.
 * The walk runs under the XML model's read lock. When no owner node is set or no non-empty id is
 * found, the list from the plain string editor is returned instead.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts.inspector;

import java.util.ArrayList;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;
import oracle.jdevimpl.webapp.jsp.JspTreeTraversalUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InsertTagBeanNamePropertyEditor extends StringPropertyEditor {
    
    @Override
    public String[] getTags() {
        Node ownerNode = getOwnerNode();
        if (ownerNode != null) {
            final ArrayList idList = new ArrayList();
            
            // Called for each visited node; only elements in the Tiles namespace with local name
            // definition add an id. Ids are kept in visit order and duplicates are retained.
            JspTreeTraversalUtils.NodeProcessor nodeProcessor =
                new JspTreeTraversalUtils.NodeProcessor() {
                public void processNode(final Node traversalNode) {
                    if (traversalNode.getNodeType() == Node.ELEMENT_NODE) {
                        if (ModelUtil.areEqual(traversalNode.getNamespaceURI(),
                                               "http://jakarta.apache.org/struts/tags-tiles") &&
                            traversalNode.getLocalName().equals("definition")) {
                            Element element = (Element)traversalNode;
                            final String id =
                                element.getAttributeNS(null, "id");
                            // getAttributeNS returns an empty string when the attribute is absent,
                            // so definitions without an id are skipped.
                            if (id.length() != 0) {
                                idList.add(id);
                            }
                        }
                    }
                }
            };
            // The read lock is held for the whole traversal so the model cannot change while nodes
            // are visited; the finally block releases it even if the traversal throws.
            final XmlContext xmlContext = getXmlContext();
            xmlContext.getModel().acquireReadLock();
            try {
                JspTreeTraversalUtils.traverse(ownerNode.getOwnerDocument(),
                                               ownerNode, true, xmlContext,
                                               nodeProcessor);
            } finally {
                xmlContext.getModel().releaseReadLock();
            }
            if (!idList.isEmpty()) {
                return (String[])idList.toArray(new String[idList.size()]);
            }
        }
        return super.getTags();
    }
    
}
