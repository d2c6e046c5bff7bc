package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;

/**
 * This is used to hold a method parameter (or local variable) in the tree and 
 * hold action routines that operate in that data to affect a method move.
 */
public class MoveInstanceParamSource extends MoveInstanceDataSource
{
	private SourceVariable _param;
	private int _paramPos;
	
	/**
	 * Constructor
	 * 
	 * @param sourceLocalVariable
	 */
	public MoveInstanceParamSource( SourceVariable sourceLocalVariable )
	{
		// _paramPos serves both as the argument index in calls and as the index in the formal
		// parameter list. Both uses rely on the position among the parent's children equalling the
		// parameter position.
		_param = sourceLocalVariable;
		SourceElement parent = _param.getParent();
		_paramPos = parent.getChildren().indexOf( _param );
	}
	
	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#getJavaType()
	 */
	public JavaType getJavaType()
	{
		return _param.getResolvedType();
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#getAccessExpression(oracle.javatools.parser.java.v2.SourceFactory)
	 */
	public SourceExpression getAccessExpression( SourceFactory sourceFactory )
	{
		return sourceFactory.createSimpleNameExpression( _param.getName() );
	}
	
	/**
	 * Alter method source to perform these transformations: <ul>
	 * <li>The argument at the moved parameter's position is removed from the
	 * arguments and becomes the qualifier of the call.
	 * <li>When an additional parameter is needed, the original qualifier (or
	 * <code>this</code>) is appended to the arguments.
	 * </ul>
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#transformMethodCall(oracle.javatools.parser.java.v2.SourceFactory, boolean, oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression)
	 */
	public void transformMethodCall( SourceFactory sourceFactory, 
									 boolean needsAdditionalParam, 
									 SourceMethodCallExpression sourceMethodCallExpression )
	{
		SourceExpression additionalArg;
		
		SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();
		// The moved argument is fetched before the argument list is changed, so appending the
		// extra argument cannot shift what it refers to.
		SourceExpression argumentAt = sourceMethodCallExpression.getArgumentAt( _paramPos );
		if( lhsOperand == null )
		{
			//	Creates the expression:  this
			additionalArg = sourceFactory.createSimpleNameExpression( "this" ); 	
		}
		else
		{
			additionalArg = lhsOperand;
			// The old qualifier is dropped as the qualifier, because the moved argument takes its
			// place below.
			lhsOperand.removeSelf();
		}
		
		// Example: a.m(x, y) with parameter 0 moved and an extra parameter becomes x.m(y, a). The
		// unqualified form m(x, y) becomes x.m(y, this).
		if( needsAdditionalParam )
		{
			SourceListExpression argumentList = sourceMethodCallExpression.getArgumentList();
			additionalArg.addSelf( argumentList );
		}
		
		// Remove the old parameter.
		argumentAt.removeSelf();
		// Old parameter becomes Lhs.
		sourceMethodCallExpression.setLhsOperand( argumentAt );
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#createMethod(oracle.javatools.parser.java.v2.SourceFactory, oracle.javatools.parser.java.v2.model.SourceTypeReference, java.lang.String, oracle.javatools.parser.java.v2.model.SourceFormalParameterList, oracle.javatools.parser.java.v2.model.SourceThrowsClause, oracle.javatools.parser.java.v2.model.SourceBlock)
	 */
	public SourceMethod createMethod( SourceFactory factory, 
									  SourceTypeReference returnType, 
									  String name, 
									  SourceFormalParameterList parameterList, 
									  SourceThrowsClause throwsClause, 
									  SourceBlock body )
	{
		// Remove the parameter that has moved to a delegate.
		SourceElement paramToRemove = (SourceElement) parameterList.getSourceParameters().get( _paramPos );
		// This mutates the parameter list passed in by the caller before it is used for the new
		// method.
		paramToRemove.removeSelf();
		SourceMethod sourceMethod = factory.createMethod( returnType, name, parameterList, throwsClause, body );

		return sourceMethod;
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#matches(oracle.javatools.parser.java.v2.model.expression.SourceExpression)
	 */
	public boolean matches( SourceExpression lhsOperand )
	{
		// Only the bare name that resolves to this exact variable matches. Another variable with
		// the same name does not.
		if( _param.getName().equals( lhsOperand.getText() ) &&
				_param.equals( lhsOperand.getResolvedObject() ) )
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Creates the delegating call and removes the moved parameter from its arguments.
	 * Whether an additional parameter is needed is taken from <code>references</code>.
	 * 
	 * @param sourceFactory
	 * @param references
	 * @param sourceMethod
	 * @param targetMethodName
	 * @param needsAdditionalParam
	 * @return the delegating call
	 */
	public SourceMethodCallExpression createDelegate(   SourceFactory sourceFactory, 
														MoveInstanceMemberController.SrcMethodVisitor references, 
														SourceMethod sourceMethod,
														String targetMethodName,
														boolean needsAdditionalParam )
	{
		// Create delegate; the additional parameter decision comes from the references
		SourceMethodCallExpression delegate = super.createDelegate(	sourceFactory, 
																		references, 
																		sourceMethod, 
																		targetMethodName, 
																		references.needsAdditionalParam() );
		// Remove the old parameter.
		SourceExpression argumentAt = delegate.getArgumentAt( _paramPos );
		// The target method no longer declares this parameter (createMethod removes it), so the
		// argument at the same position is dropped from the delegating call.
		argumentAt.removeSelf();
		return delegate;
	}
}
