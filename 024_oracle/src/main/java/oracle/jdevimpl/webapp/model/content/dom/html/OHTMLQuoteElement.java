package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>q</code>, <code>blockquote</code> elements: it holds content.
 */
public class OHTMLQuoteElement extends ContainerElement
{
}
