/*
 * Answers expression-language queries by substitution: a subclass decides from the context, the
 * context object and the token list whether the tokens are a substitution, and resolves them,
 * typically by handing rewritten tokens to the proxy provider. Whether a context is supported is
 * decided by the proxy alone, variables are the subclass's substitutions, and non-substitution
 * queries get an empty set or null.
 */
package oracle.jdevimpl.webapp.faces.el;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.el.VariableProvider;

public abstract class SubstitutingVariableProvider extends VariableProvider {
   
  public abstract VariableProvider getProxyVariableProvider();
    
  public abstract String getDescription();
  
  public abstract Set getSubstitutions(Context context, Object o, ELType elType);
  
  // return true if the resolved list of tokens should be treated as a substitution for the proxy
  public abstract boolean isSubstitution(Context context, Object o, ELType elType, List list);
  
  public abstract Set resolveSubstitution(Context context, Object o, ELType elType, List list);
  
  /**
   * Tells getProperty whether this token list is one that resolvePropertySubstitution should
   * answer.
   */
  public abstract boolean isPropertySubstitution(Context context, Object o, ELType elType, List list);
  
  public abstract Property resolvePropertySubstitution(Context context, Object o, ELType elType, List list);
      
   public boolean supportsContext(Context context, Object o, ELType elType){
      return getProxyVariableProvider().supportsContext(context, o, elType);
   }

   public Set getVariables(Context context, Object o, ELType elType){
      return getSubstitutions(context, o, elType);
   }
   
   /**
    * Token lists that are not substitutions are left to other providers, so an empty set is
    * returned rather than consulting the proxy.
    */
   public Set getProperties(Context context, Object o, ELType elType, List list){
     if(isSubstitution(context, o, elType, list))
     {
       return resolveSubstitution(context, o, elType, list);
     }
     else{
       return Collections.EMPTY_SET;
     }
   }
   
   public Property getProperty(Context context, Object o, ELType elType, List list){
     if(isPropertySubstitution(context, o, elType, list))
     {
       return resolvePropertySubstitution(context, o, elType, list);
     }
     return null;
   }
}
