/*
 * Configures the final automap wizard page. It loads its description and title from the shared
 * automap resource bundle, sets its page and help-topic identifiers and the summary view it shows,
 * and reports itself as the last page.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import oracle.toplink.utility.ResourceBundle;

/**
 * Last page of the automap wizard.
 * This page displays the summary view.
 *
 * @see SummaryView
 */
public class SummaryPage extends AbstractAutomapPage {
    public static final String PAGE_ID = "summaryPage";

    protected void initialize() {
        super.initialize();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        this.setDescription(resourceBundle.getMessage("summaryPage"));
        this.setDescriptionTitle(resourceBundle.getTitle("summaryPage"));
        this.setPageId(PAGE_ID);
        this.setTopicID("wizard.automap.summary");
        this.setViewFactory(SummaryView.class);
    }
    protected boolean isLastPage() {
        return true;
    }
}
