/*
 * Represents one custom connection node: a label plus a directory path, whose contents appear as
 * child nodes in the connection navigator. refresh first lists the path into an in-memory XML tree
 * of directory and file elements through getXMLDocument and recurseData. It then clears the
 * current children and rebuilds them as SystemNode objects through recurseTree. Observer calls go
 * to a private IdeSubject. Icon changes redraw the parent CustomConnectionFolder once setParent
 * has supplied one.
 */
package oracle.jdeveloper.samples.extension.basic21.connections;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.model.DefaultFolder;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.cm.dt.browser.Refreshable;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

public final class CustomConnection extends DefaultFolder  implements Refreshable, Subject {

    /**
     * Called from the constructor so every field starts with a value; the empty path is accepted
     * here.
     */
    void initFields()
    {
        icon = null;
        shortLabel = "<shortLabel>";
        ideSubject = new IdeSubject();
        pathString = "";   // empty path ok
        parent = null;
    }

    public CustomConnection()
    {
        initFields();
    }
    
    public void setParent(CustomConnectionFolder fd){
        parent = fd;
    }

    /**
     * Any element may be removed from this node.
     */
    public boolean canRemove(Element element) {
        return true;
    }

    public void setShortLabel(String s)
    {
        shortLabel = s;
    }

    public void attach(Observer observer) {
        ideSubject.attach(observer);
    }


    public void detach(Observer observer) {
        ideSubject.detach(observer);
    }


    public void notifyObservers(Object source, UpdateMessage update) {
        ideSubject.notifyObservers(source, update);
    }

    /**
     * Switches to the active image. The structure-change event and the parent refresh happen only
     * when a parent is set, so an unparented connection changes its image without a redraw.
     */
    public void setActiveIcon(){
        icon = new ImageIcon(getClass().getResource("proxy.gif"));
        if (parent != null){
            UpdateMessage.fireStructureChanged(this);
            parent.refresh();
        }
    }
    
    /**
     * Works like setActiveIcon, but with the down image.
     */
    public void setInactiveIcon(){
        icon = new ImageIcon(getClass().getResource("proxydown.gif"));
        if (parent != null){
            UpdateMessage.fireStructureChanged(this);          
            parent.refresh();
        }
    }

  
    /**
     * Loaded lazily from the resource next to this class; after either setter runs, the image it
     * set is kept.
     */
    public Icon getIcon() {
        if (icon == null) {     
            icon = new ImageIcon(getClass().getResource("proxy.gif"));
        }
        return icon;
    }
    

    public String getShortLabel()
    {
        return shortLabel;
    }    
   
    public String getURLString()
    {
        return pathString;
    }    

    public void setPath(String s) {
        pathString = s;
    }                                          
       
    /**
     * Returns a document whose only top element describes the directory at pathString. If the path
     * is not a directory, the exception is printed and an empty document is returned, which
     * refresh turns into no children.
     */
    public XMLDocument getXMLDocument() {
        XMLDocument doc = new XMLDocument();
        try {
            File dir = new File(pathString);
            recurseData(dir, doc, doc);            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doc;
    }

    /**
     * Walks the directory depth first: each directory becomes a directory element with a name
     * attribute under rts, and each plain file becomes a file element under its directory. For a
     * path "a" holding b.txt and folder c containing d.txt, the result is directory a containing
     * file b.txt and directory c, with file d.txt inside c, in listFiles order.
     */
    private void recurseData(File sdir, XMLNode rts, XMLDocument doc) throws Exception{
        if (!sdir.isDirectory()) {
            throw new RuntimeException(sdir + " is not a directory");
        }        

        XMLElement dir = (XMLElement)doc.createElement("directory");
        dir.setAttribute("name",sdir.getName());
        rts.appendChild(dir);        
        File[] list = sdir.listFiles();
        
        for (int i = 0; i<list.length; i++){
            if (list[i].isDirectory()) {                
                recurseData(list[i],dir, doc);
            }
            else {
                XMLElement file = (XMLElement)doc.createElement("file");
                file.setAttribute("name",list[i].getName());
                dir.appendChild(file);                
            }
        }
    }

    /**
     * removeAll runs before the rebuild, so old children are not left beside new ones. The
     * document's single top directory element becomes one child, named after the path's last
     * segment, and the rest of the tree hangs below it.
     */
    public void refresh(){        
        XMLDocument systemNode = getXMLDocument();
        removeAll();   // remove old nodes that sit in connections explorer         
        XMLElement childElement;
        if (systemNode != null){
            try {
                NodeList systemNodes = systemNode.getChildNodes();
                for(int i=0; i< systemNodes.getLength(); i++){
                    SystemNode sn = new SystemNode();                    
                    childElement = (XMLElement)systemNodes.item(i);
                    sn.setParent(this);
                    sn.setShortLabel(childElement.getAttribute("name"));
                    add(sn);
                    if (childElement.getNodeName().equals("directory")){
                        sn.setNodeType(SystemNode.DIRECTORY);
                        recurseTree(childElement, sn);                        
                    }
                    else { 
                        sn.setNodeType(SystemNode.FILE);                    
                    }                    
                }
            }
            catch(Exception e){
                // A failure keeps the children added so far, and the structure-change event below
                // still fires.
                System.out.println("Oops");
                e.printStackTrace();
            }
        }        
        // Fired whether or not the rebuild succeeded, so the navigator redraws whatever children
        // now exist.
        UpdateMessage.fireStructureChanged(this);      
    }

    /**
     * Repeats refresh's loop one level down: each child element becomes a SystemNode under sn, and
     * directory elements recurse. Every SystemNode gets this connection as its parent, not the
     * node above it.
     */
    private void recurseTree(XMLElement rts, SystemNode sn) {
        try{            
            NodeList nodes = rts.getChildNodes();
            for(int i=0; i< nodes.getLength(); i++){
                XMLElement childElement = (XMLElement)nodes.item(i);
                SystemNode childNode = new SystemNode();
                childNode.setParent(this);
                childNode.setShortLabel(childElement.getAttribute("name"));
                sn.add(childNode);
                if (childElement.getNodeName().equals("directory")) {
                    childNode.setNodeType(SystemNode.DIRECTORY);
                    recurseTree(childElement, childNode);
                }
                else {
                    childNode.setNodeType(SystemNode.FILE);
                }
            }
        }
        catch(Exception e){
            System.out.println("Oops");
            e.printStackTrace();
        }        
    }
    
    /**
     * Only fires the close event; no fields change.
     */
    public void close() {
        UpdateMessage.fireObjectClosed(this);
    }


    /**
     * Only fires the open event; no fields change.
     */
    public void open() {
        UpdateMessage.fireObjectOpened(this);
    }
   
    private Icon icon;
    private String shortLabel;   
    private Subject ideSubject;   
    /**
     * The directory listed by refresh, also saved as the url by ConnectionHelper.writeData.
     */
    private String pathString;
    private CustomConnectionFolder parent;
}
