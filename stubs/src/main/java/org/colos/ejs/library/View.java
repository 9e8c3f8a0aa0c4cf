// Stand-in for the runtime's view interface: the components of its elements, by name.
package org.colos.ejs.library;

public interface View {
  java.awt.Component getComponent(String name);
}
