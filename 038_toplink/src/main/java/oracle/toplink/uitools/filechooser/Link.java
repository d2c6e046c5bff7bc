/*
 * Named shortcut to a file path with an IconResource for its icons. Most constructors chain to
 * this(), which installs a fresh IconResource. The constructors that take an IconResource use the
 * one given instead. URL forms turn the URL into a File by way of URL.getFile(), which is the
 * URL's path plus any query.
 */
package oracle.toplink.uitools.filechooser;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;

import oracle.toplink.uitools.IconResource;

public class Link {
    private IconResource iconResource;
    private String name;
    private File path;
    
    public Link() {
        this(new IconResource());
    }
    
    public Link(IconResource iconResource) {
        setIconResource(iconResource);
    }
    
    public Link(File path) {
        this();
        setPath(path);
    }
    
    public Link(String name) {
        this();
        setName(name);
    }
    
    /**
     * Depends on this(name) having installed a new IconResource, which setLargeIcon then changes
     * in place.
     */
    public Link(String name, Icon largeIcon) {
        this(name);
        getIconResource().setLargeIcon(largeIcon);
    }
    
    /**
     * Skips this(), so no default IconResource is made; passing null leaves getIconResource
     * returning null.
     */
    public Link(String name, IconResource iconResource) {
        setName(name);
        setIconResource(iconResource);
    }
    
    public Link(String name, URL path, Icon largeIcon) {
        this(name, largeIcon);
        setPath(new File(path.getFile()));
    }
    
    public Link(String name, URL path, IconResource iconResource) {
        this(name, iconResource);
        setPath(new File(path.getFile()));
    }
    
    public Link(String name, String path) {
        this(name);
        setPath(new File(path));
    }
    
    public Link(String name, File path) {
        this(name);
        setPath(path);
    }
    
    /**
     * Converts the string to a File and delegates to the File form, which also sets the large
     * icon.
     */
    public Link(String name, String path, Icon largeIcon) {
        this(name, new File(path), largeIcon);
    }
    
    public Link(String name, File path, Icon largeIcon) {
        this(name, largeIcon);
        setPath(path);
    }
    
    public IconResource getIconResource() {
        return iconResource;
    }
    
    public String getName() {
        return name;
    }
    
    public File getPath() {
        return path;
    }
    
    public void setIconResource(IconResource iconResource) {
        this.iconResource = iconResource;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPath(File path) {
        this.path = path;
    }
    
    public void setPath(String path) {
        setPath(new File(path));
    }
    
    public void setPath(URL path) {
        setPath(new File(path.getFile()));
    }

    /**
     * Example: a link named Home whose path is /tmp gives "Link: Home, /tmp"; null parts print as
     * "null".
     */
    public String toString() {
        return new StringBuffer().append("Link: ").append(this.getName()).append(", ").append(getPath()).toString();
    }
}
