package oracle.toplink.uitools.dialog;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;

/**
 * <p>
 * The <code>AbstractWizardSuite</code> represents a suite on <i>n</i> WizardPages.
 * </p>
 * <p>
 * When initializing the <code>AbstractWizardSuite</code>, the constructor
 * calls {@link #initialize}.
 * </p>
 *
 * @see AbstractWizardPage
 * @see WizardDialogPane
 */
public abstract class AbstractWizardSuite
    implements WizardSuite
{
    /** The currently WizardPage. */
    private WizardPage currentPage;

    /** The description of this WizardSuite. */
    private String description;

    /** The description icon describing this WizardSuite. */
    private Icon descriptionIcon;

    /** The description title describing this WizardSuite. */
    private String descriptionTitle;

    /** The unique identifier. */
    private String name;

    /** The pages in this WizardSuite. */
    private Vector pages;

    /** The list of listeners to this WizardSuite. */
    private Vector listeners;

    /** The title of this WizardSuite. */
    private String title;

    /**
     * The unique identifier that allows for context sensitive help to be
     * registered.
     */
    private String topicID;

    /** The nested wizard suites. */
    private Vector wizardSuites;

    /**
     * The listener to this wizard page listening for page state changes and
     * relaying them to the listeners of this WizardSuite.
     */
    private WizardPageListener wizardPageListener;

    /**
     * The listener to this WizardSuite relaying state changes to the listeners
     * of this WizardSuite.
     */
    private WizardSuiteListener wizardSuiteListener;

    /**
     * <p>
     * The <code>WizardPageHandler</code> listens to this WizardSuite's children
     * WizardPages.
     * </p>
     */
    protected class WizardPageHandler
        implements WizardPageListener
    {
        /**
         * Called when the state of a property has been changed.
         *
         * @param e <code>WizardPageEvent</code> describing the state change
         */
        public void stateChanged(WizardPageEvent e) {
            // Relays a child page's event to this suite's listeners with this suite as the source.
            // The id and value pass through unchanged.
            AbstractWizardSuite.this.fireContentsChanged(AbstractWizardSuite.this, e.getId(), e.getValue());
        }
    }

    /**
     * <p>
     * The <code>WizardSuiteHandler</code> listens to this WizardSuite's children
     * WizardSuites.
     * </p>
     */
    protected class WizardSuiteHandler
        implements WizardSuiteListener
    {
        /**
         * Called when the state of a property has been changed.
         *
         * @param e <code>WizardSuiteEvent</code> describing the state change
         */
        public void stateChanged(WizardSuiteEvent e) {
            // Because each suite relays its children this way, an event climbs through nested
            // suites. The source is rewritten at every level, so top-level listeners see the
            // outermost suite.
            AbstractWizardSuite.this.fireContentsChanged(AbstractWizardSuite.this, e.getId(), e.getValue());
        }
    }

    /**
     * Default constructor.
     */
    public AbstractWizardSuite()
    {
        super();
        // initialize creates the pages and child-suite vectors. An override must call
        // super.initialize, or getPages returns null and addPage fails.
        initialize();
    }

    /**
     * Add the specified <code>WizardPage</code> to this WizardSuite.  The order
     * in which the pages are added is the order of which they are displayed.
     * Therefore if you have a page with the list of Authors and a page that
     * lists the Books on a per author basis, the page listing the Authors needs
     * to be added prior to the page listing Books:
     * <blockquote><pre>
     * addPage(new ListAuthorsPage());
     * addPage(new ListBooksPage());
     * </pre></blockquote>
     *
     * @param page new <code>WizardPage</code>
     * @see #removePage
     */
    public void addPage(WizardPage page) {
        // Unlike listeners, a null page is an error here rather than being ignored.
        if (page == null) {
            throw new NullPointerException("null cannot be added as a page");
        }

        // Every page gets the same lazily created handler instance, which is what lets removePage
        // detach it again.
        page.addWizardPageListener(getWizardPageListener());
        getPages().add(page);
    }

    /**
     * Convenience method to add a <code>Collection</code> of pages to this
     * WizardSuite.
     *
     * @param pages <code>Collection</code> of <code>WizardPage</code>'s
     * @see #addPage
     */
    public void addPages(Collection pages) {
        // A null collection or a null element throws. Elements added before the failure stay in
        // the suite.
        Iterator iter = pages.iterator();

        while (iter.hasNext()) {
            addPage((WizardPage) iter.next());
        }
    }

    /**
     * Add a <code>WizardSuite</code> to this <code>WizardSuite</code>.
     *
     * @param wizardSuite A <code>WizardSuite</code>.
     * @see #removeWizardSuite
     */
    public void addWizardSuite(WizardSuite wizardSuite) {
        // A null suite throws. The same suite can be added more than once, and each addition
        // registers the handler again.
        wizardSuite.addWizardSuiteListener(getWizardSuiteListener());
        getWizardSuites().add(wizardSuite);
    }

    /**
     * Add the specified <code>WizardSuiteListener</code>.
     *
     * @param listener <code>WizardSuiteListener</code>
     * @see #fireContentsChanged
     */
    public void addWizardSuiteListener(WizardSuiteListener listener) {
        if (listener == null) {
            return;
        }

        // Created on first add and never reset to null afterwards. That is why fireContentsChanged
        // also checks for an empty vector.
        if (getListeners() == null) {
            listeners = new Vector();
        }

        getListeners().add(listener);
    }

    /**
     * Override to determine whether you can move back (arrow left).
     *
     * @param currentPage current page
     * @return <code>true</code> if it is possible to move back
     */
    public boolean canGoBack(WizardPage currentPage) {
        // The comparison is by reference, so going back is refused only on that exact page
        // instance.
        return (currentPage != getIntroductionPage());
    }

    /**
     * Override to determine whether the specified page can be displayed.  This
     * may occur if pre-requisite information is required before the specified
     * page can be displayed.  The following shows how to support page
     * navigation:
     * <blockquote><pre>
     * public boolean canBeDisplayed(WizardPage page, boolean next, boolean visited) {
     *     if (page == getFactoriesPage()) {
     *         if (next) {
     *
     *             // Ensure last prime number factor in list is > 1000 before moving to the next page.
     *             if (getPrimeFactorCount() == 0) {
     *                 return false;
     *             }
     *             else {
     *                 BigInteger number = getPrimeFactor(getPrimeFactorCount() - 1);
     *                 return (number.intValue() > 1000);
     *             }
     *         }
     *         else {
     *             return true;
     *         }
     *     }
     *     else {
     *         return true;
     *     }
     * }
     * </pre></blockquote>
     * @param page <code>WizardPage</code>
     * @param next <code>true</code> only if the page has been entered after
     *         checking the box to display in sequential order
     * @param visited <code>true</code> to indicate this page has already been
     *        visited, <code>false</code> otherwise
     * @return <code>true</code> if the page can be displayed; <code>false</code> 
     *         otherwise
     */
    public boolean canBeDisplayed(WizardPage page, boolean next, boolean visited) {
        // Defers to the page's own rule. The page must not be null.
        return page.canBeDisplayed(next, visited);
    }

    /**
     * Create a <code>WizardPageListener</code> added to every page added to
     * this <code>WizardSuite</code>.
     *
     * @return <code>WizardPageListener</code>
     * @see #getWizardPageListener
     */
    protected WizardPageListener createWizardPageListener() {
        // Called once per suite by getWizardPageListener. Overrides may return a different relay,
        // and that instance is then shared by all pages.
        return new WizardPageHandler();
    }

    /**
     * Create a <code>WizardSuiteListener</code> added to every suite added to
     * this <code>WizardSuite</code>.
     *
     * @return <code>WizardSuiteListener</code>
     * @see #getWizardSuiteListener
     */
    protected WizardSuiteListener createWizardSuiteListener() {
        return new WizardSuiteHandler();
    }

    /**
     * Return the page currently displayed.
     *
     * @return page, or <code>null</code> if no page is currently known to be
     *         displayed
     * @see #setCurrentPage
     */
    protected WizardPage getCurrentPage() {
        return currentPage;
    }

    /**
     * Return the description displayed.
     *
     * @return description, or <code>null</code> if no description has been
     *         set
     * @see #setDescription
     */
    public String getDescription() {
        return description;
    }

    /**
     * Return the description icon displayed.
     *
     * @return description icon, or <code>null</code> if no icon exists
     * @see #setDescriptionIcon
     */
    public Icon getDescriptionIcon() {
        return descriptionIcon;
    }

    /**
     * Return the description title to be displayed.
     *
     * @return description title, or <code>null</code> if no title exists
     * @see #setDescriptionTitle
     */
    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    /**
     * Fire that the specified state has been changed.  The implementation of
     * the top-level <code>WizardDialog</code> and/or containing
     * <code>WizardSuite</code> must be able to handle the specified state.
     *
     * @param stateType state type
     */
    protected void fireContentsChanged(Object node, int stateType, boolean value) {
        // Covers both the case where no listener was ever added and the case where all were
        // removed.
        if (getListeners() == null || getListeners().size() == 0) {
            return;
        }

        WizardSuiteEvent e = new WizardSuiteEvent(node, stateType, value);
        // No copy is taken here, unlike in AbstractWizardPage. Vector's iterator is fail-fast, so
        // a listener must not add or remove suite listeners from inside stateChanged.
        Iterator iter = getListeners().iterator();
        WizardSuiteListener listener;

        while (iter.hasNext()) {
            listener = (WizardSuiteListener) iter.next();
            listener.stateChanged(e);
        }
    }

    /**
     * Return the list of listeners.
     *
     * @return list of listeners
     */
    protected Vector getListeners() {
        return listeners;
    }

    /**
     * Return the name of this <code>WizardSuite</code>.
     *
     * @return name
     * @see #setName
     */
    public String getName() {
        return name;
    }

    /**
     * Return the page at the specified index.  The order in which the pages return 
     * is the order on which they were added (see {@link #addPage}.
     *
     * @param index page position
     * @return suite page <code>WizardPage</code>
     */
    public WizardPage getPage(int index) {
        // The index must be between 0 and getPageCount() - 1, otherwise Vector.get throws
        // ArrayIndexOutOfBoundsException.
        return (WizardPage) getPages().get(index);
    }

    /**
     * Return the number of pages in this WizardSuite.  The order in which the pages
     * return is the order on which they were added (see {@link #addPage}.
     *
     * @return number of pages
     */
    public int getPageCount() {
        return getPages().size();
    }

    /**
     * Return the ordered vector of pages.  This is the vector used to store
     * the pages of this WizardSuite.
     * 
     * @return vector of <code>WizardPage</code>s
     */
    public Vector getPages() {
        // This is the storage vector itself. Pages added through it directly skip the listener
        // registration done in addPage.
        return pages;
    }

    /**
     * Return the topic id.
     *
     * @return topic id
     * @see #setTopicID
     */
    public String getTopicID() {
        return topicID;
    }

    /**
     * Return the title to be displayed.
     *
     * @return title, or <code>null</code> if no description has been
     *         set
     * @see #setTitle
     */
    public String getTitle() {
        return title;
    }

    /**
     * Return the <code>WizardPageListener</code> to this WizardSuite.
     *
     * @return <code>WizardPageListener</code>
     * @see #createWizardPageListener
     */
    protected WizardPageListener getWizardPageListener() {
        // Created once and reused, so the instance removed from a page is the same one that was
        // added to it.
        if (wizardPageListener == null) {
            wizardPageListener = createWizardPageListener();
        }

        return wizardPageListener;
    }

    /**
     * Return the <code>WizardSuiteListener</code> to this WizardSuite.
     *
     * @return <code>WizardSuiteListener</code>
     * @see #createWizardSuiteListener
     */
    protected WizardSuiteListener getWizardSuiteListener() {
        if (wizardSuiteListener == null) {
            wizardSuiteListener = createWizardSuiteListener();
        }

        return wizardSuiteListener;
    }

    /**
     * Return the list of child <code>WizardSuite</code>.
     *
     * @return list of <code>WizardSuite</code>
     */
    protected Vector getWizardSuites() {
        return wizardSuites;
    }

    /**
     * Initialize local variables.
     */
    protected void initialize() {
        // Runs from the constructor, before any page or child suite can be added.
        pages = new Vector();
        wizardSuites = new Vector();
    }

    /**
     * Called after a page is visibly activated on the <code>WizardDialog</code>.
     *
     * @param page <code>WizardPage</code>
     * @param next <code>true</code> only if the page has been entered after
     *         checking the box to display in sequential order
     * @param wasVisited <code>true</code> to indicate this page has already been
     *        visited, <code>false</code> otherwise
     * @see #pageDeactivated
     */
    public void pageActivated(WizardPage page, boolean next, boolean wasVisited) {
        page.pageActivated(next, wasVisited);
    }

    /**
     * Called after a page is visibly deactivated on the <code>WizardDialog</code>.
     *
     * @param page <code>WizardPage</code>
     * @param next <code>true</code> if the page has been exited after checking 
     *        the box to display in sequential order
     * @see #pageActivated
     */
    public void pageDeactivated(WizardPage page, boolean next) {
        page.pageDeactivated(next);
    }

    /**
     * Remove the specified <code>WizardPage</code> from this WizardSuite.
     *
     * @param page <code>WizardPage</code>
     * @see #addPage
     */
    public void removePage(WizardPage page) {
        if (page == null) {
            return;
        }

        // The relay is detached before removal. Vector.remove removes only the first equal entry,
        // so a page added twice stays listed once.
        page.removeWizardPageListener(getWizardPageListener());
        getPages().remove(page);
    }

    /**
     * Remove the specified <code>WizardSuiteListener</code>.
     *
     * @param listener <code>WizardSuiteListener</code>
     * @see #fireContentsChanged
     */
    public void removeWizardSuiteListener(WizardSuiteListener listener) {
        // A listener that is not registered, including null, is simply not found. The vector is
        // kept even when it becomes empty.
        if (getListeners() == null) {
            return;
        }

        getListeners().remove(listener);
    }

    /**
     * Remove a <code>WizardSuite</code> from this WizardSuite.
     *
     * @param wizardSuite A <code>WizardSuite</code>.
     * @see #addWizardSuite
     */
    public void removeWizardSuite(WizardSuite wizardSuite) {
        // A null suite throws. Only the first equal entry is removed.
        wizardSuite.removeWizardSuiteListener(getWizardSuiteListener());
        getWizardSuites().remove(wizardSuite);
    }

    /**
     * Set the current page displayed.
     *
     * @param page current page
     * @see #getCurrentPage
     */
    public void setCurrentPage(WizardPage page) {
        currentPage = page;
    }

    /**
     * Set the description to be displayed.
     *
     * @param description description
     * @see #getDescription
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set the description icon to be displayed.
     *
     * @param icon icon
     * @see #getDescriptionIcon
     */
    public void setDescriptionIcon(Icon icon) {
        descriptionIcon = icon;
    }

    /**
     * Set the title to be displayed.
     *
     * @param title title
     * @see #getDescriptionTitle
     */
    public void setDescriptionTitle(String title) {
        descriptionTitle = title;
    }

    /**
     * Set the name of this <code>WizardSuite</code>.
     *
     * @param name name
     * @see #getName
     */
    protected void setName(String name) {
        this.name = name;
    }

    /**
     * Set the title to be displayed at the top of this <code>WizardSuite</code>
     * whenever it is being displayed.
     *
     * @param title title
     * @see #getTitle
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set the topic identifier for this <code>WizardSuite</code>.  This
     * identifier can be used for mapping this WizardSuite to some type of context
     * sensitive help.
     *
     * @param topicID topic identifier
     * @see #getTopicID
     */
    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }
}
