package oracle.jdevimpl.cmtimpl;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.ThisExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.Statement;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtMethod;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtSubcomponent;

/**
 * A designed class's init method (jbInit), read as the calls it makes on the class's
 * subcomponents: <code>jButton1.setText("OK");</code> is a setting of jButton1's text property,
 * <code>this.add(jButton1, null);</code> a call on "this". Settings are written back into the
 * method: a changed value replaces the setter's argument, a new setting goes after the
 * subcomponent's last one.
 */
final class JbMethod implements oracle.jdeveloper.cmt.CmtMethodSource
{
  private final CmtComponent outer;
  private final SourceMethod method;

  JbMethod(CmtComponent outer, SourceMethod method)
  {
    this.outer = outer;
    this.method = method;
  }

  SourceMethod getSourceMethod()
  {
    return method;
  }

  public String getName()
  {
    return method.getName();
  }

  private BlockStmt block()
  {
    return method.getBlock().getBlockStmt();
  }

  private SourceFile file()
  {
    return method.getOwningSourceFile();
  }

  /** The name of the subcomponent a call is made on: the field's name, or "this" (its content pane too); null for other receivers. */
  private static String receiverName(MethodCallExpr call)
  {
    Expression scope = call.getScope().orElse(null);
    // this.getContentPane().add(...): a frame's or dialog's add and setLayout go to its content pane
    if (scope instanceof MethodCallExpr && ((MethodCallExpr) scope).getNameAsString().equals("getContentPane")
        && ((MethodCallExpr) scope).getArguments().isEmpty() && "this".equals(receiverName((MethodCallExpr) scope)))
      return "this";
    if (scope == null || scope instanceof ThisExpr)
      return "this";
    if (scope instanceof NameExpr)
      return ((NameExpr) scope).getNameAsString();
    if (scope instanceof FieldAccessExpr && ((FieldAccessExpr) scope).getScope() instanceof ThisExpr)
      return ((FieldAccessExpr) scope).getNameAsString();
    return null;
  }

  /** Every call statement on a subcomponent, in the order of the method. */
  private List<JbMethodCall> calls()
  {
    List<JbMethodCall> calls = new ArrayList<JbMethodCall>();
    for (Statement s : block().getStatements())
    {
      if (!(s instanceof ExpressionStmt) || !(((ExpressionStmt) s).getExpression() instanceof MethodCallExpr))
        continue;
      String name = receiverName((MethodCallExpr) ((ExpressionStmt) s).getExpression());
      CmtSubcomponent sub = (name != null && outer != null) ? outer.getSubcomponent(name) : null;
      if (sub != null)
        calls.add(new JbMethodCall(outer, sub, (ExpressionStmt) s, file()));
    }
    return calls;
  }

  /** The property a one-argument call sets (its setter is the called method), or null. */
  private static CmtProperty settingProperty(CmtMethodCall call)
  {
    if (call.getArguments().length != 1 || call.getSubcomponent().getComponent() == null)
      return null;
    CmtProperty[] props = call.getSubcomponent().getComponent().getProperties();
    for (int i = 0; (props != null) && (i < props.length); i++)
    {
      if (call.getMethodName().equals(props[i].getWriteMethodName()))
        return props[i];
    }
    return null;
  }

  public boolean isPropertySetting(CmtMethodCall call)
  {
    return settingProperty(call) != null;
  }

  public List getMethodCalls(CmtSubcomponent sub, String methodName, boolean includeSettings)
  {
    List result = new ArrayList();
    for (JbMethodCall call : calls())
    {
      if ((sub == null || call.getSubcomponent() == sub)
          && (methodName == null || methodName.equals(call.getMethodName()))
          && (includeSettings || !isPropertySetting(call)))
        result.add(call);
    }
    return result;
  }

  public List getPropertySettings(CmtSubcomponent sub, boolean includeEvents)
  {
    List result = new ArrayList();
    for (JbMethodCall call : calls())
    {
      if (sub != null && call.getSubcomponent() != sub)
        continue;
      CmtProperty p = settingProperty(call);
      if (p != null && (includeEvents || !p.isEvent()))
        result.add(new JbPropertySetting(p, call));
    }
    return result;
  }

  public CmtPropertySetting getPropertySetting(CmtSubcomponent sub, String propertyName, boolean includeEvents)
  {
    List settings = getPropertySettings(sub, includeEvents);
    CmtPropertySetting found = null;
    for (Object o : settings)
    {
      // The last setting counts, as it is the one that leaves its value.
      if (((CmtPropertySetting) o).getProperty().getName().equals(propertyName))
        found = (CmtPropertySetting) o;
    }
    return found;
  }

  /**
   * Sets the property of the subcomponent to the value's source text: the existing setting's
   * argument is replaced, or a setter call is added after the subcomponent's last call (after the
   * given setting when there is one; at the method's end when the subcomponent has no call yet).
   */
  CmtPropertySetting addPropertySetting(CmtPropertySetting after, CmtSubcomponent sub, CmtProperty property,
                                        String valueText)
  {
    JbPropertySetting existing = (JbPropertySetting) getPropertySetting(sub, property.getName(), true);
    if (existing != null)
    {
      ((JbMethodCall) existing.getMethodCall()).setArgument(0, valueText);
      return existing;
    }
    Expression value = StaticJavaParser.parseExpression(valueText);
    NodeList<Expression> args = new NodeList<Expression>();
    args.add(value);
    ExpressionStmt stmt = new ExpressionStmt(new MethodCallExpr(receiver(sub), property.getWriteMethodName(), args));
    insert(stmt, after != null ? ((JbMethodCall) after.getMethodCall()).getStatement() : lastStatementOf(sub));
    return new JbPropertySetting(property, new JbMethodCall(outer, sub, stmt, file()));
  }

  /** Removes the setting's call from the method. */
  void removePropertySetting(CmtPropertySetting setting)
  {
    ((JbMethodCall) setting.getMethodCall()).getStatement().remove();
  }

  public void removeMethodCall(CmtMethodCall call)
  {
    ((JbMethodCall) call).getStatement().remove();
  }

  public void moveMethodCall(CmtMethodCall call, CmtMethodCall before)
  {
    Statement stmt = ((JbMethodCall) call).getStatement();
    Statement anchor = (before != null) ? ((JbMethodCall) before).getStatement() : null;
    if (anchor == stmt)
      return;
    stmt.remove();
    NodeList<Statement> stmts = block().getStatements();
    int index = -1;
    // Found by identity: equal statements elsewhere in the method are not the anchor.
    for (int i = 0; anchor != null && i < stmts.size(); i++)
    {
      if (stmts.get(i) == anchor)
        index = i;
    }
    if (index >= 0)
      stmts.add(index, stmt);
    else
      stmts.add(stmt);
  }

  public CmtMethodCall addMethodCall(CmtSubcomponent sub, String methodName)
  {
    ExpressionStmt stmt = new ExpressionStmt(new MethodCallExpr(receiver(sub), methodName));
    insert(stmt, null);
    return new JbMethodCall(outer, sub, stmt, file());
  }

  private static Expression receiver(CmtSubcomponent sub)
  {
    return "this".equals(sub.getName()) ? new ThisExpr() : new NameExpr(sub.getName());
  }

  private Statement lastStatementOf(CmtSubcomponent sub)
  {
    Statement last = null;
    for (JbMethodCall call : calls())
    {
      if (call.getSubcomponent() == sub)
        last = call.getStatement();
    }
    return last;
  }

  /** Adds the statement after the anchor, or at the method's end without one. */
  private void insert(Statement stmt, Statement anchor)
  {
    NodeList<Statement> stmts = block().getStatements();
    int index = -1;
    for (int i = 0; anchor != null && i < stmts.size(); i++)
    {
      if (stmts.get(i) == anchor)
        index = i;
    }
    if (index >= 0)
      stmts.add(index + 1, stmt);
    else
      stmts.add(stmt);
  }

  public String toString()
  {
    return getName();
  }

  /**
   * Adds <code>name = value;</code> for the subcomponent at the start of the method, before the
   * settings that use it, and returns the assignment.
   */
  SourceAssignmentExpression addSubcomponentAssignment(CmtSubcomponent sub, String valueText)
  {
    AssignExpr assign = new AssignExpr(new NameExpr(sub.getName()), StaticJavaParser.parseExpression(valueText),
                                       AssignExpr.Operator.ASSIGN);
    block().getStatements().add(0, new ExpressionStmt(assign));
    return new SourceAssignmentExpression(assign, file());
  }
}
