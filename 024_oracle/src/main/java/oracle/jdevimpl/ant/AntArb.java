/*
 * Holds the Ant support's text and integer resources in one array indexed by int keys, and serves
 * them through static methods that all go through a single bundle loaded by BundleLoader under
 * this class's name. The static initializers run in textual order: resources is loaded first, then
 * contents is allocated with 223 slots (keys 0 to 222), and then the static blocks fill it. Keys
 * that no block fills, such as 3, 4, 9 to 16, 159 and 212, stay null.
 */
package oracle.jdevimpl.ant;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Text bundle of the Ant support. Keys are positions in the contents array; only the entries
 * the built Ant classes read are filled.
 */
public final class AntArb extends ArrayResourceBundle
{
  /**
   * This runs before contents is allocated or filled, because static initializers run top to
   * bottom. The cast requires the loaded bundle to be an ArrayResourceBundle.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(AntArb.class.getName(),
                                                AntArb.class.getClassLoader());

  /** Icon of the Ant process and log page (a blank placeholder). */
  public static final int ANT_ICON = 0;
  /** First comment of a build file generated from a project. */
  public static final int GENERATED_HEADER = 17;
  /** Second comment of a generated build file: when it was generated ({0}). */
  public static final int GENERATED_DATE = 18;
  /** Label of an Ant build process and its log page. */
  public static final int ANT_PROCESS_LABEL = 71;
  /** Title of the dialog in which a build asks the user for input. */
  public static final int INPUT_DIALOG_TITLE = 98;

  /**
   * The size fixes the key range, and 222 is the highest key used. Assigning a key of 223 or more
   * in a static block would throw ArrayIndexOutOfBoundsException during class initialization and
   * leave the class unusable.
   */
  private static final Object[] contents = new Object[223];

  static
  {
    contents[ANT_ICON] = "";
    contents[GENERATED_HEADER] = "Ant build file generated from the project";
    // {0} is the placeholder that format(GENERATED_DATE, param) fills with its one argument.
    contents[GENERATED_DATE] = "Generated on {0}";
    contents[ANT_PROCESS_LABEL] = "Apache Ant";
    contents[INPUT_DIALOG_TITLE] = "Ant Input Request";
  }

  /**
   * getString, getIcon and format read through the loaded resources bundle rather than this
   * class's contents array, so they return whatever that bundle holds for the key.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  /**
   * contents is static, so every instance hands out the same array, and a write into it changes
   * the text for all readers.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Some keys hold the same text (1 and 6 here, 47 and 106 below). Each key is read on its own, so
   * editing one leaves the other unchanged.
   */
  static
  {
    contents[1] = "Ant Buildfile";
    contents[5] = ".xml";
    contents[6] = "Ant Buildfile";
    contents[7] = "build";
  }

  /** The pages of an Ant run's settings: buildfile, targets, process and classpath. */
  static
  {
    contents[2] = "Choose Buildfile";
    contents[44] = "Buildfile";
    contents[45] = "Enter the buildfile that Ant runs.";
    contents[46] = "&Buildfile:";
    contents[47] = "B&rowse...";
    contents[73] = "Enter the buildfile to run.";
    contents[74] = "No Buildfile";
    contents[42] = "&Available Targets:";
    contents[43] = "&Selected Targets:";
    contents[66] = "Process";
    contents[67] = "Ant runs in the IDE's process, or in a separate Java process with the JDK, working directory, Java options and environment chosen here.";
    contents[68] = "Run Ant in a &Separate Process";
    contents[105] = "&Working Directory:";
    contents[106] = "B&rowse...";
    contents[107] = "Java &Options:";
    contents[114] = "&Environment...";
    contents[146] = "The working directory is not a valid directory.";
    contents[147] = "Invalid Working Directory";
    contents[69] = "Classpath";
    contents[70] = "The jars and folders added here are on the classpath Ant runs with, after Ant's own.";
    contents[86] = "Classpath:";
    contents[218] = "Include the Jars of the &User's Ant Library (~/.ant/lib)";
    contents[72] = "Runs targets of an Ant buildfile.";
  }

  /** The structure of a buildfile and its editing: the default target's name ({0}), the undo name of a property's completion. */
  static
  {
    // format fills {0}, so for a default target named dist, key 220 would give "dist (default)".
    contents[220] = "{0} (default)";
    contents[25] = "Complete Property Name";
  }

  static
  {
    contents[8] = "Ant";
    contents[26] = "";
    contents[35] = "Run Ant...";
    // Each Integer here is the character code of a letter in the label at the key just before it,
    // and getInteger reads it back. Examples: 'A' (65) in "Run Ant...", 'T' in "Run Target {0}",
    // 'P' in "Run Ant on Project", and 'I', 'S' and 'T' likewise in the later labels. Key 142 has
    // no such partner.
    contents[36] = Integer.valueOf('A');
    contents[38] = "Run Target {0}";
    contents[39] = Integer.valueOf('T');
    contents[140] = "Run Ant on Project";
    contents[141] = Integer.valueOf('P');
    contents[142] = "Run Ant on {0}";
    contents[213] = "Go to Import";
    contents[214] = Integer.valueOf('I');
    contents[215] = "Ant Settings...";
    contents[216] = Integer.valueOf('S');
    contents[221] = "Targets";
    contents[222] = Integer.valueOf('T');
  }

  /**
   * The keys holding Integer values are 36, 39, 141, 214, 216 and 222; every other filled key
   * holds a String.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the same shared bundle that the static accessors use, for code that needs the bundle
   * object itself rather than single lookups.
   */
  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /** Messages of the task validators (oracle.jdevimpl.ant.validator). */
  static
  {
    // Where one message serves several tasks, {0} stands for the task name, as in keys 149, 169,
    // 170, 175, 185, 186, 187, 193, 196 and 210. The other messages name their task in the text,
    // and key 159 is left unfilled.
    contents[148] = "available needs a classname, file or resource attribute";
    contents[149] = "{0} needs a destfile attribute";
    contents[150] = "checksum needs a file attribute or a nested fileset";
    contents[151] = "chmod needs a file or dir attribute, or a nested fileset or list";
    contents[152] = "copy needs a file attribute or a nested fileset";
    contents[153] = "cvstagdiff needs a startTag or startDate attribute";
    contents[154] = "cvstagdiff needs an endTag or endDate attribute";
    contents[155] = "defaultexcludes needs an echo, default, add or remove attribute";
    contents[156] = "delete needs a file or dir attribute or a nested fileset";
    contents[157] = "ear needs a destfile attribute";
    contents[158] = "ear needs an appxml attribute";
    contents[160] = "exec needs an executable attribute";
    contents[161] = "filter needs a filtersfile attribute, or token and value attributes";
    contents[162] = "genkey needs a dname attribute or a nested dname";
    contents[163] = "get needs both username and password, or neither";
    contents[164] = "jar needs a destfile attribute";
    contents[165] = "java needs a classname or jar attribute";
    contents[166] = "javac needs a srcdir attribute or a nested src";
    contents[167] = "javah needs a class attribute or a nested class";
    contents[168] = "javah needs a destdir or outputfile attribute";
    contents[169] = "{0} needs a destdir attribute (or a doclet)";
    contents[170] = "{0} needs a sourcepath, sourcepathref or sourcefiles attribute, or a nested sourcepath, fileset or packageset";
    contents[171] = "loadproperties needs a srcfile or resource attribute";
    contents[172] = "mail needs a from attribute or a nested from";
    contents[173] = "mail needs a tolist, cclist or bcclist attribute, or a nested to, cc or bcc";
    contents[174] = "mail needs a message or messagefile attribute or a nested message";
    contents[175] = "{0} needs a type or classname attribute";
    contents[176] = "move needs a file attribute or a nested fileset";
    contents[177] = "property with a name needs a value, location or refid attribute";
    contents[178] = "property without a name needs a resource, file, url or environment attribute";
    contents[179] = "replace needs a file or dir attribute";
    contents[180] = "replace needs a token attribute, a nested replacetoken or replacefilter, or a replacefilterfile";
    contents[181] = "signjar needs a jar attribute or a nested fileset";
    contents[182] = "tar needs a destfile attribute";
    contents[183] = "tar needs a basedir attribute or a nested tarfileset";
    contents[184] = "touch needs a file attribute or a nested fileset";
    contents[185] = "{0} needs a name attribute";
    contents[186] = "{0} needs a classname attribute";
    contents[187] = "{0} needs a src attribute or a nested fileset";
    contents[188] = "uptodate needs a srcfile attribute or a nested srcfiles";
    contents[189] = "uptodate needs a targetfile attribute or a nested mapper";
    contents[190] = "war needs a destfile attribute";
    contents[191] = "war needs a webxml attribute";
    contents[192] = "whichresource needs a class or resource attribute";
    contents[193] = "{0} needs a destdir attribute, or in and out attributes";
    contents[194] = "zip needs a destfile attribute";
    contents[195] = "zip needs a basedir attribute or a nested fileset";
    contents[196] = "{0} needs a file attribute or a nested fileset or list";
    contents[197] = "ccmcheckout needs a file attribute or a nested fileset";
    contents[198] = "jarlib-available needs a file attribute or a nested fileset or extensionset";
    contents[199] = "jarlib-display needs a file attribute or a nested fileset";
    contents[200] = "jlink needs a mergefiles or addfiles attribute";
    contents[201] = "formatter needs a type or classname attribute";
    contents[202] = "mimemail needs a tolist, cclist or bcclist attribute";
    contents[203] = "mimemail needs a message or messagefile attribute or a nested fileset";
    contents[204] = "p4fstat needs a nested fileset";
    contents[205] = "entry needs a value or default attribute";
    contents[206] = "replaceregexp needs a file attribute or a nested fileset";
    contents[207] = "replaceregexp needs a match attribute or a nested regexp";
    contents[208] = "replaceregexp needs a replace attribute or a nested substitution";
    contents[209] = "scp needs a file, localfile or remotefile attribute or a nested fileset";
    contents[210] = "{0} needs a url attribute, or servername, serverport, projectname and viewname attributes";
    contents[211] = "telnet needs both userid and password, or neither";
    contents[217] = "length needs a file or string attribute or a nested fileset";
    contents[219] = "antcall needs a target attribute";
  }
}
