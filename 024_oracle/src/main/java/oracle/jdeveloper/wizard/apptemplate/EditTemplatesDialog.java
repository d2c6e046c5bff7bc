/*
 * Runs the edit-templates dialog on a deep copy of the loaded TemplatesData, so a cancel leaves
 * the original untouched. Only when the user confirms and the copy differs are the edits copied
 * back into the original, and the data node is marked dirty and saved. A save failure is reported
 * in an exception dialog.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.io.IOException;

import oracle.ide.Ide;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.ModelUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.resource.CommandArb;

final class EditTemplatesDialog {
    private EditTemplatesDialog() {
    }

    public static final boolean showDialog() {
        return showDialog(Ide.getMainWindow(), new TemplatesXMLDataNode());
    }

    public static final boolean showDialog(final Component component, final TemplatesXMLDataNode templatesXMLDataNode) {
        final TemplatesData templatesData = templatesXMLDataNode.getTemplatesData();
        final TemplatesData templatesData2 = (TemplatesData)templatesData.copyTo(null);
        final EditTemplatesPanel editTemplatesPanel = new EditTemplatesPanel(templatesData2);
        final boolean showDialog = new TDialogLauncher(component, CommandArb.getString(CommandArb.EDIT_TEMPLATES_TITLE), editTemplatesPanel, null).showDialog();
        // The selected application is recorded only on confirm, and is null otherwise.
        templatesXMLDataNode.setSelectedApp(showDialog ? editTemplatesPanel.getSelectedApp() : null);
        // Runs on both confirm and cancel, before any data is copied back.
        editTemplatesPanel.finish();
        if (showDialog && ModelUtil.areDifferent(templatesData, templatesData2)) {
            // Copies into the existing object, so holders of the original TemplatesData see the
            // edits.
            templatesData2.copyTo(templatesData);
            try {
                templatesXMLDataNode.markDirty(true);
                templatesXMLDataNode.save();
            }
            catch (IOException ex) {
                ExceptionDialog.showExceptionDialog(editTemplatesPanel, ex);
            }
        }
        return showDialog;
    }
}
