// Stand-in: the runtime's applet base class, from its callers here.
package org.colos.ejs.library;

import java.awt.*;
import javax.swing.*;
import org.colos.ejs.library.control.EjsControl;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** The window's content shows in the applet, the window never. */
  public void captureWindow(Model model, String name) {
    EjsControl view = (EjsControl) model._getView();
    view.getConfigurableElement(name).setProperty("visible", "false");
    getContentPane().add(view.getComponent(name));
  }
}
