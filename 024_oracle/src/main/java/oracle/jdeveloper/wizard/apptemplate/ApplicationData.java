/*
 * Models one application template as a name, a description, a sort weight and an array of project
 * templates, and links back to the TemplatesData that owns it. The editing UI calls
 * createNavigable to build a tree of panels, createChildNavigable to add a project after a prompt,
 * and remove to drop one. copyTo makes a deep copy that reparents the copied projects, and equals
 * compares everything except the owner. Templates sort by weight, and a weight of zero sorts last.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.util.Arrays;

import oracle.ide.panels.Navigable;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public final class ApplicationData implements Comparable, Copyable {
    private String _name;
    private String _description;
    /**
     * A weight of 0 means unweighted. compareTo puts such templates after every weighted one.
     */
    private float _weight;
    private ProjectData[] _projectData;
    /**
     * Not copied, compared or serialized. It must be set through setMaster before removeMaster or
     * isUniqueTemplateName is called.
     */
    private transient TemplatesData _master;
    private static Class applicationPanelClass;
    private static Class applicationDataClass;

    /**
     * With null, a new instance is filled in. Otherwise o's fields are overwritten in place, but
     * its master is left unchanged.
     */
    public Object copyTo(final Object o) {
        final ApplicationData applicationData = (o != null) ? ((ApplicationData)o) : new ApplicationData();
        this.copyToImpl(applicationData);
        return applicationData;
    }

    /**
     * Example: weights 0 and 2 give 1, so the unweighted one goes after; weights 1.5 and 3 give
     * -1. Equal weights, both zero included, fall back to comparing names.
     */
    public int compareTo(final Object o) {
        final ApplicationData applicationData = (ApplicationData)o;
        if (this._weight != applicationData._weight) {
            if (this._weight == 0.0f) {
                return 1;
            }
            if (applicationData._weight == 0.0f) {
                return -1;
            }
            return (this._weight > applicationData._weight) ? 1 : -1;
        }
        else {
            return this._name.compareTo(applicationData._name);
        }
    }

    public String getName() {
        return this._name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public String getDescription() {
        return this._description;
    }

    public void setDescription(final String description) {
        this._description = description;
    }

    public float getWeight() {
        return this._weight;
    }

    public void setWeight(final float weight) {
        this._weight = weight;
    }

    public ProjectData[] getProjectData() {
        return this._projectData;
    }

    /**
     * Points every element's master at this template, so every element must be non-null.
     */
    public void setProjectData(final ProjectData[] array) {
        if (array != null) {
            for (int i = 0; i < array.length; ++i) {
                array[i].setMaster(this);
            }
        }
        this._projectData = array;
    }

    public String toString() {
        return this.getName();
    }

    public boolean equals(final Object o) {
        // Requires an exact class match, so a subclass instance is never equal to this one.
        return null != o && o.getClass() == this.getClass() && this.equalsImpl((ApplicationData)o);
    }

    protected final boolean equalsImpl(final ApplicationData applicationData) {
        // The master is left out. Arrays.equals compares the project templates element by element
        // with their own equals.
        return ModelUtil.areEqual(this._name, applicationData._name) && ModelUtil.areEqual(this._description, applicationData._description) && this._weight == applicationData._weight && Arrays.equals(this._projectData, applicationData._projectData);
    }

    protected final void copyToImpl(final ApplicationData applicationData) {
        applicationData._name = this._name;
        applicationData._description = this._description;
        applicationData._weight = this._weight;
        // Each project is deep-copied. setProjectData then reparents the copies to the target, so
        // the source's projects stay with the source.
        if (this._projectData != null) {
            final ProjectData[] array = new ProjectData[this._projectData.length];
            int n;
            for (int i = n = array.length; i-- > 0; n = i) {
                final ProjectData projectData = this._projectData[i];
                array[i] = ((projectData != null) ? ((ProjectData)projectData.copyTo(null)) : null);
            }
            applicationData.setProjectData(array);
        }
        else {
            applicationData._projectData = null;
        }
    }

    /**
     * Builds one child per project, or none when the array is null. The panel class, the
     * ApplicationData parameter type and this are passed so the node can build its editing panel
     * for this template.
     */
    Navigable createNavigable() {
        Navigable[] array;
        if (this._projectData != null) {
            final int length = this._projectData.length;
            array = new Navigable[length];
            for (int i = 0; i < length; ++i) {
                array[i] = this._projectData[i].createNavigable();
            }
        }
        else {
            array = null;
        }
        final String name = this._name;
        final Class clazz = (applicationPanelClass == null) ? (applicationPanelClass = loadClass("oracle.jdeveloper.wizard.apptemplate.EditTemplatesPanel$ApplicationPanel")) : applicationPanelClass;
        final Class[] types = new Class[1];
        final Class patternClass = (applicationDataClass == null) ? (applicationDataClass = loadClass("oracle.jdeveloper.wizard.apptemplate.ApplicationData")) : applicationDataClass;
        types[0] = patternClass;
        return new Navigable(name, clazz, types, new Object[] { this }, array);
    }

    /**
     * If the prompt is cancelled, null is returned and nothing changes. Otherwise the array grows
     * by one and the new project is appended at the end, with a package name that no existing
     * project uses.
     */
    Navigable createChildNavigable(final Component component) {
        final ProjectDefinitionPanel projectDefinitionPanel = new ProjectDefinitionPanel();
        if (!projectDefinitionPanel.showDialog(component)) {
            return null;
        }
        // Computed before the new project joins the array, so only the existing package names are
        // checked.
        final String generateDefaultPackageName = this.generateDefaultPackageName();
        final int n = (this._projectData != null) ? this._projectData.length : 0;
        final ProjectData[] projectData = new ProjectData[n + 1];
        if (this._projectData != null) {
            System.arraycopy(this._projectData, 0, projectData, 0, n);
        }
        this._projectData = projectData;
        final ProjectData projectData2 = new ProjectData();
        projectData2.setName(projectDefinitionPanel.getTemplateName());
        projectData2.setProjectName(projectDefinitionPanel.getProjectName());
        projectData2.setPackageName(generateDefaultPackageName);
        projectData2.setMaster(this);
        projectData[n] = projectData2;
        return projectData2.createNavigable();
    }

    void setMaster(final TemplatesData master) {
        this._master = master;
    }

    boolean removeMaster(final int n) {
        return this._master.remove(n);
    }

    /**
     * Returns false when n is at or past the end. Removing the last project stores null, not an
     * empty array. Example: with 3 projects and n=1, index 0 is copied, then one element from
     * index 2 goes to index 1.
     */
    boolean remove(final int n) {
        int length = (this._projectData != null) ? this._projectData.length : 0;
        if (n >= length) {
            return false;
        }
        if (length <= 1) {
            this._projectData = null;
            return true;
        }
        --length;
        final ProjectData[] projectData = new ProjectData[length];
        if (n > 0) {
            System.arraycopy(this._projectData, 0, projectData, 0, n);
        }
        System.arraycopy(this._projectData, n + 1, projectData, n, length - n);
        this._projectData = projectData;
        return true;
    }

    /**
     * Checks against the other applications in the master, skipping this one by identity so it can
     * keep its own name.
     */
    boolean isUniqueTemplateName(final String s) {
        final ApplicationData[] applicationData = this._master.getApplicationData();
        if (applicationData != null) {
            for (int i = 0; i < applicationData.length; ++i) {
                final ApplicationData applicationData2 = applicationData[i];
                if (applicationData2 != this && ModelUtil.areEqual(s, applicationData2.getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tries mypackage1, mypackage2 and onward. Example: with mypackage1 and mypackage3 in use,
     * mypackage1 matches and the outer loop restarts, then mypackage2 matches nothing and is
     * returned.
     */
    private String generateDefaultPackageName() {
        int n = 1;
        String string;
    Label_0081:
        while (true) {
            string = new StringBuffer().append("mypackage").append(n++).toString();
            if (this._projectData == null) {
                break;
            }
            int n2 = 0;
            while (true) {
                if (n2 >= this._projectData.length) {
                    break Label_0081;
                }
                if (ModelUtil.areEqual(string, this._projectData[n2].getPackageName())) {
                    continue Label_0081;
                }
                ++n2;
            }
        }
        return string;
    }

    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
