/*
 * Offers a fix that wraps the code around a source element in a try statement, with one catch
 * clause per exception type not yet caught. isApplicable and apply both call getUnhandled. It
 * resolves the names in the context parameter "types", drops any already handled at the node, and
 * orders the rest so subclasses come before their superclasses. apply picks a catch parameter name
 * that does not resolve at the node. It then walks up to the first local variable or statement and
 * either reuses the try already around it or builds a new one there. addCatchBlocks then appends
 * the clauses.
 */
package oracle.jdevimpl.audit.java;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class AddTryCatchTransform extends Transform{
  public AddTryCatchTransform() {
    super(new JavaTransformAdapter(), 
      "add-try-catch", Localizer.instance(getBundleClass()));
  }

  private static Class assistAnalyzerBundleClass;
  private static Class getBundleClass(){
    Class c = assistAnalyzerBundleClass;
    if(c==null){
      //load the bundle class lazily and cache it
      c = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
      assistAnalyzerBundleClass = c;
    }
    return c;
  }

  /**
   * The fix is hidden when every listed type is already caught, since apply would then add no
   * clause.
   */
  public boolean isApplicable(JavaTransformContext ctx, SourceElement node){
    List unhandledExceptions = getUnhandled(ctx, node);
    return !unhandledExceptions.isEmpty();
  }

  public void apply(JavaTransformContext context, SourceElement node) {
    // find a name that is neither a local variable nor a field
    String parameterName = null;
    CallerContext ctx = CallerContext.createContext(node);
    // Tries the 22 single letters e through z and keeps the first one that does not resolve at the
    // node. For example, if e is a local and f a field, g is chosen. If all 22 resolve, apply
    // returns without touching the source.
    for (char c = 'e'; c <= 'z'; c++) {
      String name = c + "";
      if (ctx.resolveAmbiguousName(name) == null) {
        parameterName = name;
        break;
      }
    }
    if (parameterName == null) {
      return;
    }

    List exceptions = getUnhandled(context, node);
    // Imports are ensured before the parent walk, so they are added even when no enclosing local
    // variable or statement is found and the loop ends with node null.
    context.ensureImports(exceptions);
    SourceFactory factory = node.getOwningSourceFile().getFactory();
    
    //find the enclosing statement.
    //If it's a variable initializer, put the assignment into a try statement.
    while(node!=null){
      if(node instanceof SourceLocalVariable){
        SourceLocalVariable variable = (SourceLocalVariable) node;
        SourceVariableDeclaration declaration = variable.getOwningDeclaration();
        SourceTryStatement tryStatement;
        // The cast requires the declaration to sit directly in a block. If that block is itself
        // the body of a try, the existing try is reused and only gains new catch clauses.
        SourceBlock parentBlock = (SourceBlock) declaration.getParent();
        if(parentBlock.getParent() instanceof SourceTryStatement){
          tryStatement = (SourceTryStatement) parentBlock.getParent();
        }
        else{
          List parentList = declaration.getParent().getChildren();
          int index = parentList.indexOf(declaration);
          SourceExpressionStatement assignment = 
            JavaHelper.createAssignmentStatement(variable.getName(), 
              JavaHelper.extractInitializer(variable));
          SourceBlockStatement block = JavaHelper.createBlockStatement(assignment);
          tryStatement = 
            factory.createTryStatement(block, new SourceCatchClause[0], null);
          // The try goes right after the declaration rather than around it. The variable therefore
          // stays declared in the outer block and remains in scope for the statements that follow.
          parentList.add(index+1, tryStatement);
        }
        addCatchBlocks(context, tryStatement, exceptions, parameterName);
        return;
      }
      else if(node instanceof SourceStatement){
        SourceStatement statement = (SourceStatement) node;
        SourceTryStatement tryStatement;
        SourceBlock parentBlock = (SourceBlock) statement.getParent();
        SourceElement blockParent = parentBlock.getParent();
        // For a plain statement, the check for an existing try looks two levels above the
        // statement's block. The local variable case looks only one level up.
        if(blockParent.getParent() instanceof SourceTryStatement){
          tryStatement = (SourceTryStatement) blockParent.getParent();
        }
        else{
          List parentList = statement.getParent().getChildren();
          int index = parentList.indexOf(statement);
          // The statement is taken out of the list and wrapped in a new block, and the try is
          // inserted at the same index, so the surrounding statements keep their order.
          parentList.remove(index);
          SourceBlockStatement block = JavaHelper.createBlockStatement(statement);
          tryStatement = 
            factory.createTryStatement(block, new SourceCatchClause[0], null);
          parentList.add(index, tryStatement);
        }
        addCatchBlocks(context, tryStatement, exceptions, parameterName);
        return;
      }
      // Neither case matched, so the walk moves outward; an expression nested in a statement
      // reaches that statement this way.
      node = node.getParent();
    }
  }

  private void addCatchBlocks(JavaTransformContext context, 
                              SourceTryStatement target, List exceptions, 
                              String parameterName){
    SourceFactory factory = context.getSourceFactory();
    for(Iterator iterator = exceptions.iterator(); iterator.hasNext();){
      JavaClass type = (JavaClass)iterator.next();
      // Every clause uses the same parameter name, which Java allows because each catch parameter
      // is scoped to its own clause.
      SourceLocalVariable parameter = 
        factory.createLocalVariable(factory.createType(type.getName()), 
          parameterName);
      SourceBlockStatement block = null;
      //create the body only if the body text is defined.
      String bodyText = (String)context.getRule().getPropertyValue("catchBlockBody");
      if(bodyText!=null){
        block = (SourceBlockStatement)
          factory.createStatementFromText("{\n"+bodyText+"\n}");
      }
      SourceCatchClause clause = factory.createCatchClause(parameter, block);

      // New clauses go after any existing ones, in the order of the list built by getUnhandled,
      // which puts each subclass before its superclasses. That order is not the order of "types".
      target.getCatchClauses().add(clause);
      clause.reformatSelf(0);
      context.ensureImport(type);
      context.addHighlight(clause);
    }
  }

  private List getUnhandled(JavaTransformContext context, SourceElement node){
    String[] types= (String[]) context.getParameter("types");
    // The set drops duplicate names that resolve to the same type, but its iteration order is not
    // the order of "types".
    Set exceptions = new HashSet(types.length);
    for(int i=0; i < types.length; i++){
      exceptions.add(context.getType(types[i]));
    }
    Set handledExceptions = JavaHelper.getHandledExceptions(node);
    List unhandledExceptions = new ArrayList();
    for(Iterator iterator = exceptions.iterator(); iterator.hasNext();){
      JavaType type =(JavaType)iterator.next(); 
      if(isUnhandled(type, handledExceptions)){
        // Inserts the type before the first entry that lies on its superclass chain, or else at
        // the end. Example: [IOException] plus FileNotFoundException gives [FileNotFoundException,
        // IOException]. Adding Exception then appends it, since neither entry is on Exception's
        // chain.
        int index = unhandledExceptions.size();
        for(int j = 0; j < unhandledExceptions.size(); j++){
          if(!isUnhandled(type, Collections.singleton(unhandledExceptions.get(j)))){
            index = j;
            break;
          }
        }
        unhandledExceptions.add(index, type);
      }
    }
    return unhandledExceptions;
  }

  private boolean isUnhandled(JavaType exception, Set handledExceptions){
    // The type counts as handled when it or any superclass, up to the end of the chain, is in the
    // set.
    for(JavaType type = exception; type!=null; type = type.getSuperclass()){
      if(handledExceptions.contains(type)){
        return false;
      }
    }
    return true;
  }

  //Class.forName that rethrows a missing class as NoClassDefFoundError.
  static Class classForName(String name) {
    try{
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
