package oracle.jdevimpl.webapp.model.events;

import java.util.EventObject;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * A document (re)loaded; the load type tells how (0: a load that starts over, like the start of
 * an edit).
 */
public class LoadEvent extends EventObject
{
  private short _mLoadType;

  public LoadEvent(ODocument document, short loadType)
  {
    super(document);
    _mLoadType = loadType;
  }

  public short getLoadType()
  {
    return _mLoadType;
  }
}
