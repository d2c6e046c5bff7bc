package oracle.jdevimpl.refactoring.search;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.WorkingSets;
import oracle.ide.model.Workspace;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.navigator.Res;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/**
 * Base dialog for the "Find Usages" feature.
 */
public abstract class FindDialog extends BaseDialog
{   
    /**
     * The Where flags use the top three bits of the settings integer, so subclasses can keep their
     * own flags in the low bits without clashing. FindMethodDialog uses bits 0 to 2.
     */
    private static final int PREF_COMMENTS = 0x80000000;
    private static final int PREF_NONJAVA = 0x40000000;
    private static final int PREF_LIBRARIES = 0x20000000;
    
    /**
     * _searchComments and _searchNonJavaFiles stay null when the subclass turns those options off.
     * Every reader checks for null. _searchLibraries and _useNewTab are always created during
     * init().
     */
    protected JCheckBox _searchComments;
    protected JCheckBox _searchNonJavaFiles;
    protected JCheckBox _searchLibraries;
    protected JCheckBox _useNewTab;
    private JComboBox _comboBox;
    
    /**
     * Key in the DT cache under which the label of the last chosen scope row is stored. Only the
     * label (row[0]) is kept, not the scope object.
     */
    private static final String DEFAULT_SCOPE_KEY = "SEARCH_DEFAULT_SCOPE";
    


    /**
     * The constructor, to be called only from subclass constructor.
     * @param preferenceKey The name of the key for persisting user preferences in the IDE cache.
     * @param context The context from which the action was invoked.
     */
    public FindDialog(String preferenceKey, Context context) {
        super(preferenceKey, context);
    }


    /**
     * Creates the "Where" panel that displays checkboxes indicating where
     * to search.
     * @return The panel
     */
    protected JPanel createWherePanel() {
        // The settings supply the initial checkbox states. The PREF_* bits written back in
        // updateSettings are the ones read here.
        CopyableInteger settings = getSettings();
        Insets insets = new Insets(2, 2, 2, 2);

        // Each optional checkbox is created only when the subclass allows it. Otherwise the field
        // stays null and the matching has... method returns false.
        if (canSearchComments()) {
            _searchComments = new JCheckBox();
            _searchComments.setSelected(settings.isBitSet(PREF_COMMENTS));
            ResourceUtils.resButton(_searchComments, RefactoringArb.getString(45));
        }
        
        if (canSearchNonJavaFiles()) {
            _searchNonJavaFiles = new JCheckBox();
            _searchNonJavaFiles.setSelected(settings.isBitSet(PREF_NONJAVA));
            ResourceUtils.resButton(_searchNonJavaFiles, RefactoringArb.getString(46));
        }

        _searchLibraries = new JCheckBox();
        _searchLibraries.setSelected(settings.isBitSet(PREF_LIBRARIES));
        ResourceUtils.resButton(_searchLibraries, RefactoringArb.getString(56));

        JPanel where = new JPanel(new GridBagLayout());
        where.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(183)));

        // The grid rows are fixed at 0, 1 and 2, so an omitted checkbox leaves its row empty. The
        // libraries box gets weighty 1.0 and absorbs spare height, which keeps all boxes at the
        // top.
        if (_searchComments != null) {
            where.add(_searchComments, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                                             insets, 2, 0));
        }
        if (_searchNonJavaFiles != null) {
            where.add(_searchNonJavaFiles, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                                                  insets, 2, 0));
        }
        where.add(_searchLibraries, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                                           insets, 2, 0));
        
        return where;
    }


    /**
     * Whether non-Java files can be searched for when searching for this element type.<p>
     * Override to change the default value of <code>true</code>.
     * @return <code>true</code> if the searched element type supports searching of non-Java files,
     *         <code>false</code> otherwise.
     */
    protected boolean canSearchNonJavaFiles() {
        return true;
    }

    /**
     * Whether comments can be searched for when searching for this element type.<p>
     * Override to change the default value of <code>true</code>.
     * @return <code>true</code> if the searched element type supports searching in comments,
     *         <code>false</code> otherwise.
     */
    protected boolean canSearchComments() {
        return true;
    }


    /**
     * Updates the settings with the current preferences. Override if you want
     * to add additional preferences - make sure to call the super implementation.
     * @param settings The settings to be updated.
     */
    protected void updateSettings(CopyableInteger settings) {
        // Each bit mirrors the current checkbox. An absent checkbox clears its bit, because its
        // has... method returns false.
        settings.setBit(PREF_COMMENTS, hasSearchComments());
        settings.setBit(PREF_NONJAVA, hasSearchNonJavaFiles());
        settings.setBit(PREF_LIBRARIES, hasSearchLibraries());
        
        setPreferNewTabChecked(hasUseNewTab());
        
        // The combo is null until init() has run. Only the row label is persisted. init() later
        // matches it against the row labels with equals, so a renamed working set is not restored.
        if (_comboBox != null) {
            Object item = _comboBox.getSelectedItem();
            if (item != null) {
                // Combo items are Object[] { label, icon, scope object }, as built by
                // createScopeModel.
                Object[] row = (Object[])item;
                String label = (String)row[0];
                DTCache dtCache = Ide.getDTCache();
                dtCache.putString(DEFAULT_SCOPE_KEY, label);
            }
        }
    }


    /**
     * Determines whether the user chose to search comments as well.
     * @return <code>true</code> if the user chose to search comments, <code>false</code> otherwise.
     */
    public boolean hasSearchComments() {
        return _searchComments != null && _searchComments.isSelected();
    }


    /**
     * Determines whether the user chose to search non-Java files as well.
     * @return <code>true</code> if the user chose to search non-Java files, <code>false</code> otherwise.
     */
    public boolean hasSearchNonJavaFiles() {
        return _searchNonJavaFiles != null && _searchNonJavaFiles.isSelected();
    }


    /**
     * Determines whether the user chose to search libraries as well.
     * @return <code>true</code> if the user chose to search libraries, <code>false</code> otherwise.
     */
    public boolean hasSearchLibraries() {
        // _searchLibraries is created in createWherePanel, so call this only after init().
        return _searchLibraries.isSelected();
    }
    
    
    /**
     * Whether the user chose to use a new tab.
     *
     * @return true if so.
     */
    public boolean hasUseNewTab() {
        // _useNewTab is created in init(), so call this only after init().
        return _useNewTab.isSelected();
    }
    
    
    /**
     * Gets the find scope chosen by the user.
     * @return The chosen find scope.
     */
    public Scope getScope() {
        // row[2] is null when the context had no workspace or project. instanceof fails on null,
        // so such a row falls through to the dummy scope, which accepts everything.
        Object[] row = (Object[])_comboBox.getSelectedItem();
        Object value = row[2];
        Scope ret;
        if (value instanceof Workspace) {
            Workspace workspace = (Workspace)value;
            ret = Scope.createApplicationScope(workspace);
        } else if (value instanceof Project) {
            Project project = (Project)value;
            ret = Scope.createProjectScope(project);
        } else if (value instanceof WorkingSet) {
            WorkingSet workingSet = (WorkingSet)value;
            ret = Scope.createWorkingSetScope(workingSet);
        } else {
            ret = Scope.createDummyScope();
        }
        return ret;
    }
    
    
    /**
     * Creates the "What" panel. Subclasses will override this to provide
     * the panel with the checkbox-styled search patterns depending on the
     * searched element type.
     * @return The panel, or <code>null</code> if there is none.
     */
    protected abstract JPanel createWhatPanel();


    /**
     * createWhatPanel and createWherePanel call overridable methods that read subclass fields. For
     * that reason, subclass constructors assign their fields first and call init() last.
     */
    protected final void init() {
        setLayout(new GridBagLayout());

        Insets insets = new Insets(2, 2, 2, 2);

        // createWhatPanel may return null. In that case the Where panel moves into column 0.
        JPanel what = createWhatPanel();
        JPanel where = createWherePanel();
        
        _useNewTab = new JCheckBox();
        _useNewTab.setSelected(isPreferNewTabChecked());
        ResourceUtils.resButton(_useNewTab, RefactoringArb.getString(57));
        
        JLabel label = new JLabel();
        DefaultComboBoxModel comboBoxModel = createScopeModel();
        _comboBox = new JComboBox(comboBoxModel);
        /* Each row is { label, icon, scope object }. */
        _comboBox.setRenderer(new DefaultListCellRenderer() {
                              public Component getListCellRendererComponent(JList list, Object value, int index,
                                                                            boolean isSelected, boolean cellHasFocus) {
                                      Object[] values = (Object[])value;
                                      Object text = values[0];
                                      Icon icon = (Icon)values[1];

                                      Component ret =
                                          super.getListCellRendererComponent(list, text, index, isSelected,
                                                                             cellHasFocus);
                                      setIcon(icon);

                                      return ret;
                              }
        });

        ResourceUtils.resLabel(label, _comboBox, RefactoringArb.getString(184));

        JPanel scopePanel = new JPanel(new GridBagLayout());
        scopePanel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                     insets, 0, 0));
        scopePanel.add(_comboBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                         GridBagConstraints.HORIZONTAL, insets, 0, 0));

        // xpos advances only when a What panel is added, so the Where panel takes column 0 or 1.
        // The scope row and the new-tab row always span two columns.
        int xpos = 0;
        
        if (what != null) {
            /* The "What" panel fills its cell. */
            add(what, new GridBagConstraints(xpos++, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, insets, 2, 0));
        }
        
        /* Do the "Where" panel next to the "What" panel. */
        add(where, new GridBagConstraints(xpos++, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.BOTH, insets, 2, 0));
        
        add(scopePanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                                               GridBagConstraints.HORIZONTAL, insets, 2, 0));
        
        add(_useNewTab, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
                                               GridBagConstraints.VERTICAL, insets, 2, 0));
        
        /* Get the previous default search scope. */
        DTCache dtCache = Ide.getDTCache();
        String defaultScope = dtCache.getString(DEFAULT_SCOPE_KEY);
        
        // If no row label matches, for example because a working set was renamed or removed, the
        // selection stays where the model put it. DefaultComboBoxModel selects the first added
        // row, Application.
        if (defaultScope != null) {
            /* Find the scope and make it selected. */
            int size = comboBoxModel.getSize();
            for (int i = 0; i < size; i++) {
                Object[] row = (Object[])comboBoxModel.getElementAt(i);
                Object value = row[0];
                if (defaultScope.equals(value)) {
                    comboBoxModel.setSelectedItem(row);
                    break;
                }
            }
        }
    }


    /**
     * Row order: Application, current project, current working set (if acceptable), then the other
     * acceptable working sets. The first row is therefore the fallback selection.
     */
    private DefaultComboBoxModel createScopeModel() {
        DefaultComboBoxModel ret = new DefaultComboBoxModel();
        Context context = getContext();
        Workspace workspace = context.getWorkspace();
        /* Application */
        ret.addElement(new Object[] { RefactoringArb.getString(185),
                                      IdeIcons.getIcon(7), workspace });
        Project project = context.getProject();
        /* Current Project. */
        ret.addElement(new Object[] { RefactoringArb.getString(186),
                                      IdeIcons.getIcon(5), project });
        
        WorkingSets workingSets = WorkingSets.getInstance(project);
        WorkingSet currentWorkingSet = workingSets.getCurrentWorkingSet();
        String currentWSName = currentWorkingSet.getName();
        // The two built-in working sets are never offered as scopes.
        if (isAcceptableWorkingset(currentWSName)) {
             ret.addElement(new Object[] { currentWSName,
                                           Res.getIcon(Res.WORKING_SETS_ICON), currentWorkingSet });
         }
        
        List workingSetNames = workingSets.getWorkingSetNames();
        for (int i = 0; i < workingSetNames.size(); i++) {
            String workingSetName = (String)workingSetNames.get(i);
            WorkingSet workingSet = workingSets.getWorkingSet(workingSetName);
            // The current working set was already added above, so it is skipped here by name to
            // avoid listing it twice.
            if (isAcceptableWorkingset(workingSetName) && false == currentWSName.equals(workingSetName)) {
                Object[] objects =  new Object[] { workingSet.getName(),
                        Res.getIcon(Res.WORKING_SETS_ICON), workingSet };
                ret.addElement(objects);
            }
        }

        return ret;
    }
    

    /**
     * False only for the all-files and default working set labels.
     */
    private static final boolean isAcceptableWorkingset(String wsName) {
        return !(WorkingSets.ALL_FILES_WORKING_SET_LABEL.equals(wsName)) &&
               !(WorkingSets.DEFAULT_WORKING_SET_LABEL.equals(wsName));
    }

}
