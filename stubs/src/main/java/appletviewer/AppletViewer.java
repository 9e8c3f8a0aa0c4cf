// Stand-in for a browser with applets, which this machine lacks: runs an applet in a Frame.
package appletviewer;

import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.io.File;
import java.net.URL;
import java.util.*;

public class AppletViewer {
  /** The applet's class name, then its name=value parameters; width and height size it. */
  public static void main(String[] args) throws Exception { start(args[0], Arrays.copyOfRange(args, 1, args.length)); }

  public static Applet start(String className, String... parameters) throws Exception {
    Map<String, String> values = new HashMap<String, String>();
    for (String parameter : parameters) values.put(parameter.split("=", 2)[0], parameter.split("=", 2)[1]);
    Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    Frame frame = new Frame(className);
    URL codeBase = new File("").getAbsoluteFile().toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return frame.isVisible(); }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return values.get(name); }
      // Null in this stub, while browsers and the JDK appletviewer give the applet a working
      // AppletContext.
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    if (values.containsKey("width")) applet.setPreferredSize(new Dimension(Integer.parseInt(values.get("width")), Integer.parseInt(values.get("height"))));
    frame.pack();
    frame.setVisible(true);
    return applet;
  }
}
