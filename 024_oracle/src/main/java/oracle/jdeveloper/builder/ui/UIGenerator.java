/*
 * Inserts generated UI code into an existing class that must already declare a no-argument
 * jbInit() method. addDetails stores the java manager, file and class, and picks field modifiers
 * from the UI editor's default member scope setting. It then scans jbInit for the last assignment
 * and the last method call that is not an add call, and calls the template methods in a fixed
 * order: imports, interfaces, fields, properties, components, methods, other. The protected
 * helpers those methods use share that state: new assignments go after the last assignment,
 * property calls go after the last property call, and component calls are inserted with no anchor
 * element.
 */
package oracle.jdeveloper.builder.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.jdeveloper.builder.cls.AbstractGenerator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.uieditor.UIEditorOptions;

/**
 * Base generator for UI classes. Subclasses override the template methods
 * to add imports, interfaces, fields, properties, components and methods;
 * this class provides the utility methods they use to insert code into
 * the class and its jbInit() method.
 */
public class UIGenerator extends AbstractGenerator {
    /**
     * These fields are set by addDetails; the getters and helpers depend on it having run first.
     */
    private JavaManager _mgr;
    private SourceFile _file;
    private SourceClass _cls;
    private SourceMethod _init;
    /**
     * Modifier value given to every field made by addField. It keeps its earlier value (initially
     * 0) when no UIEditorOptions entry is stored.
     */
    private int _mods;
    /**
     * Anchor for the next addAssignment: the last assignment found in jbInit, or the last one
     * inserted; null means no anchor yet.
     */
    private SourceElement _lastAssign;
    /**
     * Anchor for the next addProperty: the last non-add method call found in jbInit, or the last
     * property call inserted.
     */
    private SourceElement _lastPropertySet;

    /**
     * Add the details to the source for the given java manager, source file,
     * and source class
     *
     * @param mgr java manager
     * @param file source file
     * @param cls source class
     */
    protected final void addDetails(JavaManager mgr, SourceFile file,
                                    SourceClass cls)
    {
        _mgr = mgr;
        _file = file;
        _cls = cls;

        UIEditorOptions opts =
            (UIEditorOptions)Ide.getSettings().getData("UIEditorOptions");
        if (opts != null) {
            // map the default member scope setting to field modifiers
            switch (opts.getDefaultMemberScope()) {
            case 0:
                _mods = 1;
                break;
            case 1:
                _mods = 4;
                break;
            case 3:
                _mods = 2;
                break;
            // Scope codes other than 0, 1 and 3 give modifier 0.
            default:
                _mods = 0;
            }
        }

        //find the init method and the last thing added to it (to know where to insert)
        _init = cls.getSourceMethod("jbInit", new JavaType[0]);
        // Precondition: the class declares a no-argument jbInit(), as UIBuilderModel.generate
        // adds; if it does not, _init is null and this call throws.
        SourceBlock block = _init.getBlock();
        Iterator iterator = block.getCodeElements().iterator();
        // Walks every element in order, so each anchor ends on the last match. For example, [a =
        // x, b.setText(t), p.add(b), c = y] leaves _lastAssign at c = y and _lastPropertySet at
        // b.setText(t).
        while (iterator.hasNext()) {
            SourceElement element = (SourceElement) iterator.next();
            if (element instanceof SourceAssignmentExpression) {
                _lastAssign = element;
            }
            else if (element instanceof SourceMethodCallExpression &&
                     !_isAddCall((SourceExpression)element)) {
                _lastPropertySet = element;
            }
        }

        // Fixed order: each step sees the code added by the earlier ones, so properties are set
        // before components are added, and methods are added after both.
        addImports();
        addInterfaces();
        addFields();
        setProperties();
        addComponents();
        addMethods();
        addOther();
    }

    //template methods for subclasses
    protected void addImports()
    {
    }

    protected void addInterfaces()
    {
    }

    protected void addFields()
    {
    }

    protected void setProperties()
    {
    }

    protected void addComponents()
    { }

    protected void addMethods()
    { }

    protected void addOther()
    { }

    //------------------------------------------
    // Utility methods for subclasses
    //------------------------------------------

    //getters
    protected final JavaManager getJavaManager()
    {
        return _mgr;
    }

    protected final SourceFile getSourceFile()
    {
        return _file;
    }

    protected final SourceClass getSourceClass()
    {
        return _cls;
    }

    protected final SourceMethod getInitMethod()
    {
        return _init;
    }

    //imports
    protected final void addImport(String newImp)
    {
        Set importNames =_file.getSourceImportNames();
        // Exact duplicates are skipped.
        if (importNames.contains(newImp))
            return;

        String pkg = JotNames.getPackageFromFullClassName(newImp);
        String cls = JotNames.getShortClassName(newImp);
        // Names with no package are never added. A single-class import is also skipped when its
        // package wildcard is present; for example, java.awt.event.WindowEvent is skipped when
        // java.awt.event.* is imported. A wildcard import itself is added whenever it is not
        // already present.
        if (pkg.length() > 0) {
            String multiImport = pkg + ".*";
            if (cls.equals("*") || !importNames.contains(multiImport))
                SourceUtils.addImport(_file, newImp);
        }
    }

    protected final void addInterface(String iface)
    {
        // Appends the interface type without checking whether the class already implements it.
        _cls.getSourceInterfaces().add(_file.getFactory().createType(iface));
    }

    //member adding
    protected final SourceFieldDeclaration addField(String type, String name,
                                                    String initText)
    {
        // Every field gets _mods as its modifiers; the boolean overload passes null initText when
        // no default initializer is wanted.
        SourceFieldDeclaration field = SourceUtils.createField(_cls, type, name,
                                                               _mods,
                                                               initText);
        //add after the last field, or at the top if there is none yet
        List fields = _cls.getSourceFieldDeclarations();
        // Keeps fields grouped: the first field goes before all other members, and each later one
        // goes right after the current last field declaration.
        if (fields.size() == 0)
            _cls.getSourceMembers().add(0, field);
        else {
            SourceFieldDeclaration lastField =
                (SourceFieldDeclaration)fields.get(fields.size() - 1);
            SourceUtils.addMember(_cls, field, lastField, false);
        }
        return field;
    }

    protected final SourceFieldDeclaration addField(String type, String name,
                                                    boolean hasDefaultInit)
    {
        // For example, type JButton with hasDefaultInit true gives the initializer text new
        // JButton().
        String initText = (hasDefaultInit ? ("new " + type + "()") : null);
        return addField(type, name, initText);
    }

    protected final void addAssignment(String varName, String value)
    {
        SourceBlock block = _init.getBlock();
        SourceExpression assign =
            SourceUtils.createAssign(block, varName, value);
        // Stores the inserted statement as the new anchor, so successive assignments stay in call
        // order.
        _lastAssign = SourceUtils.addExpressionStatement(block, assign,
                                                         _lastAssign, false);
    }

    protected final void addProperty(String propName, String propVal)
    {
        SourceBlock block = _init.getBlock();
        FastStringBuffer buf = new FastStringBuffer();
        buf.append(propName);
        buf.append("( ");
        buf.append(propVal);
        buf.append(" )");
        // Builds text such as this.setLayout( null ) and inserts it after the previous property
        // call, so property calls also keep call order.
        _lastPropertySet =
                    SourceUtils.addExpressionStatement(block, buf.toString(),
                                                       _lastPropertySet,
                                                       false);
    }

    protected final void addComponent(String addMethod, String addValues)
    {
        SourceBlock block = _init.getBlock();
        FastStringBuffer buf = new FastStringBuffer();
        buf.append(addMethod);
        buf.append("( ");
        buf.append(addValues);
        buf.append(" )");
        // Uses the overload with no anchor element, unlike assignments and property calls.
        SourceUtils.addExpressionStatement(block, buf.toString());
    }

    /**
     * For prefix okButton, this returns an anonymous ActionListener that calls
     * okButton_ActionPerformed( ae ); the handler method itself is not created here.
     */
    protected final String generateActionListener(String prefix)
    {
        FastStringBuffer buf = new FastStringBuffer();
        buf.append(
            "new ActionListener() { public void actionPerformed( ActionEvent ae ) { ");
        buf.append(prefix);
        buf.append("_ActionPerformed( ae ); } }");
        return buf.toString();
    }

    /**
     * Empties jbInit and resets both anchors, so later insertions do not refer to removed
     * elements.
     */
    protected final void clearInitMethod()
    {
        SourceBlock initBlock = _init.getBlock();
        initBlock.getCodeElements().clear();
        _lastAssign = null;
        _lastPropertySet = null;
    }


    /**
     * True for a call named add, or for a chained call whose left operand is such a call, checked
     * recursively. For example, panel.add(b) and add(b).setVisible(true) are add calls, but
     * b.setText(t) is not.
     */
    private boolean _isAddCall(SourceExpression exp)
    {
        if (exp instanceof SourceMethodCallExpression) {
            SourceMethodCallExpression mcExp = (SourceMethodCallExpression)exp;
            String mName = mcExp.getName();
            if (mName.equals("add"))
                return true;
            SourceExpression lhs = mcExp.getLhsOperand();
            if (lhs != null)
                return _isAddCall(lhs);
        }
        return false;
    }

}
