// Stand-in for the runtime's array panel element: columnNames, data (a double[][]).
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.regex.Pattern;
import javax.swing.*;
import javax.swing.table.AbstractTableModel;
import org.colos.ejs.library.control.ControlElement;

/** A table: the row number, then a column for each row of data. */
public class ControlArrayPanel extends ControlElement {
  private String[] columnNames = {};
  private double[][] data = {{}};
  private final AbstractTableModel table = new AbstractTableModel() {
    public int getRowCount() { return data[0].length; }
    public int getColumnCount() { return data.length + 1; }
    public String getColumnName(int column) { return column < columnNames.length ? columnNames[column] : ""; }
    public Object getValueAt(int row, int column) { return column == 0 ? (Object) row : data[column - 1][row]; }
  };
  private final JScrollPane pane = new JScrollPane(new JTable(table));

  public Component getComponent() { return pane; }

  /** columnNames: the quoted strings in its text, as in new String[]{"#","Q"}. */
  protected void setValue(String property, Object value) {
    if (property.equals("columnNames")) columnNames = Pattern.compile("\"([^\"]*)\"").matcher((String) value).results().map(quoted -> quoted.group(1)).toArray(String[]::new);
    if (property.equals("data")) data = (double[][]) value;
    table.fireTableStructureChanged();
  }
}
