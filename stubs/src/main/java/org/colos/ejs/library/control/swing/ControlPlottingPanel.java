// Stand-in: the runtime's plotting panel element, from its callers here.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.awt.event.*;
import java.util.*;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

/** Draws its children in its scalar field's range, title, axes, message; the mouse calls pressaction, dragaction, action. */
public class ControlPlottingPanel extends ControlElement {
  double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private String title = "", titleX = "", titleY = "", message;
  private boolean showAxes = true;
  private double mouseX, mouseY;
  private final java.util.List<ControlElement> drawables = new ArrayList<ControlElement>();
  private final JPanel panel = new JPanel() {
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      paintPlot((Graphics2D) g);
    }
  };

  public ControlPlottingPanel() {
    panel.setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) { mouse(event, "pressaction"); }
      public void mouseDragged(MouseEvent event) { mouse(event, "dragaction"); }
      public void mouseReleased(MouseEvent event) { mouse(event, "action"); }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Component getComponent() { return panel; }
  public double getMouseX() { return mouseX; }
  public double getMouseY() { return mouseY; }
  protected void add(ControlElement child, String position) { drawables.add(child); }

  /**
   * Properties not named here are dropped without reaching the base element; the range comes from
   * the scalar field. The library's plotting panel takes minimumX, maximumX, autoscaleX and
   * similar range properties itself.
   */
  protected void setValue(String property, Object value) {
    if (property.equals("title")) title = (String) value;
    if (property.equals("titleX")) titleX = (String) value;
    if (property.equals("titleY")) titleY = (String) value;
    if (property.equals("showAxes")) showAxes = (Boolean) value;
    if (property.equals("message")) message = (String) value;
  }

  private void mouse(MouseEvent event, String action) {
    Rectangle area = plotArea();
    mouseX = xmin + (event.getX() - area.x) * (xmax - xmin) / area.width;
    mouseY = ymax - (event.getY() - area.y) * (ymax - ymin) / area.height;
    userChange(null, null, action);
  }

  Rectangle plotArea() { return new Rectangle(55, 30, panel.getWidth() - 80, panel.getHeight() - 75); }
  int xToPixel(double x) { return plotArea().x + (int) Math.round((x - xmin) / (xmax - xmin) * plotArea().width); }
  int yToPixel(double y) { return plotArea().y + (int) Math.round((ymax - y) / (ymax - ymin) * plotArea().height); }

  private void paintPlot(Graphics2D g) {
    Rectangle area = plotArea();
    if (area.isEmpty()) return;
    Graphics2D clipped = (Graphics2D) g.create();
    clipped.clip(area);
    for (ControlElement drawable : drawables) drawable.draw(clipped);
    clipped.dispose();
    g.setColor(Color.BLACK);
    g.drawString(title, area.x + (area.width - g.getFontMetrics().stringWidth(title)) / 2, 20);
    // Always five ticks per axis, at the quarter points of the range, where the library's axes
    // pick rounded tick values.
    for (int k = 0; showAxes && k <= 4; k++) {
      double x = xmin + k * (xmax - xmin) / 4, y = ymin + k * (ymax - ymin) / 4;
      g.drawLine(xToPixel(x), area.y + area.height, xToPixel(x), area.y + area.height + 4);
      g.drawString(control.format(x, "0.##"), xToPixel(x) - 8, area.y + area.height + 18);
      g.drawLine(area.x - 4, yToPixel(y), area.x, yToPixel(y));
      g.drawString(control.format(y, "0.##"), area.x - 35, yToPixel(y) + 5);
    }
    if (showAxes) {
      g.draw(area);
      g.drawString(titleX, area.x + area.width / 2, area.y + area.height + 35);
      g.drawString(titleY, 5, area.y + area.height / 2);
    }
    if (message == null || message.isEmpty()) return;
    g.setColor(Color.YELLOW);
    g.fillRect(area.x + 2, area.y + area.height - 22, g.getFontMetrics().stringWidth(message) + 10, 20);
    g.setColor(Color.BLACK);
    g.drawString(message, area.x + 7, area.y + area.height - 7);
  }
}
