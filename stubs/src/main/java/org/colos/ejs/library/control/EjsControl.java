// Stand-in: the runtime's view base class, from its callers here.
package org.colos.ejs.library.control;

import java.awt.*;
import java.lang.reflect.*;
import java.text.*;
import java.util.*;
import org.colos.ejs.library.Simulation;

/**
 * Elements by name, their properties linked to the model's public members (read at each update); a
 * user change writes the field, calls the action, updates. _method_for_ELEMENT_PROPERTY links by name.
 */
public class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updating;

  public EjsControl(Simulation simulation) { this.simulation = simulation; }

  public static void setDefaultScreen(int n) { defaultScreen = n; }

  public static void placeOnDefaultScreen(Window window) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen < screens.length) window.setLocation(screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation());
  }

  public <T extends ControlElement> T addElement(T element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    String prefix = "_method_for_" + name + "_";
    for (Method method : simulation.getModel().getClass().getMethods())
      if (method.getName().startsWith(prefix)) element.links.put(method.getName().substring(prefix.length()), method.getName());
    return element;
  }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return elements.get(name).getComponent(); }
  public String format(double value, String pattern) { return new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.ROOT)).format(value); }

  public void update() {
    updating = true;
    try {
      for (ControlElement element : elements.values()) {
        for (Map.Entry<String, String> link : element.links.entrySet())
          if (!link.getKey().contains("action")) element.setValue(link.getKey(), read(link.getValue()));
        if (element.getComponent() != null) element.getComponent().repaint();
      }
    } finally { updating = false; }
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
    update();
  }

  void userChange(ControlElement element, String property, Object value, String action) {
    if (updating) return;
    if (element.links.containsKey(property)) write(element.links.get(property), value);
    if (element.links.containsKey(action)) read(element.links.get(action));
    simulation.update();
  }

  /** Closing the main window ends the simulation; closing another one unlinks its visibility. */
  public void windowClosing(ControlElement window) {
    if (window.name.equals(simulation.getMainWindow())) simulation.onExit();
    else userChange(window, "visible", false, null);
  }

  /** Calling an action is reading it. */
  private Object read(String member) {
    Object model = simulation.getModel();
    try {
      try { return model.getClass().getField(member).get(model); }
      catch (NoSuchFieldException exc) { return model.getClass().getMethod(member).invoke(model); }
    } catch (ReflectiveOperationException exc) { throw new RuntimeException(member, exc); }
  }

  private void write(String member, Object value) {
    Object model = simulation.getModel();
    try {
      Field field = model.getClass().getField(member);
      if (value instanceof Number) value = field.getType() == int.class ? (Object) ((Number) value).intValue() : (Object) ((Number) value).doubleValue();
      field.set(model, value);
    } catch (ReflectiveOperationException exc) { throw new RuntimeException(member, exc); }
  }
}
