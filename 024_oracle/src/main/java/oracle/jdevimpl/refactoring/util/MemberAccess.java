package oracle.jdevimpl.refactoring.util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * Finds the non-public members a piece of code uses that may become inaccessible once the code
 * moves to another class, and asks the user whether to make them public.
 */
public class MemberAccess
{
    /**
     * Returns the set of non-public types, fields and methods referenced
     * in the given syntax tree.
     *
     * @return a possibly-empty set of JavaType/JavaField/JavaMethod objects.
     */
    public static Set getAccessedMembers(SourceElement scope) {
        // A set, so a member used many times in the scope is recorded once and listed once in the
        // dialog.
        HashSet ret = new HashSet();

        // Scan for types, methods and fields used within the selection.
        List elements = SourceElementAsList.asList(scope);
        // Every element of the flattened tree is visited; only the symbol kinds below add entries,
        // and all others are ignored.
        for (int i = 0; i < elements.size(); i++) {
            SourceElement sourceElement = (SourceElement) elements.get(i);
            switch (sourceElement.getSymbolKind()) {
            case 53:
            case 55: {
                    // method invocations
                    SourceInvokeExpression sourceInvokeExpression =
                        (SourceInvokeExpression) sourceElement;
                    JavaMethod resolvedMethod =
                        sourceInvokeExpression.getResolvedMethod();
                    // An invocation that does not resolve gives null and is skipped, not reported.
                    if (resolvedMethod != null &&
                        !resolvedMethod.isPublic()) {
                        ret.add(resolvedMethod);
                    }
                }
                break;

            case 27: {
                    // type references
                    SourceTypeReference sourceTypeReference =
                        (SourceTypeReference) sourceElement;
                    JavaType resolvedType = sourceTypeReference.getResolvedType();
                    // Public types never need widening, so they are never recorded.
                    if (resolvedType != null && !resolvedType.isPublic()) {
                        // Use the element type of arrays
                        while (resolvedType.isArray()) {
                            resolvedType = resolvedType.getComponentType();
                        }
                        // Record the raw type of parameterized types
                        resolvedType = resolvedType.getTypeErasure();
                        // Unwrapping first and then erasing makes Foo<String>[] and Foo<Integer>
                        // both end up as the single entry Foo, so each type is offered once.
                        ret.add(resolvedType);
                    }
                }
                break;

            case 49:
            case 57: {
                    // expressions that may resolve to a field
                    SourceExpression sourceDotExpression =
                        (SourceExpression) sourceElement;
                    JavaHasType resolvedObject =
                                 sourceDotExpression.getResolvedObject();
                    if (resolvedObject != null) {
                        switch (resolvedObject.getElementKind()) {
                        // Only a resolution of this kind is cast to JavaField and kept; any other
                        // resolved kind from these expressions is ignored.
                        case 5:
                            // A field I use within my scope.
                            JavaField javaField = (JavaField) resolvedObject;
                            if (!javaField.isPublic()) {
                                ret.add(javaField);
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }

        // Never null; empty when the scope uses only public members.
        return ret;
    }

    /**
     * If some of the members that are used by the given element are not
     * accessible from the target class, we let the user confirm making
     * them public.
     * Private members always need to be changed; package-private and
     * protected members only when the target is in another package.
     * @return true if the action was not cancelled.
     */
    public static boolean updateAccessModifiers(
        RefactoringCommandSupport refactoringCommandSupport,
        SourceElement scope,
        SourceClass targetSourceClass)
    {
        // Stays true when no member needs widening, so the caller goes on without a dialog.
        boolean ret = true;         // No permission necessary

        SourceFile srcSourceFile = scope.getOwningSourceFile();
        SourceFile targetSourceFile = targetSourceClass.getOwningSourceFile();

        // Within the same source file nothing is collected or changed and no dialog is shown.
        boolean isSameFile = srcSourceFile.equals(targetSourceFile);
        if (!isSameFile) {
            Set accessedMembers = getAccessedMembers(scope);

            String srcPackageName = srcSourceFile.getPackageName();
            String targetPackageName = targetSourceFile.getPackageName();

            // Package names are compared as plain strings, so "a.b" and "a.b.c" count as different
            // packages.
            boolean isSamePackage = srcPackageName.equals(targetPackageName);

            ArrayList modifyMembers = new ArrayList();
            Iterator i = accessedMembers.iterator();
            while (i.hasNext()) {
                JavaMember javaMember = (JavaMember) i.next();
                // Public members never reach this loop, because getAccessedMembers leaves them
                // out.
                if (javaMember.isPrivate()) {
                    // private members always need to be fixed
                    modifyMembers.add(javaMember);
                }
                else {
                    // Across packages both package-private and protected members are widened;
                    // within one package only private ones are.
                    if (!isSamePackage &&
                        (javaMember.isPackagePrivate() ||
                         javaMember.isProtected())) {
                        // Package-private and protected members needn't be
                        // fixed if we are in the same package.
                        modifyMembers.add(javaMember);
                    }
                }
            }
            // The dialog only opens when at least one member needs widening.
            if (modifyMembers.size() > 0) {
                ret =
                confirmAndUpdateAccessModifiers(refactoringCommandSupport,
                                                modifyMembers);
            }
        }

        return ret;
    }

    /**
     * Confirm and widen access modifiers.
     * Private members and package-private members may need to be modified.
     * @return true if the action was not cancelled.
     */
    public static boolean confirmAndUpdateAccessModifiers(
            RefactoringCommandSupport refactoringCommandSupport,
            Collection modifyMembers)
    {
        // Becomes true only after the user accepts; cancelling leaves every member unchanged.
        boolean ret = false;

        Collection membersToModify =
            confirmMembers(modifyMembers);
        // Accepting with every box unchecked gives an empty collection. The result is still true,
        // and nothing is modified.
        if (membersToModify != null) {
            updateConfirmedMembers(refactoringCommandSupport, membersToModify);
            ret = true;
        }
        return ret;
    }

    /**
     * Confirm the members to make public.
     * Private or package-private members may need to be modified.
     * @return collection of members to modify, or null 
     * if the action should be cancelled.
     * @see #confirmAndUpdateAccessModifiers on how to make the modification
     */
    public static Collection confirmMembers(Collection modifyMembers)
    {
        // For empty input this empty list is returned without a dialog. It is immutable, so
        // callers must not add to it.
        Collection ret = Collections.EMPTY_LIST;
        int size = modifyMembers.size();

        if (size > 0) {
            String[] columnNames = {
                " ",
                RefactoringArb.getString(357),
                RefactoringArb.getString(358)
            };
            // One row per member, in iteration order. The read-back after the dialog iterates
            // again and pairs row i with the i-th member, so the collection's order must not
            // change in between.
            Object[][] data = new Object[size][3];
            Iterator i = modifyMembers.iterator();
            int rowIndex = 0;
            while (i.hasNext()) {
                JavaMember javaMember = (JavaMember) i.next();
                String prettyName;

                switch (javaMember.getElementKind()) {
                case 3:
                    JavaClass javaClass = (JavaClass) javaMember;
                    prettyName = javaClass.getQualifiedName();
                    break;

                case 5:
                    JavaField javaField = (JavaField) javaMember;
                    JavaClass owningClass = javaField.getOwningClass();
                    String qualifiedName = owningClass.getQualifiedName();
                    String fieldName = javaField.getName();

                    // For example, a field count in class a.b.Foo is shown as a.b.Foo.count.
                    prettyName = qualifiedName + "." + fieldName;
                    break;

                case 8:
                    JavaMethod javaMethod = (JavaMethod) javaMember;
                    prettyName =
                        Util.getFullMethodName(javaMethod, true, true, false);
                    break;

                default:
                    // don't translate if this will never happen!
                    prettyName = "???";
                }

                // Every row starts checked, so accepting without changes widens all listed
                // members.
                data[rowIndex][0] = Boolean.TRUE;
                data[rowIndex][1] = prettyName;
                // The target modifier is always public; no narrower choice is offered.
                data[rowIndex][2] = "public";
                rowIndex++;
            }

            DefaultTableModel defaultTableModel =
                new DefaultTableModel(data, columnNames) {
                    /**
                     * Get the type of object in a column.
                     * JTable calls this method to determine the default
                     * renderer for displaying a column of data,
                     * or its default editor for editing data in a column.
                     * This allows us to have a checkbox renderer.
                     */
                    public Class getColumnClass(int columnIndex) {
                        // Column 0 reports Boolean so that JTable gives it a checkbox renderer and
                        // editor; the other columns keep the default class.
                        return (columnIndex != 0) ? super.getColumnClass(columnIndex)
                               : Boolean.class;
                    }
                };
            NiceTable table = new NiceTable(defaultTableModel);
            table.setAutoResizeMode(table.AUTO_RESIZE_OFF);
            table.autoSizeColumnsToFit();

            JLabel label = new JLabel();
            ResourceUtils.resLabel(label, table,
                                   RefactoringArb.getString(359));
            JScrollPane scrollPane = new JScrollPane(table);
            // Matching the viewport to the table keeps the empty area below the last row from
            // showing a different background.
            scrollPane.getViewport().setBackground(table.getBackground());
            JPanel panel = new JPanel(new GridBagLayout());

            Insets insets = new Insets(2, 2, 2, 2);
            panel.add(label,
                      new GridBagConstraints(0, // gridX
                                             0, // gridY
                                             1, // gridWidth
                                             1, // gridHeight
                                             0.0, // weightX
                                             0.0, // weightY
                                             GridBagConstraints.WEST, // anchor
                                             GridBagConstraints.NONE, // fill
                                             insets, // insets
                                             0, 0));
            // Only the scroll pane has weight and fills both ways, so resizing the dialog grows
            // the table while the label keeps its size.
            panel.add(scrollPane,
                      new GridBagConstraints(0, // gridX
                                             1, // gridY
                                             1, // gridWidth
                                             1, // gridHeight
                                             1.0, // weightX
                                             1.0, // weightY
                                             GridBagConstraints.WEST, // anchor
                                             GridBagConstraints.BOTH, // fill
                                             insets, // insets
                                             0, 0));
            // The topic id ties this panel to its context help page.
            HelpSystem.getHelpSystem().
            registerTopic(panel, "f1_jrf_dconfirmaccssbltychng_html");

            JEWTDialog dialog =
                new JEWTDialog(Ide.getMainWindow(),
                               RefactoringArb.getString(360),
                               7);

            dialog.setContent(panel);
            dialog.setResizable(true);
            if (dialog.runDialog()) {
                // user accepted, OK
                ret = new ArrayList(modifyMembers.size());
                i = modifyMembers.iterator();
                rowIndex = 0;
                while (i.hasNext()) {
                    JavaMember javaMember = (JavaMember) i.next();
                    // The checkbox state the user left decides the outcome; any value other than
                    // Boolean.TRUE drops the member.
                    Object value = defaultTableModel.getValueAt(rowIndex, 0);
                    if (Boolean.TRUE.equals(value)) {
                        ret.add(javaMember);
                    }
                    rowIndex++;
                }
            } else {
                // user cancelled
                ret = null;
            }
        }
        // Null means cancelled; an empty collection means accepted with nothing to change.
        return ret;
    }

    /**
     * Makes each confirmed member public in its source. A member with no source element is skipped
     * silently. Package-private members carry no modifier flag, so adding PUBLIC is enough for
     * them.
     */
    public static void updateConfirmedMembers(
        RefactoringCommandSupport refactoringCommandSupport,
        Collection membersToModify)
    {
        Iterator i = membersToModify.iterator();
        while (i.hasNext()) {
            JavaMember javaMember = (JavaMember) i.next();
            SourceMember sourceMember =
                (SourceMember) javaMember.getSourceElement();
            if (sourceMember != null) {
                refactoringCommandSupport.beginTransaction(sourceMember);
                // remove old modifiers
                sourceMember.removeModifiers(Modifier.PROTECTED |
                                             Modifier.PRIVATE);
                // add new modifiers
                sourceMember.addModifiers(Modifier.PUBLIC);
            }
        }
    }
}
