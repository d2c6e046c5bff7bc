/*
 * File template that also keeps its own list of child FileTemplate entries. The list is a Vector
 * created lazily on first use. Callers get copies of it from getTemplates and templates(), while
 * clone gives the copy its own Vector with the same entries.
 */
package oracle.toplink.uitools.filechooser;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class FileType extends FileTemplate {
    /**
     * Stays null until getTemplatesImp first runs; getTemplateCount checks for null itself so that
     * counting does not create the Vector.
     */
    private Vector templates;
    
    public FileType() {}
    
    public FileType(String name) {
        super(name);
    }
    
    public FileType(String name, String descriptionTitle, String description) {
        super(name, descriptionTitle, description);
    }
        
    public Object clone() {
        FileType o = (FileType)super.clone();
        if(o.templates != null) {
            o.templates = (Vector)o.templates.clone();
        }
        return o;
    }
    
    /**
     * Duplicates are not checked. removeTemplate drops only the first matching entry.
     */
    public void addTemplate(FileTemplate template) {
        getTemplatesImp().add(template);
    }
    
    public int getTemplateCount() {
        if(this.templates == null) {
            return 0;
        }
        return this.templates.size();
    }
    
    /**
     * The copy returned shields the internal Vector from caller edits, but this call does create
     * it if it was still null.
     */
    public List getTemplates() {
        return (Vector)getTemplatesImp().clone();
    }
    
    protected Vector getTemplatesImp() {
        if(this.templates == null) {
            this.templates = new Vector();
        }
        return this.templates;
    }
    
    public void removeTemplate(FileTemplate template) {
        getTemplatesImp().remove(template);
    }
    
    public Iterator templates() {
        return getTemplates().iterator();
    }
}
