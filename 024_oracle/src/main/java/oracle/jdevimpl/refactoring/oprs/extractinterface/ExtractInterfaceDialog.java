/*
 * Shows the options for extracting an interface from a source class and hands the user's choices
 * back to callers. The constructor gathers the class's non-static, non-anonymous nested classes.
 * init then builds the package and name fields, a flat checkbox tree of implemented interfaces,
 * extractable methods and extractable fields, and the replace-usages and preview checkboxes.
 * Checking an interface row checks and locks the class methods that match that interface's
 * declared methods. updateOKButton validates both names and rejects selected members whose field
 * type, initializer or method declaration refers to one of the gathered nested classes; callers
 * read the results through getters such as getSelectedMethods and getFQInterfaceName.
 */
package oracle.jdevimpl.refactoring.oprs.extractinterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.controls.tree.TreeCellCheckedListener;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/**
 * User interface for extract interface.
 */
public class ExtractInterfaceDialog extends BaseDialog implements TreeCellCheckedListener, ActionListener

{

    /**
     * Key passed to the base dialog to store and restore this dialog's option settings.
     */
    public static final String SETTINGS_KEY = "PREF_EXTRACT_INTERFACE";

    /**
     * Key used with setBit and isBitSet for the replace-usages checkbox; it differs from
     * PREF_PREVIEW so each option keeps its own bit.
     */
    private static final int PREF_REPLACE_USAGES = 1;

    private static final int PREF_PREVIEW = 2;

    // UI Components
    private JMutableTreeNode _root;
    /**
     * Enabled only while replace-usages is selected; see whenReplaceUsagesChanges.
     */
    private JCheckBox _previewCheckbox;
    private JCheckBox _replaceUsagesCheckbox;

    // non-UI Components

    // The class the interface is extracted from
    private final SourceClass _sourceClass;
    
    private JTextField _extractToPkg;

    private JTextField _extractToItfc;

    private CustomJTree _customJTree;

    /**
     * Nested classes of _sourceClass, filled once in the constructor; searchReference looks up
     * resolved types in this set to find selected members that depend on them.
     */
    private HashSet _declaredClasses;

    /**
     * Fills _declaredClasses before calling init, so the set is complete before the tree is built
     * and before any validation runs.
     */
    public ExtractInterfaceDialog(Context context, SourceClass sourceClass)
    {
        super(SETTINGS_KEY, context);
        _sourceClass= sourceClass;
        _declaredClasses= new HashSet();
        SourceClassBody sourceClassBody= sourceClass.getSourceBody();
        List list= SourceElementAsList.asList(sourceClassBody);
        for (int i = 0; i < list.size(); i++) {
            SourceElement sourceElement= (SourceElement)list.get(i);
            int symbolKind= sourceElement.getSymbolKind();
            // nested class declaration
            if (symbolKind == 3) {
                SourceClass subClass= (SourceClass)sourceElement;
                // Static and anonymous nested classes are not recorded, so references to them
                // never block a member.
                if (!subClass.isStatic() && !subClass.isAnonymous()) {
                    _declaredClasses.add(subClass);
                }
            }
        }
        init();
    }

    protected String getTitle()
    {
        return RefactoringArb.getString(80);
    }

    protected String getHelpTopicID()
    {
        return "f1_jrf_dextractinterface_html";
    }

    /**
     * Stores both checkbox states under the same keys that init reads back with isBitSet.
     */
    protected void updateSettings(CopyableInteger settings)
    {
        settings.setBit(PREF_REPLACE_USAGES, hasReplaceUsages());
        settings.setBit(PREF_PREVIEW, hasPreview());
    }

    /**
     * A value of 0 has no bits set, so under these defaults neither option starts selected.
     */
    protected int getDefaultPreferences()
    {
        return 0;
    }

    // ----------------------------------------------------------------------
    // Private Helper Methods
    // ----------------------------------------------------------------------
    // Initialize the UI Controls

    private void init()
    {
        // The saved settings decide the initial state of both option checkboxes below.
        CopyableInteger settings= getSettings();

        JLabel extractToPkgLabel= new JLabel();
        String pkgName= _sourceClass.getPackageName();
        // Starts with the source class's own package, so the interface goes beside the class
        // unless the user changes it.
        _extractToPkg= new JTextField(pkgName);
        updateOnChanges(_extractToPkg);
        ResourceUtils.resLabel(extractToPkgLabel, _extractToPkg, RefactoringArb.getString(81));
        ClassPickerFactory.attach(_extractToPkg, getContext(), 26);
        
        JLabel extractToItfcLabel= new JLabel();
        // Starts empty, so updateOKButton keeps OK disabled until a name is typed.
        _extractToItfc= new JTextField();
        updateOnChanges(_extractToItfc);
        ResourceUtils.resLabel(extractToItfcLabel, _extractToItfc, RefactoringArb.getString(82));

        _root= createRoot();

        JLabel methodsLabel= new JLabel();
        _customJTree= new CustomJTree(_root);
        _customJTree.setRootVisible(false);
        _customJTree.setShowsRootHandles(false);
        _customJTree.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        _customJTree.enableToolTips(true);
        // Registers this dialog so that cellChecked and cellUnchecked run whenever a row is
        // toggled, which drives the interface-to-method cascade.
        _customJTree.addTreeCellCheckedListener(this);
        updateOnTreeCellChecked(_customJTree);
        ResourceUtils.resLabel(methodsLabel, _customJTree, RefactoringArb.getString(83));

        JScrollPane scrollPane= new JScrollPane(_customJTree);
        
        _replaceUsagesCheckbox= new JCheckBox();
        _replaceUsagesCheckbox.addActionListener(this);
        ResourceUtils.resButton(_replaceUsagesCheckbox, RefactoringArb.getString(84));
        _replaceUsagesCheckbox.setSelected(settings.isBitSet(PREF_REPLACE_USAGES));

        _previewCheckbox= new JCheckBox();
        ResourceUtils.resButton(_previewCheckbox, RefactoringArb.getString(85));
        _previewCheckbox.setSelected(settings.isBitSet(PREF_PREVIEW));

        JLabel message= new JLabel();
        // Copies the interface label's preferred size, so the message label's size stays fixed
        // whether or not it shows text.
        message.setPreferredSize(extractToItfcLabel.getPreferredSize());
        setMessageLabel(message);

        //
        //  Layout the components.
        //

        Insets insets= new Insets(2, 2, 2, 2);

        add(extractToPkgLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        
        add(_extractToPkg, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
        
        add(extractToItfcLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));

        add(_extractToItfc, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));

        add(methodsLabel, new GridBagConstraints(0, 3, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
        
        add(scrollPane, new GridBagConstraints(0, 4, 2, 1, 1.0D, 1.0D, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, insets, 0, 0));

        add(_replaceUsagesCheckbox, new GridBagConstraints(0, 5, 2, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

        add(_previewCheckbox, new GridBagConstraints(0, 6, 2, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

        // Rows 7 to 9 are empty, and GridBagLayout gives empty rows no height, so the message sits
        // directly below the preview checkbox.
        add(message, new GridBagConstraints(0, 10, 2, 1, 1.0D, 0.0D, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));

        setPreferredSize(new Dimension(300, 350));
        
        // Runs once after both checkboxes exist, so the preview checkbox's enabled state matches
        // the restored replace-usages state.
        whenReplaceUsagesChanges();
    }

    /**
     * Builds a one-level tree: interface rows first, then method rows, then field rows, each group
     * sorted by name and every row unchecked. Each row's MyCellData carries the model object that
     * getSelectedElements and whenTreeChecked read back later.
     */
    private JMutableTreeNode createRoot()
    {
        JMutableTreeNode root= new JMutableTreeNode("root");

        // Setup icons
        Icon interfaceIcon= JavaIcons.getIcon(JavaIcons.INTERFACE_ICON);
        Icon methodIcon= JavaIcons.getIcon(JavaIcons.METHOD_ICON);
        Icon fieldIcon= JavaIcons.getIcon(JavaIcons.FIELD_ICON);

        Collection sourceInterfaces= _sourceClass.getSourceInterfaces();

        ArrayList resolvedTypes= new ArrayList();
        Iterator sourceInterfaceIterator= sourceInterfaces.iterator();
        while (sourceInterfaceIterator.hasNext()) {
            SourceTypeReference sourceType= (SourceTypeReference)sourceInterfaceIterator.next();
            JavaType resolvedType= sourceType.getResolvedType();
            // Interface references that do not resolve get no row.
            if (resolvedType != null) {
                resolvedTypes.add(resolvedType);
            }
        }

        // sort the resolved Java Types
        Collections.sort(resolvedTypes, new Comparator()
        {
            public int compare(Object first, Object second)
            {
                JavaType jotTypeInfo1= (JavaType)first;
                JavaType jotTypeInfo2= (JavaType)second;
                // Sorts by getName, the same text that is shown on the row.
                return jotTypeInfo1.getName().compareTo(jotTypeInfo2.getName());
            }
        });

        Iterator resolvedTypeIterator= resolvedTypes.iterator();
        while (resolvedTypeIterator.hasNext()) {
            JavaType javaType= (JavaType)resolvedTypeIterator.next();
            String interfaceShortName= javaType.getName();
            JTreeCellData treeCellData= new MyCellData(javaType, interfaceIcon, interfaceShortName, true);
            treeCellData.setCheckBoxState(false);
            JMutableTreeNode mutableTreeNode= new JMutableTreeNode(treeCellData);
            root.add(mutableTreeNode);
        }

        // Generate a Collection of Methods
        List methods= new ArrayList(_sourceClass.getSourceMethods());
        // sort the methods lexigraphically by name
        Collections.sort(methods, new Comparator()
        {
            public int compare(Object first, Object second)
            {
                SourceMethod sourceMethod1= (SourceMethod)first;
                SourceMethod sourceMethod2= (SourceMethod)second;
                // Only names are compared, and Collections.sort is stable, so overloads such as
                // add(int) and add(String) keep the order in which getSourceMethods returned them.
                return sourceMethod1.getName().compareTo(sourceMethod2.getName());
            }
        });

        // now loop through the methods, adding them to the tree
        Iterator methodIterator= methods.iterator();
        while (methodIterator.hasNext()) {
            SourceMethod sourceMethod= (SourceMethod)methodIterator.next();

            // only add the method if it can be extracted
            if (ExtractInterfaceController.isExtractableMethod(sourceMethod)) {
                String fullMethodName= Util.getFullMethodName(sourceMethod, false, false, false);
                JTreeCellData treeCellData= new MyCellData(sourceMethod, methodIcon, fullMethodName, true);
                treeCellData.setCheckBoxState(false);
                JMutableTreeNode mutableTreeNode= new JMutableTreeNode(treeCellData);
                root.add(mutableTreeNode);
            }
        }

        Collection declaredFields= _sourceClass.getDeclaredFields();
        ArrayList fields= new ArrayList(declaredFields);
        // sort the fields lexigraphically by name
        Collections.sort(fields, new Comparator()
        {
            public int compare(Object first, Object second)
            {
                SourceFieldVariable sourceField1= (SourceFieldVariable)first;
                SourceFieldVariable sourceField2= (SourceFieldVariable)second;
                return sourceField1.getName().compareTo(sourceField2.getName());
            }
        });

        // now loop through the fields, adding them to the tree
        Iterator iterator= fields.iterator();
        while (iterator.hasNext()) {
            SourceFieldVariable sourceField= (SourceFieldVariable)iterator.next();
            // only add the field if it can be extracted
            if (ExtractInterfaceController.isExtractableField(sourceField)) {
                // Field rows show only the bare field name.
                String name= sourceField.getName();
                JTreeCellData treeCellData= new MyCellData(sourceField, fieldIcon, name, true);
                treeCellData.setCheckBoxState(false);
                JMutableTreeNode mutableTreeNode= new JMutableTreeNode(treeCellData);
                root.add(mutableTreeNode);
            }
        }

        return root;
    }

    // ----------------------------------------------------------------------
    // Validate User Input
    // ----------------------------------------------------------------------

    /**
     * Update the OK button status based on user selection.
     *
     */
    protected void updateOKButton()
    {
        // Does nothing until the base dialog reports that it is initialized; the getters below
        // read text fields that init creates.
        if (isInitialized()) {
            String message= null;
            boolean isValid= true;
            String interfaceName= getTypeName();
            String pkgName= getPackage();
            // Built from the raw text before any check, but it is used only after the package and
            // the name have passed every check above isClassAlreadyPresent.
            String fqInterfaceName= getFQInterfaceName();
            // Checks run in order and the first failure wins. An empty name, or a trailing dot in
            // either field, disables OK without a message, leaving message null.
            if (interfaceName.length() == 0) {
                isValid= false;
            }
            else if (interfaceName.endsWith(".")) {
                isValid= false;
            }
            else if (pkgName.endsWith(".")) {
                isValid= false;
            }
            else if (pkgName.length() == 0) {
                message= RefactoringArb.getString(86);
                isValid= false;
            }
            else if (!IdeUtil.isPackageIdentifier(pkgName)) {
                message= RefactoringArb.getString(86);
                isValid= false;
            }
            else if (!IdeUtil.isJavaIdentifier(interfaceName)) {
                message= RefactoringArb.getString(103);
                isValid= false;
            }
            else if (interfaceName.lastIndexOf('$') >= 0) {
                message= RefactoringArb.getString(103);
                isValid= false;
            }
            else if (IdeUtil.isJavaReservedWord(interfaceName)) {
                message= RefactoringArb.getString(103);
                isValid= false;
            }
            else if (isClassAlreadyPresent(fqInterfaceName)) {
                message= MessageFormat.format(RefactoringArb.getString(88), interfaceName);
                isValid= false;
            }
            else {
                // check if the selected methods and fields use a non-static inner class
                SourceFieldVariable[] selectedFields= getSelectedFields();
                // The loop condition stops at the first field that refers to a nested class, so
                // only one problem is reported. A field's initializer is searched only when its
                // type had no such reference.
                for (int i = 0; message == null && i < selectedFields.length; i++) {
                    SourceFieldVariable selectedField= selectedFields[i];
                    // Check field type first
                    SourceTypeReference fieldSourceType= selectedField.getSourceType();
                    List typeElements= SourceElementAsList.asList(fieldSourceType);
                    String referedName= searchReference(typeElements);
                    if (referedName == null) {
                        // Check field initializer then
                        SourceExpression initializer= selectedField.getInitializer();
                        List intializerElements= SourceElementAsList.asList(initializer);
                        referedName= searchReference(intializerElements);
                    }
                    if (referedName != null) {
                        // Uses a non-static inner class
                        message= MessageFormat.format(RefactoringArb.getString(321), selectedField.getName(), referedName);
                    }
                }

                SourceMethod[] selectedMethods= getSelectedMethods();
                // Runs only when no field problem was found, because only then is message still
                // null.
                for (int i = 0; message == null && i < selectedMethods.length; i++) {
                    SourceMethod selectedMethod= selectedMethods[i];
                    List methodElements= SourceElementAsList.asList(selectedMethod);
                    SourceBlock methodBody= selectedMethod.getBlock();
                    if (methodBody != null) {
                        // The method element includes the body; so remove it
                        List blockElements= SourceElementAsList.asList(methodBody);
                        // After the body's elements are removed, only the declaration's elements
                        // outside the body are searched, so references inside the body do not
                        // block the method.
                        methodElements.removeAll(blockElements);
                    }
                    String refName= searchReference(methodElements);
                    if (refName != null) {
                        // Uses a non-static inner class
                        message= MessageFormat.format(RefactoringArb.getString(322), Util.getFullMethodName(selectedMethod, false, false, false), refName);
                    }
                }

                // The checks after this point only warn. A package containing upper-case letters,
                // or a name starting in lower case, sets a message but leaves isValid true. For
                // example, package a.B with name Shape shows the package message and OK stays
                // enabled.
                if (message != null) {
                    isValid= false;
                }
                else if (Util.hasUpperCase(pkgName)) {
                    message= RefactoringArb.getString(89);
                }
                else if (!(Character.isUpperCase(interfaceName.charAt(0)))) {
                    message= RefactoringArb.getString(90);
                }
            }
            // Message and validity are passed together, so the same message text can appear with
            // OK either enabled or disabled.
            setMessage(message, isValid);
            setOKButtonEnabled(isValid);
        }
    }

    /**
     * Scans the elements in order and returns the qualified name of the first type reference whose
     * resolved type is in _declaredClasses. Returns null when there is none, which includes an
     * empty list; elements of other kinds are skipped.
     */
    private String searchReference(List elements)
    {
        for (int j= 0; j < elements.size(); j++) {
            SourceElement sourceElement= (SourceElement)elements.get(j);
            int symbolKind= sourceElement.getSymbolKind();
            switch (symbolKind) {
                // type reference
                case 27:
                    SourceTypeReference sourceType= (SourceTypeReference)sourceElement;
                    JavaType resolvedType= sourceType.getResolvedType();
                    if (resolvedType != null && _declaredClasses.contains(resolvedType)) {
                        return resolvedType.getQualifiedName();
                    }
                    break;
            } // end case
        }
        return null;
    }

    public String getTypeName()
    {
        return _extractToItfc.getText();
    }

    public String getPackage()
    {
        return _extractToPkg.getText();
    }

    public String getFQInterfaceName()
    {
        // Joins the two parts with a dot, so package a.b and name Shape give a.b.Shape. An empty
        // package gives .Shape, which updateOKButton rejects before any lookup.
        return new StringBuffer().append(getPackage()).append(".").append(getTypeName()).toString();
    }

    public SourceMethod[] getSelectedMethods()
    {
        // The Class object is cached in a static field on first use and reused on later calls.
        Class type;
        if ((type= sourceMethodClass) == null) {
            type= sourceMethodClass= classForName("oracle.javatools.parser.java.v2.model.SourceMethod");
        }
        ArrayList methods= getSelectedElements(type);
        return (SourceMethod[])methods.toArray(new SourceMethod[methods.size()]);
    }

    public SourceFieldVariable[] getSelectedFields()
    {
        Class type;
        if ((type= sourceFieldVariableClass) == null) {
            type= sourceFieldVariableClass= classForName("oracle.javatools.parser.java.v2.model.SourceFieldVariable");
        }
        // Returns only the checked rows whose object is a SourceFieldVariable, in tree order,
        // which for fields is name order.
        ArrayList methods= getSelectedElements(type);
        return (SourceFieldVariable[])methods.toArray(new SourceFieldVariable[methods.size()]);

    }

    public JavaType[] getSelectedInterfaces()
    {
        Class type;
        if ((type= javaTypeClass) == null) {
            type= javaTypeClass= classForName("oracle.javatools.parser.java.v2.model.JavaType");
        }
        // Interface rows hold resolved JavaType objects, so checked interfaces are returned
        // through the same instance filter.
        ArrayList itfaces= getSelectedElements(type);
        return (JavaType[])itfaces.toArray(new JavaType[itfaces.size()]);
    }

    /**
     * Walks the root's direct children, which is every row since the tree has one level, and keeps
     * the user objects of checked rows that are instances of cls. Methods checked and disabled by
     * an interface selection count as checked, so they are returned too.
     */
    private ArrayList getSelectedElements(Class cls)
    {
        ArrayList ret= new ArrayList();
        int childCount= _root.getChildCount();
        for (int i= 0; i < childCount; i++) {
            JMutableTreeNode mutableTreeNode= (JMutableTreeNode)_root.getChildAt(i);
            MyCellData myCellData= (MyCellData)mutableTreeNode.getModel();
            if (myCellData.getCheckBoxState().isTrue()) {
                Object userObject= myCellData.getUserObject();
                if (cls.isInstance(userObject)) {
                    ret.add(userObject);
                }
            }
        }
        return ret;
    }

    protected JComponent getDefaultFocusedComponent()
    {
        return _extractToItfc;
    }

    /**
     * Looks the name up through the JavaManager of the context's project. Any class found under
     * that qualified name blocks the extraction.
     */
    private boolean isClassAlreadyPresent(String fqInterfaceName)
    {
        Context context= getContext();
        Project project= context.getProject();
        JavaManager javaManager= JavaManager.getJavaManager(project);
        SourceClass newClass= javaManager.getSourceClass(fqInterfaceName);
        return newClass != null;
    }
    
    // Listeners
    
    public void actionPerformed(ActionEvent e)
    {
        Object source= e.getSource();
        // Only the replace-usages checkbox gets this listener in init; events from any other
        // source are ignored.
        if (source == _replaceUsagesCheckbox) {
            whenReplaceUsagesChanges();
        }
    }
    
    private void whenReplaceUsagesChanges()
    {
        boolean hasReplaceUsages= hasReplaceUsages();
        // Only the enabled state changes; the preview checkbox keeps its selected state while it
        // is disabled.
        _previewCheckbox.setEnabled(hasReplaceUsages);
    }

    public boolean hasReplaceUsages()
    {
        return _replaceUsagesCheckbox.isSelected();
    }

    public boolean hasPreview()
    {
        return _previewCheckbox.isSelected();
    }

    /**
     * Both tree callbacks pass the new state to whenTreeChecked.
     */
    public void cellChecked(TreeCellCheckedEvent e)
    {
        whenTreeChecked(e, true);
    }

    public void cellUnchecked(TreeCellCheckedEvent e)
    {
        whenTreeChecked(e, false);
    }

    private void whenTreeChecked(TreeCellCheckedEvent e, boolean interfaceSelected)
    {
        JMutableTreeNode source= (JMutableTreeNode)e.getSource();
        MyCellData cellData= (MyCellData)source.getModel();
        Object userObject= cellData.getUserObject();

        // Only interface rows cascade; toggling a method row or a field row changes nothing else.
        if (userObject instanceof JavaType) {

            JavaType javaType= (JavaType)userObject;
            selectInterfaceMethods(javaType, interfaceSelected);
        }
    }

    /**
     * For each method the interface declares, finds method rows with the same name and then the
     * same signature. When the interface is selected they become checked and disabled; when it is
     * cleared they become unchecked and enabled. For example, checking an interface that declares
     * run() checks the class's run() row and disables it.
     */
    private void selectInterfaceMethods(JavaType javaType, boolean interfaceSelected)
    {
        Collection declaredMethods= javaType.getDeclaredMethods();

        Iterator iterator= declaredMethods.iterator();
        while (iterator.hasNext()) {
            JavaMethod javaMethod= (JavaMethod)iterator.next();
            String signature= javaMethod.getSignature();
            Enumeration children= _root.children();
            while (children.hasMoreElements()) {
                JMutableTreeNode treeNode= (JMutableTreeNode)children.nextElement();
                MyCellData myCellData= (MyCellData)treeNode.getModel();

                Object treeUserObject= myCellData.getUserObject();

                if (treeUserObject instanceof SourceMethod) {
                    SourceMethod treeMethod= (SourceMethod)treeUserObject;

                    // Comparing names first skips fetching signatures for rows that cannot match.
                    if (javaMethod.getName().equals(treeMethod.getName())) {
                        String treeSignature= treeMethod.getSignature();

                        if (signature.equals(treeSignature)) {
                            myCellData.setEnabled(!interfaceSelected);
                            // Clearing an interface also unchecks matching methods that the user
                            // had checked by hand beforehand.
                            myCellData.setCheckBoxState(interfaceSelected);
                        }
                    }
                }
            }
        }
    }

    /**
     * Row model that keeps the interface type, method or field behind the row as its user object;
     * the three constructors differ only in parameter type.
     */
    private static class MyCellData extends JTreeCellData

    {
        public MyCellData(JavaType sourceType, Icon icon, String text, boolean hasCheckBox)
        {
            super(icon, text, hasCheckBox);
            setUserObject(sourceType);
        }

        public MyCellData(SourceMethod sourceMethod, Icon icon, String text, boolean hasCheckBox)
        {
            super(icon, text, hasCheckBox);
            setUserObject(sourceMethod);
        }

        public MyCellData(SourceFieldVariable sourceField, Icon icon, String text, boolean hasCheckBox)
        {
            super(icon, text, hasCheckBox);
            setUserObject(sourceField);
        }
    }
    
    /**
     * Lazily filled caches for the Class objects used by the getSelected methods; all three start
     * null.
     */
    private static Class javaTypeClass, sourceFieldVariableClass, sourceMethodClass;

    /**
     * Loads a class by name and turns ClassNotFoundException into a NoClassDefFoundError with the
     * same message, so callers need no checked-exception handling.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
