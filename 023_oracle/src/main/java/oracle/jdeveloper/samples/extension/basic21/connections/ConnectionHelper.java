/*
 * Saves and loads custom connections as an XML file named CustomConnections.xml in the IDE's
 * system directory. writeData turns each child of a CustomConnectionFolder into a root element
 * holding name and url text, then overwrites the file. getSystemConnectionList parses that file
 * back into new CustomConnection objects. The two methods share only the file location, so the
 * element names written by one must match the XPath and names read by the other.
 */
package oracle.jdeveloper.samples.extension.basic21.connections;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.Ide;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ConnectionHelper {
    private static final String SAMPLE_CONNECTIONS_FILE_NAME = "CustomConnections.xml";
    private static final String EXTENSION_ID = "oracle.jdeveloper.extsample.customconnection";

    /**
     * The path is rebuilt from the current system directory on each call, so reads and writes
     * agree as long as that directory stays the same.
     */
    private static File getConnectionsFile() {
        String systemDirectory = Ide.getSystemDirectory();
        return new File(systemDirectory, SAMPLE_CONNECTIONS_FILE_NAME);
    }

    /** 
     * Write XML data to persistent store.
     * @param folder root folder
     */
    public static void writeData(CustomConnectionFolder folder) {
        XMLDocument doc = new XMLDocument();
        Element root = doc.createElement("CustomConnections");
        doc.appendChild(root);        
        Element name, url;
        Element rootNode;
        Text   txt;
        
        // Every child must be a CustomConnection; any other type fails the cast below.
        Iterator nodes = folder.getChildren();
             
        while (nodes.hasNext()) {
            CustomConnection newNode = (CustomConnection)nodes.next();
            rootNode = doc.createElement("root");
            root.appendChild(rootNode);
            name = doc.createElement("name");
            url = doc.createElement("url");
            rootNode.appendChild(name);
            rootNode.appendChild(url);
            // The placeholder text is replaced at once by setNodeValue, so only the label and URL
            // reach the file.
            txt = doc.createTextNode("text#");
            txt.setNodeValue(newNode.getShortLabel());
            name.appendChild(txt);
            txt = doc.createTextNode("text#");
            txt.setNodeValue(newNode.getURLString());
            url.appendChild(txt);            
        }
         
        try {
            // FileOutputStream replaces the file's contents, so a connection no longer in the
            // folder disappears from disk. Any error is printed and not rethrown, so the caller
            // cannot tell whether the save worked.
            OutputStream os = new FileOutputStream(getConnectionsFile());
            try {
                doc.print(os);
            } finally {
                os.close();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /** 
     * Read persistent data from disk.
     * @return list of connections
     */
    public static Vector getSystemConnectionList() {
        // Every exception, including a missing file, ends in the catch below, so the caller gets
        // the connections read up to that point, which is an empty Vector if nothing was read.
        DOMParser parser = new DOMParser();
        Vector connections = new Vector();
        try {                                    
            FileInputStream is = new FileInputStream(getConnectionsFile());
            try {
                parser.parse(is);
            } finally {
                is.close();
            }
            XMLDocument doc = parser.getDocument();
            // Only root elements directly under CustomConnections are read, which is the layout
            // writeData produces.
            NodeList rootNodes = doc.selectNodes("/CustomConnections/root");
                                    
            if (rootNodes!=null && rootNodes.getLength()>0) {                 
                for (int i=0; i<rootNodes.getLength(); i++){            
                    NodeList members = rootNodes.item(i).getChildNodes();
                    // A root with no name or url child keeps the empty string for that field. A
                    // name or url element with no text child throws; the read stops there and
                    // returns the entries gathered so far.
                    String name = "", url ="";
                    for (int j=0; j<members.getLength(); j++){
                        Node member = members.item(j);
                        if (member.getNodeName().equals("name"))
                            name = member.getFirstChild().getNodeValue();
                        else 
                            if (member.getNodeName().equals("url"))
                                url = member.getFirstChild().getNodeValue();
                    }
            
                    // No parent is set on the new connection, so its icon changes refresh no
                    // folder until setParent is called.
                    CustomConnection customConnection = new CustomConnection();
                    customConnection.setShortLabel(name);
                    customConnection.setPath(url);
                    connections.add(customConnection);                   
                }               
            }
        }
        catch (Exception e) {
            System.err.println("No Custom Connection defined");
        }
        return connections;
    }
}
