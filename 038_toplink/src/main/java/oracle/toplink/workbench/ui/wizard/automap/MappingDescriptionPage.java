/*
 * Decides whether the automap wizard shows its mapping-description page, and sets up that page's
 * text, help topic and view. The page is shown only when a depth-first walk of the wizard's states
 * finds a mapping state that AutomapUtility does not report as complete. The walk stops at the
 * first such mapping.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Iterator;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.state.MappingState;
import oracle.toplink.workbench.model.state.ModelObjectState;

/**
 * This page displays the mapping panel specified in the view factory.
 *
 * @see MappingDescriptionView
 */
public class MappingDescriptionPage extends AbstractAutomapPage {
    public static final String PAGE_ID = "mappingDescription";

    /**
     * The next and visited flags are ignored, so the answer depends only on the current states.
     */
    public boolean canBeDisplayed(boolean next, boolean visited) {
        Iterator states = getModelObjectStates().iterator();
        return canBeDisplayed(states);
    }
    
    /**
     * Mapping states are tested directly and their children are not visited, while any other state
     * is searched through its children. One incomplete mapping under a descriptor is enough to
     * make the page visible, and an empty iterator yields false.
     */
    public boolean canBeDisplayed(Iterator states) {
        for ( ; states.hasNext(); ) {
            ModelObjectState modelObjectState = (ModelObjectState) states.next();
            if (modelObjectState instanceof MappingState) {
                MappingState mappingState = (MappingState) modelObjectState;
                if (canBeDisplayed(mappingState)) {
                    return true;
                }
            }
            else if (canBeDisplayed(modelObjectState.children())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * This per-mapping test is what the recursive walk calls, so overriding it changes which
     * mappings make the page appear.
     */
    protected boolean canBeDisplayed(MappingState mappingState) {
        return ! AutomapUtility.isMappingComplete(mappingState);
    }
    
    @Override
    protected void initialize() {
        super.initialize();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        this.setDescription(resourceBundle.getMessage("mappingDescriptionPage"));
        this.setDescriptionTitle(resourceBundle.getTitle("mappingDescriptionPage"));
        this.setPageId(PAGE_ID);
        this.setTopicID("wizard.automap.mappingDescription");
        this.setViewFactory(MappingDescriptionView.class);
    }

}
