/*
 * Supplies the navigator tree entries for a profile's file groups, with one child node per
 * FileGroup stored in the Namespace. Each child has its own panel and a set of sub-pages chosen by
 * the group's type. Children come from the FileGroups kept under the editor's file-groups key.
 * Each child node is built by a static helper that FileGroupsPanel also calls, so both produce the
 * same nodes. Panel classes are loaded by name on first use and cached in static fields.
 */
package oracle.jdevimpl.deploy.common;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class FileGroupsNavigable extends ParentNavigable
{
    /**
     * The top-level node shows the file-groups label and uses FileGroupsPanel as its page.
     */
    public FileGroupsNavigable()
    {
        super(
            CommonArb.getString(CommonArb.FILE_GROUPS_NAV),
            FileGroupsPanel.class);
    }

    /**
     * Yields no children when the Namespace has no FileGroups or its group array is null.
     * Otherwise it iterates the array in order, which fixes the order of the child nodes.
     */
    protected Iterator getChildIterator(Namespace dataScope)
    {
        FileGroups fileGroups = FileGroupsEditor.getFileGroups(dataScope);
        if (fileGroups != null)
        {
            FileGroup[] groups = fileGroups.getGroups();
            if (groups != null)
            {
                return Arrays.asList(groups).iterator();
            }
        }
        
        return emptyIterator();
    }
    
    /**
     * Each datum is one element produced by getChildIterator, so the cast to FileGroup holds for
     * those items.
     */
    protected DefaultMutableTreeNode createTreeNode(
        NavigableContext nc,
        Object data)
    {
        return createTreeNodeImpl(nc, (FileGroup)data);
    }
    
    /**
     * Package-visible so FileGroupsPanel can build identical nodes. Type 1 gets a contributors
     * page and a tabbed filters page. Type 2 gets a tabbed contributors page and a single filters
     * page. Type 3 matches type 1 except for its contributors panel, and any other type gets no
     * child pages.
     */
    static DefaultMutableTreeNode createTreeNodeImpl(
            NavigableContext nc, 
            FileGroup fileGroup)
    {
        Navigable[] childNavs;
        // Every panel class reference follows the same pattern: load on first need, store in a
        // static field, then reuse. Cases 1 and 3 share the two selection-rules panel classes and
        // their cached fields.
        switch (fileGroup.type())
        {
            case 1:
                childNavs =
                    new Navigable[]
                    {
                        new Navigable(
                            CommonArb.getString(CommonArb.CONTRIBUTORS_NAV),
                            (packagingContributorsPanelClass == null) 
                                ? packagingContributorsPanelClass =
                                    loadClass(
                                        "oracle.jdevimpl.deploy.common."
                                        + "PackagingContributorsPanel")
                                : packagingContributorsPanelClass),
                        TabbedPanel.createNavigable(
                            CommonArb.getString(CommonArb.FILTERS_NAV),
                            new Navigable[]
                            {
                                new Navigable(
                                    CommonArb
                                        .getString(71),
                                    (selectionRulesTreePanelClass == null)
                                        ? selectionRulesTreePanelClass =
                                            loadClass(
                                                "oracle.jdevimpl.deploy."
                                                + "common."
                                                + "SelectionRulesTreePanel")
                                        : selectionRulesTreePanelClass),
                                new Navigable(
                                    CommonArb
                                        .getString(72),
                                (selectionRulesPanelClass == null)
                                        ? selectionRulesPanelClass =
                                            loadClass(
                                                "oracle.jdevimpl.deploy."
                                                + "common."
                                                + "SelectionRulesPanel")
                                        : selectionRulesPanelClass)
                            })
                    };
                break;
            case 2:
                childNavs = 
                    new Navigable[]
                    {
                        TabbedPanel.createNavigable(
                            CommonArb.getString(CommonArb.CONTRIBUTORS_NAV),
                            new Navigable[]
                            {
                                new Navigable(
                                    CommonArb
                                        .getString(71),
                                    (spfPanelClass == null)
                                        ? spfPanelClass =
                                            loadClass(
                                                "oracle.jdevimpl.deploy."
                                                + "common." + "SpfPanel")
                                        : spfPanelClass),
                                new Navigable(
                                    CommonArb
                                        .getString(73),
                                    (cdaPanelClass == null)
                                        ? cdaPanelClass =
                                            loadClass(
                                                "oracle.jdevimpl.deploy."
                                                + "common." + "CdaPanel")
                                        : cdaPanelClass)
                            }),
                        new Navigable(
                            CommonArb.getString(CommonArb.FILTERS_NAV),
                            (cdaFiltersPanelClass == null)
                                ? cdaFiltersPanelClass =
                                    loadClass(
                                        "oracle.jdevimpl.deploy."
                                        + "common." + "CdaFiltersPanel")
                                : cdaFiltersPanelClass)
                    };
                break;
            case 3:
                childNavs =
                    new Navigable[]
                    {
                        new Navigable(
                            CommonArb.getString(CommonArb.CONTRIBUTORS_NAV),
                            (libraryContributorsPanelClass == null)
                                ? libraryContributorsPanelClass =
                                    loadClass(
                                        "oracle.jdevimpl.deploy.common."
                                        + "LibraryContributorsPanel")
                                : libraryContributorsPanelClass),
                        TabbedPanel.createNavigable(
                            CommonArb.getString(CommonArb.FILTERS_NAV),
                            new Navigable[]
                            {
                                new Navigable(
                                    CommonArb
                                        .getString(71),
                                    (selectionRulesTreePanelClass == null)
                                        ? selectionRulesTreePanelClass =
                                            loadClass(
                                                "oracle.jdevimpl.deploy."
                                                + "common."
                                                + "SelectionRulesTreePanel")
                                        : selectionRulesTreePanelClass),
                                new Navigable(
                                    CommonArb
                                        .getString(72),
                                (selectionRulesPanelClass == null)
                                        ? selectionRulesPanelClass =
                                            loadClass(
                                                "oracle.jdevimpl.deploy."
                                                + "common."
                                                + "SelectionRulesPanel")
                                        : selectionRulesPanelClass)
                            })
                    };
                break;
            default:
                childNavs = null;
        }
        
        // Passes the group with FileGroupsEditor.FILE_GROUP_KEY, the key the editor's single-group
        // accessors read and write; the node's label is the group's display name.
        return createTreeNode(
            nc,
            fileGroup,
            FileGroupsEditor.FILE_GROUP_KEY,
            fileGroup.getDisplayName(),
            (fileGroupPanelClass == null)
                ? fileGroupPanelClass =
                    loadClass(
                        "oracle.jdevimpl.deploy.common.FileGroupPanel") : 
                fileGroupPanelClass,
            childNavs);
    }
    
    /**
     * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError. A
     * missing panel class therefore fails at the first node build that needs it, and callers need
     * not declare the exception.
     */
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
     * Lazily filled caches of loaded panel classes, where null means not yet loaded. Because they
     * are static, a class loaded once serves every tree node built afterwards.
     */
    private static Class packagingContributorsPanelClass;
    private static Class selectionRulesTreePanelClass;
    private static Class selectionRulesPanelClass;
    private static Class spfPanelClass;
    private static Class cdaPanelClass;
    private static Class cdaFiltersPanelClass;
    private static Class libraryContributorsPanelClass;
    private static Class fileGroupPanelClass;
}
