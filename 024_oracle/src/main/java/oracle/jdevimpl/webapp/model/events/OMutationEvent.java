package oracle.jdevimpl.webapp.model.events;

import java.util.EventObject;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * A change of a web-page document, after the DOM mutation events: its type name, whether it
 * bubbles and can be cancelled, the node it happened to, and the content it concerns.
 */
public abstract class OMutationEvent extends EventObject
{
  private String _mTypeName;
  private boolean _mCanBubble;
  private boolean _mCancelable;
  private boolean _mAfter;
  private ONode _mRelatedNode;
  private OContent _mTargetContent;

  protected OMutationEvent(ODocument document)
  {
    super(document);
  }

  public ODocument getDocument()
  {
    return (ODocument)getSource();
  }

  /**
   * after tells whether the event reports a change already made.
   */
  public void initOMutationEvent(String typeName, boolean canBubble, boolean cancelable, boolean after,
                                 ONode relatedNode)
  {
    _mTypeName = typeName;
    _mCanBubble = canBubble;
    _mCancelable = cancelable;
    _mAfter = after;
    _mRelatedNode = relatedNode;
  }

  public String getType()
  {
    return _mTypeName;
  }

  public boolean getBubbles()
  {
    return _mCanBubble;
  }

  public boolean getCancelable()
  {
    return _mCancelable;
  }

  public boolean isAfter()
  {
    return _mAfter;
  }

  public ONode getRelatedNode()
  {
    return _mRelatedNode;
  }

  public OContent getTargetContent()
  {
    return _mTargetContent;
  }

  public void setTargetContent(OContent content)
  {
    _mTargetContent = content;
  }
}
