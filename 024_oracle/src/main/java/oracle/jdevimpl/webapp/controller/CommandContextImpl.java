/*
 * Holds the data describing where and how a command was issued, in fields that code in this
 * package fills directly, and exposes them through CommandContext. The DOM accessors reach an
 * org.w3c.dom node only when the stored content implements XNodeSupport and return null otherwise.
 */
package oracle.jdevimpl.webapp.controller;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.xml.XNodeSupport;
import oracle.jdevimpl.webapp.view.PositionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

class CommandContextImpl implements CommandContext
{
    Object   inputData;
    PositionInfo positionInfo;
    boolean  bubbled;
    ODocument document;
    ONode    content;
    ONode    originalContent;
    
    public Object getInputData() 
    { return inputData; }
    
    public PositionInfo getPositionInfo() 
    { return positionInfo; }
    
    public Document getDomDocument() 
    { 
        // The owning DOM document comes from the original content, not the current content. It is
        // null whenever the original content has no DOM node.
        Node node = getOriginalNode();
        if  (node != null)
            return node.getOwnerDocument();
        return null;
    }

    public Node getNode()
    { 
        if (content instanceof XNodeSupport)
            return ((XNodeSupport)content).getDomNode();
        return null;
    }

    public Node getOriginalNode()
    { 
        if (originalContent instanceof XNodeSupport)
            return ((XNodeSupport)originalContent).getDomNode();
        return null;
    }

    public ONode getContent() 
    { return content; }
    
    public ONode getOriginalContent() 
    { return originalContent; }

    public ODocument getDocument()
    { return document; }
    
    public boolean isBubbled()
    { return bubbled; }

    /**
     * Calls getQualifiedName on the original content, so originalContent must be set before this
     * is used.
     */
    public String toString()
    { return new StringBuffer().append("Original content: ").append(getOriginalContent().getQualifiedName()).
                                append("\nPosition info : ").append(getPositionInfo()).
                                append("\nbubbled : ").append(isBubbled()).
                                append("\nInput data : ").append(getInputData()).toString(); }
    
} // class CommandContextImpl
