/*
 * Base summary page: a panel holding a word-wrapped multi-line label in the centre and an empty
 * bottom panel becomes the interactive area of an inner ImageWizardPage, and subclasses fill in
 * the title, image and description text.
 */
package oracle.jdeveloper.samples.extension.basic21.wizard;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.TitledWizardPage;

public class WizardSummaryPage extends TitledWizardPage
{
    private JPanel content;
    private MultiLineLabel summaryText;
    private ImageWizardPage wizardPage;
    
    /**
     * Horizontal and vertical gap, in pixels, between the BorderLayout regions of the content
     * panel.
     */
    private static final int GAP = 2;
    
    /**
     * createComponents must run first because layoutComponents adds the components it creates.
     */
    public WizardSummaryPage()
    {
        createComponents();
        layoutComponents();
    }
    
    private final void createComponents()
    {
        content = new JPanel();
        summaryText = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
        wizardPage = new ImageWizardPage();
        // The content panel is what the image page shows as its interactive area; getWizardPage
        // exposes that page.
        wizardPage.setInteractiveArea(content);
        setTitle("No Title yet");
        summaryText.setText("No Text yet");
    }

    private final void layoutComponents()
    {
        content.setLayout(new BorderLayout(GAP, GAP));
        content.add(summaryText, BorderLayout.CENTER);

        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());
        content.add(bottomPanel, BorderLayout.SOUTH);
    }
    
    public final ImageWizardPage getWizardPage()
    {
        return wizardPage;
    }

    /**
     * The image goes to the inner ImageWizardPage, not to this titled page.
     */
    public final void setImage(Image image)
    {
        wizardPage.setImage(image);
    }
    
    public final void setDescription(String description)
    {
        summaryText.setText(description);
    }
}
