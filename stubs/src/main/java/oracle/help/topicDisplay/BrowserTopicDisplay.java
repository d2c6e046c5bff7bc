// Stand-in for the help engine's topic display in an HTML browser: shows each topic's page in
// the browser and keeps the pages shown for back and forward.
package oracle.help.topicDisplay;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.library.Library;
import oracle.help.topicDisplay.print.TopicPrintJob;

public class BrowserTopicDisplay implements TopicDisplay
{
  private HTMLBrowser _browser;
  private final Library _library;
  private final List _history = new ArrayList();
  private int _current = -1;

  public BrowserTopicDisplay(HTMLBrowser browser)
  {
    this(browser, null);
  }

  public BrowserTopicDisplay(HTMLBrowser browser, Library library)
  {
    _browser = browser;
    _library = library;
  }

  public void displayTopic(Topic topic) throws TopicDisplayException
  {
    URL url;
    try
    {
      url = (topic == null || !topic.hasTarget()) ? null : topic.getTarget().getURL();
    }
    catch (java.net.MalformedURLException e)
    {
      url = null;
    }
    if (url == null)
      throw new TopicDisplayException("The topic has no page");
    _show(url);
    if (url.equals(getCurrentURL()))
      return;
    while (_history.size() > _current + 1)
      _history.remove(_history.size() - 1);
    _history.add(url);
    _current++;
  }

  private void _show(URL url) throws TopicDisplayException
  {
    try
    {
      _browser.setURL(url);
    }
    catch (java.io.IOException e)
    {
      throw new TopicDisplayException(url + ": " + e.getMessage());
    }
  }

  public boolean canGoBack()
  {
    return _current > 0;
  }

  public boolean canGoForward()
  {
    return _current < _history.size() - 1;
  }

  public void goBack() throws TopicDisplayException
  {
    if (canGoBack())
      _show((URL) _history.get(--_current));
  }

  public void goForward() throws TopicDisplayException
  {
    if (canGoForward())
      _show((URL) _history.get(++_current));
  }

  public URL getCurrentURL()
  {
    return (_current < 0) ? null : (URL) _history.get(_current);
  }

  public HTMLBrowser getBrowser()
  {
    return _browser;
  }

  public TopicPrintJob getTopicPrintJob()
  {
    return null;
  }

  public void clear()
  {
    _history.clear();
    _current = -1;
    _browser.clear();
  }

  public void dispose()
  {
    clear();
    _browser = null;
  }
}
