package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;

/**
 * What an instance method moves to: a parameter, a field or a no-argument method of its class, whose
 * type receives the method. Holds the routines that rewrite the calls and build the moved method.
 */
public abstract class MoveInstanceDataSource
{
	/**
	 * The type the method moves to.
	 */
	public abstract JavaType getJavaType();

	/**
	 * The expression that reaches the target instance from the source method's body.
	 */
	public abstract SourceExpression getAccessExpression( SourceFactory sourceFactory );

	/**
	 * Rewrites a call of the source method into a call of the moved method on the target instance.
	 */
	public abstract void transformMethodCall( SourceFactory sourceFactory,
											  boolean needsAdditionalParam,
											  SourceMethodCallExpression sourceMethodCallExpression );

	/**
	 * Creates the method in its new form (for the target type).
	 */
	public abstract SourceMethod createMethod( SourceFactory factory,
											   SourceTypeReference returnType,
											   String name,
											   SourceFormalParameterList parameterList,
											   SourceThrowsClause throwsClause,
											   SourceBlock body );

	/**
	 * Whether lhsOperand (a qualifier in the source method's body) names the target instance.
	 */
	public abstract boolean matches( SourceExpression lhsOperand );

	/**
	 * Creates the call the source method keeps when it delegates to the moved one:
	 * <code>access.targetMethodName(p1, ..., pn)</code>, with <code>this</code> appended when the
	 * moved method takes the source instance as an additional parameter.
	 */
	public SourceMethodCallExpression createDelegate( SourceFactory sourceFactory,
													  MoveInstanceMemberController.SrcMethodVisitor references,
													  SourceMethod sourceMethod,
													  String targetMethodName,
													  boolean needsAdditionalParam )
	{
		List arguments = new ArrayList();
		for( Object p : sourceMethod.getParameters() )
		{
			arguments.add( sourceFactory.createSimpleNameExpression( ((SourceVariable) p).getName() ) );
		}
		if( needsAdditionalParam )
		{
			arguments.add( sourceFactory.createSimpleNameExpression( "this" ) );
		}
		return sourceFactory.createMethodCall( getAccessExpression( sourceFactory ), targetMethodName,
			sourceFactory.createArgumentList( (SourceExpression[]) arguments.toArray( new SourceExpression[arguments.size()] ) ) );
	}
}
