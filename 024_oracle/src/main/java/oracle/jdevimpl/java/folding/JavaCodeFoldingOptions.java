package oracle.jdevimpl.java.folding;

import oracle.javatools.util.Copyable;

/**
* Holds options for code folding of Java source.
*/
public final class JavaCodeFoldingOptions implements Copyable {
    /** Settings key for finding pref */
    public static final String KEY_SETTINGS = "JavaCodeFoldingOptions";

    // ---------- Constructors ----------

    /**
    * Creates a new instance of this class with the default options.
    */
    public JavaCodeFoldingOptions() { initDefaults(); }


    // ---------- API ----------

    /**
     * Specifies whether to fold imports
     *
     * @param foldImports True if folding of imports is requested else false
     */
    public void setFoldImports(boolean foldImports) {
        this.foldImports = foldImports;
    }


    /**
     * Retrieves the state of import-folding.
     *
     * @return True if folding of imports is requested else false
     */
    public boolean getFoldImports() { return foldImports; }


    /**
     * Specifies whether to fold javadoc comments
     *
     * @param foldJavadoc True if folding of javadoc comments is requested
     */
    public void setFoldJavadoc(boolean foldJavadoc) {
        this.foldJavadoc = foldJavadoc;
    }


    /**
     * Retrieves the state of javadoc comment folding.
     *
     * @return True if folding of javadoc comments is requested else false
     */
    public boolean getFoldJavadoc() { return foldJavadoc; }


    /**
     * Specifies whether to fold initializer blocks
     *
     * @param foldInitializers True if folding of initializers is requested
     */
    public void setFoldInitializers(boolean foldInitializers) {
        this.foldInitializers = foldInitializers;
    }


    /**
     * Retrieves the state of initializer block folding.
     *
     * @return True if folding of initializers is requested else false
     */
    public boolean getFoldInitializers() { return foldInitializers; }


    /**
     * Specifies whether to fold constructors
     *
     * @param foldConstructors True if folding of constructors is requested
     */
    public void setFoldConstructors(boolean foldConstructors) {
        this.foldConstructors = foldConstructors;
    }


    /**
     * Retrieves the state of constructor folding.
     *
     * @return True if folding of constructors is requested else false
     */
    public boolean getFoldConstructors() { return foldConstructors; }


    /**
     * Specifies whether to fold methods
     *
     * @param foldMethods True if folding of methods is requested
     */
    public void setFoldMethods(boolean foldMethods) {
        this.foldMethods = foldMethods;
    }


    /**
     * Retrieves the state of method folding.
     *
     * @return True if folding of methods is requested else false
     */
    public boolean getFoldMethods() { return foldMethods; }


    /**
     * Specifies whether to fold immediately declared inner classes
     *
     * @param foldInnerClasses True if folding of inner classes is requested
     */
    public void setFoldInnerClasses(boolean foldInnerClasses) {
        this.foldInnerClasses = foldInnerClasses;
    }


    /**
     * Retrieves the value of the nested inner class folding state.
     *
     * @return True if folding of immediate nested classes is requested
     */
    public boolean getFoldInnerClasses() { return foldInnerClasses; }


    /**
     * Specifies whether to fold immediately declared anonymous classes
     *
     * @param foldAnonymousClasses True if folding of nested anonymous classes
     * is requested
     */
    public void setFoldAnonymousClasses(boolean foldAnonymousClasses ) {
        this.foldAnonymousClasses = foldAnonymousClasses;
    }


    /**
     * Retrieves the value of the immediate nested anonymous class folding
     * state.
     *
     * @return True if folding of immediate member anonymous classes is
     * requested
     */
    public boolean getFoldAnonymousClasses() { return foldAnonymousClasses; }


    // ---------- Copyable Implementation ----------

    /**
     * Copies this instance.
     *
     * @param anObject The object to which we'll copy
     * @return The object to which a copy was performed
     */
    public Object copyTo(Object anObject) {
        // A null target gets a fresh instance. A non-null target must be a JavaCodeFoldingOptions,
        // or the cast throws ClassCastException.
        JavaCodeFoldingOptions _target;

        if (anObject != null) {
            _target = (JavaCodeFoldingOptions) anObject;
        } else {
            _target = new JavaCodeFoldingOptions();
        }

        // Every field is overwritten, so neither the target's earlier values nor a fresh
        // instance's defaults survive the copy.
        copyToImpl(_target);

        return _target;
    }


    // ---------- Class Implementation ----------

    protected final void copyToImpl(JavaCodeFoldingOptions target) {
        // A new option field must also be copied here, or copies keep the target's old value for
        // it.
        target.foldImports = this.foldImports;

        target.foldJavadoc = this.foldJavadoc;

        target.foldInitializers = this.foldInitializers;

        target.foldConstructors = this.foldConstructors;

        target.foldMethods = this.foldMethods;

        target.foldInnerClasses = this.foldInnerClasses;

        target.foldAnonymousClasses = this.foldAnonymousClasses;
    }


    /**
     * Only imports, inner classes and anonymous classes fold by default. Javadoc, initializers,
     * constructors and methods keep their fields' false default.
     */
    void initDefaults() {
        foldImports = true;

        foldInnerClasses = true;
        foldAnonymousClasses = true;
    }


    // ---------- Instance Variables ----------

    private boolean foldImports;
    private boolean foldJavadoc;
    private boolean foldInitializers;
    private boolean foldConstructors;
    private boolean foldMethods;
    private boolean foldInnerClasses;
    private boolean foldAnonymousClasses;
}
