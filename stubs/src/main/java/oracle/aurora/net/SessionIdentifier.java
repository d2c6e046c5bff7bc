// Stands in for the embedded server's session identifier: names one database session.
package oracle.aurora.net;

public class SessionIdentifier
{
  private final String id;

  public SessionIdentifier(String id)
  {
    this.id = id;
  }

  public String toString()
  {
    return id;
  }
}
