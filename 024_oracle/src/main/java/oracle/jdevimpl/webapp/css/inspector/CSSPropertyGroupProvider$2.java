/*
 * Property group whose name, for any locale, is the string given at construction; it also keeps
 * the provider that created it.
 */
package oracle.jdevimpl.webapp.css.inspector;

import java.util.Locale;

import oracle.bali.inspector.PropertyGroup;

public final class CSSPropertyGroupProvider$2
    implements PropertyGroup
{

    /**
     * The locale is ignored.
     */
    public String getName(Locale locale)
    {
        return name;
    }

    public CSSPropertyGroupProvider$2(CSSPropertyGroupProvider groupProvider, String s)
    {
        name = s;
        provider = groupProvider;
    }

    private final String name;
    final CSSPropertyGroupProvider provider;
}
