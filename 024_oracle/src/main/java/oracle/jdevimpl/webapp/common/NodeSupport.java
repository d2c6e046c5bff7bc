package oracle.jdevimpl.webapp.common;

import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;

/**
 * The support of one kind of page node (registered with NodeSupportManager): makes the web DOM
 * document the node is edited as.
 */
public interface NodeSupport
{
  GenericDocument createDocument(TextNode node);
}
