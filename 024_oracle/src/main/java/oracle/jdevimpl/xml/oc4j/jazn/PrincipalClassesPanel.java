/*
 * Master-detail page for the principal classes of the top-level JaznData, each listed by name. On
 * entry it fetches the principal classes container or creates one and sets _flush; on exit it
 * removes the container when the list is empty and attaches it when newly created, so the document
 * never gains an empty element. Without JaznData in the context the list is cleared and exit
 * leaves the model alone. Details show a general tab and a name-description map tab; new entries
 * are created through PrincipalClassGeneralPanel in dialog form.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznPrincipalClasses;
import oracle.jdeveloper.xml.oc4j.jazn.PrincipalClass;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class PrincipalClassesPanel extends MasterPanel
{
    public PrincipalClassesPanel() 
    {
        super(JaznArb.getString(JaznArb.PRINCIPAL_CLASSES_PANEL_LABEL),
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
            _jaznPrincipalClasses = jaznData.getJaznPrincipalClasses();
            if (_jaznPrincipalClasses == null)
            {
                _jaznPrincipalClasses = jaznData.createJaznPrincipalClasses();
                _flush = true;
            }
            else
            {
                _flush = false;
            }
            setElementList(_jaznPrincipalClasses.getPrincipalClasses());
        }
        else
        {
            // Null makes onExitImpl skip, leaving the model unchanged.
            _jaznPrincipalClasses = null;
            setElementList(null);
        }
    }

    /**
     * Example: a container whose only class was deleted is empty on exit and is set to null even
     * though _flush is false.
     */
    protected void onExitImpl(TraversableContext tc)
    {
        if (_jaznPrincipalClasses != null)
        {
            JaznData jaznData = JaznDataEditor.getJaznData(tc);
            // An empty principal classes element is removed; a newly
            // created one is only attached once it has entries.
            if (_jaznPrincipalClasses.getPrincipalClasses().isEmpty())
                jaznData.setJaznPrincipalClasses(null);
            else if (_flush)
                jaznData.setJaznPrincipalClasses(_jaznPrincipalClasses);
        }
    }

    /**
     * Same key that JaznDataEditor.getPrincipalClass reads.
     */
    protected String getElementListItemKey()
    {
        return JaznDataEditor.PRINCIPAL_CLASS_KEY;
    }

    protected String getDisplayName(Object item)
    {
        return ((PrincipalClass)item).getName();
    }

    protected boolean isDetailBorderDrawn()
    {
        return false;
    }

    /**
     * Both tab panel classes are resolved by name once and cached in static fields; a missing
     * class surfaces as NoClassDefFoundError.
     */
    protected Traversable newDetailPanel()
    {
        Navigable[] navigables = 
            new Navigable[] {new Navigable(JaznArb.getString(JaznArb.PRINCIPAL_CLASSES_PANEL_GENERAL_TAB),
                                           (principalClassGeneralPanelClass != null) ? principalClassGeneralPanelClass :
                                               (principalClassGeneralPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.PrincipalClassGeneralPanel"))),
                             new Navigable(JaznArb.getString(JaznArb.PRINCIPAL_CLASSES_PANEL_NAME_DESCRIPTION_MAP_TAB),
                                           (nameDescriptionMapPanelClass != null) ? nameDescriptionMapPanelClass :
                                               (nameDescriptionMapPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.NameDescriptionMapPanel"))),
            };
        return new TabbedPanel(navigables);
    }

    protected DetailPanel newCreatePanel()
    {
        return new PrincipalClassGeneralPanel(true);
    }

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

    /**
     * State carried from onEntryImpl to onExitImpl; transient fields are skipped by Java
     * serialization.
     */
    private transient JaznPrincipalClasses _jaznPrincipalClasses;
    private transient boolean              _flush;
    
    private static Class principalClassGeneralPanelClass;
    private static Class nameDescriptionMapPanelClass;
}
