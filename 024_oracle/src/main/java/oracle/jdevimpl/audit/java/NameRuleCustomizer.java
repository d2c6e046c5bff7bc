/*
 * Describes how NameRule beans are edited. getType resolves NameRule by name once and caches it.
 * items offers "convention" and "pattern". modifiable makes "pattern" editable only when the
 * rule's convention equals NameConvention.ALTERNATE, so switching to the standard convention locks
 * the pattern.
 */
package oracle.jdevimpl.audit.java;

import oracle.jdeveloper.audit.bean.BeanCustomizer;

/**
 * BeanCustomizer for "name" bean types.
 */
public class NameRuleCustomizer extends BeanCustomizer
{
  @Override
  public Class getType()
  {
    Class nameClass = nameRuleClass;
    if (nameClass == null)
    {
      nameClass = classForName("oracle.jdevimpl.audit.java.NameRule");
      nameRuleClass = nameClass;
    }
    return nameClass;
  }

  @Override
  public String[] items(Object bean, String group)
  {
    return new String[] { "convention", "pattern" };
  }

  @Override
  public Boolean modifiable(Object bean, String itemName)
  {
    if (itemName.equals("pattern"))
    {
      NameConvention convention = ((NameRule)bean).getConvention();
      return convention.equals(NameConvention.ALTERNATE);
    }
    // For any item other than "pattern", including "convention", this returns null rather than
    // true or false, so it gives no answer of its own.
    return null;
  }
  
  // --- Class methods -------------------------------------------------------
  
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }    
  }  
    
  /*------------------------------------------------------------------------*\
   * PRIVATE MEMBERS
  \*------------------------------------------------------------------------*/
  private static Class nameRuleClass;

}
