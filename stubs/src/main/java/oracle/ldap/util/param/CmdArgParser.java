// Stands in for the directory utilities' CmdArgParser: parses "-flag [value]" and "name=value" arguments.
package oracle.ldap.util.param;

import java.util.HashMap;
import java.util.Map;

import oracle.ldap.util.ParameterException;

public class CmdArgParser implements ParameterParser
{
  private final ParameterDescriptor[] params;
  private final String[] args;
  private final Map given = new HashMap();

  public CmdArgParser(ParameterDescriptor[] params, String[] args)
  {
    this.params = params;
    this.args = args;
  }

  public void parse() throws ParameterException
  {
    given.clear();
    for (int i = 0; i < args.length; i++)
    {
      String arg = args[i];
      ParameterDescriptor p;
      if (arg.startsWith("-") && (p = find(arg.substring(1), true)) != null)
      {
        if (((FlagParameterDescriptor) p).hasValue())
        {
          if (i + 1 >= args.length || find(flagName(args[i + 1]), true) != null)
            throw new ParameterException("Missing value for parameter " + arg);
          p.setValue(args[++i]);
        }
        else
        {
          p.setValue("true");
        }
      }
      else if (arg.indexOf('=') > 0
               && (p = find(arg.substring(0, arg.indexOf('=')), false)) != null)
      {
        p.setValue(arg.substring(arg.indexOf('=') + 1));
      }
      else
      {
        throw new ParameterException("Invalid parameter: " + arg);
      }
      given.put(p.getName().toLowerCase(), p);
    }
    for (int i = 0; i < params.length; i++)
    {
      ParameterDescriptor p = params[i];
      if (given.containsKey(p.getName().toLowerCase()))
        continue;
      if (p.isRequired())
        throw new ParameterException("Missing parameter: " + p.getName());
      if (p.getDefaultValue() != null)
      {
        p.setValue(p.getDefaultValue());
        given.put(p.getName().toLowerCase(), p);
      }
    }
  }

  public ParameterDescriptor get(String name)
  {
    return (ParameterDescriptor) given.get(name.toLowerCase());
  }

  private static String flagName(String arg)
  {
    return arg.startsWith("-") ? arg.substring(1) : null;
  }

  private ParameterDescriptor find(String name, boolean flag)
  {
    if (name == null)
      return null;
    for (int i = 0; i < params.length; i++)
      if (params[i].getName().equalsIgnoreCase(name)
          && (params[i] instanceof FlagParameterDescriptor) == flag)
        return params[i];
    return null;
  }
}
