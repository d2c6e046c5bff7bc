package oracle.toplink.uitools.dialog;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * <p>
 * The <code>AbstractWizardPage</code> implements common <code>WizardPage</code>
 * behavior.
 * </p>
 *
 * @see WizardPage
 * @see AbstractWizardSuite
 */
public abstract class AbstractWizardPage
    implements WizardPage
{
    /** The current page component. */
    private JComponent component;

    /**
     * The description of this wizard page which is displayed in the wizard's
     * page header.
     */
    private String description;

    /**
     * The description icon of this wizard page which is displayed in the
     * wizard's page header.
     */
    private Icon descriptionIcon;

    /**
     * The description title of this wizard page which is displayed in the
     * wizard's page header.
     */
    private String descriptionTitle;

    /** The list of listeners to this wizard page. */
    private Vector listeners;

    /** The unique identifier. */
    private String name;

    /** The page id of this wizard page. */
    private String pageId;

    /**
     * The unique identifier that allows for context sensitive help to be
     * registered.
     */
    private String topicID;
    
    /**
     * Default constructor.
     */
    public AbstractWizardPage()
    {
        super();
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers do. An override must not depend on fields assigned in their
        // declarations.
        initialize();
    }

    /**
     * Add the specified <code>WizardPageListener</code>.
     *
     * @param listener <code>WizardPageListener</code>
     * @see #fireStateChanged
     */
    public synchronized void addWizardPageListener(final WizardPageListener listener) {
        // A null listener is ignored rather than rejected.
        if (listener == null) {
            return;
        }

        // The listener vector is created only when the first listener is added. It is set back to
        // null when the last one is removed, so readers must allow for null.
        if (listeners == null) {
            listeners = new Vector();
        }

        // Duplicates are not filtered. A listener added twice is notified twice per event and must
        // be removed twice.
        listeners.add(listener);
    }

    /**
     * Override to determine whether the page can be displayed.  This may occur
     * if pre-requisite information is required before the specified page can
     * be displayed.  The following shows how to support page navigation:
     * <blockquote><pre>
     * public boolean canBeDisplayed(boolean next, boolean visited) {
     *     if (next) {
     *
     *         // Ensure last prime number factor in list is > 1000 before moving to the next page.
     *         if (getPrimeFactorCount() == 0) {
     *             return false;
     *         }
     *         else {
     *             BigInteger number = getPrimeFactor(getPrimeFactorCount() - 1);
     *             return (number.intValue() > 1000);
     *         }
     *     }
     *     else {
     *         return true;
     *     }
     * }
     * </pre></blockquote>
     *
     * @param next <code>true</code> only if the page has been entered after
     *         checking the box to display in sequential order
     * @param visited <code>true</code> to indicate this page has already been
     *        visited, <code>false</code> otherwise
     * @return <code>true</code> if this page can be displayed; <code>false</code>
     *         otherwise
     */
    public boolean canBeDisplayed(boolean next, boolean visited) {
        // By default the page may be shown whether it is entered moving forward or backward,
        // visited or not.
        return true;
    }

    /**
     * Create this <code>WizardPage</code>'s page which is used for its JComponent
     * <code>JComponent</code> value.
     *
     * @return page <code>JComponent</code> or <code>null</code> indicating
     *         that the implementing subclass doesn't have a panel
     */
    protected abstract JComponent createPage();

    /**
     * Fire that the specified state has been changed.  The implementation of
     * the containing <code>WizardSuite</code> must be able to handle the
     * specified state.
     *
     * @param stateType state type
     */
    protected void fireStateChanged(Object o, int stateType, boolean value) {
        // With no listeners, no event object is built.
        if (this.listeners == null) {
            return;
        }

        WizardPageEvent e = new WizardPageEvent(this, stateType, value);

        // Clone the vector to avoid interference.
        Vector listeners = (Vector) this.listeners.clone();
        // Because iteration runs over the copy, a listener may add or remove listeners from
        // stateChanged without a ConcurrentModificationException. Such changes apply from the next
        // fire.
        Iterator iter = listeners.iterator();
        WizardPageListener listener;

        while (iter.hasNext()) {
            listener = (WizardPageListener) iter.next();
            listener.stateChanged(e);
        }
    }

    /**
     * Return the current page.
     *
     * @return current page <code>JComponent</code>, or <code>null</code> if
     *         no page exists
     */
    public final JComponent getComponent() {
        // The page is built on first request and cached. If createPage returns null, it is called
        // again on every later request.
        if (component == null) {
            component = createPage();
        }

        return component;
    }

    /**
     * Return the description displayed.
     *
     * @return description, or <code>null</code> if no description exists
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
     * Return the list of listeners.
     *
     * @return list of listeners
     */
    protected Vector getListeners() {
        // Returns the live vector, or null when no listener is registered.
        return listeners;
    }

    /**
     * Return the name of this <code>WizardPage</code>.
     *
     * @return name
     * @see #setName
     */
    public String getName() {
        return name;
    }

    /**
     * Return the page id for this page.
     *
     * @return page id
     * @see #setPageId
     */
    public String getPageId() {
        return pageId;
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
     * Initialize local variables.
     */
    protected void initialize() {
    }

    /**
     * Remove the specified <code>WizardPageListener</code>.
     *
     * @param listener <code>WizardPageListener</code>
     * @see #fireStateChanged
     */
    public synchronized void removeWizardPageListener(final WizardPageListener listener) {
        // Removing a null listener, or removing from a page without listeners, does nothing.
        if (listener == null || listeners == null) {
            return;
        }

        listeners.remove(listener);

        // Dropping the empty vector lets fireStateChanged return at its null check, and
        // addWizardPageListener recreates it on demand.
        if (listeners.isEmpty()) {
            listeners = null;
        }
    }

    /**
     * Set the current page.
     *
     * @param component <code>JComponent</code>
     */
    protected void setComponent(final JComponent component) {
        // Replaces the cached page. Passing null makes the next getComponent call createPage
        // again.
        this.component = component;
    }

    /**
     * Set the description to be displayed.
     *
     * @param description description
     * @see #getDescription
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Set title to be displayed.
     *
     * @param title title
     * @see #getDescriptionTitle
     */
    public void setDescriptionTitle(String title) {
        this.descriptionTitle = title;
    }

    /**
     * Set the description icon to be displayed.
     *
     * @param icon description <code>Icon</code>
     */
    public void setDescriptionIcon(Icon icon) {
        this.descriptionIcon = icon;
    }

    /**
     * Set the name of this page.
     *
     * @param name name
     * @see #getName
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Set the page identifier for this <code>AbstractWizardPage</code>.  This
     * identifier corresponds to one of the entries listed in the page
     * <code>ResourceBundle</code> for easily determining this page's purpose.
     *
     * @param pageId page identifier
     * @see #getPageId
     */
    protected void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Set the topic identifier for this <code>AbstractWizardPage</code>.  This
     * identifier can be used for mapping this page to some type of context
     * sensitive help.
     *
     * @param topicID topic identifier
     * @see #getTopicID
     */
    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }
}
