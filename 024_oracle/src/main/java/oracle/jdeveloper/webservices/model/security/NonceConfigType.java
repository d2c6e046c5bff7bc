/*
 * Declares BigInteger read and write access to two nonce settings, clock skew and cache TTL.
 */
package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;

public interface NonceConfigType  {
    public void setClockSkew(BigInteger c);

    public BigInteger getClockSkew();
    public void setCacheTtl(BigInteger c);

    public BigInteger getCacheTtl();
}
