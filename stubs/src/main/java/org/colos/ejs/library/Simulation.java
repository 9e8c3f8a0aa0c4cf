// Stand-in: the runtime's simulation base class, from its callers here.
package org.colos.ejs.library;

import java.awt.Frame;
import java.net.URL;
import java.util.*;
import javax.swing.*;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.*;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/** Runs the model's methods, then shows its values in the view. No play loop: the model has no evolution. */
public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private EjsControl view;
  private boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
  private ControlWindow description;

  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  /**
   * Keeps nothing in this stub, whereas the EJS runtime's simulation uses the frame rate for its
   * play loop.
   */
  public void setFPS(int fps) { }
  public void setStepsPerDisplay(int steps) { }
  public void setAutoplay(boolean autoplay) { }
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

  public void onExit() {
    model._freeMemory();
    for (String name : getWindowsList()) ((ControlWindow) view.getConfigurableElement(name)).dispose();
    if (description != null) description.dispose();
    if (!OSPRuntime.isLauncherMode() && !model._isApplet()) System.exit(0);
  }

  public void setLocaleItem(LocaleItem item, boolean fromUser) {
    boolean changed = item != null && !item.equals(localeItem);
    if (changed) localeItem = item;
    setViewLocale();
    view.update();
    if (changed) recreateDescriptionPanel();
  }

  public void addDescriptionPage(String title, int width, int height, boolean visible) {
    descriptionPages.add(new Object[] {title, width + "," + height, visible});
  }

  /** A tab for each page, in the current locale. */
  public void recreateDescriptionPanel() {
    if (description != null) description.dispose();
    if (descriptionPages.isEmpty()) return;
    JTabbedPane tabs = new JTabbedPane();
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
      try { tabs.addTab((String) page[0], new JScrollPane(new JEditorPane("text/html", new String(ResourceLoader.getResource(info.getLink()).openStream().readAllBytes(), "UTF-8")))); }
      catch (Exception exc) { System.err.println("Description page not found: " + page[0]); }
    }
    description = view.addElement(new ControlWindow(new JDialog((Frame) SwingUtilities.getWindowAncestor(view.getComponent(getMainWindow())), "Description")), "description");
    ((JComponent) description.getComponent()).add(tabs);
    description.setProperty("size", (String) descriptionPages.get(0)[1]).setProperty("visible", descriptionPages.get(0)[2].toString());
  }
}
