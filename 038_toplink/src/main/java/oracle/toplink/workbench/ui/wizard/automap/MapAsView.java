package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringComparator;
import oracle.toplink.workbench.model.state.MappingDescriptorState;
import oracle.toplink.workbench.model.state.MappingState;

/**
 * Part of the Automap wizard that allows the user to change how an attribute is mapped.
 * It displays a tree of MappingDescriptorStates and their MappingStates
 * and allows the user to select and edit a single node.
 *
 * @see MappingState
 * @see MappingDescriptorState
 * @see MapAsPanel
 */
public class MapAsView extends AbstractAutomapView {

    /**
     * Each call builds a separate MapAsCell used only as the editor; the renderer for MapAsNode is
     * registered separately in initialize().
     */
    protected TreeCellEditor createCellEditor() {
        return new MapAsCell();
    }

    protected void initialize() {
        super.initialize();
        // Only MapAsNode rows use the MapAs panel; MappingNode rows are drawn through
        // MappingNodeCellRendererAdapter.
        registerCellRenderer(MapAsNode.class, new MapAsCell());
        registerCellRendererAdapter(MappingNode.class, new MappingNodeCellRendererAdapter());
        // The tree builds MappingDescriptorNode for descriptor states and MappingNode for mapping
        // states.
        registerNodeClass(MappingDescriptorState.class, MappingDescriptorNode.class);
        registerNodeClass(MappingState.class, MappingNode.class);
        setTreeAccessibleName(this.resourceBundle().getTitle("mapAsPage"));
    }

    /**
     * cell renderer and editor for the MapAs tree.
     */
    private class MapAsCell extends TreeCell {
        private MapAsPanel renderer;

        /**
         * A new panel for every edit, so the row being edited never shares state with the shared
         * renderer.
         */
        protected NodePanel createEditor(JTree tree, AutomapNode node) {
            return new MapAsPanel(tree);
        }

        protected NodePanel createRenderer(JTree tree, AutomapNode node) {
                // One panel is created lazily and reused for every rendered row; populate()
                // overwrites its contents each time.
                if (this.renderer == null) {
                    this.renderer = new MapAsPanel(tree);
                }
                return this.renderer;
        }
    }

    /**
     * node in the MapAs tree.
     *
     * @see MappingState
     */
    private class MapAsNode extends AutomapNode {
        public MapAsNode(DefaultTreeModel model, MappingState mappingState) {
            super(model, mappingState);
        }
        protected MappingState getMappingState() {
            return (MappingState) this.getModelObjectState();
        }

        /**
         * A mapAsNode is not modifiable if it represents a mapped mapping.
         */
        public boolean isEditable() {
            // Only unmapped mappings can have their type changed.
            return this.getMappingState().getMapping().isUnmapped();
        }
    }

    /**
     * Specialized panel that allows the user to choose the type
     * of an unmapped mapping.
     */
    private class MapAsPanel extends NodePanel {
        private InternalListChooser mappingTypeChooser;

        protected MapAsPanel(JTree tree) {
            super(tree);
        }
        private MappingState getMappingState() {
            return (MappingState) this.modelObjectState;
        }
        void initializeLayout() {
            this.mappingTypeChooser = this.addChooser("mapAs");
            this.mappingTypeChooser.addActionListener(new MapAsActionHandler());
            this.mappingTypeChooser.setCellRendererAdapter(this.tree, new MappingTypeCellRendererAdapter());
            this.mappingTypeChooser.setNoneSelectionAllowed(false);
        }
        /**
         * Order the supported mapping types based on their display names.
         * The mapping type key is still needed, so we need to build a new collection
         * with the mapping types ordered.
         */
        private Collection orderMappingTypes(Collection supportedMappingTypes) {
            ResourceBundle resourceBundle = MapAsView.this.resourceBundle();
            Vector preOrdered = new Vector(supportedMappingTypes.size());
            HashMap table = new HashMap(supportedMappingTypes.size());
            for (Iterator iter = supportedMappingTypes.iterator(); iter.hasNext(); ) {
                String mappingType = iter.next().toString();
                String localizedMappingtType = resourceBundle.getString(mappingType);
                preOrdered.add(localizedMappingtType);
                table.put(localizedMappingtType, mappingType);
            }
            Collections.sort(preOrdered, new StringComparator());
            
            Vector orderedMappingTypes = new Vector(supportedMappingTypes.size());
            for (Iterator preOrderedIter = preOrdered.iterator(); preOrderedIter.hasNext(); ) {
                String localizedMappingtType = preOrderedIter.next().toString();
                // Never null, since every sorted name was put in the table above.
                String mappingType = table.get(localizedMappingtType).toString();
                orderedMappingTypes.add(mappingType);
            }
            return orderedMappingTypes;
        }
        public void populate(JTree tree, AutomapNode automapNode,
                boolean selected, boolean expanded, boolean leaf,
                int rowIndex, boolean hasFocus, boolean editing) {

            super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
            
            // The chooser can only be changed for an unmapped mapping.
            this.populateMappingTypeChooser(editing, this.getMappingState().getMapping().isUnmapped());
        }
        private void populateMappingTypeChooser(boolean editing, boolean editable) {
            // populate data based on whether the mapping panel is or 
            // not being edited. If not editing, populate only with the 
            // current mapping type. 
            this.setPopulating(true);
            // While the populating flag is set, MapAsActionHandler ignores action events, so
            // filling the chooser never changes the mapping.
            String mappingType = this.getMappingState().getMappingType();
            Collection supportedMappingTypes;
            if (editing) {
                // The returned collection is modified in place below.
                supportedMappingTypes = this.getMappingState().retrieveLegalMappingTypes();
                //the Unmapped object is not in the categories, so don't reorder it
                supportedMappingTypes.remove("mapping.unmapped");
                supportedMappingTypes = this.orderMappingTypes(supportedMappingTypes);
                //add the "(unmapped)" after they have been ordered
                supportedMappingTypes.add("mapping.unmapped");
            } else {
                // A rendered row only needs its current type, so the legal types are computed just
                // for the row being edited.
                supportedMappingTypes = Collections.singleton(mappingType);
            }
            // The current type is passed as the selection.
            this.mappingTypeChooser.setData(supportedMappingTypes, mappingType);
            this.mappingTypeChooser.setChoosable(editable);
            this.setPopulating(false);
        }
        /**
         * If the user selects a new mapping type,
         * the mapping state is given that type.
         */
        private class MapAsActionHandler extends oracle.toplink.tsceditor.ui.event.ActionHandler {
            public void execute() throws Exception {
                // Changes made by populateMappingTypeChooser() are not user choices.
                if (MapAsPanel.this.isPopulating()) {
                    return;
                }
                // Chooser items are mapping type keys, not display names.
                String mappingType = (String) mappingTypeChooser.getSelectedItem();
                MapAsPanel.this.getMappingState().setMappingDescription(mappingType);
                // Listeners are told only after the mapping state holds the new type.
                fireActionEvent();
           }
        }
    }

    /**
     * node in the MapAs tree.
     *
     * @see MappingDescriptorState
     */
    private class MappingDescriptorNode extends AutomapNode {
        public MappingDescriptorNode(DefaultTreeModel model, MappingDescriptorState descriptorState) {
            super(model, descriptorState);
        }
        /**
         * After automapping, the mapping names of the descriptor
         * are checked for uniqueness.
         */
        protected void automap() {
            // Names are checked only after the descriptor's mappings have been automapped.
            super.automap();
            this.getDescriptorState().verifyUniqueNames();
        }
        protected MappingDescriptorState getDescriptorState() {
            return (MappingDescriptorState) this.getModelObjectState();
        }
        protected Collection retrieveChildren() {
            return this.getDescriptorState().getMappingStates();
        }
    }

    /**
     * node in the MapAs tree.
     *
     * @see MappingState
     */
    private class MappingNode extends AutomapNode {
        public MappingNode(DefaultTreeModel model, MappingState mappingState) {
            super(model, mappingState);
        }
        protected void createChildren() {
            // Each MappingNode has exactly one child: a MapAsNode for the same mapping state.
            MapAsNode mapAsNode = new MapAsNode(this.getModel(), this.getMappingState());
            this.add(mapAsNode);
        }
        protected MappingState getMappingState() {
            return (MappingState) this.getModelObjectState();
        }
    }

    /**
     * cell renderer adapter that displays a mapping's type
     */
    private class MappingTypeCellRendererAdapter implements CellRendererAdapter  {
        public void format(Object value) {
            // A null value is shown as "mapping.unmapped".
            if (value == null) {
                value = "mapping.unmapped";
            }
            String mappingTypeKey = (String) value;
            // The same key selects both the display text and the icon.
            format.text = resourceBundle().getString(mappingTypeKey);
            format.icon = IconLibrary.getIconLibrary().getIcon(mappingTypeKey);
        }
    }

}
