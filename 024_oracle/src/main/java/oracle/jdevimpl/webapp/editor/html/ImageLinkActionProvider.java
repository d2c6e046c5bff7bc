/*
 * Offers the HTML set-to-original-size action as a contextual action for a node. An empty list is
 * returned when the source model's metadata resolver marks the node immutable. Only the HTML
 * variant is offered, never the JSF one.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

public class ImageLinkActionProvider implements ContextualActionProvider
{
  public ImageLinkActionProvider()
  {
  }

  public List getContextualActions(XmlContext context,
                                   XmlKey     key,
                                   Node       node)
  {
    XmlMetadataResolver resolver = context.getSourceModel().getXmlMetadataResolver();

    if (resolver.isImmutable(node))
      return Collections.EMPTY_LIST;

    return Collections.singletonList(ImageCommands.SET_TO_ORIGINAL_SIZE_ACTION);
  }
}
