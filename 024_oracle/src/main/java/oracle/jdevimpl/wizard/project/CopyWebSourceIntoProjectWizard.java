/*
 * Supplies the labels, icon, help topic and dialog texts for a copy-source-into-project dialog
 * whose target must sit in the web content set of the inherited _addToProject. getDefaultCopyToURL
 * proposes the first directory of that content set, and validateData rejects any target outside
 * the set. The browse button opens a CopyDirChooser seeded from the text field. Its
 * approveSelection passes the choice to validateCopyURL, which accepts only directories under the
 * default target and otherwise shows an error. An approved choice is written back into the field.
 */
package oracle.jdevimpl.wizard.project;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.ContentSet;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.resource.IdeIcons;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.wizard.project.AbstractCopySourceIntoProjectWizard;
import oracle.jdevimpl.resource.WizardsArb;

public final class CopyWebSourceIntoProjectWizard extends AbstractCopySourceIntoProjectWizard
{
    public String getImportWizardName(Context context)
    {
        return WizardsArb.getString(443);
    }

    public Icon getImportWizardIcon(Context context)
    {
        return IdeIcons.getIcon(28);
    }

    public String getImportWizardTooltipText(Context context)
    {
        return WizardsArb.getString(443);
    }

    public String getHelpID()
    {
        return "f1_idedcopyintoproject_html";
    }

    public String getDialogHeaderTitle()
    {
        return WizardsArb.getString(444);
    }

    public String getDialogHeaderDescription()
    {
        return WizardsArb.getString(445);
    }

    public String getDialogTitle()
    {
        return WizardsArb.getString(443);
    }

    protected URL getDefaultCopyToURL()
    {
        // The default directory, validateData and the browse check all read this same content set,
        // so they agree on which directory is the web root.
        ContentSet cs = getWebContentSet();
        return cs.getURLPath().getFirstEntry();
    }

    protected boolean validateData(URL copyToURL, ContentSet copyFromContentSet)
    {
        // the copy-to URL must be in the web content set.
        ContentSet webContentSet = getWebContentSet();
        // isDirectoryInContentSet is inherited, and copyFromContentSet plays no part in this
        // check.
        if (!isDirectoryInContentSet(copyToURL, webContentSet))
        {
            return false;
        }
        return true;
    }

    private class CopyDirChooser extends URLChooser
    {
        public CopyDirChooser(URL selectedURL, Context context)
        {
            super(selectedURL);
            DialogUtil.initURLChooser(this, context);
            // The selection is set again after initURLChooser has configured the chooser, so the
            // field's URL is the final selection even if that setup changed it.
            super.setSelectedURL(selectedURL);
        }

        public boolean approveSelection()
        {
            // With no selection, approval is refused and no message is shown. Otherwise the
            // chooser itself is passed as the error dialog's parent, so any message appears over
            // it.
            if (this.getSelectedURL() != null)
                return validateCopyURL(this.getSelectedURL(), this);
            else
                return false;
        }
    }

    protected void configureBrowseButton(JButton browseButton, final URLTextField copyToFld)
    {
        // The context is read once into a final local so the anonymous listener below can use it
        // on each click.
        final Context context = super.getContext();
        ActionListener al = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Each click builds a fresh chooser seeded from whatever URL the field holds at
                // that moment.
                CopyDirChooser chooser =  new CopyDirChooser(copyToFld.getURL(), context);
                
                int retval = chooser.showOpenDialog(getDialog(), WizardsArb.getString(446));
    
                // 0 means the selection was approved
                if (retval == 0) 
                {
                    URL selectedURL = chooser.getSelectedURL();
                    copyToFld.setURL(selectedURL);
                }
            }
        };
        browseButton.addActionListener(al);
    }
    
    private boolean validateCopyURL(URL copyURL, Component errorDialogParent)
    {
        // The chosen directory must lie under the default copy-to directory.
        URL parentURL = getDefaultCopyToURL();
    
        // With a default directory of /p/web/, a choice of /p/web/img/ returns true, while
        // /p/other/ falls through to the error dialog.
        if (URLFileSystem.isBaseURLFor(parentURL, copyURL)) 
        {
            return true;
        }
        else
        {
            // The error message embeds the platform path of the default directory, showing the
            // user where a valid choice must lie.
            JOptionPane.showMessageDialog(errorDialogParent, 
                                        WizardsArb.format(447, URLFileSystem.getPlatformPathName(parentURL)), 
                                        WizardsArb.getString(448), 
                                        JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    private ContentSet getWebContentSet()
    {
        // The content set is looked up again on every call, not cached, and is keyed by
        // J2eeSettings.WEB_CONTENT_SET_KEY.
        return ContentSet.getInstance(_addToProject, J2eeSettings.WEB_CONTENT_SET_KEY);
    }
}
