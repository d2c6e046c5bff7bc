/*
 * A Topic that is its own Target and is identified only by a URL; its label, icons and parent book
 * are all null. Equality compares target URLs, so topics of other types with the same URL also
 * match.
 */
package oracle.jdevimpl.help;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.Target;
import oracle.help.common.Topic;
import oracle.help.library.Book;

public class CueCardTopic
 implements Target, Topic
{
 private URL _url;

  public CueCardTopic (URL url)
  {
    _url = url;
  }


  public URL getDefaultIcon()
  {
     return null;
  }

  public URL getActiveIcon()
  {
    return null;
  }

  public String getLabel()
  {
    return null;
  }

  public boolean hasTarget()
  {
     return true;
  }

  public Target getTarget()
  {
   return this;
  }

 public URL getURL()
        throws MalformedURLException
 {
   return _url;
 }

  public Book getParentBook()
  {
      return null;
  }

   /**
    * Two CueCardTopics built from equal URLs are equal. A Topic without a target never is, and any
    * exception while reading the other URL, such as a null URL, gives false.
    */
   public boolean equals( Object obj )
   {
     boolean retval = false;

     if( !(obj instanceof Topic) )
     {
       retval = false;
     }
     else
     {
       Topic topic =  (Topic)obj;
       if (! topic.hasTarget())
          retval = false;
       else
       {
         try
         {
           URL url = topic.getTarget().getURL();
           if (url.equals(_url))
            retval = true;
         }
         catch (Exception e)
         {
         retval = false;
         }
       }
     }
     return  retval ;
   }
}
