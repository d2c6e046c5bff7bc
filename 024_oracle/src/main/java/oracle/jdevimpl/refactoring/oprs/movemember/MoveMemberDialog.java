/*
 * Builds the dialog in which the user picks members of a source class to move, and reads the
 * choice back. The interfaces, methods and fields a subclass offers become entries in a
 * MoveMemberTableModel, sorted by source position. Each member entry is linked to the entries that
 * use it, and each method entry to the interfaces whose methods it matches. Any model change
 * re-runs updateOKButton, so OK is enabled only while some entry is included, and the getPulled
 * methods filter included entries by entry class. Closing goes through vetoableChange so canClose
 * can keep the dialog open, and helpers find name clashes in a target class and in-class
 * dependencies.
 */
package oracle.jdevimpl.refactoring.oprs.movemember;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.MultiMap;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * Subclasses supply the moveable members, the title, the dependency map and the close check; this
 * class turns them into the table and the close veto.
 */
public abstract class MoveMemberDialog extends BaseDialog
                                       implements VetoableChangeListener {

    private SourceClass _sourceClass; //class against which refactoring was started

    /**
     * getEntries, hasSelection and preselectMember all cast this table's model to
     * MoveMemberTableModel, so it must hold such a table, for example one from createTable, before
     * they run.
     */
    protected JTable _members;

    /**
     * Elements are cast to SourceFieldVariable in createTableModel, so a collection with any other
     * element type fails there with ClassCastException.
     */
    protected abstract Collection getMoveableFields();

    /**
     * Elements are cast to SourceMethod in createTableModel.
     */
    protected abstract Collection getMoveableMethods();

    /**
     * Elements are cast to JavaType in createTableModel, which also matches each interface's
     * declared methods against the source class.
     */
    protected abstract Collection getMoveableInterfaces();

    protected abstract String getDialogTitle();

    /**
     * createTableModel looks up each member entry's source member as a key here and turns the
     * listed values into that entry's usedBy entries; values with no entry in the table are
     * dropped.
     */
    protected abstract MultiMap calculateDependencies(SourceClass sourceClass);

    //returns false if dialog should not close
    protected abstract boolean canClose();

    public MoveMemberDialog(String preferenceKey,
                            Context context,
                            SourceClass sourceClass) {

        // The stored class is the one whose methods createTableModel matches against interface
        // methods by name and parameter types.
        super(preferenceKey, context);
        _sourceClass = sourceClass;
    }


    /**
     * Passing an explicit, empty column model to JTable turns off automatic column creation, so
     * the table shows exactly the four columns that updateTableColumns adds.
     */
    protected JTable createTable() {

        MoveMemberTableModel model = createTableModel();
        DefaultTableColumnModel columnModel = new DefaultTableColumnModel();
        JTable ret = new MoveMemberTable(model, columnModel);
        updateTableColumns(ret);

        return ret;
    }


    /**
     * Rebuilds the column model from scratch, taking widths from
     * MoveMemberTableModel.getColumnWidth and renderer and editor from the table's defaults for
     * each column's class.
     */
    protected void updateTableColumns(JTable members) {

        MoveMemberTableModel model = (MoveMemberTableModel)members.getModel();
        DefaultTableColumnModel columnModel =
            (DefaultTableColumnModel)members.getColumnModel();

        //clear existing columns
        while (columnModel.getColumnCount() > 0) {
            // Index 0 is removed each time because every removal shifts the remaining columns
            // down; the loop ends once the model is empty.
            TableColumn column = columnModel.getColumn(0);
            columnModel.removeColumn(column);
        }

        //add new columns
        for (int i = 0; i <= 3; i++) {
            int width = MoveMemberTableModel.getColumnWidth(i);
            Class c = model.getColumnClass(i);
            String name = model.getColumnName(i);
            // The model index i binds view column i to model column i, so entries' column offsets
            // refer to these same positions.
            TableColumn column =
                new TableColumn(i, width, members.getDefaultRenderer(c),
                                members.getDefaultEditor(c));
            column.setHeaderValue(name);
            columnModel.addColumn(column);
        }

    }


    /**
     * Builds a fresh model on every call, reading each getMoveable collection once, so the entries
     * reflect those collections at call time.
     */
    protected MoveMemberTableModel createTableModel() {

        MoveMemberTableModel tableModel = new MoveMemberTableModel();
        //create entries for interfaces, methods and fields, sort them on location
        //and set up the usedBy and interface relations
        Collection p_implements = getMoveableInterfaces();
        Collection p_methods = getMoveableMethods();
        Collection p_fields = getMoveableFields();

        //create a hash of shared methods which implement the interfaces
        MultiMap methodToItface = new MultiMap();
        {
            // Maps a source-class method to every moveable interface that declares a method with
            // the same name and parameter types; if two interfaces both declare close() and the
            // source class has close(), that method maps to both. Interface methods with no match
            // are skipped.
            for (Iterator it = p_implements.iterator(); it.hasNext(); ) {
                JavaType itface = (JavaType)it.next();
                Collection methods = itface.getDeclaredMethods();
                for (Iterator it1 = methods.iterator(); it1.hasNext(); ) {
                    JavaMethod method = (JavaMethod)it1.next();
                    JavaType[] parameterTypes = Patch.getParameterTypes(method);
                    JavaMethod sourceMethod =
                        _sourceClass.getMethod(method.getName(), parameterTypes);
                    if (null != sourceMethod) {
                        methodToItface.add(sourceMethod, itface);
                    }
                }
            }
        }

        //member dependencies within the source class
        MultiMap usedBy = calculateDependencies(_sourceClass);
       
        //pre-size collections to the total number of entries
        int size = p_implements.size() + p_methods.size() + p_fields.size();
        ArrayList entries = new ArrayList(size);
        // Keys are the model objects (interface type, method or field) and values their entries;
        // converToEntryList uses it to turn dependency elements into table entries.
        HashMap entryFromModel = new HashMap(size);
        
        // Interfaces are added first, but the sort below decides the final order.
        for (Iterator it = p_implements.iterator(); it.hasNext(); ) {
            JavaType itface = (JavaType)it.next();
            MoveMemberInterfaceEntry entry = new MoveMemberInterfaceEntry(itface);
            entries.add(entry);
            entryFromModel.put(itface, entry);
        }
            
        for (Iterator it = p_methods.iterator(); it.hasNext(); ) {
            SourceMethod method = (SourceMethod)it.next();
            MoveMemberMethodEntry entry = new MoveMemberMethodEntry(method);
            entries.add(entry);
            entryFromModel.put(method, entry);
        }
        for (Iterator it = p_fields.iterator(); it.hasNext(); ) {
            SourceFieldVariable field = (SourceFieldVariable)it.next();
            MoveMemberFieldEntry entry = new MoveMemberFieldEntry(field);
            entries.add(entry);
            entryFromModel.put(field, entry);
        }

        //sort entries based on source element positions
        Collections.sort(entries,
                         new Comparator() {
                // Orders by ascending start offset. Interface entries return 0, so an interface
                // sorts before a method at offset 120 and a field at 300; Collections.sort is
                // stable, so several interfaces keep their insertion order.
                public int compare(Object object1, Object object2) {
                    MoveMemberEntry entry1 = (MoveMemberEntry)object1;
                    MoveMemberEntry entry2 = (MoveMemberEntry)object2;
                    return entry1.getStartOffset() - entry2.getStartOffset();
                }
            });

        //create Entry.usedBy if dependency exists
        for (int i = 0; i < entries.size(); i++) {
            MoveMemberEntry upEntry = (MoveMemberEntry)entries.get(i);
            if (upEntry instanceof MoveMemberMemberEntry) {
                MoveMemberMemberEntry entry = (MoveMemberMemberEntry)upEntry;
                SourceElement element = entry.getSourceMember();
                // usedBy.get may give null for a member nothing uses; converToEntryList then
                // yields an empty list.
                List parentElements = usedBy.get(element);
                List parentEntries =
                    converToEntryList(parentElements, entryFromModel);
                entry.setUsedBy(parentEntries);

                //if this is a method let's add the interface relation
                if (entry instanceof MoveMemberMethodEntry) {
                    MoveMemberMethodEntry methodEntry =
                        (MoveMemberMethodEntry)entry;
                    // Reuses the interface map built above, so only interfaces that are themselves
                    // moveable entries end up in the method's list.
                    parentElements = methodToItface.get(element);
                    parentEntries =
                    converToEntryList(parentElements, entryFromModel);
                    methodEntry.setItfaces(parentEntries);
                }
            }
            // Entries are added in sorted order, so table rows follow source position.
            tableModel.addEntry(upEntry);
        }

        // Any model change, such as toggling an entry's include flag, recomputes whether OK is
        // enabled.
        tableModel.addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent evt) {
                    updateOKButton();
                }
            });

        return tableModel;
    }

    /**
     * Translates source elements to their entries in list order, dropping elements that have no
     * entry. Null input returns the shared immutable Collections.EMPTY_LIST, so callers must not
     * add to the result in that case.
     */
    private List converToEntryList(List sourceElementList, HashMap entryFromModel) {
        List parentEntries = Collections.EMPTY_LIST;
        if(sourceElementList != null){
            parentEntries =  new ArrayList(sourceElementList.size());
            for (int j = 0; j < sourceElementList.size(); j++) {
                Object theElement = sourceElementList.get(j);
                MoveMemberEntry pentry =
                    (MoveMemberEntry)entryFromModel.get(theElement);
                if (null != pentry) {
                    parentEntries.add(pentry);
                }
            }
        }
        return parentEntries;
    }

    /**
     * Returns the included method entries in table order, which is source-position order as built
     * by createTableModel.
     */
    public MoveMemberMethodEntry[] getPulledMethodEntries() {
        //cached class lookup
        Class entryClass = class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMethodEntry;
        // The Class is resolved by name once and kept in a static field, so later calls skip
        // Class.forName; the same pattern repeats in each getPulled method.
        if (entryClass == null) {
            entryClass =
 class$("oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberMethodEntry");
            class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMethodEntry =
            entryClass;
        }
        ArrayList methodEntries = getEntries(entryClass);

        MoveMemberMethodEntry res[] =
            (MoveMemberMethodEntry[])methodEntries.toArray(new MoveMemberMethodEntry[methodEntries.size()]);
        return res;
    }

    /**
     * Included interface entries in table order; getConfirmation-style callers get types through
     * getInterfaceClass.
     */
    protected MoveMemberInterfaceEntry[] getPulledInterfaceEntries() {
        //cached class lookup
        Class entryClass = class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberInterfaceEntry;
        if (entryClass == null) {
            entryClass =
 class$("oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberInterfaceEntry");
            class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberInterfaceEntry =
            entryClass;
        }

        ArrayList interfaceEntries = getEntries(entryClass);

        MoveMemberInterfaceEntry res[] =
            (MoveMemberInterfaceEntry[])interfaceEntries.toArray(new MoveMemberInterfaceEntry[interfaceEntries.size()]);
        return res;
    }


    /**
     * MoveMemberMemberEntry is matched with isInstance, so field entries and other subclass
     * entries are all collected; interface entries are not, since they extend MoveMemberEntry
     * directly. The result is re-sorted with Util.SOURCE_ELEMENT_POSITION_COMPARATOR.
     */
    public SourceMember[] getPulledMembers() {
        //cached class lookup
        Class entryClass = class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMemberEntry;
        if (entryClass == null) {
            entryClass =
 class$("oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberMemberEntry");
            class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMemberEntry =
            entryClass;
        }

        ArrayList entries = getEntries(entryClass);

        SourceMember ret[] = new SourceMember[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            MoveMemberMemberEntry memberEntry = (MoveMemberMemberEntry)entries.get(i);
            SourceMember sourceMember = memberEntry.getSourceMember();
            ret[i] = sourceMember;
        }

        Arrays.sort(ret, Util.SOURCE_ELEMENT_POSITION_COMPARATOR);

        return ret;
    }

    /**
     * Same filtering as getPulledMethodEntries, but returns the SourceMethod objects sorted with
     * Util.SOURCE_ELEMENT_POSITION_COMPARATOR.
     */
    public SourceMethod[] getPulledMethods() {
        //cached class lookup
        Class entryClass = class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMethodEntry;
        if (entryClass == null) {
            entryClass =
 class$("oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberMethodEntry");
            class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMethodEntry =
            entryClass;
        }
        ArrayList entries = getEntries(entryClass);

        SourceMethod ret[] = new SourceMethod[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            MoveMemberMethodEntry methodEntry = (MoveMemberMethodEntry)entries.get(i);
            SourceMethod sourceMethod = methodEntry.getMethod();
            ret[i] = sourceMethod;
        }

        Arrays.sort(ret, Util.SOURCE_ELEMENT_POSITION_COMPARATOR);

        return ret;
    }

    /**
     * Included fields only, sorted by source position; getExistingMembers relies on this to list
     * field clashes.
     */
    public SourceFieldVariable[] getPulledFields() {
        //cached class lookup
        Class entryClass = class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberFieldEntry;
        if (entryClass == null) {
            entryClass =
 class$("oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberFieldEntry");
            class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberFieldEntry =
            entryClass;
        }
        ArrayList fieldEntries = getEntries(entryClass);

        SourceFieldVariable ret[] =
            new SourceFieldVariable[fieldEntries.size()];
        for (int i = 0; i < fieldEntries.size(); i++) {
            MoveMemberFieldEntry fieldEntry =
                (MoveMemberFieldEntry)fieldEntries.get(i);
            ret[i] = fieldEntry.getField();
        }

        Arrays.sort(ret, Util.SOURCE_ELEMENT_POSITION_COMPARATOR);

        return ret;
    }

    /**
     * Collects the included entries that are instances of pullUpClass, including instances of its
     * subclasses.
     */
    private ArrayList getEntries(Class pullUpClass) {
        ArrayList ret = new ArrayList();
        MoveMemberTableModel tableModel =
            (MoveMemberTableModel)_members.getModel();
        ArrayList entries = tableModel.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            Object entry = entries.get(i);
            if (pullUpClass.isInstance(entry)) {
                // The instanceof check guards the cast; isIncluded reflects setIncluded calls such
                // as those from preselectMember.
                if (entry instanceof MoveMemberEntry) {
                    MoveMemberEntry moveMemberEntry = (MoveMemberEntry)entry;
                    if (moveMemberEntry.isIncluded()) {
                        ret.add(entry);
                    }
                }
            }
        }

        return ret;
    }

    public SourceClass getSourceSourceClass() {
        return _sourceClass;
    }


    //walk the scope collecting the methods and fields of sourceClass it references
    protected final HashSet
    calculateDependencies(final SourceClass sourceClass,  SourceElement scope) {
        
        // Filled by the anonymous visitor below; as a set it keeps each referenced member once,
        // however often it is referenced.
        final HashSet dependencies = new HashSet(0);
        final Visitor visitor =
            new Visitor() {

                // Records a call only when it resolves to a method that has a SourceMethod element
                // owned by sourceClass; unresolved calls and methods with no source element are
                // ignored.
                protected void whenEnterMethodCallExpression(SourceMethodCallExpression methodCall) {
                    JavaMethod methodRef = methodCall.getResolvedMethod();
                    if (null != methodRef) {
                        SourceMethod method =
                            (SourceMethod)methodRef.getSourceElement();
                        if (method != null) {
                            JavaType clazz = method.getOwningClass();
                            // Calls to methods declared in any other class, including
                            // superclasses, are not recorded.
                            if (sourceClass.equals(clazz)) {
                                dependencies.add(method);
                            }
                        }
                    }
                }

                // Field uses reach the set through simple names; only names resolving to a
                // JavaField whose source element is a SourceFieldVariable owned by sourceClass
                // count.
                protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression simpleNameExpr) {
                    JavaHasType ref = simpleNameExpr.getResolvedObject();
                    if (ref instanceof JavaField) {
                        JavaField fieldRef = (JavaField)ref;
                        SourceElement sourceElement = fieldRef.getSourceElement();
                        if (sourceElement instanceof SourceFieldVariable) {
                            SourceFieldVariable field = (SourceFieldVariable)sourceElement;
                            JavaType type = fieldRef.getOwningClass();
                            
                            if(sourceClass.equals(type)){
                                dependencies.add(field);
                            }
                        }
                    }
                }
            };
        
        // A null scope yields an empty set, so callers can pass a missing block or initializer
        // directly.
        if(scope != null){
          visitor.visit(scope);
        }

        return dependencies;
    }

    protected String getTitle() {
        return getDialogTitle();
    }

    /**
     * No preferences are kept: the default is 0 and updateSettings ignores its argument.
     */
    protected int getDefaultPreferences() {
        return 0;
    }

    protected void updateSettings(CopyableInteger anInt) {
    }

    /**
     * Called from the table model listener on every change.
     */
    protected void updateOKButton() {

        boolean hasSelection = hasSelection();
        setOKButtonEnabled(hasSelection);
    }

    /**
     * Stops at the first included entry; an empty table or one with nothing included returns
     * false.
     */
    protected boolean hasSelection() {
        boolean hasSelection = false;
        MoveMemberTableModel tableModel =
            (MoveMemberTableModel)_members.getModel();

        ArrayList entries = tableModel.getEntries();
        for (int i = 0; !hasSelection && i < entries.size(); i++) {
            Object entry = entries.get(i);
            if (entry instanceof MoveMemberEntry) {
                MoveMemberEntry moveMemberEntry = (MoveMemberEntry)entry;
                if (moveMemberEntry.isIncluded()) {
                    hasSelection = true;
                }
            }
        }

        return hasSelection;
    }


    protected JComponent getDefaultFocusedComponent() {
        return _members;
    }


    /**
     * Registers this object as veto listener on the window, which is how vetoableChange sees close
     * attempts; without this call canClose is never consulted.
     */
    public void setDlg(JEWTDialog dlg) {
        super.setDlg(dlg);
        dlg.addVetoableChangeListener(this);
    }


    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
        // Only the closed property changing to TRUE is checked; other property changes pass
        // untouched.
        if (evt.getPropertyName().equals("closed") && Boolean.TRUE.equals(evt.getNewValue())) {
            boolean canClose = canClose();
            if (!canClose) {
                //cancel action
                throw new PropertyVetoException("", evt);
            }

        }
    }


    //util function to get existing member data in target class
    protected final ArrayList getExistingMembers(JavaClass target,
                                                   boolean includeClassName) {
        // Returns display names of included methods and fields that the target already declares:
        // methods matched by name and parameter types, fields by name only.
        ArrayList ret = new ArrayList(1);
        ArrayList pulledMethods = new ArrayList();
        {
            MoveMemberMethodEntry entries[] = getPulledMethodEntries();
            for (int i = 0; i < entries.length; i++) {
                MoveMemberMethodEntry entry = entries[i];
                SourceMethod method = entry.getMethod();
                pulledMethods.add(method);
            }

        }
        for (int i = 0; i < pulledMethods.size(); i++) {
            SourceMethod method = (SourceMethod)pulledMethods.get(i);
            JavaType[] parameterTypes = Patch.getParameterTypes(method);
            SourceMethod targetMethod =
                (SourceMethod)target.getDeclaredMethod(method.getName(),
                                                       parameterTypes);
            //if target contains this method add to error list
            if (null != targetMethod) {
                // The includeClassName flag is passed for both class-name arguments of
                // Util.getFullMethodName.
                String name =
                    Util.getFullMethodName(method, includeClassName, includeClassName,
                                           false);
                ret.add(name);
            }
        }

        // Fields come sorted by position and are appended after all method names.
        SourceFieldVariable fields[] = getPulledFields();
        for (int i = 0; i < fields.length; i++) {
            SourceFieldVariable field = fields[i];
            String name = field.getName();
            SourceFieldVariable targetField =
                (SourceFieldVariable)target.getDeclaredField(name);
            if (null != targetField) {
                if (includeClassName) {
                    // With the flag set, a clashing field x in target Foo is listed as Foo.x.
                    name = target.getName() + "." + name;
                }
                ret.add(name);
            }
        }

        return ret;
    }

    /**
     * Compares each entry with the member through the entry's equals and includes every match; a
     * null member does nothing.
     */
    public void preselectMember(SourceMember p_selectedMember) {
        if (null != p_selectedMember) {
            MoveMemberTableModel tableModel =
                (MoveMemberTableModel)_members.getModel();
            ArrayList entries = tableModel.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                MoveMemberEntry entry = (MoveMemberEntry)entries.get(i);
                if (entry.equals(p_selectedMember)) {
                    entry.setIncluded(true);
                }
            }
        }
    }

    //ask whether to proceed when the target class already declares moved members
    protected boolean confirmCanProceedWithExistingMembers(JavaClass targetClass) {

        // Returns true when no clash exists; otherwise it lists the clashing names and returns
        // false only when runDialog returns false.
        boolean ret = true;
        ArrayList errorList = getExistingMembers(targetClass, false);
        if (!errorList.isEmpty()) {
        
        
			String pattern = RefactoringArb.getString(116);
			// The message pattern receives the target class name as argument {0}.
			Object[] arguments = { targetClass.getName() };
			String msg = MessageFormat.format(pattern, arguments);            
            
            
            JLabel label = new JLabel();
            JList list =
                new JList(errorList.toArray(new Object[errorList.size()]));

            ResourceUtils.resLabel(label, list, msg);
            JPanel panel = new JPanel(new BorderLayout());
            panel.add(label, BorderLayout.NORTH);
            // The scroll pane keeps a long clash list usable inside the resizable dialog.
            panel.add(new JScrollPane(list), BorderLayout.CENTER);
            IdeMainWindow mainWindow = Ide.getMainWindow();
            JEWTDialog dlg =
                new JEWTDialog(mainWindow, RefactoringArb.getString(111), 3);

            dlg.setOKButtonText(RefactoringArb.getString(356));
            dlg.setContent(panel);
            dlg.setResizable(true);

            if (!WizardLauncher.runDialog(dlg)) {
                ret = false;
            }
        }

        return ret;
    }

    // calculate dependencies of methods/fields on methods/fields in same class
    protected MultiMap calculateDownDependencies(SourceClass sourceClass) {
        // Keys are users and values what they use: if foo() reads field count and calls bar(), foo
        // maps to count and bar.
        List methodList = sourceClass.getSourceMethods();
        MultiMap dependencies = new MultiMap();
        for (int i = 0; i < methodList.size(); i++) {
            SourceMethod method = (SourceMethod)methodList.get(i);
            // Method bodies are scanned against the method's enclosing class, while field
            // initializers below are scanned against sourceClass itself.
            HashSet methodDependencies =
                calculateDependencies(method.getEnclosingClass(), method.getBlock());
            Iterator iterator = methodDependencies.iterator();
            while (iterator.hasNext()) {
                SourceElement element = (SourceElement)iterator.next();
                dependencies.add(method, element);
            }
        }

        final Collection sourceFieldVariables =
            sourceClass.getSourceFieldVariables();
        for (Iterator it = sourceFieldVariables.iterator();
             it.hasNext(); ) {
            SourceFieldVariable sourceFieldVariable =
                (SourceFieldVariable)it.next();
            // The initializer is passed as scope, so a null one adds nothing for that field.
            SourceExpression initializer =
                sourceFieldVariable.getInitializer();
            
            HashSet initializerDependencies =
                calculateDependencies(sourceClass, initializer);
            Iterator iterator = initializerDependencies.iterator();
            while (iterator.hasNext()) {
                SourceElement element = (SourceElement)iterator.next();
                dependencies.add(sourceFieldVariable, element);
            }
        }

        return dependencies;
    }

    /**
     * Loads a class by name; a ClassNotFoundException is rethrown as NoClassDefFoundError carrying
     * its message, so a failed lookup in the getPulled methods surfaces as an Error.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled Class caches for the entry types, shared by every dialog instance.
     */
    private static Class class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberFieldEntry;
    private static Class class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMethodEntry;
    private static Class class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberMemberEntry;
    private static Class class$oracle$jdevimpl$refactoring$oprs$movemember$MoveMemberInterfaceEntry;

}
