// Stand-in for the IDE's database-model message bundle (oracle.javatools.db): the model's messages by number; only those the code base asks for, their text written from the callers.
package oracle.javatools.db;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public final class DBArb
{
    private static final Map TEXT = new HashMap();
    static
    {
        // a sequence's new minimum may not rise above its old one (which may be NOMINVALUE)
        TEXT.put(Integer.valueOf(66), "The minimum value {0} may not be greater than the current minimum value {1}.");
        // a sequence's new maximum may not fall below its old one (which may be NOMAXVALUE)
        TEXT.put(Integer.valueOf(67), "The maximum value {0} may not be less than the current maximum value {1}.");
    }

    private DBArb()
    {
    }

    public static String format(int key, Object a, Object b)
    {
        String text = (String) TEXT.get(Integer.valueOf(key));
        return text == null ? String.valueOf(key) : MessageFormat.format(text, new Object[] { a, b });
    }

    static
    {
        // a name that is empty (the provider's name check)
        TEXT.put(Integer.valueOf(0), "A name is required.");
    }

    public static String getString(int key)
    {
        String text = (String) TEXT.get(Integer.valueOf(key));
        return text == null ? String.valueOf(key) : text;
    }
}
