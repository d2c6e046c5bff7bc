/*
 * Holds the state shared by the introduce dialogs: the expression being extracted, its occurrence
 * count, the candidate types and the optional combo for choosing among them. A caller sets the
 * candidates with setValidTypesFromExpression and then calls runDialog, which runs the subclass's
 * init before showing the base dialog. init builds its controls, including createTypeComponent,
 * which reads the stored list. Each item change in the type combo calls the subclass's
 * fillSuggestedNames. getSelectedJavaType and getSelectedTypeName answer from the combo when one
 * exists, and otherwise from the single remembered type.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import oracle.ide.Context;
import oracle.ide.util.Pair;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.util.ExpressionUtil;

abstract class IntroduceDialog extends BaseDialog implements ItemListener {
    private final int _occurenceCount;

    protected JCheckBox _replaceAll;

    /**
     * Candidate types from getValidTypes(SourceExpression); the field is null until
     * setValidTypesFromExpression runs.
     */
    private ArrayList _validTypes;

    private JComboBox _typeComponent;

    protected final SourceElement _sourceElement;

    /**
     * The only type when there is one candidate, null when there are none, and the first combo
     * item when a combo is built.
     */
    private JavaType _selectedType;

    IntroduceDialog(String preferenceKey, Context context,
                    SourceElement sourceElement,
                    SourceElement[] replacableExpressions) {
        super(preferenceKey, context);
        _sourceElement = sourceElement;
        // A null array counts as zero occurrences.
        _occurenceCount =
                replacableExpressions == null ? 0 : replacableExpressions.length;
    }

    /**
     * init must run first so the subclass's controls exist when the base dialog is shown.
     */
    public final boolean runDialog() {
        init();
        return super.runDialog();
    }

    /**
     * Zero candidates give a null type and no combo, and one candidate gives that type fixed with
     * no combo. More than one gives a combo of (qualified name, type) pairs starting at the first,
     * and the listener makes each selection change refresh the suggested names.
     */
    protected final JComboBox createTypeComponent() {
        _typeComponent = null;
        ArrayList validTypes = getValidTypes();
        int validTypeSize = validTypes.size();
        if (validTypeSize == 0) {
            _selectedType = null;
        } else if (validTypeSize == 1) {
            _selectedType = (JavaType) validTypes.get(0);
        } else {
            Pair[] items = new Pair[validTypeSize];
            for (int i = 0; i < validTypeSize; i++) {
                JavaType validType = (JavaType) validTypes.get(i);
                items[i] =
                        new Pair(validType.getQualifiedName(), validType);
            }
            JComboBox comboBox = new JComboBox(items);
            comboBox.addItemListener(this);
            comboBox.setSelectedIndex(0);
            _typeComponent = comboBox;
            _selectedType = (JavaType) items[0].second;
        }
        return _typeComponent;
    }

    protected abstract void init();

    /**
     * Builds the candidate list from the resolved type, followed by its hierarchy for non-array
     * types. When the expected type is known, candidates not assignable to it or not visible from
     * the enclosing class are dropped. Arrays get only their own type. An unresolved or
     * mixed-element type falls back to the expected type alone, or to an empty list.
     */
    private static ArrayList getValidTypes(SourceExpression expression) {
        ArrayList validTypes = new ArrayList();

        JavaType resolvedType = expression.getResolvedType();
        boolean isRecognizedType = true;

        if (resolvedType != null) {
            if (resolvedType.isArray()) {
                JavaType baseComponentType =
                        resolvedType.getBaseComponentType();
                if (baseComponentType.isPrimitive()) {
                    String qualifiedName =
                            baseComponentType.getQualifiedName();
                    if ("null".equals(qualifiedName)) {
                        // an initializer list with elements of multiple
                        // types, such as {null, String.class, null}
                        isRecognizedType = false;
                    }
                }
            }
        } else {
            isRecognizedType = false;
        }
        if (isRecognizedType) {
            // the resolved type should always appear as the first member of the returned list
            validTypes.add(0, resolvedType);
            if (!resolvedType.isArray()) {
                // collect the expected type of the expression and the resolved types hierarchy 
                // to derive the types, we append the types of superclasses and interfaces after
                // the resolved type
                JavaType expectedType =
                        ExpressionUtil.getExpectedType(expression);

                final Collection resolvedHierarchy =
                    resolvedType.getHierarchy();
                validTypes.addAll(resolvedHierarchy);

                // restrict the candidates to those fitting the expected type
                if (expectedType != null) {
                    SourceElement parent = expression.getParent();
                    // Climbs the parents to the nearest enclosing JavaClass, whose package is used
                    // by the visibility checks.
                    while (!(parent instanceof JavaClass)) {
                        parent = parent.getParent();
                    }
                    JavaClass invokingClass = (JavaClass) parent;
                    String invokingPackageName =
                        invokingClass.getPackageName();

                    // we delete invalid types from the candidates list. 
                    for (int i = validTypes.size() - 1; i >= 0; i--) {
                        JavaType validType =
                            (JavaType) validTypes.get(i);
                        boolean isValidType = false;
                        // valid types are those which are assignable to the expected type 
                        // and visible from the invoking source element

                        boolean isAssignableFrom =
                            expectedType.isAssignableFrom(validType);
                        if (isAssignableFrom) {
                            // A candidate stays only if it is visible from the invoking class:
                            // public; package-private in the same package; protected in the same
                            // package or a supertype of the invoking class; private when nested
                            // in the same top-level class as the invoking class.
                            if (validType.isPublic()) {
                                isValidType = true;
                            } else if (validType.isPackagePrivate()) {
                                if (invokingPackageName.equals(validType.getPackageName())) {
                                    isValidType = true;
                                }
                            } else if (validType.isProtected()) {
                                if (validType.isAssignableFrom(invokingClass)) {
                                    isValidType = true;
                                } else if (invokingPackageName.equals(validType.getPackageName())) {
                                    isValidType = true;
                                }
                            } else if (getTopLevelName(validType).equals(getTopLevelName(invokingClass))) {
                                isValidType = true;
                            }
                        }
                        if (!isValidType) {
                            validTypes.remove(i);
                        }
                    }
                    return validTypes;
                }
            }
        } else {
            // check the expected type
            // (happens for {null, String.class, null})
            JavaType expectedType =
                    ExpressionUtil.getExpectedType(expression);
            if (expectedType != null) {
                validTypes.add(expectedType);
            }
        }
        return validTypes;
    }

    private ArrayList getValidTypes() {
        return _validTypes;
    }

    /**
     * Cuts the qualified name at the first dot after the package prefix. For package p.q and name
     * p.q.Outer.Inner, start is 4, the dot is at 9 and the result is p.q.Outer. A name with no
     * further dot is returned whole, and a null or empty package starts the search at 0.
     */
    private static String getTopLevelName(JavaType type) {
        String qualifiedName = type.getQualifiedName();
        String packageName = type.getPackageName();
        int start = (packageName == null || packageName.length() == 0) ? 0 : packageName.length() + 1;
        int dot = qualifiedName.indexOf('.', start);
        return dot < 0 ? qualifiedName : qualifiedName.substring(0, dot);
    }

    private void setValidTypes(ArrayList validTypes) {
        _validTypes = validTypes;
    }

    /**
     * Must be called before runDialog, because init reaches createTypeComponent, which reads the
     * stored list.
     */
    public final void setValidTypesFromExpression(SourceExpression expression) {
        ArrayList validTypes = getValidTypes(expression);
        setValidTypes(validTypes);
    }

    protected abstract void fillSuggestedNames();

    protected final int getOccurenceCount() {
        return _occurenceCount;
    }

    /**
     * JComboBox fires an item event for both the deselected and the selected item, so one type
     * change calls fillSuggestedNames twice.
     */
    public final void itemStateChanged(ItemEvent e) {
        fillSuggestedNames();
    }

    /**
     * False when no checkbox was created, which IntroduceDataMemberDialog does for fewer than two
     * occurrences.
     */
    final boolean isReplaceAll() {
        return _replaceAll != null && _replaceAll.isSelected();
    }

    /**
     * Takes the type from the selected combo pair when a combo exists; otherwise it is the single
     * or null type chosen in createTypeComponent.
     */
    protected JavaType getSelectedJavaType() {
        JavaType ret;
        if (_typeComponent != null) {
            Object selectedItem = _typeComponent.getSelectedItem();
            Pair pair = (Pair) selectedItem;
            ret = ((JavaType) pair.second);
        } else {
            ret = _selectedType;
        }
        return ret;
    }

    /**
     * Same source as getSelectedJavaType but yields the name, falling back to java.lang.Object
     * when there is no candidate type.
     */
    protected String getSelectedTypeName() {
        String ret;
        if (_typeComponent != null) {
            Object selectedItem = _typeComponent.getSelectedItem();
            Pair pair = (Pair) selectedItem;
            ret = (String) pair.first;
        } else {
            if (_selectedType == null) {
                ret = "java.lang.Object";
            } else {
                ret = _selectedType.getQualifiedName();
            }
        }
        return ret;
    }
}
