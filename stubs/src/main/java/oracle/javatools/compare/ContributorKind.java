// Stand-in for the compare library's contributor kinds: the sides of a two- or three-way compare.
package oracle.javatools.compare;

public final class ContributorKind
{
  public static final ContributorKind FIRST = new ContributorKind("first");
  public static final ContributorKind SECOND = new ContributorKind("second");
  public static final ContributorKind ANCESTOR = new ContributorKind("ancestor");

  private final String name;

  private ContributorKind(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}
