package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;

/**
 * This is used to hold data in the tree and hold action routines that operate in
 * that data to affect a method move.
 */
public class MoveInstanceFieldSource extends MoveInstanceDataSource
{
	private JavaField _javaField;
	
	/**
	 * Constructor
	 * @param javaField
	 */
	public MoveInstanceFieldSource( JavaField javaField )
	{
		_javaField = javaField;
	}
	
	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#getJavaType()
	 */
	public JavaType getJavaType()
	{
		return _javaField.getResolvedType();
	}
	
	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#getAccessExpression(oracle.javatools.parser.java.v2.SourceFactory)
	 */
	public SourceExpression getAccessExpression( SourceFactory sourceFactory )
	{
		// The field is always qualified with "this." so that a local variable or parameter with
		// the same name at the use site cannot shadow it.
		return sourceFactory.createExpression( "this." + _javaField.getName() );
	}
	
	/**
	 * Alter method source to perform these transformations: <ul>
	 * <li>An unqualified call is qualified with the field: <code>this._field.method()</code>
	 * <li>A qualified call <code>q.method()</code> becomes <code>q._field.method()</code>
	 * <li>When an additional parameter is needed, the original qualifier (or
	 * <code>this</code>) is appended to the arguments.
	 * </ul>
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#transformMethodCall(oracle.javatools.parser.java.v2.SourceFactory, boolean, oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression)
	 */
	public void transformMethodCall( SourceFactory sourceFactory, 
									 boolean needsAdditionalParam, 
									 SourceMethodCallExpression sourceMethodCallExpression )
	{
		SourceExpression newLhs;
		SourceExpression additionalArg;
		
		// A null left-hand operand means the call was unqualified, so "this" is both the owner of
		// the field and the extra argument.
		SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();
		if( lhsOperand == null )
		{
			//	Creates the expression:  this
			additionalArg = sourceFactory.createSimpleNameExpression( "this" ); 	
			//	Creates the expression:  this.<fieldName>
			newLhs = sourceFactory.createExpression("this." + _javaField.getName() );
		}
		else
		{
			// The original qualifier node itself is used as the extra argument. Only a clone goes
			// into the new qualifier, so the same node is never placed in two spots of the tree.
			additionalArg = lhsOperand;
			SourceFile owningSourceFile = sourceMethodCallExpression.getOwningSourceFile();
			SourceExpression lhsDotExpression = (SourceExpression) lhsOperand.cloneSelf(owningSourceFile);
			//	Creates the expression:  <additionalArg>.<fieldName>
			newLhs = sourceFactory.createDotReference( lhsDotExpression, _javaField.getName() );
			// The qualifier is detached here so that it can be appended to the argument list
			// below. Example: q.m(a) with an extra parameter becomes q.f.m(a, q), where f is the
			// field.
			lhsOperand.removeSelf();
		}
		
		// The extra argument is always appended after the existing arguments. This matches the
		// dialog, which adds the owning class as the last parameter type.
		if( needsAdditionalParam )
		{
			SourceListExpression argumentList = sourceMethodCallExpression.getArgumentList();
			additionalArg.addSelf( argumentList );
		}
		sourceMethodCallExpression.setLhsOperand( newLhs );
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#createMethod(oracle.javatools.parser.java.v2.SourceFactory, oracle.javatools.parser.java.v2.model.SourceTypeReference, java.lang.String, oracle.javatools.parser.java.v2.model.SourceFormalParameterList, oracle.javatools.parser.java.v2.model.SourceThrowsClause, oracle.javatools.parser.java.v2.model.SourceBlock)
	 */
	public SourceMethod createMethod( 
			SourceFactory factory, 
			SourceTypeReference returnType,
			String name, 
			SourceFormalParameterList parameterList, 
			SourceThrowsClause throwsClause, 
			SourceBlock body )
    {
		// Moving to a field leaves the parameter list unchanged, since no argument of the call
		// becomes the qualifier.
		SourceMethod sourceMethod = factory.createMethod( returnType, name, parameterList, throwsClause, body );
		
		return sourceMethod;
    }
	
	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#matches(oracle.javatools.parser.java.v2.model.expression.SourceExpression)
	 */
	public boolean matches( SourceExpression lhsOperand )
	{
		// Both the text and the resolved object must match. A qualified reference such as this.f
		// has different text and is not matched; only the bare field name is.
		if( _javaField.getName().equals( lhsOperand.getText() ) &&
		    _javaField.equals( lhsOperand.getResolvedObject() ) )
		{
			return true;
		}
		return false;
	}
}
