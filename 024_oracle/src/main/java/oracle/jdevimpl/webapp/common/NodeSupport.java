package oracle.jdevimpl.webapp.common;

import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;

/**
 * How the web tooling supports a kind of text node: the document its content is read into (see
 * NodeSupportManager).
 */
public interface NodeSupport
{
  GenericDocument createDocument(TextNode node);
}
