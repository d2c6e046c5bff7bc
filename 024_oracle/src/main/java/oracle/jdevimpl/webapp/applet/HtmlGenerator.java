/*
 * Builds an HTML page that hosts an applet by copying a template and rewriting it, and holds the
 * applet settings that drive the rewrite. The settings are plain fields that setters fill, copyTo
 * duplicates and Object2Dom saves or loads through the element registered in the static block.
 * generateHtmlFile opens the template and destination as HtmlSourceNode buffers, then
 * _convertTemplate walks the template's tags. It replaces the applet tag with one built from the
 * fields and adds a charset META tag after the head tag when the template declares no encoding.
 * Everything else in the template is copied unchanged.
 */
package oracle.jdevimpl.webapp.applet;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.html.HTMLLexer;
import oracle.javatools.parser.html.TagLexer;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

/**
 * Class to generate HTML sticker files for applets
 */
public final class HtmlGenerator implements Copyable
{
  /**
   * Alignment keywords for the ALIGN attribute; setAlign does not check its value against this
   * list.
   */
  public static final String[]   ALIGN_VALUES                     = { "top", "texttop",
                                                             "middle", "absmiddle",
                                                             "baseline", "bottom",
                                                             "absbottom", "left",
                                                             "right" };
  private String                 _align;
  /**
   * Joined with the additional archives by _getFullArchiveTag to form the ARCHIVE attribute.
   */
  private String                 _archive;                    // String of archives delimited by comma
  private String                 _code;
  private String                 _codebase;
  private int                    _height;                     // default height
  private int                    _width;                      // default width
  private int                    _hspace;
  private int                    _vspace;
  /**
   * Applet parameters, name to value, written as PARAM tags; a null map writes none, and null
   * values are skipped.
   */
  private Map                    _params;
  /**
   * Never null once initFields has run, because setAdditionalArchives turns null into an empty
   * array; copyToImpl and _getFullArchiveTag rely on this.
   */
  private String[]               _additionalArchives;
  private String                 _encoding;
  /**
   * Encoding reported by the template node during generation; null means the template declares
   * none, which makes _convertTemplate insert a META tag.
   */
  private String                 _templateEncoding;

  private static final String    DEFAULT_TEMPLATE    = "default.html";
  /**
   * Cached class used with NodeFactory so the class lookup by name happens at most once.
   */
  private static Class           htmlSourceNodeClass = null;
  private static Class           htmlGeneratorClass  = null;



  // initialize default values
  void initFields()
  {
    // HEIGHT and WIDTH are always written, so a new generator produces a 200 by 200 applet unless
    // they are set.
    _height = 200;
    _width = 200;
    _vspace = 0;
    _hspace = 0;
    _additionalArchives = new String[0];
    _templateEncoding = null;
  }

  /**
   * Reads saved settings from the XML at url into a new generator. An IOException is ignored, so a
   * missing or unreadable file yields the defaults from initFields.
   */
  public static
      HtmlGenerator createHtmlGenerator(URL url)
  {
    HtmlGenerator gen = new HtmlGenerator();
    if (url != null)
    {
      try
      {
        Object2Dom o2d = Object2Dom.newInstance();
        // Works only because the static block registered the HtmlGenerator element for this class.
        o2d.open(url, gen);
      }
      catch (IOException ex)
      {
        // intentionally empty
      }
    }
    return gen;
  }


  /**
   * Create an empty HtmlGenerator
   */
  public HtmlGenerator()
  {
    initFields();
  }


  /**
   * Copy constructor
   */
  public HtmlGenerator(HtmlGenerator orig)
  {
    // Defaults are set first so copyTo fills a fully initialised object.
    initFields();
    orig.copyTo(this);
  }

  /**
   * Create and return a copy of this object. If a target is supplied it is used.
   * 
   * @param target the object to use if non null. must be instanceof HtmlGenerator.
   * @return a copy of this object.
   */
  public Object copyTo(Object target)
  {
    // A target that is not an HtmlGenerator causes a ClassCastException here.
    HtmlGenerator copy = (target != null) ? (HtmlGenerator) target : new HtmlGenerator();
    copyToImpl(copy);
    return copy;
  }

  private void copyToImpl(HtmlGenerator copy)
  {
    copy._align = _align;
    copy._archive = _archive;
    copy._code = _code;
    copy._codebase = _codebase;
    copy._height = _height;
    copy._width = _width;
    copy._hspace = _hspace;
    copy._vspace = _vspace;
    copy._encoding = _encoding;
    if (_params != null)
    {
      // The map gets a new HashMap, so later puts on either side stay separate; the keys and
      // values themselves are shared.
      copy._params = new HashMap();
      copy._params.putAll(_params);
    }
    else
    {
      copy._params = null;
    }
    int len = _additionalArchives.length;
    // Copied element by element so the two generators never share one archive array.
    copy._additionalArchives = new String[len];
    for (int i = 0; i < len; i++)
    {
      copy._additionalArchives[i] = _additionalArchives[i];
    }
  }


  public void setCode(String code)
  {
    _code = code;
  }


  public String getCode()
  {
    return _code;
  }


  public void setParams(Map params)
  {
    _params = params;
  }


  public Map getParams()
  {
    return _params;
  }


  public void setAlign(String align)
  {
    _align = align;
  }


  public String getAlign()
  {
    return _align;
  }


  public void setVSpace(int vSpace)
  {
    _vspace = vSpace;
  }


  public int getVSpace()
  {
    return _vspace;
  }


  public void setHSpace(int hSpace)
  {
    _hspace = hSpace;
  }


  public int getHSpace()
  {
    return _hspace;
  }


  public void setCodebase(String codebase)
  {
    _codebase = codebase;
  }


  public String getCodebase()
  {
    return _codebase;
  }


  public void setArchive(String archive)
  {
    _archive = archive;
  }


  public String getArchive()
  {
    return _archive;
  }

  public void setAdditionalArchives(String[] archives)
  {
    // Treats null as an empty list and stores a private copy of the array.
    int len = ((archives != null) ? archives.length : 0);
    _additionalArchives = new String[len];
    for (int i = 0; i < len; i++)
    {
      _additionalArchives[i] = archives[i];
    }
  }


  public String[] getAdditionalArchives()
  {
    return _additionalArchives;
  }


  public void setWidth(int width)
  {
    _width = width;
  }


  public int getWidth()
  {
    return _width;
  }


  public void setHeight(int height)
  {
    _height = height;
  }


  public int getHeight()
  {
    return _height;
  }


  /**
   * Set the IANA character encoding.
   */
  public void setEncoding(String encoding)
  {
    _encoding = encoding;
  }

  /**
   * Get the IANA character encoding, defaulting to the IDE encoding.
   */
  public String getEncoding()
  {
    // The IDE encoding is resolved lazily and then cached, so later IDE encoding changes do not
    // affect this generator.
    if (_encoding == null)
    {
      _encoding = IdeUtil.getIdeIanaEncoding();
    }
    return _encoding;
  }


  /**
   * Lexes the template and builds the output in buf, replacing destBuffer's whole content at end
   * of input. start marks the first template offset not yet copied to buf, and each rewrite copies
   * up to a tag, then moves start past it.
   */
  private void _convertTemplate(TextBuffer templateBuffer,TextBuffer destBuffer)
  {
    try
    {
      templateBuffer.readLock();
      // Leaves some room for the text that gets inserted.
      FastStringBuffer buf = new FastStringBuffer(templateBuffer.getLength() + 100);

      HTMLLexer lexer = new HTMLLexer();
      LexerToken lTkn = lexer.createLexerToken();
      lexer.setPosition(0);
      lexer.setTextBuffer(templateBuffer);
      // Comments are skipped, so an applet or head tag inside an HTML comment is not rewritten.
      lexer.setSkipComments(true);

      TagLexer tagLexer = new TagLexer();
      LexerToken tagToken = tagLexer.createLexerToken();
      tagLexer.setTextBuffer(templateBuffer);
      // The tag lexer reads the tag name from the tag's start offset; symbols are skipped so the
      // first token is the name itself.
      tagLexer.setSkipSymbols(true);
      
      int tkn;
      int start= 0; 
      while (true)
      {
        tkn = lexer.lex(lTkn);
        switch (tkn)
        {
          case 11: // tag token
            int startPos = lTkn.getStartOffset();
            int endPos   = lTkn.getEndOffset();
            tagLexer.setPosition(startPos);
            tagLexer.lex(tagToken);
            
            int tagStart = tagToken.getStartOffset();
            int tagEnd   = tagToken.getEndOffset();
            // Lower-cased so HEAD, Head and head all match.
            String tagText = templateBuffer.getString(tagStart,tagEnd - tagStart).toLowerCase();
            if(tagText.equals("head"))
            {
              if(_templateEncoding == null)
              {
                // Add an encoding tag right after the head tag
                char[] txt = templateBuffer.getChars(start,endPos - start);
                // Copies everything through the end of the head tag, so the META tag lands
                // directly after it. For example, with start at 0 and <head> ending at offset 12,
                // the first 12 characters are copied.
                buf.append(txt);
                buf.append(_getEncodingTag());
                start = endPos;
              }
            }
            else if(tagText.equals("applet"))
            {
              // This is the applet tag - we want to strip out this tag and add our own.
              // We do not want to change any other tags.
              char[] txt = templateBuffer.getChars(start,startPos - start);
              // Moving start past the tag drops the template's own applet tag; _appendAppletTag
              // writes the new one in its place.
              start = endPos;
              buf.append(txt);
              _appendAppletTag(buf);
            }
            break;
          case 0: // end of input
          {
            // Pickup the remaining part of the buffer and complete the output.
            char[] txt = templateBuffer.getChars(start,templateBuffer.getLength() - start);
            buf.append(txt);

            destBuffer.writeLock();
            // Removes the destination's old text so it holds only the converted page.
            destBuffer.removeToEnd(0);
            txt = new char[buf.getLength()];
            buf.getChars(0,txt.length,txt,0);
            destBuffer.append(txt);
            return;
          }
        }
      }
    }
    finally
    {
      templateBuffer.readUnlock();
      destBuffer.writeUnlock();
    }
  }


  private String _getEncodingTag()
  {
    FastStringBuffer buf = new FastStringBuffer();
    buf.append("\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=");
    buf.append(getEncoding());
    buf.append("\">");
    return buf.toString();
  }


  /**
   * Joins the main archive and each additional archive with commas, then drops the trailing comma.
   * For example, "a.jar" plus {"b.jar"} builds "a.jar,b.jar," and returns "a.jar,b.jar". With
   * neither present it returns an empty string, so no ARCHIVE attribute is written.
   */
  private String _getFullArchiveTag()
  {
    FastStringBuffer buf = new FastStringBuffer();
    if (ModelUtil.hasLength(_archive))
    {
      buf.append(_archive);
      buf.append(",");
    }

    int len = _additionalArchives.length;
    for (int i = 0; i < len; i++)
    {
      buf.append(_additionalArchives[i]);
      buf.append(",");
    }
    if (buf.length() > 0)
    {
      buf.setLength(buf.length() - 1);
    }
    return buf.toString();
  }
  
  
  /**
   * Writes the opening APPLET tag with each attribute that is set, then one PARAM line per
   * non-null parameter. The PARAM lines follow the map's own iteration order.
   */
  private void _appendAppletTag(FastStringBuffer buf)
  {
    buf.append("<APPLET");
    if (_code != null)
    {
      buf.append(" CODE=");
      _appendAttribute(buf,_code);
    }

    if (_codebase != null)
    {
      buf.append(" CODEBASE=");
      _appendAttribute(buf,_codebase);
    }

    String fullArchive = _getFullArchiveTag();
    if (ModelUtil.hasLength(fullArchive))
    {
      buf.append(" ARCHIVE=");
      _appendAttribute(buf,fullArchive);
    }

    buf.append(" HEIGHT=");
    _appendAttribute(buf,Integer.toString(_height));

    buf.append(" WIDTH=");
    _appendAttribute(buf,Integer.toString(_width));

    // Zero or negative spacing is left out rather than written as a value.
    if (_vspace > 0)
    {
      buf.append(" VSPACE=");
      _appendAttribute(buf,Integer.toString(_vspace));
    }

    if (_hspace > 0)
    {
      buf.append(" HSPACE=");
      _appendAttribute(buf,Integer.toString(_hspace));
    }

    if (_align != null)
    {
      buf.append(" ALIGN=");
      _appendAttribute(buf,_align);
    }

    buf.append(">");
    // A null map ends the output right after the closing angle bracket of the APPLET tag.
    if (_params == null)
    {
      return;
    }

    Set keys = _params.keySet();
    Iterator iter = keys.iterator();
    while (iter.hasNext())
    {
      String name = (String) iter.next();
      String value = (String) _params.get(name);
      if (value != null)
      {
        buf.append("\n<PARAM NAME=");
        _appendAttribute(buf,name);
        buf.append(" VALUE=");
        _appendAttribute(buf,value);
        buf.append(">");
      }
    }
  }


  /**
   * Wraps the value in double quotes and escapes embedded quotes. For example, say "hi" becomes
   * "say &quot;hi&quot;".
   */
  private void _appendAttribute(FastStringBuffer buf,String attribute)
  {
    buf.append("\"");

    // Attribute values are written inside double quotes, so any
    // embedded quotes are replaced by &quot;. Other characters
    // such as > are left untouched.
    int idx = attribute.indexOf("\"");
    // Each pass copies the text before the next quote, writes &quot; and continues after the
    // quote, until no quote is left.
    while (idx != -1)
    {
      buf.append(attribute.substring(0,idx));
      buf.append("&quot;");
      attribute = attribute.substring(idx + 1);
      idx = attribute.indexOf("\"");
    }
    buf.append(attribute);

    buf.append("\"");
  }


  /**
   * Create a sticker HTML file for an applet
   * @param file the file in which to put the HTML sticker file
   * @param template the HTML template file from which to create the HTML sticker file
   * @return the status
   * @throws IOException the exception
   */
  public boolean generateHtmlFile(URL file,URL template) throws IOException
  {
    boolean result=false;
    if (template == null)
    {
      // Without a template, default.html is resolved next to this class on the class path.
      template = getClass().getResource(DEFAULT_TEMPLATE);
    }
    // A template that cannot be found returns false without touching the destination.
    if (URLFileSystem.exists(template))
    {
      HtmlSourceNode templateNode = null;
      HtmlSourceNode destNode = null;
      try
      {
        Class c = htmlSourceNodeClass;
        if (c == null)
          c = htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode");
        // findOrCreate can return a node the IDE already has open for the URL, so the template's
        // current buffer contents are used.
        templateNode = (HtmlSourceNode) NodeFactory.findOrCreate(c,template);
        Class c1 = htmlSourceNodeClass;
        if (c1 == null)
          c1 = htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode");
        destNode = (HtmlSourceNode) NodeFactory.findOrCreate(c1,file);

        // Read before conversion because _convertTemplate uses it to decide whether to add the
        // META tag.
        _templateEncoding = templateNode.getEncoding();
        TextBuffer templateBuffer = templateNode.acquireTextBuffer();
        TextBuffer destBuffer = destNode.acquireTextBuffer();
        _convertTemplate(templateBuffer,destBuffer);
        result = true;
      }
      catch (Exception ex)
      {
        // fall through
      }
      finally
      {
        // Each acquired text buffer is released, even when the conversion failed.
        if (templateNode != null)
          templateNode.releaseTextBuffer();
        if (destNode != null)
          destNode.releaseTextBuffer();
      }
    }
    return result;
  }

  /**
   * Create an HTML file for an applet in the file file.
   * Use the default applet template default.html
   * @param file the file in which to create the HTML sticker file
   * @return the return status
   * @throws IOException the exception
   */
  public boolean generateDefaultHtmlFile(URL file) throws IOException
  {
    return (generateHtmlFile(file,null));
  }

  
  /**
   * Small manual test: builds a generator whose parameter values contain quotes, generates a page,
   * saves the settings as XML, reloads them with createHtmlGenerator and generates again.
   */
  public static void main(String args[])
  {
    URL genURL = null;
    
    try
    {
      File genFile = File.createTempFile("Gen",null);
      genURL = genFile.toURL();
    }
    catch (MalformedURLException ex)
    {
      ex.printStackTrace();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }

    HtmlGenerator gen = new HtmlGenerator();
    gen.setCode("foo.Bar");
    gen.setArchive("bar.jar,/CommonLibs/jdev-rt.jar");
    Map params = new HashMap();
    params.put("Foo","10");
    params.put("Bar",
               "Now is the \"time\" for all good men to come to the aid of their \"country\"");
    gen.setParams(params);
    
    try
    {
      _testGenerator(gen);
      if (genURL != null)
      {
        Object2Dom o2d = Object2Dom.newInstance();
        o2d.save(genURL,gen);
      }
    }
    catch (MalformedURLException ex)
    {
      ex.printStackTrace();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }

    // If the temp file could not be created, genURL is null and this yields a generator with
    // default settings.
    HtmlGenerator gen1 = HtmlGenerator.createHtmlGenerator(genURL);
    _testGenerator(gen1);
  }

  /**
   * Generates from the default template into a new temp file, printing any exception instead of
   * throwing it.
   */
  private static void _testGenerator(HtmlGenerator gen)
  {
    try
    {
      File tmp = File.createTempFile("FooApplet",".html");
      URL tmpUrl = tmp.toURL();
      boolean success = gen.generateDefaultHtmlFile(tmpUrl);
      if (success)
      {
        Node n = NodeFactory.findOrCreate(tmpUrl);
        // The conversion only changed the node's text buffer; saving the node writes that text to
        // the temp file.
        n.save();
      }
    }
    catch (MalformedURLException ex)
    {
      ex.printStackTrace();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class becomes an Error, so class loading here never needs a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Registers the HtmlGenerator element in the html-generator-file namespace so Object2Dom can map
   * saved XML to this class and back.
   */
  static
  {
    Class c = htmlGeneratorClass;
    if (c == null)
      c = htmlGeneratorClass = loadClass("oracle.jdevimpl.webapp.applet.HtmlGenerator");
    Object2Dom.registerNamespaceElem(c,
                                     XMLUtil.toNamespaceURI("html-generator-file"),
                                     "HtmlGenerator");
  }
}
