package oracle.jdeveloper.vcs.patch;

import oracle.ide.Addin;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.jdeveloper.resource.VCSArb;

/**
 * Maps the patch node class to the .patch and .diff extensions and
 * registers it with the code editor as a diff type.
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
    }
}
