/*
 * Holds a named, ordered array of ApplicationData entries that the template editor reads and
 * changes. setApplicationData and copyTo make each stored entry point back to this object as its
 * master, and equals compares the name plus the array element by element. createNavigable builds a
 * tree: the root panel gets this object, and each entry supplies one child. createChildNavigable,
 * add and remove change the array by swapping in a new array of the new length rather than editing
 * it in place. getTemplateComboBoxModel lists the entries in sorted order.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.ComboBoxModel;

import oracle.ide.controls.SortedComboBoxModel;
import oracle.ide.panels.Navigable;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * POJO data that roughly corresponds to the
 * <code>&lt;applicationTemplates></code> element in the
 * application-templates.xml file.
 */
public class TemplatesData implements Copyable {
    public TemplatesData() {
    }

    //------------------------------------------------------------------
    // Copyable interface
    //------------------------------------------------------------------

    public Object copyTo(Object target) {
        // A non-null target is reused and must be a TemplatesData, or the cast throws
        // ClassCastException; otherwise a fresh instance is filled and returned.
        TemplatesData copy = target != null ? (TemplatesData)target
                                            : new TemplatesData();
        copyToImpl(copy);
        return copy;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public ApplicationData[] getApplicationData() {
        return _applicationData;
    }

    public void setApplicationData(ApplicationData[] applicationData) {
        // Each element gets this object as its master before the array is stored, so a null
        // element throws NullPointerException. The caller's array is kept by reference, not
        // copied.
        if (applicationData != null) {
            for (int i = 0; i < applicationData.length; i++) {
                applicationData[i].setMaster(this);
            }
        }
        _applicationData = applicationData;
    }

    public String toString() {
        // The name is the display text, and ObjectComparator uses it when entries are not
        // Comparable; this returns null when no name is set.
        return getName();
    }

    public boolean equals(Object object) {
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // TemplatesData.
        return (object != null &&
                object.getClass() == getClass() &&
                equalsImpl((TemplatesData)object));
    }

    /**
     * @param applicationTemplatesData The other TemplatesData to
     * compare with.
     * @return <code>true</code> if this TemplatesData is equal to the
     * argument; <code>false</code> otherwise.
     */
    protected final boolean equalsImpl(
        TemplatesData applicationTemplatesData ) {
        // Arrays.equals checks length and then each element with equals; a null array equals only
        // another null array.
        return (ModelUtil.areEqual(_name,
                                   applicationTemplatesData._name) &&
                // class-specific fields
                Arrays.equals(_applicationData,
                              applicationTemplatesData._applicationData));
    }

    protected final void copyToImpl(TemplatesData copy) {
        // Copy class state.
        copy._name = _name;
        // Deep copy: each non-null entry is copied with copyTo(null) and null slots stay null. The
        // loop runs from n-1 down to 0, and the order has no effect on the result.
        if (_applicationData != null) {
            ApplicationData[] applicationDataCopy;
            int i, n;

            n = _applicationData.length;
            applicationDataCopy = new ApplicationData[n];
            for (i = n; i-- > 0; ) {
                ApplicationData applicationData = _applicationData[i];
                applicationDataCopy[i] =
                    applicationData != null ?
                    (ApplicationData)applicationData.copyTo(null) :
                    null;
            }
            // Going through setApplicationData makes each copied entry take the copy, not this
            // object, as its master.
            copy.setApplicationData(applicationDataCopy);
        } else {
            // A reused target with entries of its own ends up with none, matching this object's
            // null array.
            copy._applicationData = null;
        }
    }

    //------------------------------------------------------------------
    // POJO support, as opposed to Document Object Model (DOM) support.
    //------------------------------------------------------------------

    Navigable createNavigable() {
        Navigable[] childNavigables;
        Navigable   navigable;

        // A null entry array gives the root no children; otherwise child i comes from entry i, in
        // array order.
        if (_applicationData != null) {
            int n, i;

            n = _applicationData.length;
            childNavigables = new Navigable[n];
            for (i = 0; i < n; i++) {
                childNavigables[i] = _applicationData[i].createNavigable();
            }
        } else {
            childNavigables = null;
        }
        // Both classes are looked up by name once and cached in static fields. The Navigable gets
        // the panel class, a one-element parameter-type array naming TemplatesData, and this
        // object as the matching argument.
        navigable = new Navigable(_name,
                                  (templatesPanelClass != null
                                   ? templatesPanelClass
                                   : (templatesPanelClass =
                                      loadClass("oracle.jdeveloper.wizard." +
                                                "apptemplate." +
                                                "EditTemplatesPanel$" +
                                                "TemplatesPanel"))),
                                  new Class[] {
                                      (templatesDataClass != null
                                       ? templatesDataClass
                                       : (templatesDataClass =
                                          loadClass("oracle.jdeveloper." +
                                                    "wizard.apptemplate." +
                                                    "TemplatesData")))
                                  },
                                  new Object[] { this },
                                  childNavigables);
        return navigable;
    }

    Navigable createChildNavigable(Component parent) {
        ApplicationDefinitionPanel panel;

        panel = new ApplicationDefinitionPanel();
        // A false result from showDialog leaves the entries untouched and returns null. Otherwise
        // the entry named in the dialog is linked to this master and appended.
        if (!panel.showDialog(parent)) {
            return null;
        } else {
            ApplicationData newApplication = new ApplicationData();

            newApplication.setName(panel.getTemplateName());
            newApplication.setMaster(this);
            add(newApplication);
            return newApplication.createNavigable();
        }
    }

    /**
     * Rejects null and any entry whose name matches an existing name or that equals an existing
     * entry. Otherwise the entry is appended at the end, and true is returned.
     */
    boolean add(ApplicationData newApplication) {
        int n;
        if (newApplication == null) {
            return false;
        }
        n = _applicationData != null ? _applicationData.length : 0;
        if (n > 0) {
            int i;

            for (i = 0; i < n; i++) {
                ApplicationData appData = _applicationData[i];
                if (newApplication.getName().equals(appData.getName()) ||
                    newApplication.equals(appData)) {
                    return false;
                }
            }
        }
        {
            ApplicationData[] newApplicationData;

            // The array grows by exactly one; for example, n = 2 gives a length-3 array with the
            // old entries at 0 and 1 and the new one at 2.
            newApplicationData = new ApplicationData[n + 1];
            if (_applicationData != null) {
                System.arraycopy(_applicationData, 0, newApplicationData, 0, n);
            }
            _applicationData = newApplicationData;
            newApplicationData[n] = newApplication;
        }
        return true;
    }

    boolean remove(int index) {
        int n = _applicationData != null ? _applicationData.length : 0;

        // An index at or past the length returns false without changes; with no entries, even
        // index 0 returns false.
        if (index >= n) {
            return false;
        } else if (n <= 1) {
            _applicationData = null;
            return true;
        } else {
            ApplicationData[] newApplicationData;

            // Example: n = 4, index = 1. The first copy takes element 0; the second moves elements
            // 2 and 3 into slots 1 and 2, giving a length-3 array.
            newApplicationData = new ApplicationData[n - 1];
            if (index > 0) {
                System.arraycopy(_applicationData, 0, newApplicationData, 0,
                                 index);
            }
            System.arraycopy(_applicationData, index + 1, newApplicationData,
                             index, n - index - 1);
            _applicationData = newApplicationData;
        }
        return true;
    }

    ComboBoxModel getTemplateComboBoxModel() {
        SortedComboBoxModel model;

        // A new model is built on every call and fills in array order, and the comparator decides
        // the order shown.
        model = new SortedComboBoxModel();
        model.setComparator(ObjectComparator.INSTANCE);
        if (_applicationData != null) {
            int i;

            for (i = 0; i < _applicationData.length; i++) {
                model.addElement(_applicationData[i]);
            }
        }
        return model;
    }

    private static final class ObjectComparator implements Comparator {
        public static final ObjectComparator INSTANCE =
            new ObjectComparator();

        public final int compare(Object obj1, Object obj2) {
            // Two Comparable objects use their own compareTo; any other pair is ordered by its
            // toString text.
            return (obj1 instanceof Comparable &&
                    obj2 instanceof Comparable) ?
                   ((Comparable)obj1).compareTo(obj2) :
                   obj1.toString().compareTo(obj2.toString());
        }
    }

    private static Class loadClass(String name) {
        try {
            // The checked ClassNotFoundException becomes NoClassDefFoundError, an Error, so
            // createNavigable needs no throws clause.
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private String _name;
    private ApplicationData[] _applicationData;
    /**
     * Static caches, filled on first use by createNavigable and shared by all instances.
     */
    private static Class templatesPanelClass;
    private static Class templatesDataClass;
}
