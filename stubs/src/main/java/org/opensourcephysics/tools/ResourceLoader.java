// Stand-in for the runtime's resource loader: a name as given, then under each search path.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.*;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** A path is a class path folder, or a URL such as an applet's code base. */
  public static URL getResource(String name) {
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name.replaceFirst("^/", ""));
    return url;
  }

  private static URL find(String name) {
    if (!name.matches("[a-z]+:.*")) return ResourceLoader.class.getResource("/" + name.replaceFirst("^/", ""));
    try {
      URL url = new URL(name);
      url.openStream().close();
      return url;
    } catch (Exception exc) { return null; }
  }
}
