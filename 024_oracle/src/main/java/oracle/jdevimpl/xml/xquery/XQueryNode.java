package oracle.jdevimpl.xml.xquery;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.DeployableTextNode;
import oracle.javatools.resource.CommonIconsUtils;

/**
 * Node is model representation of XQuery scripts files (.xq, .xquery, .xql).
 *
 */
public class XQueryNode extends DeployableTextNode {

    /**
     * List of file extensions that represents XQuery scripts.
     */
    public static final String[] EXTENSIONS = new String[]{".xq", ".xql", ".xquery"};

    /**
     * Constructs a model XQueryNode object.
     */
    public XQueryNode() {
    }

    /**
     * Constructs a model XQueryNode object for given content at the URL.
     *
     * @param url content of the node
     */
    public XQueryNode(URL url) {
        // Passes the URL straight to DeployableTextNode.
        super(url);
    }

    /**
     * Returns XQuery icon for this node.
     *
     * @return XQuery icon
     */
    public Icon getIcon() {
        return CommonIconsUtils.getXMLQueryIcon();
    }
}
