// Stand-in for the CVS add-in's string bundle: the texts of the new-files choice after a checkout (226-231).
package oracle.jdevimpl.vcs.cvs.resource;

public final class CVSArb
{
  private CVSArb()
  {
  }

  public static String getString(int key)
  {
    switch (key)
    {
      case 226: return "New Files";
      case 227: return "The checkout created new files. What should be done with them?";
      case 228: return "Add the files to the active project";
      case 229: return "Create a new project for the files";
      case 230: return "Open the files in editors";
      case 231: return "Do nothing";
      default: return "";
    }
  }
}
