package oracle.jdevimpl.help;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.library.Library;
import oracle.help.topicDisplay.BrowserTopicDisplay;
import oracle.help.topicDisplay.TopicDisplayException;

/**
 * TopicDisplay implementation used to display CueCardSet topics.
 */
public class BrowserCueCardDisplay extends BrowserTopicDisplay {
    /**
     * Constructor.
     *
     * @param browser The browser this instance will wrap
     */
    public BrowserCueCardDisplay(HTMLBrowser browser) {
        super(browser);
    }

    /**
     * Constructor.
     *
     * @param browser The browser this instance will wrap
     * @param library The current library
     */
    public BrowserCueCardDisplay(HTMLBrowser browser, Library library) {
        super(browser, library);
    }

    /**
     * Overrides BrowserTopicDisplay implementation.
     * When called with a CueCardSet topic, the current topic of that set is
     * displayed and the overview panel is updated with the set. Any other topic
     * is displayed and recorded as the current topic of the current CueCardSet.
     *
     * @param topic The topic to display
     * @throws TopicDisplayException if the topic cannot be displayed
     * @see oracle.help.common.TopicDisplay
     */
    public void displayTopic(Topic topic) throws TopicDisplayException {
        Topic topicToDisplay = null;

        // A CueCardSet is both a topic and a container. It becomes the current set, and what is
        // shown is the page the set is at, not the set itself.
        if (topic instanceof CueCardSet) {
            _cueCardSet = (CueCardSet)topic;

            // Display the page the set is currently at
            topicToDisplay = _cueCardSet.getCurrentTopic();
            _handleOverviewPanel(); // Set data, do not display the panel itself
        } else {
            // Non-set topics are recorded on the set last shown, so a CueCardSet must be displayed
            // first after construction, clear or dispose.
            topicToDisplay = topic;
            // A regular topic is displayed; remember it as the current topic of the set
            _cueCardSet.setCurrentTopic(topic);
        }

        // Show the topic
        super.displayTopic(topicToDisplay);
    }

    /**
     * Override BrowserTopicDisplay implementation.
     * Also sets internal reference to the current CueCardSet to null.
     *
     * @see oracle.help.common.TopicDisplay#clear
     */
    public void clear() {
        _cueCardSet = null;
        super.clear();
    }

    /**
     * Override BrowserTopicDisplay implementation.
     * Also disposes and removes references to internal CueCardOverviewPanel.
     * Sets current CueCardSet to null.
     *
     * @see oracle.help.common.TopicDisplay#dispose
     */
    public void dispose() {
        // The panel is disposed and released before the superclass disposes. A later set display
        // creates a new panel.
        _cueCardSet = null;

        if (_overviewPanel != null) {
            _overviewPanel.dispose();
            _overviewPanel = null;
        }


        super.dispose();
    }

    /**
     * Get the current CueCardSet that is displayed.
     *
     * @return The CueCardSet that is currently being shown
     * @see oracle.jdevimpl.help.CueCardSet
     */
    CueCardSet getCueCardSet() {
        return _cueCardSet;
    }
  

    // CUE CARD SPECIFIC STUFF:
    private void _handleOverviewPanel() {
        // The panel is created on the first set display and then reused. Each later set only
        // replaces the panel's data.
        if (_overviewPanel == null) {
            // Create the overview panel
            _overviewPanel = new CueCardOverviewPanel();
        }
        _overviewPanel.setCueCardSet(_cueCardSet);
    }


    // The currently displayed cue card.
    private CueCardSet _cueCardSet;
    // The overview panel for the current cue card set
    private CueCardOverviewPanel _overviewPanel;
}
