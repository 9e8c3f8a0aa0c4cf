// Stand-in for the link to a Moodle server, which cannot be had here: it only keeps its two ends.
package org.colos.ejs.library;

public class MoodleConnection {
  final LauncherApplet applet;
  final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
