// Stand-in for the IDE's XML library: a token that lets several edits join one transaction (undone as one).
package oracle.bali.xml.share;

public class TransactionToken
{
  // the object that started the edits the token joins; it alone ends them
  private Object _owner;
  private boolean _dispatched;

  public void setOwnerIfUnset(Object owner)
  {
    if (_owner == null)
      _owner = owner;
  }

  // the name the joined edits are undone under
  private String _name;

  public void setNameIfUnset(String name)
  {
    if (_name == null)
      _name = name;
  }

  public Object getOwner()
  {
    return _owner;
  }

  /** Ends the token's edits when owner is the one that started them (committed or not). */
  public void dispatch(Object owner, boolean committed)
  {
    if (owner == _owner)
      _dispatched = true;
  }

  public boolean isDispatched()
  {
    return _dispatched;
  }

  // the static form the editors' actions call
  /** Ends token's edits when owner started them; nothing for a null token. */
  public static void dispatch(TransactionToken token, Object owner, boolean committed)
  {
    if (token != null)
      token.dispatch(owner, committed);
  }
}
