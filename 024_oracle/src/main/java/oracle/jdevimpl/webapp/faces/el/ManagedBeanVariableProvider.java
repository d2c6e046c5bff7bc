/*
 * Offers expression-language completion for JSF expressions in JSP source by exposing the managed
 * and referenced beans of a project's merged faces configuration. getVariables rebuilds four
 * name-to-bean maps (all beans, plus application, request and session scope) that getProperties
 * and getProperty then read, so the maps always reflect the latest getVariables call. A token list
 * such as ["sessionScope","cart","total"] is resolved by picking a map from an optional scope
 * token, looking up the bean by name, then walking each further token through introspected bean
 * properties, whose property maps are computed once per bean or property object and cached.
 */
package oracle.jdevimpl.webapp.faces.el;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.el.VariableProvider;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class ManagedBeanVariableProvider extends VariableProvider {
   
   private static VariableProvider _sINSTANCE;
   
   /**
    * Filled by getVariables; keys are bean names, so a later bean with the same name replaces an
    * earlier one, and a referenced bean replaces a managed bean of that name.
    */
   private Map _globalSet;
   private Map _requestSet;
   private Map _appSet;
   private Map _sessionSet;
   
   private static final String _SCOPE_REQUEST = "request";
   private static final String _SCOPE_APP = "application";
   private static final String _SCOPE_SESSION = "session";
   private static final String _SCOPE_NONE = "none";

   private static final String _VAR_SCOPE_REQUEST = "requestScope";
   private static final String _VAR_SCOPE_APP = "applicationScope";
   private static final String _VAR_SCOPE_SESSION = "sessionScope";
   
   
   /**
    * Created on the first call and shared afterwards.
    */
   public static final VariableProvider getVariableProvider(){
      if(_sINSTANCE == null)
      {
         _sINSTANCE = new ManagedBeanVariableProvider();
      }
      return _sINSTANCE;
   }
   

  /**
   * Only JSF expressions inside JSP source nodes are handled; everything else gets empty results.
   */
  public boolean supportsContext(Context context, Object o, ELType elType){
    return (context.getNode() instanceof JspSourceNode && ELType.JSF.equals(elType));
  }
  
  /**
   * Returns the bean displayables plus the scope variable names ("applicationScope",
   * "requestScope", "sessionScope") for each scope that holds at least one managed bean; returns
   * an empty set when unsupported or when the project has no merged faces configuration.
   */
  public Set getVariables(Context context, Object o, ELType elType){
    if(supportsContext(context, o, elType)){
      _globalSet = new HashMap();
      _appSet = new HashMap();
      _requestSet = new HashMap();
      _sessionSet = new HashMap();
      Project p = context.getProject();
      FacesConfig fc = FacesConfigNode.getMergedFacesConfig(p);
      if(fc != null)
      {
      	List l = fc.getManagedBeans();
      	HashSet set = new HashSet();
      	if(l.size() > 0)
      	{
        	Iterator i = l.iterator();
      		while( i.hasNext())
      		{
        		ManagedBean mb = (ManagedBean) i.next();
            String scope = mb.getManagedBeanScope();
      			ManagedBeanDisplayable mbd = new ManagedBeanDisplayable(mb);
      			set.add(mbd);
           _globalSet.put(mbd.getShortLabel(), mbd);
           // A missing, empty or "none" scope leaves the bean reachable only through the global
           // map, and an unrecognised scope value does the same.
           if(scope != null && !"".equals(scope) && !_SCOPE_NONE.equals(scope))
           {
             if(_SCOPE_APP.equals(scope))
             {
               _appSet.put(mbd.getShortLabel(), mbd);
               if(!set.contains(_VAR_SCOPE_APP))
               {
                 set.add(_VAR_SCOPE_APP);
               }
             }
             else if(_SCOPE_REQUEST.equals(scope))
             {
               _requestSet.put(mbd.getShortLabel(), mbd);
               if(!set.contains(_VAR_SCOPE_REQUEST))
               {
                 set.add(_VAR_SCOPE_REQUEST);
               }
             }
             else if(_SCOPE_SESSION.equals(scope))
             {
               _sessionSet.put(mbd.getShortLabel(), mbd);
               if(!set.contains(_VAR_SCOPE_SESSION))
               {
                 set.add(_VAR_SCOPE_SESSION);
               }
             }
           }
      	 }
      	}
      	
      	// Referenced beans carry no scope, so they go only into the result set and the global map.
      	List rList = fc.getReferencedBeans();
      	Iterator rIter = rList.iterator();
      	while(rIter.hasNext())
      	{
      		ReferencedBean rb = (ReferencedBean) rIter.next();
      		ReferencedBeanDisplayable rbd = new ReferencedBeanDisplayable(rb);
      		set.add(rbd);
         _globalSet.put(rbd.getShortLabel(), rbd);
      	}
          
      	return set;      
      }
    }
    return Collections.EMPTY_SET;
  }
  
  public Set getProperties(Context context, Object o, ELType elType, List list){
    if(supportsContext(context, o, elType))
    {
      // The maps stay null until getVariables has run once, so it is called here to fill them.
      if(_globalSet == null) // if this was called before getVariables invoke that method now
      {
        getVariables(context, o, elType);
      }
      Project p = context.getProject();
      return _resolveSet(p, list);
    }
    return Collections.EMPTY_SET;
  }
  
  /**
   * Looks up the last token among the children of the preceding tokens; for ["cart","total"] it
   * lists the properties of bean "cart" and returns the one labelled "total", while a one-token
   * list is first matched against the variables themselves. An empty list gives null.
   */
  public Property getProperty(Context context, Object o, ELType elType, List list){
    if(list.size() == 0)
    {
      return null;
    }
    // This refreshes the bean maps before resolving.
    Set s = getVariables(context, o, elType);
    List toCheck = new ArrayList(list);
    // The copy lets the last token be removed without changing the caller's list.
    Object name = toCheck.remove((toCheck.size()-1));
    if(list.size() == 1){
      Iterator i = s.iterator();
      while(i.hasNext()){
        Object variable = i.next();
        if(variable instanceof Displayable){
          Displayable d = (Displayable) variable;
          if(name.equals(d.getShortLabel()))
          {
            return (Property)d;
          }
        }
      }
    }
    // Reached for longer lists, and for one-token lists not matching a variable; a single token
    // then resolves against an empty prefix, which gives every bean of the global map.
    s = getProperties(context, o, elType, toCheck);
    if(s != null)
    {
      Iterator i = s.iterator();
      while(i.hasNext())
      {
        Displayable d = (Displayable)i.next();
        if(name.equals(d.getShortLabel()))
        {
          return (Property)d;
        }
      }
    }
    return null;
  }
  
  public String getDescription()
  {
    return getTranslatedString("MANAGED_BEANS_VARIABLE_PROVIDER");
  }
  
  protected ManagedBeanVariableProvider()
  {
    
  }
  
  /**
   * A leading scope token selects its scope map and is dropped; any other first token is resolved
   * against the global map.
   */
  private Set _resolveSet(Project project, List tokenList)
  {
    if(tokenList.size() > 0)
    {
      Object o = tokenList.get(0);
      // Later steps remove tokens from this copy, so the caller's list stays intact.
      ArrayList copy = new ArrayList(tokenList);
      // find the correct scope start using the appropriate hash
      if(_VAR_SCOPE_APP.equals(o))
      {
       copy.remove(0);
       return _resolve(project, copy, _appSet); 
      }
      else if(_VAR_SCOPE_REQUEST.equals(o))
      {
        copy.remove(0);
        return _resolve(project, copy, _requestSet); 
      }
      else if(_VAR_SCOPE_SESSION.equals(o))
      {
        copy.remove(0);
        return _resolve(project, copy, _sessionSet); 
      }
      // no scope specified, just resolve the list from the full list
      return _resolve(project, copy, _globalSet);
    }
    return Collections.EMPTY_SET;
  }
  
  /**
   * Takes the first token as the bean, either a displayable already or a name looked up in the
   * map, and hands the remaining tokens to that bean; an unknown name gives an empty set. An empty
   * token list returns every bean in the map.
   */
  private Set _resolve(Project project, List tokenList, Map map)
  {
    if(tokenList.size() > 0)
    {
      Object managedBeanName = tokenList.remove(0);
      BeanDisplayable mbd = managedBeanName instanceof BeanDisplayable ? (BeanDisplayable)managedBeanName : (BeanDisplayable)map.get(managedBeanName);
      return mbd == null ? Collections.EMPTY_SET : mbd.getProperties(project, tokenList);
    }
    else // if the tokenlist is empty return the full set
    {
      Collection values = map.values();
      Iterator i = values.iterator();
      HashSet set = new HashSet();
      while(i.hasNext())
      {
        set.add(i.next());
      }
      return set;
    }
    
  }
  
  /**
   * Falls back to a "bundle not found" message if the bundle cannot be loaded, and to "## key ##"
   * when the key is absent.
   */
  public static String getTranslatedString(String key) {
      ResourceBundle rb = null;
      try {
          rb =
          ResourceBundle.getBundle("oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle");
      } catch (MissingResourceException mre) {
    return "bundle not found oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle"; 
      }
      try {
              return rb.getString(key);
          } catch (MissingResourceException mre) {
              return "## " + key + " ##";
          }
  }
  
  /**
   * Looks the class up by name through the project's Java manager; an unknown class yields an
   * empty map from the overload below.
   */
  private Map _getProperties(Project project, String className)
  {
    JavaManager jm = JavaManager.getJavaManager(project);
    JavaClass c = jm.getClass(className);
    return _getProperties(c, jm);
  }
  
  
  private Map _getProperties(JavaClass c, JavaManager area)
  {
    if(c == null)
    {
      return Collections.EMPTY_MAP;
    }
    HashMap properties = new HashMap();
    PropertyDescriptor[] descriptors = 
      DesigntimeIntrospectionUtils.getPropertyDescriptors(c, area);
    int count = descriptors == null ? 0 : descriptors.length;
    PropertyDescriptor pd;
    String name;
    if (count != 0)
    {
      for (int i = 0; i < count; i++) {
          pd = descriptors[i];
          name = pd.getName();
          // Only named, typed properties that are neither expert nor hidden are offered, and the
          // "class" property is excluded whatever its case.
          if (!"class".equalsIgnoreCase(name) && !pd.isExpert() && !pd.isHidden() && pd.getPropertyType() != null) {
              properties.put(pd.getName(), new BeanProperty(pd.getName(), pd.getPropertyType()));
          }
      }
      return properties;
    }
    return properties;
  }
  
  /////////////////////////////////////////// 
  ///////////////////////////////////////////
  // inner classes
  ///////////////////////////////////////////
  ///////////////////////////////////////////
  
  private abstract class BeanDisplayable extends oracle.jdeveloper.el.Property { 
    
    /**
     * Lazily built from the bean class; the set holds the same property objects as the map's
     * values.
     */
    private Map _propertiesMap;
    private Set _properties;
    private ToolInfo _info;
    private Icon _icon;
    private String _description;
    
    public BeanDisplayable(ToolInfo info)
    {
      this._info = info;
    }
    
    abstract String getClassType();
    
    public abstract String getBeanName();
    
    public ToolInfo getToolInfo()
    {
      return _info;
    }
    
    public String getType()
    {
      return getClassType();
    }
    
    public String getComponentType(){
      return null;
    }
    
    public String getShortLabel(){
      return getBeanName();
    }
    
    public String getToolTipText(){
      return getLongLabel();
    }
    
    public String toString(){
       return getShortLabel();
    }
    public String getLongLabel()
    {
     // The description is read once from the tool info and then reused.
     if(getToolInfo().getDescription() != null & _description == null)
      {
        _description = getToolInfo().getDescription().getDescription();
      } 
      return _description;
    }
    
    public Icon getIcon(){
      // The small icon path is loaded as an image resource relative to this class; when no image
      // is found, nothing is cached and the load is tried again on the next call.
      if(getToolInfo().getIcon() != null && _icon == null)
      {
        String s = getToolInfo().getIcon().getSmallIcon();
        if(s!= null)
        {
          Image i = ImageUtils.getImageResource(ManagedBeanVariableProvider.class, s);
          if(i != null)
          {
            _icon = new ImageIcon(i);
          }
        }
        
      }
      return _icon;
    }
    
    /**
     * The first call introspects the bean class; an empty list returns all properties, otherwise
     * the first token is removed from the list and the matching property continues with the rest.
     * A name that matches no property gives an empty set.
     */
    public Set getProperties(Project project, List list){
      if(_propertiesMap == null)
      {
        _propertiesMap = new HashMap();
        String className = getClassType();
        _propertiesMap = ManagedBeanVariableProvider.this._getProperties(project, className);
        _properties = new HashSet(_propertiesMap.values());        
      }

      if(list.size() == 0)
      {
        return _properties;
      }
      else{
        Object propertyName = list.remove(0);
        BeanProperty property = (BeanProperty)_propertiesMap.get(propertyName);
        if(property != null)
        {
          return property.getProperties(project, list);
        }
      }
      
      return Collections.EMPTY_SET;
    }    
  }
 
 private class ManagedBeanDisplayable extends BeanDisplayable
 {
   
   public ManagedBeanDisplayable(ManagedBean bean){
     super(bean);
   }
   
   public ManagedBean getManagedBean()
   {
     return (ManagedBean)getToolInfo();
   } 
   
   public String getClassType()
   {
     return getManagedBean().getManagedBeanClass();
   }
   
   public String getBeanName()
   {
     return getManagedBean().getManagedBeanName();
   }
   
 }
 
 private class ReferencedBeanDisplayable extends BeanDisplayable
 {
   
   public ReferencedBeanDisplayable(ReferencedBean bean)
   {
     super(bean);
   }
   
   public ReferencedBean getReferencedBean()
   {
     return (ReferencedBean)getToolInfo();
   }
   
   public String getClassType()
   {
     return getReferencedBean().getReferencedBeanClass();
   }
   
   public String getBeanName()
   {
     return getReferencedBean().getReferencedBeanName();
   }
 
  public Set getProperties(Project project, List list){     
    return super.getProperties(project, list);
  } 
 }
 
 /**
  * A property reached from a bean or from another property; its type's qualified name drives both
  * its reported type and the introspection for nested properties.
  */
 private class BeanProperty extends Property
 {
   
   private String _name;
   private JavaType _class;
   private Map _propertiesMap;
   private Set _properties;
   
   public BeanProperty(String name, JavaType c)
   {
     _name = name;
     _class = c;
   }
   
   public String getType()
   {
     return _class.getQualifiedName();
   }
   
   public String getComponentType(){
     // For an array type, the element type's qualified name is reported; otherwise null.
     return _class.isArray() ? _class.getComponentType().getQualifiedName() : null;
   }
   
   public String getShortLabel(){
     return _name;
   }
   
   public String getLongLabel(){
     return getShortLabel();
   }
   
   public Icon getIcon(){
     return null;
   }
   
   public String getToolTipText(){
     return getLongLabel();
   }
   
   public String toString(){
    return getShortLabel();
   }
   
   /**
    * Same walk as for beans, but starting from this property's type, so ["address","city"] first
    * introspects the type of "address" and then looks up "city".
    */
   public Set getProperties(Project project, List list){
     if(_propertiesMap == null)
     {
       _propertiesMap = new HashMap();
       _propertiesMap = ManagedBeanVariableProvider.this._getProperties(project, _class.getQualifiedName());
       _properties = new HashSet(_propertiesMap.values());        
     }
     if(list.size() == 0)
     { 
       return _properties;      
     }
     else{
        Object propertyName = list.remove(0);
        BeanProperty property = (BeanProperty)_propertiesMap.get(propertyName);
        if(property != null)
        {         
          return property.getProperties(project, list);
        }
     }
     
     return Collections.EMPTY_SET;
   }
 }
}
