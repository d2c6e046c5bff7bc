package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base bundle of the EJBArb family, addressed by int key. The code base holds no text of its
 * entries (no translation names them), so it holds only the labels a user reads to find and work
 * the EJB jobs, each in the plain words of what it names: the EJB menus' items (named after their
 * commands), the new-bean wizard's pages and summary, the EJB module editor's title, the pages of its tree, its methods list's interface
 * names and its method and field dialogs, and the EJB import wizards' gallery labels, titles and
 * pages. Where another bundle of the code base holds the same label
 * (the web.xml editor's pages, the deployment profiles' names), the text is that one. Every other
 * key reads as absent, and an icon lookup gives no icon.
 */
public final class EJBArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[1204];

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
    // the new-bean wizard: its name and options page (a session bean's options) and its summary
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
    // the EJB page of Tools > Project Properties
    contents[1203] = "EJB";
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
