// Stands in for the embedded server's session realm: who the session's user is and which schemas' roles it holds; the stand-in session logs in as SYS.
package oracle.aurora.realm;

import oracle.aurora.rdbms.Schema;

public class SessionRealm
{
  private static final SessionRealm CURRENT = new SessionRealm();

  private User user = new Schema("SYS");

  public static SessionRealm current()
  {
    return CURRENT;
  }

  public synchronized User currentUser()
  {
    return user;
  }

  /** Makes user the session's user. */
  public synchronized void login(User user)
  {
    this.user = user;
  }

  /** The session holds the role of its own schema only. */
  public synchronized boolean isUserInRole(int ownerNumber)
  {
    return user instanceof Schema && ((Schema) user).ownerNumber() == ownerNumber;
  }
}
