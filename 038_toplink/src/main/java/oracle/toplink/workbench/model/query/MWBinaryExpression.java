package oracle.toplink.workbench.model.query;

import java.io.PrintWriter;
import java.util.Collection;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.expressions.ConstantExpression;
import oracle.toplink.internal.expressions.FunctionExpression;
import oracle.toplink.internal.expressions.ParameterExpression;
import oracle.toplink.internal.expressions.QueryKeyExpression;
import oracle.toplink.internal.expressions.RelationExpression;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * A MWBinaryExpression defines a comparison between its two
 * arguments. The operator specifies the type of comparison:
 * <ul>
 * <li>EQUAL
 * <li>EQUALS_IGNORE_CASE
 * <li>GREATER_THAN
 * <li>GREATER_THAN_EQUAL
 * <li>LESS_THAN
 * <li>LESS_THAN_EQUAL
 * <li>LIKE
 * <li>LIKE_IGNORE_CASE
 * <li>NOT_EQUAL
 * <li>NOT_LIKE
 * </ul>
 *
 * @see MWArgument
 */
public final class MWBinaryExpression extends MWBasicExpression {

   private MWArgument secondArgument;
      public static final String SECOND_ARGUMENT_PROPERTY = "secondArgument";


   // ********** operator types **********

   /** EQUAL **/
   public static final String EQUAL = "EQUAL";

   /** EQUALS IGNORE CASE **/
   public static final String EQUALS_IGNORE_CASE = "EQUALS IGNORE CASE";

   /** GREATER THAN **/
   public static final String GREATER_THAN = "GREATER THAN";

   /** GREATER THAN EQUAL **/
   public static final String GREATER_THAN_EQUAL = "GREATER THAN EQUAL";

   /** LESS THAN **/
   public static final String LESS_THAN = "LESS THAN";

   /** LESS THAN EQUAL **/
   public static final String LESS_THAN_EQUAL = "LESS THAN EQUAL";

   /** LIKE **/
   public static final String LIKE = "LIKE";

   /** LIKE IGNORE CASE **/
   public static final String LIKE_IGNORE_CASE = "LIKE IGNORE CASE";

   /** NOT EQUAL **/
   public static final String NOT_EQUAL = "NOT EQUAL";

   /** NOT LIKE **/
   public static final String NOT_LIKE = "NOT LIKE";


   // ********** constructors **********

   /**
    * Default constructor. For TopLink use only.
    */
   private MWBinaryExpression() {
      // Used only when TopLink rebuilds the object from stored data.
      super();
   }

   /**
    * Construct an equals expression with the specified parent.
    * Pass it down to our superclass.
    */
   MWBinaryExpression(MWModelObject parent) {
      // When no operator is given, the expression is an EQUAL comparison.
      this(parent, EQUAL);
   }

   /**
    * Construct a binary expression with the specified parent and
    * operator type.
    * Pass it down to our superclass.
    */
   MWBinaryExpression(MWModelObject parent, String operator) {
      super(parent, operator);
   }


   // ********** MWModelObject implementation **********

   /**
    * @see MWModelObject#addChildrenTo(Collection)
    */
   public void addChildrenTo(Collection children) {
      super.addChildrenTo(children);
      // The second argument is added after the superclass's children.
      children.add(this.getSecondArgument());
   }


   // ********** MWModelObject overrides **********

   /**
    * @see MWBasicExpression#initialize(MWModelObject)
    */
   protected void initialize(MWModelObject parent) {
      super.initialize(parent);
      // A new expression starts as EQUAL with a literal second argument. This matches the default
      // built by setSecondArgumentToLiteral.
      this.secondArgument = new MWLiteralArgument(this);
      this.operatorType = EQUAL;
   }


   // ********** MWExpression implementation **********

   /**
    * Return this expression if its second argument is a parameter
    * argument with no parameter chosen, otherwise null.
    */
   MWBasicExpression checkIfParameterNotChosenForParameterBasedExpression() {
      if (this.getSecondArgument().checkIfParameterNotChosen()) {
         return this;
      }
      return null;
   }

   /**
    * Return this expression if either argument is a queryable
    * argument with no queryable chosen, otherwise null.
    */
   MWBasicExpression checkIfQueryableNotChosenForQueryableBasedExpression() {
      // The first argument is checked first. Either unchosen argument returns this expression.
      if (super.checkIfQueryableNotChosenForQueryableBasedExpression() != null) {
         return this;
      }
      if (this.getSecondArgument().checkIfQueryableNotChosen()) {
         return this;
      }
      return null;
   }

   /**
    * Build a new literal argument.
    */
   private MWLiteralArgument createDefaultLiteralArgument() {
      return new MWLiteralArgument(this);
   }
   
   /**
    * Build a parameter argument that uses the parent query's
    * first parameter, if it has any.
    */
   private MWQueryParameterArgument createDefaultQueryParameterArgument() {
      MWQueryParameter queryParameter = null;
      // A query with no parameters gives an argument with no parameter chosen.
      // checkIfParameterNotChosenForParameterBasedExpression then reports this expression.
      if (this.getParentQuery().parametersSize() > 0) {
         queryParameter = this.getParentQuery().getParameter(0);
      }
      return new MWQueryParameterArgument(this, queryParameter);
   }

   /**
    * @see MWBasicExpression#recalculateQueryables()
    */
   void recalculateQueryables() {
      super.recalculateQueryables();
      this.getSecondArgument().recalculateQueryables();
   }


   // ********** display support **********

   /**
    * Append the second argument's display string.
    */
   public String displayString() {
      String displayString = super.displayString();

      // The second argument's text is appended after a single space to the superclass's text. For
      // example, a superclass string "name EQUAL" and a literal shown as "Bob" give "name EQUAL
      // Bob".
      displayString = displayString + " " + getSecondArgument().displayString();

      return displayString;
   }


   // ********** public API **********

   public MWArgument getSecondArgument() {
      return secondArgument;
   }

   /**
    * Return whether the operator type is one that only applies
    * to String arguments.
    */
   public boolean operatorIsStringType() {
      if (this.getOperatorType() == EQUALS_IGNORE_CASE
         || this.getOperatorType() == LIKE
         || this.getOperatorType() == LIKE_IGNORE_CASE
         || this.getOperatorType() == NOT_LIKE) {
         return true;
      } else {
         return false;
      }
   }


   // ********** TopLink events **********

   /**
    * We are losing access to the specified mapping.
    * Pass it on to our second argument.
    */
   public void removedMapping(MWMapping mapping) {
      super.removedMapping(mapping);
      this.getSecondArgument().removedMapping(mapping);
   }

   /**
    * We may lose access to the specified key.
    * Pass it on to our second argument.
    */
   public void removedQueryKey(MWQueryKey key) {
      super.removedQueryKey(key);
      this.getSecondArgument().removedQueryKey(key);
   }

   /**
    * We are losing access to the specified parameter.
    * Pass it on to our second argument.
    */
   public void removedQueryParameter(MWQueryParameter parameter) {
      super.removedQueryParameter(parameter);
      this.getSecondArgument().removedQueryParameter(parameter);
   }

   /**
    * The specified mapping has been replaced by the specified replacement.
    * Pass it on to our second argument.
    */
   public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
      super.replacedMapping(oldMapping, newMapping);
      this.getSecondArgument().replacedMapping(oldMapping, newMapping);
   }


   // ********** property change support **********

   /**
    * @see oracle.toplink.workbench.model.MWModelObject#undoChange(String, Object, Object)
    */
   public void undoChange(String propertyName, Object oldValue, Object newValue) {
      super.undoChange(propertyName, oldValue, newValue);
      // Property names are matched by identity against the constant. Restoring through the setter
      // fires change events again.
      if (propertyName == SECOND_ARGUMENT_PROPERTY) {
         this.setSecondArgument((MWArgument) oldValue);
      }
   }


   // ********** property change support **********

   /**
    * Set the operator type; if it is a String operator,
    * notify the second argument.
    */
   public void setOperatorType(String operatorType) {
      // The superclass must store the new operator first, because operatorIsStringType reads it
      // back.
      super.setOperatorType(operatorType);
      if (operatorIsStringType()) {
         // Only a change to a String-only operator is reported to the second argument. Switching
         // back to a general operator sends no notice.
         getSecondArgument().operatorTypeChanged();
      }
   }

   /**
    * Set the second argument.
    */
   private void setSecondArgument(MWArgument secondArgument) {
      MWArgument oldSecondArgument = this.getSecondArgument();
      this.secondArgument = secondArgument;
      // Both listeners of this object and the root compound expression are told, with the old and
      // new values. The root's record is what undoChange later receives.
      firePropertyChange(SECOND_ARGUMENT_PROPERTY, oldSecondArgument, getSecondArgument());
      this.getRootCompoundExpression().propertyChanged(
         this,
         SECOND_ARGUMENT_PROPERTY,
         oldSecondArgument,
         secondArgument);
   }
   
   /**
    * Set the second argument to a literal argument.
    */
   public void setSecondArgumentToLiteral() {
      this.setSecondArgument(this.createDefaultLiteralArgument());
   }
   
   /**
    * Set the second argument to a parameter argument.
    */
   public void setSecondArgumentToParameter() {
      this.setSecondArgument(this.createDefaultQueryParameterArgument());
   }

   /**
    * Set the second argument to a queryable argument.
    */
   public void setSecondArgumentToQueryable() {
      this.setSecondArgument(this.createDefaultQueryableArgument());
   }


   // ********** behaviour **********

   public void toString(PrintWriter pw) {
      super.toString(pw);
      pw.print(", secondArgument = ");
      pw.print(this.getSecondArgument());
   }


   // ********** TopLink methods **********

   /**
    * Return the TopLink descriptor for this class.
    */
   public static Descriptor buildDescriptor() {
      Descriptor descriptor = buildStandardDescriptor();

      // The expression is stored inside its parent rather than as its own record. It is read back
      // as a subclass of MWBasicExpression.
      descriptor.descriptorIsAggregate();

      descriptor.setJavaClass(MWBinaryExpression.class);

      InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
      inheritancePolicy.setParentClass(MWBasicExpression.class);

      SDKAggregateObjectMapping secondArgumentMapping = new SDKAggregateObjectMapping();
      secondArgumentMapping.setAttributeName("secondArgument");
      secondArgumentMapping.setReferenceClass(MWArgument.class);
      // The second argument is stored under the field "second-argument". Renaming it would stop
      // older stored data from being read.
      secondArgumentMapping.setFieldName("second-argument");
      descriptor.addMapping(secondArgumentMapping);

      return descriptor;
   }


   // ********** MWExpression implementation **********

   /**
    * Build the runtime expression for the operator type;
    * any unrecognized operator type is treated as NOT LIKE.
    */
   Expression convertToRuntime(ExpressionBuilder builder) {
      // Operator types are compared by identity, so only these constant instances (or identical
      // interned literals) match a branch. Any other string, including an equal one built at run
      // time, falls through to NOT LIKE.
      Expression firstExpression = this.getFirstArgument().convertToRuntime(builder);
      Expression secondExpression = this.getSecondArgument().convertToRuntime(builder);
      String operatorType = this.getOperatorType();
      if (operatorType == EQUAL) {
         return firstExpression.equal(secondExpression);
      } else if (operatorType == GREATER_THAN) {
         return firstExpression.greaterThan(secondExpression);
      } else if (operatorType == GREATER_THAN_EQUAL) {
         return firstExpression.greaterThanEqual(secondExpression);
      } else if (operatorType == LESS_THAN) {
         return firstExpression.lessThan(secondExpression);
      } else if (operatorType == LESS_THAN_EQUAL) {
         return firstExpression.lessThanEqual(secondExpression);
      } else if (operatorType == NOT_EQUAL) {
         return firstExpression.notEqual(secondExpression);
      } else if (operatorType == EQUALS_IGNORE_CASE) {
         return firstExpression.equalsIgnoreCase(secondExpression);
      } else if (operatorType == LIKE) {
         return firstExpression.like(secondExpression);
      } else if (operatorType == LIKE_IGNORE_CASE) {
         return firstExpression.likeIgnoreCase(secondExpression);
      } else {
         return firstExpression.notLike(secondExpression);
      }
   }

   /**
    * Rebuild the operator type and both arguments from the specified
    * runtime relation expression. A function on the first child marks
    * an ignore-case operator.
    */
   void convertFromRuntime(Expression expression) {
      // The expression must be a RelationExpression whose first child is a query key, possibly
      // wrapped in one function. Any other shape fails with a ClassCastException.
      Expression firstChildExpression = ((RelationExpression) expression).getFirstChild();
      // A function around the first child is read as the ignore-case marker. The current operator
      // must already be set before this call: EQUAL becomes EQUALS IGNORE CASE, and every other
      // operator becomes LIKE IGNORE CASE.
      if (firstChildExpression.isFunctionExpression()) {
         firstChildExpression = ((FunctionExpression) firstChildExpression).getBaseExpression();
         if (this.getOperatorType() == EQUAL) {
            this.setOperatorType(EQUALS_IGNORE_CASE);
         } else {
            this.setOperatorType(LIKE_IGNORE_CASE);
         }
      }
      this.setFirstArgument(MWQueryableArgument.convertFromRuntime(this, (QueryKeyExpression) firstChildExpression));
      Expression secondChildExpression = ((RelationExpression) expression).getSecondChild();
      // A function around the second child is unwrapped without changing the operator, since the
      // first child already decided the ignore-case form.
      if (secondChildExpression.isFunctionExpression()) {
         secondChildExpression = ((FunctionExpression) secondChildExpression).getBaseExpression();
      }
      // If the second child is none of these three kinds, the existing second argument is kept
      // unchanged.
      if (secondChildExpression.isQueryKeyExpression()) {
         this.setSecondArgument(MWQueryableArgument.convertFromRuntime(this, (QueryKeyExpression) secondChildExpression));
      } else if (secondChildExpression.isConstantExpression()) {
         this.setSecondArgument(MWLiteralArgument.convertFromRuntime(this, (ConstantExpression) secondChildExpression));
      } else if (secondChildExpression.isParameterExpression()) {
         this.setSecondArgument(MWQueryParameterArgument.convertFromRuntime(this, (ParameterExpression) secondChildExpression));
      }
   }
}
