package oracle.jdevimpl.refactoring.oprs.extractMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * Extract Method on whole statements of one block of a method body: the variables declared
 * before the statements and used in them become parameters, one variable the statements set and
 * the method reads after them is returned, the statements move into a new private method placed
 * after the one they came from, and a call takes their place.
 */
class ExtractMethodOperation
{
  private final SourceElement[] _statements; // statements and local variable declarations, in order
  private final SourceMethod _method;
  private final int _start;
  private final int _end;
  // the local variables of the method the statements touch, by their declaration
  private final Map _vars = new LinkedHashMap();
  // name occurrences inside the statements: SourceSimpleNameExpression to its Var
  private final Map _uses = new LinkedHashMap();
  // the variables the statements assign
  private final Set _assigned = new HashSet();
  private String _refusal;

  ExtractMethodOperation(SourceMethod method, SourceElement[] statements)
  {
    _method = method;
    _statements = statements;
    _start = statements[0].getStartOffset();
    _end = statements[statements.length - 1].getEndOffset();
    analyse(method);
  }

  /** Why the statements can't be extracted, or null. */
  String getRefusal()
  {
    return _refusal;
  }

  /** Fills the dialog: the parameters in their declaration order, static as the method is. */
  void fill(ExtractMethodDialog dialog)
  {
    ParametersModel model = dialog.getModel();
    model.setSourceClass(_method.getEnclosingClass());
    List vars = new ArrayList(_vars.values());
    Collections.sort(vars, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return ((Var) a).getOffset() - ((Var) b).getOffset();
      }
    });
    for (Iterator i = vars.iterator(); i.hasNext(); )
    {
      Var var = (Var) i.next();
      if (var.isAttr(Var.NEEDED))
        model.addParameter(var);
    }
    boolean isStatic = (_method.getModifiers() & 8) != 0;
    dialog.setStatic(!isStatic, isStatic);
  }

  private void analyse(SourceElement element)
  {
    if (element instanceof SourceSimpleNameExpression)
    {
      Object resolved = ((SourceSimpleNameExpression) element).getResolvedObject();
      if (resolved instanceof SourceLocalVariable)
        use((SourceSimpleNameExpression) element, (SourceVariable) resolved);
    }
    else if (inside(element))
    {
      int kind = element.getSymbolKind();
      if (kind == 40 || ((kind == 30 || kind == 32) && !inLoop(element)))
        _refusal = RefactoringArb.getString(143);
    }
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
      analyse((SourceElement) i.next());
  }

  private void use(SourceSimpleNameExpression name, SourceVariable variable)
  {
    Var var = (Var) _vars.get(variable);
    if (var == null)
    {
      var = new Var(variable);
      if (!inside(variable))
        var.setAttr(Var.ARG);
      _vars.put(variable, var);
    }
    if (inside(name))
    {
      var.setAttr(Var.USED_INSIDE);
      _uses.put(name, var);
      if (var.isAttr(Var.ARG))
        var.setAttr(Var.NEEDED);
      if (isAssigned(name))
        _assigned.add(var);
    }
    else if (name.getStartOffset() >= _end && (!var.isAttr(Var.ARG) || _assigned.contains(var)) && !var.isAttr(Var.RETURNED))
    {
      // read after the statements and set in them: the new method returns it
      if (getReturned() != null)
        _refusal = RefactoringArb.getString(144);
      var.setAttr(Var.RETURNED);
    }
  }

  private Var getReturned()
  {
    for (Iterator i = _vars.values().iterator(); i.hasNext(); )
    {
      Var var = (Var) i.next();
      if (var.isAttr(Var.RETURNED))
        return var;
    }
    return null;
  }

  private boolean inside(SourceElement element)
  {
    return element.getStartOffset() >= _start && element.getEndOffset() <= _end;
  }

  // a break or continue whose loop or switch is extracted with it
  private boolean inLoop(SourceElement element)
  {
    for (SourceElement e = element.getParent(); e != null && inside(e); e = e.getParent())
    {
      int kind = e.getSymbolKind();
      if (kind == 33 || kind == 38 || kind == 41 || kind == 45)
        return true;
    }
    return false;
  }

  private static boolean isAssigned(SourceSimpleNameExpression name)
  {
    SourceElement parent = name.getParent();
    if (parent instanceof SourceAssignmentExpression)
      return name.equals(((SourceAssignmentExpression) parent).getFirstOperand());
    String text = parent.getText();
    return parent.getSymbolKind() == 60 && (text.startsWith("++") || text.startsWith("--") || text.endsWith("++") || text.endsWith("--"));
  }

  /**
   * Makes the change as one undoable step: the new method (private, static if asked) after the
   * statements' method and the call in their place.
   */
  void run(Context context, String name, boolean isStatic, ParametersModel model) throws Exception
  {
    SourceFile file = _method.getOwningSourceFile();
    String text = file.getParsedText();
    RefactoringCommandSupport refactor = new RefactoringCommandSupport();
    refactor.beginTransaction(file);
    try
    {
      SourceFactory factory = file.getFactory();
      // the statements' text with the renamed parameters' names changed
      StringBuffer body = new StringBuffer();
      int from = _start;
      for (Iterator i = _uses.entrySet().iterator(); i.hasNext(); )
      {
        Map.Entry use = (Map.Entry) i.next();
        SourceElement occurrence = (SourceElement) use.getKey();
        body.append(text, from, occurrence.getStartOffset()).append(newName((Var) use.getValue(), model));
        from = occurrence.getEndOffset();
      }
      body.append(text, from, _end);

      List parameters = new ArrayList();
      StringBuffer arguments = new StringBuffer();
      StringBuffer locals = new StringBuffer();
      for (int row = 0; row < model.getRowCount(); row++)
      {
        ParameterEntry entry = model.getEntry(row);
        Var var = (Var) entry.getParam();
        if (entry.isIncluded())
        {
          parameters.add(factory.createLocalVariable(factory.createType(var.getType()), entry.getName()));
          arguments.append(arguments.length() == 0 ? "" : ", ").append(var.getName());
        }
        else
          locals.append(var.getType()).append(' ').append(entry.getName()).append(";\n");
      }
      Var returned = getReturned();
      String call = name + "(" + arguments + ");";
      if (returned != null)
      {
        body.append("\nreturn ").append(newName(returned, model)).append(';');
        call = returned.getName() + " = " + call;
        if (!returned.isAttr(Var.ARG))
          call = returned.getType() + " " + call;
      }
      SourceBlock block = factory.createBlock(locals + body.toString());
      SourceMethod method = factory.createMethod(factory.createType(returned == null ? "void" : returned.getType()), name,
        factory.createFormalParameterList((SourceVariable[]) parameters.toArray(new SourceVariable[parameters.size()])), null, block);
      method.addModifiers(isStatic ? 2 | 8 : 2);
      for (int i = 1; i < _statements.length; i++)
        _statements[i].removeSelf();
      _statements[0].replaceSelf(factory.createStatementFromText(call));
      method.addSelf(_method, false);
      refactor.commit(context, RefactoringArb.getString(134));
    }
    catch (Exception e)
    {
      refactor.abort();
      throw e;
    }
  }

  // the name a variable has in the new method (a parameter's as set in its row)
  private static String newName(Var var, ParametersModel model)
  {
    for (int row = 0; row < model.getRowCount(); row++)
      if (model.getEntry(row).getParam() == var)
        var.setNewName(model.getEntry(row).getName());
    return var.getNewName();
  }
}
