package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.LeafElement;

/**
 * Element implementation of <code>basefont</code> element: an empty element (no content).
 */
public class OHTMLBaseFontElement extends LeafElement
{
}
