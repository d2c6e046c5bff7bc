/*
 * Marks places in Java source where any of the searched exception types can be thrown: throw
 * statements whose expression type matches, and method calls or new-class expressions whose
 * resolved method declares a matching exception. Matching means some searched type
 * isAssignableFrom the found type, so subtypes count too. The traversal calls the whenEnter hooks,
 * and each of them reads _javaTypes. On a try statement that array is swapped for the types no
 * catch clause handles while the try body is visited, then put back.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

/**
 *
 * Finds exceptions. Checks throw new ... and executed Methods
 * Taking in account if the exception is catched by a try/catch block
 *
 */
public class ThrowsHighlighter extends DefaultHighlighter
{

  private SourceElement _highlightSource;
  /**
   * Types being searched; whenEnterTryStatement replaces it for the span of a try body and
   * restores it afterwards.
   */
  private JavaType [] _javaTypes;


  public ThrowsHighlighter(HighlighPlugin highlighPlugin , JavaType javaType)
  {
    this(highlighPlugin , new JavaType[]{javaType});
  }


  public ThrowsHighlighter(HighlighPlugin highlighPlugin, JavaType [] javaTypes)
  {
    super(highlighPlugin);
    this._javaTypes = javaTypes;
  }


  /**
   * True when the type is non-null and some searched type isAssignableFrom it; for a search of
   * IOException, a FileNotFoundException matches but Exception does not.
   */
  private boolean isSearchedType(JavaType javaType)
  {
    if(javaType != null)
    {
      for(int i = 0 ; i<_javaTypes.length ; i++)
      {
        JavaType searchedType = _javaTypes[i];
        if(searchedType.isAssignableFrom(javaType))
        {
          return true;
        }
      }
    }
    return false;
  }

  protected void whenEnterMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression)
  {

    // Only the method name is highlighted, not the receiver or arguments; an unresolved call
    // yields a null method and checkMethod does nothing.
    SourceName nameElement = sourceMethodCallExpression.getNameElement();
    JavaMethod javaMethod = sourceMethodCallExpression.getResolvedMethod();
    checkMethod(nameElement,javaMethod);
  }


  protected void whenEnterClassCreatorExpression(SourceNewClassExpression sourceClassCreatorExpression)
  {
    // For a constructor call the highlight goes on the type name after new, and the resolved
    // method is the constructor whose declared exceptions are checked.
    SourceTypeReference sourceType = sourceClassCreatorExpression.getSourceType();
    SourceName nameElement = sourceType.getNameElement();
    JavaMethod javaMethod = sourceClassCreatorExpression.getResolvedMethod();
    checkMethod(nameElement,javaMethod);

  }


  /**
   * Adds one highlight per declared exception that matches, so a method declaring two searched
   * types gets its name highlighted twice, with different tooltips.
   */
  private void checkMethod(SourceName name , JavaMethod javaMethod)
  {

    if(javaMethod != null)
    {
      Collection exceptions = javaMethod.getExceptions();
      Iterator it = exceptions.iterator();

      while(it.hasNext())
      {
        JavaType exceptionType = (JavaType) it.next();
        if(isSearchedType(exceptionType))
        {
          highlight(name , "throws "+exceptionType.getQualifiedName());
        }
      }
    }

  }

  /**
   * A try counts as handling a searched type when one of its catch clauses catches that type or a
   * subtype of it. A catch of a broader supertype does not count. The try body is then searched
   * only for the searched types that no catch clause handles.
   */
  protected void whenEnterTryStatement(SourceTryStatement sourceTryStatement)
  {
    List catchClauses = sourceTryStatement.getCatchClauses();
    boolean isCaught = false;
    // A fresh copy, so removing handled types never changes _javaTypes itself.
    List uncaught = new ArrayList(Arrays.asList(_javaTypes));

    for(Iterator it = catchClauses.iterator() ; it.hasNext() ; )
    {
      SourceCatchClause sourceCatchClause = (SourceCatchClause) it.next();
      SourceVariable sourceVariable = sourceCatchClause.getCatchVariable();

      if(sourceVariable != null )
      {
        SourceTypeReference typeRef = sourceVariable.getSourceType();
        if(typeRef != null)
        {
          JavaType javaType = typeRef.getResolvedType();

          // Walks backwards so remove(i) shifts only entries already checked; a null resolved type
          // skips the loop entirely.
          for(int i = uncaught.size() - 1 ; javaType != null && i >= 0 ; i--)
          {
            if(((JavaType) uncaught.get(i)).isAssignableFrom(javaType))
            {
              uncaught.remove(i);
              isCaught = true;
            }
          }
        }
      }
    }

    // The catch and finally blocks are still visited so that throws inside them get highlighted,
    // and the try body for the uncaught types alone. skipChildren then keeps the default traversal
    // out of the try.
    if(isCaught)
    {
      for(int i=0 ; i< catchClauses.size() ; i++)
      {
        SourceCatchClause sourceCatchClause = (SourceCatchClause) catchClauses.get(i);
        visitChildren(sourceCatchClause);
      }
      SourceFinallyClause finallyClause = sourceTryStatement.getFinallyClause();
      if(finallyClause != null)
      {
        visitChildren(finallyClause);
      }
      // _javaTypes must be restored before returning, or statements after the try would be
      // searched with the narrowed set; when every type is caught the array is empty and nothing
      // in the body matches.
      JavaType[] searched = _javaTypes;
      _javaTypes = (JavaType[]) uncaught.toArray(new JavaType[uncaught.size()]);
      visitChildren(sourceTryStatement.getPrimaryClause());
      _javaTypes = searched;
      skipChildren();
    }
  }


  protected void whenEnterThrowStatement(SourceThrowStatement sourceThrowStatement)
  {
    SourceExpression expression = sourceThrowStatement.getExpression();

    if(expression != null)
    {
      JavaType javaType = expression.getResolvedType();

      // The whole throw statement is highlighted, unlike calls where only the name is; a missing
      // expression or an unresolved type gives no highlight.
      if(javaType != null && isSearchedType(javaType) )
      {
        highlight(sourceThrowStatement , "throws "+javaType.getQualifiedName());
      }

    }
  }



}
