/*
 * Contract for a node holding one path string, set and read back.
 */
package oracle.jdeveloper.webservices.model.security;

public interface AttributeConfigType 
{
    void setPath(String path);
    String getPath();
}
