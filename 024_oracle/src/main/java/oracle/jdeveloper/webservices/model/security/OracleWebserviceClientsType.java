/*
 * Declares two BigInteger schema-version attributes and a list view of repeated webservice-client
 * children.
 */
package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;
import java.util.List;

public interface OracleWebserviceClientsType  {
    public void setSchemaMajorVersion(BigInteger s);

    public BigInteger getSchemaMajorVersion();
    public void setSchemaMinorVersion(BigInteger s);

    public BigInteger getSchemaMinorVersion();

        public List getWebserviceClient();
}
