package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base bundle of the EJBArb family, addressed by int key. The code base holds no text of its
 * entries (no translation names them), so each text is the plain words of what its caller names:
 * the EJB menus' items (named after their commands), the new-bean wizard's title, pages, summary and
 * refusals, the EJB module editor's title, the pages of its tree, its methods list's interface
 * names, its method and field dialogs and its messages, the Refactor EJB, sample client and session
 * facade dialogs, the EJB 3.0 entity options, the EJB import wizards, the EJB log pages, the bean
 * engines' refusals, and the messages and comments of the generators, the import and the CMP
 * mapping exports. Where another bundle of the code base holds the same label (the web.xml
 * editor's pages, the deployment profiles' names), the text is that one. The CMP mapping wizard's
 * titles and the eager-fetch option page's (which nothing starts) and every other key read as
 * absent, and an icon lookup gives no icon.
 */
public final class EJBArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[1209];

  static
  {
    // the EJB menus: the New EJB submenu of ejb-jar.xml and the bean commands
    contents[360] = "New EJB";
    contents[362] = "Edit EJB Module...";
    contents[368] = "Edit EJB Properties...";
    contents[372] = "Go to Bean Class";
    contents[384] = "New Session Bean...";
    contents[386] = "New CMP Entity Beans from Tables...";
    contents[388] = "New Entity Bean...";
    contents[390] = "New Message-Driven Bean...";
    contents[392] = "New Sample Java Client...";
    contents[394] = "New Data Transfer Object";
    contents[400] = "Refactor EJB...";
    contents[402] = "Edit CMP Mappings...";
    contents[404] = "Edit Session Facade...";
    contents[408] = "Export to orion-ejb-jar.xml";
    contents[410] = "New EJB JAR Deployment Profile...";
    // the EJB module editor: its title and the pages of its tree (the module's, then each bean's)
    contents[653] = "EJB Module Editor";
    contents[665] = "Relationships";
    contents[306] = "Security Roles";
    contents[243] = "Method Permissions";
    contents[58] = "Container Transactions";
    contents[241] = "Message Destinations";
    contents[669] = "Fields";
    contents[668] = "Methods";
    contents[145] = "Environment Entries";
    contents[96] = "EJB References";
    contents[99] = "EJB Local References";
    contents[297] = "Resource References";
    contents[305] = "Security Role References";
    // a method's interfaces, before its signature in the editor's methods list
    contents[439] = "Home/Local Home";
    contents[440] = "Local Home";
    contents[441] = "Home";
    contents[442] = "Remote/Local/Service Endpoint";
    contents[443] = "Local/Service Endpoint";
    contents[444] = "Remote/Service Endpoint";
    contents[445] = "Remote/Local";
    contents[446] = "Service Endpoint";
    contents[447] = "Remote";
    contents[448] = "Local";
    // the editor's method and field dialogs: titles, fields and the interfaces a member goes into
    contents[721] = "Business Method";
    contents[722] = "Method";
    contents[725] = "Create Method";
    contents[726] = "Create Method";
    contents[736] = "Home Method";
    contents[756] = "Field";
    contents[742] = "&Name:";
    contents[743] = "&Type:";
    contents[744] = "B&rowse...";
    contents[718] = "Remote Interface";
    contents[719] = "Local Interface";
    contents[720] = "Service Endpoint Interface";
    contents[723] = "Home Interface";
    contents[724] = "Local Home Interface";
    contents[734] = "Home Interface";
    contents[735] = "Local Home Interface";
    contents[745] = "CMP Field";
    contents[746] = "Primary Key";
    contents[747] = "Getter Method";
    contents[748] = "In Remote Interface";
    contents[749] = "In Local Interface";
    contents[750] = "In Service Endpoint Interface";
    contents[751] = "Setter Method";
    contents[752] = "In Remote Interface";
    contents[753] = "In Local Interface";
    contents[754] = "In Service Endpoint Interface";
    // the new-bean wizard: its title, its name and options page (a session bean's options) and its summary
    contents[101] = "Create Enterprise JavaBean";
    contents[103] = "EJB Name and Options";
    contents[102] = "Name the new {0} bean and choose its options.";
    contents[108] = "&EJB Name:";
    contents[533] = "EJB {0} Session Bean Options";
    contents[524] = "Session Type:";
    contents[537] = "State&less";
    contents[538] = "State&ful";
    contents[523] = "Transaction Type:";
    contents[539] = "&Container";
    contents[540] = "&Bean";
    contents[525] = "Implement javax.ejb.&SessionSynchronization";
    contents[526] = "Implement javax.ejb.&TimedObject";
    contents[546] = "Generate Session Fa&cade Methods";
    contents[547] = "Use &Generic Collection Types";
    contents[551] = "&Options...";
    contents[548] = "Entity Implementation:";
    contents[549] = "EJB &3.0 Entities";
    contents[550] = "TopLink &POJOs";
    contents[534] = "EJB {0} Entity Bean Options";
    contents[527] = "Persistence Type:";
    contents[535] = "EJB {0} Message-Driven Bean Options";
    contents[528] = "Transaction Type:";
    contents[529] = "Acknowledge Mode:";
    contents[530] = "&Auto-acknowledge";
    contents[531] = "&Dups-ok-acknowledge";
    contents[532] = "&Messaging Type:";
    contents[606] = "Summary";
    contents[203] = "The wizard makes the bean below.";
    contents[36] = "The wizard makes the {0} below.";
    contents[603] = "bean";
    contents[604] = "beans";
    contents[516] = "EJB 1.1";
    contents[517] = "EJB 2.0";
    contents[518] = "EJB 2.1";
    contents[519] = "EJB 3.0";
    contents[301] = "Stateless Session Bean";
    contents[300] = "Stateful Session Bean";
    contents[355] = "implementing";
    contents[114] = "Entity Bean";
    contents[113] = "Container-Managed Entity Bean";
    contents[112] = "Bean-Managed Entity Bean";
    contents[216] = "Message-Driven Bean";
    contents[13] = "Bean Class";
    contents[599] = "Home Interface";
    contents[598] = "Remote Interface";
    contents[601] = "Local Home Interface";
    contents[600] = "Local Interface";
    contents[602] = "Service Endpoint Interface";
    contents[274] = "Primary Key";
    // the EJB import wizards (File > New and File > Import): labels, titles and pages
    contents[869] = "Import EJB JAR File";
    contents[870] = "Imports the beans of an EJB JAR file into a project.";
    contents[865] = "Import EJB JAR File";
    contents[863] = "EJB JAR File";
    contents[868] = "EJB JAR File";
    contents[858] = "Import EJB Deployment Descriptor";
    contents[859] = "Imports the beans of an EJB deployment descriptor (ejb-jar.xml) with their files into a project.";
    contents[854] = "Import EJB Deployment Descriptor";
    contents[852] = "EJB Deployment Descriptor";
    contents[857] = "EJB Deployment Descriptor";
    contents[850] = "Project";
    contents[851] = "Beans";
    // Refactor EJB...: the dialog's title, text, fields and check box, and its refusal of a name
    contents[924] = "Refactor EJB";
    contents[914] = "Enter the bean's new EJB name.";
    contents[915] = "&EJB Name:";
    contents[917] = "Rename &Classes";
    contents[916] = "&Bean Class:";
    contents[918] = "&Remote Interface:";
    contents[919] = "&Home Interface:";
    contents[920] = "&Local Interface:";
    contents[921] = "Local Ho&me Interface:";
    contents[922] = "&Service Endpoint Interface:";
    contents[923] = "&Primary Key Class:";
    contents[925] = "{0} is not a valid EJB name.";
    contents[569] = "Refactor EJB";
    // the EJB module editor's messages: XDoclet modules, adding a bean's interfaces, a failed save
    contents[667] = "The beans of this module are described by XDoclet tags in their classes, so the EJB Module Editor does not edit them.";
    contents[656] = "Add Remote Interfaces";
    contents[657] = "The bean has no remote and home interfaces. Add them?";
    contents[658] = "Add Local Interfaces";
    contents[659] = "The bean has no local and local home interfaces. Add them?";
    contents[660] = "Add Service Endpoint Interface";
    contents[661] = "The bean has no service endpoint interface. Add it?";
    contents[662] = "The interfaces cannot be added to this bean.";
    contents[664] = "\n\n";
    contents[663] = "Add Interfaces";
    contents[666] = "EJB Module Not Saved";
    contents[955] = "Edit Field";
    contents[956] = "The beans of this module are described by XDoclet tags in their classes: edit the field there.";
    contents[957] = "Edit Method";
    contents[958] = "The beans of this module are described by XDoclet tags in their classes: edit the method there.";
    // the editor's fields and methods pages: status lines and refusals
    contents[655] = "Remove Field";
    contents[755] = "A container-managed relationship field: edit it on the Relationships page.";
    contents[757] = "The field cannot be saved.";
    contents[714] = "The getter or setter of a field: edit it on the Fields page.";
    contents[717] = "The method name {0} does not begin with {1}.";
    contents[497] = "Remote/Local Interface";
    // the bean engines' refusals
    contents[433] = "{0} is not a valid class name.";
    contents[434] = "A CMP or CMR field name cannot begin with an upper-case letter.";
    contents[435] = "{0} already exists.";
    contents[436] = "The primary key class must implement java.io.Serializable.";
    contents[437] = "A session bean cannot have ejbFind or ejbSelect methods.";
    contents[438] = "A stateless session bean can have only an ejbCreate method without parameters.";
    contents[264] = "PK";
    // the new-bean wizard and the generators: refusals, descriptions, progress
    contents[536] = "Enter the EJB name.";
    contents[541] = "{0} is not a valid EJB name.";
    contents[560] = "{0} is not a valid EJB name.";
    contents[650] = "{0} is not a valid EJB name.";
    contents[559] = "There is no bean to generate.";
    contents[558] = "Message-Driven Bean";
    contents[356] = "No description";
    contents[769] = "Generating {0}...";
    contents[771] = "The beans are generated.";
    contents[784] = "Cancelled.";
    contents[491] = "EJB";
    contents[492] = "{0} is a folder, not a file.";
    contents[493] = "EJB 1.1";
    contents[494] = "EJB 2.0";
    contents[495] = "EJB 2.1";
    // the EJB 3.0 entity options and the session facade pages
    contents[542] = "Access Type:";
    contents[543] = "&Field";
    contents[544] = "&Property";
    contents[545] = "Implement java.io.&Serializable";
    contents[552] = "Session Facade";
    contents[835] = "Edit Session Facade";
    contents[828] = "Edit Session Facade";
    contents[829] = "Entity Manager Injection";
    contents[830] = "&Field Injection";
    contents[831] = "S&etter Injection";
    // New Sample Java Client...: the dialog and the comments of the class it writes
    contents[809] = "New Sample Java Client";
    contents[813] = "Client &Class Name:";
    contents[454] = "Client";
    contents[805] = "Connect to the &Embedded Server";
    contents[806] = "Connect to a &Remote Server";
    contents[807] = "J2EE &Application Name:";
    contents[808] = "C&onnection:";
    contents[110] = "(Embedded Server)";
    contents[111] = "(Embedded Server)";
    contents[810] = "Initial Context Factory";
    contents[811] = "Use the Application Client &InitialContextFactory";
    contents[812] = "Use the R&MI InitialContextFactory";
    contents[799] = "Use one of the create methods below to create an instance.";
    contents[800] = "The home interface has no create method.";
    contents[801] = "Call any of the remote interface's methods below.";
    contents[802] = "The remote interface has no methods.";
    contents[804] = "Find all instances with findAll().";
    // New Data Transfer Object: the comments of the class it writes, its refusal
    contents[847] = "Uncomment to load the objects of the {0} relationship:";
    contents[848] = "Uncomment to copy the object of the {0} relationship:";
    contents[849] = "The class {0} is not found.";
    // the EJB log pages
    contents[571] = "EJB Generation";
    contents[572] = "Messages of the EJB generation";
    contents[573] = "EJB Import";
    contents[574] = "Messages of the EJB import";
    contents[928] = "EJB Structure";
    // the relationships and the CMP map's tables and columns
    contents[567] = "<Invalid Relationship>";
    contents[568] = "(no bean)";
    contents[964] = "<No Column>";
    contents[1001] = "Database Connection";
    contents[1002] = "Select Table";
    contents[1003] = "&Tables:";
    // the EJB import wizards' tooltips, welcome and finish pages, and the import's log lines
    contents[864] = "Imports the beans of an EJB JAR file into a project.";
    contents[866] = "Welcome to the Import EJB JAR File Wizard";
    contents[867] = "This wizard imports the beans of an EJB JAR file, with their classes and descriptors, into a project.\n\nClick Next to continue.";
    contents[871] = "You have finished describing the import.";
    contents[872] = "When you click Finish, the wizard imports the beans into the project.";
    contents[873] = "The wizard imports the beans of the EJB JAR file into the project.";
    contents[853] = "Imports the beans of an EJB deployment descriptor (ejb-jar.xml) with their files into a project.";
    contents[855] = "Welcome to the Import EJB Deployment Descriptor Wizard";
    contents[856] = "This wizard imports the beans of an EJB deployment descriptor (ejb-jar.xml), with their files, into a project.\n\nClick Next to continue.";
    contents[860] = "You have finished describing the import.";
    contents[861] = "When you click Finish, the wizard imports the beans into the project.";
    contents[862] = "The wizard imports the beans of the deployment descriptor into the project.";
    contents[561] = "The project {0} has no source folder: nothing is imported.";
    contents[562] = "Unpacked {0}";
    contents[563] = "Copied {0}";
    contents[564] = "Unpacking {0}";
    contents[565] = "{0} exists and is kept.";
    contents[566] = "Copying {0}";
    // exporting CMP mappings between orion-ejb-jar.xml and weblogic-cmp-rdbms-jar.xml: progress and skipped entries
    contents[651] = "Exporting the CMP mappings to weblogic-cmp-rdbms-jar.xml...";
    contents[652] = "The CMP mappings are exported.";
    contents[789] = "A relationship has no roles: it is not exported.";
    contents[790] = "A relationship has only one role: it is not exported.";
    contents[791] = "A many-to-many relationship is not exported.";
    contents[792] = "The relationship role {0} lacks its bean or its CMR field: its relationship is not exported.";
    contents[793] = "{0} has several table maps: only the first is used.";
    contents[794] = "{0} has no primary key field.";
    contents[795] = "No column is mapped to the field {0} of {1}.";
    contents[796] = "The relationship {0} does not have two roles: it is skipped.";
    contents[797] = "The relationship {0} has no mapping in weblogic-cmp-rdbms-jar.xml.";
    contents[798] = "The relationship {0} has several role maps: only the first is used.";
    // the EJB page of Tools > Project Properties
    contents[1203] = "EJB";
    // the bean engines' refusals of a method, a field or a class
    contents[1204] = "{0} is not a valid Java name.";
    contents[1205] = "The field {0} has no type.";
    contents[1206] = "The bean class {0} cannot be found.";
    contents[1207] = "{0} is not the bean class of a session or entity bean: it cannot have component interfaces.";
    contents[1208] = "{0} has no source that can be changed.";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(EJBArb.class.getName(), EJBArb.class.getClassLoader());

  protected Object[] getContents()
  {
    return contents;
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  // the text of an entry (EjbMethodInfo names interfaces by it)
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  // an entry's text with its argument filled in (the EJB engines' messages)
  public static String format(int key, Object arg)
  {
    return resources.formatImpl(key, arg);
  }

  // an entry's text with two arguments filled in
  public static String format(int key, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg1, arg2);
  }

  // an entry as a number (the EJB menus' mnemonics)
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
}
