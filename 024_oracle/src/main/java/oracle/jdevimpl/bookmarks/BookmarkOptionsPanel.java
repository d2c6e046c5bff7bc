package oracle.jdevimpl.bookmarks;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.bookmarks.resource.BookmarkArb;

/**
 * The Bookmarks page of the preferences: shows a BookmarkOptions and writes the user's choices
 * back into it. applyOptions makes a set of options the one the bookmark commands follow.
 */
public final class BookmarkOptionsPanel extends DefaultTraversablePanel {

    /** The options the bookmark commands follow now. */
    private static BookmarkOptions currentOptions = new BookmarkOptions();

    public BookmarkOptionsPanel() {
        setLayout(new GridLayout(0, 1));
        add(discardClose);
        add(discardExit);
        add(new JLabel(BookmarkArb.getString(BookmarkArb.LABEL_TRAVERSE)));
        ButtonGroup traverse = new ButtonGroup();
        for (int i = 0; i < traverseButtons.length; i++) {
            traverse.add(traverseButtons[i]);
            add(traverseButtons[i]);
        }
        add(new JLabel(BookmarkArb.getString(BookmarkArb.LABEL_EXIST)));
        ButtonGroup missing = new ButtonGroup();
        for (int i = 0; i < missingButtons.length; i++) {
            missing.add(missingButtons[i]);
            add(missingButtons[i]);
        }
    }

    /** Makes options the ones the bookmark commands follow. */
    static void applyOptions(BookmarkOptions options) {
        currentOptions = options;
    }

    static BookmarkOptions getOptions() {
        return currentOptions;
    }

    /** Shows the preferences' bookmark options. */
    public void onEntry(TraversableContext tc) {
        loadFrom((BookmarkOptions) tc.find("BookmarkOptions"));
    }

    /** Writes the choices into the preferences' bookmark options. */
    public void onExit(TraversableContext tc) {
        saveTo((BookmarkOptions) tc.find("BookmarkOptions"));
    }

    /** Shows options in the page. */
    void loadFrom(BookmarkOptions options) {
        discardClose.setSelected(options.getDiscardOnClose());
        discardExit.setSelected(options.getDiscardOnExit());
        traverseButtons[options.getTraverse()].setSelected(true);
        missingButtons[options.getMissingLine()].setSelected(true);
    }

    /** Writes the page's choices into options and applies them. */
    void saveTo(BookmarkOptions options) {
        options.setDiscardOnClose(discardClose.isSelected());
        options.setDiscardOnExit(discardExit.isSelected());
        for (int i = 0; i < traverseButtons.length; i++) {
            if (traverseButtons[i].isSelected()) {
                options.setTraverse(i);
            }
        }
        for (int i = 0; i < missingButtons.length; i++) {
            if (missingButtons[i].isSelected()) {
                options.setMissingLine(i);
            }
        }
        applyOptions(options);
    }

    private static JCheckBox checkBox(int key) {
        String label = BookmarkArb.getString(key);
        JCheckBox box = new JCheckBox(StringUtils.stripMnemonic(label));
        box.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(label));
        return box;
    }

    private static JRadioButton radio(int key) {
        String label = BookmarkArb.getString(key);
        JRadioButton button = new JRadioButton(StringUtils.stripMnemonic(label));
        button.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(label));
        return button;
    }

    private final JCheckBox discardClose = checkBox(BookmarkArb.CHECKBOX_DISCARD_CLOSE);
    private final JCheckBox discardExit = checkBox(BookmarkArb.CHECKBOX_DISCARD_EXIT);
    /** Indexed by BookmarkOptions.TRAVERSE_*. */
    private final JRadioButton[] traverseButtons = {
        radio(BookmarkArb.RADIO_CURRENT), radio(BookmarkArb.RADIO_OPEN), radio(BookmarkArb.RADIO_ALL) };
    /** Indexed by BookmarkOptions.MISSING_LINE_*. */
    private final JRadioButton[] missingButtons = {
        radio(BookmarkArb.RADIO_MOVE), radio(BookmarkArb.RADIO_REMOVE) };
}
