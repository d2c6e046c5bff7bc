/*
 * Persists WebDAV host connections as flat key/value properties and rebuilds them into a
 * WebDAVConnectionList. saveHostConnections writes each connection under keys made of a base name
 * plus its position, such as Name0 and Url0, and records the count under HostNo.
 * loadHostConnections reads HostNo and calls getConnection once per index to rebuild each
 * connection. Both directions work through the properties returned by getProperties, so the key
 * names and the empty-string convention for unset values must match on both sides.
 */
package oracle.jdevimpl.webdav.persist;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;

/**
 * Retrieves the persisted host connections of the WebDAV extension.
 */ 

public class HostStorage extends Storage {
        
        /* store file */
        static final String HOSTFILE = ".hostconnections";
      
        /* keys for store file */
        static final String  HST_URL = "Url";
        /**
         * Per-connection keys get the connection's index appended, so the first connection's name
         * is stored under Name0; HostNo stands alone and holds the connection count.
         */
        static final String  HST_NAME = "Name";
        static final String  HST_NUMBER = "HostNo";
        /**
         * Not a store key: this is the resource name used to look up the error messages thrown
         * when loading or saving fails.
         */
        static final String NLS_RES_FILE = "NLSResource";
        
        /* more keys for store file */
        static final String  HST_USERNAME = "Username";
        /**
         * An empty Password value marks a password that was not remembered, on both save and load.
         */
        static final String  HST_PASSWORD = "Password";
        static final String  HST_CONTACT = "Contact";
              
        /**
         * This method is used to load the previously saved connections into the given WebDAVConnectionList.
         *
         * @param file the store file to load the connections from
         * @param conLst the WebDAVConnectionList in which the connections are created
         * @return an Iterator of the loaded WebDAVConnections, or null if the store is empty
         */
        public Iterator loadHostConnections (File file, WebDAVConnectionList conLst) throws JDevWebDAVException
        {
                ArrayList cons; 
                try
                {
                	load(file);
                	
                	// An empty store yields null rather than an empty iterator, so callers must
                	// check for null before iterating.
                	if (getProperties().isEmpty())
                	  return null;
                	              
                  // HostNo drives the loop: with HostNo=2 entries 0 and 1 are read. If HostNo is
                  // absent or not a number, parseInt throws NumberFormatException, which is
                  // reported below as a load error.
                  int num = Integer.parseInt(getProperties().getProperty(HST_NUMBER));
                  cons  = new ArrayList(num);
                  
                  for (int i=0; i < num; i++)
                  {
                  	  WebDAVConnection con = getConnection(conLst, i);
                  	  cons.add(con);                  	  		     	          		   	  		 
                  }                                            
                 }
                 catch(NumberFormatException nfe)
                 {
                 	nfe.printStackTrace();
                 	// Both failures reach the caller as JDevWebDAVException with the ERR_CON_LOAD
                 	// message; only the I/O case keeps the original exception as its cause.
                 	throw new JDevWebDAVException(WebDAVResource.getRes(oracle.jdevimpl.webdav.api.DAVConnectionList.class, NLS_RES_FILE, "ERR_CON_LOAD"));                 	
                 }                
                 catch (IOException ioe) 
                 {
                 	ioe.printStackTrace();
                 	throw new JDevWebDAVException(WebDAVResource.getRes(oracle.jdevimpl.webdav.api.DAVConnectionList.class, NLS_RES_FILE, "ERR_CON_LOAD"), ioe); 
                 }       
                 
                return cons.iterator();
        }

        
         /**
          * Builds the connection stored at index i by reading its five keys, for example Name3,
          * Url3, Username3, Password3 and Contact3 when i is 3, and asks conLst for a new
          * connection with the stored name.
          */
         private WebDAVConnection getConnection (WebDAVConnectionList conLst, int i)
         {
                String num = Integer.toString(i);
                String name  = getProperties().getProperty(HST_NAME + num);
                String url   = getProperties().getProperty(HST_URL + num);
                String username  = getProperties().getProperty(HST_USERNAME +num);
                String password = getProperties().getProperty(HST_PASSWORD + num);
                String contact = getProperties().getProperty(HST_CONTACT + num);
            
                WebDAVConnection con = conLst.newConnection(name);
                con.setURL(url);
                // Reverses the save convention: an empty stored password means it was not
                // remembered, and any other value means it was.
                if (password.equals(""))
                        con.getConnectionDetail().setRememberPassword(false);
                else
                        con.getConnectionDetail().setRememberPassword(true);
                        
                con.getConnectionDetail().setUsername(username);
                con.getConnectionDetail().setPassword(password);
                con.setOwnerDetail(contact);
              
                return con;                
         }
                        

         /**
          * Writes the connections of conLst to the store file, under the keys the loader reads.
          */
         public void saveHostConnections (File file, WebDAVConnectionList conLst) throws JDevWebDAVException
         {
                // Clearing first drops entries left by an earlier load or save. Without it, going
                // from three connections to two would still write Name2 and the other index-2 keys
                // to the file.
                getProperties().clear();
                int i = 0;
                // i advances together with the iterator, so after the loop it equals the number of
                // connections written.
                for (Iterator it = conLst.getChildren(); it.hasNext(); i++)
                {
                        WebDAVConnection con = (WebDAVConnection) it.next();
                        String num = Integer.toString(i);
                        getProperties().setProperty(HST_NAME + num, con.getName());
                        // Null values become empty strings because Properties rejects null values.
                        // The name is written as is, so each connection must have a non-null name.
                        getProperties().setProperty(HST_URL + num, con.getStringURL() == null ? "" : con.getStringURL());
                        String user = con.getConnectionDetail().getUsername();
                        getProperties().setProperty(HST_USERNAME + num, user == null ? "" : user);
                        // Only a remembered password is stored; otherwise an empty string is
                        // written, which the loader reads back as not remembered.
                        String password = con.getConnectionDetail().isPasswordRemembered() ? con.getConnectionDetail().getUserPassword() : null;
                        getProperties().setProperty(HST_PASSWORD + num, password == null ? "" : password);
                        getProperties().setProperty(HST_CONTACT + num, con.getOwnerDetail() == null ? "" : con.getOwnerDetail());
                }
                // Written after the loop so the count matches the indexes used, for example
                // HostNo=3 for keys 0 to 2.
                getProperties().setProperty(HST_NUMBER, Integer.toString(i));
                try
                {
                        save(file);
                }
                catch (IOException ioe)
                {
                        throw new JDevWebDAVException(WebDAVResource.getRes(oracle.jdevimpl.webdav.api.DAVConnectionList.class, NLS_RES_FILE, "ERR_CON_STORE"), ioe);
                }
         }
}
