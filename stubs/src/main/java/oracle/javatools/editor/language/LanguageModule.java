// Stand-in for the IDE's code editor: a language's module (its language services, file types and styles); a module made is registered for its file types.
package oracle.javatools.editor.language;

import java.util.ArrayList;
import java.util.List;

public abstract class LanguageModule
{
  private static final List<LanguageModule> modules = new ArrayList<LanguageModule>();
  private static final StyleRegistry styleRegistry = new StyleRegistry();

  protected LanguageModule()
  {
    synchronized (modules)
    {
      modules.add(this);
    }
  }

  public abstract LanguageSupport createLanguageSupport();

  public abstract String getContentSample();

  public abstract String getPresentationName();

  public abstract String[] getStyleNames();

  public abstract String[] getSupportedFileTypes();

  public abstract void registerStyles(StyleRegistry registry);

  /** The module (the last registered) one of whose file types fileName ends with, or null; its styles are registered then. */
  public static LanguageModule getLanguageModule(String fileName)
  {
    synchronized (modules)
    {
      for (int i = modules.size() - 1; i >= 0; i--)
      {
        LanguageModule module = modules.get(i);
        String[] types = module.getSupportedFileTypes();
        for (int j = 0; types != null && j < types.length; j++)
          if (fileName.endsWith(types[j]))
          {
            module.registerStyles(styleRegistry);
            return module;
          }
      }
    }
    return null;
  }

  public static StyleRegistry getStyleRegistry()
  {
    return styleRegistry;
  }
}
