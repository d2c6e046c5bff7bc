package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>select</code> element: it holds content.
 */
public class OHTMLSelectElement extends ContainerElement
{
}
