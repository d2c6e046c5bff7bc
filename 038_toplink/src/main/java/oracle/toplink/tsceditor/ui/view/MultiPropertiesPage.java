package oracle.toplink.tsceditor.ui.view;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.toplink.uitools.ITabbedPane;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.TabbedPane;
import oracle.toplink.uitools.TabbedPaneSelectionAdapter;
import oracle.toplink.uitools.TabbedPaneSelectionEvent;
import oracle.toplink.uitools.TabbedPaneTab;
import oracle.toplink.uitools.WaitCursor;

/**
 * This properties page contains other pages. With a single page in it, it
 * contains that page. With more than one page in it, it creates a panel that contains
 * a tabbed pane and creates a tab for each page in it.
 */
public class MultiPropertiesPage extends TitledPropertiesPage {

    /** The JPanel that contains the selected page's content panel */
    private JPanel mainPanel;

    /** The pages contained in this page. This contains PropertiesPages or Strings */
    private Vector pages;

    /** Hashtable showing visibility of tabs. Supports setPageVisible() */
    private Hashtable pageVisibility;

    /** The page currently in the UI. This can be null between populates */
    private PropertiesPage selectedPage;

    /** The tab for the currently selected page. */
    private Tab selectedTab;

    /** The tab pane in which we show multiple pages */
    private ITabbedPane tabbedPane;

    /** When we are not showing a tabbed pane, keep track of whether it has been removed
     * from its parent. */
    private boolean tabbedPaneRemoved;

    /**
     * Notes the page specified. If the visibility is not specified, then pass 'true'.
     */
    public void addPage( PropertiesPage page ) {
        this.addPage( page, true );
    }

    /**
     * Notes the page specified and makes it visible or not with the specified visibility.
     */
    public void addPage( PropertiesPage page, boolean isVisible ) {
        // A null page is not accepted, because Hashtable.put throws NullPointerException for a
        // null key. Adding the same page twice lists it twice but keeps one visibility entry,
        // holding the latest flag.
        this.getPages().add( page );
        this.getPageVisility().put( page, isVisible ? Boolean.TRUE : Boolean.FALSE );
    }

    /**
     * Notes the page specified. If the visibility is not specified, then pass 'true'.
     */
    public void addPage( String pageId ) {
        this.addPage( pageId, true );
    }

    /**
     * Notes the page specified and makes it visible or not with the specified visibility.
     */
    public void addPage( String pageId, boolean isVisible ) {
        // Ids are kept in the same list and table as page objects, so an id and a page share one
        // ordering; the first entry becomes the single page shown when only one is held.
        this.getPages().add( pageId );
        this.getPageVisility().put( pageId, isVisible ? Boolean.TRUE : Boolean.FALSE );
    }

    /**
     * Remove all the tabbed pane tabs.
     */
    private void clearTabbedPane() {
        // Make sure we release the selected page before we clear
        this.setSelectedTab( ( String )null );

        ITabbedPane tabbedPane = this.getTabbedPane();
        Iterator tabs = tabbedPane.tabs();
        while( tabs.hasNext() ) {
            // Tabs are released before the pane drops them, so each page's component is taken out
            // of its tab view and id tabs let go of their page.
            Tab tab = ( Tab )tabs.next();
            tab.releasePage();
        }

        tabbedPane.clearTabs();
    }

    /**
     * Create a tabbed pane for this page to use to show multiple pages.
     */
    private ITabbedPane createTabbedPane() {
        return new TabbedPane();
    }

    /**
     * Answer the main panel. It contains either the selected page or the tab pane.
     */
    private JPanel getMainPanel() {
        return this.mainPanel;
    }

    private int getPageCount() {
        return this.getPages().size();
    }

    private Vector getPages() {
        return this.pages;
    }

    private Hashtable getPageVisility() {
        return this.pageVisibility;
    }

    private PropertiesPage getSelectedPage() {
        return this.selectedPage;
    }

    private Tab getSelectedTab() {
        return this.selectedTab;
    }

    /**
     * The pane is created lazily, and the selection listener is attached exactly once, when it is
     * created.
     */
    private ITabbedPane getTabbedPane() {
        if( this.tabbedPane == null ) {
            this.tabbedPane = this.createTabbedPane();
            this.tabbedPane.addTabbedPaneSelectionListener( new SelectionHandler() );
        }
        return this.tabbedPane;
    }

    /** 
     * We answer our topicID or the selected page's topic ID that answer one.
     */
    public String getTopicID() {
        String result = super.getTopicID();
        // Our own topic ID wins; the selected page's is only a fallback, and there is none between
        // populates.
        if( result == null && this.getSelectedPage() != null ) {
            result = this.getSelectedPage().getTopicID();
        }
        return result;
    }

    protected void initialize() {
        super.initialize();

        this.pages = new Vector();
        this.pageVisibility = new Hashtable();
    }

    protected void initializeLayout() {
        super.initializeLayout();

        // This panel is the one component handed to the superclass; the single page or the tabbed
        // pane is swapped in and out of its CENTER.
        this.mainPanel = new oracle.toplink.uitools.Panel( new BorderLayout() );

        this.setPage( this.mainPanel );
        // Starts as removed because the tabbed pane has not yet been added to the main panel;
        // populateMultiPages adds it on first use.
        this.setTabbedPaneRemoved( true );
    }

    private boolean isTabbedPaneRemoved() {
        return this.tabbedPaneRemoved;
    }

    /**
     * Answer whether the tab with the specified name is selected.
     */
    public boolean isTabSelected( String tabName ) {
        if( this.getSelectedTab() == null ) return false;

        ITabbedPane tabbedPane = this.getTabbedPane();
        if( tabName != null ) {
            Iterator tabs = tabbedPane.tabs();
            while( tabs.hasNext() ) {
                Tab next = ( Tab )tabs.next();
                if( tabName.equals( next.getName() ) ) {
                    return this.getSelectedPage().getName().equals( tabName );
                }
            }
        }

        return false;
    }

    /**
     * Answer an Iterator on the Strings or PropertiesPages we show.
     */
    private Iterator pages() {
        return this.getPages().iterator();
    }

    public void populate() {
        super.populate();

        // Zero or one page is shown without tabs; two or more get the tabbed pane.
        if( this.getPageCount() <= 1 ) {
            this.populateSinglePage();
        } else {
            this.populateMultiPages();
        }
    }

    private void populateMultiPages() {
        ITabbedPane tabbedPane = this.getTabbedPane();

        if( this.isTabbedPaneRemoved() ) {
            // Make sure that the TabbedPane gets the right component orientation
            ComponentOrientation defaultOrientation = ComponentOrientation.getOrientation( Locale.getDefault() );
            JComponent component = tabbedPane.getComponent();
            // applyComponentOrientation walks the whole component tree, so it is only done when
            // the orientation differs.
            if( component.getComponentOrientation() != defaultOrientation ) {
                component.applyComponentOrientation( defaultOrientation );
            }

            this.getMainPanel().add( component, BorderLayout.CENTER );
            this.setTabbedPaneRemoved( false );
        }

        // If we already have our tabs, just select the first one.
        if( tabbedPane.getTabCount() > 0 ) {
            // Tabs are built only while the pane has none, so pages added later get no tab until
            // removeAllPages clears the pane. The selected tab's page is prepared in
            // SelectionHandler.
            tabbedPane.setSelectedIndex( 0 );
            return;
        }

        // We must be new - create some tabs
        Iterator pages = this.pages();
        while( pages.hasNext() ) {
            Object prePage = pages.next();
            Tab tab;

            // String is final, so this exact class test matches every pageId entry.
            if( prePage.getClass() == String.class ) {
                tab = new Tab( ( String )prePage );
            } else {
                PropertiesPage page = ( PropertiesPage )prePage;
                tab = new Tab( page );
            }

            // Looked up by the very object added, so the entry from addPage or setPageVisible
            // applies.
            Boolean visible = ( Boolean )this.getPageVisility().get( prePage );
            tab.setVisible( visible );

            tabbedPane.addTab( tab );
        }
    }

    private void populateSinglePage() {
        PropertiesPage page;

        // A single page is shown without the tabbed pane
        if( !this.isTabbedPaneRemoved() ) {
            // Switching from many pages to one takes the pane out of the main panel, but its tabs
            // are kept.
            this.getMainPanel().remove( this.getTabbedPane().getComponent() );
            this.setTabbedPaneRemoved( true );
        }

        // See whether we can just skip out while we let someone fill in a page or
        // pages first.
        if( this.getPageCount() == 0 ) return;
        
        // With one page, the first entry is the only one.
        Object prePage = this.pages().next();
        if( prePage.getClass() == String.class ) {
            page = PropertiesPageManager.getManager().getPropertiesPage( ( String )prePage );
        } else {
            page = ( PropertiesPage )prePage;
        }

        PropertiesPageManager factory = PropertiesPageManager.getManager();
        // If preparation fails, the "error" page is shown instead.
        boolean success = factory.preparePropertiesPage( page, this.getEditableObject(), null );
        if( ! success ) {
            page = factory.getPropertiesPage( "error" );
        }

        // Recorded so unpopulate can release it through the manager and getTopicID can fall back
        // to it.
        this.setSelectedPage( page );
        this.getMainPanel().add( page.getComponent(), BorderLayout.CENTER );
    }

    /**
     * Read the specified description in to initialize me. This implementation reads our
     * selected tab page and selects it again, if we still have it. 
     */
    public void read( PropertiesPageDescription description ) {
        if( ( description == null ) || ( ( description.getPageId() == null ) ? ( this.getName() != null ) : !description.getPageId().equals( this.getName() ) ) ) return;

        String pageName = ( String )description.get( "selected-page" );
        if( ( pageName != null ) && ( this.getPageCount() > 1 ) ) {
            this.setSelectedTab( pageName );
        }

    }

    /**
     * Remove all of the pages we contain, either added by addPage(), or by populating.
     */
    public void removeAllPages() {
        // Tabs are cleared first, while they still refer to their pages, so each page is released
        // before the lists are emptied.
        this.clearTabbedPane();
        this.getPages().clear();
        this.getPageVisility().clear();
    }

    /**
     * Remove the page specified.
     */
    public void removePage( PropertiesPage page ) {
        // Only the first occurrence is removed from the list.
        this.getPages().remove( page );
        this.getPageVisility().remove( page );
    }

    /**
     * Remove the page specified.
     */
    public void removePage( String pageId ) {
        this.getPages().remove( pageId );
        this.getPageVisility().remove( pageId );
    }

    /**
     * Capture a description of choices the user made. This implementation saves the
     * selected tab. Return that description.
     */
    public PropertiesPageDescription save() {
        PropertiesPageDescription description = super.save();

        if( this.selectedPage != null ) {
            // The page name is what read later passes to setSelectedTab, matched against tab
            // names.
            description.put( "selected-page", this.selectedPage.getName() );
        } else {
            // A null value makes put remove the label, so a description with no selection carries
            // no "selected-page" entry.
            description.put( "selected-page", null );
        }

        return description;
    }

    /**
     * Set the visibility of the page specified.
     */
    public void setPageVisible( PropertiesPage page, boolean visible ) {
        // Visibility is recorded even before tabs exist, so tabs created later pick it up.
        // getTabbedPane creates the pane if needed.
        this.getPageVisility().put( page, visible ? Boolean.TRUE : Boolean.FALSE );

        ITabbedPane tabbedPane = this.getTabbedPane();
        Iterator tabs = tabbedPane.tabs();
        while( tabs.hasNext() ) {
            Tab tab = ( Tab )tabs.next();
            // Matches by identity, so only a tab built from this page object is found; tabs built
            // from ids are not.
            if( page == tab.getPage() ) {
                tab.setVisible( visible );
                break;
            }
        }
    }

    /**
     * Set the visibility of the page specified.
     */
    public void setPageVisible( String pageId, boolean visible ) {
        this.getPageVisility().put( pageId, visible ? Boolean.TRUE : Boolean.FALSE );

        ITabbedPane tabbedPane = this.getTabbedPane();
        int count = tabbedPane.getTabCount();

        // Include hidden tabs when the pane can count them
        if( tabbedPane instanceof TabbedPane ) {
            count = ( ( TabbedPane )tabbedPane ).getTotalTabCount();
        }

        // Search from the last tab back to the first
        for (int i = --count; i >= 0; i--) {
            Tab tab = (Tab) tabbedPane.getTab(i);

            // Tabs built from a page object have a null id and never match here.
            if( pageId.equals( tab.getPageId() ) ) {
                tab.setVisible( visible );
                break;
            }
        }
    }

    private void setSelectedPage( PropertiesPage page ) {
        this.selectedPage = page;
    }

    /**
     * This public overload changes the pane's selection; the private Tab overload only records the
     * field. An unknown name leaves the selection as it is.
     */
    public void setSelectedTab( String tabName ) {
        // Select the tab specified (or -1 if it doesn't exist)
        ITabbedPane tabbedPane = this.getTabbedPane();
        if( tabName != null ) {
            Iterator tabs = tabbedPane.tabs();
            while( tabs.hasNext() ) {
                Tab next = ( Tab )tabs.next();
                if( tabName.equals( next.getName() ) ) {
                    tabbedPane.setSelectedTab( next );
                    break;
                }
            }
        } else {
            // Index -1 means no tab is selected.
            tabbedPane.setSelectedIndex( -1 );
        }
    }

    /**
     * Records the field only. SelectionHandler calls it after the pane has changed selection.
     */
    private void setSelectedTab( Tab tab ) {
        this.selectedTab = tab;
    }

    private void setTabbedPaneRemoved( boolean newValue ) {
        this.tabbedPaneRemoved = newValue;
    }

    public void unpopulate() {
        super.unpopulate();

        PropertiesPage page = this.getSelectedPage();
        if( page != null ) {
            // The single page, or the page prepared for the selected tab, goes back to the manager
            // before the pane selection is cleared.
            PropertiesPageManager.getManager().releasePropertiesPage( page );
            this.setSelectedPage( null );
        }

        // The String cast picks the public overload, which clears the pane's selection rather than
        // just the field.
        this.setSelectedTab( ( String )null );
    }

    private class SelectionHandler extends TabbedPaneSelectionAdapter {
        public void tabSelected( TabbedPaneSelectionEvent e ) {
            // A null tab means nothing is selected now, so both the tab and the page are cleared.
            Tab tab = ( Tab )e.getTab();
            if( tab != null ) {
                MultiPropertiesPage.this.setSelectedTab( tab );
            } else {
                MultiPropertiesPage.this.setSelectedTab( ( Tab )null );
                MultiPropertiesPage.this.setSelectedPage( null );
            }
       }

        public void tabWillBecomeSelected( TabbedPaneSelectionEvent e ) {
            PropertiesPageManager factory = PropertiesPageManager.getManager();

            // The wait cursor is hidden in finally, so it goes away even if releasing or preparing
            // a page throws.
            try {
                oracle.toplink.uitools.WaitCursor.show();

                // Release the page in the selected tab
                Tab tab = MultiPropertiesPage.this.getSelectedTab();
                PropertiesPage page = MultiPropertiesPage.this.getSelectedPage();
                if( tab != null ) {
                    // The outgoing page is taken out of its tab and our fields are cleared before
                    // the manager releases it, so nothing still refers to a released page.
                    tab.releasePage();
                    MultiPropertiesPage.this.setSelectedPage( null );
                    MultiPropertiesPage.this.setSelectedTab( ( Tab )null );
                }
                if( page != null ) factory.releasePropertiesPage( page );

                // Next initialize the tab being selected
                tab = ( Tab )e.getTab();
                if( tab != null ) {
                    page = tab.getPage();
                    String id = tab.getPageId();
                    // Tabs built from an id get their page from the manager each time they are
                    // selected.
                    if( page == null ) page = factory.getPropertiesPage( id );

                    factory.preparePropertiesPage( page, MultiPropertiesPage.this.getEditableObject(), null );

                    MultiPropertiesPage.this.setSelectedPage( page );
                    // Adds the prepared page's component to this tab's view; the previous one was
                    // removed by releasePage.
                    tab.prepareTab( page );
                }
            } finally {
                oracle.toplink.uitools.WaitCursor.hide();
            }
        }
    }

    /**
     * No-one outside of this page needs to reference this Tab object directly since we
     * manage all of the display nuances.
     */
    private class Tab extends TabbedPaneTab {
        private PropertiesPage page;
        private String pageId;
        private PropertyChangeListener propertyChangeHandler;

        private Tab( PropertiesPage page ) {
            super();

            this.initialize( page, ( String )null );
        }

        private Tab( String pageId ) {
            super();

            this.initialize( ( PropertiesPage )null, pageId );
        }

        protected JComponent createView() {
            JPanel view = new oracle.toplink.uitools.Panel( new BorderLayout() );
            return view;
        }

        PropertiesPage getPage() {
            return this.page;
        }

        String getPageId() {
            return this.pageId;
        }

        private PropertyChangeListener getPropertyChangeListener() {
            if( this.propertyChangeHandler == null ) {
                this.propertyChangeHandler = new PropertyChangeHandler();
            }
            return this.propertyChangeHandler;
        }

        private void initialize( PropertiesPage page, String pageId ) {
            this.pageId = pageId;
            this.setPage( page );

            // The view is created once per tab, and prepareTab and releasePage add and remove page
            // components in it.
            if( this.getView() == null ) {
                this.setView( this.createView() );
            }

            // Pages known only by id are described by a temporary page
            if( pageId != null ) {
                PropertiesPageManager factory = PropertiesPageManager.getManager();
                // For id tabs, a temporary page only supplies the labels; the page field stays
                // null.
                page = factory.getTemporaryPropertiesPage( pageId );
            }
            // This name is the key setSelectedTab and isTabSelected match against.
            this.setName( page.getName() );
            this.setText( page.getTabName() );
            this.setToolTipText( page.getToolTipText() );
            this.setTopicID( page.getTopicID() );

        }

        private void prepareTab( PropertiesPage page ) {
            this.getView().add( page.getComponent(), BorderLayout.CENTER );
        }

        private void releasePage() {
            if( this.page == null ) return;
            this.getView().remove( this.page.getComponent() );
            // Tabs built from a page object keep it, so the same object is shown again next time;
            // only id tabs drop theirs.
            if( this.pageId != null ) this.setPage( ( PropertiesPage )null );
        }

        private void setPage( PropertiesPage page ) {
            PropertiesPage oldPage = this.getPage();

            // The listener moves from the old page to the new one, so title and tool tip updates
            // follow the current page.
            if( oldPage != null ) oldPage.removePropertyChangeListener( this.getPropertyChangeListener() );
            this.page = page;
            if( page != null ) page.addPropertyChangeListener( this.getPropertyChangeListener() );
        }

        /**
         * This is a PropertyChangeListener on a child page that is listening to the
         * properties "tabName" and "toolTipText".
         */
        private class PropertyChangeHandler implements java.beans.PropertyChangeListener {
            public void propertyChange( PropertyChangeEvent e ) {
                String propertyName = e.getPropertyName();

                // Only the tab title and tool tip follow the page; other property changes are
                // ignored.
                if( propertyName == "tabName" ) {
                    Tab.this.setText( ( String )e.getNewValue() );
                } else if( propertyName == "toolTipText" ) {
                    Tab.this.setToolTipText( ( String )e.getNewValue() );
                }
            }
        }
    }
}
