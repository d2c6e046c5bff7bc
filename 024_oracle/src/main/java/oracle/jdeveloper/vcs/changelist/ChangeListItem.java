/*
 * Represents one file or directory URL in a change list. Its icon is built from the file's node or
 * URL, with an optional status overlay laid on top. The URL is fixed at construction and alone
 * defines equality and hash code, so items can serve as set or map keys. setOverlay, which the
 * constructor also calls, rebuilds the icon each time the overlay changes.
 */
package oracle.jdeveloper.vcs.changelist;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.controls.OverlayIcon;
import oracle.ide.explorer.IconOverlay;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.vcs.util.VCSNodeIconUtils;

/**
 * A concrete ChangeList member implementation that represents a file or
 * directory URL in a ChangeList.
 */
public class ChangeListItem extends DefaultElement implements Locatable
{        
    /**
     * Identity of the item; setURL refuses changes, so equals and hashCode stay stable.
     */
    private final URL _url;    
    private IconOverlay _overlay;
    private Icon _icon;
    
    public ChangeListItem(URL url, IconOverlay overlay)
    {
        _url = url;
        setOverlay(overlay);
    }
    
    /**
     * Looks up an existing Node only, unlike findOrCreateNode, which the context-menu listener
     * uses to open the file.
     */
    public Node findNode()
    {
        return NodeFactory.find(_url);
    }
    
    public Node findOrCreateNode() throws IllegalAccessException, InstantiationException
    {
        return NodeFactory.findOrCreate(_url);
    }
        
    public Icon getIcon()
    {
        return _icon;
    }

    public String getShortLabel()
    {
        return URLFileSystem.getFileName(_url);
    }

    /**
     * [Overrides] Locatable.getURL
     */
    public URL getURL()
    {
        return _url;        
    }

    /**
     * [Overrides] Locatable.setURL
     */
    public void setURL(URL url)
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * [Overrides] Object.equals
     */
    public boolean equals(Object o)
    {
        // Only the URL is compared, so two items with the same URL but different overlays are
        // equal.
        if (o instanceof ChangeListItem)
            return ((ChangeListItem)o).getURL().equals(getURL());

        return false;
    }
    
    /**
     * [Overrides] Object.hashCode
     */
    public int hashCode()
    {
        return getURL().hashCode();
    }
    
    public IconOverlay getOverlay()
    {
        return _overlay;
    }
    
    public void setOverlay(IconOverlay overlay)
    {
        _overlay = overlay;
        createIcon();
    }
    
    /**
     * Create the icon to indicate this node in the change list view.
     */ 
    private void createIcon()
    {
        // The base icon comes from an already loaded Node when one exists, otherwise from the URL.
        // The overlay's icon is laid over it, and if obtaining that icon throws, the plain base
        // icon is kept.
        Node n = findNode();
        
        Icon baseIcon = null;
        if (baseIcon == null && n != null)
        {
            baseIcon = n.getIcon();
        }
        if (baseIcon == null) baseIcon = VCSNodeIconUtils.getIconForURL(_url);
        if (_overlay == null)
        {
            _icon = baseIcon;
            return;
        }
                
        try
        {
            _icon = new OverlayIcon(
                baseIcon,
                _overlay.getDisplayable().getIcon());
        }
        catch (Exception e) 
        {
            _icon = baseIcon;
        }
    }      
}
