/*
 * Adapts Oc4jCmpRootPanel to an entity's primary-key mapping, which holds at most one CMP field
 * mapping. On entry it fills the inherited list from _mappings and picks up the tree model and
 * node stored in the context. On exit it takes the first list entry, or null when there is none,
 * and stores it in the entity's primkey-mapping. The Add button stays enabled only while the list
 * is empty.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.PrimkeyMapping;
import oracle.jdevimpl.deploy.res.EjbArb;

public class Oc4jPrimkeyRootPanel extends Oc4jCmpRootPanel
{
    public Oc4jPrimkeyRootPanel()
    {
        super(EjbArb.getString(EjbArb.OC4J_PRIMKEY_ROOT_PERSISTENCE_LABEL),
              "f1_dd_oejb_subpan_prikeymap_html");
    }

    public void onEntry (TraversableContext tc)
    {
        _tc = tc;

        PrimkeyMapping primkeyMapping =
            Oc4jEjbJarEditor.getPrimkeyMapping(tc);

        // mapping is currently not used
        CmpFieldMapping mapping =
            primkeyMapping != null ? primkeyMapping.getCmpFieldMapping() : null;

        new UnsupportedOperationException("TODO: see source code for comments").printStackTrace();

        _listModel.setElementList(_mappings);

        // Read under the MDDPanel design-time keys so the inherited code works on the tree node
        // currently selected.
        _treeModel = (DefaultTreeModel)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
        _treeNode = (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
        updateDeleteButton();
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        EntityDeployment entity = Oc4jEjbJarEditor.getEntityDeployment(tc);
        PrimkeyMapping primkeyMapping = entity.getOrCreatePrimkeyMapping();
        // Replaces the context's primkey-mapping entry with the entity's own mapping object, which
        // is created if the entity had none.
        tc.findAndReplace("primkey-mapping", primkeyMapping);

        // Only index 0 is used: a null or empty list stores null, and a list with one entry stores
        // that entry.
        CmpFieldMapping mapping = (_mappings != null && _mappings.size() > 0) ? (CmpFieldMapping)_mappings.get(0) : null;
        primkeyMapping.setCmpFieldMapping(mapping);

        entity.setPrimkeyMapping(primkeyMapping);
    }

    protected void updateDeleteButton()
    {
        super.updateDeleteButton();
        // For example, one entry gives size 1, which disables Add; deleting it gives size 0, which
        // enables Add again.
        btnAdd.setEnabled(listProperties.getModel().getSize() == 0);
    }

    public void actionPerformed(ActionEvent e)
    {
        super.actionPerformed(e);
        // Refreshes after every action, since an add or a delete changes the list size that
        // updateDeleteButton tests.
        updateDeleteButton();
    }
}
