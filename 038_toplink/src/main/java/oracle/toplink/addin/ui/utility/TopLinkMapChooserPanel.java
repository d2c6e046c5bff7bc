package oracle.toplink.addin.ui.utility;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.model.Project;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * This panel contains a list of the TopLink models found in a project, from
 * which one can be selected.
 */
public class TopLinkMapChooserPanel extends JPanel {
    
    /**
     * A label used to display the mnemonic for the list.
     */
    private JLabel toplinkMappingsNameLabel;

    /**
     * A List that contains all the TopLink mappings that the project has.
     */
    private ListChooser toplinkMappingsNameChooser;

    /**
     * Cached reference of the model from the <code>ListChooser</code> for
     * easy accessibility.
     */
    private DefaultListModel model;

    /**
     * Determines if no selection is allowed. 
     */
    private boolean nonSelectedAllowed;
    
    /**
     * Default constructor that creates a panel where no selection is allowed.
     */
    public TopLinkMapChooserPanel() {
        // Passing true lets the list be left with nothing selected.
        this(true);
    }
    
    /**
     * Full constructor that creates a <code>Panel</code> and sets up
     * all the layout.
     * 
     * @param nonSelectedAllowed Determines if the contents can be unselected
     */
    public TopLinkMapChooserPanel(boolean nonSelectedAllowed) {
        super(new GridBagLayout());
        this.nonSelectedAllowed = nonSelectedAllowed;
        // Must come after the field is set, because initializeLayout reads nonSelectedAllowed when
        // it configures the chooser.
        initializeLayout();
    }

    /**
     * Register an <code>ActionListener</code> so it can be notified about the
     * change of selection in the list of TopLink models.
     *
     * @param listener The <code>ActionListener</code> to register
     * @see #removeActionListener
     */
    public void addActionListener(ActionListener listener) {
        toplinkMappingsNameChooser.addActionListener(listener);
    }

    /**
     * Determines if the list should include EJB projects.
     * The default behavior is to return <code>true</code>.
     */
    protected boolean allowsEjbProjects() {
        return true;
    }

    /**
     * Create the cell renderer adapter that will render the contents of this
     * list cell.
     */
    private CellRendererAdapter createTopLinkMappingsCellRendererAdapter() {
        return new CellRendererAdapter() {
            public void format(Object value) {
                // Every list item must be a TopLinkProjectContext with a project; anything else
                // fails with a ClassCastException here.
                TopLinkProjectContext context =
                      (TopLinkProjectContext) value;

                MWProject mwProject = context.getMwProject();

                format.text = mwProject.getName();
                // Every entry gets the same relational project icon, whatever kind of project it
                // is.
                format.icon = IconLibrary.getIconLibrary().getIcon("project.relational");
            }
        };
    }

    /**
     * Return the component that should have initial focus.
     */
    public Component getDefaultFocusComponent() {
        return toplinkMappingsNameChooser;
    }

    /**
     * Retrieve the index of the selected item.
     */
    public int getSelectedIndex() {
        return model.getSelectedIndex();
    }

    /**
     * Retrieve the selected item.
     */
    public TopLinkProjectContext getSelectedItem() {
        return (TopLinkProjectContext) model.getSelectedItem();
    }

    /**
     * Return the label displayed in front of the list.
     */
    public JLabel getToplinkMappingsNameLabel() {
        return toplinkMappingsNameLabel;
    }

    /**
     * Customize the layout of this panel.
     */
    private void initializeLayout() {

        GridBagConstraints constraints = new GridBagConstraints();

        toplinkMappingsNameLabel = new JLabel();

        // The key must exist in UtilityResourceBundle and in each of its localized variants.
        Resources.getResourceBundle().updateTextAndMnemonic(toplinkMappingsNameLabel,
                                                        "topLinkMapChooser.mapLabel");
        
        // toplinkMappingsNameLabel is locate at (0, 0) with a size of (1, 1).
        constraints.gridx      = 0;
        constraints.gridy      = 0;
        constraints.gridwidth  = 1;
        constraints.gridheight = 1;
        constraints.weightx    = 0;
        constraints.weighty    = 0;
        constraints.fill       = GridBagConstraints.NONE;
        constraints.anchor     = GridBagConstraints.LINE_START;
        // The 5-pixel top inset matches the chooser's top inset, so the label and the list stay
        // level.
        constraints.insets     = new Insets(5, 0, 0, 0);

        add(toplinkMappingsNameLabel, constraints);

        // toplinkMappingsNameChooser is locate at (1, 0) with a size of (1, 1).
        toplinkMappingsNameChooser = new ListChooser();
        toplinkMappingsNameChooser.setCellRendererAdapter(createTopLinkMappingsCellRendererAdapter());
        toplinkMappingsNameChooser.setNoneSelectionAllowed(nonSelectedAllowed);

        constraints.gridx      = 1;
        constraints.gridy      = 0;
        constraints.gridwidth  = 1;
        constraints.gridheight = 1;
        // Only the chooser has horizontal weight, so it takes all the extra width and the label
        // keeps its preferred size.
        constraints.weightx    = 1.0;
        constraints.weighty    = 0;
        constraints.fill       = GridBagConstraints.HORIZONTAL;
        constraints.anchor     = GridBagConstraints.CENTER;
        // The left inset of 5 is the gap between the label and the list.
        constraints.insets     = new Insets(5, 5, 0, 0);

        add(toplinkMappingsNameChooser, constraints);

        // Associate the label with the list
        toplinkMappingsNameLabel.setLabelFor(toplinkMappingsNameChooser);

        // Cache the model to easily access it when populating the items
        model = (DefaultListModel) toplinkMappingsNameChooser.getModel();
    }
    /**
     * Sets the items available in the <code>ListChooser</code>.
     *
     * @param tlPrjCtxs The items that should be displayed
     */
    public void populate(List tlPrjCtxs) {
        // Sorts the caller's list in place, so it must be mutable and hold only
        // TopLinkProjectContext items.
        sortContext(tlPrjCtxs);
        model.replace(tlPrjCtxs);
        // An empty list leaves nothing selected. Otherwise the first item by name is selected.
        if (!tlPrjCtxs.isEmpty())
          model.setSelectedIndex(0);
    }
 
    public void populate(Project project) {
        // The contexts are copied into a new Vector so that populate can sort them without
        // touching the mediator's collection.
        Vector projects = CollectionTools.vector(this.retrieveTopLinkContexts(project));
        this.populate(projects);
    }
    /**
     * Unregister an <code>ActionListener</code> so that it won't get notified
     * about the change of selection in the list of TopLink models.
     *
     * @param listener The <code>ActionListener</code> to remove
     * @see #addActionListener
     */
    public void removeActionListener(ActionListener listener) {
        toplinkMappingsNameChooser.removeActionListener(listener);
    }

    /**
     * Retrieves the TopLink contexts found in the given project.
     *
     * @param jProject The project to search
     * @return All the TopLink models found in the project
     */
    private Iterator retrieveTopLinkContexts(Project jProject) {
        Iterator iter = MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator();
       // When EJB projects are not allowed, the filter skips them lazily while the list is being
       // filled.
       if (this.allowsEjbProjects())
        return iter;
       else
       return new FilteringIterator(iter) {
            protected boolean accept(Object object) {
                return !((TopLinkProjectContext) object).getMwProject().isEjbProject();
            }
        };
    }

    /**
     * {@inheritDoc}
     *
     * @see #updateEnableStateOfChildren
     */
    public final void setEnabled(boolean enabled) {

        // Only perform the changes when necessary
        if (isEnabled() == enabled) {
            // Returning early stops repeated calls from resetting the children again.
            return;
        }

        super.setEnabled(enabled);
        updateEnableStateOfChildren(enabled);
    }

    /**
     * Only the chooser is changed here. The nonSelectedAllowed field keeps its constructor value.
     */
    public void setNoneSelectedAllowed(boolean allowed) {
        toplinkMappingsNameChooser.setNoneSelectionAllowed(allowed);
    }
    /**
     * Sets the selected index.
     */
    public void setSelectedIndex(int index) {
        model.setSelectedIndex(index);
    }

    /**
     * Programmatically sets the selected item.
     */
    public void setSelectedItem(TopLinkProjectContext context) {
        model.setSelectedItem(context);
    }

    /**
     * Give some order to the list by sorting by name only.
     */
    private void sortContext(List contexts) {
        // String.compareTo is case-sensitive: "Zeta" sorts before "alpha". A project with a null
        // name throws a NullPointerException.
        Collections.sort(contexts, new Comparator() {
            public int compare(Object o1, Object o2) {
                TopLinkProjectContext context1 = (TopLinkProjectContext) o1;
                TopLinkProjectContext context2 = (TopLinkProjectContext) o2;
                return context1.getMwProject().getName().compareTo(context2.getMwProject().getName());
            }
        });
    }

    /**
     * Ensure all the child components are also disabled (or enabled). This is
     * because the <b>enabled</b> property was overridden and the default
     * implementation when setting this property to <code>false</code> does
     * not set its children but disables them like {@link #isEnabled} would
     * return <code>false</code>.
     */
    protected void updateEnableStateOfChildren(boolean enabled) {

        // Keep in sync the enable property of its child component
        for (int index = getComponentCount(); --index >= 0; ) {
            // The order does not matter. Both the label and the chooser follow the panel's enabled
            // state.
            getComponent(index).setEnabled(enabled);
        }
    }
}
