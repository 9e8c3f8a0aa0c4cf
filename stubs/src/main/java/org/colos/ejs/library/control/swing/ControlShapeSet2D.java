// Stand-in for the runtime's shape set element: a circle at each (x[i], y[i]) filled in fillColor[i].
package org.colos.ejs.library.control.swing;

import java.awt.*;
import org.colos.ejs.library.control.ControlElement;

public class ControlShapeSet2D extends ControlElement {
  private double[] x = {}, y = {};
  private Color[] fillColor = {};
  private boolean visible = true;

  protected void setValue(String property, Object value) {
    if (property.equals("x")) x = (double[]) value;
    if (property.equals("y")) y = (double[]) value;
    if (property.equals("fillColor")) fillColor = (Color[]) value;
    if (property.equals("visible")) visible = (Boolean) value;
  }

  public void draw(Graphics2D g) {
    ControlPlottingPanel panel = (ControlPlottingPanel) parent;
    for (int i = 0; visible && i < x.length; i++) {
      g.setColor(fillColor[i]);
      // Every shape is a 12-pixel circle, while the library's shape set also takes a style and a
      // size.
      g.fillOval(panel.xToPixel(x[i]) - 6, panel.yToPixel(y[i]) - 6, 12, 12);
      g.setColor(Color.BLACK);
      g.drawOval(panel.xToPixel(x[i]) - 6, panel.yToPixel(y[i]) - 6, 12, 12);
    }
  }
}
