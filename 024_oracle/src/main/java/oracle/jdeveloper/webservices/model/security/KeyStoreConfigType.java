/*
 * Describes a key store by its store password, path, type and name, each as a string.
 */
package oracle.jdeveloper.webservices.model.security;

public interface KeyStoreConfigType {
         void setStorePass(String s);
         String getStorePass();
         
         void setPath(String p);
         String getPath();
         
         void setType(String t);
         String getType();
        
         void setName(String n);
         String getName();
        
}
