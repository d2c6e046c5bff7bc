/*
 * Audit fix that adds a JSP tag library for a namespace to the project. It gathers the libraries
 * registered for the "Namespace" URI that the project's web app version supports. If none are
 * found it does nothing; if one is found it uses it. If several are found it asks the user to
 * choose one in a dialog. The chosen library's add command, taken from the project's local library
 * manager, runs through the CommandProcessor with the audit's IDE context.
 */
package oracle.jdevimpl.webapp.jsp.audit;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.audit.project.ProjectTransformAdapter;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

public class InstallJspTagLibraryTransform extends Transform {
    public InstallJspTagLibraryTransform(Localizer localizer) {
        super(new ProjectTransformAdapter(), "install-jsp-tag-library",
                localizer);
    }

    public void apply(TransformContext context, Object construct)
            throws Exception {
        String namespace = (String) context.getParameter("Namespace");
        Project project = context.getProject();
        int webAppVersion = WebAppNodeObserver.getObserver(project).getWebAppVersion();
        JspLibraryManager libraryManager = JspLibraryManager.getInstance();
        ArrayList validJspLibraries = new ArrayList();
        Iterator iterator = libraryManager.getLibrariesFromURI(namespace)
                .iterator();
        while (iterator.hasNext()) {
            JspLibrary jspLibrary = (JspLibrary) iterator.next();
            // Keeps a library only when the project's version is at least the library's minimum;
            // with project version 3 and a minimum of 4 the library is left out.
            if (webAppVersion >= TldUtils.getMinWebAppVersion(jspLibrary))
                validJspLibraries.add(jspLibrary);
        }
        // With no usable library the fix returns without a message or change.
        if (validJspLibraries.isEmpty())
            return;
        final JEWTDialog dialog;
        JspLibrary library;
        if (validJspLibraries.size() > 1) {
            ChooseJspLibraryPanel chooseJspLibraryPanel = new ChooseJspLibraryPanel(
                    validJspLibraries);
            dialog = new JEWTDialog(IdeUtil.getMainWindow(),
                    "Choose Jsp Library", 3);
            // OK starts disabled because the list begins with no selection.
            dialog.setOKButtonEnabled(false);
            final ListSelectionListener listener = new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still adjusting are ignored. A minimum
                    // selection index of -1 means nothing is selected, which keeps OK disabled.
                    if (!e.getValueIsAdjusting())
                        dialog
                                .setOKButtonEnabled(((ListSelectionModel) e
                                        .getSource()).getMinSelectionIndex() != -1);
                }
            };
            chooseJspLibraryPanel.addListSelectionListener(listener);
            dialog.setContent(chooseJspLibraryPanel);
            // A false result means the dialog was dismissed without OK, so nothing is installed.
            if (!dialog.runDialog())
                return;
            library = chooseJspLibraryPanel.getSelectedLibrary();
        } else
            library = (JspLibrary) validJspLibraries.iterator().next();
        LocalJspLibraryManager localLibraryManager = LocalJspLibraryManager
                .getManager(project);
        Command command = localLibraryManager
                .getAddNewLibraryCommand(library);
        // The command gets the audit's IDE context before it is invoked.
        command.setContext(context.getIdeContext());
        CommandProcessor.getInstance().invoke(command);
    }
}
