/*
 * Thin wrappers over the IDE keystroke-context registry that add or remove accelerator definition
 * files and named keystroke contexts.
 */
package oracle.jdeveloper.vcs.util;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.keyboard.KeyStrokeContext;

public final class VCSKeyboardUtils {
    private VCSKeyboardUtils() { }

    /**
     * After the file is added, the keystroke options solve their postponed maps; removal has no
     * such step.
     */
    public final static void addAcceleratorDefinitionFile(ClassLoader loader,
                                                        String filename) {
        Ide.getKeyStrokeContextRegistry().addAcceleratorDefinitionFile(loader,
                                                                       filename);
        (Ide.getSettings().getKeyStrokeOptions()).solvePostponedMaps();
    }

    public final static void removeAcceleratorDefinitionFile(ClassLoader loader,
                                                           String filename) {
        Ide.getKeyStrokeContextRegistry().removeAcceleratorDefinitionFile(loader,
                                                                          filename);
    }

    /**
     * Builds the context from the actions through VCSDefaultUtils and registers it under the given
     * name.
     */
    public final static void addKeyStrokeContext(IdeAction[] actions,
                                                 String name) {
        Ide.getKeyStrokeContextRegistry().addContext(VCSDefaultUtils.createKeyStrokeContext(actions,
                                                                                            name));
    }

    /**
     * Looks the context up by name; an unknown name is ignored.
     */
    public final static void removeKeyStrokeContext(String name) {
        KeyStrokeContext target =
            Ide.getKeyStrokeContextRegistry().getContext(name);
        if (target != null) {
            Ide.getKeyStrokeContextRegistry().removeContext(target);
        }
    }

}
