package oracle.jdevimpl.runner.debug;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of the debugger (its windows, menus, dialogs and messages), addressed by int
 * key. The code base holds no text of these entries (neither English nor a translation), so the
 * base bundle holds the texts its code reads, each in the plain words
 * of what it names: the names of the debugger's settings pages (the preferences tree and the run
 * configuration's pages, which the IDE lists by name), each named after the window or settings
 * its page edits; the Debug menu, the View > Debugger submenu and the debugger's commands (on
 * those menus, on the editor's, gutter's, navigator's and log window's context menus and on the
 * debugger windows' own context menus), each named after its command id; the titles of the
 * debugger's windows; the headers of the Stack, Breakpoints and Classes windows' columns, each named after its
 * column, and the Stack settings page's check boxes, each named after the column it shows; the Add Breakpoint
 * dialog's title (also as it edits a breakpoint, a group or several breakpoints), tabs, breakpoint types (as
 * the Breakpoints window names them), their cards' titles, fields and examples, the Definition tab's group, the
 * Conditions tab's fields, what keeps its OK disabled (a definition or condition left incomplete) and the
 * questions it asks on OK (a breakpoint an XSLT run does not stop at; a class, method or field not found);
 * the Object Preferences dialog's choices and the captions of its shown and hidden fields; the Threads, Data and
 * Classes settings pages' check boxes, radio buttons, group titles and sort field; the Stack, Threads, Classes and
 * Breakpoints windows' messages (a click while the program runs, a failed export or thread dump), the thread
 * dump's titles, the Stack window's headers for a program not in Java and its line with the bytecode offset, the
 * Breakpoints window's thread-excluded cell and instance-filter items, the Classes window's class loader names and
 * icon descriptions, the accessible names of those windows' cells, and the editor's execution point tooltip and
 * breakpoint style names; the Add/Edit Watch, Inspect and Edit Expression dialogs' titles and field, the Modify
 * Value dialog's title, fields and refusals (and Toggle Value's), the Heap window's Edit Class/Add New Class
 * dialogs and its ancestors folder, the Monitors window's lists, the value tooltip's pattern, the evaluator's
 * special variable names, the byte-code steps and the debugging layout's name, the data rows' expanded/collapsed
 * accessible names, the tracing question, Listen for JPDA's names, dialog and messages, the attach's status and
 * cancel, and the migration names of data filters and object preferences. The icons of the
 * debugger are not in the code base either: each icon entry names the debugger's image of that
 * key, which the IDE shows blank when it is missing. Every other key reads as absent.
 */
public final class DbgArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[875];

  static
  {
    // the Debug menu and its commands ({0}: the project's or node's name)
    contents[0] = "Debug";
    contents[2] = "Debug Project";
    contents[3] = "Debug {0}";
    contents[6] = "Debug File";
    contents[7] = "Debug {0}";
    contents[10] = "Pause";
    contents[13] = "Resume";
    contents[16] = "Detach";
    contents[19] = "Step Over";
    contents[25] = "Step Into";
    contents[31] = "Step Out";
    contents[34] = "Step to End of Method";
    contents[37] = "Continue Step";
    contents[40] = "Run to Cursor";
    contents[47] = "Set Next Statement";
    contents[50] = "Find Execution Point";
    contents[53] = "Garbage Collect";
    // View > Debugger and its windows
    contents[56] = "Debugger";
    contents[58] = "Breakpoints";
    contents[61] = "Threads";
    contents[64] = "Stack";
    contents[67] = "Smart Data";
    contents[70] = "Data";
    contents[72] = "Watches";
    contents[75] = "Classes";
    contents[77] = "Heap";
    contents[80] = "Monitors";
    // Debug > Context Menus: a submenu for each window's context menu
    contents[83] = "Context Menus";
    contents[85] = "Breakpoints";
    contents[87] = "Threads";
    contents[89] = "Stack";
    contents[91] = "Data";
    contents[93] = "Watches";
    contents[95] = "Smart Data";
    contents[97] = "Inspector";
    contents[99] = "Classes";
    contents[101] = "Heap";
    contents[103] = "Monitors";
    // the context menus' commands (a node's, the editor's and its gutter's, the structure's, the
    // navigator's and the log window's)
    contents[113] = "Debug";
    contents[114] = "Attach";
    contents[122] = "Stop Listening";
    contents[125] = "Detach";
    contents[128] = "Toggle Breakpoint";
    contents[131] = "Toggle Watchpoint";
    contents[134] = "Enable Breakpoint";
    contents[135] = "Enable Watchpoint";
    contents[138] = "Disable Breakpoint";
    contents[139] = "Disable Watchpoint";
    contents[142] = "Edit Breakpoint...";
    contents[143] = "Edit Watchpoint...";
    contents[146] = "Watch";
    contents[149] = "Inspect";
    contents[158] = "Create Watchpoint";
    contents[161] = "Cancel Debug Connection";
    contents[163] = "Find Execution Point";
    contents[166] = "Resume";
    contents[169] = "Step Over";
    contents[172] = "Step Into";
    contents[175] = "Step Out";
    contents[178] = "Step to End of Method";
    contents[181] = "Pause";
    contents[184] = "Garbage Collect";
    contents[105] = "Monitors";
    contents[107] = "Owning Thread";
    contents[109] = "Waiting Threads";
    contents[111] = "Blocked Threads";
    // the windows' own context menus (also under Debug > Context Menus): the threads and stack
    // windows', the data windows' (data, smart data, watches, inspector, heap, monitors), the
    // breakpoints', classes', heap's, inspector's, watches' and monitors' own commands
    contents[255] = "Go to Source";
    contents[257] = "Make Current";
    contents[259] = "Suspend";
    contents[261] = "Resume";
    contents[263] = "Watch Thread";
    contents[265] = "Inspect Thread";
    contents[267] = "Watch Class Loader";
    contents[269] = "Inspect Class Loader";
    contents[271] = "Dump Threads";
    contents[286] = "Go to Source";
    contents[288] = "Show Bytecode";
    contents[290] = "Pop to Here";
    contents[310] = "View Whole Value";
    contents[312] = "Adjust Range...";
    contents[314] = "Toggle Value";
    contents[316] = "Modify Value...";
    contents[318] = "Watch";
    contents[320] = "Inspect";
    contents[322] = "Go to Type";
    contents[325] = "Go to Declared Type";
    contents[328] = "Go to Field";
    contents[334] = "Watch Class Loader";
    contents[336] = "Inspect Class Loader";
    contents[338] = "Use Filters";
    contents[340] = "Object Preferences...";
    contents[800] = "Object Preferences"; // the title of its dialog
    // the Object Preferences dialog: the value shown for an object of the class, its fields shown and hidden
    contents[801] = "Value";
    contents[802] = "toString()";
    contents[803] = "Expression:";
    contents[804] = "Fields";
    contents[805] = "Shown Fields:";
    contents[806] = "Hidden Fields:";
    contents[414] = "Disable";
    contents[415] = "Disable Group";
    contents[417] = "Enable";
    contents[418] = "Enable Group";
    contents[420] = "Remove";
    contents[421] = "Remove Group";
    contents[423] = "Go to Source";
    contents[425] = "Edit...";
    contents[426] = "Edit Group...";
    contents[428] = "Change Scope";
    contents[430] = "Global";
    contents[432] = "Workspace";
    contents[434] = "Project";
    contents[436] = "Remove Instance Filter";
    contents[439] = "Add Breakpoint...";
    contents[441] = "Disable All";
    contents[443] = "Enable All";
    contents[445] = "Remove All";
    contents[603] = "Go to Source";
    contents[605] = "Find...";
    contents[607] = "Find Next";
    contents[609] = "Show in Heap";
    contents[611] = "Watch Class Loader";
    contents[613] = "Inspect Class Loader";
    contents[626] = "Edit Watch...";
    contents[628] = "Remove Watch";
    contents[630] = "Add Watch...";
    contents[632] = "Remove All Watches";
    contents[640] = "Edit Expression...";
    contents[647] = "Edit Class...";
    contents[649] = "Add New Class...";
    contents[651] = "Remove Folder";
    contents[653] = "Remove All Folders";
    contents[655] = "Show Ancestors";
    contents[657] = "Expand Ancestor";
    contents[667] = "Pin";
    contents[669] = "Unpin";
    contents[681] = "Notify";
    contents[683] = "Notify All";
    // the windows' titles
    contents[234] = "Threads";
    contents[276] = "Stack";
    contents[398] = "Breakpoints";
    contents[579] = "Classes";
    contents[615] = "Data";
    contents[625] = "Watches";
    contents[638] = "Smart Data";
    contents[639] = "Inspector";
    contents[646] = "Heap";
    contents[673] = "Monitors";
    // the Stack window's column headers (a Java program's)
    contents[278] = "Class";
    contents[280] = "Method";
    contents[282] = "File Name";
    contents[283] = "Line";
    // the Breakpoints window's column headers, and the scope of a breakpoint of no file
    contents[401] = "Description";
    contents[402] = "Scope";
    contents[403] = "Type";
    contents[404] = "Status";
    contents[405] = "Group";
    contents[406] = "Condition";
    contents[407] = "Thread";
    contents[408] = "Pass Count";
    contents[409] = "Action";
    contents[410] = "Instance Filters";
    contents[412] = "Global";
    // the Add Breakpoint dialog: its title, tabs and type list (the types as the Breakpoints window names
    // them), each type's card's title, the exception card's fields
    contents[447] = "Add Breakpoint";
    contents[451] = "Definition";
    contents[452] = "Conditions";
    contents[453] = "Actions";
    contents[454] = "Breakpoint Type:";
    contents[455] = "Source";
    contents[457] = "Source Breakpoint";
    contents[458] = "Method";
    contents[459] = "Method Breakpoint";
    contents[460] = "Exception";
    contents[461] = "Exception Breakpoint";
    contents[462] = "Deadlock";
    contents[464] = "Class";
    contents[465] = "Class Breakpoint";
    contents[466] = "File";
    contents[467] = "File Breakpoint";
    contents[468] = "Watchpoint";
    contents[469] = "Watchpoint";
    contents[477] = "Exception Class:";
    contents[478] = "Example:";
    contents[479] = "java.lang.NullPointerException";
    contents[480] = "Browse...";
    contents[481] = "Break for Caught Exceptions";
    contents[482] = "Break for Uncaught Exceptions";
    // the Add Breakpoint dialog's title when it edits a breakpoint, a group or several breakpoints
    contents[448] = "Edit Breakpoint";
    contents[449] = "Edit Breakpoint Group";
    contents[450] = "Edit Breakpoints";
    // the other cards' fields and the examples under them (a method as its class's name, a dot and its name)
    contents[470] = "Package:";
    contents[471] = "File Name:";
    contents[472] = "Line Number:";
    contents[473] = "Method:";
    contents[474] = "Examples:";
    contents[475] = "java.lang.String.length";
    contents[476] = "java.lang.String.<init>";
    contents[483] = "Class:";
    contents[484] = "java.util.ArrayList";
    contents[485] = "Browse...";
    contents[486] = "File:";
    contents[487] = "Browse...";
    contents[488] = "Class:";
    contents[489] = "java.awt.Point";
    contents[490] = "Browse...";
    contents[491] = "Field:";
    contents[492] = "Break for Field Access";
    contents[493] = "Break for Field Modification";
    // the Definition tab's group: the breakpoints of a group or the ones edited together, the group's name
    contents[494] = "Breakpoints in the Group:";
    contents[495] = "Breakpoints:";
    contents[496] = "Change Group Name";
    contents[497] = "Group Name:";
    // the Conditions tab
    contents[498] = "Condition:";
    contents[499] = "Threads";
    contents[500] = "All Threads";
    contents[501] = "Only in Thread:";
    contents[502] = "Not in Thread:";
    contents[503] = "Pass Count:";
    // what keeps the dialog's OK disabled: a definition or condition left incomplete
    contents[513] = "Enter a group name.";
    contents[514] = "A group of that name exists.";
    contents[515] = "Enter a file name.";
    contents[516] = "Enter a line number of 1 or more.";
    contents[517] = "Enter a method.";
    contents[518] = "Enter a class.";
    contents[519] = "Enter a file.";
    contents[520] = "Enter a field.";
    contents[521] = "The condition is not a valid expression.";
    contents[522] = "Enter the thread's name.";
    contents[523] = "Enter the name of the thread left out.";
    // the questions on OK ({0} the dialog's title): a breakpoint of a type ({0}) that an XSLT run does not stop
    // at, a class, method or field ({0}, {1} its class) the project does not have
    contents[816] = "{0}";
    contents[817] = "The project runs an XSLT stylesheet, which breakpoints of type {0} do not stop in.";
    contents[818] = "Add the breakpoint anyway?";
    contents[819] = "{0}";
    contents[820] = "The project has no class {0}.";
    contents[821] = "Add the breakpoint anyway?";
    contents[822] = "{0}";
    contents[823] = "The project has no method {0}.";
    contents[824] = "Add the breakpoint anyway?";
    contents[825] = "{0}";
    contents[826] = "The class {1} has no field {0}.";
    contents[827] = "Add the breakpoint anyway?";
    // the Classes window's column headers
    contents[584] = "Name";
    contents[585] = "Count";
    contents[586] = "Memory";
    contents[587] = "File Name";
    // the Stack window's class and method headers for a program of language 4 only (not Java), its line cell with
    // the bytecode offset shown ({0} the line, {1} the offset; a frame of no line: {0} the offset)
    contents[279] = "Program Unit";
    contents[281] = "Subprogram";
    contents[284] = "{0} (bytecode {1})";
    contents[285] = "bytecode {0}";
    // the status message of a click in the Stack or Classes window while the program runs ({0} the window's
    // title), the message of an Export... of the Stack, Breakpoints or Classes window that fails ({0} the
    // window's title, {1} the file)
    contents[347] = "The {0} window can be used only while the program is stopped.";
    contents[839] = "Could not export the {0} window to {1}.";
    // the Threads window: the marks after a suspended or deadlocked thread's status; Dump Threads' file
    // dialog, its failure ({0} the file), its page's title, its threads' first column, its stacks' title
    contents[253] = "(suspended)";
    contents[254] = "(deadlocked)";
    contents[273] = "Dump Threads";
    contents[840] = "Could not write the thread dump to {0}.";
    contents[841] = "Thread Dump";
    contents[842] = "Thread";
    contents[843] = "Stack";
    // the Breakpoints window: the thread cell of a breakpoint that does not stop in a thread ({0} its name),
    // Remove Instance Filter's item for each filter ({0} the object's ID)
    contents[413] = "not {0}";
    contents[438] = "ID {0}";
    // the Classes window: a class loader ({0} its class, {1} its number among the loaders of that class), the
    // bootstrap loader, and what each row's icon shows (after its name in tooltips and exports): a class
    // loader, a package, a class, an obfuscated class, an interface, an array, each also excluded from tracing
    contents[588] = "{0} #{1}";
    contents[589] = "Bootstrap Class Loader";
    contents[593] = "class loader";
    contents[594] = "package";
    contents[595] = "package, excluded from tracing";
    contents[596] = "class";
    contents[597] = "class, excluded from tracing";
    contents[598] = "obfuscated class";
    contents[599] = "interface";
    contents[600] = "interface, excluded from tracing";
    contents[601] = "array";
    contents[602] = "array, excluded from tracing";
    // the accessible names of the Stack, Breakpoints and Classes windows' cells by row ({0} the column's
    // header, {1} the cell's text, or the word for an empty cell)
    contents[277] = "Stack frame, {0}: {1}";
    contents[399] = "Breakpoint, {0}: {1}";
    contents[400] = "Breakpoint group, {0}: {1}";
    contents[580] = "Package, {0}: {1}";
    contents[581] = "Class, {0}: {1}";
    contents[582] = "Interface, {0}: {1}";
    contents[583] = "Array class, {0}: {1}";
    contents[865] = "empty";
    // the editor's execution point mark's tooltip, the names of the breakpoint and execution point styles
    contents[553] = "Execution Point";
    contents[828] = "Disabled Breakpoint";
    contents[829] = "Enabled Breakpoint";
    contents[830] = "Execution Point";
    // the Stack settings page's check boxes: the Stack window's columns shown, its classes' packages
    contents[742] = "Show Packages";
    contents[743] = "Class";
    contents[744] = "Method";
    contents[745] = "File Name";
    contents[746] = "Line";
    // the Threads settings page's check boxes: the Threads window's columns shown, its thread groups as a tree
    contents[735] = "Show Thread Groups";
    contents[736] = "Name";
    contents[737] = "Status";
    contents[738] = "Group";
    contents[739] = "Priority";
    contents[740] = "Daemon";
    // the Data settings page (also the Watches and Monitors pages): the data windows' columns shown, the titles
    // of its Sort, Show and Hide groups and their check boxes, the Data window's own boxes among them
    contents[748] = "Name";
    contents[749] = "Actual Type";
    contents[750] = "Declared Type";
    contents[751] = "Value";
    contents[752] = "Hex Value";
    contents[753] = "Address";
    contents[754] = "ID";
    contents[755] = "Sort";
    contents[756] = "Show";
    contents[757] = "Hide";
    contents[758] = "Fields by Name";
    contents[759] = "Variables by Name";
    contents[760] = "Static Fields";
    contents[761] = "Final Fields";
    contents[762] = "Null Array Elements";
    contents[763] = "Variables out of Scope";
    contents[764] = "Packages";
    contents[765] = "Static Fields Folder";
    // the Classes settings page: packages and class loaders shown (as a tree or a list), the sort column and
    // order, the Classes window's columns shown
    contents[773] = "Show Packages";
    contents[774] = "Tree";
    contents[775] = "List";
    contents[776] = "Show Class Loaders";
    contents[777] = "Tree";
    contents[778] = "List";
    contents[779] = "Sort By:";
    contents[780] = "Ascending";
    contents[781] = "Name";
    contents[782] = "Count";
    contents[783] = "Memory";
    contents[784] = "File Name";
    // the settings pages
    contents[357] = "Remote";
    contents[369] = "PL/SQL";
    contents[701] = "Debugger";
    contents[718] = "Breakpoints";
    contents[719] = "Scope";
    contents[734] = "Threads";
    contents[741] = "Stack";
    contents[747] = "Data";
    contents[766] = "Watches";
    contents[767] = "Smart Data";
    contents[771] = "Inspector";
    contents[772] = "Classes";
    contents[792] = "Heap";
    contents[797] = "Monitors";
    contents[798] = "Threads";
    contents[874] = "Debugger";
    // the Debug menu's byte-code steps, the debugger's layout, the accessible names of the data windows' rows
    // ({0}: the row's name, expanded or collapsed)
    contents[22] = "Step Over Bytecode";
    contents[28] = "Step Into Bytecode";
    contents[573] = "Debugging";
    contents[866] = "{0}, expanded";
    contents[867] = "{0}, collapsed";
    // the Edit Watch and Add Watch dialogs, the Edit Expression and Inspect dialogs: title and field
    contents[634] = "Edit Watch";
    contents[635] = "Expression:";
    contents[636] = "Add Watch";
    contents[637] = "Expression:";
    contents[642] = "Edit Expression";
    contents[643] = "Expression:";
    contents[644] = "Inspect";
    contents[645] = "Expression:";
    // the Modify Value dialog ({0}: the object's address in hex) and why a new value is not set; Toggle Value's refusal
    contents[559] = "Modify Value";
    contents[560] = "Current Value:";
    contents[561] = "Address: 0x{0}";
    contents[562] = "New Value:";
    contents[563] = "Treat the New Value as an Object Address";
    contents[564] = "The new value could not be set.";
    contents[565] = "The variable keeps its current value.";
    contents[566] = "Reason:";
    contents[567] = "No object of the program has that address.";
    contents[568] = "The program did not accept the new value.";
    contents[569] = "Toggle Value";
    contents[570] = "The value could not be toggled.";
    contents[571] = "The program did not accept the new value.";
    contents[572] = "The variable keeps its current value.";
    // the value tooltip over an expression in the editor while stopped ({0} the expression, {1} its value)
    contents[815] = "{0} = {1}";
    // the evaluator's special variables, each read with a leading '_' (the slot's followed by its number): the
    // exception thrown, the value a call returned, the value the method returns, a stack slot, the frame's class name,
    // a watchpoint's object, field and the field's value to come
    contents[616] = "throw";
    contents[618] = "returned";
    contents[619] = "return";
    contents[620] = "slot";
    contents[621] = "className";
    contents[622] = "watchpointObject";
    contents[623] = "watchpointField";
    contents[624] = "watchpointFieldFutureValue";
    // the Heap window's Edit Class and Add New Class dialogs ({0} the dialog's title, a class not found), the title of
    // an object's ancestors' folder ({0} its address) and its mark once the object is discarded
    contents[659] = "Edit Class";
    contents[660] = "Class:";
    contents[661] = "Add New Class";
    contents[662] = "Class:";
    contents[663] = "Browse...";
    contents[664] = "{0}";
    contents[665] = "The project has no class {0}.";
    contents[666] = "Use it anyway?";
    contents[685] = "Ancestors of {0}";
    contents[686] = "(discarded)";
    // the Monitors window's lists: each a label and its list's accessible name
    contents[674] = "Monitors:";
    contents[675] = "Owning Thread:";
    contents[676] = "Owning Thread";
    contents[677] = "Waiting Threads:";
    contents[678] = "Waiting Threads";
    contents[679] = "Blocked Threads:";
    contents[680] = "Blocked Threads";
    // a breakpoint in a class the run configuration ({0}) leaves out of tracing: the question whether to change the
    // tracing settings ({1}: the Step Over command), put together from its sentences, and its title
    contents[860] = "The tracing settings of the run configuration {0} leave out the class of this breakpoint, so a step "
                    + "into its code works as {1}.";
    contents[861] = " To step in it, include its class or package in tracing.";
    contents[862] = " The run configuration {0} is kept in the project''s shared settings: a change applies to all "
                    + "its users.";
    contents[863] = " Change the tracing settings now?";
    contents[864] = "Tracing";
    // Listen for JPDA: the listener's name in the run manager ({0}: its connection's values), the dialog's title, the
    // question when listening fails, and the attach's status and cancel
    contents[187] = "JPDA Listener";
    contents[188] = "JPDA Listener ({0})";
    contents[228] = "Listen for JPDA";
    contents[230] = "The debugger could not listen with these values.";
    contents[231] = "Try other values?";
    contents[232] = "Listen for JPDA";
    contents[202] = "Debugger connection canceled\n";
    contents[224] = "Waiting for the program to accept the debugger...";
    // the migration's names of the debugger's data filters and object preferences
    contents[850] = "Debugger Data Filters";
    contents[851] = "Debugger Object Preferences";
    int[] icons = { 60, 63, 66, 69, 74, 79, 82, 189, 392, 393, 395, 396, 397, 552, 590, 591, 592 };
    for (int i = 0; i < icons.length; i++)
      contents[icons[i]] = "images/debugger" + icons[i] + ".gif";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(DbgArb.class.getName(), DbgArb.class.getClassLoader());

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static String format(int key, Object param1)
  {
    return resources.formatImpl(key, param1);
  }

  public static String format(int key, Object param1, Object param2)
  {
    return resources.formatImpl(key, param1, param2);
  }
}
