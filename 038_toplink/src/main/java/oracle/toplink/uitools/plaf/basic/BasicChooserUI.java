/*
 * Draws a chooser as a row of label, editor and browse button and keeps that row in step with the
 * chooser's properties. installUI reads the gap default, sets the subclass's layout manager,
 * builds and adds the three children, registers the property listener, replaces the UI action map
 * and then calls updateComponent; uninstallUI undoes these steps and clears the fields. The fields
 * hold the installed chooser and its children, which the inner layout manager and property handler
 * read through the getters, so those work only between installUI and uninstallUI.
 */
package oracle.toplink.uitools.plaf.basic;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;

import oracle.toplink.uitools.Chooser;
import oracle.toplink.uitools.plaf.ChooserUI;

/**
 * The basic UI delegate of a {@link Chooser}: a label, the editor a subclass
 * makes and a browse button opening the chooser's dialog, laid out in a row.
 * Subclasses make the editor and decide which of the editor and the browse
 * button is shown.
 */
public abstract class BasicChooserUI extends ChooserUI
{
    private Chooser chooser;
    private JLabel label;
    private JComponent editor;
    private JButton browseButton;
    private PropertyChangeListener propertyChangeListener;
    /**
     * Space in pixels between label, editor and button, read in installDefaults.
     */
    private int horizontalGap;

    /**
     * Returns the widest of the given texts in pixels. Null entries are skipped and an empty
     * collection gives 0; for "Name" and "Description" the result is the width of "Description".
     */
    public int calculateMinimiumLabelWidth(Collection labels)
    {
        // Measures with the installed label's font, or with a fresh JLabel's default font when no
        // UI is installed yet.
        JLabel measure = (label != null) ? label : new JLabel();
        FontMetrics metrics = measure.getFontMetrics(measure.getFont());
        int width = 0;
        for (Iterator iter = labels.iterator(); iter.hasNext(); )
        {
            Object text = iter.next();
            if (text != null)
                width = Math.max(width, SwingUtilities.computeStringWidth(metrics, text.toString()));
        }
        return width;
    }

    /**
     * The actions of the chooser's keys: "browse" opens the dialog.
     */
    protected ActionMap createActionMap()
    {
        // An ActionMapUIResource marks the map as set by the UI, so replaceUIActionMap can swap it
        // out again on uninstall.
        ActionMap map = new ActionMapUIResource();
        map.put("browse", new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                Chooser chooser = (Chooser) e.getSource();
                // The chooser comes from the event source, so one action serves any chooser; the
                // key browses only when the chooser is choosable and enabled.
                if (chooser.isChoosable() && chooser.isEnabled())
                    chooser.doBrowse();
            }
        });
        return map;
    }

    protected JButton createBrowseButton()
    {
        return new JButton();
    }

    protected abstract JComponent createEditor();

    protected abstract LayoutManager createLayoutManager();

    protected PropertyChangeListener createPropertyChangeListener()
    {
        return new ChooserPropertyChangeHandler();
    }

    protected ActionMap getActionMap()
    {
        return createActionMap();
    }

    protected JButton getBrowseButton()
    {
        return browseButton;
    }

    protected Chooser getChooser()
    {
        return chooser;
    }

    protected JComponent getEditor()
    {
        return editor;
    }

    protected JLabel getLabel()
    {
        return label;
    }

    protected void installComponents(JComponent component)
    {
        // Reads the chooser field, not the parameter, so installUI must set that field first.
        // Tying the label to the chooser lets its mnemonic move focus there.
        label = new JLabel(chooser.getLabelText());
        label.setDisplayedMnemonic(chooser.getLabelMnemonic());
        label.setLabelFor(chooser);
        chooser.add(label);

        editor = createEditor();
        chooser.add(editor);

        browseButton = createBrowseButton();
        browseButton.setText(chooser.getBrowseText());
        browseButton.setMnemonic(chooser.getBrowseMnemonic());
        // The button calls doBrowse directly, without the choosable and enabled test of the browse
        // key action.
        browseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                getChooser().doBrowse();
            }
        });
        chooser.add(browseButton);
    }

    protected void installDefaults(Chooser chooser)
    {
        Object gap = UIManager.get("ListChooser.horizontalGap");
        // Any value that is not an Integer, including a missing key, falls back to 5.
        horizontalGap = (gap instanceof Integer) ? ((Integer) gap).intValue() : 5;
    }

    protected void installListeners(Chooser chooser)
    {
        propertyChangeListener = createPropertyChangeListener();
        chooser.addPropertyChangeListener(propertyChangeListener);
    }

    public void installUI(JComponent component)
    {
        // The field is set first because the install steps and the getters read it; the children
        // exist before the listener can touch them, and updateComponent runs last when all it may
        // show is in place.
        chooser = (Chooser) component;
        installDefaults(chooser);
        chooser.setLayout(createLayoutManager());
        installComponents(component);
        installListeners(chooser);
        // Replaces only the UI-level parent of the chooser's action map, so entries put in the
        // chooser's own map stay.
        SwingUtilities.replaceUIActionMap(chooser, getActionMap());
        updateComponent();
    }

    protected void uninstallListeners(Chooser chooser)
    {
        chooser.removePropertyChangeListener(propertyChangeListener);
        propertyChangeListener = null;
    }

    public void uninstallUI(JComponent component)
    {
        // Works on the stored chooser; the component parameter is not used.
        uninstallListeners(chooser);
        chooser.removeAll();
        chooser.setLayout(null);
        SwingUtilities.replaceUIActionMap(chooser, null);
        label = null;
        editor = null;
        browseButton = null;
        chooser = null;
    }

    protected abstract void updateComponent();

    /**
     * Selects the item in the chooser, when its selectable accepts it.
     */
    protected void updateSelectedItem(Object selectedItem)
    {
        Chooser chooser = getChooser();
        // A value the selectable refuses is not selected but passed to rejected, leaving the
        // current selection unchanged.
        if (chooser.getSelectable().accept(selectedItem))
            chooser.setSelectedItem(selectedItem);
        else
            chooser.getSelectable().rejected(selectedItem);
    }

    /**
     * Lays out the label (at least the chooser's minimum label width wide),
     * the editor (taking the remaining width) and the browse button in a row.
     */
    protected class ChooserLayoutManager implements LayoutManager
    {
        /**
         * Shared between layoutContainer and size, so each refreshes it through
         * calculateBrowseButtonSize before reading it.
         */
        protected Dimension browseButtonSize = new Dimension();

        public void addLayoutComponent(String name, Component component)
        {
        }

        /**
         * Protected so subclasses can size the button differently; a zero width makes the layout
         * leave out the gap before the button.
         */
        protected void calculateBrowseButtonSize(Chooser chooser, boolean preferred)
        {
            browseButtonSize = preferred ? getBrowseButton().getPreferredSize() : getBrowseButton().getMinimumSize();
        }

        private int labelWidth(Chooser chooser, boolean preferred)
        {
            // A label with no text takes no room and no gap, even when the chooser sets a minimum
            // label width.
            if (getLabel().getText() == null || getLabel().getText().length() == 0)
                return 0;
            int width = preferred ? getLabel().getPreferredSize().width : getLabel().getMinimumSize().width;
            // The label slot is at least the chooser's minimum label width, plus one gap. Example:
            // label 40 px, minimum 60, gap 5 gives 65.
            return Math.max(width, chooser.getMinimumLabelWidth()) + horizontalGap;
        }

        public void layoutContainer(Container parent)
        {
            Chooser chooser = (Chooser) parent;
            Insets insets = chooser.getInsets();
            calculateBrowseButtonSize(chooser, true);
            int height = chooser.getHeight() - insets.top - insets.bottom;
            int x = insets.left;
            int labelWidth = labelWidth(chooser, true);
            // The label itself gets the slot without the gap, 60 in the example, never negative;
            // all three children get the full inner height.
            getLabel().setBounds(x, insets.top, Math.max(0, labelWidth - horizontalGap), height);
            x += labelWidth;
            int buttonWidth = browseButtonSize.width;
            // The editor takes what is left. Example: chooser 300 px wide, no insets, slot 65,
            // button 80, gap 5 gives 300 - 65 - 85 = 150.
            int editorWidth = chooser.getWidth() - insets.right - x - ((buttonWidth > 0) ? buttonWidth + horizontalGap : 0);
            getEditor().setBounds(x, insets.top, Math.max(0, editorWidth), height);
            // The button sits against the right inset; in the example it starts at x = 220.
            getBrowseButton().setBounds(chooser.getWidth() - insets.right - buttonWidth, insets.top, buttonWidth, height);
        }

        public Dimension minimumLayoutSize(Container parent)
        {
            return size((Chooser) parent, false);
        }

        public Dimension preferredLayoutSize(Container parent)
        {
            return size((Chooser) parent, true);
        }

        public void removeLayoutComponent(Component component)
        {
        }

        /**
         * Sums the label slot, the editor and, when the button has width, gap plus button; the
         * height is the tallest child.
         */
        private Dimension size(Chooser chooser, boolean preferred)
        {
            calculateBrowseButtonSize(chooser, preferred);
            Dimension editorSize = preferred ? getEditor().getPreferredSize() : getEditor().getMinimumSize();
            Insets insets = chooser.getInsets();
            int width = labelWidth(chooser, preferred) + editorSize.width;
            if (browseButtonSize.width > 0)
                width += horizontalGap + browseButtonSize.width;
            int height = Math.max(editorSize.height, browseButtonSize.height);
            // The label's preferred height is used even for the minimum size.
            height = Math.max(height, getLabel().getPreferredSize().height);
            return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
        }
    }

    /**
     * Follows the chooser's label, browse button and editable properties.
     */
    protected class ChooserPropertyChangeHandler implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String propertyName = event.getPropertyName();
            // Each handled property ends in a revalidate and repaint below; any other property
            // returns without them. The editor is enabled only while the chooser is both editable
            // and enabled.
            if (propertyName == Chooser.LABEL_TEXT_CHANGED_PROPERTY)
                getLabel().setText(getChooser().getLabelText());
            else if (propertyName == Chooser.LABEL_MNEMONIC_CHANGED_PROPERTY)
                getLabel().setDisplayedMnemonic(getChooser().getLabelMnemonic());
            else if (propertyName == Chooser.BROWSE_TEXT_CHANGED_PROPERTY)
                getBrowseButton().setText(getChooser().getBrowseText());
            else if (propertyName == Chooser.BROWSE_MNEMONIC_CHANGED_PROPERTY)
                getBrowseButton().setMnemonic(getChooser().getBrowseMnemonic());
            else if (propertyName == Chooser.EDITABLE_CHANGED_PROPERTY)
                getEditor().setEnabled(getChooser().isEditable() && getChooser().isEnabled());
            else if (propertyName == Chooser.CHOOSABLE_CHANGED_PROPERTY)
                updateComponent();
            else if (propertyName == Chooser.MINIMUM_LABEL_WIDTH_CHANGED_PROPERTY)
                getChooser().revalidate();
            else
                return;
            getChooser().revalidate();
            getChooser().repaint();
        }
    }
}
