package oracle.jdevimpl.wizard.dbuser;

/**
 * The values of the create-user page: the new database user's name, its password typed twice,
 * and its default and temporary tablespaces.
 */
public final class DBUserModel
{
  final String userName;
  final String password1;
  final String password2;
  final String tableSpace;
  final String tempTableSpace;

  DBUserModel(String userName, String password1, String password2, String tableSpace, String tempTableSpace)
  {
    this.userName = userName;
    this.password1 = password1;
    this.password2 = password2;
    this.tableSpace = tableSpace;
    this.tempTableSpace = tempTableSpace;
  }
}
