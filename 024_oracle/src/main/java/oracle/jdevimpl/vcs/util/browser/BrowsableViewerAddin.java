/*
 * Registers BrowsableViewer as the editor for elements of one given class: such elements get
 * weight 1.0 and all others NaN. The viewer class is loaded by name on first request and kept in a
 * static field shared by all instances; a missing class surfaces as NoClassDefFoundError.
 */
package oracle.jdevimpl.vcs.util.browser;

import oracle.ide.editor.EditorAddin;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

public class BrowsableViewerAddin extends EditorAddin {
    private final Class _browsableClass;

    public BrowsableViewerAddin(Class browsableClass) {
        _browsableClass = browsableClass;
    }

    public float getEditorWeight(final Element element) {
        // NaN for any element that is not an instance of the given class, including null.
        return _browsableClass.isInstance(element) ? 1.0f : Float.NaN;
    }

    public boolean isDefault() {
        return true;
    }

    public boolean isDuplicable() {
        return true;
    }

    public boolean restoreAtStartup() {
        return false;
    }

    public Class getEditorClass() {
        // Loaded lazily on the first call; later calls reuse the cached class.
        Class cls = browsableViewerClass;
        if (cls == null) {
            cls = loadClass("oracle.jdevimpl.vcs.util.browser.BrowsableViewer");
            browsableViewerClass = cls;
        }
        return cls;
    }

    public MenuSpec getMenuSpecification() {
        return new MenuSpec(null, null, null, null);
    }


    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, so callers need no catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    private static Class browsableViewerClass;
}
