package oracle.jdevimpl.webapp.faces.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.el.VariableProvider;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Resolves the "var" attributes of enclosing elements. It substitutes each var with its "value"
 * expression and resolves the result through the managed bean provider.
 */
public class VarVariableProvider extends SubstitutingVariableProvider {
   
  private static VariableProvider _sINSTANCE;
  private static final String _EL_START = "#{";

  
  
  public static final VariableProvider getVariableProvider(){
     if(_sINSTANCE == null)
     {
        _sINSTANCE = new VarVariableProvider();
     }
     return _sINSTANCE;
  }
  
  public VariableProvider getProxyVariableProvider(){
    return ManagedBeanVariableProvider.getVariableProvider();
  }

  
  public String getDescription(){
    return "JSF Var Attributes";
  }
  
  public Set getSubstitutions(Context context, Object o, ELType elType){
    if(o == null)
    {
      return Collections.EMPTY_SET;
    }
    // Substitutions are found only from a DOM node.
    if(!(o instanceof Node))
    {
      return Collections.EMPTY_SET;
    }
    Node n = (Node)o;
    Map m = _getMap(n, null);
    System.out.println("found some subs? "+m);
    if(m == null)
    {
      return Collections.EMPTY_SET;
    }
    else{
      return m.keySet();
    }
  }
  
  /**
   * True when any token, in any position, is a var in scope.
   */
  public boolean isSubstitution(Context context, Object o, ELType elType, List list){
    if(!(o instanceof Node))
    {
      return false;
    }
    if(list == null || list.size() == 0)
    {
      return false;
    }
    else{
      Node n = (Node)o;
      Map m = _getMap(n, null);
      if(m == null)
      {
        return false;
      }
      Iterator i = list.iterator();
      while(i.hasNext())
      {
        Object var = i.next();
        if(m.containsKey(var))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * The first token, if it is a var, is replaced by the tokens of its value expression, and other tokens are kept in
   * order. For example, if var "row" has value "#{bean.items}", then ["row", "name"] becomes the
   * tokens of "bean.items" followed by "name".
   */
  public Set resolveSubstitution(Context context, Object o, ELType elType, List list){
    if(!(o instanceof Node))
    {
      return Collections.EMPTY_SET;
    }
    if(list == null || list.size() == 0)
    {
      return Collections.EMPTY_SET;
    }
    else{
      Node n = (Node)o;
      Map m = _getMap(n, null);
      if(m == null)
      {
        return Collections.EMPTY_SET;
      }
      // resolve the substitution by looping through the new tokens, adding tokens that are not subs, and translating those that are
      int count = list.size();
      List newList = new ArrayList(count);
      for(int i = 0; i < count; i++)
      {
        Object var = list.get(i);
        if(i == 0 && m.containsKey(var))
        {
          Object value = m.get(var);
          // tokenize the EL string so that it can be pieced back together
          List l = ELManager.getELManager().tokenizeExpression((value.toString()));
          System.out.println("list to sub for is "+l+" and var is "+var);
          newList.addAll(l);
        }
        else{
          newList.add(var);
        }
      }
      System.out.println("calling getproperties on "+newList);
      // return the resolved variables
      return getProxyVariableProvider().getProperties(context, o, elType, newList);
    }
  }
  
  // similar to substitutions
  public boolean isPropertySubstitution(Context context, Object o, ELType elType, List list){
    if(!(o instanceof Node))
    {
      return false;
    }
    if(list == null || list.size() == 0)
    {
      return false;
    }
    else{
      Node n = (Node)o;
      Map m = _getMap(n, null);
      if(m == null)
      {
        return false;
      }
      Iterator i = list.iterator();
      while(i.hasNext())
      {
        Object var = i.next();
        if(m.containsKey(var))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Always null, so getProperty returns null even when isPropertySubstitution is true.
   */
  public Property resolvePropertySubstitution(Context context, Object o, ELType elType, List list){
    return null;
  }
  
  /**
   * Walks from n up through its parents, collecting every node that has both "var" and "value". It
   * returns a map of those pairs, where the nearest var of a name is kept, or null when no ancestor has both.
   */
  private Map _getMap(Node n, Map base){
    if(n == null)
    {
      return base;
    }
    NamedNodeMap attrs = n.getAttributes();
    // nodes without attributes (e.g. the document) cannot carry a var
    if(attrs == null)
    {
      return _getMap(n.getParentNode(), base);
    }
    // look for var and value and if both are present map the var with the value
    Node var = attrs.getNamedItem("var");
    Node value = attrs.getNamedItem("value");
    if(var != null && value != null)
    {
      if(base == null) // create a map only if var and value is present
      {
        base = new HashMap();
      }
      // put the var / value pair into the map unless the var already exists
      if(!base.containsKey(var.getNodeValue())) // if the var already exists then there is a conflict, do not put it in the map
      {
        String valueStr = value.getNodeValue();
        // remove the start and end of the EL expression to make it easier to work with
        valueStr = _stripEL(valueStr);
        base.put(var.getNodeValue(), valueStr);
      }
      else{
        // ignore the conflicting var
        System.out.println("conflicting vars");
      }
      // Continue with the parents so that outer var attributes are also added to the map.
      return _getMap(n.getParentNode(), base);
    }
    return _getMap(n.getParentNode(), base);
  }
  
  /**
   * Keeps the text between the first "#{" and the next "}". For example, "#{bean.items}" gives
   * "bean.items". A string without these markers is returned unchanged.
   */
  private String _stripEL(String s)
  {
    int start = s.indexOf(_EL_START);
    if(start != -1){
      s = s.substring(start + _EL_START.length());
    }
    int end = s.indexOf("}");
    if(end != -1)
    {
     s = s.substring(0, end);
    } 
    return s;
  }
}
