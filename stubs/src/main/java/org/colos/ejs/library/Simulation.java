// Stand-in: the runtime's simulation base class, from its callers here.
package org.colos.ejs.library;

import java.net.URL;
import java.util.*;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.*;
import org.opensourcephysics.display.OSPRuntime;

/** Runs the model's methods, then shows its values in the view. No play loop: the model has no evolution. */
public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private EjsControl view;
  private boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void setFPS(int fps) { }
  public void setStepsPerDisplay(int steps) { }
  public void setAutoplay(boolean autoplay) { }
  /** The model reads its own start options in _common_initialization. */
  public void processArguments(String[] args) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = (EjsControl) view; }
  public void setEnded() { ended = true; }
  public LocaleItem getLocaleItem() { return localeItem; }
  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }
  public LauncherApplet initMoodle() { return model._getApplet(); }
  protected void setViewLocale() { }

  public void reset() {
    model._resetModel();
    view.reset();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  /** Frees the model, closes its windows and, unless in launcher mode or an applet, ends the JVM. */
  public void onExit() {
    model._freeMemory();
    for (String name : getWindowsList()) ((ControlWindow) view.getConfigurableElement(name)).dispose();
    if (!OSPRuntime.isLauncherMode() && !model._isApplet()) System.exit(0);
  }

  /** Makes the item current (null keeps the current one) and gives the view its texts. */
  public void setLocaleItem(LocaleItem item, boolean fromUser) {
    if (item != null) localeItem = item;
    setViewLocale();
    view.update();
    recreateDescriptionPanel();
  }

  public void addDescriptionPage(String title, int width, int height, boolean visible) { }

  public void recreateDescriptionPanel() { }
}
