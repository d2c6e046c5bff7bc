package oracle.toplink.uitools.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Paint;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import oracle.toplink.uitools.Canvas;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.StringUtility;

/**
 * DialogPane for creating a dialog with sections for title, description, option 
 * widgets, error messages, and a bottom button panel. It occupies the maximum
 * space of the dialog content panel.<p>
 * 
 * The description portion can be hidden by applying the 
 * {@link #setDescriptionPanelVisible(boolean)} method.
 */

public class OptionDialogPane extends AbstractDialogPane {
    // Amount to increase the HSB brightness when creating the header panel's 
    // gradient colors
    private static final float HEADER_BRIGHTNESS_BOOST = 0.25F;

    private String description;
    private Canvas descriptionIconCanvas;
    private LabelArea descriptionLabel;
    private JPanel descriptionPanel;
    /**
     * Indicator to control the display of the non-option portion of the pane.
     */
    private boolean descriptionPanelVisible;
    private String descriptionTitle;
    private LabelArea descriptionTitleLabel;
    private JSeparator descSeparator;
    private LabelArea errorMessageArea;
    private JPanel errorMessagePanel;
    private JPanel optionPanel;

    /**
     * Creates a new OptionDialogPane with no title.
     */
    public OptionDialogPane() {
        super();
    }


    /**
     * Creates a new OptionDialogPane with the specified title.
     * 
     * @param title The title of the pane.
     */
    public OptionDialogPane(String title) {
        super(title);
    }
    

    /**
     * Clear the error message display.
     */
    public void clearErrorMessage() {
        // Passing null hides the panel and skips the accessible description update.
        this.setErrorMessage(null);
    }


    /**
     * Create the error message panel.
     * 
     * @return Container holding the error message icon and text.
     */
    protected JPanel createErrorMessagePanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        
        // Create icon
        Canvas iconCanvas = new Canvas(IconLibrary.getIconLibrary().getIcon("error"));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(2, 2, 0, 0);
        mainPanel.add(iconCanvas, constraints);

        // Create label area
        errorMessageArea = new LabelArea();
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        // The text takes all extra width and height, while the icon stays at its own size at the
        // top.
        constraints.insets = new Insets(0, 5, 4, 4);
        mainPanel.add(errorMessageArea, constraints);
        
        return mainPanel;
    }
    
    
    /**
     * Accessible description
     * 
     * @return java.lang.String
     */
    public String getAccessibleDescription() {
        String description = super.getAccessibleDescription();
        if (description == null) {
            // This is used only when the superclass gives no description. A visible error message
            // takes precedence over the title and description.
            if (errorMessagePanel.isVisible()) {
                description = errorMessageArea.getActualText();
            }
            else {
                description = new StringBuffer().append(this.getDescriptionTitle()).append(" ").append(this.getDescription()).toString();
            }
        }
        
        return description;
    }


    /** 
     * Returns the description used to describe what the user should
     * do. 
     * @return the user instructions for clicking on the component
     */
    public String getDescription() {
        return description;
    }


    /**
     * Return the icon used in the upper-right position of the description panel.
     * 
     * @return Icon displayed the upper-right portion of the dialog pane.
     */
    public Icon getDescriptionIcon() {
        return descriptionIconCanvas.getIcon();
    }


    /**
     * Returns a title describing this Option dialog.
     * 
     * @return The title.
     */
    public String getDescriptionTitle() {
        return descriptionTitle;
    }


    /**
     * Return component where option widgets should be added.
     * 
     * @return JPanel for placing components for user input.
     */
    public JPanel getOptionPanel() {
        return optionPanel;
    }


    /**
     * Initialize the user interface.
     */
    protected void initialize() {
        super.initialize();
        
        // The look and feel is read once here, so the option panel border does not follow later
        // look and feel changes.
        final boolean isOracleLAF = SwingUtility.isOracleLookAndFeel();
        
        // By default, this pane will show the description panel
        descriptionPanelVisible = true;
        
        // By default show the help button
        setHelpButtonVisible(true);

        GridBagConstraints gbc = new GridBagConstraints();
        JPanel mainPanel = getMainPanel();

        // Use base layout of main panel:
        //
        //    new GridBagConstraints(row 0, descPanel, add space)
        //    new GridBagConstraints(row 1, separator, add space)
        //    new GridBagConstraints(row 2, optionPanel, add space)

        // Row 0: Add description panel
        descriptionPanel = new DescriptionPanel(new GridBagLayout());
        // This creates the error message panel and the labels that setErrorMessage, setDescription
        // and getAccessibleDescription read, so it must run before any of them is called.
        initializeDescriptionPanel(descriptionPanel);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 0, 0, 0);

        mainPanel.add(descriptionPanel, gbc);

        // Row 1: Add separator, shown together with the description panel
        descSeparator = new JSeparator(JSeparator.HORIZONTAL);

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 0, 0, 0);

        mainPanel.add(descSeparator, gbc);

        // Row 2: Add option panel
        this.optionPanel = new JPanel(new GridBagLayout());

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        
        // Pick the option panel border based on description visibility and look and feel
        if (this.descriptionPanelVisible && !isOracleLAF) {
            this.optionPanel.setBorder(new EmptyBorder(5, 5, 0, 5));
        }
        else if (this.descriptionPanelVisible && isOracleLAF) {
            this.optionPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        }
        else if (isOracleLAF) {
            this.optionPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
        }
        else {
            this.optionPanel.setBorder(new EmptyBorder(0, 5, 0, 5));
        }

        mainPanel.add(optionPanel, gbc);
        
        // Update body based on visibility of description panel
        this.setDescriptionPanelVisible(this.descriptionPanelVisible);
    }

    protected void initializeDescriptionPanel(JPanel descriptionPanel) {
        GridBagConstraints gbc = new GridBagConstraints();

        // Define title label
        descriptionTitleLabel = new LabelArea();
        descriptionTitleLabel.setFont(descriptionTitleLabel.getFont().deriveFont(Font.BOLD));

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 10, 0, 5);

        descriptionPanel.add(descriptionTitleLabel, gbc);
        
        // Define the empty error mesage panel
        errorMessagePanel = this.createErrorMessagePanel();
        errorMessagePanel.setBackground(UIManager.getColor("control"));
        errorMessagePanel.setForeground(UIManager.getColor("controlText"));
        errorMessagePanel.setVisible(false);
        // The dark line runs along the top and the trailing edge, mirrored for right-to-left
        // layouts.
        if (SwingUtility.isLeftToRight()) {
            errorMessagePanel.setBorder(new MatteBorder(1, 0, 0, 1, UIManager.getColor("controlDkShadow")));
        }
        else {
            errorMessagePanel.setBorder(new MatteBorder(1, 1, 0, 0, UIManager.getColor("controlDkShadow")));
        }

        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.insets = new Insets(0, 0, 0, 10);

        descriptionPanel.add(errorMessagePanel, gbc);
        
        // Define description label
        descriptionLabel = new LabelArea();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.insets = new Insets(1, 17, 5, 5);

        descriptionPanel.add(descriptionLabel, gbc);

        // Define canvas for description icon
        descriptionIconCanvas = new Canvas();

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        // The icon spans both rows in the trailing column, beside the title and the description or
        // error text.
        gbc.gridheight = 2;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.PAGE_START;
        gbc.insets = new Insets(5, 0, 10, 5);

        descriptionPanel.add(descriptionIconCanvas, gbc);
    }

    
    /**
     * Is the description panel visible?
     * 
     * @return boolean indicator in fthe description panel is visible.
     */
    public boolean isDescriptionPanelVisible() {
        return descriptionPanelVisible;
    }
    
    
    protected void prepareDialog(JDialog dialog) {
        super.prepareDialog(dialog);
        // With the description panel hidden, the description title becomes the dialog's title so
        // it is still shown.
        if (!isDescriptionPanelVisible() && (this.getDescriptionTitle() != null)) {
            // Set the title of the frame
            dialog.setTitle(this.getDescriptionTitle());
            this.updateAccessibleDescription();
        }
    }
    
    
    /**
     * Set a description used to describe what the user should do.
     * 
     * @param description The user instructions for clicking on the component
     */
    public void setDescription(String description) {
        this.description = description;
        descriptionLabel.setText(description);

        // Notify content pane that changes have been made
        descriptionPanel.revalidate();
        descriptionPanel.repaint();
    }


    /**
     * Set the icon displayed in the upper-right portion of the description panel.
     * 
     * @param icon New icon for the dialog pane body.
     */
    public void setDescriptionIcon(Icon icon) {
        descriptionIconCanvas.setIcon(icon);

        // Notify content pane that changes have been made
        descriptionPanel.revalidate();
        descriptionPanel.repaint();
    }
    
    
    /**
     * Set the visibility of the description panel.
     * 
     * @param visible Indicator if the description panel is visible.
     */
    public void setDescriptionPanelVisible(boolean visible) {
        this.descriptionPanelVisible = visible;
        this.updateVisibility(visible);
    }


    /**
     * Specify a title for this Option dialog.
     * 
     * @param title New title for this dialog.
     */
    public void setDescriptionTitle(String title) {
    
        String oldTitle = getDescriptionTitle();
        
        // Always store the new title regardless of the description panel visibility. 
        this.descriptionTitle = title;
        
        // While the panel is hidden the label keeps its previous text, and prepareDialog puts the
        // stored title in the dialog's title bar instead.
        if (!isDescriptionPanelVisible()) {
            return;
        }
            
        // Update description panel only if a different title has been specified
        if ((oldTitle != title) && ((title == null) || (!title.equals(oldTitle)))) {
            // Update description panel component
            descriptionTitleLabel.setText(title);

            // Notify content pane that changes have been made
            descriptionPanel.revalidate();
            descriptionPanel.repaint();
        }
    
    }
    
    
    /**
     * Specify an error message. If the user specified message is an empty string or null,
     * then the component should be hidden.
     * 
     * @param errorMessage Message describing the error condition.
     */
    public void setErrorMessage(String errorMessage) {
        // Null and empty messages both hide the panel. An empty string still reaches the
        // accessible description update below, but null does not.
        boolean showMessage = !StringUtility.isEmptyString(errorMessage);
        
        errorMessageArea.setText(errorMessage);

        if (errorMessage != null) {
            this.updateAccessibleDescription();
        }
        
        // Visibility is touched only when it changes, so repeated messages do not toggle the
        // panel.
        if (errorMessagePanel.isVisible() != showMessage) {
            errorMessagePanel.setVisible(showMessage);
        }
        
        // Force a repaint if necessary
        if (showMessage) {
            errorMessagePanel.repaint();
        }
    }

    /**
     * Add an option component. This component will be places in the available
     * vertical and horizontal space.
     * 
     * @param option JComponent which will be the central portion of the 
     *     option dialog.
     */
    public void setOptionPanel(JComponent option)
    {
        this.setOptionPanel(option, false);
    }

    /**
     * Add the option component to the pane.
     * 
     * @param option JComponent for user input.
     * @param useHorizontalSpaceOnly Indicates if the component should only be
     *     sized to its parent panel in the horizontal direction. Other sizes will
     *     be set to the component's preferred size.
     */
    public void setOptionPanel(JComponent option, boolean useHorizontalSpaceOnly) {
        JPanel panel = this.getOptionPanel();

        // Clear any previous panel
        if (panel.getComponentCount() > 0) {
            panel.removeAll();
        }

        // The GridBagLayout from initialize is replaced. NORTH keeps the component at its
        // preferred height, and CENTER stretches it both ways.
        panel.setLayout(new BorderLayout());
        panel.add(option, useHorizontalSpaceOnly ? BorderLayout.NORTH : BorderLayout.CENTER);
    }


    /**
     * Show or hide the description area.
     */
    private void updateVisibility(boolean descPanelVisible) {
        // Height the description panel takes up before this change
        int oldHeight = descriptionPanel.isVisible() ? descriptionPanel.getHeight() : 0;

        // Show or hide the description panel together with its separator
        this.descriptionPanelVisible = descPanelVisible;
        descriptionPanel.setVisible(descPanelVisible);
        descSeparator.setVisible(descPanelVisible);

        // Resize the dialog to handle the show/hide of the description panel
        JDialog dialog = this.getDialog();
        // Before the pane is placed in a dialog there is nothing to resize, so only component
        // visibility changes.
        if (dialog != null) {
            Dimension size = descriptionPanel.getPreferredSize();
            // The visibility flag is already set, so getPreferredSize returns an empty size while
            // hidden. The dialog height changes by the difference between the new and the previous
            // panel height, and showing widens the dialog to at least the panel width.
            dialog.setSize(Math.max(dialog.getWidth(), size.width), dialog.getHeight() + size.height - oldHeight);
        }
    }
    
    
    /**
     * This header panel paints a horizontal gradient derived from its background color and
     * collapses to zero size while the description is hidden.
     */
    private class DescriptionPanel extends JPanel {
        
        public DescriptionPanel(LayoutManager layout) {
            super(layout);
        }
        
        /**
         * This returns the right-hand gradient color. Its brightness is capped at 1 and stays
         * between the boosted and the original brightness.
         */
        private Color getGradientEndColor(float hue, float saturation, float brightness) {
            
            float endBrightness = Math.min(brightness + HEADER_BRIGHTNESS_BOOST, 1f);
            // The end brightness is two parts capped boosted value to one part original, so it
            // sits between the two. For brightness 0.8 the boost caps at 1.0 and the end is (1.0 +
            // 1.0 + 0.8) / 3 = 0.933; for 0.5 the end is (0.75 + 0.75 + 0.5) / 3 = 0.667.
            endBrightness = (endBrightness + endBrightness + brightness) / 3f;
            
            return Color.getHSBColor(hue, saturation, endBrightness);
        }
        
        /**
         * This returns the left-hand gradient color, either boosted in brightness or white.
         */
        private Color getGradientStartColor(float hue, float saturation, float brightness) {
            
            float startBrightness = brightness + HEADER_BRIGHTNESS_BOOST;
            
            // Once the boosted brightness reaches 1 the start falls back to plain white. For
            // brightness 0.5 the start is 0.75, and for 0.8 it is white, since 1.05 is not below
            // 1.
            return (startBrightness < 1f) ? Color.getHSBColor(hue, saturation, startBrightness) : Color.white;
        }
        
        private float[] getHSBValues(Color color) {
            
            int red = color.getRed();
            int green = color.getGreen();
            int blue = color.getBlue();
            
            // The array holds hue, saturation and brightness in that order, each from 0 to 1.
            return Color.RGBtoHSB(red, green, blue, null);
        }
        
        /**
         * Returns the maximum size of this component. 
         * 
         * @return the maximum size
         */
        public Dimension getMaximumSize() {
            
            // When hidden, all three size methods report 0 x 0, so the layout gives the panel no
            // space.
            if (!isDescriptionPanelVisible()) {
                return new Dimension();
            }
            
            // The maximum is based on the preferred size, so the panel never stretches past its
            // preferred size, with the same 30 pixel height floor.
            Dimension maxSize = super.getPreferredSize();
            
            // Prevent the description panel from getting too small
            // which is set to a reasonable value that could fit icons, canvas, etc. 
            if (maxSize.height < 30) {
                maxSize.height = 30;
            }
            
            return maxSize;
        }

        /**
         * Returns the minimum size of this component. 
         * 
         * @return the minimum size
         */
        public Dimension getMinimumSize() {
            
            if (!isDescriptionPanelVisible()) {
                return new Dimension();
            }
            
            Dimension minSize = super.getMinimumSize();
            
            // Prevent the description panel from getting too small
            // which is set to a reasonable value that could fit icons, canvas, etc. 
            if (minSize.height < 30) {
                minSize.height = 30;
            }
            
            return minSize;
        }


        /**
         * Returns the preferred size of this component. 
         * 
         * @return the preferred size
         */
        public Dimension getPreferredSize() {
            
            if (!isDescriptionPanelVisible()) {
                return new Dimension();
            }
            
            Dimension prefSize = super.getPreferredSize();
            
            // Prevent the description panel from getting too small
            // which is set to a reasonable value that could fit icons, canvas, etc. 
            if (prefSize.height < 30) {
                prefSize.height = 30;
            }
            
            return prefSize;
        }

        protected void paintComponent(Graphics g) {
            
            // The superclass paintComponent is not called, so this fill is the only background
            // painting, and a non-opaque panel gets no background at all.
            if (isOpaque()) {
                Insets borderInsets = getInsets();
                int xOffset = borderInsets.left;
                int yOffset = borderInsets.top;

                int width = getWidth() - xOffset - borderInsets.right;
                int height = getHeight() - yOffset - borderInsets.bottom;

                // Move coordinate system to account for border insets
                g.translate(xOffset, yOffset);

                // Plain Graphics cannot take a Paint, so it is filled with the flat background
                // color.
                g.setColor(getBackground());

                if (g instanceof Graphics2D) {
                    float[] hsb = getHSBValues(this.getBackground());
                    Color startColor = this.getGradientStartColor(hsb[0], hsb[1], hsb[2]);
                    Color endColor = this.getGradientEndColor(hsb[0], hsb[1], hsb[2]);
                    // Both points share y = 0, so the gradient runs only left to right across the
                    // inner width, from the lighter start color to the end color.
                    Paint paint = new GradientPaint(0, 0, startColor, width, 0, endColor);
                    Graphics2D g2d = (Graphics2D) g;
                    g2d.setPaint(paint);
                }
                
                g.fillRect(0, 0, width, height);
            }
        }
    } // class DescriptionPanel
}
