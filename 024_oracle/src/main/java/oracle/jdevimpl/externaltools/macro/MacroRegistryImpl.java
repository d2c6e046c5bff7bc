package oracle.jdevimpl.externaltools.macro;

import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.ExternalToolType;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.externaltools.macro.MacroPicker;
import oracle.jdeveloper.externaltools.macro.MacroRegistry;
import oracle.jdeveloper.externaltools.macro.Parameter;
import oracle.jdeveloper.externaltools.macro.ParameterizedMacro;
import oracle.jdevimpl.externaltools.ui.MacroPickerImpl;

/**
 * Registry of named macros, expanding "${macro}" and "${macro:name=value;...}"
 * references in text.
 */
public class MacroRegistryImpl extends MacroRegistry
{


    /**
     * Keyed by macro name and created on the first register, so null means nothing is registered.
     * TreeMap keeps iteration sorted by name.
     */
    private TreeMap m_macroMap;

    /**
     * @return an Iterator over the registered macros.
     */
    @Override
    public Iterator iterator()
    {
        if (m_macroMap == null)
        {
            // Empty iterator until the first register.
            return Collections.EMPTY_LIST.iterator();
        }
        return m_macroMap.values().iterator();
    }

    /**
     * Registers a Macro Expander.
     * If a given macro is registered, it replaces whatever was there before.
     *
     * @param expander object to register.
     */
    @Override
    public void register(MacroExpander expander)
    {
        if (m_macroMap == null)
        {
            m_macroMap = new TreeMap();
        }
        // A second expander with the same name replaces the first.
        m_macroMap.put(expander.getMacro(), expander);
    }

    /**
     * deregisters a MacroExpander by macro (not by short label)
     *
     * @param expander object to deregister.
     */
    @Override
    public void deregister(MacroExpander expander)
    {
        if (m_macroMap != null)
        {
            // Removes whatever is registered under the same name, even if it is a different
            // instance.
            m_macroMap.remove(expander.getMacro());
        }
    }

    /**
     * Walks a string looking for macro values.
     * Macros look like "${macro}" or "${macro:parameters}" this routine
     * calls to the registry to decide how to represent those values.
     *
     * @param text     text to parse looking for macros.
     * @param context  to use when performing macro expansions.
     * @param isSample whether to use sample values or real values.
     */
    @Override
    public String expand(String text, Context context, boolean isSample)
    {
        if (text == null)
        {
            return "";
        }

        // nothing registered, so no reference can be expanded
        if (m_macroMap == null)
        {
            // Before any register, the text comes back unchanged with references left in place.
            return text;
        }

        final StringBuffer outBuffer = new StringBuffer();

        for (int i = 0; i < text.length(); i++)
        {
            // Only "${" starts a reference. A lone '$', or a '$' in the last position, is copied
            // as is.
            if (text.charAt(i) == '$'
                && i + 1 < text.length()
                && text.charAt(i + 1) == '{')
            {
                // The first '}' ends the reference, so parameter values cannot contain '}' and
                // references do not nest.
                final int stop = text.indexOf('}', i + 1);
                // Only the '$' is emitted on these paths; the loop then copies '{' and the rest
                // literally.
                if (stop == -1)
                {
                    // no '}'?
                    outBuffer.append('$');
                }
                else if (stop == i + 1)
                {
                    // empty body
                    outBuffer.append('$');
                }
                else
                {
                    String moniker = text.substring(i + 2, stop);
                    MacroExpander macro = null;
                    int colonPos = moniker.indexOf(':');
                    // Requires at least one character before ':', so "${:x}" is looked up whole as
                    // ":x".
                    if (colonPos > 0)
                    {
                        // assume ":" separated options.
                        final String params = moniker.substring(colonPos + 1);
                        moniker = moniker.substring(0, colonPos);
                        macro = (MacroExpander)m_macroMap.get(moniker);
                        if (macro != null
                            && macro instanceof ParameterizedMacro)
                        {
                            final ParameterizedMacro pm = (ParameterizedMacro)macro;
                            // Clears every supported parameter first, so values from an earlier
                            // reference to the same shared expander do not carry over.
                            final Iterator it = pm.getSupportedParameters().iterator();
                            while (it.hasNext())
                            {
                                final Parameter p = (Parameter)it.next();
                                pm.setValue(p, null);
                            }
                            // Split on ';' into name=value pairs at the first '=', so "a=b=c" sets
                            // a to "b=c". Tokens without '=', with an empty name, or naming an
                            // unknown parameter are skipped.
                            StringTokenizer tk = new StringTokenizer(params, ";");
                            while (tk.hasMoreTokens())
                            {
                                final String token = tk.nextToken();
                                colonPos = token.indexOf('=');
                                if (colonPos > 0)
                                {
                                    final String name = token.substring(0, colonPos);
                                    final String value = token.substring(colonPos + 1);
                                    final Parameter p = pm.findParameter(name);
                                    if (p != null)
                                    {
                                        pm.setValue(p, value);
                                    }
                                }
                            }

                        }
                    }
                    else
                    {
                        // With no ':' every parameter is cleared, so a parameterized macro
                        // expands with no values set.
                        macro = (MacroExpander)m_macroMap.get(moniker);
                        if (macro instanceof ParameterizedMacro)
                        {
                            final ParameterizedMacro pm = (ParameterizedMacro)macro;
                            final Iterator it = pm.getSupportedParameters().iterator();
                            while (it.hasNext())
                            {
                                pm.setValue((Parameter)it.next(), null);
                            }
                        }
                    }
                    macro = (MacroExpander)m_macroMap.get(moniker);
                    // An unknown name copies just the '$', and the loop then copies the rest, so
                    // "${nope}" appears unchanged in the output.
                    if (macro != null)
                    {
                        final String result;
                        if (isSample)
                        {
                            result = macro.getSampleExpansion(context);
                        }
                        else
                        {
                            result = macro.expand(context);
                        }

                        // A null result emits nothing but still consumes the whole reference.
                        if (result != null)
                        {
                            outBuffer.append(result);
                        }
                        // Moves to the '}'; the loop's i++ then continues after it.
                        i = stop;
                    }
                    else
                    {
                        // non-registered moniker.
                        outBuffer.append(text.charAt(i));
                    }
                }
            }
            else
            {
                outBuffer.append(text.charAt(i));
            }
        }

        return outBuffer.toString();
    }


    /**
     * Return a MacroPicker JComponent suitable type.
     * For simple implementations like this one, the type param may be used to select a macro set.
     *
     * @param type            the tool Type this picker will be used for.
     * @param onlyDirectories whether this picker should only be used for to select directories.
     *
     * @return a JComponent implementation of MacroPicker that supports the indicated type of
     *         picker.
     */
    @Override
    public MacroPicker getPicker(ExternalToolType type, boolean onlyDirectories)
    {
        // A new picker on every call, filled from the macros registered at that moment.
        final MacroPickerImpl mpi = new MacroPickerImpl();
        mpi.populate(this, type, onlyDirectories);
        return mpi;
    }

}
