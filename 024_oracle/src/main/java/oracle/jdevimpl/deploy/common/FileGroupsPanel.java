/*
 * Page that lists a profile's file groups and lets the user add new ones through a creation
 * dialog. On entry it copies the FileGroups array from the traversal context into an editable
 * element list. On exit it writes that list back, so onEntry must run first for a given context.
 * The nested dialog builds one of three group kinds from a name and a radio choice, then puts it
 * into the context under the file-group key. New list items get their navigator nodes from
 * FileGroupsNavigable's shared helper.
 */
package oracle.jdevimpl.deploy.common;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.LibraryFileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProjectFileGroup;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.jdevimpl.xml.ArrayElementList;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

public class FileGroupsPanel extends NDRPanel implements CreateSupport
{
    public FileGroupsPanel()
    {
        addWrappedLabel(CommonArb.getString(CommonArb.FILE_GROUPS_PANEL_PROMPT_1));
        addWrappedLabel(
            CommonArb.getString(CommonArb.FILE_GROUPS_PANEL_PROMPT_2));
        addFill();
        
        setHelpID("f1_depfg_html");
    }
    
    public void onEntry(TraversableContext tc)
    {
        super.onEntry(tc);
        
        // Expects the context to already hold a FileGroups; if it does not, the next line fails on
        // null.
        FileGroups fileGroups = FileGroupsEditor.getFileGroups(tc);
        FileGroup[] groups = fileGroups.getGroups();
        
        // The element class is loaded by name once and cached in a static field.
        _groupList = 
            new ArrayElementList(
                (fileGroupClass == null) 
                    ? fileGroupClass = 
                        loadClass("oracle.jdeveloper.deploy.common.FileGroup")
                    : fileGroupClass,
                groups,
                false);
        
        setElementList(_groupList);
    }
    
    public void onExit(TraversableContext tc) throws TraversalException
    {
        super.onExit(tc);
        
        FileGroups fileGroups = FileGroupsEditor.getFileGroups(tc);
        // Replaces the stored groups with the list's current contents, reflecting the edits made
        // in the list.
        fileGroups.setGroups((FileGroup[])_groupList.getData());
    }
    
    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }
    
    private class Details extends DetailPanel
    {
        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_depfgdlgfg_html");
            addWrappedLabel(
                CommonArb.getString(CommonArb.TYPE_OF_FILE_GROUP_PROMPT));
            _rbPackagingFileGroup = 
                addRadioButton(CommonArb.getString(CommonArb.PACKAGING_RADIO_BUTTON));
            _rbProjectFileGroup = 
                addRadioButton(CommonArb.getString(CommonArb.DEPENDENCY_ANALYSIS_RADIO_BUTTON));
            _rbLibraryFileGroup = 
                addRadioButton(CommonArb.getString(CommonArb.LIBRARIES_RADIO_BUTTON));
            addFill();
            
            // The button group makes the three choices mutually exclusive.
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(_rbPackagingFileGroup);
            buttonGroup.add(_rbProjectFileGroup);
            buttonGroup.add(_rbLibraryFileGroup);
        }
        
        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            _tfName.setText("");
            // Each time the dialog opens, the name is cleared and the packaging kind is
            // preselected, so one radio button is always selected on exit.
            _rbPackagingFileGroup.setSelected(true);
        }
        
        protected void onExitImpl(TraversableContext tc, Object data)
        {
            String name = _tfName.getText();
            
            FileGroup fileGroup;
            if (_rbPackagingFileGroup.isSelected())
            {
                fileGroup = PackagingFileGroup.newDefaultGroup(name, null);
            }
            else if (_rbProjectFileGroup.isSelected())
            {
                fileGroup = new ProjectFileGroup(name);
            }
            else
            {
                // Reached when the library button is the selected one, given the button group and
                // the preselection in onEntryImpl.
                fileGroup = LibraryFileGroup.newDefaultGroup(name);
            }
            
            // Stored under the same key that getElementListItemKey reports,
            // FileGroupsEditor.FILE_GROUP_KEY.
            tc.findAndReplace(
                FileGroupsPanel.this.getElementListItemKey(), fileGroup);
        }
        
        protected String getDialogTitle()
        {
            return CommonArb.getString(CommonArb.CREAT_FILE_GROUP_DIALOG_TITLE);
        }
        
        /**
         * This initializer runs right after the super call and before the rest of the constructor,
         * so the name field is added ahead of the type prompt and the radio buttons.
         */
        private final JTextField _tfName = 
            addWatchedTextField(CommonArb.getString(CommonArb.FILE_GROUP_NAME_FIELD));
        
        private final JRadioButton _rbPackagingFileGroup;
        private final JRadioButton _rbProjectFileGroup;
        private final JRadioButton _rbLibraryFileGroup;
    }
    
    protected String getElementListItemKey()
    {
        return FileGroupsEditor.FILE_GROUP_KEY;
    }
    
    protected DefaultMutableTreeNode createTreeNode(
        NavigableContext nc,
        Object data)
    {
        return FileGroupsNavigable.createTreeNodeImpl(nc, (FileGroup)data);
    }
    
    private static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Set in onEntry and read in onExit; transient, so it is not serialized with the panel.
     */
    private transient ArrayElementList _groupList;
    
    private static Class fileGroupClass;
   
}
