// Stand-in for the help engine's favorites: the topics the user keeps.
package oracle.help.navigator.favoritesNavigator;

import oracle.help.common.Topic;

public interface FavoritesModel
{
  Topic[] getFavorites();

  void addFavorite(Topic topic);
}
