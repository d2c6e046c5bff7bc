/*
 * Holds a fixed table of 151 text entries, indexed by the int constants declared below, and offers
 * static lookup and formatting helpers over it. The static initializer runs first. It resolves the
 * J2eeArb class by name and asks BundleLoader for the bundle named after that class, through that
 * class's loader, storing the result in resources. Only then does it fill the contents array.
 * Every static accessor forwards its index to that shared resources bundle, while getContents
 * hands the local array to the ArrayResourceBundle side of an instance. Constants and array slots
 * must stay aligned one to one, from 0 through 150.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

// Referenced classes of package oracle.jdevimpl.deploy.res:
//            J2eeArb

public final class J2eeArb_ja extends ArrayResourceBundle
{

    /**
     * Returns the single bundle loaded in the static initializer, so every call yields the same
     * object. It is the bundle found for J2eeArb's name, not a new instance of this class. Callers
     * that need the raw bundle, rather than one string, use this entry point.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Looks up a text entry by index through the shared bundle. Pass one of the constants below,
     * for example ENV_ENTRY_PANEL_TITLE (46), which selects the slot filled as strings[46] when
     * the bundle resolves to this table. Any index outside 0..150 has no entry here.
     */
    public static String getString(int i)
    {
        return resources.getStringImpl(i);
    }

    /**
     * Forwards the index to the shared bundle's getCharImpl. The same index space as getString
     * applies, so a constant from this class picks the slot of the same number.
     */
    public static char getChar(int i)
    {
        return resources.getCharImpl(i);
    }

    /**
     * Forwards the index to getIntegerImpl on the shared bundle. Each entry set in this table is a
     * String, so the conversion rests entirely on that inherited method.
     */
    public static Integer getInteger(int i)
    {
        return resources.getIntegerImpl(i);
    }

    /**
     * Gives the ArrayResourceBundle base its backing array. All instances return the same static
     * array, so entries are shared across every instance and are set exactly once, in the static
     * initializer.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Array form of the formatters, for entries that take a variable number of arguments. The
     * index selects the pattern and args supplies its values, all handed unchanged to formatImpl
     * on the shared bundle.
     */
    public static String format(int i, Object args[])
    {
        return resources.formatImpl(i, args);
    }

    /**
     * One-argument formatter. It fits entries with a single {0} placeholder, such as
     * INTERNAL_INVALID_REF_TYPE (18) or the DEPLOYMENT_EXPLORER_* entries 116 to 120.
     */
    public static String format(int i, Object obj)
    {
        return resources.formatImpl(i, obj);
    }

    /**
     * Two-argument formatter. It fits entries carrying both {0} and {1}, such as the range errors
     * at 38, 39, 40, 42, 43 and 44, or
     * DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION (145).
     */
    public static String format(int i, Object obj, Object obj1)
    {
        return resources.formatImpl(i, obj, obj1);
    }

    /**
     * Three-argument formatter. No entry set in this table carries a {2} placeholder, so it is
     * only useful when the bundle in resources holds such a pattern.
     */
    public static String format(int i, Object obj, Object obj1, Object obj2)
    {
        return resources.formatImpl(i, obj, obj1, obj2);
    }

    /**
     * Forwards to getIconImpl on the shared bundle with the given index. Every entry in this table
     * is text, so the result depends on the inherited implementation.
     */
    public static Icon getIcon(int i)
    {
        return resources.getIconImpl(i);
    }

    /**
     * Image counterpart of getIcon, forwarded unchanged to getImageImpl on the shared bundle.
     */
    public static Image getImage(int i)
    {
        return resources.getImageImpl(i);
    }

    /**
     * Resolves a class by its fully qualified name. If Class.forName throws
     * ClassNotFoundException, it turns that checked exception into a NoClassDefFoundError with the
     * same message, so callers such as the static initializer need no try block. A failure here
     * aborts class initialization.
     */
    static Class class$(String s)
    {
        Class class1;
        try
        {
            // Uses the caller's defining loader, so the named class must be visible from this
            // class's loader.
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }

    /**
     * Set once in the static initializer from BundleLoader. Every static accessor reads it, so
     * none of them can be used before that initializer has completed.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Backing array returned by getContents. Its length (151) must equal the highest constant plus
     * one, so that every constant has a slot.
     */
    private static final Object contents[];
    /**
     * Cache for the resolved J2eeArb class. It starts null and is filled on the first lookup in
     * the static initializer, so the second lookup reuses it without calling class$ again.
     */
    private static Class class$oracle$jdevimpl$deploy$res$J2eeArb;

    /**
     * An empty public no-argument constructor. Instances carry no state of their own: their
     * entries come from the shared static array through getContents.
     */
    public J2eeArb_ja()
    {
    }

    /**
     * Each constant is the array slot of one entry: value N selects strings[N]. The two prompts at
     * 0 and 1 are separate keys even though their escaped texts are identical. Adding a key means
     * appending a constant with the next number, enlarging the array allocation, and assigning the
     * matching slot.
     */
    public static final int DETAIL_PANEL_FIX_PROBLEM_PROMPT = 0;
    public static final int DETAIL_PANEL_FIX_PROBLEMS_PROMPT = 1;
    /**
     * Keys 2 to 16 cover the EJB_LOCAL_REF_PANEL group and its create title. Labels, errors and
     * the validation title sit in one contiguous run.
     */
    public static final int EJB_LOCAL_REF_PANEL_TITLE = 2;
    public static final int EJB_LOCAL_REF_PANEL_NAME_LABEL = 3;
    public static final int EJB_LOCAL_REF_PANEL_LOCAL_HOME_LABEL = 4;
    public static final int EJB_LOCAL_REF_PANEL_LOCAL_LABEL = 5;
    public static final int EJB_LOCAL_REF_PANEL_EJB_LINK_LABEL = 6;
    public static final int EJB_LOCAL_REF_PANEL_EJB_TYPE_LABEL = 7;
    public static final int EJB_LOCAL_REF_PANEL_DESCRIPTION_LABEL = 8;
    public static final int EJB_LOCAL_REF_PANEL_ENTITY_LABEL = 9;
    public static final int EJB_LOCAL_REF_PANEL_SESSION_LABEL = 10;
    public static final int EJB_LOCAL_REF_PANEL_NO_EJB_REF_NAME_ERROR = 11;
    public static final int EJB_LOCAL_REF_PANEL_NO_EJB_REF_TYPE_ERROR = 12;
    public static final int EJB_LOCAL_REF_PANEL_NO_EJB_LOCAL_HOME_ERROR = 13;
    public static final int EJB_LOCAL_REF_PANEL_NO_EJB_LOCAL_ERROR = 14;
    public static final int EJB_LOCAL_REF_PANEL_VALIDATION_TITLE = 15;
    public static final int CREATE_EJB_LOCAL_REF_TITLE = 16;
    /**
     * Keys 17 to 20 are the INTERNAL_* messages for null or invalid reference data. Of these, only
     * 18 has a {0} placeholder, which takes the offending value.
     */
    public static final int INTERNAL_NULL_EJB_REF_NAME = 17;
    public static final int INTERNAL_INVALID_REF_TYPE = 18;
    public static final int INTERNAL_NULL_HOME_INTERFACE = 19;
    public static final int INTERNAL_NULL_REMOTE_INTERFACE = 20;
    /**
     * Keys 21 to 35 mirror the local-reference run at 2 to 16 one for one. Several slots reuse the
     * same escaped text as their counterpart, for example 3 and 22, or 9 and 28.
     */
    public static final int EJB_REF_PANEL_TITLE = 21;
    public static final int EJB_REF_PANEL_NAME_LABEL = 22;
    public static final int EJB_REF_PANEL_HOME_INTERFACE_LABEL = 23;
    public static final int EJB_REF_PANEL_REMOTE_INTERFACE_LABEL = 24;
    public static final int EJB_REF_PANEL_EJB_LINK_LABEL = 25;
    public static final int EJB_REF_PANEL_EJB_TYPE_LABEL = 26;
    public static final int EJB_REF_PANEL_DESCRIPTION_LABEL = 27;
    public static final int EJB_REF_PANEL_ENTITY_LABEL = 28;
    public static final int EJB_REF_PANEL_SESSION_LABEL = 29;
    public static final int EJB_REF_PANEL_NO_EJB_REF_NAME_ERROR = 30;
    public static final int EJB_REF_PANEL_NO_EJB_REF_TYPE_ERROR = 31;
    public static final int EJB_REF_PANEL_NO_EJB_HOME_ERROR = 32;
    public static final int EJB_REF_PANEL_NO_EJB_REMOTE_ERROR = 33;
    public static final int EJB_REF_PANEL_VALIDATION_TITLE = 34;
    public static final int CREATE_EJB_REF_TITLE = 35;
    /**
     * Keys 36 to 45 are environment-entry type messages. The range errors take a lower and an
     * upper bound as {0} and {1}, while CHARACTER_CONVERSION_ERROR (41) takes only the rejected
     * value as {0}.
     */
    public static final int INTERNAL_ENV_ENTRY_INVALID_TYPE = 36;
    public static final int ENV_ENTRY_NULL_TYPE_ERROR = 37;
    public static final int INTEGER_RANGE_ERROR = 38;
    public static final int DOUBLE_RANGE_ERROR = 39;
    public static final int BYTE_RANGE_ERROR = 40;
    public static final int CHARACTER_CONVERSION_ERROR = 41;
    public static final int SHORT_RANGE_ERROR = 42;
    public static final int LONG_RANGE_ERROR = 43;
    public static final int FLOAT_RANGE_ERROR = 44;
    public static final int ENV_ENTRY_TYPE_NOT_RECOGNIZED_ERROR = 45;
    /**
     * Keys 46 to 54 form the ENV_ENTRY_PANEL group and its create title.
     */
    public static final int ENV_ENTRY_PANEL_TITLE = 46;
    public static final int ENV_ENTRY_PANEL_NAME_LABEL = 47;
    public static final int ENV_ENTRY_PANEL_TYPE_LABEL = 48;
    public static final int ENV_ENTRY_PANEL_VALUE_LABEL = 49;
    public static final int ENV_ENTRY_PANEL_DESCRIPTION_LABEL = 50;
    public static final int ENV_ENTRY_PANEL_NO_ENV_ENTRY_NAME_ERROR = 51;
    public static final int ENV_ENTRY_PANEL_NO_ENV_ENTRY_TYPE_ERROR = 52;
    public static final int ENV_ENTRY_PANEL_VALIDATION_TITLE = 53;
    public static final int CREATE_ENV_ENTRY_TITLE = 54;
    /**
     * Keys 55 and 56 are the move-up and move-down buttons. Their slots differ only in the letter
     * after the ampersand, U for 55 and V for 56.
     */
    public static final int MASTER_PANEL_MOVE_UP_BUTTON = 55;
    public static final int MASTER_PANEL_MOVE_DOWN_BUTTON = 56;
    /**
     * Keys 57 to 63 form the MESSAGE_DESTINATION_PANEL group. The HINT at 58 is the longest entry
     * of this run.
     */
    public static final int MESSAGE_DESTINATION_PANEL_TITLE = 57;
    public static final int MESSAGE_DESTINATION_PANEL_HINT = 58;
    public static final int MESSAGE_DESTINATION_PANEL_MESSAGE_DESTINATION_NAME_LABEL = 59;
    public static final int MESSAGE_DESTINATION_PANEL_DESCRIPTION_LABEL = 60;
    public static final int MESSAGE_DESTINATION_PANEL_NO_MESSAGE_DESTINATION_NAME_ERROR = 61;
    public static final int MESSAGE_DESTINATION_PANEL_VALIDATION_TITLE = 62;
    public static final int CREATE_MESSAGE_DESTINATION_TITLE = 63;
    /**
     * Keys 64 to 74 form the MESSAGE_DESTINATION_REF_PANEL group. Note that
     * CREATE_MESSAGE_DESTINATION_REF (74) has no _TITLE suffix, unlike most create keys.
     */
    public static final int MESSAGE_DESTINATION_REF_PANEL_TITLE = 64;
    public static final int MESSAGE_DESTINATION_REF_PANEL_NAME_LABEL = 65;
    public static final int MESSAGE_DESTINATION_REF_PANEL_TYPE_LABEL = 66;
    public static final int MESSAGE_DESTINATION_REF_PANEL_USAGE_LABEL = 67;
    public static final int MESSAGE_DESTINATION_REF_PANEL_LINK_LABEL = 68;
    public static final int MESSAGE_DESTINATION_REF_PANEL_DESCRIPTION_LABEL = 69;
    public static final int MESSAGE_DESTINATION_REF_PANEL_NO_NAME_ERROR = 70;
    public static final int MESSAGE_DESTINATION_REF_PANEL_NO_TYPE_ERROR = 71;
    public static final int MESSAGE_DESTINATION_REF_PANEL_NO_USAGE_ERROR = 72;
    public static final int MESSAGE_DESTINATION_REF_PANEL_VALIDATION_TITLE = 73;
    public static final int CREATE_MESSAGE_DESTINATION_REF = 74;
    /**
     * Keys 75 to 82 form the RESOURCE_ENV_REF_PANEL group. CREATE_RESOURCE_ENV_REF (82) likewise
     * lacks the _TITLE suffix.
     */
    public static final int RESOURCE_ENV_REF_PANEL_TITLE = 75;
    public static final int RESOURCE_ENV_REF_PANEL_NAME_LABEL = 76;
    public static final int RESOURCE_ENV_REF_PANEL_TYPE_LABEL = 77;
    public static final int RESOURCE_ENV_REF_PANEL_DESCRIPTION_LABEL = 78;
    public static final int RESOURCE_ENV_REF_PANEL_NO_NAME_ERROR = 79;
    public static final int RESOURCE_ENV_REF_PANEL_NO_TYPE_ERROR = 80;
    public static final int RESOURCE_ENV_REF_PANEL_VALIDATION_TITLE = 81;
    public static final int CREATE_RESOURCE_ENV_REF = 82;
    /**
     * INTERNAL_INVALID_RES_AUTH (83) takes the rejected value as {0}. It sits between the
     * resource-env-ref run and the resource-ref run.
     */
    public static final int INTERNAL_INVALID_RES_AUTH = 83;
    /**
     * Keys 84 to 99 form the RESOURCE_REF_PANEL group, including the authentication choices at 88
     * and 89 and the sharing-scope choices at 91 to 93.
     */
    public static final int RESOURCE_REF_PANEL_TITLE = 84;
    public static final int RESOURCE_REF_PANEL_NAME_LABEL = 85;
    public static final int RESOURCE_REF_PANEL_RESOURCE_TYPE_LABEL = 86;
    public static final int RESOURCE_REF_PANEL_AUTHENTICATION_LABEL = 87;
    public static final int RESOURCE_REF_PANEL_APPLICATION_LABEL = 88;
    public static final int RESOURCE_REF_PANEL_CONTAINER_LABEL = 89;
    public static final int RESOURCE_REF_PANEL_SHARING_SCOPE_LABEL = 90;
    public static final int RESOURCE_REF_PANEL_SHAREABLE_LABEL = 91;
    public static final int RESOURCE_REF_PANEL_UNSHAREABLE_LABEL = 92;
    public static final int RESOURCE_REF_PANEL_UNASSIGNED_LABEL = 93;
    public static final int RESOURCE_REF_PANEL_DESCRIPTION_LABEL = 94;
    public static final int RESOURCE_REF_PANEL_NO_RES_REF_NAME_ERROR = 95;
    public static final int RESOURCE_REF_PANEL_NO_RES_REF_TYPE_ERROR = 96;
    public static final int RESOURCE_REF_PANEL_NO_RES_AUTH_ERROR = 97;
    public static final int RESOURCE_REF_PANEL_VALIDATION_TITLE = 98;
    public static final int CREATE_RESOURCE_REF_TITLE = 99;
    /**
     * Keys 100 to 106 form the SECURITY_ROLE_PANEL group. It is laid out like the
     * message-destination run, with a HINT entry at 101.
     */
    public static final int SECURITY_ROLE_PANEL_TITLE = 100;
    public static final int SECURITY_ROLE_PANEL_HINT = 101;
    public static final int SECURITY_ROLE_PANEL_SECURITY_ROLE_NAME_LABEL = 102;
    public static final int SECURITY_ROLE_PANEL_DESCRIPTION_LABEL = 103;
    public static final int SECURITY_ROLE_PANEL_NO_SECURITY_ROLE_NAME_ERROR = 104;
    public static final int SECURITY_ROLE_PANEL_VALIDATION_TITLE = 105;
    public static final int CREATE_SECURITY_ROLE_TITLE = 106;
    /**
     * Keys 107 to 113 form the SECURITY_ROLE_REF_PANEL group.
     */
    public static final int SECURITY_ROLE_REF_PANEL_TITLE = 107;
    public static final int SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_NAME_LABEL = 108;
    public static final int SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_LINK_LABEL = 109;
    public static final int SECURITY_ROLE_REF_PANEL_DESCRIPTION_LABEL = 110;
    public static final int SECURITY_ROLE_REF_PANEL_NO_SECURITY_ROLE_NAME_ERROR = 111;
    public static final int SECURITY_ROLE_REF_PANEL_VALIDATION_TITLE = 112;
    public static final int CREATE_SECURITY_ROLE_REF_TITLE = 113;
    /**
     * INTERNAL_INVALID_SHARING_SCOPE (114) takes the rejected value as {0}.
     */
    public static final int INTERNAL_INVALID_SHARING_SCOPE = 114;
    /**
     * Keys 115 to 120 label deployment-explorer items. UNKNOWN_TYPE takes no argument, while TYPE
     * and each of the four archive outputs take one value as {0}.
     */
    public static final int DEPLOYMENT_EXPLORER_UNKNOWN_TYPE = 115;
    public static final int DEPLOYMENT_EXPLORER_TYPE = 116;
    public static final int DEPLOYMENT_EXPLORER_JAR_OUTPUT = 117;
    public static final int DEPLOYMENT_EXPLORER_RAR_OUTPUT = 118;
    public static final int DEPLOYMENT_EXPLORER_EAR_OUTPUT = 119;
    public static final int DEPLOYMENT_EXPLORER_WAR_OUTPUT = 120;
    /**
     * Keys 121 to 139 form the EJB panel group. It covers the interface labels, the three bean
     * kinds at 131 to 133, the validation errors and CONFLICTING_EJB_NAME_ERROR.
     */
    public static final int EJB_PANEL_TITLE = 121;
    public static final int EJB_DISPLAY_NAME_LABEL = 122;
    public static final int EJB_EJB_NAME_LABEL = 123;
    public static final int EJB_EJB_CLASS_LABEL = 124;
    public static final int EJB_HOME_INTERFACE_LABEL = 125;
    public static final int EJB_REMOTE_INTERFACE_LABEL = 126;
    public static final int EJB_LOCAL_HOME_INTERFACE_LABEL = 127;
    public static final int EJB_LOCAL_INTERFACE_LABEL = 128;
    public static final int EJB_TYPE_LABEL = 129;
    public static final int EJB_EJB_TYPE_LABEL = 130;
    public static final int EJB_ENTITY_LABEL = 131;
    public static final int EJB_SESSION_LABEL = 132;
    public static final int EJB_MESSAGE_DRIVEN_LABEL = 133;
    public static final int EJB_NO_EJB_REF_EJB_NAME_ERROR = 134;
    public static final int EJB_NO_EJB_REF_EJB_CLASS_ERROR = 135;
    public static final int EJB_NO_EJB_REF_TYPE_ERROR = 136;
    public static final int EJB_VALIDATION_TITLE = 137;
    public static final int CREATE_EJB_TITLE = 138;
    public static final int CONFLICTING_EJB_NAME_ERROR = 139;
    /**
     * SERVICE_REF_GROUP_PANEL_TITLE (140) is a lone entry between the EJB run and the description
     * run.
     */
    public static final int SERVICE_REF_GROUP_PANEL_TITLE = 140;
    /**
     * Keys 141 to 150 form the DESCRIPTION group. Entries 145 and 146 differ in that 145 also
     * takes {1}. DESCRIPTION_BRO_WSE and DESCRIPTION_BROW_SE are the last two keys, and the last
     * key, 150, fixes the array length at 151.
     */
    public static final int DESCRIPTION_DISPLAY_NAME_FIELD = 141;
    public static final int DESCRIPTION_SMALL_ICON_FIELD = 142;
    public static final int DESCRIPTION_LARGE_ICON_FIELD = 143;
    public static final int DESCRIPTION_DESCRIPTION_FIELD = 144;
    public static final int DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION = 145;
    public static final int DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD = 146;
    public static final int DESCRIPTION_SMALL_ICON_URLCHOOSER_TITLE = 147;
    public static final int DESCRIPTION_LARGE_ICON_URLCHOOSER_TITLE = 148;
    public static final int DESCRIPTION_BRO_WSE = 149;
    public static final int DESCRIPTION_BROW_SE = 150;

    /**
     * Runs once, when the class is initialized. It first sets resources, then contents, so both
     * final fields are assigned before any static method can run.
     */
    static 
    {
        // Resolves J2eeArb through the cached field. The first branch runs class$ and stores the
        // result, so the second check just below takes the cached branch.
        Class class1;
        if(class$oracle$jdevimpl$deploy$res$J2eeArb == null)
            class1 = class$oracle$jdevimpl$deploy$res$J2eeArb = class$("oracle.jdevimpl.deploy.res.J2eeArb");
        else
            class1 = class$oracle$jdevimpl$deploy$res$J2eeArb;
        // The bundle is looked up under J2eeArb's own name, not this class's name. So which table
        // the static accessors read is up to BundleLoader.
        String s = class1.getName();
        // Second resolution of the same class. The cache is already set here, so it only rereads
        // the field to obtain the class loader.
        if(class$oracle$jdevimpl$deploy$res$J2eeArb == null)
            class1 = class$oracle$jdevimpl$deploy$res$J2eeArb = class$("oracle.jdevimpl.deploy.res.J2eeArb");
        else
            class1 = class$oracle$jdevimpl$deploy$res$J2eeArb;
        // Casts the loader's result to ArrayResourceBundle. If the loader returns another bundle
        // type, the cast throws and class initialization fails.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, class1.getClassLoader());
        // The size must be the highest key plus one: DESCRIPTION_BROW_SE is 150, so 151. A key at
        // or above the length would fail with an index error at lookup time.
        Object strings[] = new Object[151];
        // Slots 0 and 1 hold identical escaped text, yet each keeps its own constant, so either
        // prompt can later change without touching the other.
        strings[0] = "\u6B21\u306B\u793A\u3059\u554F\u984C\u70B9\u3092\u4FEE\u6B63\u3057\u3066\u304B\u3089\u3001\u5148\u3078\u9032\u3093\u3067\u304F\u3060\u3055\u3044:";
        strings[1] = "\u6B21\u306B\u793A\u3059\u554F\u984C\u70B9\u3092\u4FEE\u6B63\u3057\u3066\u304B\u3089\u3001\u5148\u3078\u9032\u3093\u3067\u304F\u3060\u3055\u3044:";
        // Each slot below is an escaped string literal. Its index must match the constant of the
        // same number above.
        strings[2] = "EJB\u30ED\u30FC\u30AB\u30EB\u53C2\u7167(&J):";
        strings[3] = "\u540D\u524D(&N):";
        strings[4] = "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DB\u30FC\u30E0\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&M):";
        strings[5] = "\u30ED\u30FC\u30AB\u30EB\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&O):";
        strings[6] = "EJB\u30EA\u30F3\u30AF(&L):";
        strings[7] = "EJB\u30BF\u30A4\u30D7:";
        strings[8] = "\u8AAC\u660E(&C):";
        strings[9] = "\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3(&E)";
        strings[10] = "\u30BB\u30C3\u30B7\u30E7\u30F3(&S)";
        strings[11] = "EJB\u53C2\u7167\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[12] = "EJB\u53C2\u7167\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[13] = "EJB\u30ED\u30FC\u30AB\u30EB\u30FB\u30DB\u30FC\u30E0\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[14] = "EJB\u30ED\u30FC\u30AB\u30EB\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[15] = "EJB\u30ED\u30FC\u30AB\u30EB\u53C2\u7167\u306E\u691C\u8A3C";
        strings[16] = "EJB\u30ED\u30FC\u30AB\u30EB\u53C2\u7167\u306E\u4F5C\u6210";
        strings[17] = "EJB\u53C2\u7167\u540D\u306BNULL\u306F\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002";
        // The {0} in this slot is filled by a one-argument format call, as in
        // format(INTERNAL_INVALID_REF_TYPE, value).
        strings[18] = "\u7121\u52B9\u306Aejb-ref-type: {0}";
        strings[19] = "\u30DB\u30FC\u30E0\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306BNULL\u306F\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002";
        strings[20] = "\u30EA\u30E2\u30FC\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306BNULL\u306F\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002";
        strings[21] = "EJB\u53C2\u7167(&J)";
        strings[22] = "\u540D\u524D(&N):";
        strings[23] = "\u30DB\u30FC\u30E0\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&M):";
        strings[24] = "\u30EA\u30E2\u30FC\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&O):";
        strings[25] = "EJB\u30EA\u30F3\u30AF(&L):";
        strings[26] = "EJB\u30BF\u30A4\u30D7:";
        strings[27] = "\u8AAC\u660E(&C):";
        strings[28] = "\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3(&E)";
        strings[29] = "\u30BB\u30C3\u30B7\u30E7\u30F3(&S)";
        strings[30] = "EJB\u53C2\u7167\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[31] = "EJB\u53C2\u7167\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[32] = "EJB\u30DB\u30FC\u30E0\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[33] = "EJB\u30EA\u30E2\u30FC\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[34] = "EJB\u53C2\u7167\u306E\u691C\u8A3C";
        strings[35] = "EJB\u53C2\u7167\u306E\u4F5C\u6210";
        strings[36] = "\u7121\u52B9\u306A\u74B0\u5883\u30A8\u30F3\u30C8\u30EA\u30FB\u30BF\u30A4\u30D7: {0}";
        strings[37] = "\u30BF\u30A4\u30D7\u304CNULL\u3067\u3059\u3002";
        // Slots 38 to 40 and 42 to 44 each carry {0} and {1}. For example,
        // format(INTEGER_RANGE_ERROR, min, max) fills the first with min and the second with max.
        strings[38] = "\u6307\u5B9A\u3055\u308C\u305F\u5024\u306F\u6574\u6570\u3067\u3001{0}\u304B\u3089{1}\u306E\u7BC4\u56F2\u5185\u306B\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002";
        strings[39] = "\u6307\u5B9A\u3055\u308C\u305F\u5024\u306Fdouble\u3067\u3001{0}\u304B\u3089{1}\u306E\u7BC4\u56F2\u5185\u306B\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002";
        strings[40] = "\u6307\u5B9A\u3055\u308C\u305F\u5024\u306Fbyte\u3067\u3001{0}\u304B\u3089{1}\u306E\u7BC4\u56F2\u5185\u306B\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002";
        // Unlike its neighbours, this slot has only {0}, so it pairs with the one-argument format
        // overload.
        strings[41] = "\u6307\u5B9A\u3055\u308C\u305F\u5024{0}\u306F\u6587\u5B57\u3068\u3057\u3066\u89E3\u91C8\u3067\u304D\u307E\u305B\u3093\u3002";
        strings[42] = "\u6307\u5B9A\u3055\u308C\u305F\u5024\u306Fshort\u3067\u3001{0}\u304B\u3089{1}\u306E\u7BC4\u56F2\u5185\u306B\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002";
        strings[43] = "\u6307\u5B9A\u3055\u308C\u305F\u5024\u306Flong\u3067\u3001{0}\u304B\u3089{1}\u306E\u7BC4\u56F2\u5185\u306B\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002";
        strings[44] = "\u6307\u5B9A\u3055\u308C\u305F\u5024\u306Ffloat\u3067\u3001{0}\u304B\u3089{1}\u306E\u7BC4\u56F2\u5185\u306B\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002";
        strings[45] = "\u30BF\u30A4\u30D7\u304C\u8A8D\u8B58\u3067\u304D\u307E\u305B\u3093\u3002";
        strings[46] = "\u74B0\u5883\u30A8\u30F3\u30C8\u30EA(&E)";
        strings[47] = "\u540D\u524D(&N):";
        strings[48] = "Java\u578B(&T):";
        strings[49] = "\u5024(&V):";
        strings[50] = "\u8AAC\u660E(&S):";
        strings[51] = "\u74B0\u5883\u30A8\u30F3\u30C8\u30EA\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[52] = "\u74B0\u5883\u30A8\u30F3\u30C8\u30EA\u30FB\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[53] = "\u74B0\u5883\u30A8\u30F3\u30C8\u30EA\u306E\u691C\u8A3C";
        strings[54] = "\u74B0\u5883\u30A8\u30F3\u30C8\u30EA\u306E\u4F5C\u6210";
        strings[55] = "\u4E0A\u3078\u79FB\u52D5(&U)";
        strings[56] = "\u4E0B\u3078\u79FB\u52D5(&V)";
        strings[57] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5B9B\u5148(&M):";
        // Slots 58 and 101 are longer, multi-sentence hint texts rather than labels.
        strings[58] = "\u3053\u3053\u306B\u30EA\u30B9\u30C8\u3055\u308C\u3066\u3044\u308B\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u306F\u3001J2EE\u30E2\u30B8\u30E5\u30FC\u30EB\u5185\u3067\u4F7F\u7528\u3055\u308C\u308B\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u53C2\u7167\u3092\u8AD6\u7406\u30B0\u30EB\u30FC\u30D7\u306B\u30B0\u30EB\u30FC\u30D7\u5316\u3059\u308B\u305F\u3081\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002\u30B0\u30EB\u30FC\u30D7\u5316\u5F8C\u3001\u30B5\u30FC\u30D0\u30FC\u4E0A\u3067\u5B9F\u969B\u306E\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u306B\u30D0\u30A4\u30F3\u30C9\u304C\u53EF\u80FD\u3068\u306A\u308A\u307E\u3059\u3002";
        strings[59] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u540D(&N):";
        strings[60] = "\u8AAC\u660E(&E):";
        strings[61] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u540D\u304C\u6307\u5B9A\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002";
        strings[62] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5B9B\u5148\u691C\u8A3C";
        strings[63] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u306E\u4F5C\u6210";
        strings[64] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5B9B\u5148\u53C2\u7167(&D)";
        strings[65] = "\u540D\u524D(&N):";
        strings[66] = "\u30BF\u30A4\u30D7(&T):";
        strings[67] = "\u4F7F\u7528\u65B9\u6CD5(&U):";
        strings[68] = "\u30EA\u30F3\u30AF(&L):";
        strings[69] = "\u8AAC\u660E(&E):";
        strings[70] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u53C2\u7167\u540D\u304C\u6307\u5B9A\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002";
        strings[71] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5B9B\u5148\u53C2\u7167\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002";
        strings[72] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5B9B\u5148\u53C2\u7167\u4F7F\u7528\u65B9\u6CD5\u304C\u6307\u5B9A\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002";
        strings[73] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5B9B\u5148\u53C2\u7167\u691C\u8A3C";
        strings[74] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u5B9B\u5148\u53C2\u7167\u306E\u4F5C\u6210";
        strings[75] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u53C2\u7167(&O):";
        strings[76] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u53C2\u7167\u540D(&N):";
        strings[77] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u30BF\u30A4\u30D7(&T):";
        strings[78] = "\u8AAC\u660E(&E):";
        strings[79] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u53C2\u7167\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[80] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u53C2\u7167\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[81] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u53C2\u7167\u306E\u691C\u8A3C";
        strings[82] = "\u30EA\u30BD\u30FC\u30B9\u74B0\u5883\u53C2\u7167\u306E\u4F5C\u6210";
        strings[83] = "\u7121\u52B9\u306A\u30EA\u30BD\u30FC\u30B9\u8A8D\u8A3C: {0}";
        strings[84] = "\u30EA\u30BD\u30FC\u30B9\u53C2\u7167(&O):";
        strings[85] = "\u540D\u524D(&N):";
        strings[86] = "\u30EA\u30BD\u30FC\u30B9\u30FB\u30BF\u30A4\u30D7(&T):";
        strings[87] = "\u8A8D\u8A3C:";
        strings[88] = "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3(&P)";
        strings[89] = "\u30B3\u30F3\u30C6\u30CA(&C)";
        strings[90] = "\u5171\u6709\u7BC4\u56F2:";
        strings[91] = "\u5171\u6709\u53EF(&S)";
        strings[92] = "\u5171\u6709\u4E0D\u53EF(&U)";
        strings[93] = "\u672A\u5272\u5F53\u3066(&G)";
        strings[94] = "\u8AAC\u660E(&E):";
        strings[95] = "\u30EA\u30BD\u30FC\u30B9\u53C2\u7167\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[96] = "\u30EA\u30BD\u30FC\u30B9\u30FB\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[97] = "\u30EA\u30BD\u30FC\u30B9\u8A8D\u8A3C\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[98] = "\u30EA\u30BD\u30FC\u30B9\u53C2\u7167\u306E\u691C\u8A3C";
        strings[99] = "\u30EA\u30BD\u30FC\u30B9\u53C2\u7167\u306E\u4F5C\u6210";
        strings[100] = "\u8AD6\u7406\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB(&L):";
        // Hint text for the security-role group, built in the same way as the message-destination
        // hint in slot 58.
        strings[101] = "\u3053\u3053\u306B\u30EA\u30B9\u30C8\u3055\u308C\u3066\u3044\u308B\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u306F\u3001J2EE\u30E2\u30B8\u30E5\u30FC\u30EB\u5185\u3067\u4F7F\u7528\u3055\u308C\u308B\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u53C2\u7167\u3092\u8AD6\u7406\u30B0\u30EB\u30FC\u30D7\u306B\u30B0\u30EB\u30FC\u30D7\u5316\u3059\u308B\u305F\u3081\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002\u30B0\u30EB\u30FC\u30D7\u5316\u5F8C\u3001\u30B5\u30FC\u30D0\u30FC\u4E0A\u3067\u5B9F\u969B\u306E\u30E6\u30FC\u30B6\u30FC\u540D\u3068\u30ED\u30FC\u30EB\u306B\u30D0\u30A4\u30F3\u30C9\u304C\u53EF\u80FD\u3068\u306A\u308A\u307E\u3059\u3002";
        strings[102] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u540D(&N):";
        strings[103] = "\u8AAC\u660E(&E):";
        strings[104] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[105] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u306E\u691C\u8A3C";
        strings[106] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u306E\u4F5C\u6210";
        strings[107] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u53C2\u7167(&S):";
        strings[108] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u540D(&N):";
        strings[109] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u30FB\u30EA\u30F3\u30AF(&L):";
        strings[110] = "\u8AAC\u660E(&E):";
        strings[111] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[112] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u53C2\u7167\u306E\u691C\u8A3C";
        strings[113] = "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30ED\u30FC\u30EB\u53C2\u7167\u306E\u691C\u8A3C\u306E\u4F5C\u6210";
        strings[114] = "\u7121\u52B9\u306Asharing-scope: {0}";
        // Slot 115 is plain ASCII with no placeholder, so getString returns it as is.
        strings[115] = "(Unknown)";
        strings[116] = "\u30BF\u30A4\u30D7: {0}";
        // Slots 117 to 120 share one shape: an archive prefix followed by {0}, filled by a
        // one-argument format call.
        strings[117] = "JAR: {0}";
        strings[118] = "RAR: {0}";
        strings[119] = "EAR: {0}";
        strings[120] = "WAR: {0}";
        strings[121] = "EJB(&J)";
        strings[122] = "\u8868\u793A\u540D(&P):";
        strings[123] = "EJB\u540D(&N):";
        strings[124] = "EJB\u30AF\u30E9\u30B9(&C):";
        strings[125] = "\u30DB\u30FC\u30E0\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&H):";
        strings[126] = "\u30EA\u30E2\u30FC\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&R):";
        strings[127] = "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DB\u30FC\u30E0\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&L):";
        strings[128] = "\u30ED\u30FC\u30AB\u30EB\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(&O):";
        strings[129] = "\u30BF\u30A4\u30D7(&T):";
        strings[130] = "EJB\u30BF\u30A4\u30D7:";
        strings[131] = "\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3(&E)";
        strings[132] = "\u30BB\u30C3\u30B7\u30E7\u30F3(&S)";
        strings[133] = "\u30E1\u30C3\u30BB\u30FC\u30B8\u30C9\u30EA\u30D6\u30F3(&M)";
        strings[134] = "EJB\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[135] = "EJB\u30AF\u30E9\u30B9\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[136] = "EJB\u53C2\u7167\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002";
        strings[137] = "EJB\u306E\u691C\u8A3C";
        strings[138] = "EJB\u306E\u4F5C\u6210";
        strings[139] = "\u6307\u5B9A\u3057\u305FEJB\u540D\u306F\u5225\u306EEJB\u3068\u7AF6\u5408\u3057\u3066\u3044\u307E\u3059\u3002";
        strings[140] = "\u30B5\u30FC\u30D3\u30B9\u53C2\u7167(&V)";
        strings[141] = "\u8868\u793A\u540D(&D):";
        strings[142] = "\u5C0F\u3055\u3044\u30A2\u30A4\u30B3\u30F3(&M):";
        strings[143] = "\u5927\u304D\u3044\u30A2\u30A4\u30B3\u30F3(&L):";
        strings[144] = "\u8AAC\u660E(&E)";
        // The only slot with two placeholders outside the range errors: {0} and {1} are filled by
        // format(i, obj, obj1).
        strings[145] = "{0}\u3092\u5272\u5F53\u3066\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F: {1}";
        strings[146] = "{0}\u3092\u5272\u5F53\u3066\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F";
        strings[147] = "\u5C0F\u3055\u3044\u30A2\u30A4\u30B3\u30F3\u30FB\u30D5\u30A1\u30A4\u30EB";
        strings[148] = "\u5927\u304D\u3044\u30A2\u30A4\u30B3\u30F3\u30FB\u30D5\u30A1\u30A4\u30EB";
        // Slots 149 and 150 differ only in the letter after the ampersand, so DESCRIPTION_BRO_WSE
        // and DESCRIPTION_BROW_SE stay distinct keys.
        strings[149] = "\u53C2\u7167(&W)...";
        strings[150] = "\u53C2\u7167(&S)...";
        // Publishes the filled array last. getContents therefore never sees a partly filled table
        // once initialization has completed.
        contents = strings;
    }
}
