/*
 * Adds a new attribute to a tag handler class and to the tag library descriptor that lists that
 * class. create first writes a private field, its doc comment and the methods from
 * TagMethods.addAttribute into the Java source inside one source transaction. It then appends an
 * attribute entry with name, required and rtexprvalue values to each descriptor tag whose tag
 * class matches the handler. The attribute data comes from the TlAttribute given at construction;
 * the context is only stored.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

final class AttributeBuilder {
  private TlAttribute _attribute;
  private TaglibManager _mgr;
  private Context _context;

  void initFields() {
    // The manager is used by create to find the descriptor that belongs to the source URL.
    _mgr = TaglibManager.getInstance();
  }
  
  public AttributeBuilder(TlAttribute attribute, Context context) {
    initFields();
    setContext(context);
    setAttribute(attribute);
  }

  public final void setAttribute(TlAttribute attribute) {
    _attribute = attribute;
  }

  public final TlAttribute getAttribute() {
    return _attribute;
  }

  /**
   * className is a file name such as "MyTag.java"; the text before its first dot, "MyTag", is the
   * class looked up in the source file.
   */
  public final void create(URL url, String className) {
    int dot = className.indexOf(".");
    String clsName = className.substring(0, dot);
    Project prj = Ide.getActiveProject();
    JavaManager mgr = JavaManager.getJavaManager(prj);
    SourceFile sourceFile = mgr.getSourceFile(url);
    sourceFile.getFactory();
    SourceClass cls = sourceFile.getSourceClass(clsName);
    // build fully qualified classname
    String qualifiedClassname = (sourceFile.getPackageName().length() > 0 ? sourceFile.getPackageName() + "." : "") + className;
    // With package "com.x" and "MyTag.java" the text is "com.x.MyTag.java"; cutting at the last
    // dot gives "com.x.MyTag", the form compared with each tag's tag class below, or just "MyTag"
    // when the package is empty.
    dot = qualifiedClassname.lastIndexOf(".");
    qualifiedClassname = qualifiedClassname.substring(0, dot);

    // create a transaction for the field and its accessors
    SourceTransaction trans = sourceFile.beginTransaction();
    try {
      SourceFieldDeclaration newField =
        SourceUtils.addField(cls, getAttribute().getAttrType(),
                             getAttribute().getAttrName(),
                             2, // private
                             getAttribute().getDefaultValue());
      SourceUtils.addDocComment(newField, "tag attribute: "+
                                          getAttribute().getAttrName());
      TagMethods.addAttribute(cls, getAttribute().getAttrName(),
                              getAttribute().getAttrType());
      // Field, doc comment and methods are committed together; any exception aborts the
      // transaction so none of them is kept, yet the descriptor update below still runs.
      mgr.commitTransaction(trans,new TransactionDescriptor(""));
    }
    catch(Exception e) {
       trans.abort();
    }

    try {
      TaglibNode node = _mgr.getTaglibNode(url);
      // When no descriptor is found for the URL, the descriptor is left unchanged.
      if( node != null )  {
        Taglib tg = node.getTaglib();
        ElementList tags = tg.getTags();
        int numTags = tags.size();
        Tag tag;
        for(int i=0; i<numTags; i++)  {
          tag = (Tag)tags.get(i);
          // Every matching tag gets the attribute, and the descriptor is committed and saved after
          // each one; a save failure is printed and the loop goes on.
          if( tag.getTagClass().equals(qualifiedClassname))  {
            Attribute attribute = tag.createAttribute();
            tag.getAttributes().add(attribute);
            attribute.setName(getAttribute().getAttrName());
            // The descriptor stores the flags as the strings "true" or "false".
            if( getAttribute().getRequired() )
              attribute.setRequired(Boolean.TRUE.toString());
            else
              attribute.setRequired(Boolean.FALSE.toString());
            if( getAttribute().getEvaluateAtRequestTime() )
              attribute.setRtexprvalue(Boolean.TRUE.toString());
            else
              attribute.setRtexprvalue(Boolean.FALSE.toString());
            try {
              node.commit();
              node.save();
            }
            catch(Exception ex) {
              ex.printStackTrace();
            }
          }
        }
      }
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setContext(Context context) {
    _context = context;
  }

  public Context getContext() {
    return _context;
  }

}
