package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Accepts the nodes whose metadata id (MetadataUtils.getContentMetadataKey) is one of the given
 * keys (metadata ids or XmlKeys); every other node is skipped, so a traversal still visits its children.
 */
public class MetadataNodeFilter implements NodeFilter {

    public MetadataNodeFilter(Object metadataKey) {
        this(new Object[] { metadataKey });
    }

    public MetadataNodeFilter(Object[] metadataKeys) {
        _mMetadataKeys = metadataKeys;
    }

    public short acceptNode(ONode node) {
        Object key = MetadataUtils.getContentMetadataKey(node);
        for (int i = 0; i < _mMetadataKeys.length; i++) {
            Object wanted = _mMetadataKeys[i];
            // a key may be given as an XmlKey (HtmlMetadataKeys) or as a metadata id
            if (wanted instanceof XmlKey ? MetadataUtils.areEqual((XmlKey)wanted, key)
                                         : wanted != null && wanted.equals(key)) {
                return FILTER_ACCEPT;
            }
        }
        return FILTER_SKIP;
    }

    private final Object[] _mMetadataKeys;
}
