package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;

/**
 * The typed view of the retry-limit element. Holds its setting in the value attribute, a whole number.
 */
public interface RetryLimitType
{
  public void setValue(BigInteger value);
  public BigInteger getValue();
}
