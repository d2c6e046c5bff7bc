/*
 * Supplies contextual actions for a DOM node. If the source model's metadata resolver reports the
 * node as immutable, it returns an empty list; otherwise it returns a new list with the
 * split-cells and insert-rows/columns actions from TableIdeCommands.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

public class TableLinkActionProvider implements ContextualActionProvider {
    public TableLinkActionProvider() {
    }

    public List getContextualActions(XmlContext context, XmlKey key,
                                     Node node) {
        XmlMetadataResolver resolver =
            context.getSourceModel().getXmlMetadataResolver();

        // Collections.EMPTY_LIST is shared and unmodifiable, while the other branch builds a fresh
        // mutable list on each call.
        if(resolver.isImmutable(node)) {
            return Collections.EMPTY_LIST;
        }
        else {
            ArrayList list = new ArrayList();
            list.add(TableIdeCommands.SplitCellsAction);
            list.add(TableIdeCommands.InsertRowColumnAction);
            return list;
        }
    }
}
