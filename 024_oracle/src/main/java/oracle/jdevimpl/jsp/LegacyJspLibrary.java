package oracle.jdevimpl.jsp;

import oracle.jdeveloper.library.LibraryElement;

/**
 * One library entry as read from the old jsp-libraries.xml. Every field is stored as a raw String,
 * with no parsing or validation, so any of them can be null.
 */
public class LegacyJspLibrary extends LibraryElement {

    /**
     * The field name matches the URI property in getURI and setURI.
     */
    private String URI;
    private String classesURL;
    private String displayName;
    private String prefix;
    /**
     * Kept as text, not a boolean. The migrator treats only the exact value "true" as enabled.
     */
    private String runInEditor;
    private String tldURL;
    /**
     * Passed on unchanged as the libs argument when the library is re-added.
     */
    private String libraries;

    /**
     * Get the value of URI.
     * 
     * @return Value of URI.
     */
    public String getURI() {
        return URI;
    }

    /**
     * Set the value of URI.
     * 
     * @param URI
     *            Value to assign to URI.
     */
    public void setURI(String URI) {
        this.URI = URI;
    }

    /**
     * Get the value of classesURL.
     * 
     * @return Value of classesURL.
     */
    public String getClassesURL() {
        return classesURL;
    }

    /**
     * Set the value of classesURL.
     * 
     * @param classesURL
     *            Value to assign to classesURL.
     */
    public void setClassesURL(String classesURL) {
        this.classesURL = classesURL;
    }

    /**
     * Get the value of displayName.
     * 
     * @return Value of displayName.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Set the value of displayName.
     * 
     * @param displayName
     *            Value to assign to displayName.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Get the value of prefix.
     * 
     * @return Value of prefix.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Set the value of prefix.
     * 
     * @param prefix
     *            Value to assign to prefix.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Get the value of runInEditor.
     * 
     * @return Value of runInEditor.
     */
    public String getRunInEditor() {
        return runInEditor;
    }

    /**
     * Set the value of runInEditor.
     * 
     * @param runInEditor
     *            Value to assign to runInEditor.
     */
    public void setRunInEditor(String runInEditor) {
        this.runInEditor = runInEditor;
    }

    /**
     * Get the value of tldURL.
     * 
     * @return Value of tldURL.
     */
    public String getTldURL() {
        return tldURL;
    }

    /**
     * Set the value of tldURL.
     * 
     * @param tldURL
     *            Value to assign to tldURL.
     */
    public void setTldURL(String tldURL) {
        this.tldURL = tldURL;
    }

    /**
     * Get the value of libraries.
     * 
     * @return Value of libraries.
     */
    public String getLibraries() {
        return libraries;
    }

    /**
     * Set the value of libraries.
     * 
     * @param libraries
     *            Value to assign to libraries.
     */
    public void setLibraries(String libraries) {
        this.libraries = libraries;
    }
}
