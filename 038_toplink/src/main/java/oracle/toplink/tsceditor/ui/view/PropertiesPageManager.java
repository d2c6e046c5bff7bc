/*
 * Keeps a registry of properties-page factories keyed by a type string and hands out pages for a
 * type, falling back to the entries under "default" when a type has no set of its own. A page is
 * handed out again only while its component has no parent, so a page that is on screen causes a
 * cloned factory to be added to the set. preparePropertiesPage drives a page through orientation,
 * editable object, populate, listeners and read. releasePropertiesPage runs save, listener
 * removal, unpopulate, a null editable object and removal from the parent, which makes the page
 * reusable. Failures are asserted and reported through ExceptionHandler.
 */
package oracle.toplink.tsceditor.ui.view;

import java.awt.ComponentOrientation;
import java.awt.Container;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.InstanceFactory;
import oracle.toplink.utility.ResourceBundle;

public class PropertiesPageManager {
    // SINGLETON: Class attributes
    private static PropertiesPageManager INSTANCE;

    // INSTANCE ATTRIBTUES
    private Hashtable propertiesPages;
    /**
     * Class object for PropertiesPage, resolved by name on the first
     * registerPropertiesPage(String, Class) call and kept for later calls.
     */
    private static Class cachedPropertiesPageClass;

    private PropertiesPageManager() {
        super();
        initialize();
    }

    public synchronized PropertiesPage getPropertiesPage(String type) {
        return getPropertiesPageImp(type, false);
    }

    /**
     * Walks the type's factory set in HashSet iteration order, which is unspecified. With
     * temporary true, the first factory's page is returned even if it is displayed; otherwise the
     * first page whose component has no parent wins. If every page has a parent, the last factory
     * visited is cloned, the clone's page is returned and the clone joins the set. Example: "foo"
     * is registered once and its page is shown in a panel; a second call finds a parent, clones
     * the factory, and the set grows to two.
     */
    protected synchronized PropertiesPage getPropertiesPageImp(String type, boolean temporary) {
        if (type == null) {
            ResourceBundle bundle = Resources.getResourceBundle();
            String message = bundle.getString("getPropertiesPage.null");
            throw new NullPointerException(message);
        }

        InstanceFactory factory = null;
        PropertiesPage page = null;
        HashSet pages = (HashSet)propertiesPages.get(type);

        if (pages == null) {
            pages = (HashSet)propertiesPages.get("default");
        }

        for (Iterator iter = pages.iterator();iter.hasNext();) {
            factory = (InstanceFactory)iter.next();
            page = (PropertiesPage)factory.getInstance();
            if (temporary) {
                return page;
            } else {
                // Reuse a page only if it is not currently displayed
                JComponent component = page.getComponent();
                Container parent = component.getParent();
                if (parent == null) {
                    return page;
                }
            }
        }
        factory = (InstanceFactory)factory.clone();
        try {
            page = (PropertiesPage)factory.getInstance();
        } catch (Throwable exception) {
            ResourceBundle bundle = Resources.getResourceBundle();
            String message = bundle.getString("error.page.instantiation");
            Assertion.ASSERT(exception, message);
            return null;
        }

        pages.add(factory);

        return page;
    }

    /**
     * Builds the single manager on first use; later calls return the same instance and its
     * registry.
     */
    public static PropertiesPageManager getManager() {
        if (INSTANCE == null) {
            INSTANCE = new PropertiesPageManager();
        }
        return INSTANCE;
    }

    /**
     * Same lookup, but it returns the first factory's page even when that page is displayed.
     */
    protected synchronized PropertiesPage getTemporaryPropertiesPage(String type) {
        return getPropertiesPageImp(type, true);
    }

    private void initialize() {
        propertiesPages = new Hashtable();
    }

    /**
     * Only checks for an explicit entry; a type that would fall back to "default" still reports
     * false.
     */
    public boolean isPropertiesPageRegistered(String type) {
        return propertiesPages.get(type) != null;
    }

    /**
     * Runs the five steps in order, each only if every earlier one succeeded, so a page that
     * failed to take its editable object is never populated or given listeners. The first failure
     * is asserted with a message naming the editable object and the page, then shown once through
     * showErrorMessage. Returns true only when all steps completed.
     */
    public synchronized boolean preparePropertiesPage(PropertiesPage page, EditableObject editableObject, PropertiesPageDescription propertiesPageDescription) {
        Throwable exception = null;

        // Create components and set component orientation
        try {
            ComponentOrientation componentOrientation = ComponentOrientation.getOrientation(Locale.getDefault());
            JComponent component = page.getComponent();
            // Orientation follows the default locale; applyComponentOrientation walks the whole
            // component tree, so it is skipped when the root already matches.
            boolean orientationChanged = component.getComponentOrientation() != componentOrientation;
            if (orientationChanged) {
                component.applyComponentOrientation(componentOrientation);
            }
        } catch (Throwable t) {
            exception = t;
            ResourceBundle bundle = Resources.getResourceBundle();
            Assertion.ASSERT(t, bundle.getString("assertion.createComponent", new Object[]{editableObject, page}));
        }

        // Set editable object
        if (exception == null) {
            try {
                page.setEditableObject(editableObject);
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.setEditableObject", new Object[]{editableObject, page}));
            }
        }

        // Populate
        if (exception == null) {
            try {
                page.populate();
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.populate", new Object[]{editableObject, page}));
            }
        }

        // Install listeners
        if (exception == null) {
            try {
                page.installListeners();
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.installListeners", new Object[]{editableObject, page}));
            }
        }

        // Read
        if (exception == null) {
            try {
                page.read(propertiesPageDescription);
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.read", page));
            }
        }

        if (exception != null) {
            showErrorMessage(exception);
        }

        return exception == null;
    }

    /**
     * A null type, or a null page from a failed instantiation, leads to the "default" page, which
     * is returned without being prepared; a page found for the type is prepared and returned
     * whether or not preparation succeeded.
     */
    public synchronized PropertiesPage preparePropertiesPage(String type, EditableObject editableObject, PropertiesPageDescription propertiesPageDescription) {
        PropertiesPage page = null;
        if (type != null) {
            page = getPropertiesPage(type);
        }

        if (page == null) {
            page = getPropertiesPage("default");
        } else {
            preparePropertiesPage(page, editableObject, propertiesPageDescription);
        }
        return page;
    }

    /**
     * Rejects a class that is not a PropertiesPage subtype with IllegalArgumentException, and an
     * already registered type with IllegalStateException, so existing factories are never
     * replaced; call unregister first to change one. A new type starts with a set holding one
     * factory for the class.
     */
    public void registerPropertiesPage(String type, Class pageClass) {
        Class cls = cachedPropertiesPageClass;
        if (cls == null) {
            cls = classForName("oracle.toplink.tsceditor.ui.view.PropertiesPage");
            cachedPropertiesPageClass = cls;
        }

        if (cls.isAssignableFrom(pageClass) == false) {
            ResourceBundle bundle = Resources.getResourceBundle();
            String message = bundle.getString("registerPropertiesPage.isAssignableFrom", pageClass);
            throw new IllegalArgumentException(message);
        }

        if (propertiesPages.containsKey(type)) {
            ResourceBundle bundle = Resources.getResourceBundle();
            String message = bundle.getString("registerPropertiesPage.registered", type);
            throw new IllegalStateException(message);
        }

        HashSet pages = new HashSet();
        pages.add(new InstanceFactory(pageClass));
        propertiesPages.put(type, pages);
    }

    /**
     * Same registration by class name; the name is passed to InstanceFactory as is, with no
     * subtype check at registration.
     */
    public void registerPropertiesPage(String type, String pageClassName) {
        if (propertiesPages.containsKey(type)) {
            throw new IllegalStateException("There is already a registered PropertiesPage for: " + type);
        }

        HashSet pages = new HashSet();
        pages.add(new InstanceFactory(pageClassName));
        propertiesPages.put(type, pages);
    }

    public synchronized PropertiesPageDescription releasePropertiesPage(PropertiesPage page) {
        return releasePropertiesPage(page, true);
    }

    /**
     * A save failure does not stop the later steps and is not shown to the user; the returned
     * description is then null. Uninstall, unpopulate and the null editable object each run only
     * after the earlier steps succeed, but removal from the parent runs regardless. Once the
     * component is removed it has no parent, so getPropertiesPage may hand this page out again.
     */
    protected synchronized PropertiesPageDescription releasePropertiesPage(PropertiesPage page, boolean removeFromParent) {
        Throwable exception = null;
        PropertiesPageDescription propertiesPageDescription = null;

        // Save
        try {
            propertiesPageDescription = page.save();
        } catch (Throwable t) {
            ResourceBundle bundle = Resources.getResourceBundle();
            Assertion.ASSERT(t, bundle.getString("assertion.save", page));
        }

        // Uninstall listeners
        try {
            page.uninstallListeners();
        } catch (Throwable t) {
            exception = t;
            ResourceBundle bundle = Resources.getResourceBundle();
            Assertion.ASSERT(t, bundle.getString("assertion.uninstallListeners", page));
        }

        // Unpopulate
        if (exception == null) {
            try {
                page.unpopulate();
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.unpopulate", page));
            }
        }

        // Set editable object to null
        if (exception == null) {
            try {
                page.setEditableObject(NullEditableObject.NULL_EDITABLE_OBJECT);
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.unsetEditableObject", page));
            }
        }

        if (removeFromParent) {
            try {
                JComponent component = page.getComponent();
                Container c = component.getParent();
                if (c != null) {
                    c.remove(component);
                }
            } catch (Throwable t) {
                exception = t;
                ResourceBundle bundle = Resources.getResourceBundle();
                Assertion.ASSERT(t, bundle.getString("assertion.unsetEditableObject", page));
            }
        }

        if (exception != null) {
            showErrorMessage(exception);
        }

        return propertiesPageDescription;
    }

    private void showErrorMessage(Throwable exception) {
        ExceptionHandler.getHandler().handleException(exception);
    }

    /**
     * Drops every factory for the type; later lookups for it fall back to "default", and the type
     * may be registered again.
     */
    public void unregisterPropertiesPage(String type) {
        propertiesPages.remove(type);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so that callers need no
     * throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
