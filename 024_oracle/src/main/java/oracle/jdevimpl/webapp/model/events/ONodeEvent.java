/*
 * Base type for node mutation events. It names the five event kinds as small codes and keeps the
 * DOM-style type string for each in a parallel array. NodeEvent indexes that array with the code
 * when it initialises the underlying mutation event.
 */
package oracle.jdevimpl.webapp.model.events;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Defines Node related events.
 */
public abstract class ONodeEvent extends OMutationEvent {

    /**
     * The order must follow the code constants below, since code 3 reads "Changed" from index 3.
     */
    public final static String[] CONTENT_EVENT_TYPES = new String[]{
            "DOMNodeInserted",
            "Replaced",
            "DOMNodeRemoved",
            "Changed",
            "FlagChanged",
    };

    /**
     * Event types, used as indices into CONTENT_EVENT_TYPES.
     * See #getEventType
     */
    public final static short INSERTED = 0;
    public final static short REPLACED = 1;
    public final static short REMOVED = 2;
    public final static short CONTENT_CHANGED = 3;
    public final static short FLAG_CHANGED = 4;

    protected ONodeEvent(ODocument document) {
        super(document);
    }

    public abstract short getEventType();

    public abstract ONode getReplacedChild();

    public abstract int getIndex();
}
