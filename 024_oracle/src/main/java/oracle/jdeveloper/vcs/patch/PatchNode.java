package oracle.jdeveloper.vcs.patch;

import javax.swing.Icon;

import oracle.ide.model.TextNode;
import oracle.jdeveloper.resource.VCSArb;

/**
 * PatchNode is the text node type for patch and diff files.
 */
public class PatchNode extends TextNode {

    /**
     * Extensions include the leading dot, as passed to Recognizer.
     */
    public static final String EXT_PATCH = ".patch";
    public static final String EXT_DIFF = ".diff";

    /**
     * Patch and diff files share one icon resource.
     */
    public Icon getIcon() {
        return VCSArb.getIcon(181);
    }
}
