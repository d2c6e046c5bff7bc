package oracle.jdevimpl.deploy;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;

import oracle.ide.Version;
import oracle.ide.net.JarIndex;
import oracle.ide.net.JarIndexEntry;
import oracle.ide.net.URLFileSystem;
import oracle.ide.nulls.NullPrintWriter;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdevimpl.deploy.res.UtilArb;

public final
class JarUtil
{
  /**
   * Size of the read buffer used both for the CRC pass and for the copy pass.
   */
  private final static int BUFFER_SIZE = 8 * 1024;

  private Manifest _manifest;

  /**
   * A TreeSet of CdaPacket objects that contains all the entries that have been
   * added thus far.
   */
  private TreeSet /*<CdaPacket>*/ _cdaPackets;

  /**
   * A TreeSet of entry names that don't correspond to external files as yet.
   */
  private SortedSet /*<String>*/ _missingEntryNames;

  /**
   * If true, this suppresses the optimized update strategy that normally rewrites
   * the content file only if its contents has changed.
   */
  private final boolean _forceRewrite;

  /**
   * If true, a manifest should be included in the jar file.
   */
  private boolean _includeManifest;

  /**
   * If true, compressed jar files will be created.
   */
  private boolean _compressed;

  /**
   * If true, this JarUtil instance will record problems such as a name conflict
   * between two different resource archive entries. Such problems will be
   * recorded in a list of CdaPacket[2] pairs (see _nameCollisions), and a message
   * will be output during writeJarFile(). Leave this false (the default) if
   * you know in advance that no name collisions can occur.
   */
  private boolean _reportNameCollisions;

  /**
   * A list of CdaPacket[2] pairs, where the first and second elements contain
   * the conflicting CdaPacket objects. This list's pairs correspond to the
   * CdaPackets that were not added, because another CdaPacket with the same
   * entryName and a different url, had been added previously.
   */
  private ArrayList /*<CdaPacket[2]>*/ _nameCollisions;

  /**
   * Indicates whether this JAR file has contents that need to be written out,
   * as of the last call to hasContents().
   */
  private transient boolean _hasContents;

  /**
   * True if recalculating _missingEntryNames is necessary.
   */
  private transient boolean _recalcMissingEntryNames;

  /**
   * Resets every field but _forceRewrite. The constructor adds Manifest-Version after this, so
   * calling it later leaves the manifest without that attribute.
   */
  void initFields()
  {
    this._manifest = new Manifest();
    this._cdaPackets = new TreeSet();
    this._missingEntryNames = new TreeSet();
    this._includeManifest = true;
    this._compressed = false;
    this._reportNameCollisions = false;
    // Transient fields:
    this._hasContents = false;
    this._recalcMissingEntryNames = false;
  }

  private
  JarUtil(boolean forceRewrite)
  {
    initFields();

    Attributes mainAttributes = this._manifest.getMainAttributes();

    // The jar manifest format expects Manifest-Version in the main section, so it is set before
    // any other attribute.
    mainAttributes.put(new Attributes.Name("Manifest-Version"), "1.0");

    this._forceRewrite = forceRewrite;
  }

  /**
   * Return a new JarUtil object.
   */
  public static
  JarUtil create(boolean includeManifest, boolean forceRewrite)
  {
    // The manifest is included or not per the caller, and Created-By always carries the IDE name
    // and version.
    JarUtil ju = new JarUtil(forceRewrite);
    ju.setIncludeManifest(includeManifest);
    ju.setCreatedBy(getJarFileCreatedBy());
    return ju;
  }

  private static
  String getJarFileCreatedBy()
  {
    // For example NAME "X" and VER "1.2" give "X 1.2".
    return new StringBuffer().append(Version.NAME).append(" ").append(Version.VER).toString();
  }

  public Manifest
  getManifest()
  {
    return this._manifest;
  }

  public String
  getManifestAsString()
    throws IOException
  {
    // Null when no manifest will be written, so callers do not show a manifest the jar will not
    // contain.
    if ((this._manifest == null) || !isIncludeManifest())
    {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    this._manifest.write(out);
    // Decodes with the platform default charset.
    return out.toString();
  }

  public void
  setCreatedBy(String creator)
  {
    setMainAttribute("Created-By", creator);
  }

  public String
  getMainAttribute(String attrName)
  {
    // A null or empty attribute name reads as absent.
    if (!ModelUtil.hasLength(attrName))
    {
      return null;
    }
    Attributes mainAttributes = this._manifest.getMainAttributes();
    return mainAttributes.getValue(attrName);
  }

  public void
  setMainAttribute(String attrName, String attrValue)
  {
    // A null or empty name is ignored, because Attributes.Name rejects it.
    if (!ModelUtil.hasLength(attrName))
    {
      return;
    }
    Attributes mainAttributes = this._manifest.getMainAttributes();
    Attributes.Name mainClassAttr = new Attributes.Name(attrName);
    // A null value removes the attribute, so setMainClass(null) clears Main-Class.
    if (attrValue != null)
    {
      mainAttributes.put(mainClassAttr, attrValue);
    }
    else
    {
      mainAttributes.remove(mainClassAttr);
    }
  }

  public void
  setMainClass(String mainClass)
  {
    setMainAttribute("Main-Class", mainClass);
  }

  public void
  setCompressed(boolean compressed)
  {
    this._compressed = compressed;
  }

  public boolean
  isIncludeManifest()
  {
    return this._includeManifest;
  }

  public void
  setIncludeManifest(boolean includeManifest)
  {
    this._includeManifest = includeManifest;
  }

  /**
   * This enables/disables reporting of name collisions.
   * @param reportNameCollisions
   */
  public void
  setReportNameCollisions(boolean reportNameCollisions)
  {
    this._reportNameCollisions = reportNameCollisions;
  }

  // Behaviour methods.

  // This method merges a fully formed Manifest object with the existing one.
  // New entries are added; for entries that already exist, the new attributes
  // are put into the existing attributes, replacing values with the same name.
  public void
  mergeManifest(Manifest manifest)
  {
    // Only per-entry sections are merged; the main attributes of the argument are ignored.
    if (manifest == null)
    {
      return;
    }
    Map curEntries = this._manifest.getEntries();
    Map newEntries = manifest.getEntries();
    Iterator iter = newEntries.keySet().iterator();
    while (iter.hasNext())
    {
      Object key = iter.next();
      Attributes newAttributes = (Attributes) newEntries.get(key);
      if (!curEntries.containsKey(key))
      {
        // The argument's Attributes object is stored as is, so later changes to it show up in this
        // manifest.
        curEntries.put(key, newAttributes);
        continue;
      }
      Attributes curAttributes = (Attributes) curEntries.get(key);
      Iterator iter2 = newAttributes.keySet().iterator();
      while (iter2.hasNext())
      {
        Object key2 = iter2.next();
        Object value2 = newAttributes.get(key2);
        curAttributes.put(key2, value2);
      }
    }
  }

  public void
  mergeManifest(URL manifestURL)
    throws IOException
  {
    if (manifestURL == null)
    {
      return;
    }

    InputStream in = null;
    try
    {
      in = URLFileSystem.openInputStream(manifestURL);
      // Manifest.read merges into the current manifest, replacing same-named attributes rather
      // than clearing first.
      this._manifest.read(in);
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (Exception e)
        {
          // Eat exceptions. This is called from a finally block, and it was a
          // read only stream anyway.
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Adds to this JarUtil a collection of CdaPacket objects. Each entry name is
   * prefixed with entryNamePrefix; a null or empty prefix leaves the entry names
   * unchanged. Keep in mind that entry names constitute directory structures
   * within JAR files: if you add foo/bar, you can't also add foo/bar/baz
   * (because bar can't be both a zip entry and a directory in which another
   * thing resides).
   * @param cdaPackets
   * @param entryNamePrefix
   */
  public void
  addContents(Collection /*<CdaPacket>*/cdaPackets, String entryNamePrefix)
  {
    if ( (entryNamePrefix == null)
      || (entryNamePrefix.length() == 0) )
    {
      addContents(cdaPackets);
      return;
    }

    // The prefix is a directory: "lib" and "lib/" both put "a.jar" at "lib/a.jar".
    int entryNamePrefixLen = entryNamePrefix.length();
    StringBuffer sb = new StringBuffer(entryNamePrefix);
    if (!entryNamePrefix.endsWith("/"))
    {
      sb.append('/');
      entryNamePrefixLen++;
    }
    HashSet newCdaPackets = new HashSet();

    Iterator iter = cdaPackets.iterator();
    while (iter.hasNext())
    {
      CdaPacket cdaPacket = (CdaPacket) iter.next();
      // Reuses one buffer by cutting it back to the prefix for each packet.
      sb.setLength(entryNamePrefixLen);
      sb.append(cdaPacket.entryName);
      CdaPacket newCdaPacket = new CdaPacket(sb.toString(), cdaPacket.url);
      newCdaPackets.add(newCdaPacket);
    }

    // Call the more general function to get the real work done.
    addContents(newCdaPackets);
  }

  /**
   * Adds to this JarUtil a collection of CdaPacket objects. Together, these
   * describe entries to add to the archive. Keep in mind that entry names
   * constitute directory structures within JAR files: if you add foo/bar, you
   * can't also add foo/bar/baz (because bar can't be both a zip entry and a
   * directory in which another thing resides).
   * @param cdaPackets
   */
  public void
  addContents(Collection /*<CdaPacket>*/cdaPackets)
  {
    Iterator iter = cdaPackets.iterator();
    while (iter.hasNext())
    {
      CdaPacket cdaPacket = (CdaPacket) iter.next();
      addContents(cdaPacket);
    }
  }

  /**
   * Adds to this JarUtil a new CdaPacket. This describes an entry to add to the
   * archive. Packets that are null or have a null entry name are ignored, while
   * a null url is allowed to support archive entries that exist solely as an
   * entry name. Keep in mind that entry names constitute directory structures
   * within JAR files: if you add foo/bar, you can't also add foo/bar/baz
   * (because bar can't be both a zip entry and a directory in which another
   * thing resides).
   * @param cdaPacket
   */
  public void
  addContents(CdaPacket cdaPacket)
  {
    if (cdaPacket == null || cdaPacket.entryName == null) return;
    // The first packet added for a name wins; later ones are dropped, and they are recorded only
    // when collision reporting is on.
    if (!this._cdaPackets.contains(cdaPacket))
    {
      this._cdaPackets.add(cdaPacket);
      this._recalcMissingEntryNames = true;
    }
    else if (this._reportNameCollisions)
    {
      // contains() succeeded, so the first element of the tail set is the packet the set holds as
      // equal to this one.
      SortedSet existingSet = this._cdaPackets.tailSet(cdaPacket);
      CdaPacket existing = (CdaPacket) existingSet.first();
      // The same url again is a harmless duplicate, not a collision.
      if (URLFileSystem.equals(existing.url, cdaPacket.url))
      {
        // This satisfies the contract requirement that the object be contained.
        return;
      }
      if (existing != null)
      {
        // There's a name collision.
        if (this._nameCollisions == null)
        {
          this._nameCollisions = new ArrayList();
        }
        // First check to see if this CdaPacket is already in the list, and if it
        // is then I don't want to insert a duplicate, nor should I warn about
        // this situation, since the original/existing name collision warning
        // should be enough.
        Iterator iter = this._nameCollisions.iterator();
        // Only the first recorded pair with this entry name is examined. The same url means it is
        // already reported; a different url adds another pair.
        while (iter.hasNext())
        {
          CdaPacket[] cdaPair = (CdaPacket[]) iter.next();
          CdaPacket alreadyReportedConflict = cdaPair[0];
          if (!ModelUtil.areEqual(alreadyReportedConflict.entryName, cdaPacket.entryName))
          {
            continue;
          }
          if (URLFileSystem.equals(alreadyReportedConflict.url, cdaPacket.url))
          {
            return;
          }
          else break;
        }
        // Finally I can add the pair.
        CdaPacket[] cdaPair = new CdaPacket[] { cdaPacket, existing };
        this._nameCollisions.add(cdaPair);
        return;
      }
    }
  }

  /**
   * Determines if we already have a CdaPacket with a zip entry matching the name
   * provided, which is not null.
   * @param entryName
   * @return
   */
  public boolean
  containsEntry(String entryName)
  {
    // This could be done by writing my own equivalent of tailSet(), but I decided
    // that the common case would typically align with the creation of new JarUtil
    // objects and small collections of them.
    Iterator iter = this._cdaPackets.iterator();
    // A linear scan; entryName must not be null or equals() throws.
    CdaPacket packet;
    while (iter.hasNext())
    {
      packet = (CdaPacket) iter.next();
      if (entryName.equals(packet.entryName)) return true;
    }
    return false;
  }

  /**
   * Removes from this JarUtil all CdaPacket objects whose zip entry matches the
   * name provided, which must not be null.
   * @param entryName
   */
  public void
  removeEntry(String entryName)
  {
    // Removes every packet with this name through the iterator, which avoids a
    // ConcurrentModificationException.
    Iterator iter = this._cdaPackets.iterator();
    CdaPacket packet;
    while (iter.hasNext())
    {
      packet = (CdaPacket) iter.next();
      if (entryName.equals(packet.entryName))
      {
        iter.remove();
        this._missingEntryNames.remove(entryName);
      }
    }
  }

  public void
  addContents(CdaPacket[] cdaPackets)
  {
    addContents(Arrays.asList(cdaPackets));
  }

  private void
  addDirectoryTree(URL dir, String entryNamePrefix)
  {
    CdaPacketFactory cpf = new CdaPacketFactory();
    cpf.recurseInDirectory(dir);
    addContents(cpf.getPackets(), entryNamePrefix);
  }

  /**
   * Recurse into the directory trees denoted by dirs, adding all files to this
   * JarUtil object (as CdaPacket objects). The CdaPacket objects will be qualified
   * by the given entryNamePrefix, where null or a zero length string is allowed,
   * or any other string that doesn't end with a slash.
   * @param dirs
   * @param entryNamePrefix
   */
  public void
  addDirectoryTrees(URL[] dirs, String entryNamePrefix)
  {
    // A null array adds nothing; each directory's files get the same prefix.
    if (dirs == null)
    {
      return;
    }
    int n = dirs.length;
    for (int i = 0; i < n; i++)
    {
      addDirectoryTree(dirs[i], entryNamePrefix);
    }
  }

  /**
   * Returns an array of the resource archive entries, in sorted order.
   * @return
   */
  public CdaPacket[]
  getCdaPackets()
  {
    return CdaPacketFactory.toArray(this._cdaPackets);
  }

  /**
   * Returns an immutable list of the zip entry names that are missing; that is,
   * the archive entries whose CdaPacket.url value is null when added to this
   * JarUtil. This list is unmodifiable to simplify usability. If this is
   * unacceptable, the caller must create his own implementation (such as a
   * TreeSet) and copy the elements into or from that collection. The caller would
   * need to ensure that no duplicates exist.
   */
  public SortedSet /*<String>*/
  getMissingEntryNames()
  {
    // Rebuilt only after packets were added; packets with a null url become names with no file
    // behind them.
    if (this._recalcMissingEntryNames)
    {
      Iterator iter = this._cdaPackets.iterator();
      while (iter.hasNext())
      {
        CdaPacket cdaPacket = (CdaPacket) iter.next();
        if (cdaPacket.url == null)
        {
          this._missingEntryNames.add(cdaPacket.entryName);
        }
      }
      this._recalcMissingEntryNames = false;
    }
    // A read-only view, so it reflects later recalculations without being copied again.
    return Collections.unmodifiableSortedSet(this._missingEntryNames);
  }

  /**
   * Checks this JarUtil's state to see if it holds anything more than a manifest
   * and nonexistent CdaPackets.
   */
  public boolean
  hasContents()
  {
    // Brings _missingEntryNames up to date if necessary.
    getMissingEntryNames();
    // True when some packet has a url. For example, 5 packets of which 2 have no url give 5 != 2,
    // so true.
    this._hasContents = (this._cdaPackets.size() != this._missingEntryNames.size());
    return this._hasContents;
  }

  public synchronized boolean
  writeJarFile(URL outputURL, PrintWriter printWriter)
    throws DeployException
  {
    // Unless rewriting is forced, an up-to-date jar is left alone and false is returned.
    if (!this._forceRewrite)
    {
      if (!needToWriteJarFile(outputURL, printWriter))
      {
        return false;
      }
    }

    OutputStream outputStream = null;
    JarOutputStream jos = null;
    try
    {
      // A jar of only a manifest and url-less entries is refused rather than written.
      if (!hasContents())
      {
        throw new DeployException(UtilArb.format(UtilArb.JAR_UTIL_NOTHING_TO_WRITE,
          URLFileSystem.getPlatformPathName(outputURL)));
      }
      if (printWriter == null)
      {
        // Later code logs unconditionally, so a null writer is replaced here.
        printWriter = new NullPrintWriter();
      }

      // Collisions are reported as warnings only; the rejected packets are never written.
      if (this._reportNameCollisions && (this._nameCollisions != null))
      {
        Iterator nameCollisionIter = this._nameCollisions.iterator();
        while (nameCollisionIter.hasNext())
        {
          CdaPacket[] cdaPair = (CdaPacket[]) nameCollisionIter.next();
          CdaPacket conflicting = cdaPair[0];
          String conflictingPath =
            URLFileSystem.getPlatformPathName(conflicting.url);
          CdaPacket existing = cdaPair[1];
          String existingPath =
            URLFileSystem.getPlatformPathName(existing.url);
          printWriter.println(UtilArb.format(UtilArb.JAR_UTIL_NAME_COLLISION,
            conflicting.entryName, existingPath, conflictingPath));
        }
      }

      outputStream = new BufferedOutputStream(URLFileSystem.openOutputStream(outputURL));
      jos = new JarOutputStream(outputStream);

      // Write the manifest as the first entry.
      if (this._includeManifest)
      {
        ZipEntry manifestEntry = new ZipEntry("META-INF/MANIFEST.MF");
        jos.putNextEntry(manifestEntry);
        this._manifest.write(new BufferedOutputStream(jos));
        jos.closeEntry();
      }
      // Set after the manifest, so it applies to every content entry.
      jos.setMethod(this._compressed ? ZipEntry.DEFLATED : ZipEntry.STORED);

      Iterator iter = this._cdaPackets.iterator();
      // One buffer is shared across all entries.
      byte[] buffer = new byte[BUFFER_SIZE];
      // The inner loop shares this iterator, so after an exception the outer loop resumes at the
      // next packet instead of aborting the jar.
      while (iter.hasNext())
      {
        // An exception for one entry is reported, and writing continues with
        // the next entry.
        CdaPacket cdaPacket = null;
        try
        {
          while (iter.hasNext())
          {
            cdaPacket = (CdaPacket) iter.next();
            // Url-less packets produce no entry at all.
            if ((cdaPacket == null) || (cdaPacket.url == null))
            {
              continue;
            }
            JarEntry jarEntry = new JarEntry(cdaPacket.entryName);
            long expectedSize = URLFileSystem.getLength(cdaPacket.url);
            // STORED entries need size and CRC before putNextEntry, so the file is read once here
            // and again below.
            if (!this._compressed)
            {
              // Even if expectedSize is -1, the standard practice of seeking to the
              // end is fine.
              initStoredZipEntry(cdaPacket.url, jarEntry, expectedSize, printWriter);
            }
            long lastModified = URLFileSystem.lastModified(cdaPacket.url);
            if (0 <= lastModified)
            {
              // Only set the time when the time stamp is known.
              jarEntry.setTime(URLFileSystem.lastModified(cdaPacket.url));
            }

            jos.putNextEntry(jarEntry);

            InputStream in = null;
            try
            {
              in = URLFileSystem.openInputStream(cdaPacket.url);
              int totalSize = 0;
              while (true)
              {
                int bytesRead = in.read(buffer, 0, BUFFER_SIZE);
                if (bytesRead < 0)
                {
                  break;
                }
                jos.write(buffer, 0, bytesRead);
                totalSize += bytesRead;

                // Stops at the same expectedSize cap as initStoredZipEntry, so the bytes written
                // match the size and CRC set on a STORED entry.
                if ((expectedSize >= 0L) && (totalSize >= expectedSize))
                {
                  break;
                }
              }
            }
            finally
            {
              if (in != null)
              {
                try
                {
                  in.close();
                }
                catch (Exception e)
                {
                  // Eat exceptions. This is called from a finally block, and it
                  // was a read only stream anyway.
                  e.printStackTrace(printWriter);
                }
              }
            }
          }
        }
        catch (FileNotFoundException e)
        {
          dumpCdaPacketException(e, cdaPacket, printWriter);
        }
        catch (Exception e)
        {
          e.printStackTrace(printWriter);
          dumpCdaPacketException(e, cdaPacket, printWriter);
        }
      }
      return true;
    }
    catch (DeployException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new DeployException(e);
    }
    finally
    {
      // Closing jos also closes outputStream. The else branch covers a failure in the
      // JarOutputStream constructor.
      if (jos != null)
      {
        // Closing the jar stream also closes the underlying stream.
        forceClose(jos, printWriter);
      }
      else if (outputStream != null)
      {
        forceClose(outputStream, printWriter);
      }
    }
  }

  /**
   * Returns true whenever anything differs or cannot be checked. Only a fully matching existing
   * jar returns false.
   */
  private boolean
  needToWriteJarFile(URL outputURL, PrintWriter printWriter)
  {
    if (printWriter == null)
    {
      printWriter = new NullPrintWriter();
    }
    if (URLFileSystem.exists(outputURL))
    {
      try
      {
        JarIndex jarIndex = oracle.ide.net.JarUtil.getJarIndex(outputURL);
        if (jarIndex != null)
        {
          Iterator iter = this._cdaPackets.iterator();
          HashSet /*<String>*/ entryNames = new HashSet();
          while (iter.hasNext())
          {
            CdaPacket cdaPacket = (CdaPacket) iter.next();
            // Packets without a url or name, and the two connections.xml names, are neither
            // compared by timestamp nor recorded in entryNames.
            if ( (cdaPacket == null)
              || (cdaPacket.url == null)
              || (cdaPacket.entryName == null)
              || (cdaPacket.entryName.equals("connections.xml"))
              || (cdaPacket.entryName.equals("WEB-INF/classes/connections.xml")) )
            {
              continue;
            }

            // Remember the entry names, because we'll need them later
            // to recognize that all entries in the jar file were in the list.
            int index = jarIndex.entryIndex(cdaPacket.entryName);
            // An entry that is missing from the jar forces a rewrite.
            if (index < 0)
            {
              return true;
            }
            long timestampInJar = jarIndex.getTimestamp(index);
            long timestampOnDisk = URLFileSystem.lastModified(cdaPacket.url);
            // Only a file newer than its jar entry counts. An older file on disk does not trigger
            // a rewrite.
            if (timestampOnDisk > timestampInJar)
            {
              return true;
            }
            entryNames.add(cdaPacket.entryName);
          }

          // Now we have to check the other direction. Verify that each entry in
          // the jar file was also found in the list just examined.
          int curNumEntries = jarIndex.getNumEntries();
          // Any jar entry no longer among the packets, other than the manifest, forces a rewrite.
          for (int i = 0; i < curNumEntries; i++)
          {
            String curEntryName = jarIndex.getEntryNameAt(i);
            // The manifest is ignored, since it is added as an entry when the
            // jar archive is written.
            if (!entryNames.contains(curEntryName) &&
              !curEntryName.equals("META-INF/MANIFEST.MF"))
            {
              return true;
            }
          }

          // Determine if we're comparing compressed against uncompressed jar files
          // by examining the first three entries, not counting the manifest.
          int n = 3; // The number of entries examined.
          // An entry counts as compressed only if it shrank. Each manifest met raises n by one, so
          // up to three other entries are sampled.
          for (int i = 0; (i < curNumEntries) && (i < n); i++)
          {
            JarIndexEntry indexEntry = jarIndex.getEntryAt(i);
            boolean isCurEntryCompressed = indexEntry.getCompressedSize() < indexEntry.getSize();
            if (this._compressed != isCurEntryCompressed)
            {
              // Recognize MANIFEST.MF entries and ignore them like above.
              if (!"META-INF/MANIFEST.MF".equals(indexEntry.getName()))
              {
                return true;
              }
              else
              {
                n++;
              }
            }
          }

          // Then compare the manifest.
          boolean curHasManifest = (jarIndex.entryIndex("META-INF/MANIFEST.MF") >= 0);
          // Adding or dropping the manifest forces a rewrite.
          if (this._includeManifest != curHasManifest)
          {
            return true;
          }
          if (this._includeManifest)
          {
            try
            {
              InputStream manifestIn = jarIndex.openInputStream("META-INF/MANIFEST.MF");
              try
              {
                Manifest curManifest = new Manifest(manifestIn);
                // Compares main and per-entry attributes, so any change in Created-By or Main-Class
                // rewrites the jar.
                if (!this._manifest.equals(curManifest))
                {
                  return true;
                }
              }
              finally
              {
                manifestIn.close();
              }
            }
            catch (IOException e)
            {
              e.printStackTrace(printWriter);
              return true;
            }
          }

          // The existing jar file is up to date, so don't rewrite it.
          return false;
        }
      }
      catch (IOException e)
      {
        // An unreadable existing jar is logged, and the method falls through to return true.
        printWriter.println(UtilArb.format(UtilArb.JAR_UTIL_IOEXCEPTION_WHILE_COMPARING_ARCHIVES, e.getLocalizedMessage()));
      }
    }
    return true;
  }

  private static void
  dumpCdaPacketException(Exception e, CdaPacket cdaPacket, PrintWriter printWriter)
  {
    // Falls back from the url to the entry name to the exception class alone, depending on what is
    // known.
    if (cdaPacket == null)
    {
      printWriter.println(UtilArb.format(UtilArb.JAR_UTIL_WARNING_NULL_JAR_ENTRY_EXCEPTION, e.getClass()));
    }
    else if (cdaPacket.url != null)
    {
      printWriter.println(UtilArb.format(UtilArb.JAR_UTIL_WARNING_CAUGHT_EXCEPTION, e.getClass(), cdaPacket.url));
    }
    else if (cdaPacket.entryName != null)
    {
      printWriter.println(UtilArb.format(UtilArb.JAR_UTIL_WARNING_NO_CONTENT_AVAILABLE, cdaPacket.entryName));
    }
    else
    {
      printWriter.println(UtilArb.format(UtilArb.JAR_UTIL_WARNING_NULL_JAR_ENTRY_EXCEPTION, e.getClass()));
    }
  }

  private static void
  forceClose(OutputStream out, PrintWriter printWriter)
  {
    // Close failures are logged, never thrown, so they cannot mask the exception being handled.
    if (out != null)
    {
      try
      {
        out.close();
      }
      catch (Exception e)
      {
        e.printStackTrace(printWriter);
      }
    }
  }

  /**
   * As a convenience, this calculates and stuffs the CRC32 on zipEntry as well
   * as setSize; aka, it prepares the entry to be STORED instead of DEFLATED.
   * @param url
   * @param zipEntry
   * @param expectedSize
   * @param log
   * @throws IOException
   */
  private static void
  initStoredZipEntry(URL url, ZipEntry zipEntry, long expectedSize, PrintWriter log)
    throws IOException
  {
    // Null arguments leave the entry untouched, without size or CRC.
    if ((url == null) || (zipEntry == null))
    {
      return;
    }

    InputStream in = null;
    try
    {
      in = URLFileSystem.openInputStream(url);
      byte[] bytes = new byte[BUFFER_SIZE];
      CRC32 crc32 = new CRC32();
      long readSoFar = 0L;
      // A long, so the size accumulates without overflowing an int.
      long bytesRead;
      while (true)
      {
        bytesRead = in.read(bytes, 0, BUFFER_SIZE);
        if (bytesRead < 0)
        {
          break;
        }
        crc32.update(bytes, 0, (int) bytesRead);
        readSoFar += bytesRead;
        // A known size caps the read; with -1 the whole stream is read.
        if ((expectedSize >= 0L) && (readSoFar >= expectedSize))
        {
          break;
        }
      }
      long crc = crc32.getValue();
      zipEntry.setCrc(crc);
      // The size is the bytes actually read, which can be fewer than expectedSize if the stream
      // ends early.
      zipEntry.setSize(readSoFar);
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (Exception e)
        {
          // Eat exceptions. This is called from a finally block, and it was a
          // read only stream anyway.
          e.printStackTrace(log);
        }
      }
    }
  }
}
