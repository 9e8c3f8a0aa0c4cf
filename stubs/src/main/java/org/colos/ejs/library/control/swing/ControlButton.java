// Stand-in for the runtime's button, check box and radio button elements.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.*;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** selected: at start and after a reset. A radio button calls actionon. */
public class ControlButton extends ControlElement {
  private final AbstractButton button;
  private boolean selectedAtStart;

  public ControlButton(AbstractButton button) {
    this.button = button;
    button.addActionListener(event -> userChange("variable", button.isSelected(), button instanceof JRadioButton ? "actionon" : "action"));
  }

  public Component getComponent() { return button; }

  protected void setValue(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
    else if (property.equals("image")) button.setIcon(new ImageIcon(ResourceLoader.getResource((String) value)));
    else if (property.equals("variable")) button.setSelected((Boolean) value);
    else if (property.equals("selected")) button.setSelected(selectedAtStart = Boolean.parseBoolean((String) value));
    else super.setValue(property, value);
  }

  protected void reset() { if (selectedAtStart) button.setSelected(true); }
}
