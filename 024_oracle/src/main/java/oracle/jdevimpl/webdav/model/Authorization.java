/*
 * Read-only accessors for a connection's host, port, realm, contact, user name and password, with
 * two boolean queries paired with the credential getters.
 */
package oracle.jdevimpl.webdav.model;

public interface Authorization 
{   
    public String       getContact();
    public String       getHost();
    public String       getUserPassword();
    public boolean      isPassword();
    public int          getPort();
    public String       getRealm();
    public String       getUsername();    
    public boolean      isUsername();

}
