package oracle.jdevimpl.webapp.editor.html;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

/**
 * Provides the "set to original image size" context menu action for
 * image nodes.
 */
public class GraphicImageLinkActionProvider
     implements ContextualActionProvider
  {
    /**
     * ContextualActionProvider interface method.
     *
     * @param context The XML GUI context.
     * @param metadataKey The metadata key of the selected node.
     * @param node The node to inspect.
     *
     * @return <code>Collections.singletonList(ImageCommands.JSF_SET_TO_ORIGINAL_SIZE_ACTION)</code>
     *         if node is not immutable. <code>Collections.EMPTY_LIST</code>
     *         is returned otherwise.
     *
     * @see oracle.bali.xml.util.ContextualActionProvider#getContextualActions(XmlContext, XmlKey, Node)
     */
    public List getContextualActions (
      XmlContext context,
      XmlKey metadataKey,
      Node node
      )
      {
        XmlMetadataResolver metaRes = context.getSourceModel ().getXmlMetadataResolver ();

        // Immutable nodes get no actions, so the resize command is never offered for them. Both
        // returned lists are unmodifiable.
        if ( metaRes.isImmutable ( node ) )
          {
            return Collections.EMPTY_LIST;
          }

        return Collections.singletonList ( ImageCommands.JSF_SET_TO_ORIGINAL_SIZE_ACTION );
      }
  }
