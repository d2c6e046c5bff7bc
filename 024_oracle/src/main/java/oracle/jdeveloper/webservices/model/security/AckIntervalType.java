package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;

/**
 * The typed view of the ack-interval element. Holds its setting in the value attribute, a whole number.
 */
public interface AckIntervalType
{
  public void setValue(BigInteger value);
  public BigInteger getValue();
}
