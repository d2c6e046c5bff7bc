package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>li</code> element: it holds content.
 */
public class OHTMLLIElement extends ContainerElement
{
}
