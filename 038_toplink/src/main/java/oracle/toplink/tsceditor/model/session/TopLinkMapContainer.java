package oracle.toplink.tsceditor.model.session;

import java.util.Iterator;

/**
 * This interface defines the protocol for TopLinkProjectContexts and TopLinkXMLProjectContexts, enabling
 * clients to use both interchangeably.
 */
public interface TopLinkMapContainer {

    /**
     * Returns a raw Iterator, so callers cast each element.
     */
    public Iterator toplinkProjectContexts();

    public String getName();
}
