// Stand-in for the IDE's Java model provider (oracle.javatools.parser.java.v2.JavaProvider): finds classes by name for a project.
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.JavaClass;

public interface JavaProvider
{
  /** The class of that fully qualified name, or null. */
  JavaClass getClass(String fqClassName);

  /** The array type of dims dimensions over componentType, named as Java writes it ("int[][]"); null with no component type. */
  default JavaClass getArrayType(oracle.javatools.parser.java.v2.model.JavaType componentType, int dims)
  {
    if (componentType == null)
      return null;
    StringBuilder name = new StringBuilder(componentType.getRawName());
    for (int i = 0; i < dims; i++)
      name.append("[]");
    return new oracle.javatools.parser.java.v2.model.CompiledJavaClass(name.toString());
  }

  // the package of that name: its classes and subpackages are those the class path and the
  // JDK hold in its folder, its classes found through this provider
  default oracle.javatools.parser.java.v2.model.JavaPackage getPackage(final String name)
  {
    final JavaProvider provider = this;
    return new oracle.javatools.parser.java.v2.model.JavaPackage()
    {
      public String getQualifiedName()
      {
        return name;
      }

      public java.util.Collection getDeclaredClasses()
      {
        java.util.List classes = new java.util.ArrayList();
        for (String entry : entries())
          if (entry.endsWith(".class") && entry.indexOf('$') < 0)
          {
            JavaClass c = provider.getClass((name.length() == 0 ? "" : name + ".") + entry.substring(0, entry.length() - 6));
            if (c != null)
              classes.add(c);
          }
        return classes;
      }

      public java.util.Collection getPackages()
      {
        java.util.List packages = new java.util.ArrayList();
        for (String entry : entries())
          if (entry.endsWith("/"))
            packages.add(getPackage(entry.substring(0, entry.length() - 1)));
        return packages;
      }

      public oracle.javatools.parser.java.v2.model.JavaPackage getPackage(String sub)
      {
        return provider.getPackage(name.length() == 0 ? sub : name + "." + sub);
      }

      public oracle.javatools.parser.java.v2.model.JavaPackage getOwningPackage()
      {
        return name.length() == 0 ? null : provider.getPackage(name.substring(0, Math.max(name.lastIndexOf('.'), 0)));
      }

      /** The names in the package's folders (a folder's with a trailing slash), in order. */
      private java.util.Set<String> entries()
      {
        java.util.Set<String> entries = new java.util.TreeSet<String>();
        String folder = name.replace('.', '/');
        try
        {
          java.nio.file.Path jdk = java.nio.file.FileSystems.getFileSystem(java.net.URI.create("jrt:/")).getPath("packages", name);
          if (name.length() > 0 && java.nio.file.Files.isDirectory(jdk))
            try (java.util.stream.Stream<java.nio.file.Path> modules = java.nio.file.Files.list(jdk))
            {
              for (java.nio.file.Path module : (Iterable<java.nio.file.Path>) modules::iterator)
                list(module.getFileSystem().getPath("modules", module.getFileName().toString(), folder), entries);
            }
          java.util.Enumeration<java.net.URL> urls = JavaProvider.class.getClassLoader().getResources(folder);
          while (urls.hasMoreElements())
          {
            java.net.URL url = urls.nextElement();
            if ("file".equals(url.getProtocol()))
              list(java.nio.file.Paths.get(url.toURI()), entries);
            else if ("jar".equals(url.getProtocol()))
              try (java.nio.file.FileSystem jar = java.nio.file.FileSystems.newFileSystem(java.net.URI.create(url.toString().substring(0, url.toString().indexOf("!/") + 2)), java.util.Collections.emptyMap()))
              {
                list(jar.getPath(folder), entries);
              }
          }
        }
        catch (java.io.IOException | java.net.URISyntaxException | RuntimeException e)
        {
          // what could be read is listed
        }
        return entries;
      }

      private void list(java.nio.file.Path dir, java.util.Set<String> entries) throws java.io.IOException
      {
        if (!java.nio.file.Files.isDirectory(dir))
          return;
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.list(dir))
        {
          for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator)
            entries.add(f.getFileName().toString().replace("/", "") + (java.nio.file.Files.isDirectory(f) ? "/" : ""));
        }
      }
    };
  }

  // the class of that JVM name ("java/lang/Throwable"), or null
  default JavaClass getClassByVMName(String vmName)
  {
    return getClass(vmName.replace('/', '.'));
  }

  // the source class of that name whose file is where its package puts it (pkg/Name.java), or null
  default oracle.javatools.parser.java.v2.model.SourceClass getSourceClass(String fqClassName)
  {
    JavaClass c = getClass(fqClassName);
    if (!(c instanceof oracle.javatools.parser.java.v2.model.SourceClass))
      return null;
    oracle.javatools.parser.java.v2.model.SourceClass source = (oracle.javatools.parser.java.v2.model.SourceClass) c;
    String top = fqClassName;
    for (JavaClass owner = source.getOwningClass(); owner != null; owner = owner.getOwningClass())
      top = owner.getQualifiedName();
    java.net.URL url = source.getOwningSourceFile() == null ? null : source.getOwningSourceFile().getURL();
    return url != null && url.getPath().endsWith("/" + top.replace('.', '/') + ".java") ? source : null;
  }
}
