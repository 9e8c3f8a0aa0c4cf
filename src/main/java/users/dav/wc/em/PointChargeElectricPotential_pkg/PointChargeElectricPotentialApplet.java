/*
 * Launches the model inside an applet. init registers resource search paths and the description
 * page, builds the model (whose constructor creates the simulation and view), copies those
 * references into inherited fields and then starts the Moodle connection. reset, initialize and
 * stop forward to the model and its simulation.
 */
package users.dav.wc.em.PointChargeElectricPotential_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class PointChargeElectricPotentialApplet extends LauncherApplet {
	static {  OSPRuntime.loadTranslatorTool = false; OSPRuntime.loadVideoTool = false; OSPRuntime.loadDataTool = false; OSPRuntime.loadExportTool = false; }

  public void init() {
	super.init();
  	ResourceLoader.addAppletSearchPath("/users/dav/wc/em/");
  	ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/em/");
  	ResourceLoader.addSearchPath("users/dav/wc/em/");
	PointChargeElectricPotential._addHtmlPageInfo("Point Charge Electric Potential", "_default_", "Point Charge Electric Potential", "/users/dav/wc/em/PointChargeElectricPotential/PointChargeElectricPotential.html");
    // With a parent frame, the main window is opened under the title mainFrame and tied to that
    // frame; otherwise no title or frame is passed.
    if (getParentFrame()!=null) {
      _model = new PointChargeElectricPotential("mainFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new PointChargeElectricPotential(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
	_simulation.initMoodle();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
	  _model.getSimulation().onExit();
	}
}
