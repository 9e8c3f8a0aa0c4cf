// Stand-in for the runtime's combo box element: options (separated by ';'), variable, action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.*;
import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> box = new JComboBox<String>();

  public ControlComboBox() { box.addActionListener(event -> userChange("variable", box.getSelectedItem(), "action")); }

  public Component getComponent() { return box; }

  protected void setValue(String property, Object value) {
    if (property.equals("options")) box.setModel(new DefaultComboBoxModel<String>(((String) value).split(";")));
    else if (property.equals("variable")) box.setSelectedItem(value);
    else super.setValue(property, value);
  }
}
