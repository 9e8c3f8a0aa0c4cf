// Stand-in for the runtime's number field element: format (a DecimalFormat pattern), variable, action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JTextField;
import org.colos.ejs.library.control.ControlElement;

/** Shows the value in its format; Enter writes a number to the variable, other text is put back. */
public class ControlNumberField extends ControlElement {
  private final JTextField field = new JTextField(5);
  private String format = "#,##0.###";
  private double value;

  public ControlNumberField() {
    field.addActionListener(event -> {
      try { userChange("variable", Double.parseDouble(field.getText()), "action"); }
      catch (NumberFormatException exc) { show(value); }
    });
  }

  public Component getComponent() { return field; }

  protected void setValue(String property, Object value) {
    if (property.equals("format")) format = (String) value;
    else if (property.equals("variable")) show(((Number) value).doubleValue());
    else super.setValue(property, value);
  }

  private void show(double newValue) { field.setText(control.format(value = newValue, format)); }
}
