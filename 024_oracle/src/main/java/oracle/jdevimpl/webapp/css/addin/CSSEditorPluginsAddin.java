package oracle.jdevimpl.webapp.css.addin;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.model.Node;
import oracle.jdevimpl.webapp.css.ceditor.CSSUnderlinesPlugin;
import oracle.jdevimpl.webapp.css.ceditor.editing.CSSEditingPlugin;
import oracle.jdevimpl.webapp.css.ceditor.insight.CSSInsightProvider;

/**
 * Registers the CSS code editor plugins.
 */
public class CSSEditorPluginsAddin implements EditorPluginsFactory, Addin {
    /**
     * Registers this factory with the code editor.
     */
    public void initialize() {
        CodeEditor.registerFactory(this);
        // This instance is separate from the ones created for each editor in createPlugins.
        new CSSUnderlinesPlugin(); // Just to register
    }

    /**
     * Creates the plugins for CSS source nodes.
     */
    public List createPlugins(Context ideContext) {
        // Nodes that are not CSS get an empty list, so this factory adds nothing to other editors.
        // Each CSS editor gets fresh plugin instances.
        ArrayList result = new ArrayList(0);
        Node ideNode = ideContext.getNode();
        if (ideNode instanceof CSSSourceNode) {
            result.add(new CSSInsightProvider());
            result.add(new CSSEditingPlugin());
            result.add(new CSSUnderlinesPlugin());
        }
        return result;
    }
}
