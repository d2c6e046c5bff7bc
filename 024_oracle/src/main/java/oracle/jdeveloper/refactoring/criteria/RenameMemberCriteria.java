package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MemberDescription;

/**
 * Renaming a member (a field or a method) of a class: the member, its new name, and whether its name is
 * also replaced in comments and in files that are not Java sources.
 */
public abstract class RenameMemberCriteria extends AbstractSearchCriteria
{
  private final MemberDescription _memberDescription;
  private final String _memberNameAfter;
  private final boolean _searchInComments;
  private final boolean _searchInNonJavaFiles;

  protected RenameMemberCriteria(MemberDescription memberDescription, String memberNameAfter,
                                 boolean searchInComments, boolean searchInNonJavaFiles)
  {
    _memberDescription = memberDescription;
    _memberNameAfter = memberNameAfter;
    _searchInComments = searchInComments;
    _searchInNonJavaFiles = searchInNonJavaFiles;
  }

  public MemberDescription getMemberDescription()
  {
    return _memberDescription;
  }

  /** The simple name of the member's class. */
  public String getClassName()
  {
    return _memberDescription.getClassName();
  }

  public String getFqClassName()
  {
    return _memberDescription.getFqClassName();
  }

  public String getMemberNameBefore()
  {
    return _memberDescription.getMemberName();
  }

  public String getMemberNameAfter()
  {
    return _memberNameAfter;
  }

  public boolean isSearchInComments()
  {
    return _searchInComments;
  }

  public boolean isSearchInNonJavaFiles()
  {
    return _searchInNonJavaFiles;
  }
}
