/*
 * A folder node that groups CustomConnection entries in the connection navigator, with a label and
 * a folder icon loaded on first use. Observer calls go to a private IdeSubject. refresh only fires
 * a structure change, so the navigator redraws the current children, which
 * ConnectionHelper.writeData also reads when saving.
 */
package oracle.jdeveloper.samples.extension.basic21.connections;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.model.DefaultFolder;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.cm.dt.browser.Refreshable;

public final class CustomConnectionFolder extends DefaultFolder implements Refreshable,  Subject{
    void initFields()
    {
        icon = null;
        shortLabel = "<shortLabel>";
        ideSubject = new IdeSubject();      
    }
    
    public CustomConnectionFolder()
    {
        initFields();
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
     * Loaded on the first call from the image next to this class, then reused.
     */
    public Icon getIcon() {
        if (icon == null) {
            icon = new ImageIcon(getClass().getResource("proxyfolder.gif"));
        }
        return icon;
    }

    public String getShortLabel()
    {
        return shortLabel;
    }     
     
    /**
     * Reloads no data. CustomConnection calls this after changing its icon so the new image shows.
     */
    public void refresh(){
         UpdateMessage.fireStructureChanged(this);
    }    
    
    public void close() {
        UpdateMessage.fireObjectClosed(this);
    }


    public void open() {
        UpdateMessage.fireObjectOpened(this);
    }

    /**
     * Only CustomConnection children can be removed; any other element gives false.
     */
    public boolean canRemove(Element element) {
        if (element instanceof CustomConnection)
            return true;
        else
            return false;
    }   

    private Icon icon;
    private String shortLabel;   
    private Subject ideSubject;   
}
