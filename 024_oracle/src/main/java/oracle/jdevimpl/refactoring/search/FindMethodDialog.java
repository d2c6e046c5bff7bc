/*
 * Shows the usages dialog for a method or constructor. Its "What" panel can hold several controls:
 * a chooser for which class's declaration to search (only when the method is found in more than
 * one class), an overloads option, and options for calls and overrides. Their states go in the low
 * bits of the same settings integer whose top bits FindDialog uses. updateOKButton keeps the OK
 * button and the overloads box in step with the choices. getSearchedMethod turns the chosen class
 * name back into a JavaMethod.
 */
package oracle.jdevimpl.refactoring.search;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

/**
 * Simple dialog for Find Method usages.
 *
 */
public class FindMethodDialog extends FindDialog 
{  
    public static final String PREFERENCE_KEY = "FIND_METHOD_DLG_DEFAULTS";

    /**
     * Added to the qualified name when the owning class has an empty simple name;
     * getSearchedMethod spots it by this suffix.
     */
    private static final String ANONYMOUS_NAME = "<Anonymous>";

    /**
     * These low bits do not overlap FindDialog's top-three-bit flags, so both sets fit in one
     * CopyableInteger.
     */
    private static final int PREF_OVERLOADED = 1;
    private static final int PREF_METHOD_CALLS = 1 << 1;
    private static final int PREF_METHOD_DECLS = 1 << 2;

    private JavaMethod _javaMethod;
    private JComboBox _cls;
    private JCheckBox _overloaded;
    private JCheckBox _searchMethodCalls;
    private JCheckBox _searchMethodOverrides;

    
    public FindMethodDialog(Context context, JavaMethod javaMethod) {
        super(PREFERENCE_KEY, context);
        // Must be assigned before init(), because init calls createWhatPanel, canSearchComments
        // and canSearchNonJavaFiles, which all read _javaMethod.
        _javaMethod = javaMethod;
        init();
    }
    

    /**
     * ret stays null until a control is added. A constructor with no other constructors therefore
     * returns null, and FindDialog then puts the "Where" panel in the first column.
     */
    protected JPanel createWhatPanel() {
        JPanel ret = null;

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(150)));

        CopyableInteger settings = getSettings();
        Insets insets = new Insets(2, 2, 2, 2);
        
        if (!_javaMethod.isConstructor()) {
            String[] clss = getDefiningClasses();

            // With just one defining class there is nothing to choose, so _cls stays null and
            // every later check treats the owning class as the choice.
            if (clss.length > 1) {
                JLabel clsLabel = new JLabel();
                _cls = new JComboBox(clss);
                _cls.setSelectedIndex(0);
                updateOnChanges(_cls);
                ResourceUtils.resLabel(clsLabel, _cls, RefactoringArb.getString(151));

                panel.add(clsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, insets, 2, 0));
                panel.add(_cls, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.NONE, insets, 2, 0));

                ret = panel;
            }
        }

        if (hasOverloadedMethods()) {
            _overloaded = new JCheckBox();
            _overloaded.setSelected(settings.isBitSet(PREF_OVERLOADED));

            String labelText;
            
            if (_javaMethod.isConstructor()) {
                labelText = RefactoringArb.getString(152);
            } else {
                labelText = RefactoringArb.getString(153);
            }
                
            ResourceUtils.resButton(_overloaded, labelText);
            
            panel.add(_overloaded, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 2, 0));
            ret = panel;
        }

        if (!_javaMethod.isConstructor()) {
            String label = RefactoringArb.getString(181);
            _searchMethodCalls = new JCheckBox();
            ResourceUtils.resButton(_searchMethodCalls, label);
            _searchMethodCalls.setSelected(settings.isBitSet(PREF_METHOD_CALLS));
            updateOnChanges(_searchMethodCalls);

            panel.add(_searchMethodCalls, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                                 GridBagConstraints.NONE, insets, 2, 0));

            // A final method cannot be overridden, so the overrides option is left out and
            // _searchMethodOverrides stays null.
            if (!_javaMethod.isFinal()) {
                String overridesLabel = RefactoringArb.getString(182);
                _searchMethodOverrides = new JCheckBox();
                ResourceUtils.resButton(_searchMethodOverrides, overridesLabel);
                _searchMethodOverrides.setSelected(settings.isBitSet(PREF_METHOD_DECLS));
                panel.add(_searchMethodOverrides, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                                         GridBagConstraints.NONE, insets, 2, 0));
                updateOnChanges(_searchMethodOverrides);
            }

            ret = panel;
        }

        if (ret != null) {
            // An empty panel at row 99, below the used rows 0 to 3, takes all the extra space,
            // which keeps the controls at the top left.
            ret.add(new JPanel(), new GridBagConstraints(0, 99, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.NONE, insets, 0, 0));
        }

        return ret;
    }


    protected String getTitle() {
        String fullName = Util.getFullMethodName(_javaMethod, true, false, false);
        return MessageFormat.format(RefactoringArb.getString(44), fullName);
    }
    

    protected int getDefaultPreferences() {
        // All three method-level options start checked.
        return PREF_METHOD_CALLS | PREF_METHOD_DECLS | PREF_OVERLOADED;
    }
    

    protected void updateSettings(CopyableInteger settings) {
        super.updateSettings(settings);
        
        // hasSearchOverloaded also needs the box to be enabled, so a disabled box saves false even
        // if it is ticked.
        settings.setBit(PREF_OVERLOADED, hasSearchOverloaded());

        // The calls and overrides bits are only written when their checkboxes exist; for a
        // constructor they keep their earlier values.
        if (_searchMethodCalls != null) {
            settings.setBit(PREF_METHOD_CALLS, _searchMethodCalls.isSelected());
        }

        if (_searchMethodOverrides != null) {
            settings.setBit(PREF_METHOD_DECLS, _searchMethodOverrides.isSelected());
        }
    }
    

    protected void updateOKButton() {
        // Does nothing until isInitialized is true, since the controls it reads are only assigned
        // while the dialog is being built.
        if (isInitialized()) {
            if (_overloaded != null) {
                boolean canOverload = false;

                // Overloads are counted only in the owning class, which is always item 0 of the
                // chooser. So if a superclass is picked, the option is disabled and
                // hasSearchOverloaded returns false.
                if (_cls == null || _cls.getSelectedIndex() == 0) {
                    canOverload = hasOverloadedMethods();
                }

                _overloaded.setEnabled(canOverload);
            }

            boolean hasSomethingToSearch;

            // A method needs calls or overrides checked and enabled before OK is allowed. A
            // constructor always allows OK.
            if (!_javaMethod.isConstructor()) {
                hasSomethingToSearch = hasSearchMethodCalls() || hasSearchMethodOverrides();
            } else {
                hasSomethingToSearch = true;
            }

            setOKButtonEnabled(hasSomethingToSearch);
        }
    }


    /**
     * For a method, counts the methods with the same name in the owning class other than this one;
     * foo() beside foo(int) gives a count of 1, so the result is true. For a constructor, the
     * result is true when the class declares more than one constructor.
     */
    protected boolean hasOverloadedMethods() {
        boolean canOverload;

        if (!_javaMethod.isConstructor()) {
            String methodName = _javaMethod.getName();
            JavaClass owningClass = _javaMethod.getOwningClass();
            int overloadCount = 0;
            Collection methods = owningClass.getMethods(methodName);
            Iterator iterator = methods.iterator();

            while (iterator.hasNext()) {
                JavaMethod javaMethod = (JavaMethod)iterator.next();
                if (!_javaMethod.equals(javaMethod)) {
                    overloadCount++;
                }
            }

            canOverload = overloadCount > 0;
        } else {
            JavaClass owningClass = _javaMethod.getOwningClass();
            Collection declaredConstructors = owningClass.getDeclaredConstructors();
            canOverload = declaredConstructors.size() > 1;
        }

        return canOverload;
    }


    protected JComponent getDefaultFocusedComponent() {
        // May be null when the class chooser was not created.
        return _cls;
    }


    protected String getHelpTopicID() {
        return "f1_jed_usages_of_method_dlg_html"; // No I18N
    }

    
    protected boolean canSearchComments() {
        // For a constructor, the comments and non-Java options are not shown, so the "Where" panel
        // offers only the libraries option.
        return !_javaMethod.isConstructor();
    }


    protected boolean canSearchNonJavaFiles() {
        return !_javaMethod.isConstructor();
    }

    /**
     * Item 0 is always the owning class, which updateOKButton relies on. After it comes each class
     * in the hierarchy that has a method with the same name and parameter types.
     */
    private String[] getDefiningClasses() {
        ArrayList ret = new ArrayList();
        JavaClass owningClass = _javaMethod.getOwningClass();
        String qualifiedName = owningClass.getQualifiedName();
        String displayName;
        
        if (owningClass.getName().length() > 0) {
            displayName = qualifiedName;
        } else {
            displayName = qualifiedName + ANONYMOUS_NAME;
        }
        
        ret.add(displayName);

        /* Get super classes that also have the same method. */
        Collection hierarchy = owningClass.getHierarchy();
        String methodName = _javaMethod.getName();
        JavaType[] parameterTypes = Patch.getParameterTypes(_javaMethod);
        Iterator iterator = hierarchy.iterator();

        while (iterator.hasNext()) {
            JavaClass javaClass = (JavaClass)iterator.next();
            JavaMethod superMethod = javaClass.getMethod(methodName, parameterTypes);

            if (superMethod != null) {
                String superName = javaClass.getQualifiedName();
                ret.add(superName);
            }
        }

        return (String[])ret.toArray(new String[ret.size()]);
    }


    public JavaMethod getSearchedMethod() {
        JavaMethod ret;
        
        if (_cls != null) {
            String selectedClassName = _cls.getSelectedItem().toString();
            
            // An anonymous class cannot be found by name, so its entry maps straight back to the
            // original method.
            if (selectedClassName.endsWith(ANONYMOUS_NAME)) {
                ret = _javaMethod;
            } else {
                Context context = getContext();
                Project project = context.getProject();
                JavaManager javaManager = JavaManager.getJavaManager(project);
                // Any other entry, including the owning class, is found by qualified name through
                // the JavaManager for the context's project. The method is then found by the
                // original name and parameter types.
                JavaClass javaClass = javaManager.getClass(selectedClassName);
                ret = javaClass.getMethod(_javaMethod.getName(), _javaMethod.getParameterTypes());
            }
        } else {
            ret = _javaMethod;
        }

        return ret;
    }


    public boolean hasSearchOverloaded() {
        // All three checks are needed: the box may not exist, and updateOKButton may have disabled
        // it while it stays ticked.
        return _overloaded != null && _overloaded.isSelected() && _overloaded.isEnabled();
    }


    /**
     * Null for constructors; a disabled box counts as not chosen.
     */
    public boolean hasSearchMethodCalls() {
        return _searchMethodCalls != null && _searchMethodCalls.isSelected() && _searchMethodCalls.isEnabled();
    }


    public boolean hasSearchMethodOverrides() {
        return _searchMethodOverrides != null && _searchMethodOverrides.isSelected() && _searchMethodOverrides.isEnabled();
    }

}
