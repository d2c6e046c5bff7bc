package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>h1</code>, <code>h2</code>, <code>h3</code>, <code>h4</code>, <code>h5</code>, <code>h6</code> elements: it holds content.
 */
public class OHTMLHeadingElement extends ContainerElement
{
}
