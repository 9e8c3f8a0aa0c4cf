// Stand-in for the runtime's translator: this project translates nothing.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
