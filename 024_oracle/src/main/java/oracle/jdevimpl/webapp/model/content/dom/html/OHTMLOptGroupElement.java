package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>optgroup</code> element: it holds content.
 */
public class OHTMLOptGroupElement extends ContainerElement
{
}
