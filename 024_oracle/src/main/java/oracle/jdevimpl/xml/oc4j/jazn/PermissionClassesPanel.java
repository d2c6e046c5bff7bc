/*
 * Master-detail page for the permission classes of the top-level JaznData, each listed by name.
 * Entry fetches or creates the permission classes container and records in _flush whether it was
 * new; exit drops the container when empty or attaches it when new and filled. When no JaznData is
 * in the context the list is cleared and exit does nothing. Detail editing uses general, target
 * descriptor and action descriptor tabs, while creation uses PermissionClassGeneralPanel in dialog
 * form.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznPermissionClasses;
import oracle.jdeveloper.xml.oc4j.jazn.PermissionClass;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class PermissionClassesPanel extends MasterPanel
{
    public PermissionClassesPanel()
    {
        super(JaznArb.getString(JaznArb.PERMISSION_CLASSES_PANEL_LABEL),
              "need help ID"
             );
    }

    /**
     * The container is kept in a field because a newly created one is not yet attached to jaznData
     * and could not be fetched again on exit.
     */
    protected void onEntryImpl(TraversableContext tc) 
    {
        JaznData jaznData = JaznDataEditor.getJaznData(tc);
        if (jaznData != null)
        {
            _jaznPermissionClasses = jaznData.getJaznPermissionClasses();
            if (_jaznPermissionClasses == null)
            {
                _jaznPermissionClasses = jaznData.createJaznPermissionClasses();
                _flush = true;
            }
            else
            {
                _flush = false;
            }
            setElementList(_jaznPermissionClasses.getPermissionClasses());
        }
        else
        {
            // Null here makes onExitImpl skip its work, since there is no document to attach to.
            _jaznPermissionClasses = null;
            setElementList(null);
        }
    }

    /**
     * Example: a document without permission classes gets a new container on entry; adding one
     * class and leaving attaches it, while leaving with the list still empty sets the element to
     * null.
     */
    protected void onExitImpl(TraversableContext tc)
    {
        if (_jaznPermissionClasses != null)
        {
            JaznData jaznData = JaznDataEditor.getJaznData(tc);
            // An empty permission classes element is removed; a newly
            // created one is only attached once it has entries.
            if (_jaznPermissionClasses.getPermissionClasses().isEmpty())
                jaznData.setJaznPermissionClasses(null);
            else if (_flush)
                jaznData.setJaznPermissionClasses(_jaznPermissionClasses);
        }
    }

    /**
     * Same key that JaznDataEditor.getPermissionClass reads.
     */
    protected String getElementListItemKey()
    {
        return JaznDataEditor.PERMISSION_CLASS_KEY;
    }

    protected String getDisplayName(Object item)
    {
        return ((PermissionClass)item).getName();
    }

    protected boolean isDetailBorderDrawn()
    {
        return false;
    }

    /**
     * The three tab panel classes are loaded by name on first use and cached in static fields.
     */
    protected Traversable newDetailPanel()
    {
        Navigable[] navigables = 
            new Navigable[] {new Navigable(JaznArb.getString(JaznArb.PERMISSION_CLASSES_PANEL_GENERAL_TAB),
                                           (permissionClassGeneralPanelClass != null) ? permissionClassGeneralPanelClass :
                                               (permissionClassGeneralPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.PermissionClassGeneralPanel"))),
                             new Navigable(JaznArb.getString(JaznArb.PERMISSION_CLASSES_PANEL_TARGET_DESCRIPTORS_TAB),
                                           (targetDescriptorsPanelClass != null) ? targetDescriptorsPanelClass :
                                               (targetDescriptorsPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.TargetDescriptorsPanel"))),
                             new Navigable(JaznArb.getString(JaznArb.PERMISSION_CLASSES_PANEL_ACTION_DESCRIPTORS_TAB),
                                           (actionDescriptorsPanelClass != null) ? actionDescriptorsPanelClass :
                                               (actionDescriptorsPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.ActionDescriptorsPanel"))),
            };
        return new TabbedPanel(navigables);
    }

    protected DetailPanel newCreatePanel()
    {
        return new PermissionClassGeneralPanel(true);
    }

    /**
     * Rethrows as NoClassDefFoundError so the inline lookups in newDetailPanel need no
     * checked-exception handling.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private transient JaznPermissionClasses _jaznPermissionClasses;
    private transient boolean               _flush;
    
    private static Class permissionClassGeneralPanelClass;
    private static Class targetDescriptorsPanelClass;
    private static Class actionDescriptorsPanelClass;
}
