package oracle.jdevimpl.webapp.jsp.libraries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.palette.PaletteManager;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.libraries.model.ProjectTagLibraries;
import oracle.jdevimpl.webapp.jsp.libraries.wizards.ShowInPaletteCustomizerPanel;

/**
 * Responsible to handle context menu events for the Jsp palette editor. It adds
 * an action allowing the user to choose which JSP libraries are shown in the palette.
 */
public class JspPaletteContextListener implements Controller,
        ContextMenuListener
{
    // unsupported void handlers

    public void menuWillHide(ContextMenu menu)
    {
    }

    public boolean handleDefaultAction(Context context)
    {
        return false;
    }

    public void menuWillShow(ContextMenu menu)
    {
        if (validContext())
        {
            // customize menu for the context menu
            buildMenu(menu);
            // The same menu item is reused on every show; buildMenu creates it only once.
            menu.add(m_CustomizeMenu, 1.0F, false);
        }
    }

    public boolean update(IdeAction action, Context context)
    {
        // Only the customize command is enabled by this controller; other commands are left to
        // other controllers.
        if (action.getCommandId() == CUSTOMIZE_CMD_ID)
        {
            return true;
        }
        return false;
    }

    public boolean handleEvent(IdeAction action, Context context)
    {
        if (action.getCommandId() == CUSTOMIZE_CMD_ID)
        {
            customizeJspLibraries();
            return true;
        }

        return false;
    }

    private void customizeJspLibraries()
    {
        // get a valid project and editor context
        Editor editor =
            PaletteManager.getPaletteManager().getPaletteWindow().getEditor();

        // The dialog is skipped when no editor or XML context is available.
        if (editor != null)
        {
            JDevXmlContext xmlContext =
                    JDevXmlContext.getXmlContext(editor.getContext());
            if (xmlContext == null)
            {
                return;
            }

            // show the libraries dialog
            ShowInPaletteCustomizerPanel customizer =
                new ShowInPaletteCustomizerPanel(xmlContext);
            JEWTDialog dlg =
                 new JEWTDialog(Ide.getMainWindow(), JspArb.getString(JspArb.TAG_LIB_PALETTE_CUSTOMIZATION_TITLE), 7);
            dlg.setContent(customizer);
            HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(), "f1_moretaglibraries_html");
            WizardLauncher.runDialog(dlg);

            // Project libraries change only when the dialog is confirmed.
            if (!dlg.isCancelled())
            {
                JspLibrary[] librariesToShow =
                    customizer.getLibrariesToShow();
                showLibraries(librariesToShow, xmlContext.getProject());
            }
        }
    }

    /**
     * Adds the selected libraries missing from the project, then makes the palette show exactly
     * the selected libraries.
     */
    private void showLibraries(JspLibrary[] showLibrariesList, Project project)
    {
        // Add all the selected custom JSP Libraries to the project.
        LocalJspLibraryManager libManager =
            LocalJspLibraryManager.getManager(project);
        Collection librariesToAdd = new ArrayList();
        Collection currentPrjLibs = libManager.getAllLibraries();
        int i;
        for (i = 0; i < showLibrariesList.length; i++)
        {
            // This membership test depends on JspLibrary equality; a selected library equal to one
            // already in the project is not added again.
            if (!currentPrjLibs.contains(showLibrariesList[i]))
            {
                librariesToAdd.add(showLibrariesList[i]);
            }
        }
        Iterator iter = librariesToAdd.iterator();
        while (iter.hasNext())
        {
            JspLibrary globalLib = (JspLibrary)iter.next();
            libManager.addNewLibrary(globalLib);
        }

        // get the current set of libraries from the project
        currentPrjLibs = libManager.getAllLibraries();
        // work on a copy of the project's tag library data
        ProjectTagLibraries projectLibData =
            ProjectTagLibraries.getInstance((Project)project.copyTo(null));

        // Start with all libraries currently shown in the palette; those the
        // user did not select are hidden below.
        Collection librariesToHide = new ArrayList();
        iter = currentPrjLibs.iterator();
        while (iter.hasNext())
        {
            JspLibrary prjLib = (JspLibrary)iter.next();
            if (prjLib.getShowInPalette())
            {
                librariesToHide.add(prjLib);
            }
        }
        // Get list of selected JSPLibraries that are not yet shown, and keep
        // selected libraries out of the hide list.
        Collection librariesToShow = new ArrayList();
        for (i = 0; i < showLibrariesList.length; i++)
        {
            if (currentPrjLibs.contains(showLibrariesList[i]))
            {
                if (!showLibrariesList[i].getShowInPalette())
                {
                    librariesToShow.add(showLibrariesList[i]);
                }
                // A selected library that is already shown ends up in neither list and is left
                // unchanged.
                librariesToHide.remove(showLibrariesList[i]);
            }
        }
        // The Hide list comprises of libraries that are currently shown in
        // palette but should not be.
        iter = librariesToHide.iterator();
        while (iter.hasNext())
        {
            JspLibrary prjLib = (JspLibrary)iter.next();
            // Lookup is by TLD URL, and libraries not found in the copied data are skipped.
            JspLibrary prjDataLib = findProjectDataLib(projectLibData, project, prjLib);
            if (prjDataLib != null)
            {
                prjDataLib.setShowInPalette(false);
            }
        }
        // The Show list comprises of libraries that are currently hidden and
        // should be shown in palette.
        iter = librariesToShow.iterator();
        while (iter.hasNext())
        {
            JspLibrary prjLib = (JspLibrary)iter.next();
            JspLibrary prjDataLib = findProjectDataLib(projectLibData, project, prjLib);
            if (prjDataLib != null)
            {
                prjDataLib.setShowInPalette(true);
            }
        }
        // find the newly added libraries and set their show in palette values.
        // Do this after updating the project libraries.
        iter = librariesToAdd.iterator();
        while (iter.hasNext())
        {
            JspLibrary globalLib = (JspLibrary)iter.next();
            JspLibrary prjDataLib  = findProjectDataLibFromGlobal(projectLibData, project, globalLib);
            if (prjDataLib != null)
            {
                prjDataLib.setShowInPalette(true);
            }
        }

        // put the project data back to the project, for the xml context to pick up.
        projectLibData.copyTo(ProjectTagLibraries.getInstance(project));
    }

    // return true if this context menu should be added to the jsp editor.
    // check if the current page is a JSPSourceNode.

    private boolean validContext()
    {
        Editor editor =
            PaletteManager.getPaletteManager().getPaletteWindow().getEditor();
        if (editor != null)
        {
            JDevXmlContext xmlContext =
                JDevXmlContext.getXmlContext(editor.getContext());
            if (xmlContext != null)
            {
                // The menu is offered only for JSP source documents.
                return (xmlContext.getIdeDocument() instanceof JspSourceNode);
            }
        }
        return false;
    }

    private void buildMenu(ContextMenu mgr)
    {
        // The action and item are created once, so this controller is registered with the action
        // only once.
        if (m_CustomizeMenu == null)
        {
            String name = StringUtils.stripMnemonic(JspArb.getString(JspArb.TAG_LIB_PALETTE_CUSTOMIZATION_LABEL));
            // The label and its mnemonic come from the same resource string.
            int mnemonic =
                StringUtils.getMnemonicKeyCode(JspArb.getString(JspArb.TAG_LIB_PALETTE_CUSTOMIZATION_LABEL));
            m_CustomizeAction = getAction(CUSTOMIZE_CMD_ID, name,(char)mnemonic);
            m_CustomizeMenu = mgr.createMenuItem(m_CustomizeAction,
                                                 MenuConstants.WEIGHT_COMP_PALETTE_REMOVE_PAGE
                                                 + 2.0F);
        }
    }


    private IdeAction getAction(int commandID, String name, char mnemonic)
    {
        IdeAction action =
            IdeAction.get(commandID, name, new Integer(mnemonic));
        action.addController(this);

        return action;
    }

    private static JspLibrary findProjectDataLib(ProjectTagLibraries projectLibData, 
                                                 Project project, 
                                                 JspLibrary lib) 
    {
        return projectLibData.findLibrary(lib.getTldURL(), project);
    }

    private static JspLibrary findProjectDataLibFromGlobal(ProjectTagLibraries projectLibData, 
                                                           Project project, 
                                                           JspLibrary globalLib)
    {
        JspLibrary prjLib = TldUtils.findLibrary(globalLib.getName(), globalLib.getVersion(), project);

        // Null when the global library has no matching entry in the project.
        if (prjLib != null)
            return projectLibData.findLibrary(prjLib.getTldURL(), project);

        return null;
    }


    private static final int CUSTOMIZE_CMD_ID =
        Ide.findOrCreateCmdID("jsp.palette.customize");

    private IdeAction m_CustomizeAction;
    private JMenuItem m_CustomizeMenu;
}
