package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.LeafElement;

/**
 * Element implementation of <code>col</code> element: an empty element (no content).
 */
public class OHTMLTableColElement extends LeafElement
{
}
