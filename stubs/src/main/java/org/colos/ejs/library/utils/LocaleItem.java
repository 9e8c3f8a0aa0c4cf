// Stand-in for the runtime's locale item: the default one has no locale.
package org.colos.ejs.library.utils;

import java.util.*;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_", or an ISO language with or without a country ("es", "es_ES"); else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT;
    String[] parts = String.valueOf(name).split("_", -1);
    if (parts.length > 2 || !Arrays.asList(Locale.getISOLanguages()).contains(parts[0])) return null;
    if (parts.length == 1) return new LocaleItem(new Locale(parts[0]));
    return Arrays.asList(Locale.getISOCountries()).contains(parts[1]) ? new LocaleItem(new Locale(parts[0], parts[1])) : null;
  }

  public boolean isDefaultItem() { return locale == null; }
  public boolean equals(Object other) { return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale); }
  public int hashCode() { return Objects.hashCode(locale); }
}
