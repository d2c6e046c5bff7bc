// Stands in for the embedded server's session: this JVM runs one session.
package oracle.aurora.mts.session;

import oracle.aurora.net.SessionIdentifier;

public class Session
{
  private static final Session THIS = new Session(new SessionIdentifier("1"));

  private final SessionIdentifier id;

  private Session(SessionIdentifier id)
  {
    this.id = id;
  }

  /** The session running the current call. */
  public static Session THIS_SESSION()
  {
    return THIS;
  }

  public SessionIdentifier sessionID()
  {
    return id;
  }
}
