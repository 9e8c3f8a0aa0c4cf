// Stand-in for the runtime's window element (a frame, or a dialog): title, size, visible.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.awt.event.*;
import java.util.*;
import javax.swing.*;
import org.colos.ejs.library.control.*;

/** Its component is its content. A frame shows at start, a dialog when its visible is true. */
public class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final java.util.List<ControlWindow> waiting = new ArrayList<ControlWindow>();
  private final JPanel content = new JPanel(new BorderLayout());
  private final Window window;
  private boolean visible;

  public ControlWindow(Window window) {
    this.window = window;
    ((RootPaneContainer) window).setContentPane(content);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) { control.windowClosing(ControlWindow.this); }
    });
    setValue("visible", window instanceof Frame);
  }

  /** While true, windows wait hidden; false shows those whose visible is true. */
  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    for (ControlWindow window : waiting) window.show();
    waiting.clear();
  }

  public Component getComponent() { return content; }
  public void dispose() {
    waiting.remove(this);
    window.dispose();
  }

  protected void setValue(String property, Object value) {
    if (property.equals("title") && window instanceof Frame) ((Frame) window).setTitle((String) value);
    if (property.equals("title") && window instanceof Dialog) ((Dialog) window).setTitle((String) value);
    if (property.equals("size")) window.setSize(parseSize((String) value, window.getSize()));
    if (property.equals("visible")) {
      visible = Boolean.parseBoolean(String.valueOf(value));
      show();
    }
  }

  private void show() {
    if (keepHidden && visible && !waiting.contains(this)) waiting.add(this);
    if (keepHidden || visible == window.isVisible()) return;
    if (visible) EjsControl.placeOnDefaultScreen(window);
    window.setVisible(visible);
  }
}
