// Stand-in for the model layer's JNDI address holding one secret value (oracle.adf.share.jndi.SecureRefAddr).
package oracle.adf.share.jndi;

import javax.naming.RefAddr;

/**
 * A reference address that carries a secret under a name, apart from the
 * connection's description. Its text form hides the value.
 */
public class SecureRefAddr extends RefAddr
{
  private final String mValue;

  public SecureRefAddr(String name, String value)
  {
    super(name);
    mValue = value;
  }

  public String getName()
  {
    return getType();
  }

  public String getValue()
  {
    return mValue;
  }

  public Object getContent()
  {
    return mValue;
  }

  public String toString()
  {
    return "Type: " + getType() + "\nContent: ****\n";
  }
}
