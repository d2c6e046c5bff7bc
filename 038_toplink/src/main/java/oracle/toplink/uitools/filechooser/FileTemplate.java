/*
 * Mutable description of a file template, holding its name, default directory and file name,
 * description text, title and icon, extension, type and a temporary flag. The fields are set
 * through plain setters or the name and description constructors. clone and copy return a shallow
 * field-by-field copy made by Object.clone, so the Icon reference is shared. The temporary flag is
 * write-once: it can be set a single time, and a copy keeps the value already set.
 */
package oracle.toplink.uitools.filechooser;

import javax.swing.Icon;

public class FileTemplate implements Cloneable {
    private String name;
    private String defaultFileDirectory;
    private String defaultFileName;
    private String description;
    private String descriptionTitle;
    private Icon descriptionIcon;
    private String extension;
    /**
     * Kept as a Boolean so that null means "never set"; isTemporary reads null as false, and
     * setTemporary accepts a value only while the field is null.
     */
    private Boolean temporary;
    private String type;
    
    public FileTemplate() {}
    
    public FileTemplate(String name) {
        setName(name);
    }
    
    public FileTemplate(String name, String descriptionTitle, String description) {
        this(name);
        setDescription(description);
        setDescriptionTitle(descriptionTitle);
    }
    
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    /**
     * The cast holds for subclasses too, because Object.clone keeps the runtime class; a
     * FileType's copy is a FileType.
     */
    public FileTemplate copy() {
        return (FileTemplate)clone();
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getDefaultFileDirectory() {
        return defaultFileDirectory;
    }
    
    public String getDefaultFileName() {
        return defaultFileName;
    }
    
    public Icon getDescriptionIcon() {
        return descriptionIcon;
    }
    
    public String getDescriptionTitle() {
        return descriptionTitle;
    }
    
    public String getExtension() {
        return extension;
    }
    
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
    
    public final boolean isTemporary() {
        if(this.temporary != null) {
            return this.temporary.booleanValue();
        }
        return false;
    }

    public void setDefaultFileDirectory(String fileName) {
        this.defaultFileDirectory = fileName;
    }
    
    public void setDefaultFileName(String nameSuggestion) {
        this.defaultFileName = nameSuggestion;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setDescriptionIcon(Icon descriptionIcon) {
        this.descriptionIcon = descriptionIcon;
    }
    
    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }
    
    public void setExtension(String extension) {
        this.extension = extension;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * A second call throws even when it passes the same value. Clones inherit a value already set,
     * so they are locked as well.
     */
    public final void setTemporary(boolean temporary) {
        if(this.temporary != null) {
            throw new IllegalStateException("An temporary state of this EditableObject cannot be changed once it is set.");
        }
        this.temporary = temporary ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Returns only the name, so it yields null when no name was set.
     */
    public String toString() {
        return getName();
    }
}
