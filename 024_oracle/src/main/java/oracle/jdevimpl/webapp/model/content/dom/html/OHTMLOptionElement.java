package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>option</code> element: it holds content.
 */
public class OHTMLOptionElement extends ContainerElement
{
}
