/*
 * Adds setters for realm, user name and password to the read-only credential view, plus a flag for
 * keeping the password.
 */
package oracle.jdevimpl.webdav.model;

public interface WebDAVConnectionDetail extends Authorization 
{
    public boolean      isPasswordRemembered();    
    public void         setRealm(String s);
    public void         setRememberPassword(boolean b);
    public void         setPassword(String password);
    public void         setUsername(String name);
}
