package oracle.jdevimpl.webapp.controller;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.PositionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Only getters, so a handler reads the command's target and input but cannot change them.
 */
public interface CommandContext
{
    public ODocument getDocument();

    public Document getDomDocument();

    public ONode getContent();

    // if the content is not an XNodeSupport instance,
    // this method returns null.
    public Node getNode();

    /**
     * Kept apart from getContent() so a bubbled command still knows the node it started on.
     */
    public ONode getOriginalContent();

    // see getNode()
    public Node getOriginalNode();

    public Object getInputData();

    public PositionInfo getPositionInfo();

    // true if this is the result of a "bubble up" operation
    // from a child node to parent node.
    public boolean isBubbled();
    
} // interface CommandContext
