// Stand-in: the runtime's view element, from its callers here.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import javax.swing.JComponent;

/**
 * A property is a constant, parsed by the element, or "%member%": a link to the model's public
 * field or method. "parent" adds the element to another, "position" then places it (BorderLayout).
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected ControlElement parent;
  final Map<String, String> links = new LinkedHashMap<String, String>();

  public Component getComponent() { return null; }

  public ControlElement setProperty(String property, String value) {
    if (value.matches("%.*%")) links.put(property, value.substring(1, value.length() - 1));
    else if (property.equals("parent")) (parent = control.getConfigurableElement(value)).add(this, null);
    else if (property.equals("position")) parent.add(this, value);
    else setValue(property, value);
    return this;
  }

  protected void add(ControlElement child, String position) { ((Container) getComponent()).add(child.getComponent(), position); }

  protected void setValue(String property, Object value) {
    JComponent component = (JComponent) getComponent();
    if (property.equals("tooltip")) component.setToolTipText((String) value);
    if (property.equals("size")) component.setPreferredSize(parseSize((String) value, component.getPreferredSize()));
  }

  /** "width,height", where a 0 keeps that of current. */
  protected static Dimension parseSize(String text, Dimension current) {
    String[] size = text.split(",");
    int width = Integer.parseInt(size[0]), height = Integer.parseInt(size[1]);
    return new Dimension(width == 0 ? current.width : width, height == 0 ? current.height : height);
  }

  protected void reset() { }

  public void draw(Graphics2D g) { }

  protected void userChange(String property, Object value, String action) { control.userChange(this, property, value, action); }
}
