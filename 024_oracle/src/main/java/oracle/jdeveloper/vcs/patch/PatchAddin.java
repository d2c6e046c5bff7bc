package oracle.jdeveloper.vcs.patch;

import java.awt.Component;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSContextMenuListener;
import oracle.jdeveloper.vcs.spi.VCSMenuConstants;
import oracle.jdeveloper.vcs.util.VCSMenuUtils;

/**
 * Maps the patch node class to the .patch and .diff extensions and
 * registers it with the code editor as a diff type; puts Create Patch and
 * Apply Patch on the Versioning menu, and Apply Patch on the context menus
 * where it applies.
 */
public class PatchAddin implements Addin {

    public void initialize() {
        // Both extensions, each including its leading dot, map to the same node class, so .patch
        // and .diff files open identically.
        Recognizer.mapExtensionToClass(PatchNode.EXT_PATCH, PatchNode.class);
        Recognizer.mapExtensionToClass(PatchNode.EXT_DIFF, PatchNode.class);
        Recognizer.registerDocumentInfo(PatchNode.class, new DocumentInfo(
            VCSArb.getString(182), VCSArb
                .getInstance(), 181));
        // Registers the node as a diff type with the code editor.
        CodeEditor.registerNodeType(PatchNode.class, CodeEditor.TYPE_DIFF);
        final IdeAction apply = IdeAction.get(ApplyPatchCommand.APPLY_PATCH_CMD_ID, ApplyPatchCommand.APPLY_PATCH_CMD,
            StringUtils.stripMnemonic(VCSArb.getString(130)), VCSMenuConstants.ACTION_CATEGORY_VERSIONING,
            null, null, null, true);
        apply.addController(new PatchController());
        VCSMenuUtils.installCreatePatchMenuItem();
        VCSMenuUtils.installApplyPatchMenuItem();
        VCSMenuUtils.installContextMenuListener(new VCSContextMenuListener() {
            protected Component[] getContextMenuItems(Context context) {
                apply.updateAction(context);
                return apply.isEnabled() ? new Component[] { VCSMenuUtils.createMenuItem(apply.getCommandId()) } : null;
            }
        });
    }
}
