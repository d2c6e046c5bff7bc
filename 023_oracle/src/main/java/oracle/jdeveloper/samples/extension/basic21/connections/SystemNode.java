/*
 * A navigator node for one file or directory under a custom connection, created by
 * CustomConnection.refresh. It holds a label, a node type of DIRECTORY or FILE, and a reference to
 * the owning connection. The type decides whether the navigator treats the node as expandable.
 * Observer calls go to a private IdeSubject.
 */
package oracle.jdeveloper.samples.extension.basic21.connections;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.model.DefaultFolder;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;

public final class SystemNode extends DefaultFolder  implements Subject {
    void initFields()
    {
        icon = null;
        shortLabel = "<system node>";
        parent = null;
        // A new node counts as a directory until setNodeType changes it.
        nodeType = DIRECTORY;
        ideSubject = new IdeSubject();
    }

    
    public SystemNode()
    {
        initFields();
    } 
    
    public void setNodeType(int i){
        nodeType = i;
    }
    
    /**
     * True only for type 0, the DIRECTORY value; FILE or any other number gives false.
     */
    public boolean mayHaveChidren(){
        if (nodeType == 0) // Directory
            return true;
        else
            return false;        
    }
    
    /**
     * Gives the navigator the same answer as the type check above.
     */
    public boolean mayHaveChildren(){
        return mayHaveChidren();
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
     * Files and directories share this image, which is loaded once.
     */
    public Icon getIcon() {
        if (icon == null) {
            icon = new ImageIcon(getClass().getResource("service.gif"));            
        }
        return icon;
    }

    public String getShortLabel()
    {
        return shortLabel;
    }
    
    /**
     * Returns the owning connection, because recurseTree sets that connection as the parent of
     * every node at every depth.
     */
    public CustomConnection getParent(){
        return parent;
    }
    
    public void setParent(CustomConnection conn){
        parent = conn;
    }
    
    
    /**
     * Values passed to setNodeType; only DIRECTORY makes the node expandable.
     */
    public static final int DIRECTORY = 0;    
    public static final int FILE = 1;    
    private Icon icon;
    private String shortLabel; 
    private CustomConnection parent;
    private int nodeType;    
    private Subject ideSubject;    
}
