// Stand-in for com.google.android.ads.nativetemplates.NativeTemplateStyle from Google's native ad templates (not served by the registry).
package com.google.android.ads.nativetemplates;

/**
 * Styling for a TemplateView. The app only ever builds it with no options, so it carries none and a
 * TemplateView given it keeps its default look.
 */
public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
