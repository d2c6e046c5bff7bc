/*
 * Supplies the localized UI strings for the JAZN editor panels as an array-based resource bundle.
 * Each int constant is an index into _contents, and the static getters look that index up in one
 * bundle instance loaded when the class initializes. The static block resolves this class by name
 * and asks BundleLoader for a bundle of that name through this class's own loader. Callers such as
 * the grant panels pass a constant to getString; for example GRANT_PANEL_GENERAL_NAV, 10, gives
 * "General" in the default table.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JaznArb extends ArrayResourceBundle
{
  /**
   * Returns the shared bundle loaded in the static block, the same one the static getters read.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return _resources;
  }

  /**
   * Looks the key up in the shared bundle; each constant below equals its entry's position in
   * _contents, so 8, GRANT_GENERAL_PANEL_CODE_SOURCE_FIELD, gives "&Code Source:" in the default
   * table.
   */
  public static String getString(final int key)
  {
    return _resources.getStringImpl(key);
  }

  /**
   * Uses the same position-based key as getString but reads the entry through getCharImpl.
   */
  public static char getChar(final int key)
  {
    return _resources.getCharImpl(key);
  }

  /**
   * Uses the same position-based key as getString but reads the entry through getIntegerImpl.
   */
  public static Integer getInteger(final int key)
  {
    return _resources.getIntegerImpl(key);
  }

  /**
   * This is the table the ArrayResourceBundle base reads; its order defines the value of every
   * key.
   */
  protected Object[] getContents()
  {
    return _contents;
  }

  /**
   * Assigned once by the static block and final, so all lookups share one bundle.
   */
  private static final ArrayResourceBundle _resources;

  /**
   * Holds the Class object for this class once loadClass resolves it; it starts null, so the
   * static block resolves it during class initialization.
   */
  private static Class _jaznArbClass;

  static
  {
    Class cls = _jaznArbClass;

    // The first check finds the field null and loads the class; the expression below then finds it
    // set and reuses it, so loadClass runs once here.
    if (cls == null)
      _jaznArbClass = cls = loadClass("oracle.jdevimpl.xml.oc4j.jazn.JaznArb");

    // The bundle name is this class's fully qualified name and the loader is the one that defined
    // JaznArb.
    _resources = (ArrayResourceBundle)BundleLoader.getBundle(cls.getName(),
                                                             (_jaznArbClass == null ? (_jaznArbClass = loadClass("oracle.jdevimpl.xml.oc4j.jazn.JaznArb")) : _jaznArbClass).getClassLoader());
  }

   /**
    * Keys 0 to 5 serve the action descriptors table: table label, two column headers, two edit
    * fields and the create title. Every constant equals the position of its string in _contents,
    * so inserting a string shifts every later key, and both lists must change together.
    */
   public static final int ACTION_DESCRIPTORS_PANEL_TABLE_LABEL             = 0;
   public static final int ACTION_DESCRIPTORS_PANEL_NAME_COLUMN             = 1;
   public static final int ACTION_DESCRIPTORS_PANEL_DESCRIPTION_COLUMN      = 2;
   public static final int ACTION_DESCRIPTORS_PANEL_NAME_FIELD              = 3;
   public static final int ACTION_DESCRIPTORS_PANEL_DESCRIPTION_FIELD       = 4;
   public static final int ACTION_DESCRIPTORS_PANEL_CREATE_TITLE            = 5;
   public static final int APPLICATION_PANEL_APPLICATION_NAME_FIELD         = 6;
   /**
    * Keys 7 to 9 are read by GrantGeneralPanel; 9 is passed to tieToTreeNode as the label for an
    * unnamed descriptor.
    */
   public static final int GRANT_GENERAL_PANEL_DISPLAY_NAME_FIELD           = 7;
   public static final int GRANT_GENERAL_PANEL_CODE_SOURCE_FIELD            = 8;
   public static final int GRANT_GENERAL_PANEL_UNNAMED_DISPLAY_NAME         = 9;
   /**
    * Keys 10 to 12 name GrantPanel's three tabs in the order of its Navigable array.
    */
   public static final int GRANT_PANEL_GENERAL_NAV                          = 10;
   public static final int GRANT_PANEL_PRINCIPALS_NAV                       = 11;
   public static final int GRANT_PANEL_PERMISSIONS_NAV                      = 12;
   /**
    * Keys 13 to 20 belong to the grant permissions page; 17 and 18 are the missing-name and
    * missing-class messages, and 19 is the validation title.
    */
   public static final int GRANT_PERMISSIONS_PANEL_PERMISSIONS_LABEL        = 13;
   public static final int GRANT_PERMISSIONS_PANEL_NAME_FIELD               = 14;
   public static final int GRANT_PERMISSIONS_PANEL_CLASS_FIELD              = 15;
   public static final int GRANT_PERMISSIONS_PANEL_ACTIONS_FIELD            = 16;
   public static final int GRANT_PERMISSIONS_PANEL_NO_NAME_ERROR            = 17;
   public static final int GRANT_PERMISSIONS_PANEL_NO_CLASS_NAME_ERROR      = 18;
   public static final int GRANT_PERMISSIONS_PANEL_VALIDATION_TITLE         = 19;
   public static final int GRANT_PERMISSIONS_PANEL_CREATE_TITLE             = 20;
   /**
    * Keys 21 to 29 follow the permissions block for grant principals, with 24 a combo box label
    * and 25 the realm name field.
    */
   public static final int GRANT_PRINCIPALS_PANEL_PRINCIPALS_LABEL          = 21;
   public static final int GRANT_PRINCIPALS_PANEL_NAME_FIELD                = 22;
   public static final int GRANT_PRINCIPALS_PANEL_CLASS_FIELD               = 23;
   public static final int GRANT_PRINCIPALS_PANEL_TYPE_COMBOBOX             = 24;
   public static final int GRANT_PRINCIPALS_PANEL_REALM_NAME_FIELD          = 25;
   public static final int GRANT_PRINCIPALS_PANEL_NO_NAME_ERROR             = 26;
   public static final int GRANT_PRINCIPALS_PANEL_NO_CLASS_NAME_ERROR       = 27;
   public static final int GRANT_PRINCIPALS_PANEL_VALIDATION_TITLE          = 28;
   public static final int GRANT_PRINCIPALS_PANEL_CREATE_TITLE              = 29;
   /**
    * Keys 30 and 31 serve the data editor; 32 and 33 are gallery texts, and 33 is the only default
    * entry holding line breaks.
    */
   public static final int JAZN_DATA_EDITOR_PREVIEW_NAV                     = 30;
   public static final int JAZN_DATA_EDITOR_TITLE                           = 31;
   public static final int GALLERY_SHORT_LABEL                              = 32;
   public static final int GALLERY_DESCRIPTION                              = 33;
   /**
    * Keys 34 to 37 cover the login configuration list.
    */
   public static final int LOGIN_CONFIG_NAV                                 = 34;
   public static final int LOGIN_CONFIG_PANEL_PROMPT                        = 35;
   public static final int LOGIN_CONFIG_PANEL_APPLICATION_NAME_FIELD        = 36;
   public static final int LOGIN_CONFIG_PANEL_CREATE_TITLE                  = 37;
   /**
    * Keys 38 to 54 cover login modules: 38 to 41 the general page, 42 to 47 the options table, and
    * 48 to 54 the module list with tabs 49 and 50.
    */
   public static final int LOGIN_MODULE_GENERAL_PANEL_CLASS_FIELD           = 38;
   public static final int LOGIN_MODULE_GENERAL_PANEL_CONTROL_FLAG_COMBOBOX = 39;
   public static final int LOGIN_MODULE_GENERAL_PANEL_NO_CLASS_NAME_ERROR   = 40;
   public static final int LOGIN_MODULE_GENERAL_PANEL_VALIDATION_TITLE      = 41;
   public static final int LOGIN_MODULE_OPTIONS_PANEL_TABLE_LABEL           = 42;
   public static final int LOGIN_MODULE_OPTIONS_PANEL_NAME_COLUMN           = 43;
   public static final int LOGIN_MODULE_OPTIONS_PANEL_VALUE_COLUMN          = 44;
   public static final int LOGIN_MODULE_OPTIONS_PANEL_NAME_FIELD            = 45;
   public static final int LOGIN_MODULE_OPTIONS_PANEL_VALUE_FIELD           = 46;
   public static final int LOGIN_MODULE_OPTIONS_PANEL_CREATE_TITLE          = 47;
   public static final int LOGIN_MODULES_PANEL_LABEL                        = 48;
   public static final int LOGIN_MODULES_PANEL_GENERAL_TAB                  = 49;
   public static final int LOGIN_MODULES_PANEL_OPTIONS_TAB                  = 50;
   public static final int LOGIN_MODULES_PANEL_CLASS_FIELD                  = 51;
   public static final int LOGIN_MODULES_PANEL_NO_CLASS_NAME_ERROR          = 52;
   public static final int LOGIN_MODULES_PANEL_VALIDATION_TITLE             = 53;
   public static final int LOGIN_MODULES_PANEL_CREATE_TITLE                 = 54;
   /**
    * Keys 55 to 60 repeat the six-entry table layout of 0 to 5 for name and description pairs; the
    * default texts match except the table label and the create title.
    */
   public static final int NAME_DESCRIPTION_MAP_PANEL_TABLE_LABEL           = 55;
   public static final int NAME_DESCRIPTION_MAP_PANEL_NAME_COLUMN           = 56;
   public static final int NAME_DESCRIPTION_MAP_PANEL_DESCRIPTION_COLUMN    = 57;
   public static final int NAME_DESCRIPTION_MAP_PANEL_NAME_FIELD            = 58;
   public static final int NAME_DESCRIPTION_MAP_PANEL_DESCRIPTION_FIELD     = 59;
   public static final int NAME_DESCRIPTION_MAP_PANEL_CREATE_TITLE          = 60;
   /**
    * Keys 61 to 69 serve the permission class general page, with three validation messages at 65
    * to 67.
    */
   public static final int PERMISSION_CLASS_GENERAL_PANEL_NAME_FIELD        = 61;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_CLASS_FIELD       = 62;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_TYPE_FIELD        = 63;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_DESCRIPTION_FIELD = 64;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_NO_NAME_ERROR     = 65;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_NO_CLASS_NAME_ERROR = 66;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_NO_TYPE_ERROR     = 67;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_VALIDATION_TITLE  = 68;
   public static final int PERMISSION_CLASS_GENERAL_PANEL_CREATE_TITLE      = 69;
   /**
    * Keys 70 to 73 label the permission class list and its three tabs.
    */
   public static final int PERMISSION_CLASSES_PANEL_LABEL                   = 70;
   public static final int PERMISSION_CLASSES_PANEL_GENERAL_TAB             = 71;
   public static final int PERMISSION_CLASSES_PANEL_TARGET_DESCRIPTORS_TAB  = 72;
   public static final int PERMISSION_CLASSES_PANEL_ACTION_DESCRIPTORS_TAB  = 73;
   /**
    * Keys 74 to 78 serve the policy node and page; 75 has the same default text as 9 but is a
    * separate key, so the two can differ in another bundle.
    */
   public static final int POLICY_NAV                                       = 74;
   public static final int POLICY_NAV_UNNAMED_DISPLAY_NAME                  = 75;
   public static final int POLICY_PANEL_PROMPT                              = 76;
   public static final int POLICY_PANEL_DISPLAY_NAME_FIELD                  = 77;
   public static final int POLICY_PANEL_DISPLAY_CREATE_TITLE                = 78;
   /**
    * Keys 79 to 87 repeat the layout of 61 to 69 for principal classes, with the same default
    * texts except the two titles.
    */
   public static final int PRINCIPAL_CLASS_GENERAL_PANEL_NAME_FIELD         = 79;
   public static final int PRINCIPAL_CLASS_GENERAL_PANEL_CLASS_FIELD        = 80;
   public static final int PRINCIPAL_CLASS_GENERAL_PANEL_TYPE_FIELD         = 81;
   public static final int PRINCIPAL_CLASS_GENERAL_PANEL_DESCRIPTION_FIELD  = 82;
   public static final int PRINCIPAL_CLASS_GENERAL_NO_NAME_ERROR            = 83;
   public static final int PRINCIPAL_CLASS_GENERAL_NO_CLASS_NAME_ERROR      = 84;
   public static final int PRINCIPAL_CLASS_GENERAL_NO_TYPE_ERROR            = 85;
   public static final int PRINCIPAL_CLASS_GENERAL_VALIDATION_TITLE         = 86;
   public static final int PRINCIPAL_CLASS_GENERAL_CREATE_TITLE             = 87;
   /**
    * Keys 88 to 90 label the principal class list and its two tabs.
    */
   public static final int PRINCIPAL_CLASSES_PANEL_LABEL                    = 88;
   public static final int PRINCIPAL_CLASSES_PANEL_GENERAL_TAB              = 89;
   public static final int PRINCIPAL_CLASSES_PANEL_NAME_DESCRIPTION_MAP_TAB = 90;
   /**
    * Keys 91 to 98 cover realms: 91 and 92 a single realm's page, 93 to 95 the navigator entries,
    * and 96 to 98 the realm list.
    */
   public static final int REALM_PANEL_NAME_FIELD                           = 91;
   public static final int REALM_PANEL_PROMPT                               = 92;
   public static final int REALMS_NAV                                       = 93;
   public static final int REALMS_NAV_USERS_NAV                             = 94;
   public static final int REALMS_NAV_ROLES_NAV                             = 95;
   public static final int REALMS_PANEL_PROMPT                              = 96;
   public static final int REALMS_PANEL_NAME_FIELD                          = 97;
   public static final int REALMS_PANEL_CREATE_TITLE                        = 98;
   /**
    * Keys 99 to 109 cover roles: general page fields, the member lists at 102 and 103, and the
    * role list with three tabs at 105 to 107.
    */
   public static final int ROLE_GENERAL_PANEL_NAME_FIELD                    = 99;
   public static final int ROLE_GENERAL_PANEL_DISPLAY_NAME_FIELD            = 100;
   public static final int ROLE_GENERAL_PANEL_DESCRIPTION_FIELD             = 101;
   public static final int ROLE_MEMBERS_PANEL_AVAILABLE_LIST                = 102;
   public static final int ROLE_MEMBERS_PANEL_SELECTED_LIST                 = 103;
   public static final int ROLES_PANEL_LABEL                                = 104;
   public static final int ROLES_PANEL_GENERAL_TAB                          = 105;
   public static final int ROLES_PANEL_MEMBER_USERS_TAB                     = 106;
   public static final int ROLES_PANEL_MEMBER_ROLES_TAB                     = 107;
   public static final int ROLES_PANEL_NAME_FIELD                           = 108;
   public static final int ROLES_PANEL_CREATE_TITLE                         = 109;
   /**
    * Keys 110 to 115 follow the same six-entry table layout as 0 to 5 for target descriptors.
    */
   public static final int TARGET_DESCRIPTORS_PANEL_TABLE_LABEL            = 110;
   public static final int TARGET_DESCRIPTORS_PANEL_NAME_COLUMN            = 111;
   public static final int TARGET_DESCRIPTORS_PANEL_DESCRIPTION_COLUMN     = 112;
   public static final int TARGET_DESCRIPTORS_PANEL_NAME_FIELD             = 113;
   public static final int TARGET_DESCRIPTORS_PANEL_DESCRIPTION_FIELD      = 114;
   public static final int TARGET_DESCRIPTORS_PANEL_CREATE_TITLE           = 115;
   /**
    * Keys 116 to 123 cover the user list; 123 is the last key and matches the last of the 124
    * entries in _contents.
    */
   public static final int USERS_PANEL_LABEL                                = 116;
   public static final int USERS_PANEL_NAME_FIELD                           = 117;
   public static final int USERS_PANEL_CREDENTIALS_FIELD                    = 118;
   public static final int USERS_PANEL_DISPLAY_NAME_FIELD                   = 119;
   public static final int USERS_PANEL_DESCRIPTION_FIELD                    = 120;
   public static final int USERS_PANEL_NO_USER_NAME_ERROR                   = 121;
   public static final int USERS_PANEL_VALIDATION_TITLE                     = 122;
   public static final int USERS_PANEL_CREATE_TITLE                         = 123;

  /**
   * The entries must stay in exactly the order of the constants above, because an entry's
   * zero-based position is its key; for example, the eleventh entry, "General", is key 10.
   */
  private static final Object[] _contents =
  {"&Action Descriptors:"
   ,"Name"
   ,"Description"
   ,"&Name:"
   ,"&Description:"
   ,"Create Action Descriptor"
   ,"A&pplication Name:"
   ,"Display &Name:"
   ,"&Code Source:"
   ,"<unnamed>"
   ,"General"
   ,"Principals"
   ,"Permissions"
   ,"&Permissions:"
   ,"&Name:"
   ,"&Class:"
   ,"Ac&tions:"
   ,"No name is specified."
   ,"No class name is specified."
   ,"Grant Permission Validation"
   ,"Grant Permission"
   ,"&Principals:"
   ,"&Name:"
   ,"&Class:"
   ,"&Type:"
   ,"R&ealm Name:"
   ,"No name is specified."
   ,"No class name is specified."
   ,"Grant Principal Validation"
   ,"Create Grant Principal"
   ,"&Preview of jazn-data.xml:"
   ,"JAZN Data Properties"
   ,"jazn-data.xml (JAAS Descriptor for OC4J)"
   ,"Creates an OC4J configuration file, jazn-data.xml, that defines users and roles for authentication and authorization on the Oracle Application Server.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one jazn-data.xml file in a project."
   ,"Login Configuration"
   ,"Click New to define an application login configuration."
   ,"&Application Name:"
   ,"Create Application Login Configuration"
   ,"&Class:"
   ,"C&ontrol Flag:"
   ,"No class name is specified."
   ,"Login Module Validation"
   ,"&Options:"
   ,"Name"
   ,"Value"
   ,"&Name:"
   ,"&Value:"
   ,"Create Login Config Option"
   ,"&Login Modules:"
   ,"General"
   ,"Options"
   ,"&Class:"
   ,"No class name is specified."
   ,"Login Module Validation"
   ,"Create Login Module"
   ,"Name Description &Pairs:"
   ,"Name"
   ,"Description"
   ,"&Name:"
   ,"&Description:"
   ,"Create Name Description Pair"
   ,"&Name:"
   ,"&Class:"
   ,"&Type:"
   ,"&Description:"
   ,"No name is specified."
   ,"No class name is specified."
   ,"No type is specified."
   ,"Permission Class Validation"
   ,"Create Permission Class"
   ,"&Permission Classes:"
   ,"General"
   ,"Target Descriptors"
   ,"Action Descriptors"
   ,"Policies"
   ,"<unnamed>"
   ,"Click New to define a new grant in this security policy."
   ,"&Display Name:"
   ,"Create Grant"
   ,"&Name:"
   ,"&Class:"
   ,"&Type:"
   ,"&Description:"
   ,"No name is specified."
   ,"No class name is specified."
   ,"No type is specified."
   ,"Principal Class Validation"
   ,"Create Principal Class"
   ,"&Principal Classes:"
   ,"General"
   ,"Name Description Map"
   ,"&Name:"
   ,"Click Delete to delete this realm.  Choose Users or Roles to edit specific parts of this realm."
   ,"Realms"
   ,"Users"
   ,"Roles"
   ,"Click New to create a new realm."
   ,"&Name:"
   ,"Create Realm"
   ,"&Name:"
   ,"&Display Name:"
   ,"D&escription:"
   ,"A&vailable:"
   ,"&Selected:"
   ,"R&oles:"
   ,"General"
   ,"Member Users"
   ,"Member Roles"
   ,"&Name:"
   ,"Create Role"
   ,"&Target Descriptors:"
   ,"Name"
   ,"Description"
   ,"&Name:"
   ,"&Description:"
   ,"Create Target Descriptor"
   ,"&Users:"
   ,"&Name:"
   ,"&Credentials:"
   ,"&Display Name:"
   ,"D&escription:"
   ,"User name is not specified."
   ,"Validation Failed"
   ,"Add User"};

  // Helper method to load a class and convert exceptions
  static Class loadClass (final String name)
  {
    // The static block needs this to resolve the class by name, and because a static initializer
    // cannot throw checked exceptions, the failure is rethrown as an unchecked error.
    try { return Class.forName(name); }
    catch (ClassNotFoundException e)
    {
      // Impossible since we're loading our own class.
      // Convert to NoClassDefFound error in case it does ever break.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
