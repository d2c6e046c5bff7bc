package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;

/**
 * The typed view of the max-age element. Holds its setting in the value attribute, a whole number.
 */
public interface MaxAgeType
{
  public void setValue(BigInteger value);
  public BigInteger getValue();
}
