package oracle.jdevimpl.webapp.model.content.dom.util;

import java.util.Collection;
import java.util.Iterator;

import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.range.Range;

import org.w3c.dom.Node;

public class ModelQueryUtils {

    /**
     * @return true if the node is text node and is empty (length 0) or is a single non-breaking space
     */
    public static boolean isEmptyTextNode(ONode content) {
        // 2 is the text content type
        if (content.getOContentType() != 2) {
            return false;
        }
        
        // The cast holds because type 2 was checked first; getText must not return null.
        String text = ((OTextContent)content).getText();

        // A lone non-breaking space also counts as empty text.
        return (text.length() == 0 || text.equals("\u00A0"));
    }
    

    /**
     * @return true if node or one of its ancestors has the key specifed by parentMetadataKey
     */
    public static boolean isInside(ONode node, Object parentMetadataKey) {
        ONode n = node;
        // The node itself is tested first, so a node carrying the key counts as inside.
        // parentMetadataKey must not be null.
        while (n != null) {
            Object key = MetadataUtils.getContentId(n);
            if (parentMetadataKey.equals(key)) {
                return true;
            }
            n = n.getParent();
        }
        return false;
    }


    /**
     * @return true if ancestorNode is really an ancestor of childNode, i.e. is
     * parent of childNode or parent of parents of childNode etc. 
     */
    public static boolean isStrictlyAncestor(ONode ancestorNode, ONode childNode) {
        // Starts from the parent, so a node is never its own strict ancestor. The argument order
        // is the reverse of isAncestor.
        ONode parent = childNode.getParent();
        while (parent != null) {
            if (parent == ancestorNode) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * @return true if parentNode is childNode itself or is parent of childNode,
     * or parent of parent of childNode etc. 
     */
    public static boolean isAncestor(ONode childNode, ONode parentNode) {
        // Starts at childNode itself, so isAncestor(n, n) is true.
        ONode parent = childNode;
        while (parent != null) {
            if (parent == parentNode) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }


    /**
     * @return true if the collection of ranges contain single TD, TH or TR
     * nodes only
     */
    static boolean isTableContentOnly(Collection rangeColl) {
        // An empty collection yields true. Every element must be a Range, and the first multi-node
        // range fails the test at once.
        for (Iterator it = rangeColl.iterator(); it.hasNext();) {
            Range r = (Range)it.next();
            if (!r.isSingleNode()) {
                return false;
            }
            ONode n = r.getStartPosition().getNode();
            Object mk = MetadataUtils.getContentMetadataKey(n);
            if (!(HtmlMetadataKeys.TD_EL.equals(mk) || HtmlMetadataKeys.TH_EL.equals(
                    mk) || HtmlMetadataKeys.TR_EL.equals(mk))) {
                return false;
            }
        }
        return true;
    }
    
    
    /**
     * @return true if node is a block element
     */
    public static boolean isBlock(WebAppMetadataResolver resolver,ONode node) {
        return MetadataUtils.isBlockElement(resolver,node);
    }


    /**
     * @return true if node of any of it descendand is block element.
     */    
    public static boolean isOrHasBlock(WebAppMetadataResolver resolver,ONode node) {
        if (isBlock(resolver,node)) {
            return true; // <div><p>text<p>text</div>
        }
        if (node.mayHaveChildren()) {
            // Children are scanned last to first; the order changes only how soon a block is
            // found, not the result.
            for (int i = node.getChildCount() - 1; i >= 0; i--) {
                ONode n = node.getChildAt(i);
                if (isOrHasBlock(resolver,n)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    
    /**
     * @param node
     * @return true if node is foreign (if inline by default then it must have
     * istextfolding flag attached) or the node is block element or node
     * contains child with a block element
     */
    public static boolean isForeignOrHasBlock(WebAppMetadataResolver resolver, ONode node) {
        // * <div>D & P</div> that is not jsp or html element anyway
        // * <TEXT><div> block callouts</div></TEXT>
        // * <SCRIPT><div>PROT STUFF</div></SCRIPT>
        // * <DIV><div><%=    %></div></DIV>
        if (!node.isForeignContent()) {
            // For a non-foreign node this gives the same result as isOrHasBlock; a foreign node
            // returns true without any block test.
            if (isBlock(resolver,node)) {
                return true;
            }
            // is not block and is html so let's finally test if there is a block child
            if (node.mayHaveChildren()) {
                for (int i = node.getChildCount() - 1; i >= 0; i--) {
                    ONode n = node.getChildAt(i);
    
                    if (isOrHasBlock(resolver,n)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }
    
    


    /**
     * @return true if node is a block element
     */    
    public static boolean isBlock(WebAppMetadataResolver resolver, Node node) {
        return resolver.isBlock(node);
    }
    
    /**
     * @return true if contains a block element or any of it descendand is block element.
     */    
    public static boolean contiansBlockElement(WebAppMetadataResolver resolver, Node node) {
        // Unlike isOrHasBlock, the node itself is not tested, only its descendants. A node that
        // allows no children yields false.
        if (resolver.allowsChildren(node)) {
            Node n = node.getFirstChild();
            while (n != null) {                            
                if (isOrHasBlock(resolver, n)) {
                    return true;
                }
                n = n.getNextSibling();
            }
            return false;
        }
        return false;
    }
    
    /**
     * @return true if node of any of it descendand is block element.
     */    
    public static boolean isOrHasBlock(WebAppMetadataResolver resolver, Node node) {
        if (isBlock(resolver,node)) {
            return true; // <div><p>text<p>text</div>
        }
        if (resolver.allowsChildren(node)) {
            // Siblings are walked first to last here, unlike the ONode variant; either order gives
            // the same result.
            Node n = node.getFirstChild();
            while (n != null) {                            
                if (isOrHasBlock(resolver, n)) {
                    return true;
                }
                n = n.getNextSibling();
            }
            return false;
        }
        return false;
    }
    
    
    /**
     * @param node
     * @return true if node is foreign (if inline by default then it must have
     * istextfolding flag attached) or the node is block element or node
     * contains child with a block element
     */
    public static boolean isForeignOrHasBlock(WebAppMetadataResolver resolver, Node node) {
        // * <div>D & P</div> that is not jsp or html element anyway
        // * <TEXT><div> block callouts</div></TEXT>
        // * <SCRIPT><div>PROT STUFF</div></SCRIPT>
        // * <DIV><div><%=    %></div></DIV>
        if (!XmlDomUtils.isForeignContent(node, resolver.getContext().getGrammarProvider())) {
            // Same result as isOrHasBlock for non-foreign nodes. Content judged foreign by the
            // resolver's grammar provider returns true without a block test.
            if (isBlock(resolver,node)) {
                return true;
            }
            // is not block and is html so let's finally test if there is a block child
            if (resolver.allowsChildren(node)) {
                Node n = node.getFirstChild();
                while (n != null) {                            
                    if (isOrHasBlock(resolver, n)) {
                        return true;
                    }
                    n = n.getNextSibling();
                }
                return false;
            }
            return false;
        }
        return true;
    }

    
    public static boolean isJspPage(ODocument doc) {
        // 3 is the JSP namespace id
        if (doc.getContentInfo().getNamespaceId() == 3) {
            return true;
        }
        return false;
    }
       
    
    public static boolean isTextNode(OContent content) {
        return content.getOContentType() == 2;        
    }
    
    public static boolean isCommentNode(OContent content) {
        // Any node named jspComment counts, whatever its content type; getName must not return
        // null.
        return content.getOContentType() == 3 ||
        content.getName().equals("jspComment");                      
    }
    
    public static boolean isElementNode(OContent content) {
        return content.getOContentType() == 1;
    }
    
    public static boolean isDocumentNode(OContent content) {
        return content.getOContentType() == 0;
    }
    
    public static boolean isAttributeNode(OContent content) {
        return content.getOContentType() == 4;        
    }
}
