/*
 * Describes a key by its alias and key password.
 */
package oracle.jdeveloper.webservices.model.security;

public interface KeyConfigType {
        void setAlias(String a);
        String getAlias();

        void setKeyPass(String k);
        String getKeyPass();


}
