package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.dom.whitespace.WhitespaceMode;
import oracle.jdevimpl.webapp.html.HtmlWhitespaceHandler;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;

/**
 * JSP specific whitespace handler. We don't strip whitespace within our
 * special scripting and EL-expression elements.
 */
public class JspWhitespaceHandler extends HtmlWhitespaceHandler {

	/**
	 * Get the Singleton Instance of the JspWhitespaceHandler.
	 */
	public static WhitespaceHandler getJspWhitespaceHandler() {
		return _sINSTANCE;
	}

	/**
	 * Whitespace is preserved inside style and script elements, anywhere under a pre element, and
	 * in the four JSP scripting and EL elements. Everything else follows the HTML rules.
	 */
	public WhitespaceMode getElementContentWhitespaceMode(TreeTraversal traversal,Element elt) {
		Object nodeId = MetadataUtils.getNodeId(elt);
		if (HtmlMetadataKeys.STYLE_EL.equals(nodeId) ||
		    HtmlMetadataKeys.SCRIPT_EL.equals(nodeId) ||
		    XmlDomUtils.getAncestorOrNode(elt, HtmlMetadataKeys.PRE_EL) != null) {
		    return WhitespaceMode.MODE_PRESERVE;
		} else {
			String elname = elt.getTagName();
			// Tag names are compared as literal qualified names, so these elements are recognised
			// only when written with the "jsp" prefix.
			if (elname.equals("jsp:scriptlet") ||
			    elname.equals("jsp:declaration") ||
			    elname.equals("jsp:expression") ||
			    elname.equals("jsp:elExpression")) {
				return WhitespaceMode.MODE_PRESERVE;
			}
		}
		return super.getElementContentWhitespaceMode(traversal,elt);
	}

	  /**
	   * Singleton: use getJspWhitespaceHandler() to get the instance.
	   */

	private JspWhitespaceHandler() {
	}

	  /**
	   * Singleton instance of the WhitespaceHandler.
	   */
	private static WhitespaceHandler _sINSTANCE = new JspWhitespaceHandler();

}
