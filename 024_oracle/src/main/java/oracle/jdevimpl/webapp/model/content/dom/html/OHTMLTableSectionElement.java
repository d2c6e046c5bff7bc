package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>thead</code>, <code>tbody</code>, <code>tfoot</code> elements: it holds content.
 */
public class OHTMLTableSectionElement extends ContainerElement
{
}
