package oracle.jdevimpl.webapp.model.events;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Defines Node related events.
 */
public class NodeEvent extends ONodeEvent {

    public NodeEvent(ODocument document) {
        super(document);
    }

    /**
     * @param type    the event type, one of the ONodeEvent event types
     * @param document    the document event
     * @param target  the node container of interest
     * @param child   the node affected by the event
     * @param index   the position of the affected node within the container node
     *                #getIndex will return this index
     * @see ONodeEvent
     */
    public NodeEvent(short type, ODocument document, OElement target, ONode child, int index) {
        // No node is being replaced, so the old child is null.
        this(type, document, target, child, null, index);
    }

    public NodeEvent(short type, ODocument document, OElement target, ONode child, ONode oldChild, int index) {
        super(document);
        // The affected child becomes the target content, while the container element is passed on
        // as the mutation target.
        setTargetContent(child);
        initNodeEvent(type, index, oldChild, target);
    }

    /**
     * Creates an event concerning a single node, without an index.
     *  #getEventType will return the type of this event
     * @param aType   the event type, one of the ONodeEvent event types
     * @param doc    the document event
     * @param attribute  the ONode of interest
     * @see ONodeEvent
     */
    public NodeEvent(short aType, ODocument doc, ONode attribute) {
        super(doc);
        setTargetContent(attribute);
        // An index of -1 means the event carries no position. The same node is both target content
        // and mutation target.
        initNodeEvent(aType, -1, null, attribute);
    }

    public void initNodeEvent(short type, int index, ONode oldChild, ONode target) {
        mType = type;
        mIndex = index;
        mOldChild = oldChild;
        // The type indexes CONTENT_EVENT_TYPES, so it must lie between INSERTED and FLAG_CHANGED.
        // Any other value throws ArrayIndexOutOfBoundsException.
        initOMutationEvent(ONodeEvent.CONTENT_EVENT_TYPES[type], true, false, true, target);
    }

    public short getEventType() {
        return mType;
    }

    public ONode getReplacedChild() {
        return mOldChild;
    }

    public int getIndex() {
        return mIndex;
    }

    // private members
    private short mType;
    private int mIndex;
    private ONode mOldChild;

}
