/*
 * Keeps the chosen UI language in static fields and applies it to a Resources configuration.
 * language holds a code from languageCodes. applyLanguage and restoreLanguage map that code to a
 * Locale and set languageName to the matching display name. They then push the configuration into
 * the resources and persist the code under "language" in LoginStateStore. languageNames and
 * languageCodes are parallel arrays that selectLanguageName reads by index.
 */
package com.syridex.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Must be one of the handled codes before applying; any other value makes applyLanguage and
     * restoreLanguage return without changing anything.
     */
    public static String language = "en";
    public static String languageName = "English";
    /**
     * The entry at index i names the code at index i of languageCodes, so the two arrays must
     * change together.
     */
    public static String[] languageNames = new String[]{"English", "Português","Español","Deutsch", "indonesia", "italiana", "한국어"};
    public static String[] languageCodes = new String[]{"en", "pt","es", "de",  "id", "it", "ko"};

  /**
   * Same construction as the Resources overload, starting from the context's resources.
   */
  public static String getLanguageTag(Context context){
    Locale locale = context.getResources().getConfiguration().locale;
    if (android.os.Build.VERSION.SDK_INT >= 21) {
        return locale.toLanguageTag();
    } else {
        StringBuilder builder = new StringBuilder();
        builder.append(locale.getLanguage());
        if(locale.getCountry() != null) {
            builder.append("-").append(locale.getCountry());
        }
        return builder.toString();
    }
  }

  public static String getLanguageTag(Resources resources){
    Locale locale = resources.getConfiguration().locale;
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      return locale.toLanguageTag();
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append(locale.getLanguage());
      if(locale.getCountry() != null) {
        builder.append("-").append(locale.getCountry());
      }
      return builder.toString();
    }
  }

    public static void applyLanguage(Context context, Resources resources, Configuration configuration) {

        DisplayMetrics dm = resources.getDisplayMetrics();
        // For de, it and ko, the code assigns a Locale to the locale field directly and returns
        // after updating and persisting. The other known codes use setLocale and fall through to
        // the shared tail below.
        switch (language) {
            case "en":
                languageName = "English";
                configuration.setLocale(Locale.ENGLISH);
                break;
            case "pt":
                languageName = "Português";
                configuration.setLocale(new Locale("pt"));
                break;
            case "es":
                languageName = "Español";
                configuration.setLocale(new Locale("es"));
                break;
            case "de":
                languageName = "Deutsch";
                // Locale.GERMANY carries country DE, so the resulting tag is de-DE rather than
                // plain de.
                configuration.locale = Locale.GERMANY;
                resources.updateConfiguration(configuration, dm);
                LoginStateStore.putValue(context,"language", language);
                return;
            case "id":
                languageName = "indonesia";
                configuration.setLocale(new Locale("id"));
                break;
            case "it":
                languageName = "italiana";
                configuration.locale = Locale.ITALY;
                resources.updateConfiguration(configuration, dm);
                LoginStateStore.putValue(context,"language", language);
                return;
            case "ko":
                languageName = "한국어";
                configuration.locale = Locale.KOREAN;
                resources.updateConfiguration(configuration, dm);
                LoginStateStore.putValue(context,"language", language);
                return;
            default:
                return;
        }
        // Persists before updating the resources; the early-return branches and this tail write
        // the same key.
        LoginStateStore.putValue(context,"language", language);
        resources.updateConfiguration(configuration, dm);
    }

    /**
     * Uses a case-sensitive substring match in which the last matching code in array order wins.
     * "pt-BR" sets Português, and an input matching no code leaves languageName unchanged;
     * language must not be null.
     */
    public static void selectLanguageName(String language){

        for(int i = 0; i < languageCodes.length; i ++){
            if(language.contains(languageCodes[i])){
                languageName = languageNames[i];
            }
        }
    }

    /**
     * Same mapping as applyLanguage, but on the context's own resources and live configuration;
     * for example, "es" gives Español and a Locale with no country.
     */
    public static void restoreLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        switch (language) {
            case "en":
                languageName = "English";
                configuration.setLocale(Locale.ENGLISH);
                break;
            case "pt":
                languageName = "Português";
                configuration.setLocale(new Locale("pt"));
                break;
            case "es":
                languageName = "Español";
                configuration.setLocale(new Locale("es"));
                break;
            case "de":
                languageName = "Deutsch";
                configuration.locale = Locale.GERMANY;
                resources.updateConfiguration(configuration, dm);
                LoginStateStore.putValue(context,"language", language);
                return;
            case "id":
                languageName = "indonesia";
                configuration.setLocale(new Locale("id"));
                break;
            case "it":
                languageName = "italiana";
                configuration.locale = Locale.ITALY;
                resources.updateConfiguration(configuration, dm);
                LoginStateStore.putValue(context,"language", language);
                return;
            case "ko":
                languageName = "한국어";
                configuration.locale = Locale.KOREAN;
                resources.updateConfiguration(configuration, dm);
                LoginStateStore.putValue(context,"language", language);
                return;
            default:
                return;
        }
        LoginStateStore.putValue(context,"language", language);
        resources.updateConfiguration(configuration, dm);
    }
}
