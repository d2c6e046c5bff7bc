package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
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
public class MoveInstanceMethodSource extends MoveInstanceDataSource
{
	private JavaMethod _javaMethod;

	/**
	 * Constructor
	 * 
	 * @param javaMethod
	 */
	public MoveInstanceMethodSource(JavaMethod javaMethod)
	{
		_javaMethod = javaMethod;
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#getJavaType()
	 */
	public JavaType getJavaType()
	{
		// The target is whatever the method returns, so the call's result type is where the member
		// moves.
		return _javaMethod.getReturnType();
	}

	/**
	 * Return the access expression <code>methodName()</code>: an unqualified call without arguments.
	 * 
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#getAccessExpression(oracle.javatools.parser.java.v2.SourceFactory)
	 */
	public SourceExpression getAccessExpression(SourceFactory sourceFactory)
	{
		// Null qualifier and null arguments give an unqualified call with no arguments, so only a
		// no-argument method can serve as the access path.
		return sourceFactory.createMethodCall(null, _javaMethod.getName(), null);
	}

	/**
	 * Alter method source to perform these transformations: <ul>
	 * <li>An unqualified call is qualified with the method: <code>getter().method()</code>
	 * <li>A qualified call <code>q.method()</code> becomes <code>q.getter().method()</code>
	 * <li>When an additional parameter is needed, the original qualifier (or
	 * <code>this</code>) is appended to the arguments.
	 * </ul>
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#transformMethodCall(oracle.javatools.parser.java.v2.SourceFactory, boolean, oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression)
	 */
	public void transformMethodCall(SourceFactory sourceFactory, boolean needsAdditionalParam,
			SourceMethodCallExpression sourceMethodCallExpression)
	{
		SourceExpression newLhs;
		SourceExpression additionalArg;
		SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();
		// An unqualified call becomes getter().method(); "this" is kept for the extra argument.
		if (lhsOperand == null)
		{
			//	Creates the expression:  this
			additionalArg = sourceFactory.createSimpleNameExpression("this"); 
			//	Creates the expression:  <methodName>()
			newLhs = sourceFactory.createMethodCall(null, _javaMethod.getName(), null);
		}
		else
		{
			// The original qualifier node becomes the extra argument. Only its clone qualifies the
			// new getter call, so no node appears twice.
			additionalArg = lhsOperand;
			// Creates the expression:  <lhs>.<methodName>()
			SourceFile owningSourceFile = sourceMethodCallExpression.getOwningSourceFile();
			SourceExpression lhsDup = (SourceExpression) lhsOperand.cloneSelf(owningSourceFile);

			newLhs = sourceFactory.createMethodCall(lhsDup, _javaMethod.getName(), null);
			// Example: q.m(a) with an extra parameter becomes q.g().m(a, q), where g is the
			// method.
			lhsOperand.removeSelf();
		}
		if (needsAdditionalParam)
		{
			SourceListExpression argumentList = sourceMethodCallExpression.getArgumentList();
			additionalArg.addSelf(argumentList);
		}

		sourceMethodCallExpression.setLhsOperand(newLhs);
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#createMethod(oracle.javatools.parser.java.v2.SourceFactory, oracle.javatools.parser.java.v2.model.SourceTypeReference, java.lang.String,
	 *      oracle.javatools.parser.java.v2.model.SourceFormalParameterList, oracle.javatools.parser.java.v2.model.SourceThrowsClause, oracle.javatools.parser.java.v2.model.SourceBlock)
	 */
	public SourceMethod createMethod(SourceFactory factory, SourceTypeReference returnType, String name,
			SourceFormalParameterList parameterList, SourceThrowsClause throwsClause, SourceBlock body)
	{
			SourceMethod sourceMethod = factory.createMethod(returnType, name, parameterList, throwsClause, body);

			return sourceMethod;
	}

	/**
	 * @see oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceDataSource#matches(oracle.javatools.parser.java.v2.model.expression.SourceExpression)
	 */
	public boolean matches(SourceExpression lhsOperand)
	{
		// The match is by resolved object only, unlike the field and parameter sources, which also
		// compare the text.
		if (_javaMethod.equals(lhsOperand.getResolvedObject()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
