package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.net.URL;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentInputMapUIResource;
import javax.swing.plaf.InputMapUIResource;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;

/**
 * A <code>LabelArea</code> is a display area for a short bit of HTML text.
 *
 * <p>&nbsp;</p>
 *
 * <b>Usage Examples</b>
 *
 * <p>&nbsp;</p>
 *
 * <p>This code snippet illustrates a usage of text formatting:
 *
 * <p><code>LabelArea la1;<br>
 * la1.setText("text with <b>bold <i>character</i>");</code></p>
 *
 * <p>&nbsp;</p>
 *
 * <b>Displayed Mnemonic</b>
 *
 * <p>&nbsp;</p>
 *
 * When both a displayed mnemonic and a labelled component are set,
 * pressing Alt together with the mnemonic moves the focus to the
 * labelled component.
 *
 * @see javax.swing.JLabel
 */   
public class LabelArea extends JEditorPane {

    /** The format text. */
    private String actualText;

    /** The icon's path. */
    private URL iconPath;

    /** Component in which the mnemonic is associated with. */
    private JComponent labelFor;

    /** The mnemonic to display. */
    private int mnemonic;

    /** The preferred width when rendering the LabelArea. */
    private int preferredWidth;

    /** Flag used for indicating whether the label is updated immediately. */
    private boolean updateAllowed;

    /**
     * &quot;displayedMnemonic&quot; property change identifier.
     */
    public static final String DISPLAYED_MNEMONIC_CHANGED_PROPERTY =
        "displayedMnemonic";

    /**
     * Image cache key identifier.
     */
    private static final String IMAGE_CACHE_PROPERTY = "imageCache";

    /**
     * &quot;labelFor&quot; property change identifier.
     */
    public static final String LABEL_FOR_CHANGED_PROPERTY = "labelFor";

    /**
     * Default preferred width of <code>LabelArea</code>.
     */
    public static int PREFERRED_WIDTH = 300;

    /**
     * Construct a <code>LabelArea</code>.
     */
    public LabelArea() {
        // Every constructor runs initialize through this chain, so the editor kit, font and
        // preferred width are set before any text is formatted.
        initialize();
    }

    /**
     * Construct a <code>LabelArea</code> with the specified text.
     *
     * @param text the text to display
     */
    public LabelArea(String text) {
        this();
        // The text is set after initialize, so it is parsed by the HTML editor kit rather than the
        // plain-text default.
        setText(text);
    }

    /**
     * Construct a <code>LabelArea</code> with the specified text and the
     * displayed mnemonic.
     *
     * @param text the text to display
     * @param mnemonic the displayed mnemonic
     */
    public LabelArea(String text, int mnemonic) {
        this(text);
        // Setting the mnemonic after the text formats the stored text again with it; a mnemonic of
        // 0 equals the initial value and changes nothing.
        setDisplayedMnemonic(mnemonic);
    }

    /**
     * Create an <code>ActionMap</code> in which to store all the key
     * and action for this <code>LabelArea</code>.
     *
     * @return the newly created <code>ActionMap</code>
     */
    protected ActionMap createActionMap() {
        return new ActionMapUIResource();
    }
    
    /**
     * Return the accessible context of this <code>LabelArea</code>.
     * Add accessibility support for <code>LabelArea</code>.
     * 
     * @return the accessibility context of the <code>LabelArea</code>
     */
    public AccessibleContext getAccessibleContext() {
        // Created on first request and reused, so every call returns the same accessible object.
        if (this.accessibleContext == null) {
            this.accessibleContext = new AccessibleLabelArea();
        }
        return this.accessibleContext;
    }

    /**
     * Returns a reference to the actual text.
     *
     * @return the actual text
     */
    public String getActualText() {
        return this.actualText;
    }

    /**
     * Returns the displayed mnemonic.
     *
     * @return the displayed mnemonic
     */
    public int getDisplayedMnemonic() {
        return this.mnemonic;
    }

    /**
     * Return the icon's path.
     *
     * @return the icon's path
     */
    private URL getIconPath() {
        return this.iconPath;
    }

    /**
     * Returns the component this <code>LabelArea</code> is labelling.
     *
     * @return the component this <code>LabelArea</code> is labelling
     */
    public JComponent getLabelFor() {
        return this.labelFor;
    }

    /**
     * Get the number of characters for this <code>LabelArea</code>.
     *
     * @return the number of characters in the document
     * @see javax.swing.text.Document#getLength
     */
    public int getLength() {
        return getDocument().getLength();
    }

    /**
     * Get the preferred size for this <code>LabelArea</code>.
     *
     * @return the preferred width and height value
     */
    public Dimension getPreferredSize() {
        /*
         * Forces zero size if the length is zero.
         */
        if (SwingUtility.isEmptyString(getActualText())) {
            // An empty label takes no space at all, so it leaves no gap in its layout.
            return new Dimension(0, 0);
        }

        Document document = getDocument();
        Insets insets = getInsets();
        Dimension size = getSize();
        View rootView = getUI().getRootView(this);
        Container parent = this;
        
        // maximumWidth caps the returned width; it starts at the preferred width, or at the
        // current width if that is larger.
        int maximumWidth = getPreferredWidth();

        /*
         * If the current size is already greater than the preferred
         * width, then set the size of the LabelArea to the current
         * size.
         */
        if (size.width > maximumWidth)
            maximumWidth = size.width;

        // Only the nearest JViewport ancestor counts; when one is found, its visible width
        // replaces the cap computed above, whether larger or smaller.
        while ((parent = parent.getParent()) != null) {
            if (!(parent instanceof JViewport))
                continue;

            JViewport viewport = (JViewport) parent;
            Insets border = getInsets();

            // For example, visible width 500, x 10 and border insets 2 and 2 give a cap of 486.
            maximumWidth = viewport.getVisibleRect().width - getX() -
                          border.left - border.right;
            // The layout read here is that of the direct parent, not that of the viewport.
            LayoutManager manager = getParent().getLayout();

            if (manager instanceof GridBagLayout) {
                GridBagLayout layout = (GridBagLayout) manager;
                GridBagConstraints constraints = layout.getConstraints(this);

                // With grid bag insets 5 and 5 the cap becomes 486 - 10 = 476.
                maximumWidth -= constraints.insets.left +
                                constraints.insets.right;
            }

            break;
        }

        // The read lock keeps the document from changing while its root view is measured; it is
        // released in the finally block below.
        if (document instanceof AbstractDocument)
            ((AbstractDocument) document).readLock();

        try {
            // A label that already has a usable size wraps at its inner width; a label never sized
            // wraps at the cap with unbounded height; any other size leaves the root view as it
            // was.
            if ((size.width > (insets.left + insets.right)) &&
                (size.height > (insets.top + insets.bottom))) {
                rootView.setSize(size.width - insets.left - insets.right,
                                 size.height - insets.top - insets.bottom);
            } else if ((size.width == 0) && (size.height == 0)) {
                rootView.setSize(maximumWidth, Integer.MAX_VALUE);
            }

            // The width is the natural width of the text plus insets, but never more than the cap;
            // for example, a span of 450 with a cap of 300 gives 300, and the text wraps onto more
            // lines.
            size.width = (int)
                    Math.min(rootView.getPreferredSpan(View.X_AXIS) +
                             insets.left + insets.right, maximumWidth);
                             
            // The height follows from the wrapping width; the bound only keeps the float-to-int
            // cast in range.
            size.height = (int)
                    Math.min(rootView.getPreferredSpan(View.Y_AXIS) +
                             insets.top + insets.bottom, Integer.MAX_VALUE);
        } finally {
            if (document instanceof AbstractDocument)
                ((AbstractDocument) document).readUnlock();
        }

        // The returned Dimension is the one from getSize, overwritten in place.
        return size;
    }

    /**
     * Returns the preferred width of this <code>LabelArea</code>.
     *
     * @return the preferred width of the <code>LabelArea</code>.
     */
    public int getPreferredWidth() {
        return this.preferredWidth;
    }

    /**
     * Initialize this <em>Swing LabelArea</em> with some default value.
     * <ol>
     * <li>Set this <em>Swing LabelArea</em> to non-editable
     * <li>Set this <em>Swing LabelArea</em> to be non-focusable
     * <li>Set the border to <code>BorderConstants.NO_BORDER</code>
     * <li>Set the margin to <code>Insets(0, 0, 0, 0)</code>
     * <li>Set this label to render all the texts in the current LAF-specific
     *     font of the JLabel
     * <li>Set non-opaque so that the background color will not be painted
     * </ol>
     */
    protected void initialize() {
        setBorder(BorderConstants.NO_BORDER);
        setEditable(false);
        // The editor kit must be set before any text, because setting it replaces the document and
        // with it any image cache stored on the document.
        setEditorKit(new LabelAreaEditorKit());
        // Not focusable by default; PressAction enables focus only for the moment of a mnemonic
        // press.
        setFocusable(false);
        setFont(UIManager.getFont("Label.font"));
        setMargin(new Insets(0, 0, 0, 0));
        setOpaque(false);
        setRequestFocusEnabled(false);
        // PREFERRED_WIDTH is a mutable static read here, so changing it affects only labels
        // created afterwards.
        setPreferredWidth(PREFERRED_WIDTH);
        setUpdateAllowed(true);
    }

    /**
     * Install the action map for this <code>LabelArea</code>.
     *
     * @param map the actionMap to install the press and release actions into.
     */
    protected void installActionMap(ActionMap map) {
        // These keys are the action names bound in the input maps by installKeyboardActions and
        // PressAction.
        map.put("press", new PressAction());
        map.put("release", new ReleaseAction());
    }

    /**
     * Installs the necessary keyboard actions as per displayed
     * mnemonic and the component which is labelled.  Used only 
     * when the component and the displayed mnemonic have been assigned.
     */
    protected void installKeyboardActions() {
        int mnemonic = getDisplayedMnemonic();
        Component labelFor = getLabelFor();

        // Bindings exist only when both a non-zero mnemonic and a target are set; otherwise any
        // earlier binding is removed.
        if ((mnemonic != 0) && (labelFor != null)) {
            ActionMap actionMap = SwingUtilities.getUIActionMap(this);

            if (actionMap == null) {
                actionMap = createActionMap();
                SwingUtilities.replaceUIActionMap(this, actionMap);
            }

            installActionMap(actionMap);
            // The action map is also published globally under this UIManager key.
            UIManager.put("LabelArea.actionMap", actionMap);

            InputMap inputMap = SwingUtilities.getUIInputMap(this,
                                                    JComponent.WHEN_IN_FOCUSED_WINDOW);

            if (inputMap == null) {
                inputMap = new ComponentInputMapUIResource(this);
                SwingUtilities.replaceUIInputMap(this,
                                                 JComponent.WHEN_IN_FOCUSED_WINDOW,
                                                 inputMap);
            }

            // Cleared first so a binding for an earlier mnemonic does not survive a change.
            inputMap.clear();
            // Because this is the WHEN_IN_FOCUSED_WINDOW map, Alt plus the mnemonic triggers
            // "press" while any component in the window has focus.
            inputMap.put(KeyStroke.getKeyStroke(mnemonic, InputEvent.ALT_MASK, false), "press");
        } else {
            InputMap inputMap = SwingUtilities.getUIInputMap(this,
                                                    JComponent.WHEN_IN_FOCUSED_WINDOW);

            if (inputMap != null) {
                inputMap.clear();
            }
        }
    }

    /**
     * Return whether this <code>LabelArea</code> is empty.
     *
     * @return whether this <code>LabelArea</code> is empty
     */
    public boolean isEmpty() {
        // Counts characters of the rendered document, not of the actual text.
        return (getLength() == 0);
    }

    /**
     * Return the flag indicating whether the label is updated immediately.
     *
     * @return the flag indicating whether the label is updated immediately
     */
    public boolean isUpdateAllowed() {
        return this.updateAllowed;
    }

    /**
     * Override {@link JComponent#repaint} so that it is only called when
     * updating this component is allowed.
     */
    public void repaint() {
        // Since setUpdateAllowed always stores true, this check currently always passes.
        if (isUpdateAllowed())
            super.repaint();
    }

    /**
     * Override {@link JComponent#revalidate} so that it is only called when
     * updating this component is allowed.
     */
    public void revalidate() {
        if (isUpdateAllowed())
            super.revalidate();
    }

    /**
     * Set the specified char to be displayed.
     *
     * @param mnemonic the code of the display mnemonic char
     */
    public void setDisplayedMnemonic(char mnemonic) {
        // The code of the char is used as the key code of the Alt binding.
        setDisplayedMnemonic((int) mnemonic);
    }

    /**
     * Set the specified code to be displayed.
     *
     * @param mnemonic the code of the display mnemonic
     *
     * @see #getDisplayedMnemonic()
     */
    public void setDisplayedMnemonic(int mnemonic) {
        int oldMnemonic = getDisplayedMnemonic();

        // Setting the same value fires no event and does no rebinding.
        if (oldMnemonic == mnemonic)
            return;

        this.mnemonic = mnemonic;
        firePropertyChange(DISPLAYED_MNEMONIC_CHANGED_PROPERTY, oldMnemonic, mnemonic);

        installKeyboardActions();
        // The formatted text depends on the mnemonic, so the stored actual text is formatted
        // again.
        updateText();
    }

    /*
     * Set the icon identified by its key for this <code>LabelArea</code>.
     *
     * @param iconKey the String identifier of the icon
     */
    public void setIcon(String iconKey) {
        LazyImageIcon imageIcon = null;

        if (iconKey != null) {
            // Swing's HTML image view looks up images in this document property, keyed by URL, so
            // an icon registered here can be drawn from its URL in the text.
            Dictionary dictionary = (Dictionary)
                    getDocument().getProperty(IMAGE_CACHE_PROPERTY);

            if (dictionary == null) {
                // The cache is created even when the key names no icon.
                dictionary = new Hashtable();
                getDocument().putProperty(IMAGE_CACHE_PROPERTY, dictionary);
            }

            imageIcon = (LazyImageIcon)
                    IconLibrary.getIconLibrary().getIcon(iconKey);

            // getImage on a LazyImageIcon loads the image now, so the cache holds a realized
            // image.
            if (imageIcon != null)
                dictionary.put(imageIcon.getLocation(), imageIcon.getImage());
        }

        if (imageIcon != null) {
            this.iconPath = imageIcon.getLocation();
        } else {
            // A null key or an unknown icon clears the icon, and the text is formatted again
            // without it.
            this.iconPath = null;
        }

        updateText();
    }

    /**
     * Define the component this <code>LabelArea</code> is to describe.
     *
     * @param labelFor the component to associate with
     */
    public void setLabelFor(JComponent labelFor) {
        JComponent oldLabelFor = getLabelFor();
        this.labelFor = labelFor;
        // Keys are rebound even when the target is unchanged; the property support itself
        // suppresses the event when old and new are equal.
        firePropertyChange(LABEL_FOR_CHANGED_PROPERTY, oldLabelFor,
                                                               labelFor);

        installKeyboardActions();
    }

    /**
     * Set the preferred width of this <code>LabelArea</code>.
     *
     * @param preferredWidth The new preferred width. Must be non-negative.
     * @throws IllegalArgumentException If the width is negative.
     */
    public void setPreferredWidth(int preferredWidth) {
        // Zero is accepted; only negative widths throw.
        if (preferredWidth < 0) {
            ResourceBundle resourceBundle = 
                UIToolsCore.getCore().getExceptionResourceBundle();
            throw new IllegalArgumentException(resourceBundle.getString("setPreferredWidth.negative"));
        }

        this.preferredWidth = preferredWidth;
    }

    /**
     * Set the text to be displayed.
     *
     * @param text the text to display
     */
    public void setText(String text) {
        // The unformatted text is kept so it can be formatted again when the mnemonic or icon
        // changes; getActualText returns this form.
        this.actualText = text;
        text = StringUtility.formatString(text,
                                          getDisplayedMnemonic(),
                                          getFont(),
                                          getIconPath());
        super.setText(text);
    }

    /**
     * Set the flag indicating whether the label is updated immediately.
     * Updates are always allowed; the argument is ignored.
     *
     * @param updateAllowed ignored
     */
    public void setUpdateAllowed(boolean updateAllowed) {
        // Always true, as the method comment says, so repaint and revalidate are never suppressed.
        this.updateAllowed = true;
    }

    /**
     * Update the label.
     */
    public void update() {
        if (isUpdateAllowed()) {
            // Skipped while the label is not displayable or has no parent, since there is then
            // nothing to lay out or paint.
            if (isDisplayable() && (getParent() != null)) {
                revalidate();
                repaint();
            }
        }
    }
    
    /*
     * Update the <code>LabelArea</code> from the specified icon cache.
     *
     * @param iconCache the <code>Dictionary</code> containing the icon cache
     */
    public void updateIconCache(Dictionary iconCache) {
        Dictionary originalIconCache = (Dictionary)
                getDocument().getProperty(IMAGE_CACHE_PROPERTY);

        if (originalIconCache != null) {
            // Entries with the same key overwrite those already cached.
            Enumeration enumeration = iconCache.keys();

            while (enumeration.hasMoreElements()) {
                Object key = enumeration.nextElement();
                originalIconCache.put(key, iconCache.get(key));
            }
        } else {
            // With no cache yet, the given dictionary itself becomes the cache, so icons later set
            // on this label are added to the caller's dictionary.
            getDocument().putProperty(IMAGE_CACHE_PROPERTY, iconCache);
        }
    }

    /**
     * Update the Text based on the icon cache.
     */
    private void updateText() {
        // Formats from the actual text, never from the formatted document text.
        setText(getActualText());
    }

    /**
     * This class implements accessibility support for the 
     * <code>LabelArea</code> class.  It provides an implementation of the
     * Java Accessibility API appropriate for label user-interface
     * elements.
     */
    protected class AccessibleLabelArea
                              extends JEditorPane.AccessibleJEditorPane {

        /**
         * Get the <code>AccessibleName</code> of this object.  If the
         * name has not been set, returns the actual text.
         *
         * @return the localized name of the object -- can be <code>null</code>
         *         if this object does not have a name
         * @see javax.accessibility.AccessibleContext#getAccessibleName
         */
        public String getAccessibleName() {
            if (accessibleName != null) {
                return accessibleName;
            } else {
                // Falls back to the actual text, which may still contain markup.
                return getActualText();
            }
        }
    }

    /**
     * An implementation of the <code>HTMLEditorKit</code> so that this
     * editor kit can use the <code>HTMLDocument</code> model as defined
     * by the <code>LabelAreaDocument</code>.
     */
    protected class LabelAreaEditorKit extends HTMLEditorKit {

        /**
         * The <code>HTMLDocument</code> created by the
         * <code>LabelAreaEditorKit</code>. Its style sheet is built upon
         * the style sheet of the editor kit and it renders every text in
         * the font of the label.
         */
        protected class LabelAreaDocument extends HTMLDocument {

            /**
             * Create a new <code>LabelAreaDocument</code>.
             *
             * @param styleSheet the style sheet of the document
             */
            public LabelAreaDocument(StyleSheet styleSheet) {
                super(styleSheet);
            }

            /**
             * Fetch a font of an attribute set. The attribute set is
             * ignored and the font of the label is always returned.
             *
             * @param attributeSet the attribute set of the font reference
             *
             * @return the font
             */
            public Font getFont(AttributeSet attributeSet) {
                // Every run is drawn in the label's font, whatever the attribute set holds.
                return LabelArea.this.getFont();
            }
        }

        /**
         * Create a default document, which is created from the current
         * style sheet.
         *
         * @return the <code>Document</code> which can be used as a model
         *         for an HTML text.
         */
        public Document createDefaultDocument() {
            StyleSheet styles = this.getStyleSheet();
            // A fresh sheet that includes the kit's sheet, so rules added to one document do not
            // change the kit's shared sheet.
            StyleSheet styleSheet = new StyleSheet();

            styleSheet.addStyleSheet(styles);

            LabelAreaDocument document = new LabelAreaDocument(styleSheet);
            document.setParser(getParser());
            // Same load priority and token threshold as the default document of HTMLEditorKit.
            document.setAsynchronousLoadPriority(4);
            document.setTokenThreshold(100);

            return document;
        }
    }

    /**
     * Class used to implement the pressing action as defined by the 
     * displayed mnemonic.
     */
    public static class PressAction extends AbstractAction {

        /**
         * Invoked when the displayed mnemonic is activated.
         *
         * @param event the mnemonic activation event
         */
        public void actionPerformed(ActionEvent event) {
            // The source is the label, since the action map is installed on it.
            LabelArea labelArea = (LabelArea) event.getSource();
            JComponent labelFor = labelArea.getLabelFor();

            // A missing, disabled or unfocusable target does nothing, and the label stays
            // unfocusable.
            if ((labelFor == null) ||
                (!labelFor.isEnabled()) ||
                (!labelFor.isFocusable()))
                return;

            InputMap inputMap = SwingUtilities.getUIInputMap(labelArea,
                                                      JComponent.WHEN_FOCUSED);

            if (inputMap == null) {
                inputMap = new InputMapUIResource();
                SwingUtilities.replaceUIInputMap(labelArea,
                                                 JComponent.WHEN_FOCUSED,
                                                 inputMap);
            }

            int dka = labelArea.getDisplayedMnemonic();

            // Release bindings go into the WHEN_FOCUSED map, so they fire only once the label has
            // focus; key code 0 with Alt is bound as well.
            inputMap.put(KeyStroke.getKeyStroke(dka, InputEvent.ALT_MASK, true), "release");
            inputMap.put(KeyStroke.getKeyStroke(0, InputEvent.ALT_MASK, true), "release");

            // The label takes focus for the key press so the release keystroke reaches it;
            // ReleaseAction then passes focus to the target.
            labelArea.setRequestFocusEnabled(true);
            labelArea.setFocusable(true);
            labelArea.requestFocus();
        }
    }

    /**
     * Class used to implement the releasing the mnemonic's displayed 
     * focus.
     */
    public static class ReleaseAction extends AbstractAction {

        /**
         * Invoked when the displayed mnemonic is released.
         *
         * @param event the mnemonic release event
         */
        public void actionPerformed(ActionEvent event) {
            LabelArea labelArea = (LabelArea) event.getSource();
            Component labelFor = labelArea.getLabelFor();

            if ((labelFor != null) &&
                (labelFor.isEnabled()) &&
                (labelFor.isFocusable())) {
                InputMap inputMap = SwingUtilities.getUIInputMap(labelArea, JComponent.WHEN_FOCUSED);

                if (inputMap != null) {
                    // Removes exactly the two keystrokes PressAction added.
                    inputMap.remove(KeyStroke.getKeyStroke(labelArea.getDisplayedMnemonic(),
                                                  InputEvent.ALT_MASK, true));
                    inputMap.remove(KeyStroke.getKeyStroke(0, InputEvent.ALT_MASK, true));
                }

                labelFor.requestFocus();
            }

            // Runs whether or not the target took focus, so the label always returns to
            // unfocusable.
            labelArea.setFocusable(false);
            labelArea.setRequestFocusEnabled(false);
        }
    }
}
