/*
 * Base description of a class member that holds the parsed JavaMember. It derives the simple and
 * qualified class names from the member's owning class and the member name from the member itself,
 * and it delegates equality and hashing to the wrapped member.
 */
package oracle.jdeveloper.refactoring.model;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMember;

public abstract class MemberDescription
{
  protected MemberDescription(JavaMember javaMember)
  {
    _javaMember = javaMember;
  }
  
  protected JavaMember getJavaMember() 
  {
    return _javaMember;  
  }
  
  protected JavaClass getOwningClass() 
  {
    return _javaMember.getOwningClass();
  }
  
  public final String getClassName()
  {
    // Simple name of the owning class; getFqClassName below gives the qualified name.
    return getOwningClass().getName();
  }

  public final String getFqClassName()
  {
    return getOwningClass().getQualifiedName();
  }

  public final String getMemberName()
  {
    return _javaMember.getName();
  }
  
  public boolean equals(Object that) {
      // Descriptions are equal when they describe the same member.
      if (that instanceof MemberDescription) {
          return _javaMember.equals(((MemberDescription) that)._javaMember);
      }
      // An argument that is not a description is compared with the wrapped member directly, so a
      // description can equal the bare JavaMember it wraps.
      return _javaMember.equals(that);
  }
  
  public int hashCode() {
      return _javaMember.hashCode();
  }
  
  protected JavaClass getJavaClass(JavaProvider jp) {
      // The provider is ignored; the owning class comes straight from the parsed member.
      return getOwningClass();
  }
  
  private JavaMember _javaMember;        
}
