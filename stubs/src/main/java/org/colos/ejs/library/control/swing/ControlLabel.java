// Stand-in for the runtime's label element: text.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JLabel;
import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Component getComponent() { return label; }

  protected void setValue(String property, Object value) {
    // Handles text only; library labels also take images.
    if (property.equals("text")) label.setText((String) value);
    else super.setValue(property, value);
  }
}
