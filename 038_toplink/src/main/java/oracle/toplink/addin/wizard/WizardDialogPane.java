package oracle.toplink.addin.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.TitledWizardPage;
import oracle.bali.ewt.wizard.WelcomeWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Ide;
import oracle.toplink.uitools.CursorConstants;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.dialog.WizardIntroductionPage;
import oracle.toplink.uitools.dialog.WizardPage;
import oracle.toplink.uitools.dialog.WizardSuite;
import oracle.toplink.uitools.dialog.WizardSuiteEvent;
import oracle.toplink.uitools.dialog.WizardSuiteListener;
import oracle.toplink.uitools.help.HelpTopic;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.Utility;
import oracle.toplink.utility.WindowManager;

/**
 * An implementation typically used when a collection of WizardPages are
 * presented.
 * 
 * @see WizardPage
 */
public class WizardDialogPane extends Wizard {
	private boolean confirmed;
	private WizardPage currentPage;
	private boolean locked;
	private Vector pages;
	private PropertyChangeListener propertyChangeListener;
	private HashSet visitedPage;
	private Hashtable wizardPages;
	private WizardSuite wizardSuite;
	private WizardSuiteListener wizardSuiteListener;

	private static Class wizardPageClass;
	private static Class baseWizardClass;

	public WizardDialogPane() {
		super();

		initialize();
	}
public WizardDialogPane(WizardSuite wizardSuite) {
        // initialize must run first: setWizardSuite can call removeAllPages, which uses pages and
        // wizardPages.
        this();
		setWizardSuite(wizardSuite);
	}
protected void clearHistory() {
		getVisitedPage().clear();
	}
protected WizardPageWrapper createWizardPageWrapper(WizardPage wizardPage) {
		// Introduction pages get a welcome wrapper; getIntroductionPage's cast depends on this.
		if (wizardPage instanceof WizardIntroductionPage) {
			WelcomeWizardPageWrapperBuilder builder = new WelcomeWizardPageWrapperBuilder((WizardIntroductionPage)wizardPage);
			return builder.createWelcomePage();
		}

		return new DefaultWizardPageWrapper(wizardPage);
	}
	/**
	 * Create a reference to the receiver's WizardSuitelistener instance.
	 * 
	 * @returns a new WizardSuiteListener
	 */
	protected WizardSuiteListener createWizardSuiteListener() {
		return new WizardSuiteHandler();
	}
	/**
	 * At least the size that shows the rows of the suite's pages: they join the wizard only as
	 * they are first shown, after its dialog took its size from the first page.
	 */
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return new Dimension(Math.max(size.width, 640), Math.max(size.height, 440));
	}
	public void dispose() {
		super.dispose();

		clearHistory();
	}
	/**
	 * Cancel the suite.
	 */
	protected void doCancel() {
		super.doCancel();

		getWizardSuite().canceled();
	}
	/**
	 * Finish the suite.
	 */
	public boolean doFinish() {
		if (!super.doFinish()) {
			return false;
		}

		getWizardSuite().finished();
		return true;
	}
	protected void doHelp() {
		WindowManager manager = WindowManager.getManager();

		// Use the Help Topic associated with the component that has focus
		Component component = manager.getActiveWindow().getFocusOwner();
		String topicID = null;
		HelpTopicID helpTopicID = HelpTopic.getHelpTopicID(component);

		if (helpTopicID != null) {
			topicID = helpTopicID.getTopicID();
		}

		// If no topic was specified for the component, then use the topic
		// associated with the page on which the component resides
		if (SwingUtility.isEmptyString(topicID) && (currentPage != null)) {
			topicID = currentPage.getTopicID();
		}

		// If no topic was specified for the page, then use the topic associated
		// with the wizard suite
		if (SwingUtility.isEmptyString(topicID)) {
			topicID = getWizardSuite().getTopicID();
		}

		if (SwingUtility.isEmptyString(topicID)) {
			topicID = "tl_default";
		}

		Assertion.ASSERT("TopLink Mappings topic ID = " + topicID);

		// Set the topic ID on the component before showing help
		HelpUtils.setHelpID((JComponent)component, topicID); 

		try {
			HelpUtils.showHelp(component);
		}
		catch (Exception exception) {
			// Failures showing help go to the ExceptionHandler instead of propagating.
			ExceptionHandler.getHandler().handleException(exception);
		}
    }
	/**
	 * Move to the next page in the suite.
	 */
	public boolean doNext() {
		// A page that fails validation stays selected.
		if (!validateSelectedPage()) {
            return false;
        }

		oracle.bali.ewt.wizard.WizardPage nextPage = getNextPage(getSelectedPage());

		if (nextPage != null) {
			selectPage(nextPage, false, true);
		}
		return nextPage != null;
	}
	/**
	 * Move to the previous page in the suite.
	 */
	protected void doPrevious() {
		oracle.bali.ewt.wizard.WizardPage previous = getPreviousPage(getSelectedPage());

		if (previous != null) {
			selectPage(previous, false, false);
		}
	}
	/**
	 * Answer true if the receiver can advance to the "Next" page.
	 * 
	 * @return boolean
	 */
	protected boolean getCanAdvance() {
		WizardPage page = getCurrentPage();

		if (page == null) {
			return false;
		} 
        // can go next or is not required to finish
		return page.canGoNext() || !getMustFinish();
    }
protected WizardPage getCurrentPage() {
		return currentPage;
	}
public WelcomeWizardPageWrapper getIntroductionPage() {
		return (WelcomeWizardPageWrapper)getWizardPageWrapper(getWizardSuite().getIntroductionPage());
	}
/**
	 * Answer true if the suite cannot finish on the current page.
	 * 
	 * @return boolean
	 */
	public boolean getMustFinish() {
		WizardPage page = getCurrentPage();

		// With no current page, finishing is never required.
		if (page == null) {
			return false;
		}

		return !getWizardSuite().canFinish(page);
	}
public oracle.bali.ewt.wizard.WizardPage getNextPage(oracle.bali.ewt.wizard.WizardPage jdevWizardPage) {
		if (jdevWizardPage == null) {
			return null;
		}

		WizardPageWrapper jdevWizardPageWrapper;
  		
		// Until a page has been activated, the given page is ignored and the introduction page is
		// the starting point.
		if (getCurrentPage() == null) {
			jdevWizardPageWrapper = getIntroductionPage();
		}
		else {
			jdevWizardPageWrapper = (WizardPageWrapper)jdevWizardPage;
		}
				
		WizardPage currentWizardPage = jdevWizardPageWrapper.getWizardPage();
		WizardPage nextWizardPage = getWizardSuite().getNextPage(currentWizardPage);

		if (nextWizardPage == null) {
			return null;
		}

		oracle.bali.ewt.wizard.WizardPage jdevNextWizardPage = getWizardPageWrapper(nextWizardPage);
		
		return jdevNextWizardPage;
	}
public oracle.bali.ewt.wizard.WizardPage getPageAt(int index) {
		if (index == 0) {
			return getIntroductionPage();
		}
			

		// An index past the known pages yields the page after the last known one, not the page at
		// that index: with 3 known pages, index 5 gives the one after pages[2]. Requires at least
		// one known page when index is above 0.
		if (index + 1 > pages.size()) {
			oracle.bali.ewt.wizard.WizardPage jDevWizardPage = (oracle.bali.ewt.wizard.WizardPage)pages.get(pages.size() - 1);

			return getNextPage(jDevWizardPage);
		}

		return (oracle.bali.ewt.wizard.WizardPage)pages.get(index);
	}
public int getPageCount() {
		return getWizardSuite().getPageCount();
	}
public oracle.bali.ewt.wizard.WizardPage getPreviousPage(oracle.bali.ewt.wizard.WizardPage jdevWizardPage) {
		WizardPageWrapper jdevWizardPageWrapper = (WizardPageWrapper)jdevWizardPage;
		WizardPage currentWizardPage = jdevWizardPageWrapper.getWizardPage();

		WizardPage previousWizardPage = getWizardSuite().getPreviousPage(currentWizardPage);

		if (previousWizardPage == null) {
			return null;
		}

		oracle.bali.ewt.wizard.WizardPage jdevPreviousWizardPage = getWizardPageWrapper(previousWizardPage);

		return jdevPreviousWizardPage;
	}
	/**
	 * Answer the PropertyChangeListener used to listen to property changes
	 * of the JDeveloper pages.
	 * 
	 * @return PropertyChangeListener
	 */
	protected PropertyChangeListener getPropertyChangeListener() {
		if (propertyChangeListener == null) {
			propertyChangeListener = new PropertyChangeHandler();
		}

		return propertyChangeListener;
	}

	protected HashSet getVisitedPage() {
		return visitedPage;
	}

	/**
	 * Answer the JDeveloper page wrapper for a WizardPage.
	 * 
	 * @return WizardPage
	 */
	public oracle.bali.ewt.wizard.WizardPage getWizardPageWrapper(WizardPage wizardPage) {
		// Wrappers are cached per WizardPage, so each page gets one wrapper whose parent is set
		// once, when it is created.
		WizardPageWrapper wizardPageWrapper = (WizardPageWrapper)wizardPages.get(wizardPage);

		if (wizardPageWrapper == null) {
			wizardPageWrapper = createWizardPageWrapper(wizardPage);

			setWizardPageParent(wizardPageWrapper);

			wizardPages.put(wizardPage, wizardPageWrapper);
		}

		return wizardPageWrapper.getPage();
	}

	public WizardSuite getWizardSuite() {
		return wizardSuite;
	}

	protected WizardSuiteListener getWizardSuiteListener() {
		if (wizardSuiteListener == null) {
			wizardSuiteListener = createWizardSuiteListener();
		}

		return wizardSuiteListener;
	}

	protected void initialize() {
		pages = new Vector();
		visitedPage = new HashSet();
		wizardPages = new Hashtable();
	}

	/**
	 * confirmed is false until a dialog run returns true, so a pane never shown reports canceled.
	 */
	public boolean isCanceled() {
		return !confirmed;
	}

	public boolean isFinished() {
		return confirmed;
	}

	/**
	 * Configure the dialog before it is shown.
	 */

	protected void prepareDialog(WizardDialog dialog) {
		dialog.setFinishPageIncluded(true);

		WelcomeWizardPageWrapper page = getIntroductionPage();

		dialog.setWelcomeWizardPage(page);
        dialog.setWizardTitle(getWizardSuite().getTitle());
		
		// Key has the form TopLinkMappings.<suite name>.ShowWelcomePage, e.g. suite "Foo" gives
		// "TopLinkMappings.Foo.ShowWelcomePage"; releaseDialog must build the same key. An absent
		// entry reads as false.
		StringBuffer wizardSuiteId = new StringBuffer();
		wizardSuiteId.append("TopLinkMappings");
		wizardSuiteId.append('.');		
		wizardSuiteId.append(getWizardSuite().getName());
		wizardSuiteId.append('.');				
		wizardSuiteId.append("ShowWelcomePage");	
				
		boolean skipNextTime = Ide.getDTCache().getBoolean(wizardSuiteId.toString(), false);
		getIntroductionPage().setSkipNextTime(skipNextTime);
	}

	/**
	 * Store the welcome page preference and dispose the dialog.
	 */
	protected void releaseDialog(WizardDialog dialog) {
		StringBuffer wizardSuiteId = new StringBuffer();
		wizardSuiteId.append("TopLinkMappings");
		wizardSuiteId.append('.');			
		wizardSuiteId.append(getWizardSuite().getName());
		wizardSuiteId.append('.');				
		wizardSuiteId.append("ShowWelcomePage");			
		
		boolean skipNextTime = getIntroductionPage().isSkipNextTime();
		// Stores the skip flag from the introduction page under the key read in prepareDialog.
		Ide.getDTCache().putBoolean(wizardSuiteId.toString(), skipNextTime ? Boolean.TRUE : Boolean.FALSE);	
		
		dialog.dispose();
	}

	public synchronized void removeAllPages() {
		locked = true;

		super.removeAllPages();

		Iterator iter = pages.iterator();

		while (iter.hasNext()) {
			oracle.bali.ewt.wizard.WizardPage jdevWizardPage = (oracle.bali.ewt.wizard.WizardPage)iter.next();

			// Removal works because getPropertyChangeListener always returns the same cached
			// instance.
			jdevWizardPage.removePropertyChangeListener(getPropertyChangeListener());
		}

		pages.clear();
		wizardPages.clear();

		locked = false;
	}

	/**
	 * While locked, removePage returns at once, so any removePage call made during removeAllPages
	 * leaves pages and wizardPages to the loop and clears there.
	 */
	public synchronized void removePage(oracle.bali.ewt.wizard.WizardPage jdevWizardPage) {
		if (locked) {
			return;
		}
		
		pages.remove(jdevWizardPage);

		WizardPageWrapper jdevWizardPageWrapper = (WizardPageWrapper)jdevWizardPage;

		jdevWizardPage.removePropertyChangeListener(getPropertyChangeListener());

		wizardPages.remove(jdevWizardPageWrapper.getWizardPage());

		// Also detaches the page's content from its Swing parent.
		Component content = jdevWizardPage.getContent();
		
		if (content.getParent() != null) {
			content.getParent().remove(content);
		}
	}

	/**
	 * Restart the receiver.
	 */
	public void restart() {
		// History is cleared before the restart, so any page activated by it is reported as not
		// visited.
		clearHistory();

		super.restart();
	}

	/**
	 * Does nothing while locked; otherwise this counts as a forward move.
	 */
	protected void selectPage(oracle.bali.ewt.wizard.WizardPage jdevWizardPage, boolean doValidate) {
		if (!locked) {
			selectPage(jdevWizardPage, doValidate, true);
		}
	}

	protected void selectPage(oracle.bali.ewt.wizard.WizardPage jdevWizardPage, boolean doValidate, boolean next) {
		if (jdevWizardPage != null) {
			// setPage runs before the base selection, so the current page and the button flags are
			// updated first; a null page goes straight to the base.
			setPage((WizardPageWrapper)jdevWizardPage, next);
		}

		super.selectPage(jdevWizardPage, doValidate);
	}
	protected void setCurrentPage(WizardPage currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * Make the wrapped page the current page of the suite and update its
	 * navigation state.
	 * 
	 * @param pageWrapper
	 *            the wrapper of the page to activate
	 * @param next
	 *            true if moving forward
	 */
	protected void setPage(WizardPageWrapper pageWrapper, boolean next) {
		WindowManager manager = WindowManager.getManager();
		Window window = manager.getActiveWindow();

		// The finally block restores the cursor even when a suite callback throws.
		try {
 	        if (window != null) {
				window.setCursor(CursorConstants.WAIT_CURSOR);
			}

			WizardSuite suite = getWizardSuite();
			WizardPage page = pageWrapper.getWizardPage();
			WizardPage oldPage = getCurrentPage();

			oracle.bali.ewt.wizard.WizardPage jDevWizardPage = pageWrapper.getPage();
			// Read before this page is added to the history below, so pageActivated learns whether
			// it was reached going forward before.
			boolean wasVisited = wasVisited(page);

			// A wrapper joins pages on its first activation only; its getIndex stays -1 until
			// then.
			if (!pages.contains(pageWrapper)) {
				pages.add(pageWrapper);

				jDevWizardPage.addPropertyChangeListener(getPropertyChangeListener());
				// locked is held around super.addPage so that any two-argument selectPage call
				// made while the page is being added does not run setPage again.
				locked = true;
				
				super.addPage(jDevWizardPage);
				
				locked = false;
			}

			// The old page is deactivated before the new one becomes current in both this pane and
			// the suite.
			if (oldPage != null) {	
				suite.pageDeactivated(oldPage, next);
			}

			setCurrentPage(page);
			suite.setCurrentPage(page);
			
			suite.pageActivated(page, next, wasVisited);

            // The introduction page never allows Back, whatever the suite answers.
            if (page == suite.getIntroductionPage()) {
                jDevWizardPage.setCanGoBack(false);
            }
            else {
                jDevWizardPage.setCanGoBack(suite.canGoBack(page));
            }
                
			if (next) {
			    jDevWizardPage.setCanAdvance(suite.canGoNext(page));
            }
            else {
                // when going back, Next always stays enabled
                jDevWizardPage.setCanAdvance(true);
            }

			// Only forward moves mark a page as visited; going back never adds to the history.
			if (next) {
				getVisitedPage().add(page);
			}
		}
		finally {
			if (window != null) {
				window.setCursor(CursorConstants.DEFAULT_CURSOR);
			}
		}
	}
protected void setWizardPageParent(WizardPageWrapper wizardPageWrapper) {
		// The Class objects are resolved by name once and kept in static fields; setParent is then
		// called reflectively on the wrapper.
		Class wizardPageType = wizardPageClass;

		if (wizardPageType == null) {
			wizardPageType = loadClass("oracle.bali.ewt.wizard.WizardPage");

			wizardPageClass = wizardPageType;
		}

		Class baseWizardType = baseWizardClass;

		if (baseWizardType == null) {
			baseWizardType = loadClass("oracle.bali.ewt.wizard.BaseWizard");

			baseWizardClass = baseWizardType;
		}

		// The parent is set reflectively through WizardPage.setParent(BaseWizard)
		Utility.invokeMethod(wizardPageWrapper, wizardPageType, "setParent", new Class[] { baseWizardType }, new Object[] { this });
	}

	public void setWizardSuite(WizardSuite wizardSuite) {
		WizardSuite oldWizardSuite = getWizardSuite();

		// The old suite loses the listener and all pages are dropped before the new suite is set.
		if (oldWizardSuite != null) {
			oldWizardSuite.removeWizardSuiteListener(getWizardSuiteListener());
			removeAllPages();
		}

		this.wizardSuite = wizardSuite;

		if (wizardSuite != null) {
			wizardSuite.addWizardSuiteListener(getWizardSuiteListener());
		}
	}

	
	public void showDialog() 
    {
        // Need to create dialog for every time to refresh the intro page (preferences may change)
		WizardDialog dialog = new WizardDialog(this, WindowManager.getManager().getActiveFrame());
		// the suite's pages join the wizard as they are first shown: it starts at its first page
		restart();
		prepareDialog(dialog);
        WindowManager.getManager().showExternalDialog(dialog.getDialog());

        // runDialog's result decides isFinished and isCanceled.
        confirmed = dialog.runDialog();

        WindowManager.getManager().externalDialogDisposed(dialog.getDialog());
		releaseDialog(dialog);
	}
	protected boolean wasVisited(WizardPage page) {
		return getVisitedPage().contains(page);
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception) {
			// Turns the checked exception into an Error, so callers need no throws clause.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
	/**
	 * A DefaultWizardPageWrapper presents a WizardPage as a titled JDeveloper
	 * wizard page.
	 */
	protected class DefaultWizardPageWrapper extends TitledWizardPage implements WizardPageWrapper {
		private final WizardPage wizardPage;
	
		public DefaultWizardPageWrapper(WizardPage wizardPage) {
			this.wizardPage = wizardPage;
	
			initialize();
		}
	
		/**
		 * Answer the canAdvance flag.
		 * 
		 * @return boolean
		 */
		public boolean getCanAdvance() {
			return getWizardSuite().canGoNext(wizardPage);
		}
	
		/**
		 * Answer the canGoBack flag.
		 * 
		 * @return boolean
		 */
		public boolean getCanGoBack() {
			return getWizardSuite().canGoBack(wizardPage);
		}
	
		/**
		 * Answer the index of the page.
		 * 
		 * @return int
		 */
		public int getIndex() {
			// Position in pages, or -1 before the wrapper has been activated.
			return pages.indexOf(this);
		}
	
		/**
		 * Answer the page.
		 * 
		 * @return WizardPage
		 */
		public oracle.bali.ewt.wizard.WizardPage getPage() {
			return this;
		}	
		public WizardPage getWizardPage() {
			return wizardPage;
		}	
		
		protected void initialize() {
			// Initialize the description
			setAccessibleDescription(wizardPage.getDescription());
			setLabel(wizardPage.getDescriptionTitle());
			setInitialFocus(wizardPage.getComponent());
			setTitle(wizardPage.getDescriptionTitle());
	
			Icon icon = wizardPage.getDescriptionIcon();
	
			// A page without an icon takes the suite's; an icon that is not an ImageIcon sets no
			// image.
			if (icon == null) {
				icon = getWizardSuite().getDescriptionIcon();
			}
	
			if (icon != null) {
				if (icon instanceof ImageIcon) {
	
					setImage(((ImageIcon)icon).getImage());
				}
			}
	
			initializeLayout();
		}
		protected void initializeLayout() {
			// Description label above the page's component
			JPanel panel = new JPanel(new BorderLayout());
	
			setInteractiveArea(panel);
	
			LabelArea descriptionLabel = new LabelArea(wizardPage.getDescription());
	
			descriptionLabel.setBorder(new EmptyBorder(0,0,5,0));
			
			panel.add(descriptionLabel, BorderLayout.NORTH);
			panel.add(getWizardPage().getComponent(), BorderLayout.CENTER);
			
			
		}
	}
protected class PropertyChangeHandler implements PropertyChangeListener {
		public void propertyChange(java.beans.PropertyChangeEvent e) {
			// The event source must be a bali WizardPage.
			pagePropertyChange((oracle.bali.ewt.wizard.WizardPage)e.getSource(), e);
		}
	}
	/**
	 * A WelcomeWizardPageWrapper presents a WizardIntroductionPage as the
	 * welcome page of the wizard.
	 */
	protected class WelcomeWizardPageWrapper extends WelcomeWizardPage implements WizardPageWrapper {
		private final WizardIntroductionPage wizardPage;

		public WelcomeWizardPageWrapper(WizardIntroductionPage wizardPage, Image image, String title, String description) {
			super(image, title, description);

			this.wizardPage = wizardPage;
	
			setAccessibleDescription(description);
		}


		public boolean getCanAdvance() {
			return true;
		}
		public boolean getCanGoBack() {
			return false;
		}
		/**
		 * The welcome wrapper is always at index 0, can always advance and never go back.
		 */
		public int getIndex() {
			return 0;
		}

		public oracle.bali.ewt.wizard.WizardPage getPage() {
			return this;
		}
			
		public WizardPage getWizardPage() {
			return wizardPage;
		}	
	}

	private class WelcomeWizardPageWrapperBuilder {
		private WizardIntroductionPage wizardPage;

		public WelcomeWizardPageWrapperBuilder(WizardIntroductionPage wizardPage) {
			this.wizardPage = wizardPage;
		}
		public WelcomeWizardPageWrapper createWelcomePage() {
			Image image = retrieveImage();

			String title = wizardPage.getDescriptionTitle();

			String description = retrieveDescription();
			return new WelcomeWizardPageWrapper(wizardPage, image, title, description);
		}

		private StringBuffer formatString(StringBuffer sb, String delimitorTag, String replacement) {
			int index = sb.indexOf(delimitorTag);
		
			// Search resumes where the replacement starts, so the replacement must not contain the
			// tag or this never ends. Matching is case-sensitive: "<P>" is left as it is.
			while (index < sb.length() && index >= 0) {
				sb = sb.replace(index, index + delimitorTag.length(), replacement);
				index = sb.indexOf(delimitorTag, index);
			}
			return sb;
		}

		private String retrieveDescription() {
			String description = wizardPage.getDescription();
			String message = wizardPage.getMessage();

			StringBuffer sb = new StringBuffer();

			if (description != null) {
				sb.append(description);
			}

			// Description and message are joined by a blank line; with both null the result is an
			// empty string.
			if (description != null && message != null) {
				sb.append(Utility.NEW_LINE);
				sb.append(Utility.NEW_LINE);
			}

			if (message != null) {
				sb.append(message);
			}

			// replace <p> and <br> tags with blank lines
			if (sb.length() > 0) {
				// Each <p> or <br> becomes two NEW_LINEs, e.g. "a<p>b" gives "a", two NEW_LINEs,
				// "b".
				String replacement = new StringBuffer().append(Utility.NEW_LINE).append(Utility.NEW_LINE).toString();

				sb = formatString(sb, "<p>", replacement);
				sb = formatString(sb, "<br>", replacement);
			}

			return sb.toString();
		}

		private Image retrieveImage() {
			// Retrieve the icon for the WizardPage
			Icon icon = wizardPage.getDescriptionIcon();

			// If there is no icon associated with the WizardPage then retrieve the default one from the WizardSuite
			if (icon == null) {
				icon = getWizardSuite().getDescriptionIcon();
			}

			// Return the image from the icon if it is an ImageIcon
			if (icon != null) {
				// Icons that are not ImageIcons give no image.
				if (icon instanceof ImageIcon) {
					return ((ImageIcon)icon).getImage();
				}
			}

			return null;
		}
	}

	protected interface WizardPageWrapper {
		oracle.bali.ewt.wizard.WizardPage getPage();
		WizardPage getWizardPage();
	}
	protected class WizardSuiteHandler implements WizardSuiteListener {
		public void stateChanged(WizardSuiteEvent e) {
			// only events with ids 1 and 2 update the buttons
			if ((e.getId() == 1) ||
				(e.getId() == 2)) {

				enableButtons();
			}
		}
	}
}
