/*
 * Master-detail page listing the login modules of the current Application, each shown by its class
 * name. On entry it takes the Application from the context and creates a LoginModules container if
 * none exists. On exit it detaches an empty container or attaches a newly created one, so the
 * model keeps no empty element and loses no new entries. Selecting a module shows a tabbed detail
 * with general and options pages, while adding one goes through the Details dialog, which edits
 * only the class name. _loginModules and _flush carry state from onEntryImpl to onExitImpl, so
 * exit relies on a prior entry.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.jazn.Application;
import oracle.jdeveloper.xml.oc4j.jazn.LoginModule;
import oracle.jdeveloper.xml.oc4j.jazn.LoginModules;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

class LoginModulesPanel extends MasterPanel
{
    public LoginModulesPanel()
    {
        super(JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_LABEL),
              null);
    }

    protected boolean isDetailBorderDrawn()
    {
        return false;
    }

    /**
     * Requires an Application in the context; the container is kept in a field because a newly
     * created one is not yet attached to the Application and could not be fetched again on exit.
     */
    protected void onEntryImpl(TraversableContext tc)
    {
        Application application = JaznDataEditor.getApplication(tc);
        _loginModules = application.getLoginModules();
        if (_loginModules == null)
        {
            _loginModules = application.createLoginModules();
            // _flush marks a container the Application does not yet hold, so onExitImpl knows to
            // attach it.
            _flush = true;
        }
        else
            _flush = false;
        setElementList(_loginModules.getLoginModules());
    }

    /**
     * Example: entering with no container creates one with _flush true; adding two modules and
     * leaving attaches it, while leaving with none sets the Application's LoginModules to null,
     * which also drops an existing container whose last module was deleted.
     */
    protected void onExitImpl(TraversableContext tc)
    {
        Application application = JaznDataEditor.getApplication(tc);
        // An empty LoginModules element is removed; a newly
        // created one is only attached once it has entries.
        if (_loginModules.getLoginModules().isEmpty())
            application.setLoginModules(null);
        else if (_flush)
            application.setLoginModules(_loginModules);
    }

    /**
     * Same key that JaznDataEditor.getLoginModule reads.
     */
    protected String getElementListItemKey()
    {
        return JaznDataEditor.LOGIN_MODULE_KEY;
    }

    protected String getDisplayName(Object item)
    {
        return ((LoginModule)item).getClassName();
    }
    
    /**
     * Each tab's panel class is loaded by name on first use and cached in a static field; a
     * missing class surfaces as NoClassDefFoundError.
     */
    protected Traversable newDetailPanel()
    {
        Navigable[] navigables =
            new Navigable[] {new Navigable(JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_GENERAL_TAB),
                                           (loginModuleGeneralPanelClass != null) ? loginModuleGeneralPanelClass :
                                               (loginModuleGeneralPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.LoginModuleGeneralPanel"))),
                             new Navigable(JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_OPTIONS_TAB),
                                           (loginModuleOptionsPanelClass != null) ? loginModuleOptionsPanelClass :
                                               (loginModuleOptionsPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.LoginModuleOptionsPanel"))),
            };
        return new TabbedPanel(navigables);
    }

    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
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
     * Set in onEntryImpl and read in onExitImpl; being transient, they are skipped by Java
     * serialization.
     */
    private transient LoginModules _loginModules;
    private transient boolean      _flush;
    
    private static Class loginModuleGeneralPanelClass;
    private static Class loginModuleOptionsPanelClass;
    
    private static class Details extends DetailPanel
    {
        Details(boolean isForDialog)
        {
            super(isForDialog,
                  "f1_eos_dlg_loginmodule_html");
            _tfClassName = addWatchedTextField(JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_CLASS_FIELD));
        }

        protected void onEntryImpl(TraversableContext tc,
                                   Object itemData)
        {
            LoginModule loginModule = (LoginModule)itemData;
            _tfClassName.setText(loginModule.getClassName());
        }

        /**
         * A null class name adds one message to an error list and hands it to
         * maybeThrowTraversalException with the validation title; the name is set on the
         * LoginModule after that check.
         */
        protected void onExitImpl(TraversableContext tc,
                                  Object itemData)
            throws TraversalException
        {
            String className = _tfClassName.getText();
            if (className == null)
            {
                ArrayList errors = new ArrayList();
                errors.add(JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_NO_CLASS_NAME_ERROR));
                maybeThrowTraversalException(errors, JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_VALIDATION_TITLE));
            }
            LoginModule loginModule = (LoginModule)itemData;
            loginModule.setClassName(className);
        }

        protected String getDialogTitle()
        {
            return JaznArb.getString(JaznArb.LOGIN_MODULES_PANEL_CREATE_TITLE);
        }
        
        private final JTextField _tfClassName;
    }
}
