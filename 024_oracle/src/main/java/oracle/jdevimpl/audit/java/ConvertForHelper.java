/*
 * Checks whether a classic for statement can become an enhanced for loop, and if it can, records
 * the pieces needed to build one. analyze accepts three shapes: an int index over array.length, an
 * int index over list.size(), or an Iterator taken from a named collection's iterator() and tested
 * with hasNext(). In each shape the body must open with a single-variable declaration that reads
 * the current element, such as String s = arr[i]. The analyze path passes the control variable
 * name and the chosen _type on to analyzeBlock, which sets _isValid. Fields are only ever
 * assigned, never cleared, so each statement needs a new helper; call analyze before any getter.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/*
 * This class analyzes the given "for (;;)" statement and remembers certain pieces of it,
 * which are used by the caller to construct a new "for (x : y)" statement from this "for"
 * statement.
 */
final class ConvertForHelper
{


  /**
   * Returns true only when one of the three shapes fully matches; on any mismatch the getters may
   * still hold partial values from the checks that passed.
   */
  public boolean analyze(SourceForStatement sourceStatement)
  {
      /*
       * determine if the SourceForStatement is a traditional "for (;;)" statement
       * that can be converted into an enhanced "for (x : y)" statement
       */

    SourceLocalVariableDeclaration localsDeclaration =
      sourceStatement.getForVariableDeclaration();

    SourceExpression forConditional =
      sourceStatement.getForConditional();

    // getForUpdates()  returns List of SourceExpressions
    List forUpdates =
      sourceStatement.getForUpdates();

    SourceStatement forClause =
      sourceStatement.getPrimaryClause();

    // A declaration, a condition and a body are all required, so for (; i < n; i++) is rejected at
    // once.
    if ((localsDeclaration != null) &&
        (forConditional != null) &&
        (forClause != null))
    {

      List variables =
        localsDeclaration.getVariables();

      // Exactly one declared variable, so for (int i = 0, j = 0; ...) is rejected.
      if ((variables != null) && (variables.size() == 1))
      {

        SourceTypeReference sourceType =
          localsDeclaration.getSourceType();

        if (sourceType != null)
        {

          SourceVariable sourceVariable = (SourceVariable)variables.get(0);

          // The index or iterator variable's name is compared by text against the update, the
          // condition and the body's first declaration.
          _controlVariableName = sourceVariable.getName();

          SourceExpression initializer =
            sourceVariable.getInitializer();

          // Only the presence of an initializer is required here; its value is not inspected on
          // the int path.
          if ((_controlVariableName != null) && (initializer != null))
          {

            String typeName = sourceType.getName();

            // The declared type is matched by its source text, so only a literal int takes the
            // indexed path.
            if ("int".equals(typeName))
            { // this may convert an (index=0;index<array.length;index++)
              //   or an (index=0;index<list.size();index++)
              analyzeArrayOrList(forClause,
                                 forConditional,
                                 forUpdates);
            }
            else
            {

              // The kind value is checked against the method-call kind named in the inline
              // comment.
              if (initializer.getSymbolKind() == 53/*SourceSymbols.MethodCallExpression*/)
              { // this may convert an "... Iterator iter = array.iterator()" within a "for (;;)" statement
                SourceMethodCallExpression sourceMethodCallExpression =
                  (SourceMethodCallExpression)initializer;

                String methodName = sourceMethodCallExpression.getName();

                if ("iterator".equals(methodName) &&
                    (sourceMethodCallExpression.getArgumentCount() == 0))
                {

                  SourceExpression lhsOperand =
                    sourceMethodCallExpression.getLhsOperand();

                  // The receiver of iterator() must be a bare name, so items.iterator() matches
                  // but getItems().iterator() does not; that name becomes the collection.
                  if ((lhsOperand != null) &&
                      (lhsOperand.getSymbolKind() == 57/*SourceSymbols.SimpleNameExpression*/))
                  {

                    SourceSimpleNameExpression sourceSimpleNameExpression =
                      (SourceSimpleNameExpression)lhsOperand;

                    _collectionName = sourceSimpleNameExpression.getName();

                    JavaType resolvedIteratorType =
                      sourceType.getResolvedType();

                    if (resolvedIteratorType != null)
                    {

                      // Erasure lets a declared Iterator<String> compare equal to the raw
                      // java.util.Iterator name.
                      JavaClass typeErasure =
                        resolvedIteratorType.getTypeErasure();

                      if (typeErasure != null)
                      {

                        String iteratorTypeName =
                          typeErasure.getQualifiedName();

			// The Iterator class is looked up once and kept in the static field for later calls.
			Class cls = iteratorClass;
			if (cls == null) {
			    cls = classForName("java.util.Iterator");
			    iteratorClass = cls;
			}
			// The iterator path allows no update expressions, because the element is fetched
			// through next() in the body.
			if (cls.getName().equals(iteratorTypeName) && (forUpdates.size() == 0)) {
			    analyzeCollection(forClause, forConditional);
			}
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    return _isValid;

  }


    public String getCollectionName()
    {

    return _collectionName;

  }


    public String getVariableName()
    {

    return _variableName;

  }


    public SourceTypeReference getSourceType()
    {

    return _sourceType;

  }


    public List getStatements()
    {

    return _statements;

  }


    public SourceLocalVariableDeclaration getSourceLocalVariableDeclaration()
    {

    return _sourceLocalsDeclaration;

  }


    /**
     * Matches for (...; i < X; i++), where X is either name.length (array) or name.size() (list),
     * then checks the body; an update such as i += 1 or ++i fails the postfix-increment check.
     */
    private void analyzeArrayOrList(SourceStatement forClause,
                                  SourceExpression forConditional,
                                  List forUpdates)
    {

      // verify that the collection name is not an expression

    if ((forUpdates != null) && (forUpdates.size() == 1))
    {

      SourceExpression sourceExpression = (SourceExpression)forUpdates.get(0);

      if (sourceExpression.getSymbolKind() == 60/*SourceSymbols.UnaryExpression*/)
      {

        SourceUnaryExpression sourceUnaryExpression =
          (SourceUnaryExpression)sourceExpression;

        if (sourceUnaryExpression.getExpressionCode() == 46/*UnaryOperator.POSTINCREMENT*/)
        {

          SourceExpression firstUpdateOperand =
            sourceUnaryExpression.getFirstOperand();

          // Operands are compared as source text, so the update must name the control variable
          // exactly.
          if (_controlVariableName.equals(firstUpdateOperand.getText()) &&
              (forConditional.getSymbolKind() == 50/*SourceSymbols.InfixExpression*/))
          {

            SourceInfixExpression sourceInfixExpression =
              (SourceInfixExpression)forConditional;

            if (sourceInfixExpression.getOperatorCode() == 30/*InfixOperator.LESS*/)
            {

              SourceExpression firstConditionOperand =
                sourceInfixExpression.getFirstOperand();

              // The control variable must be on the left, so n > i is not accepted even though it
              // means the same.
              if (_controlVariableName.equals(firstConditionOperand.getText()))
              {

                SourceExpression secondOperand =
                  sourceInfixExpression.getSecondOperand();

                switch(secondOperand.getSymbolKind())
                {

                  case 49/*SourceSymbols.DotExpression*/:
                    {
                      SourceDotExpression dotExpression =
                        (SourceDotExpression)secondOperand;

                      String name = dotExpression.getName();

                      if ("length".equals(name))
                      {

                        SourceExpression array = dotExpression.getFirstOperand();

                        // The whole operand text becomes the collection name, so this.items.length
                        // gives "this.items".
                        _collectionName = array.getText();

                        // Any '(' in the text rejects call expressions such as getArr().length,
                        // which the new loop could not reuse as a plain name.
                        if (-1 == _collectionName.indexOf('('))
                      { // collection name is not an expression
                          _type = ConvertForHelper.TYPE_ARRAY;
                          analyzeBlock(forClause);
                        }
                      }

                      break;
                    }

                  case 53/*SourceSymbols.MethodCallExpression*/:
                    {
                      SourceMethodCallExpression sourceMethodCallExpression =
                        (SourceMethodCallExpression)secondOperand;

                      String name = sourceMethodCallExpression.getName();

                      if ("size".equals(name) && (sourceMethodCallExpression.getArgumentCount() == 0))
                      {

                        SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();

                        if (lhsOperand != null)
                        {
                          _collectionName = lhsOperand.getText();

                          if (-1 == _collectionName.indexOf('('))
                        { // collection name is not an expression
                            _type = ConvertForHelper.TYPE_LIST;
                            analyzeBlock(forClause);
                          }
                        }
                      }

                      break;
                    }
                }
              }
            }
          }
        }
      }
    }
  }


    /**
     * The condition must be exactly v.hasNext() with no arguments, where v is the iterator
     * declared in the loop header.
     */
    private void analyzeCollection(SourceStatement forClause,
                                 SourceExpression forConditional)
    {

    if (forConditional.getSymbolKind() == 53/*SourceSymbols.MethodCallExpression*/)
    {

      SourceMethodCallExpression sourceMethodCallExpression =
        (SourceMethodCallExpression)forConditional;

      String methodName = sourceMethodCallExpression.getName();

      if ("hasNext".equals(methodName) && (sourceMethodCallExpression.getArgumentCount() == 0))
      {

        SourceExpression lhsOperand =
          sourceMethodCallExpression.getLhsOperand();

        if (lhsOperand != null)
        {
          String lhsText = lhsOperand.getText();

          if (_controlVariableName.equals(lhsText))
          {

            _type = ConvertForHelper.TYPE_COLLECTION;

            analyzeBlock(forClause);

          }
        }
      }
    }
  }


    /**
     * Requires a braced body whose first statement is a one-variable declaration with an
     * initializer; its name and type become the enhanced loop's variable. For a body starting with
     * String s = (String) it.next(), the variable is "s" and the type is String.
     */
    private void analyzeBlock(SourceStatement forClause)
    {

    if (forClause.getSymbolKind() == 29/*SourceSymbols.BlockStatement*/)
    {

      SourceBlockStatement sourceBlockStatement = (SourceBlockStatement)forClause;

      SourceBlock sourceBlock = sourceBlockStatement.getBlock();

      if (sourceBlock != null)
      {

	// The full child list is kept whatever the outcome of the checks below.
	_statements =
          sourceBlock.getChildren();

        if (_statements.size() > 0)
        {

          SourceElement firstStatement = (SourceElement)_statements.get(0);

          // A body that begins with anything else, such as a method call that uses arr[i]
          // directly, is never marked valid.
          if (firstStatement.getSymbolKind() == 18/*SourceSymbols.LocalVariableDeclaration*/)
          {

            _sourceLocalsDeclaration =
              (SourceLocalVariableDeclaration)firstStatement;

            List firstStmtVariables =
              _sourceLocalsDeclaration.getVariables();

            if ((firstStmtVariables != null) && (firstStmtVariables.size() == 1))
            {

              SourceVariable assignedVariable = (SourceVariable)firstStmtVariables.get(0);

              SourceName assVarSourceName = assignedVariable.getNameElement();

              if (assVarSourceName != null)
              {

                _variableName = assVarSourceName.getName();

                _sourceType = assignedVariable.getSourceType();

                SourceExpression assignedInit = assignedVariable.getInitializer();

                if (assignedInit != null)
                {
                  switch (_type)
                  {

	              case ConvertForHelper.TYPE_ARRAY:
                      {

                        if (assignedInit.getSymbolKind() == 47/*SourceSymbols.ArrayAccessExpression*/)
                        {

                          SourceArrayAccessExpression sourceArrayAccessExpression =
                            (SourceArrayAccessExpression)assignedInit;

                          SourceExpression accessedArray = sourceArrayAccessExpression.getFirstOperand();

                          // The indexed array's text must equal the text from the condition, and the
                          // index must be the control variable.
                          SourceExpression accessIndex = sourceArrayAccessExpression.getSecondOperand();

                          // For arrays the initializer must be collection[control], both matched
                          // as text: with collection "arr" and index "i", only arr[i] passes.
                          if (_collectionName.equals(accessedArray.getText()) &&
                              (accessIndex != null) &&
                              _controlVariableName.equals(accessIndex.getText()))
                          {
                            _isValid = true;
                          }
                        }

                        break;
                      }

                    case ConvertForHelper.TYPE_LIST:
                      {

                        _isValid = isValidCollectionGetter(assignedInit);

                        break;
                      }

                    case ConvertForHelper.TYPE_COLLECTION:
                      {

                        _isValid = isValidCollectionNexter(assignedInit);

                        break;
                      }
                  }
                }
              }
            }
          }
        }
      }
    }
  }


    /**
     * Accepts collection.get(control), optionally behind one cast, so (String) list.get(i) passes
     * for collection "list" and index "i".
     */
    private boolean isValidCollectionGetter(SourceExpression assignedInit)
    {

    SourceExpression assignedInit2;

    // Only one outer cast is removed; a doubly cast value is not unwrapped further.
    if (assignedInit.getSymbolKind() == 59/*SourceSymbols.TypecastExpression*/)
    {

      SourceTypecastExpression sourceTypecastExpression = (SourceTypecastExpression)assignedInit;

      assignedInit2 = sourceTypecastExpression.getSecondOperand();
    }
    else
    {
      assignedInit2 = assignedInit;
    }

    if (assignedInit2.getSymbolKind() == 53/*SourceSymbols.MethodCallExpression*/)
    {

      SourceMethodCallExpression sourceMethodCallExpression =
        (SourceMethodCallExpression)assignedInit2;

      String methodName = sourceMethodCallExpression.getName();

      if ("get".equals(methodName))
      {

        int argumentCount = sourceMethodCallExpression.getArgumentCount();

        if (argumentCount == 1)
        {

          SourceExpression argument = sourceMethodCallExpression.getArgumentAt(0);

          String argText = argument.getText();

          if (_controlVariableName.equals(argText))
          {

            SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();

            // an unqualified call has no left-hand operand
            String lhsText = (lhsOperand != null) ? lhsOperand.getText() : null;

            // When get has no receiver, lhsText is null and equals returns false, so a bare get(i)
            // is rejected.
            if (_collectionName.equals(lhsText))
            {
              return true;
            }
          }
        }
      }
    }

    return false;

  }


  /**
   * Accepts control.next(), optionally behind one cast, where control is the iterator from the
   * loop header, such as (String) it.next().
   */
  private boolean isValidCollectionNexter(SourceExpression assignedInit)
  {

    SourceExpression assignedInit2;

    if (assignedInit.getSymbolKind() == 59/*SourceSymbols.TypecastExpression*/)
    {

      SourceTypecastExpression sourceTypecastExpression = (SourceTypecastExpression)assignedInit;

      assignedInit2 = sourceTypecastExpression.getSecondOperand();
    }
    else
    {
      assignedInit2 = assignedInit;
    }

    if (assignedInit2.getSymbolKind() == 53/*SourceSymbols.MethodCallExpression*/)
    {

      SourceMethodCallExpression sourceMethodCallExpression =
        (SourceMethodCallExpression)assignedInit2;

      String methodName = sourceMethodCallExpression.getName();

      if ("next".equals(methodName))
      {

        int argumentCount = sourceMethodCallExpression.getArgumentCount();

        if (argumentCount == 0)
        {

          SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();

          // an unqualified call has no left-hand operand
          String lhsText = (lhsOperand != null) ? lhsOperand.getText() : null;

          if (_controlVariableName.equals(lhsText))
          {
            return true;
          }
        }
      }
    }

    return false;

  }

    /**
     * Name of the element variable declared first in the body; it becomes the enhanced loop
     * variable.
     */
    private String _variableName;


    /**
     * Array or list receiver text on the indexed paths, or the bare name before .iterator() on the
     * iterator path.
     */
    private String _collectionName;


    /**
     * Declared type of the element variable, used as the type of the new loop variable.
     */
    private SourceTypeReference _sourceType;


    /**
     * The body's first declaration, which the transform removes because the enhanced loop declares
     * it instead.
     */
    private SourceLocalVariableDeclaration _sourceLocalsDeclaration;


    private List _statements;        // the list of statements, if any, in the for block


    /**
     * Set true only inside analyzeBlock, after the element initializer matches the chosen shape.
     */
    private boolean _isValid;

    /**
     * Holds one of the TYPE_ constants once a shape's header matches; 0 before that.
     */
    private int _type;

    /**
     * Name of the loop header's index or iterator variable.
     */
    private String _controlVariableName;

    public static final int TYPE_ARRAY = 1;

    public static final int TYPE_LIST = 2;

    public static final int TYPE_COLLECTION = 3;


  /**
   * Lazily filled cache for the Iterator class used in analyze.
   */
  private static Class iteratorClass;

    
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers
     * need no throws clause.
     */
    static Class classForName(String name)
    {

        try
        {
            return Class.forName(name);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

}
