// Stand-in for the runtime's video tool: this project records no video.
package org.colos.ejs.library.utils;

public class VideoUtil { }
