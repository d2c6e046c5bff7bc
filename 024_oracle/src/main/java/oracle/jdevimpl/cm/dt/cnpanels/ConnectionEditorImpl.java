/*
 * Drives a dialog for creating or editing a connection descriptor and saves the result through the
 * connection manager. A single Namespace holds the descriptor, the allowed types, the create flag,
 * the original name and the parent windows; it is handed to every panel as shared context. A
 * create run builds a finite-state wizard whose route branches on the chosen connection type. An
 * edit run shows a tabbed dialog whose pages depend on the descriptor's type. Both routes end in
 * doFinish, which closes any open node, handles a rename and stores the descriptor.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.ImageIcon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.FinishPanel;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionType;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionEditorDelegate;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdevimpl.cm.dt.ConnectionController;
import oracle.jdevimpl.cm.dt.config.ConnectionOptions;

/**
 * Each instance keeps its own Namespace, so two editors never share a descriptor. The panel
 * classes are cached in static fields and shared by all instances.
 */
public final class ConnectionEditorImpl implements ConnectionEditorDelegate {
    /**
     * Shared panel context, written and read through ConnectionPanel helpers and the two parent
     * keys below; the wizard and the tabbed dialog both receive this same object.
     */
    private Namespace _data;
    /**
     * 1 selects the create flow; updateConnectionDescriptor loads a stored descriptor only when
     * this is 2.
     */
    private int _action;
    /**
     * Set by updateConnectionDescriptor when fetching or creating the descriptor throws;
     * runConnectionEditor then returns false without showing anything.
     */
    private boolean _loadFailed;

    /**
     * Namespace keys for the optional owner windows; getParentFrame and getParentDialog read them
     * back.
     */
    private static final String PARENT_FRAME_KEY = "ParentFrame";
    private static final String PARENT_DIALOG_KEY = "ParentDialog";

    /*
     * Just initialize fields.
     */
    void initFields() {
        _data = new Namespace();
        // A new editor starts in create mode until runConnectionEditor overwrites this.
        _action = 1;
    }

    /**
     * Constructor, create a default ConnectionDescriptor, and set a reference to it in a Namespace
     */
    public ConnectionEditorImpl() {
        initFields();
        // Seeds an empty descriptor so getConnectionDescriptor returns non-null before any run.
        ConnectionPanel.setConnectionDescriptor(_data, new ConnectionDescriptor());
    }

    /**
     * Get the connection descriptor populated by the ConnectionEditor
     *
     * @param connName the name of the connection descriptor to to retrieve, should only be specified
     *                 when editing, and will be edited
     *                 into the descriptor referenced by <BR>getConnectionDescriptor()
     * @param cmd - 1 to create a connection, 2 to edit one
     * @param allowedTypes a string array of connection types supported, pass null to support any type
     * @return true OK button passed, false if cancel, or editor error
     */
    public boolean runConnectionEditor(String connName, int cmd, String[] allowedTypes) {
        // _action must be set before updateConnectionDescriptor, which checks it to decide between
        // loading and generating a descriptor.
        _action = cmd;
        // Only the first allowed type decides the category; see isAppServerCategory.
        boolean isAppServerCategory = isAppServerCategory(allowedTypes);
        updateConnectionDescriptor(isAppServerCategory, connName);
        // A load failure ends the run before any flags are written or any window opens.
        if (_loadFailed)
            return false;

        // These flags go into the shared context after the descriptor is in place, so panels see a
        // consistent state when they open.
        ConnectionPanel.setAllowedTypes(_data, allowedTypes);
        ConnectionPanel.setActionCreate(_data, _action == 1);
        ConnectionPanel.setAppServerCategory(_data, isAppServerCategory);

        // Only 1 creates; every other value, not just 2, takes the edit route, which expects a
        // descriptor already in the context.
        if (cmd == 1) {
            // The title string is chosen by category from the resource table.
            String cdtDesc = ConnectionArb.getString(isAppServerCategory ? 94 : 92);
            return doActionCreate(_data, cdtDesc);
        }

        String cdtDesc = ConnectionArb.getString(isAppServerCategory ? 95 : 93);
        return doActionEdit(_data, cdtDesc);
    }


    /**
     * Method to retrieve a reference to the ConnectionDescriptor populated by the ConnectionEditor.
     * 
     * @return a ConnectionDescriptor object representing the ConnectionDescriptor edited/created by		
     * the ConnectionEditor.
     */
    public ConnectionDescriptor getConnectionDescriptor() {
        // Returns whatever descriptor the context currently holds, which after a run is the one
        // the panels edited.
        return ConnectionPanel.getConnectionDescriptor(_data);
    }
    
    public void setConnectionDescriptor( ConnectionDescriptor cdesc ) {	    
    	ConnectionPanel.setConnectionDescriptor(_data, cdesc);	
    }

    /**
     * Set the parent frame if this is to be run as a dialog
     */
    public final void setParentFrame(Frame parentFrame) {
        // findAndReplace overwrites any frame set earlier, so the last call wins.
        _data.findAndReplace(PARENT_FRAME_KEY, parentFrame);
    }

    /**
     * Set the parent dialog if this is to be run as a dialog
     */
    public final void setParentDialog(Dialog parentDialog) {
        _data.findAndReplace(PARENT_DIALOG_KEY, parentDialog);
    }


    /**
     * Builds the wizard route welcome, conn-type, auth-info, conn-info, test-conn, finish; from
     * conn-type, four type names branch off that default path. Returns the dialog's result, or
     * false if building it throws an Exception.
     */
    private boolean doActionCreate(Namespace data, String title) {
        try {
            // Construct the wizard
            FSMBuilder fsmb = new FSMBuilder();

            Step step;

            // Setup welcome page 
            String welcomeText1 = ConnectionArb.getString(ConnectionArb.WELCOME_DB_TITLE);
            String welcomeText2 = ConnectionArb.getString(ConnectionArb.WELCOME_TEXT);
            String topic = "oracle.jdeveloper.cm.dt.ConnectionEditor";
            String helpId = "f1_idewcxnwelcome_html";

            if (ConnectionPanel.isAppServerCategory(data)) {
                welcomeText1 = ConnectionArb.getString(ConnectionArb.WELCOME_APPSRV_TITLE);
            }

            step = WelcomePanel.newStep("connection-editor-wizard", welcomeText1, welcomeText2, topic, helpId);
            // The welcome step is the start state and always moves to conn-type.
            fsmb.newStartState(step, "conn-type");

            // Each panel class is looked up once and cached in its static field; classForName
            // turns a missing class into NoClassDefFoundError, an Error that the catch below does
            // not swallow.
            step = new Step(ConnectionArb.getString(ConnectionArb.TP_TYPE_TITLE),
                            (connectionTypePanelClass == null ? (connectionTypePanelClass =
                                                                    classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionTypePanel")) :
                             connectionTypePanelClass));
            // auth-info is the default successor of conn-type, used by any type without its own
            // transition below.
            fsmb.newState("conn-type", step, "auth-info");
            // These transitions attach to conn-type, the state just declared; their keys are
            // connection type names and match the strings doActionEdit tests. Two types go to
            // their own one-page state, two to the ias branch.
            fsmb.addStateTrans("Tomcat_5.x_Local", "tomcat-dir");
            fsmb.addStateTrans("JBoss_4.0.x_Local", "jboss-dir");
            fsmb.addStateTrans("Oracle_AS_10g_UNIX", "ias-auth-info");
            fsmb.addStateTrans("Oracle_AS_10g", "ias-auth-info");

            step = new Step(ConnectionArb.getString(ConnectionArb.TP_AUTH_TITLE),
                            (authInfoPanelClass == null ? (authInfoPanelClass =
                                                              classForName("oracle.jdevimpl.cm.dt.cnpanels.AuthenticationInfoPanel")) :
                             authInfoPanelClass));
            fsmb.newState("auth-info", step, "conn-info");

            step = new Step(ConnectionArb.getString(ConnectionArb.TP_CONN_TITLE),
                            (connConfigPanelClass == null ? (connConfigPanelClass =
                                                                classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionConfigPanel")) :
                             connConfigPanelClass));
            fsmb.newState("conn-info", step, "test-conn");

            step = new Step(ConnectionArb.getString(ConnectionArb.TP_TEST_TITLE),
                            (testConnPanelClass == null ? (testConnPanelClass =
                                                              classForName("oracle.jdevimpl.cm.dt.cnpanels.TestConnectionPanel")) :
                             testConnPanelClass));
            fsmb.newState("test-conn", step, "finish");


            step = new Step(ConnectionArb.getString(ConnectionArb.TP_TOMCAT_TITLE),
                            (tomcatPanelClass == null ? (tomcatPanelClass =
                                                            classForName("oracle.jdevimpl.cm.dt.cnpanels.TomcatPanel")) :
                             tomcatPanelClass));
            // Both single-page branches skip authentication and testing and go straight to finish.
            fsmb.newState("tomcat-dir", step, "finish");

            step = new Step(ConnectionArb.getString(ConnectionArb.TP_JBOSS_TITLE),
                            (jbossPanelClass == null ? (jbossPanelClass =
                                                           classForName("oracle.jdevimpl.cm.dt.cnpanels.JbossPanel")) :
                             jbossPanelClass));
            fsmb.newState("jboss-dir", step, "finish");

            // The same authentication and configuration panel classes are reused under
            // ias-prefixed state names so this branch can add the EJB client page before joining
            // test-conn.
            step = new Step(ConnectionArb.getString(ConnectionArb.TP_AUTH_TITLE),
                            (authInfoPanelClass == null ? (authInfoPanelClass =
                                                              classForName("oracle.jdevimpl.cm.dt.cnpanels.AuthenticationInfoPanel")) :
                             authInfoPanelClass));
            fsmb.newState("ias-auth-info", step, "ias-conn-info");


            step = new Step(ConnectionArb.getString(ConnectionArb.TP_CONN_TITLE),
                            (connConfigPanelClass == null ? (connConfigPanelClass =
                                                                classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionConfigPanel")) :
                             connConfigPanelClass));
            fsmb.newState("ias-conn-info", step, "ias-rmi-client-info");


            step = new Step(ConnectionArb.getString(ConnectionArb.TP_EJB_CLIENT_TITLE),
                            (iasEjbPanelClass == null ? (iasEjbPanelClass =
                                                            classForName("oracle.jdevimpl.cm.dt.cnpanels.IasEjbClientPanel")) :
                             iasEjbPanelClass));
            // The ias branch rejoins the common path here, so it also ends at test-conn then
            // finish.
            fsmb.newState("ias-rmi-client-info", step, "test-conn");

            // Setup finish page 
            String finishTitle = ConnectionArb.getString(ConnectionArb.SUMMARY_TITLE);
            String finishText = ConnectionArb.getString(ConnectionArb.SUMMARY_TEXT);
            // The topic variable is reused for the summary page's help id.
            topic = "f1_idewcxnsummary_html";

            step = FinishPanel.newStep(finishTitle, finishText, topic);
            fsmb.newFinalState("finish", step);

            // data is the same Namespace as _data, so panels and doFinish read the descriptor set
            // by updateConnectionDescriptor.
            FSMWizard wiz = new FSMWizard(fsmb.getFSM(), data);
            wiz.setWelcomePageAdded(true);
            wiz.setFinishPageAdded(true);
            wiz.setWizardTitle(title);
            wiz.setShowStepNumber(true);
            // Saving happens in this listener's commit, and cancel removes the descriptor under
            // the original name.
            wiz.addCommitListener(new ConnectionCommitListener());

            // The cast assumes the resource icon is an ImageIcon; any other type throws
            // ClassCastException, which the catch turns into false.
            ImageIcon imgIcon = (ImageIcon)ConnectionArb.getIcon(91);
            wiz.updateImage(imgIcon.getImage());

            // The wizard is owned by the frame only; a parent dialog set with setParentDialog is
            // not consulted here.
            WizardDialog dialog = wiz.getDialog(getParentFrame());

            dialog.setSize(600, 400);

            // The launcher's boolean becomes the run's result.
            return WizardLauncher.runDialog(dialog);

        } // of - try

        catch (Exception ex) {
            // Any Exception while building or showing the wizard reads to the caller the same as a
            // cancel.
            return false;
        }
    }

    // Always to a tabbed list panel for editing
    private boolean doActionEdit(Namespace data, String title) {
        Navigable[] navs;
        ConnectionDescriptor desc = getConnectionDescriptor();
        // descType may be null; each test calls equals on the literal, so a null type falls to the
        // final branch.
        String descType = desc.getConnectionType();

        // Choose the pages by connection type
        if ("Oracle_AS_10g_UNIX".equals(descType) ||
            "Oracle_AS_10g".equals(descType)) {
            // Application-server types get five tabs, including the EJB client page absent from
            // the other lists.
            navs =
          new Navigable[] {
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_TYPE_TITLE),
                              (connectionTypePanelClass == null ? (connectionTypePanelClass =
                                                                      classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionTypePanel")) :
                               connectionTypePanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_AUTH_TITLE),
                              (authInfoPanelClass == null ? (authInfoPanelClass =
                                                                classForName("oracle.jdevimpl.cm.dt.cnpanels.AuthenticationInfoPanel")) :
                               authInfoPanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_CONN_TITLE),
                              (connConfigPanelClass == null ? (connConfigPanelClass =
                                                                  classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionConfigPanel")) :
                               connConfigPanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_EJB_CLIENT_TITLE),
                              (iasEjbPanelClass == null ? (iasEjbPanelClass =
                                                              classForName("oracle.jdevimpl.cm.dt.cnpanels.IasEjbClientPanel")) :
                               iasEjbPanelClass)), new Navigable(ConnectionArb.getString(ConnectionArb.TP_TEST_TITLE),
                                                                 (testConnPanelClass ==
                                                                  null ? (testConnPanelClass =
                                                                            classForName("oracle.jdevimpl.cm.dt.cnpanels.TestConnectionPanel")) :
                                                                   testConnPanelClass))
            };
        }

        else if ("Tomcat_5.x_Local".equals(descType)) {
            // Each of these two types shows only the type page and its own directory panel,
            // mirroring the one-page branches of the wizard.
            navs =
          new Navigable[] {
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_TYPE_TITLE),
                              (connectionTypePanelClass == null ? (connectionTypePanelClass =
                                                                      classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionTypePanel")) :
                               connectionTypePanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_TOMCAT_TITLE),
                              (tomcatPanelClass == null ? (tomcatPanelClass =
                                                              classForName("oracle.jdevimpl.cm.dt.cnpanels.TomcatPanel")) :
                               tomcatPanelClass))
            };
        }

        else if ("JBoss_4.0.x_Local".equals(descType)) {
            navs =
          new Navigable[] {
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_TYPE_TITLE),
                              (connectionTypePanelClass == null ? (connectionTypePanelClass =
                                                                      classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionTypePanel")) :
                               connectionTypePanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_JBOSS_TITLE),
                              (jbossPanelClass == null ? (jbossPanelClass =
                                                             classForName("oracle.jdevimpl.cm.dt.cnpanels.JbossPanel")) :
                               jbossPanelClass))
            };
        }

        else
            // Any other type
            navs =
          new Navigable[] {
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_TYPE_TITLE),
                              (connectionTypePanelClass == null ? (connectionTypePanelClass =
                                                                      classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionTypePanel")) :
                               connectionTypePanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_AUTH_TITLE),
                              (authInfoPanelClass == null ? (authInfoPanelClass =
                                                                classForName("oracle.jdevimpl.cm.dt.cnpanels.AuthenticationInfoPanel")) :
                               authInfoPanelClass)),
                new Navigable(ConnectionArb.getString(ConnectionArb.TP_CONN_TITLE),
                              (connConfigPanelClass == null ? (connConfigPanelClass =
                                                                  classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionConfigPanel")) :
                               connConfigPanelClass)), new Navigable(ConnectionArb.getString(ConnectionArb.TP_TEST_TITLE),
                                                                     (testConnPanelClass ==
                                                                      null ? (testConnPanelClass =
                                                                                classForName("oracle.jdevimpl.cm.dt.cnpanels.TestConnectionPanel")) :
                                                                       testConnPanelClass))
            };


        // TabbedConnPanel calls doFinish when exited, so closing with OK is what persists the
        // edit.
        TabbedPanel tabbedPanel = new TabbedConnPanel(navs);

        // Show this as a Dialog
        TDialogLauncher dialogLauncher = new TDialogLauncher(getParentComponent(), title, tabbedPanel, data);
        dialogLauncher.setInitialSize(480, 400);

        return dialogLauncher.showDialog();
    }


    /*
     * Returns the parent Frame, defaulting to the IDE main window
     */

    private final Frame getParentFrame() {
        return getParentFrame(_data);
    }

    /**
     * When no frame was set, the IDE main window is used and stored in the context, so later
     * lookups return the same window without asking again.
     */
    private static Frame getParentFrame(Namespace data) {
        Frame parent = (Frame)data.find(PARENT_FRAME_KEY);
        if (parent == null) {
            parent = IdeUtil.getMainWindow();
            data.put(PARENT_FRAME_KEY, parent);
        }
        return parent;
    }

    /*
     * Returns the parent Dialog, if one was set
     */
    private final Dialog getParentDialog() {
        return getParentDialog(_data);
    }

    private static final Dialog getParentDialog(Namespace data) {
        // May return null; getParentComponent relies on that to fall back to the frame.
        return (Dialog)data.find(PARENT_DIALOG_KEY);
    }

    /*
     * Returns the parent Dialog if set, otherwise the parent Frame
     */
    private final Component getParentComponent() {
        return getParentComponent(_data);
    }

    /**
     * A dialog wins when set; otherwise the frame, which getParentFrame guarantees is filled in.
     * Example: only setParentFrame(f) called → returns f; nothing set → the main window.
     */
    private static Component getParentComponent(Namespace data) {
        Component parent = getParentDialog(data);
        if (parent == null)
            parent = getParentFrame(data);
        return parent;
    }

    /**
     * Example: {"A","B"} checks only A's connection class name; a null or empty array gives false
     * without touching the manager.
     */
    private static boolean isAppServerCategory(String[] allowedTypes) {
        if (allowedTypes != null && allowedTypes.length > 0) {
            ConnectionManager cm = ConnectionManager.getInstance();
            ConnectionType type = cm.getConnectionType(allowedTypes[0]);
            return "CLASS_APPSERVER".equals(type.getConnectionClassName());
        }
        return false;
    }

    /**
     * On edit with a name, fetches the stored descriptor; otherwise asks the manager for a
     * uniquely named new one typed JDBC. Either way the descriptor and its name are written to the
     * context.
     */
    private void updateConnectionDescriptor(boolean isAppserver, String name) {
        ConnectionManager cm = ConnectionManager.getInstance();
        ConnectionDescriptor desc = null;
        _loadFailed = false;
        try {
            // Both a name and edit mode are required; edit mode with a null name falls through to
            // creating a fresh descriptor.
            if (name != null && _action == 2) {
                desc = cm.getConnectionDescriptor(name);
            } else {
                String baseName =
                    isAppserver ? ConnectionArb.getString(ConnectionArb.DEFAULT_APPSERVER_CONNECTION_NAME) :
                    ConnectionArb.getString(ConnectionArb.DEFAULT_DB_CONNECTION_NAME);
                // The manager supplies a descriptor whose name is built from the localized base
                // name.
                desc = cm.getUniqueConnectionDescriptor(baseName);

                // New descriptors start as JDBC; the type panel can change this during the run.
                String type = "JDBC";
                desc.put("ConnectionType", type);
            }

        } catch (Exception e) {
            // The return still runs the finally block before leaving.
            _loadFailed = true;
            return;
        } finally {
            // Runs on success and after a failure; whenever a descriptor was obtained it becomes
            // the context's descriptor and its ConnectionName becomes the original name that
            // doFinish compares against and cancel removes.
            if (desc != null) {
                // set the descriptor on the panel and remember its original name
                setConnectionDescriptor(desc);
                name = desc.getProperty("ConnectionName");
                ConnectionPanel.setOriginalName(_data, name);
            }
        }
    }

    /*
     * Renames the connection in the persisted options and removes the old descriptor
     */
    private static void removeConnection(String oldName, String newName) {
        // A null old name means there is nothing to rename or remove.
        if (oldName != null) {
            // The stored options may be missing; then only the manager's descriptor is removed.
            ConnectionOptions opts = (ConnectionOptions)Ide.getSettings().getData("ConnectionOptions");
            if (opts != null)
                opts.renameConnection(oldName, newName);
            ConnectionManager cm = ConnectionManager.getInstance();
            try {
                // Failure to remove the old descriptor is ignored, so the save under the new name
                // still goes ahead.
                cm.removeConnectionDescriptor(oldName);
            } catch (Exception ignored) {
            }
        }
    }

    /*
     * Saves the descriptor, closing and renaming the connection as needed
     */
    private static void doFinish(TraversableContext ctx) throws TraversalException {
        // Reads everything from the traversal context, not _data, so it can be static and shared
        // by the wizard listener and the tabbed panel. Throws TraversalException to stop the
        // finish when the node stays open or the save fails.
        ConnectionDescriptor desc = ConnectionPanel.getConnectionDescriptor(ctx);
        if (desc != null) {
            boolean rename;
            ConnectionManager cm = ConnectionManager.getInstance();
            // Locks the manager instance so the close, rename and put run as one unit against
            // other code synchronizing on it.
            synchronized (cm) {
                String name = desc.getConnectionName();
                String oldName = ConnectionPanel.getOriginalName(ctx);

                // Rename test ignores case. Example: original "Conn1", new "conn1" → no rename,
                // stored as "conn1"; original "Conn1", new "Conn2" → rename. An empty or null
                // original never counts as a rename.
                rename = (ModelUtil.hasLength(oldName) && !oldName.equalsIgnoreCase(name));

                // On rename the node under the old name is closed, otherwise the node under the
                // current name; a refused disconnect aborts before anything is changed.
                if (!closeConnectionNode(rename ? oldName : name))
                    throw new TraversalException(null);

                if (rename)
                    removeConnection(oldName, name);

                try {
                    // A null name skips the save without error.
                    if (name != null)
                        cm.putConnectionDescriptor(name, desc);
                } catch (Exception ex) {
                    String exMsg = ex.getLocalizedMessage();
                    String exTitle = ConnectionArb.getString(ConnectionArb.TITLE_ERROR_CONNECTION_DLG);
                    // Falls back to toString so the dialog never shows an empty message.
                    if (exMsg == null || exMsg.length() == 0) {
                        exMsg = ex.toString();
                    }
                    // The error is shown before throwing, so callers only see a TraversalException
                    // with no message.
                    ExceptionDialog.showExceptionDialog(getParentComponent(ctx), ex, exTitle, exMsg,
                                                        null);
                    throw new TraversalException(null);
                }
            }
        }
    }

    /**
     * Returns true when no node exists under the name or it is not open; only an open node's
     * disconnect result can make it false.
     */
    private static boolean closeConnectionNode(String cName) {
        boolean result = true;
        ConnectionsProvider conns = ConnectionsProvider.getInstance();
        ConnectionNode cNode = conns.getConnectionNode(cName);

        // only an existing, open connection node needs doDisconnect()
        if ((cNode != null) && (cNode.isOpen())) {
            result = ConnectionController.doDisconnect(cNode, null);
        }

        return result;
    }

    /**
     * Tabbed panel that saves the connection when it is exited.
     */
    private static final class TabbedConnPanel extends TabbedPanel {
        TabbedConnPanel(Navigable[] navs) {
            super(navs);
        }

        /**
         * super.onExit runs first; if it throws, doFinish is skipped and nothing is saved.
         */
        public void onExit(TraversableContext tc) throws TraversalException {
            super.onExit(tc);
            doFinish(tc);
        }
    }

    /**
     * Converts a checked lookup failure into an Error, so callers need no try block for it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * checkCommit and rollback do nothing; only cancel and commit act.
     */
    private static class ConnectionCommitListener implements CommitListener {
        public void checkCommit(ApplyEvent event) {
        }

        public void rollback(ApplyEvent event) {
        }

        /**
         * Removes the descriptor stored under the original name when the wizard is cancelled;
         * removal errors are ignored.
         */
        public void cancel(ApplyEvent event) {
            TraversableContext tc = event.getTraversableContext();
            String oldName = ConnectionPanel.getOriginalName(tc);
            if (oldName != null) {
                ConnectionManager cm = ConnectionManager.getInstance();
                try {
                    cm.removeConnectionDescriptor(oldName);
                } catch (Exception ignored) {
                }
            }
        }
        
		public void commit(ApplyEvent event) throws TraversalException {
			TraversableContext tc = event.getTraversableContext();
			// Saving on commit shares doFinish with the tabbed edit path, so both get the same
			// close, rename and error handling.
			doFinish(tc);
        }
    }

    /**
     * Lazily filled by the ternaries in doActionCreate and doActionEdit; until the first use each
     * is null.
     */
    private static Class connectionTypePanelClass;
    private static Class authInfoPanelClass;
    private static Class connConfigPanelClass;
    private static Class iasEjbPanelClass;
    private static Class testConnPanelClass;
    private static Class tomcatPanelClass;
    private static Class jbossPanelClass;
}
