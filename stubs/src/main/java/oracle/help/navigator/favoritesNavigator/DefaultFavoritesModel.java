// Stand-in for the help engine's favorites kept in a file: one "label<TAB>url" line a topic.
package oracle.help.navigator.favoritesNavigator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.library.Library;

public class DefaultFavoritesModel implements FavoritesModel
{
  private final URL _file;
  private final Library _library;
  private final List _favorites = new ArrayList();

  public DefaultFavoritesModel(URL file, Library library)
  {
    _file = file;
    _library = library;
    try (BufferedReader r = new BufferedReader(new InputStreamReader(file.openStream(), "UTF-8")))
    {
      for (String line; (line = r.readLine()) != null; )
      {
        int tab = line.indexOf('\t');
        if (tab > 0)
          _favorites.add(new SimpleTopic(line.substring(0, tab), new SimpleURLTarget(null, line.substring(tab + 1)), null));
      }
    }
    catch (Exception e)
    {
      // no favorites yet
    }
  }

  public Topic[] getFavorites()
  {
    return (Topic[]) _favorites.toArray(new Topic[_favorites.size()]);
  }

  public void addFavorite(Topic topic)
  {
    _favorites.add(topic);
    if (!"file".equals(_file.getProtocol()))
      return;
    File f = new File(_file.getPath());
    f.getParentFile().mkdirs();
    try (PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF-8")))
    {
      for (int i = 0; i < _favorites.size(); i++)
      {
        Topic t = (Topic) _favorites.get(i);
        if (t.hasTarget())
          w.println(t.getLabel() + "\t" + t.getTarget().getURL());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
