package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>td</code>, <code>th</code> elements: it holds content.
 */
public class OHTMLTableCellElement extends ContainerElement
{
}
