package oracle.toplink.workbench.ui.wizard.automap;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.toplink.uitools.LabelArea;
import oracle.toplink.utility.ResourceBundle;

/**
 * This view renders the introduction message of the Automap wizard.
 */
public class IntroductionView extends JPanel {

    /**
     * Creates a new introduction view.
     */
    public IntroductionView() {
        super(new BorderLayout());
        initialize();
    }

    /**
     * Initializes this view
     */
    protected void initialize() {
        ResourceBundle resources = Resources.getResourceBundle();
        // Uses the same description key as IntroductionPage.
        LabelArea tempLabelArea = new LabelArea(resources.getDescription("introductionPage"));
        JScrollPane scrollPane = new JScrollPane(tempLabelArea);
        // Both borders are removed so the text is not framed inside the wizard.
        scrollPane.setBorder(null);
        scrollPane.setViewportBorder(null);

        add(scrollPane, BorderLayout.CENTER);
    }
}
