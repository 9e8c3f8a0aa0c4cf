// Stand-in for the runtime's panel element: flow layout, or "border"; its radio buttons form a group.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import javax.swing.*;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();
  private final ButtonGroup group = new ButtonGroup();

  public Component getComponent() { return panel; }

  protected void add(ControlElement child, String position) {
    super.add(child, position);
    if (child.getComponent() instanceof JRadioButton) group.add((JRadioButton) child.getComponent());
  }

  protected void setValue(String property, Object value) {
    if (property.equals("layout") && value.equals("border")) panel.setLayout(new BorderLayout());
    else super.setValue(property, value);
  }
}
